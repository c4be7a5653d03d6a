package com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack;

import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack.XMPPException;

import org.jivesoftware.smack.packet.Message;

/**
 * Wraps a Smack chat with one peer; sendMessage also names the sender.
 */
public class Chat {

    private final org.jivesoftware.smack.Chat chat;

    Chat(org.jivesoftware.smack.Chat chat) {
        this.chat = chat;
    }

    /**
     * Sends body as a chat message to the peer with from as its sender address.
     */
    public void sendMessage(String body, String from) throws XMPPException, SmackException.NotConnectedException {
        Message message = new Message();
        message.setBody(body);
        message.setFrom(from);
        try {
            chat.sendMessage(message);
        } catch (org.jivesoftware.smack.SmackException.NotConnectedException e) {
            SmackException.NotConnectedException notConnected = new SmackException.NotConnectedException();
            notConnected.initCause(e);
            throw notConnected;
        }
    }
}
