package com.net.mashangjian.redirect.resolverC.getset;

/**
 * One missed or answered call of the 01198C call lists: the caller, the kind of call and when.
 * All fields are strings and stay null until set.
 */
public class User_01198C {
    private String id, nickname, user_photo, call_style, call_time;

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

    public String getCall_style() {
        return call_style;
    }

    public void setCall_style(String call_style) {
        this.call_style = call_style;
    }

    public String getCall_time() {
        return call_time;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }
}
