/*
 * Serializable holder of an employee id, a head image string and a checked flag that starts false
 * and changes only through setChecked; it has no logic beyond plain getters and setters.
 */
package com.evvelia.kww.data.source.entity;

import java.io.Serializable;

public class DoTaskBean implements Serializable {
    private String empId;
    private String headImage;
    private boolean isChecked=false;

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getHeadImage() {
        return headImage;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
