/*
 * Lets the user pick a start and an end date-time and returns both to the caller as an activity
 * result. initData builds one TimePickerView that both fields share. selectStartTime and
 * selectEndTime preset that picker, set isStartPicking and show it. The picker's finish button
 * then calls onTimeSelect, which writes the formatted value into startTime or endTime and into the
 * matching text view. onShowData checks both strings and finishes with RESULT_OK.
 */
package com.soldania.partner.ui.acts.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.soldania.partner.R;
import com.soldania.partner.base.BaseActivity;
import com.soldania.partner.util.DateFormatUtils;
import com.soldania.partner.util.StatusBarUtils;
import com.soldania.partner.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

public class SelectDateActivity extends BaseActivity implements OnTimeSelectListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_start_time)
    AppCompatTextView tv_start_time;
    @BindView(R.id.tv_end_time)
    AppCompatTextView tv_end_time;

    /**
     * Shared by both fields; created in initData and closed by the finish and cancel buttons of
     * its custom layout.
     */
    TimePickerView pickerView;
    /**
     * Assigned by SelectDatePickerLayoutListener when the picker layout is inflated, not by view
     * binding, so it stays null until initData has built the picker.
     */
    TextView tvPickerMessage;

    /**
     * Chooses which field onTimeSelect fills; it is set just before each show, so it always
     * reflects the field tapped last.
     */
    private boolean isStartPicking;
    private String startTime;//时间格式

    private String endTime;//时间格式


    /**
     * The caller reads the picked range from the extras of the returned result.
     */
    public static Intent createIntent(Context cxt) {
        return new Intent(cxt, SelectDateActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_date;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(view -> finish());
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.SECOND, 59);

        // The picker range runs from three years before now up to the moment initData runs, so
        // times later than the screen's opening can't be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -3);//3年前
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        // build runs SelectDatePickerLayoutListener, which attaches the finish and cancel handlers
        // and sets tvPickerMessage; all six wheels, year through second, are shown.
        pickerView = new TimePickerBuilder(activity, this)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_statistics_time, new SelectDatePickerLayoutListener(this))
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isCenterLabel(false) //是否只显示中间的label
                .setDividerColor(Color.RED) //设置分割线的颜色
                .build();

    }

    @OnClick(R.id.btn_cur_time)
    public void curTime(View v) {
        // Uses the same formatter as the picker, so onShowData can compare this value with
        // startTime.
        Calendar cal = Calendar.getInstance();
        endTime = DateFormatUtils.getInstance().getFormat().format(cal.getTime());
        tv_end_time.setText(endTime);
    }

    @OnClick(R.id.btn_show_data)
    public void onShowData(View v) {
        // Each failed check shows a message and returns, leaving the screen open for another
        // choice.
        if (StringUtils.isEmpty(startTime)) {
            showMessage("请选择开始时间");
            return;
        }
        if (StringUtils.isEmpty(endTime)) {
            showMessage("请选择结束时间");
            return;
        }
        // Compares the formatted strings character by character rather than parsing them back into
        // dates; an equal start and end pass, since compareTo then returns 0.
        if (startTime.compareTo(endTime) > 0) {
            showMessage("起始时间不能超过结束时间");
            return;
        }
        // The extras hold the formatted strings under the keys startTime and endTime.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        if (isStartPicking) {//选择开始时间
                startTime = DateFormatUtils.getInstance().getFormat().format(date);
                tv_start_time.setText(startTime);
        } else {
                endTime = DateFormatUtils.getInstance().getFormat().format(date);
                tv_end_time.setText(endTime);

        }
    }

    @OnClick(R.id.tv_end_time)
    public void selectEndTime(View v) {
        Calendar selectedDate = Calendar.getInstance();
        // If endTime is unset or fails to parse, the exception is caught and the picker opens on
        // the current moment, clock time included.
        try {
            selectedDate.setTime(DateFormatUtils.getInstance().getFormat().parse(endTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before show so that the coming onTimeSelect writes to the end field.
        isStartPicking = false;
        pickerView.setDate(selectedDate);
        tvPickerMessage.setText("设置结束时间");
        pickerView.show();
    }

    @OnClick(R.id.tv_start_time)
    public void selectStartTime(View v) {
        Calendar selectedDate = Calendar.getInstance();
        // Unlike the end field, a failed parse here presets the picker to midnight of today, so an
        // unset start defaults to the beginning of the day.
        try {
            selectedDate.setTime(DateFormatUtils.getInstance().getFormat().parse(startTime));
        } catch (Exception e) {
            e.printStackTrace();
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
        }
        isStartPicking = true;
        pickerView.setDate(selectedDate);
        tvPickerMessage.setText("设置开始时间");
        pickerView.show();
    }
}
