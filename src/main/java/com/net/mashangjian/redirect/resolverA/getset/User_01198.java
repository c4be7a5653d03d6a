/*
 * A plain holder with no logic: each field is read and written only through its getter and setter.
 * A reply parser sets the fields its reply carries, and every other field stays null. Since every
 * value is text, numbers and flags must be parsed or compared as strings by whoever reads them.
 */
package com.net.mashangjian.redirect.resolverA.getset;

import java.io.Serializable;

/**
 * One user of the 01198 profile replies (profile, balance, login, lookups). All values are kept as
 * the text received; each reply fills only its own fields. Serializable, as it is passed between
 * screens as an Intent extra.
 */
public class User_01198 implements Serializable {
    /**
     * Every field is a String, so the whole object can be serialized. A new field of a type that
     * is not Serializable would make passing the object as an extra fail at run time.
     */
    private String id;//账号id,之后的请求都用它
    private String user_id;//展示的用户号
    private String nickname;
    private String gender;//男/女
    private String age;
    private String user_photo;//头像
    /**
     * Splitting an empty string on commas gives one empty element, so skip blank entries before
     * showing pictures.
     */
    private String personal_album;//相册,逗号分隔
    private String signature;//个性签名
    private String distance;//距离(米)
    private String phone;
    private String wechat;
    private String qq;
    private String is_public_contact;//1公开0不公开
    /**
     * All three prices are kept as the received text. Parse them before any arithmetic, and expect
     * null when the reply that filled this object carried no price.
     */
    private String videochat_price;
    private String voicechat_price;
    private String wordchat_price;
    /**
     * Kept as text, so parse it before comparing it with a price or subtracting from it. It stays
     * null until a reply sets it.
     */
    private String balance;//钻石余额
    /**
     * Compare the status as text with the constant first, as "4".equals(getIs_online()), which
     * also copes with a field that was never set.
     */
    private String is_online;//4为通话中
    private String constellation;//1为已被对方拉黑

    public String getId() {
        return id;
    }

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

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getPersonal_album() {
        return personal_album;
    }

    public void setPersonal_album(String personal_album) {
        this.personal_album = personal_album;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getIs_public_contact() {
        return is_public_contact;
    }

    public void setIs_public_contact(String is_public_contact) {
        this.is_public_contact = is_public_contact;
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

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }
}
