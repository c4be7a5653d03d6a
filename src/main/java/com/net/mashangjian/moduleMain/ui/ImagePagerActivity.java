/*
 * Reads the extra once into urls, which then backs the adapter, the indicator text and the clamp
 * of the start index. Each page is a new ImageView loaded through ImageLoader and removed from the
 * container when the pager drops it.
 */
package com.net.mashangjian.moduleMain.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.redirect.resolverA.getset.saypicts;
import com.net.mashangjian.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-size picture viewer. The "image_urls" extra is a list of addresses or of saypicts, and
 * "image_index" the picture to open on; the pictures are swiped through, "n/total" shows which
 * one is up, and a tap on a picture closes the viewer.
 */
public class ImagePagerActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    TextView indicator;

    private final List<String> urls = new ArrayList<>();

    @Override
    protected int onLayout() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initEventAndData() {
        // A missing extra leaves urls empty, so the pager has no pages and the indicator stays
        // blank.
        List<?> extra = (List<?>) getIntent().getSerializableExtra("image_urls");
        if (extra != null) {
            for (Object item : extra) {
                // A saypicts gives its pict. Any other item is turned into text, so a null item
                // becomes the text "null".
                urls.add(item instanceof saypicts ? ((saypicts) item).getPict() : String.valueOf(item));
            }
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are matched by the ImageView itself, which is what instantiateItem
                // returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(mContext);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.load(mContext, urls.get(position), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamps the index into the list. With 5 pictures, an index of 7 gives min(7, 4) = 4,
        // shown as 5/5. With no pictures, min(x, -1) is -1 and max raises it to 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("image_index", 0), urls.size() - 1));
        pager.setCurrentItem(index);
        // Set here as well as in the listener, because opening on page 0 selects no new page, and
        // the listener alone would leave the text unset.
        indicator.setText(urls.isEmpty() ? "" : (index + 1) + "/" + urls.size());
    }
}
