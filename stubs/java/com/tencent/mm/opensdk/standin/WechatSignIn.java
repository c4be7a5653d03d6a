package com.tencent.mm.opensdk.standin;

import java.util.HashMap;

/**
 * Stand-in for WeChat sign-in: the WeChat app and its OAuth service can't be had here. It hands
 * back the identity that a test or the start sets (openid, unionid, nickname, headimgurl, sex) as
 * WeChat's user info does; with none set, the user never confirms and nothing comes back.
 */
public class WechatSignIn {

    public interface Callback {
        void onComplete(HashMap<String, Object> user);
    }

    private static HashMap<String, Object> identity;

    public static void setIdentity(String openid, String nickname, int sex) {
        identity = new HashMap<>();
        identity.put("openid", openid);
        identity.put("unionid", "union-" + openid);
        identity.put("nickname", nickname);
        identity.put("headimgurl", "");
        identity.put("sex", sex);
    }

    /** Answers on another thread, as the real sign-in returns from WeChat. */
    public static void authorize(final Callback callback) {
        final HashMap<String, Object> user = identity;
        if (user == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(new HashMap<>(user));
            }
        }).start();
    }

    /** Forgets the authorization, so the next sign-in asks again. */
    public static void removeAccount() {
        identity = null;
    }
}
