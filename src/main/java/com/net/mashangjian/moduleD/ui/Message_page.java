/*
 * Keeps one list of Session objects that the inner adapter reads directly. refresh empties and
 * refills that same list from SessionDao for the current user id and then notifies the ListView,
 * so the adapter and the click handler index the same entries. refresh is called from
 * initEventAndData, onResume, onHiddenChanged and the receiver. The receiver is registered in
 * initEventAndData and unregistered in onDestroyView, and these two calls must stay paired.
 */
package com.net.mashangjian.moduleD.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseFragment;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.ChatActivity_KF_new;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.bean.Session;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.SessionDao;
import com.net.mashangjian.redirect.resolverB.openfire.interface4.ExpressionUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab: the user's conversations from SessionDao, latest first, each with the
 * peer's head picture, name, last message, time and a badge counting the unread messages; a tap
 * opens the chat. The list is read again when the tab comes back into view and whenever a
 * message comes in ("com.android.qq.msgoper").
 */
public class Message_page extends BaseFragment {
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;

    private SessionDao sessionDao;
    /**
     * The list is final so the adapter and the item click listener share one list; refresh changes
     * its contents in place and never replaces it.
     */
    private final List<Session> sessions = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * Ignores the intent's contents; any broadcast it gets only triggers a full reload.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    protected int onLayout() {
        return R.layout.message_page;
    }

    @Override
    protected void initEventAndData() {
        sessionDao = new SessionDao(mContext);
        adapter = new SessionAdapter();
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes sessions directly, which holds because no header views are
                // added to this ListView.
                Session session = sessions.get(position);
                Intent intent = new Intent(mContext, ChatActivity_KF_new.class);
                intent.putExtra("id", session.getFrom());
                intent.putExtra("nickname", session.getName());
                intent.putExtra("photo", session.getHeadpic());
                startActivity(intent);
            }
        });
        // The matching unregisterReceiver is in onDestroyView. Android throws
        // IllegalArgumentException there if this registration has not happened.
        mContext.registerReceiver(receiver, new IntentFilter("com.android.qq.msgoper"));
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContext.unregisterReceiver(receiver);
    }

    private void refresh() {
        // This guard turns a call that comes before initEventAndData has created the adapter and
        // DAO into a no-op.
        if (adapter == null) {
            return;
        }
        sessions.clear();
        // userid + "" turns the id into the String the DAO query takes.
        sessions.addAll(sessionDao.querySessionList(UserManage.userid + ""));
        adapter.notifyDataSetChanged();
        tvNoMessage.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** One row per conversation. */
    private class SessionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return sessions.size();
        }

        @Override
        public Object getItem(int position) {
            return sessions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id; nothing here reads ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, so every field below is set each time,
            // including both states of the badge. This keeps a previous row's values from showing.
            View view = convertView != null ? convertView : View.inflate(mContext, R.layout.message_page_item, null);
            Session session = sessions.get(position);
            ImageLoader.getInstance().displayImage(session.getHeadpic(), (ImageView) view.findViewById(R.id.session_head));
            ((TextView) view.findViewById(R.id.session_name)).setText(session.getName());
            ((TextView) view.findViewById(R.id.session_content)).setText(ExpressionUtil.getExpressionString(mContext, session.getContent()));
            ((TextView) view.findViewById(R.id.session_time)).setText(session.getTime());
            TextView badge = (TextView) view.findViewById(R.id.session_noread);
            badge.setText(String.valueOf(session.getNotReadCount()));
            // Zero unread hides the badge; 3 unread shows "3".
            badge.setVisibility(session.getNotReadCount() > 0 ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
