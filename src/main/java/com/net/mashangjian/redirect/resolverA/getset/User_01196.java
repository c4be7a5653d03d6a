package com.net.mashangjian.redirect.resolverA.getset;

/**
 * One user of the 01196 lists (visitors, who likes me, follows, mutual follows, chat seekers):
 * the other user's id (target_id), profile fields and when they visited or followed. All fields
 * are strings and stay null until set.
 */
public class User_01196 {
    private String id, target_id, nickname, gender, age, signature, user_photo, target_access_time,
            target_follow_time;

    public void setId(String id) {
        this.id = id;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getTarget_access_time() {
        return target_access_time;
    }

    public void setTarget_access_time(String target_access_time) {
        this.target_access_time = target_access_time;
    }

    public String getTarget_follow_time() {
        return target_follow_time;
    }

    public void setTarget_follow_time(String target_follow_time) {
        this.target_follow_time = target_follow_time;
    }
}
