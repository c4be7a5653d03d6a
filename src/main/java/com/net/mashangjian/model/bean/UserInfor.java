/*
 * Plain data holder for one user's profile, chat prices, balance and status flags. It has a getter
 * and setter for each field and no logic or checks of its own. Gson is used elsewhere in this
 * program, and by default it binds JSON keys to field names exactly, so if this bean is filled
 * that way, a renamed field silently keeps its default value.
 */
package com.net.mashangjian.model.bean;

public class UserInfor {
    private String user_photo;
    /**
     * All three are Strings, so user_id is text and is kept apart from the int id below.
     */
    private String nickname,user_id,gender;
    /**
     * The three chat prices are ints, so only whole amounts fit.
     */
    private int videochat_price,wordchat_price,voicechat_price;//语音通话价格
    private int revenue;
    private int id;
    private String invite_num;
    /**
     * The one money value held as a double; revenue above is an int.
     */
    private double wallet;
    /**
     * These two flags are ints, while is_member and the three is_*chat flags are Strings, so
     * checks on the two groups must compare in different ways.
     */
    private int is_authenticated;
    private int is_realname;
    private String phone;
    private String is_member;
    private String is_videochat;
    private String is_voicechat;
    private String is_wordchat;

    public int getVideochat_price() {
        return videochat_price;
    }

    public void setVideochat_price(int videochat_price) {
        this.videochat_price = videochat_price;
    }

    public int getWordchat_price() {
        return wordchat_price;
    }

    public void setWordchat_price(int wordchat_price) {
        this.wordchat_price = wordchat_price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Declared after its accessors; Java lets a field sit anywhere in the class body, so this
     * order has no effect.
     */
    private String address;
    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }


    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }


    public int getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(int is_realname) {
        this.is_realname = is_realname;
    }

    public String getIs_videochat() {
        return is_videochat;
    }

    public void setIs_videochat(String is_videochat) {
        this.is_videochat = is_videochat;
    }


    public int getRevenue() {
        return revenue;
    }

    public void setRevenue(int revenue) {
        this.revenue = revenue;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_voicechat() {
        return is_voicechat;
    }

    public void setIs_voicechat(String is_voicechat) {
        this.is_voicechat = is_voicechat;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getVoicechat_price() {
        return voicechat_price;
    }

    public void setVoicechat_price(int voicechat_price) {
        this.voicechat_price = voicechat_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_authenticated() {
        return is_authenticated;
    }

    public void setIs_authenticated(int is_authenticated) {
        this.is_authenticated = is_authenticated;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }

    public String getIs_wordchat() {
        return is_wordchat;
    }

    public void setIs_wordchat(String is_wordchat) {
        this.is_wordchat = is_wordchat;
    }
}
