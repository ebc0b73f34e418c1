/*
 * Runs after a load-more gesture and ends it without fetching anything. It only looks at how many
 * rows the activity already holds.
 */
package com.soldania.partner.ui.acts.gratuity;

import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class LoadMoreTask implements Runnable {
    final RefreshLoadMoreListener listener;
    final RefreshLayout layout;

    LoadMoreTask(RefreshLoadMoreListener listener, RefreshLayout layout){
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void run() {
        // With one page of 10 rows, the gesture simply finishes. With 13 or more rows, a toast
        // appears and load-more is switched off until RefreshFinishTask re-enables it.
        if(listener.activity.rankings.size() > 12){
            Toast.makeText(listener.activity.getBaseContext(),"数据全部加载完毕" , Toast.LENGTH_SHORT).show();
            layout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        }else{
            layout.finishLoadMore();
        }
    }
}
