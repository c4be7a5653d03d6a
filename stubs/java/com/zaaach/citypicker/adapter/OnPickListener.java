// Stand-in for CityPicker (not served): the picker's callbacks.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * Told when a city is chosen, when the picker is cancelled, and when the picker wants the
 * current location (answer with CityPicker.locateComplete).
 */
public interface OnPickListener {
    void onPick(int position, City data);

    void onCancel();

    void onLocate();
}
