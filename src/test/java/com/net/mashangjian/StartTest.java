/*
 * Drives sign-up, repeated WeChat sign-in, the returning-user launch, a chat-server outage, the
 * location permission detour and a wrong SMS code through the real start screens. Results are
 * checked in the backend records, UserManage, shared preferences and the XMPP connection held in
 * Utils.xmppConnection. The servers are started in setUp and stopped in tearDown around every
 * test. WechatSignIn.setIdentity is called before the WeChat login button is pressed, and a userid
 * written to SpUtils before launch lets the app go straight to the main screen.
 */
package com.net.mashangjian;

import android.Manifest;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.ui.Aipeng_fragement;
import com.net.mashangjian.moduleMain.ui.Bind_Phone;
import com.net.mashangjian.moduleE.ui.System_setup;
import com.net.mashangjian.moduleMain.ui.LoginActivity;
import com.net.mashangjian.moduleMain.ui.WelcomeActivity;
import com.net.mashangjian.redirect.resolverB.openfire.core.Utils;
import com.net.mashangjian.utils.SpUtils;
import com.tencent.mm.opensdk.standin.WechatSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.jivesoftware.smack.XMPPConnection;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.net.mashangjian.TestApp.backend;
import static com.net.mashangjian.TestApp.next;
import static com.net.mashangjian.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
    }

    @After
    public void tearDown() {
        TestApp.stopServers();
    }

    @Test
    public void aNewUserSignsUpThroughWechatAndThePhone() throws Exception {
        // signUp goes through WeChat sign-in and phone binding and returns the main screen; the
        // backend record is then looked up by the bound phone.
        Aipeng_fragement main = TestApp.signUp("wx-new", "小红", "13900000001");

        JsonObject user = backend.find("phone", "13900000001");
        assertEquals("小红", user.get("nickname").getAsString());
        assertEquals("女", user.get("gender").getAsString());
        assertEquals("wx-new", user.get("wx_id").getAsString());
        assertEquals(user.get("id").getAsInt(), UserManage.userid);
        assertEquals(UserManage.userid, SpUtils.getInt(main, "userid", 0));
        // The main screen opens on the 聊场 tab.
        assertEquals("聊场", main.getIntent().getStringExtra("select"));
        waitFor(() -> Utils.xmppConnection.isAuthenticated());
        assertTrue(Utils.xmppConnection.isSecureConnection());

        // Leaving the main screen and opening the app again keeps the same chat session.
        Object session = Utils.xmppConnection;
        // Finishing the main screen does not close the chat session: relaunching reuses the same
        // Utils.xmppConnection instance.
        main.finish();
        next(TestApp.launch(), Aipeng_fragement.class);
        assertSame(session, Utils.xmppConnection);
        assertEquals(user.get("id").getAsInt(), UserManage.userid);
    }

    @Test
    public void aUserWhoLoggedOutSignsInAgainWithWechat() throws Exception {
        TestApp.signUp("wx-again", "小红", "13900000002");
        waitFor(() -> Utils.xmppConnection.isAuthenticated());
        // Kept so the test can show that logout disconnects this connection and that signing in
        // again opens a different one.
        XMPPConnection before = Utils.xmppConnection;
        System_setup setup = Robolectric.buildActivity(System_setup.class).setup().get();
        setup.findViewById(R.id.tv_logout).performClick();
        assertFalse(before.isConnected());

        // The same wx_id is returned as at sign-up, so the account is matched by it and sign-in
        // leads straight to the main screen without Bind_Phone.
        WechatSignIn.setIdentity("wx-again", "小红", 2);
        LoginActivity login = next(next(setup, WelcomeActivity.class), LoginActivity.class);
        login.findViewById(R.id.select_wechat_login).performClick();
        next(login, Aipeng_fragement.class);

        assertEquals(backend.find("wx_id", "wx-again").get("id").getAsInt(), UserManage.userid);
        waitFor(() -> Utils.xmppConnection != before && Utils.xmppConnection.isAuthenticated());
    }

    @Test
    public void aReturningUserGoesStraightToTheMainScreen() throws Exception {
        int id = TestApp.register("老王", "男", "北京市");
        // A stored userid is what makes the launch skip the login screens.
        SpUtils.putInt(RuntimeEnvironment.getApplication(), "userid", id);

        next(TestApp.launch(), Aipeng_fragement.class);

        assertEquals(id, UserManage.userid);
        // A latitude appearing on the record shows that the launch uploaded a location.
        waitFor(() -> backend.users.get(id).has("latitude"));
        waitFor(() -> Utils.xmppConnection.isAuthenticated());
    }

    @Test
    public void aChatServerOutOfReachIsReported() throws Exception {
        SpUtils.putInt(RuntimeEnvironment.getApplication(), "userid", TestApp.register("老王", "男", "北京市"));
        // With the XMPP server stopped, the main screen still opens and the failed chat login
        // shows only as a toast.
        TestApp.xmpp.stop();
        TestApp.xmpp = null;

        next(TestApp.launch(), Aipeng_fragement.class);

        waitFor(() -> "聊天登录失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void locationGrantedInTheSettingsLetsTheStartGoOn() throws Exception {
        // Location is denied, so the permission result for request code 203 brings up a dialog
        // whose ok button opens the app's settings page.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<WelcomeActivity> start = Robolectric.buildActivity(WelcomeActivity.class).setup();
        start.get().onRequestPermissionsResult(203, new String[0], new int[0]);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dialog_button_ok).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(start.get()).getNextStartedActivity().getAction());
        // Cleared so that next() below sees only the activity started after the return from
        // settings.
        shadowOf(start.get()).clearNextStartedActivities();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION);
        // Returning from settings runs the lifecycle back to resume, where the permissions granted
        // above let the start move on to LoginActivity.
        start.pause().stop().restart().start().resume();
        next(start.get(), LoginActivity.class);
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        WechatSignIn.setIdentity("wx-3", "小李", 1);
        LoginActivity login = next(TestApp.launch(), LoginActivity.class);
        login.findViewById(R.id.select_wechat_login).performClick();
        final Bind_Phone bind = next(login, Bind_Phone.class);

        // The code is chosen to differ from the one the backend sent: 000000, unless that is the
        // real code, in which case 111111.
        TestApp.enterSmsCode(bind, "13900000003", "000000".equals(backend.smsCodes.get("13900000003")) ? "111111" : "000000");
        waitFor(() -> {
            // Login is tapped again on each poll until the refusal toast appears.
            bind.findViewById(R.id.login).performClick();
            return "验证码不正确!".equals(ShadowToast.getTextOfLatestToast());
        });

        // No activity is started, so the user stays on Bind_Phone.
        assertNull(shadowOf(bind).getNextStartedActivity());
    }
}
