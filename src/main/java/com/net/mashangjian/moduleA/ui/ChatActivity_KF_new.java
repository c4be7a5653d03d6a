/*
 * Runs a one-to-one chat screen between the signed-in user (userId) and a peer (YOU, read from the
 * launching Intent). Stored messages come from ChatMsgDao a page at a time, with offset counting
 * how many are loaded. Text, voice, photo and video messages go out through ChatModelImpl, but
 * only after a server check. Worker threads (UsersThread_01201B, UsersThread_chat,
 * UsersThread_01196, SXUploadFileTask_01066) post their results to one of several Handlers, and
 * mHandler routes each result by its msg.what code to balance checks, follow and blacklist labels,
 * call start-up and playback animation. The popup dialogs all share the single popupWindow field.
 * Three broadcast receivers registered in initEventAndData reload the list, append incoming
 * messages or hide the emoji panel; onDestroy unregisters them.
 */
package com.net.mashangjian.moduleA.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.base.BaseDate;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Orienteering_order_add;
import com.net.mashangjian.moduleA.controller.UsersThread_chat;
import com.net.mashangjian.moduleE.ui.MyWallet_Recharge_Zuanshi;
import com.net.mashangjian.moduleMain.guke.dial.GukeActivity;
import com.net.mashangjian.moduleMain.guke.dial.VideoGukeManager;
import com.net.mashangjian.moduleMain.guke.dial.guke.ZhuboInfo;
import com.net.mashangjian.redirect.resolverA.interface3.SXUploadFileTask_01066;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01196;
import com.net.mashangjian.redirect.resolverA.uiface.GiftPannelManager_01205;
import com.net.mashangjian.redirect.resolverB.getset.Member_01201;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01201B;
import com.net.mashangjian.redirect.resolverB.openfire.Model.ChatModel.ChatModelImpl;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.ChatMsgDao;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.SessionDao;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.view.DropdownListView;
import com.net.mashangjian.redirect.resolverB.openfire.interface4.AudioRecoderUtils;
import com.net.mashangjian.redirect.resolverB.openfire.interface4.ChatAdapter_KF;
import com.net.mashangjian.redirect.resolverB.openfire.interface4.ExpressionUtil;
import com.net.mashangjian.redirect.resolverB.openfire.interface4.FaceVPAdapter;
import com.net.mashangjian.redirect.resolverB.openfire.interface4.Util;
import com.net.mashangjian.redirect.resolverB.openfire.uiface.ImgPageActivity;
import com.net.mashangjian.redirect.resolverB.uiface.VideoPlayActivity;
import com.net.mashangjian.redirect.resolverB.uiface.renzheng_nvshen_01182;
import com.net.mashangjian.redirect.resolverB.util.FileUploadListener;
import com.net.mashangjian.redirect.resolverB.util.GetPlayInfoResponse;
import com.net.mashangjian.redirect.resolverB.util.VODUploadManager;
import com.net.mashangjian.redirect.resolverB.util.VideoPlayInfoManager;
import com.net.mashangjian.redirect.resolverC.uiface.my_wallet_01182;
import com.net.mashangjian.utils.PermissionListener;
import com.net.mashangjian.utils.PermissionManager;
import com.net.mashangjian.utils.PopViewUtils;
import com.net.mashangjian.utils.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the pull-down header callback so onRefresh can prepend older pages of history to the
 * list.
 */
@SuppressLint("SimpleDateFormat")
public class ChatActivity_KF_new extends BaseActivity implements DropdownListView.OnRefreshListenerHeader {

