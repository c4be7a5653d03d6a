/*
 * Drives the profile screen and the screens it opens through Robolectric against the servers
 * TestApp starts, then checks the results in the backend's user records and ledger. Each test
 * first runs setUp, which starts the servers, registers her and signs me in, so both ids exist
 * before any screen opens; tearDown stops the servers afterwards. Screens open through profile,
 * which blocks until the nickname has loaded, and popups are reached through inPopup, which polls
 * the latest popup window. Checks on wallets, lists and toasts that the app updates asynchronously
 * run inside waitFor.
 */
package com.net.mashangjian;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.ChatActivity_KF_new;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.moduleA.ui.ReportActivity;
import com.net.mashangjian.moduleE.ui.OrderAuth_submit;
import com.net.mashangjian.moduleMain.ui.ImagePagerActivity;
import com.net.mashangjian.redirect.resolverA.uiface.Liwugui_01162;
import com.net.mashangjian.redirect.resolverB.openfire.core.Utils;
import com.net.mashangjian.redirect.resolverB.openfire.im.IMManager;
import com.net.mashangjian.redirect.resolverB.uiface.blacklist_01182;
import com.net.mashangjian.redirect.resolverB.uiface.renzheng_nvshen_01182;
import com.net.mashangjian.utils.SpUtils;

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

import java.util.List;

