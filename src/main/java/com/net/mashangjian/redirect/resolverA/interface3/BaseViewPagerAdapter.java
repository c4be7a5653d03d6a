package com.net.mashangjian.redirect.resolverA.interface3;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of a picture carousel: one page per item, an image with a subtitle over its
 * bottom. Subclasses load the image and set the subtitle of each item; a tap on a page is
 * reported to the listener with its position and item.
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    private final Context context;
    private final OnAutoViewPagerItemClickListener<T> listener;
    private final List<T> data = new ArrayList<>();

    public BaseViewPagerAdapter(Context context, OnAutoViewPagerItemClickListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Appends the items as pages. */
    public void add(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /** Shows the item's picture in the page's image. */
    public abstract void loadImage(ImageView image, int position, T data);

    /** Sets the item's subtitle on the page. */
    public abstract void setSubTitle(TextView textView, int position, T data);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView subTitle = new TextView(context);
        page.addView(subTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        final T item = data.get(position);
        loadImage(image, position, item);
        setSubTitle(subTitle, position, item);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Told when a page of the carousel is tapped. */
    public interface OnAutoViewPagerItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
