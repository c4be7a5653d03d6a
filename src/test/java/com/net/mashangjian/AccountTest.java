/*
 * Runs the account and wallet screens under Robolectric against a local backend that TestApp
 * starts, signs in and serves, then checks both what the screens show and what the backend's user
 * record holds. setUp starts the servers and signs in one user, whose record each test reads
 * through user() and diamonds(). Helpers open screens, type into fields, find wallet pages and
 * fake the media store. Tests drive a screen by clicks and typing, wait on waitFor until the
 * asynchronous replies land, then assert on text, toasts or the record. The servers are stopped
 * after each test, so no state carries from one test to the next.
 */
package com.net.mashangjian;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.json.JsonManager;
import com.net.mashangjian.moduleC.ui.PayType;
import com.net.mashangjian.moduleE.ui.AboutUsActivity;
import com.net.mashangjian.moduleE.ui.MyWallet;
import com.net.mashangjian.moduleE.ui.MyWalletFragment_item;
import com.net.mashangjian.moduleE.ui.MyWallet_Recharge_Zuanshi;
import com.net.mashangjian.moduleE.ui.OrderAuth_status;
import com.net.mashangjian.moduleE.ui.OrderAuth_submit;
import com.net.mashangjian.moduleE.ui.Personal_infor_edit;
import com.net.mashangjian.moduleE.ui.Service_Aipeng;
import com.net.mashangjian.moduleE.ui.Share_page;
import com.net.mashangjian.moduleE.ui.System_setup;
import com.net.mashangjian.moduleMain.ui.Aipeng_fragement;
import com.net.mashangjian.moduleE.ui.my_aidou_nvhao_01182;
import com.net.mashangjian.moduleMain.ui.WelcomeActivity;
import com.net.mashangjian.redirect.resolverB.uiface.Put_forward_01198;
import com.net.mashangjian.redirect.resolverB.uiface.bangding_phone_01182;
import com.net.mashangjian.redirect.resolverB.uiface.bangding_wechat_01182;
import com.net.mashangjian.redirect.resolverB.uiface.renzheng_edit_ziliao_01182;
import com.net.mashangjian.redirect.resolverC.uiface.Cash_details_01201;
import com.net.mashangjian.redirect.resolverC.uiface.income_detail_01201;
import com.net.mashangjian.redirect.resolverC.uiface.my_wallet_01182;
import com.net.mashangjian.utils.SpUtils;
import com.net.mashangjian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import standin.Account;
import standin.WechatPay;

