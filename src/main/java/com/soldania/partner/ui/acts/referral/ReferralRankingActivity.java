/*
 * Lists finished referrals. On attach it asks FinishPresenter for the first page of ten within a
 * fixed start and end time, and showFinishList replaces the list with the returned page.
 * Pull-to-refresh is on and load-more is off; both gestures go to RankingRefreshLoadMoreListener,
 * which is given this activity.
 */
package com.soldania.partner.ui.acts.referral;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soldania.partner.R;
import com.soldania.partner.base.BaseMvpActivity;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.StatusBarUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.model.bean.ReferralFinishResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;
import com.soldania.partner.ui.adapter.ReferralFinishAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ReferralRankingActivity extends BaseMvpActivity<FinishPresenter> implements ReferralFinishContract.ReferralFinishView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_referral_ranking)
    RecyclerView rv_referral_ranking;
    /**
     * Shared with the adapter and updated in place, followed by notifyDataSetChanged.
     */
    List<ReferralFinishResult> results;
    private ReferralFinishAdapter rankingAdapter;

    /**
     * The query window is fixed here and sent as-is; these strings decide which records the
     * request can return.
     */
    String startTime = "2018/07/03 00:00:00";
    String endTime = "2019/07/03 16:00:00";
    private int pageIndex;

    @Override
    protected FinishPresenter createPresenter() {
        return FinishPresenter.newInstance();
    }

    @Override
    protected void initViews() {
        results = new ArrayList<>();
        rankingAdapter = new ReferralFinishAdapter(R.layout.item_referral_finish, results);
        rv_referral_ranking.setLayoutManager(new LinearLayoutManager(context));
        rv_referral_ranking.setAdapter(rankingAdapter);
        refreshLayout.setEnableHeaderTranslationContent(true);//刷新的时候，内容也偏移
        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so only the refresh half of the combined listener is triggered by a
        // gesture.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshLoadMoreListener(new RankingRefreshLoadMoreListener(this));
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(view -> finish());
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitTitleBar(this, toolbar);
    }

    @Override
    protected void onPresenterAttached() {
        // Requests page 1 with a page size of 10 for the fixed time window.
        presenter.requestFinishList(1, 10, startTime, endTime);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_referral_ranking;
    }

    @Override
    public void showFinishList(HttpResponseData<HttpResponsePageData<ReferralFinishResult>> referralFinishResult) {
        if (referralFinishResult == null) return;
        int code = referralFinishResult.getCode();
        String message = referralFinishResult.getMessage();
        // 200 replaces the list, 403000 goes to login, and 404000 empties it. Any other code
        // shows the server message or the code itself.
        switch (code) {
            case 200:
                HttpResponsePageData<ReferralFinishResult> list = referralFinishResult.getResult();
                // A 200 with no page body returns before clearing, so the previous list stays on
                // screen.
                if (list == null) return;
                results.clear();
                List<ReferralFinishResult> items = list.getItems();
                // Only the items of this page are kept; an empty page leaves the list empty.
                if (CollectionUtils.isNotEmpty(items)) {
                    results.addAll(items);
                }
                rankingAdapter.notifyDataSetChanged();
                break;
            case 403000:
                toLogin();
                break;
            case 404000:
                //no data
                results.clear();
                rankingAdapter.notifyDataSetChanged();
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

    public static Intent newIntent(Context context) {
        return new Intent(context, ReferralRankingActivity.class);
    }
}
