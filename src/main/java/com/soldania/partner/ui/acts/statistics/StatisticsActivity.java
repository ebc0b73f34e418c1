/*
 * Builds a shop's turnover statistics screen for a chosen date range and rebuilds it in code each
 * time data arrives. A load starts with presenter.loadTurnover(startTime, endTime), and the result
 * comes back through onTurnoverLoaded. On success, renderResult adds a header (total plus date
 * filter), section titles and white cards into cl_root. Views on cl_root stack by anchoring below
 * lastViewId, and rows inside a card chain through subViewId. Tapping a date control or picking a
 * date sets periodType and calls updateDateSelection, which clears cl_root, resets both counters
 * and reloads. initData must run first because the header reads selectedStartDate, selectedEndDate
 * and the picker.
 */
package com.soldania.partner.ui.acts.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.soldania.partner.R;
import com.soldania.partner.base.BaseMvpActivity;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.TurnoverBusiness;
import com.soldania.partner.model.bean.TurnoverBusinessItem;
import com.soldania.partner.model.bean.TurnoverCoupon;
import com.soldania.partner.model.bean.TurnoverExpenses;
import com.soldania.partner.model.bean.TurnoverInfo;
import com.soldania.partner.model.bean.TurnoverNot;
import com.soldania.partner.model.bean.TurnoverNotItem;
import com.soldania.partner.model.bean.TurnoverNotPayItem;
import com.soldania.partner.model.bean.TurnoverReal;
import com.soldania.partner.model.bean.TurnoverRealIncome;
import com.soldania.partner.model.bean.TurnoverRealincomeItem;
import com.soldania.partner.model.bean.TurnoverReferral;
import com.soldania.partner.model.bean.TurnoverResult;
import com.soldania.partner.model.bean.TurnoverReward;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.DateFormatProvider;
import com.soldania.partner.util.DateUtils;
import com.soldania.partner.util.DensityUtils;
import com.soldania.partner.util.NumberUtils;
import com.soldania.partner.util.StatusBarUtils;
import com.soldania.partner.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the turnover view that receives onTurnoverLoaded from the presenter, and as the time
 * picker's listener through onTimeSelect. The presenter instance comes from createPresenter. All
 * content below the toolbar is created in code, not inflated from the layout.
 */
