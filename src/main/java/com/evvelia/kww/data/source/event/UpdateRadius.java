package com.evvelia.kww.data.source.event;

/**
 * The search radius picked in the location screen: code is the text shown for it and name the
 * number of kilometres, as the location screen hands them over.
 */
public class UpdateRadius {

    private String code;
    private String name;

    public UpdateRadius(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
