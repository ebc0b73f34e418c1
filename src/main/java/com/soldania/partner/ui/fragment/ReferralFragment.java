/*
 * Runs a referral dashboard screen with three separately filtered sections: summary statistics,
 * expense figures, and a paged list that switches between a finish list and a transform list.
 * Clicks on range buttons or date fields set each section's time state and ask the presenter to
 * load. The presenter answers through the show callbacks, which branch on the response code to log
 * out, zero the section, fill it, or show an error. One shared time picker serves six date fields,
 * and pickerTarget records which field opened it so onTimeSelect knows what to check and update.
 * The two lists share one pull-to-refresh layout, so each list keeps its own paging state, which
 * is applied again when its tab is shown.
 */
package com.soldania.partner.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.soldania.partner.R;
import com.soldania.partner.base.BaseMvpFragment;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.DateFormatProvider;
import com.soldania.partner.util.DateUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.model.bean.ReferralExpensesResult;
import com.soldania.partner.model.bean.ReferralFinishResult;
import com.soldania.partner.model.bean.ReferralStatisticalResult;
import com.soldania.partner.model.bean.ReferralTransformResult;
import com.soldania.partner.model.event.RefreshReferralFinishEvent;
import com.soldania.partner.model.event.RefreshReferralTransformEvent;
import com.soldania.partner.model.event.SwitchShopEvent;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;
import com.soldania.partner.ui.adapter.ReferralFinishAdapter;
import com.soldania.partner.ui.adapter.ReferralTransformAdapter;
import com.soldania.partner.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MVP view for ReferralContract and as the click and time-select listener for its own
 * controls, so every handler below runs on this one instance and shares its fields.
 */
