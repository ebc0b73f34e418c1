/*
 * Retry handler for SoapActivity's LoadingLayout: on each retry it puts the layout back into the
 * loading state and reloads the agreement page into the activity's WebView, as initViews does for
 * the first load.
 */
package com.soldania.partner.ui.acts.about;

import android.view.View;

import com.soldania.partner.widget.LoadingLayout;

class ReloadListener implements LoadingLayout.OnRetryListener {
  final SoapActivity activity;

  ReloadListener(SoapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRetry(View v) {
    activity.mLoad.setStatus(LoadingLayout.STATUS_LOADING);
    activity.mWvSoap.loadUrl("https://www.partner-app.example/agreement/agreement.html");
  }
}
