/*
 * Shows the result of a verification request, chosen by the is_authenticated extra, and routes the
 * single action button from that result. initEventAndData reads the extras once and fills the
 * texts and emoji for states 1, 2 and 3. onClick then uses the same stored state: with state 1 or
 * 2 the button closes the screen, and with any other value it opens OrderAuth to resubmit.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;

public class OrderAuth_status extends BaseActivity {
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
    private Intent intent;
    private String refusal, realName;
    /**
     * Stays 0 when the extra is absent. No case below matches 0, so the layout's default texts
     * remain and the button leads to OrderAuth.
     */
    private int is_authenticated=0;
    @Override
    protected int onLayout() {
        return R.layout.activity_orderauth_status;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        refusal = intent.getStringExtra("refusal");
        is_authenticated = intent.getIntExtra("is_authenticated",0);
        realName =  intent.getStringExtra("realName");
        // For example, state 3 with a refusal reason shows the sad emoji, that reason after the
        // prefix text, and a resubmit label. A missing realName or refusal extra is joined in as
        // the text null.
        switch (is_authenticated){
            case 1:
                tvTxtOne.setText("您的审核已提交");
                tvTxtTwo.setText("审核结果将在1个工作日之内\n已短信形式发送到您的手机,请耐心等待\n如有问题,请联系客服");
                btExchange.setText("确认");
                ivEmoji.setImageResource(R.mipmap.icon_emoji_happy);
                break;
            case 2:
                tvTxtOne.setText("您已通过接单认证");
                tvTxtTwo.setText("姓名"+realName);
                btExchange.setText("确认");
                ivEmoji.setImageResource(R.mipmap.icon_emoji_happy);
                break;
            case 3:
                tvTxtOne.setText("您的审核未通过");
                tvTxtTwo.setText("原因"+refusal);
                btExchange.setText("重新提交审核资料");
                ivEmoji.setImageResource(R.mipmap.icon_emoji_sad);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_exchange:
                if (is_authenticated==1){
                    finish();
                }else if (is_authenticated==2){
                    finish();
                }else {
                    intent = new Intent(mContext, OrderAuth.class);
                    startActivity(intent);
                }

                break;
        }
    }
}
