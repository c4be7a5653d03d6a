/*
 * Callbacks for call commands: being hung up on, an unanswered timeout, acceptance.
 */
package com.net.mashangjian.redirect.resolverB.interface4.agora;

public interface ICmdListener {
    // 消息命令被动挂断回调
    void onCmdHangup();

    // 消息命令主动发起时间到未接通回调
    void onCmdTimeup();

    // 消息命令接受
    void  onCmdAccept();
}
