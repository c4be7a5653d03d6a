/*
 * Robolectric tests that drive the legacy screens against servers TestApp starts for each test and
 * stops after it. Each test seeds users with TestApp.register or signIn and with the app's own
 * calls, then clicks views. It waits with waitFor for results that arrive on background threads,
 * and checks both the shown texts, popups and toasts and what backend.users recorded. Tests share
 * state through static UserManage fields (vip, userid, nickname, url, isrealname), which each test
 * sets before opening a screen. XMPP connections opened by connect are kept in `connections` and
 * closed in tearDown before the servers stop. The helpers at the bottom host fragment pages in
 * bare activities and read lists, started intents and the latest popup.
 */
package com.net.mashangjian;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverA.core.UsersManage_01198A;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01196;
import com.net.mashangjian.redirect.resolverA.interface4.PickView;
import com.net.mashangjian.redirect.resolverA.uiface.Identity_approve_01196;
import com.net.mashangjian.redirect.resolverA.uiface.My_follow_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.My_likeme_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.My_togetherlike_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.My_visitor_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.Seek_chat_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.Seek_tease_01196A;
import com.net.mashangjian.redirect.resolverB.openfire.Model.IMModel.IMModelImpl;
import com.net.mashangjian.redirect.resolverB.openfire.core.Utils;
import com.net.mashangjian.redirect.resolverB.openfire.im.IMManager;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack.XMPPTCPConnection;
import com.net.mashangjian.redirect.resolverC.core.UserManage_01192;
import com.net.mashangjian.redirect.resolverC.core.UsersManage_01198C;
import com.net.mashangjian.redirect.resolverC.getset.User_01198C;
import com.net.mashangjian.redirect.resolverC.interface4.Missed_call_Adapter_01198;
import com.net.mashangjian.redirect.resolverC.uiface.Appoint_ap_01066;
import com.net.mashangjian.redirect.resolverC.uiface.Appoint_set_01066;
import com.net.mashangjian.redirect.resolverC.uiface.call_framgment_01192;
import com.net.mashangjian.redirect.resolverC.uiface.personal_page_01192;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.Legacy;

