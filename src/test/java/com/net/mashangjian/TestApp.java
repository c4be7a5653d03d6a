package com.net.mashangjian;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.json.JsonManager;
import com.net.mashangjian.moduleMain.ui.Aipeng_fragement;
import com.net.mashangjian.moduleMain.ui.Bind_Phone;
import com.net.mashangjian.moduleMain.ui.LoginActivity;
import com.net.mashangjian.moduleMain.ui.Perfect_data;
import com.net.mashangjian.moduleMain.ui.WelcomeActivity;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.Const;

import com.tencent.mm.opensdk.standin.WechatSignIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.Backend;
import standin.XmppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the tests and the start: the backend and XMPP stand-ins with the app pointed
 * at them, and following the app from screen to screen as a user would.
 */
public class TestApp {
    public static Backend backend;
    public static XmppServer xmpp;

    /**
     * Starts an empty backend, on the port of the one before it where there was one: the app
     * keeps some addresses (UploadFileTask's) from its first use on.
     */
    public static Backend startBackend() throws Exception {
        backend = Backend.start(backend == null ? 0 : Integer.parseInt(backend.url().replaceAll(".*:", "")));
        UserManage.url = backend.url();
        UserManage.userid = 0;
        UserManage.iszhubo = null;
        UserManage.imManager = null;
        // One LocalBroadcastManager a process: each test's application gets a new one, without
        // the receivers of the screens an earlier test left open.
        Field local = LocalBroadcastManager.class.getDeclaredField("mInstance");
        local.setAccessible(true);
        local.set(null, null);
        return backend;
    }

    public static void startServers() throws Exception {
        startBackend();
        xmpp = XmppServer.start();
        backend.xmpp = xmpp;
        Const.XMPP_PORT = xmpp.port();
        Const.XMPP_HOST = xmpp.domain();
    }

    public static void stopServers() {
        // Runs what the last click left queued: ButterKnife re-enables clicks that way, for the
        // whole process, and the next test would find them disabled.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        if (xmpp != null) {
            xmpp.stop();
            xmpp = null;
        }
    }

    /** Runs the main looper, its clock moving on, until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(true, condition.call());
    }

    /** Waits for the screen that from starts next, checks its class and brings it up. */
    public static <T extends Activity> T next(final Activity from, Class<T> screen) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts shown in a view and its children, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Registers a user through the app's own register call; returns the user's id. */
    public static int register(String nickname, String gender, String city) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("wx_id", "wx-" + nickname);
        params.put("phone", "139" + String.format("%08d", backend.users.size() + 1));
        params.put("nickname", nickname);
        params.put("gender", gender);
        params.put("city", city);
        return new JsonManager().register(params).getData().getAsJsonObject("user").get("id").getAsInt();
    }

    /** Registers a user and keeps the session as signing in does, without the screens. */
    public static int signIn(String nickname, String gender, String city) throws Exception {
        UserManage.userid = register(nickname, gender, city);
        UserManage.nickname = nickname;
        UserManage.gender = gender;
        UserManage.city = city;
        return UserManage.userid;
    }

    /** Starts the app as the launcher does, with the permissions it asks for granted. */
    public static WelcomeActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    /** Asks for the SMS code and enters the one the backend sent to the phone. */
    public static void enterSmsCode(Bind_Phone bind, String phone, String code) throws Exception {
        ((EditText) bind.findViewById(R.id.phone)).setText(phone);
        bind.findViewById(R.id.get_code).performClick();
        waitFor(() -> backend.smsCodes.containsKey(phone));
        ((EditText) bind.findViewById(R.id.input_short_message)).setText(code == null ? backend.smsCodes.get(phone) : code);
    }

    /** A new user's way in: WeChat sign-in, binding the phone, the profile, the main screen. */
    public static Aipeng_fragement signUp(String openid, String nickname, String phone) throws Exception {
        WechatSignIn.setIdentity(openid, nickname, 2);
        LoginActivity login = next(launch(), LoginActivity.class);
        login.findViewById(R.id.select_wechat_login).performClick();
        final Bind_Phone bind = next(login, Bind_Phone.class);
        enterSmsCode(bind, phone, null);
        waitFor(() -> {
            bind.findViewById(R.id.login).performClick();
            return shadowOf(bind).peekNextStartedActivity() != null;
        });
        Perfect_data profile = next(bind, Perfect_data.class);
        ((EditText) profile.findViewById(R.id.et_nickname)).setText(nickname);
        profile.findViewById(R.id.rb_woman).performClick();
        profile.findViewById(R.id.bt_submit).performClick();
        return next(profile, Aipeng_fragement.class);
    }

    /** Taps a view and lets the screen take the tap in: ButterKnife passes one tap a frame. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text as a finger does: the nearest view holding it that takes clicks. */
    public static void clickText(View root, String text) {
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        TextView found = find(root, TextView.class, text);
        assertTrue("no " + text, found != null);
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing takes a click on " + text);
    }

    public static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, null);
    }

    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
