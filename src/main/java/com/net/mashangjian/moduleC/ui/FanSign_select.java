/*
 * Shows the applicants for one order and lets the user remove one by swiping an item and tapping
 * its delete menu. initEventAndData reads order_id from the launching intent, starts a background
 * list request and sets up the swipe-menu RecyclerView. Replies arrive as messages to
 * requestHandler: what 1 fills the header text and installs a new adapter, and what 2 removes the
 * row remembered in detelePosition. The delete listener stores that position before it starts its
 * request.
 */
package com.net.mashangjian.moduleC.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hy.recyclerview.swipe.Closeable;
import com.hy.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.hy.recyclerview.swipe.SpaceItemDecoration;
import com.hy.recyclerview.swipe.SwipeMenu;
import com.hy.recyclerview.swipe.SwipeMenuCreator;
import com.hy.recyclerview.swipe.SwipeMenuItem;
import com.hy.recyclerview.swipe.SwipeMenuRecyclerView;
import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.FanSign_accept;
import com.net.mashangjian.moduleC.adapter.FanSignSelectAdapter;
import com.net.mashangjian.moduleC.controller.UsersThread_order;
import com.net.mashangjian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//达人选择
public class FanSign_select extends BaseActivity {

    @BindView(R.id.rv_recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.tv_fan_txt)
    TextView tvFanTxt;
    private int order_id;
    private Map<String, Object> paramsMap = new HashMap<>();
    /**
     * Rows currently shown; replaced by each what-1 reply and used by the delete listener to find
     * the applicant at a swiped position.
     */
    private List<FanSign_accept.ListBean> mList = new ArrayList<>();
    private FanSignSelectAdapter mAdapter;
    /**
     * Holds only the most recent swiped position; each delete overwrites it and the what-2 branch
     * reads it.
     */
    private int detelePosition;
    /**
     * Each request replaces both the request object and the thread that runs it.
     */
    private UsersThread_order ut;
    private Thread thread;

    private Handler requestHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    FanSign_accept fan = (FanSign_accept) msg.obj;
                    // Header text gives the requested head count and how many signed up, then says
                    // a choice must be made within 30 minutes, that no choice counts as
                    // cancelling, and that three cancellations in a row block new requests for two
                    // hours.
                    tvFanTxt.setText("预约"+fan.getPerson_num()+"人,已报名"+fan.getAccept_num()+"人,请在30分钟内选择,未选择视为取消,连续取消3次将在2小时内不可再次发起求约");
                    // Empties the previous list object before the field is pointed at the reply's
                    // list.
                    mList.clear();
                    mList = fan.getList();
                    // A fresh adapter is built on every what-1 message instead of updating the old
                    // one.
                    mAdapter = new FanSignSelectAdapter(mContext,fan.getList());
                    mRecyclerView.setAdapter(mAdapter);
                    break;
                case 2:
                    // Removes the remembered row, redraws the whole list, then shows a "deleted
                    // successfully" toast.
                    mList.remove(detelePosition);
                    mAdapter.notifyDataSetChanged();
                    ToastUtil.show("删除成功");
                    break;
            }
        }
    };

    @Override
    protected int onLayout() {
        return R.layout.activity_fansign_select;
    }

    @Override
    protected void initEventAndData() {
        // order_id falls back to 0 when the intent has no such extra; it goes with this list
        // request and with every delete request.
        order_id = getIntent().getIntExtra("order_id",0);
        paramsMap.put("user_id", UserManage.userid);
        paramsMap.put("order_id", order_id);
        ut = new UsersThread_order("accept_choice_list",paramsMap, requestHandler);
        // The request runs on its own new thread, so the RecyclerView setup below may finish
        // before or after the reply; the reply sets the adapter itself.
        thread = new Thread(ut.runnable);
        thread.start();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Passes 30 as the spacing between items.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(30));
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Bound to iv_back; it takes no view argument, matching the binding's call to
     * target.onClick().
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    /**
     * 创建菜单：删除时出现
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Menu item width is the dp_72 dimension resource converted to pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_72);

            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem addItem = new SwipeMenuItem(mContext)
                    .setBackgroundDrawable(R.color.colorred01182)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(addItem); // 在Item右侧添加一个菜单。

        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        /**
         * Item的菜单被点击的时候调用。
         */
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。

            // -1：右侧菜单
            if (direction == -1){
                // The position is stored before the request starts because the what-2 reply
                // removes whatever row detelePosition names.
                detelePosition = adapterPosition;
                FanSign_accept.ListBean fan = mList.get(adapterPosition);
                Map<String, Object> param = new HashMap<>();
                param.put("user_id", UserManage.userid);//雇主id
                // The delete request sends cancel=1, the order id and the swiped applicant's user
                // id under the name "accept_choice".
                param.put("cancel",1);
                param.put("order_id",order_id);
                param.put("accept_user_id",fan.getUser_id());
                ut = new UsersThread_order("accept_choice",param, requestHandler);
                thread = new Thread(ut.runnable);
                thread.start();
            }
        }
    };


}
