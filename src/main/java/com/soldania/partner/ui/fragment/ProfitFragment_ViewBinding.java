/*
 * Binds and releases the three views that ProfitFragment marks with @BindView. The constructor
 * looks up each id in the source view, checks its type and assigns it to the fragment field.
 * unbind nulls those fields and the held target, so a second unbind throws instead of running
 * again.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.partner.R;
import com.soldania.partner.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitFragment_ViewBinding implements Unbinder {
    private ProfitFragment target;

    @UiThread
    public ProfitFragment_ViewBinding(ProfitFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error naming the field if the id is absent or the view
        // has a different type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.ll_profit = Utils.findRequiredViewAsType(source, R.id.ll_profit, "field 'll_profit'", LoadingLayout.class);
        target.rv_profit = Utils.findRequiredViewAsType(source, R.id.rv_profit, "field 'rv_profit'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProfitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above rejects any later call.
        this.target = null;

        target.mRefreshLayout = null;
        target.ll_profit = null;
        target.rv_profit = null;
    }
}
