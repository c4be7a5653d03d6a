// Stand-in for Bigkoo's Android-PickerView (not served): the app only declares a field of this type.
package com.bigkoo.pickerview;

/**
 * An options wheel picker; the app holds a field of it and calls nothing on it.
 */
public class OptionsPickerView {
}
