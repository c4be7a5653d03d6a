/*
 * Keeps three ints in SpUtils under fixed keys: on or off is stored as 1 or 0, and both levels as
 * raw SeekBar progress. The screen loads them into its controls before attaching listeners. Each
 * listener then calls save, which writes one key and re-applies all three through applySaved.
 * applySaved is static, so it needs only a Context and not this activity.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.classroot.preprocessing.VideoPreProcessing;
import com.net.mashangjian.utils.SpUtils;

/**
 * Beauty settings for video calls: on or off, smoothing level and whitening level. Each change is
 * kept on the device and applied to the video pre-processing at once; the call screens apply the
 * kept settings when a video call starts (applySaved).
 */
public class MeiyanSet_zhubo extends BaseActivity {
    private static final String KEY_ENABLE = "meiyan_enable";
    private static final String KEY_SMOOTH = "meiyan_smooth";
    private static final String KEY_WHITE = "meiyan_white";

    private CheckBox cbMeiyan;
    private SeekBar sbSmooth;
    private SeekBar sbWhite;

    /** Applies the kept settings to the video pre-processing. */
    public static void applySaved(Context context) {
        // Missing keys read as 0, so with nothing saved the processing is off, smoothing is 0 and
        // whitening is off.
        int white = SpUtils.getInt(context, KEY_WHITE, 0);
        VideoPreProcessing preProcessing = new VideoPreProcessing();
        preProcessing.enablePreProcessing(SpUtils.getInt(context, KEY_ENABLE, 0) == 1);
        preProcessing.setSmoothLevel(SpUtils.getInt(context, KEY_SMOOTH, 0));
        // Whitening is switched on only for a level above zero: 0 disables it, while 40 enables it
        // at 40.
        preProcessing.enableSkinWhite(white > 0);
        preProcessing.setSkinWhiteLevel(white);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_meiyan_set_zhubo;
    }

    @Override
    protected void initEventAndData() {
        cbMeiyan = (CheckBox) findViewById(R.id.cb_meiyan);
        sbSmooth = (SeekBar) findViewById(R.id.sb_smooth);
        sbWhite = (SeekBar) findViewById(R.id.sb_white);
        // These values are set before any listener is attached, so restoring them does not trigger
        // save.
        cbMeiyan.setChecked(SpUtils.getInt(mContext, KEY_ENABLE, 0) == 1);
        sbSmooth.setProgress(SpUtils.getInt(mContext, KEY_SMOOTH, 0));
        sbWhite.setProgress(SpUtils.getInt(mContext, KEY_WHITE, 0));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cbMeiyan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                save(KEY_ENABLE, isChecked ? 1 : 0);
            }
        });
        sbSmooth.setOnSeekBarChangeListener(new Level(KEY_SMOOTH));
        sbWhite.setOnSeekBarChangeListener(new Level(KEY_WHITE));
    }

    private void save(String key, int value) {
        // Writing before applying lets applySaved read back the new value along with the two
        // unchanged ones.
        SpUtils.putInt(mContext, key, value);
        applySaved(mContext);
    }

    /** Keeps a level as its bar moves. */
    private class Level implements SeekBar.OnSeekBarChangeListener {
        private final String key;

        Level(String key) {
            this.key = key;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Saves on every progress step, including changes where fromUser is false, so one drag
            // writes and re-applies many times.
            save(key, progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
