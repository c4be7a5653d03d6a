/*
 * Builds the messages tab from a single SQL query. Each session row of the user comes with a
 * subquery count of that peer's unread messages. The shared DBHelper opens a new connection for
 * each call and closes it before the list is returned.
 */
package com.net.mashangjian.redirect.resolverB.openfire.infocenter.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.net.mashangjian.redirect.resolverB.openfire.infocenter.bean.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the conversation list (table_session) that SqlLiteOperation keeps, one row per peer of
 * the signed-in user.
 */
public class SessionDao {

    private DBHelper helper;

    public SessionDao(Context context) {
        helper = new DBHelper(context);
    }

    /**
     * The conversations of user to, latest first, each with the number of the peer's messages
     * still unread.
     */
    public List<Session> querySessionList(String to) {
        List<Session> list = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        // Sent messages share the same msg_from and msg_to but are stored read, so only received
        // unread ones count: 3 unread received plus 2 sent give not_read 3. session_time sorts as
        // text, which matches time order for this format, and session_id breaks ties.
        String sql = "select s.*, (select count(*) from table_msg m where m.msg_from = s.session_from"
                + " and m.msg_to = s.session_to and m.msg_isreaded = '0') as not_read"
                + " from table_session s where s.session_to = ? order by s.session_time desc, s.session_id desc";
        Cursor cursor = db.rawQuery(sql, new String[]{to});
        // When the user has no sessions, the loop never runs and an empty list is returned.
        while (cursor.moveToNext()) {
            Session s = new Session();
            s.setFrom(cursor.getString(cursor.getColumnIndex("session_from")));
            s.setType(cursor.getString(cursor.getColumnIndex("session_type")));
            s.setContent(cursor.getString(cursor.getColumnIndex("session_content")));
            s.setTime(cursor.getString(cursor.getColumnIndex("session_time")));
            s.setName(cursor.getString(cursor.getColumnIndex("session_name")));
            s.setHeadpic(cursor.getString(cursor.getColumnIndex("session_headpic")));
            s.setNotReadCount(cursor.getInt(cursor.getColumnIndex("not_read")));
            list.add(s);
        }
        cursor.close();
        db.close();
        return list;
    }
}
