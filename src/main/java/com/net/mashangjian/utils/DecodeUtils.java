package com.net.mashangjian.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request protocol of the i/...do endpoints. The sign is the MD5 of the request's other
 * fields sorted by name as "k=v&k=v"; the reply is AES (ECB, PKCS5 padding) encrypted under the key
 * that getKey derives from the timestamp and the sign, then Base64 encoded.
 */
public class DecodeUtils {

    public static String getSign(long timestamp, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("sign")) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey().trim()).append('=').append(String.valueOf(e.getValue()).trim());
        }
        return md5(sb.toString());
    }

    /** The first 16 hex digits of MD5(timestamp + sign): an AES-128 key. */
    public static String getKey(String timestamp, String sign) {
        return md5(timestamp + sign).substring(0, 16);
    }

    /** Returns the decrypted text, or "" when the body does not decrypt under the key. */
    public static String decryptor(String body, String secret) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(body, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
