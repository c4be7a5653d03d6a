/*
 * Shows a paged list of open orders fetched from the server, and lets the user accept one, filter
 * the list by sex and task type, and publish a new order. Every request runs a UsersThread_order
 * runnable on a new thread and reports back through requestHandler, where msg.what picks the
 * reaction: 1 appends a page, 2 opens payment, 3 refreshes the publish state and opens FanSign, 4
 * switches between the publish button and the lock label, 5 marks the accepted item, and 6 asks
 * for real-name verification. paramsMap and pageNum are shared by the initial load, refresh,
 * load-more and filter requests. A local broadcast receiver is registered in initEventAndData and
 * unregistered in onDestroy; it passes location changes to the publish popup and sends the popup's
 * order data as an "order_add" request.
 */
package com.net.mashangjian.moduleC.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseFragment;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Order_hall;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.moduleC.adapter.OrderHallAdapter;
import com.net.mashangjian.moduleC.controller.UsersThread_order;
import com.net.mashangjian.moduleE.ui.AutonymAuth;
import com.net.mashangjian.redirect.resolverA.getset.ResolverBean;
import com.net.mashangjian.utils.PopViewUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约单大厅 抢单
 */

public class RobOrderHall extends BaseFragment {

  /**
   * Assigned by RobOrderHall_ViewBinding and set back to null when it unbinds.
   */
  @BindView(R.id.refreshLayout)
  RefreshLayout mRefreshLayout;
  @BindView(R.id.rv_list)
  RecyclerView mRecycler;
  @BindView(R.id.iv_send_order)
  ImageView ivSendOrder;
  @BindView(R.id.tv_lock)
  TextView tvLock;
  @BindView(R.id.empty)
  LinearLayout empty;
  public static int ZB_STATUS = 1;
  /**
   * Static so the broadcast receiver can reach the popup opened by the last filter or publish
   * click; it stays null until one of those clicks happens.
   */
  private static PopViewUtils pop;
  private PopupWindow popupWindow;
  private ArrayList<ResolverBean> list;
  private ResolverBean qiuliao;
  private String info;
  private Intent intent;
  private MsgOperReciver msgOperReciver;
  /**
   * Overwritten by the page number in each list reply, and reset to 1 on refresh and filter.
   * Load-more sends pageNum + 1 without changing pageNum itself: with pageNum 3, the request asks
   * for page 4, and pageNum becomes 4 only when that reply arrives.
   */
  private int pageNum = 1; // 分页码
  /**
   * Keys persist between requests, so the type and sex chosen in the filter stay in effect for
   * later refreshes and load-more calls.
   */
  private Map<String, Object> paramsMap = new HashMap<>();
  /**
   * Holds every page loaded so far; the adapter is given this same list, and it is cleared before
   * a refresh or a new filter.
   */
  private List<Order_hall.ListBean> mList = new ArrayList<>();
  public OrderHallAdapter adapter;
  /**
   * Remembers the position of the last accept tap, so handler case 5 marks that row; if two taps
   * happen before a reply, only the later position is marked.
   */
  private int onClickPosition ;
  //  筛选参数
  private String filtrate_sex, filtrate_taskType;

  @Override
  protected int onLayout() {
    return R.layout.a_rob_order_01196;
  }

  @Override
  protected void initEventAndData() {

    //--   注册广播接收器
    msgOperReciver = new MsgOperReciver();
    // The action string must match the one the senders broadcast with, or onReceive never runs.
    IntentFilter intentFilter1 = new IntentFilter("mapaddress_receiver");
    LocalBroadcastManager.getInstance(mContext).registerReceiver(msgOperReciver, intentFilter1);

    inti();
  }

