/*
 * Robolectric tests that drive the app's hall and "my" screens against the backend TestApp starts.
 * They then read the backend's order and user records through Hall.orders(backend) and
 * backend.users to check what the screens sent. Each test signs in or registers users and seeds
 * orders, either through JsonManager calls or by adding JsonObjects straight to the order list. It
 * then opens Aipeng_fragement on a tab, clicks through the screens and polls with waitFor until
 * the asynchronous replies land. tearDown resets the static RPSDK result and Gallery images, so a
 * test that sets them does not carry them into the next. The rule tests mostly call JsonManager
 * directly, with no screens.
 */
package com.net.mashangjian;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.security.rp.RPSDK;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bilibili.boxing.standin.Gallery;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.net.mashangjian.base.BaseDate;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Appointment_list;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.json.JsonManager;
import com.net.mashangjian.moduleC.ui.FanSign;
import com.net.mashangjian.moduleC.ui.FanSign_select;
import com.net.mashangjian.moduleC.ui.MapDetailsActivity;
import com.net.mashangjian.moduleC.ui.NewMapActivity;
import com.net.mashangjian.moduleC.ui.PayType;
import com.net.mashangjian.moduleE.ui.AutonymAuth;
import com.net.mashangjian.moduleE.ui.MyAppointment;
import com.net.mashangjian.moduleE.ui.MyAppointmentCancel;
import com.net.mashangjian.moduleE.ui.MyAppointmentCancel_send;
import com.net.mashangjian.moduleE.ui.MyAppointmentDetails;
import com.net.mashangjian.moduleE.ui.MySkill;
import com.net.mashangjian.moduleE.ui.MySkill_add;
import com.net.mashangjian.moduleE.ui.MySkill_contect_edit;
import com.net.mashangjian.moduleE.ui.MySkill_sysskill_select;
import com.net.mashangjian.moduleE.ui.MySkill_time_select;
import com.net.mashangjian.moduleMain.ui.Aipeng_fragement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import standin.Hall;

