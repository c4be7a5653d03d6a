package com.net.mashangjian.redirect.resolverB.openfire.core;

import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack.XMPPTCPConnection;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack.ChatManager;

/**
 * The signed-in user's XMPP connection and its chat manager, set by IMManager and used by every
 * send.
 */
public class Utils {
    public static XMPPTCPConnection xmppConnection;
    public static ChatManager xmppchatmanager;
}
