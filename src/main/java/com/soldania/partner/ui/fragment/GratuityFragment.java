/*
 * Drives one date picker, the reload triggers and the reply handlers for the tipping screen. One
 * picker serves all four date fields: onClick records the field in pickerTarget and opens the
 * picker, and onTimeSelect checks the pick against the other field of its pair before applying a
 * custom range. Full reloads run on the first resume, on a shop switch and on the refresh event,
 * and each sets refreshing first so the ranking is replaced rather than appended. Every reply
 * handler treats 200 as data, 403000 as logout, 404000 as empty and any other code as a message.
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
import com.soldania.partner.model.bean.GratuityRankingResult;
import com.soldania.partner.model.bean.GratuityRealTimeResult;
import com.soldania.partner.model.bean.GratuityStatisticalResult;
import com.soldania.partner.model.event.RefreshGratuityRealTimeEvent;
import com.soldania.partner.model.event.SwitchShopEvent;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;
import com.soldania.partner.ui.adapter.GratuityRankingAdapter;
import com.soldania.partner.ui.adapter.GratuityRealTimeAdapter;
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
 * Shows the gratuity statistics, the real-time list and the paged ranking. The statistics are
 * filtered by the month controls through rangeType and the optional custom times. The ranking is
 * filtered by the day controls through queryStartTime and queryEndTime. Changing one panel's
 * controls reloads only that panel.
 */
