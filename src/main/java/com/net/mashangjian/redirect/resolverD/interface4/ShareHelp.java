package com.net.mashangjian.redirect.resolverD.interface4;

import android.os.Handler;

import com.tencent.mm.opensdk.standin.WechatSignIn;

import java.util.HashMap;

/**
 * WeChat sign-in. wx_login hands WeChat's user info (openid, unionid, nickname, headimgurl, sex)
 * to the handler as message 100; wx_delete drops the authorization.
 */
public class ShareHelp {

    public void wx_login(final Handler handler) {
        WechatSignIn.authorize(new WechatSignIn.Callback() {
            @Override
            public void onComplete(HashMap<String, Object> user) {
                handler.sendMessage(handler.obtainMessage(100, user));
            }
        });
    }

    public void wx_delete() {
        WechatSignIn.removeAccount();
    }
}
