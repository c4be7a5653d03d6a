package standin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for WeChat Pay, which can't be had here: the merchant service the backend orders from
 * (unifiedOrder, then paid to ask whether an order was paid) and the WeChat app the app's SDK
 * hands a PayReq to. As a Robolectric shadow of WXAPIFactory it gives the app an IWXAPI that is
 * this WeChat: a PayReq of a prepay it issued is answered as the user does in WeChat, which is
 * to cancel unless a test has set the user to pay (setPaid); either way WeChat returns to the
 * app's wxapi.WXPayEntryActivity with the PayResp, as the real one does. It is registered for
 * every run in robolectric.properties; tests that pay through WeChat call reset() when they end.
 */
@Implements(value = WXAPIFactory.class, isInAndroidSdk = false)
public class WechatPay {
    /** Marks the intents this WeChat starts, which are the only ones its handleIntent takes. */
    private static final String FROM_WECHAT = "standin.wechat.pay";

    private static volatile boolean paying;
    /** The merchant's orders: out_trade_no by prepay id. */
    private static final Map<String, String> prepays = Collections.synchronizedMap(new HashMap<String, String>());
    /** The out_trade_nos paid. */
    private static final Set<String> paid = Collections.synchronizedSet(new HashSet<String>());

    /** Whether the user pays the requests that come to WeChat from now on. */
    public static void setPaid(boolean pay) {
        paying = pay;
    }

    /** The merchant's order of amount (fen) under its own trade number; gives the prepay id. */
    static String unifiedOrder(String outTradeNo, int amount) {
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        prepays.put(prepayId, outTradeNo);
        return prepayId;
    }

    /** Whether the merchant's order was paid, as WeChat Pay's order query answers. */
    static boolean paid(String outTradeNo) {
        return paid.contains(outTradeNo);
    }

    /** Forgets the orders and the user's choice; tests call it when they end. */
    public static void reset() {
        paying = false;
        prepays.clear();
        paid.clear();
    }

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId) {
        return new WeChat(context);
    }

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WeChat(context);
    }

    /** The WeChat app as the SDK reaches it; it does only pay. */
    private static class WeChat implements IWXAPI {
        private final Context context;

        WeChat(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean registerApp(String appId, long flags) {
            return true;
        }

        @Override
        public void unregisterApp() {
        }

        /** Hands the PayResp WeChat returned with to the app's handler. */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.getBooleanExtra(FROM_WECHAT, false)) {
                return false;
            }
            handler.onResp(new PayResp(intent.getExtras()));
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0x28000000;
        }

        @Override
        public boolean openWXApp() {
            return true;
        }

        /** Pays (or not) a prepay and returns to the app's pay entry screen. */
        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            PayReq pay = (PayReq) req;
            String outTradeNo = pay.prepayId == null ? null : prepays.get(pay.prepayId);
            PayResp resp = new PayResp();
            resp.prepayId = pay.prepayId;
            resp.extData = pay.extData;
            if (outTradeNo == null) {
                resp.errCode = BaseResp.ErrCode.ERR_COMM;
                resp.errStr = "订单不存在";
            } else if (paying) {
                paid.add(outTradeNo);
                resp.errCode = BaseResp.ErrCode.ERR_OK;
            } else {
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            }
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            String app = context.getPackageName();
            Intent back = new Intent().setClassName(app, app + ".wxapi.WXPayEntryActivity")
                    .putExtras(bundle).putExtra(FROM_WECHAT, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(back);
            return true;
        }

        @Override
        public boolean sendResp(BaseResp resp) {
            return false;
        }

        @Override
        public void detach() {
        }

        @Override
        public void setLogImpl(ILog log) {
        }
    }
}
