/*
 * Shows one completed referral's detail. newIntent stores the detail id in the intent, initViews
 * reads it and sets up the participant list and pull-to-refresh, and onPresenterAttached asks
 * FinishDetailPresenter to load it. The result returns in showFinishDetail, which fills the header
 * views and replaces the participant list. Refreshing goes through FinishDetailRefreshListener,
 * which is given this activity.
 */
package com.soldania.partner.ui.acts.referral;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soldania.partner.R;
import com.soldania.partner.base.BaseMvpActivity;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.DateUtils;
import com.soldania.partner.util.ImageLoader;
import com.soldania.partner.util.StatusBarUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.model.bean.ReferralFinishDetailResult;
import com.soldania.partner.model.bean.ReferralParticipant;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.ui.adapter.ReferralFinishDetailAdapter;
import com.soldania.partner.widget.CircleImageView;
import com.soldania.partner.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ReferralFinishDetailActivity extends BaseMvpActivity<FinishDetailPresenter> implements ReferralFinishDetailContract.ReferralFinishDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    @BindView(R.id.iv_icon)
    CircleImageView iv_icon;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    @BindView(R.id.tv_amount)
    AppCompatTextView tv_amount;
    @BindView(R.id.tv_state)
    AppCompatTextView tv_state;
    @BindView(R.id.tv_order_time)
    AppCompatTextView tv_order_time;
    @BindView(R.id.tv_order_amount)
    AppCompatTextView tv_order_amount;
    @BindView(R.id.tv_receive_count)
    AppCompatTextView tv_receive_count;
    @BindView(R.id.rv_receive)
    RecyclerView rv_receive;

    /**
     * Read from the "id" extra in initViews; null when the activity is started without going
     * through newIntent.
     */
    String detailId;
    private ReferralFinishDetailAdapter detailAdapter;
    /**
     * Owned by this activity and shared with the adapter, so it is changed in place and followed
     * by notifyDataSetChanged, never replaced.
     */
    private List<ReferralParticipant> participants;

    @Override
    protected FinishDetailPresenter createPresenter() {
        return FinishDetailPresenter.newInstance();
    }

    @Override
    protected void initViews() {
        detailId = getIntent().getStringExtra("id");
        participants = new ArrayList<>();
        detailAdapter = new ReferralFinishDetailAdapter(R.layout.item_referral_finish_detail, participants);
        rv_receive.setLayoutManager(new LinearLayoutManager(context));
        rv_receive.setAdapter(detailAdapter);
        // A LoadingLayout in empty state is shown by the adapter whenever the participant list has
        // no items.
        LoadingLayout layout = new LoadingLayout(context);
        layout.setStatus(LoadingLayout.STATUS_EMPTY);
        detailAdapter.setEmptyView(layout);
        refreshLayout.setEnableHeaderTranslationContent(true);//刷新的时候，内容也偏移
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableOverScrollBounce(true);
        // The listener holds this activity so a pull can trigger another load through the
        // presenter.
        refreshLayout.setOnRefreshListener(new FinishDetailRefreshListener(this));
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(view -> finish());
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitTitleBar(this, toolbar);
    }

    @Override
    protected void onPresenterAttached() {
        // Relies on initViews having already read detailId, since the load uses it directly.
        presenter.loadFinishDetail(detailId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_referral_finish_detail;
    }

    @Override
    public void showFinishDetail(HttpResponseData<ReferralFinishDetailResult> referralFinishDetailResult) {
        if (referralFinishDetailResult == null) return;
        int code = referralFinishDetailResult.getCode();
        String msg = referralFinishDetailResult.getMessage();
        // 200 fills the screen, 403000 goes to login, and 404000 empties the list. Any other
        // code shows the server message or the code itself.
        switch (code) {
            case 200:
                ReferralFinishDetailResult result = referralFinishDetailResult.getResult();
                // A 200 without a result body shows a message and leaves the current screen
                // unchanged.
                if (result == null) {
                    showMessage("result is empty");
                    return;
                }
                String time = result.getCompleteTime();
                String icon = result.getAvatarUrl();
                String nickName = result.getNickname();
                String phoneNo = result.getPhone();
                String salary = result.getSalary();
                String orderTime = result.getOrderTime();
                String orderAmount = result.getOrderAmount();
                String receiveCount = result.getNumber();
                // The completion time is shown as month and day only, through DateUtils.
                tv_time.setText(DateUtils.toMonthDay(time));
                ImageLoader.getInstance().loadBitmapWithPlaceholder(context, icon, R.mipmap.ic_user_name, iv_icon);
                tv_name.setText(nickName);
                tv_phone.setText(phoneNo);
                // Amounts are shown as received, with a currency prefix; a salary of "50" becomes
                // "赏金 ￥50".
                tv_amount.setText(String.format("赏金 ￥%s", salary));
                tv_order_time.setText(orderTime);
                tv_order_amount.setText(String.format("￥%s", orderAmount));
                // A count of "3" reads "共 3 人领取".
                tv_receive_count.setText(String.format("共 %s 人领取", receiveCount));
                // Clearing before adding means an empty or null participant list from the server
                // leaves the list empty and shows the empty view.
                participants.clear();
                List<ReferralParticipant> participantList = result.getParticipants();
                if (CollectionUtils.isNotEmpty(participantList)) {
                    participants.addAll(participantList);
                }
                detailAdapter.notifyDataSetChanged();
                break;
            case 403000:
                toLogin();
                break;
            case 404000:
                //no data
                participants.clear();
                detailAdapter.notifyDataSetChanged();
                break;
            default:
                if (StringUtils.isNotEmpty(msg)) {
                    showMessage(msg);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }
                break;
        }
    }

    /**
     * The key "id" must match the one initViews reads back.
     */
    public static Intent newIntent(Context context, String detailId) {
        Intent intent = new Intent(context, ReferralFinishDetailActivity.class);
        intent.putExtra("id", detailId);
        return intent;
    }
}
