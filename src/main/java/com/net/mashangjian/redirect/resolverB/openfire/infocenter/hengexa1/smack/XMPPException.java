package com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack;

/**
 * The app's name for Smack's XMPPException; Chat.sendMessage declares it, as Smack's own send
 * does.
 */
public class XMPPException extends org.jivesoftware.smack.XMPPException {
}
