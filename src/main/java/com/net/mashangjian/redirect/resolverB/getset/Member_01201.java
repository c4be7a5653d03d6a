package com.net.mashangjian.redirect.resolverB.getset;

/**
 * One row of the 01201 replies read by HelpManager_01201B: a ranking entry (id, nickname,
 * user_photo, weekinout), a cash entry (cash, time, status), a user's chat prices
 * (wordchat_price, videochat_price, voicechat_price) or a user's balance state (balance,
 * is_online, status = "1" when the other user has blacklisted this one). All fields are strings
 * and stay null until set.
 */
public class Member_01201 {
    String id,nickname,user_photo,weekinout,cash,time,status,balance,is_online,wordchat_price,videochat_price,voicechat_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getWeekinout() {
        return weekinout;
    }

    public void setWeekinout(String weekinout) {
        this.weekinout = weekinout;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getWordchat_price() {
        return wordchat_price;
    }

    public void setWordchat_price(String wordchat_price) {
        this.wordchat_price = wordchat_price;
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
}
