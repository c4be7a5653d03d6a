/*
 * Callback contract with two groups of methods, those prefixed preparePage and those prefixed
 * videoPage, which pass zhubo and guke ids, room id strings, durations and category strings to
 * whoever implements it. The interface fixes only the signatures; it enforces no order of calls.
 */
package com.net.mashangjian.moduleMain.guke.inter;

import com.net.mashangjian.redirect.resolverB.interface4.agora.IO2oCtrlHandler;

public interface IGukeVideoListener {
    void preparePageEnter(int zhubo_id, String roomID);

    void preparePageTimeout(int gukeId, int duration, String roomId);

    void preparePageHangup(int accountId, int zhuboId, String roomId, String status, String callCategory, String hangupCategory);

    void preparePageAccept(int zhuboId);

    void preparePageZhuboAccept(int gukeId);

    void preparePageZhuboHangup(int gukeId, int duration, String roomId, String hangupCategory, String callCategory);

    void preparePageZhuboTimeout(int gukeId, int duration, String roomId);

    void videoPageEnter(int zhuboId);

    void videoPageHangup(int hangupType, int duration, String roomId, int resultCode, String reason, String classNames, String activityNames, String functionNames, String callCategory);

    void videoPageZhuboHangup(int zhuboId, int gukeId, String hangType, int callTime, String roomId, String reason, String classNames, String callType);

    /**
     * The only callback here that also receives an IO2oCtrlHandler, handed through unchanged from
     * the caller.
     */
    void videoPageMinuteCallback(int zhubo_id, int accountId, String roomId, String callType, IO2oCtrlHandler handler);

    void videoPageStartTimecount(int gukeId);


}
