/*
 * Builds each chat row by showing the left half of the shared row layout for received messages and
 * the right half for sent ones, then filling that half's text and optional picture from the
 * message's type and content. The content string is split per type (":" for voice, "$$" for
 * pictures and videos, "," for gifts), and bak1 equal to "1" marks a message already acted on. One
 * click listener, or none, is set on both text and picture: voice taps and own or free videos are
 * handled here, while every other tap becomes a handler message.
 */
package com.net.mashangjian.redirect.resolverB.openfire.interface4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.mashangjian.redirect.resolverB.uiface.VideoPlayActivity;
import com.net.mashangjian.redirect.resolverB.util.GetPlayInfoResponse;
import com.net.mashangjian.redirect.resolverB.util.VideoPlayInfoManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The rows of a chat: received messages on the left with the peer's head picture, sent ones on
 * the right with the user's. Taps that need the chat screen are posted to its handler with the
 * row's position: 50 / 60 a sent / received voice message starting to play (obj its seconds),
 * 2000 / 2001 accepting a video / voice invitation, 3001 giving the gift asked for, 4000
 * opening a picture, 4001 paying to see a private video.
 */
public class ChatAdapter_KF extends BaseAdapter {
    /**
     * Used to inflate rows and to render face codes in plain text messages.
     */
    private Context context;
    /**
     * Held by reference, not copied, so messages the caller adds show after notifyDataSetChanged.
     */
    private List<Msg> list;
    /**
     * Head picture address of the peer, shown on every received row.
     */
    private String logo;
    private Activity activity;
    private Handler handler;
    /**
     * Read when a voice message is tapped rather than when it is bound, so toggling it needs no
     * rebind of the rows.
     */
    private boolean choosing;
    /**
     * May stay null; the voice tap checks before calling it.
     */
    private ItemOnClickListener mItemOnClickListener;

    /** Told which voice message's text view is about to play, before the handler hears of it. */
    public interface ItemOnClickListener {
        void itemOnClickListener(View view);
    }

    /** listView is the list the rows go in; wordchatPrice the peer's price per message (unused here). */
    public ChatAdapter_KF(Context context, List<Msg> list, String logo, Activity activity, ListView listView,
                          Handler handler, String wordchatPrice) {
        this.context = context;
        this.list = list;
        this.logo = logo;
        this.activity = activity;
        this.handler = handler;
    }

    public void setmItemOnClickListener(ItemOnClickListener listener) {
        mItemOnClickListener = listener;
    }

    /** A voice message is playing: taps on other voice messages are ignored until it ends. */
    public void enableItemChoser() {
        choosing = true;
    }

