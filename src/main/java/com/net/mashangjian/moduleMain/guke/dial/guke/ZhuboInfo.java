package com.net.mashangjian.moduleMain.guke.dial.guke;

import java.io.Serializable;

/**
 * Whom a call goes to and on what terms: the other user, the call's room, its order (empty when
 * the call was started without one), the direction (P2PVideoConst.GUKE_CALL_ZHUBO ...), the call
 * type (P2PVideoConst.P2P_VIDEO_CALL or P2P_VOICE_CALL) and the price in diamonds a minute.
 */
public class ZhuboInfo implements Serializable {
    private final String userId;
    private final String nickname;
    private final String headpic;
    private final String roomid;
    private final String orderId;
    private final int direct;
    private final int callType;
    private final String price;

    public ZhuboInfo(String userId, String nickname, String headpic, String roomid, int direct, int callType, String price) {
        this(userId, nickname, headpic, roomid, "", direct, callType, price);
    }

    public ZhuboInfo(String userId, String nickname, String headpic, String roomid, String orderId, int direct, int callType, String price) {
        this.userId = userId;
        this.nickname = nickname;
        this.headpic = headpic;
        this.roomid = roomid;
        this.orderId = orderId;
        this.direct = direct;
        this.callType = callType;
        this.price = price;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getDirect() {
        return direct;
    }

    public int getCallType() {
        return callType;
    }

    public String getPrice() {
        return price;
    }
}
