package com.net.mashangjian.redirect.resolverB.getset;

/**
 * One row of the 01198B wallet lists: a recharge or withdrawal record (what, how many, for how
 * much, when). All fields are strings and stay null until set.
 */
public class User_01198B {
    private String id, recharge_what, recharge_num, recharge_price, recharge_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecharge_what() {
        return recharge_what;
    }

    public void setRecharge_what(String recharge_what) {
        this.recharge_what = recharge_what;
    }

    public String getRecharge_num() {
        return recharge_num;
    }

    public void setRecharge_num(String recharge_num) {
        this.recharge_num = recharge_num;
    }

    public String getRecharge_price() {
        return recharge_price;
    }

    public void setRecharge_price(String recharge_price) {
        this.recharge_price = recharge_price;
    }

    public String getRecharge_time() {
        return recharge_time;
    }

    public void setRecharge_time(String recharge_time) {
        this.recharge_time = recharge_time;
    }
}
