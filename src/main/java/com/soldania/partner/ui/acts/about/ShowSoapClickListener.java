/*
 * Click handler that AboutActivity's binding attaches to tv_soap; it passes each click to
 * AboutActivity.onShowSoap, while DebouncingOnClickListener drops repeat taps that arrive too
 * close together.
 */
package com.soldania.partner.ui.acts.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowSoapClickListener extends DebouncingOnClickListener {
  final AboutActivity_ViewBinding binding;

  final AboutActivity activity;

  ShowSoapClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onShowSoap(view);
  }
}