import static com.net.mashangjian.TestApp.backend;
import static com.net.mashangjian.TestApp.click;
import static com.net.mashangjian.TestApp.next;
import static com.net.mashangjian.TestApp.texts;
import static com.net.mashangjian.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile jobs: viewing a profile (8), following (9), paying to see a contact (11), gifts
 * (15), the blacklist (16), reporting (17) and the goddess certification (33).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Id of the signed-in user whose taps the tests drive, set by TestApp.signIn in setUp.
     */
    private int me;
    /**
     * Id of the other user, whose profile the tests open; she is registered with the opposite
     * gender to me, which aUserOfTheSameGenderCannotBeFollowed shows following depends on.
     */
    private int her;

    @Before
    public void setUp() throws Exception {
        // Started before the users are created and stopped in tearDown, so every test runs within
        // its own server lifetime.
        TestApp.startServers();
        her = TestApp.register("小美", "女", "北京市");
        // Signed in after her registration, so the current user in the app is me rather than her.
        me = TestApp.signIn("阿明", "男", "北京市");
    }

    @After
    public void tearDown() {
        TestApp.stopServers();
    }

    /** Opens a user's profile as the user lists do and waits for it to show. */
    private static Personal_details profile(int id, String nickname) throws Exception {
        // The id travels as a String extra (id + ""), not as an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Personal_details.class)
                .putExtra("user_id", id + "");
        final Personal_details screen = Robolectric.buildActivity(Personal_details.class, intent).setup().get();
        // setup() takes the activity through create, start and resume, but the profile data
        // arrives asynchronously; waiting for the nickname makes sure the backend reply has been
        // applied before callers read other fields.
        waitFor(() -> nickname.equals(text(screen, R.id.nickname)));
        return screen;
    }

    private static String text(Personal_details screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        // Only the most recently shown popup is returned, so once a newer popup appears the
        // earlier one can no longer be reached here.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for a popup holding the view id, and returns that view. */
    private static View inPopup(int id) throws Exception {
        // Polling for the specific view id, not just for any showing popup, keeps an older popup
        // that is still the latest from being returned while the new one is pending.
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(id) != null);
        return popup().getContentView().findViewById(id);
    }

    /**
     * List entries may be bare ids or objects carrying an id field, so both {"id":7} and 7 match
     * id 7; a user without the list holds nothing, and non-numeric entries throw instead of being
     * skipped.
     */
    private static boolean holds(JsonObject user, String list, int id) {
        if (!user.has(list)) {
            return false;
        }
        for (JsonElement e : user.getAsJsonArray(list)) {
            if ((e.isJsonObject() ? e.getAsJsonObject().get("id") : e).getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private int wallet(int id) {
        // Throws a NullPointerException when the record has no wallet property.
        return backend.users.get(id).get("wallet").getAsInt();
    }

    @Test
    public void viewingAProfileShowsItRecordsTheVisitAndOpensThePhoto() throws Exception {
        // Her fields are seeded on the backend record before the screen opens, so the first load
        // already carries them.
        backend.users.get(her).addProperty("signature", "今天也要开心");
        // The string "30" is shown as 30钻石/分钟, while the voice price, never set, is shown as 免费.
        backend.users.get(her).addProperty("videochat_price", "30");
        JsonArray skills = new JsonArray();
        for (String name : new String[]{"唱歌", "游戏"}) {
            JsonObject skill = new JsonObject();
            // Ids run 1 and 2 in insertion order, and tv_skill_1 and tv_skill_2 are expected to
            // show the skills in that order.
            skill.addProperty("id", skills.size() + 1);
            skill.addProperty("name", name);
            skill.addProperty("price", 100);
            skills.add(skill);
        }
        backend.users.get(her).add("skills", skills);

        Personal_details screen = profile(her, "小美");

        assertEquals("今天也要开心", text(screen, R.id.signature));
        assertEquals("30钻石/分钟", text(screen, R.id.video_price));
        assertEquals("免费", text(screen, R.id.voice_price));
        // Opening her profile is what adds me to her visitors list; it is polled because the visit
        // is recorded asynchronously.
        waitFor(() -> holds(backend.users.get(her), "visitors", me));
        // With no gifts received, the tip sum reads (0).
        waitFor(() -> "(0)".equals(text(screen, R.id.tip_sum)));
        waitFor(() -> "游戏".equals(text(screen, R.id.tv_skill_2)));
        assertEquals("唱歌", text(screen, R.id.tv_skill_1));

        screen.findViewById(R.id.user_photo).performClick();
        ImagePagerActivity photos = next(screen, ImagePagerActivity.class);
        // With a single photo the indicator reads 1/1.
        assertEquals("1/1", ((TextView) photos.findViewById(R.id.indicator)).getText().toString());
    }

    @Test
    public void followingAUserRecordsTheFollow() throws Exception {
        Personal_details screen = profile(her, "小美");

        // Following shows up only as her id in my record's follows list, which is polled below.
        screen.findViewById(R.id.is_attention).performClick();

        waitFor(() -> holds(backend.users.get(me), "follows", her));
    }

    @Test
    public void followingAgainFromTheProfileUnfollows() throws Exception {
        Personal_details first = profile(her, "小美");
        click(first.findViewById(R.id.is_attention));
        waitFor(() -> holds(backend.users.get(me), "follows", her));
        // Checked both before and after reopening: the first confirms the screen's own state right
        // after the tap, the second that a fresh screen reads the follow back from the backend.
        offersToUnfollow(first);
        first.finish();
        // Opened again, the profile asks whether she is followed.
        Personal_details screen = profile(her, "小美");
        offersToUnfollow(screen);

        // A second tap on the same button undoes the follow, removing her from my follows.
        click(screen.findViewById(R.id.is_attention));

        waitFor(() -> !holds(backend.users.get(me), "follows", her));
    }

    /** The profile's menu offers to undo the follow. */
    private static void offersToUnfollow(final Personal_details screen) throws Exception {
        // The menu is reopened on every attempt until the follow state has loaded and the item
        // reads 取消关注.
        waitFor(() -> {
            click(screen.findViewById(R.id.more));
            return "取消关注".equals(((TextView) inPopup(R.id.is_already_att)).getText().toString());
        });
        // Dismissed so that later inPopup calls do not find this menu as the latest popup.
        popup().dismiss();
    }

    @Test
    public void aUserOfTheSameGenderCannotBeFollowed() throws Exception {
        // Registered with the same gender as me.
        int him = TestApp.register("大刘", "男", "北京市");
        Personal_details screen = profile(him, "大刘");

        screen.findViewById(R.id.is_attention).performClick();

        // The refusal comes as an immediate toast, so there is no waiting, and my record must not
        // gain even an empty follows list.
        assertEquals("不能对同性关注!", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.users.get(me).has("follows"));
    }

    @Test
    public void payingDiamondsShowsTheWechatAndPaysTheOwner() throws Exception {
        // The asserted numbers imply a 250-diamond price: 300 − 250 leaves 50 for me, and her
        // wallet ends at 250.
        backend.users.get(me).addProperty("wallet", 300);
        backend.users.get(her).addProperty("wechat", "xiaomei520");
        Personal_details screen = profile(her, "小美");

        screen.findViewById(R.id.see_wechat).performClick();
        // The first popup offers the look button; clicking it brings up a second popup that holds
        // the wechat view.
        inPopup(R.id.look).performClick();

        View shown = inPopup(R.id.wechat);
        assertEquals("微信号：xiaomei520", ((TextView) shown).getText().toString());
        assertEquals(50, wallet(me));
        assertEquals(250, wallet(her));
        // The newest ledger entry is this payment, recorded from me to her.
        JsonObject paid = backend.ledger.get(backend.ledger.size() - 1);
        assertEquals(me, paid.get("from").getAsInt());
        assertEquals(her, paid.get("to").getAsInt());
    }

    @Test
    public void aShortBalanceOffersARechargeInsteadOfTheContact() throws Exception {
        // 100 diamonds is less than the 250 deducted in
        // payingDiamondsShowsTheWechatAndPaysTheOwner, so the popup offers the charge button
        // instead.
        backend.users.get(me).addProperty("wallet", 100);
        backend.users.get(her).addProperty("wechat", "xiaomei520");
        Personal_details screen = profile(her, "小美");

        screen.findViewById(R.id.see_wechat).performClick();

        inPopup(R.id.charge);
        assertTrue(texts(popup().getContentView()).contains("查看微信需消耗钻石"));
        // Nothing is charged and no ledger entry is written.
        assertEquals(100, wallet(me));
        assertTrue(backend.ledger.isEmpty());
    }

    @Test
    public void aContactThatIsNotPublicIsNotSold() throws Exception {
        backend.users.get(me).addProperty("wallet", 300);
        backend.users.get(her).addProperty("wechat", "xiaomei520");
        // Stored as the string "0"; the sale is refused after look is pressed, so my wallet stays
        // at 300.
        backend.users.get(her).addProperty("is_public_contact", "0");
        Personal_details screen = profile(her, "小美");

        screen.findViewById(R.id.see_wechat).performClick();
        inPopup(R.id.look).performClick();

        waitFor(() -> texts(popup().getContentView()).contains("对方未公开联系方式"));
        assertEquals(300, wallet(me));
    }

    @Test
    public void aGiftPaysItsPriceToTheReceiverAndShowsInHerCabinet() throws Exception {
        backend.users.get(me).addProperty("wallet", 100);
        // Before gifting, this test sets an openid and logs me in over XMPP, waiting until the
        // session is authenticated; aGiftBeyondTheBalanceIsRefused sets only the openid.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "openid", "wx-阿明");
        new IMManager().initIMManager(new JSONObject().put("id", me), RuntimeEnvironment.getApplication());
        waitFor(() -> Utils.xmppConnection.isAuthenticated());
        Personal_details screen = profile(her, "小美");

        screen.findViewById(R.id.tip_select).performClick();
        // yue shows my current balance of 100.
        assertEquals("100", ((TextView) inPopup(R.id.yue)).getText().toString());
        // Clicking the view with id cancel is what sends the gift here: my wallet goes from 100 to
        // 90, her wallet receives 10, and her cabinet then lists one 玫瑰.
        popup().getContentView().findViewById(R.id.cancel).performClick();

        waitFor(() -> "赠送成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(90, wallet(me));
        assertEquals(10, wallet(her));
        screen.findViewById(R.id.ll_tip).performClick();
        Liwugui_01162 cabinet = next(screen, Liwugui_01162.class);
        // The cabinet grid shows the gift name together with its count, x1.
        waitFor(() -> texts(cabinet.findViewById(R.id.gridView)).containsAll(List.of("玫瑰", "x1")));
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefused() throws Exception {
        // 5 is below the 10 deducted in the previous test, so the gift is refused with no charge
        // and no ledger entry.
        backend.users.get(me).addProperty("wallet", 5);
        SpUtils.putString(RuntimeEnvironment.getApplication(), "openid", "wx-阿明");
        Personal_details screen = profile(her, "小美");

        screen.findViewById(R.id.tip_select).performClick();
        // Waiting for the gift pager ensures the popup holding the send button is the one showing.
        inPopup(R.id.viewpager);
        popup().getContentView().findViewById(R.id.cancel).performClick();

        waitFor(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, wallet(me));
        assertTrue(backend.ledger.isEmpty());
    }

    @Test
    public void aBlacklistedUserIsListedAndCanBeTakenOff() throws Exception {
        Personal_details screen = profile(her, "小美");

        screen.findViewById(R.id.more).performClick();
        inPopup(R.id.black).performClick();
        waitFor(() -> holds(backend.users.get(me), "blacklist", her));

        // The blacklist screen is built fresh and reads the list from the backend; row 0 is
        // inflated straight from the adapter rather than taken from the ListView's children.
        final blacklist_01182 list = Robolectric.buildActivity(blacklist_01182.class).setup().get();
        final ListView rows = list.findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("小美", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        // Taking her off empties the list, which makes the no_black placeholder visible.
        row.findViewById(R.id.jiechu).performClick();

        waitFor(() -> list.findViewById(R.id.no_black).getVisibility() == View.VISIBLE);
        assertFalse(holds(backend.users.get(me), "blacklist", her));
    }

    @Test
    public void aProfileAlreadyBlacklistedOffersToTakeItOff() throws Exception {
        JsonArray black = new JsonArray();
        // Stored as a bare id, a form that holds accepts alongside objects.
        black.add(her);
        backend.users.get(me).add("blacklist", black);
        final Personal_details screen = profile(her, "小美");

        // The menu is reopened until the loaded state labels the item 移出黑名单.
        waitFor(() -> {
            screen.findViewById(R.id.more).performClick();
            return "移出黑名单".equals(((TextView) inPopup(R.id.is_already_black)).getText().toString());
        });
        // The same black item now removes her instead of adding her.
        popup().getContentView().findViewById(R.id.black).performClick();

        waitFor(() -> !holds(backend.users.get(me), "blacklist", her));
    }

    @Test
    public void aReportIsFiledWithTheChosenReasons() throws Exception {
        Personal_details screen = profile(her, "小美");
        screen.findViewById(R.id.more).performClick();
        inPopup(R.id.report).performClick();
        ReportActivity report = next(screen, ReportActivity.class);

        // Two reasons are picked; the backend receives them joined by a comma as 色情低俗,欺诈骗钱, with
        // the typed text kept apart as other_reason.
        click(report.findViewById(R.id.L1));
        click(report.findViewById(R.id.L3));
        ((EditText) report.findViewById(R.id.edit)).setText("发广告");
        click(report.findViewById(R.id.tijiao));

        waitFor(() -> backend.users.get(her).has("reports"));
        JsonObject filed = backend.users.get(her).getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals(me, filed.get("user_id").getAsInt());
        assertEquals("色情低俗,欺诈骗钱", filed.get("reason").getAsString());
        assertEquals("发广告", filed.get("other_reason").getAsString());
        // A confirmation popup with the know button follows the filing.
        inPopup(R.id.know);
    }

    @Test
    public void anEmptyReportIsNotSent() throws Exception {
        // Opened directly with others_id and with no reason picked or text typed, so submitting is
        // refused by a toast and her record gets no reports list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("others_id", her + "");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();

        report.findViewById(R.id.tijiao).performClick();

        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.users.get(her).has("reports"));
    }

    @Test
    public void aWomanIsSentToCertificationAndShownAsGoddessOnceCertified() throws Exception {
        // A new woman sets a price on a private video in a chat: only goddesses may.
        TestApp.signUp("wx-fang", "小芳", "13900000009");
        // signUp leaves the new woman as the current user, so her id is taken from UserManage
        // here.
        int woman = UserManage.userid;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity_KF_new.class)
                .putExtra("id", me + "").putExtra("nickname", "阿明").putExtra("photo", "");
        ChatActivity_KF_new chat = Robolectric.buildActivity(ChatActivity_KF_new.class, intent).setup().get();
        chat.findViewById(R.id.tv_camera).performClick();
        ((NumberPicker) inPopup(R.id.charge_wheel)).setValue(2);
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        inPopup(R.id.become_goddes).performClick();
        // The prompt starts the certification screen, which is then built from that same intent.
        Intent certification = shadowOf(chat).getNextStartedActivity();
        assertEquals(renzheng_nvshen_01182.class.getName(), certification.getComponent().getClassName());
        ActivityController<renzheng_nvshen_01182> controller =
                Robolectric.buildActivity(renzheng_nvshen_01182.class, certification).setup();
        final renzheng_nvshen_01182 screen = controller.get();
        waitFor(() -> "未认证".equals(((TextView) screen.findViewById(R.id.status)).getText().toString()));

        screen.findViewById(R.id.go_renzheng).performClick();
        // go_renzheng hands off to OrderAuth_submit.
        assertEquals(OrderAuth_submit.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // After the backend flag changes, pausing and resuming the screen makes it fetch its
        // status again; it then shows 已认证女神, sets UserManage.iszhubo to "1" and hides go_renzheng.
        backend.users.get(woman).addProperty("is_authenticated", 1);
        controller.pause().resume();
        waitFor(() -> "已认证女神".equals(((TextView) screen.findViewById(R.id.status)).getText().toString()));
        assertEquals("1", UserManage.iszhubo);
        assertEquals(View.GONE, screen.findViewById(R.id.go_renzheng).getVisibility());
    }
}
