/*
 * Binds AboutActivity's view fields to the views with matching ids and attaches the tv_soap click
 * handler; unbind reverses both. Each lookup is required, so a missing id or a view of the wrong
 * type fails in the constructor instead of leaving a null field. The binding keeps the activity
 * and the clicked view until unbind, which may run just once.
 */
package com.soldania.partner.ui.acts.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.partner.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View soapView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvAboutIcon = Utils.findRequiredViewAsType(source, R.id.iv_about_icon, "field 'mIvAboutIcon'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvPropertyCopyright = Utils.findRequiredViewAsType(source, R.id.tv_property_copyright, "field 'tvPropertyCopyright'", TextView.class);
    // tv_soap is fetched once, then cast for the field and reused as the click target.
    view = Utils.findRequiredView(source, R.id.tv_soap, "field 'tvSoap' and method 'onShowSoap'");
    target.tvSoap = Utils.castView(view, R.id.tv_soap, "field 'tvSoap'", TextView.class);
    soapView = view;
    // ShowSoapClickListener forwards each accepted click to onShowSoap.
    view.setOnClickListener(new ShowSoapClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call finds target already nulled by the first and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.mIvAboutIcon = null;
    target.tvVersion = null;
    target.tvPropertyCopyright = null;
    target.tvSoap = null;

    // Removing the listener drops the listener's hold on the activity.
    soapView.setOnClickListener(null);
    soapView = null;
  }
}
