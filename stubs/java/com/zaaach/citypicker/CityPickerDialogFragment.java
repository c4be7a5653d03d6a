// Stand-in for CityPicker (not served): the dialog listing the cities.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a title row (取消 cancels), the 定位城市 row, the hot cities and a short list of
 * all cities, one TextView per city holding its name. Tapping a city calls onPick with it and
 * its index among the city rows (the located row is 0), then closes the dialog.
 */
public class CityPickerDialogFragment extends DialogFragment {
    /** The locateComplete state meaning the city was found. */
    private static final int LOCATE_SUCCESS = 132;
    /**
     * Only these six fixed cities are listed under 全部城市. The library instead lists every city from
     * its own bundled database, with a search box and an index bar.
     */
    private static final String[][] ALL_CITIES = {
            {"北京市", "北京市", "101010100"},
            {"上海市", "上海市", "101020100"},
            {"广州市", "广东省", "101280101"},
            {"深圳市", "广东省", "101280601"},
            {"杭州市", "浙江省", "101210101"},
            {"成都市", "四川省", "101270101"},
    };

    private int animStyle;
    private LocatedCity location;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private TextView locatedRow;

    void setUp(int animStyle, LocatedCity location, List<HotCity> hotCities, OnPickListener listener) {
        this.animStyle = animStyle;
        this.location = location;
        // If no hot cities are given, the 热门城市 section stays empty. The library fills in its own
        // default hot cities in that case.
        if (hotCities != null) {
            this.hotCities = hotCities;
        }
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (animStyle != 0) {
            dialog.getWindow().setWindowAnimations(animStyle);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleRow = new LinearLayout(getContext());
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = text("选择城市", 18);
        titleRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = text("取消", 16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });
        titleRow.addView(cancel);
        root.addView(titleRow);

        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(header("定位城市"));
        locatedRow = text("定位中…", 16);
        list.addView(locatedRow);
        if (location != null) {
            locationChanged(location, LOCATE_SUCCESS);
        }
        int position = 1;
        List<String> shown = new ArrayList<>();
        list.addView(header("热门城市"));
        for (HotCity city : hotCities) {
            list.addView(cityRow(city, position++));
            shown.add(city.getName());
        }
        list.addView(header("全部城市"));
        for (String[] c : ALL_CITIES) {
            // A city already listed under 热门城市 is left out of 全部城市. The library's full list still
            // shows it, so row positions differ from the library's.
            if (!shown.contains(c[0])) {
                list.addView(cityRow(new City(c[0], c[1], c[2]), position++));
            }
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        root.addView(scroll);

        if (location == null && listener != null) {
            listener.onLocate();
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    /** Shows the located city in the 定位城市 row and makes the row pick it. */
    void locationChanged(final LocatedCity city, int state) {
        if (locatedRow == null) {
            location = city;
            return;
        }
        if (state == LOCATE_SUCCESS && city != null && !TextUtils.isEmpty(city.getName())) {
            locatedRow.setText(city.getName());
            locatedRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(0, city);
                }
            });
        } else {
            locatedRow.setText("定位失败");
            locatedRow.setOnClickListener(null);
        }
    }

    private TextView cityRow(final City city, final int position) {
        TextView row = text(city.getName(), 16);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(position, city);
            }
        });
        return row;
    }

    private void pick(int position, City city) {
        dismiss();
        if (listener != null) {
            listener.onPick(position, city);
        }
    }

    private TextView header(String words) {
        TextView header = text(words, 13);
        header.setTextColor(Color.GRAY);
        header.setBackgroundColor(0xFFEEEEEE);
        return header;
    }

    private TextView text(String words, int sp) {
        TextView view = new TextView(getContext());
        view.setText(words);
        view.setTextSize(sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
