/*
 * A plain holder for one reply object. HelpManager_01182 creates each instance and calls every
 * setter once while parsing, and screens read the values back through the getters. The class
 * checks and converts nothing: each setter only stores its value, and getters return exactly what
 * was stored.
 */
package com.net.mashangjian.redirect.resolverC.getset;

/**
 * One user or account summary of the 01182 lists: a user row (search, nearby, active, quick chat,
 * carousel), the diamond account (balance and this month's income, spending and withdrawals) or the
 * VIP status. Fields stay null (0, false) when the reply lacks them.
 */
public class Member_01182 {
    /**
     * Every one of these fields keeps the reply's text, the numeric ones too (age, prices,
     * balance, income, pay, cash, days). A caller must parse them and handle null or non-numeric
     * text before doing any arithmetic or comparison.
     */
    private String id, user_id, nickname, user_photo, gender, age, signature, a, juli, time, price,
            videochat_price, voicechat_price, wordchat_price, balance, income, pay, cash, is_member,
            days;
    /**
     * able is filled by optBoolean, so a missing or non-boolean value reads as false. Only true or
     * the string "true" gives true.
     */
    private boolean able;
    /**
     * Both ints are filled by optInt, so a missing or unparsable value becomes 0 and a value such
     * as 2.7 is truncated to 2.
     */
    private int liao_type, qiu_type;

    public String getId() {
        return id;
    }

    /**
     * The setters accept null and do no validation; a later call simply replaces the earlier
     * value.
     */
    public void setId(String id) {
        this.id = id;
    }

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

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * The parser fills a from the reply's "city" key, not from a key named a.
     */
    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    /**
     * The getter is spelled isable with a lower-case a, so callers must use that exact name.
     */
    public boolean isable() {
        return able;
    }

    public void setAble(boolean able) {
        this.able = able;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLiao_type() {
        return liao_type;
    }

    public void setLiao_type(int liao_type) {
        this.liao_type = liao_type;
    }

    public int getQiu_type() {
        return qiu_type;
    }

    public void setQiu_type(int qiu_type) {
        this.qiu_type = qiu_type;
    }

    /**
     * price and the three per-kind chat prices are set from separate keys, and none of them is
     * computed from another.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVideochat_price() {
        return videochat_price;
    }

    public void setVideochat_price(String videochat_price) {
        this.videochat_price = videochat_price;
    }

    public String getVoicechat_price() {
        return voicechat_price;
    }

    public void setVoicechat_price(String voicechat_price) {
        this.voicechat_price = voicechat_price;
    }

    public String getWordchat_price() {
        return wordchat_price;
    }

    public void setWordchat_price(String wordchat_price) {
        this.wordchat_price = wordchat_price;
    }

    /**
     * balance, income, pay and cash stay null on any row whose reply lacks those keys. Each is
     * read on its own, so no total or difference is kept here.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    /**
     * is_member and days stay as the text the reply sent. No boolean or number is derived from
     * them here.
     */
    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