import static com.net.mashangjian.TestApp.backend;
import static com.net.mashangjian.TestApp.next;
import static com.net.mashangjian.TestApp.texts;
import static com.net.mashangjian.TestApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account and wallet jobs: profile, bindings, settings, service, invitations, wallet. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Backend id of the signed-in user; user() and receive() look her record up by it.
     */
    private int me;
    /**
     * The backend's account side, read for service contacts, releases, feedback, withdrawals and
     * payouts.
     */
    private Account account;

    /**
     * Runs before each test, so every test starts with fresh servers and a newly signed-in user
     * from Beijing.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        me = TestApp.signIn("小美", "女", "北京市");
        account = Account.of(backend);
    }

    /**
     * Pairs with setUp; without it the next test's startServers would meet servers still running.
     */
    @After
    public void tearDown() {
        TestApp.stopServers();
    }

    /**
     * The backend's live record of the user, not a copy, so each call shows changes the screens
     * caused since the last read.
     */
    private JsonObject user() {
        return backend.users.get(me);
    }

    /**
     * Diamonds are held in the record's "wallet" field; recharge, cash-out and invitation tests
     * assert on this count.
     */
    private int diamonds() {
        return user().get("wallet").getAsInt();
    }

    /** The user receives diamonds from another, who pays for a message at her price. */
    private void receive(String from, int amount) throws Exception {
        // A fresh giver each call, so two calls with different names give two separate income
        // rows, as theMonthsIncomeIsListed relies on.
        int giver = TestApp.register(from, "男", "北京市");
        // The giver holds exactly the price, so the message payment just succeeds.
        backend.users.get(giver).addProperty("wallet", amount);
        // Setting her message price to the amount makes the paid message transfer exactly that
        // many diamonds, e.g. receive("大方", 80) leaves her 80.
        user().addProperty("wordchat_price", amount);
        Map<String, Object> message = new HashMap<>();
        message.put("user_id", giver);
        message.put("target_id", me);
        // Code 1 is the backend's success reply; asserting it here stops a test from going on with
        // no diamonds received.
        assertEquals(1, new JsonManager().pay_msg(message).getCode());
    }

    /**
     * Opens a screen laid out before it resumes: the wallet asks for its figures on resume and
     * shows them in pages that exist only once the pager is laid out, as the network's delay
     * allows on a phone.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Runs every lifecycle step up to visible but not resume, so the views exist and can be
        // laid out first.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .create().start().postCreate(null).visible();
        // Drains the main looper so the layout and fragment work posted during creation run before
        // resume asks for data.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.resume().postResume().get();
    }

    /**
     * Opens the screen with an empty intent, for screens that need no extras.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Throws a ClassCastException if the id is not a TextView, and a NullPointerException if the
     * screen has no such view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Searches every text under the window's decor view, so it finds a figure wherever a fragment
     * page placed it.
     */
    private static boolean shows(Activity screen, String text) {
        return texts(screen.getWindow().getDecorView()).contains(text);
    }

    /** The wallet page of MyWallet for diamonds (0) or the balance (1). */
    private static MyWalletFragment_item page(MyWallet wallet, int type) {
        // Returns null until the pager has attached the page, so callers wrap it in waitFor before
        // using its view.
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyWalletFragment_item && f.getArguments().getInt("type") == type) {
                return (MyWalletFragment_item) f;
            }
        }
        return null;
    }

    /** The phone's media store holding the video file, as the camera leaves it; the video's address. */
    private static Uri mediaStoreWith(File video) {
        // Any query to the media store authority now answers from this provider rather than from
        // the device's store.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Ignores the uri, projection and selection, so every query gets one row with id 1
                // and the file's path.
                MatrixCursor row = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA});
                row.addRow(new Object[]{1, video.getPath()});
                return row;
            }

            @Override
            public String getType(Uri uri) {
                return "video/mp4";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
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
        // Ends in id 1 to match the single row the provider returns for any query.
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1);
    }

    /** Pays on the payment screen; WeChat comes back to the app's pay entry screen. */
    private static void payOnWechat(final PayType pay) throws Exception {
        // Clicks only once the screen's adapter exists, since the pay button depends on the
        // payment choices being loaded.
        waitFor(() -> pay.mAdapter != null);
        pay.findViewById(R.id.bt_pay).performClick();
        // Checks that the payment ends on WXPayEntryActivity, which turns a paid answer into the
        // broadcast the waiting screens hear.
        next(pay, WXPayEntryActivity.class);
    }

    // The order-taking authentication's profile is completed on its edit screen.
    @Test
    public void theAuthenticationProfileIsCompleted() throws Exception {
        // The new user starts with two of five profile items filled, which the first wait checks.
        final OrderAuth_submit submit = open(OrderAuth_submit.class);
        waitFor(() -> text(submit, R.id.tv_baseinfor).equals("完善个人资料（2/5)"));

        submit.findViewById(R.id.ll_baseinfor).performClick();
        // Peeked, not taken, so the same intent is still there for receiveResult to match the edit
        // screen's answer against.
        Intent started = shadowOf(submit).peekNextStartedActivity();
        renzheng_edit_ziliao_01182 edit = next(submit, renzheng_edit_ziliao_01182.class);
        type(edit, R.id.et_age, "23");
        type(edit, R.id.et_signature, "爱笑的女孩");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        // Hands the edit screen's result back to the submit screen by hand, as the system would
        // after it finishes; the count then rises from 2/5 to 4/5 with age and signature added.
        shadowOf(submit).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertEquals("完善个人资料（4/5)", text(submit, R.id.tv_baseinfor));
        assertEquals("23", user().get("age").getAsString());
        assertEquals("爱笑的女孩", user().get("signature").getAsString());
    }

    // With the profile complete, a recorded video is uploaded and the request submitted.
    @Test
    public void theAuthenticationIsSubmittedWithAVideo() throws Exception {
        // Filling photo, age and signature straight into the record makes the profile count 5/5
        // before the screen opens.
        user().addProperty("user_photo", "1001");
        user().addProperty("age", "23");
        user().addProperty("signature", "爱笑的女孩");
        // Granted up front so tapping the self-shot entry goes straight to its choices rather than
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        final OrderAuth_submit submit = open(OrderAuth_submit.class);
        waitFor(() -> text(submit, R.id.tv_baseinfor).equals("完善个人资料（5/5)"));

        submit.findViewById(R.id.ll_zipai_auth).performClick();
        // The choices pop-up is the latest popup window; its list is filled asynchronously, hence
        // the wait for two rows.
        final RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop_view);
        waitFor(() -> choices.getChildCount() == 2);
        assertEquals("录制视频", ((TextView) choices.getChildAt(0).findViewById(R.id.tv_item)).getText().toString());
        choices.getChildAt(0).performClick();
        // Taken, not peeked, since the camera's result is delivered by hand below.
        Intent camera = shadowOf(submit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // Arbitrary bytes written as the recorded video; the test later compares what the server
        // serves with exactly these.
        byte[] bytes = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "VID_auth.mp4");
        Files.write(video.toPath(), bytes);
        Uri recorded = mediaStoreWith(video);
        // The camera's result carries the media-store uri, which the screen resolves through the
        // provider above to the file path.
        shadowOf(submit).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(recorded));
        waitFor(() -> text(submit, R.id.tv_zipai_status).equals("已完成"));

        // Submitting uploads the video and sends the request; the status screen then opens.
        submit.findViewById(R.id.ll_submit).performClick();

        OrderAuth_status status = next(submit, OrderAuth_status.class);
        assertEquals("您的审核已提交", text(status, R.id.tv_txt_one));
        assertEquals(1, user().get("is_authenticated").getAsInt());
        // The stored id of the uploaded video, fetched back from the resource endpoint and
        // compared byte for byte with what was written.
        String videoId = user().get("auth_video").getAsString();
        try (InputStream served = new URL(UserManage.url + "/i/resource/img.do?res_id=" + videoId).openStream()) {
            assertArrayEquals(bytes, served.readAllBytes());
        }
    }

    // The wallet shows the diamonds the user holds.
    @Test
    public void theWalletShowsTheDiamonds() throws Exception {
        // The user now holds 80 received diamonds and no balance.
        receive("大方", 80);
        // Empty revenue and wallet extras, so the 80 shown must come from the screen's own server
        // request.
        Intent intent = new Intent().putExtra("revenue", "").putExtra("wallet", "");
        final MyWallet wallet = open(MyWallet.class, intent);
        waitFor(() -> shows(wallet, "80"));
        View balance = page(wallet, 1).getView();
        assertEquals("0.00", ((TextView) balance.findViewById(R.id.tv_money)).getText().toString());
        balance.findViewById(R.id.bt_tixian).performClick();
        // The withdraw button passes the shown balance as the upper bound to the next screen, here
        // 0.00.
        assertEquals("0.00", shadowOf(wallet).getNextStartedActivity().getStringExtra("max_tixian_money"));

        final my_aidou_nvhao_01182 diamonds = open(my_aidou_nvhao_01182.class);
        // The diamonds screen reads the same 80, and all of it counts as this month's income.
        waitFor(() -> text(diamonds, R.id.aidou).equals("80"));
        assertEquals("本月收入80钻石", text(diamonds, R.id.income));
    }

    // A diamond package is bought through the payment screen.
    @Test
    public void diamondsAreRecharged() throws Exception {
        final MyWallet_Recharge_Zuanshi recharge = open(MyWallet_Recharge_Zuanshi.class);
        final ListView packages = recharge.findViewById(R.id.listView);
        // The wait for four packages shows that the package list has loaded; the first package's
        // price is tapped.
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 4);
        packages.getAdapter().getView(0, null, packages).findViewById(R.id.bean_price).performClick();
        PayType pay = next(recharge, PayType.class);
        // Set before paying so the payment reports success; the first package then credits 60
        // diamonds.
        WechatPay.setPaid(true);

        payOnWechat(pay);

        waitFor(() -> diamonds() == 60);
    }

    // The balance is recharged through the payment screen.
    @Test
    public void theBalanceIsRecharged() throws Exception {
        // Zero revenue and a 0.00 balance passed in, so the expected 50 can only come from the
        // recharge.
        MyWallet wallet = open(MyWallet.class, new Intent().putExtra("revenue", "0").putExtra("wallet", "0.00"));
        waitFor(() -> page(wallet, 1) != null);
        page(wallet, 1).getView().findViewById(R.id.bt_recharge).performClick();
        PayType pay = next(wallet, PayType.class);
        type(pay, R.id.et_pay_money, "50");
        // Paying 50 yuan must raise the record's money from nothing to 50.
        WechatPay.setPaid(true);

        payOnWechat(pay);

        waitFor(() -> user().has("money") && user().get("money").getAsDouble() == 50);
    }

    // Earned diamonds are cashed into the balance, 20 a yuan.
    @Test
    public void earnedDiamondsAreCashedOut() throws Exception {
        // 100 received diamonds at 20 a yuan make 5 yuan cashable, the first figure waited for.
        receive("大方", 100);
        my_aidou_nvhao_01182 diamonds = open(my_aidou_nvhao_01182.class);
        diamonds.findViewById(R.id.lintixiani).performClick();
        final Put_forward_01198 cash = next(diamonds, Put_forward_01198.class);
        waitFor(() -> text(cash, R.id.tv_able).equals("5"));

        // Cashing 3 yuan takes 3 × 20 = 60 diamonds: money becomes 3, diamonds 100 − 60 = 40, and
        // the cashable figure drops to 2.
        type(cash, R.id.et_cash, "3");
        cash.findViewById(R.id.tv_submit).performClick();

        waitFor(() -> user().has("money") && user().get("money").getAsDouble() == 3);
        assertEquals(40, diamonds());
        waitFor(() -> text(cash, R.id.tv_able).equals("2"));

        // The month's cash-outs list it, the successful ones too when the screen is recreated.
        diamonds.findViewById(R.id.lincash).performClick();
        // Built from the intent the cash-details button started, so the screen gets the extras the
        // diamonds screen gave it.
        ActivityController<Cash_details_01201> details = Robolectric.buildActivity(Cash_details_01201.class,
                shadowOf(diamonds).getNextStartedActivity()).setup();
        details.get().findViewById(R.id.tv_success).performClick();
        // Recreating after choosing the successful tab checks that the choice and its one row
        // survive recreation.
        details.recreate();
        ListView rows = details.get().findViewById(R.id.listView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
    }

    // The balance is withdrawn from the wallet the my tab shows and opens.
    @Test
    public void theBalanceIsWithdrawn() throws Exception {
        // 310 diamonds and a balance of 88 yuan, which the my tab shows as income and balance.
        user().addProperty("wallet", 310);
        user().addProperty("money", 88.0);
        // The "select" extra opens the main screen on the my tab, where the wallet entry lives.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), Aipeng_fragement.class).putExtra("select", "我的");
        final Aipeng_fragement main = Robolectric.buildActivity(Aipeng_fragement.class, tab).setup().get();
        waitFor(() -> text(main, R.id.income_today).equals("88.00") && text(main, R.id.balance).equals("310"));
        main.findViewById(R.id.mwallet).performClick();
        // The wallet is started asynchronously after the click, hence the wait before the intent
        // is taken.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyWallet wallet = open(MyWallet.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> page(wallet, 1) != null && shows(wallet, "310"));
        page(wallet, 1).getView().findViewById(R.id.bt_tixian).performClick();
        final PayType pay = next(wallet, PayType.class);
        assertEquals("当前余额88.00元", text(pay, R.id.tv_cur_yue));
        waitFor(() -> pay.mAdapter != null);
        // Withdrawing 30 of the 88 yuan must leave 58 and record exactly one payout.
        type(pay, R.id.et_tixian_money, "30");

        pay.findViewById(R.id.bt_pay).performClick();

        waitFor(() -> user().get("money").getAsDouble() == 58);
        assertEquals(1, account.payouts.size());
    }

    // The month's income is listed with its sum.
    @Test
    public void theMonthsIncomeIsListed() throws Exception {
        // Two givers, 30 and 20, make the month's sum 50; the list has two rows with the newest,
        // 阿强's 20, first.
        receive("大方", 30);
        receive("阿强", 20);
        my_aidou_nvhao_01182 diamonds = open(my_aidou_nvhao_01182.class);
        diamonds.findViewById(R.id.linincome).performClick();
        final income_detail_01201 income = next(diamonds, income_detail_01201.class);

        waitFor(() -> text(income, R.id.paymoney).equals("50"));
        final ListView rows = income.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        View newest = rows.getAdapter().getView(0, null, rows);
        assertEquals("接收阿强消息 +20钻石", ((TextView) newest.findViewById(R.id.msg)).getText().toString());
    }

    // The wallet opened for VIP shows the VIP centre, whose tab leads back to diamonds.
    @Test
    public void theVipCentreIsATabOfTheWallet() throws Exception {
        // The "vip" style opens the wallet on the pager's second page, index 1.
        final my_wallet_01182 wallet = open(my_wallet_01182.class, new Intent().putExtra("style", "vip"));
        ViewPager pager = wallet.findViewById(R.id.vpager_four);
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> shows(wallet, "小美"));

        // The diamonds tab moves the pager back to the first page.
        wallet.findViewById(R.id.my_aidou).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    // The service contacts are shown and feedback is sent.
    @Test
    public void feedbackIsSent() throws Exception {
        final Service_Aipeng service = open(Service_Aipeng.class);
        // The contacts come from the account the backend holds, so the test compares with those
        // values, not fixed strings.
        waitFor(() -> text(service, R.id.weixinhao).equals(account.kefuWeixin));
        assertEquals(account.kefuTel, text(service, R.id.dianhuahao));

        type(service, R.id.editText, "希望多些活动");
        service.findViewById(R.id.tijiao).performClick();

        // Sending feedback closes the screen, and the backend keeps the text as the first feedback
        // entry.
        waitFor(service::isFinishing);
        assertEquals("希望多些活动", account.feedback.get(0).get("text").getAsString());
    }

    // A newer release is offered on the about page.
    @Test
    public void aNewerReleaseIsOffered() throws Exception {
        // A listed release with code 99 and a description, which the about page must offer in a
        // dialog.
        JsonObject release = new JsonObject();
        release.addProperty("code", 99);
        release.addProperty("url", "http://127.0.0.1/app.apk");
        // The field name is spelt as the backend reply carries it; the dialog must show this text.
        release.addProperty("desciption", "修复了一些问题");
        account.releases.add(release);
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("version : 1.0", text(about, R.id.banbenhao));

        about.findViewById(R.id.xinbanben).performClick();

        // The dialog is shown only after the release check replies, so the test waits for a popup
        // window.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("修复了一些问题", ((TextView) popup.findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void withoutANewerReleaseTheAppIsUpToDate() throws Exception {
        AboutUsActivity about = open(AboutUsActivity.class);

        about.findViewById(R.id.xinbanben).performClick();

        // With no release listed the check ends in a toast, not a dialog.
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    // WeChat is bound from the settings, which show it once saved.
    @Test
    public void weChatIsBound() throws Exception {
        final System_setup setup = open(System_setup.class);
        // An unbound WeChat shows 未填写 until one is saved.
        waitFor(() -> text(setup, R.id.tv_wechat).equals("未填写"));
        setup.findViewById(R.id.rl_wechat).performClick();
        bangding_wechat_01182 bind = next(setup, bangding_wechat_01182.class);

        type(bind, R.id.wechat, "xiaomei_88");
        bind.findViewById(R.id.baocun).performClick();

        // The settings screen must refresh itself after the bind screen saves, and the record
        // holds the new id.
        waitFor(() -> text(setup, R.id.tv_wechat).equals("xiaomei_88"));
        assertEquals("xiaomei_88", user().get("wechat").getAsString());
    }

    // A phone is bound with the SMS code sent to it.
    @Test
    public void aPhoneIsBoundWithTheSmsCode() throws Exception {
        final System_setup setup = open(System_setup.class);
        // The settings show the phone the record already holds, a known starting point for the
        // change.
        waitFor(() -> text(setup, R.id.tv_phone).equals(user().get("phone").getAsString()));
        setup.findViewById(R.id.rl_phone).performClick();
        final bangding_phone_01182 bind = next(setup, bangding_phone_01182.class);

        type(bind, R.id.phone, "13812345678");
        bind.findViewById(R.id.get_code).performClick();
        // Waits until the backend has sent a code to the number and the screen has changed its
        // code button text, so the countdown is running.
        waitFor(() -> backend.smsCodes.containsKey("13812345678") && !text(bind, R.id.code).isEmpty());
        // The code is read back from the backend's sent codes, as the user would read it from the
        // SMS.
        type(bind, R.id.input_short_message, backend.smsCodes.get("13812345678"));
        bind.findViewById(R.id.baocun).performClick();

        waitFor(() -> text(setup, R.id.tv_phone).equals("13812345678"));
        assertEquals("13812345678", user().get("phone").getAsString());
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        String mine = user().get("phone").getAsString();
        // The current phone is passed in, as the settings screen would pass it.
        final bangding_phone_01182 bind = open(bangding_phone_01182.class, new Intent().putExtra("phonenum", mine));
        type(bind, R.id.phone, "13812345678");
        // Saving with no code sent yet must be refused at once with a toast, checked without
        // waiting.
        type(bind, R.id.input_short_message, "123456");
        bind.findViewById(R.id.baocun).performClick();
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        bind.findViewById(R.id.get_code).performClick();
        waitFor(() -> backend.smsCodes.containsKey("13812345678") && !text(bind, R.id.code).isEmpty());

        // Types a code known to differ from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000.
        type(bind, R.id.input_short_message, backend.smsCodes.get("13812345678").equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.baocun).performClick();

        waitFor(() -> "验证码输入不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the record's phone and the screen unchanged.
        assertEquals(mine, user().get("phone").getAsString());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void aPhoneOfAnotherAccountIsNotBound() throws Exception {
        int other = TestApp.register("别人", "男", "北京市");
        // A number already bound to the other account; asking for a code for it must be refused.
        String taken = backend.users.get(other).get("phone").getAsString();
        String mine = user().get("phone").getAsString();
        bangding_phone_01182 bind = open(bangding_phone_01182.class, new Intent().putExtra("phonenum", mine));

        type(bind, R.id.phone, taken);
        bind.findViewById(R.id.get_code).performClick();

        waitFor(() -> "此手机号已绑定到其他账号，如需绑定，请更换手机号".equals(ShadowToast.getTextOfLatestToast()));
        // No code is sent for a number that is already taken.
        assertFalse(backend.smsCodes.containsKey(taken));
        assertEquals(mine, user().get("phone").getAsString());
    }

    // The profile is edited and saved.
    @Test
    public void theProfileIsEdited() throws Exception {
        final Personal_infor_edit edit = open(Personal_infor_edit.class);
        // The form fills from the server asynchronously, so the nickname is waited for.
        waitFor(() -> text(edit, R.id.et_nickname).equals("小美"));
        assertEquals("女", text(edit, R.id.tv_gender));

        type(edit, R.id.et_nickname, "美美");
        type(edit, R.id.et_city, "成都市");
        edit.findViewById(R.id.tv_save).performClick();

        waitFor(() -> user().get("nickname").getAsString().equals("美美"));
        assertEquals("成都市", user().get("city").getAsString());
        waitFor(edit::isFinishing);
        // Browsing the users of the city she is in leaves her profile's city as she set it.
        Robolectric.buildActivity(Aipeng_fragement.class).setup();
        // The main screen marks the user active once it has browsed; this ensures that browse
        // happened before the profile is reopened.
        waitFor(() -> user().has("active"));
        final Personal_infor_edit again = open(Personal_infor_edit.class);
        waitFor(() -> text(again, R.id.et_nickname).equals("美美"));
        // The city must stay as she saved it, not be replaced by the city the browsing used.
        assertEquals("成都市", text(again, R.id.et_city));
    }

    @Test
    public void aNicknameInUseIsRefused() throws Exception {
        // Registers another user whose nickname is then tried.
        TestApp.register("阿花", "女", "北京市");
        final Personal_infor_edit edit = open(Personal_infor_edit.class);
        waitFor(() -> text(edit, R.id.et_nickname).equals("小美"));

        type(edit, R.id.et_nickname, "阿花");
        edit.findViewById(R.id.tv_save).performClick();

        // A taken nickname is refused with a toast, the record keeps 小美 and the screen stays open.
        waitFor(() -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小美", user().get("nickname").getAsString());
        assertFalse(edit.isFinishing());
    }

    // The invite page shows the code and who signed up with it, which earned diamonds.
    @Test
    public void invitationsAreShown() throws Exception {
        // Registers a friend with the user's invite code, as a sign-up through her invitation
        // would.
        Map<String, Object> params = new HashMap<>();
        params.put("wx_id", "wx-friend");
        params.put("phone", "13700000001");
        params.put("nickname", "好友");
        params.put("gender", "男");
        params.put("invite_code", user().get("invite_num").getAsString());
        new JsonManager().register(params);

        final Share_page share = open(Share_page.class);

        waitFor(() -> text(share, R.id.tv_invite_code).equals(user().get("invite_num").getAsString()));
        // One male invitee makes the count start 已邀请1人（男1 女0.
        waitFor(() -> text(share, R.id.tv_count).startsWith("已邀请1人（男1 女0"));
        final ListView invited = share.findViewById(R.id.lv_list);
        waitFor(() -> invited.getAdapter() != null && invited.getAdapter().getCount() == 1);
        // The invitation alone earned her 20 diamonds, from a start of none.
        assertEquals(20, diamonds());
    }

    // The settings show the bound phone and log out.
    @Test
    public void theSettingsLogOut() throws Exception {
        // Stores a non-zero id first so logout's reset is observable: a stored 0 differs from the
        // -1 default of a missing key.
        SpUtils.putInt(RuntimeEnvironment.getApplication(), "userid", me);
        final System_setup setup = open(System_setup.class);
        waitFor(() -> text(setup, R.id.tv_phone).equals(user().get("phone").getAsString()));

        setup.findViewById(R.id.tv_logout).performClick();

        // Logout clears the in-memory id and the stored one, then starts the welcome screen.
        assertEquals(0, UserManage.userid);
        assertEquals(0, SpUtils.getInt(setup, "userid", -1));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRechargeIsCreditedOnlyOncePaid() throws Exception {
        JsonManager app = new JsonManager();
        Map<String, Object> order = new HashMap<>();
        order.put("user_id", me);
        order.put("type", 1);
        order.put("love_bean_id", "2");
        // Creates a recharge order for package "2" by WeChat; its reply holds the trade number and
        // the prepay id used below.
        JsonObject request = app.recharge_zuanshi_pay_type(order).getData();
        Map<String, Object> confirm = new HashMap<>();
        confirm.put("order_id", "0");
        confirm.put("trade_no", request.get("outTradeNo").getAsString());
        confirm.put("user_id", me);

        // Confirming before payment must fail with code 0 and credit nothing.
        assertEquals(0, app.pay_confirm(new HashMap<>(confirm)).getCode());
        assertEquals(0, diamonds());
        WechatPay.setPaid(true);
        PayReq pay = new PayReq();
        pay.prepayId = request.get("prepayid").getAsString();
        // Sends the pay request for the order's prepay id, with payment now reported as paid.
        WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), null).sendReq(pay);
        assertEquals(1, app.pay_confirm(new HashMap<>(confirm)).getCode());
        // A second confirm also succeeds, but the count stays 310 rather than 620, so the order is
        // credited only once.
        assertEquals(1, app.pay_confirm(new HashMap<>(confirm)).getCode());
        assertEquals(310, diamonds());
    }

    @Test
    public void boughtDiamondsCannotBeCashedOut() throws Exception {
        // 500 diamonds set directly, not received from messages, so none count as cashable and the
        // screen shows 0.
        user().addProperty("wallet", 500);
        final Put_forward_01198 cash = open(Put_forward_01198.class);
        waitFor(() -> text(cash, R.id.tv_able).equals("0"));

        type(cash, R.id.et_cash, "5");
        cash.findViewById(R.id.tv_submit).performClick();

        // Asking for 5 yuan with nothing cashable is refused: the diamonds stay 500 and no
        // withdrawal is recorded.
        waitFor(() -> "可提现钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, diamonds());
        assertTrue(account.withdrawals.isEmpty());
    }

    @Test
    public void noMoreThanTheBalanceIsWithdrawn() throws Exception {
        user().addProperty("money", 20.0);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", me);
        // 20.5 yuan, half a yuan more than the 20 yuan balance.
        params.put("amount", "20.5");

        // Calls the backend directly, without a screen, so the refusal is the server's own.
        Packages reply = new JsonManager().tixian_withdraw(params);

        assertEquals("余额不足", reply.getMsg());
        // The balance stays exactly 20.0 and no payout is made.
        assertEquals(20.0, user().get("money").getAsDouble(), 0);
        assertTrue(account.payouts.isEmpty());
    }
}