public class ReferralFragment extends BaseMvpFragment<ReferralContract.ReferralView,
        ReferralContract.ReferralPresenter>
        implements ReferralContract.ReferralView,
        View.OnClickListener, OnTimeSelectListener {

    /**
     * Distinct codes stored in pickerTarget just before the shared picker opens. onTimeSelect
     * switches on them, so each date field must set its own code before calling show, or the
     * chosen date lands on the wrong field.
     */
    public static final int PICK_START_TIME = 0x10;
    public static final int PICK_END_TIME = 0x11;
    public static final int PICK_START_EXPEND_TIME = 0x12;
    public static final int PICK_END_EXPEND_TIME = 0x13;
    public static final int PICK_START_DAY = 0x14;
    public static final int PICK_END_DAY = 0x15;

    /**
     * Range codes passed to the presenter for the statistics and expense sections. The select
     * methods pass -1 instead when a custom start and end pair is in use. An int field defaults to
     * 0, so an unset range type already equals RANGE_HISTORY.
     */
    public static final int RANGE_HISTORY = 0x0;
    public static final int RANGE_CURRENT_MONTH = 0x1;
    public static final int RANGE_LAST_MONTH = 0x2;


    /**
     * Top-section controls: three preset range buttons plus start and end date fields drive the
     * statistics request, and the _expend counterparts drive the expense request.
     */
    @BindView(R.id.rb_history)
    RadioButton rb_history;
    @BindView(R.id.rb_history_expend)
    RadioButton rb_history_expend;
    @BindView(R.id.rb_current_month)
    RadioButton rb_current_month;
    @BindView(R.id.rb_current_month_expend)
    RadioButton rb_current_month_expend;
    @BindView(R.id.rb_last_month)
    RadioButton rb_last_month;
    @BindView(R.id.rb_last_month_expend)
    RadioButton rb_last_month_expend;
    @BindView(R.id.tv_start_time)
    AppCompatTextView tv_start_time;
    @BindView(R.id.tv_start_expend_time)
    AppCompatTextView tv_start_expend_time;
    @BindView(R.id.tv_end_time)
    AppCompatTextView tv_end_time;
    @BindView(R.id.tv_end_expend_time)
    AppCompatTextView tv_end_expend_time;
    /**
     * Expense figures, filled by showReferralExpenses.
     */
    @BindView(R.id.tv_share_amount)
    AutofitTextView tv_share_amount;
    @BindView(R.id.tv_share_count)
    AutofitTextView tv_share_count;
    @BindView(R.id.tv_use_exchange_amount)
    AutofitTextView tv_use_exchange_amount;
    @BindView(R.id.tv_use_card_amount)
    AutofitTextView tv_use_card_amount;

    /**
     * Statistics figures, filled by showReferralStatistics.
     */
    @BindView(R.id.tv_finish_count)
    AutofitTextView tv_finish_count;
    @BindView(R.id.tv_receive_coupon_count)
    AutofitTextView tv_receive_coupon_count;
    @BindView(R.id.tv_saler_disburse_amount)
    AutofitTextView tv_saler_disburse_amount;
    @BindView(R.id.tv_player_count)
    AutofitTextView tv_player_count;


    /**
     * Controls for the list section: today, yesterday, or a custom day range, all of which feed
     * queryStartTime and queryEndTime.
     */
    @BindView(R.id.rb_today)
    RadioButton rb_today;
    @BindView(R.id.rb_yestoday)
    RadioButton rb_yestoday;
    @BindView(R.id.tv_start_day)
    AppCompatTextView tv_start_day;
    @BindView(R.id.tv_end_day)
    AppCompatTextView tv_end_day;


    /**
     * Both lists sit inside the same refresh layout. Only one is visible at a time, chosen by the
     * rb_finish and rb_pull_new tabs.
     */
    @BindView(R.id.rv_referral_finish)
    RecyclerView rv_referral_finish;
    @BindView(R.id.rv_referral_transform)
    RecyclerView rv_referral_transform;
    @BindView(R.id.rb_finish)
    RadioButton rb_finish;
    @BindView(R.id.rb_pull_new)
    RadioButton rb_pull_new;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Built once in initViews and reused for all six date fields. pickerTitle only changes the
     * heading shown for the current field.
     */
    TimePickerView timePicker;
    TextView pickerTitle;
    private int pickerTarget;

    /**
     * Statistics filter: either a RANGE_ constant with null times, or -1 with "date 00:00:00" and
     * "date 23:59:59" strings taken from the top date fields.
     */
    private int rangeType;
    private String rangeStartTime;
    private String rangeEndTime;

    /**
     * Expense filter, kept in the same form as the statistics filter but changed only by
     * selectExpendRange.
     */
    private String expendStartTime;
    private String expendEndTime;
    private int expendRangeType;

    /**
     * Time window for whichever list is selected. Both list requests use it, and switching tabs
     * keeps it.
     */
    String queryStartTime,queryEndTime;

    private ReferralFinishAdapter finishAdapter;
    List<ReferralFinishResult> finishList;
    /**
     * True while the finish list is the visible tab. It decides which list refreshData loads and
     * which list response may change the shared load-more footer.
     */
    boolean finishTabSelected;
    /**
     * Read by the list callbacks: when true, a successful page replaces the list contents;
     * otherwise it is appended. Every first-page request in this class sets it to true beforehand.
     */
    boolean resetList;
    /**
     * Last page number and page-size value reported by the server for the finish list. When page
     * is at least pageSize, the footer is marked as having no more data: page 2 with pageSize 3
     * still allows loading more, while page 3 with pageSize 3 does not.
     */
    int finishPage,finishPageSize;



    private ReferralTransformAdapter transformAdapter;
    List<ReferralTransformResult> transformList;
    /**
     * The same paging pair for the transform list, kept separately so switching tabs can restore
     * that list's footer state.
     */
    int transformPage,transformPageSize;


    @Override
    protected void initView() {
    }

    /**
     * Sets every date field to today, wires both lists with their adapters and empty views,
     * configures the shared refresh layout, registers this fragment as the click listener for all
     * filter controls, and builds the date picker.
     */
    @Override
    protected void initViews() {
        // All six date fields start on the current day, so the picker opens on today and a custom
        // range built before any pick covers just today.
        tv_start_time.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));
        tv_end_time.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));
        tv_start_expend_time.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));
        tv_end_expend_time.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));
        tv_start_day.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));
        tv_end_day.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));


        // Each adapter gets its own LoadingLayout in the empty state, shown when its backing list
        // has no rows.
        LoadingLayout emptyView = new LoadingLayout(context);
        emptyView.setStatus(LoadingLayout.STATUS_EMPTY);
        finishList = new ArrayList<>();
        // The adapter keeps this same finishList instance, so the callbacks clear it and addAll in
        // place before notifying; replacing the list reference would detach it from the adapter.
        finishAdapter = new ReferralFinishAdapter(R.layout.item_referral_finish, finishList);
        rv_referral_finish.setAdapter(finishAdapter);
        rv_referral_finish.setLayoutManager(new LinearLayoutManager(context));
        finishAdapter.setEmptyView(emptyView);


        LoadingLayout transformEmptyView = new LoadingLayout(context);
        transformEmptyView.setStatus(LoadingLayout.STATUS_EMPTY);
        transformList = new ArrayList<>();
        transformAdapter = new ReferralTransformAdapter(R.layout.item_referral_transform, transformList);
        rv_referral_transform.setAdapter(transformAdapter);
        rv_referral_transform.setLayoutManager(new LinearLayoutManager(context));
        transformAdapter.setEmptyView(transformEmptyView);



        // Pull-to-refresh and manual load-more are on, while automatic load-more at the bottom is
        // off, so further pages load only when the user pulls up.
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // One listener object handles both refresh and load-more for whichever list is visible.
        refreshLayout.setOnRefreshLoadMoreListener(new ReferralRefreshLoadMoreListener(this));


        // Item taps on each list go to separate listener objects that receive this fragment.
        finishAdapter.setOnItemClickListener(new ReferralFinishItemClickListener(this));
        transformAdapter.setOnItemClickListener(new ReferralTransformItemClickListener(this));


        rb_history.setOnClickListener(this);
        rb_current_month.setOnClickListener(this);
        rb_last_month.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);

        rb_history_expend.setOnClickListener(this);
        rb_current_month_expend.setOnClickListener(this);
        rb_last_month_expend.setOnClickListener(this);
        tv_start_expend_time.setOnClickListener(this);
        tv_end_expend_time.setOnClickListener(this);

        rb_today.setOnClickListener(this);
        rb_yestoday.setOnClickListener(this);
        tv_start_day.setOnClickListener(this);
        tv_end_day.setOnClickListener(this);

        rb_finish.setOnClickListener(this);
        rb_pull_new.setOnClickListener(this);



        // Selectable dates run from three years before now up to the current moment, so future
        // dates cannot be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -3);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        // The boolean array shows the year, month and day wheels and hides hours, minutes and
        // seconds, so each pick carries only a date. The custom layout is set up through
        // CustomDialogListener.
        timePicker = new TimePickerBuilder(activity, this)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_statistics_time, new CustomDialogListener(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();

    }

    /**
     * Starts on the finish tab, the history range for statistics, and a list window covering today
     * from 00:00:00 to 23:59:59.
     */
    @Override
    protected void initData() {
        finishTabSelected = true;
        rangeType = RANGE_HISTORY;
        // Matches the initial day fields, so the first list load covers today.
        queryStartTime = String.format("%s 00:00:00",DateUtils.currentSlashDate());
        queryEndTime = String.format("%s 23:59:59",DateUtils.currentSlashDate());

    }

    @Override
    protected ReferralPresenterImpl createPresenter() {
        return ReferralPresenterImpl.newInstance();
    }

    /**
     * lazyLoadDisabled belongs to the base class. The first resume with it false sets it and
     * performs the full load; later resumes skip loading while it stays true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!lazyLoadDisabled){
            lazyLoadDisabled = true;
            resetList = true;
            refreshData(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Preset range buttons act only when they are checked after the click. Date fields open
        // the shared picker after loading it with their current value.
        switch (v.getId()){
            case R.id.rb_history:
                // Passes 1, 2 or 3 for history, current month and last month. The value 4 is kept
                // for the custom range chosen through the picker.
                if(rb_history.isChecked()){
                    selectTopRange(1);
                }
                break;
            case R.id.rb_current_month:
                if(rb_current_month.isChecked()){
                    selectTopRange(2);
                }
                break;
            case R.id.rb_last_month:
                if(rb_last_month.isChecked()){
                    selectTopRange(3);
                }
                break;
            case R.id.tv_start_time://设置开始时间
                Calendar startCalendar = Calendar.getInstance();
                try {
                    // Parses the field text with the provider's date format. If parsing fails, the
                    // exception is printed and the calendar stays on the current time, so the
                    // picker opens there instead.
                    startCalendar.setTime(DateFormatProvider.getInstance().getDateFormat().parse(
                            String.valueOf(tv_start_time.getText())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set before show so that onTimeSelect routes the chosen date back to this field.
                pickerTarget = PICK_START_TIME;
                timePicker.setDate(startCalendar);
                // The title reads "set start time"; the end fields use "set end time".
                pickerTitle.setText("设置开始时间");
                timePicker.show();
                break;
            case R.id.tv_end_time://设置结束时间
                Calendar endCalendar = Calendar.getInstance();
                try {
                    endCalendar.setTime(DateFormatProvider.getInstance().getDateFormat().parse(
                            String.valueOf(tv_end_time.getText())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pickerTarget = PICK_END_TIME;
                timePicker.setDate(endCalendar);
                pickerTitle.setText("设置结束时间");
                timePicker.show();
                break;

            // The expense section mirrors the statistics cases above, using its own fields, picker
            // codes and selectExpendRange.
            case R.id.rb_history_expend:
                if(rb_history_expend.isChecked()){
                    selectExpendRange(1);
                }
                break;
            case R.id.rb_current_month_expend:
                if(rb_current_month_expend.isChecked()){
                    selectExpendRange(2);
                }
                break;
            case R.id.rb_last_month_expend:
                if(rb_last_month_expend.isChecked()){
                    selectExpendRange(3);
                }
                break;
            case R.id.tv_start_expend_time://设置开始时间
                Calendar startExpendCalendar = Calendar.getInstance();
                try {
                    startExpendCalendar.setTime(DateFormatProvider.getInstance().getDateFormat().parse(
                            String.valueOf(tv_start_expend_time.getText())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pickerTarget = PICK_START_EXPEND_TIME;
                timePicker.setDate(startExpendCalendar);
                pickerTitle.setText("设置开始时间");
                timePicker.show();
                break;
            case R.id.tv_end_expend_time://设置结束时间
                Calendar endExpendCalendar = Calendar.getInstance();
                try {
                    endExpendCalendar.setTime(DateFormatProvider.getInstance().getDateFormat().parse(
                            String.valueOf(tv_end_expend_time.getText())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pickerTarget = PICK_END_EXPEND_TIME;
                timePicker.setDate(endExpendCalendar);
                pickerTitle.setText("设置结束时间");
                timePicker.show();
                break;


            // The day section offers 1 for today and 2 for yesterday; selectDayRange keeps 3 for
            // the custom day pair.
            case R.id.rb_today:
                if(rb_today.isChecked()){
                    selectDayRange(1);
                }
                break;
            case R.id.rb_yestoday:
                if(rb_yestoday.isChecked()){
                    selectDayRange(2);
                }
                break;
            case R.id.tv_start_day://设置开始时间
                Calendar startDayCalendar = Calendar.getInstance();
                try {
                    startDayCalendar.setTime(DateFormatProvider.getInstance().getDateFormat().parse(
                            String.valueOf(tv_start_day.getText())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pickerTarget = PICK_START_DAY;
                timePicker.setDate(startDayCalendar);
                pickerTitle.setText("设置开始时间");
                timePicker.show();
                break;
            case R.id.tv_end_day://设置结束时间
                Calendar endDayCalendar = Calendar.getInstance();
                try {
                    endDayCalendar.setTime(DateFormatProvider.getInstance().getDateFormat().parse(
                            String.valueOf(tv_end_day.getText())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pickerTarget = PICK_END_DAY;
                timePicker.setDate(endDayCalendar);
                pickerTitle.setText("设置结束时间");
                timePicker.show();
                break;



            // Switching to the finish tab first applies this list's stored paging state to the
            // shared footer, shows its RecyclerView and swaps the tab backgrounds, then reloads
            // the first page with the current window.
            case R.id.rb_finish:
                if(rb_finish.isChecked()){
                    finishTabSelected = true;
                    // Uses the page values from the last successful finish response. Before any
                    // response both are 0, so 0 >= 0 marks no more data until the reload answers.
                    if(finishPage >= finishPageSize){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        refreshLayout.resetNoMoreData();
                    }
                    rv_referral_finish.setVisibility(View.VISIBLE);
                    rv_referral_transform.setVisibility(View.GONE);
                    rb_finish.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_referral_type_check));
                    rb_pull_new.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_referral_type_nomal));
                    // Makes the reloaded first page replace rows kept from earlier paging instead
                    // of being appended to them.
                    resetList = true;
                    // Tab switches pass true as the first argument, where refreshData passes false
                    // for list requests.
                    presenter.loadReferralFinish(true, 1, 20, queryStartTime, queryEndTime);
                }
                break;
            // The same steps for the transform tab, using the transform paging values and request.
            case R.id.rb_pull_new:
                if(rb_pull_new.isChecked()){
                    finishTabSelected = false;
                    if(transformPage >= transformPageSize){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        refreshLayout.resetNoMoreData();
                    }
                    rv_referral_finish.setVisibility(View.GONE);
                    rv_referral_transform.setVisibility(View.VISIBLE);
                    rb_finish.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_referral_type_nomal));
                    rb_pull_new.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_referral_type_check));
                    resetList = true;
                    presenter.loadReferralTransform(true, 1, 20, queryStartTime, queryEndTime);
                }
                break;
        }

    }

    /**
     * Resets all five top controls to the unselected style, then highlights the one matching type
     * and requests statistics. Types 1 to 3 clear the custom times and send a RANGE_ constant.
     * Type 4 highlights both date fields and sends their dates as a whole-day window with range
     * -1. Any other value leaves everything unselected and sends nothing.
     */
    public void selectTopRange(int type){
        rb_history.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_history.setTextColor(getResources().getColor(R.color.color_contact_text));
        rb_current_month.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_current_month.setTextColor(getResources().getColor(R.color.color_contact_text));
        rb_last_month.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_last_month.setTextColor(getResources().getColor(R.color.color_contact_text));
        tv_start_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        tv_start_time.setTextColor(getResources().getColor(R.color.color_contact_text));
        tv_end_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        tv_end_time.setTextColor(getResources().getColor(R.color.color_contact_text));

        switch (type){
            case 1:
                rangeStartTime = null;
                rangeEndTime = null;
                rb_history.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_history.setTextColor(getResources().getColor(R.color.white));
                rangeType = RANGE_HISTORY;
                presenter.loadReferralStatistics(true,rangeType,rangeStartTime,rangeEndTime);
                break;
            case 2:
                rangeStartTime = null;
                rangeEndTime = null;
                rb_current_month.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_current_month.setTextColor(getResources().getColor(R.color.white));
                rangeType = RANGE_CURRENT_MONTH;
                presenter.loadReferralStatistics(true,rangeType,rangeStartTime,rangeEndTime);
                break;
            case 3:
                rangeStartTime = null;
                rangeEndTime = null;
                rb_last_month.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_last_month.setTextColor(getResources().getColor(R.color.white));
                rangeType = RANGE_LAST_MONTH;
                presenter.loadReferralStatistics(true,rangeType,rangeStartTime,rangeEndTime);
                break;
            case 4:
                tv_start_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_start_time.setTextColor(getResources().getColor(R.color.white));
                tv_end_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_end_time.setTextColor(getResources().getColor(R.color.white));
                // The text fields hold only a date, so the start is pinned to 00:00:00 and the end
                // to 23:59:59 to include the whole end day. With both fields on the same day, the
                // window covers exactly that day.
                rangeStartTime = String.format("%s 00:00:00",String.valueOf(tv_start_time.getText()));
                rangeEndTime = String.format("%s 23:59:59",String.valueOf(tv_end_time.getText()));
                // -1 makes the request carry the explicit start and end strings instead of a
                // preset range.
                rangeType = -1;
                presenter.loadReferralStatistics(true,rangeType,rangeStartTime,rangeEndTime);
                break;
        }
    }

    /**
     * The same selection and request pattern as selectTopRange, applied to the expense controls
     * and the expense filter fields.
     */
    public void selectExpendRange(int type){
        rb_history_expend.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_history_expend.setTextColor(getResources().getColor(R.color.color_contact_text));
        rb_current_month_expend.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_current_month_expend.setTextColor(getResources().getColor(R.color.color_contact_text));
        rb_last_month_expend.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_last_month_expend.setTextColor(getResources().getColor(R.color.color_contact_text));
        tv_start_expend_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        tv_start_expend_time.setTextColor(getResources().getColor(R.color.color_contact_text));
        tv_end_expend_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        tv_end_expend_time.setTextColor(getResources().getColor(R.color.color_contact_text));

        switch (type){
            case 1:
                expendStartTime = null;
                expendEndTime = null;
                rb_history_expend.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_history_expend.setTextColor(getResources().getColor(R.color.white));
                expendRangeType = RANGE_HISTORY;
                presenter.loadReferralExpenses(true,expendRangeType,expendStartTime,expendEndTime);
                break;
            case 2:
                expendStartTime = null;
                expendEndTime = null;
                rb_current_month_expend.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_current_month_expend.setTextColor(getResources().getColor(R.color.white));
                expendRangeType = RANGE_CURRENT_MONTH;
                presenter.loadReferralExpenses(true,expendRangeType,expendStartTime,expendEndTime);
                break;
            case 3:
                expendStartTime = null;
                expendEndTime = null;
                rb_last_month_expend.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_last_month_expend.setTextColor(getResources().getColor(R.color.white));
                expendRangeType = RANGE_LAST_MONTH;
                presenter.loadReferralExpenses(true,expendRangeType,expendStartTime,expendEndTime);
                break;
            case 4:
                tv_start_expend_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_start_expend_time.setTextColor(getResources().getColor(R.color.white));
                tv_end_expend_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_end_expend_time.setTextColor(getResources().getColor(R.color.white));
                expendStartTime = String.format("%s 00:00:00",String.valueOf(tv_start_expend_time.getText()));
                expendEndTime = String.format("%s 23:59:59",String.valueOf(tv_end_expend_time.getText()));
                expendRangeType = -1;
                presenter.loadReferralExpenses(true,expendRangeType,expendStartTime,expendEndTime);
                break;
        }
    }

    /**
     * Resets the four day controls, highlights the chosen one, rebuilds queryStartTime and
     * queryEndTime, and reloads the first page of the visible list only. Type 1 is today, 2 is
     * yesterday and 3 uses the two day fields; other values only reset the styling. The hidden
     * list is not reloaded here, so it keeps its older rows until its tab is picked, which reloads
     * it with the new window.
     */
    public void selectDayRange(int type){
        rb_today.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_today.setTextColor(getResources().getColor(R.color.color_contact_text));
        rb_yestoday.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_yestoday.setTextColor(getResources().getColor(R.color.color_contact_text));
        tv_start_day.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        tv_start_day.setTextColor(getResources().getColor(R.color.color_contact_text));
        tv_end_day.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        tv_end_day.setTextColor(getResources().getColor(R.color.color_contact_text));

        switch (type){
            case 1:
                rb_today.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_today.setTextColor(getResources().getColor(R.color.white));
                // Takes the date from DateUtils, not from the day fields, so the fields keep
                // whatever custom dates were picked earlier.
                queryStartTime = String.format("%s 00:00:00",DateUtils.currentSlashDate());
                queryEndTime = String.format("%s 23:59:59",DateUtils.currentSlashDate());
                resetList = true;
                if(finishTabSelected){
                    presenter.loadReferralFinish(true, 1, 20, queryStartTime, queryEndTime);
                }else{
                    presenter.loadReferralTransform(true, 1, 20, queryStartTime, queryEndTime);
                }
                break;
            case 2:
                rb_yestoday.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_yestoday.setTextColor(getResources().getColor(R.color.white));
                queryStartTime = String.format("%s 00:00:00",DateUtils.yesterdaySlashDate());
                queryEndTime = String.format("%s 23:59:59",DateUtils.yesterdaySlashDate());
                resetList = true;
                if(finishTabSelected){
                    presenter.loadReferralFinish(true, 1, 20, queryStartTime, queryEndTime);
                }else{
                    presenter.loadReferralTransform(true, 1, 20, queryStartTime, queryEndTime);
                }
                break;
            case 3:
                tv_start_day.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_start_day.setTextColor(getResources().getColor(R.color.white));
                tv_end_day.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_end_day.setTextColor(getResources().getColor(R.color.white));
                queryStartTime = String.format("%s 00:00:00",String.valueOf(tv_start_day.getText()));
                queryEndTime = String.format("%s 23:59:59",String.valueOf(tv_end_day.getText()));
                resetList = true;
                if(finishTabSelected){
                    presenter.loadReferralFinish(true, 1, 20, queryStartTime, queryEndTime);
                }else{
                    presenter.loadReferralTransform(true, 1, 20, queryStartTime, queryEndTime);
                }
                break;
        }
    }

    /**
     * Receives the date from the shared picker and routes it by pickerTarget. A start pick is
     * compared with the end field's date at 23:59:59, and an end pick with the start field's date
     * at 00:00:00. If the start would be later, the message "start time cannot exceed end time" is
     * shown and nothing changes; otherwise the field is updated and its section switches to the
     * custom range and reloads.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        String startTime;
        String endTime;
        switch (pickerTarget){
            case PICK_START_TIME:
                startTime = DateFormatProvider.getInstance().getDateFormat().format(date);
                endTime = String.format("%s 23:59:59",String.valueOf(tv_end_time.getText()));
                // The picked start has only a date and is parsed by parseSlashDate, while the end
                // is parsed with its 23:59:59 suffix. So picking the same day as the end is
                // accepted, and picking the day after it is rejected.
                if(DateUtils.parseSlashDate(startTime) > DateUtils.parseSlashDateTime(endTime)){
                    showMessage("起始时间不能超过结束时间");
                }else{
                    tv_start_time.setText(startTime);
                    selectTopRange(4);
                }
                break;
            case PICK_END_TIME:
                startTime = String.format("%s 00:00:00",String.valueOf(tv_start_time.getText()));
                endTime = DateFormatProvider.getInstance().getDateFormat().format(date);
                // The mirror check for an end pick compares the start field at 00:00:00 with the
                // picked date. Picking the start's own day passes; picking a day before it fails.
                if(DateUtils.parseSlashDateTime(startTime) > DateUtils.parseSlashDate(endTime)){
                    showMessage("起始时间不能超过结束时间");
                }else{
                    tv_end_time.setText(endTime);
                    selectTopRange(4);
                }
                break;
            // The expense date fields follow the same rule and then apply custom range 4 of the
            // expense section.
            case PICK_START_EXPEND_TIME:
                startTime = DateFormatProvider.getInstance().getDateFormat().format(date);
                endTime = String.format("%s 23:59:59",String.valueOf(tv_end_expend_time.getText()));
                if(DateUtils.parseSlashDate(startTime) > DateUtils.parseSlashDateTime(endTime)){
                    showMessage("起始时间不能超过结束时间");
                }else{
                    tv_start_expend_time.setText(startTime);
                    selectExpendRange(4);
                }
                break;
            case PICK_END_EXPEND_TIME:
                startTime = String.format("%s 00:00:00",String.valueOf(tv_start_expend_time.getText()));
                endTime = DateFormatProvider.getInstance().getDateFormat().format(date);
                if(DateUtils.parseSlashDateTime(startTime) > DateUtils.parseSlashDate(endTime)){
                    showMessage("起始时间不能超过结束时间");
                }else{
                    tv_end_expend_time.setText(endTime);
                    selectExpendRange(4);
                }
                break;
            // The list day fields follow the same rule and then apply selectDayRange(3), which
            // reloads the visible list.
            case PICK_START_DAY:
                startTime = DateFormatProvider.getInstance().getDateFormat().format(date);
                endTime = String.format("%s 23:59:59",String.valueOf(tv_end_day.getText()));
                if(DateUtils.parseSlashDate(startTime) > DateUtils.parseSlashDateTime(endTime)){
                    showMessage("起始时间不能超过结束时间");
                }else{
                    tv_start_day.setText(startTime);
                    selectDayRange(3);
                }
                break;
            case PICK_END_DAY:
                startTime = String.format("%s 00:00:00",String.valueOf(tv_start_day.getText()));
                endTime = DateFormatProvider.getInstance().getDateFormat().format(date);
                if(DateUtils.parseSlashDateTime(startTime) > DateUtils.parseSlashDate(endTime)){
                    showMessage("起始时间不能超过结束时间");
                }else{
                    tv_end_day.setText(endTime);
                    selectDayRange(3);
                }
                break;
        }
    }


    /**
     * Fills the four expense figures. 403000 logs out and 404000 shows zero values. 200 formats
     * each present field with its unit and shows 0 for empty ones. Any other code shows the server
     * message, or "error code: N" with the numeric code when the message is empty. A null response
     * or null result body leaves the views unchanged.
     */
    @Override
    public void showReferralExpenses(HttpResponseData<ReferralExpensesResult> result) {
        if (result == null) {
            return;
        }
        int code = result.getCode();
        String message = result.getMessage();
        switch (code) {
            // 403000 ends the session through logout, and no views are updated.
            case 403000:
                logout();
                break;
            case 404000:
                tv_share_amount.setText("0元充值卡");
                tv_share_count.setText("=0人次");
                tv_use_exchange_amount.setText("0元");
                tv_use_card_amount.setText("0元");
                break;
            case 200:
                ReferralExpensesResult expensesResult = result.getResult();
                if (expensesResult == null) {
                    return;
                }

                String exchangeCard = expensesResult.getExchangeCard();
                String personTime = expensesResult.getPersonTime();
                String promotionValue = expensesResult.getPromotionValue();
                String useCard = expensesResult.getUseCard();
                if(StringUtils.isNotEmpty(promotionValue)){
                    tv_share_amount.setText(String.format("%s元消费卡",promotionValue));
                }else{
                    tv_share_amount.setText("0元消费卡");
                }

                if(StringUtils.isNotEmpty(personTime)){
                    tv_share_count.setText(String.format("=%s人次",personTime));
                }else{
                    tv_share_count.setText("=0人次");
                }

                if(StringUtils.isNotEmpty(exchangeCard)){
                    tv_use_exchange_amount.setText(String.format("%s元",exchangeCard));
                }else{
                    tv_use_exchange_amount.setText("0元");
                }

                if(StringUtils.isNotEmpty(useCard)){
                    tv_use_card_amount.setText(String.format("%s元",useCard));
                }else{
                    tv_use_card_amount.setText("0元");
                }
                break;
            default:
                if (StringUtils.isNotEmpty(message)) {
                    showMessage(message);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }
                break;
        }
    }


    /**
     * Handles one page of the finish list. On 200 it records the page values, updates the shared
     * footer only if the finish tab is visible, then replaces or appends rows depending on
     * resetList and notifies the adapter. On 404000 it empties the list. A response can arrive
     * after the user has switched tabs, so the visibility check stops it from changing the other
     * list's footer state.
     */
    @Override
    public void showReferralFinish(HttpResponseData<HttpResponsePageData<ReferralFinishResult>> result) {
        if (result == null) {
            return;
        }
        int code = result.getCode();
        String message = result.getMessage();
        switch (code) {
            case 403000:
                logout();
                break;
            case 404000:
                // With no data for this list, load-more is turned off, but only while this list is
                // the one on screen.
                if(finishTabSelected){
                    refreshLayout.setEnableLoadMore(false);
                }
                finishList.clear();
                finishAdapter.notifyDataSetChanged();
                break;
            case 200:
                HttpResponsePageData<ReferralFinishResult> finishResult = result.getResult();
                if (finishResult == null) {
                    return;
                }
                finishPage = finishResult.getPage();
                finishPageSize = finishResult.getPageSize();

                if(finishTabSelected){
                    // Turned back on here because an earlier 404000 may have switched it off.
                    refreshLayout.setEnableLoadMore(true);
                    if(finishPage >= finishPageSize){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        refreshLayout.resetNoMoreData();
                    }
                }

                if(resetList){
                    finishList.clear();
                }
                List<ReferralFinishResult> newFinishList = finishResult.getItems();
                // An empty or missing item list still notifies the adapter, so a reset with no new
                // rows shows the empty view.
                if (CollectionUtils.isNotEmpty(newFinishList)) {
                    finishList.addAll(newFinishList);
                }
                finishAdapter.notifyDataSetChanged();
                break;
            default:
                if (StringUtils.isNotEmpty(message)) {
                    showMessage(message);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }
                break;
        }
    }

    /**
     * The same handling as showReferralFinish, for the transform list, with the footer updated
     * only while the transform tab is visible.
     */
    @Override
    public void showReferralTransform(HttpResponseData<HttpResponsePageData<ReferralTransformResult>> result) {
        if (result == null) {
            return;
        }
        int code = result.getCode();
        String message = result.getMessage();
        switch (code) {
            case 403000:
                logout();
                break;
            case 404000:
                if(!finishTabSelected){
                    refreshLayout.setEnableLoadMore(false);
                }
                transformList.clear();
                transformAdapter.notifyDataSetChanged();
                break;
            case 200:
                HttpResponsePageData<ReferralTransformResult> transformResult = result.getResult();
                if (transformResult == null) {
                    return;
                }
                transformPage = transformResult.getPage();
                transformPageSize = transformResult.getPageSize();

                if(!finishTabSelected){
                    refreshLayout.setEnableLoadMore(true);
                    if(transformPage >= transformPageSize){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        refreshLayout.resetNoMoreData();
                    }
                }

                if(resetList){
                    transformList.clear();
                }
                List<ReferralTransformResult> newTransformList = transformResult.getItems();
                if (CollectionUtils.isNotEmpty(newTransformList)) {
                    transformList.addAll(newTransformList);
                }
                transformAdapter.notifyDataSetChanged();
                break;
            default:
                if (StringUtils.isNotEmpty(message)) {
                    showMessage(message);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }
                break;
        }
    }

    /**
     * Fills the statistics figures using the same code branches as the other callbacks. Both
     * 404000 and empty fields show zeros.
     */
    @Override
    public void showReferralStatistics(HttpResponseData<ReferralStatisticalResult> result) {
        if (result == null) {
            return;
        }
        int code = result.getCode();
        String message = result.getMessage();
        switch (code) {
            case 403000:
                logout();
                break;
            case 404000:
                tv_finish_count.setText(String.format("%s/%s","0","0"));
                tv_player_count.setText(highlightTextSmall("0","次"));
                tv_receive_coupon_count.setText("0");
                tv_saler_disburse_amount.setText(highlightTextSmall("0","元"));
                break;
            case 200:
                ReferralStatisticalResult statisticalResult = result.getResult();
                if (statisticalResult == null) {
                    return;
                }
                String taskSuccessCount = statisticalResult.getTaskSuccessCount();
                String taskCount = statisticalResult.getTaskCount();
                String playCount = statisticalResult.getPlayCount();
                String couponCount = statisticalResult.getCouponCount();
                String amount = statisticalResult.getAmount();
                String drainageCount = statisticalResult.getDrainageCount();
                String impressAmount = statisticalResult.getImpressAmount();
                // The finish count shows "success/total", with an empty half shown as 0: success
                // "3" with no total gives "3/0", and both empty gives "0/0".
                if(StringUtils.isNotEmpty(taskSuccessCount) || StringUtils.isNotEmpty(taskCount)){
                    if(StringUtils.isNotEmpty(taskSuccessCount) && StringUtils.isNotEmpty(taskCount)){
                        tv_finish_count.setText(String.format("%s/%s",taskSuccessCount,taskCount));
                    }else if(StringUtils.isNotEmpty(taskSuccessCount)){
                        tv_finish_count.setText(String.format("%s/0",taskSuccessCount));
                    }else if(StringUtils.isNotEmpty(taskCount)){
                        tv_finish_count.setText(String.format("0/%s",taskCount));
                    }
                }else{
                    tv_finish_count.setText(String.format("%s/%s","0","0"));
                }
                // Play count and amount go through highlightTextSmall with their unit: 次 for times
                // and 元 for currency.
                if(StringUtils.isNotEmpty(playCount)){
                    tv_player_count.setText(highlightTextSmall(playCount,"次"));
                }else{
                    tv_player_count.setText(highlightTextSmall("0","次"));
                }
                if(StringUtils.isNotEmpty(couponCount)){
                    tv_receive_coupon_count.setText(couponCount);
                }else{
                    tv_receive_coupon_count.setText("0");
                }
                if(StringUtils.isNotEmpty(amount)){
                    tv_saler_disburse_amount.setText(highlightTextSmall(amount,"元"));
                }else{
                    tv_saler_disburse_amount.setText(highlightTextSmall("0","元"));
                }
                break;
            default:
                if (StringUtils.isNotEmpty(message)) {
                    showMessage(message);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }
                break;
        }

    }

    /**
     * Reloads all three sections with their stored filters: statistics with the given loading
     * flag, and expenses and the visible list with false. Only the first page of the selected list
     * is requested, so callers set resetList first to replace rows rather than append them.
     */
    void refreshData(boolean showLoading) {
        presenter.loadReferralStatistics(showLoading,rangeType,rangeStartTime,rangeEndTime);
        presenter.loadReferralExpenses(false,expendRangeType,expendStartTime,expendEndTime);
        if(finishTabSelected){
            presenter.loadReferralFinish(false, 1, 20, queryStartTime, queryEndTime);
        }else{
            presenter.loadReferralTransform(false, 1, 20, queryStartTime, queryEndTime);
        }
    }

    /**
     * EventBus delivers these on the main thread, so each handler can update views directly. All
     * three handlers reload every section from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchShopEvent(SwitchShopEvent event) {
        resetList = true;
        refreshData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReferralFinishEvent(RefreshReferralFinishEvent event) {
        resetList = true;
        refreshData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReferralTransformEvent(RefreshReferralTransformEvent event) {
        resetList = true;
        refreshData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_referral;
    }
}
