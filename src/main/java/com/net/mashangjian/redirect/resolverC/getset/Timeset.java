/*
 * Holds a timeduan string, a boolean isselect flag and an int isselectable value, each with a
 * getter and setter and no logic; the fields start at null, false and 0.
 */
package com.net.mashangjian.redirect.resolverC.getset;

public class Timeset {
    String timeduan;
    boolean isselect;
    int isselectable;

    public int getIsselectable() {
        return isselectable;
    }

    public void setIsselectable(int isselectable) {
        this.isselectable = isselectable;
    }

    /**
     * The boolean getter is named isselect after the field, rather than getIsselect.
     */
    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getTimeduan() {
        return timeduan;
    }

    public void setTimeduan(String timeduan) {
        this.timeduan = timeduan;
    }
}
