/*
 * Assigns SoapActivity's toolbar, loading layout and WebView fields from the views with matching
 * ids. Each lookup is required and fails at bind time when the id is absent or the view has
 * another type. unbind nulls those fields and throws if it is called a second time.
 */
package com.soldania.partner.ui.acts.about;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.partner.R;
import com.soldania.partner.widget.LoadingLayout;

public class SoapActivity_ViewBinding implements Unbinder {
  private SoapActivity target;

  @UiThread
  public SoapActivity_ViewBinding(SoapActivity target) {
    // The window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoapActivity_ViewBinding(SoapActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mLoad = Utils.findRequiredViewAsType(source, R.id.load, "field 'mLoad'", LoadingLayout.class);
    target.mWvSoap = Utils.findRequiredViewAsType(source, R.id.wv_soap, "field 'mWvSoap'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoapActivity target = this.target;
    // A second call finds target already nulled by the first and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.mLoad = null;
    target.mWvSoap = null;
  }
}
