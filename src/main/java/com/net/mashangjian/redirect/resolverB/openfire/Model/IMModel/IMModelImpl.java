/*
 * Builds chat messages as fields joined by 卍 (content, type, send time, the user's nickname and
 * head picture, and for ask-for-chat also the user's id) and sends each to one peer over XMPP on a
 * new thread. Greetings and video or voice invitations are first handed to SqlLiteOperation with
 * their content and type, then sent, then passed again with a preview label plus the peer's name
 * and logo; the two chat requests are only sent. The peer id and the last built message live in
 * fields, and the two chat requests overwrite the peer id, so later greetings or invitations go to
 * that new peer.
 */
package com.net.mashangjian.redirect.resolverB.openfire.Model.IMModel;

import android.content.Context;

import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverB.openfire.Model.HelpModel.SqlLiteOperation;
import com.net.mashangjian.redirect.resolverB.openfire.core.Utils;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.Const;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack.XMPPException;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa1.smack.XMPPTCPConnection;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack.Chat;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack.ChatManager;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack.SmackException;
import com.net.mashangjian.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IMModelImpl implements IMModel {

    /**
     * Last text built for sending; every send method overwrites it before handing it to startSend.
     */
    private String message;

    private Context mContext;

    private String selfUserId;

    private SimpleDateFormat sd;

    /**
     * Peer's user id, used as the local part of the recipient address; sendAskForChat and
     * sendGrabChat replace it with their whom argument.
     */
    private String YOU;

    /**
     * Sender's own picture and nickname, copied from UserManage by init and appended to every
     * built message; logo and name below belong to the peer and go only to session updates.
     */
    private String headpicture;
    private String username;
    private String logo;
    private String name;
    private SqlLiteOperation slo;

    public IMModelImpl() {
        init();
    }

    public IMModelImpl(Context mContext,String you,String photo, String name) {
        this.YOU=you;
        this.logo=photo;
        this.name=name;
        this.mContext=mContext;
        // Runs after the fields are set because it hands mContext and YOU to SqlLiteOperation;
        // with the no-argument constructor both are still null at that point.
        init();
    }

    private void init() {
        // Values are read once here, so a later change in UserManage is not seen by this instance;
        // the empty-string concatenation turns the id into text for the sender address.
        selfUserId= UserManage.userid+"";
        headpicture= UserManage.headpic;
        username= UserManage.nickname;
        // Gives the second-precision stamp placed third in every built message.
        sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        slo = new SqlLiteOperation(mContext,YOU);
    }

    @Override
    public void sendSay_Hello(String message_sayhello) {
        String sayhello="【打招呼】嗨! 美女，我对你有兴趣，可以聊聊么?";
        slo.getChatInfoTo(sayhello,"chat_text");
        message = imHelpSplicing(sayhello,"chat_text");
        // The send runs on another thread, so the session update below happens whatever the send's
        // outcome.
        startSend(this.message, YOU);
        slo.updateSession1("chat_text",sayhello, name, logo);

    }

    @Override
    public void sendVideoRequest(String message_sayhello,String type) {
        String message="";
        // Any type other than 视频, null included, selects the voice wording.
        if ("视频".equals(type)) {
            message = "发出一个视频邀请";
        }else {
            message = "发出一个语音邀请";
        }

        slo.getChatInfoTo(message,"reward_anchor");
        this.message = imHelpSplicing(message,"reward_anchor");
        startSend(this.message, YOU);
        // The session gets a short bracketed label rather than the full invitation text.
        if ("视频".equals(type)) {
            slo.updateSession1("reward_anchor","[视频邀请]", name, logo);
        }else {
            slo.updateSession1("reward_anchor","[语音邀请]", name, logo);
        }


    }

    @Override
    public void sendAskForChat(String money, String introduction, String whom) {
        this.YOU = whom;
        // Uses the six-field layout, so the receiver also gets the sender's user id; money and
        // introduction share the first field, joined by a colon.
        this.message = imHelpSplicingQiuliao(money+":"+introduction,"ask_for_chat");
        startSend(this.message, YOU);
    }
    @Override
    public void sendGrabChat(String money, String introduction, String whom) {
        this.YOU = whom;
        // Five-field layout without the sender id: money 10 and introduction hi give content
        // 10:hi, followed by grab_chat, the time, the nickname and the picture.
        this.message = imHelpSplicing(money+":"+introduction,"grab_chat");
        startSend(this.message, YOU);
    }

    /**
     * Sends the given text to the given peer on its own thread, whatever later sends change in the
     * fields; a failed send is told in a toast.
     */
    private void startSend(final String text, final String you) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    sendMessage(Utils.xmppConnection, text, you);
                } catch (XMPPException | SmackException.NotConnectedException e) {
                    e.printStackTrace();
                    ToastUtil.show("发送失败");
                }
            }
        }).start();
    }



    /**
     * 发送消息子线程
     * @param mXMPPConnection
     * @param message
     * @param you
     * @throws XMPPException
     * @throws SmackException.NotConnectedException
     */
    private void sendMessage(XMPPTCPConnection mXMPPConnection, String message, String you) throws XMPPException, SmackException.NotConnectedException {

        if(mXMPPConnection != null && !mXMPPConnection.isConnected()) {

        }
        // The chat is opened through the shared Utils.xmppchatmanager, not through the connection
        // passed in.
        ChatManager chatmanager = Utils.xmppchatmanager;

        // The recipient address is the peer id at Const.XMPP_HOST; no message listener is
        // attached, so this chat object handles no replies.
        Chat chat = chatmanager.createChat(you+"@" + Const.XMPP_HOST, null);//单独聊天
        if (chat != null) {
            // The sender's own address, built the same way, goes as the second argument.
            chat.sendMessage(message, selfUserId+"@" + Const.XMPP_HOST);
        }
    }

    /**
     * 拼接发送的消息
     * @param message
     * @param type
     * @return
     */
    protected String imHelpSplicing(String message,String type) {
        // Field order is fixed: content, type, time, nickname, picture, so a greeting gives the
        // greeting text, 卍, chat_text, 卍, the stamp and so on.
        String messageresult = message + "卍" + type +
                "卍" + sd.format(new Date()) + "卍" +
                username + "卍" + headpicture;
        return messageresult;
    }
    /**
     * Same layout as imHelpSplicing with the sender's user id appended as a sixth field.
     */
    protected String imHelpSplicingQiuliao(String message,String type) {
        String messageresult = message + "卍" + type +
                "卍" + sd.format(new Date())+ "卍" +
                username + "卍" + headpicture + "卍" +
                selfUserId;
        return messageresult;
    }

}
