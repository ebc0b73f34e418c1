/*
 * Butter Knife's debouncing base class calls doClick, which passes the tapped view on to
 * LoginActivity.onSelectStaff on the login screen.
 */
package com.soldania.partner.ui.acts.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StaffClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final  LoginActivity activity;

  StaffClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSelectStaff(view);
  }
}
