/*
 * A two-button editor: back closes without sending anything, and save checks the trimmed text and
 * broadcasts it.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.utils.ToastUtil;

/**
 * Writes the introduction of a skill. Saving sends it to the skill editor (MySkill_add) as the
 * "myskill_add_receiver" broadcast with typeIn 2, the text under "skill_period", and closes.
 */
public class MySkill_contect_edit extends BaseActivity {
    /**
     * Filled by MySkill_contect_edit_ViewBinding before any listener is attached, and read only
     * when save is tapped.
     */
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected int onLayout() {
        return R.layout.activity_myskill_contect_edit;
    }

    /**
     * Nothing to load: the box starts empty and all the work happens in onClick.
     */
    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                String content = etContent.getText().toString().trim();
                // Trimming first means input of only spaces counts as empty; for example "  "
                // becomes "", shows the toast and keeps the screen open.
                if (content.equals("")) {
                    ToastUtil.show("请输入技能介绍");
                    return;
                }
                Intent intent = new Intent("myskill_add_receiver");
                intent.putExtra("typeIn", 2);
                intent.putExtra("skill_period", content);
                // sendBroadcast returns without waiting for receivers, so finishing right after it
                // does not stop delivery.
                sendBroadcast(intent);
                finish();
                break;
        }
    }
}
