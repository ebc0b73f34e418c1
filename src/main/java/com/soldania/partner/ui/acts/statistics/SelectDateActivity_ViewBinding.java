/*
 * Binds SelectDateActivity's views from a source view and connects four clickable views to
 * debounced listeners that call the matching activity methods. The constructor fills the toolbar
 * and both time text views and keeps each clicked view, so unbind can detach its listener later.
 * unbind clears the bound fields, removes all four listeners and may run only once.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.partner.R;

public class SelectDateActivity_ViewBinding implements Unbinder {
  private SelectDateActivity target;

  private View startTimeView;
  private View endTimeView;
  private View curTimeView;
  private View showDataView;

  @UiThread
  public SelectDateActivity_ViewBinding(SelectDateActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateActivity_ViewBinding(SelectDateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field or method, when the id is absent from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The start text view is both a bound field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'selectStartTime'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", AppCompatTextView.class);
    startTimeView = view;
    view.setOnClickListener(new StartTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'selectEndTime'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", AppCompatTextView.class);
    endTimeView = view;
    view.setOnClickListener(new EndTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cur_time, "method 'curTime'");
    curTimeView = view;
    view.setOnClickListener(new CurTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_show_data, "method 'onShowData'");
    showDataView = view;
    view.setOnClickListener(new ShowDataClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateActivity target = this.target;
    // target is nulled before anything else, so any repeat call to unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    curTimeView.setOnClickListener(null);
    curTimeView = null;
    showDataView.setOnClickListener(null);
    showDataView = null;
  }
}
