/*
 * A plain holder of string fields with getters and setters. The same shape is used for promotion
 * summaries, reward details, withdrawal records and invited users.
 */
package com.net.mashangjian.redirect.resolverD.getset;

public class User_01198 {
    /**
     * Every field is a String, so amounts, counts and times stay as received. Any arithmetic or
     * comparison needs parsing first, and a blank or non-numeric value will fail there, not here.
     */
    private String user_id;
    private String nickname;
    private String registered_time;
    /**
     * A given reply may fill only some of these fields. Any field that is never set stays null, so
     * readers should check before use.
     */
    private String money_type;
    private String time;
    private String able_money;//可提现金额
    private String cash;
    private String status;
    private String invite_price;//邀请收获
    private String ableinvite_price;//可领取的邀请收入
    /**
     * The three counts are separate strings. Nothing here keeps count_num equal to count_women
     * plus count_man.
     */
    private String count_num;//邀请总人数
    private String count_women;//女人数
    private String count_man;//男人数
    private String count_today;

    /**
     * Getters and setters pass values straight through with no checks, so null or empty input is
     * stored as given.
     */
    public String getCount_num() {
        return count_num;
    }

    public void setCount_num(String count_num) {
        this.count_num = count_num;
    }

    public String getCount_women() {
        return count_women;
    }

    public void setCount_women(String count_women) {
        this.count_women = count_women;
    }

    public String getCount_man() {
        return count_man;
    }

    public void setCount_man(String count_man) {
        this.count_man = count_man;
    }

    public String getInvite_price() {
        return invite_price;
    }

    public void setInvite_price(String invite_price) {
        this.invite_price = invite_price;
    }

    public String getAbleinvite_price() {
        return ableinvite_price;
    }

    public void setAbleinvite_price(String ableinvite_price) {
        this.ableinvite_price = ableinvite_price;
    }

    public String getCount_today() {
        return count_today;
    }

    public void setCount_today(String count_today) {
        this.count_today = count_today;
    }

    /**
     * user_id is kept as text, so compare ids with equals, not as numbers.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRegistered_time() {
        return registered_time;
    }

    public void setRegistered_time(String registered_time) {
        this.registered_time = registered_time;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getAble_money() {
        return able_money;
    }

    public void setAble_money(String able_money) {
        this.able_money = able_money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
