package com.net.mashangjian.redirect.resolverC.getset;

/**
 * One row of the 01201 lists: a ranking entry (id, nickname, user_photo, weekinout), an income
 * entry (type, nickname, num, time) or a withdrawal entry (cash, time, status). All fields are
 * strings and stay null until set.
 */
public class Member_01201 {
    String id,nickname,user_photo,weekinout,type,num,cash,time,status;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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
}
