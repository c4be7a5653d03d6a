/*
 * Declares chat send operations: text, private and split text, gifts, image, video and voice
 * messages, and video or voice invitations, each taking content or a path.
 */
package com.net.mashangjian.redirect.resolverB.openfire.Model.ChatModel;

public interface ChatModel {

    void sendMsgText(String content);
    void sendsxpayText(String content);//私信
    void sendMsgTextDiff(String localMsg, String remoteMsg);
    void sendMsgGift(String content);
    void sendGiftM(String content,String giftMusic);
    void sendMsgImg(String path,String result);
    void sendMsgVideo(String path,String result,String cutVideoTimes);
    void sendMsgVoc(String path);
    void sendVideoInvitation(String name);
    void sendVoiceInvitation(String name);

}
