package com.net.mashangjian.redirect.resolverB.openfire.infocenter.db;

/**
 * Where the XMPP server is. XMPP_IP and XMPP_PORT default to this machine; a test or the start
 * points them at the running server. XMPP_HOST is the server's domain (Smack's service name):
 * every address is "userid@" + XMPP_HOST.
 */
public class Const {
    public static String XMPP_IP = "127.0.0.1";
    public static int XMPP_PORT = 5222;
    public static String XMPP_HOST = "localhost";
}
