package com.evvelia.kww.data.source.entity;

/**
 * One chip of the car search's condition bar. type says which filter it stands for; isFinal
 * marks the reset entry at the end of the bar and isNoModel a brand chip still waiting for its
 * series.
 */
public class Condition {

    private String text;
    private int type;
    private boolean selected;
    private boolean isFinal;
    private boolean isNoModel;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public void setFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    public boolean isNoModel() {
        return isNoModel;
    }

    public void setNoModel(boolean isNoModel) {
        this.isNoModel = isNoModel;
    }
}
