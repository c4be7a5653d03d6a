/*
 * Shows the gift cabinet of the user in the "userid" extra: onCreate sets the title and starts a
 * background "gift_record" request with that user id, and the result comes back to handler. Only a
 * message with what 3 is acted on; it fills the grid and shows or hides the empty-state text.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.model.bean.Gift_record;
import com.net.mashangjian.moduleA.controller.UsersThread_chat;

import java.util.HashMap;
import java.util.Map;

/**
 * 礼物柜: the gifts a user has received, by kind and number. The "userid" extra is the user,
 * "others_gender" ("男" or "女") picks 他 or 她 for the title.
 */
public class Liwugui_01162 extends Activity implements View.OnClickListener {
    private GridView gridView;
    private TextView noGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liwugui_01162);
        findViewById(R.id.return_linear).setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.gridView);
        noGift = (TextView) findViewById(R.id.no_gift);
        // Any value other than 男, a missing extra included, makes the title 她.
        String gender = getIntent().getStringExtra("others_gender");
        ((TextView) findViewById(R.id.title)).setText(("男".equals(gender) ? "他" : "她") + "的礼物柜");

        Map<String, Object> params = new HashMap<>();
        params.put("user_id", getIntent().getStringExtra("userid"));
        new Thread(new UsersThread_chat("gift_record", params, handler).runnable).start();
    }

    /**
     * Built while the activity is constructed on the main thread, so its messages are handled
     * there and may touch views.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //3: 收到的礼物
            if (msg.what == 3) {
                Gift_record record = (Gift_record) msg.obj;
                // Null and empty lists both show the empty text; the adapter is still set, and it
                // turns null into an empty grid.
                boolean none = record.getList() == null || record.getList().isEmpty();
                noGift.setVisibility(none ? View.VISIBLE : View.GONE);
                gridView.setAdapter(new LiwuguiAdapter_01066(record.getList(), Liwugui_01162.this));
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.return_linear) {
            finish();
        }
    }
}
