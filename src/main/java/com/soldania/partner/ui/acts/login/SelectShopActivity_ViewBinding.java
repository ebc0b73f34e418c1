/*
 * Binds SelectShopActivity's four view fields by resource id and clears them on unbind. Each
 * lookup uses Butter Knife's findRequiredViewAsType, which fails with the quoted field name when a
 * view is missing or has the wrong type. unbind clears its own target reference before nulling the
 * fields, so a second call throws instead of running twice.
 */
package com.soldania.partner.ui.acts.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.partner.R;
import com.soldania.partner.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectShopActivity_ViewBinding implements Unbinder {
    private SelectShopActivity target;

    @UiThread
    public SelectShopActivity_ViewBinding(SelectShopActivity target) {
        // Views are searched from the window's decor view, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectShopActivity_ViewBinding(SelectShopActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
        target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the null check above catches any later unbind call.
        this.target = null;

        target.toolbar = null;
        target.refreshLayout = null;
        target.load = null;
        target.rv_shops = null;
    }
}