    /** Voice messages can be played again. */
    public void disableAllItemChoser() {
        choosing = false;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every piece of per-row state set below must be set, or reset, on
        // each call.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.chat_item_01160_kf, null);
        final Msg msg = list.get(position);
        // Only 1 counts as received; any other value is drawn as sent.
        boolean coming = msg.getIsComing() == 1;
        ((TextView) view.findViewById(R.id.chat_time)).setText(msg.getDate());
        view.findViewById(R.id.chat_left).setVisibility(coming ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.chat_right).setVisibility(coming ? View.GONE : View.VISIBLE);
        ImageView head = (ImageView) view.findViewById(coming ? R.id.left_head : R.id.right_head);
        final TextView text = (TextView) view.findViewById(coming ? R.id.left_text : R.id.right_text);
        ImageView picture = (ImageView) view.findViewById(coming ? R.id.left_img : R.id.right_img);
        ImageLoader.getInstance().displayImage(coming ? logo : UserManage.headpic, head);
        // Clears what a recycled row may carry from an earlier message; without this a plain text
        // row could keep an old click or a stale picture.
        text.setCompoundDrawables(null, null, null, null);
        text.setOnClickListener(null);
        picture.setOnClickListener(null);
        picture.setVisibility(View.GONE);

        // A switch on a null String throws NullPointerException, so a null type becomes "" and
        // falls to the default case.
        String type = msg.getType() == null ? "" : msg.getType();
        String content = msg.getContent() == null ? "" : msg.getContent();
        // Set when the video was already seen, the gift already given or the invitation already
        // accepted; such rows lose their tap.
        boolean used = "1".equals(msg.getBak1());
        View.OnClickListener click = null;
        switch (type) {
            case "msg_type_voice": {
                // Content is "path:seconds", so "voice_1.amr:7" plays voice_1.amr and shows 7'';
                // with no colon the length shows as 0.
                final String[] voice = content.split(":");
                final int seconds = voice.length > 1 ? Integer.parseInt(voice[1].trim()) : 0;
                text.setText(seconds + "''");
                final int what = coming ? 60 : 50;
                click = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (choosing) {
                            return;
                        }
                        if (mItemOnClickListener != null) {
                            mItemOnClickListener.itemOnClickListener(text);
                        }
                        AudioRecoderUtils.playMusic(voice[0]);
                        // Unlike the other posted codes, obj here is the length in seconds, not
                        // the row position.
                        handler.sendMessage(handler.obtainMessage(what, seconds));
                    }
                };
                break;
            }
            case "msg_type_imgUrl":
                text.setText("[图片]");
                // The split takes a regex, so the dollars are escaped; only the part before the
                // first "$$" is the picture address.
                showPicture(picture, content.split("\\$\\$")[0]);
                click = post(4000, position);
                break;
            case "msg_type_video": {
                // Content is "videoId$$cover$$price$$caption": "v1$$c.jpg$$30$$hi" received shows
                // the cover and "[私密视频] hi 查看需30钻石" and posts 4001; a missing price counts as "0".
                final String[] video = content.split("\\$\\$");
                String price = video.length > 2 ? video[2] : "0";
                // A received video already seen shows only the text, with no picture and no tap,
                // since click stays null.
                if (coming && used) {
                    text.setText("私密视频已焚毁");
                    break;
                }
                showPicture(picture, video.length > 1 ? video[1] : "");
                text.setText("[私密视频]" + (video.length > 3 ? " " + video[3] : "")
                        + (coming && !"0".equals(price) ? " 查看需" + price + "钻石" : ""));
                if (coming && !"0".equals(price)) {
                    click = post(4001, position);
                } else {
                    click = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playVideo(video[0]);
                        }
                    };
                }
                break;
            }
            case "msg_send_gift": {
                // Gift content is comma separated, the name at index 1 and the picture at index 3;
                // a given gift has no tap.
                String[] gift = content.split(",");
                showPicture(picture, gift.length > 3 ? gift[3] : "");
                text.setText((coming ? "送给你" : "送给对方") + (gift.length > 1 ? gift[1] : ""));
                break;
            }
            case "msg_apply_gift": {
                String[] gift = content.split(",");
                String name = gift.length > 1 ? gift[1] : "";
                showPicture(picture, gift.length > 3 ? gift[3] : "");
                // Only a received request not yet answered can be tapped.
                if (coming) {
                    text.setText("对方向你求赏" + name + (used ? "（已赏）" : "，点击赏TA"));
                    if (!used) {
                        click = post(3001, position);
                    }
                } else {
                    text.setText("向对方求赏" + name);
                }
                break;
            }
            case "reward_anchor":
                text.setText(content + (coming && !used ? "，点击接受" : ""));
                if (coming && !used) {
                    // Content mentioning "视频" is taken as a video invitation (2000), anything else
                    // as voice (2001).
                    click = post(content.contains("视频") ? 2000 : 2001, position);
                }
                break;
            case "msg_sxpay_text":
                text.setText(coming ? "对方查看了你的私密消息，你获得" + content + "钻石" : "你查看了私密消息，支付" + content + "钻石");
                break;
            default:
                text.setText(ExpressionUtil.getExpressionString(context, content));
                break;
        }
        // The same listener, or null, goes on both views, so tapping either does the same.
        text.setOnClickListener(click);
        picture.setOnClickListener(click);
        return view;
    }

    /**
     * obj is the row position, boxed, so the screen looks the message up in its own list.
     */
    private View.OnClickListener post(final int what, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendMessage(handler.obtainMessage(what, position));
            }
        };
    }

    /**
     * Makes the picture visible again, since getView hides it for every row first.
     */
    private void showPicture(ImageView picture, String url) {
        picture.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(url, picture);
    }

    /**
     * onSuccess does nothing because startPlayVideo has already opened the player; onFail can
     * arrive on the lookup's thread, so the toast is posted to the UI thread.
     */
    private void playVideo(String videoId) {
        VideoPlayActivity.startPlayVideo(activity, videoId, new VideoPlayInfoManager.VideoPlayInfoListener() {
            @Override
            public void onSuccess(GetPlayInfoResponse response) {
            }

            @Override
            public void onFail(int errCode, final String errMsg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "播放视频失败: " + errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
