/*
 * Holds one product choice and the shop tied to it: model name, main image, up to four exterior
 * and four interior colour strings, guide price, spread price, and the shop's image, name,
 * address, shopBeginName and shopEndName. Each accessor just reads or overwrites one field, so the
 * object is filled through setters in any order and read back through getters. Unset String fields
 * stay null and isConfig stays 0.
 */
package com.evvelia.kww.data.source.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and an instance serialized before the change then fails to
 * deserialize with InvalidClassException.
 */
public class MyProductEntity implements Serializable {

    /**
     * An int, so it reads 0 until setIsConfig runs; no value is given any other meaning in this
     * class.
     */
    private int isConfig;
    private String productName;  //型号名
    private String productImg;  //主图
    private String productOutColor;  //外色
    /**
     * The numbered colour fields are independent slots. Nothing fills one from another or keeps
     * them in order, so a reader must null-check each one.
     */
    private String productOutColor1;  // 外色1
    private String productOutColor2; // 外色2
    private String productOutColor3; // 外色3
    private String productInColor ; // 内色
    private String productInColor1;// 内色1
    private String productInColor2 ;// 内色2
    private String productInColor3;  //内色3
    /**
     * Kept as text like spreadPrice, so parse it before any arithmetic or comparison.
     */
    private String productPrice;  // 型号指导价
    private String shopImg;   //门店图片
    private String shopName; // 门店名字
    private String shopAddress; //经销商 地址
    private String shopBeginName;
    private String shopEndName;

    public int getIsConfig() {
        return isConfig;
    }

    public void setIsConfig(int isConfig) {
        this.isConfig = isConfig;
    }

    public String getSpreadPrice() {
        return spreadPrice;
    }

    public void setSpreadPrice(String spreadPrice) {
        this.spreadPrice = spreadPrice;
    }

    /**
     * Declared after its accessors, which Java permits. It is an ordinary String field like the
     * others and defaults to null.
     */
    private String spreadPrice;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductOutColor() {
        return productOutColor;
    }

    public void setProductOutColor(String productOutColor) {
        this.productOutColor = productOutColor;
    }

    public String getProductOutColor1() {
        return productOutColor1;
    }

    public void setProductOutColor1(String productOutColor1) {
        this.productOutColor1 = productOutColor1;
    }

    public String getProductOutColor2() {
        return productOutColor2;
    }

    public void setProductOutColor2(String productOutColor2) {
        this.productOutColor2 = productOutColor2;
    }

    public String getProductOutColor3() {
        return productOutColor3;
    }

    public void setProductOutColor3(String productOutColor3) {
        this.productOutColor3 = productOutColor3;
    }

    public String getProductInColor() {
        return productInColor;
    }

    public void setProductInColor(String productInColor) {
        this.productInColor = productInColor;
    }

    public String getProductInColor1() {
        return productInColor1;
    }

    public void setProductInColor1(String productInColor1) {
        this.productInColor1 = productInColor1;
    }

    public String getProductInColor2() {
        return productInColor2;
    }

    public void setProductInColor2(String productInColor2) {
        this.productInColor2 = productInColor2;
    }

    public String getProductInColor3() {
        return productInColor3;
    }

    public void setProductInColor3(String productInColor3) {
        this.productInColor3 = productInColor3;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopBeginName() {
        return shopBeginName;
    }

    public void setShopBeginName(String shopBeginName) {
        this.shopBeginName = shopBeginName;
    }

    public String getShopEndName() {
        return shopEndName;
    }

    public void setShopEndName(String shopEndName) {
        this.shopEndName = shopEndName;
    }
}
