package com.net.mashangjian.redirect.resolverB.openfire.Model.HelpModel;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.DBHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes one conversation, between the signed-in user and you, to the local database. Every row
 * of a conversation has msg_from = you and msg_to = the user, as ChatMsgDao reads them;
 * msg_iscoming tells the directions apart (1 received, 0 sent).
 */
public class SqlLiteOperation {

    private Context context;
    private String you;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SqlLiteOperation(Context context, String you) {
        this.context = context;
        this.you = you;
    }

    /**
     * Stores a message the user sent to you, already read, and hands it to the open chat screen
     * with the "com.android.new_msg_notice" broadcast (extra "MSG").
     */
    public void getChatInfoTo(String content, String type) {
        Msg msg = insertMsg(content, type, dateFormat.format(new Date()), 0, "1");
        context.sendBroadcast(new Intent("com.android.new_msg_notice").putExtra("MSG", msg));
    }

    /**
     * Stores a message received from you, unread, with the time the sender gave it.
     */
    public void getChatInfoFrom(String content, String type, String date) {
        insertMsg(content, type, date, 1, "0");
    }

    /**
     * Puts the conversation's row in the session list: preview content of the given type, the
     * peer's name and head picture, and the current time; the row is made on first use.
     */
    public void updateSession1(String type, String content, String name, String headpic) {
        String self = UserManage.userid + "";
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("session_type", type);
        values.put("session_content", content);
        values.put("session_time", dateFormat.format(new Date()));
        values.put("session_name", name);
        values.put("session_headpic", headpic);
        Cursor cursor = db.rawQuery("select session_id from table_session where session_from=? and session_to=?",
                new String[]{you, self});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        if (exists) {
            db.update("table_session", values, "session_from=? and session_to=?", new String[]{you, self});
        } else {
            values.put("session_from", you);
            values.put("session_to", self);
            values.put("session_isdispose", "0");
            db.insert("table_session", null, values);
        }
        db.close();
    }

    private Msg insertMsg(String content, String type, String date, int isComing, String isReaded) {
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("msg_from", you);
        values.put("msg_to", UserManage.userid + "");
        values.put("msg_type", type);
        values.put("msg_content", content);
        values.put("msg_iscoming", isComing);
        values.put("msg_date", date);
        values.put("msg_isreaded", isReaded);
        values.put("msg_bak1", "0");
        Msg msg = new Msg();
        msg.setMsgId((int) db.insert("table_msg", null, values));
        db.close();
        msg.setFromUser(you);
        msg.setToUser(UserManage.userid + "");
        msg.setType(type);
        msg.setContent(content);
        msg.setIsComing(isComing);
        msg.setDate(date);
        msg.setIsReaded(isReaded);
        msg.setBak1("0");
        return msg;
    }
}
