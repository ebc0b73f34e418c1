/*
 * Shows member statistics for a chosen period: the total member count, the new members of the
 * loaded day in a two-column grid, their consumption count and amount, and a pie chart of their
 * share of all consumption. The period buttons and the two date fields all lead into
 * selectDateType, which stores dateRangeType, startDate and endDate and asks ContactPresenter to
 * load. ContactObserver passes the response back to showContacts, which fills the views through
 * showDayData and setChartProportion. A left sliding menu built from the session's login data
 * offers shop switching, statistics, about and logout. Logout runs through the presenter to
 * onLogoutResult, which sends the user back to the login screen.
 */
package com.soldania.partner.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.soldania.partner.R;
import com.soldania.partner.app.App;
import com.soldania.partner.base.BaseMvpFragment;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.DateFormatProvider;
import com.soldania.partner.util.DateUtils;
import com.soldania.partner.util.DensityUtils;
import com.soldania.partner.util.ImageLoader;
import com.soldania.partner.util.NumberUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.model.bean.ContactDay;
import com.soldania.partner.model.bean.ContactMember;
import com.soldania.partner.model.bean.ContactResult;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.event.SwitchShopEvent;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.ui.acts.about.AboutActivity;
import com.soldania.partner.ui.acts.login.LoginActivity;
import com.soldania.partner.ui.acts.login.SelectShopActivity;
import com.soldania.partner.ui.acts.statistics.StatisticsActivity;
import com.soldania.partner.ui.adapter.MemberAdapter;
import com.soldania.partner.widget.CircleImageView;
import com.soldania.partner.widget.CustomGridLayoutManager;
import com.soldania.partner.widget.GridSpacingItemDecoration;
import com.soldania.partner.widget.LogoutDialog;
import com.soldania.slidingmenu.SlidingMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract's view, as the click handler for the three period buttons and two date
 * fields, and as the listener that receives dates chosen in the shared time picker.
 */
public class ContactFragment extends BaseMvpFragment<ContactContract.View,ContactPresenter> implements ContactContract.View,View.OnClickListener,OnTimeSelectListener {

    @BindView(R.id.rb_history)
    RadioButton rb_history;
    @BindView(R.id.rb_today)
    RadioButton rb_today;
    @BindView(R.id.rb_yestoday)
    RadioButton rb_yestoday;
    @BindView(R.id.tv_end_time)
    AppCompatTextView tv_end_time;
    @BindView(R.id.tv_start_time)
    AppCompatTextView tv_start_time;

    @BindView(R.id.tv_member_total_count)
    AppCompatTextView tv_member_total_count;
    @BindView(R.id.tv_member_consumer_amount)
    AutofitTextView tv_member_consumer_amount;
    @BindView(R.id.tv_member_consumer_count)
    AutofitTextView tv_member_consumer_count;
    @BindView(R.id.tv_consumer_msg)
    AppCompatTextView tv_consumer_msg;

    @BindView(R.id.chart_consumer)
    PieChart chart_consumer;

    @BindView(R.id.rv_member_grade)
    RecyclerView rv_member_grade;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * showDayData clears and refills this same list and then calls notifyDataSetChanged on the
     * adapter built around it in initViews.
     */
    private List<ContactMember> members;

    private MemberAdapter memberAdapter;
    /**
     * Query bounds of the last selection: both stay null for the full-history query, otherwise
     * they hold the date text with 00:00:00 or 23:59:59 appended.
     */
    String startDate;
    String endDate;
    /**
     * 0 pairs with null bounds for all history; -1 is used for every explicit range (today,
     * yesterday or custom).
     */
    int dateRangeType;
    /**
     * Both are kept from the last successful response, but only todayData is passed to
     * showDayData.
     */
    private ContactDay todayData;
    private ContactDay yesterdayData;

    /**
     * One picker serves both date fields; onClick rewrites pickerTitle and pickerTarget before
     * each show.
     */
    TimePickerView timePicker;
    TextView pickerTitle;

    /**
     * pickerTarget values: 0x0010 (16) marks the start field and 0x0011 (17) the end field. Any
     * other value, including the initial 0, is ignored by onTimeSelect.
     */
    public static final int REQUEST_NONE = 0x0000;
    public static final int REQUEST_START_TIME = 0x0010;
    public static final int REQUEST_END_TIME = 0x0011;
    /**
     * Set in onClick just before the picker opens, so onTimeSelect knows which field the chosen
     * date belongs to.
     */
    private int pickerTarget;

