/*
 * Drives whole video and voice calls through the app's real screens against the test backend and
 * XMPP server from TestApp. Both phones share one process, so the static user fields in UserManage
 * are switched with as() before acting for the other side. Each test follows the same path. A call
 * order is made through JsonManager when the call is billed. The caller's GukeActivity is started
 * from a plain profile Activity. The callee's ZhuboActivity comes either from startFromPush or
 * from the XMPP connection. Results are read back from the backend's user JSON: wallet balances
 * and the minutes of the last call record.
 */
package com.net.mashangjian;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Orienteering_order_add;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.json.JsonManager;
import com.net.mashangjian.moduleE.ui.MeiyanSet_zhubo;
import com.net.mashangjian.moduleMain.guke.answer.ZhuboActivity;
import com.net.mashangjian.moduleMain.guke.answer.zhubo.ZhuboVoiceFragment;
import com.net.mashangjian.moduleMain.guke.dial.GukeActivity;
import com.net.mashangjian.moduleMain.guke.dial.VideoGukeManager;
import com.net.mashangjian.moduleMain.guke.dial.guke.GukeVoiceFragment;
import com.net.mashangjian.moduleMain.guke.dial.guke.ZhuboInfo;
import com.net.mashangjian.redirect.resolverB.core.UsersManage_01198B;
import com.net.mashangjian.redirect.resolverB.openfire.core.Utils;
import com.net.mashangjian.redirect.resolverB.openfire.im.IMManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.PreProcessingPlugin;

