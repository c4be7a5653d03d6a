// Stand-in for CityPicker (not served): builder that shows a simple city list dialog.
package com.zaaach.citypicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and shows a CityPickerDialogFragment in the fragment manager of the given fragment,
 * under the tag "CityPicker", and passes a finished location to the picker shown there.
 */
public class CityPicker {
    static final String TAG = "CityPicker";

    private final FragmentManager fragmentManager;
    private boolean enableAnim;
    private int animStyle;
    private LocatedCity location;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener onPickListener;

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.getFragmentManager());
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnim = enable;
        return this;
    }

    /** Window animation style of the dialog, used when animation is enabled. */
    public CityPicker setAnimationStyle(int style) {
        animStyle = style;
        return this;
    }

    /** The city shown in the 定位城市 row; null means not located yet (the picker calls onLocate). */
    public CityPicker setLocatedCity(LocatedCity location) {
        this.location = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment picker = new CityPickerDialogFragment();
        picker.setUp(enableAnim ? animStyle : 0, location, hotCities, onPickListener);
        picker.show(fragmentManager, TAG);
    }

    /**
     * Puts the located city into the shown picker's 定位城市 row; state 132 means located (any
     * other value shows 定位失败). Does nothing when no picker is shown.
     */
    public void locateComplete(LocatedCity location, int state) {
        Fragment picker = fragmentManager == null ? null : fragmentManager.findFragmentByTag(TAG);
        if (picker instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) picker).locationChanged(location, state);
        }
    }
}