    /**
     * Kept as fields so that onSwitchShopEvent can rewrite these two lines after the shop changes.
     */
    private AppCompatTextView nicknameView;
    private AppCompatTextView roleTypeView;
    private SlidingMenu slidingMenu;
    private LogoutDialog logoutDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initView() {

    }

    /**
     * A host activity that implements this receives a listener which toggles the sliding menu, so
     * it can hang it on its own user icon.
     */
    public interface OnUserIconClickListener {
        void onUserIconClick(View.OnClickListener clickListener);
    }

    /**
     * Inflates the menu content without a parent, fills it from the stored login result, wires its
     * four entries and then attaches the menu to the host activity.
     */
    private void setupSlidingMenu() {
        View sliding = getLayoutInflater().inflate(R.layout.slidingmenu_content, null);
        AppCompatTextView shopNameView = sliding.findViewById(R.id.tv_shop_name);
        CircleImageView iconView = sliding.findViewById(R.id.iv_icon);
        nicknameView = sliding.findViewById(R.id.tv_nickname);
        roleTypeView = sliding.findViewById(R.id.tv_role_type);

        AppCompatTextView amountView = sliding.findViewById(R.id.tv_amount);
        AppCompatImageView iv_switch_shop = sliding.findViewById(R.id.iv_switch_shop);
        // With no login result, the menu views keep their layout defaults and the switch icon
        // keeps its layout visibility, but all the click listeners below are still set.
        LoginResult loginResult = SessionManager.getInstance().getLoginResult();
        if (null != loginResult) {
            String brandName = loginResult.getBrandName();
            String avatarUrl = loginResult.getAvatarUrl();
            String nickname = loginResult.getNickname();
            String shopName = loginResult.getShopName();
            String roleType = loginResult.getRoleType();
            String roleTypeStr = loginResult.getRoleTypeStr();
            String bonus = loginResult.getBonus();
            shopNameView.setText(brandName);
            ImageLoader.getInstance().loadBitmapWithPlaceholder(context,avatarUrl,R.mipmap.ic_user_name, iconView);
            // A role type of "M" shows the role text in place of the nickname and is the only role
            // for which the switch-shop icon is made visible.
            if ("M".equals(roleType)) {
                nicknameView.setText(roleTypeStr);
            } else {
                nicknameView.setText(nickname);
            }
            // Shop name and role text are joined with no separator; for example "Shop1" and
            // "Owner" become "Shop1Owner".
            roleTypeView.setText(String.format("%s%s", shopName, roleTypeStr));
            amountView.setText(String.format("我的奖金：%s元",bonus));
            if ("M".equals(roleType)) {
                iv_switch_shop.setVisibility(View.VISIBLE);
            } else {
                iv_switch_shop.setVisibility(View.GONE);
            }
        }
        iv_switch_shop.setOnClickListener(v -> startActivity(SelectShopActivity.newIntent(context, SelectShopActivity.TYPE_SWITCH)));
        ConstraintLayout statistics = sliding.findViewById(R.id.cl_statistics);
        statistics.setOnClickListener(v -> startActivity(StatisticsActivity.newIntent(context)));
        ConstraintLayout about = sliding.findViewById(R.id.cl_about);
        about.setOnClickListener(v -> startActivity(AboutActivity.getStartIntent(context)));
        ConstraintLayout cl_logout = sliding.findViewById(R.id.cl_logout);
        // logoutDialog is read only when this is clicked; it is created later in initViews, after
        // setupSlidingMenu returns.
        cl_logout.setOnClickListener(v -> logoutDialog.show());
        slidingMenu = new SlidingMenu(getContext());
        /* set the mode */
        slidingMenu.setMode(SlidingMenu.LEFT);
        /* set the behind view */
        slidingMenu.setMenu(sliding);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        /* attach to Activity */
        slidingMenu.attachToActivity(getActivity(), 1);
        /* set the shadow width */
        slidingMenu.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
        /* set the shadow drawable */
        slidingMenu.setShadowDrawable(R.drawable.slidingmenu_shadow);
        /* set the behind offset */
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        /*
         * 1.0 is completely dark 0.0 is completely transparent
         */
        slidingMenu.setFadeDegree(0.35f);
        // The toggle listener goes to the host only if the activity implements the interface;
        // otherwise nothing in this class opens the menu by tap.
        if (getActivity() instanceof OnUserIconClickListener) {
            ((OnUserIconClickListener) getActivity()).onUserIconClick(v -> slidingMenu.toggle());
        }
    }
    /**
     * setupSlidingMenu runs first, but logoutDialog is still created afterwards, which works
     * because the logout listener reads the field lazily. The chart is configured and drawn at 0 %
     * before any data arrives.
     */
    @Override
    protected void initViews() {
        setupSlidingMenu();
        rb_history.setOnClickListener(this);
        rb_today.setOnClickListener(this);
        rb_yestoday.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        Calendar start = Calendar.getInstance();
        // The picker allows dates from three years before now up to the current moment.
        start.add(Calendar.YEAR, -3);
        Calendar end = Calendar.getInstance();
        end.setTime(new Date());
        // The type flags show only year, month and day; the hour, minute and second wheels are
        // off.
        timePicker = new TimePickerBuilder(activity, this).setRangDate(start, end)
                .setLayoutRes(R.layout.pickerview_statistics_time, new TimePickerLayoutListener(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false).setDividerColor(Color.RED)
                .build();
        logoutDialog = new LogoutDialog(context);
        logoutDialog.setContent("退出登录", "确认退出登录吗？", "取消", "确认");
        // The left button only closes the dialog. The right one starts the presenter's logout and
        // then closes it, and the result arrives later in onLogoutResult.
        logoutDialog.setListeners(v -> {
            switch (v.getId()) {
                case R.id.btn_left:
                    logoutDialog.dismiss();
                    break;
                case R.id.btn_right:
                    presenter.logout();
                    logoutDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        members = new ArrayList<>();
        memberAdapter = new MemberAdapter(R.layout.item_member, members);
        // Two columns, with a 5 dp gap converted to pixels through DensityUtils.
        rv_member_grade.setLayoutManager(new CustomGridLayoutManager(context, 2));
        rv_member_grade.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2px(5f),false));
        rv_member_grade.setAdapter(memberAdapter);

        // 设置刷新
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh is on and load-more is off, since the whole result comes in one
        // response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);

        refreshLayout.setOnRefreshListener(new ContactRefreshListener(this));

        setupChart();
        // The initial empty state is a 0 slice and a 100 slice.
        setChartProportion(0);
    }

    /**
     * showDayData calls this again before each new data set, so the 1400 ms Y-axis animation
     * replays on every display. Legend, description, hole, centre text, rotation and tap
     * highlighting are all turned off.
     */
    private void setupChart() {
        chart_consumer.setUsePercentValues(false);
        chart_consumer.getDescription().setEnabled(false);

        chart_consumer.setDragDecelerationFrictionCoef(0.95f);

        chart_consumer.setDrawHoleEnabled(false);

        chart_consumer.setDrawCenterText(false);

        chart_consumer.setRotationAngle(0);
        chart_consumer.setRotationEnabled(false);
        chart_consumer.setHighlightPerTapEnabled(false);
        chart_consumer.animateY(1400, Easing.EaseInOutQuad);

        Legend l = chart_consumer.getLegend();
        l.setEnabled(false);

        chart_consumer.setDrawEntryLabels(false);

        chart_consumer.setEntryLabelColor(Color.WHITE);
        chart_consumer.setEntryLabelTextSize(12f);
    }

    @Override
    protected void initData() {
        // The first load, done in onResume, therefore asks for full history with null bounds,
        // while both date fields show today's date.
        dateRangeType = 0;
        tv_start_time.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));
        tv_end_time.setText(DateUtils.formatSlashDate(System.currentTimeMillis()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_history:
                // Only a click that leaves the button checked triggers the history query.
                if (rb_history.isChecked()) {
                    selectDateType(1);
                }
                break;
            case R.id.rb_today:
                selectDateType(2);
                break;
            case R.id.rb_yestoday:
                selectDateType(3);
                break;
            case R.id.tv_end_time:
                Calendar endTime = Calendar.getInstance();
                try {
                    // If the field text fails to parse, the exception is printed and the picker
                    // opens on the current date instead.
                    endTime.setTime(DateFormatProvider.getInstance().getDateFormat().parse(String.valueOf(tv_end_time.getText())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // pickerTarget must be set before show, because onTimeSelect switches on it when a
                // date is chosen.
                pickerTarget = REQUEST_END_TIME;
                timePicker.setDate(endTime);
                pickerTitle.setText("设置结束时间");
                timePicker.show();
                break;
            case R.id.tv_start_time:
                Calendar startTime = Calendar.getInstance();
                try {
                    startTime.setTime(DateFormatProvider.getInstance().getDateFormat().parse(String.valueOf(tv_start_time.getText())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pickerTarget = REQUEST_START_TIME;
                timePicker.setDate(startTime);
                pickerTitle.setText("设置开始时间");
                timePicker.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed here so the dialog is not left showing after the fragment is destroyed.
        if (null != logoutDialog) {
            logoutDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // lazyLoadDisabled flips to true on the first resume, so this automatic load runs once;
        // later resumes rely on refresh, events or a new selection.
        if (!lazyLoadDisabled) {
            lazyLoadDisabled = true;
            presenter.loadContacts(true,dateRangeType,startDate,endDate);
        }
    }

    /**
     * Runs on the main thread. It rewrites the nickname and role lines from the updated session
     * and leaves the shop name, bonus and avatar as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchShopEvent(SwitchShopEvent event) {
        LoginResult loginResult = SessionManager.getInstance().getLoginResult();
        if (null != loginResult) {
            String nickname = loginResult.getNickname();
            String shopName = loginResult.getShopName();
            String roleType = loginResult.getRoleType();
            String roleTypeStr = loginResult.getRoleTypeStr();
            if ("M".equals(roleType)) {
                nicknameView.setText(roleTypeStr);
            } else {
                nicknameView.setText(nickname);
            }
            roleTypeView.setText(String.format("%s%s", shopName, roleTypeStr));
        }
        // Reloads with the current selection, so the chosen period survives the shop change.
        presenter.loadContacts(true,dateRangeType,startDate,endDate);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        switch (pickerTarget) {
            case REQUEST_START_TIME:
                String selectStartTime = DateFormatProvider.getInstance().getDateFormat().format(date);
                String endTimeStr = String.format("%s 23:59:59", String.valueOf(tv_end_time.getText()));
                // The end date gets 23:59:59 appended, so a start on the same day as the end
                // compares as earlier and is accepted. A start after the end is rejected with a
                // message, and the field and query stay unchanged.
                if (DateUtils.parseSlashDate(selectStartTime) > DateUtils.parseSlashDateTime(endTimeStr)) {
                    showMessage("起始时间不能超过结束时间");
                    return;
                }
                tv_start_time.setText(selectStartTime);
                // A valid pick switches to the custom range, which rebuilds both bounds from the
                // two field texts and reloads.
                selectDateType(4);
                break;
            case REQUEST_END_TIME:
                // This mirrors the start check: the start date gets 00:00:00, so an end on the
                // same day as the start is allowed.
                String startTimeStr = String.format("%s 00:00:00", String.valueOf(tv_start_time.getText()));
                String selectEndTime = DateFormatProvider.getInstance().getDateFormat().format(date);
                if (DateUtils.parseSlashDateTime(startTimeStr) > DateUtils.parseSlashDate(selectEndTime)) {
                    showMessage("起始时间不能超过结束时间");
                    return;
                }
                tv_end_time.setText(selectEndTime);
                selectDateType(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void showContacts(HttpResponseData<ContactResult> data) {
        // A null response or a null result on code 200 returns silently, leaving the previous
        // figures on screen.
        if (data == null) {
            return;
        }
        int code = data.getCode();
        String message = data.getMessage();
        switch (code) {
            case 200:
                ContactResult result = data.getResult();
                if (result == null) {
                    return;
                }
                String total = result.getTotal();
                todayData = result.getToday();
                yesterdayData = result.getYesterday();
                tv_member_total_count.setText(total);
                // The total is shown even when the response has no today block; the grid, chart
                // and counts then keep their old values.
                if (null != todayData) {
                    showDayData(todayData);
                }
                break;
            // This code ends the session through logout() instead of showing a message.
            case 403000:
                logout();
                break;
            default:
                //显示错误信息
                if (StringUtils.isNotEmpty(message)) {
                    showMessage(message);
                } else {
                    showMessage(String.format("错误码:%d",code));
                }
                break;
        }
    }

    @Override
    protected ContactPresenter createPresenter() {
        return ContactPresenter.newInstance();
    }

    /**
     * 选择日期
     * @param dateType
     */
    public void selectDateType(int dateType) {
        // Every period control is first reset to the normal background and text colour, then only
        // the chosen one is highlighted. A dateType outside 1 to 4 leaves everything unhighlighted
        // and loads nothing.
        rb_history.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_history.setTextColor(getResources().getColor(R.color.color_contact_text));
        rb_today.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_today.setTextColor(getResources().getColor(R.color.color_contact_text));
        rb_yestoday.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_yestoday.setTextColor(getResources().getColor(R.color.color_contact_text));
        tv_start_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        tv_start_time.setTextColor(getResources().getColor(R.color.color_contact_text));
        tv_end_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        tv_end_time.setTextColor(getResources().getColor(R.color.color_contact_text));

        switch (dateType) {
            case 1:
                startDate = null;
                endDate = null;
                rb_history.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_history.setTextColor(getResources().getColor(R.color.white));
                dateRangeType = 0;
                presenter.loadContacts(true,dateRangeType,startDate,endDate);
                break;
            case 2:
                rb_today.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_today.setTextColor(getResources().getColor(R.color.white));
                // For a current date text D, today becomes "D 00:00:00" to "D 23:59:59"; yesterday
                // follows the same pattern with yesterday's date.
                startDate = String.format("%s 00:00:00", DateUtils.currentSlashDate());
                endDate = String.format("%s 23:59:59", DateUtils.currentSlashDate());
                dateRangeType = -1;
                presenter.loadContacts(true,dateRangeType,startDate,endDate);
                break;
            case 3:
                rb_yestoday.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_yestoday.setTextColor(getResources().getColor(R.color.white));
                startDate = String.format("%s 00:00:00", DateUtils.yesterdaySlashDate());
                endDate = String.format("%s 23:59:59", DateUtils.yesterdaySlashDate());
                dateRangeType = -1;
                presenter.loadContacts(true,dateRangeType,startDate,endDate);
                break;
            case 4:
                // A custom range highlights both date fields together, since it always uses both
                // of their texts.
                tv_start_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_start_time.setTextColor(getResources().getColor(R.color.white));
                tv_end_time.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                tv_end_time.setTextColor(getResources().getColor(R.color.white));
                startDate = String.format("%s 00:00:00", String.valueOf(tv_start_time.getText()));
                endDate = String.format("%s 23:59:59", String.valueOf(tv_end_time.getText()));
                dateRangeType = -1;
                presenter.loadContacts(true,dateRangeType,startDate,endDate);
                break;
        }
    }

    @Override
    public void onLogoutResult(HttpResponseData data) {
        if (data == null) {
            return;
        }
        int code = data.getCode();
        String message = data.getMessage();
        //清除数据
        if (200 == code) {
            // On code 200 the presenter's doOnNext has already cleared the session once before
            // this runs.
            SessionManager.getInstance().clear();
            App.getInstance().finishAllActivities();
            startActivity(LoginActivity.newIntent(context));
        } else {
            if (StringUtils.isNotEmpty(message)) {
                showMessage(message);
            } else {
                showMessage(String.format("错误码:%d",code));
            }
            SessionManager.getInstance().clear();
            App.getInstance().finishAllActivities();
            startActivity(LoginActivity.newIntent(context));
        }
    }

    /**
     * 展示当前日历数据
     * @param day
     */
    private void showDayData(ContactDay day) {
        // Fills the member grid, the chart, the percentage text and both consumption figures from
        // one day's block.
        members.clear();
        List<ContactMember> news = day.getNews();
        // A null or empty member list leaves the grid empty rather than keeping the old members.
        if (CollectionUtils.isNotEmpty(news)) {
            members.addAll(news);
        }
        memberAdapter.notifyDataSetChanged();
        float proportion = day.getProportion();
        // The proportion arrives as a fraction and is scaled to percent, for example 0.256 becomes
        // 25.6, which gives chart slices of 25.6 and 74.4. The doubled percent sign prints a
        // literal "%".
        proportion = proportion * 100;
        setupChart();
        setChartProportion(proportion);
        tv_consumer_msg.setText(String.format("占总消费额度%s%%",NumberUtils.formatFloat(proportion)));
        tv_member_consumer_count.setText(day.getConsumeCount());
        String consumeTotal = day.getConsumeTotal();
        // The amount is shown with "元" attached through highlightTextSmall.
        tv_member_consumer_amount.setText(highlightTextSmall(consumeTotal,"元"));
    }

    /**
     * Draws the pie as two slices, the given percentage and its remainder to 100, in the highlight
     * and normal colours.
     */
    private void setChartProportion(float proportion) {
        ArrayList<PieEntry> values = new ArrayList<>();
        values.add(new PieEntry(proportion, ""));
        values.add(new PieEntry(100 - proportion, ""));

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(getResources().getColor(R.color.chart_check));
        colors.add(getResources().getColor(R.color.chart_nomal));

        PieDataSet dataSet = new PieDataSet(values, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(chart_consumer));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        // Slice values are not drawn, so the percent formatter and text styling set above do not
        // show. The percentage appears only in tv_consumer_msg.
        data.setDrawValues(false);
        chart_consumer.setData(data);
        // Clears any highlight left from the previous data set before redrawing.
        chart_consumer.highlightValues(null);
        chart_consumer.invalidate();
    }
}
