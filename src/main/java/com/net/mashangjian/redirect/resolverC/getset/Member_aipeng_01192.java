/*
 * Holds one record of user, earnings, pricing and chat-switch values as plain strings, with a
 * getter and setter per field and no other logic. There is no constructor or initializer, so every
 * field starts null. A setter stores exactly the reference it receives, so an unset value reads
 * back as null. Nothing here converts or checks values, so amounts, counts and flags must be
 * parsed by whoever reads them. Unlike Appoint_set, it does not implement Serializable.
 */
package com.net.mashangjian.redirect.resolverC.getset;

/*
 * 作用:爱朋概述实体类
 * */
public class Member_aipeng_01192 {
    /**
     * Identity and money values share one declaration. money and allmoney are kept as text, so
     * arithmetic on them needs an explicit parse and a plan for null or non-numeric text.
     */
    private String user_id, auto, money, allmoney, qrcode;
    private String nickname, head_photo;
    /**
     * type, time and content have no enforced format here, so any date or category parsing happens
     * outside this class.
     */
    private String type;
    private String time;
    private String content;
    /**
     * The VIP and goddess flags are strings, not booleans. Tests on them must compare text with
     * equals, and null means the value was never set.
     */
    private String is_member;//是否是vip
    private String member_end_time;//VIP结束时间
    private String is_goddess;//是否是女神
    /**
     * The capital C in is_Call is part of the field name and carries into its accessors,
     * getIs_Call and setIs_Call.
     */
    private String minutes;
    private String is_Call;
    /**
     * ID is stored separately from user_id; neither is derived from the other.
     */
    private String ID;
    private String wallet;//剩余收益
    /**
     * wallet, revenue, today_income and total_revenue are independent strings. No field is
     * computed from another, so keeping them consistent is the writer's job.
     */
    private String revenue;
    private String today_income;
    private String total_revenue;
    /**
     * The three short-named price fields sit beside the three spelled-out ones below; each has its
     * own accessors, and none is copied into another.
     */
    private String chat_price;
    private String vc_price;
    private String v_price;
    /**
     * balance is stored apart from wallet and money; nothing here links them.
     */
    private String balance;
    /**
     * wordchat, voicechat and videochat each have a price field here and a matching is_ switch
     * field below, paired only by name.
     */
    private String wordchat_price;
    private String voicechat_price;
    private String videochat_price;
    private String is_wordchat;
    private String is_videochat;
    private String is_voicechat;
    private String total_withdrawals; //累计提现
    private String invite_num; //邀请人数
    private String totle_min; //总时长
    /**
     * The accessor keeps the field's spelling, so callers must use getTotle_min and setTotle_min.
     */
    public String getTotle_min() {
        return totle_min;
    }

    public void setTotle_min(String totle_min) {
        this.totle_min = totle_min;
    }
    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
    public String getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }
    public String getTotal_withdrawals() {
        return total_withdrawals;
    }

    public void setTotal_withdrawals(String total_withdrawals) {
        this.total_withdrawals = total_withdrawals;
    }

    public String getIs_voicechat() {
        return is_voicechat;
    }

    public void setIs_voicechat(String is_voicechat) {
        this.is_voicechat = is_voicechat;
    }

    public String getIs_videochat() {
        return is_videochat;
    }

    public void setIs_videochat(String is_videochat) {
        this.is_videochat = is_videochat;
    }

    public String getIs_wordchat() {
        return is_wordchat;
    }

    public void setIs_wordchat(String is_wordchat) {
        this.is_wordchat = is_wordchat;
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

    public String getTotal_revenue() {
        return total_revenue;
    }

    public void setTotal_revenue(String total_revenue) {
        this.total_revenue = total_revenue;
    }

    public String getToday_income() {
        return today_income;
    }

    public void setToday_income(String today_income) {
        this.today_income = today_income;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getV_price() {
        return v_price;
    }

    public void setV_price(String v_price) {
        this.v_price = v_price;
    }

    public String getVc_price() {
        return vc_price;
    }

    public void setVc_price(String vc_price) {
        this.vc_price = vc_price;
    }

    public String getChat_price() {
        return chat_price;
    }

    public void setChat_price(String chat_price) {
        this.chat_price = chat_price;
    }

    /**
     * Accessor names follow the field names exactly, including the upper-case ID, which gives
     * getID and setID.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAuto() {
        return auto;
    }

    public void setAuto(String auto) {
        this.auto = auto;
    }

    public String getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(String allmoney) {
        this.allmoney = allmoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_Call() {
        return is_Call;
    }

    public void setIs_Call(String is_Call) {
        this.is_Call = is_Call;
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

    public String getHead_photo() {
        return head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getMember_end_time() {
        return member_end_time;
    }

    public void setMember_end_time(String member_end_time) {
        this.member_end_time = member_end_time;
    }

    public String getIs_goddess() {
        return is_goddess;
    }

    public void setIs_goddess(String is_goddess) {
        this.is_goddess = is_goddess;
    }
}
