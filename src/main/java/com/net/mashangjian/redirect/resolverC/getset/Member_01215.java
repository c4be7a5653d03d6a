package com.net.mashangjian.redirect.resolverC.getset;

/**
 * One row of the 01215 replies: a user's profile (photo, nickname, gender, age, city,
 * signature, photo_album), the customer service contacts (weixin, tel) or whether a nickname
 * is taken (namestate). All fields are strings and stay null until set.
 */
public class Member_01215 {
    String photo, nickname, gender, age, city, signature, photo_album, weixin, tel, namestate;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getPhoto_album() {
        return photo_album;
    }

    public void setPhoto_album(String photo_album) {
        this.photo_album = photo_album;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getNamestate() {
        return namestate;
    }

    public void setNamestate(String namestate) {
        this.namestate = namestate;
    }
}
