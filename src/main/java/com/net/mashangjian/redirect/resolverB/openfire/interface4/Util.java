package com.net.mashangjian.redirect.resolverB.openfire.interface4;

/**
 * Chat state shared with the XMPP side: the id of the peer whose chat screen is open, "" or
 * null when none is.
 */
public class Util {
    public static String currentfrom = "";
}