    /**
     * Emoji panel. image_face toggles it; focus changes, list touches, onResume, the back key and
     * the home key hide it.
     */
    @BindView(R.id.chat_face_container)
    LinearLayout chat_face_container;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Overlay that is visible only while a hold-to-talk recording is in progress.
     */
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.chat_main)
    RelativeLayout chat_main;
    @BindView(R.id.input_sms)
    EditText input;

    @BindView(R.id.message_chat_listview)
    DropdownListView mListView;
    @BindView(R.id.face_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.face_dots_container)
    LinearLayout mDotsLayout;
    @BindView(R.id.videoInvitation)
    LinearLayout videoInvitation;
    @BindView(R.id.voiceInvitation)
    LinearLayout voiceInvitation;
    @BindView(R.id.tv_camera)
    LinearLayout tv_camera;
    /**
     * Stopwatch shown during recording. On release its text is split on ":" to measure the clip
     * length.
     */
    @BindView(R.id.yy_js)
    Chronometer yy_js;
    @BindView(R.id.tv_voc)
    TextView tv_voc;
    /**
     * Hold-to-talk button whose touch handling is set up in initAdd.
     */
    @BindView(R.id.shuohua)
    TextView shuohua;
    @BindView(R.id.tv_voc1)
    TextView tv_voc1;
    @BindView(R.id.image_face)
    ImageView image_face;
    @BindView(R.id.tv_pic)
    LinearLayout tv_pic;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.yy_tips)
    TextView yy_tips;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.gift_title)
    TextView giftTitle;
    /**
     * Y positions of the press and of the release on the talk button. If the finger ends more than
     * 50 px above where it went down, the recording is cancelled.
     */
    private float y1 = 0;
    private float y2 = 0;
    /**
     * Both fields point at the same message TextView, taken from the adapter's item click listener
     * in initData. Handler codes 0–5 and 70/80 change its icon and its seconds text while audio
     * plays.
     */
    private TextView yuyin;
    private TextView yuyin1;
    private AnimationDrawable animationDrawable_left;
    private AnimationDrawable animationDrawable_right;
    /**
     * Length in seconds of the clip playing now, taken from handler code 50 (yuyin) or 60
     * (yuyin1). Reset to 0 when the tick count reaches it.
     */
    private int Timing;
    private int Timing1;
    /**
     * A cancelled Timer cannot schedule again. The tick cases therefore cancel it and set it to
     * null, and codes 50/60 build a new one.
     */
    private Timer timer = new Timer();
    private Timer timer1 = new Timer();
    private TimerTask task;
    private TimerTask task1;
    /**
     * Strings of Timing+1 (or Timing1+1) spaces that pad the duration label while a clip plays.
     */
    private StringBuffer st;
    private StringBuffer st1;
    private String iGender;
    /**
     * YOU is the peer id. The three *_price fields are integer strings set by handler code 201.
     * attention and black hold the label shown on the follow and blacklist rows of the "more"
     * menu, and server answers keep them current.
     */
    private String userId, YOU, username, headpicture, name, logo, amount, room_id, order_id, photo_charge, videochat_price, voicechat_price, wordchat_price, attention = "", black = "";
    private LayoutInflater inflater;
    private List<String> staticFacesList;
    private SimpleDateFormat sdName;
    private SessionDao sessionDao;
    private ChatMsgDao msgDao;
    private MsgOperReciver msgOperReciver;
    private MsgReciver msgOperReciver1;
    /**
     * Path of the JPEG written from the camera thumbnail in onActivityResult. It is uploaded again
     * if the pay check (code 2016) arrives with state 3.
     */
    private String cameraFile;
    /**
     * Seconds elapsed in the current playback, counted up by ticks 70 (sj) and 80 (jishu).
     */
    private int sj = 0;
    private int jishu = 0;
    /**
     * Last member list received for price lookup (code 201) or text-send balance check (code
     * 2015). Only its first element is read.
     */
    private List<Member_01201> list = new ArrayList<>();
    /**
     * Emoji grid size per pager page: 6 columns by 4 rows, so 24 faces fit on one page.
     */
    private int columns = 6;
    private int rows = 4;
    /**
     * One inflated grid view per emoji page, handed to FaceVPAdapter in initViewPager.
     */
    private List<View> views = new ArrayList<View>();
    /**
     * Messages shown by the adapter, in the order queryMsg returns them. onRefresh prepends older
     * pages and MsgReciver appends new ones; pos1–pos3 are indexes into this list.
     */
    private List<Msg> listMsg;
    /**
     * Balance and status rows for call checks (codes 2017–2020). Index 0 carries balance, status
     * (blacklist flag) and is_online.
     */
    private ArrayList<Member_01201> list3 = new ArrayList<>();
    private ChatAdapter_KF mLvAdapter;
    private PopupWindow popupWindow;
    private NumberPicker numberPicker1;
    private int video_voice = 0;
    /**
     * Peer presence code from the balance query. The call checks treat "4" as the peer already
     * being in a call.
     */
    private String is_online = "0";
    /**
     * Voice-bubble animation frames. Their 50x50 bounds are set in initEventAndData because
     * setCompoundDrawables draws only drawables that already have bounds.
     */
    private Drawable nav_up;
    private Drawable nav_up1;
    private Drawable nav_up2;
    private Drawable js_up;
    private Drawable js_up1;
    private Drawable js_up2;
    private SimpleDateFormat dateFormat;
    /**
     * Only the value 0 is ever assigned in this class before showPopupspWindow_not_goddes is
     * called.
     */
    private int operate_style = 0;//0：发消息  1：发起视频邀请  2：发起语音邀请 3：求赏  4：语音消息  5：私密照片  6：私密小视频
    private ChatModelImpl chatModel;
    /**
     * Number of messages already loaded. queryMsg uses it as the start of the next older page, so
     * every add to listMsg must update it.
     */
    private int offset;
    private Uri photoUri;
    /**
     * Adapter positions passed in msg.obj. pos1 and pos2 are for video and voice invitations
     * (codes 2000/2001), and pos3 is for gift, image and video items (codes 3001/4000/4001).
     */
    private int pos1 = 0;
    private int pos2 = 0;
    private int pos3 = 0;
    /**
     * Handler code 2016 reads this field to decide what to send once payment is confirmed, so it
     * must be set before pay_msg or the upload that leads there.
     */
    private int state = 0;//0：发送文本消息  ；1：发送语音消息  ；2：发送相册图片  ；3：发送照相图片；4:发送视频文件
    private String photoFile;
    /**
     * Set by a successful VOD upload. The video message content is built as video_id + "$$" +
     * cover_Url, and video_time is "mm:ss" from getTimeStrBySecond.
     */
    private String video_id = "";
    private String cover_Url = "";
    private String video_time = "";
    /**
     * Set by the invitation buttons before the order request starts. yueHandler reads it: 0 starts
     * call kind 2 and 1 starts call kind 1.
     */
    private int sub_type;
    /**
     * Optional Intent extra. When it is non-null, the gift panel opens automatically at the end of
     * initEventAndData.
     */
    private String type = null;
    private MyReceiver_Home receiver;
    /**
     * True only between the press on the talk button and the first of release, slide-cancel or the
     * 20-second limit. This keeps a recording from being stopped or sent twice.
     */
    private boolean recordState = false;
    /**
     * Diamond balance last parsed from the server with Integer.parseInt, so the server must return
     * an integer string.
     */
    private int balance = 0;
    /**
     * Requested all at once on API 23+ if any one of them is missing, with request code 321.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * Main UI-thread router for worker-thread results and adapter events, chosen by msg.what. 0–5
     * are animation frames, 50/60/70/80 are playback ticks, 201 is prices, 2010–2014 and 20100 are
     * follow and blacklist results, 2000/2001 and 2015–2020 are balance checks, 2016 is payment,
     * and 3001/4000/4001 are message-item actions.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Codes 0–2 swap the right-hand icon on yuyin; codes 3–5 swap the left-hand icon
                // on yuyin1.
                case 0:
                    yuyin.setCompoundDrawables(null, null, nav_up, null);
                    break;
                case 1:
                    yuyin.setCompoundDrawables(null, null, nav_up1, null);
                    break;
                case 2:
                    yuyin.setCompoundDrawables(null, null, nav_up2, null);
                    break;
                case 3:
                    yuyin1.setCompoundDrawables(js_up, null, null, null);
                    break;
                case 4:
                    yuyin1.setCompoundDrawables(js_up1, null, null, null);
                    break;
                case 5:
                    yuyin1.setCompoundDrawables(js_up2, null, null, null);
                    break;

                // Starts outgoing-clip playback display. msg.obj is the length in seconds. st
                // becomes Timing+1 spaces (for example 3 gives 4 spaces), item choosing is
                // enabled, and a 1-second repeating task begins posting code 70.
                case 50:
                    int time = (int) msg.obj;
                    LogDetect.send(LogDetect.DataType.nonbasicType, "01160 mes time", time);
                    Timing = time;

                    StringBuffer sf = new StringBuffer();
                    for (int i1 = 0; i1 <= Timing; i1++) {
                        sf.insert(0, " ");
                    }
                    st = sf;

                    mLvAdapter.enableItemChoser();
                    // timer and task are nulled when the previous playback finishes, so they are
                    // rebuilt here before scheduling.
                    if (timer == null) {
                        timer = new Timer();
                    }
                    if (task == null) {
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 70;
                                mHandler.sendMessage(message);
                            }
                        };
                    }
                    if (timer != null && task != null) {
                        // First tick comes after 1000 ms, then one every 1000 ms, until case 70
                        // cancels it.
                        timer.schedule(task, 1000, 1000);
                    }
                    break;

                // Mirrors case 50 for yuyin1, using timer1, task1, st1 and tick code 80.
                case 60:
                    int time1 = (int) msg.obj;
                    Timing1 = time1;
                    StringBuffer sf1 = new StringBuffer();
                    for (int i1 = 0; i1 <= Timing1; i1++) {
                        sf1.insert(0, " ");
                    }
                    st1 = sf1;
                    mLvAdapter.enableItemChoser();
                    if (timer1 == null) {
                        timer1 = new Timer();
                    }
                    if (task1 == null) {
                        task1 = new TimerTask() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 80;
                                mHandler.sendMessage(message);
                            }
                        };
                    }
                    if (timer1 != null && task1 != null) {
                        timer1.schedule(task1, 1000, 1000);
                    }
                    break;

                // Each tick shows the running second and then increments sj. Example with Timing
                // 2: the ticks show 0, 1 and then, when sj equals 2, the final "2''". The timer is
                // then cancelled and the counters reset, so it takes three ticks in all.
                case 70:
                    if (Integer.toString(Timing).equals(Integer.toString(sj))) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (task != null) {
                            task.cancel();
                            task = null;
                        }
                        // Final label: total seconds, two quote marks, then the padding spaces.
                        yuyin.setText(String.valueOf(Timing) + "'' " + String.valueOf(st));
                        mLvAdapter.notifyDataSetChanged();
                        sj = 0;
                        Timing = 0;
                        // Undoes enableItemChoser from case 50 once playback display has finished.
                        mLvAdapter.disableAllItemChoser();
                    } else {
                        yuyin.setText(Integer.toString(sj++) + "'' " + String.valueOf(st));
                    }
                    break;

                // Same countdown as case 70 for yuyin1, except the padding comes before the number
                // in the label.
                case 80:
                    if (Integer.toString(Timing1).equals(Integer.toString(jishu))) {
                        if (timer1 != null) {
                            timer1.cancel();
                            timer1 = null;
                        }
                        if (task1 != null) {
                            task1.cancel();
                            task1 = null;
                        }


                        // Final incoming label: padding, then total seconds and quote marks.
                        yuyin1.setText(String.valueOf(st1) + Integer.toString(Timing1) + "'' ");
                        jishu = 0;
                        Timing1 = 0;
                        mLvAdapter.notifyDataSetChanged();
                        mLvAdapter.disableAllItemChoser();
                    } else {
                        yuyin1.setText(String.valueOf(st1) + Integer.toString(jishu++) + "'' ");
                    }
                    break;
                // Peer price answer. An empty list sets all three prices to "0". A null list
                // leaves them unchanged and skips initData here. In both non-null cases initData
                // rebuilds the adapter so it receives the current wordchat_price.
                case 201:
                    list = (ArrayList<Member_01201>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "主播资费查询", list);
                    if (list != null) {
                        if (list.size() != 0) {
                            LogDetect.send(LogDetect.DataType.specialType, "主播资费查询： ", "进入list");
                            wordchat_price = list.get(0).getWordchat_price();
                            videochat_price = list.get(0).getVideochat_price();
                            voicechat_price = list.get(0).getVoicechat_price();
                            initData();
                        } else {
                            wordchat_price = "0";
                            videochat_price = "0";
                            voicechat_price = "0";
                            initData();
                        }
                    }
                    break;
                // Blacklist query answer. Status "1" makes the menu offer removal; any other value
                // offers adding. onClick also reads the label to refuse video sends.
                case 20100:
                    String str = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        LogDetect.send(LogDetect.DataType.specialType, "black：", black);
                        String status = jsonObject.getString("status");
                        if ("1".equals(status)) {
                            black = "移出黑名单";
                            LogDetect.send(LogDetect.DataType.specialType, "黑名单：", black);
                        } else {
                            black = "加入黑名单";
                            LogDetect.send(LogDetect.DataType.specialType, "黑名单：", black);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Stores the tapped invitation position and queries balance and status. pos1 is
                // read later by case 2019, which marks that message.
                case 2000:
                    pos1 = (int) msg.obj;
                    search_balance_status3();
                    break;
                case 2001:
                    pos2 = (int) msg.obj;
                    search_balance_status4();
                    break;
                // Follow query answer. Success "0" sets the menu label to the follow action;
                // anything else sets it to the unfollow action.
                case 2010:
                    String json3 = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(json3);
                        LogDetect.send(LogDetect.DataType.specialType, "关注：", attention);
                        String success = jsonObject.getString("success");
                        if ("0".equals(success)) {
                            attention = "关注";
                            LogDetect.send(LogDetect.DataType.specialType, "关注：", attention);
                        } else {
                            attention = "取消关注";
                            LogDetect.send(LogDetect.DataType.specialType, "关注：", attention);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Answer to add_guanzhu. The label is reset from the success flag and a toast
                // reports the outcome. The new label shows only the next time the "more" menu
                // opens.
                case 2011:
                    String json4 = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(json4);
                        LogDetect.send(LogDetect.DataType.specialType, "jsonObject：", jsonObject);
                        String success = jsonObject.getString("success");
                        if ("1".equals(success)) {
                            attention = "关注";

                            ToastUtil.show("操作成功");
                            LogDetect.send(LogDetect.DataType.specialType, "attention：", attention);
                        } else {
                            attention = "取消关注";
                            ToastUtil.show("操作失败");
                            LogDetect.send(LogDetect.DataType.specialType, "attention：", attention);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Answer to quxiao_guanzhu, handled like case 2011 with the labels the other way
                // round.
                case 2012:
                    String json5 = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(json5);
                        LogDetect.send(LogDetect.DataType.specialType, "jsonObject：", jsonObject);
                        String success = jsonObject.getString("success");
                        if ("1".equals(success)) {
                            attention = "取消关注";
                            LogDetect.send(LogDetect.DataType.specialType, "attention：", attention);
                            ToastUtil.show("操作成功");
                        } else {
                            attention = "关注";
                            ToastUtil.show("操作失败");
                            LogDetect.send(LogDetect.DataType.specialType, "attention：", attention);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Answers to blacklist_add (2013) and blacklist_add1 (2014). Each sets black to
                // the action the menu offers next and shows a success or failure toast.
                case 2013:
                    String json6 = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(json6);
                        LogDetect.send(LogDetect.DataType.specialType, "jsonObject：", jsonObject);
                        String success = jsonObject.getString("success");
                        if ("1".equals(success)) {
                            black = "移出黑名单";
                            LogDetect.send(LogDetect.DataType.specialType, "black：", black);
                            ToastUtil.show("操作成功");
                        } else {
                            black = "加入黑名单";
                            ToastUtil.show("操作失败");
                            LogDetect.send(LogDetect.DataType.specialType, "black：", black);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2014:
                    String json7 = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(json7);
                        LogDetect.send(LogDetect.DataType.specialType, "jsonObject：", jsonObject);
                        String success = jsonObject.getString("success");
                        if ("1".equals(success)) {
                            black = "加入黑名单";
                            LogDetect.send(LogDetect.DataType.specialType, "black：", black);
                            ToastUtil.show("操作成功");
                        } else {
                            black = "移出黑名单";
                            LogDetect.send(LogDetect.DataType.specialType, "black：", black);
                            ToastUtil.show("操作失败");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Balance check for a paid text send. A user with UserManage.vip "0" gets the VIP
                // prompt. Otherwise a balance at or above wordchat_price (for example 30 against
                // 10) starts message_one_pay, and a lower balance opens the recharge prompt. An
                // empty list does nothing.
                case 2015:
                    list = (ArrayList<Member_01201>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "男号钻石余额查询", list);
                    if (list != null) {
                        if (list.size() != 0) {
                            LogDetect.send(LogDetect.DataType.specialType, "男号钻石余额查询： ", "进入list");
                            balance = Integer.parseInt(list.get(0).getBalance());
                            LogDetect.send(LogDetect.DataType.specialType, "男号钻石余额查询： ", balance);
                            if ("0".equals(UserManage.vip)) {
                                showPopupspWindow_vip(tvSendSms);
                            } else {
                                if (balance >= Integer.parseInt(wordchat_price)) {
                                    LogDetect.send(LogDetect.DataType.specialType, "男号钻石余额查询bala", balance);
                                    String mode = "message_one_pay";
                                    String[] paramsMap1 = {userId, YOU};
                                    UsersThread_01201B b1 = new UsersThread_01201B(mode, paramsMap1, mHandler);
                                    Thread t1 = new Thread(b1.runnable);
                                    t1.start();
                                } else {
                                    showPopupspWindow_charge(tvSendSms);
                                }
                            }

                        }
                    }
                    break;
                // Payment answer. "1" sends whatever state marks as pending, "-1" means the peer
                // has blocked this user, and any other value shows a server-error toast. A
                // JSONException is only logged.
                case 2016:
                    String json = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String success1 = jsonObject.getString("success");
                        if ("1".equals(success1)) {
                            if (state == 0) {
                                // Reads the input box at the time the answer arrives, so edits
                                // made during the round trip are what gets sent.
                                String content = input.getText().toString();
                                chatModel.sendMsgText(content);

                            } else if (state == 1) {
                                // Voice content is "filePath:seconds", built from the RecordInfo
                                // that stopRecord returns.
                                AudioRecoderUtils.RecordInfo vocInfo = recorder.stopRecord();
                                chatModel.sendMsgVoc(vocInfo.filePath + ":" + vocInfo.time);
                            } else if (state == 2) {
                                // Photos are uploaded again here. sxmHandler code 101 then sends
                                // the image message with photo_charge.
                                SXUploadFileTask_01066 uploadFileTask = new SXUploadFileTask_01066(ChatActivity_KF_new.this, sxmHandler);
                                uploadFileTask.execute(photoFile, "");
                            } else if (state == 3) {
                                SXUploadFileTask_01066 uploadFileTask = new SXUploadFileTask_01066(ChatActivity_KF_new.this, sxmHandler);
                                uploadFileTask.execute(cameraFile, "");
                            } else if (state == 4) {
                                LogDetect.send(LogDetect.DataType.specialType, "12356", 12356);
                                // Video content is "id$$cover", with the chosen price and the
                                // "mm:ss" length passed separately.
                                chatModel.sendMsgVideo(video_id + "$$" + cover_Url, photo_charge, video_time);
                            }

                        } else if ("-1".equals(jsonObject.getString("success"))) {
                            ToastUtil.show("对方已把您拉入黑名单！");
                        } else {
                            ToastUtil.show("服务器异常！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                // Video-call gate. The balance must reach videochat_price, is_online "4" blocks
                // with a busy toast, and status "1" blocks with a blacklisted toast. Otherwise a
                // call of kind 1 starts with the current time in milliseconds as the room id.
                case 2017:
                    list3 = (ArrayList<Member_01201>) msg.obj;

                    LogDetect.send(LogDetect.DataType.specialType, "钻石余额666---Handler", list);
                    if (list3 != null) {
                        if (list3.size() != 0) {
                            balance = Integer.parseInt(list3.get(0).getBalance());
                            String isb = list3.get(0).getStatus();
                            LogDetect.send(LogDetect.DataType.specialType, "钻石余额666---balance", balance);
                            is_online = list3.get(0).getIs_online();
                            LogDetect.send(LogDetect.DataType.specialType, "is_online---状态", is_online);
                                if (balance >= Integer.parseInt(videochat_price)) {
                                    if ("4".equals(is_online)) {
                                        Toast toast = Toast.makeText(ChatActivity_KF_new.this.getApplicationContext(),
                                                "对方正在通话中!", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    } else {
                                        if ("1".equals(isb)) {
                                            Toast toast = Toast.makeText(ChatActivity_KF_new.this.getApplicationContext(),
                                                    "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        } else {
                                            LogDetect.send(LogDetect.DataType.specialType, "1对1----------", "1对1视频-----------");
                                            String roomid = "" + new Date().getTime();
                                            GukeActivity.startCallZhubo(ChatActivity_KF_new.this,//进入直播通话界面
                                                    new ZhuboInfo(YOU, name, logo, roomid, 1, 1, videochat_price),
                                                    new VideoGukeManager(ChatActivity_KF_new.this));
                                        }
                                    }
                                } else {
                                    showPopupspWindow_charge(videoInvitation);
                                }
                            }
                    }
                    break;

                // Voice-call counterpart of 2017, using voicechat_price and call kind 2. A low
                // balance also anchors the recharge prompt at videoInvitation.
                case 2018:
                    list3 = (ArrayList<Member_01201>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "钻石余额666---Handler", list);
                    if (list3 != null) {
                        if (list3.size() != 0) {
                            balance = Integer.parseInt(list3.get(0).getBalance());
                            String isb = list3.get(0).getStatus();
                            LogDetect.send(LogDetect.DataType.specialType, "钻石余额666---balance", balance);
                            is_online = list3.get(0).getIs_online();
                            LogDetect.send(LogDetect.DataType.specialType, "is_online---状态", is_online);
                                if (balance >= Integer.parseInt(voicechat_price)) {
                                    if ("4".equals(is_online)) {
                                        Toast toast = Toast.makeText(ChatActivity_KF_new.this.getApplicationContext(),
                                                "对方正在通话中!", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    } else {
                                        if ("1".equals(isb)) {
                                            Toast toast = Toast.makeText(ChatActivity_KF_new.this.getApplicationContext(),
                                                    "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        } else {
                                            LogDetect.send(LogDetect.DataType.specialType, "1对1----------", "1对1语音-----------");
                                            String roomid = "" + new Date().getTime();
                                            GukeActivity.startCallZhubo(ChatActivity_KF_new.this, //进入直播通话界面
                                                    new ZhuboInfo(YOU, name, logo, roomid, 1, 2, voicechat_price),
                                                    new VideoGukeManager(ChatActivity_KF_new.this));
                                        }
                                    }
                                } else {
                                    showPopupspWindow_charge(videoInvitation);
                                }
                            }
                    }
                    break;
                // Like 2017, but it runs only when UserManage.gender equals the literal tested.
                // Before the call starts, it marks the invitation at pos1 in both the DAO and the
                // in-memory Msg, so the adapter redraws it as handled.
                case 2019:
                    list3 = (ArrayList<Member_01201>) msg.obj;

                    LogDetect.send(LogDetect.DataType.specialType, "钻石余额666---Handler", list);
                    if (list3 != null) {
                        if (list3.size() != 0) {
                            balance = Integer.parseInt(list3.get(0).getBalance());
                            LogDetect.send(LogDetect.DataType.specialType, "钻石余额666---balance", balance);
                            is_online = list3.get(0).getIs_online();
                            String isb = list3.get(0).getStatus();
                            LogDetect.send(LogDetect.DataType.specialType, "is_online---状态", is_online);
                            if ("\u7537".equals(UserManage.gender)) {
                                if (balance >= Integer.parseInt(videochat_price)) {
                                    if ("4".equals(is_online)) {
                                        Toast toast = Toast.makeText(ChatActivity_KF_new.this.getApplicationContext(),
                                                "对方正在通话中!", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    } else {
                                        if ("1".equals(isb)) {
                                            Toast toast = Toast.makeText(ChatActivity_KF_new.this.getApplicationContext(),
                                                    "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        } else {
                                            LogDetect.send(LogDetect.DataType.specialType, "1对1----------", "1对1视频-----------");
                                            // tobeback updates the stored row and setBak1("1")
                                            // updates the cached copy. Both are needed because the
                                            // adapter draws from listMsg, not from the database.
                                            msgDao.tobeback(listMsg.get(pos1).getMsgId() + "");
                                            listMsg.get(pos1).setBak1("1");
                                            mLvAdapter.notifyDataSetChanged();
                                            String roomid = "" + new Date().getTime();
                                            GukeActivity.startCallZhubo(ChatActivity_KF_new.this, //进入直播通话界面
                                                    new ZhuboInfo(YOU, name, logo, roomid, 1, 1, videochat_price),
                                                    new VideoGukeManager(ChatActivity_KF_new.this));
                                        }
                                    }
                                } else {
                                    showPopupspWindow_charge(videoInvitation);
                                }
                            }
                        }
                    }
                    break;
                // Voice counterpart of 2019, using pos2, voicechat_price and call kind 2. A low
                // balance anchors the recharge prompt at voiceInvitation.
                case 2020:
                    list3 = (ArrayList<Member_01201>) msg.obj;

                    LogDetect.send(LogDetect.DataType.specialType, "钻石余额666---Handler", list);
                    if (list3 != null) {
                        if (list3.size() != 0) {
                            balance = Integer.parseInt(list3.get(0).getBalance());
                            LogDetect.send(LogDetect.DataType.specialType, "钻石余额666---balance", balance);
                            is_online = list3.get(0).getIs_online();
                            String isb = list3.get(0).getStatus();
                            LogDetect.send(LogDetect.DataType.specialType, "is_online---状态", is_online);
                            if ("\u7537".equals(UserManage.gender)) {
                                if (balance >= Integer.parseInt(voicechat_price)) {
                                    if ("4".equals(is_online)) {
                                        Toast toast = Toast.makeText(ChatActivity_KF_new.this.getApplicationContext(),
                                                "对方正在通话中!", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    } else {
                                        if ("1".equals(isb)) {
                                            Toast toast = Toast.makeText(ChatActivity_KF_new.this.getApplicationContext(),
                                                    "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        } else {
                                            msgDao.tobeback(listMsg.get(pos2).getMsgId() + "");
                                            listMsg.get(pos2).setBak1("1");
                                            mLvAdapter.notifyDataSetChanged();
                                            LogDetect.send(LogDetect.DataType.specialType, "1对1----------", "1对1语音-----------");
                                            String roomid = "" + new Date().getTime();
                                            GukeActivity.startCallZhubo(ChatActivity_KF_new.this, //进入直播通话界面
                                                    new ZhuboInfo(YOU, name, logo, roomid, 1, 2, voicechat_price),
                                                    new VideoGukeManager(ChatActivity_KF_new.this));
                                        }
                                    }
                                } else {
                                    showPopupspWindow_charge(voiceInvitation);
                                }
                            }
                        }
                    }
                    break;
                // Gift request item tapped. Remembers its position and shows the gift confirmation
                // popup, which reads listMsg at pos3.
                case 3001:
                    pos3 = (int) msg.obj;
                    showPopupspWindow_dashang(tvSendSms);
                    break;
                // Image item. The content is split on "$$" and its first part (the image URL)
                // opens full-screen in ImgPageActivity.
                case 4000:
                    pos3 = (int) msg.obj;
                    String contents = listMsg.get(pos3).getContent();
                    String[] videoInfo = contents.split("\\$\\$");
                    Intent intentImg = new Intent(ChatActivity_KF_new.this, ImgPageActivity.class);
                    intentImg.putExtra("url", videoInfo[0]);
                    startActivity(intentImg);
                    break;
                // Paid video item. Opens the pay popup in video mode (type 1) for that position.
                case 4001:
                    pos3 = (int) msg.obj;
                    showPopupspWindow_pay(tvSendSms, 1, pos3);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Single recorder shared by the talk button, payHandler case 1, mHandler case 2016 and
     * recordLimitTask, so at most one recording runs at a time.
     */
    private AudioRecoderUtils recorder = new AudioRecoderUtils();
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    String content = input.getText().toString();
                    if (!content.trim().equals("")) {
                        chatModel.sendMsgText(content);
                    }
                    break;
                case 1:
                    //发语音消息
                    AudioRecoderUtils.RecordInfo vocInfo = recorder.stopRecord();
                    chatModel.sendMsgVoc(vocInfo.filePath + ":" + vocInfo.time);
                    break;
                case 2:
                    // Chooser items come from BaseDate.getPhotoType(). The item keyed "1" opens
                    // the camera and any other key opens the gallery.
                    final PopViewUtils pop = PopViewUtils.getInstance(mContext);
                    pop.initBottom(new PopViewUtils.OnItemClick() {
                        @Override
                        public void onClick(String str, String type) {
                            if (str.equals("1")) {
                                xiangji();
                            } else {
                                xiangce();
                            }
                        }
                    });
                    pop.setData(BaseDate.getPhotoType());
                    pop.show(Gravity.BOTTOM);
                    break;
            }

        }
    };

    @Override
    protected int onLayout() {
        return R.layout.main_chat_01160_kf;
    }

    @Override
    protected void initEventAndData() {
        nav_up = getResources().getDrawable(R.drawable.r_audio_1);
        nav_up.setBounds(0, 0, 50, 50);
        nav_up1 = getResources().getDrawable(R.drawable.r_audio_2);
        nav_up1.setBounds(0, 0, 50, 50);
        nav_up2 = getResources().getDrawable(R.drawable.yuyin);
        nav_up2.setBounds(0, 0, 50, 50);
        js_up = getResources().getDrawable(R.drawable.audio_1);
        js_up.setBounds(0, 0, 50, 50);
        js_up1 = getResources().getDrawable(R.drawable.audio_2);
        js_up1.setBounds(0, 0, 50, 50);
        js_up2 = getResources().getDrawable(R.drawable.audio_3);
        js_up2.setBounds(0, 0, 50, 50);

        // Own identity is copied from UserManage. userId is turned into a String so it can go into
        // the String[] parameter arrays.
        userId = UserManage.userid + "";
        username = UserManage.nickname;  //APP昵称
        headpicture = UserManage.headpic;  //APP头像
        iGender = UserManage.gender;  //APP用户性别
        YOU = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("nickname");
        logo = getIntent().getStringExtra("photo");
        type = getIntent().getStringExtra("type");
        order_id = getIntent().getStringExtra("order_id");
        room_id = getIntent().getStringExtra("room_id");
        amount = getIntent().getStringExtra("amount");


        // Falls back to a fixed avatar under the server URL when no photo extra was passed. This
        // matters because logo is compared with "000000" later.
        if (logo == null) {
            logo = UserManage.url + "/img/qrcodeimg/10000228.jpg";
        }

        // The follow, blacklist and price queries start now, after 500 ms and after 800 ms, and
        // all answer on mHandler. The price answer (code 201) is what first builds the adapter
        // with a real wordchat_price.
        String mode = "search_is_attention";
        String[] paramsMap1 = {userId, YOU};
        UsersThread_01201B b1 = new UsersThread_01201B(mode, paramsMap1, mHandler);
        Thread t1 = new Thread(b1.runnable);
        t1.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String mode = "blacklist_search";
                String[] paramsMap1 = {userId, YOU};
                UsersThread_01201B b1 = new UsersThread_01201B(mode, paramsMap1, mHandler);
                Thread t1 = new Thread(b1.runnable);
                t1.start();
            }
        }, 500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String mode1 = "search_chat_price_details";
                String[] paramsMap = {YOU};
                UsersThread_01201B b = new UsersThread_01201B(mode1, paramsMap, mHandler);
                Thread t = new Thread(b.runnable);
                t.start();
            }
        }, 800);


        // Message sender for this peer. Every send path in this class goes through it.
        chatModel = new ChatModelImpl(this, YOU, logo, name);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tv_title.setText(name);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

        msgDao = new ChatMsgDao(ChatActivity_KF_new.this);
        sessionDao = new SessionDao(ChatActivity_KF_new.this);
        msgOperReciver = new MsgOperReciver();
        // "com.android.qq.msgoper" triggers a full reload and "com.android.new_msg_notice" appends
        // one message. Both are unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.android.qq.msgoper");
        registerReceiver(msgOperReciver, intentFilter);
        msgOperReciver1 = new MsgReciver();
        IntentFilter intentFilter1 = new IntentFilter("com.android.new_msg_notice");
        registerReceiver(msgOperReciver1, intentFilter1);

        receiver = new MyReceiver_Home();
        // Listens for the system-dialog close broadcast so pressing home hides the emoji panel.
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(receiver, homeFilter);
        // A logo of "000000" opens a read-only view: the input bar is hidden and the emoji and
        // recorder setup is skipped, but pulling down still loads older messages.
        if (logo.equals("000000")) {
            mListView.setOnRefreshListenerHead(this);
            bottom.setVisibility(View.GONE);

        } else {

            staticFacesList = ExpressionUtil.initStaticFaces(this);
            initViews();
            initViewPager();
            initAdd();
        }

        // Marks the peer's messages as read and broadcasts the change. The MsgOperReciver
        // registered above also receives that broadcast and calls initData.
        init_Data(YOU, userId);
        // Records the open chat's peer id globally. onDestroy and the back key clear it.
        Util.currentfrom = YOU;
        // Asks for the whole permissions array once if any one of them is missing. The answer
        // arrives in onRequestPermissionsResult under code 321.
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE_CONTACT = 321;
            //验证是否许可权限
            for (String str : permissions) {
                int permission = ContextCompat.checkSelfPermission(this, str);

                if (permission != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_CONTACT);
                    break;
                }
            }
        }
        // A non-null type extra opens the gift panel straight away by simulating a click.
        if (type != null) {
            llGift.performClick();
        }
    }

    /**
     * Starts the balance and status query for the current pair on a worker thread, with mHandler
     * as the result target. It runs after a video upload by users outside the female branch.
     */
    private void search_balance_status() {   //查询当前账号的余额  是否被拉入黑名单   是否在通话中
        String mode = "search_balance_status";
        String[] params = {userId, YOU};
        UsersThread_01201B b1 = new UsersThread_01201B(mode, params, mHandler);
        Thread thread = new Thread(b1.runnable);
        thread.start();
    }

    /**
     * Same request shape as search_balance_status. Only the mode string differs, and that selects
     * which query the server runs.
     */
    private void search_balance_status1() {
        String mode = "search_balance_status1";
        String[] params = {userId, YOU};
        UsersThread_01201B b1 = new UsersThread_01201B(mode, params, mHandler);
        Thread thread = new Thread(b1.runnable);
        thread.start();
    }

    private void search_balance_status2() {
        String mode = "search_balance_status2";
        String[] params = {userId, YOU};
        UsersThread_01201B b1 = new UsersThread_01201B(mode, params, mHandler);
        Thread thread = new Thread(b1.runnable);
        thread.start();
    }

    /**
     * Started from handler code 2000 after pos1 is stored, for a video invitation.
     */
    private void search_balance_status3() {
        String mode = "search_balance_status3";
        String[] params = {userId, YOU};
        UsersThread_01201B b1 = new UsersThread_01201B(mode, params, mHandler);
        Thread thread = new Thread(b1.runnable);
        thread.start();
    }

    /**
     * Started from handler code 2001 after pos2 is stored, for a voice invitation.
     */
    private void search_balance_status4() {
        String mode = "search_balance_status4";
        String[] params = {userId, YOU};
        UsersThread_01201B b1 = new UsersThread_01201B(mode, params, mHandler);
        Thread thread = new Thread(b1.runnable);
        thread.start();
    }

    /**
     * Parameters shadow the fields of the same names, and initEventAndData passes those fields in.
     */
    private void init_Data(String YOU, String userId) {
        // 把当前聊天对象发来的未读消息置为已读
        msgDao.toberead(YOU, userId);
        // 发送更新未读消息数的广播
        Intent intent = new Intent("com.android.qq.msgoper");
        sendBroadcast(intent);
    }

    /**
     * Confirms a paid view of a private item at pos. Content fields are split on "$$": type 0
     * (image) reads the price at index 1, for example "url$$20" gives 20; any other type (video)
     * reads index 2. A content with fewer fields throws ArrayIndexOutOfBoundsException.
     */
    public void showPopupspWindow_pay(View parent, final int type, final int pos) {
        View layout = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.showpopupspwindow_pay_01201, null);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        TextView look = (TextView) layout.findViewById(R.id.look);
        TextView tt = (TextView) layout.findViewById(R.id.tt);
        TextView ttt = (TextView) layout.findViewById(R.id.ttt);
        String content;
        if (type == 0) {
            content = listMsg.get(pos).getContent();
            String[] content1 = content.split("\\$\\$");
            content = content1[1];
            tt.setText("查看私密图片消耗" + content + "钻石");
        } else {
            content = listMsg.get(pos).getContent();
            String[] content1 = content.split("\\$\\$");
            content = content1[2];
            tt.setText("查看私密视频消耗" + content + "钻石");
        }
        ttt.setText("（私密信息，阅后即焚）");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
        // Copied into a variable so the click listener and the later sendsxpayText use the same
        // price text.
        String finalPrice = content;
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Sends the payer, target and price as query parameters with an empty form body.
                // The answer comes back on an OkHttp thread.
                OkHttpClient client = new OkHttpClient();
                RequestBody body = new FormBody.Builder()
                        .build();
                Request request = new Request.Builder().
                        url(UserManage.url + "/uiface/mB01201?mode=A-user-mod&mode0=sximgvideopay&payid=" + userId +
                                "&targetid=" + YOU + "&price=" + finalPrice).post(body).
                        build();
                Call call = client.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.v("GG", "onFailure");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                popupWindow.dismiss();
                                Toast.makeText(ChatActivity_KF_new.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the OkHttp thread; everything that touches views or
                        // listMsg is moved to the UI thread with runOnUiThread.
                        final String json = response.body().string();
                        Log.v("GG", "json: " + json);
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                popupWindow.dismiss();
                                // The raw text is tested for "0" before "1", so any body
                                // containing a "0" character counts as insufficient balance. Only
                                // a body with a "1" and no "0" opens the content.
                                if (json.contains("0")) {//钻石余额不足，需充值
                                    showPopupspWindow_charge(tvSendSms);
                                } else if (json.contains("1")) {//支付成功，查看图片或视频
                                    if(type==0){
                                        String contents = listMsg.get(pos).getContent();
                                        String[] videoInfo = contents.split("\\$\\$");
                                        // The stored content is passed both as it is and with
                                        // every "jpg" substring removed to tobeback1, which
                                        // updates the stored message.
                                        String content3 = listMsg.get(pos).getContent().replace("jpg", "");
                                        msgDao.tobeback1(contents + "", content3);
                                        Intent intentImg = new Intent(ChatActivity_KF_new.this, ImgPageActivity.class);
                                        intentImg.putExtra("url", videoInfo[0]);
                                        startActivity(intentImg);
                                    }else{
                                        String contents = listMsg.get(pos).getContent();
                                        String[] videoInfo = listMsg.get(pos).getContent().split("\\$\\$");
                                        String content3 = listMsg.get(pos).getContent().replace("jpg", "");
                                        msgDao.tobeback1(contents + "", content3);
                                        // Playback runs in VideoPlayActivity. Only failure is
                                        // reported, with a toast on the UI thread.
                                        VideoPlayActivity.startPlayVideo(ChatActivity_KF_new.this,videoInfo[0],new VideoPlayInfoManager.VideoPlayInfoListener(){
                                            @Override
                                            public void onSuccess(GetPlayInfoResponse response) {

                                            }

                                            @Override
                                            public void onFail(int code, String reason) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(ChatActivity_KF_new.this, "播放视频失败: " + reason, Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        });
                                    }




                                    // After a successful payment, a text carrying the price is
                                    // also sent to the peer.
                                    chatModel.sendsxpayText(finalPrice);
                                }

                            }


                        });
                    }
                });

            }
        });
        // Each popup replaces the shared popupWindow field, so any dismiss() call acts on the most
        // recent popup. Showing it dims the window to 0.4 alpha, and the dismiss listener restores
        // 1.0.
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int i = (manager.getDefaultDisplay().getWidth()) / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 设置popupWindow消失检测，回复透明度的0.4f-->1.0f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }

        });
    }

    /**
     * 初始化ListView和表情布局
     */
    private void initViews() {

        yy_js.setFormat("%s");
        mViewPager.setOnPageChangeListener(new PageChange());
        // Puts the cursor at the end of any text already in the box.
        input.setSelection(input.getText().length());
        input.addTextChangedListener(watcher);
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                chat_face_container.setVisibility(View.GONE);
            }
        });
        mListView.setOnRefreshListenerHead(this);
        mListView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
                    if (chat_face_container.getVisibility() == View.VISIBLE) {
                        chat_face_container.setVisibility(View.GONE);
                    }
                    hideSoftInput();
                }
                return false;
            }
        });


    }

    /**
     * Hold-to-talk. A press starts the recorder, the stopwatch and the 20-second limit task. A
     * release decides between too short, cancelled by sliding up, already stopped by the limit, or
     * a send through the pay check.
     */
    public void initAdd() {

        shuohua.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                int action = motionEvent.getAction();


                if (action == MotionEvent.ACTION_DOWN) {
                    y1 = motionEvent.getY();
                    // The pressed look and the "release to finish" label stay until the release
                    // branch resets them.
                    shuohua.setBackgroundDrawable(getResources().getDrawable(R.drawable.huiseyuanjiao_01201));
                    shuohua.setText("松开 结束");

                    recordState = true;
                    // Posts recordLimitTask to stop recording after 20000 ms. Every stop path on
                    // release removes it first so it cannot fire later.
                    mHandler.postDelayed(recordLimitTask, 20000);
                    l1.setVisibility(View.VISIBLE);
                    yy_js.setBase(SystemClock.elapsedRealtime());
                    yy_js.start();
                    yy_tips.setText("手指上滑，取消发送");
                    yy_tips.setBackgroundColor(Color.parseColor("#00000000"));
                    recorder.startRecord();
                } else if (action == MotionEvent.ACTION_UP) {
                    String data = yy_js.getText().toString();
                    // Stopwatch text is "MM:SS" and only the seconds field is kept. "00:00" gives
                    // 0 and is rejected as too short, and "01:05" would give 5.
                    String s = data.split(":")[1];
                    int we = Integer.parseInt(s);
                    if (we < 1) {
                        recordState = false;
                        mHandler.removeCallbacks(recordLimitTask);
                        l1.setVisibility(View.GONE);
                        yy_js.stop();
                        // A too-short clip is stopped and dropped, with no server call.
                        recorder.stopRecord();

                        shuohua.setBackgroundDrawable(getResources().getDrawable(R.drawable.baiseyuanjiao_01201));
                        shuohua.setText("按住 说话");
                        Toast.makeText(ChatActivity_KF_new.this, "录音时间太短", Toast.LENGTH_SHORT).show();

                    } else {
                        y2 = motionEvent.getY();
                        shuohua.setText("按住 说话");
                        shuohua.setBackgroundDrawable(getResources().getDrawable(R.drawable.baiseyuanjiao_01201));
                        // Y grows downward, so a positive y1 - y2 above 50 means the finger moved
                        // up more than 50 px. The clip is discarded and the event is consumed.
                        if ((y1 - y2) > 50) {
                            yy_tips.setText("松开手指，取消发送");
                            yy_tips.setBackgroundColor(Color.parseColor("#e0EA3636"));
                            recordState = false;
                            mHandler.removeCallbacks(recordLimitTask);
                            l1.setVisibility(View.GONE);
                            yy_js.stop();
                            recorder.stopRecord();
                            return true;
                        }
                        // recordState is false here only if the 20-second task already stopped the
                        // recorder. In that case nothing is sent.
                        if (recordState) {
                            recordState = false;
                            mHandler.removeCallbacks(recordLimitTask);
                            l1.setVisibility(View.GONE);
                            yy_js.stop();
                            // The server check answers on payHandler. Its case 1 calls stopRecord
                            // and sends the clip, so the recorder keeps running until that answer
                            // arrives.
                            pay_msg("pay_recod_state");

                        }
                    }

                }
                // Returning true keeps the button receiving the whole gesture, including
                // ACTION_UP.
                return true;
            }
        });
    }


    /**
     * Reloads the newest page from offset 0 and builds a new adapter over it. It runs from
     * onResume, from price answers and from the msgoper broadcast, so it must be callable more
     * than once.
     */
    public void initData() {

        offset = 0;
        listMsg = msgDao.queryMsg(YOU, userId, offset);

        // The next onRefresh continues after the messages already shown.
        offset = listMsg.size();
        // The adapter gets mHandler, so item taps come back as mHandler codes; it also gets the
        // text price current at build time.
        mLvAdapter = new ChatAdapter_KF(ChatActivity_KF_new.this, listMsg, logo, ChatActivity_KF_new.this, mListView, mHandler, wordchat_price);
        mListView.setAdapter(mLvAdapter);
        // Scrolls to the last item so the newest message is in view.
        mListView.setSelection(listMsg.size());
        mLvAdapter.setmItemOnClickListener(new ChatAdapter_KF.ItemOnClickListener() {

            @Override
            public void itemOnClickListener(View view) {
                // Keeps the tapped bubble so the playback cases can animate it. Incoming and
                // outgoing layouts share one view reference.
                yuyin = (TextView) view;
                yuyin1 = (TextView) view;

            }
        });
    }

    /**
     * 初始化表情布局的ViewPager
     */
    private void initViewPager() {

        int pagesize = ExpressionUtil.getPagerCount(staticFacesList.size(), columns, rows);

        Log.v("PAOPAO", "pagesize=" + pagesize);

        // 循环初始化表情布局的每一页
        for (int i = 0; i < pagesize; i++) {
            // Each page's grid writes the chosen face into the input box.
            views.add(ExpressionUtil.viewPagerItem(this, i, staticFacesList, columns, rows, input));
            // 加入小圆点，默认选择为第一个
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(16, 16);

            mDotsLayout.addView(dotsItem(i), params);

        }

        FaceVPAdapter mVpAdapter = new FaceVPAdapter(views);
        mViewPager.setAdapter(mVpAdapter);
        Log.v("PAOPAO", "before setSelected-" + mDotsLayout.getChildCount());
        mDotsLayout.getChildAt(0).setSelected(true);
        Log.v("PAOPAO", "after setSelected");
    }

    /**
     * The dot's id is its page index, matching the order PageChange uses to select dots.
     */
    private ImageView dotsItem(int position) {
        View layout = inflater.inflate(R.layout.dot_image_01160, null);
        ImageView iv = (ImageView) layout.findViewById(R.id.face_dot);
        iv.setId(position);
        return iv;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Asks the server, through the mode string, whether this send may go ahead. The answer goes to
     * payHandler, whose what code chooses text, voice or the photo chooser.
     */
    private void pay_msg(String str) {

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("user_id", userId);
        param.put("target_id", YOU);
        UsersThread_chat chatThread = new UsersThread_chat(str, param, payHandler);
        Thread thread = new Thread(chatThread.runnable);
        thread.start();
    }

    /**
     * Handles the bottom bar, title bar and invitation buttons. Text, voice and photo go through
     * pay_msg, video first checks both blacklist directions, and invitations create an order that
     * yueHandler turns into a call.
     */
    @OnClick({R.id.image_face, R.id.share, R.id.iv_back, R.id.tv_send_sms, R.id.input_sms, R.id.tv_pic, R.id.ll_gift, R.id.tv_voc, R.id.tv_voc1, R.id.tv_camera, R.id.videoInvitation, R.id.voiceInvitation})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;   //关闭自己
            case R.id.share:
                showPopupspWindow_more(share, attention, black);
                break;   //更多
            case R.id.ll_gift:
                GiftPannelManager_01205.getInstance().ShowGiftPannel(mContext, share, userId, YOU, name, logo);
                break;   //礼物
            case R.id.tv_camera://发小视频

                // The local label reads "remove from blacklist" only when this user has blocked
                // the peer, so sending a video is refused without a network call.
                if (black.equals("移出黑名单")) {
                    Toast toast = Toast.makeText(ChatActivity_KF_new.this,
                            "您已将对方拉入黑名单", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    OkHttpClient client3 = new OkHttpClient();
                    RequestBody body3 = new FormBody.Builder()
                            .build();
                    // Asks the reverse direction (payid is the peer, targetid is this user) to
                    // learn whether the peer has blocked this user.
                    Request request3 = new Request.Builder().
                            url(UserManage.url + "/uiface/mB01201?mode=A-user-search&mode0=blacklist_search&payid=" + YOU +
                                    "&" + "targetid=" + UserManage.userid).post(body3).

                            build();
                    Call call3 = client3.newCall(request3);
                    call3.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call3, IOException e) {
                            Log.v("GG", "onFailure");
                        }

                        @Override
                        public void onResponse(Call call3, Response response) throws IOException {
                            final String json = response.body().string();
                            try {
                                JSONObject json1 = new JSONObject(json);
                                final String isblack = json1.getString("status");

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (isblack.equals("1")) {
                                            Toast toast = Toast.makeText(ChatActivity_KF_new.this,
                                                    "您已被对方拉入黑名单", Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        } else {

                                            // state is set to 4 before the price picker so the
                                            // later pay answer (code 2016) sends a video.
                                            state = 4;
                                            showPopupspWindow_video(tv_camera);
                                        }

                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
                break;
            case R.id.tv_pic://私密照片
                // payHandler case 2 opens the photo-source chooser once the server allows it.
                pay_msg("pay_image_state");
                break;
            case R.id.tv_send_sms://发文字
                String content = input.getText().toString();
                // Whitespace-only text is never sent, even though the send button appears for any
                // non-empty text.
                if (!content.trim().equals("")) {
                    pay_msg("pay_txt_state");
                }
                break;

            case R.id.input_sms:
                if (chat_face_container.getVisibility() == View.VISIBLE) {
                    chat_face_container.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_voc://发语音
                hideSoftInput();
                // Switches the bar to voice mode: the text box and emoji panel are hidden and the
                // hold-to-talk button is shown.
                tv_voc.setVisibility(View.GONE);
                input.setVisibility(View.GONE);
                chat_face_container.setVisibility(View.GONE);
                tv_voc1.setVisibility(View.VISIBLE);
                shuohua.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_voc1:
                hideSoftInput();
                // Switches back to text mode and asks for the keyboard on the input.
                showSoftInputView(tv_voc1);
                tv_voc.setVisibility(View.VISIBLE);
                input.setVisibility(View.VISIBLE);
                tv_voc1.setVisibility(View.GONE);
                shuohua.setVisibility(View.GONE);
                break;
            case R.id.image_face:
                hideSoftInput();
                tv_voc.setVisibility(View.VISIBLE);
                input.setVisibility(View.VISIBLE);
                tv_voc1.setVisibility(View.GONE);
                shuohua.setVisibility(View.GONE);

                // Toggles the emoji panel after forcing text mode and hiding the keyboard.
                if (chat_face_container.getVisibility() == View.GONE) {
                    chat_face_container.setVisibility(View.VISIBLE);
                } else {
                    chat_face_container.setVisibility(View.GONE);
                }

                break;

            case R.id.videoInvitation:

                // sub_type is set before the thread starts so yueHandler can read it when the
                // order answer arrives. Video uses sub_type 1 in both the field and the request.
                sub_type = 1;

                Map<String, Object> param1 = new HashMap<String, Object>();
                param1.put("user_id", UserManage.userid);
                param1.put("type", 0);
                param1.put("sub_type", 1);
                param1.put("target_user_id", YOU);
                UsersThread_chat b = new UsersThread_chat("orienteering_order_add", param1, yueHandler);
                new Thread(b.runnable).start();
                break;

            case R.id.voiceInvitation:

                Map<String, Object> param = new HashMap<String, Object>();
                param.put("user_id", UserManage.userid);
                param.put("type", 0);
                param.put("sub_type", 0);
                param.put("target_user_id", YOU);
                sub_type = 0;
                UsersThread_chat b1 = new UsersThread_chat("orienteering_order_add", param, yueHandler);
                new Thread(b1.runnable).start();
                break;


        }

    }


    @Override
    public void onRefresh() {

        List<Msg> list = msgDao.queryMsg(YOU, userId, offset);

        // No older messages: the header is finished and the view jumps to the top.
        if (list.size() <= 0) {
            mListView.setSelection(0);
            mListView.onRefreshCompleteHeader();
        } else {

            listMsg.addAll(0, list);

            offset = listMsg.size();
            mListView.onRefreshCompleteHeader();
            mLvAdapter.notifyDataSetChanged();
            mListView.setSelection(list.size());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(msgOperReciver);
        unregisterReceiver(msgOperReciver1);
        unregisterReceiver(receiver);
        if (timer != null) {
            timer.cancel();
        }
        if (timer1 != null) {
            timer1.cancel();
        }
        if (YOU.equals(Util.currentfrom)) {
            Util.currentfrom = "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        input.setFocusable(false);
        input.setFocusableInTouchMode(true);
        chat_face_container.setVisibility(View.GONE);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.v("PAOPAO", "back key pressed");

            if (logo.equals("000000")) {
                Util.currentfrom = "";
                AudioRecoderUtils.stopMusic();
                finish();

            } else {

                hideSoftInput();
                if (chat_face_container.getVisibility() == View.VISIBLE) {
                    chat_face_container.setVisibility(View.GONE);
                } else {
                    AudioRecoderUtils.stopMusic();
                    Util.currentfrom = "";
                    finish();
                }
            }

            return true;
        }

        return super.onKeyUp(keyCode, event);
    }


    //文本框内容监听器
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {


            //输入框文字内容变化处理
            if (s.length() != 0) {
                tvSendSms.setVisibility(View.VISIBLE);

            } else {
                tvSendSms.setVisibility(View.GONE);

            }
        }

    };

    // 录音超过时限时自动停止
    Runnable recordLimitTask = new Runnable() {
        @Override
        public void run() {
            if (recordState) {
                recordState = false;
                l1.setVisibility(View.GONE);
                Toast.makeText(ChatActivity_KF_new.this, "录音时间过长", Toast.LENGTH_SHORT).show();
                recorder.stopRecord();
            }
        }
    };

    /**
     * 拍照上传图片
     */
    protected void xiangji() {
        // 利用系统自带的相机应用:拍照
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1);
    }

    /**
     * 从相册中选择图片
     */
    protected void xiangce() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == 0) {
            state = 2;

            // upimg returns "" when nothing was chosen, and that empty path is still passed to the
            // upload task.
            String photoFile = upimg(data);
            SXUploadFileTask_01066 uploadFileTask = new SXUploadFileTask_01066(ChatActivity_KF_new.this, sxmHandler);
            this.photoFile = photoFile;
            uploadFileTask.execute(photoFile, "");
        } else if (requestCode == 1) {
            Bitmap bm = (Bitmap) data.getExtras().get("data");
            // The thumbnail is saved as a maximum-quality JPEG in the external storage root, named
            // from sdName, for example "yyyy-MM-dd-HH-mm-ss.jpg". A write error returns before
            // upload and leaves state unchanged.
            cameraFile = Environment.getExternalStorageDirectory()
                    + "/" + sdName.format(new java.util.Date()) + ".jpg";
            File myCaptureFile = new File(cameraFile);
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            state = 3;
            SXUploadFileTask_01066 uploadFileTask = new SXUploadFileTask_01066(ChatActivity_KF_new.this, sxmHandler);
            uploadFileTask.execute(cameraFile, "");
        } else if (requestCode == REQUEST_LOCAL_VIDEO) {
            Uri selectedVideo = data.getData();
            String[] filePathColumn = {
                    MediaStore.Video.Media.DATA
            };
            // Resolves the picked video Uri to a file path through its DATA column.
            Cursor cursor = getContentResolver().query(selectedVideo,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String videoPath = cursor.getString(columnIndex);
            cursor.close();
            startUpdateVideoFile(videoPath);
        } else if (requestCode == REQUEST_RECORD_VIDEO) {
            // Prefers the Uri the recorder returned and falls back to the file prepared in
            // recordVideo. The "file:" text is removed to get a plain path.
            Uri videoUri = (data != null && data.getData() != null) ? data.getData() : recordVideoUri;
            String videoPath = videoUri.toString().replace("file:", "");
            startUpdateVideoFile(videoPath);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Formats seconds as "mm:ss". For example 125 gives 2 minutes and 5 seconds, so "02:05". Zero
     * or negative input gives "00:00", and 100 minutes or more prints every digit, so 6000 gives
     * "100:00".
     */
    public static String getTimeStrBySecond(int second) {
        String str = "00:00";
        if (second > 0) {
            StringBuilder sb = new StringBuilder();
            int m = second / 60;
            if (m > 0) {
                second = second - m * 60;
            }
            if (m >= 10) {
                sb.append("" + m);
            } else {
                sb.append("0" + m);
            }
            sb.append(":");
            if (second >= 10) {
                sb.append("" + second);
            } else {
                sb.append("0" + second);
            }
            str = sb.toString();
        }

        return str;
    }

    /**
     * Uploads the video with a non-cancellable progress dialog. On success it stores id, cover and
     * length and sets state 4, then takes one of three paths: the not-goddess prompt, a direct
     * send for goddesses in the female branch, or a balance query for everyone else.
     */
    private void startUpdateVideoFile(String videoPath) {
        View dialogView = View.inflate(this, R.layout.dialog_update_video, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        dialog.setCancelable(false);
        final TextView txtTip = (TextView) dialogView.findViewById(R.id.txt_tip);

        dialog.show();
        VODUploadManager fileUploader = new VODUploadManager(ChatActivity_KF_new.this, videoPath, new FileUploadListener() {
            @Override
            public void onUploadSuccess(String coverUrl, String duration, String videoid) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        Toast.makeText(ChatActivity_KF_new.this, "上传成功", Toast.LENGTH_SHORT).show();
                    }
                });
                // The reported duration is parsed as a double and truncated, so "12.7" becomes 12
                // and "00:12".
                video_time = getTimeStrBySecond((int) Double.parseDouble(duration));
                state = 4;
                video_id = videoid;
                cover_Url = coverUrl;

                // The female branch checks UserManage.iszhubo: "0" shows the prompt, anything else
                // sends the video message at once.
                if ("\u5973".equals(UserManage.gender)) {
                    if ("0".equals(UserManage.iszhubo)) {//不是女神
                        operate_style = 0;
                        showPopupspWindow_not_goddes(operate_style, tv_pic);
                    } else {//女神
                        chatModel.sendMsgVideo(video_id + "$$" + cover_Url, photo_charge, video_time);
                    }
                } else {
                    search_balance_status();
                }

            }

            @Override
            public void onUploadProgress(final int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress and status text come from the uploader's thread, so each update
                        // is posted to the UI thread.
                        txtTip.setText(progress + "%");
                    }
                });
            }

            @Override
            public void onUploadExt(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtTip.setText(msg);
                    }
                });
            }

            @Override
            public void onUploadFail(final int code, final String reason) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogDetect.sendto(LogDetect.DataType.exceptionType, "01107", "onUploadFail: " + reason);
                        dialog.dismiss();
                        Toast.makeText(ChatActivity_KF_new.this, "上传失败(" + code + "," + reason + ")", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        fileUploader.start();

    }


    /**
     * Turns a gallery result into a file path. A null Intent or Uri shows a toast (duration 1 is
     * LENGTH_LONG) and returns "". loadInBackground is called directly here, so the query runs on
     * the calling thread.
     */
    @SuppressLint("NewApi")
    protected String upimg(Intent data) {
        if (data == null) {
            Toast.makeText(this, "请选择图片", 1).show();
            return "";
        }

        photoUri = data.getData();
        if (photoUri == null) {
            Toast.makeText(this, "选择图片文件时出错", 1).show();
            return "";
        }

        String[] proj = { MediaStore.Images.Media.DATA };

        CursorLoader loader = new CursorLoader(this, photoUri, proj, null,
                null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String iSCF = cursor.getString(column_index);
        cursor.close();

        return iSCF;
    }


    /**
     * Confirmation opened when the menu offers removal. Confirming sends mode blacklist_add1,
     * whose answer arrives as code 2014.
     */
    private void showPopupspWindow_black2(View parent) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.showpopupspwindow_black2_01201, null);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView look = (TextView) contentView.findViewById(R.id.look);

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        look.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
                String mode = "blacklist_add1";
                String[] paramsMap = {userId, YOU};
                UsersThread_01201B b = new UsersThread_01201B(mode, paramsMap, mHandler);
                Thread t = new Thread(b.runnable);
                t.start();

            }
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int i = (manager.getDefaultDisplay().getWidth()) / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setAnimationStyle(R.style.style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }

        });

    }

    /**
     * Confirmation opened when the menu offers adding. Confirming sends mode blacklist_add, whose
     * answer arrives as code 2013.
     */
    private void showPopupspWindow_black1(View parent) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.showpopupspwindow_black1_01201, null);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView look = (TextView) contentView.findViewById(R.id.look);

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        look.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                String mode = "blacklist_add";
                String[] paramsMap = {userId, YOU};
                UsersThread_01201B b = new UsersThread_01201B(mode, paramsMap, mHandler);
                Thread t = new Thread(b.runnable);
                t.start();
            }
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int i = (manager.getDefaultDisplay().getWidth()) / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setAnimationStyle(R.style.style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }

        });

    }


    /**
     * "More" menu. g and h are the current attention and black labels, and each row acts according
     * to the label it shows. Clear history calls a fresh receiver's onReceive directly, so
     * initData reloads at once.
     */
    private void showPopupspWindow_more(View parent, final String g, final String h) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.poupwindow_more_01201, null);

        final TextView guanzhu = (TextView) contentView.findViewById(R.id.guanzhu);
        TextView jubao = (TextView) contentView.findViewById(R.id.jubao);
        TextView heimingdan = (TextView) contentView.findViewById(R.id.heimingdan);
        TextView clear = (TextView) contentView.findViewById(R.id.clear);
        TextView gerenzhuye = (TextView) contentView.findViewById(R.id.gerenzhuye);

        guanzhu.setText(g);
        heimingdan.setText(h);


        guanzhu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row's text, set from g, picks the request: the follow label sends
                // add_guanzhu and the unfollow label sends quxiao_guanzhu.
                if ("关注".equals(guanzhu.getText().toString())) {

                    popupWindow.dismiss();
                    String mode = "add_guanzhu";
                    String[] paramsMap = {userId, YOU};
                    UsersThread_01201B b = new UsersThread_01201B(mode, paramsMap, mHandler);
                    Thread t = new Thread(b.runnable);
                    t.start();
                } else if ("取消关注".equals(guanzhu.getText().toString())) {
                    popupWindow.dismiss();
                    String mode = "quxiao_guanzhu";
                    String[] paramsMap = {userId, YOU};
                    UsersThread_01201B b = new UsersThread_01201B(mode, paramsMap, mHandler);
                    Thread t = new Thread(b.runnable);
                    t.start();
                }
            }
        });

        jubao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.putExtra("others_id", YOU);
                intent.setClass(mContext, ReportActivity.class);
                startActivity(intent);
                popupWindow.dismiss();


            }
        });
        heimingdan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the matching confirmation anchored at the share icon, after closing this
                // menu.
                if ("加入黑名单".equals(heimingdan.getText().toString())) {
                    popupWindow.dismiss();
                    showPopupspWindow_black1(share);
                } else if ("移出黑名单".equals(heimingdan.getText().toString())) {
                    popupWindow.dismiss();
                    showPopupspWindow_black2(share);
                }
            }

        });

        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // After deleteTableData the list is rebuilt by running MsgOperReciver.onReceive on
                // this thread; no broadcast is sent.
                ChatMsgDao chatMsgDao = new ChatMsgDao(ChatActivity_KF_new.this);
                chatMsgDao.deleteTableData();
                MsgOperReciver msgOperReciver = new MsgOperReciver();
                Intent intent = new Intent("com.android.qq.addfriend");
                msgOperReciver.onReceive(ChatActivity_KF_new.this, intent);
            }
        });

        gerenzhuye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent();
                intent.putExtra("user_id", YOU);
                intent.setClass(ChatActivity_KF_new.this, Personal_details.class);
                startActivity(intent);
            }
        });

        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int i = (manager.getDefaultDisplay().getWidth()) / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setAnimationStyle(R.style.style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }

        });
        // Touches on the menu background close it. Returning false lets the rows still get their
        // clicks.
        contentView.setOnTouchListener(new OnTouchListener() {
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
     * Price picker for a private video. NumberPicker values run from 1 to 6 and map to array index
     * value - 1, so value 3 gives "20". The free choice goes straight to the video source; paid
     * choices are gated by gender, VIP and goddess status.
     */
    private void showPopupspWindow_video(View parent) {


        View contentView = LayoutInflater.from(this).inflate(R.layout.video_charge_01201, null);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        LogDetect.send(LogDetect.DataType.specialType, "Create_running_group_activity_01201——（）：", "时间--------");
        TextView confirm = (TextView) contentView.findViewById(R.id.tv_sure);
        numberPicker1 = (NumberPicker) contentView.findViewById(R.id.charge_wheel);

        final String[] numbers1 = {"免费", "10", "20", "30", "40", "50"};
        numberPicker1.setDisplayedValues(numbers1);
        numberPicker1.setMinValue(1);
        numberPicker1.setMaxValue(numbers1.length);
        numberPicker1.setValue(1);
        numberPicker1.setFocusable(true);
        numberPicker1.setFocusableInTouchMode(true);
        numberPicker1.setOnValueChangedListener(yearChangedListener);
        numberPicker1.setWrapSelectorWheel(false);
        setNumberPickerDividerColor(numberPicker1, Color.parseColor("#FFD101"));
        numberPicker1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setPickerMargin(numberPicker1);
        setNumberPickerDivider(numberPicker1);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // photo_charge stores the displayed text, so a free video carries the free label
                // rather than a number.
                photo_charge = numbers1[numberPicker1.getValue() - 1];
                LogDetect.send(LogDetect.DataType.basicType, "视频收费——photo_charge", photo_charge);
                if ("免费".equals(photo_charge)) {
                    showPopupspWindow_shipin(chat_main);
                } else {
                    // In the first gender branch a non-VIP user gets the VIP prompt; in the other
                    // branch a non-goddess gets the not-goddess prompt.
                    if ("\u7537".equals(UserManage.gender)) {
                        if ("0".equals(UserManage.vip)) {
                            showPopupspWindow_vip(chat_main);
                        } else {
                            showPopupspWindow_shipin(chat_main);
                        }
                    } else {
                        if ("0".equals(UserManage.iszhubo)) {//不是女神
                            operate_style = 0;
                            showPopupspWindow_not_goddes(operate_style, tv_pic);
                        } else {//女神
                            showPopupspWindow_shipin(chat_main);
                        }

                    }
                }


                LogDetect.send(LogDetect.DataType.basicType, "视频收费——photo_charge", photo_charge);
            }
        });
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int i = (manager.getDefaultDisplay().getWidth()) / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setAnimationStyle(R.style.style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }

        });

    }

    /**
     * Photo counterpart of the video picker with seven prices from free to 30. A free or allowed
     * choice opens the photo-source popup instead.
     */
    private void showPopupspWindow(View parent) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.photo_charge_01201, null);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        LogDetect.send(LogDetect.DataType.specialType, "Create_running_group_activity_01201——（）：", "时间--------");
        TextView confirm = (TextView) contentView.findViewById(R.id.tv_sure);
        Log.v("01201", "tesldfl");
        numberPicker1 = (NumberPicker) contentView.findViewById(R.id.charge_wheel);

        final String[] numbers1 = {"免费", "5", "10", "15", "20", "25", "30"};
        numberPicker1.setDisplayedValues(numbers1);
        numberPicker1.setMinValue(1);
        numberPicker1.setMaxValue(numbers1.length);
        numberPicker1.setValue(1);
        numberPicker1.setFocusable(true);
        numberPicker1.setFocusableInTouchMode(true);
        numberPicker1.setOnValueChangedListener(yearChangedListener);
        numberPicker1.setWrapSelectorWheel(false);
        setNumberPickerDividerColor(numberPicker1, Color.parseColor("#FFD101"));
        numberPicker1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setPickerMargin(numberPicker1);
        setNumberPickerDivider(numberPicker1);

        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                photo_charge = numbers1[numberPicker1.getValue() - 1];
                LogDetect.send(LogDetect.DataType.basicType, "照片收费——photo_charge", photo_charge);
                if ("免费".equals(photo_charge)) {
                    showPopupspWindow_xiangce(chat_main);

                } else {
                    if ("\u7537".equals(UserManage.gender)) {
                        if ("0".equals(UserManage.vip)) {
                            showPopupspWindow_vip(chat_main);
                        } else {
                            showPopupspWindow_xiangce(chat_main);
                        }
                    } else {
                        if ("0".equals(UserManage.iszhubo)) {//不是女神
                            operate_style = 0;
                            showPopupspWindow_not_goddes(operate_style, tv_pic);
                        } else {//女神
                            showPopupspWindow_xiangce(chat_main);
                        }

                    }
                }
                LogDetect.send(LogDetect.DataType.basicType, "照片收费——photo_charge", photo_charge);
            }
        });
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int i = (manager.getDefaultDisplay().getWidth()) / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setAnimationStyle(R.style.style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }

        });

    }


    /**
     * Attached to both pickers, but it does nothing; the chosen value is read only when
     * confirming.
     */
    private NumberPicker.OnValueChangeListener yearChangedListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker arg0, int arg1, int arg2) {

        }
    };

    /**
     * 设置分隔线的颜色值
     */
    public static void setNumberPickerDividerColor(NumberPicker numberPicker, int color) {
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field f : pickerFields) {
            if (f.getName().equals("mSelectionDivider")) {
                f.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    f.set(numberPicker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Removes the picker's margins. The picker's layout params must be LinearLayout.LayoutParams
     * or the cast throws; start and end margins exist only above API 17.
     */
    private void setPickerMargin(NumberPicker picker) {
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) picker.getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        if (android.os.Build.VERSION.SDK_INT > 17) {
            p.setMarginStart(0);
            p.setMarginEnd(0);
        }
    }

    /**
     * Reflection variant that paints the divider red. A missing field is logged and skipped.
     */
    private void setDividerColor(NumberPicker picker) {
        java.lang.reflect.Field field = null;
        try {
            field = NumberPicker.class.getDeclaredField("mSelectionDivider");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (null != field) {
            field.setAccessible(true);
            try {
                field.set(picker, new ColorDrawable(Color.RED));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the private divider height field to 1 px through reflection, skipping silently if no
     * field has that name.
     */
    private void setNumberPickerDivider(NumberPicker picker) {

        java.lang.reflect.Field[] fields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field f : fields) {
            if (f.getName().equals("mSelectionDividerHeight")) {
                f.setAccessible(true);
                try {
                    f.set(picker, 1);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    /**
     * Photo-source popup. The xuanze view opens the gallery (xiangce) and the quxiao view opens
     * the camera (xiangji); results come back through onActivityResult codes 0 and 1. It dims to
     * 0.5 alpha while shown.
     */
    public void showPopupspWindow_xiangce(View parent) {
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_xiangce_01201, null);

        TextView xuanze = (TextView) layout.findViewById(R.id.xuanze);

        xuanze.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                xiangce();
                popupWindow.dismiss();
            }
        });
        TextView quxiao = (TextView) layout.findViewById(R.id.quxiao);

        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                xiangji();
                popupWindow.dismiss();
            }
        });

        LinearLayout cancel = (LinearLayout) layout.findViewById(R.id.cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mystyle);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        // 设置popupWindow消失检测，回复透明度的0.5f-->1.0f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow().getAttributes();
                lp.alpha = 1f;
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }
        });
        layout.setOnTouchListener(new OnTouchListener() {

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
     * Video-source popup. The xuanze view picks a stored video with REQUEST_LOCAL_VIDEO. The
     * quxiao view records one, first asking for permissions2 if needed, and records once they are
     * all granted.
     */
    public void showPopupspWindow_shipin(View parent) {
        View layout = LayoutInflater.from(this)
                .inflate(R.layout.pop_shipin_01201, null);
        TextView xuanze = (TextView) layout.findViewById(R.id.xuanze);

        xuanze.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, REQUEST_LOCAL_VIDEO);
            }
        });
        TextView quxiao = (TextView) layout.findViewById(R.id.quxiao);

        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
                if (PermissionManager.checkPermissions(ChatActivity_KF_new.this, permissions2)) {
                    recordVideo();
                } else {
                    PermissionManager.requestPermissions(ChatActivity_KF_new.this, permissions2, RECORD_VIDEO_REQUESTCODE, new PermissionListener() {
                        @Override
                        public void onAllPermissionGranted() {
                            recordVideo();
                        }
                    });
                }
            }
        });

        LinearLayout cancel = (LinearLayout) layout.findViewById(R.id.cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        // 设置popupWindow消失检测，回复透明度的0.5f-->1.0f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow().getAttributes();
                lp.alpha = 1f;
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Gift confirmation for the message at pos3. Its content is comma-separated: field 1 is the
     * name, field 2 the price in diamonds and field 3 the image URL, and field 0 goes to the
     * server with the price. The answer arrives on handler code 9.
     */
    public void showPopupspWindow_dashang(View parent) {
        LayoutInflater inflater = null;
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_want_gift, null);
        TextView giftName = (TextView) view.findViewById(R.id.gift_name);
        TextView giftPrice = (TextView) view.findViewById(R.id.price);
        ImageView gift_type = (ImageView) view.findViewById(R.id.giftImg);
        View btnOK = view.findViewById(R.id.ok);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mode = "give_gift";
                // Parameter order is payer, target, price (field 2), then field 0 of the gift
                // content.
                String[] params = {userId, YOU, listMsg.get(pos3).getContent().split(",")[2], listMsg.get(pos3).getContent().split(",")[0]};
                LogDetect.send("01205", "赠送礼物， 参数：" + params[0] + "   " + params[1] + "   " + params[2] + "    " + params[3]);
                UsersThread_01196 b = new UsersThread_01196(mode, params, handler);
                Thread thread = new Thread(b.runnable);
                thread.start();
                popupWindow.dismiss();
            }
        });
        View btnCancle = view.findViewById(R.id.cancle);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Image shown through Universal Image Loader with memory and disk caching and RGB_565 to
        // halve bitmap memory.
        ImageLoader.getInstance().displayImage(listMsg.get(pos3).getContent().split(",")[3], gift_type, options);
        giftName.setText(listMsg.get(pos3).getContent().split(",")[1]);
        giftPrice.setText("赠送该礼物需要" + listMsg.get(pos3).getContent().split(",")[2] + "钻石");
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setOutsideTouchable(true);
        // 设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int i = (manager.getDefaultDisplay().getWidth()) / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 设置popupWindow消失检测，回复透明度的0.4f-->1.0f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }

        });
    }

    /**
     * Tells a user who is not a verified goddess what was refused. operate_style 0–6 chooses the
     * sentence, and any other value leaves the layout's default text. The second button opens the
     * verification screen.
     */
    public void showPopupspWindow_not_goddes(int operate_style, View parent) {

        View layout = ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.not_goddes_01198, null);
        RelativeLayout see_see = (RelativeLayout) layout.findViewById(R.id.see_see);
        RelativeLayout become_goddes = (RelativeLayout) layout.findViewById(R.id.become_goddes);
        TextView info = (TextView) layout.findViewById(R.id.info);
        if (operate_style == 0) {
            info.setText("你还不是认证女神,仅认证女神能发消息喔");
        } else if (operate_style == 1) {
            info.setText("你还不是认证女神,仅认证女神能发起视频邀请喔");
        } else if (operate_style == 2) {
            info.setText("你还不是认证女神,仅认证女神能发起语音邀请喔");
        } else if (operate_style == 3) {
            info.setText("你还不是认证女神,仅认证女神能求赏喔");
        } else if (operate_style == 4) {
            info.setText("你还不是认证女神,仅认证女神能发送语音消息喔");
        } else if (operate_style == 5) {
            info.setText("你还不是认证女神,仅认证女神能发送私密照片噢");
        } else if (operate_style == 6) {
            info.setText("你还不是认证女神,仅认证女神能发送私密小视频喔");
        }
        see_see.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
        become_goddes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
                Intent intent = new Intent();
                intent.setClass(ChatActivity_KF_new.this, renzheng_nvshen_01182.class);
                startActivity(intent);
            }
        });
        popupWindow = new PopupWindow(layout,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setOutsideTouchable(true);
        // 设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int i = (manager.getDefaultDisplay().getWidth()) / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER,
                0, 0);

        // 设置popupWindow消失检测，回复透明度的0.4f-->1.0f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * VIP upsell whose text follows the pending send kind in state. States 2 and 3 share the photo
     * sentence, and a state outside 0–6 keeps the layout text. The upgrade button opens the wallet
     * in VIP style.
     */
    public void showPopupspWindow_vip(View parent) {
        View layout = ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.not_vip_01198, null);
        TextView look = (TextView) layout.findViewById(R.id.look);
        TextView become_vip = (TextView) layout.findViewById(R.id.become_vip);

        TextView tishi_text = (TextView) layout.findViewById(R.id.tishi_text);


        if (state == 0) {
            tishi_text.setText("亲,您还不是VIP,升级VIP后可以发送文字信息(如对方收费,仍需消耗钻石)");
        } else if (state == 1) {
            tishi_text.setText("亲,您还不是VIP,升级VIP后可以发送语音信息(如对方收费,仍需消耗钻石)");
        } else if (state == 2 || state == 3) {
            tishi_text.setText("亲,您还不是VIP,升级VIP后可以发送付费私密照片(阅后即焚)");
        } else if (state == 4) {
            tishi_text.setText("亲,您还不是VIP,升级VIP后可以发送付费私密小视频(阅后即焚)");
        } else if (state == 5) {
            tishi_text.setText("亲,您还不是VIP,升级VIP后无限制视频通话喔(如对方收费,仍需消耗钻石)");
        } else if (state == 6) {
            tishi_text.setText("亲,您还不是VIP,升级VIP后无限制语音通话喔(如对方收费,仍需消耗钻石)");
        }
        look.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

        become_vip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                Intent intent = new Intent();
                intent.putExtra("style", "vip");
                intent.setClass(ChatActivity_KF_new.this, my_wallet_01182.class);
                startActivity(intent);
            }
        });

        popupWindow = new PopupWindow(layout,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // 设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager systemService = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        popupWindow.showAtLocation(parent, Gravity.CENTER,
                0, 0);

        // 设置popupWindow消失检测，回复透明度的0.4f-->1.0f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Insufficient-diamonds prompt. Recharge opens MyWallet_Recharge_Zuanshi; cancel only closes
     * the popup.
     */
    public void showPopupspWindow_charge(View parent) {
        View layout = ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.no_balance_01198, null);
        TextView select_cancel = (TextView) layout.findViewById(R.id.select_cancel);
        TextView select_charge = (TextView) layout.findViewById(R.id.select_charge);

        select_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
        select_charge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
                Intent intent = new Intent();
                intent.putExtra("style", "钱包");
                intent.setClass(ChatActivity_KF_new.this, MyWallet_Recharge_Zuanshi.class);
                startActivity(intent);

            }
        });
        popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // 设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int i = (manager.getDefaultDisplay().getWidth()) / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 设置popupWindow消失检测，回复透明度的0.4f-->1.0f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ChatActivity_KF_new.this.getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ChatActivity_KF_new.this.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Permissions needed before recording a video, checked through PermissionManager.
     */
    private String[] permissions2 = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Request codes for picked and recorded videos. They must differ from 0 (gallery) and 1
     * (camera), which onActivityResult tests first.
     */
    private int REQUEST_LOCAL_VIDEO = 101;
    private int REQUEST_RECORD_VIDEO = 102;
    private int RECORD_VIDEO_REQUESTCODE = 203;
    private Uri recordVideoUri;

    /**
     * Hides the emoji panel when the system reports that dialogs closed for the home key. Other
     * reasons are ignored.
     */
    private class MyReceiver_Home extends BroadcastReceiver {
        private final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {//home键
                        chat_face_container.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Starts the system recorder writing to a prepared .mp4, limited to 20 seconds at quality 1.
     * The target Uri is kept in recordVideoUri in case the result Intent carries no data.
     */
    private void recordVideo() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        Uri fileUri = null;
        try {
            fileUri = Uri.fromFile(createMediaFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        recordVideoUri = fileUri;
        intent.putExtra("android.intent.extra.durationLimit", 20);
        intent.putExtra("android.intent.extra.videoQuality", 1);
        startActivityForResult(intent, REQUEST_RECORD_VIDEO);
    }

    /**
     * Builds "VID_yyyyMMdd_HHmmss.mp4" under a Quyuan folder in the public Movies directory. It
     * returns null when that folder cannot be created.
     */
    private File createMediaFile() throws IOException {
        File mediaStorageDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Quyuan");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = "VID_" + timeStamp;
        String suffix = ".mp4";
        File mediaFile = new File(mediaStorageDir + File.separator
                + imageFileName + suffix);
        return mediaFile;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogDetect.send(LogDetect.DataType.noType, "01160", "再次权限");
                } else {
                    Toast.makeText(this, "您已关闭麦克风访问权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 321:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
                    } else {
                        LogDetect.send(LogDetect.DataType.noType, "01160", "再次权限");
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Appends one incoming message from the "MSG" Serializable extra. offset grows so paging skips
     * it. The input box is cleared on every delivery, including any draft being typed.
     */
    private class MsgReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent intent) {

            Refresh(intent);
        }

        private void Refresh(Intent intent) {
            Msg msg = (Msg) intent.getExtras().getSerializable("MSG");
            LogDetect.send(LogDetect.DataType.basicType, "msg", msg);
            listMsg.add(msg);

            offset = listMsg.size();
            mLvAdapter.notifyDataSetChanged();

            input.setText("");
        }

    }

    /**
     * Any msgoper broadcast, including the one init_Data sends, reloads the newest page and
     * rebuilds the adapter.
     */
    private class MsgOperReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent arg1) {

            initData();
        }

    }

    /**
     * Keeps exactly one dot selected: all dots are cleared and then the dot at the new page index
     * is set.
     */
    class PageChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            for (int i = 0; i < mDotsLayout.getChildCount(); i++) {
                mDotsLayout.getChildAt(i).setSelected(false);
            }
            mDotsLayout.getChildAt(arg0).setSelected(true);
        }

    }

    /**
     * Answer to orienteering_order_add. Code 1 carries the order and starts the call with the
     * peer's nickname, avatar, room, order id and amount from it; sub_type picks voice (kind 2) or
     * video (kind 1).
     */
    private Handler yueHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    Orienteering_order_add order = (Orienteering_order_add) msg.obj;
                    if (sub_type == 0) {
                        GukeActivity.startCallZhubo(mContext, //进入直播通话界面
                                new ZhuboInfo(YOU, order.getTonickname(), order.getToheadpic(), order.getRoom_id(), order.getOrder_id() + "", 1, 2, order.getAmount() + ""),
                                new VideoGukeManager(mContext));
                    } else {
                        GukeActivity.startCallZhubo(mContext, //进入直播通话界面
                                new ZhuboInfo(YOU, order.getTonickname(), order.getToheadpic(), order.getRoom_id(), order.getOrder_id() + "", 1, 1, order.getAmount() + ""),
                                new VideoGukeManager(mContext));
                    }


                    break;
            }
        }
    };
    /**
     * Upload result. Code 101 carries the server file name, which is joined under /img/sximg/ and
     * sent as an image message priced at photo_charge.
     */
    private Handler sxmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    photoFile = (String) msg.obj;
                    chatModel.sendMsgImg(UserManage.url + "/img/sximg/" + photoFile, photo_charge);
                    break;

            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9:
                    String reqJson = (String) msg.obj;
                    LogDetect.send("01205", " 赠送礼物反馈消息 " + reqJson);

                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(reqJson);
                        String ecode = jo.getString("success");
                        int index = -1;
                        switch (ecode) {
                            case "0":    //余额不足
                                index = 0;
                                break;
                            case "1":    //赠送成功
                                index = 1;
                                break;
                            case "2":    //赠送异常
                                index = 2;
                                break;
                            default:
                                break;
                        }
                        switch (index) {
                            case 0:
                                showPopupspWindow_charge(tvSendSms);   //充值钻石
                                break;
                            case 1:
                                // The DAO row and the cached Msg are both updated so the request
                                // shows as fulfilled without a reload.
                                msgDao.tobeback(listMsg.get(pos3).getMsgId() + "");
                                listMsg.get(pos3).setBak1("1");
                                // The gift message is rebuilt from the first four comma fields of
                                // the request, dropping anything after the fourth field.
                                chatModel.sendGiftM(listMsg.get(pos3).getContent().split(",")[0] + "," + listMsg.get(pos3).getContent().split(",")[1] + "," + listMsg.get(pos3).getContent().split(",")[2] + "," + listMsg.get(pos3).getContent().split(",")[3], "msg_send_gift");

                                Toast.makeText(ChatActivity_KF_new.this, "赠送成功！", Toast.LENGTH_LONG).show();
                                break;
                            case 2:
                                Toast.makeText(ChatActivity_KF_new.this, "赠送异常！", Toast.LENGTH_LONG).show();
                                break;
                            default:
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    };

}
