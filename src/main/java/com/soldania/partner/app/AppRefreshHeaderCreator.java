/*
 * Supplies a ClassicsHeader for each refresh layout, built from the context the library passes in.
 * The layout argument is not used.
 */
package com.soldania.partner.app;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The pull-down header of every SmartRefreshLayout. Built while App is loading, so it uses only
 * the context it is given.
 */
public class AppRefreshHeaderCreator implements DefaultRefreshHeaderCreator {
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // A new header on every call, because one Android view can have only one parent layout.
        return new ClassicsHeader(context);
    }
}
