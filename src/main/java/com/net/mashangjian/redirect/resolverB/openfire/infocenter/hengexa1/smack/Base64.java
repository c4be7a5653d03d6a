package com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack;

/**
 * The app's name for Smack's Base64 encoder.
 */
public class Base64 {

    private Base64() {
    }

    public static String encodeBytes(byte[] source) {
        return org.jivesoftware.smack.util.Base64.encodeBytes(source);
    }
}
