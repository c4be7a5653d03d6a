package com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack;

import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.XMPPConnection;

/**
 * Wraps Smack's ChatManager of one connection; the chats it creates are the app's Chat.
 */
public class ChatManager {

    private final org.jivesoftware.smack.ChatManager manager;

    private ChatManager(org.jivesoftware.smack.ChatManager manager) {
        this.manager = manager;
    }

    public static ChatManager getInstanceFor(XMPPConnection connection) {
        return new ChatManager(org.jivesoftware.smack.ChatManager.getInstanceFor(connection));
    }

    /**
     * Starts a new chat thread with userJID; listener gets its replies and may be null.
     */
    public Chat createChat(String userJID, MessageListener listener) {
        return new Chat(manager.createChat(userJID, listener));
    }
}
