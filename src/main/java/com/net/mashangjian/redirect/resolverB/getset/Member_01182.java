/*
 * A plain holder that HelpManager_01182 fills through one setter per reply key of the same name,
 * read back through the getters. Nothing is checked or converted, so flags such as is_member and
 * is_goddess keep whatever text the reply held.
 */
package com.net.mashangjian.redirect.resolverB.getset;

/**
 * One user as the 01182 settings, certification and blacklist replies give it. All fields are
 * strings and stay null when the reply lacks them.
 */
public class Member_01182 {
    /**
     * The parser stores present keys through optString, so a JSON number such as an age of 18
     * arrives here as the text "18".
     */
    private String id, nickname, user_photo, gender, age, address, city, signature, photo,
            photo_album, phone, wechat, qq, is_member, is_goddess;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * photo and photo_album are separate reply keys, each kept as one string; nothing here splits
     * an album into several pictures.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto_album() {
        return photo_album;
    }

    public void setPhoto_album(String photo_album) {
        this.photo_album = photo_album;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * The flag is held as text, so callers compare strings rather than booleans.
     */
    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getIs_goddess() {
        return is_goddess;
    }

    public void setIs_goddess(String is_goddess) {
        this.is_goddess = is_goddess;
    }
}
