/*
 * Activity that shows one referral transform record. It reads the record id from its launching
 * Intent and creates a TransformDetailPresenter, which loads the record once attached;
 * pull-to-refresh repeats that load through TransformRefreshListener. TransformDetailObserver
 * passes each response to showTransformDetail, which branches on the response code. It fills the
 * header texts, avatar, new-user badge and reduce item list, clears the list, sends the user to
 * login, or shows a message.
 */
package com.soldania.partner.ui.acts.referral;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soldania.partner.R;
import com.soldania.partner.base.BaseMvpActivity;
import com.soldania.partner.model.bean.ReduceItem;
import com.soldania.partner.model.bean.ReferralTransformDetailResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.ui.adapter.ReferralTransformDetailAdapter;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.ImageLoader;
import com.soldania.partner.util.StatusBarUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ReferralTransformDetailActivity extends BaseMvpActivity<TransformDetailPresenter> implements ReferralTransformDetailContract.ReferralTransformDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_msg)
    AppCompatTextView tv_msg;
    @BindView(R.id.iv_icon)
    CircleImageView iv_icon;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    @BindView(R.id.iv_new_people)
    AppCompatImageView iv_new_people;
    @BindView(R.id.tv_order_time)
    AppCompatTextView tv_order_time;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tv_shop_name;
    @BindView(R.id.tv_consumer_amount)
    AppCompatTextView tv_consumer_amount;
    @BindView(R.id.tv_amount)
    AppCompatTextView tv_amount;

    @BindView(R.id.rv_order_detail)
    RecyclerView rv_order_detail;

    /**
     * This is the record id read from the Intent extra "id" in initViews. The refresh listener
     * reads it here as well.
     */
    String id;
    /**
     * The adapter is given this same list, so responses update it in place instead of replacing
     * it.
     */
    private List<ReduceItem> reduceItems;
    private ReferralTransformDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_referral_transform_detail;
    }

    @Override
    protected void initViews() {
        // This is the key newIntent writes. Without that extra, id is null and the load request is
        // sent with null.
        id = getIntent().getStringExtra("id");
        reduceItems = new ArrayList<>();
        // The adapter wraps reduceItems by reference. The list must therefore be created first,
        // and every later change must be followed by notifyDataSetChanged.
        adapter = new ReferralTransformDetailAdapter(R.layout.item_referral_transform_detail,
                reduceItems);
        rv_order_detail.setLayoutManager(new LinearLayoutManager(context));
        rv_order_detail.setAdapter(adapter);

        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled because the detail is a single record with no further
        // pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        // The listener keeps this activity so it can reach the presenter and id when the gesture
        // fires.
        refreshLayout.setOnRefreshListener(new TransformRefreshListener(this));
    }

    @Override
    protected void initData() {
        // The toolbar's navigation button closes the screen.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitToolbar(this, toolbar);

    }

    @Override
    protected void onPresenterAttached() {
        // The first load starts only once a presenter exists, using the id captured in initViews.
        presenter.loadTransformDetail(id);

    }

    /**
     * This builds the launch Intent and stores id under the same "id" key that initViews reads.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, ReferralTransformDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected TransformDetailPresenter createPresenter() {
        return TransformDetailPresenter.newInstance();
    }

    @Override
    public void showTransformDetail(HttpResponseData<ReferralTransformDetailResult> transformDetailResultHttpResponseData) {
        // A null response is ignored, so no message or list change appears for it.
        if (transformDetailResultHttpResponseData == null) {
            return;
        }
        int code = transformDetailResultHttpResponseData.getCode();
        String message = transformDetailResultHttpResponseData.getMessage();
        // 200 fills the screen, 404000 empties the reduce list, and 403000 goes to login. Any
        // other code shows the server message, or the numeric code when that message is empty.
        switch (code) {
            case 200:
                ReferralTransformDetailResult result = transformDetailResultHttpResponseData.getResult();
                // A successful code with no result leaves the current views unchanged and only
                // shows a message.
                if (result == null) {
                    showMessage("result is empty");
                    return;
                }
                String couponTime = result.getCouponTime();
                String fromUserName = result.getFromUserName();
                String avatarUrl = result.getAvatarUrl();
                String nickname = result.getNickname();
                String phone = result.getPhone();
                boolean newPeople = result.isNewPeople();
                String consumeTime = result.getConsumeTime();
                String consumeShopName = result.getConsumeShopName();
                String amount = result.getAmount();
                String revenue = result.getRevenue();
                List<ReduceItem> reduceList = result.getReduceList();
                // The coupon time and the inviting user's name are placed into a fixed sentence
                // about receiving a coupon through that user's invitation.
                tv_msg.setText(String.format("%s 通过【%s】的邀请领到优惠券", couponTime, fromUserName));
                // The avatar shows the ic_user_name placeholder until the image URL loads.
                ImageLoader.getInstance().loadBitmapWithPlaceholder(context, avatarUrl, R.mipmap.ic_user_name, iv_icon);
                tv_name.setText(nickname);
                tv_phone.setText(phone);
                // The new-user badge is hidden with GONE instead of INVISIBLE, so it takes no
                // layout space.
                if (newPeople) {
                    iv_new_people.setVisibility(View.VISIBLE);
                } else {
                    iv_new_people.setVisibility(View.GONE);
                }
                tv_order_time.setText(consumeTime);
                tv_shop_name.setText(consumeShopName);
                // Both amounts are shown as received with a yuan sign prefixed. For example,
                // "12.50" becomes "￥12.50".
                tv_consumer_amount.setText(String.format("￥%s", amount));
                tv_amount.setText(String.format("￥%s", revenue));

                // The old items are cleared first, so an empty or null reduce list leaves the list
                // empty instead of showing stale rows.
                reduceItems.clear();
                if (CollectionUtils.isNotEmpty(reduceList)) {
                    reduceItems.addAll(reduceList);
                }
                adapter.notifyDataSetChanged();
                break;

            // Only the reduce list is cleared here, and the header texts from a previous load stay
            // on screen.
            case 404000:
                reduceItems.clear();
                adapter.notifyDataSetChanged();
                break;

            case 403000:
                toLogin();
                break;

            default:
                if (StringUtils.isNotEmpty(message)) {
                    showMessage(message);
                } else {
                    // This fallback shows the numeric code when the server gives no message, for
                    // example code 500 with an empty message.
                    showMessage(String.format("错误码:%d", code));
                }
        }

    }
}
