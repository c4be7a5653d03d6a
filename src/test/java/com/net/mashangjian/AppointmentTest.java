/*
 * Drives the app's appointment screens under Robolectric against a backend that TestApp starts,
 * then checks both what the screens show and what users and orders the backend holds afterwards.
 * Each test seeds users directly in backend state or through JsonManager, signs in, builds an
 * activity from an Intent and walks the UI through helpers such as book, chooseHours, chooseTime
 * and pickWhereIAm. Screens fill in asynchronously, so every check polls with waitFor. PayTask and
 * WechatPay carry a static paid flag that a test sets before paying, and tearDown clears both and
 * stops the servers so no outcome leaks into the next test.
 */
package com.net.mashangjian;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.LocationClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.net.mashangjian.base.BaseDate;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.json.JsonManager;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.moduleA.ui.Skill_details;
import com.net.mashangjian.moduleA.ui.Subscribe_infor;
import com.net.mashangjian.moduleB.ui.Appointment_main;
import com.net.mashangjian.moduleC.ui.MapActivity;
import com.net.mashangjian.moduleC.ui.MapSearchActivity;
import com.net.mashangjian.moduleMain.ui.Aipeng_fragement;
import com.net.mashangjian.redirect.resolverC.uiface.my_wallet_01182;
import com.net.mashangjian.redirect.resolverC.uiface.vip_center_01182;
import com.net.mashangjian.utils.PopViewUtils;
import com.net.mashangjian.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Hall;
import standin.WechatPay;

