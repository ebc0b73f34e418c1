/*
 * Stand-in for SmartRefreshLayout 1.x's DefaultRefreshHeaderCreator (see stubs/README); the header
 * is one of the served 2.x kernel's.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
