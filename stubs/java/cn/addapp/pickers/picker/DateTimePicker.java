// Stand-in for cn.addapp.pickers (not served): a date and time picker shown as a plain dialog
// with the platform DatePicker and 24-hour TimePicker; confirm reports the chosen values.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import cn.addapp.pickers.common.LineConfig;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month, day, hour and minute picker. The date range bounds the date wheel, setSelectedItem
 * presets it, and 确定 hands the values, zero-padded to two digits (year to four), to the
 * registered listener.
 */
public class DateTimePicker {
    private final Activity activity;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    private CharSequence titleText;
    private OnYearMonthDayTimePickListener listener;
    private AlertDialog dialog;

    /** timeMode is the library's hour mode (3 = 24 hours); the stand-in always uses 24 hours. */
    public DateTimePicker(Activity activity, int timeMode) {
        this.activity = activity;
        Calendar c = Calendar.getInstance();
        setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** Month counts from 1. */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    /** Looks only; kept so callers compile. */
    public void setTimeRangeStart(int hour, int minute) {
    }

    /** Looks only; kept so callers compile. */
    public void setTimeRangeEnd(int hour, int minute) {
    }

    /** Looks only; kept so callers compile. */
    public void setActionButtonTop(boolean topLineVisible) {
    }

    /** Looks only; kept so callers compile. */
    public void setCanLinkage(boolean canLinkage) {
    }

    /** Looks only; kept so callers compile. */
    public void setWeightEnable(boolean weightEnable) {
    }

    /** Looks only; kept so callers compile. */
    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    /** Looks only; kept so callers compile. */
    public void setLineConfig(LineConfig config) {
    }

    /** Looks only; kept so callers compile. */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel) {
    }

    /** Opens the dialog on the selected values. */
    public void show() {
        final DatePicker datePicker = new DatePicker(activity);
        datePicker.setMinDate(millis(startYear, startMonth, startDay));
        datePicker.setMaxDate(millis(endYear, endMonth, endDay));
        datePicker.updateDate(selectedYear, selectedMonth - 1, selectedDay);
        final TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(true);
        timePicker.setHour(selectedHour);
        timePicker.setMinute(selectedMinute);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(timePicker);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        setSelectedItem(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute());
                        if (listener != null) {
                            listener.onDateTimePicked(String.format(Locale.US, "%04d", selectedYear), two(selectedMonth),
                                    two(selectedDay), two(selectedHour), two(selectedMinute));
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    private static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /** Told of the confirmed year, month, day, hour and minute. */
    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
