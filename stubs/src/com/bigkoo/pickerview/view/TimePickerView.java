/*
 * Stand-in for Android-PickerView's TimePickerView (see stubs/README): a bottom dialog showing the
 * app's custom layout, with one NumberPicker per shown field placed in the layout's "timepicker"
 * container. returnData hands the picked date, kept within the range, to onTimeSelect.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        View content = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        int containerId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        ViewGroup container = containerId == 0 ? null : content.findViewById(containerId);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            if (container != null) {
                container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        // With no start date the year wheel starts at 1970 here, while Android-PickerView defaults
        // to 1900.
        wheels[0].setMinValue(builder.startDate == null ? 1970 : builder.startDate.get(Calendar.YEAR));
        wheels[0].setMaxValue(builder.endDate == null ? 2100 : builder.endDate.get(Calendar.YEAR));
        // Month and day wheels keep these fixed bounds in this stub, while the library narrows
        // them to the date range and to the month's length. Here returnData clamps the day
        // instead.
        int[][] bounds = {{0, 0}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 1; i < FIELDS.length; i++) {
            wheels[i].setMinValue(bounds[i][0]);
            wheels[i].setMaxValue(bounds[i][1]);
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The picker opens on the end date when one is set, while the library opens on the current
        // date unless setDate is called.
        setDate(builder.endDate == null ? Calendar.getInstance() : builder.endDate);
    }

    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        for (int i = 0; i < FIELDS.length; i++) {
            int value = selected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            wheels[i].setValue(Math.max(wheels[i].getMinValue(), Math.min(wheels[i].getMaxValue(), value)));
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The date on the wheels, moved into the range if it lies outside, goes to onTimeSelect.
     */
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        int day = Math.min(wheels[2].getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH));
        picked.set(Calendar.DAY_OF_MONTH, day);
        for (int i = 3; i < FIELDS.length; i++) {
            picked.set(FIELDS[i], builder.type[i] ? wheels[i].getValue() : 0);
        }
        if (builder.startDate != null && picked.before(builder.startDate)) {
            picked.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && picked.after(builder.endDate)) {
            picked.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        // The view argument is always null here, while the library passes the view that the picker
        // was shown from, if any.
        builder.timeSelectListener.onTimeSelect(picked.getTime(), null);
    }
}
