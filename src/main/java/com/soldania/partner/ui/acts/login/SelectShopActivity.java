/*
 * Shop picker screen: it shows the shops fetched by ShopPresenterImpl in a pull-to-refresh
 * RecyclerView and reacts to the response code. The shops list is shared with ShopAdapter,
 * ShopItemClickListener and LoadMoreFinishRunnable. showShops changes it in place and then calls
 * notifyDataSetChanged. The type field comes from the launching intent and tells
 * ShopItemClickListener whether a tap finishes a login or switches shop. Loading starts in
 * onPresenterAttached and runs again on each pull-to-refresh.
 */
package com.soldania.partner.ui.acts.login;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soldania.partner.R;
import com.soldania.partner.base.BaseMvpActivity;
import com.soldania.partner.model.bean.ShopResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.ui.adapter.ShopAdapter;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.StatusBarUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectShopActivity extends BaseMvpActivity<ShopPresenterImpl> implements ShopContract.ShopView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    @BindView(R.id.load)
    LoadingLayout load;

    /**
     * Read by position in ShopItemClickListener and by size in LoadMoreFinishRunnable; its
     * contents change only in showShops.
     */
    List<ShopResult> shops;
    private ShopAdapter adapter;
    /**
     * ShopItemClickListener acts only on TYPE_LOGIN or TYPE_SWITCH; any other value makes a row
     * tap do nothing.
     */
    int type;
    public static final int TYPE_LOGIN = 0x10;//登录后选择门店
    public static final int TYPE_SWITCH = 0x11;//切换门店

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_shops;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to TYPE_SWITCH, so a launch without newIntent behaves as a shop
        // switch.
        type = getIntent().getIntExtra("intentType", TYPE_SWITCH);
        shops = new ArrayList<>();
        adapter = new ShopAdapter(R.layout.item_shop, shops);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_shops.setLayoutManager(layoutManager);
        //设置Adapter
        rv_shops.setAdapter(adapter);

        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more is off here, so only the refresh half of ShopRefreshListener is driven by the
        // layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        // One listener object handles both refresh and load-more callbacks and keeps a reference
        // back to this activity.
        refreshLayout.setOnRefreshLoadMoreListener(new ShopRefreshListener(this));
        adapter.setOnItemClickListener(new ShopItemClickListener(this));
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(v -> finish());
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setToolbarPadding(this, toolbar);
    }

    @Override
    protected void onPresenterAttached() {
        // The first load waits until the presenter is attached, because loadShops returns early
        // when it has no view.
        presenter.loadShops();
    }

    @Override
    protected ShopPresenterImpl createPresenter() {
        return ShopPresenterImpl.newInstance();
    }

    @Override
    public void showShops(HttpResponseData<List<ShopResult>> data) {
        if (data == null) {
            return;
        }
        // Example: code 200 with two shops shows content and two rows; 403000 leaves the rows as
        // they are and goes to login.
        int code = data.getCode();
        String msg = data.getMessage();
        switch (code) {
            case 200:
                List<ShopResult> result = data.getResult();
                // A null result sets the empty status but keeps the old rows, unlike an empty
                // list, which clears them.
                if (result == null) {
                    load.setStatus(LoadingLayout.STATUS_EMPTY);
                    return;
                }
                shops.clear();
                if (CollectionUtils.isNotEmpty(result)) {
                    load.setStatus(LoadingLayout.STATUS_CONTENT);
                    shops.addAll(result);
                } else {
                    load.setStatus(LoadingLayout.STATUS_EMPTY);
                }
                adapter.notifyDataSetChanged();
                break;
            // 404000 is handled as an empty result: the empty status and no rows.
            case 404000:
                load.setStatus(LoadingLayout.STATUS_EMPTY);
                shops.clear();
                adapter.notifyDataSetChanged();
                break;
            // 403000 calls toLogin and leaves the list and loading status untouched.
            case 403000:
                toLogin();
                break;
            default:
                if (StringUtils.isNotEmpty(msg)) {
                    showMessage(msg);
                } else {
                    // With an empty message, the code is shown instead; for example, code 500
                    // gives "错误码:500".
                    showMessage(String.format("错误码:%d", code));
                }
                break;
        }
    }

    /**
     * The type should be TYPE_LOGIN or TYPE_SWITCH; initViews reads it back under the same
     * "intentType" key.
     */
    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, SelectShopActivity.class);
        intent.putExtra("intentType", type);
        return intent;
    }
}
