/*
 * Wires the three views annotated in GratuityRankingActivity into its fields by looking each one
 * up by id under a root view. unbind nulls those fields again. A view that is missing or of the
 * wrong type makes binding fail, and the description string passed with each lookup names the
 * field in that error.
 */
package com.soldania.partner.ui.acts.gratuity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.partner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GratuityRankingActivity_ViewBinding implements Unbinder {
  private GratuityRankingActivity target;

  @UiThread
  public GratuityRankingActivity_ViewBinding(GratuityRankingActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GratuityRankingActivity_ViewBinding(GratuityRankingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_gratuity_ranking = Utils.findRequiredViewAsType(source, R.id.rv_gratuity_ranking, "field 'rv_gratuity_ranking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GratuityRankingActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.rv_gratuity_ranking = null;
  }
}
