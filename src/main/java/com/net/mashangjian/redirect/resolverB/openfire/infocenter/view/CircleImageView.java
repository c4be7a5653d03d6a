package com.net.mashangjian.redirect.resolverB.openfire.infocenter.view;

import android.content.Context;
import android.util.AttributeSet;

import com.net.mashangjian.classroot.interface4.RoundImageView;

/**
 * An ImageView whose picture is clipped to the largest circle centred in the view (for head
 * pictures), as RoundImageView does.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
