/*
 * Connects the fragment's view fields to the views of its inflated layout and later releases them.
 * The constructor looks up each of the fourteen fields by id in the given root view, and
 * findRequiredViewAsType throws if a view is missing or has a different type, so a layout change
 * must keep every id and type. unbind nulls the same fields and may run only once.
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

public class GratuityFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null so that a second call can be detected.
   */
  private GratuityFragment target;

  @UiThread
  public GratuityFragment_ViewBinding(GratuityFragment target, View source) {
    this.target = target;

    // Each id here must match the fragment's @BindView id; the quoted text names the field in the
    // error thrown when a view is missing.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rb_history = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rb_history'", RadioButton.class);
    target.rb_current_month = Utils.findRequiredViewAsType(source, R.id.rb_current_month, "field 'rb_current_month'", RadioButton.class);
    target.rb_last_month = Utils.findRequiredViewAsType(source, R.id.rb_last_month, "field 'rb_last_month'", RadioButton.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", AppCompatTextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", AppCompatTextView.class);
    target.tv_reward_amount = Utils.findRequiredViewAsType(source, R.id.tv_reward_amount, "field 'tv_reward_amount'", AutofitTextView.class);
    target.tv_reward_count = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tv_reward_count'", AutofitTextView.class);
    target.rv_gratuity_realtime = Utils.findRequiredViewAsType(source, R.id.rv_gratuity_realtime, "field 'rv_gratuity_realtime'", RecyclerView.class);
    target.rb_today = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rb_today'", RadioButton.class);
    target.rb_yestoday = Utils.findRequiredViewAsType(source, R.id.rb_yestoday, "field 'rb_yestoday'", RadioButton.class);
    target.tv_start_day = Utils.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tv_start_day'", AppCompatTextView.class);
    target.tv_end_day = Utils.findRequiredViewAsType(source, R.id.tv_end_day, "field 'tv_end_day'", AppCompatTextView.class);
    target.rv_gratuity_ranking = Utils.findRequiredViewAsType(source, R.id.rv_gratuity_ranking, "field 'rv_gratuity_ranking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GratuityFragment target = this.target;
    // A second unbind finds target null and throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not touch them until it
    // is bound again.
    target.refreshLayout = null;
    target.rb_history = null;
    target.rb_current_month = null;
    target.rb_last_month = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_reward_amount = null;
    target.tv_reward_count = null;
    target.rv_gratuity_realtime = null;
    target.rb_today = null;
    target.rb_yestoday = null;
    target.tv_start_day = null;
    target.tv_end_day = null;
    target.rv_gratuity_ranking = null;
  }
}
