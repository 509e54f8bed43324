/*
 * Holds a flat set of values, three ints, one boolean and three Strings, each read and written
 * through a plain getter and setter with no checks or derived values.
 */
package com.ixvetec.digitalpartner.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java object streams can write an instance with no
 * extra code.
 */
public class CustomerPutParamsBean implements Serializable {

    /**
     * Unset ints read as 0 and visable as false, so an unset value looks the same as a real zero
     * or false.
     */
    private int appType;

    private int key;

    private boolean visable;

    private String linkName;
    private int height;
    private String serId;
    private String shopId;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public boolean isVisable() {
        return visable;
    }

    public void setVisable(boolean visable) {
        this.visable = visable;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSerId() {
        return serId;
    }

    public void setSerId(String serId) {
        this.serId = serId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
