/*
 * Sends chat messages to one XMPP recipient while keeping the local chat record and session
 * preview in step. The message methods hand the content and a type tag to SqlLiteOperation, build
 * a payload of fields joined by "卍", start a background thread for the network send, then update
 * the session preview. The sender's id, nickname and head picture are copied from UserManage once,
 * at construction. The connection and chat manager are read from Utils statics only when each
 * thread runs, and the session update never waits for the send's outcome.
 */
package com.net.mashangjian.redirect.resolverB.openfire.Model.ChatModel;

import android.content.Context;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverB.openfire.Model.HelpModel.SqlLiteOperation;
import com.net.mashangjian.redirect.resolverB.openfire.core.Utils;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.Const;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack.Base64;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack.XMPPException;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack.XMPPTCPConnection;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack.Chat;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack.ChatManager;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack.SmackException;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack.util.FileInOut;
import com.net.mashangjian.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatModelImpl implements ChatModel {
    private String username, userId;
    private String headpicture;
    private String message;
    /**
     * Recipient id; it opens the SqlLiteOperation and forms the user part of the recipient JID.
     */
    private String YOU;
    /**
     * logo and name go to every session update; name is also the receiver in gift text.
     */
    private String logo;
    private String name;
    private SimpleDateFormat dateFormat;
    private SqlLiteOperation sqlOperation;
    private Context mContext;
    private ChatModelImpl() {
    }

    public ChatModelImpl(Context context, String YOU, String logo, String name) {
        this.YOU = YOU;
        this.logo = logo;
        this.name = name;
        this.mContext = context;
        // init must run after mContext and YOU are set, because it builds SqlLiteOperation from
        // both.
        init();
    }

    private void init() {
        userId = UserManage.userid + "";
        username = UserManage.nickname;
        headpicture = UserManage.headpic;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sqlOperation = new SqlLiteOperation(mContext, YOU);
    }

    @Override
    public void sendMsgText(String content) {
        // The local record is made first, on the caller's thread, whether or not the background
        // send later succeeds.
        sqlOperation.getChatInfoTo(content, "chat_text");
        message = imHelpSplicing(content, "chat_text");
        // Each send hands its own payload to its thread, so a later send cannot overwrite it.
        startSend(message);
        sqlOperation.updateSession1("chat_text", content, name, logo);
    }
    @Override
    public void sendsxpayText(String content) {
        // Recorded and sent as msg_sxpay_text, but the session is updated as chat_text with a
        // fixed preview instead of the content.
        sqlOperation.getChatInfoTo(content, "msg_sxpay_text");
        message = imHelpSplicing(content, "msg_sxpay_text");
        startSend(message);
        sqlOperation.updateSession1("chat_text", "查看私密消息", name, logo);
    }
    @Override
    public void sendMsgTextDiff(String localMsg, String remoteMsg) {
        // The record and preview use localMsg while only remoteMsg goes into the payload, so the
        // two sides can differ.
        sqlOperation.getChatInfoTo(localMsg, "chat_text");
        message = imHelpSplicing(remoteMsg, "chat_text");
        startSend(message);
        sqlOperation.updateSession1("chat_text", localMsg, name, logo);
    }

    @Override
    public void sendMsgImg(String path, String result) {
        sqlOperation.getChatInfoTo(path, "msg_type_imgUrl");
        message = path + "$$" + "0" + "卍msg_type_imgUrl卍" + dateFormat.format(new Date()) + "卍" + dateFormat.format(new Date()) + "卍" + username + "卍" + headpicture;
        startSend(message);
        sqlOperation.updateSession1("chat_text", "[图片]", name, logo);
    }

    @Override
    public void sendMsgVoc(String path) {
        sqlOperation.getChatInfoTo(path, "msg_type_voice");
        // path must be file:suffix, e.g. "/sd/a.amr:5" reads /sd/a.amr and sends "a.amr:5"; a path
        // without a colon throws ArrayIndexOutOfBoundsException.
        String[] videoStr = path.split(":");
        String[] japan = videoStr[0].split("\\.");
        // The whole file is read and Base64-encoded, so the payload carries the voice data itself
        // rather than a path.
        byte[] japanBytes = FileInOut.readFile(new File(videoStr[0]));
        String imgpath = Base64.encodeBytes(japanBytes);
        message = imgpath + "卍msg_type_voice卍" + dateFormat.format(new Date()) + "卍" + new File(videoStr[0]).getName() + ":" + videoStr[1] + "卍" + username + "卍" + headpicture;
        startSend(message);
        sqlOperation.updateSession1("chat_text", "[语音]", name, logo);
    }

    @Override
    public void sendMsgVideo(String path, String result,String cutVideoTimes) {
        sqlOperation.getChatInfoTo(path, "msg_type_video");
        // result must not be null; "免费" becomes 0. E.g. path p, result "5", cut "3" starts the
        // payload with p$$5$$3.
        message =  path + "$$" + (result.equals("免费") ? "0" : result) + "$$"  +cutVideoTimes+"卍msg_type_video卍" + dateFormat.format(new Date()) + "卍" +  username + "卍" + headpicture;
        startSend(message);
        sqlOperation.updateSession1("msg_type_video", "[视频]", name, logo);
    }

    @Override
    public void sendMsgGift(String content) {
        // Both the record and the payload begin with the sender-gave-receiver phrase built from
        // username and name.
        sqlOperation.getChatInfoTo(username + "给" + name + "赠送了" + content, "chat_text");
        message = imHelpSplicingGift(content, "chat_text");
        startSend(message);
        sqlOperation.updateSession1("chat_text", "[礼物 信息]", name, logo);
    }

    @Override
    public void sendGiftM(String content, String giftMusic) {
        sqlOperation.getChatInfoTo(content, giftMusic);
        message = imHelpSplicing(content, giftMusic);
        startSend(message);
        // Only the exact tag msg_send_gift gets the first preview; any other tag, null included,
        // gets the second.
        if ("msg_send_gift".equals(giftMusic)) {
            sqlOperation.updateSession1("chat_text", "[打赏礼物]", name, logo);
        } else {
            sqlOperation.updateSession1("chat_text", "[求赏礼物]", name, logo);
        }

    }

    /** Sends the payload on its own thread; a failed send is printed and told in a toast. */
    private void startSend(final String payload) {
        // One new thread per message, so nothing orders two quick sends; they may go out in either
        // order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    sendMessage(Utils.xmppConnection, payload, YOU);
                    LogDetect.send(LogDetect.DataType.basicType,"xmppConnection",Utils.xmppConnection+YOU);
                } catch (XMPPException | SmackException.NotConnectedException e1) {
                    e1.printStackTrace();
                    ToastUtil.show("发送失败");
                }
            }
        }).start();
    }

    /**
     * E.g. "hi" with chat_text gives "hi卍chat_text卍" followed by the formatted time, nickname and
     * head picture, separated by 卍.
     */
    protected String imHelpSplicing(String message, String type) {
        return message + "卍" + type + "卍" + dateFormat.format(new Date()) + "卍" + username + "卍" + headpicture;
    }
    protected String imHelpSplicingGift(String message, String type) {
        return username + "给" + name + "赠送了" + message + "卍" + type + "卍" + dateFormat.format(new Date()) + "卍" + username + "卍" + headpicture;
    }


    @Override
    public void sendVideoInvitation(String name) {

    }


    @Override
    public void sendVoiceInvitation(String name) {
    }

    /**
     * Sends through the shared Utils.xmppchatmanager, not the connection argument, opening a chat
     * for recipient@XMPP_HOST and passing userId@XMPP_HOST with the text.
     */
    private void sendMessage(XMPPTCPConnection xmppConnection, String message, String recipient) throws XMPPException, SmackException.NotConnectedException {
        if (xmppConnection != null) if (!xmppConnection.isConnected()) {
        }
        LogDetect.send(LogDetect.DataType.basicType,"Utils.xmppchatmanager",Utils.xmppchatmanager);
        ChatManager chatmanager = Utils.xmppchatmanager;
        LogDetect.send(LogDetect.DataType.basicType,"chatmanager",chatmanager);
        Chat newChat = chatmanager.createChat(recipient + "@" + Const.XMPP_HOST, null);
        LogDetect.send(LogDetect.DataType.basicType,"chat",newChat);
        // If createChat returns null, nothing is sent and no error reaches the caller.
        if (newChat != null)
            newChat.sendMessage(message, userId + "@" + Const.XMPP_HOST);
    }
}
