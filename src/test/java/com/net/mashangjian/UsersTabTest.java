package com.net.mashangjian;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.net.mashangjian.moduleA.ui.Aipeng_search_user;
import com.net.mashangjian.moduleA.ui.Chat_main;
import com.net.mashangjian.moduleMain.ui.Aipeng_fragement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static com.net.mashangjian.TestApp.backend;
import static com.net.mashangjian.TestApp.next;
import static com.net.mashangjian.TestApp.texts;
import static com.net.mashangjian.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsersTabTest {
    private Aipeng_fragement main;
    private Chat_main tab;
    private int me;
    private int hua;
    private int mei;

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        hua = TestApp.register("阿花", "女", "北京市");
        mei = TestApp.register("阿美", "女", "北京市");
        TestApp.register("阿丽", "女", "上海市");
        // signIn comes last so the session belongs to 看客; the other three users only exist in the
        // backend.
        me = TestApp.signIn("看客", "男", "北京市");
    }

    @After
    public void tearDown() {
        TestApp.stopServers();
    }

    private void openTab() {
        main = Robolectric.buildActivity(Aipeng_fragement.class).setup().get();
        // The tab is the first fragment the activity's manager holds, cast to Chat_main; page()
        // and every test reach the pager through it.
        tab = (Chat_main) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** The view of the tab's page, once the pager shows it. */
    private View page(int index) {
        ViewPager pager = tab.getView().findViewById(R.id.vpager_four);
        // The page's view can be null until the pager has shown that page, so callers test page(n)
        // != null inside waitFor before using it.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void theTabListsTheUsersOfTheChosenCity() throws Exception {
        openTab();
        // The rows only appear as the main looper runs, so waitFor polls for them; 阿丽 lives in 上海市
        // and must stay off this page.
        waitFor(() -> texts(page(0)).contains("阿花") && texts(page(0)).contains("阿美"));
        assertFalse(texts(page(0)).contains("阿丽"));

        tab.getView().findViewById(R.id.rl_address).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The hot city 上海 is the users' 上海市.
        TestApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上海");
        // After 上海 is picked, the test reads page 1 instead of page 0.
        waitFor(() -> texts(page(1)).contains("阿丽"));
        assertFalse(texts(page(1)).contains("阿花"));
    }

    @Test
    public void searchFindsAUserByNicknameAndNoneForAnUnknownOne() throws Exception {
        openTab();
        tab.getView().findViewById(R.id.search_g).performClick();
        final Aipeng_search_user search = next(main, Aipeng_search_user.class);

        ((EditText) search.findViewById(R.id.et_search)).setText("阿美");
        search.findViewById(R.id.search_user).performClick();
        waitFor(() -> texts(search.findViewById(R.id.rv_recycler_main)).contains("阿美"));
        assertFalse(texts(search.findViewById(R.id.rv_recycler_main)).contains("阿花"));

        ((EditText) search.findViewById(R.id.et_search)).setText("无此人");
        search.findViewById(R.id.search_user).performClick();
        waitFor(() -> search.findViewById(R.id.ll_no_serach).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.rv_recycler_main).getVisibility());
    }

    @Test
    public void theRankingOrdersUsersByTheDiamondsTheyReceived() throws Exception {
        // 300 diamonds go to 阿美 and 100 to 阿花, so 阿美 ranks first (text11 and text12) and 阿花 second
        // (text21).
        backend.transfer(me, hua, 100, "礼物打赏");
        backend.transfer(me, mei, 300, "礼物打赏");
        openTab();
        tab.getView().findViewById(R.id.personal_center).performClick();
        waitFor(() -> page(2) != null && "阿美".equals(((TextView) page(2).findViewById(R.id.text11)).getText().toString()));
        assertEquals("300", ((TextView) page(2).findViewById(R.id.text12)).getText().toString());
        assertEquals("阿花", ((TextView) page(2).findViewById(R.id.text21)).getText().toString());
    }

    @Test
    public void aPullUpAtTheEndOfTheActivePageLoadsTheRest() throws Exception {
        for (int i = 1; i <= 10; i++) {
            TestApp.register("同城" + i, "女", "北京市");
        }
        openTab();
        // Twelve 北京市 users besides 看客 exist here, ten new ones plus 阿花 and 阿美, yet only ten rows
        // come before the pull-up.
        waitFor(() -> page(0) != null && nicknames(page(0)).size() == 10);

        pullUp(page(0));

        waitFor(() -> nicknames(page(0)).size() == 12);
        // Twelve distinct nicknames show that the two extra rows are new users and not repeats of
        // the first ten.
        assertEquals(12, new HashSet<>(nicknames(page(0))).size());
    }

    /** The nicknames of every row of a page's list, scrolling it through to its end. */
    private static List<String> nicknames(View page) {
        RecyclerView list = page.findViewById(R.id.theme_grre);
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only rows near its visible area, so each position is scrolled
            // to and the looper run before findViewHolderForAdapterPosition can return its holder.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            names.add(((TextView) row.itemView.findViewById(R.id.nickname)).getText().toString());
        }
        return names;
    }

    /** A finger dragging the page up by a third of its height. */
    private static void pullUp(View page) {
        float x = page.getWidth() / 2f;
        float from = page.getHeight() * 0.8f;
        // For a page 1800 pixels high, from is 1440 and to is 840.
        float to = from - page.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 5; step++) {
            // With the 1800-pixel page, the five moves land at 1320, 1200, 1080, 960 and 840, ten
            // milliseconds apart, and the up event follows at 60 ms.
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 5, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, to, 0));
    }
}
