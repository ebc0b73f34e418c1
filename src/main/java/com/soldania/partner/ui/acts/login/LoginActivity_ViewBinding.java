/*
 * Binds LoginActivity's eight view fields and six click handlers. Each clickable view is looked up
 * and kept in a private field, and its click is wrapped in a DebouncingOnClickListener that
 * forwards to the matching activity method. cl_root and tv_login only get listeners, with no
 * activity field. unbind nulls the activity's fields, removes every listener, and throws if called
 * twice.
 */
package com.soldania.partner.ui.acts.login;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.partner.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. The null check there detects a second call.
   */
  private LoginActivity target;

  /**
   * These references let unbind remove each listener. The activity's fields are already null by
   * then, and two of these views have no activity field at all.
   */
  private View managerView;

  private View staffView;

  private View displayPwdView;

  private View switchBuildTypesView;

  private View rootView;

  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Found and cast in two steps, because the same view object feeds both the field and the click
    // listener. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.rb_manager, "field 'rb_manager' and method 'onSelectManager'");
    target.rb_manager = Utils.castView(view, R.id.rb_manager, "field 'rb_manager'", RadioButton.class);
    managerView = view;
    // The listener forwards to onSelectManager. Its debouncing drops a second click that arrives
    // before the main thread re-enables clicks, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectManager(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_staff, "field 'rb_staff' and method 'onSelectStaff'");
    target.rb_staff = Utils.castView(view, R.id.rb_staff, "field 'rb_staff'", RadioButton.class);
    staffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStaff(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.mEtBrandName = Utils.findRequiredViewAsType(source, R.id.et_brand_name, "field 'mEtBrandName'", AppCompatEditText.class);
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", AppCompatImageView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", AppCompatEditText.class);
    target.mEtUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'mEtUserPwd'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_display_pwd, "field 'mIvDisplayPwd' and method 'onDisplayPwd'");
    target.mIvDisplayPwd = Utils.castView(view, R.id.iv_display_pwd, "field 'mIvDisplayPwd'", AppCompatImageView.class);
    displayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisplayPwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_buildTypes, "field 'tv_switch_buildTypes' and method 'onSwitchBuildTypes'");
    target.tv_switch_buildTypes = Utils.castView(view, R.id.tv_switch_buildTypes, "field 'tv_switch_buildTypes'", AppCompatTextView.class);
    switchBuildTypesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchBuildTypes(p0);
      }
    });
    // cl_root has no activity field. Its only use is the keyboard-hiding click.
    view = Utils.findRequiredView(source, R.id.cl_root, "method 'onHideSoftKey'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideSoftKey(p0);
      }
    });
    // doLogin receives this tv_login view, which is why its id check passes.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'doLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then each listener is removed below.
    target.rb_manager = null;
    target.rb_staff = null;
    target.mEtBrandName = null;
    target.mIvUser = null;
    target.mEtUserName = null;
    target.mEtUserPwd = null;
    target.mIvDisplayPwd = null;
    target.tv_switch_buildTypes = null;

    // Each anonymous listener captures the activity, so removing it stops the views from holding
    // on to the activity after unbind.
    managerView.setOnClickListener(null);
    managerView = null;
    staffView.setOnClickListener(null);
    staffView = null;
    displayPwdView.setOnClickListener(null);
    displayPwdView = null;
    switchBuildTypesView.setOnClickListener(null);
    switchBuildTypesView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
