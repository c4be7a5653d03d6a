/*
 * Integer codes for a call's type, video or voice, and for its direction between the two parties.
 */
package com.net.mashangjian.redirect.resolverB.interface4.agora;

public class P2PVideoConst {
    // 拨号类型
    public static final int P2P_VIDEO_CALL = 1;
    public static final int P2P_VOICE_CALL = 2;

    // 拨号方向
    public static final int GUKE_CALL_ZHUBO = 1;
    public static final int ZHUBO_CALL_GUKE = 2;
}
