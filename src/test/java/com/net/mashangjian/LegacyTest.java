package com.net.mashangjian;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import com.net.mashangjian.redirect.resolverA.uiface.My_follow_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.My_likeme_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.My_togetherlike_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.My_visitor_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.Seek_chat_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.Seek_tease_01196A;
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
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.Legacy;

import static com.net.mashangjian.TestApp.backend;
import static com.net.mashangjian.TestApp.next;
import static com.net.mashangjian.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy screens: the lists of the "我的" page (visitors, who likes me, whom I like, mutual),
 * asking for a chat (求撩), schedule slots and their booking, and call records with missed calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
    }

    @After
    public void tearDown() {
        TestApp.stopServers();
    }

    @Test
    public void myPageListsVisitorsWhoLikesMeWhomILikeAndMutualLikes() throws Exception {
        int visitor = TestApp.register("小芳", "女", "北京市");
        int fan = TestApp.register("小丽", "女", "北京市");
        int idol = TestApp.register("小美", "女", "上海市");
        int me = TestApp.signIn("阿强", "男", "北京市");
        UserManage.vip = "1";
        // The profile screen's own calls: 小芳 looks at my profile, 小丽 and I follow each other,
        // and I follow 小美.
        UsersManage_01198A profile = new UsersManage_01198A();
        profile.my_visitor(new String[]{visitor + "", me + ""});
        profile.add_attention(new String[]{fan + "", me + ""});
        profile.add_attention(new String[]{me + "", fan + ""});
        profile.add_attention(new String[]{me + "", idol + ""});
        personal_page_01192 page = host(personal_page_01192.class);

        page.getView().findViewById(R.id.skgw).performClick();
        My_visitor_01196A visitors = next(page.getActivity(), My_visitor_01196A.class);
        waitFor(() -> count(visitors, R.id.gdview) == 1);
        assertEquals("1", ((TextView) visitors.findViewById(R.id.visitornum)).getText().toString());
        click(visitors, R.id.gdview, 0);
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
    public void aManWithoutVipSeesHisVisitorsButCannotOpenThem() throws Exception {
        int visitor = TestApp.register("小芳", "女", "北京市");
        int me = TestApp.signIn("阿强", "男", "北京市");
        UserManage.vip = "0";
        new UsersManage_01198A().my_visitor(new String[]{visitor + "", me + ""});
        personal_page_01192 page = host(personal_page_01192.class);

        page.getView().findViewById(R.id.skgw).performClick();
        My_visitor_01196A visitors = next(page.getActivity(), My_visitor_01196A.class);
        waitFor(() -> count(visitors, R.id.gdview) == 1);
        click(visitors, R.id.gdview, 0);

        assertEquals("开通VIP", ((TextView) popup().getContentView().findViewById(R.id.select_vip)).getText().toString());
        assertNull(shadowOf(visitors).getNextStartedActivity());
    }

    @Test
    public void askingForAChatReachesTheGoddessesWithinThePriceUntilItIsWithdrawn() throws Exception {
        int cheap = TestApp.register("小芳", "女", "北京市");
        int dear = TestApp.register("小美", "女", "北京市");
        // Each sets her video chat price on her page.
        UserManage_01192 pages = new UserManage_01192();
        pages.update_Vprice(new String[]{cheap + "", "10"});
        pages.update_Vprice(new String[]{dear + "", "50"});
        int me = TestApp.signIn("阿强", "男", "北京市");
        backend.users.get(me).addProperty("wallet", 100);
        Seek_chat_01196A seek = host(Seek_chat_01196A.class);

        seek.getView().findViewById(R.id.sub).performClick();
        Seek_tease_01196A tease = next(seek.getActivity(), Seek_tease_01196A.class);
        @SuppressWarnings("unchecked")
        List<User_01196> asked = (List<User_01196>) tease.getIntent().getSerializableExtra("list");
        assertEquals(1, asked.size());
        assertEquals("小芳", asked.get(0).getNickname());
        waitFor(() -> backend.users.get(me).has("qiuliao"));
        JsonObject request = backend.users.get(me).getAsJsonObject("qiuliao");
        assertEquals(10, request.get("price").getAsInt());
        assertEquals("0", request.get("type").getAsString());

        tease.findViewById(R.id.register).performClick();
        waitFor(() -> !backend.users.get(me).has("qiuliao"));
        assertTrue(tease.isFinishing());
    }

    @Test
    public void aWalletShortOfOneMinuteCannotAskForAChat() throws Exception {
        int cheap = TestApp.register("小芳", "女", "北京市");
        new UserManage_01192().update_Vprice(new String[]{cheap + "", "10"});
        int me = TestApp.signIn("阿强", "男", "北京市");
        backend.users.get(me).addProperty("wallet", 5);
        Seek_chat_01196A seek = host(Seek_chat_01196A.class);

        seek.getView().findViewById(R.id.sub).performClick();
        next(seek.getActivity(), Seek_tease_01196A.class);

        waitFor(() -> popup() != null && popup().isShowing());
        assertEquals("您的余额不足,请充值！", ((TextView) popup().getContentView().findViewById(R.id.tt)).getText().toString());
        assertFalse(backend.users.get(me).has("qiuliao"));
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
        assertEquals("00:00-00:15", booking.get("slot").getAsString());
    }

    @Test
    public void aBookingTheWalletCannotPayIsRefused() throws Exception {
        int host = TestApp.signIn("小芳", "女", "北京市");
        new UserManage_01192().update_Vprice(new String[]{host + "", "10"});
        setFirstTwoSlotsOfTomorrow();
        int guest = TestApp.signIn("阿强", "男", "北京市");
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
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        assertTrue(shown.containsAll(List.of("阿强", "通话时长:3", "已取消通话")));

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

        ArrayList<User_01198C> list = missed.miss_call(params);
        assertEquals(1, list.size());
        View row = new Missed_call_Adapter_01198(RuntimeEnvironment.getApplication(), null, null, list, null).getView(0, null, null);
        assertTrue(texts(row).containsAll(List.of("阿强", "未接语音来电")));
        assertEquals("1", new JSONObject(missed.miss_call_num(params)).getString("success"));

        missed.mod_miss_call(params);

        assertEquals("0", new JSONObject(missed.miss_call_num(params)).getString("success"));
        assertEquals(1, missed.miss_call(params).size());
    }

    /** The signed-in host picks tomorrow's first two 15-minute slots and saves them. */
    private static String setFirstTwoSlotsOfTomorrow() throws Exception {
        Appoint_set_01066 set = Robolectric.buildActivity(Appoint_set_01066.class).setup().get();
        RecyclerView slots = slotsOfTomorrow(set);
        waitFor(() -> slots.findViewHolderForAdapterPosition(1) != null);
        slots.findViewHolderForAdapterPosition(0).itemView.performClick();
        slots.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) slots.getParent()).findViewById(R.id.baocun).performClick();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        int host = UserManage.userid;
        waitFor(() -> backend.users.get(host).has("appoint") && backend.users.get(host).getAsJsonObject("appoint").has(tomorrow));
        assertEquals("00:00-00:15,00:15-00:30", backend.users.get(host).getAsJsonObject("appoint")
                .getAsJsonObject(tomorrow).get("appointtime_set").getAsString());
        return tomorrow;
    }

    /** The signed-in guest opens the host's schedule, picks tomorrow's first slot and asks the price. */
    private static void bookFirstSlotOfTomorrow(int host) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Appoint_ap_01066.class).putExtra("user_id", host + "");
        Appoint_ap_01066 schedule = Robolectric.buildActivity(Appoint_ap_01066.class, intent).setup().get();
        RecyclerView slots = slotsOfTomorrow(schedule);
        waitFor(() -> slots.getAdapter() != null && slots.findViewHolderForAdapterPosition(0) != null);
        slots.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) slots.getParent()).findViewById(R.id.baocun).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
    }

    /** The slot grid of tomorrow's page of a schedule screen, brought to the front. */
    private static RecyclerView slotsOfTomorrow(Activity screen) throws Exception {
        ViewPager pager = screen.findViewById(R.id.appointvp);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        pager.setCurrentItem(1, false);
        Fragment day = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        waitFor(() -> day.getView() != null);
        return day.getView().findViewById(R.id.theme_grre);
    }

    /**
     * A legacy page shown as its screen would: in an activity of its own, since no tab of the
     * main screen shows it.
     */
    private static <F extends Fragment> F host(Class<F> page) throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        F fragment = page.newInstance();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static int count(Activity screen, int list) {
        AdapterView<?> view = screen.findViewById(list);
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    private static void click(Activity screen, int list, int position) {
        AdapterView<?> view = screen.findViewById(list);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    /** The nickname shown on a row of a screen's list. */
    private static String row(Activity screen, int position) {
        AdapterView<?> view = screen.findViewById(R.id.listview);
        View row = view.getAdapter().getView(position, null, view);
        return ((TextView) row.findViewById(R.id.nickname)).getText().toString();
    }

    /** The intent of the screen the activity started last, which must be the given one. */
    private static Intent started(Activity from, Class<? extends Activity> screen) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The texts of a view and its children, shown or not. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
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
