package com.net.mashangjian.redirect.resolverB.openfire.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.net.mashangjian.base.MyApp;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.guke.answer.ZhuboActivity;
import com.net.mashangjian.redirect.resolverA.uiface.tuichu;
import com.net.mashangjian.redirect.resolverB.interface4.ClickToast;
import com.net.mashangjian.redirect.resolverB.openfire.Model.HelpModel.SqlLiteOperation;
import com.net.mashangjian.redirect.resolverB.openfire.core.Utils;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.ChatMsgDao;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.Const;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack.XMPPTCPConnection;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack.ChatManager;
import com.net.mashangjian.redirect.resolverB.openfire.interface4.Util;
import com.net.mashangjian.redirect.resolverB.uiface.chatshow;
import com.net.mashangjian.utils.ToastUtil;

import okhttp3.internal.tls.OkHostnameVerifier;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.util.Base64;
import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Signs the user in to the XMPP server over TLS and keeps the connection in Utils for the senders
 * (IMModelImpl, ChatModelImpl); a sign-in that fails is told in a toast. The XMPP account is
 * the user id, with the user id as password.
 * Received chat messages are stored in the local database and announced with the
 * "com.android.qq.msgoper" broadcast, on which the chat screen and the messages tab reload; one
 * from a peer whose chat is not open is also shown as a notice (ClickToast), or, for a video or
 * voice invitation to a man, as a ringing call (chatshow). When the server closes the
 * connection because the account signed in elsewhere (stream error conflict), the user is
 * signed out (tuichu).
 */
public class IMManager {

    private static final String RESOURCE = "android";

    /**
     * userInfo holds the user's "id". The connection is in Utils at once; connecting and logging
     * in run on a new thread, so this returns before the user is online.
     */
    public void initIMManager(JSONObject userInfo, Context context) {
        final String userId = userInfo.optString("id");
        final Context appContext = context.getApplicationContext();
        ConnectionConfiguration config = new ConnectionConfiguration(Const.XMPP_IP, Const.XMPP_PORT, Const.XMPP_HOST);
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        config.setHostnameVerifier(OkHostnameVerifier.INSTANCE);
        final XMPPTCPConnection connection = new XMPPTCPConnection(config);
        connection.addPacketListener(new PacketListener() {
            @Override
            public void processPacket(Packet packet) {
                receive(appContext, (Message) packet);
            }
        }, new MessageTypeFilter(Message.Type.chat));
        connection.addConnectionListener(new AbstractConnectionListener() {
            @Override
            public void connectionClosedOnError(Exception e) {
                if (e instanceof XMPPException.StreamErrorException
                        && "conflict".equals(((XMPPException.StreamErrorException) e).getStreamError().getCode())) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            appContext.startActivity(new Intent(appContext, tuichu.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    });
                }
            }
        });
        Utils.xmppConnection = connection;
        Utils.xmppchatmanager = ChatManager.getInstanceFor(connection);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    connection.connect();
                    connection.login(userId, userId, RESOURCE);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("聊天登录失败");
                }
            }
        }).start();
    }

    /**
     * Logs the current connection out of the XMPP server.
     */
    public void xmppDisconnect() {
        if (Utils.xmppConnection != null) {
            try {
                Utils.xmppConnection.disconnect();
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores a message in the senders' format: content卍type卍time卍nickname卍head picture, where
     * voice and image messages carry one more field after the time (the voice file's
     * "name:length", or the time again).
     */
    private void receive(Context context, Message message) {
        String body = message.getBody();
        if (body == null) {
            return;
        }
        String[] fields = body.split("卍", -1);
        String type = fields.length > 1 ? fields[1] : "";
        int nameAt = "msg_type_voice".equals(type) || "msg_type_imgUrl".equals(type) ? 4 : 3;
        if (fields.length < nameAt + 2) {
            return;
        }
        if ("pushp2pvideo".equals(type)) {
            ZhuboActivity.startFromPush(context, fields[0], fields[3], fields[4]);
            return;
        }
        if ("pushcmdmsg".equals(type)) {
            context.sendBroadcast(new Intent("pushcmdmsg").putExtra("content", fields[0]));
            return;
        }
        if ("grab_chat".equals(type)) {
            context.sendBroadcast(new Intent("grab_chat").putExtra("content", fields[0]));
            return;
        }
        String content = fields[0];
        String preview = content;
        if ("msg_type_voice".equals(type)) {
            content = saveVoice(context, content, fields[3]);
            if (content == null) {
                return;
            }
            preview = "[语音]";
        } else if ("msg_type_imgUrl".equals(type)) {
            preview = "[图片]";
        } else if ("msg_type_video".equals(type)) {
            preview = "[视频]";
        }
        String from = StringUtils.parseName(message.getFrom());
        SqlLiteOperation slo = new SqlLiteOperation(context, from);
        slo.getChatInfoFrom(content, type, fields[2]);
        slo.updateSession1(type, preview, fields[nameAt], fields[nameAt + 1]);
        if (from.equals(Util.currentfrom)) {
            new ChatMsgDao(context).toberead(from, UserManage.userid + "");
        } else {
            notice(context, type, content, fields[nameAt], fields[nameAt + 1]);
        }
        context.sendBroadcast(new Intent("com.android.qq.msgoper"));
    }

    /**
     * Tells the user, on the main thread, of a message from a peer whose chat is not open: a
     * video or voice invitation rings for a man as an incoming call, anything else is a notice
     * with a way to the messages tab.
     */
    private void notice(final Context context, String type, String content, final String name, final String photo) {
        final boolean invitation = "reward_anchor".equals(type);
        final String kind = !invitation ? "私信" : content.contains("视频") ? "视频" : "语音";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (invitation && "男".equals(UserManage.gender)) {
                    context.startActivity(new Intent(context, chatshow.class).putExtra("name", name)
                            .putExtra("photo", photo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    // The notice's button opens a screen, which needs an activity to start from.
                    Activity front = MyApp.currentActivity;
                    boolean alive = front != null && !front.isFinishing() && !front.isDestroyed();
                    ClickToast.showToast(alive ? front : context, Toast.LENGTH_LONG, name, photo, kind);
                }
            }
        });
    }

    /**
     * Writes a received voice recording to the cache directory and returns it as the senders
     * store theirs: "path:length", or null if it cannot be written.
     */
    private String saveVoice(Context context, String encoded, String nameAndLength) {
        String[] parts = nameAndLength.split(":");
        File file = new File(context.getCacheDir(), new File(parts[0]).getName());
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(encoded));
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file.getPath() + ":" + (parts.length > 1 ? parts[1] : "");
    }
}
