package com.net.mashangjian.redirect.resolverB.openfire.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.net.mashangjian.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows the picture of a chat message (extra "url") over the whole screen; a tap closes it.
 */
public class ImgPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_page);
        ImageView image = (ImageView) findViewById(R.id.img_page);
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("url"), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
