package com.net.mashangjian.redirect.resolverA.interface4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel of text choices: the caller gives the list and the starting index, and is told the
 * text of each choice the wheel settles on.
 */
public class PickView extends NumberPicker {
    private List<String> data;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickView(Context context) {
        this(context, null);
    }

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<String> data) {
        this.data = data;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(data.size() - 1);
        setDisplayedValues(data.toArray(new String[0]));
    }

    public void setSelected(int index) {
        setValue(index);
    }

    public void setOnSelectListener(final onSelectListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onSelect(data.get(newVal));
            }
        });
    }
}
