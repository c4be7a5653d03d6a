/*
 * Shows another user's profile page and the actions a viewer can take on it. The setup starts
 * several background requests: the basic profile, a visit record, the follow state, my blacklist
 * state, gift records and skills. Every reply comes back through the single Handler, whose switch
 * on msg.what fills the views and updates shared fields. Click handlers read those fields (follow
 * flag, blacklist flag, gender and goddess flags, prices) to toggle a follow, open chat, place a
 * call order, open the gift panel or start a contact unlock. The unlock is a chain: a see_* click
 * sets seeX and fetches the balance, case 201 picks the recharge or pay popup, and the pay popup
 * either shows the not-public notice or sends the purchase request. Replies can land in any order,
 * so code that reads list, others_gender or the skill fields sees whatever has arrived so far.
 */
package com.net.mashangjian.moduleA.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Gift_record;
import com.net.mashangjian.model.bean.Orienteering_order_add;
import com.net.mashangjian.model.bean.Skill_list;
import com.net.mashangjian.moduleA.controller.UsersThread_chat;
import com.net.mashangjian.moduleE.ui.my_aidou_nvhao_01182;
import com.net.mashangjian.moduleMain.guke.dial.GukeActivity;
import com.net.mashangjian.moduleMain.guke.dial.VideoGukeManager;
import com.net.mashangjian.moduleMain.guke.dial.guke.ZhuboInfo;
import com.net.mashangjian.redirect.resolverA.getset.User_01198;
import com.net.mashangjian.redirect.resolverA.getset.saypicts;
import com.net.mashangjian.redirect.resolverA.interface3.AutoScrollViewPager;
import com.net.mashangjian.redirect.resolverA.interface3.BaseViewPagerAdapter;
import com.net.mashangjian.redirect.resolverA.interface3.MyGridView;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01196;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01198A;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01201A;
import com.net.mashangjian.redirect.resolverA.uiface.GiftPannelManager_01205;
import com.net.mashangjian.moduleMain.ui.ImagePagerActivity;
import com.net.mashangjian.redirect.resolverA.uiface.LiwuguiAdapter_01066;
import com.net.mashangjian.redirect.resolverA.uiface.Liwugui_01162;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01201B;
import com.net.mashangjian.redirect.resolverB.uiface.renzheng_nvshen_01182;
import com.net.mashangjian.redirect.resolverC.uiface.my_wallet_01182;
import com.net.mashangjian.utils.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 他人详情
* */
public class Personal_details extends BaseActivity {

    /**
     * 轮播图
     */
    @BindView(R.id.carousel_photo)
    RelativeLayout carousel_photo;
    /**
     * Comma-separated album string taken from the profile reply in case 100. The literal text
     * "null" means there is no album. The carousel click listener splits this string again to
     * build the viewer list, so it must keep the order the adapter was filled with.
     */
    private String carousel = "";
    /**
     * 个人简洁信息部分
     */
    //ta的头像
    @BindView(R.id.user_photo)
    ImageView user_photo;
    /**
     * 被关注的id
     */
    private String others_id = "";
    /**
     * 被关注的gender
     */
    private String others_gender = "";

    /**
     * 被关注的头像
     */
    private String others_photo = "";
    /**
     * 被关注的昵称
     */
    private String others_nickname = "";

    /**
     * Snapshot of the logged-in user's id, gender and goddess flag, copied from UserManage in
     * initEventAndData. Later branches compare uGender with others_gender and test uGoddess
     * against "1", so these values must be set before any reply is handled.
     */
    private String uId = "";
    private String uGender = "";
    private String uGoddess = "0";
    /**
     * Online status of the viewed user as last stored by case 143. A value of "4" there produces
     * the busy toast instead of starting a call.
     */
    private String is_online = "0";


    /**
     * Set by case 120 from the follow query. Cases 130 and 140 change it only when their reply
     * contains "success":"1", so a failed request leaves the old value. The follow button and the
     * more popup both branch on it.
     */
    private int is_already_attention = 0;//0未关注，非0已关注
    /**
     * The one popup the activity currently tracks. Every showPopupspWindow_* method overwrites it,
     * and listeners that dismiss through this field close whichever popup was assigned last.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.return_linear)
    RelativeLayout return_linear;
    //性别
    @BindView(R.id.gender)
    ImageView gender;
    @BindView(R.id.more)
    RelativeLayout more;
    //昵称
    @BindView(R.id.nickname)
    TextView nickname;
    //年龄
    @BindView(R.id.age)
    TextView age;
    //    私聊
    @BindView(R.id.message_select)
    LinearLayout message_select;
    //视频通讯
    @BindView(R.id.video_select)
    LinearLayout video_select;
    //语音通讯
    @BindView(R.id.voice_select)
    LinearLayout voice_select;
    //打赏
    @BindView(R.id.tip_select)
    LinearLayout tip_select;
    //用户id
    @BindView(R.id.uid)
    TextView uid;
    @BindView(R.id.user_id)
    RelativeLayout user_id;
    //关注
    @BindView(R.id.is_attention)
    ImageView is_attention;
    @BindView(R.id.chat)
    LinearLayout chat;
    @BindView(R.id.chat_price)
    TextView chat_price;
    @BindView(R.id.reward_input)
    TextView reward_input;

    /**
     * 被查看人的信息列表.
     */
    private ArrayList<User_01198> list = new ArrayList<User_01198>();
    /**
     * Balance reply for the contact-unlock check, written by case 201.
     */
    private ArrayList<User_01198> list1 = new ArrayList<User_01198>();
    /**
     * Balance and online-state reply, written by case 143 and read there to decide whether a call
     * may start.
     */
    private ArrayList<User_01198> list3 = new ArrayList<User_01198>();

    /**
     * Created in initData before any reply can be handled. Case 100 attaches it to the pager and
     * fills it only when an album exists.
     */
    private BaseViewPagerAdapter mBaseViewPagerAdapter;
    @BindView(R.id.personal_carousel)
    AutoScrollViewPager auto;

    /**
     * Reused for most navigations. At first it holds the launching intent, whose "user_id" extra
     * seeds others_id.
     */
    private Intent intent;
    private DisplayImageOptions options;
    /**
     * Diamond balance parsed by case 201 and compared with 250 to choose between the recharge and
     * pay popups. It is reset to 0 when that reply is empty or null.
     */
    private double balance;

