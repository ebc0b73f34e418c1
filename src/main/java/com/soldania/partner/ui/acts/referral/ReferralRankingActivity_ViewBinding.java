/*
 * ButterKnife binder for ReferralRankingActivity. It looks up the toolbar, refresh layout and
 * ranking list by id and stores them in the activity's fields. unbind nulls those fields and the
 * activity reference, and a second call throws.
 */
package com.soldania.partner.ui.acts.referral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.partner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReferralRankingActivity_ViewBinding implements Unbinder {
  private ReferralRankingActivity activity;

  @UiThread
  public ReferralRankingActivity_ViewBinding(ReferralRankingActivity activity) {
    // When no root view is given, the window's decor view is used, so all three ids are searched
    // across the whole activity window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ReferralRankingActivity_ViewBinding(ReferralRankingActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.rv_referral_ranking = Utils.findRequiredViewAsType(source, R.id.rv_referral_ranking, "field 'rv_referral_ranking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralRankingActivity activity = this.activity;
    // A null reference means unbind already ran, so a repeated call fails here instead of silently
    // doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.toolbar = null;
    activity.refreshLayout = null;
    activity.rv_referral_ranking = null;
  }
}
