/*
 * Tests chat, the messages tab and the forced sign-out end to end. The app's own user is brought
 * in through the splash screen by comeBack, which leaves the static Utils.xmppConnection signed
 * in. The other user is a separate Smack XMPPTCPConnection opened by phone(), and every chat body
 * it receives is queued for the test to take. Messages flow both ways: the app's chat screen sends
 * and the phone's inbox catches the result, while say() sends in the app's 卍-separated format and
 * the test watches the screen, the ChatMsgDao database, toasts and started activities. Charges and
 * refusals are checked on the backend's user JSON and ledger.
 */
package com.net.mashangjian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.ChatActivity_KF_new;
import com.net.mashangjian.moduleMain.ui.Aipeng_fragement;
import com.net.mashangjian.moduleMain.ui.WelcomeActivity;
import com.net.mashangjian.redirect.resolverA.uiface.tuichu;
import com.net.mashangjian.redirect.resolverB.openfire.core.Utils;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.ChatMsgDao;
import com.net.mashangjian.redirect.resolverB.openfire.interface4.Util;
import com.net.mashangjian.redirect.resolverB.uiface.chatshow;
import com.net.mashangjian.utils.SpUtils;

import okhttp3.internal.tls.OkHostnameVerifier;

import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import static com.net.mashangjian.TestApp.backend;
import static com.net.mashangjian.TestApp.next;
import static com.net.mashangjian.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat (job 12), the messages tab (job 41) and the forced sign-out (job 37). The user is the app;
 * the other side is an XMPP client in the test standing for the other user's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The application context, which both ChatMsgDao and SpUtils are given.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Test-side phones keyed by user id, so tearDown can disconnect every one of them.
     */
    private final Map<Integer, XMPPTCPConnection> phones = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        // No chat is open: a chat screen of an earlier test is never closed.
        Util.currentfrom = "";
    }

    @After
    public void tearDown() throws Exception {
        // Test phones are disconnected first, then the app's own connection.
        for (XMPPTCPConnection phone : phones.values()) {
            if (phone.isConnected()) {
                phone.disconnect();
            }
        }
        if (Utils.xmppConnection != null && Utils.xmppConnection.isConnected()) {
            Utils.xmppConnection.disconnect();
        }
        // Signed out of XMPP, as the next sign-in expects.
        UserManage.imManager = null;
        TestApp.stopServers();
    }

    @Test
    public void twoUsersChatOverXmpp() throws Exception {
        int girl = TestApp.register("小美", "女", "北京市");
        int me = TestApp.register("老王", "男", "北京市");
        // The girl's phone must be signed in before the app sends, or the message would have no
        // one to reach.
        BlockingQueue<String> girlsPhone = phone(girl);
        comeBack(me, "老王", "男");
        ChatActivity_KF_new chat = openChat(girl, "小美");

        final EditText input = chat.findViewById(R.id.input_sms);
        // The cursor is put at the end of the two characters, so the emoticon is inserted after
        // "你好".
        input.setText("你好");
        input.setSelection(2);
        // Opens the emoticon panel; its pager fills its pages asynchronously, hence the wait for a
        // first child.
        chat.findViewById(R.id.image_face).performClick();
        final ViewPager faces = chat.findViewById(R.id.face_viewpager);
        waitFor(() -> faces.getChildCount() > 0);
        GridView page = (GridView) faces.getChildAt(0);
        // Item 1 of the first page inserts the code [f001] at the cursor.
        page.performItemClick(null, 1, 1);
        assertEquals("你好[f001]", input.getText().toString());
        chat.findViewById(R.id.tv_send_sms).performClick();

        String body = take(girlsPhone);
        // The body sent holds the content, then 卍chat_text卍, and later the sender's nickname
        // between 卍 marks.
        assertTrue(body, body.startsWith("你好[f001]卍chat_text卍"));
        assertTrue(body, body.contains("卍老王卍"));
        // The input is cleared only after sending, so the wait covers that asynchronous step.
        waitFor(() -> input.getText().length() == 0);

        // The reply uses the format content, type, time and nickname, and the app shows only the
        // content, "在的".
        say(girl, "在的卍chat_text卍2024-05-01 10:00:00卍小美卍");
        final ListView list = chat.findViewById(R.id.message_chat_listview);
        // Rows are counted without list headers, so 2 means the sent message plus the received
        // one.
        waitFor(() -> rows(list) == 2);
        // Adapter positions begin after the headers, so the first message sits at
        // getHeaderViewsCount().
        Msg sent = (Msg) list.getAdapter().getItem(list.getHeaderViewsCount());
        Msg received = (Msg) list.getAdapter().getItem(list.getHeaderViewsCount() + 1);
        assertEquals("你好[f001]", sent.getContent());
        // isComing is 0 for a sent message and 1 for a received one.
        assertEquals(0, sent.getIsComing());
        assertEquals("在的", received.getContent());
        assertEquals(1, received.getIsComing());
        // A message arriving in the chat that is open leaves no unread count for the user.
        assertEquals(0, new ChatMsgDao(app).hasnoread(me + ""));

        // A message that can't go out says so.
        Utils.xmppConnection.disconnect();
        // With the app's connection closed the send fails and the failure is shown as a toast.
        send(chat, "还在吗");
        waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhotoTakenInTheChatGoesUpAndItsAddressToTheOtherUser() throws Exception {
        int girl = TestApp.register("小美", "女", "北京市");
        int me = TestApp.register("老王", "男", "北京市");
        BlockingQueue<String> girlsPhone = phone(girl);
        comeBack(me, "老王", "男");
        ChatActivity_KF_new chat = openChat(girl, "小美");

        // The picture button opens a popup listing sources.
        chat.findViewById(R.id.tv_pic).performClick();
        waitFor(() -> popup(R.id.rv_pop_view) != null);
        RecyclerView choices = popup(R.id.rv_pop_view).findViewById(R.id.rv_pop_view);
        // The first row is built and bound by hand from the adapter, so it can be clicked without
        // the popup being laid out.
        RecyclerView.ViewHolder camera = choices.getAdapter().createViewHolder(choices, 0);
        choices.getAdapter().bindViewHolder(camera, 0);
        assertEquals("拍照", ((TextView) camera.itemView.findViewById(R.id.tv_item)).getText().toString());
        camera.itemView.performClick();
        Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A 4x4 bitmap returned in the "data" extra plays the camera's result.
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        String body = take(girlsPhone);
        // The body carries the image address followed by $$0 and the image type, so splitting on
        // "$$" leaves the address.
        assertTrue(body, body.contains("$$0卍msg_type_imgUrl卍"));
        String address = body.split("\\$\\$")[0];
        // The photo was uploaded to the backend, under /img/sximg/.
        assertTrue(address, address.startsWith(backend.url() + "/img/sximg/"));
        // Fetching the address proves the upload stored real bytes.
        HttpURLConnection picture = (HttpURLConnection) new URL(address).openConnection();
        assertEquals(200, picture.getResponseCode());
        assertTrue(picture.getInputStream().readAllBytes().length > 0);
    }

    @Test
    public void paidMessagesChargeTheSenderUntilHisWalletIsShort() throws Exception {
        int girl = TestApp.register("小美", "女", "北京市");
        int me = TestApp.register("老王", "男", "北京市");
        // Price 10 per message and a wallet of 15 cover exactly one message.
        backend.users.get(girl).addProperty("wordchat_price", 10);
        backend.users.get(me).addProperty("wallet", 15);
        BlockingQueue<String> girlsPhone = phone(girl);
        comeBack(me, "老王", "男");
        ChatActivity_KF_new chat = openChat(girl, "小美");

        send(chat, "第一条");
        assertTrue(take(girlsPhone).startsWith("第一条卍"));
        // After the first message: the sender has 15 - 10 = 5, and the girl, who started at 0, has
        // 10.
        assertEquals(5, backend.users.get(me).get("wallet").getAsInt());
        assertEquals(10, backend.users.get(girl).get("wallet").getAsInt());
        // The last ledger entry records this payment's sender, receiver and amount.
        JsonObject paid = backend.ledger.get(backend.ledger.size() - 1);
        assertEquals(me, paid.get("from").getAsInt());
        assertEquals(girl, paid.get("to").getAsInt());
        assertEquals(10, paid.get("amount").getAsInt());

        send(chat, "第二条");
        // A wallet of 5 cannot pay 10, so the second message is refused with a toast.
        waitFor(() -> "钻石余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, backend.users.get(me).get("wallet").getAsInt());
        assertEquals(1, backend.ledger.size());
        // A refused message stays in the input, and nothing is charged or delivered.
        assertEquals("第二条", ((EditText) chat.findViewById(R.id.input_sms)).getText().toString());
        assertTrue(girlsPhone.isEmpty());
    }

    @Test
    public void aBlacklistedUserCannotSendMessages() throws Exception {
        int girl = TestApp.register("小美", "女", "北京市");
        int me = TestApp.register("老王", "男", "北京市");
        JsonArray blacklist = new JsonArray();
        blacklist.add(me);
        // The blacklist lives on the receiver's backend user and lists the sender's id.
        backend.users.get(girl).add("blacklist", blacklist);
        BlockingQueue<String> girlsPhone = phone(girl);
        comeBack(me, "老王", "男");
        ChatActivity_KF_new chat = openChat(girl, "小美");

        send(chat, "你好");

        waitFor(() -> "对方已把您拉入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        // The blocked text stays in the input box and never reaches the girl's phone.
        assertEquals("你好", ((EditText) chat.findViewById(R.id.input_sms)).getText().toString());
        assertTrue(girlsPhone.isEmpty());
    }

    @Test
    public void anEmptyOrBlankMessageIsNotSent() throws Exception {
        int girl = TestApp.register("小美", "女", "北京市");
        int me = TestApp.register("老王", "男", "北京市");
        backend.users.get(girl).addProperty("wordchat_price", 10);
        backend.users.get(me).addProperty("wallet", 15);
        BlockingQueue<String> girlsPhone = phone(girl);
        comeBack(me, "老王", "男");
        ChatActivity_KF_new chat = openChat(girl, "小美");

        send(chat, "");
        // With an empty input the send button is hidden, so the click on it sends nothing.
        assertEquals(View.GONE, chat.findViewById(R.id.tv_send_sms).getVisibility());
        // Each click runs what it queued, or ButterKnife would drop the next one.
        shadowOf(Looper.getMainLooper()).idle();
        send(chat, " \n ");
        shadowOf(Looper.getMainLooper()).idle();
        // A blank message is neither sent nor cleared from the input.
        assertEquals(" \n ", ((EditText) chat.findViewById(R.id.input_sms)).getText().toString());
        // The wallet holds one message: had a blank one been charged, this one could not go.
        send(chat, "第一条");

        assertTrue(take(girlsPhone).startsWith("第一条卍"));
        assertEquals(5, backend.users.get(me).get("wallet").getAsInt());
        assertEquals(1, backend.ledger.size());
        // Message storage is asynchronous, so the wait precedes the check that only this one
        // message was stored.
        waitFor(() -> new ChatMsgDao(app).queryMsg(girl + "", me + "", 0).size() == 1);
        assertEquals("第一条", new ChatMsgDao(app).queryMsg(girl + "", me + "", 0).get(0).getContent());
        assertTrue(girlsPhone.isEmpty());
        // Neither the empty nor the blank attempt showed any toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aPrivateVideoStaysClosedWhenTheWalletIsShort() throws Exception {
        int girl = TestApp.register("小美", "女", "北京市");
        int me = TestApp.register("老王", "男", "北京市");
        // A wallet of 5 is short of the video's price of 20.
        backend.users.get(me).addProperty("wallet", 5);
        BlockingQueue<String> girlsPhone = phone(girl);
        comeBack(me, "老王", "男");
        ChatActivity_KF_new chat = openChat(girl, "小美");

        // The video content holds fields split by $$: an id, a cover picture, the price 20 and the
        // length 00:05.
        say(girl, "vid-1$$http://img/c1.jpg$$20$$00:05卍msg_type_video卍2024-05-01 10:00:00卍小美卍");
        final ListView list = chat.findViewById(R.id.message_chat_listview);
        waitFor(() -> rows(list) == 1);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The row shows the length and the price to view the video.
        assertEquals("[私密视频] 00:05 查看需20钻石", text(row, R.id.left_text));
        // Clicking the row asks for confirmation in a popup with a look button.
        row.findViewById(R.id.left_text).performClick();
        waitFor(() -> popup(R.id.look) != null);
        assertEquals("查看私密视频消耗20钻石", text(popup(R.id.look), R.id.tt));
        // Confirming with only 5 of the 20 needed opens the recharge popup instead of the video.
        popup(R.id.look).findViewById(R.id.look).performClick();

        waitFor(() -> popup(R.id.select_charge) != null);
        assertEquals(5, backend.users.get(me).get("wallet").getAsInt());
        assertTrue(backend.ledger.isEmpty());
        assertTrue(girlsPhone.isEmpty());
    }

    @Test
    public void theMessagesTabListsConversationsWithTheirUnreadCount() throws Exception {
        int girl = TestApp.register("小美", "女", "北京市");
        int me = TestApp.register("老王", "男", "北京市");
        phone(girl);
        Aipeng_fragement main = comeBack(me, "老王", "男");

        say(girl, "在吗卍chat_text卍2024-05-01 10:00:00卍小美卍");
        // With no chat open, each incoming message shows a toast; waiting for the count keeps the
        // two arrivals in order.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        say(girl, "[f002]想你了卍chat_text卍2024-05-01 10:00:01卍小美卍");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // Both messages are unread, since no chat with the girl was open.
        assertEquals(2, new ChatMsgDao(app).hasnoread(me + ""));
        // The toast carries a custom view whose chakanchat button opens the messages tab.
        View notice = ShadowToast.getLatestToast().getView();
        assertEquals("小美发来一条私信消息", text(notice, R.id.chatcon));
        notice.findViewById(R.id.chakanchat).performClick();
        Aipeng_fragement news = next(main, Aipeng_fragement.class);

        final ListView sessions = news.findViewById(R.id.lv_message);
        // One session per user: the two messages form one row.
        assertEquals(1, sessions.getAdapter().getCount());
        View row = row(sessions);
        assertEquals("小美", text(row, R.id.session_name));
        // The row shows the last message's content and an unread count of 2.
        assertEquals("[f002]想你了", text(row, R.id.session_content));
        assertEquals("2", text(row, R.id.session_noread));
        assertEquals(View.VISIBLE, row.findViewById(R.id.session_noread).getVisibility());

        // Clicking the session opens the chat with the girl's id and nickname in the intent.
        sessions.performItemClick(row, 0, 0);
        ChatActivity_KF_new chat = next(news, ChatActivity_KF_new.class);
        assertEquals(girl + "", chat.getIntent().getStringExtra("id"));
        assertEquals("小美", chat.getIntent().getStringExtra("nickname"));
        // Opening the chat marks the messages read, and the tab's badge is hidden once it
        // refreshes.
        assertEquals(0, new ChatMsgDao(app).hasnoread(me + ""));
        waitFor(() -> row(sessions).findViewById(R.id.session_noread).getVisibility() == View.GONE);
    }

    @Test
    public void aVideoInvitationRingsForAMan() throws Exception {
        int girl = TestApp.register("小美", "女", "北京市");
        int me = TestApp.register("老王", "男", "北京市");
        phone(girl);
        comeBack(me, "老王", "男");

        // reward_anchor messages carry a fifth field, the sender's photo, passed on to the started
        // screen.
        say(girl, "发出一个视频邀请卍reward_anchor卍2024-05-01 10:00:00卍小美卍http://img/xm.jpg");

        // The invitation screen is started from the application context, so its intent is read
        // there.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(chatshow.class.getName(), ring.getComponent().getClassName());
        assertEquals("小美", ring.getStringExtra("name"));
        assertEquals("http://img/xm.jpg", ring.getStringExtra("photo"));
    }

    @Test
    public void signingInOnAnotherPhoneSignsTheUserOutHere() throws Exception {
        int me = TestApp.register("老王", "男", "北京市");
        comeBack(me, "老王", "男");

        // A second sign-in of the same user id, from the test's phone, triggers the forced
        // sign-out in the app.
        phone(me);

        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(tuichu.class.getName(), out.getComponent().getClassName());
        // Building tuichu runs its sign-out: it restarts the welcome screen with a cleared task
        // and sets the user id to 0 both in memory and in preferences.
        tuichu signOut = Robolectric.buildActivity(tuichu.class, out).setup().get();
        Intent restart = shadowOf(signOut).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(0, UserManage.userid);
        assertEquals(0, SpUtils.getInt(app, "userid", 0));
        waitFor(() -> "当前账号在别的设备登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A user who signed in before opening the app again: the splash screen takes him to the main
     * screen and signs him in to the XMPP server.
     */
    private Aipeng_fragement comeBack(int id, String nickname, String gender) throws Exception {
        // Preferences are written as a previous sign-in left them, which the splash screen reads
        // to skip signing in.
        SpUtils.putInt(app, "userid", id);
        SpUtils.putString(app, "nickname", nickname);
        SpUtils.putString(app, "gender", gender);
        // Clearing imManager makes the app sign in to XMPP again.
        UserManage.imManager = null;
        // The previous connection is kept so that the wait below accepts only the new one, once it
        // is authenticated.
        final Object before = Utils.xmppConnection;
        Aipeng_fragement main = next(TestApp.launch(), Aipeng_fragement.class);
        waitFor(() -> Utils.xmppConnection != before && Utils.xmppConnection.isAuthenticated());
        return main;
    }

    /** The chat with the user, as the profile and the messages tab open it. */
    private ChatActivity_KF_new openChat(int id, String nickname) {
        Intent intent = new Intent(app, ChatActivity_KF_new.class)
                .putExtra("id", id + "").putExtra("nickname", nickname).putExtra("photo", "");
        // The extras are the ones read by the chat screen: the other user's id, nickname and
        // photo.
        return Robolectric.buildActivity(ChatActivity_KF_new.class, intent).setup().get();
    }

    /**
     * Typing and clicking are one step, so the send button's visibility follows the text that was
     * typed.
     */
    private static void send(ChatActivity_KF_new chat, String text) {
        ((EditText) chat.findViewById(R.id.input_sms)).setText(text);
        chat.findViewById(R.id.tv_send_sms).performClick();
    }

    /** The other user's phone: signed in to the XMPP server, keeping the bodies it receives. */
    private BlockingQueue<String> phone(int id) throws Exception {
        // Connects to the local XMPP server on its test port and domain.
        ConnectionConfiguration config = new ConnectionConfiguration("127.0.0.1", TestApp.xmpp.port(), TestApp.xmpp.domain());
        config.setHostnameVerifier(OkHostnameVerifier.INSTANCE);
        XMPPTCPConnection phone = new XMPPTCPConnection(config);
        final BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
        // Only chat-type messages are queued, body only.
        phone.addPacketListener(packet -> inbox.add(((Message) packet).getBody()), new MessageTypeFilter(Message.Type.chat));
        phone.connect();
        // The user id serves as both name and password, and "phone" as the resource, so the server
        // sees another device of that user.
        phone.login(id + "", id + "", "phone");
        // Kept so that tearDown disconnects this phone.
        phones.put(id, phone);
        return inbox;
    }

    /**
     * A message from the phone of from to the app, in the app's format
     * content卍type卍time卍nickname卍photo; sent to the app's connection itself, which may not have
     * told the server it is available yet.
     */
    private void say(int from, String body) throws Exception {
        ChatManager.getInstanceFor(phones.get(from)).createChat(Utils.xmppConnection.getUser(), null).sendMessage(body);
    }

    private static String take(BlockingQueue<String> inbox) throws Exception {
        // Waits for the first body and removes it, so each call takes the next message in arrival
        // order.
        waitFor(() -> !inbox.isEmpty());
        return inbox.poll();
    }

    private static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // An absent adapter counts as 0 rows.
        return adapter == null ? 0 : adapter.getCount() - list.getHeaderViewsCount();
    }

    /** The content of the popup shown last, if it holds the view id. */
    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null while no popup with that view is showing, so waitFor can poll on it.
        return popup == null || !popup.isShowing() || popup.getContentView().findViewById(id) == null ? null : popup.getContentView();
    }

    private static View row(ListView list) {
        // Builds the first row's view straight from the adapter, so it works without layout.
        return list.getAdapter().getView(0, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