import static com.net.mashangjian.TestApp.backend;
import static com.net.mashangjian.TestApp.texts;
import static com.net.mashangjian.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video and voice calls: the caller's screen (GukeActivity), the called user's (ZhuboActivity),
 * both in this process as two phones in one room, and the beauty settings. Opening the called
 * user's screen from the backend's push, and closing the caller's on a refusal, go through the
 * XMPP client's hook for the pushp2pvideo and pushcmdmsg messages. The video pre-processing's
 * native plugin is not here: standin.PreProcessingPlugin stands in for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * Controllers of every call screen brought up through open(), in the order opened; tearDown
     * pauses, stops and destroys each one before the servers stop.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /** The screen a call is started from, as the profile or the chat is. */
    private Activity profile;

    @Before
    public void setUp() throws Exception {
        // Servers start fresh for each test and are stopped in tearDown, so backend users and
        // wallets never carry over between tests.
        TestApp.startServers();
        // A bare Activity whose started intents open() reads, so each call screen is launched from
        // it as from a real profile.
        profile = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        TestApp.stopServers();
    }

    @Test
    public void aVideoCallIsAnsweredAndEachMinutePaid() throws Exception {
        // The callee's per-minute video price of 10 and the caller's wallet of 100 are written
        // straight into the backend's user JSON.
        int callee = TestApp.register("小美", "女", "北京市");
        backend.users.get(callee).addProperty("videochat_price", 10);
        int caller = TestApp.signIn("阿强", "男", "北京市");
        backend.users.get(caller).addProperty("wallet", 100);

        // Sub type 1 asks for a video order; the reply supplies the room id, order id and amount
        // that the caller's ZhuboInfo carries.
        Orienteering_order_add order = callOrder(caller, callee, 1);
        GukeActivity guke = call(new ZhuboInfo("" + callee, order.getTonickname(), order.getToheadpic(),
                order.getRoom_id(), "" + order.getOrder_id(), 1, 1, "" + order.getAmount()));
        // The caller's screen shows the callee's nickname and the price read from videochat_price.
        assertTrue(texts(guke.findViewById(R.id.call_fragment)).containsAll(Arrays.asList("小美", "消耗10钻石/分钟")));
        // Ringing is polled on the backend through checkroominfo until the order has opened the
        // room for the callee.
        waitFor(() -> ringing(callee, order.getRoom_id()));

        as(callee, "小美");
        // The push payload is comma-separated: caller id, room id, call type (1 here for video),
        // order id, price 10, then a trailing 1.
        ZhuboActivity.startFromPush(profile, caller + "," + order.getRoom_id() + ",1," + order.getOrder_id() + ",10,1", "阿强", "");
        ZhuboActivity zhubo = open(ZhuboActivity.class);
        assertTrue(texts(zhubo.findViewById(R.id.call_fragment)).containsAll(Arrays.asList("阿强", "对方邀请您进行视频通话")));
        // On the answering screen exit_login answers the call, which swaps both screens to their
        // in-call fragments.
        zhubo.findViewById(R.id.exit_login).performClick();

        waitFor(() -> shown(guke) instanceof GukeVoiceFragment && shown(zhubo) instanceof ZhuboVoiceFragment);
        // Each side gets exactly one remote video view once the call is connected.
        assertEquals(1, ((ViewGroup) guke.findViewById(R.id.remote_video_view_container)).getChildCount());
        assertEquals(1, ((ViewGroup) zhubo.findViewById(R.id.remote_video_view_container)).getChildCount());
        // One billed minute at 10: the caller's 100 drops to 90 and the callee's wallet reaches
        // 10.
        waitFor(() -> wallet(caller) == 90 && wallet(callee) == 10);

        // The caller hangs up; his own screen finishes at once, while the callee's closes only
        // after the hang-up reaches it, hence the wait.
        guke.findViewById(R.id.btn_endcall).performClick();
        waitFor(zhubo::isFinishing);
        assertTrue(guke.isFinishing());
        // Ending the call writes a call record of 1 minute on the caller's side.
        waitFor(() -> lastCallMinutes(caller) == 1);
    }

    @Test
    public void anIncomingVoiceCallRingsTheCalledUserWhoHangsUp() throws Exception {
        int caller = TestApp.register("阿强", "男", "北京市");
        backend.users.get(caller).addProperty("wallet", 100);
        int callee = TestApp.signIn("小美", "女", "北京市");
        // The callee signs in to XMPP so that the caller's invitation can reach this process and
        // open the answering screen without startFromPush.
        connect(callee);

        // The caller's phone: a voice call from the chat, with no order.
        as(caller, "阿强");
        // The current time serves as a unique room id, because this voice call from the chat makes
        // no order.
        String room = "" + System.currentTimeMillis();
        // Seven-argument ZhuboInfo without an order id; type 2 is voice and "5" the price.
        GukeActivity guke = call(new ZhuboInfo("" + callee, "小美", "", room, 1, 2, "5"));

        as(callee, "小美");
        // The answering screen is started through the XMPP connection made above, not by a push
        // call from the test.
        ZhuboActivity zhubo = open(ZhuboActivity.class);
        assertTrue(texts(zhubo.findViewById(R.id.call_fragment)).containsAll(Arrays.asList("阿强", "对方邀请您进行语音通话")));
        zhubo.findViewById(R.id.exit_login).performClick();

        waitFor(() -> shown(guke) instanceof GukeVoiceFragment && shown(zhubo) instanceof ZhuboVoiceFragment);
        // One minute at 5: 100 becomes 95 for the caller and 5 for the callee.
        waitFor(() -> wallet(caller) == 95 && wallet(callee) == 5);

        // Here the callee hangs up, and the caller's screen must close in turn.
        zhubo.findViewById(R.id.btn_endcall).performClick();
        waitFor(guke::isFinishing);
        assertTrue(zhubo.isFinishing());
        waitFor(() -> lastCallMinutes(callee) == 1);
    }

    @Test
    public void theCallerGivesUpBeforeAnAnswer() throws Exception {
        int callee = TestApp.register("小美", "女", "北京市");
        backend.users.get(callee).addProperty("voicechat_price", 5);
        int caller = TestApp.signIn("阿强", "男", "北京市");
        backend.users.get(caller).addProperty("wallet", 100);
        // Sub type 0 makes a voice order; its price of 5 comes from voicechat_price.
        Orienteering_order_add order = callOrder(caller, callee, 0);
        GukeActivity guke = call(new ZhuboInfo("" + callee, order.getTonickname(), order.getToheadpic(),
                order.getRoom_id(), "" + order.getOrder_id(), 1, 2, "" + order.getAmount()));
        waitFor(() -> ringing(callee, order.getRoom_id()));
        ZhuboActivity.startFromPush(profile, caller + "," + order.getRoom_id() + ",2," + order.getOrder_id() + ",5,1", "阿强", "");
        ZhuboActivity zhubo = open(ZhuboActivity.class);

        // The caller gives up while it is still ringing, and his screen finishes synchronously.
        guke.findViewById(R.id.exit_tuichu).performClick();
        assertTrue(guke.isFinishing());
        // Giving up clears the room on the backend, so checkroominfo stops answering yes.
        waitFor(() -> !ringing(callee, order.getRoom_id()));

        as(callee, "小美");
        // Answering after the caller gave up closes the answering screen with a toast instead of
        // connecting.
        zhubo.findViewById(R.id.exit_login).performClick();
        waitFor(zhubo::isFinishing);
        waitFor(() -> "对方已挂断".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is charged, yet a call record exists: 0 minutes, where no record at all would
        // read -1.
        assertEquals(100, wallet(caller));
        assertEquals(0, lastCallMinutes(callee));
    }

    @Test
    public void aRefusalClosesTheCallersScreen() throws Exception {
        int callee = TestApp.register("小美", "女", "北京市");
        backend.users.get(callee).addProperty("videochat_price", 10);
        int caller = TestApp.signIn("阿强", "男", "北京市");
        backend.users.get(caller).addProperty("wallet", 100);
        // The caller signs in to XMPP so that the refusal, sent as a command message, can reach
        // his screen's hook.
        connect(caller);
        Orienteering_order_add order = callOrder(caller, callee, 1);
        GukeActivity guke = call(new ZhuboInfo("" + callee, order.getTonickname(), order.getToheadpic(),
                order.getRoom_id(), "" + order.getOrder_id(), 1, 1, "" + order.getAmount()));
        waitFor(() -> ringing(callee, order.getRoom_id()));

        as(callee, "小美");
        ZhuboActivity.startFromPush(profile, caller + "," + order.getRoom_id() + ",1," + order.getOrder_id() + ",10,1", "阿强", "");
        ZhuboActivity zhubo = open(ZhuboActivity.class);
        // exit_tuichu on the answering screen opens a popup rather than ending the call, and its
        // refuse button does the refusing.
        zhubo.findViewById(R.id.exit_tuichu).performClick();
        PopupWindow refuse = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        refuse.getContentView().findViewById(R.id.refuse).performClick();

        // The refusing screen closes at once; the caller's closes only once the refusal message
        // has arrived.
        assertTrue(zhubo.isFinishing());
        waitFor(guke::isFinishing);
        assertFalse(ringing(callee, order.getRoom_id()));
        // A refused call leaves a 0-minute record on the caller, not a missing one.
        assertEquals(0, lastCallMinutes(caller));
    }

    @Test
    public void anUnansweredCallGivesUpAfterAMinute() throws Exception {
        int callee = TestApp.register("小美", "女", "北京市");
        TestApp.signIn("阿强", "男", "北京市");
        // No order and no backend wait here: only the caller's ring timeout is exercised, on the
        // main looper's clock.
        GukeActivity guke = call(new ZhuboInfo("" + callee, "小美", "", "" + System.currentTimeMillis(), 1, 1, "10"));

        // At 59 seconds the call is still ringing; the extra second reaches the 60-second timeout
        // that closes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(guke.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(guke.isFinishing());
        // On timeout the call fragment shows the callee-did-not-answer text.
        assertTrue(texts(guke.findViewById(R.id.call_fragment)).contains("女神超时未接听"));
    }

    @Test
    public void aCallerWhoCannotPayAMinuteGetsNoCall() throws Exception {
        int callee = TestApp.register("小美", "女", "北京市");
        backend.users.get(callee).addProperty("videochat_price", 10);
        int caller = TestApp.signIn("阿强", "男", "北京市");
        // A wallet of 9 cannot cover one minute at 10, so the order is refused before any call
        // screen starts.
        backend.users.get(caller).addProperty("wallet", 9);

        Packages reply = new JsonManager().order_add(orderParams(caller, callee, 1));

        // Code 0 marks a refused order, and 1 a successful one, as callOrder checks.
        assertEquals(0, reply.getCode());
        assertEquals("钻石余额不足，请先充值", reply.getMsg());
    }

    @Test
    public void beautySettingsAreKept() {
        MeiyanSet_zhubo set = Robolectric.buildActivity(MeiyanSet_zhubo.class).setup().get();
        // Clicking the checkbox turns beauty processing on, and the two seek bars set its smooth
        // and whitening levels on the static fields of PreProcessingPlugin.
        set.findViewById(R.id.cb_meiyan).performClick();
        ((SeekBar) set.findViewById(R.id.sb_smooth)).setProgress(3);
        ((SeekBar) set.findViewById(R.id.sb_white)).setProgress(2);
        assertTrue(PreProcessingPlugin.enabled);
        assertEquals(3, PreProcessingPlugin.smoothLevel);
        assertEquals(2, PreProcessingPlugin.skinWhiteLevel);
        // The back button finishes the settings screen.
        set.findViewById(R.id.iv_back).performClick();
        assertTrue(set.isFinishing());

        // A fresh instance of the screen must show the values set before, so they are stored
        // beyond the first instance.
        MeiyanSet_zhubo again = Robolectric.buildActivity(MeiyanSet_zhubo.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.cb_meiyan)).isChecked());
        assertEquals(3, ((SeekBar) again.findViewById(R.id.sb_smooth)).getProgress());
        assertEquals(2, ((SeekBar) again.findViewById(R.id.sb_white)).getProgress());
    }

    /** The call order the profile's video (sub_type 1) or voice (0) button makes. */
    private static Orienteering_order_add callOrder(int caller, int callee, int subType) throws Exception {
        // Fails the test unless the backend accepted the order; the data object is then mapped
        // field by field onto Orienteering_order_add by Gson.
        Packages reply = new JsonManager().order_add(orderParams(caller, callee, subType));
        assertEquals(1, reply.getCode());
        return new Gson().fromJson(reply.getData().toString(), Orienteering_order_add.class);
    }

    private static Map<String, Object> orderParams(int caller, int callee, int subType) {
        // The same parameters the app sends for a call order: type is fixed at 0, and sub_type
        // selects video or voice.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", caller);
        params.put("type", 0);
        params.put("sub_type", subType);
        params.put("target_user_id", callee);
        return params;
    }

    /** Starts a call from the profile as its buttons do, and brings the call screen up. */
    private GukeActivity call(ZhuboInfo info) throws Exception {
        // The VideoGukeManager is built on the profile context, so the call screen's intent is
        // recorded against profile, where open() looks for it.
        GukeActivity.startCallZhubo(profile, info, new VideoGukeManager(profile));
        return open(GukeActivity.class);
    }

    /** Waits for the screen started next and brings it up; it is closed after the test. */
    private <T extends Activity> T open(Class<T> screen) throws Exception {
        // Polls until some screen has been started from profile; getNextStartedActivity then
        // consumes that intent, so each open() takes the next one in turn.
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        ActivityController<T> controller = Robolectric.buildActivity(screen, shadowOf(profile).getNextStartedActivity()).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Switches the process to the other phone's user (both phones are in this process). */
    private static void as(int id, String nickname) {
        // Both sides read these static fields, so a switch must come before any click made for the
        // other user.
        UserManage.userid = id;
        UserManage.nickname = nickname;
    }

    /** Signs the user in to the XMPP server, as the app does at start. */
    private static void connect(int id) throws Exception {
        // initIMManager reads only the id from the JSON and signs in on the application context.
        new IMManager().initIMManager(new JSONObject().put("id", String.valueOf(id)), RuntimeEnvironment.getApplication());
        // The sign-in ends up in the static Utils.xmppConnection, which is what this waits on.
        waitFor(() -> Utils.xmppConnection.isAuthenticated());
    }

    /** Whether the room rings for callee, as the answering screen asks (checkroominfo). */
    private static boolean ringing(int callee, String room) throws Exception {
        // The array is passed as the answering screen passes it, with an empty first slot, then
        // the callee id and the room id; the backend's reply text counts as ringing when it
        // contains "yes".
        return new UsersManage_01198B().checkroominfo(new String[]{"", "" + callee, room}).contains("yes");
    }

    private static Fragment shown(Activity screen) {
        // The fragment in the call_fragment container tells whether a screen is ringing or in the
        // call, e.g. GukeVoiceFragment once the call is answered.
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.call_fragment);
    }

    private static int wallet(int id) {
        // The balance lives in the backend user's JSON; a user without a wallet property would
        // fail here.
        return backend.users.get(id).get("wallet").getAsInt();
    }

    /** The minutes of the user's last call record, -1 without one. */
    private static int lastCallMinutes(int id) {
        JsonArray calls = backend.users.get(id).getAsJsonArray("calls");
        // Takes the last element of the calls array: for calls [{minutes:0},{minutes:1}] the
        // result is 1.
        return calls == null || calls.size() == 0 ? -1 : calls.get(calls.size() - 1).getAsJsonObject().get("minutes").getAsInt();
    }
}
