/*
 * Holder of four public mutable fields with no behaviour.
 */
package com.evvelia.kww.data.source.entity;

public class ColorEntiy {
    public int preference;
    public String brand;
    public String price;
    public int source;


}
