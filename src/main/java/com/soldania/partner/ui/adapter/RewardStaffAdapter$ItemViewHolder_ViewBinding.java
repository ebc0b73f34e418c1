/*
 * Binds and releases the two views of a RewardStaffAdapter row holder. The constructor looks up
 * the icon and name views in the row by id and assigns them to the holder's fields, and unbind
 * sets those fields back to null.
 */
package com.soldania.partner.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.partner.R;
import com.soldania.partner.widget.CircleImageView;

public class RewardStaffAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RewardStaffAdapter.ItemViewHolder target;

  @UiThread
  public RewardStaffAdapter$ItemViewHolder_ViewBinding(RewardStaffAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardStaffAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
  }
}
