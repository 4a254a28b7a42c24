/*
 * Holds one pairing of exterior and interior colour, each kept as an id together with its display
 * text. All four values are set together by the constructor and can be read or replaced one by one
 * afterwards.
 */
package com.evvelia.kww.fragment.home.details;

public class RefreshCarColorEntity {
    private String outColorId;
    private String outColor;
    private String inColorId;
    private String inColor;

    /**
     * Arguments are stored as given, in the order exterior id, exterior text, interior id,
     * interior text, and none is checked, so nulls are kept.
     */
    public RefreshCarColorEntity(String outColorId,String outColor,String inColorId,String inColor){
        this.outColorId = outColorId;
        this.outColor = outColor;
        this.inColorId = inColorId;
        this.inColor = inColor;
    }

    public String getOutColorId() {
        return outColorId;
    }

    public void setOutColorId(String outColorId) {
        this.outColorId = outColorId;
    }

    public String getOutColor() {
        return outColor;
    }

    public void setOutColor(String outColor) {
        this.outColor = outColor;
    }

    public String getInColorId() {
        return inColorId;
    }

    public void setInColorId(String inColorId) {
        this.inColorId = inColorId;
    }

    public String getInColor() {
        return inColor;
    }

    public void setInColor(String inColor) {
        this.inColor = inColor;
    }
}
