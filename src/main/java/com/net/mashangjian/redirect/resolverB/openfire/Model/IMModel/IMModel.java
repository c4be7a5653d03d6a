/*
 * Declares four outgoing chat sends: a greeting, a video or voice invitation, and two
 * money-bearing chat requests.
 */
package com.net.mashangjian.redirect.resolverB.openfire.Model.IMModel;

public interface IMModel {

    void sendSay_Hello(String message_sayhello);

    void sendVideoRequest(String message_sayhello,String type);

    void sendAskForChat(String money, String introduction, String whom);

    void sendGrabChat(String money, String introduction, String whom);
}
