package com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack;

import org.jivesoftware.smack.ConnectionConfiguration;

/**
 * The app's name for Smack's TCP connection to the XMPP server; everything is Smack's own.
 */
public class XMPPTCPConnection extends org.jivesoftware.smack.tcp.XMPPTCPConnection {

    public XMPPTCPConnection(ConnectionConfiguration config) {
        super(config);
    }
}