import static com.net.mashangjian.TestApp.backend;
import static com.net.mashangjian.TestApp.click;
import static com.net.mashangjian.TestApp.next;
import static com.net.mashangjian.TestApp.texts;
import static com.net.mashangjian.TestApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order hall and "my" tab jobs: publishing an order (18), grabbing one (19), choosing among
 * those who grabbed it (20), the user's appointments (21), skills (22), the "my" page with its
 * switches and prices (23) and real-name authentication (24); then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HallTest {
    /** A valid resident ID number (its last character is the GB 11643 check character). */
    private static final String ID_CARD = "110105199003071239";

    @Before
    public void setUp() throws Exception {
        // Runs before every test; every helper and screen below talks to these servers, so nothing
        // here may be used before this.
        TestApp.startServers();
    }

    @After
    public void tearDown() {
        // The real-person check goes back to failing and the picker's image list is emptied; both
        // are static values that some tests set, and without this reset they would carry into
        // later tests.
        RPSDK.setResult(RPSDK.AUDIT.AUDIT_FAIL);
        Gallery.setImages();
        TestApp.stopServers();
    }

    // ---- helpers

    /** The main screen opened on a tab, as signing in opens it. */
    private static Aipeng_fragement mainAt(String tab) {
        // The "select" extra names the tab the main screen opens on. setup() runs create, start
        // and resume, so the tab's first load has begun before the caller starts waiting on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Aipeng_fragement.class).putExtra("select", tab);
        return Robolectric.buildActivity(Aipeng_fragement.class, intent).setup().get();
    }

    /** Publishes a chat order (sub type 1 video, 0 voice) as the pop-up of the hall sends it. */
    private static int publishChat(int userId, int subType, int sexRequest, int amount) throws Exception {
        // These are the fields order_add sends; type "0" is a chat order, which the publishing job
        // confirms by reading type 0 back from the backend.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("type", "0");
        params.put("sub_type ", subType);
        params.put("sex_request ", sexRequest);
        params.put("amount ", amount);
        params.put("is_anonymous ", 0);
        Packages p = new JsonManager().order_add(params);
        // Fails with the backend's own message when the publish isn't accepted with code 1, so no
        // test goes on without an order.
        assertEquals(p.getMsg(), 1, p.getCode());
        // The new order's id is in the reply's data under order_id; tests use it to find the
        // record with order() and status().
        return p.getData().get("order_id").getAsInt();
    }

    /** Grabs an order as the hall's button sends it; the reply's code. */
    private static int grab(int userId, int orderId) throws Exception {
        // The coordinates are fixed for every grab; the tests only check who grabbed, never the
        // distance.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("order_id", orderId);
        params.put("longitude", 116.4);
        params.put("latitude", 39.9);
        // Returns the raw code. The tests read 1 as a grab taken and 0 as one refused: a repeat
        // grab, a wrong sex, an order waiting for payment or an order withdrawn.
        return new JsonManager().accept(params);
    }

    private static JsonObject order(int id) {
        // A linear scan of the backend's live order list, returning the first id match or null;
        // status() on an unknown id therefore throws NullPointerException.
        for (JsonObject o : Hall.orders(backend)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    private static int status(int orderId) {
        // Reads the live record, so tests call it inside waitFor to poll until a screen's request
        // has changed the order.
        return order(orderId).get("status").getAsInt();
    }

    /** A date booked between a publisher and a chosen applicant, as a paid and submitted hall order is. */
    private static int bookedDate(int publisher, int applicant) {
        // Builds the record straight into the backend's list, skipping publishing, choosing and
        // paying, so the cancel and confirm rules can start from a booked date.
        JsonObject o = new JsonObject();
        // Ids grow with the list size: with an empty list the date gets 500, with one order
        // already present it gets 501.
        int id = 500 + Hall.orders(backend).size();
        o.addProperty("id", id);
        o.addProperty("user_id", publisher);
        o.addProperty("type", 1);
        o.addProperty("sub_type", 1);
        o.addProperty("amount", 200);
        o.addProperty("activity_hour", 2);
        // Times are Unix seconds; the activity is set an hour after now, so the date still lies
        // ahead when it is listed.
        o.addProperty("activity_time", System.currentTimeMillis() / 1000 + 3600);
        o.addProperty("activity_location_name", "三里屯");
        o.addProperty("person_num", 1);
        o.addProperty("add_time", System.currentTimeMillis() / 1000);
        // Status 5 is the state the accepting job reaches after the target accepts, and the state
        // the cancel and confirm tests start from.
        o.addProperty("status", 5);
        // Kept as a string; the choosing job compares accept_user_id with String.valueOf of the
        // chosen user in the same way.
        o.addProperty("accept_user_id", String.valueOf(applicant));
        JsonObject a = new JsonObject();
        a.addProperty("user_id", applicant);
        a.addProperty("distance", 100);
        // The single applicant is marked confirmed, matching person_num 1.
        a.addProperty("confirmed", true);
        JsonArray accepts = new JsonArray();
        accepts.add(a);
        o.add("accepts", accepts);
        Hall.orders(backend).add(o);
        return id;
    }

    /** Like TestApp.next, but hands back the screen's controller, to close screens that keep polling. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws Exception {
        // Waits only until a start is recorded, then takes it off the queue with
        // getNextStartedActivity, so a later check on the same screen sees the next start and not
        // this one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The caller owns the returned controller and destroys it at the end of the test.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The list of the appointments page of a type (1 all, 2 to confirm, 3 going on, 4 ended). */
    private static RecyclerView page(MyAppointment screen, int type) {
        // Only a fragment with arguments, the wanted type and a created view counts. The screen
        // can hold fragments of other types or ones not yet laid out, so this returns null until
        // the page exists, and callers wait on that.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.rv_list);
            }
        }
        return null;
    }

    private static RecyclerView list(Activity screen, int id) {
        return (RecyclerView) screen.findViewById(id);
    }

    /** The text of a view of the screen, "" while the screen does not hold it. */
    private static String text(Activity screen, int id) {
        TextView view = (TextView) screen.findViewById(id);
        // The empty string lets waitFor conditions compare text before the view exists, with no
        // null check.
        return view == null ? "" : view.getText().toString();
    }

    /** Whether the screen shows the view. */
    private static boolean shown(Activity screen, int id) {
        View view = screen.findViewById(id);
        // isShown is true only when the view and all its parents are visible, so a view inside a
        // hidden section reads as not shown.
        return view != null && view.isShown();
    }

    private static PopupWindow popup() {
        // The latest popup window Robolectric recorded for the application; it may already be
        // dismissed, which is why inPopup also checks isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for a popup holding the view id, and returns that view. */
    private static View inPopup(int id) throws Exception {
        // The popup is looked up afresh on each poll because each click may open a new window;
        // waiting on the view id tells apart the successive pop-ups of the publish flow.
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(id) != null);
        return popup().getContentView().findViewById(id);
    }

    /** Lets the picker the caller opened pick the gallery's images and hands its result back. */
    private static void pickImages(Activity caller) throws Exception {
        // The caller must already have started the picker for a result; this waits for that
        // request and takes it off the queue.
        waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(BoxingActivity.class.getName(), request.getComponent().getClassName());
        // Creating the picker runs it. Its result code and intent, read from Robolectric's shadow,
        // are delivered back to the caller through receiveResult, as if the user had picked.
        BoxingActivity picker = Robolectric.buildActivity(BoxingActivity.class, request).setup().get();
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static File image(String name, byte[] bytes) throws Exception {
        // Writes into the app's cache directory so the picker gets a real file path; a file of the
        // same name is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** The bytes the backend serves for a resource id, as the app's image loader fetches them. */
    private static byte[] served(String resId) throws Exception {
        // The callers pass the id of the uploaded photo, so the bytes read here are compared with
        // the bytes written.
        HttpURLConnection c = (HttpURLConnection) new URL(UserManage.url + "/i/resource/img.do?res_id=" + resId).openConnection();
        try (InputStream in = c.getInputStream()) {
            // readAllBytes needs Java 9 or later.
            return in.readAllBytes();
        }
    }

    /** Adds a skill of the catalogue (2, 唱歌) to the user's as MySkill_add saves a new one; its user skill id. */
    private static int addSkill(int userId) throws Exception {
        // Period 1 is what the editing test expects the editor to show before its change; the
        // other two time boxes used later save 2 and 3.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("skill_id", 2);
        params.put("name", "唱歌");
        params.put("price", 200);
        params.put("period", 1);
        params.put("content", "K歌之王");
        params.put("photo", "");
        Packages p = new JsonManager().skill_edit(params);
        assertEquals(p.getMsg(), 1, p.getCode());
        // The reply carries the new skill's id under user_skill_id; paidBooking stores it as the
        // booking's sub_type.
        return p.getData().get("user_skill_id").getAsInt();
    }

    /** A booking of the target's skill, paid and waiting for the target, as booking and paying leave it. */
    private static int paidBooking(int booker, int target) throws Exception {
        // The booking points at a real skill of the target, added first, so the details screen can
        // show that skill's name.
        JsonObject o = new JsonObject();
        // Ids start at 100001 plus the list size, a separate range from bookedDate's 500 base as
        // long as fewer than 99501 orders exist.
        int id = 100001 + Hall.orders(backend).size();
        o.addProperty("id", id);
        o.addProperty("user_id", booker);
        o.addProperty("target_user_id", target);
        o.addProperty("type", 1);
        o.addProperty("sub_type", addSkill(target));
        o.addProperty("amount", 200);
        o.addProperty("activity_hour", 2);
        o.addProperty("activity_time", System.currentTimeMillis() / 1000 + 3600);
        o.addProperty("activity_location_name", "三里屯");
        o.addProperty("add_time", System.currentTimeMillis() / 1000);
        // Status 1 is where the target's to-confirm page lists the booking; accepting moves it to
        // 5, and the booker's confirmation moves it to 8.
        o.addProperty("status", 1);
        Hall.orders(backend).add(o);
        return id;
    }

    /**
     * Opens from the my page the appointments a count leads to, checks that the page of that type
     * lists its one appointment once, with the other party's name, and opens it.
     */
    private static MyAppointmentDetails firstAppointment(int count, int type, String other) throws Exception {
        Aipeng_fragement main = mainAt("我的");
        // count is the id of the my page's entry that leads to the wanted appointments; waiting
        // until it shows means the my page has loaded.
        waitFor(() -> shown(main, count));
        main.findViewById(count).performClick();
        MyAppointment mine = next(main, MyAppointment.class);
        // Waits until the page of the requested type has created its list and bound at least one
        // row.
        waitFor(() -> page(mine, type) != null && page(mine, type).getChildCount() > 0);
        // The first load and the refresh on resume have both answered.
        Thread.sleep(500);
        // Idling the main looper runs the adapter updates those answers posted, so the count below
        // is final and would catch a row listed twice by the two loads.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page(mine, type).getAdapter().getItemCount());
        View row = page(mine, type).getChildAt(0);
        assertEquals(other, ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        // ll_item is the part of the row whose click opens the details screen.
        row.findViewById(R.id.ll_item).performClick();
        MyAppointmentDetails details = next(mine, MyAppointmentDetails.class);
        assertEquals(other, text(details, R.id.tv_user_name));
        return details;
    }

    /** Opens the user's first skill from the my page's skills, in the skill's editor. */
    private static MySkill_add firstSkill() throws Exception {
        Aipeng_fragement main = mainAt("我的");
        // The skills entry shows once the my page has loaded.
        waitFor(() -> shown(main, R.id.rl_myskill));
        main.findViewById(R.id.rl_myskill).performClick();
        MySkill skills = next(main, MySkill.class);
        // Waits until the first slot shows the added skill's name; with no skills the same slot
        // opens the catalogue instead, which the adding test relies on.
        waitFor(() -> "唱歌".equals(text(skills, R.id.tv_skill_1)));
        skills.findViewById(R.id.tv_skill_1).performClick();
        return next(skills, MySkill_add.class);
    }

    /** Picks the skill's time (a check box and the text it shows) and introduction, and saves the skill. */
    private static void saveSkill(MySkill_add skill, int timeBox, String timeText, String introduction) throws Exception {
        // Each sub-screen returns its pick to the editor. The waits on tv_appointment_time and
        // tv_skill make sure each result has arrived before the next step and before saving.
        skill.findViewById(R.id.rl_appointment_time).performClick();
        MySkill_time_select time = next(skill, MySkill_time_select.class);
        click(time.findViewById(timeBox));
        time.findViewById(R.id.tv_save).performClick();
        waitFor(() -> timeText.equals(text(skill, R.id.tv_appointment_time)));
        skill.findViewById(R.id.rl_skill).performClick();
        MySkill_contect_edit intro = next(skill, MySkill_contect_edit.class);
        ((EditText) intro.findViewById(R.id.et_content)).setText(introduction);
        intro.findViewById(R.id.tv_save).performClick();
        waitFor(() -> introduction.equals(text(skill, R.id.tv_skill)));
        // The caller then checks either a refusal toast or the backend's record.
        click(skill.findViewById(R.id.bt_save));
    }

    // ---- the jobs

    /** The hall's pop-up publishes a video chat order and the publisher waits for sign-ups. */
    @Test
    public void publishingAChatOrderFromTheHallWaitsForSignUps() throws Exception {
        // Tests use signIn for the user whose screens they drive and register for the other
        // parties, switching later by setting UserManage.userid.
        int me = TestApp.signIn("小红", "女", "北京市");
        Aipeng_fragement main = mainAt("约单");

        waitFor(() -> shown(main, R.id.iv_send_order));
        // Opening the publish pop-up and sending at once sends its defaults, which the checks
        // below pin: type 0, sub type 1, amount 20, sex request 1 and status 1.
        click(main.findViewById(R.id.iv_send_order));
        inPopup(R.id.bt_send).performClick();

        // Publishing moves on to FanSign, the screen where the publisher later chooses among
        // applicants.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(FanSign.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Nothing else was published in this test, so the first order is this one.
        JsonObject o = Hall.orders(backend).get(0);
        assertEquals(me, o.get("user_id").getAsInt());
        assertEquals(0, o.get("type").getAsInt());
        assertEquals(1, o.get("sub_type").getAsInt());
        assertEquals(20, o.get("amount").getAsInt());
        assertEquals(1, o.get("sex_request").getAsInt());
        assertEquals(1, o.get("status").getAsInt());
    }

    /** Another user sees the order in the hall and grabs it. */
    @Test
    public void grabbingAnOrderInTheHallSignsTheUserUp() throws Exception {
        int her = TestApp.signIn("小红", "女", "北京市");
        // Her order asks sex 1, which the rule test shows a man may grab and a woman may not.
        int orderId = publishChat(her, 1, 1, 30);
        int me = TestApp.signIn("阿明", "男", "北京市");
        Aipeng_fragement main = mainAt("约单");

        RecyclerView hall = list(main, R.id.rv_list);
        // A single row: the signed-in user has no order of his own here, and hers is the only one.
        waitFor(() -> hall.getChildCount() == 1);
        assertTrue(texts(hall).contains("小红"));
        // The price text shows the amount, 30, with its per-minute unit.
        assertTrue(texts(hall).contains("30钻石/分"));
        // The row's online button sends the grab that is then found in the order's accepts.
        hall.getChildAt(0).findViewById(R.id.iv_on_line_button).performClick();

        waitFor(() -> order(orderId).getAsJsonArray("accepts").size() == 1);
        assertEquals(me, order(orderId).getAsJsonArray("accepts").get(0).getAsJsonObject().get("user_id").getAsInt());
        // A grab that can't reach the server fails as the IOException its thread catches.
        UserManage.url = "http://127.0.0.1:1";
        assertThrows(IOException.class, () -> grab(me, orderId));
    }

    /** The publisher picks the one who signed up and calls them. */
    @Test
    public void choosingAnApplicantOfAChatOrderStartsTheCall() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        int orderId = publishChat(me, 1, 1, 30);
        int him = TestApp.register("阿明", "男", "北京市");
        // The grab is made directly so the hall opens with an applicant already signed up.
        assertEquals(1, grab(him, orderId));
        Aipeng_fragement main = mainAt("约单");

        // tv_lock shows the publisher's current order on the hall, and clicking it opens FanSign.
        waitFor(() -> shown(main, R.id.tv_lock));
        main.findViewById(R.id.tv_lock).performClick();
        ActivityController<FanSign> screen = open(main, FanSign.class);
        FanSign choose = screen.get();
        RecyclerView applicants = list(choose, R.id.rv_recyclerview);
        waitFor(() -> applicants.getChildCount() == 1);
        assertTrue(texts(applicants).contains("阿明"));
        // The check box selects the applicant, and bt_msj submits the choice.
        click(applicants.getChildAt(0).findViewById(R.id.cb_select));
        choose.findViewById(R.id.bt_msj).performClick();

        waitFor(() -> shadowOf(choose).peekNextStartedActivity() != null);
        assertEquals("com.net.mashangjian.moduleMain.guke.dial.GukeActivity",
                shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        // Choosing moves the order to status 4 and records the chosen user as accept_user_id.
        assertEquals(4, status(orderId));
        assertEquals(String.valueOf(him), order(orderId).get("accept_user_id").getAsString());
        // Destroyed before tearDown stops the servers.
        screen.destroy();
    }

    /**
     * A booked date is in "my appointments"; one side asks to cancel it with a reason and
     * a photo, the other side agrees.
     */
    @Test
    public void cancellingABookedDateNeedsTheOtherSideToAgree() throws Exception {
        int her = TestApp.register("小红", "女", "北京市");
        int me = TestApp.signIn("阿明", "男", "北京市");
        // Here the signed-in user is the publisher, the side who paid.
        int orderId = bookedDate(me, her);
        Aipeng_fragement main = mainAt("我的");
        // The my page's going-on count reads 1 once the booked date is counted.
        waitFor(() -> "1".equals(text(main, R.id.tv_appointment_doing)));

        // This entry opens the appointments on the page of type 3.
        main.findViewById(R.id.ll_appointment_two).performClick();
        MyAppointment mine = next(main, MyAppointment.class);
        waitFor(() -> page(mine, 3) != null && page(mine, 3).getChildCount() > 0);
        RecyclerView rows = page(mine, 3);
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        MyAppointmentDetails details = next(mine, MyAppointmentDetails.class);
        // Cancelling goes through the reason screen, where bt_one leads on to the send screen.
        details.findViewById(R.id.bt_cancel_order).performClick();
        MyAppointmentCancel why = next(details, MyAppointmentCancel.class);
        why.findViewById(R.id.bt_one).performClick();
        MyAppointmentCancel_send send = next(why, MyAppointmentCancel_send.class);

        // The cancel reasons load into BaseDate first, and the reason popup stays empty until they
        // arrive.
        waitFor(() -> !BaseDate.getMyCancelReason().isEmpty());
        send.findViewById(R.id.ll_cause).performClick();
        RecyclerView reasons = (RecyclerView) inPopup(R.id.rv_pop_view);
        waitFor(() -> reasons.getChildCount() > 0);
        // Picking the first reason sets the reason text the backend keeps in
        // send_cancel_reason_content.
        click(reasons.getChildAt(0));
        // A short byte array that starts with the PNG signature bytes; the check below compares it
        // exactly after the upload.
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Gallery.setImages(image("late.png", photo).getPath());
        send.findViewById(R.id.iv_add_img).performClick();
        pickImages(send);
        // rl_img1 shows once the picked photo has been taken in; the no-photo rule shows that a
        // cancel without a picture is refused.
        waitFor(() -> send.findViewById(R.id.rl_img1).isShown());
        send.findViewById(R.id.bt_send).performClick();

        // Status 6 is the state of a date whose cancel has been asked and not yet answered.
        waitFor(() -> status(orderId) == 6);
        JsonObject cancel = order(orderId).getAsJsonObject("cancel");
        assertEquals(me, cancel.get("send_user_id").getAsInt());
        assertEquals("临时有事去不了", cancel.get("send_cancel_reason_content").getAsString());
        // send_cancel_reason_pic holds comma-separated resource ids; the first is the uploaded
        // photo.
        assertArrayEquals(photo, served(cancel.get("send_cancel_reason_pic").getAsString().split(",")[0]));

        // Switches the current user to the other side, as if she had signed in.
        UserManage.userid = her;
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", her);
        params.put("page", 1);
        params.put("type", 3);
        // Her type 3 list gives the row that the details screen takes in its user_infor extra, the
        // same bean the list screen passes.
        JsonElement row = new JsonManager().appointment_list(params).getData().getAsJsonArray("list").get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAppointmentDetails.class)
                .putExtra("user_infor", new Gson().fromJson(row, Appointment_list.ListBean.class));
        MyAppointmentDetails hers = Robolectric.buildActivity(MyAppointmentDetails.class, intent).setup().get();
        // The other side's details show the agree button for the cancel that is waiting.
        assertTrue(hers.findViewById(R.id.bt_agree).isShown());
        hers.findViewById(R.id.bt_agree).performClick();

        // Her agreement moves the order to status 7.
        waitFor(() -> status(orderId) == 7);
    }

    /** A paid booking is in its target's appointments to confirm, she accepts it and the booker confirms it. */
    @Test
    public void theBookedUserAcceptsAndTheBookerConfirms() throws Exception {
        int her = TestApp.signIn("小红", "女", "北京市");
        int me = TestApp.register("阿明", "男", "北京市");
        // The booker is only registered; the target drives the first half of the test.
        int orderId = paidBooking(me, her);

        // The first appointments entry leads to the type 2 page, where the booking waits for her.
        MyAppointmentDetails accepting = firstAppointment(R.id.ll_appointment_one, 2, "阿明");
        // activity_hour 2 appears as the length of the date.
        assertEquals("2小时", text(accepting, R.id.tv_time_long));
        assertTrue(shown(accepting, R.id.bt_order_refuse));
        accepting.findViewById(R.id.bt_order_accept).performClick();
        // Accepting sets status 5 and closes the details screen.
        waitFor(() -> status(orderId) == 5);
        waitFor(accepting::isFinishing);

        // From here on the test acts as the booker.
        UserManage.userid = me;
        MyAppointmentDetails details = firstAppointment(R.id.ll_appointment_two, 3, "小红");
        // The skill name comes from the skill paidBooking added and stored as sub_type.
        assertEquals("唱歌", text(details, R.id.tv_skill));
        details.findViewById(R.id.bt_order_ensure).performClick();

        // The booker's confirmation ends the order at status 8 and closes the screen with a toast.
        waitFor(() -> status(orderId) == 8);
        waitFor(details::isFinishing);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
    }

    /** Adding a skill from the catalogue with its time, introduction and price. */
    @Test
    public void addingASkillKeepsItWithItsTimeAndIntroduction() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        Aipeng_fragement main = mainAt("我的");
        // Loads the system skill catalogue through JsonManager before the skill screens open.
        new JsonManager().sys_skill_list();
        waitFor(() -> shown(main, R.id.rl_myskill));

        main.findViewById(R.id.rl_myskill).performClick();
        MySkill skills = next(main, MySkill.class);
        waitFor(() -> text(skills, R.id.tv_skill_num).length() > 0);
        // With no skills the counter reads its limit of 3 with 0 added, the same limit the
        // fourth-skill rule checks.
        assertEquals("最多添加3个技能,已添加0个", text(skills, R.id.tv_skill_num));
        skills.findViewById(R.id.tv_skill_1).performClick();
        MySkill_sysskill_select catalogue = next(skills, MySkill_sysskill_select.class);
        RecyclerView rows = list(catalogue, R.id.rv_recyclerview);
        // More than one row is needed, because the second row (index 1) is the one chosen, and its
        // name is then checked as the editor's title.
        waitFor(() -> rows.getChildCount() > 1);
        rows.getChildAt(1).findViewById(R.id.ll_item).performClick();
        MySkill_add add = next(catalogue, MySkill_add.class);
        assertEquals("唱歌", text(add, R.id.tv_title));

        // This first save has no photo, so it is refused with a toast and nothing is stored.
        saveSkill(add, R.id.cb_wanshang, "晚上", "K歌之王");
        assertEquals("请上传图片再试", ShadowToast.getTextOfLatestToast());
        // Drops any start still queued on the editor, so pickImages finds the picker request that
        // the image click makes.
        shadowOf(add).clearNextStartedActivities();
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 4, 5, 6};
        Gallery.setImages(image("skill.png", photo).getPath());
        click(add.findViewById(R.id.iv_img1));
        pickImages(add);
        // Waits until the image view carries a tag, the sign the picked photo has been taken in;
        // saving before that would be refused as above.
        waitFor(() -> add.findViewById(R.id.iv_img1).getTag() != null);
        click(add.findViewById(R.id.bt_save));

        // The user record only has a skills array after the first save.
        waitFor(() -> backend.users.get(me).has("skills") && backend.users.get(me).getAsJsonArray("skills").size() == 1);
        JsonObject skill = backend.users.get(me).getAsJsonArray("skills").get(0).getAsJsonObject();
        assertEquals("唱歌", skill.get("name").getAsString());
        // cb_wanshang saves as period 2.
        assertEquals(2, skill.get("period").getAsInt());
        assertEquals("K歌之王", skill.get("content").getAsString());
        // The test never enters a price, so 200 comes from the editor.
        assertEquals(200, skill.get("price").getAsInt());
        assertArrayEquals(photo, served(skill.get("main_photo").getAsString()));
        waitFor(add::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
    }

    /** A skill opened again from MySkill is edited: a new time and introduction. */
    @Test
    public void editingASkillFromMySkillKeepsTheNewTimeAndIntroduction() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        int skillId = addSkill(me);
        MySkill_add edit = firstSkill();
        // A skill added with period 1 opens with this time text.
        assertEquals("白天", text(edit, R.id.tv_appointment_time));

        // cb_quantian saves as period 3.
        saveSkill(edit, R.id.cb_quantian, "全天", "唱给你听");

        waitFor(() -> "唱给你听".equals(backend.users.get(me).getAsJsonArray("skills").get(0).getAsJsonObject().get("content").getAsString()));
        JsonArray mine = backend.users.get(me).getAsJsonArray("skills");
        assertEquals(1, mine.size());
        // The same id and a single skill: saving from MySkill edits the skill and adds no second
        // one.
        assertEquals(skillId, mine.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(3, mine.get(0).getAsJsonObject().get("period").getAsInt());
        assertEquals(200, mine.get(0).getAsJsonObject().get("price").getAsInt());
        waitFor(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
    }

    /** A skill opened again from MySkill is deleted. */
    @Test
    public void deletingASkillFromMySkillRemovesIt() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        addSkill(me);
        MySkill_add edit = firstSkill();

        // The delete button shows for a skill that already exists.
        assertTrue(edit.findViewById(R.id.bt_detele).isShown());
        edit.findViewById(R.id.bt_detele).performClick();

        waitFor(() -> backend.users.get(me).getAsJsonArray("skills").size() == 0);
        waitFor(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** The "my" page opens voice calls and sets their price. */
    @Test
    public void theMyPageOpensVoiceCallsAndSetsTheirPrice() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        Aipeng_fragement main = mainAt("我的");
        // The my page has loaded once its ID line shows this user's id.
        waitFor(() -> ("ID:" + me).equals(text(main, R.id.idnum)));
        // A new user starts with voice calls off.
        assertEquals("已关闭接听", text(main, R.id.tv_voice));

        // Switching on writes is_voicechat "1", and the label shows the free text until a price is
        // set.
        main.findViewById(R.id.iv_switchbtn_voice).performClick();
        waitFor(() -> "免费".equals(text(main, R.id.tv_voice)));
        assertEquals("1", backend.users.get(me).get("is_voicechat").getAsString());
        main.findViewById(R.id.tv_voice).performClick();
        // Confirming the price popup with the value it opens on sets 10, as the next checks show.
        inPopup(R.id.confirm).performClick();

        waitFor(() -> "10钻石/分钟".equals(text(main, R.id.tv_voice)));
        assertEquals(10, backend.users.get(me).get("voicechat_price").getAsInt());
    }

    /** Real-name authentication passes the real-person check and the user is verified. */
    @Test
    public void realNameAuthenticationVerifiesTheUser() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        Aipeng_fragement main = mainAt("我的");
        waitFor(() -> shown(main, R.id.ll_autonyAuth));
        main.findViewById(R.id.ll_autonyAuth).performClick();
        AutonymAuth auth = next(main, AutonymAuth.class);
        // Set after the screen opens and before bt_auth, so the check the button starts passes.
        RPSDK.setResult(RPSDK.AUDIT.AUDIT_PASS);

        ((EditText) auth.findViewById(R.id.et_name)).setText("李红");
        ((EditText) auth.findViewById(R.id.et_card)).setText(ID_CARD);
        auth.findViewById(R.id.bt_auth).performClick();

        waitFor(auth::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", me);
        // The backend then reports is_realname 1 and keeps the name that was typed in.
        assertEquals(1, new JsonManager().realname_status(params).getData().get("is_realname").getAsInt());
        assertEquals("李红", backend.users.get(me).get("realname").getAsString());
    }

    // ---- the rules

    @Test
    public void theHallShowsOnlyOthersOrdersAskingForTheUsersSex() throws Exception {
        // One order asks sex 2 and one asks sex 1, both from other users, and the signed-in user
        // publishes his own with sex request 0. The hall shows only the amount-10 order asking sex
        // 1, so his own order and the sex-2 order are left out.
        publishChat(TestApp.register("小美", "女", "北京市"), 1, 2, 20);
        int asksMen = publishChat(TestApp.register("小红", "女", "北京市"), 0, 1, 10);
        int me = TestApp.signIn("阿明", "男", "北京市");
        publishChat(me, 1, 0, 20);
        Aipeng_fragement main = mainAt("约单");

        RecyclerView hall = list(main, R.id.rv_list);
        waitFor(() -> hall.getChildCount() == 1);
        assertTrue(texts(hall).contains("10钻石/分"));
        // A woman's grab of the order asking sex 1 is refused, the man's first grab is taken and
        // his second is refused as a repeat.
        assertEquals(0, grab(TestApp.register("小丽", "女", "北京市"), asksMen));
        assertEquals(1, grab(me, asksMen));
        assertEquals(0, grab(me, asksMen));
    }

    @Test
    public void onlyARealNameAuthenticatedUserPublishesADateAndItWaitsForPayment() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", me);
        // Type "1" is a date, so the time, place, hours and head count are sent as well.
        params.put("type", "1");
        params.put("sub_type ", 1);
        params.put("sex_request ", 1);
        params.put("amount ", 200);
        params.put("is_anonymous ", 0);
        params.put("activity_time ", System.currentTimeMillis() / 1000 + 3600);
        params.put("person_num ", 1);
        params.put("activity_location_name ", "三里屯");
        params.put("activity_hour ", 2);
        JsonManager json = new JsonManager();

        // Before authentication the backend refuses with code -4 and stores nothing; copies of the
        // map are sent so each call keeps the original fields.
        assertEquals(-4, json.order_add(new HashMap<>(params)).getCode());
        Aipeng_fragement main = mainAt("约单");
        waitFor(() -> shown(main, R.id.iv_send_order));
        // The date as the publish pop-up's send button hands it to the hall to send.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("mapaddress_receiver").putExtra("typeIn", 2).putExtra("paramsMap_addchat", new HashMap<>(params)));
        // The hall answers -4 with a dialog whose OK leads to AutonymAuth, and the backend still
        // holds no order.
        inPopup(R.id.dialog_button_ok).performClick();
        next(main, AutonymAuth.class);
        assertTrue(Hall.orders(backend).isEmpty());
        // Marks the user authenticated directly in the backend record, skipping the check.
        backend.users.get(me).addProperty("is_realname", 1);
        Packages p = json.order_add(new HashMap<>(params));

        assertEquals(1, p.getCode());
        int orderId = p.getData().get("order_id").getAsInt();
        // A date starts at status 0, and while it waits for payment nobody can grab it.
        assertEquals(0, status(orderId));
        assertEquals(0, grab(TestApp.register("阿明", "男", "北京市"), orderId));
        // The hall's current order leads to paying it.
        main.findViewById(R.id.tv_lock).performClick();
        ActivityController<FanSign> screen = open(main, FanSign.class);
        screen.get().findViewById(R.id.bt_msj).performClick();
        PayType pay = next(screen.get(), PayType.class);
        // PayType receives the order id as a string extra.
        assertEquals(String.valueOf(orderId), pay.getIntent().getStringExtra("order_id"));
        screen.destroy();
    }

    /** A date is not published without an address, and is at the place picked on the map. */
    @Test
    public void aDateIsPublishedOnlyAtAPlacePickedOnTheMap() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        // Authenticated up front, so the only thing the first send lacks is the address.
        backend.users.get(me).addProperty("is_realname", 1);
        Aipeng_fragement main = mainAt("约单");
        waitFor(() -> shown(main, R.id.iv_send_order));
        // Opens the publish pop-up, switches to the date task and confirms the appointment choices
        // without picking an address.
        click(main.findViewById(R.id.iv_send_order));
        inPopup(R.id.tv_task).performClick();
        click(inPopup(R.id.rb_task_date));
        inPopup(R.id.tv_true).performClick();
        inPopup(R.id.tv_appointment).performClick();
        inPopup(R.id.tv_true).performClick();

        inPopup(R.id.bt_send).performClick();

        // Sending without an address shows only this toast.
        assertEquals("请选择约会地址", ShadowToast.getTextOfLatestToast());
        // Idles the main looper so the empty check below doesn't pass merely because posted work
        // has not run yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Hall.orders(backend).isEmpty());

        // Where the device is, as the location service gives it.
        UserManage.latitude = LocationClient.Setting.latitude;
        UserManage.lontitude = LocationClient.Setting.longitude;
        inPopup(R.id.tv_address).performClick();
        NewMapActivity map = next(main, NewMapActivity.class);
        RecyclerView places = list(map, R.id.rv_recycler);
        waitFor(() -> places.getAdapter().getItemCount() > 0);
        // Creates and binds the first row straight from the adapter, then clicks it as the user
        // would.
        RecyclerView.ViewHolder row = places.getAdapter().createViewHolder(places, 0);
        places.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ll_item).performClick();
        MapDetailsActivity place = next(map, MapDetailsActivity.class);
        place.findViewById(R.id.bt_true_select).performClick();
        // The picked place is read from the details intent, and the pop-up's address must then
        // show its name.
        PoiInfo picked = place.getIntent().getParcelableExtra("mapData");
        waitFor(() -> picked.name.equals(((TextView) inPopup(R.id.tv_address)).getText().toString()));
        inPopup(R.id.tv_time).performClick();
        // Waits for the length wheel, then confirms with the same popup's tv_true.
        inPopup(R.id.wv_time_long);
        popup().getContentView().findViewById(R.id.tv_true).performClick();
        inPopup(R.id.bt_send).performClick();

        waitFor(() -> Hall.orders(backend).size() == 1);
        JsonObject order = Hall.orders(backend).get(0);
        // The order's coordinates match the picked place to within 1e-6 degrees.
        assertEquals(picked.getLocation().longitude, order.get("activity_longitude").getAsDouble(), 1e-6);
        assertEquals(picked.getLocation().latitude, order.get("activity_latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void noMoreApplicantsThanTheHeadCountCanBeChosen() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        int orderId = publishChat(me, 1, 0, 20);
        int one = TestApp.register("阿明", "男", "北京市");
        int two = TestApp.register("大刘", "男", "北京市");
        grab(one, orderId);
        grab(two, orderId);
        JsonManager json = new JsonManager();

        // The first choice is taken; with the place filled, the second is refused with code 0 and
        // the full message.
        assertEquals(1, json.accept_choice(choice(me, orderId, one)).getCode());
        Packages second = json.accept_choice(choice(me, orderId, two));

        assertEquals(0, second.getCode());
        assertEquals("已选满1人", second.getMsg());
    }

    @Test
    public void takingBackAChoiceFreesThePlaceForAnother() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        int orderId = publishChat(me, 1, 0, 20);
        int one = TestApp.register("阿明", "男", "北京市");
        int two = TestApp.register("大刘", "男", "北京市");
        grab(one, orderId);
        grab(two, orderId);
        assertEquals(1, new JsonManager().accept_choice(choice(me, orderId, one)).getCode());
        // FanSign_select lists the applicants already chosen for the order in the extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FanSign_select.class).putExtra("order_id", orderId);
        FanSign_select chosen = Robolectric.buildActivity(FanSign_select.class, intent).setup().get();
        RecyclerView rows = list(chosen, R.id.rv_recyclerview);
        waitFor(() -> rows.getChildCount() == 1);
        assertTrue(texts(rows).contains("阿明"));

        // Clicking the row's delete text takes the choice back.
        click(withText(rows.getChildAt(0), "删除"));

        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list empties, and the second applicant can now be chosen.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(1, new JsonManager().accept_choice(choice(me, orderId, two)).getCode());
    }

    /** The view showing the text within a view, or null. */
    private static View withText(View view, String text) {
        // Depth-first: the view itself first, then children in order, returning the first TextView
        // whose whole text matches; null when none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The body accept_choice sends: the publisher, the order and the chosen applicant.
     */
    private static Map<String, Object> choice(int me, int orderId, int applicant) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", me);
        params.put("order_id", orderId);
        params.put("accept_user_id", applicant);
        return params;
    }

    @Test
    public void aWithdrawnOrderLeavesTheHall() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        int orderId = publishChat(me, 1, 0, 20);
        Aipeng_fragement main = mainAt("约单");
        waitFor(() -> shown(main, R.id.tv_lock));
        main.findViewById(R.id.tv_lock).performClick();
        ActivityController<FanSign> screen = open(main, FanSign.class);

        // tv_cancel withdraws the order, and the screen then finishes.
        screen.get().findViewById(R.id.tv_cancel).performClick();

        waitFor(screen.get()::isFinishing);
        screen.destroy();
        // A withdrawn order is at status 7 and refuses any later grab.
        assertEquals(7, status(orderId));
        assertEquals(0, grab(TestApp.register("阿明", "男", "北京市"), orderId));
    }

    @Test
    public void aCancelWithoutAPhotoIsRefused() throws Exception {
        int me = TestApp.signIn("阿明", "男", "北京市");
        int orderId = bookedDate(me, TestApp.register("小红", "女", "北京市"));
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", me);
        params.put("order_id", orderId);
        params.put("direction", 0);
        params.put("reason_id", 1);
        params.put("reason_content", "临时有事去不了");
        // An empty picture list is the only difference from an accepted cancel, and it gets code
        // 0.
        params.put("reason_pic", "");

        assertEquals(0, new JsonManager().cancel_submit(params).getCode());
        // The status stays at 5, as bookedDate left it.
        assertEquals(5, status(orderId));
    }

    @Test
    public void onlyTheOneWhoPaidConfirmsADateTookPlace() throws Exception {
        int me = TestApp.signIn("阿明", "男", "北京市");
        int her = TestApp.register("小红", "女", "北京市");
        int orderId = bookedDate(me, her);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", her);
        params.put("order_id", orderId);
        JsonManager json = new JsonManager();

        // The applicant, who didn't pay, gets code 0; the payer gets 1 and the order ends at
        // status 8.
        assertEquals(0, json.orderAffirmSubmit(params).getCode());
        params = new HashMap<>();
        params.put("user_id", me);
        params.put("order_id", orderId);
        assertEquals(1, json.orderAffirmSubmit(params).getCode());
        assertEquals(8, status(orderId));
    }

    @Test
    public void aFourthSkillIsRefused() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        JsonManager json = new JsonManager();
        // Skills 1 to 3 are accepted and the fourth is refused, so the user keeps three.
        for (int skill = 1; skill <= 4; skill++) {
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", me);
            params.put("skill_id", skill);
            params.put("name", "技能" + skill);
            params.put("price", 200);
            params.put("period", 1);
            params.put("content", "");
            params.put("photo", "");
            Packages p = json.skill_edit(params);
            assertEquals(skill <= 3 ? 1 : 0, p.getCode());
        }
        assertEquals(3, backend.users.get(me).getAsJsonArray("skills").size());
    }

    @Test
    public void aPriceOutsideTheChatsRangeIsRefused() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", me);
        // Type 2 is the price the backend keeps as wordchat_price; a price of 0 is refused and the
        // field is never written.
        params.put("type", 2);
        params.put("price", 0);

        assertEquals(0, new JsonManager().setPrice(params).getCode());
        assertFalse(backend.users.get(me).has("wordchat_price"));
    }

    @Test
    public void aWrongIdCardNumberStartsNoCheck() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        AutonymAuth auth = Robolectric.buildActivity(AutonymAuth.class).setup().get();
        RPSDK.setResult(RPSDK.AUDIT.AUDIT_PASS);

        ((EditText) auth.findViewById(R.id.et_name)).setText("李红");
        ((EditText) auth.findViewById(R.id.et_card)).setText("110105199003071238");
        auth.findViewById(R.id.bt_auth).performClick();

        waitFor(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth.isFinishing());
        assertFalse(backend.users.get(me).has("rp_token"));
    }

    @Test
    public void aFailedRealPersonCheckLeavesTheUserUnverified() throws Exception {
        int me = TestApp.signIn("小红", "女", "北京市");
        AutonymAuth auth = Robolectric.buildActivity(AutonymAuth.class).setup().get();
        // Failing is also what tearDown resets to; it is set here so the test doesn't depend on
        // that order.
        RPSDK.setResult(RPSDK.AUDIT.AUDIT_FAIL);

        ((EditText) auth.findViewById(R.id.et_name)).setText("李红");
        ((EditText) auth.findViewById(R.id.et_card)).setText(ID_CARD);
        auth.findViewById(R.id.bt_auth).performClick();

        waitFor(() -> "认证不通过".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", me);
        // After the failed check the backend still reports is_realname 0 and keeps no real name.
        assertEquals(0, new JsonManager().realname_status(params).getData().get("is_realname").getAsInt());
        assertNull(backend.users.get(me).get("realname"));
    }
}
