/*
 * Binds the view fields of BaseWebViewLoadMvpActivity by id and later releases them. The
 * constructors look up each id in the given root, or in the window's decor view by default, and
 * assign the typed view to its field. unbind clears every field and the target, so the views are
 * not held after teardown.
 */
package com.soldania.partner.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldania.partner.R;
import com.soldania.partner.widget.LoadingLayout;
import com.soldania.partner.widget.NestedScrollWebView;

public class BaseWebViewLoadMvpActivity_ViewBinding implements Unbinder {
  private BaseWebViewLoadMvpActivity target;

  @UiThread
  public BaseWebViewLoadMvpActivity_ViewBinding(BaseWebViewLoadMvpActivity target) {
    // Uses the decor view so that ids anywhere in the activity's window are found; the window
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewLoadMvpActivity_ViewBinding(BaseWebViewLoadMvpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain all nine views.
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tvDetailcopyright = Utils.findRequiredViewAsType(source, R.id.tv_detail_copyright, "field 'tvDetailcopyright'", TextView.class);
    target.nswvDetailContent = Utils.findRequiredViewAsType(source, R.id.nswv_detail_content, "field 'nswvDetailContent'", NestedScrollWebView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
    target.pvWeb = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'pvWeb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewLoadMvpActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.tvDetailTitle = null;
    target.ivDetail = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.tvDetailcopyright = null;
    target.nswvDetailContent = null;
    target.mLoadingLayout = null;
    target.pvWeb = null;
  }
}
