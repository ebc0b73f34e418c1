/*
 * Wires twelve views from a layout into ContactFragment's fields and later clears them. The
 * constructor looks up each view by id in source and assigns it to the matching field on the
 * target. unbind nulls those same fields. The constructor must run on the UI thread before the
 * fragment touches any of these fields, and unbind may be called only once per binding.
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

import com.github.mikephil.charting.charts.PieChart;
import com.soldania.partner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.grantland.widget.AutofitTextView;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rb_history = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rb_history'", RadioButton.class);
    target.rb_today = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rb_today'", RadioButton.class);
    target.rb_yestoday = Utils.findRequiredViewAsType(source, R.id.rb_yestoday, "field 'rb_yestoday'", RadioButton.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", AppCompatTextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", AppCompatTextView.class);
    target.tv_member_total_count = Utils.findRequiredViewAsType(source, R.id.tv_member_total_count, "field 'tv_member_total_count'", AppCompatTextView.class);
    target.rv_member_grade = Utils.findRequiredViewAsType(source, R.id.rv_member_grade, "field 'rv_member_grade'", RecyclerView.class);
    target.chart_consumer = Utils.findRequiredViewAsType(source, R.id.chart_consumer, "field 'chart_consumer'", PieChart.class);
    target.tv_consumer_msg = Utils.findRequiredViewAsType(source, R.id.tv_consumer_msg, "field 'tv_consumer_msg'", AppCompatTextView.class);
    target.tv_member_consumer_count = Utils.findRequiredViewAsType(source, R.id.tv_member_consumer_count, "field 'tv_member_consumer_count'", AutofitTextView.class);
    target.tv_member_consumer_amount = Utils.findRequiredViewAsType(source, R.id.tv_member_consumer_amount, "field 'tv_member_consumer_amount'", AutofitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the fragment.
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without keeping those
    // views reachable.
    target.refreshLayout = null;
    target.rb_history = null;
    target.rb_today = null;
    target.rb_yestoday = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_member_total_count = null;
    target.rv_member_grade = null;
    target.chart_consumer = null;
    target.tv_consumer_msg = null;
    target.tv_member_consumer_count = null;
    target.tv_member_consumer_amount = null;
  }
}