    //送出去的礼物统计
    @BindView(R.id.tip_sum)
    TextView tip_sum;
    @BindView(R.id.get_tip)
    TextView get_tip;
    //头像图片地址
    private List<String> list2 = new ArrayList<String>();
    /**
     * 微信.
     */
    @BindView(R.id.wechat_photo)
    ImageView wechat_photo;
    @BindView(R.id.wechat)
    RelativeLayout wechat;
    @BindView(R.id.wechat_num)
    TextView wechat_num;
    @BindView(R.id.see_wechat)
    RelativeLayout see_wechat;
    /**
     * qq.
     */
    @BindView(R.id.qq_photo)
    ImageView qq_photo;
    @BindView(R.id.qq)
    RelativeLayout qq;
    @BindView(R.id.qq_num)
    TextView qq_num;
    @BindView(R.id.see_qq)
    RelativeLayout see_qq;
    /**
     * 电话.
     */
    @BindView(R.id.phone_photo)
    ImageView phone_photo;
    @BindView(R.id.phone)
    RelativeLayout phone;
    @BindView(R.id.phone_num)
    TextView phone_num;
    @BindView(R.id.see_phone)
    RelativeLayout see_phone;
    /**
     * 视频通讯.
     */
    @BindView(R.id.video_photo)
    ImageView videoPhoto;
    @BindView(R.id.video)
    RelativeLayout video;
    @BindView(R.id.video_price)
    TextView video_price;
    /**
     * 语音通讯.
     */
    @BindView(R.id.voice_photo)
    ImageView voice_photo;
    @BindView(R.id.voice)
    RelativeLayout voice;
    @BindView(R.id.voice_price)
    TextView voice_price;
    /**
     * 私聊.
     */
    @BindView(R.id.message_photo)
    ImageView message_photo;
    @BindView(R.id.message)
    RelativeLayout message;
    @BindView(R.id.message_price)
    TextView message_price;
    @BindView(R.id.contact)
    LinearLayout contact;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_photo)
    ImageView address_photo;
    /**
     * 赠送礼物GridView
     */
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.connect)
    RelativeLayout connect;
    @BindView(R.id.evaluate)
    RelativeLayout evaluate;
    @BindView(R.id.connect_num)
    TextView connect_num;
    @BindView(R.id.connect_text)
    TextView connect_text;
    @BindView(R.id.evaluate_num)
    TextView evaluate_num;
    @BindView(R.id.evaluate_text)
    TextView evaluate_text;
    /**
     * 解锁联系方式-->购买.
     */
    //解锁联系方式
    private String seeX;
    @BindView(R.id.contact_type)
    TextView contact_type;

    @BindView(R.id.shouji)
    TextView shouji;
    @BindView(R.id.qq1)
    TextView qq1;
    @BindView(R.id.weixin)
    TextView weixin;
    /**
     * 视频通讯或者语音通讯的金钱
     */
    private String othersVideoPrice = "0";
    /**
     * Voice price string passed into ZhuboInfo by the voice branch of case 143. The video string
     * above plays the same role for video calls.
     */
    private String othersVoicePrice = "0";
    /**
     * 视频通讯或者语音通讯的金钱(int类型)
     */
    private int othersVideo_price = 0;
    /**
     * Integer prices compared with uBanlance in case 143. A call proceeds only when the balance is
     * strictly greater, so a balance of 10 against a price of 10 opens the no-balance popup.
     */
    private int othersVoice_price = 0;

    /**
     * 非女神弹窗的提示类型
     * 0发消息，1视频通讯，2语音通讯，3求赏
     */
    private int operate_style = 0;
    /**
     * Status string parsed from the case 20100 reply.
     */
    String isblack = "0";
    String isblackzi = "0";
    /**
     * 规定联系方式-->是否公开
     */
    private String is_public_contact = "0";
    /**
     * 当前用户钻石余额
     */
    private int uBanlance = 0;

    /**
     * 判断是视频还是语音
     */
    private int video_voice = 0;
    /**
     * Records which call the pending order is for: 1 for video and 0 for voice, matching the
     * sub_type put in the request map. Case 1 reads it when the order reply arrives to pick the
     * ZhuboInfo call type, so it must be set before the request thread starts.
     */
    private int sub_type = 0;//语音

    /**
     * The skills shown in the three rows by case 2. They are kept so the row clicks can pass the
     * chosen one to Skill_details. A row that case 2 hides keeps whatever skill was stored before.
     */
    private Skill_list.ListBean skill;
    private Skill_list.ListBean skill1;
    private Skill_list.ListBean skill2;
    /**
     * Last call-order worker and its thread, set by the video and voice clicks. mySkill_list and
     * gift_record use local variables with the same names instead.
     */
    private UsersThread_chat orderThread;
    private Thread thread;

    /**
     * Supplies the layout id for this screen through BaseActivity's onLayout hook.
     */
    @Override
    protected int onLayout() {
        return R.layout.personal_details_01198;
    }

    /**
     * Reads the target id and snapshots the current user first, because every request below sends
     * others_id or uId. The handler was created on this thread, so no reply can be handled until
     * this method returns. That guarantees initData has built mBaseViewPagerAdapter before case
     * 100 calls add on it.
     */
    @Override
    protected void initEventAndData() {
        intent = getIntent();
        // others_id starts from the extra and is later replaced by the id carried in the profile
        // reply in case 100.
        others_id = intent.getStringExtra("user_id");//被查看人id
        uId = UserManage.userid + "";//当前用户id
        uGender = UserManage.gender;
        uGoddess = UserManage.iszhubo;
        //查询TA的基本信息
        search_basic_personal_details();

        //初始化数据区*重点
        initData();
        //添加访客记录
        my_visitor();
        //查询是否已关注
        new Thread(new UsersThread_01198A("search_is_attention", new String[]{uId, others_id}, handler).runnable).start();
        //查询是否被我拉入黑名单
        blacklist_searchzi();
        //查询此人赠送的礼物 部分
        gift_record();
        mySkill_list();
        // Records a view of someone else's homepage as an analytics event.
        MobclickAgent.onEvent(mContext, "check_personal_homepage");//查看他人个人主页
    }
