package com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack;

/**
 * Holds the app's name for Smack's NotConnectedException, which Chat.sendMessage throws when the
 * connection is down.
 */
public class SmackException {

    private SmackException() {
    }

    public static class NotConnectedException
            extends org.jivesoftware.smack.SmackException.NotConnectedException {
    }
}
