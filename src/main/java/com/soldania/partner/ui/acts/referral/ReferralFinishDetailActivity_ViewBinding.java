/*
 * Binds ReferralFinishDetailActivity's twelve annotated view fields, including the toolbar,
 * refresh layout, header text views, avatar and participant list, to views found by id in a source
 * view. It clears them all on unbind. The one-argument constructor uses the window's decor view as
 * the source. Each lookup is required, so a missing id or a view of another type fails at bind
 * time, reported with the field name given here.
 */
package com.soldania.partner.ui.acts.referral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.partner.R;
import com.soldania.partner.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReferralFinishDetailActivity_ViewBinding implements Unbinder {
  private ReferralFinishDetailActivity target;

  @UiThread
  public ReferralFinishDetailActivity_ViewBinding(ReferralFinishDetailActivity target) {
    // The decor view holds the whole window, so this form works only after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralFinishDetailActivity_ViewBinding(ReferralFinishDetailActivity target,
      View source) {
    // The target is kept so unbind can reset the same fields later.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", AppCompatTextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", AppCompatTextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", AppCompatTextView.class);
    target.tv_receive_count = Utils.findRequiredViewAsType(source, R.id.tv_receive_count, "field 'tv_receive_count'", AppCompatTextView.class);
    target.rv_receive = Utils.findRequiredViewAsType(source, R.id.rv_receive, "field 'rv_receive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralFinishDetailActivity target = this.target;
    // A second unbind throws, because the first one has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here, including tv_state, so the two lists
    // must be kept in step when views are added or removed.
    target.toolbar = null;
    target.refreshLayout = null;
    target.tv_time = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_amount = null;
    target.tv_state = null;
    target.tv_order_time = null;
    target.tv_order_amount = null;
    target.tv_receive_count = null;
    target.rv_receive = null;
  }
}