public class StatisticsActivity extends BaseMvpActivity<TurnoverStatisticsPresenter> implements TurnoverContract.TurnoverView, OnTimeSelectListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Values compared against pickerMode in onTimeSelect: 16 makes the picked date the start box
     * and 17 makes it the end box. Any other pickerMode value makes onTimeSelect do nothing.
     */
    public static final int PICK_START_DATE = 16;
    public static final int PICK_END_DATE = 17;


    /**
     * lastViewId is the id of the view most recently added directly to cl_root. Each top-level
     * view (header item, section title, card, spacer, empty view) reads it as its top anchor, then
     * advances it by 10 to take its own id. Views therefore stack in the order they are added. It
     * returns to 0 together with cl_root.removeAllViews(), in updateDateSelection and on a refresh.
     */
    int lastViewId;
    /**
     * Id counter for views nested inside cards and blocks; each such view adds 1000 and takes the
     * result as its id. Rows anchor topToBottom on the current value, which is the id of the last
     * nested view added. Unlike lastViewId it is not reset per card, so ids keep growing across
     * the page until updateDateSelection sets it back to 0.
     */
    int subViewId;
    /**
     * Every generated view (header, titles, cards, spacer, empty view) is added here, and
     * updateDateSelection empties it with removeAllViews before each reload.
     */
    @BindView(R.id.cl_root)//直接获取根目录
            ConstraintLayout cl_root;
    /**
     * The two radios and the two date boxes are recreated by every addDateFilterHeader call and
     * stored here. updateDateSelection then styles whichever header is currently on screen. They
     * stay null until a header has been built at least once.
     */
    RadioButton todayRadio;
    RadioButton yesterdayRadio;
    AppCompatTextView startDateView;
    AppCompatTextView endDateView;
    /**
     * 1 means today, 2 yesterday and 3 the custom range from the two date boxes. It starts at 0,
     * which updateDateSelection and the header's style switch both leave unhandled.
     */
    int periodType;//选择的是哪个日期

    /**
     * Range sent to loadTurnover, each a slash-formatted date followed by a time of day. They are
     * rebuilt from periodType before every reload.
     */
    String startTime;
    String endTime;
    /**
     * Kept in fields because the date box views are thrown away on each reload;
     * addDateFilterHeader copies these strings back into the new boxes so a custom range survives
     * the rebuild.
     */
    private String selectedStartDate;
    private String selectedEndDate;
    /**
     * Selects which box onTimeSelect fills; it is compared against PICK_START_DATE and
     * PICK_END_DATE.
     */
    int pickerMode;
    /**
     * Built once in initData with a three-year range ending today. onTimeSelect is its selection
     * callback.
     */
    TimePickerView timePicker;
    TextView tipView;



    @Override
    protected void initViews() {
        // Only pull-down refresh is on; load-more and auto load-more are both disabled because the
        // page is one statistics result, not a paged list.
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);//滚动到边界时的弹簧效果
        // The listener object is given this activity so its refresh can act on the activity's
        // state.
        refreshLayout.setOnRefreshListener(new StatisticsRefreshListener(this));
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(v -> finish());
        // The toolbar title is the shop name from the stored login result, so a login result must
        // already exist when this runs.
        tv_title.setText(SessionManager.getInstance().getLoginResult().getShopName());
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        // The picker's lower bound is three years before now; the upper bound set just below is
        // the current moment, so future dates cannot be chosen.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -3);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        // The picker uses a custom layout and its own listener class for that layout. The type
        // array enables only the first three columns (year, month, day), so a selection carries no
        // meaningful time of day.
        timePicker = new TimePickerBuilder(activity, this)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_statistics_time, new StatisticsPickerLayoutListener(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
        // Both boxes start on today's slash date, so the first header shows today to today even
        // though periodType is still 0.
        selectedStartDate = DateUtils.currentSlashDate();
        selectedEndDate = DateUtils.currentSlashDate();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void onPresenterAttached() {
        //进入当前页面默认显示的就是今天的数据
        startTime = String.format("%s 00:00:00",DateUtils.formatSlashDate(System.currentTimeMillis()));
        // The first load runs from today's midnight to the current moment, not to 23:59:59 as the
        // "today" radio does later. The two today queries therefore differ in their end time.
        endTime = DateUtils.currentSlashDateTime();
        // This is the only load that happens without user input, and it is made before any header
        // exists; the header is added when the response is rendered.
        presenter.loadTurnover(startTime,endTime);
    }

    @Override
    protected TurnoverStatisticsPresenter createPresenter() {
        // The presenter comes from a static factory, and the base class attaches it before
        // onPresenterAttached fires.
        return TurnoverStatisticsPresenter.newInstance();
    }

    /**
     * Opens this screen; the intent carries no extras because the range defaults to today.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, StatisticsActivity.class);
    }




    //状态筛选器
    public void updateDateSelection() {
        //更新日期状态设置
        todayRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        // Every control is first reset to the unselected drawable and text colour, and then the
        // switch highlights the one matching periodType. For periodType 0 or any other unknown
        // value, only the reset runs: no range is built and no load is made.
        todayRadio.setTextColor(getResources().getColor(R.color.color_contact_text));
        yesterdayRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        yesterdayRadio.setTextColor(getResources().getColor(R.color.color_contact_text));
        startDateView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        startDateView.setTextColor(getResources().getColor(R.color.color_contact_text));
        endDateView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        endDateView.setTextColor(getResources().getColor(R.color.color_contact_text));
        // Each case builds a full-day range, then clears the page and resets both id counters
        // before loading. The new response therefore lays out from id 0 on an empty cl_root.
        switch (periodType) {
            case 1:
                todayRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                todayRadio.setTextColor(getResources().getColor(R.color.white));
                // The today radio covers the whole current day up to 23:59:59. The first load in
                // onPresenterAttached stops at the current time instead.
                startTime = String.format("%s 00:00:00", DateUtils.currentSlashDate());
                endTime = String.format("%s 23:59:59", DateUtils.currentSlashDate());
                // Removing all views first means the reload never stacks a second header and card
                // set under the old one. Resetting lastViewId and subViewId next keeps the new ids
                // from building on the old, discarded ones.
                cl_root.removeAllViews();
                lastViewId=0;
                subViewId=0;
                presenter.loadTurnover(startTime,endTime);
                break;
            case 2:
                yesterdayRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                yesterdayRadio.setTextColor(getResources().getColor(R.color.white));
                startTime = String.format("%s 00:00:00", DateUtils.yesterdaySlashDate());
                endTime = String.format("%s 23:59:59", DateUtils.yesterdaySlashDate());
                cl_root.removeAllViews();
                lastViewId=0;
                subViewId=0;
                presenter.loadTurnover(startTime,endTime);
                break;
            case 3:
                startDateView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                startDateView.setTextColor(getResources().getColor(R.color.white));
                endDateView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                endDateView.setTextColor(getResources().getColor(R.color.white));
                // The custom range is read from the boxes' displayed text, so the boxes must
                // already hold slash dates. The start gets midnight appended and the end gets
                // 23:59:59.
                startTime = String.format("%s 00:00:00", startDateView.getText());
                endTime = String.format("%s 23:59:59", endDateView.getText());
                cl_root.removeAllViews();
                lastViewId=0;
                subViewId=0;
                presenter.loadTurnover(startTime,endTime);
                break;
        }

    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Callback from timePicker; which box is updated depends on pickerMode, set before the
        // picker opens.
        switch (pickerMode) {
            case PICK_START_DATE:
                // The picked Date is turned into text with the shared date format, which is the
                // same text the date boxes display and updateDateSelection reads back.
                String pickedDate = DateFormatProvider.getInstance().getDateFormat().format(date);
                String limitTime=String.format("%s 23:59:59", endDateView.getText());
                // The start is rejected only if its parsed value exceeds the end box's day at
                // 23:59:59. Pushing the limit to the end of that day lets a start on the same day
                // as the end pass. On rejection a message is shown and nothing changes.
                if (DateUtils.parseSlashDate(pickedDate)>DateUtils.parseSlashDateTime(limitTime)){
                    showMessage("起始时间不能超过结束时间");
                    return;
                }
                // The field is updated as well as the view, because the next reload recreates the
                // box from selectedStartDate.
                selectedStartDate = pickedDate;
                startDateView.setText(selectedStartDate);
                // Choosing a date always switches to the custom range, so updateDateSelection
                // takes case 3 and reloads with both boxes' text.
                periodType = 3;
                updateDateSelection();
                break;

            case PICK_END_DATE:
                // Here the limit is the start box at 00:00:00. A new end date on the same day as
                // the start passes, because only a strictly greater start is rejected.
                limitTime=String.format("%s 00:00:00", startDateView.getText());
                pickedDate = DateFormatProvider.getInstance().getDateFormat().format(date);
                // The end is rejected only when the start day's midnight is later than the parsed
                // end date, so an end equal to the start day passes.
                if (DateUtils.parseSlashDateTime(limitTime)>DateUtils.parseSlashDate(pickedDate)){
                    showMessage("起始时间不能超过结束时间");
                    return;
                }
                // As with the start date, the field is stored so the rebuilt header shows the new
                // end date.
                selectedEndDate = pickedDate;
                endDateView.setText(selectedEndDate);
                periodType = 3;
                updateDateSelection();
                break;
        }
    }


    /**
     * 根据返回结果依次加载各统计模块
     *
     * @param turnoverBean
     */
    private void renderResult(TurnoverResult turnoverBean) {
        // The order of calls here is the vertical order on screen, because each title and card
        // anchors below the current lastViewId. The header goes first and always shows the summary
        // value as the big total.
        addDateFilterHeader(turnoverBean.getSummary());
        // Each block below is skipped when its part of the result is null, so a sparse response
        // yields a short page rather than empty cards.
        TurnoverInfo turnoverInfo = turnoverBean.getTurnover();
        //营业
        if (turnoverInfo != null) {
            //标题
            addSectionTitle(cl_root, lastViewId, "星悦营业收入");
            // Bill amount and count sit under the first section title; the card's small 3dp top
            // margin keeps it close to that title.
            addBillCard(turnoverInfo.getAmount(), turnoverInfo.getCount());
            //营业优惠
            TurnoverBusiness business=turnoverInfo.getBusiness();
            // The discount card is added only when the business part exists; its rows and subtotal
            // come from that object.
            if (business!=null){
                addBusinessCard(
                        "星悦营业优惠",
                        business.getList(),
                        business.getSubtotal(),
                        business.getTwodfireAmount(),
                        business.getTwodfireCount()
                );
            }
            TurnoverRealIncome realIncome=turnoverInfo.getRealIncome();
            // Real income has two item lists: the plain list shows as normal rows and the towdfire
            // list as bracketed rows, followed by a subtotal block that can add cash and towdfire
            // lines.
            if (realIncome!=null){
                List<TurnoverRealincomeItem> realItems=realIncome.getList();
                List<TurnoverRealincomeItem> twodfireItems=realIncome.getTowdfireList();
                String cashAmount=realIncome.getCashAmount();
                String cashCount=realIncome.getCashCount();
                addRealIncomeCard(
                        "星悦营业实收",
                        realItems,
                        twodfireItems,
                        realIncome.getSubtotal(),
                        cashAmount,
                        cashCount,
                        realIncome.getTwodfireAmount(),
                        realIncome.getTwodfireCount()
                );
            }
        }

        // The non-business section has a fixed summary card followed by one card per non-null item
        // in its list.
        TurnoverNot not=turnoverBean.getNot();
        if (not!=null){
            //标题
            addSectionTitle(cl_root, lastViewId, "星悦非营业实收");
            // This 2x2 card shows amount, count, cash amount and cash count, and is added before
            // the per-item cards.
            addNetIncomeCard(not.getAmount(),not.getCount(),not.getCashAmount(),not.getCashCount());
            List<TurnoverNotItem> notItems=not.getList();
            // Null entries are skipped so one missing item does not stop the other cards from
            // being drawn.
            if (CollectionUtils.isNotEmpty(notItems)){
                for (TurnoverNotItem item:notItems){
                    if (item==null){
                        continue;
                    }
                    addNotItemCard(item);
                }
            }
        }

        //转介绍
        TurnoverReferral referral=turnoverBean.getReferral();
        // The referral section appears only when its amount parses to a positive number. For
        // example, "0" or "-5" adds neither the title nor the card.
        if (referral!=null){
            String referralAmount=referral.getAmount();
            // parseDoubleSafe converts the amount text before the sign test, so a non-numeric
            // amount only counts if it converts to a positive number.
            if (NumberUtils.isPositiveNumber(NumberUtils.parseDoubleSafe(referralAmount))){
                String referralCount=referral.getCount();
                String subtotal=referral.getSubtotal();
                addSectionTitle(cl_root, lastViewId, "星悦转介绍支出");
                addReferralCard("星悦转介绍支出",referralAmount,referralCount,subtotal);
            }

        }

        //实收汇总
        TurnoverReal real=turnoverBean.getReal();
        // The collection summary depends only on the real part being non-null, without any amount
        // test, so a zero summary still gets its title and card.
        if (real!=null){
            addSectionTitle(cl_root, lastViewId, "实收汇总");
            addCollectionCard(
                    "实收汇总",
                    real.getAmount(),
                    real.getCount(),
                    real.getTwodfireAmount(),
                    real.getTwodfireCount(),
                    real.getPayList()
            );
        }

        //打赏
        TurnoverReward reward=turnoverBean.getReward();

        //退款
        TurnoverReward refund=turnoverBean.getRefund();

        //券核销
        List<TurnoverCoupon> coupons=turnoverBean.getCoupons();
        // Reward, refund and coupons share one section title. The outer test avoids parsing when
        // all three are absent. The inner test demands real content: reward "0", refund null and
        // an empty coupon list add no title.
        if (reward!=null||refund!=null||CollectionUtils.isNotEmpty(coupons)){
            // A missing reward or refund counts as 0, so only the other sources can make the title
            // appear.
            double rewardAmount = reward!=null ? NumberUtils.parseDoubleSafe(reward.getAmount()) : 0;
            double refundAmount = refund!=null ? NumberUtils.parseDoubleSafe(refund.getAmount()) : 0;
            // This uses the same positive and non-empty rules as the three card blocks below, so
            // the title appears only when at least one of those cards will follow.
            if (NumberUtils.isPositiveNumber(refundAmount)||NumberUtils.isPositiveNumber(rewardAmount)||CollectionUtils.isNotEmpty(coupons)){
                //备注   去除没有的模块
                addSectionTitle(cl_root, lastViewId, "备注说明");
            }
        }

        if (reward!=null){
            String rewardAmount=reward.getAmount();
            // The reward card shows only for a positive amount, which matches the title test
            // above.
            if (NumberUtils.isPositiveNumber(NumberUtils.parseDoubleSafe(rewardAmount))){
                addListCard(
                        "打赏",
                        rewardAmount,
                        reward.getCount(),
                        reward.getPayList()
                );
            }
        }
        //退款
        if (refund!=null){
            String refundAmount=refund.getAmount();
            // The refund card uses the same positive-amount rule as the reward card.
            if (NumberUtils.isPositiveNumber(NumberUtils.parseDoubleSafe(refundAmount))){
                addListCard(
                        "退款",
                        refundAmount,
                        refund.getCount(),
                        refund.getPayList()
                );
            }
        }
        //券核销
        if (CollectionUtils.isNotEmpty(coupons)){
            // One coupon card lists every non-null coupon; an empty or null list adds nothing.
            addCouponCard(
                    "券核销",
                    coupons
            );
        }

        //探店
        TurnoverExpenses expenses=turnoverBean.getExpenses();
        // The expenses section always adds its title and both cards when the object exists, even
        // if all three strings are empty.
        if (expenses!=null){
            String personTime=expenses.getPersonTime();//曝光次数
            String promotionValue=expenses.getPromotionValue();//推广价值
            String useCard=expenses.getUseCard();//推广支出的消费卡
            addSectionTitle(cl_root, lastViewId, "探长探店广告社交收支");
            // This card pairs the exposure count with the promotion value; the card after it shows
            // the card value used.
            addPromotionCard(
                    "推广价值",
                    personTime,
                    promotionValue
            );
            addStoreCardSection(
                    "推广支出",
                    useCard
            );
        }
        // The spacer is anchored below whatever was added last, giving 20dp of space at the end of
        // the page.
        addTopSpacer();//在最后加入一个间距
    }


    /**
     * Adds an empty 20dp full-width layout on cl_root and gives it the next lastViewId, so it
     * counts as one more stacked view.
     */
    private void addTopSpacer() {
        ConstraintLayout root = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams rootParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(20));
        rootParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        rootParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // It anchors to the current lastViewId and only then advances the counter to take its own
        // id, the same order every stacked view follows.
        rootParams.topToBottom = lastViewId;
        root.setLayoutParams(rootParams);
        lastViewId += 10;
        root.setId(lastViewId);
        cl_root.addView(root);
    }



    //白字的小计行
    public void addSummaryRow(ConstraintLayout root, String name, String value, String desc) {
        // Builds one white summary row in root. The value, on the right, is added first and
        // anchored below subViewId, and the name fills the width to its left, top-aligned with it.
        // Example: with subViewId 3000, the value gets 4000 below 3000, the name gets 5000 aligned
        // to 4000, and the next row anchors below 5000.
        TextView tv_name = new TextView(context);
        TextView tv_value = new TextView(context);


        // With an empty value, no value view is added; the name then uses the fallback constraints
        // below.
        if (StringUtils.isNotEmpty(value)) {
            ConstraintLayout.LayoutParams descParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(50));
            descParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            // Anchoring on subViewId places this row under the last nested view added to the same
            // container.
            descParameter.topToBottom = subViewId;
            descParameter.rightMargin=DensityUtils.dp2px(20);//设置右margin
            tv_value.setLayoutParams(descParameter);
            tv_value.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_value.setTextColor(getResources().getColor(R.color.white));
            tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv_value.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            // The shown text is whatever highlightText builds from the value and its unit suffix.
            tv_value.setText(highlightText(value, desc));

            // The value takes its id before the name is built, because the name's constraints
            // point at this id.
            subViewId += 1000;
            tv_value.setId(subViewId);
            root.addView(tv_value);
        }

        // An empty name adds no label, leaving a right-aligned value only.
        if (StringUtils.isNotEmpty(name)) {
            ConstraintLayout.LayoutParams nameParameter = new ConstraintLayout.LayoutParams(0, DensityUtils.dp2px(50));
            nameParameter.horizontalWeight=1;
            nameParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            // The zero width with a left-to-parent and right-to-value pair stretches the name
            // across the space the value leaves free.
            nameParameter.rightToLeft = tv_value.getId();
            nameParameter.topToTop = tv_value.getId();
            if (StringUtils.isEmpty(value)) {
                // No value view to align with: the label sits below the previous row, full width.
                nameParameter.topToBottom = subViewId;
                nameParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            nameParameter.leftMargin=DensityUtils.dp2px(20);//设置左margin
            tv_name.setLayoutParams(nameParameter);
            tv_name.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_name.setTextColor(getResources().getColor(R.color.white));
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv_name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            tv_name.setText(name);
            subViewId += 1000;
            tv_name.setId(subViewId);
            root.addView(tv_name);
        }

    }
    //可在两端放入信息，数值后带右括号
    public void addClosingDetailRow(ConstraintLayout root, String name, String value, String desc) {
        // Builds a grey bracketed detail row. Callers pass a name starting with "(", and the value
        // gets ")" appended, so the pair reads as a parenthetical aside under the row above.
        TextView tv_name = new TextView(context);
        TextView tv_value = new TextView(context);


        // The value is added only when it is non-empty; its id is taken first so the label can
        // align to it.
        if (StringUtils.isNotEmpty(value)) {
            ConstraintLayout.LayoutParams descParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(50));
            descParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            descParameter.topToBottom = subViewId;
            descParameter.rightMargin=DensityUtils.dp2px(20);//设置右margin
            tv_value.setLayoutParams(descParameter);
            tv_value.setBackgroundColor(getResources().getColor(R.color.transparent));
            // The value uses the contact text colour and the label the tip colour, the same
            // pairing as addDetailRow.
            tv_value.setTextColor(getResources().getColor(R.color.color_contact_text));
            tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv_value.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            // Appending ")" turns the result into plain text concatenation rather than adding a
            // separate span.
            tv_value.setText(highlightText(value, desc)+")");
            subViewId += 1000;
            tv_value.setId(subViewId);
            root.addView(tv_value);
        }

        // Unlike addSummaryRow, the label is always added, even for an empty name, so each call
        // takes at least one id.
        ConstraintLayout.LayoutParams nameParameter = new ConstraintLayout.LayoutParams(0, DensityUtils.dp2px(50));
        nameParameter.horizontalWeight=1;
        nameParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        nameParameter.rightToLeft = tv_value.getId();
        nameParameter.topToTop = tv_value.getId();
        if (StringUtils.isEmpty(value)) {
            // No value view to align with: the label sits below the previous row, full width.
            nameParameter.topToBottom = subViewId;
            nameParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        nameParameter.leftMargin=DensityUtils.dp2px(20);//设置左margin
        tv_name.setLayoutParams(nameParameter);
        tv_name.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The grey tip colour marks the name as secondary to the value on its right.
        tv_name.setTextColor(getResources().getColor(R.color.color_tip));
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        tv_name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        tv_name.setText(name);
        subViewId += 1000;
        tv_name.setId(subViewId);
        root.addView(tv_name);

    }
    //名字靠左 value在右侧成对展示
    public void addPairedRow(ConstraintLayout root, String name, String value, String desc) {
        // Builds a row whose two halves carry their own left and right bottom background
        // drawables, with inner padding instead of margins. Like the other row builders, the value
        // is added before the name so the name can align to it.
        TextView tv_name = new TextView(context);
        TextView tv_value = new TextView(context);


        // The value is added only when non-empty, and it has no fallback for a missing value in
        // the name's constraints.
        if (StringUtils.isNotEmpty(value)) {
            ConstraintLayout.LayoutParams descParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(50));
            descParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            descParameter.topToBottom = subViewId;
            tv_value.setLayoutParams(descParameter);
            tv_value.setTextColor(getResources().getColor(R.color.white));
            tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv_value.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            tv_value.setBackgroundResource(R.drawable.bg_statistics_bottom_right);//初始化背景参数
            // Right padding of 20dp keeps the text off the drawable's edge while the background
            // still reaches the container edge.
            tv_value.setPadding(0,0,DensityUtils.dp2px(20),0);

            tv_value.setText(highlightText(value, desc));

            subViewId += 1000;
            tv_value.setId(subViewId);
            root.addView(tv_value);
        }

        // An empty name skips the left half entirely.
        if (StringUtils.isNotEmpty(name)) {
            ConstraintLayout.LayoutParams nameParameter = new ConstraintLayout.LayoutParams(0, DensityUtils.dp2px(50));
            nameParameter.horizontalWeight=1;
            nameParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            nameParameter.rightToLeft = tv_value.getId();
            nameParameter.topToTop = tv_value.getId();
            tv_name.setLayoutParams(nameParameter);
            tv_name.setTextColor(getResources().getColor(R.color.white));
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv_name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            // The left-hand drawable pairs with the value's right-hand one, so the two halves read
            // as one shape.
            tv_name.setBackgroundResource(R.drawable.bg_statistics_bottom_left);
            tv_name.setPadding(DensityUtils.dp2px(20),0,0,0);
            tv_name.setText(name);
            subViewId += 1000;
            tv_name.setId(subViewId);
            root.addView(tv_name);
        }

    }



    /**
     * The standard grey row used by most cards: the value on the right anchored under subViewId,
     * and the label filling the width to its left. The label is always added, and the id counter
     * ends on the label, so the next row stacks beneath this one.
     */
    public void addDetailRow(ConstraintLayout root, String name, String value, String desc) {
        TextView tv_name = new TextView(context);
        TextView tv_value = new TextView(context);


        // For an empty value, only the label is drawn, using the full-width fallback constraints.
        if (StringUtils.isNotEmpty(value)) {
            ConstraintLayout.LayoutParams descParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(50));
            descParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            descParameter.topToBottom = subViewId;
            descParameter.rightMargin=DensityUtils.dp2px(20);//设置右margin
            tv_value.setLayoutParams(descParameter);
            tv_value.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_value.setTextColor(getResources().getColor(R.color.color_contact_text));
            tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv_value.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);

            tv_value.setText(highlightText(value, desc));

            // The value's id is taken before the label is built, because the label's rightToLeft
            // and topToTop both reference it.
            subViewId += 1000;
            tv_value.setId(subViewId);
            root.addView(tv_value);
        }

        // The zero width with weight 1 lets the label take whatever width the value leaves free.
        ConstraintLayout.LayoutParams nameParameter = new ConstraintLayout.LayoutParams(0, DensityUtils.dp2px(50));
        nameParameter.horizontalWeight=1;
        nameParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        nameParameter.rightToLeft = tv_value.getId();
        nameParameter.topToTop = tv_value.getId();
        if (StringUtils.isEmpty(value)) {
            // No value view to align with: the label sits below the previous row, full width.
            nameParameter.topToBottom = subViewId;
            nameParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        nameParameter.leftMargin=DensityUtils.dp2px(20);//设置左margin
        tv_name.setLayoutParams(nameParameter);
        tv_name.setBackgroundColor(getResources().getColor(R.color.transparent));
        tv_name.setTextColor(getResources().getColor(R.color.color_tip));
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        tv_name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        tv_name.setText(name);

        // Taking the label's id last means the next row's topToBottom points at this label, which
        // shares the value's top and 50dp height.
        subViewId += 1000;
        tv_name.setId(subViewId);
        root.addView(tv_name);
    }



    /**
     * Adds a transparent 30dp spacer inside a card, anchored under the last nested view. It
     * separates a card's totals from its per-payment list.
     */
    public void addGapView(ConstraintLayout root) {
        ConstraintLayout.LayoutParams rootParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(30));
        rootParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        rootParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // Anchoring on subViewId places it directly below the previous row or divider in the same
        // card.
        rootParams.topToBottom = subViewId;
        View view_gap=new View(context);
        view_gap.setLayoutParams(rootParams);
        view_gap.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The spacer takes an id like any row, so the rows after it stack beneath it.
        subViewId += 1000;
        view_gap.setId(subViewId);
        root.addView(view_gap);
    }


    //H3 大标题
    public void addSectionTitle(ConstraintLayout root, int topId, String title) {
        // Adds a bold 20sp section title to root below topId and makes it the new lastViewId.
        // Every caller passes lastViewId as topId, so titles stack just under the previous title
        // or card.
        TextView tv_title = new TextView(context);
        ConstraintLayout.LayoutParams newParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        newParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        newParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        // The title is placed against the caller's topId, not the field, so a caller could anchor
        // it elsewhere.
        newParameter.topToBottom = topId;
        // The 8dp left margin matches the cards' side margin, so titles line up with card edges.
        newParameter.leftMargin=DensityUtils.dp2px(8);
        newParameter.topMargin=DensityUtils.dp2px(10);
        tv_title.setLayoutParams(newParameter);
        tv_title.setBackgroundColor(getResources().getColor(R.color.transparent));
        tv_title.setTextColor(getResources().getColor(R.color.color_contact_text));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        tv_title.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        //加粗效果
        SpannableString ss=new SpannableString(title);
        StyleSpan boldSpan=new StyleSpan(Typeface.BOLD);
        // The bold span covers the whole title; an empty title gives a zero-length span and an
        // empty line.
        ss.setSpan(boldSpan,0,title.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setText(ss);
        // The id is taken from lastViewId after the constraints are set, so the next card anchors
        // below this title.
        lastViewId += 10;
        tv_title.setId(lastViewId);

        root.addView(tv_title);
    }


    /**
     * Adds a 1dp full-width line with 20dp side margins under the last nested view. backgroundRes
     * may be a drawable or a colour resource; cards pass bg_line and summary blocks pass white.
     */
    public void addDivider(ConstraintLayout root,int backgroundRes) {
        ConstraintLayout.LayoutParams newParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1));
        newParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        newParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // It anchors on subViewId, so it falls between the row just added and the row that
        // follows.
        newParameter.topToBottom = subViewId;

        newParameter.leftMargin=DensityUtils.dp2px(20);
        newParameter.rightMargin=DensityUtils.dp2px(20);

        View lineView = new View(context);
        lineView.setLayoutParams(newParameter);
        lineView.setBackgroundResource(backgroundRes);
        // On SDK 19 and later the line is switched to a software layer before it is added.
        if (Build.VERSION.SDK_INT >= 19){
            //使用软件绘制
            lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The divider takes its own id so the next row anchors below the line rather than over it.
        subViewId += 1000;
        lineView.setId(subViewId);
        root.addView(lineView);
    }

    //卡片标签

    public void addLabel(ConstraintLayout root, String name) {
        TextView tv_name = new TextView(context);

        // An empty name adds nothing and leaves subViewId unchanged, so the card's first row then
        // anchors to an id from an earlier container.
        if (StringUtils.isNotEmpty(name)) {
            ConstraintLayout.LayoutParams nameParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            nameParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            nameParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            nameParameter.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            tv_name.setLayoutParams(nameParameter);
            tv_name.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_name.setTextColor(getResources().getColor(R.color.color_tip));
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv_name.setGravity(Gravity.CENTER);
            tv_name.setBackgroundResource(R.drawable.bg_tv_statistics);//初始化背景参数
            tv_name.setText(name);
            // The label's id becomes subViewId, so the first row of the card stacks directly under
            // it.
            subViewId += 1000;
            tv_name.setId(subViewId);
            root.addView(tv_name);
        }
    }




    //营业收入
    private void addBillCard(String amount,String count) {
        // Builds the bill card: a white rounded CardView around a padded ConstraintLayout. An
        // invisible centre line splits it into two columns: amount over its caption on the left,
        // count over its caption on the right. The card takes its lastViewId only after all
        // children are added.
        CardView patternCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout patternRoot = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        // The card stacks below the current lastViewId, which is the section title added just
        // before it.
        cardParameter.topToBottom = lastViewId;
        // The margins are 8dp at the sides and bottom, with only 3dp at the top because this card
        // sits right under its title.
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(3),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        patternCard.setLayoutParams(cardParameter);
        patternCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        patternCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        patternCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        patternRoot.setLayoutParams(layoutParameter);
        // The 20dp padding on all sides is done here on the inner layout, so the text views need
        // no outer margins.
        patternRoot.setPadding(DensityUtils.dp2px(20), DensityUtils.dp2px(20), DensityUtils.dp2px(20), DensityUtils.dp2px(20));
        patternCard.addView(patternRoot);//加入到cardview中
        //新建一个不可见的竖线放在中心，用于左右分栏

        ConstraintLayout.LayoutParams lineParameter = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(1), DensityUtils.dp2px(44));
        // The 1dp by 44dp line is centred both ways; the columns are built from its left and right
        // edges.
        lineParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        lineParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        lineParameter.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lineParameter.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        View lineView = new View(context);

        lineView.setLayoutParams(lineParameter);
        lineView.setBackgroundResource(R.drawable.bg_line);
        // The line is laid out but invisible, so it splits the card without being drawn.
        lineView.setVisibility(View.INVISIBLE);
        // The line is given an id here because the amount and count views constrain against
        // lineView.getId().
        subViewId += 1000;
        lineView.setId(subViewId);
        patternRoot.addView(lineView);



        TextView tv_bill_amount = new TextView(context);
        TextView tv_bill_amount_text = new TextView(context);


        // When the amount is empty, no amount view is added, but its caption below is still added
        // and laid out against that view's constraints.
        if (StringUtils.isNotEmpty(amount)) {
            ConstraintLayout.LayoutParams amountParameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            amountParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            amountParameter.rightToLeft = lineView.getId();
            amountParameter.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            amountParameter.bottomToTop=tv_bill_amount_text.getId();//在文字上方
            amountParameter.horizontalWeight=1;
            amountParameter.rightMargin=DensityUtils.dp2px(5);

            tv_bill_amount.setLayoutParams(amountParameter);

            // The amount text comes from highlightText with a currency suffix; the count below
            // uses a count suffix.
            tv_bill_amount.setText(highlightText(amount, "元"));
            tv_bill_amount.setTextColor(getResources().getColor(R.color.color_contact_text));
            //靠左
            tv_bill_amount.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            subViewId += 1000;
            tv_bill_amount.setId(subViewId);
            patternRoot.addView(tv_bill_amount);
        }


        // The caption's zero width with left and right on the amount view makes it exactly as wide
        // as the amount column.
        ConstraintLayout.LayoutParams text1Parameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        text1Parameter.leftToLeft = tv_bill_amount.getId();
        text1Parameter.rightToRight = tv_bill_amount.getId();
        text1Parameter.topToBottom = tv_bill_amount.getId();
        // Binding the caption's bottom to the parent keeps the amount-and-caption pair inside the
        // padded area.
        text1Parameter.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        text1Parameter.horizontalWeight=1;

        tv_bill_amount_text.setLayoutParams(text1Parameter);

        tv_bill_amount_text.setText("账单金额");
        tv_bill_amount_text.setTextColor(getResources().getColor(R.color.color_tip));
        tv_bill_amount_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tv_bill_amount_text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        subViewId += 1000;
        tv_bill_amount_text.setId(subViewId);
        patternRoot.addView(tv_bill_amount_text);




        //////////////////////////////////////////文本2///////////////////////////////////////////
        TextView tv_bill_count = new TextView(context);
        TextView tv_bill_count_text = new TextView(context);


        // The count column mirrors the amount column on the right side of the centre line.
        if (StringUtils.isNotEmpty(count)) {
            ConstraintLayout.LayoutParams amount2Parameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // A left-to-right constraint on the line starts the count column at the card's centre.
            amount2Parameter.leftToRight = lineView.getId();
            amount2Parameter.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            amount2Parameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            amount2Parameter.bottomToTop=tv_bill_count_text.getId();
            amount2Parameter.horizontalWeight=1;
            amount2Parameter.leftMargin=DensityUtils.dp2px(5);
            tv_bill_count.setLayoutParams(amount2Parameter);

            tv_bill_count.setText(highlightText(count, "笔"));
            tv_bill_count.setTextColor(getResources().getColor(R.color.color_contact_text));
            //靠左
            tv_bill_count.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            subViewId += 1000;
            tv_bill_count.setId(subViewId);
            patternRoot.addView(tv_bill_count);
        }
        // Like the amount caption, the count caption is always added, even when count is empty.
        ConstraintLayout.LayoutParams text2Parameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        text2Parameter.leftToLeft = tv_bill_count.getId();
        text2Parameter.rightToRight = tv_bill_count.getId();
        text2Parameter.topToBottom = tv_bill_count.getId();
        text2Parameter.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        text2Parameter.horizontalWeight=1;
        tv_bill_count_text.setLayoutParams(text2Parameter);
        tv_bill_count_text.setText("账单笔数");
        tv_bill_count_text.setTextColor(getResources().getColor(R.color.color_tip));
        tv_bill_count_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tv_bill_count_text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        subViewId += 1000;
        tv_bill_count_text.setId(subViewId);
        patternRoot.addView(tv_bill_count_text);

        // The card's id is taken last, after its children, so the next title or card anchors below
        // the whole card.
        lastViewId += 10;
        patternCard.setId(lastViewId);
        cl_root.addView(patternCard);
    }
    //营业优惠

    private void addBusinessCard(String title, List<TurnoverBusinessItem> data, String subtotal, String twodfireAmount, String twodfireCount) {
        // Builds the discount card: a label, one row per non-null business item with dividers
        // between rows, then a subtotal block that may add the towdfire lines.
        CardView patternCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout patternRoot = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        // Stacks below the current lastViewId, which is the bill card added just before.
        cardParameter.topToBottom = lastViewId;
        // This card uses a 20dp top margin, unlike the 3dp bill card directly under a title.
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(20),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        patternCard.setLayoutParams(cardParameter);
        patternCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        patternCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        patternCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        patternRoot.setLayoutParams(layoutParameter);
        // Only 15dp of top padding is set; the rows bring their own 20dp side margins.
        patternRoot.setPadding(0, DensityUtils.dp2px(15), 0, 0);
        patternCard.addView(patternRoot);//加入到cardview中


        //卡片标题
        addLabel(patternRoot, title);
       //营业优惠的卡片内容

        if (CollectionUtils.isNotEmpty(data)){
            // Dividers go between rows: three items give dividers after indices 0 and 1. A null
            // item is skipped, but the divider after the item before it stays.
            for (int i=0;i<data.size();i++){
                TurnoverBusinessItem item=data.get(i);
                if (item==null){
                    continue;
                }
                //单个展示
                addDetailRow(patternRoot, item.getName(), item.getAmount(), "元");
                // The test uses the list size, not the count of non-null items, so a trailing null
                // still leaves a divider after the last real row.
                if (i<data.size()-1){
                    addDivider(patternRoot, R.drawable.bg_line);
                }
            }
        }

        //小计模块  二维火金额为正时才展示其明细
        addSubtotalBlock(patternRoot, subtotal, twodfireAmount, twodfireCount);
        // The card id is assigned after the subtotal block so the next view stacks below the whole
        // card.
        lastViewId += 10;
        patternCard.setId(lastViewId);
        cl_root.addView(patternCard);
    }

    //营业实收
    private void addRealIncomeCard(String title,
                                   List<TurnoverRealincomeItem> realItems,
                                   List<TurnoverRealincomeItem> towdfireList,
                                   String subtotal,
                                   String cashAmount,
                                   String cashCount,
                                   String twodfireAmount,
                                   String twodfireCount) {
        // Builds the real income card: for each plain item an amount row, a divider and a count
        // row, then the towdfire items as bracketed rows, then a paired summary block.
        CardView patternCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout patternRoot = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.topToBottom = lastViewId;
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(20),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        patternCard.setLayoutParams(cardParameter);
        patternCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        patternCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        patternCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        patternRoot.setLayoutParams(layoutParameter);
        // The card content starts 15dp below the card's top edge and has no side padding, since
        // the rows set their own margins.
        patternRoot.setPadding(0, DensityUtils.dp2px(15), 0, 0);
        patternCard.addView(patternRoot);//加入到cardview中
        // The label is the first nested view, so the first item row anchors below it.
        addLabel(patternRoot, title);

        // Each non-null item adds two rows joined by a divider, plus a divider before the next
        // item while i is not the last index.
        if (CollectionUtils.isNotEmpty(realItems)){
            for (int i=0;i<realItems.size();i++){
                TurnoverRealincomeItem item= realItems.get(i);
                if (item==null){
                    continue;
                }
                //单个展示
                addDetailRow(patternRoot, item.getName(), item.getAmount(), "元");
                addDivider(patternRoot, R.drawable.bg_line);
                // The count row reuses the item's count with a count suffix and a fixed label.
                addDetailRow(patternRoot,"笔数",item.getCount(),"笔");
                if (i<realItems.size()-1){
                    addDivider(patternRoot, R.drawable.bg_line);
                }

            }
        }

        // The towdfire list follows right after the plain list with no divider between the two
        // lists.
        if (CollectionUtils.isNotEmpty(towdfireList)){
            for (int i=0;i<towdfireList.size();i++){
                TurnoverRealincomeItem item= towdfireList.get(i);
                if (item==null){
                    continue;
                }
                //单个展示
                addClosingDetailRow(patternRoot,"("+item.getName(), item.getAmount(), "元");
                // Bracketed rows use addClosingDetailRow, so the value text ends with ")" to match
                // the "(" added to the name.
                addDivider(patternRoot, R.drawable.bg_line);
                addClosingDetailRow(patternRoot,"(笔数",item.getCount(),"笔");
                if (i<towdfireList.size()-1){
                    addDivider(patternRoot, R.drawable.bg_line);
                }
            }
        }
        //-----------------------------模块加入完毕---------------------------//
        //小计模块  二维火金额、代记现金为正时才展示其明细
        addPairedSummaryBlock(patternRoot, subtotal, cashAmount, cashCount, twodfireAmount, twodfireCount);
        // The card id is assigned after the summary block is added, keeping the stacking order
        // intact.
        lastViewId += 10;
        patternCard.setId(lastViewId);
        cl_root.addView(patternCard);
    }



    //非营业实收

    private void addNetIncomeCard(String amount,
                                  String count,
                                  String cashAmount,
                                  String cashCount
    ) {
        // Builds the non-business summary card as a 2x2 grid. An invisible horizontal line splits
        // it into top and bottom halves and an invisible vertical line into left and right. Amount
        // and count go on top, cash amount and cash count below.
        CardView patternCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout patternRoot = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.topToBottom = lastViewId;
        // The 3dp top margin mirrors the bill card, since this card sits right under its section
        // title.
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(3),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        patternCard.setLayoutParams(cardParameter);
        patternCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        patternCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        patternCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        patternRoot.setLayoutParams(layoutParameter);
        // The 20dp padding on all sides keeps the grid away from the card's rounded edges.
        patternRoot.setPadding(DensityUtils.dp2px(20), DensityUtils.dp2px(20), DensityUtils.dp2px(20), DensityUtils.dp2px(20));
        patternCard.addView(patternRoot);//加入到cardview中
        //新建一个不可见的横线放在中心，用于上下分栏

        ConstraintLayout.LayoutParams lineParameter = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(100), DensityUtils.dp2px(1));
        // The 100dp by 1dp horizontal line is centred; the upper captions end on it and the lower
        // values start below it.
        lineParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        lineParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        lineParameter.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lineParameter.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        View lineView = new View(context);

        lineView.setLayoutParams(lineParameter);
        lineView.setBackgroundResource(R.drawable.bg_line);
        // Both guide lines are invisible, so they position the cells but are never seen.
        lineView.setVisibility(View.INVISIBLE);
        subViewId += 1000;
        lineView.setId(subViewId);
        patternRoot.addView(lineView);

        //新建一个不可见的竖线放在中心，用于左右分栏

        ConstraintLayout.LayoutParams line2Parameter = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(1), DensityUtils.dp2px(44));
        // The vertical guide line matches the one in the bill card, splitting the width into two
        // equal columns.
        line2Parameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        line2Parameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        line2Parameter.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        line2Parameter.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        View line2View = new View(context);

        line2View.setLayoutParams(line2Parameter);
        line2View.setBackgroundResource(R.drawable.bg_line);
        line2View.setVisibility(View.INVISIBLE);
        subViewId += 1000;
        line2View.setId(subViewId);
        patternRoot.addView(line2View);

        TextView tv_bill_amount = new TextView(context);
        TextView tv_bill_amount_text = new TextView(context);


        // A non-empty amount goes in the top left cell, ending at the vertical line.
        if (StringUtils.isNotEmpty(amount)) {
            ConstraintLayout.LayoutParams amountParameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            amountParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            // rightToLeft on the vertical line keeps the left cells in the left half.
            amountParameter.rightToLeft = line2View.getId();
            amountParameter.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            amountParameter.bottomToTop=tv_bill_amount_text.getId();//在文字上方
            amountParameter.horizontalWeight=1;
            amountParameter.rightMargin=DensityUtils.dp2px(5);

            tv_bill_amount.setLayoutParams(amountParameter);

            tv_bill_amount.setText(highlightText(amount, "元"));
            tv_bill_amount.setTextColor(getResources().getColor(R.color.color_contact_text));
            //靠左
            tv_bill_amount.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            subViewId += 1000;
            tv_bill_amount.setId(subViewId);
            patternRoot.addView(tv_bill_amount);
        }


        // The amount caption is always added and sits under the amount view, ending on the
        // horizontal line.
        ConstraintLayout.LayoutParams text1Parameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        text1Parameter.leftToLeft = tv_bill_amount.getId();
        text1Parameter.rightToRight = tv_bill_amount.getId();
        text1Parameter.topToBottom = tv_bill_amount.getId();
        // The bottom is bound to the horizontal line rather than the parent, so the top-row
        // captions stay in the upper half.
        text1Parameter.bottomToBottom = lineView.getId();
        text1Parameter.horizontalWeight=1;

        tv_bill_amount_text.setLayoutParams(text1Parameter);

        tv_bill_amount_text.setText("实收金额");
        tv_bill_amount_text.setTextColor(getResources().getColor(R.color.color_tip));
        tv_bill_amount_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tv_bill_amount_text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        subViewId += 1000;
        tv_bill_amount_text.setId(subViewId);
        patternRoot.addView(tv_bill_amount_text);




        //////////////////////////////////////////文本2///////////////////////////////////////////
        TextView tv_bill_count = new TextView(context);
        TextView tv_bill_count_text = new TextView(context);


        // A non-empty count goes in the top right cell, starting from the vertical line.
        if (StringUtils.isNotEmpty(count)) {
            ConstraintLayout.LayoutParams amount2Parameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            amount2Parameter.leftToRight = line2View.getId();
            amount2Parameter.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            amount2Parameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            amount2Parameter.bottomToTop=tv_bill_count_text.getId();
            amount2Parameter.horizontalWeight=1;
            amount2Parameter.leftMargin=DensityUtils.dp2px(5);
            tv_bill_count.setLayoutParams(amount2Parameter);

            tv_bill_count.setText(highlightText(count, "笔"));
            tv_bill_count.setTextColor(getResources().getColor(R.color.color_contact_text));
            //靠左
            tv_bill_count.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            subViewId += 1000;
            tv_bill_count.setId(subViewId);
            patternRoot.addView(tv_bill_count);
        }
        ConstraintLayout.LayoutParams text2Parameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        text2Parameter.leftToLeft = tv_bill_count.getId();
        text2Parameter.rightToRight = tv_bill_count.getId();
        text2Parameter.topToBottom = tv_bill_count.getId();
        // As on the left, the caption's bottom is bound to the horizontal line so it stays in the
        // top half.
        text2Parameter.bottomToBottom = lineView.getId();
        text2Parameter.horizontalWeight=1;
        tv_bill_count_text.setLayoutParams(text2Parameter);
        tv_bill_count_text.setText("实收笔数");
        tv_bill_count_text.setTextColor(getResources().getColor(R.color.color_tip));
        tv_bill_count_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tv_bill_count_text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        subViewId += 1000;
        tv_bill_count_text.setId(subViewId);
        patternRoot.addView(tv_bill_count_text);






        //////////////////////////////////////////文本3///////////////////////////////////////////
        TextView tv_bill_amount_proxy = new TextView(context);
        TextView tv_bill_amount_proxy_text = new TextView(context);


        // A non-empty cash amount fills the bottom left cell, starting 5dp below the horizontal
        // line.
        if (StringUtils.isNotEmpty(cashAmount)) {
            ConstraintLayout.LayoutParams texArea3Parameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            texArea3Parameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            texArea3Parameter.rightToLeft = line2View.getId();
            // topToBottom on the horizontal line moves this cell into the lower half of the grid.
            texArea3Parameter.topToBottom = lineView.getId();
            texArea3Parameter.bottomToTop=tv_bill_amount_proxy_text.getId();
            texArea3Parameter.horizontalWeight=1;
            texArea3Parameter.rightMargin=DensityUtils.dp2px(5);
            texArea3Parameter.topMargin=DensityUtils.dp2px(5);
            tv_bill_amount_proxy.setLayoutParams(texArea3Parameter);

            tv_bill_amount_proxy.setText(highlightText(cashAmount, "元"));
            tv_bill_amount_proxy.setTextColor(getResources().getColor(R.color.color_contact_text));
            //靠左
            tv_bill_amount_proxy.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            subViewId += 1000;
            tv_bill_amount_proxy.setId(subViewId);
            patternRoot.addView(tv_bill_amount_proxy);
        }


        ConstraintLayout.LayoutParams text3Parameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        text3Parameter.leftToLeft = tv_bill_amount_proxy.getId();
        text3Parameter.rightToRight = tv_bill_amount_proxy.getId();
        text3Parameter.topToBottom = tv_bill_amount_proxy.getId();
        // The lower-row caption's bottom goes back to the parent, so the grid fills the padded
        // height.
        text3Parameter.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        text3Parameter.horizontalWeight=1;

        tv_bill_amount_proxy_text.setLayoutParams(text3Parameter);

        tv_bill_amount_proxy_text.setText("代记现金");
        tv_bill_amount_proxy_text.setTextColor(getResources().getColor(R.color.color_tip));
        tv_bill_amount_proxy_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tv_bill_amount_proxy_text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        subViewId += 1000;
        tv_bill_amount_proxy_text.setId(subViewId);
        patternRoot.addView(tv_bill_amount_proxy_text);




        //////////////////////////////////////////文本4///////////////////////////////////////////
        TextView tv_bill_count_proxy = new TextView(context);
        TextView tv_bill_count_proxy_text = new TextView(context);


        // A non-empty cash count fills the bottom right cell, the mirror of the cash amount.
        if (StringUtils.isNotEmpty(cashCount)) {
            ConstraintLayout.LayoutParams amount4Parameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            amount4Parameter.leftToRight = line2View.getId();
            amount4Parameter.topToBottom = lineView.getId();
            amount4Parameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            amount4Parameter.bottomToTop=tv_bill_count_proxy_text.getId();
            amount4Parameter.horizontalWeight=1;
            amount4Parameter.leftMargin=DensityUtils.dp2px(5);
            amount4Parameter.topMargin=DensityUtils.dp2px(5);
            tv_bill_count_proxy.setLayoutParams(amount4Parameter);

            tv_bill_count_proxy.setText(highlightText(cashCount, "笔"));
            tv_bill_count_proxy.setTextColor(getResources().getColor(R.color.color_contact_text));
            //靠左
            tv_bill_count_proxy.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            subViewId += 1000;
            tv_bill_count_proxy.setId(subViewId);
            patternRoot.addView(tv_bill_count_proxy);
        }
        ConstraintLayout.LayoutParams text4Parameter = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        text4Parameter.leftToLeft = tv_bill_count_proxy.getId();
        text4Parameter.rightToRight = tv_bill_count_proxy.getId();
        text4Parameter.topToBottom = tv_bill_count_proxy.getId();
        text4Parameter.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        text4Parameter.horizontalWeight=1;
        tv_bill_count_proxy_text.setLayoutParams(text4Parameter);
        tv_bill_count_proxy_text.setText("代记笔数");
        tv_bill_count_proxy_text.setTextColor(getResources().getColor(R.color.color_tip));
        tv_bill_count_proxy_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tv_bill_count_proxy_text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        subViewId += 1000;
        tv_bill_count_proxy_text.setId(subViewId);
        patternRoot.addView(tv_bill_count_proxy_text);

        // The card's id is taken after all eight cells and both lines are in place, so the item
        // cards that follow stack below it.
        lastViewId += 10;
        patternCard.setId(lastViewId);
        cl_root.addView(patternCard);
    }

    //转介绍支出

    private void addReferralCard(String title, String amount, String count, String subtotal) {
        // Builds the referral card: a label, an amount row, a divider, a count row and a one-line
        // subtotal block.
        CardView patternCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout innerConstrainLayout = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.topToBottom = lastViewId;
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(20),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        patternCard.setLayoutParams(cardParameter);
        patternCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        patternCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        patternCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        innerConstrainLayout.setLayoutParams(layoutParameter);
        innerConstrainLayout.setPadding(0, DensityUtils.dp2px(15), 0, 0);
        patternCard.addView(innerConstrainLayout);//加入到cardview中

        //插入tip
        addLabel(innerConstrainLayout, title);
        // The amount row is added even when empty; addDetailRow then shows only its label.
        addDetailRow(innerConstrainLayout, "转介绍赏金", amount, "元");
        addDivider(innerConstrainLayout, R.drawable.bg_line);
        // The count row follows the divider; the subtotal block then anchors below this row.
        addDetailRow(innerConstrainLayout, "笔数", count, "笔");
        //小计模块
        addSimpleSubtotalBlock(innerConstrainLayout, subtotal);

        // The card's id is assigned after the subtotal block is added.
        lastViewId += 10;
        patternCard.setId(lastViewId);
        cl_root.addView(patternCard);
    }


    //非营业收入

    private void addNotItemCard(TurnoverNotItem item) {
        // Builds one card per non-business item: its name as the label, amount and count rows, an
        // optional gift row, a gap, then a pair of rows per non-null payment entry.
        CardView patternCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout patternRoot = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.topToBottom = lastViewId;
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(20),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        patternCard.setLayoutParams(cardParameter);
        patternCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        patternCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        patternCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        patternRoot.setLayoutParams(layoutParameter);
        patternRoot.setPadding(0, DensityUtils.dp2px(15), 0, 0);
        patternCard.addView(patternRoot);//加入到cardview中


        //卡片标题
        addLabel(patternRoot, item.getName());
        //非营业收入的卡片内容
        String notAmount=item.getAmount();
        // The count and gift amount are read up front; the gift amount decides whether a third row
        // is added.
        String notCount=item.getCount();
        String notGive=item.getGiveAmount();
        // The amount and count rows are always added, even when their values are empty.
        addDetailRow(patternRoot,"金额",notAmount,"元");
        addDivider(patternRoot,R.drawable.bg_line);
        addDetailRow(patternRoot,"笔数",notCount,"笔");

        // A gift row, with its own divider, is added only when the gift amount text is non-empty.
        if (StringUtils.isNotEmpty(notGive)){//赠送金额不为空
            addDivider(patternRoot,R.drawable.bg_line);
            addDetailRow(patternRoot,"赠送金额",notGive,"元");
        }

        // The gap separates the item's totals from its per-payment breakdown.
        addGapView(patternRoot);
        List<TurnoverNotPayItem> readyPayItems=item.getPayList();
        // An empty or null payment list leaves the card ending at the gap.
        if (CollectionUtils.isNotEmpty(readyPayItems)){
            for (int i=0;i<readyPayItems.size();i++){
                TurnoverNotPayItem payItem=readyPayItems.get(i);
                if (payItem==null){
                    continue;
                }
                String payTitle=payItem.getName();
                String payAmount=payItem.getAmount();
                String payCount=payItem.getCount();
                addDetailRow(patternRoot,payTitle,payAmount,"元");
                addDivider(patternRoot,R.drawable.bg_line);
                addDetailRow(patternRoot,"笔数",payCount,"笔");
                // As in the other lists, a divider is placed between payment entries but not after
                // the last index.
                if (i<readyPayItems.size()-1){
                    addDivider(patternRoot, R.drawable.bg_line);
                }
            }

        }
        // The card's id is set last so the next item card stacks below this one.
        lastViewId += 10;
        patternCard.setId(lastViewId);
        cl_root.addView(patternCard);
    }

    //推广支出
    private void addStoreCardSection(String title, String bill) {
        //第一层级是cardview
        CardView patternCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout patternRoot = new ConstraintLayout(context);
        // Builds the promotion-expense card: a label and a single row with the card value used,
        // followed by no subtotal.
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.topToBottom = lastViewId;
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(20),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        patternCard.setLayoutParams(cardParameter);
        patternCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        patternCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        patternCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        patternRoot.setLayoutParams(layoutParameter);
        patternRoot.setPadding(0, DensityUtils.dp2px(15), 0, 0);
        patternCard.addView(patternRoot);//加入到cardview中

        //插入tip
        addLabel(patternRoot, title);
        // This single row is the card's only content besides the label, so the card ends right
        // after it.
        addDetailRow(patternRoot, "核销探长探店卡", bill, "元");

        // As elsewhere, the card's id is taken once its content is in place.
        lastViewId += 10;
        patternCard.setId(lastViewId);
        cl_root.addView(patternCard);
    }

    //固定示例数据的卡片
    private void addPlaceholderCard(String title) {
        //第一层级是cardview
        CardView patternCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout patternRoot = new ConstraintLayout(context);
        // Builds a card filled with fixed literal rows and a fixed summary block, using the same
        // stacking rules as the live cards.
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.topToBottom = lastViewId;
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(20),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        patternCard.setLayoutParams(cardParameter);
        patternCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        patternCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        patternCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        patternRoot.setLayoutParams(layoutParameter);
        patternRoot.setPadding(0, DensityUtils.dp2px(15), 0, 0);
        patternCard.addView(patternRoot);//加入到cardview中

        // The label and four literal rows alternate with dividers, in the same row shape as the
        // payment lists.
        addLabel(patternRoot, title);
        addDetailRow(patternRoot, "微信", "58391", "元");
        addDivider(patternRoot, R.drawable.bg_line);
        addDetailRow(patternRoot, "笔数", "27", "笔");
        addDivider(patternRoot, R.drawable.bg_line);
        addDetailRow(patternRoot, "刷卡", "58391", "元");
        addDivider(patternRoot, R.drawable.bg_line);
        addDetailRow(patternRoot, "笔数", "3", "笔");
        // The fixed summary block anchors below the last literal row through subViewId.
        addPlaceholderSummary(patternRoot);

        // The card's id is assigned after the summary block.
        lastViewId += 10;
        patternCard.setId(lastViewId);
        cl_root.addView(patternCard);
    }

    //收款汇总

    private void addCollectionCard(String title,
                                   String totalAmount,
                                   String totalCount,
                                   String twodfireAmount,
                                   String twodfireCount,
                                   List<TurnoverRealincomeItem> items) {
        // Builds the collection summary card: total amount and count, optional bracketed towdfire
        // rows, a gap, then a pair of rows per non-null payment entry.
        CardView patternCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout patternRoot = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.topToBottom = lastViewId;
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(20),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        patternCard.setLayoutParams(cardParameter);
        patternCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        patternCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        patternCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        patternRoot.setLayoutParams(layoutParameter);
        patternRoot.setPadding(0, DensityUtils.dp2px(15), 0, 0);
        patternCard.addView(patternRoot);//加入到cardview中

        //插入tip
        addLabel(patternRoot, title);
        // The total rows are added unconditionally; an empty value shows only the label.
        addDetailRow(patternRoot, "金额", totalAmount, "元");
        addDivider(patternRoot, R.drawable.bg_line);
        addDetailRow(patternRoot, "笔数", totalCount, "笔");
        //右侧展示信息
        if (NumberUtils.isPositiveNumber(NumberUtils.parseDoubleSafe(twodfireAmount))){
            // The towdfire pair and its dividers are added only when the towdfire amount parses to
            // a positive number. For example, "0.00" adds nothing.
            addDivider(patternRoot, R.drawable.bg_line);
            // The name starts with "(" and the value ends with ")", so the pair reads as a
            // breakdown of the total above.
            addClosingDetailRow(patternRoot, "(其中二维火实收", twodfireAmount,"元");
            addDivider(patternRoot, R.drawable.bg_line);
            addClosingDetailRow(patternRoot, "(笔数", twodfireCount,"笔");
        }
       //底部列表
        addGapView(patternRoot);

        // Each non-null entry adds an amount row, a divider and a count row.
        if (CollectionUtils.isNotEmpty(items)){
            for (int i=0;i<items.size();i++){
                TurnoverRealincomeItem realIncomeItem= items.get(i);
                if (realIncomeItem==null){
                    continue;
                }
               String rTitle=realIncomeItem.getName();
               String rAmount=realIncomeItem.getAmount();
               String rCount=realIncomeItem.getCount();
               //开始展示
                addDetailRow(patternRoot,rTitle,rAmount,"元");
                // The divider between an entry's amount and count rows is always present; the one
                // between entries depends on the index.
                addDivider(patternRoot, R.drawable.bg_line);
                addDetailRow(patternRoot, "笔数", rCount, "笔");
                // The test uses the list size, so a null last entry still leaves a divider after
                // the final drawn entry.
                if (i<items.size()-1){
                    addDivider(patternRoot, R.drawable.bg_line);
                }
            }
        }


        // The card's id is taken after the list so the following title stacks below the whole
        // card.
        lastViewId += 10;
        patternCard.setId(lastViewId);
        cl_root.addView(patternCard);
    }




    /**
     * Builds the promotion value card: a label, an exposure count row and a value row, with a
     * divider between them.
     */
    private void addPromotionCard(String title, String countNumber, String value) {

        //第一层级是cardview
        CardView storeCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout innerConstrainLayout = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.topToBottom = lastViewId;
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(20),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        storeCard.setLayoutParams(cardParameter);
        storeCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        storeCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        storeCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        innerConstrainLayout.setLayoutParams(layoutParameter);
        innerConstrainLayout.setPadding(0, DensityUtils.dp2px(15), 0, 0);
        storeCard.addView(innerConstrainLayout);//加入到cardview中

        //插入tip
        addLabel(innerConstrainLayout, title);
        // The exposure row uses a times suffix, so the number reads as a count of exposures, not
        // money.
        addDetailRow(innerConstrainLayout, "曝光人次", countNumber, "次");
        addDivider(innerConstrainLayout, R.drawable.bg_line);
        // The value row uses a longer compound suffix passed straight into highlightText.
        addDetailRow(innerConstrainLayout, "推广价值", value, "元消费卡");


        // The card's id is assigned last, and the expense card that follows anchors below it.
        lastViewId += 10;
        storeCard.setId(lastViewId);
        cl_root.addView(storeCard);


    }

    /**
     * Builds the coupon card: a label and one row per non-null coupon showing its count, with
     * dividers between rows.
     */
    private void addCouponCard(String title, List<TurnoverCoupon> items) {
        //第一层级是cardview
        CardView storeCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout innerConstrainLayout = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.topToBottom = lastViewId;
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(20),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        storeCard.setLayoutParams(cardParameter);
        storeCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        storeCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        storeCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        innerConstrainLayout.setLayoutParams(layoutParameter);
        innerConstrainLayout.setPadding(0, DensityUtils.dp2px(15), 0, 0);
        storeCard.addView(innerConstrainLayout);//加入到cardview中

        //插入tip
        addLabel(innerConstrainLayout, title);
        // An empty or null list leaves only the label; renderResult calls this method only for a
        // non-empty list.
        if (CollectionUtils.isNotEmpty(items)){
            for (int i=0;i<items.size();i++){
                TurnoverCoupon coupon=items.get(i);
                if (coupon==null){
                    continue;
                }
                String couponTitle=coupon.getName();
                String couponCount=coupon.getCount();
                // An empty desc is passed, so the count shows without a unit suffix.
                addDetailRow(innerConstrainLayout, couponTitle, couponCount, "");
                // A divider is added between coupons but not after the last index.
                if (i<items.size()-1){
                    addDivider(innerConstrainLayout, R.drawable.bg_line);
                }
            }
        }


        // The card's id is set after all coupon rows are in.
        lastViewId += 10;
        storeCard.setId(lastViewId);
        cl_root.addView(storeCard);


    }





    /**
     * Builds the shared card for reward and refund: amount and count rows, a gap, then a pair of
     * rows per non-null entry in list.
     */
    private void addListCard(String title, String goldAmount, String itemCount, List<TurnoverRealincomeItem> list) {
        //第一层级是cardview
        CardView listCard = new CardView(context);
        //第二层是ConstraintLayout
        ConstraintLayout innerConstrainLayout = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameter.topToBottom = lastViewId;
        cardParameter.setMargins(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(20),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8)
        );
        listCard.setLayoutParams(cardParameter);
        listCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        listCard.setRadius( DensityUtils.dp2px(5));//设置圆角的半径大小
        listCard.setCardElevation( DensityUtils.dp2px(5));//设置投影效果
        //设置内部容器的layoutParams；
        ConstraintLayout.LayoutParams layoutParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        innerConstrainLayout.setLayoutParams(layoutParameter);
        innerConstrainLayout.setPadding(0, DensityUtils.dp2px(15), 0, 0);
        listCard.addView(innerConstrainLayout);//加入到cardview中

        //插入tip
        addLabel(innerConstrainLayout, title);
        // goldAmount has already passed the positive-amount test in renderResult before this card
        // is built.
        addDetailRow(innerConstrainLayout, "金额", goldAmount, "元");
        addDivider(innerConstrainLayout, R.drawable.bg_line);
        addDetailRow(innerConstrainLayout, "笔数", itemCount, "笔");
        // The gap always follows the two total rows, even when the list below is empty.
        addGapView(innerConstrainLayout);

        // Each non-null entry adds its name with amount, a divider and a count row.
        if (CollectionUtils.isNotEmpty(list)){
            for (int i=0;i<list.size();i++){
                TurnoverRealincomeItem item=list.get(i);
                if (item==null){
                    continue;
                }
                String itemTitle=item.getName();
                String itemAmount=item.getAmount();
                String payCount=item.getCount();

                //开始赋值
                addDetailRow(innerConstrainLayout, itemTitle, itemAmount, "元");
                // This divider always sits between an entry's amount and its count.
                addDivider(innerConstrainLayout, R.drawable.bg_line);
                addDetailRow(innerConstrainLayout, "笔数", payCount, "笔");
                if (i<list.size()-1){
                    addDivider(innerConstrainLayout, R.drawable.bg_line);
                }
            }

        }



        // The card's id is assigned after the list so the next card or title stacks below it.
        lastViewId += 10;
        listCard.setId(lastViewId);
        cl_root.addView(listCard);


    }











    /**
     * Adds a block with the rounded bottom background holding fixed literal summary rows separated
     * by white dividers. It stacks under the last row of root.
     */
    public void addPlaceholderSummary(ConstraintLayout root) {
        ConstraintLayout mCardAdmin = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameters = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameters.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameters.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // The block anchors below subViewId, the last nested view in the outer card. The block
        // itself gets no id, so nothing may be added to root after it.
        cardParameters.topToBottom = subViewId;

        mCardAdmin.setLayoutParams(cardParameters);
        // The rounded-bottom background gives the card a coloured footer for its subtotal.
        mCardAdmin.setBackgroundResource(R.drawable.bg_statistics_bottom_radius);



        // The rows inside keep advancing the same shared subViewId counter as the outer card.
        addSummaryRow(mCardAdmin, "小计", "1681", "元");
        // White dividers are passed as a colour resource so they show against the footer
        // background.
        addDivider(mCardAdmin, R.color.white);
        addSummaryRow(mCardAdmin, "其中二维火自助收款", "0.04", "元");
        addDivider(mCardAdmin, R.color.white);
        addSummaryRow(mCardAdmin, "笔数", "3", "笔");
        addDivider(mCardAdmin, R.color.white);
        addSummaryRow(mCardAdmin, "代记现金", "680", "元");
        addDivider(mCardAdmin, R.color.white);
        addSummaryRow(mCardAdmin, "代记笔数", "3", "笔");




        // The block is added after its rows, so all its children are in place when it joins the
        // card.
        root.addView(mCardAdmin);
    }

    /**
     * 营业优惠的小计模块
     * @param root
     * @param account
     * @param twodfireAmount
     * @param twodfireCount
     */
    public void addSubtotalBlock(ConstraintLayout root, String account, String twodfireAmount, String twodfireCount) {
        // Adds the discount subtotal footer: a subtotal row and, when the towdfire amount is
        // positive, two bracketed white rows. It has to be the last thing added to its card,
        // because the block gets no id of its own.
        ConstraintLayout mCardAdmin = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameters = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameters.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameters.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // Anchoring on subViewId puts the footer under the card's last divider or item row.
        cardParameters.topToBottom = subViewId;

        mCardAdmin.setLayoutParams(cardParameters);
        // The same rounded-bottom background as the other subtotal blocks.
        mCardAdmin.setBackgroundResource(R.drawable.bg_statistics_bottom_radius);

        // The subtotal row uses white text over the footer background.
        addSummaryRow(mCardAdmin, "小计", account, "元");
        // Both 二维火 rows appear only when the amount parses to a positive number.
        if (NumberUtils.isPositiveNumber(NumberUtils.parseDoubleSafe(twodfireAmount))){
            addDivider(mCardAdmin, R.color.white);
            addWhiteDetailRow(mCardAdmin, "(其中二维火自助优惠", twodfireAmount,"元");
            addDivider(mCardAdmin, R.color.white);
            addWhiteDetailRow(mCardAdmin, "(笔数", twodfireCount,"笔");
        }
        // The block goes into root only after its rows are built; the caller then sets the card's
        // id.
        root.addView(mCardAdmin);
    }

    //只有小计一行的小计模块
    public void addSimpleSubtotalBlock(ConstraintLayout root, String subtotal) {
        // Adds a footer holding only the subtotal row, used by the referral card.
        ConstraintLayout mCardAdmin = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameters = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameters.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameters.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // The footer anchors under the card's count row through subViewId.
        cardParameters.topToBottom = subViewId;

        mCardAdmin.setLayoutParams(cardParameters);
        mCardAdmin.setBackgroundResource(R.drawable.bg_statistics_bottom_radius);

        // An empty subtotal adds only the label, because addSummaryRow skips the value view.
        addSummaryRow(mCardAdmin, "小计", subtotal, "元");
        root.addView(mCardAdmin);
    }

    /**
     * Adds the real-income footer: the subtotal row, then a towdfire pair and a cash pair, each
     * only when its amount parses positive. Example: towdfire "0" and cash "12.5" give the
     * subtotal row, a divider and the two cash rows.
     */
    public void addPairedSummaryBlock(ConstraintLayout root, String subtotal, String cashAmount, String cashCount, String twodfireAmount, String twodfireCount) {
        ConstraintLayout mCardAdmin = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams cardParameters = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cardParameters.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cardParameters.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // The footer anchors below the last row of the card, which may be a towdfire item row or a
        // plain item row.
        cardParameters.topToBottom = subViewId;

        mCardAdmin.setLayoutParams(cardParameters);
        mCardAdmin.setBackgroundResource(R.drawable.bg_statistics_bottom_radius);

        // The subtotal row is always added, whatever the two optional pairs show.
        addSummaryRow(mCardAdmin, "小计", subtotal, "元");
        // The towdfire pair comes before the cash pair whenever both amounts are positive.
        if (NumberUtils.isPositiveNumber(NumberUtils.parseDoubleSafe(twodfireAmount))){
            addDivider(mCardAdmin, R.color.white);
            addWhiteDetailRow(mCardAdmin, "(其中二维火自助收款", twodfireAmount,"元");
            addDivider(mCardAdmin, R.color.white);
            addWhiteDetailRow(mCardAdmin, "(笔数", twodfireCount,"笔");
        }
        // The cash pair is tested on its amount alone; the count is shown as given.
        if (NumberUtils.isPositiveNumber(NumberUtils.parseDoubleSafe(cashAmount))){
            addDivider(mCardAdmin, R.color.white);
            addWhiteDetailRow(mCardAdmin, "(代记现金", cashAmount,"元");
            addDivider(mCardAdmin, R.color.white);
            addWhiteDetailRow(mCardAdmin, "(代记笔数", cashCount,"笔");
        }

        // The footer joins the card after its rows; the card's id is set by the caller.
        root.addView(mCardAdmin);
    }

    /**
     * A white bracketed row for subtotal footers: it combines addSummaryRow's colours with
     * addClosingDetailRow's ")" suffix, and skips the label for an empty name.
     */
    public void addWhiteDetailRow(ConstraintLayout root, String name, String value, String desc) {
        TextView tv_name = new TextView(context);
        TextView tv_value = new TextView(context);


        // The value is added first so the label can align to its id.
        if (StringUtils.isNotEmpty(value)) {
            ConstraintLayout.LayoutParams descParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(50));
            descParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            descParameter.topToBottom = subViewId;
            descParameter.rightMargin=DensityUtils.dp2px(20);//设置右margin
            tv_value.setLayoutParams(descParameter);
            tv_value.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_value.setTextColor(getResources().getColor(R.color.white));
            tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv_value.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);

            // The ")" closes the "(" that callers put at the start of the name.
            tv_value.setText(highlightText(value, desc)+")");

            subViewId += 1000;
            tv_value.setId(subViewId);
            root.addView(tv_value);
        }

        // An empty name leaves just the bracketed value on the right.
        if (StringUtils.isNotEmpty(name)) {
            ConstraintLayout.LayoutParams nameParameter = new ConstraintLayout.LayoutParams(0, DensityUtils.dp2px(50));
            nameParameter.horizontalWeight=1;
            nameParameter.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            nameParameter.rightToLeft = tv_value.getId();
            nameParameter.topToTop = tv_value.getId();
            // With an empty value, the label moves under the previous row and spans the full
            // width.
            if (StringUtils.isEmpty(value)) {
                // No value view to align with: the label sits below the previous row, full width.
                nameParameter.topToBottom = subViewId;
                nameParameter.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            nameParameter.leftMargin=DensityUtils.dp2px(20);//设置左margin
            tv_name.setLayoutParams(nameParameter);
            tv_name.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_name.setTextColor(getResources().getColor(R.color.white));
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv_name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            tv_name.setText(name);
            subViewId += 1000;
            tv_name.setId(subViewId);
            root.addView(tv_name);
        }

    }


    /**
     * Presenter callback for a load. Code 200 with a result renders the page, code 200 without one
     * or code 404000 shows the header and the empty view, and other codes show a message. cl_root
     * has already been cleared by updateDateSelection, except on the first load.
     */
    @Override
    public void onTurnoverLoaded(HttpResponseData<TurnoverResult> turnoverBean) {
        // A null response adds nothing, so after a cleared reload the page stays blank without a
        // header.
        if (turnoverBean==null){
            return;
        }
        int code = turnoverBean.getCode();
        String msg = turnoverBean.getMessage();
        switch (code) {
            case 200:
                // On success the result object drives every section; a null result is treated like
                // the no-data code.
                TurnoverResult result = turnoverBean.getResult();
                if (result==null){
                    // The header is still built with a "0" total, so the date filter stays usable
                    // when there is no data.
                    addDateFilterHeader("0");//初始化日期输入框
                    showEmptyView();
                    return;
                }
                renderResult(result);
                break;
            // 403000 adds no views here and goes to login.
            case 403000:
                toLogin();
                break;
            // This code gets the same treatment as an empty success: a zero header plus the empty
            // view.
            case 404000:
                addDateFilterHeader("0");//初始化日期输入框
                showEmptyView();
                break;

            // Other codes add no views and show the server message, or the code itself when the
            // message is empty.
            default:
                if (StringUtils.isNotEmpty(msg)) {
                    showMessage(msg);
                } else {
                    // The code is shown in decimal through %d.
                    showMessage(String.format("错误码:%d", code));
                }

                break;
        }


    }
    //暂无数据时展示
    private void showEmptyView(){
        // Adds a block that fills the space below the header with an empty icon and a short text,
        // taking the next lastViewId.
        ConstraintLayout root = new ConstraintLayout(context);
        AppCompatImageView iconView = new AppCompatImageView(context);
        AppCompatTextView tipView=new AppCompatTextView(context);
        // The zero height with top on lastViewId and bottom on the parent makes the block stretch
        // over all space left below the header.
        ConstraintLayout.LayoutParams rootParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        rootParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        rootParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // lastViewId at this point is the header's end date box, the last view the header adds.
        rootParams.topToBottom = lastViewId;
        rootParams.bottomToBottom   = ConstraintLayout.LayoutParams.PARENT_ID;
        //分配权重
        rootParams.verticalWeight=1;

        root.setLayoutParams(rootParams);

        // The 72dp icon is centred in the block; the 40dp bottom margin moves it up, leaving room
        // for the text.
        ConstraintLayout.LayoutParams emptyPictureParam=new ConstraintLayout.LayoutParams(DensityUtils.dp2px(72), DensityUtils.dp2px(72));
        emptyPictureParam.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
        emptyPictureParam.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
        emptyPictureParam.topToTop=ConstraintLayout.LayoutParams.PARENT_ID;
        emptyPictureParam.bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID;
        emptyPictureParam.bottomMargin=DensityUtils.dp2px(40);
        iconView.setLayoutParams(emptyPictureParam);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setImageResource(R.mipmap.define_empty);
        // The icon takes a nested id so the text can anchor below it.
        subViewId += 1000;
        iconView.setId(subViewId);
        root.addView(iconView);

        ConstraintLayout.LayoutParams emptyTxtParam=new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        emptyTxtParam.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
        emptyTxtParam.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
        // The text sits 20dp below the icon and is centred horizontally.
        emptyTxtParam.topToBottom=iconView.getId();
        emptyTxtParam.topMargin=DensityUtils.dp2px(20);
        tipView.setLayoutParams(emptyTxtParam);
        tipView.setText("暂无数据");
        tipView.setTextColor(getResources().getColor(R.color.color_contact_text));
        tipView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14);
        subViewId += 1000;
        tipView.setId(subViewId);
        root.addView(tipView);
        // The block gets the next lastViewId after its children, the same as the cards.
        lastViewId += 10;
        root.setId(lastViewId);
        cl_root.addView(root);
    }


    //实收金额及日期筛选器
    public void addDateFilterHeader(String account) {
        // Builds the header directly on cl_root: a "实收" caption with the coloured total, a
        // today/yesterday radio group, and two date boxes joined by a middle label. The four
        // control fields are replaced with new views each time. Example from lastViewId 0: caption
        // 10, total 20, radios 30, start 40, middle 50, end 60.
        AppCompatTextView tipNameText = new AppCompatTextView(context);
        AppCompatTextView tipAccountText = new AppCompatTextView(context);
        RadioGroup radioGroup=new RadioGroup(context);
        todayRadio = new RadioButton(context);//初始化一个值
        yesterdayRadio = new RadioButton(context);
        startDateView = new AppCompatTextView(context);
        AppCompatTextView midDes = new AppCompatTextView(context);
        endDateView = new AppCompatTextView(context);


        // The caption is pinned to the parent's top rather than to lastViewId, so the header is
        // always at the top of cl_root.
        ConstraintLayout.LayoutParams leftTipParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        leftTipParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        leftTipParam.rightToLeft = tipAccountText.getId();
        leftTipParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        tipNameText.setLayoutParams(leftTipParam);
        tipNameText.setTextColor(getResources().getColor(R.color.color_contact_text));
        tipNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tipNameText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tipNameText.setText("实收");
        // The caption takes the next lastViewId; the radio group anchors below it through its id.
        lastViewId += 10;
        tipNameText.setId(lastViewId);
        cl_root.addView(tipNameText);


        // The zero width with weight 1 gives the total all the space right of the caption,
        // right-aligned.
        ConstraintLayout.LayoutParams tipAccountParam = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tipAccountParam.leftToRight = tipNameText.getId();
        tipAccountParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        tipAccountParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        tipAccountParam.horizontalWeight = 1;
        tipAccountText.setLayoutParams(tipAccountParam);
        tipAccountText.setTextColor(getResources().getColor(R.color.color_contact_text));
        tipAccountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tipAccountText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // The total is shown with the currency suffix and the receive-amount colour from
        // formatReceiveAmount.
        tipAccountText.setText(formatReceiveAmount(account));
        lastViewId += 10;
        tipAccountText.setId(lastViewId);
        cl_root.addView(tipAccountText);

        //状态筛选器
        ConstraintLayout.LayoutParams radioGroupParameter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(30));
        // The radio group sits below the caption with 28dp side margins and a 15dp gap.
        radioGroupParameter.topToBottom = tipNameText.getId();
        radioGroupParameter.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
        radioGroupParameter.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
        radioGroupParameter.setMargins(
                DensityUtils.dp2px(28),
                DensityUtils.dp2px(15),
                DensityUtils.dp2px(28),
                0
        );
        radioGroup.setLayoutParams(radioGroupParameter);
        radioGroup.setBackgroundResource(R.drawable.bg_date_nomal);//初始化背景参数
        radioGroup.setGravity(Gravity.CENTER_VERTICAL);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        // The same params object is set on both radios; weight 1 at zero width splits the group
        // into two equal halves.
        RadioGroup.LayoutParams itemParams=new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        itemParams.weight=1;
        todayRadio.setLayoutParams(itemParams);
        // Today starts out highlighted. The switch below overrides this for periodType 1, 2 and 3,
        // so on the first load, with periodType 0, today stays highlighted.
        todayRadio.setBackgroundResource(R.drawable.bg_date_check);
        todayRadio.setGravity(Gravity.CENTER);
        todayRadio.setText("今天");
        todayRadio.setTextColor(getResources().getColor(R.color.white));
        todayRadio.setButtonDrawable(null);//去掉单选按钮图标
        todayRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        radioGroup.addView(todayRadio);

        yesterdayRadio.setLayoutParams(itemParams);
        yesterdayRadio.setBackgroundResource(R.drawable.bg_date_nomal);
        yesterdayRadio.setGravity(Gravity.CENTER);
        yesterdayRadio.setText("昨天");
        yesterdayRadio.setTextColor(getResources().getColor(R.color.color_contact_text));
        yesterdayRadio.setButtonDrawable(null);//去掉单选按钮图标
        yesterdayRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        radioGroup.addView(yesterdayRadio);


        // The radio group takes its id before the date boxes, since the start box anchors below
        // it.
        lastViewId += 10;
        radioGroup.setId(lastViewId);
        cl_root.addView(radioGroup);

        //先分配id，以便互相约束
        lastViewId += 10;
        // All three date-row ids are set before any params are built, because start, middle and
        // end each constrain to one another.
        startDateView.setId(lastViewId);

        lastViewId += 10;
        midDes.setId(lastViewId);


        lastViewId += 10;
        endDateView.setId(lastViewId);
        // The start box is 30dp high at zero width with weight 1, sharing the row with the end box
        // around the fixed-size middle label.
        ConstraintLayout.LayoutParams startDateViewParams = new ConstraintLayout.LayoutParams(0, DensityUtils.dp2px(30));
        startDateViewParams.topToBottom = radioGroup.getId();
        startDateViewParams.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
        // The start box's right edge ends at the middle label, forming a horizontal chain with the
        // end box.
        startDateViewParams.rightToLeft=midDes.getId();
        startDateViewParams.horizontalWeight=1;
        startDateViewParams.setMargins(DensityUtils.dp2px(30),DensityUtils.dp2px(20),0,0);


        // The middle label is a 24dp square centred vertically on the start box.
        ConstraintLayout.LayoutParams midDesParam = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(24), DensityUtils.dp2px(24));
        midDesParam.topToTop=startDateView.getId();
        midDesParam.bottomToBottom=startDateView.getId();
        midDesParam.leftToRight=startDateView.getId();
        midDesParam.rightToLeft=endDateView.getId();
        midDesParam.setMargins(DensityUtils.dp2px(15), 0, 0, 0);

        // The end box copies the start box's vertical bounds so the two stay level.
        ConstraintLayout.LayoutParams endDateViewParams = new ConstraintLayout.LayoutParams(0, DensityUtils.dp2px(30));
        endDateViewParams.topToTop=startDateView.getId();
        endDateViewParams.bottomToBottom=startDateView.getId();
        endDateViewParams.leftToRight=midDes.getId();
        endDateViewParams.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
        endDateViewParams.horizontalWeight=1;
        endDateViewParams.setMargins(DensityUtils.dp2px(15),0,DensityUtils.dp2px(30),0);



        //文本内容设置
        startDateView.setLayoutParams(startDateViewParams);
        // The boxes start unselected; the switch below applies the checked look for the custom
        // range.
        startDateView.setBackgroundResource(R.drawable.bg_date_nomal);
        //居中
        startDateView.setGravity(Gravity.CENTER);
        // Text comes from the stored selected dates, so a custom range stays visible after the
        // reload that it triggered.
        startDateView.setText(selectedStartDate);
        startDateView.setTextColor(getResources().getColor(R.color.color_contact_text));
        startDateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        //中间连接文本
        midDes.setLayoutParams(midDesParam);
        midDes.setGravity(Gravity.CENTER);
        midDes.setText("至");
        midDes.setTextColor(getResources().getColor(R.color.color_contact_text));
        midDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


        endDateView.setLayoutParams(endDateViewParams);
        endDateView.setBackgroundResource(R.drawable.bg_date_nomal);
        endDateView.setGravity(Gravity.CENTER);
        endDateView.setText(selectedEndDate);
        endDateView.setTextColor(getResources().getColor(R.color.color_contact_text));
        endDateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


        // The three date-row views are added together after their params are set.
        cl_root.addView(startDateView);
        cl_root.addView(midDes);
        cl_root.addView(endDateView);

       // 根据选择类型更改radio颜色
        switch (periodType){
            // Today is checked and the rest reset, mirroring what updateDateSelection does for
            // case 1.
            case 1://今日
                todayRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                todayRadio.setTextColor(getResources().getColor(R.color.white));

                yesterdayRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
                yesterdayRadio.setTextColor(getResources().getColor(R.color.color_contact_text));
                startDateView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
                startDateView.setTextColor(getResources().getColor(R.color.color_contact_text));
                endDateView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
                endDateView.setTextColor(getResources().getColor(R.color.color_contact_text));
                break;
            // Yesterday is checked and today and both boxes are reset.
            case 2://昨日
                todayRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
                todayRadio.setTextColor(getResources().getColor(R.color.color_contact_text));

                yesterdayRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                yesterdayRadio.setTextColor(getResources().getColor(R.color.white));

                startDateView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
                startDateView.setTextColor(getResources().getColor(R.color.color_contact_text));
                endDateView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
                endDateView.setTextColor(getResources().getColor(R.color.color_contact_text));
                break;
            // Both date boxes are highlighted as the active custom range and both radios are
            // reset.
            case 3://自定义
                todayRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
                todayRadio.setTextColor(getResources().getColor(R.color.color_contact_text));
                yesterdayRadio.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
                yesterdayRadio.setTextColor(getResources().getColor(R.color.color_contact_text));

                startDateView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                startDateView.setTextColor(getResources().getColor(R.color.white));
                endDateView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                endDateView.setTextColor(getResources().getColor(R.color.white));
                break;
            // periodType 0 falls here and keeps today's initial highlight.
            default:
                break;
        }


        //------------------设置点击监听
        todayRadio.setOnClickListener(new StatisticsTodayClickListener(this));
        // Click listeners are attached again because the views are new on every rebuild; each
        // listener gets this activity.
        yesterdayRadio.setOnClickListener(new StatisticsYesterdayClickListener(this));
        startDateView.setOnClickListener(new StatisticsStartDateClickListener(this));
        endDateView.setOnClickListener(new StatisticsEndDateClickListener(this));

    }



    //实收金额，整段高亮
    private SpannableString formatReceiveAmount(String value) {
        // An empty value shows as "0", so the header never shows just a unit.
        String displayValue = StringUtils.isEmpty(value) ? "0" : value;
        // The unit is appended straight after the value: "128.5" becomes "128.5元", six characters.
        String amountText = String.format("%s元", displayValue);
        SpannableString spannableString = new SpannableString(amountText);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_receive_amount_text));
        // One span colours the whole string, unit included.
        spannableString.setSpan(greenSpan, 0, amountText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //"实收"前缀加高亮金额
    @androidx.annotation.NonNull
    private SpannableString formatNetIncome(String value) {
        // An empty value also becomes "0" here, giving "实收 0元", five characters.
        String displayValue = StringUtils.isEmpty(value) ? "0" : value;
        // The prefix is two characters plus a space, so the split point used by the spans below is
        // index 2.
        String amountText = String.format("实收 %s元", displayValue);
        SpannableString spannableString = new SpannableString(amountText);
        ForegroundColorSpan greyFontSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_contact_text));
        //前两个字为深色
        spannableString.setSpan(greyFontSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //剩余颜色
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_receive_amount_text));
        // The second span starts at index 2, so the space, the value and the unit all take the
        // receive-amount colour; with "0" it covers indices 2 to 5.
        spannableString.setSpan(greenSpan, 2, amountText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
