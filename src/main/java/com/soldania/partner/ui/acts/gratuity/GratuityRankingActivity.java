/*
 * Shows one day's gratuity ranking as a list. The day is picked by an int mode read from the
 * launching intent. Once the presenter is attached, it asks for page 1 with 10 items. showRanking
 * then updates the list in place according to the response code. Pull-to-refresh goes through
 * RefreshLoadMoreListener, which reads the presenter, mode and rankings fields directly, so those
 * fields are package-visible rather than private.
 */
package com.soldania.partner.ui.acts.gratuity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soldania.partner.R;
import com.soldania.partner.constants.IntentKeys;
import com.soldania.partner.base.BaseMvpActivity;
import com.soldania.partner.model.bean.GratuityRankingResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;
import com.soldania.partner.ui.adapter.GratuityRankingAdapter;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.StatusBarUtils;
import com.soldania.partner.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户打赏信息
 */
public class GratuityRankingActivity extends BaseMvpActivity<GratuityRankingPresenter> implements GratuityRankingContract.GratuityRankingView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_gratuity_ranking)
    RecyclerView rv_gratuity_ranking;

    /**
     * The adapter is built around this exact list instance, and showRanking edits it in place
     * before notifying. Assigning a new list here would leave the adapter showing the old one.
     */
    List<GratuityRankingResult> rankings;

    private GratuityRankingAdapter adapter;

    /**
     * Read once in initData, with 0 when the extra is absent. It is passed unchanged on every
     * load, including loads from RefreshLoadMoreListener.
     */
    int mode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gratuity_ranking;
    }

    @Override
    protected void initViews() {
        // The list must exist before the adapter, because the adapter is constructed with it.
        rankings = new ArrayList<>();
        adapter = new GratuityRankingAdapter(R.layout.item_gratuity_ranking, rankings);
        rv_gratuity_ranking.setLayoutManager(new LinearLayoutManager(context));
        rv_gratuity_ranking.setAdapter(adapter);
        // The listener gets the activity itself so that refresh can call presenter.loadRankingPage
        // with this screen's mode.
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshLoadMoreListener(this));
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which the presenter treats like any mode other than 1.
        mode = getIntent().getIntExtra(IntentKeys.rankingModeKey, 0);
        toolbar.setNavigationOnClickListener(view -> finish());
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setToolbarPadding(this, toolbar);
    }

    @Override
    protected void onPresenterAttached() {
        // The initial load and the refresh load both request page 1 of size 10. Each response
        // replaces the list rather than appending to it.
        presenter.loadRankingPage(this.mode, 1, 10);
    }

    /**
     * The mode is stored under the same key that initData reads back.
     */
    public static Intent newIntent(Context context,int mode){
        Intent intent = new Intent(context, GratuityRankingActivity.class);
        intent.putExtra(IntentKeys.rankingModeKey,mode);
        return intent;
    }

    @Override
    protected GratuityRankingPresenter createPresenter() {
        return GratuityRankingPresenter.create();
    }

    @Override
    public void showRanking(HttpResponseData<HttpResponsePageData<GratuityRankingResult>> data) {
        // A null response is ignored and the list keeps whatever it showed before.
        if (data == null) {
            return;
        }
        int code = data.getCode();
        String message = data.getMessage();
        switch (code){
            // A 200 with a null result returns before clearing, so the old rows stay. A result
            // with null or empty items clears the list and leaves it empty.
            case 200:
                HttpResponsePageData<GratuityRankingResult> response = data.getResult();
                if (response == null) {
                    return;
                }
                rankings.clear();
                List<GratuityRankingResult> items = response.getItems();
                if(CollectionUtils.isNotEmpty(items)){
                    rankings.addAll(items);
                }
                adapter.notifyDataSetChanged();
                break;
            // This code empties the list, so the screen shows no rows instead of an error message.
            case 404000:
                rankings.clear();
                adapter.notifyDataSetChanged();
                break;
            // 403000 goes to login instead of showing the message.
            case 403000:
                toLogin();
                break;
            // The server message is preferred. Without one, the code itself is shown; for example,
            // code 500 becomes "错误码:500".
            default:
                if (StringUtils.isNotEmpty(message)) {
                    showMessage(message);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }
        }
    }
}
