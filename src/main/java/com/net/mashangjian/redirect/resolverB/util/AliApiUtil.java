/*
 * Builds a signed GET address for one call to the video API. The caller's parameters are copied
 * into a sorted map and the common ones are added. The sorted pairs are percent-encoded into a
 * query, and the query is signed with HMAC-SHA1 and put after the signature on the endpoint. A
 * fresh nonce and timestamp make each address unique.
 */
package com.net.mashangjian.redirect.resolverB.util;

import android.content.Context;
import android.util.Base64;

import com.net.mashangjian.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a call of Aliyun's VOD API as its RPC style asks: the action's own parameters plus the
 * common ones, sorted and percent-encoded, signed with HMAC-SHA1 under the app's access key
 * (strings aliyun_appkeyid / aliyun_appkeysecret), as a GET address of the endpoint.
 */
public class AliApiUtil {
    private static final String ENDPOINT = "https://vod.cn-shanghai.aliyuncs.com/";

    public static String getAliApiURL(Context c, Map<String, String> privateParams) throws UnsupportedEncodingException {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // TreeMap keeps the keys in String order, upper case before lower case, which is the order
        // the signature needs. Common parameters are put afterwards, so they replace caller
        // parameters with the same name.
        Map<String, String> params = new TreeMap<>(privateParams);
        params.put("Format", "JSON");
        params.put("Version", "2017-03-21");
        params.put("AccessKeyId", c.getString(R.string.aliyun_appkeyid));
        params.put("SignatureMethod", "HMAC-SHA1");
        params.put("SignatureVersion", "1.0");
        params.put("SignatureNonce", UUID.randomUUID().toString());
        // The timestamp is UTC because the formatter's zone was set to UTC and the pattern ends in
        // a literal Z.
        params.put("Timestamp", utc.format(new Date()));
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // A null value is signed and sent as an empty value.
            query.append(encode(e.getKey())).append('=').append(encode(e.getValue() == null ? "" : e.getValue()));
        }
        // The query is encoded a second time, so '&' becomes %26, '=' becomes %3D and an existing
        // %20 becomes %2520.
        String toSign = "GET&" + encode("/") + "&" + encode(query.toString());
        // The signing key is the secret followed by '&'.
        String key = c.getString(R.string.aliyun_appkeysecret) + "&";
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            // NO_WRAP keeps newlines out of the signature. Its '+', '/' and '=' characters are
            // percent-encoded when it goes into the address.
            String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP);
            return ENDPOINT + "?Signature=" + encode(signature) + "&" + query;
        } catch (java.security.GeneralSecurityException e) {
            // Algorithm or key errors are rethrown unchecked, so callers handle only
            // UnsupportedEncodingException.
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String s) throws UnsupportedEncodingException {
        // URLEncoder does form encoding, and the replacements turn that into RFC 3986 encoding.
        // For example, "a b*~" first becomes "a+b*%7E" and then "a%20b%2A~". A literal '+' is
        // already %2B, so only spaces are affected by the first replacement.
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
