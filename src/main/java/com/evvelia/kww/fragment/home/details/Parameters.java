/*
 * Holds one serializable string, the main image name, with a plain getter and setter.
 */
package com.evvelia.kww.fragment.home.details;

import java.io.Serializable;

public class Parameters implements Serializable {
    private String mainImgName;

    public String getMainImgName() {
        return mainImgName;
    }

    public void setMainImgName(String mainImgName) {
        this.mainImgName = mainImgName;
    }
}
