/*
 * Lets call code start and stop a timeout timer around a call.
 */
package com.net.mashangjian.redirect.resolverB.interface4.agora;

public interface IO2oCtrlHandler {
    // 开启超时计时
    void startOneMiniteTimer();
    // 关闭超时计时
    void stopOneMiniteTimer();
}
