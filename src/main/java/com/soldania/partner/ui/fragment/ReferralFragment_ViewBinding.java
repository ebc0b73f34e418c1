/*
 * Binds ReferralFragment's view fields to views found in the layout and clears them again. The
 * constructor looks up each view by id in the given root and casts it to the requested class.
 * Utils.findRequiredViewAsType throws, naming the field, when a view is missing or of another
 * class. unbind may run only once, because a second call finds target already null and throws.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.partner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.grantland.widget.AutofitTextView;

public class ReferralFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also marks whether the bindings are live.
   */
  private ReferralFragment target;

  /**
   * Must run on the main thread, and source must be the inflated root that contains every id
   * looked up below.
   */
  @UiThread
  public ReferralFragment_ViewBinding(ReferralFragment target, View source) {
    this.target = target;

    // rb_ ids are cast to RadioButton, rv_ ids to RecyclerView and tv_ ids to AppCompatTextView or
    // AutofitTextView. The class given here must match the class used in the layout, or the lookup
    // fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rb_history = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rb_history'", RadioButton.class);
    target.rb_current_month = Utils.findRequiredViewAsType(source, R.id.rb_current_month, "field 'rb_current_month'", RadioButton.class);
    target.rb_last_month = Utils.findRequiredViewAsType(source, R.id.rb_last_month, "field 'rb_last_month'", RadioButton.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", AppCompatTextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", AppCompatTextView.class);
    // The count and amount fields use AutofitTextView while the time fields use AppCompatTextView.
    // Changing a view's class in the layout means changing the class argument here too.
    target.tv_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tv_finish_count'", AutofitTextView.class);
    target.tv_player_count = Utils.findRequiredViewAsType(source, R.id.tv_player_count, "field 'tv_player_count'", AutofitTextView.class);
    target.tv_saler_disburse_amount = Utils.findRequiredViewAsType(source, R.id.tv_saler_disburse_amount, "field 'tv_saler_disburse_amount'", AutofitTextView.class);
    target.tv_receive_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_receive_coupon_count, "field 'tv_receive_coupon_count'", AutofitTextView.class);
    target.rb_history_expend = Utils.findRequiredViewAsType(source, R.id.rb_history_expend, "field 'rb_history_expend'", RadioButton.class);
    target.rb_current_month_expend = Utils.findRequiredViewAsType(source, R.id.rb_current_month_expend, "field 'rb_current_month_expend'", RadioButton.class);
    target.rb_last_month_expend = Utils.findRequiredViewAsType(source, R.id.rb_last_month_expend, "field 'rb_last_month_expend'", RadioButton.class);
    target.tv_start_expend_time = Utils.findRequiredViewAsType(source, R.id.tv_start_expend_time, "field 'tv_start_expend_time'", AppCompatTextView.class);
    target.tv_end_expend_time = Utils.findRequiredViewAsType(source, R.id.tv_end_expend_time, "field 'tv_end_expend_time'", AppCompatTextView.class);
    target.tv_share_amount = Utils.findRequiredViewAsType(source, R.id.tv_share_amount, "field 'tv_share_amount'", AutofitTextView.class);
    target.tv_share_count = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tv_share_count'", AutofitTextView.class);
    target.tv_use_exchange_amount = Utils.findRequiredViewAsType(source, R.id.tv_use_exchange_amount, "field 'tv_use_exchange_amount'", AutofitTextView.class);
    target.tv_use_card_amount = Utils.findRequiredViewAsType(source, R.id.tv_use_card_amount, "field 'tv_use_card_amount'", AutofitTextView.class);
    // rb_yestoday is used exactly as the id and field are spelled, so renaming only one side
    // breaks the lookup.
    target.rb_today = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rb_today'", RadioButton.class);
    target.rb_yestoday = Utils.findRequiredViewAsType(source, R.id.rb_yestoday, "field 'rb_yestoday'", RadioButton.class);
    target.tv_start_day = Utils.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tv_start_day'", AppCompatTextView.class);
    target.tv_end_day = Utils.findRequiredViewAsType(source, R.id.tv_end_day, "field 'tv_end_day'", AppCompatTextView.class);
    target.rb_finish = Utils.findRequiredViewAsType(source, R.id.rb_finish, "field 'rb_finish'", RadioButton.class);
    target.rb_pull_new = Utils.findRequiredViewAsType(source, R.id.rb_pull_new, "field 'rb_pull_new'", RadioButton.class);
    // The two lists bind to separate fields, matching the fragment's separate finishList and
    // transformList click handlers.
    target.rv_referral_finish = Utils.findRequiredViewAsType(source, R.id.rv_referral_finish, "field 'rv_referral_finish'", RecyclerView.class);
    target.rv_referral_transform = Utils.findRequiredViewAsType(source, R.id.rv_referral_transform, "field 'rv_referral_transform'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the views below can still be cleared
    // through it.
    ReferralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null, so the fragment keeps no views
    // after unbind. A field added to one list must be added to the other.
    target.refreshLayout = null;
    target.rb_history = null;
    target.rb_current_month = null;
    target.rb_last_month = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_finish_count = null;
    target.tv_player_count = null;
    target.tv_saler_disburse_amount = null;
    target.tv_receive_coupon_count = null;
    target.rb_history_expend = null;
    target.rb_current_month_expend = null;
    target.rb_last_month_expend = null;
    target.tv_start_expend_time = null;
    target.tv_end_expend_time = null;
    target.tv_share_amount = null;
    target.tv_share_count = null;
    target.tv_use_exchange_amount = null;
    target.tv_use_card_amount = null;
    target.rb_today = null;
    target.rb_yestoday = null;
    target.tv_start_day = null;
    target.tv_end_day = null;
    target.rb_finish = null;
    target.rb_pull_new = null;
    target.rv_referral_finish = null;
    target.rv_referral_transform = null;
  }
}
