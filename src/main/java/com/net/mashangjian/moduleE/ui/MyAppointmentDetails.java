package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Appointment_list;
import com.net.mashangjian.moduleA.ui.ChatActivity_KF_new;
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.net.mashangjian.utils.ImageLoader;
import com.net.mashangjian.utils.StrUtils;
import com.net.mashangjian.utils.TimeUtils;
import com.net.mashangjian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order detail screen; which action buttons appear depends on order status, is_target and whether
 * the current user is the target or the accepting side.
 */
public class MyAppointmentDetails extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status_txt)
    TextView tvStatusTxt;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.bt_shixin)
    Button btShixin;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_time_long)
    TextView tvTimeLong;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_order_ensure)
    Button btOrderEnsure;
    @BindView(R.id.bt_cancel_order)
    Button btCancelOrder;
    @BindView(R.id.bt_order_accept)
    Button btOrderAccept;
    @BindView(R.id.bt_order_refuse)
    Button btOrderRefuse;
    @BindView(R.id.bt_agree)
    Button btAgree;
    @BindView(R.id.bt_agree_no)
    Button btAgreeNo;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;
    @BindView(R.id.ll_reason_img)
    LinearLayout llReasonImg;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;


    private int orderId;

    private String userPhoto;
    private String statusTxt;
    private Appointment_list.ListBean al;
    private List<String> imgList = new ArrayList<>();
    private Map<String, Object> paramsMap;
    private UsersThread_self ut;


    private Thread thread;

    private int is_target;
    private int status;
    private String nickName;
    private int userId;
    private Intent intent;

    @Override
    protected int onLayout() {
        return R.layout.activity_myappointment_details;
    }

    @Override
    protected void initEventAndData() {
        // The "user_infor" extra is required; without it, al is null and every following line
        // throws.
        al = (Appointment_list.ListBean) getIntent().getSerializableExtra("user_infor");
        orderId = al.getId();
        userId = al.getUser_id();
        nickName = al.getAccept_nickname();
        userPhoto = al.getUser_photo();
        statusTxt = al.getStatus_text();

        tvTitle.setText(statusTxt);

        String str = "<font color='#000000'>" + statusTxt + "</font>    " + al.getStatus_desp();
        tvStatusTxt.setText(Html.fromHtml(str));

        is_target = al.getIs_target();

        status = al.getStatus();

        ImageLoader.loadCirclePic(mContext, is_target == 1 ? al.getTarget_user_photo() : al.getAccept_user_photo(), ivUserPhoto);
        tvUserName.setText(is_target == 1 ? al.getTarget_nickname() : al.getAccept_nickname());
        tvSkill.setText(al.getSkill_name());
        tvTimeLong.setText(al.getActivity_hour() + "小时");
        // activity_time is in seconds, so it is multiplied by 1000L; the long literal keeps the
        // int from overflowing, e.g. 1700000000 becomes 1700000000000 ms.
        tvTime.setText(TimeUtils.formatUTC(al.getActivity_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        tvAddress.setText(al.getActivity_location_name());

        String str1 = "<font color='#FF82BD'>￥"+ al.getAmount_total() + "</font> (平台服务费"+ al.getAmount_service() + "元)";
        tvMoney.setText(Html.fromHtml(str1));

        int cur_user_id = UserManage.userid;
        int target_user_id = StrUtils.StrToInt(al.getTarget_user_id());
        int accept_user_id = StrUtils.StrToInt(al.getAccept_user_id());

        // Every status shows the private message button except 0 and 1, where it shows only for
        // the target user when is_target is 1. Statuses not listed show no actions.
        switch (status) {
            case -1:
                btShixin.setVisibility(View.VISIBLE);
                break;
            case 0://待支付
                if (is_target == 1) {//对方想约
                    if (cur_user_id == target_user_id) {//我是被约的
                        btShixin.setVisibility(View.VISIBLE);
                        btAgree.setVisibility(View.VISIBLE);
                        btAgreeNo.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1://待接受: paid, the booked user accepts or refuses
                if (is_target == 1 && cur_user_id == target_user_id) {
                    btShixin.setVisibility(View.VISIBLE);
                    btOrderAccept.setVisibility(View.VISIBLE);
                    btOrderRefuse.setVisibility(View.VISIBLE);
                }
                break;
            case 2://风控中
                btShixin.setVisibility(View.VISIBLE);
                break;
            case 3://已预约
                btShixin.setVisibility(View.VISIBLE);
                break;
            case 4://已开始
                btShixin.setVisibility(View.VISIBLE);
                break;
            case 5://已确认
                btShixin.setVisibility(View.VISIBLE);
                // In confirmed orders, the side that owns the request (target when is_target is 1,
                // acceptor when 0) may only cancel. The other side may also confirm.
                if (is_target == 1) {//对方想约
                    if (cur_user_id == target_user_id) {//我是被约的
                        btCancelOrder.setVisibility(View.VISIBLE);
                    } else {
                        btOrderEnsure.setVisibility(View.VISIBLE);
                        btCancelOrder.setVisibility(View.VISIBLE);
                    }
                } else if (is_target == 0) {//我想约对方
                    if (cur_user_id == accept_user_id) {//我是约对方的
                        btCancelOrder.setVisibility(View.VISIBLE);
                    } else {
                        btOrderEnsure.setVisibility(View.VISIBLE);
                        btCancelOrder.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 6://取消中
                btShixin.setVisibility(View.VISIBLE);
                // For any non-zero is_target, the target id is checked instead, so accept_user_id
                // is reused to hold the user who must answer the cancel.
                if (is_target != 0 ) {//对方想约
                    accept_user_id = target_user_id;
                }
                if (cur_user_id == accept_user_id) {//我登陆的id和取消原因上传的id一致 才能显示同意拒绝按钮
                    btAgree.setVisibility(View.VISIBLE);
                    btAgreeNo.setVisibility(View.VISIBLE);

                    llRefuseReason.setVisibility(View.VISIBLE);
                    llReasonImg.setVisibility(View.VISIBLE);
                    tvRefuseReason.setText(al.getCancel().getSend_cancel_reason_content());
                    // Cancel pictures are a comma list of resource ids; split drops trailing empty
                    // parts, so "12,34," gives two ids, each turned into an image URL.
                    String[] arrPic = al.getCancel().getSend_cancel_reason_pic().split(",");
                    for (String id : arrPic) {
                        imgList.add(UserManage.url + "/i/resource/img.do?res_id=" + id + "&type=middle");
                    }
                    setImg(imgList);
                }
                break;
            case 7://已取消
                btShixin.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Zero or three-plus paths both fall into the last branch. With zero it throws on get(0), and
     * extra paths past three are ignored.
     */
    private void setImg(List<String> pathList) {
        if (pathList.size() == 1) {
            ivImg1.setVisibility(View.VISIBLE);
            ivImg2.setVisibility(View.GONE);
            ivImg3.setVisibility(View.GONE);

            ImageLoader.loadRoundImage(mContext, pathList.get(0), ivImg1);
        } else if (pathList.size() == 2) {
            ivImg1.setVisibility(View.VISIBLE);
            ivImg2.setVisibility(View.VISIBLE);
            ivImg3.setVisibility(View.GONE);

            ImageLoader.loadRoundImage(mContext, pathList.get(0), ivImg1);
            ImageLoader.loadRoundImage(mContext, pathList.get(1), ivImg2);
        } else {
            ivImg1.setVisibility(View.VISIBLE);
            ivImg2.setVisibility(View.VISIBLE);
            ivImg3.setVisibility(View.VISIBLE);

            ImageLoader.loadRoundImage(mContext, pathList.get(0), ivImg1);
            ImageLoader.loadRoundImage(mContext, pathList.get(1), ivImg2);
            ImageLoader.loadRoundImage(mContext, pathList.get(2), ivImg3);
        }
    }


    /**
     * 2131296817 is a raw id with no matching case below, so a click on it does nothing here.
     */
    @OnClick({R.id.iv_back, 2131296817, R.id.bt_agree_no, R.id.bt_shixin, R.id.bt_agree,
            R.id.bt_order_refuse, R.id.bt_order_accept, R.id.bt_order_ensure, R.id.bt_cancel_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_agree:
                // Agreeing to a cancel sends cancel_submit with status 1.
                paramsMap = new HashMap<>();
                paramsMap.put("user_id ", UserManage.userid);
                paramsMap.put("order_id ", orderId);
                paramsMap.put("status ", 1);

                ut = new UsersThread_self("cancel_submit",paramsMap,requestHandler);
                thread = new Thread(ut.runnable);
                thread.start();
                break;
            case R.id.bt_agree_no:
                // Refusing a cancel opens the cancel form with type 1 and closes this screen.
                intent = new Intent(mContext, MyAppointmentCancel.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("type", 1);
                startActivity(intent);
                finish();
                break;

            case R.id.bt_cancel_order:
                intent = new Intent(mContext, MyAppointmentCancel.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
                break;

            case R.id.bt_order_accept://接受
                paramsMap = new HashMap<>();
                paramsMap.put("user_id ", UserManage.userid);
                paramsMap.put("order_id ", orderId);
                paramsMap.put("status ", 1);

                ut = new UsersThread_self("target_submit",paramsMap,requestHandler);
                thread = new Thread(ut.runnable);
                thread.start();
                break;
            case R.id.bt_order_refuse://拒绝
                paramsMap = new HashMap<>();
                paramsMap.put("user_id ", UserManage.userid);
                paramsMap.put("order_id ", orderId);
                paramsMap.put("status ", 0);

                ut = new UsersThread_self("target_submit",paramsMap,requestHandler);
                thread = new Thread(ut.runnable);
                thread.start();
                break;
            case R.id.bt_order_ensure://确认
                paramsMap = new HashMap<>();
                paramsMap.put("user_id ", UserManage.userid);
                paramsMap.put("order_id ", orderId);

                ut = new UsersThread_self("orderAffirmSubmit",paramsMap,requestHandler);
                thread = new Thread(ut.runnable);
                thread.start();
                break;
            case R.id.bt_shixin:
                intent = new Intent(mContext, ChatActivity_KF_new.class);
                // userId is always the order's user_id, whichever party is shown on screen.
                intent.putExtra("id", "" + userId);
                intent.putExtra("nickname", nickName);
                intent.putExtra("photo", userPhoto);
                startActivity(intent);
                break;
        }
    }

    /**
     * Every reply code shows a toast and closes the screen, so the list never shows the updated
     * status here.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtil.show("确认成功");
                    finish();
                    break;
                case 2:
                    ToastUtil.show("成功");
                    finish();
                    break;
                case 3:
                    ToastUtil.show("成功");
                    finish();
                    break;
            }
        }
    };
}