import static com.net.mashangjian.TestApp.backend;
import static com.net.mashangjian.TestApp.clickText;
import static com.net.mashangjian.TestApp.find;
import static com.net.mashangjian.TestApp.next;
import static com.net.mashangjian.TestApp.texts;
import static com.net.mashangjian.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The appointments tab, booking a skill (the place picked on the map, paid through WeChat Pay)
 * and the VIP centre's Alipay payment.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {
    /** Where the device is (LocationClient's setting): Beijing, Chaoyang, 建国路88号. */
    private static final double LATITUDE = LocationClient.Setting.latitude;
    /**
     * Read from the same LocationClient setting as LATITUDE, so the two together are the position
     * the map starts on.
     */
    private static final double LONGITUDE = LocationClient.Setting.longitude;
    /**
     * Id given to the only skill offerSkill writes; the paid order's sub_type is asserted to equal
     * it, which ties the booking to the skill offered.
     */
    private static final int SKILL = 7;

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly started backend, so users registered in one test are not seen
        // by another.
        TestApp.startBackend();
        // Seeds the static position the app keeps for the user with the same coordinates the
        // location client reports, so both sources of the user's position agree; the field name is
        // spelled as the app spells it.
        UserManage.latitude = LATITUDE;
        UserManage.lontitude = LONGITUDE;
    }

    @After
    public void tearDown() {
        // Popups, payment flags and servers are static or process-wide, so each is reset here;
        // otherwise the next test could start with a payment already marked as succeeding.
        PopViewUtils.dismiss();
        PayTask.setPaid(false);
        WechatPay.reset();
        TestApp.stopServers();
    }

    @Test
    public void discoverListsTheCitysUsersAndNearbyTheNearestFirst() throws Exception {
        // Two users in the viewer's city and one in another city. The expected order lists the
        // user at 39.916,116.472 before the one at 39.990,116.300, and the other city's user only
        // appears on the nearby page.
        place(TestApp.register("阿美", "女", "北京市"), 39.990, 116.300);
        place(TestApp.register("阿花", "女", "北京市"), 39.916, 116.472);
        place(TestApp.register("阿丽", "女", "上海市"), 31.230, 121.470);
        TestApp.signIn("看客", "男", "北京市");

        // The select extra picks which main tab opens; here it is the one holding
        // Appointment_main, which fragment() then waits for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Aipeng_fragement.class).putExtra("select", "求撩");
        Aipeng_fragement main = Robolectric.buildActivity(Aipeng_fragement.class, intent).setup().get();
        final Appointment_main tab = fragment(main, Appointment_main.class);
        final View discover = page(tab, 0);
        // The count is awaited first, so a list that is still loading does not fail the test; the
        // order is asserted once, after all names are drawn.
        waitFor(() -> names(discover).size() == 2);
        assertEquals(Arrays.asList("阿花", "阿美"), names(discover));

        // Tapping this header switches the pager to its second page, which lists users from every
        // city.
        tap(tab.getView().findViewById(R.id.nvshentang));
        final View nearby = page(tab, 1);
        waitFor(() -> names(nearby).size() == 3);
        assertEquals(Arrays.asList("阿花", "阿美", "阿丽"), names(nearby));
    }

    @Test
    public void aSkillChipListsOnlyTheUsersOfferingThatSkill() throws Exception {
        // Skills are added through skill_edit, as the app does, with catalogue ids 2 and 3; the
        // third user has none. The assertions below rely on id 2 being the 唱歌 chip and id 3 the 游戏
        // chip.
        addSkill(TestApp.register("阿美", "女", "北京市"), 2);
        addSkill(TestApp.register("阿花", "女", "北京市"), 3);
        TestApp.register("阿丽", "女", "北京市");
        TestApp.signIn("看客", "男", "北京市");
        // The launch fetches the skill catalogue the discovery page's chips are made from.
        TestApp.launch();
        waitFor(() -> BaseDate.getSkillMap().size() > 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Aipeng_fragement.class).putExtra("select", "求撩");
        Aipeng_fragement main = Robolectric.buildActivity(Aipeng_fragement.class, intent).setup().get();
        final View discover = page(fragment(main, Appointment_main.class), 0);
        waitFor(() -> names(discover).size() == 3);
        clickText(discover.findViewById(R.id.rv_skill), "唱歌");
        // Each chip tap refilters the same page, so the wait is on the exact list rather than a
        // count.
        waitFor(() -> names(discover).equals(Arrays.asList("阿美")));

        clickText(discover.findViewById(R.id.rv_skill), "游戏");
        waitFor(() -> names(discover).equals(Arrays.asList("阿花")));

        clickText(discover.findViewById(R.id.rv_skill), "看电影");
        // No user offers this skill, so the list ends up empty.
        waitFor(() -> names(discover).isEmpty());
    }

    @Test
    public void aSkillIsBookedAtThePlaceSearchedOnTheMapAndPaidThroughWeChat() throws Exception {
        int target = TestApp.register("小美", "女", "北京市");
        offerSkill(target, "唱歌", 200);
        int me = TestApp.signIn("看客", "男", "北京市");
        // With the flag set, the WeChat Pay step reports success; tearDown resets it.
        WechatPay.setPaid(true);

        final Subscribe_infor booking = book(target);
        chooseHours(booking, "2小时");
        // false picks 23:00 on the last day the picker allows, so the time is in the future.
        chooseTime(booking, false);
        tap(booking.findViewById(R.id.rl_address));
        MapActivity map = next(booking, MapActivity.class);
        tap(map.findViewById(R.id.ll_search));
        final MapSearchActivity search = next(map, MapSearchActivity.class);
        ((EditText) search.findViewById(R.id.ams_et)).setText("国贸");
        waitFor(() -> texts(search.findViewById(R.id.ams_rv)).contains("国贸商城"));
        clickText(search.findViewById(R.id.ams_rv), "国贸商城");
        // Choosing a result closes the search screen with that place as its result.
        assertTrue(search.isFinishing());
        // Robolectric does not pass results between activities built by hand, so the search's
        // result code and data are delivered to the map screen, matched by the intent the search
        // was started with.
        shadowOf(map).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        tap(map.findViewById(R.id.am_submit));
        // After submit, the booking screen shows the place chosen in the search.
        waitFor(() -> "北京市朝阳区建国门外大街1号".equals(text(booking, R.id.tv_address)));

        tap(booking.findViewById(R.id.bt_pay));
        next(booking, WXPayEntryActivity.class);
        // Paid, the booking waits for its target.
        waitFor(() -> bookings().size() == 1 && bookings().get(0).get("status").getAsInt() == 1);
        JsonObject order = bookings().get(0);
        assertEquals(me, order.get("user_id").getAsInt());
        assertEquals(target, order.get("target_user_id").getAsInt());
        assertEquals(SKILL, order.get("sub_type").getAsInt());
        assertEquals(200, order.get("amount").getAsInt());
        assertEquals(2, order.get("activity_hour").getAsInt());
        assertEquals("北京市朝阳区建国门外大街1号", order.get("activity_location_name").getAsString());
        // These coordinates come from the chosen search result, not from the device position,
        // which shows the searched place reached the order.
        assertEquals(39.9097, order.get("activity_latitude").getAsDouble(), 1e-6);
        assertEquals(116.4591, order.get("activity_longitude").getAsDouble(), 1e-6);
    }

    @Test
    public void aBookingStaysUnpaidWhenTheUserCancelsInWeChat() throws Exception {
        // WechatPay's flag is left unset here, so the WeChat step ends as cancelled and shows the
        // toast awaited below.
        int target = TestApp.register("小美", "女", "北京市");
        offerSkill(target, "唱歌", 200);
        int me = TestApp.signIn("看客", "男", "北京市");

        Subscribe_infor booking = book(target);
        chooseHours(booking, "1小时");
        chooseTime(booking, false);
        pickWhereIAm(booking);
        tap(booking.findViewById(R.id.bt_pay));
        next(booking, WXPayEntryActivity.class);
        waitFor(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject order = bookings().get(0);
        // Status 0 is the unpaid state; the paid test waits for 1.
        assertEquals(0, order.get("status").getAsInt());
        // With nothing searched, the location saved is the place the map opened on, which is the
        // device position.
        assertEquals("中国北京市朝阳区建国路88号", order.get("activity_location_name").getAsString());
        // Asked anyway, the backend confirms no payment WeChat Pay has not had.
        Map<String, Object> confirm = new HashMap<>();
        confirm.put("order_id", order.get("id").getAsString());
        confirm.put("trade_no", order.get("trade_no").getAsString());
        confirm.put("user_id", me);
        // Same confirm request the app sends; code 0 means refused, and the order's status stays
        // 0.
        Packages reply = new JsonManager().pay_confirm(confirm);
        assertEquals(0, reply.getCode());
        assertEquals(0, bookings().get(0).get("status").getAsInt());
    }

    @Test
    public void aBookingForATimeAlreadyPastIsRefused() throws Exception {
        int target = TestApp.register("小美", "女", "北京市");
        offerSkill(target, "唱歌", 200);
        TestApp.signIn("看客", "男", "北京市");

        Subscribe_infor booking = book(target);
        chooseHours(booking, "1小时");
        // true keeps today's date and sets hour 0, a time earlier in the day.
        chooseTime(booking, true);
        pickWhereIAm(booking);
        tap(booking.findViewById(R.id.bt_pay));
        waitFor(() -> "约会时间已过，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        // The check happens before any order is created, so the backend has no booking and no
        // WeChat screen was started.
        assertTrue(bookings().isEmpty());
        assertEquals(null, shadowOf(booking).peekNextStartedActivity());
    }

    @Test
    public void theVipCentreSellsAMonthThroughAlipay() throws Exception {
        TestApp.signIn("看客", "男", "北京市");
        // Makes the Alipay step succeed; tearDown clears it.
        PayTask.setPaid(true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), my_wallet_01182.class).putExtra("style", "vip");
        my_wallet_01182 wallet = Robolectric.buildActivity(my_wallet_01182.class, intent).setup().get();
        final View vip = fragment(wallet, vip_center_01182.class).getView();
        // The username appears once the user's data has loaded, so the VIP views are in their
        // final state before they are checked.
        waitFor(() -> "看客".equals(((TextView) vip.findViewById(R.id.username)).getText().toString()));
        // vip1 is the view shown to a user who is not yet a VIP.
        assertTrue(vip.findViewById(R.id.vip1).isShown());

        // Opens the payment-method popup for one month; Alipay is selected and then paid.
        vip.findViewById(R.id.vip_yue).performClick();
        View pay = latestPopup().getContentView();
        pay.findViewById(R.id.pay_alipay).performClick();
        pay.findViewById(R.id.pay_immediately).performClick();
        // A paid month shows as 30 days left in vip2, hides vip1 and sets the static
        // UserManage.vip flag to "1".
        waitFor(() -> "VIP特权剩余：30天".equals(((TextView) vip.findViewById(R.id.vip2)).getText().toString()));
        assertFalse(vip.findViewById(R.id.vip1).isShown());
        assertEquals("1", UserManage.vip);
    }

    @Test
    public void aVipMonthLeftUnpaidInAlipayDoesNotMakeTheUserVip() throws Exception {
        // PayTask is not set to paid, so the Alipay step fails and shows the failure toast.
        int me = TestApp.signIn("看客", "男", "北京市");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), my_wallet_01182.class).putExtra("style", "vip");
        my_wallet_01182 wallet = Robolectric.buildActivity(my_wallet_01182.class, intent).setup().get();
        final View vip = fragment(wallet, vip_center_01182.class).getView();
        waitFor(() -> "看客".equals(((TextView) vip.findViewById(R.id.username)).getText().toString()));

        vip.findViewById(R.id.vip_yue).performClick();
        View pay = latestPopup().getContentView();
        pay.findViewById(R.id.pay_alipay).performClick();
        pay.findViewById(R.id.pay_immediately).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // The centre opened again asks the backend, which settles what Alipay says was paid.
        wallet = Robolectric.buildActivity(my_wallet_01182.class, intent).setup().get();
        final View again = fragment(wallet, vip_center_01182.class).getView();
        waitFor(() -> "看客".equals(((TextView) again.findViewById(R.id.username)).getText().toString()));
        assertTrue(again.findViewById(R.id.vip1).isShown());
        assertFalse(again.findViewById(R.id.vip2).isShown());
        // The backend never recorded an expiry, so the user is still not a VIP on its side.
        assertFalse(backend.users.get(me).has("vip_until"));
    }

    /** Opens the target's profile, her first skill there, and taps 约TA. */
    private static Subscribe_infor book(int target) throws Exception {
        // The profile screen takes the user id as a string, hence the concatenation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Personal_details.class).putExtra("user_id", target + "");
        final Personal_details profile = Robolectric.buildActivity(Personal_details.class, intent).setup().get();
        // The expected skill name is read from the backend, so book works for whatever skill
        // offerSkill wrote first.
        String skill = backend.users.get(target).getAsJsonArray("skills").get(0).getAsJsonObject().get("name").getAsString();
        // Waits for both the skill and the nickname, so the tap lands on a loaded profile rather
        // than placeholder rows.
        waitFor(() -> skill.equals(text(profile, R.id.tv_skill_1)) && !text(profile, R.id.nickname).isEmpty());
        tap(profile.findViewById(R.id.rl_skill_1));
        Skill_details details = next(profile, Skill_details.class);
        tap(details.findViewById(R.id.bt_comingsee));
        final Subscribe_infor booking = next(details, Subscribe_infor.class);
        // The booking list is bound once the offered skill loads; with offerSkill's single skill
        // it holds one row.
        waitFor(() -> rows(booking) == 1);
        return booking;
    }

    private static void chooseHours(Subscribe_infor booking, String hours) throws Exception {
        tap(booking.findViewById(R.id.rl_time_long));
        // The hours option is picked by its text in the popup, and the label must then show the
        // same text.
        clickText(latestPopup().getContentView(), hours);
        waitFor(() -> hours.equals(text(booking, R.id.tv_time_long)));
    }

    /** Picks 23:00 of the last day the picker offers, or 0:00 of today (already past). */
    private static void chooseTime(Subscribe_infor booking, boolean past) throws Exception {
        tap(booking.findViewById(R.id.rl_time));
        // Waits for an AlertDialog that is showing, since the latest dialog could still be an
        // earlier one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker date = find(dialog.getWindow().getDecorView(), DatePicker.class);
        TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
        // Starts from now; for a future time the day is moved to the picker's maximum date.
        Calendar day = Calendar.getInstance();
        if (!past) {
            day.setTimeInMillis((long) date.getMaxDate());
        }
        // Calendar and DatePicker both count months from 0, so the month passes straight through.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Only the hour is set; the minutes keep whatever the picker already held.
        time.setHour(past ? 0 : 23);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The booking's time label is filled once the dialog is confirmed.
        waitFor(() -> !text(booking, R.id.tv_time).isEmpty());
    }

    /** Opens the map and takes the place it starts on, where the user is. */
    private static void pickWhereIAm(final Subscribe_infor booking) throws Exception {
        tap(booking.findViewById(R.id.rl_address));
        MapActivity map = next(booking, MapActivity.class);
        // Submitting without moving takes the map's starting place.
        tap(map.findViewById(R.id.am_submit));
        waitFor(() -> !text(booking, R.id.tv_address).isEmpty());
    }

    /** The skill the user offers, as the user's skills are kept: id, name and price a hour. */
    private static void offerSkill(int user, String name, int price) {
        JsonObject skill = new JsonObject();
        skill.addProperty("id", SKILL);
        skill.addProperty("name", name);
        skill.addProperty("price", price);
        JsonArray skills = new JsonArray();
        skills.add(skill);
        // Replaces the user's whole skills array with this single skill, so any skills added
        // before are dropped.
        backend.users.get(user).add("skills", skills);
    }

    /** The user adds the catalogue skill as the my-skills screen does (i/user/skill_edit.do). */
    private static void addSkill(int user, int catalogueSkill) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user);
        params.put("skill_id", catalogueSkill);
        params.put("price", 200);
        params.put("period", 1);
        params.put("content", "");
        params.put("photo", "");
        // Code 1 is a successful skill_edit; any other code fails the test during setup.
        assertEquals(1, new JsonManager().skill_edit(params).getCode());
    }

    /** Where the user was last seen, as the backend keeps it. */
    private static void place(int user, double latitude, double longitude) {
        backend.users.get(user).addProperty("latitude", latitude);
        // The longitude key is spelled as the backend stores it, so the app finds it there.
        backend.users.get(user).addProperty("lontitude", longitude);
    }

    /** The backend's orders to one user: the bookings. */
    private static List<JsonObject> bookings() {
        List<JsonObject> bookings = new ArrayList<>();
        // Iterates a copy, so the loop does not walk the backend's own collection while requests
        // may still be adding to it.
        for (JsonObject o : new ArrayList<>(Hall.orders(backend))) {
            // Only bookings carry target_user_id; other orders lack the field and are skipped.
            if (o.has("target_user_id")) {
                bookings.add(o);
            }
        }
        return bookings;
    }

    /** Waits for the screen to show a fragment of that type. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) throws Exception {
        // A lambda cannot assign a local, so the match is passed out through this list.
        final List<T> found = new ArrayList<>();
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once it has a view, because callers read views from it
                // straight away.
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                    return true;
                }
            }
            return false;
        });
        // waitFor has returned, so the list holds exactly the one fragment added.
        return found.get(0);
    }

    /** Waits for the tab's page to be made and gives its view. */
    private static View page(Appointment_main tab, int index) throws Exception {
        ViewPager pager = tab.getView().findViewById(R.id.vpager_four);
        // Takes the page's fragment from the pager's adapter, then waits until that fragment has a
        // view.
        final Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    /** The nicknames a list shows, in order. */
    private static List<String> names(View page) {
        List<String> names = new ArrayList<>();
        for (String t : texts(page)) {
            // Keeps only the seeded nicknames, in the order the page's texts are returned, so
            // other labels on the page do not count.
            if (Arrays.asList("阿花", "阿美", "阿丽").contains(t)) {
                names.add(t);
            }
        }
        return names;
    }

    private static int rows(Subscribe_infor booking) {
        RecyclerView list = booking.findViewById(R.id.rv_list);
        // Returns 0 while no adapter is set, so waitFor can poll before the list is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(android.app.Activity activity, int id) {
        // Fails with a cast error if the id is not a TextView on that screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PopupWindow latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails at once if no popup is showing, rather than clicking a stale one.
        assertTrue(popup != null && popup.isShowing());
        return popup;
    }

    /**
     * Taps the view once the clicks queued before have run: ButterKnife's listeners take no click
     * until the last one's re-enabling has run on the main looper.
     */
    private static void tap(View view) {
        // Runs every queued main-looper task first; the assert then checks that a listener
        // actually took the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
    }
}