import static com.net.mashangjian.TestApp.backend;
import static com.net.mashangjian.TestApp.next;
import static com.net.mashangjian.TestApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy screens: the lists of the "我的" page (visitors, who likes me, whom I like, mutual),
 * its identity check and chat prices, asking for a chat (求撩) and its grab, schedule slots and
 * their booking, and call records with missed calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyTest {
    /** The XMPP connections a test signed in, both sides' phones being in this process. */
    private final List<XMPPTCPConnection> connections = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Each test gets new servers, so users and records from one test never reach another.
        TestApp.startServers();
    }

    @After
    public void tearDown() throws Exception {
        // Closes the clients before the servers stop. The guard skips a connection a test already
        // disconnected itself, as the grab test does.
        for (XMPPTCPConnection connection : connections) {
            if (connection.isConnected()) {
                connection.disconnect();
            }
        }
        TestApp.stopServers();
    }

    @Test
    public void myPageListsVisitorsWhoLikesMeWhomILikeAndMutualLikes() throws Exception {
        // register only creates another account; signIn also makes that user the current one,
        // whose id setFirstTwoSlotsOfTomorrow reads from UserManage.userid.
        int visitor = TestApp.register("小芳", "女", "北京市");
        int fan = TestApp.register("小丽", "女", "北京市");
        int idol = TestApp.register("小美", "女", "上海市");
        int me = TestApp.signIn("阿强", "男", "北京市");
        // With vip "1" a visitor row opens the profile; the non-VIP test below sets "0" and gets a
        // popup instead.
        UserManage.vip = "1";
        // The profile screen's own calls: 小芳 looks at my profile, 小丽 and I follow each other,
        // and I follow 小美.
        UsersManage_01198A profile = new UsersManage_01198A();
        // In both calls the first id is the actor: the visitor here, and the follower in
        // add_attention. So the three follows give one mutual pair and one one-way follow.
        profile.my_visitor(new String[]{visitor + "", me + ""});
        profile.add_attention(new String[]{fan + "", me + ""});
        profile.add_attention(new String[]{me + "", fan + ""});
        profile.add_attention(new String[]{me + "", idol + ""});
        personal_page_01192 page = host(personal_page_01192.class);

        // Each of the four entries on the page starts one list screen, and next picks up that
        // started activity.
        page.getView().findViewById(R.id.skgw).performClick();
        My_visitor_01196A visitors = next(page.getActivity(), My_visitor_01196A.class);
        // Lists fill from a background request, so the count is polled until the row appears
        // before any row is read.
        waitFor(() -> count(visitors, R.id.gdview) == 1);
        assertEquals("1", ((TextView) visitors.findViewById(R.id.visitornum)).getText().toString());
        click(visitors, R.id.gdview, 0);
        // Clicking the single visitor row starts Personal_details with that visitor's id as
        // "user_id".
        assertEquals(visitor + "", started(visitors, Personal_details.class).getStringExtra("user_id"));

        page.getView().findViewById(R.id.sxhw).performClick();
        My_likeme_01196A likesMe = next(page.getActivity(), My_likeme_01196A.class);
        waitFor(() -> count(likesMe, R.id.gdview) == 1);
        click(likesMe, R.id.gdview, 0);
        assertEquals(fan + "", started(likesMe, Personal_details.class).getStringExtra("user_id"));

        page.getView().findViewById(R.id.wxhs).performClick();
        My_follow_01196A iLike = next(page.getActivity(), My_follow_01196A.class);
        waitFor(() -> count(iLike, R.id.listview) == 2);
        assertEquals(List.of("小美", "小丽"), List.of(row(iLike, 0), row(iLike, 1)));

        page.getView().findViewById(R.id.xhxh).performClick();
        My_togetherlike_01196A mutual = next(page.getActivity(), My_togetherlike_01196A.class);
        waitFor(() -> count(mutual, R.id.listview) == 1);
        assertEquals("小丽", row(mutual, 0));
    }

    @Test
    public void myPageOfAnAccountTheServerDoesNotKnowStaysBlank() throws Exception {
        // No signIn here, so the page asks about an account the backend does not know.
        personal_page_01192 page = host(personal_page_01192.class);
        // The sleep lets the page's background request finish, and idling the main looper then
        // runs its callbacks before the id field is read.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) page.getView().findViewById(R.id.idnum)).getText().toString());
    }

    @Test
    public void aManWithoutVipSeesHisVisitorsButCannotOpenThem() throws Exception {
        int visitor = TestApp.register("小芳", "女", "北京市");
        int me = TestApp.signIn("阿强", "男", "北京市");
        // vip "0" makes a row click show the VIP offer instead of starting a profile screen.
        UserManage.vip = "0";
        new UsersManage_01198A().my_visitor(new String[]{visitor + "", me + ""});
        personal_page_01192 page = host(personal_page_01192.class);

        page.getView().findViewById(R.id.skgw).performClick();
        My_visitor_01196A visitors = next(page.getActivity(), My_visitor_01196A.class);
        waitFor(() -> count(visitors, R.id.gdview) == 1);
        click(visitors, R.id.gdview, 0);

        assertEquals("开通VIP", ((TextView) popup().getContentView().findViewById(R.id.select_vip)).getText().toString());
        // No screen was started from the list, only the popup.
        assertNull(shadowOf(visitors).getNextStartedActivity());
    }

    @Test
    public void askingForAChatReachesTheGoddessesWithinThePriceUntilItIsWithdrawn() throws Exception {
        // Prices 10 and 50 against a wallet of 100; with the picker left at 10, only the cheaper
        // one is within the asked price.
        int cheap = TestApp.register("小芳", "女", "北京市");
        int dear = TestApp.register("小美", "女", "北京市");
        // Each sets her video chat price on her page.
        UserManage_01192 pages = new UserManage_01192();
        pages.update_Vprice(new String[]{cheap + "", "10"});
        pages.update_Vprice(new String[]{dear + "", "50"});
        int me = TestApp.signIn("阿强", "男", "北京市");
        // The wallet is written straight into the backend's record rather than through any app
        // call.
        backend.users.get(me).addProperty("wallet", 100);
        Seek_chat_01196A seek = host(Seek_chat_01196A.class);
        // The price picker confirmed as it opens sets the price it shows.
        seek.getView().findViewById(R.id.aidoupop).performClick();
        // Confirming the picker without turning it keeps its first value, 10, which then becomes
        // the asked price.
        popup().getContentView().findViewById(R.id.queding).performClick();
        assertEquals("10", ((TextView) seek.getView().findViewById(R.id.aidou)).getText().toString());

        seek.getView().findViewById(R.id.sub).performClick();
        Seek_tease_01196A tease = next(seek.getActivity(), Seek_tease_01196A.class);
        @SuppressWarnings("unchecked")
        List<User_01196> asked = (List<User_01196>) tease.getIntent().getSerializableExtra("list");
        assertEquals(1, asked.size());
        assertEquals("小芳", asked.get(0).getNickname());
        // The request is recorded under "qiuliao" from a background call, so the test waits for
        // it. It holds the asked price (10) and type "0".
        waitFor(() -> backend.users.get(me).has("qiuliao"));
        JsonObject request = backend.users.get(me).getAsJsonObject("qiuliao");
        assertEquals(10, request.get("price").getAsInt());
        assertEquals("0", request.get("type").getAsString());

        // Withdrawing removes the record and finishes the screen, so both are awaited or checked.
        tease.findViewById(R.id.register).performClick();
        waitFor(() -> !backend.users.get(me).has("qiuliao"));
        assertTrue(tease.isFinishing());
    }

    @Test
    public void aWalletShortOfOneMinuteCannotAskForAChat() throws Exception {
        int cheap = TestApp.register("小芳", "女", "北京市");
        new UserManage_01192().update_Vprice(new String[]{cheap + "", "10"});
        int me = TestApp.signIn("阿强", "男", "北京市");
        // A wallet of 5 against a price of 10: the screen shows the balance popup and records no
        // request.
        backend.users.get(me).addProperty("wallet", 5);
        Seek_chat_01196A seek = host(Seek_chat_01196A.class);

        seek.getView().findViewById(R.id.sub).performClick();
        next(seek.getActivity(), Seek_tease_01196A.class);

        waitFor(() -> popup() != null && popup().isShowing());
        assertEquals("您的余额不足,请充值！", ((TextView) popup().getContentView().findViewById(R.id.tt)).getText().toString());
        assertFalse(backend.users.get(me).has("qiuliao"));

        // Asked again and left before the replies, it opens no screen and shows no popup.
        Activity screen = seek.getActivity();
        seek.getView().findViewById(R.id.sub).performClick();
        // commitNow removes the page at once, so the replies to the click arrive after it has
        // left.
        seek.getFragmentManager().beginTransaction().remove(seek).commitNow();
        // The sleep gives the pending request time to return, and idle then runs whatever it
        // posted.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Its screen, left before a slow server says the wallet is short.
        PopupWindow shortOfDiamonds = popup();
        // Port 0 picks a free port; pointing UserManage.url there sends the screen's request to
        // this socket, which only answers after the screen has been stopped.
        try (ServerSocket slow = new ServerSocket(0)) {
            UserManage.url = "http://127.0.0.1:" + slow.getLocalPort();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Seek_tease_01196A.class)
                    .putExtra("list", new ArrayList<User_01196>()).putExtra("jiage", "10").putExtra("type", "视频聊天");
            // setup, pause and stop take the screen into the background before any reply is
            // written.
            Robolectric.buildActivity(Seek_tease_01196A.class, intent).setup().pause().stop();
            try (Socket ask = slow.accept()) {
                // The Content-Length of 1 matches the single body byte, so the client reads the
                // whole reply. The sleep keeps the socket open while it does.
                ask.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1\r\n\r\n0".getBytes());
                Thread.sleep(1000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shortOfDiamonds, popup());
    }

    @Test
    public void aGoddessWhoGrabsTheRequestReachesTheAsker() throws Exception {
        int goddess = TestApp.register("小芳", "女", "北京市");
        new UserManage_01192().update_Vprice(new String[]{goddess + "", "10"});
        int me = TestApp.signIn("阿强", "男", "北京市");
        backend.users.get(me).addProperty("wallet", 100);
        // The asker must be signed in to XMPP so the grab message can reach his screen.
        connect(me);
        Seek_chat_01196A seek = host(Seek_chat_01196A.class);
        seek.getView().findViewById(R.id.sub).performClick();
        Seek_tease_01196A tease = next(seek.getActivity(), Seek_tease_01196A.class);
        waitFor(() -> backend.users.get(me).has("qiuliao"));

        // Her side: no screen lists the open requests or grabs one, so she takes his through the
        // app's own calls and tells him over XMPP, as the code provides for.
        connect(goddess);
        // The static identity switches to her for the rest of the test, so the calls below run as
        // her.
        UserManage.userid = goddess;
        UserManage.nickname = "小芳";
        // Both calls run on their own thread through reply; "1" is what the grab and the
        // one-on-one check answer here.
        assertEquals("1", reply("rob_chat", goddess + "", me + ""));
        assertEquals("1", reply("isone_on_one", goddess + "", me + ""));
        // The grab goes to the asker's id, and his waiting screen finishes when it arrives.
        new IMModelImpl(RuntimeEnvironment.getApplication(), me + "", "", "阿强").sendGrabChat("10", "视频聊天", me + "");

        waitFor(tease::isFinishing);

        // Sent with no connection, it says so.
        Utils.xmppConnection.disconnect();
        // Utils.xmppConnection holds the last connection made, hers, which was just disconnected.
        // The send therefore fails and shows the "发送失败" toast.
        new IMModelImpl(RuntimeEnvironment.getApplication(), me + "", "", "阿强").sendGrabChat("10", "视频聊天", me + "");
        waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVipOpensVideoCallsAndSetsTheirPriceOnHerPage() throws Exception {
        int me = TestApp.signIn("小芳", "女", "北京市");
        UserManage.vip = "1";
        personal_page_01192 page = host(personal_page_01192.class);
        TextView video = page.getView().findViewById(R.id.voicetext2);
        View closed = page.getView().findViewById(R.id.switchbtn2_of);
        View open = page.getView().findViewById(R.id.switchbtn2);
        // The page first shows video answering switched off; clicking the off switch turns it on,
        // shows the price as free, and sets is_videochat to "1".
        waitFor(() -> "已关闭接听".equals(video.getText().toString()) && closed.isShown());
        closed.performClick();
        waitFor(() -> "免费".equals(video.getText().toString()) && open.isShown());
        assertEquals("1", backend.users.get(me).get("is_videochat").getAsString());

        video.performClick();
        // Six steps down the picker settle on the price the backend then records: 30.
        turn((PickView) popup().getContentView().findViewById(R.id.pickview), 6);
        popup().getContentView().findViewById(R.id.confirm).performClick();

        waitFor(() -> backend.users.get(me).has("videochat_price"));
        assertEquals(30, backend.users.get(me).get("videochat_price").getAsInt());
        // After the save the label shows the price per minute, here "30钻石/分钟".
        waitFor(() -> "30钻石/分钟".equals(video.getText().toString()));
        // Opened again and confirmed as it opens, the picker sets what it shows: free.
        video.performClick();
        popup().getContentView().findViewById(R.id.confirm).performClick();
        // Confirming the picker untouched saves its first value, 0, which replaces the earlier 30.
        waitFor(() -> backend.users.get(me).get("videochat_price").getAsInt() == 0);
    }

    @Test
    public void theScheduleScreensAreRecreatedWithTheirDays() throws Exception {
        int host = TestApp.signIn("小芳", "女", "北京市");
        // The host saves slots first, so both schedule screens have a filled page for tomorrow.
        setFirstTwoSlotsOfTomorrow();
        ActivityController<Appoint_set_01066> set = Robolectric.buildActivity(Appoint_set_01066.class).setup();
        slotsOfTomorrow(set.get());
        // recreate rebuilds the activity, and the pager's fragments come back through the
        // FragmentManager. That is why restoredSlotsOfTomorrow finds them by tag rather than
        // through the adapter.
        set.recreate();
        waitFor(() -> restoredSlotsOfTomorrow(set.get()) > 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Appoint_ap_01066.class).putExtra("user_id", host + "");
        ActivityController<Appoint_ap_01066> schedule = Robolectric.buildActivity(Appoint_ap_01066.class, intent).setup();
        slotsOfTomorrow(schedule.get());
        schedule.recreate();
        waitFor(() -> restoredSlotsOfTomorrow(schedule.get()) > 0);
    }

    @Test
    public void theIdCardPhotosAreUploadedAndTheCheckIsPending() throws Exception {
        int me = TestApp.signIn("阿强", "男", "北京市");
        // Starts from real-name state "0" before the page opens the identity check.
        UserManage.isrealname = "0";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        legacyMediaStore();
        personal_page_01192 page = host(personal_page_01192.class);
        page.getView().findViewById(R.id.iden).performClick();
        Identity_approve_01196 check = next(page.getActivity(), Identity_approve_01196.class);
        byte[] front = {1, 2, 3};
        byte[] back = {4, 5, 6};

        takePhoto(check, R.id.choosephoto, front);
        takePhoto(check, R.id.choosephoto_2, back);
        check.findViewById(R.id.relation).performClick();

        // Submitting sets is_realname to 2 and stores the uploaded addresses joined by commas,
        // front first, then back.
        waitFor(() -> backend.users.get(me).get("is_realname").getAsInt() == 2);
        String[] photos = backend.users.get(me).get("id_card_photos").getAsString().split(",");
        assertArrayEquals(front, download(photos[0]));
        assertArrayEquals(back, download(photos[1]));
    }

    @Test
    public void aGuestBooksASlotTheHostSetAndPaysForIt() throws Exception {
        int host = TestApp.signIn("小芳", "女", "北京市");
        new UserManage_01192().update_Vprice(new String[]{host + "", "10"});
        String tomorrow = setFirstTwoSlotsOfTomorrow();

        int guest = TestApp.signIn("阿强", "男", "北京市");
        backend.users.get(guest).addProperty("wallet", 1000);
        bookFirstSlotOfTomorrow(host);

        assertEquals("预约Ta需要先支付158钻石", ((TextView) popup().getContentView().findViewById(R.id.title1)).getText().toString());
        popup().getContentView().findViewById(R.id.look).performClick();
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1000 - 158, backend.users.get(guest).get("wallet").getAsInt());
        assertEquals(150, backend.users.get(host).get("wallet").getAsInt());
        JsonObject booking = backend.users.get(host).getAsJsonArray("booked").get(0).getAsJsonObject();
        assertEquals(tomorrow, booking.get("day").getAsString());
        // The first slot of the grid, as picked in bookFirstSlotOfTomorrow.
        assertEquals("00:00-00:15", booking.get("slot").getAsString());
    }

    @Test
    public void aBookingTheWalletCannotPayIsRefused() throws Exception {
        int host = TestApp.signIn("小芳", "女", "北京市");
        new UserManage_01192().update_Vprice(new String[]{host + "", "10"});
        setFirstTwoSlotsOfTomorrow();
        int guest = TestApp.signIn("阿强", "男", "北京市");
        // 100 is below the 158 the slot costs, so confirming is refused. The wallet stays at 100
        // and the host gets no "booked" entry.
        backend.users.get(guest).addProperty("wallet", 100);
        bookFirstSlotOfTomorrow(host);

        popup().getContentView().findViewById(R.id.look).performClick();

        waitFor(() -> "预约失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, backend.users.get(guest).get("wallet").getAsInt());
        assertFalse(backend.users.get(host).has("booked"));
    }

    @Test
    public void theCallsPageListsCallsAndOpensTheCaller() throws Exception {
        int caller = TestApp.register("阿强", "男", "北京市");
        int me = TestApp.signIn("小芳", "女", "北京市");
        // A video call of three minutes, then a voice call she did not answer.
        Legacy.recordCall(backend, caller, me, "视频通话", 3);
        Legacy.recordCall(backend, caller, me, "语音通话", 0);
        call_framgment_01192 calls = host(call_framgment_01192.class);

        AdapterView<?> list = calls.getView().findViewById(R.id.list);
        // The adapter is set once the background request returns, so both it and the count of two
        // records are polled.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // A null convertView makes the adapter build fresh rows, and texts gathers every
            // non-empty text in them, hidden or not.
            shown.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        // The three-minute video call shows "通话时长:3"; the unanswered voice call shows "已取消通话".
        assertTrue(shown.containsAll(List.of("阿强", "通话时长:3", "已取消通话")));

        // The head photo on the first row starts Personal_details for the caller.
        list.getAdapter().getView(0, null, list).findViewById(R.id.headphoto).performClick();
        assertEquals(caller + "", started(calls.getActivity(), Personal_details.class).getStringExtra("user_id"));
    }

    @Test
    public void missedCallsCountUntilTheyAreRead() throws Exception {
        int caller = TestApp.register("阿强", "男", "北京市");
        int me = TestApp.signIn("小芳", "女", "北京市");
        Legacy.recordCall(backend, caller, me, "视频通话", 3);
        Legacy.recordCall(backend, caller, me, "语音通话", 0);
        UsersManage_01198C missed = new UsersManage_01198C();
        String[] params = {me + ""};

        // Only the unanswered call of the two is listed as missed.
        ArrayList<User_01198C> list = missed.miss_call(params);
        assertEquals(1, list.size());
        // A null convertView and parent make getView build the row on its own from the list passed
        // in.
        View row = new Missed_call_Adapter_01198(RuntimeEnvironment.getApplication(), null, null, list, null).getView(0, null, null);
        assertTrue(texts(row).containsAll(List.of("阿强", "未接语音来电")));
        // Before mod_miss_call the unread count reply has success "1"; after it, "0", while the
        // missed list still holds the call.
        assertEquals("1", new JSONObject(missed.miss_call_num(params)).getString("success"));

        missed.mod_miss_call(params);

        assertEquals("0", new JSONObject(missed.miss_call_num(params)).getString("success"));
        assertEquals(1, missed.miss_call(params).size());
    }

    /** Signs the user in to the XMPP server, as the app does at start. */
    private void connect(int id) throws Exception {
        // initIMManager takes the id as a string in JSON and connects in the background, so the
        // test waits for authentication before keeping the connection.
        new IMManager().initIMManager(new JSONObject().put("id", String.valueOf(id)), RuntimeEnvironment.getApplication());
        waitFor(() -> Utils.xmppConnection.isAuthenticated());
        // Kept so tearDown can close it; later connects replace Utils.xmppConnection, so the list
        // is the only handle on earlier ones.
        connections.add(Utils.xmppConnection);
    }

    /** Runs a call of the legacy pages on a thread of its own, as they do, and returns its reply. */
    private static Object reply(String call, String... params) throws Exception {
        List<Object> replies = new ArrayList<>();
        // The handler runs on the main looper, where waitFor lets queued messages arrive; each
        // message's obj becomes one reply.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(msg.obj);
            }
        };
        // The call's runnable runs on a new thread and posts its answer to the handler. The first
        // reply is returned and any later ones are ignored.
        new Thread(new UsersThread_01196(call, params, handler).runnable).start();
        waitFor(() -> !replies.isEmpty());
        return replies.get(0);
    }

    /** Turns a price picker down by steps, as the user's swipes would, until it settles. */
    private static void turn(PickView picker, int steps) throws Exception {
        // Idling first lets the picker finish layout before keys move it.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < steps; i++) {
            // A down-and-up pair moves the wheel one item, and the ten 50 ms ticks with
            // computeScroll (500 ms in all) let it settle before the next step.
            picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
            for (int t = 0; t < 10; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                picker.computeScroll();
            }
        }
    }

    /**
     * The phone's media store as Android keeps it for an app targeting API 28 (legacy storage):
     * it takes the file path the photo screens give the camera, which Robolectric's refuses.
     */
    private static void legacyMediaStore() {
        // Replaces the media store provider for this test. insert answers the given Uri with id 1
        // appended, and every other operation does nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return ContentUris.withAppendedId(uri, 1);
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return null;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /**
     * Taps a photo slot of the identity check, answers its camera with a picture of the bytes and
     * waits for the upload.
     */
    private static void takePhoto(Activity check, int slot, byte[] bytes) throws Exception {
        check.findViewById(slot).performClick();
        // The slot starts the camera for a result; the test checks that it is an image capture
        // request.
        Intent camera = shadowOf(check).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The file name includes the slot id, so the front and back photos never share a file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card" + slot + ".jpg");
        Files.write(photo.toPath(), bytes);
        // Answers the camera with the file's Uri as data, as a camera app returning a picture
        // would.
        shadowOf(check).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload shows a dialog, and its closing marks the upload as done before the toast is
        // checked.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** The picture the backend keeps at the address it answered for an upload. */
    private static byte[] download(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            // readAllBytes reads the stream to its end, so the whole stored picture is compared
            // with the sent bytes.
            return in.readAllBytes();
        }
    }

    /** The signed-in host picks tomorrow's first two 15-minute slots, saves them and opens her schedule. */
    private static String setFirstTwoSlotsOfTomorrow() throws Exception {
        Appoint_set_01066 set = Robolectric.buildActivity(Appoint_set_01066.class).setup().get();
        // Position 1 of the pager is tomorrow; the grid's view holders appear only after layout,
        // hence the wait.
        RecyclerView slots = slotsOfTomorrow(set);
        waitFor(() -> slots.findViewHolderForAdapterPosition(1) != null);
        slots.findViewHolderForAdapterPosition(0).itemView.performClick();
        slots.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idle runs the two click handlers before the save button, which sits in the grid's parent
        // view, is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) slots.getParent()).findViewById(R.id.baocun).performClick();
        // ISO form, yyyy-MM-dd, the key the backend stores the day under in "appoint".
        String tomorrow = LocalDate.now().plusDays(1).toString();
        int host = UserManage.userid;
        waitFor(() -> backend.users.get(host).has("appoint") && backend.users.get(host).getAsJsonObject("appoint").has(tomorrow));
        // The two picked slots are stored as one comma-joined string, in grid order.
        assertEquals("00:00-00:15,00:15-00:30", backend.users.get(host).getAsJsonObject("appoint")
                .getAsJsonObject(tomorrow).get("appointtime_set").getAsString());
        set.findViewById(R.id.returnback).performClick();
        // Going back from the setting screen starts the schedule screen for the host's own id.
        assertEquals(host + "", shadowOf(set).getNextStartedActivity().getStringExtra("user_id"));
        return tomorrow;
    }

    /** The signed-in guest opens the host's schedule, picks tomorrow's first slot and asks the price. */
    private static void bookFirstSlotOfTomorrow(int host) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Appoint_ap_01066.class).putExtra("user_id", host + "");
        Appoint_ap_01066 schedule = Robolectric.buildActivity(Appoint_ap_01066.class, intent).setup().get();
        RecyclerView slots = slotsOfTomorrow(schedule);
        // The host's slots arrive from the server, so the adapter and the first holder are both
        // awaited.
        waitFor(() -> slots.getAdapter() != null && slots.findViewHolderForAdapterPosition(0) != null);
        slots.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) slots.getParent()).findViewById(R.id.baocun).performClick();
        // Saving the pick shows the price popup that the booking tests then read and confirm.
        waitFor(() -> popup() != null && popup().isShowing());
    }

    /** The slots on tomorrow's page as the pager restored it. */
    private static int restoredSlotsOfTomorrow(FragmentActivity screen) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", and
        // position 1 is tomorrow. Any missing fragment, view, grid or adapter counts as 0, so
        // waitFor keeps polling.
        Fragment day = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.appointvp + ":1");
        RecyclerView slots = day == null || day.getView() == null ? null : day.getView().findViewById(R.id.theme_grre);
        return slots == null || slots.getAdapter() == null ? 0 : slots.getAdapter().getItemCount();
    }

    /** The slot grid of tomorrow's page of a schedule screen, brought to the front. */
    private static RecyclerView slotsOfTomorrow(Activity screen) throws Exception {
        ViewPager pager = screen.findViewById(R.id.appointvp);
        // The pager must have its four pages before it can move to tomorrow's.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // Without smooth scrolling the page switches at once, so no scroll animation has to be
        // driven.
        pager.setCurrentItem(1, false);
        Fragment day = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // The page's view exists only once the pager has attached it.
        waitFor(() -> day.getView() != null);
        return day.getView().findViewById(R.id.theme_grre);
    }

    /**
     * A legacy page shown as its screen would: in an activity of its own, since no tab of the
     * main screen shows it.
     */
    private static <F extends Fragment> F host(Class<F> page) throws Exception {
        // A bare FragmentActivity stands in for the missing host screen. newInstance needs the
        // page's public no-argument constructor.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        F fragment = page.newInstance();
        // commitNow adds the page synchronously, so its view exists when this returns.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static int count(Activity screen, int list) {
        AdapterView<?> view = screen.findViewById(list);
        // Returns 0 while no adapter is set, so waitFor can poll before the list loads.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    private static void click(Activity screen, int list, int position) {
        AdapterView<?> view = screen.findViewById(list);
        // The freshly built row stands in for the clicked view, and the position also serves as
        // the row id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    /** The nickname shown on a row of a screen's list. */
    private static String row(Activity screen, int position) {
        // Reads only the list with id listview, not the grids used by the visitor and likes-me
        // screens.
        AdapterView<?> view = screen.findViewById(R.id.listview);
        View row = view.getAdapter().getView(position, null, view);
        return ((TextView) row.findViewById(R.id.nickname)).getText().toString();
    }

    /** The intent of the screen the activity started last, which must be the given one. */
    private static Intent started(Activity from, Class<? extends Activity> screen) throws Exception {
        // Peeking does not consume the intent, but getNextStartedActivity does, so each started
        // screen is read once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static PopupWindow popup() {
        // The latest popup shown anywhere in the app, or null before any has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The texts of a view and its children, shown or not. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty texts are skipped; children are visited depth-first in layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