  private void inti() {
    // Initial type and sex are the string "0", while the filter later stores Integer values under
    // the same keys.
    paramsMap.put("user_id", UserManage.userid);
    paramsMap.put("type", "0");
    paramsMap.put("sex", "0");
    paramsMap.put("page", pageNum);
    paramsMap.put("longitude", UserManage.lontitude);
    paramsMap.put("latitude", UserManage.latitude);

    UsersThread_order usersThread =
        new UsersThread_order("order_hall", paramsMap, requestHandler);
    Thread thread = new Thread(usersThread.runnable);
    thread.start();

    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh indicator closes after 500 ms, whether or not the request has finished.
        refreshlayout.finishRefresh(500);

        // Cleared before the new request so the page-1 reply is not appended after the old rows.
        mList.clear();
        pageNum = 1;
        paramsMap.put("page", pageNum);
        UsersThread_order usersThread =
            new UsersThread_order("order_hall", paramsMap, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
        //  获取 发布状态
        getCurrentOrder();
      }
    });
    mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadmore(500);
        // paramsMap keeps this page value until the next refresh or filter resets it to 1.
        paramsMap.put("page", pageNum + 1);
        UsersThread_order usersThread =
            new UsersThread_order("order_hall", paramsMap, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
      }
    });
    //     点击事件
    mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    adapter = new OrderHallAdapter(mContext);
    mRecycler.setAdapter(adapter);
    // The adapter gets the list before any data arrives; later replies fill the same list.
    adapter.setData(mList);
    adapter.setOnItemClickListener(new OrderHallAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, int id) {
        MobclickAgent.onEvent(mContext, "grab_indent");
        onClickPosition = position;
        Map<String, Object> pm = new HashMap<>();
        pm.put("user_id", UserManage.userid);
        // id is the order id passed by the adapter for the tapped row.
        pm.put("order_id", id);
        pm.put("longitude", UserManage.lontitude);
        pm.put("latitude", UserManage.latitude);

        UsersThread_order usersThread =
            new UsersThread_order("accept", pm, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

      }
    });
  }

  @OnClick({R.id.ll_filtrate, R.id.iv_send_order, R.id.tv_lock})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_filtrate:
        //      筛选
        MobclickAgent.onEvent(mContext, "orders_screen");
        // Stored in the static field so a typeIn 1 broadcast can update this popup.
        pop = PopViewUtils.getInstance(mActivity);
        pop.initFiltrate(new PopViewUtils.OnItemClick() {
          @Override
          public void onClick(String sex, String taskType) {
            mList.clear();
            pageNum = 1;
            paramsMap.put("page", pageNum);
            // "全部" maps to 0, "约会" to 1 and "视频聊天" to 2; any other text maps to 3, so "视频聊天" sends
            // type 2. For sex, "全部" maps to 0, "女" to 2 and anything else to 1.
            paramsMap.put("type", taskType.equals("全部") ? 0 :
                (taskType.equals("约会") ? 1 : (taskType.equals("视频聊天") ? 2 : 3)));
            paramsMap.put("sex", sex.equals("全部") ? 0 : (sex.equals("女") ? 2 : 1));

            UsersThread_order usersThread =
                new UsersThread_order("order_hall", paramsMap, requestHandler);
            Thread thread = new Thread(usersThread.runnable);
            thread.start();
          }
        });
        pop.show(Gravity.BOTTOM);
        break;

      case R.id.iv_send_order:
        mActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            MobclickAgent.onEvent(mContext, "orders_release");

            pop = PopViewUtils.getInstance(mActivity);
            // The publish popup set up here later receives address updates through the typeIn 1
            // branch of the receiver.
            pop.initAddChat();
            pop.show(Gravity.BOTTOM);
          }
        });
        break;

      case R.id.tv_lock:
        startActivity(new Intent(mContext, FanSign.class));
        break;

      default:
        break;
    }
  }

  @SuppressLint("HandlerLeak")
  private Handler requestHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {

        case 1: {
          //  获取数据
          Order_hall order = (Order_hall) msg.obj;
          pageNum = order.getPage();
          List<Order_hall.ListBean> orderList = order.getList();
          // A null list leaves the screen as it is; the empty view shows only when the accumulated
          // list is still empty after adding this page.
          if (orderList != null) {
            mList.addAll(orderList);

            if (mList != null && mList.size() != 0) {
              empty.setVisibility(View.GONE);
              mRecycler.setVisibility(View.VISIBLE);

              adapter.setData(mList);
              adapter.notifyDataSetChanged();
            } else {
              empty.setVisibility(View.VISIBLE);
              mRecycler.setVisibility(View.GONE);
            }
          }
        }
        break;

        case 2: {
          MobclickAgent.onEvent(mContext, "release_success");
          MobclickAgent.onEvent(mContext, "release_pay");

          //    支付
          Packages ret = (Packages) msg.obj;
          // The order id from the reply is passed to PayType with pay_source "send_order".
          String order_id = ret.getData().get("order_id").toString();
          Intent intent = new Intent();
          intent.setClass(mContext, PayType.class);
          intent.putExtra("order_id", order_id);
          intent.putExtra("pay_source", "send_order");
          startActivity(intent);
        }
        break;

        case 3: {
          //  更改 状态
          MobclickAgent.onEvent(mContext, "release_success");
          MobclickAgent.onEvent(mContext, "release_cuccess_1");
          // Re-queries the publish state so the button and lock label reflect the newly published
          // order.
          getCurrentOrder();
          startActivity(new Intent(mContext, FanSign.class));
        }
        break;

        case 4: { // 发布状态
          Packages p = (Packages) msg.obj;
          // Code 2 shows the publish button; any other code hides it and shows the lock label.
          if (p.getCode() == 2) {
            ivSendOrder.setVisibility(View.VISIBLE);
            tvLock.setVisibility(View.GONE);
          } else {
            ivSendOrder.setVisibility(View.GONE);
            tvLock.setVisibility(View.VISIBLE);
          }
        }
        break;

        case 5: {
          adapter.setIsAccepted(onClickPosition);
        }
        break;

        case 6:
          // This local variable shadows the static pop, so the verification dialog is not stored
          // where the receiver looks.
          PopViewUtils pop = PopViewUtils.getInstance(mActivity);
          pop.initCenter("是否实名认证?", "您还没有实名认证暂时不能发单", "取消", "去认证", new PopViewUtils
              .onCenterPopBack() {
            @Override
            public void onRightClick() {
              //      去实名认证
              Intent intent = new Intent();
              intent.setClass(mContext, AutonymAuth.class);
              startActivity(intent);
            }

            @Override
            public void onLeftClick() {

            }
          });
          pop.show(Gravity.CENTER);
          break;
        default:
          break;
      }

    }
  };

  /**
   * Uses a fresh map that holds only user_id, so the filter and page values in paramsMap do not
   * affect this query.
   */
  private void getCurrentOrder() {
    Map<String, Object> paramMap = new HashMap<>();
    paramMap.put("user_id", UserManage.userid);
    UsersThread_order usersThread =
        new UsersThread_order("current_order", paramMap, requestHandler);
    Thread thread = new Thread(usersThread.runnable);
    thread.start();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, for example after returning from PayType or FanSign, so the publish
    // controls stay current.
    getCurrentOrder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in initEventAndData; without it the receiver would keep its
    // reference to this fragment.
    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(msgOperReciver);
  }

  //定义一个广播接收类
  public class MsgOperReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      //获取Intent中的typeIn判断是什么操作
      int typeIn = intent.getIntExtra("typeIn", 0);

      if (typeIn == 1) {
        //  接收到 重新定位
        String city = intent.getStringExtra("pop_city");
        // If an extra is missing, the user's current stored coordinates are used instead.
        double latitude = intent.getDoubleExtra("pop_latitude", UserManage.latitude);
        double lontitude = intent.getDoubleExtra("pop_longitude", UserManage.lontitude);
        // If no popup has been opened yet, the location update is dropped.
        if (pop != null) pop.setAddChat_addressStr(city, latitude, lontitude);
      }

      if (typeIn == 2) {
        //  接收到 发单数据
        Map<String, Object> paramsMap = (Map<String, Object>) intent.getSerializableExtra
            ("paramsMap_addchat");
        UsersThread_order usersThread =
            new UsersThread_order("order_add", paramsMap, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
      }
    }
  }

}
