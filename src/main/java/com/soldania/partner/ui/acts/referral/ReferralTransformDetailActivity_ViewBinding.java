/*
 * ButterKnife binder for ReferralTransformDetailActivity. It assigns each of the activity's twelve
 * view fields from views found by id under a root view. unbind sets those same fields to null and
 * allows only one call.
 */
package com.soldania.partner.ui.acts.referral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.partner.R;
import com.soldania.partner.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReferralTransformDetailActivity_ViewBinding implements Unbinder {
    /**
     * This holds the bound activity until unbind. A null value marks the bindings as already
     * cleared.
     */
    private ReferralTransformDetailActivity activity;

    @UiThread
    public ReferralTransformDetailActivity_ViewBinding(ReferralTransformDetailActivity activity) {
        // Without an explicit root, the window's decor view is searched, so ids anywhere in the
        // activity's window are found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ReferralTransformDetailActivity_ViewBinding(ReferralTransformDetailActivity activity, View source) {
        this.activity = activity;

        // Each lookup throws if the id is absent or the view is not the stated class. The quoted
        // field name appears in that error.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", AppCompatTextView.class);
        // The avatar must be a CircleImageView, because a plain ImageView with this id would fail
        // the type check.
        activity.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", CircleImageView.class);
        activity.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
        activity.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
        activity.iv_new_people = Utils.findRequiredViewAsType(source, R.id.iv_new_people, "field 'iv_new_people'", AppCompatImageView.class);
        activity.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", AppCompatTextView.class);
        activity.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", AppCompatTextView.class);
        activity.tv_consumer_amount = Utils.findRequiredViewAsType(source, R.id.tv_consumer_amount, "field 'tv_consumer_amount'", AppCompatTextView.class);
        // Lookup order does not matter, since each field is assigned independently from its own
        // id.
        activity.rv_order_detail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rv_order_detail'", RecyclerView.class);
        activity.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReferralTransformDetailActivity activity = this.activity;
        // A second unbind fails here with an explicit error instead of nulling fields again.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binder stops holding the activity.
        this.activity = null;

        // Every field bound in the constructor is nulled here, and the activity must not touch
        // these views afterwards.
        activity.toolbar = null;
        activity.refreshLayout = null;
        activity.tv_msg = null;
        activity.iv_icon = null;
        activity.tv_name = null;
        activity.tv_phone = null;
        activity.iv_new_people = null;
        activity.tv_order_time = null;
        activity.tv_shop_name = null;
        activity.tv_consumer_amount = null;
        activity.rv_order_detail = null;
        activity.tv_amount = null;
    }
}
