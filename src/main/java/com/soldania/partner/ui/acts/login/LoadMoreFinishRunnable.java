/*
 * Posted by ShopRefreshListener after a load-more gesture. When it runs, it closes the footer of
 * the SmartRefreshLayout and picks between ending load-more for good or only finishing this round.
 */
package com.soldania.partner.ui.acts.login;

import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class LoadMoreFinishRunnable implements Runnable {
    final ShopRefreshListener listener;
    final RefreshLayout layout;
    LoadMoreFinishRunnable(ShopRefreshListener listener, RefreshLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void run() {
        // The size check reads the shop picker's shared list. With 13 or more shops a toast
        // appears and load-more stops. With 12 or fewer only the footer closes.
        if (listener.activity.shops.size() > 12) {
            Toast.makeText(listener.activity.getBaseContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
            layout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        } else {
            layout.finishLoadMore();
        }
    }
}
