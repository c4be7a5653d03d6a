/*
 * Counterpart callback contract keyed mainly by guke id, again split into preparePage and
 * videoPage methods; it declares signatures only and imposes no call order.
 */
package com.net.mashangjian.moduleMain.guke.inter;

public interface IZhuboVideoListener {
    void preparePageEnter(int gukeId);

    void preparePageGukeHangup(int zhuboId);

    void preparePageGukeAccept(int gukeId, String roomID);

    void preparePageGukeTimeout(int gukeId);

    /**
     * isFirstCall is passed as an int, not a boolean.
     */
    void preparePageAccept(int gukeId, String roomID, int isFirstCall);

    void preparePageHangup(int gukeId, int hangupType, String roomId, String status, String callCategory, String hangupCategory, int chargeCategory);

    void preparePageTimeout(int gukeId);

    void videoPageEnter(int gukeId);

    void videoPageStartTimecount(int gukeId);

    void videoPageGukeHangup(int hangupType, String roomId, int resultCode, String reason);

    void videoPageHangup(int hangupBy, String roomId, int resultCode, String reason);

    void videoPageMinuteCallback(int uid, String roomId);


}
