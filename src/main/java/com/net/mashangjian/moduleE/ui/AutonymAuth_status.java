/*
 * Shows a fixed result page saying real-name verification has passed. It fills a shared status
 * layout with its own texts, and both the back button and the confirm button close it.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;

public class AutonymAuth_status extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.tv_txt_one)
    TextView tvTxtOne;
    @BindView(R.id.tv_txt_two)
    TextView tvTxtTwo;
    @BindView(R.id.bt_exchange)
    Button btExchange;


    @Override
    protected int onLayout() {
        return R.layout.activity_orderauth_status;
    }

    @Override
    protected void initEventAndData() {
        // The layout is shared, so this screen sets the first line, hides the second, sets the
        // button label and sets a happy emoji; the title is left as the layout defines it.
        tvTxtOne.setText("您已通过实名认证");
        tvTxtTwo.setVisibility(View.GONE);
        btExchange.setText("确认");
        ivEmoji.setImageResource(R.mipmap.icon_emoji_happy);
    }

    @OnClick({R.id.iv_back, R.id.bt_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_exchange:
                // Confirming does the same as back and just closes the screen.
                finish();
                break;
        }
    }
}