public class GratuityFragment extends BaseMvpFragment<GratuityContract.GratuityView, GratuityPresenterImpl> implements
        GratuityContract.GratuityView, View.OnClickListener, OnTimeSelectListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rb_history)
    RadioButton rb_history;

    @BindView(R.id.rb_current_month)
    RadioButton rb_current_month;

    @BindView(R.id.rb_last_month)
    RadioButton rb_last_month;

    @BindView(R.id.tv_start_time)
    AppCompatTextView tv_start_time;

    @BindView(R.id.tv_end_time)
    AppCompatTextView tv_end_time;

    @BindView(R.id.tv_reward_amount)
    AutofitTextView tv_reward_amount;

    @BindView(R.id.tv_reward_count)
    AutofitTextView tv_reward_count;

    @BindView(R.id.rv_gratuity_realtime)
    RecyclerView rv_gratuity_realtime;

    @BindView(R.id.rb_today)
    RadioButton rb_today;

    @BindView(R.id.rb_yestoday)
    RadioButton rb_yestoday;

    @BindView(R.id.tv_start_day)
    AppCompatTextView tv_start_day;

    @BindView(R.id.tv_end_day)
    AppCompatTextView tv_end_day;

    @BindView(R.id.rv_gratuity_ranking)
    RecyclerView rv_gratuity_ranking;



    /**
     * Single year-month-day picker shared by all four date fields; the picker's confirm and cancel
     * listeners reach it through the fragment to return the date and dismiss it.
     */
    TimePickerView timePicker;

    /**
     * Heading view of the picker; each date-field click writes its heading text here before
     * showing the picker, so it has to be set by then.
     */
    TextView pickerTitle;

    /**
     * Which date field the next picked date belongs to; onClick stores one of the PICK_ constants
     * here just before showing the picker, and onTimeSelect switches on it.
     */
    private int pickerTarget;

    /**
     * Values stored in pickerTarget, one per date field: start and end of the month panel, then
     * start and end of the day panel.
     */
    public final static int PICK_START_TIME = 16;
    public final static int PICK_END_TIME = 17;
    public final static int PICK_START_DAY = 18;
    public final static int PICK_END_DAY = 19;

    private GratuityRealTimeAdapter realTimeAdapter;
    /**
     * The same list object is handed to the adapter and is only cleared and refilled, never
     * reassigned, before notifyDataSetChanged.
     */
    private List<GratuityRealTimeResult> realTimeList;
    /**
     * The custom start field's text with 00:00:00 appended, and the end field's text with
     * 23:59:59; both are null while a month preset is chosen.
     */
    private String customStartTime;
    private String customEndTime;
    /**
     * Sent to loadStatistical. It is 0, 1 or 2 for the history, current month and last month
     * buttons, and -1 for the custom start/end fields. selectMonthRange takes these as states 1 to 4, so
     * each preset's state is one higher than its rangeType.
     */
    private int rangeType;


    private GratuityRankingAdapter rankingAdapter;
    /**
     * Handed to the ranking adapter and only cleared or appended to, never reassigned.
     */
    private List<GratuityRankingResult> rankingList;

    /**
     * Page and page size reported by the last successful ranking reply; showRanking compares them
     * to set the load-more footer.
     */
    int currentPage;
    int pageSize;

    /**
     * When true, the next successful ranking reply clears the list before adding its items; every
     * full reload and day-range change sets it.
     */
    boolean refreshing;


    @Override
    protected GratuityPresenterImpl createPresenter() {
        return GratuityPresenterImpl.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gratuity;
    }

    @Override
    protected void initView() {

    }

    /**
     * Init views
     */
    @Override
    protected void initViews() {
        // All four date fields start on today, so the picker first opens there and a custom range
        // built before any pick covers today alone.
        tv_start_time.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));
        tv_end_time.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));
        tv_start_day.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));
        tv_end_day.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));

        // Shown by the real-time list when it has no rows.
        LoadingLayout realTimeEmpty = new LoadingLayout(context);
        realTimeEmpty.setStatus(LoadingLayout.STATUS_EMPTY);
        realTimeEmpty.setEmptyText("还没有顾客打赏哦");

        realTimeList = new ArrayList<>();
        realTimeAdapter = new GratuityRealTimeAdapter(R.layout.item_gratuity_realtime, realTimeList);
        rv_gratuity_realtime.setAdapter(realTimeAdapter);
        rv_gratuity_realtime.setLayoutManager(new LinearLayoutManager(context));
        realTimeAdapter.setEmptyView(realTimeEmpty);


        // The ranking's empty view keeps the layout's default empty state with no text of its own.
        LoadingLayout rankingEmpty = new LoadingLayout(context);
        rankingEmpty.setStatus(LoadingLayout.STATUS_EMPTY);

        rankingList = new ArrayList<>();
        rankingAdapter = new GratuityRankingAdapter(R.layout.item_gratuity_ranking, rankingList);
        rv_gratuity_ranking.setAdapter(rankingAdapter);
        rv_gratuity_ranking.setLayoutManager(new LinearLayoutManager(context));
        rankingAdapter.setEmptyView(rankingEmpty);


        // Pull-to-refresh and pull-up load-more are both on; disabling auto load-more keeps it
        // from firing just because the list reaches its end, and the footer stops following the
        // content once no more data is flagged.
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);

        // Both pull gestures go to one listener that holds this fragment.
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshLoadMoreListener(this));

        // One click handler serves all nine controls and branches on the view id.
        rb_history.setOnClickListener(this);
        rb_current_month.setOnClickListener(this);
        rb_last_month.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        rb_today.setOnClickListener(this);
        rb_yestoday.setOnClickListener(this);
        tv_start_day.setOnClickListener(this);
        tv_end_day.setOnClickListener(this);

        // Dates can be picked from three years ago up to today
        Calendar rangeStart = Calendar.getInstance();
        rangeStart.add(Calendar.YEAR, -3);
        Calendar rangeEnd = Calendar.getInstance();
        rangeEnd.setTime(new Date());
        // The picker uses a custom layout bound by GratuityLayoutListener, and the boolean array
        // shows only the year, month and day wheels; picked dates arrive in onTimeSelect because
        // this fragment is the select listener.
        timePicker = new TimePickerBuilder(activity, this).setRangDate(rangeStart, rangeEnd)
                .setLayoutRes(R.layout.pickerview_statistics_time, new GratuityLayoutListener(this))
                .setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)
                .setDividerColor(Color.RED).build();
    }

    /**
     * Init data
     */
    @Override
    protected void initData() {
        // The statistics start on the history preset.
        rangeType = RANGE_HISTORY;

        // The ranking query starts as all of today, from midnight to the last second, matching the
        // today preset.
        queryStartTime = String.format("%s 00:00:00", DateUtils.currentSlashDate());
        queryEndTime = String.format("%s 23:59:59", DateUtils.currentSlashDate());
    }

    /**
     * Ranking range, each a date text with a time of day appended; loadData reuses them, so a full
     * reload keeps the chosen day range.
     */
    String queryStartTime;
    String queryEndTime;


    /**
     * Preset values of rangeType; a custom range uses -1, which has no constant.
     */
    public final static int RANGE_HISTORY = 0;

    public final static int RANGE_CURRENT_MONTH = 1;

    public final static int RANGE_LAST_MONTH = 2;

    @Override
    public void onClick(View v) {
        // A preset acts only when its button ends up checked, and it passes its rangeType plus
        // one; for example the last-month button passes 3 for RANGE_LAST_MONTH 2.
        switch (v.getId()) {

            case R.id.rb_history:
                if (rb_history.isChecked()) {
                    selectMonthRange(1);
                }
                break;

            case R.id.rb_current_month:
                if (rb_current_month.isChecked()) {
                    selectMonthRange(2);
                }
                break;

            case R.id.rb_last_month:
                if (rb_last_month.isChecked()) {
                    selectMonthRange(3);
                }
                break;

            case R.id.tv_start_time:
                // The picker opens on the date shown in the field; if the text does not parse, the
                // exception is only printed and the calendar stays at the current moment.
                Calendar startCal = Calendar.getInstance();
                try{
                    String date = String.valueOf(tv_start_time.getText());
                    startCal.setTime(DateFormatProvider.getInstance().getDateFormat().parse(date));
                }catch (Exception e){
                    e.printStackTrace();
                }

                // pickerTarget must be set before show so that onTimeSelect writes the result to
                // this field.
                pickerTarget = PICK_START_TIME;
                timePicker.setDate(startCal);
                pickerTitle.setText("设置开始时间");
                timePicker.show();
                break;

            case R.id.tv_end_time:
                Calendar endCal = Calendar.getInstance();
                try{
                    String date = String.valueOf(tv_end_time.getText());
                    endCal.setTime(DateFormatProvider.getInstance().getDateFormat().parse(date));
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Same as the start field, but the result goes to the end field.
                pickerTarget = PICK_END_TIME;
                timePicker.setDate(endCal);
                pickerTitle.setText("设置结束时间");
                timePicker.show();
                break;

            // Day presets pass 1 for today and 2 for yesterday; the custom day fields use 3 after
            // a pick.
            case R.id.rb_today:
                if (rb_today.isChecked()) {
                    selectDayRange(1);
                }
                break;

            case R.id.rb_yestoday:
                if (rb_yestoday.isChecked()) {
                    selectDayRange(2);
                }
                break;

            case R.id.tv_start_day:
                // The day fields open the picker the same way as the month fields, tagged with the
                // day targets.
                Calendar startDayCal = Calendar.getInstance();
                try{
                    String date = String.valueOf(tv_start_day.getText());
                    startDayCal.setTime(DateFormatProvider.getInstance().getDateFormat().parse(date));
                }catch (Exception e){
                    e.printStackTrace();
                }

                pickerTarget = PICK_START_DAY;
                timePicker.setDate(startDayCal);
                pickerTitle.setText("设置开始时间");
                timePicker.show();
                break;

            case R.id.tv_end_day:
                Calendar endDayCal = Calendar.getInstance();
                try{
                    String date = String.valueOf(tv_end_day.getText());
                    endDayCal.setTime(DateFormatProvider.getInstance().getDateFormat().parse(date));
                }catch (Exception e){
                    e.printStackTrace();
                }

                pickerTarget = PICK_END_DAY;
                timePicker.setDate(endDayCal);
                pickerTitle.setText("设置结束时间");
                timePicker.show();
                break;

        }
    }

    /**
     * Reloads every panel. refreshing must be true so the ranking reply replaces the list instead
     * of appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGratuityRealTimeEvent(RefreshGratuityRealTimeEvent event) {
        refreshing = true;
        loadData(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // lazyLoadDisabled comes from the base class; flipping it here means only a resume that
        // finds it false runs the full reload, and later resumes keep what is shown.
        if (!lazyLoadDisabled) {
            lazyLoadDisabled = true;

            refreshing = true;
            loadData(true);
        }
    }

    /**
     * Switch shop event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchShopEvent(SwitchShopEvent event) {
        // A different shop invalidates everything shown, so every panel reloads and the ranking
        // list is replaced.
        refreshing = true;
        loadData(true);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Each branch checks the new date against the other field of its pair, with the end
        // widened to 23:59:59 and the start to 00:00:00, so a start and end on the same day pass.
        // A rejected pick shows a message and changes nothing; an accepted pick updates the field,
        // applies the custom state and returns.
        switch (pickerTarget) {

            case PICK_START_TIME: {
                String start = DateFormatProvider.getInstance().getDateFormat().format(date);
                String endStr = String.format("%s 23:59:59", tv_end_time.getText());
                if (DateUtils.parseSlashDate(start) > DateUtils.parseSlashDateTime(endStr)) {
                    showMessage("起始时间不能超过结束时间");
                } else {
                    tv_start_time.setText(start);

                    // State 4 rebuilds the custom times from both fields and reloads the totals.
                    selectMonthRange(4);
                    return;
                }

                // Reached only after a rejected pick.
                break;
            }

            case PICK_END_TIME: {

                String startStr = String.format("%s 00:00:00", tv_start_time.getText());
                String end = DateFormatProvider.getInstance().getDateFormat().format(date);
                if (DateUtils.parseSlashDateTime(startStr) > DateUtils.parseSlashDate(end)) {
                    showMessage("起始时间不能超过结束时间");
                } else {
                    tv_end_time.setText(end);

                    selectMonthRange(4);
                    return;
                }

                break;
            }

            case PICK_START_DAY:{
                String start = DateFormatProvider.getInstance().getDateFormat().format(date);
                String endStr = String.format("%s 23:59:59", tv_end_day.getText());
                if (DateUtils.parseSlashDate(start) > DateUtils.parseSlashDateTime(endStr)) {
                    showMessage("起始时间不能超过结束时间");
                } else {
                    tv_start_day.setText(start);
                    // State 3 rebuilds queryStartTime and queryEndTime from both day fields and
                    // reloads the ranking from page 1.
                    selectDayRange(3);
                    return;
                }
                break;
            }

            case PICK_END_DAY:{
                String startStr = String.format("%s 00:00:00", tv_start_day.getText());
                String end = DateFormatProvider.getInstance().getDateFormat().format(date);
                if (DateUtils.parseSlashDateTime(startStr) > DateUtils.parseSlashDate(end)) {
                    showMessage("起始时间不能超过结束时间");
                } else {
                    tv_end_day.setText(end);
                    selectDayRange(3);
                    return;
                }
                break;
            }

        }


    }

    /**
     * Show gratuity
     */
    @Override
    public void showStatistical(HttpResponseData<GratuityStatisticalResult> response) {
        // A null reply is ignored and the panel keeps its old values.
        if (response == null) {
            return;
        }

        int code = response.getCode();
        String message = response.getMessage();

        switch (code) {
            case 200: {

                GratuityStatisticalResult result = response.getResult();
                // A success without a result also leaves the old totals shown.
                if (result == null) {
                    return;
                }

                String summary = result.getSummary();
                String count = result.getCount();

                // The amount goes through highlightText together with the currency unit; the count
                // is shown as returned.
                tv_reward_amount.setText(highlightText(summary, "元"));
                tv_reward_count.setText(count);
                break;
            }

            // 403000 ends the session through logout.
            case 403000: {
                logout();
                break;
            }

            // 404000 means no tips in the range and is shown as a zero amount and a zero count.
            case 404000: {
                tv_reward_amount.setText(highlightText("0", "元"));
                tv_reward_count.setText("0");
                break;
            }

            default: {
                // Other codes show the server message, or the numeric code when the message is
                // empty.
                if (StringUtils.isNotEmpty(message)) {
                    showMessage(message);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }
                break;
            }
        }
    }

    /**
     * Show real time
     */
    @Override
    public void showRealTime(HttpResponseData<List<GratuityRealTimeResult>> response) {
        if (response == null) {
            return;
        }

        int code = response.getCode();
        String message = response.getMessage();

        switch (code) {
            case 200: {

                // Clearing before adding makes each reply replace the whole list; a null or empty
                // result leaves it empty so the empty view shows.
                realTimeList.clear();

                List<GratuityRealTimeResult> result = response.getResult();
                if (CollectionUtils.isNotEmpty(result)) {
                    realTimeList.addAll(result);
                }

                realTimeAdapter.notifyDataSetChanged();

                break;
            }

            case 403000: {
                logout();
                break;
            }

            // 404000 is treated as an empty list.
            case 404000: {
                realTimeList.clear();
                realTimeAdapter.notifyDataSetChanged();
                break;
            }

            default: {
                if (StringUtils.isNotEmpty(message)) {
                    showMessage(message);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }
                break;
            }
        }
    }

    /**
     * Reload all gratuity data of the shop
     */
    void loadData(boolean isRefresh) {
        // Reloads every panel with its current filters. The ranking always restarts at page 1
        // with 20 per page, so callers set refreshing first for the reply to replace the list.
        presenter.loadStatistical(isRefresh, rangeType, customStartTime, customEndTime);
        // Only the statistics call forwards isRefresh; the real-time and ranking calls always pass
        // false as their first argument.
        presenter.loadRealTime(false);
        presenter.loadRanking(false, 1, 20, queryStartTime, queryEndTime);
    }


    /**
     * Resets all five month controls to the unselected style, highlights the chosen one and
     * reloads only the statistics. States are 1 for history, 2 for current month, 3 for last
     * month and 4 for the custom start/end fields. Any other value clears the highlight without
     * loading.
     */
    public void selectMonthRange(int state) {
        // Every control is first reset to the plain style so only the chosen one stays
        // highlighted.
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

        switch (state) {
            case 1: {
                // Presets clear the custom times so an old custom range is not sent with them.
                customStartTime = null;
                customEndTime = null;
                rb_history.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_history.setTextColor(getResources().getColor(R.color.white));
                rangeType = RANGE_HISTORY;
                presenter.loadStatistical(true, rangeType, customStartTime, customEndTime);
                break;
            }

            case 2: {
                customStartTime = null;
                customEndTime = null;
                rb_current_month.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_current_month.setTextColor(getResources().getColor(R.color.white));
                rangeType = RANGE_CURRENT_MONTH;
                presenter.loadStatistical(true, rangeType, customStartTime, customEndTime);
                break;
            }

            case 3: {
                customStartTime = null;
                customEndTime = null;
                rb_last_month.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_last_month.setTextColor(getResources().getColor(R.color.white));
                rangeType = RANGE_LAST_MONTH;
                presenter.loadStatistical(true, rangeType, customStartTime, customEndTime);
                break;
            }

            case 4:{
                tv_start_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_start_time.setTextColor(getResources().getColor(R.color.white));

                tv_end_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_end_time.setTextColor(getResources().getColor(R.color.white));

                // The custom range runs from the start field's day at 00:00:00 to the end field's
                // day at 23:59:59.
                customStartTime = String.format("%s 00:00:00", tv_start_time.getText());
                customEndTime = String.format("%s 23:59:59", tv_end_time.getText());

                // -1 marks a custom range.
                rangeType = -1;

                presenter.loadStatistical(true, rangeType, customStartTime, customEndTime);
                break;
            }
        }
    }


    /**
     * 显示排名
     * @param response
     */
    @Override
    public void showRanking(HttpResponseData<HttpResponsePageData<GratuityRankingResult>> response) {
        if (response == null) {
            return;
        }

        int code = response.getCode();
        String message = response.getMessage();

        switch (code) {
            case 200: {
                HttpResponsePageData<GratuityRankingResult> result = response.getResult();
                if (result == null) {
                    return;
                }

                // Load-more is re-enabled on every success because a 404000 reply turns it off.
                // Once the reported page reaches the reported pageSize (for example page 3 with
                // pageSize 3), the footer is finished with no more data; an earlier page clears it.
                currentPage = result.getPage();
                pageSize = result.getPageSize();
                refreshLayout.setEnableLoadMore(true);
                if (currentPage >= pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }

                // When refreshing is false, the new page is added after the rows already shown.
                if (refreshing) {
                    rankingList.clear();
                }

                List<GratuityRankingResult> items = result.getItems();
                if (CollectionUtils.isNotEmpty(items)) {
                    rankingList.addAll(items);
                }

                rankingAdapter.notifyDataSetChanged();
                break;
            }

            case 403000: {
                logout();
                break;
            }

            case 404000: {

                // 404000 turns load-more off and empties the list; the next successful reply turns
                // load-more back on.
                refreshLayout.setEnableLoadMore(false);

                rankingList.clear();
                rankingAdapter.notifyDataSetChanged();
                break;
            }

            default: {
                if (StringUtils.isNotEmpty(message)) {
                    showMessage(message);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }
                break;
            }
        }
    }

    /**
     * Resets all four day controls to the plain style, highlights the chosen one, sets
     * queryStartTime and queryEndTime and reloads only the ranking from page 1 with 20 per page.
     * States are 1 for today, 2 for yesterday and 3 for the custom day fields. Any other value
     * clears the highlight without loading, and the presets leave the day fields' text as it is.
     */
    public void selectDayRange(int state) {
        rb_today.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_today.setTextColor(getResources().getColor(R.color.color_contact_text));

        rb_yestoday.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_yestoday.setTextColor(getResources().getColor(R.color.color_contact_text));

        tv_start_day.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        tv_start_day.setTextColor(getResources().getColor(R.color.color_contact_text));

        tv_end_day.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        tv_end_day.setTextColor(getResources().getColor(R.color.color_contact_text));

        switch (state) {

            case 1: {
                rb_today.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_today.setTextColor(getResources().getColor(R.color.white));
                // Today and yesterday each span the whole day, from 00:00:00 to 23:59:59.
                queryStartTime = String.format("%s 00:00:00", DateUtils.currentSlashDate());
                queryEndTime = String.format("%s 23:59:59", DateUtils.currentSlashDate());

                // refreshing is set before the request so that the page-1 reply replaces the
                // current ranking instead of appending to it.
                refreshing = true;
                presenter.loadRanking(true,1, 20, queryStartTime, queryEndTime);

                break;
            }

            case 2: {

                rb_yestoday.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_yestoday.setTextColor(getResources().getColor(R.color.white));
                queryStartTime = String.format("%s 00:00:00", DateUtils.yesterdaySlashDate());
                queryEndTime = String.format("%s 23:59:59", DateUtils.yesterdaySlashDate());

                refreshing = true;
                presenter.loadRanking(true,1, 20, queryStartTime, queryEndTime);
                break;
            }

            case 3:{
                tv_start_day.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_start_day.setTextColor(getResources().getColor(R.color.white));

                tv_end_day.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_end_day.setTextColor(getResources().getColor(R.color.white));

                // The day fields' texts are used as shown, each with its time of day appended.
                queryStartTime = String.format("%s 00:00:00", tv_start_day.getText());
                queryEndTime = String.format("%s 23:59:59", tv_end_day.getText());

                refreshing = true;
                presenter.loadRanking(true,1, 20, queryStartTime, queryEndTime);

                break;
            }
        }
    }
}