/*
* 查询技能
* */
    private void mySkill_list() {
        // Requests the viewed user's skills using a map of parameters rather than a string array.
        // The result is handled by case 2, which shows up to three skill rows.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("user_id", others_id);
        UsersThread_chat orderThread = new UsersThread_chat("skill_list", paramsMap, handler);
        Thread thread = new Thread(orderThread.runnable);
        thread.start();
    }

    /*
     * 查询此人赠送的礼物 部分
     * */
    private void gift_record() {
        // Same map-based request for the user's gift record. Case 3 binds the returned list to the
        // grid through a new adapter.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("user_id", others_id);
        UsersThread_chat orderThread = new UsersThread_chat("gift_record", paramsMap, handler);
        Thread thread = new Thread(orderThread.runnable);
        thread.start();
    }

    /*
     * 查询当前用户的钻石余额
     *
     * */
    private void myaidou() {
        // Fetches the current user's balance for the contact-unlock flow. Each see_* click sets
        // seeX before calling this, because case 201 uses seeX to decide which contact the balance
        // is being checked for.
        String mode = "myaidou";
        String[] paramsValues = {uId, "男"};
        UsersThread_01201A miyaThreadA = new UsersThread_01201A(mode, paramsValues, handler);
        Thread thread = new Thread(miyaThreadA.runnable);
        thread.start();
    }

    /**
     * 访客记录
     */
    private void my_visitor() {
        // Records this visit as a visitor entry. Case 180 only logs whether the reply text
        // contains "1".
        String mode = "my_visitor";
        String[] paramsValues = {uId, others_id};
        UsersThread_01198A orderThreadA = new UsersThread_01198A(mode, paramsValues, handler);
        Thread thread = new Thread(orderThreadA.runnable);
        thread.start();
    }

    /**
     * 查询TA的基本信息(重点)
     */
    private void search_basic_personal_details() {
        // Main profile query. It sends others_id together with the current longitude and latitude,
        // and case 100 shows the reply's getDistance() value with a " m" suffix.
        String mode = "search_basic_personal_details";
        String[] paramsValues = {others_id, UserManage.lontitude + "", UserManage.latitude + ""};
        UsersThread_01198A orderThreadA = new UsersThread_01198A(mode, paramsValues, handler);
        Thread thread = new Thread(orderThreadA.runnable);
        thread.start();
    }

    /**
     * 判断购买联系方式时的钻石余额
     */
    private void search_balance_status() {
        // Builds a balance-status query from uId and others_id, using the same worker type as the
        // profile query.
        String mode = "search_balance_status";
        String[] paramsValues = {uId, others_id};
        UsersThread_01198A orderThreadA = new UsersThread_01198A(mode, paramsValues, handler);
        Thread thread = new Thread(orderThreadA.runnable);
        thread.start();
    }

    /*
     * 查询是否被我拉入黑名单
     *
     * */
    private void blacklist_searchzi() {
        String mode = "blacklist_searchzi";
        String[] paramsValues = {UserManage.userid + "", others_id};
        UsersThread_01201B orderThreadB = new UsersThread_01201B(mode, paramsValues, handler);
        Thread thread2 = new Thread(orderThreadB.runnable);
        thread2.start();

    }

    /**
     * Runs the blacklist query again each time the screen returns to the foreground. This
     * refreshes isblackzi before the call buttons and the more popup read it.
     */
    @Override
    protected void onResume() {

        blacklist_searchzi();
        super.onResume();
    }

    /**
     * 初始化数据，轮播图设置.
     */
    private void initData() {
        // Builds the carousel adapter with the click listener below. The adapter stays detached
        // until case 100 finds an album and attaches it to the pager.
        mBaseViewPagerAdapter = new BaseViewPagerAdapter<String>(this, listener) {

            //参数position是你在页面中某点image的位置，data是你某点image对应的bean对象，
            // 一般是一个String路径，在loadImage中用Picasso加载
            @Override
            public void loadImage(ImageView image, int position, String data) {
                // Each page's data is the string produced by subStringList, which has already
                // prefixed bare file names with the server path.
                Picasso.with(Personal_details.this).load(data).into(image);
            }

            // The carousel shows no subtitles, so this is left empty.
            @Override
            public void setSubTitle(TextView textView, int position, String data) {

            }
        };
    }

    /**
     * 轮播图点击查看大图.
     */
    private BaseViewPagerAdapter.OnAutoViewPagerItemClickListener listener = new BaseViewPagerAdapter.OnAutoViewPagerItemClickListener<String>() {

        // Ignores data and rebuilds the whole viewer list from carousel, so position indexes into
        // the same split order the adapter was filled with. For example, the album "a.jpg,b.jpg"
        // yields two entries, and tapping position 1 opens the viewer on the second picture.
        @Override
        public void onItemClick(int position, String data) {
            //查看图片
            ArrayList<saypicts> plist = new ArrayList<saypicts>();
            List<String> list1 = subStringList(carousel);
            for (int j = 0; j < list1.size(); j++) {
                saypicts as = new saypicts();
                // Entries without "http" get the server image path prefixed, the same rule
                // subStringList applies.
                if (list1.get(j).toString().contains("http")) {
                    as.setPict(list1.get(j).toString());
                } else {
                    as.setPict(UserManage.url + "/img/imgheadpic/" + list1.get(j).toString());
                }
                // Each picture stores its index in the list as a string.
                as.setUrl(j + "");
                plist.add(as);
            }

            imageBrower(position, plist);
        }
    };

    //截取轮播地址并放入List中
    private List<String> subStringList(String s) {
        // Splits the input on commas. Entries containing "http" only have their spaces removed;
        // all others become UserManage.url + "/img/imgheadpic/" + the entry, with spaces kept. For
        // example, "a.jpg,b.jpg" gives two prefixed paths. An empty input gives one entry made of
        // the prefix alone, because splitting "" returns a single empty element.
        List<String> list = new ArrayList<String>();
        String[] str = s.split(",");

        for (int i = 0; i < str.length; i++) {
            if (str[i].contains("http")) {
                list.add(str[i].replaceAll(" ", ""));
            } else {
                list.add(UserManage.url + "/img/imgheadpic/" + str[i]);
                // Logs the list as built so far after each prefixed entry.
                LogDetect.send(LogDetect.DataType.specialType, "轮播相册---", list);
            }
        }

        return list;
    }

    /**
     * handler.
     */

    private Handler handler = new Handler() {
        // Runs on the thread that created the activity, so every case may touch views directly.
        // msg.what identifies the reply, and the type of msg.obj depends on the case: a JSON
        // string for the parsing cases, and a list or bean for the others.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 120://是否已关注
                    // This is a plain substring test on the raw reply. Any text containing
                    // "success":"1" counts as followed. Anything else counts as not followed,
                    // including a null object, which String.valueOf turns into "null".
                    is_already_attention = String.valueOf(msg.obj).contains("\"success\":\"1\"") ? 1 : 0;
                    break;
                case 130://关注
                case 140://取消关注
                    if (String.valueOf(msg.obj).contains("\"success\":\"1\"")) {
                        // Only a successful reply changes the state: case 130 sets the flag to 1
                        // and case 140 sets it to 0.
                        is_already_attention = msg.what == 130 ? 1 : 0;
                    }
                    break;
                case 2011://查看被查看人的手机等信息
                    // For each contact, an empty value resets the button text to its locked "查看…"
                    // label and a non-empty value opens a popup showing it. Up to three popups can
                    // open one after another, each replacing popupWindow.
                    list = (ArrayList<User_01198>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "查看女号信息---Handler", list);
                    if (list != null && list.size() != 0) {
                        // Nothing changes when the reply's balance field equals "0".
                        if (!list.get(0).getBalance().equals("0")) {
                            if ("".equals(list.get(0).getPhone())) {
                                shouji.setText("查看手机");
                            } else {
                                String p = list.get(0).getPhone();
                                showPopupspWindow_show1(see_phone, p);
                            }

                            if ("".equals(list.get(0).getWechat())) {
                                weixin.setText("查看微信");
                            } else {
                                String w2 = list.get(0).getWechat();
                                showPopupspWindow_show2(see_wechat, w2);
                            }

                            if ("".equals(list.get(0).getQq())) {
                                qq1.setText("查看QQ");
                            } else {
                                String q = list.get(0).getQq();
                                showPopupspWindow_show3(see_qq, q);
                            }
                        }
                    }

                    break;
                case 201://男号账户余额
                    list1 = (ArrayList<User_01198>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "男号钻石余额---Handler", list1);

                    if (list1 != null && list1.size() != 0) {
                        // Parsed as a double and compared with 250. For example, 249.5 opens the
                        // recharge popup for the pending contact, while 250 or more opens the pay
                        // popup.
                        balance = Double.parseDouble(list1.get(0).getBalance());
                        LogDetect.send(LogDetect.DataType.specialType, "男号钻石余额---balance", balance);

                        // seeX names the contact the user tapped. The label check lets the flow
                        // run only while that button still shows the locked text set by case 2011.
                        if ("查看手机".equals(seeX)) {
                            if ("查看手机".equals(shouji.getText())) {
                                if (balance < 250) {
                                    showPopupspWindow_charge(see_phone, "查看手机");
                                } else {
                                    // Assigns seeX the value it already holds. That value is later
                                    // sent as the third parameter of the purchase request.
                                    seeX = "查看手机";
                                    showPopupspWindow_pay(see_phone);
                                }
                            }
                        } else if ("查看微信".equals(seeX)) {
                            if ("查看微信".equals(weixin.getText())) {
                                if (balance < 250) {
                                    showPopupspWindow_charge(see_wechat, "查看微信");
                                } else {
                                    seeX = "查看微信";
                                    showPopupspWindow_pay(see_wechat);
                                }
                            }
                        } else if ("查看qq".equals(seeX)) {
                            // seeX uses the lowercase "查看qq" while the label and popup type use
                            // "查看QQ". Both spellings must stay exactly as they are, or this branch
                            // stops matching.
                            if ("查看QQ".equals(qq1.getText())) {
                                if (balance < 250) {
                                    showPopupspWindow_charge(see_qq, "查看QQ");
                                } else {
                                    seeX = "查看qq";
                                    showPopupspWindow_pay(see_qq);
                                }
                            }
                        }

                    } else {
                        // An empty or null reply is shown as a server-error popup anchored on the
                        // WeChat row.
                        balance = 0;
                        showPopupspWindow_charge(see_wechat, "服务器异常");
                    }


                    break;
                case 143://钻石余额与在线状态
                    // Drives calls. It parses the balance as an int, stores the online status, and
                    // reads a flag from the reply's constellation field into isb. video_voice
                    // selects the video branch when it is 0 and the voice branch for any other
                    // value.
                    list3 = (ArrayList<User_01198>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "钻石余额666---Handler", list);
                    if (list3 != null && list3.size() != 0) {
                        uBanlance = Integer.parseInt(list3.get(0).getBalance());
                        LogDetect.send(LogDetect.DataType.specialType, "钻石余额666---balance", balance);
                        is_online = list3.get(0).getIs_online();
                        String isb = list3.get(0).getConstellation();

                        LogDetect.send(LogDetect.DataType.specialType, "is_online---状态", is_online);
                        // Order of checks: a same-gender pair is refused first. Next, a woman who
                        // is not a goddess sees the goddess popup, and a goddess opens chat
                        // instead of calling. A man needs a balance above the price, a status
                        // other than "4" and, in the video branch, isb other than "1".
                        if (video_voice == 0) {
                            if (uGender.equals(others_gender)) {
                                Toast toast = Toast.makeText(getApplicationContext(), "不能对同性发视频!", Toast.LENGTH_SHORT);

                                toast.setGravity(Gravity.CENTER, 0, 0);

                                toast.show();
                            } else {
                                if ("女".equals(uGender) && !"1".equals(uGoddess)) {
                                    operate_style = 1;
                                    showPopupspWindow_not_goddes(operate_style, return_linear);
                                } else if ("女".equals(uGender) && "1".equals(uGoddess)) {
                                    intent = new Intent(Personal_details.this, ChatActivity_KF_new.class);
                                    intent.putExtra("id", others_id);
                                    intent.putExtra("nickname", others_nickname);
                                    intent.putExtra("photo", others_photo);
                                    startActivity(intent);
                                } else if ("男".equals(uGender)) {
                                    if (uBanlance > othersVideo_price) {
                                        if ("4".equals(is_online)) {
                                            Toast toast = Toast.makeText(getApplicationContext(), "对方正在通话中!", Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        } else {
                                            if ("1".equals(isb)) {
                                                Toast toast = Toast.makeText(getApplicationContext(), "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
                                                toast.setGravity(Gravity.CENTER, 0, 0);
                                                toast.show();
                                            } else {
                                                LogDetect.send(LogDetect.DataType.specialType, "1对1----------", "1对1视频-----------");
                                                // The current time in epoch milliseconds, as a
                                                // string, serves as the room id.
                                                String roomid = new Date().getTime() + "";
                                                // ZhuboInfo receives 1, 1 here for video, while the
                                                // voice branch below passes 1, 2. Case 1 uses the
                                                // same pairing for order replies.
                                                GukeActivity.startCallZhubo(Personal_details.this, new ZhuboInfo(others_id, others_nickname, others_photo, roomid, 1, 1, othersVideoPrice), new VideoGukeManager(Personal_details.this));
                                            }
                                        }


                                    } else {
                                        showPopupspWindow_no_balance(return_linear);
                                    }
                                }
                            }
                        } else {

                            if (uGender.equals(others_gender)) {
                                Toast toast = Toast.makeText(getApplicationContext(), "不能对同性发视频!", Toast.LENGTH_SHORT);

                                toast.setGravity(Gravity.CENTER, 0, 0);

                                toast.show();
                            } else {
                                if ("女".equals(uGender) && !"1".equals(uGoddess)) {
                                    operate_style = 2;
                                    showPopupspWindow_not_goddes(operate_style, return_linear);
                                } else if ("女".equals(uGender) && "1".equals(uGoddess)) {
                                    intent = new Intent();
                                    intent.setClass(Personal_details.this, ChatActivity_KF_new.class);
                                    intent.putExtra("id", others_id);
                                    intent.putExtra("nickname", others_nickname);
                                    intent.putExtra("photo", others_photo);
                                    startActivity(intent);
                                } else if ("男".equals(uGender)) {
                                    if (uBanlance > othersVoice_price) {
                                        if ("4".equals(is_online)) {
                                            Toast toast = Toast.makeText(getApplicationContext(), "对方正在通话中!", Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        } else {
                                            LogDetect.send(LogDetect.DataType.specialType, "1对1----------", "1对1语音-----------");
                                            String roomid = new Date().getTime() + "";
                                            GukeActivity.startCallZhubo(Personal_details.this, new ZhuboInfo(others_id, others_nickname, others_photo, roomid, 1, 2, othersVoicePrice), new VideoGukeManager(Personal_details.this));

                                        }
                                    } else {
                                        showPopupspWindow_no_balance(return_linear);
                                    }
                                }
                            }
                        }
                    }
                    break;

                case 100://查询TA的基本信息(重点)
                    // Main profile reply. It fills the header, chooses between the carousel and a
                    // placeholder, replaces others_id with the server's id, and starts two
                    // follow-up requests that need others_id and others_gender from this reply.
                    list = (ArrayList<User_01198>) msg.obj;
                    if (list != null && list.size() != 0) {

                        User_01198 user_infor = list.get(0);
                        //个人简洁形象区
                        carousel = user_infor.getPersonal_album();//轮播图地址
                        // A missing album arrives as the literal text "null". Only then is the
                        // placeholder background used and the adapter left unattached.
                        if ("null".equals(carousel)) {
                            carousel_photo.setBackgroundResource(R.mipmap.icon_user_infor_mr);
                        } else {
                            //轮播图截取地址，放入List之中
                            auto.setAdapter(mBaseViewPagerAdapter);
                            // Pages are the URLs from subStringList in album order, which is the
                            // order the click listener reproduces.
                            mBaseViewPagerAdapter.add(subStringList(carousel));
                        }

                        ImageLoader.getInstance().displayImage(user_infor.getUser_photo(), user_photo, options);
                        others_photo = user_infor.getUser_photo();
                        others_id = user_infor.getId();
                        nickname.setText(user_infor.getNickname());
                        others_nickname = user_infor.getNickname();
                        // others_gender is first set here. Until this reply is handled, the
                        // same-gender checks compare uGender with an empty string.
                        others_gender = user_infor.getGender();
                        // Both genders hide the evaluate and connect rows and set the same tip
                        // label. Only the gender icon differs, and a male profile also gets the
                        // gender_age background.
                        if ("女".equals(user_infor.getGender())) {
                            gender.setBackgroundResource(R.mipmap.icon_female);
                            evaluate.setVisibility(View.GONE);
                            connect.setVisibility(View.GONE);
                            get_tip.setText("收到打赏");
                        } else {
                            gender.setBackgroundResource(R.mipmap.icon_male);
                            evaluate.setVisibility(View.GONE);
                            connect.setVisibility(View.GONE);
                            get_tip.setText("收到打赏");
                            gender_age.setBackgroundResource(R.drawable.boyfangjiao_01198);
                        }

                        //查询此人获得的礼物
                        GiftPannelManager_01205.SearchUserGiftCount(others_id, false, handler);
                        age.setText(user_infor.getAge());
                        uid.setText(user_infor.getUser_id());
                        // The distance is shown exactly as received, followed by " m", with no
                        // unit conversion.
                        address.setText(user_infor.getDistance() + " m");//距离
                        // An empty signature is replaced by a default line.
                        if (user_infor.getSignature().isEmpty()) {
                            signature.setText("本宝宝暂时没想到个性签名！~");
                        } else {
                            signature.setText(user_infor.getSignature());
                        }


                        /*联系方式整合部分*/
                        if ("".equals(user_infor.getPhone()) && "".equals(user_infor.getWechat()) && "".equals(user_infor.getQq())) {
                            // The contact block is hidden only when phone, WeChat and QQ are all
                            // empty strings.
                            contact.setVisibility(View.GONE);
                        }

                        // Read by the pay popup, where "0" shows the not-public notice instead of
                        // sending the purchase request.
                        is_public_contact = user_infor.getIs_public_contact();
                        LogDetect.send(LogDetect.DataType.specialType, "是否公开个人联系方式：1公开0不公开---is_public_contact", is_public_contact);

                        String mode = "gift_record";
                        // The first parameter is fixed at "1". The third is "0" for a male profile
                        // and "1" for any other gender value.
                        String[] paramsValues = {"1", others_id, others_gender.equals("男") ? "0" : "1"};
                        UsersThread_01196 orderThreadB = new UsersThread_01196(mode, paramsValues, handler);
                        new Thread(orderThreadB.runnable).start();

                        // A price of "0" is shown as free. Any other value is shown followed by a
                        // per-minute diamond suffix.
                        video_price.setText(user_infor.getVideochat_price().equals("0") ? "免费" : user_infor.getVideochat_price() + "钻石/分钟");
                        voice_price.setText(user_infor.getVoicechat_price().equals("0") ? "免费" : user_infor.getVoicechat_price() + "钻石/分钟");
                        message_price.setText(user_infor.getWordchat_price().equals("0") ? "免费" : user_infor.getWordchat_price() + "钻石/分钟");

                    }
                    break;

                case 20100:
                    // 被对方拉入黑名单的状态
                    String json1 = (String) msg.obj;

                    // Bad JSON or a missing "status" key is only printed and leaves isblack
                    // unchanged.
                    try {
                        JSONObject jsonObject = new JSONObject(json1);
                        isblack = jsonObject.getString("status");
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }

                    break;
                case 20101:
                    //自己拉入黑名单的状态
                    String json2 = (String) msg.obj;

                    // Bad JSON or a missing "status" key is only printed and leaves isblackzi
                    // unchanged.
                    try {
                        JSONObject jsonObject = new JSONObject(json2);

                        isblackzi = jsonObject.getString("status");
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }

                    break;

                // Reply to the blacklist toggle sent from the more popup. On success isblackzi is
                // flipped locally instead of being queried again, so the popup label shows the
                // opposite action the next time it opens.
                case 2013:
                    String jsonb = (String) msg.obj;

                    try {
                        JSONObject jsonObject = new JSONObject(jsonb);
                        LogDetect.send(LogDetect.DataType.specialType, "jsonObject：", jsonObject);
                        String success = jsonObject.getString("success");

                        if ("1".equals(success)) {
                            if (isblackzi.equals("1")) {
                                isblackzi = "0";
                            } else {
                                isblackzi = "1";
                            }
                            ToastUtil.show("操作成功");
                        } else {
                            ToastUtil.show("操作失败");
                        }

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }

                    break;

                case 180:
                    String success3 = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "添加访客记录---Handler", success3);
                    // Any "1" anywhere in the reply counts as success. The result only affects
                    // which log line is written.
                    if (success3.contains("1")) {
                        LogDetect.send(LogDetect.DataType.specialType, "添加访客记录---Handler", "成功");
                    } else {
                        LogDetect.send(LogDetect.DataType.specialType, "添加访客记录---Handler", "失败");
                    }
                    break;

                case 1:
                    /*
                     * 创建订单返回
                     * */
                    Orienteering_order_add order = (Orienteering_order_add) msg.obj;
                    if (sub_type == 0) {
                        GukeActivity.startCallZhubo(mContext, new ZhuboInfo(others_id, order.getTonickname(), order.getToheadpic(), order.getRoom_id(), order.getOrder_id() + "", 1, 2, order.getAmount() + ""), new VideoGukeManager(mContext));
                    } else {
                        GukeActivity.startCallZhubo(mContext, new ZhuboInfo(others_id, order.getTonickname(), order.getToheadpic(), order.getRoom_id(), order.getOrder_id() + "", 1, 1, order.getAmount() + ""), new VideoGukeManager(mContext));
                    }
                    break;
                case 11:
                    try {
                        JSONObject json = new JSONObject((String) msg.obj);
                        LogDetect.send("01205", "gift_count反馈字符串：" + json);
                        // Gift count reply, requested through SearchUserGiftCount in case 100 and
                        // shown in brackets, so a count of 7 becomes "(7)". This case returns
                        // instead of breaking, which has the same effect because nothing follows
                        // the switch.
                        int count = json.getInt("count");
                        tip_sum.setText("(" + count + ")");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogDetect.send("01205", "EXCEPTION 解析json字符串出错！" + msg.obj);
                    }
                    return;

                case 2:
                    Skill_list skillList = (Skill_list) msg.obj;
                    // Shows one row per skill for zero to three skills. A list longer than three
                    // matches no branch and leaves the rows as they were.
                    if (skillList.getList().size() == 0) {
                        llSkill.setVisibility(View.GONE);
                    } else if (skillList.getList().size() == 1) {
                        skill = skillList.getList().get(0);
                        llSkill.setVisibility(View.VISIBLE);
                        rlSkill1.setVisibility(View.VISIBLE);
                        rlSkill2.setVisibility(View.GONE);
                        rlSkill3.setVisibility(View.GONE);
                        tvSkill1.setText(skill.getName());
                        // Period 1 selects icon_baitian_img, 2 selects icon_wanshang_img, and any
                        // other value selects icon_quantian_img. The other two rows use the same
                        // mapping.
                        ivTimeSkill1.setImageResource(skill.getPeriod() == 1 ?
                                R.mipmap.icon_baitian_img : skill.getPeriod() == 2 ?
                                R.mipmap.icon_wanshang_img : R.mipmap.icon_quantian_img);

                        // The price is shown with a per-hour yuan suffix.
                        tvMoneySkill1.setText(skill.getPrice() + " 元/小时");
                    } else if (skillList.getList().size() == 2) {
                        skill = skillList.getList().get(0);
                        skill1 = skillList.getList().get(1);
                        llSkill.setVisibility(View.VISIBLE);
                        rlSkill1.setVisibility(View.VISIBLE);
                        rlSkill2.setVisibility(View.VISIBLE);
                        rlSkill3.setVisibility(View.GONE);
                        tvSkill1.setText(skill.getName());
                        ivTimeSkill1.setImageResource(skill.getPeriod() == 1 ?
                                R.mipmap.icon_baitian_img : skill.getPeriod() == 2 ?
                                R.mipmap.icon_wanshang_img : R.mipmap.icon_quantian_img);

                        tvMoneySkill1.setText(skill.getPrice() + " 元/小时");
                        tvSkill2.setText(skill1.getName());
                        ivTimeSkill2.setImageResource(skill1.getPeriod() == 1 ?
                                R.mipmap.icon_baitian_img : skill1.getPeriod() == 2 ?
                                R.mipmap.icon_wanshang_img : R.mipmap.icon_quantian_img);
                        tvMoneySkill2.setText(skill1.getPrice() + " 元/小时");

                    } else if (skillList.getList().size() == 3) {
                        skill = skillList.getList().get(0);
                        skill1 = skillList.getList().get(1);
                        skill2 = skillList.getList().get(2);
                        llSkill.setVisibility(View.VISIBLE);
                        rlSkill1.setVisibility(View.VISIBLE);
                        rlSkill2.setVisibility(View.VISIBLE);
                        rlSkill3.setVisibility(View.VISIBLE);
                        tvSkill1.setText(skill.getName());
                        ivTimeSkill1.setImageResource(skill.getPeriod() == 1 ?
                                R.mipmap.icon_baitian_img : skill.getPeriod() == 2 ?
                                R.mipmap.icon_wanshang_img : R.mipmap.icon_quantian_img);

                        tvMoneySkill1.setText(skill.getPrice() + " 元/小时");
                        tvSkill2.setText(skill1.getName());
                        ivTimeSkill2.setImageResource(skill1.getPeriod() == 1 ?
                                R.mipmap.icon_baitian_img : skill1.getPeriod() == 2 ?
                                R.mipmap.icon_wanshang_img : R.mipmap.icon_quantian_img);
                        tvMoneySkill2.setText(skill1.getPrice() + " 元/小时");

                        tvSkill3.setText(skill2.getName());
                        ivTimeSkill3.setImageResource(skill2.getPeriod() == 1 ?
                                R.mipmap.icon_baitian_img : skill2.getPeriod() == 2 ?
                                R.mipmap.icon_wanshang_img : R.mipmap.icon_quantian_img);
                        tvMoneySkill3.setText(skill2.getPrice() + " 元/小时");

                    }


                    break;
                case 3:
                    // A new adapter is built for each reply and replaces the grid's previous
                    // adapter.
                    Gift_record gift = (Gift_record) msg.obj;
                    LiwuguiAdapter_01066 adapter = new LiwuguiAdapter_01066(gift.getList(), mContext);
                    gridView.setAdapter(adapter);

                    break;
            }
        }

    };
    //性别
    @BindView(R.id.gender_age)
    LinearLayout gender_age;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.rl_skill_1)
    RelativeLayout rlSkill1;
    @BindView(R.id.iv_time_skill_1)
    ImageView ivTimeSkill1;
    @BindView(R.id.tv_skill_1)
    TextView tvSkill1;
    @BindView(R.id.tv_money_skill_1)
    TextView tvMoneySkill1;
    @BindView(R.id.rl_skill_2)
    RelativeLayout rlSkill2;
    @BindView(R.id.iv_time_skill_2)
    ImageView ivTimeSkill2;
    @BindView(R.id.tv_skill_2)
    TextView tvSkill2;
    @BindView(R.id.tv_money_skill_2)
    TextView tvMoneySkill2;
    @BindView(R.id.rl_skill_3)
    RelativeLayout rlSkill3;
    @BindView(R.id.iv_time_skill_3)
    ImageView ivTimeSkill3;
    @BindView(R.id.tv_skill_3)
    TextView tvSkill3;
    @BindView(R.id.tv_money_skill_3)
    TextView tvMoneySkill3;
    /**
     * Container for the skill rows, hidden by case 2 when the list is empty.
     */
    @BindView(R.id.ll_skill)
    LinearLayout llSkill;

    /*
     * 点击事件区
     * */
    @OnClick({R.id.user_photo,
            R.id.return_linear, R.id.more,
            R.id.message_select, R.id.video_select, R.id.voice_select, R.id.tip_select,
            R.id.is_attention,
            R.id.see_wechat, R.id.see_qq, R.id.see_phone,
            R.id.rl_skill_1, R.id.rl_skill_2, R.id.rl_skill_3,
            R.id.ll_tip
    })

    public void onClick(View view) {
        // One ButterKnife handler for every id listed in @OnClick. The state it reads (list, the
        // skill fields, flags, gender) is whatever the handler cases have stored so far.
        switch (view.getId()) {
            // Opens Liwugui_01162 with the viewed user's id and gender.
            case R.id.ll_tip:
                intent = new Intent(mContext, Liwugui_01162.class);
                intent.putExtra("userid", others_id);
                intent.putExtra("others_gender", others_gender);
                startActivity(intent);
                break;
            // Each skill row passes the profile record at list.get(0) and its matching skill
            // field. The rows only become visible after case 2 has filled them.
            case R.id.rl_skill_1:
                intent = new Intent(mContext, Skill_details.class);
                intent.putExtra("user_infor", list.get(0));
                intent.putExtra("skill", skill);
                startActivity(intent);
                break;
            case R.id.rl_skill_2:
                intent = new Intent(mContext, Skill_details.class);
                intent.putExtra("user_infor", list.get(0));
                intent.putExtra("skill", skill1);
                startActivity(intent);
                break;
            case R.id.rl_skill_3:
                intent = new Intent(mContext, Skill_details.class);
                intent.putExtra("user_infor", list.get(0));
                intent.putExtra("skill", skill2);
                startActivity(intent);
                break;
            case R.id.is_attention://关注
                // A same-gender follow is refused. Otherwise is_already_attention selects add or
                // cancel, and the handler's 130 and 140 cases, labelled follow and unfollow,
                // update the flag from the reply.
                if (uGender.equals(others_gender)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "不能对同性关注!", Toast.LENGTH_SHORT);

                    toast.setGravity(Gravity.CENTER, 0, 0);

                    toast.show();
                } else {
                    if (is_already_attention == 0) {
                        //加关注
                        String mode = "add_attention";
                        String[] paramsValues = {uId, others_id};
                        UsersThread_01198A orderThreadB = new UsersThread_01198A(mode, paramsValues, handler);
                        new Thread(orderThreadB.runnable).start();
                    } else {
                        //取消关注
                        String mode = "cancel_attention";
                        String[] paramsValues = {uId, others_id};
                        UsersThread_01198A orderThreadB = new UsersThread_01198A(mode, paramsValues, handler);
                        new Thread(orderThreadB.runnable).start();
                    }
                }
                break;
            case R.id.message_select:
                // Opens chat directly, without the goddess and balance checks that case 143
                // applies.
                intent = new Intent(this, ChatActivity_KF_new.class);
                intent.putExtra("id", others_id);
                intent.putExtra("nickname", others_nickname);
                intent.putExtra("photo", others_photo);
                startActivity(intent);
                break;
            case R.id.more://更多操作(加入黑名单，举报等)
                showPopupspWindow_more(view);
                break;
            case R.id.return_linear:
                finish();
                break;
            case R.id.tip_select:
                //打赏
                GiftPannelManager_01205.getInstance().ShowGiftPannel(mContext, tip_select, UserManage.userid + "", others_id, others_nickname, others_photo);
                break;
            case R.id.video_select:
                // Blocked locally while isblackzi is "1". Otherwise it sends an order request with
                // type 0 and sub_type 1, and case 1 starts the call when the order comes back.
                if (isblackzi.equals("1")) {
                    Toast toast = Toast.makeText(getApplicationContext(), "您已将对方拉入黑名单", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    //发起视频
                    Map<String, Object> paramsMap = new HashMap<String, Object>();
                    paramsMap.put("user_id", UserManage.userid);
                    paramsMap.put("type", 0);
                    paramsMap.put("sub_type", 1);
                    paramsMap.put("target_user_id", others_id);
                    sub_type = 1;
                    orderThread = new UsersThread_chat("orienteering_order_add", paramsMap, handler);
                    thread = new Thread(orderThread.runnable);
                    thread.start();
                }
                break;
            case R.id.voice_select:
                // Same flow as video but with sub_type 0, so case 1 starts a voice call.
                if (isblackzi.equals("1")) {
                    Toast toast = Toast.makeText(getApplicationContext(), "您已将对方拉入黑名单", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    //语音
                    Map<String, Object> paramsMap = new HashMap<String, Object>();
                    paramsMap.put("user_id", UserManage.userid);

                    paramsMap.put("type", 0);

                    paramsMap.put("sub_type", 0);
                    paramsMap.put("target_user_id", others_id);
                    sub_type = 0;
                    orderThread = new UsersThread_chat("orienteering_order_add", paramsMap, handler);
                    thread = new Thread(orderThread.runnable);
                    thread.start();
                }
                break;

            //查看信息
            case R.id.see_wechat:
                // Each contact button only records which contact was requested and fetches the
                // balance. Case 201 decides which popup to show.
                seeX = "查看微信";
                myaidou();
                break;

            case R.id.see_qq:
                seeX = "查看qq";
                myaidou();
                break;
            case R.id.see_phone:
                seeX = "查看手机";
                myaidou();
                break;
            //跳转大图界面
            case R.id.user_photo:
                //查看图片
                ArrayList<saypicts> plist1 = new ArrayList<saypicts>();
                // This reads list.get(0), so it depends on list holding a record. Branches 100
                // and 2011 each replace list with their own reply, and this line uses
                // whichever of those replies arrived last.
                list2 = subStringList(list.get(0).getUser_photo());
                LogDetect.send(LogDetect.DataType.specialType, "list2---------", list2.size());
                for (int j = 0; j < list2.size(); j++) {
                    saypicts as = new saypicts();
                    if (list2.get(j).contains("http")) {
                        as.setPict(list2.get(j).toString());
                    } else {
                        as.setPict(UserManage.url + "/img/imgheadpic/" + list2.get(j).toString());
                    }

                    as.setUrl(j + "");
                    plist1.add(as);
                }
                LogDetect.send(LogDetect.DataType.specialType, "list2~~~~---------", list2.get(0).toString());
                imageBrower(0, plist1);
                break;
        }
    }


    /**
     * Hands the picture list and the starting index to ImagePagerActivity under the "image_urls"
     * and "image_index" extras.
     */
    protected void imageBrower(int position, ArrayList<saypicts> urls2) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Notice shown from the pay popup when is_public_contact is "0". Its confirm button dismisses
     * through the popupWindow field, which this method sets to the new popup.
     */
    public void showPopupspWindow_no(View parent) {
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .showpopupspwindow_no_01201, null);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//关闭窗口
            }
        });

        // Created at full width and content height, with the fourth argument already making it
        // focusable, so the next line repeats that setting.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        //设置取消背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 40% alpha. Only the dismiss listener below restores
        // it, so the page stays dim until this popup is dismissed.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int xPos = (screenWidth / 2) - (popupWindow.getWidth() / 2);
        //窗体显示的位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


        //当popupwindow消失是取消透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                // Restores full alpha and adds FLAG_DIM_BEHIND to the activity window on every
                // dismiss.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * Shows the QQ number. The confirm button dismisses the local own reference rather than the
     * field, so it still closes this popup after case 2011 opens more popups and popupWindow
     * points elsewhere.
     */
    public void showPopupspWindow_show3(View parent, String qq) {
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.showpopupspwindow_show3_01201, null);

        TextView qq2 = (TextView) view.findViewById(R.id.qq2);
        qq2.setText("QQ：" + qq);

        final PopupWindow own = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                own.dismiss();//关闭窗口
            }
        });

        popupWindow = own;
        // Repeats the focusable flag already given to the constructor.
        popupWindow.setFocusable(true);

        //设置取消背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int xPos = (screenWidth / 2) - (popupWindow.getWidth() / 2);
        //窗体显示的位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


        //当popupwindow消失是取消透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * WeChat version of the same popup, with the value shown after its label.
     */
    public void showPopupspWindow_show2(View parent, String w) {
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.showpopupspwindow_show2_01201, null);

        TextView wechat = (TextView) view.findViewById(R.id.wechat);
        wechat.setText("微信号：" + w);

        final PopupWindow own = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                own.dismiss();//关闭窗口
            }
        });

        popupWindow = own;
        popupWindow.setFocusable(true);

        //设置取消背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int xPos = (screenWidth / 2) - (popupWindow.getWidth() / 2);
        //窗体显示的位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


        //当popupwindow消失是取消透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Phone version of the same popup. Case 2011 can open all three in a row, and each one dims
     * the window and restores alpha on its own dismiss.
     */
    public void showPopupspWindow_show1(View parent, String p) {
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.showpopupspwindow_show1_01201, null);

        TextView phone = (TextView) view.findViewById(R.id.phone);
        phone.setText("手机：" + p);

        final PopupWindow own = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                own.dismiss();//关闭窗口
            }
        });

        popupWindow = own;
        popupWindow.setFocusable(true);

        //设置取消背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int xPos = (screenWidth / 2) - (popupWindow.getWidth() / 2);
        //窗体显示的位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


        //当popupwindow消失是取消透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Recharge prompt whose type selects the layout. The three contact types show a title with the
     * charge and earn buttons and hide confirm. "服务器异常" shows only confirm. Any other text leaves
     * the layout's own defaults.
     */
    public void showPopupspWindow_charge(View parent, String type) {
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.showpopupspwindow_charge_01201, null);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView tt = (TextView) view.findViewById(R.id.tt);

        TextView charge = (TextView) view.findViewById(R.id.charge);
        TextView earn = (TextView) view.findViewById(R.id.earn);
        if ("查看手机".equals(type)) {
            tt.setText("查看手机需消耗钻石");
            earn.setVisibility(View.VISIBLE);
            charge.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.GONE);
        } else if ("查看微信".equals(type)) {
            tt.setText("查看微信需消耗钻石");
            earn.setVisibility(View.VISIBLE);
            charge.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.GONE);
        } else if ("查看QQ".equals(type)) {
            tt.setText("查看QQ需消耗钻石");
            earn.setVisibility(View.VISIBLE);
            charge.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.GONE);
        } else if ("服务器异常".equals(type)) {
            tt.setText("服务器连接异常！");
            earn.setVisibility(View.GONE);
            charge.setVisibility(View.GONE);
            confirm.setVisibility(View.VISIBLE);
        }

        // Dismisses, then opens my_wallet_01182 with the style "钱包".
        charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//关闭窗口

                intent = new Intent();
                intent.setClass(Personal_details.this, my_wallet_01182.class);
                intent.putExtra("style", "钱包");
                startActivity(intent);
            }
        });

        earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//关闭窗口
            }
        });

        // The listeners above read popupWindow when tapped, not when created, so they dismiss this
        // popup as long as no other popup has replaced the field.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        //设置取消背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int xPos = (screenWidth / 2) - (popupWindow.getWidth() / 2);
        //窗体显示的位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


        //当popupwindow消失是取消透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 查看联系方式付费确认弹窗
     */
    public void showPopupspWindow_pay(View parent) {
        // Purchase confirmation. Cancel only dismisses. Look closes this popup and then either
        // shows the not-public notice when is_public_contact is "0" or sends look_cost_search.
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.showpopupspwindow_pay_01201, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView look = (TextView) view.findViewById(R.id.look);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//关闭窗口
            }
        });
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("0".equals(is_public_contact)) {
                    popupWindow.dismiss();//关闭窗口
                    // parent is used inside the listener. It is never reassigned, so Java treats
                    // it as effectively final.
                    showPopupspWindow_no(parent);
                } else {
                    popupWindow.dismiss();//关闭窗口
                    String mode = "look_cost_search";
                    // Parameters are uId, others_id, seeX naming the contact (for example "查看微信"),
                    // and two empty strings.
                    String[] paramsValues = {uId, others_id, seeX, "", ""};
                    UsersThread_01201A lolLookThread = new UsersThread_01201A(mode, paramsValues, handler);
                    Thread thread = new Thread(lolLookThread.runnable);
                    thread.start();
                }

            }
        });


        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        //设置取消背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int xPos = (screenWidth / 2) - (popupWindow.getWidth() / 2);
        //窗体显示的位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


        //当popupwindow消失是取消透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 更多弹窗
     */
    public void showPopupspWindow_more(View parent) {
        // Bottom sheet whose labels reflect is_already_attention and isblackzi at the moment it
        // opens. The black button always sends blacklist_add, and case 2013 flips isblackzi on
        // success, so the label shows the opposite action next time.
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.more_01198, null);
        TextView is_already_att = (TextView) view.findViewById(R.id.is_already_att);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.attentions);
        LinearLayout report = (LinearLayout) view.findViewById(R.id.report);
        LinearLayout black = (LinearLayout) view.findViewById(R.id.black);
        TextView is_already_black = (TextView) view.findViewById(R.id.is_already_black);

        //根据关注与黑名单状态显示按钮文字
        if (is_already_attention == 0) {
            // "关注" is shown while not followed and "取消关注" once followed.
            is_already_att.setText("关注");
        } else {
            is_already_att.setText("取消关注");
        }

        if (isblackzi.equals("0")) {
            is_already_black.setText("加入黑名单");
        } else {
            is_already_black.setText("移出黑名单");
        }

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //举报
                intent = new Intent();
                intent.setClass(Personal_details.this, ReportActivity.class);
                intent.putExtra("others_id", others_id);
                startActivity(intent);
                popupWindow.dismiss();//关闭窗口
            }
        });

        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入黑名单
                String mode = "blacklist_add";
                String[] paramsValues = {UserManage.userid + "", others_id};
                UsersThread_01201B orderThreadB = new UsersThread_01201B(mode, paramsValues, handler);
                Thread thread1 = new Thread(orderThreadB.runnable);
                thread1.start();
                popupWindow.dismiss();//关闭窗口
            }
        });

        RelativeLayout cancel = (RelativeLayout) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//关闭窗口
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // Uses the mystyle animation and is anchored at the bottom of the parent.
        popupWindow.setAnimationStyle(R.style.mystyle);
        //设置取消背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int xPos = (screenWidth / 2) - (popupWindow.getWidth() / 2);
        //窗体显示的位置
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);


        //当popupwindow消失是取消透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // A touch delivered to the sheet's root view dismisses it if it is showing. Returning
        // false leaves the event to the view's own handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                return false;
            }
        });
    }

    /**
     * 非VIP弹框
     *
     * @param parent
     */
    public void showPopupspWindow_vip(View parent) {
        // Non-VIP prompt. Look only dismisses, while become_vip dismisses and opens
        // my_wallet_01182 with the style "vip".
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.not_vip_01198, null);
        TextView look = (TextView) view.findViewById(R.id.look);
        TextView become_vip = (TextView) view.findViewById(R.id.become_vip);

        //提醒部分
        TextView tishi_text = (TextView) view.findViewById(R.id.tishi_text);
        tishi_text.setText("亲,您还不是VIP,升级VIP后无限制通话喔(如对方收费,仍需消耗钻石)");

        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//关闭窗口
            }
        });

        become_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//关闭窗口
                intent = new Intent();
                intent.setClass(Personal_details.this, my_wallet_01182.class);
                intent.putExtra("style", "vip");
                startActivity(intent);
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        //设置取消背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //窗体显示的位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


        //当popupwindow消失是取消透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * 余额不足弹窗
     *
     * @param parent
     */
    public void showPopupspWindow_no_balance(View parent) {
        // Shown by case 143 when the balance is not above the price. The recharge button sends men
        // to the wallet and women to my_aidou_nvhao_01182. For any other gender value it only
        // dismisses.
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.no_balance_01198, null);
        //金钱不足
        TextView select_cancel = (TextView) view.findViewById(R.id.select_cancel);
        TextView select_charge = (TextView) view.findViewById(R.id.select_charge);

        select_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//关闭窗口
            }
        });

        //和我的充值界面对接
        select_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//关闭窗口
                if ("男".equals(uGender)) {
                    intent = new Intent();
                    intent.setClass(Personal_details.this, my_wallet_01182.class);
                    intent.putExtra("style", "钱包");
                    startActivity(intent);
                } else if ("女".equals(uGender)) {
                    intent = new Intent();
                    intent.setClass(Personal_details.this, my_aidou_nvhao_01182.class);

                    startActivity(intent);
                }

            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失
        // Outside touches also dismiss this popup, which needs the non-null background set on both
        // sides of the dimming.
        popupWindow.setOutsideTouchable(true);


        //设置取消背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int xPos = (screenWidth / 2) - (popupWindow.getWidth() / 2);
        //窗体显示的位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


        //当popupwindow消失是取消透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 非女神弹窗
     *
     * @param parent
     */
    public void showPopupspWindow_not_goddes(final int operate_style, View parent) {
        // operate_style selects the message: 0 for sending messages, 1 for video, 2 for voice and
        // 3 for a tip request. The parameter shadows the field of the same name, so the text
        // follows the argument. Case 143 passes 1 or 2.
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.not_goddes_01198, null);
        RelativeLayout see_see = (RelativeLayout) view.findViewById(R.id.see_see);
        RelativeLayout become_goddes = (RelativeLayout) view.findViewById(R.id.become_goddes);

        //更换字符串
        TextView info = (TextView) view.findViewById(R.id.info);

        if (operate_style == 0) {
            info.setText("你还不是认证女神,仅认证女神能发消息喔");
        } else if (operate_style == 1) {
            info.setText("你还不是认证女神,仅认证女神能发起视频邀请喔");
        } else if (operate_style == 2) {
            info.setText("你还不是认证女神,仅认证女神能发起语音邀请喔");
        } else if (operate_style == 3) {
            info.setText("你还不是认证女神,仅认证女神能求赏喔");
        }


        see_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//关闭窗口
            }
        });

        become_goddes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//关闭窗口

                intent = new Intent();
                // After dismissing, become_goddes opens renzheng_nvshen_01182.
                intent.setClass(Personal_details.this, renzheng_nvshen_01182.class);

                startActivity(intent);
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失
        popupWindow.setOutsideTouchable(true);


        //设置取消背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//不设置我点击其他地方它也不会消失

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int xPos = (screenWidth / 2) - (popupWindow.getWidth() / 2);
        //窗体显示的位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


        //当popupwindow消失是取消透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }
}
