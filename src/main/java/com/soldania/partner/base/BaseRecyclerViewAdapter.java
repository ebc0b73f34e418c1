/*
 * Base list adapter that wraps a data list with an optional header at position 0 and an optional
 * footer at the last position. getItemCount adds one row for each visible part, and the show and
 * hide methods flip the flags and send the matching insert or remove notice. onBindViewHolder only
 * makes header and footer rows span every column in a staggered grid. Subclasses supply view
 * creation, item binding and view types.
 */
package com.soldania.partner.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.soldania.partner.listener.ItemClickListener;

import java.util.List;

public class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. This class never overrides getItemViewType, so the header and footer checks
     * in onBindViewHolder apply only when a subclass returns these codes.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;

    protected List<T> data;

    public ItemClickListener onItemClickListener;

    //动画开始的位置
    protected int lastAnimatedPosition = -1;

    //header和footer是否可见
    protected boolean headerVisible;
    protected boolean footerVisible;

    public BaseRecyclerViewAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected View inflateItemView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public void add(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    protected boolean isLastPosition(int position) {
        // Counts the header and footer too: with 10 items and both visible, position 11 is last.
        return (getItemCount() - 1) == position;
    }

    public void hideFooter() {
        footerVisible = false;
        // Called after the flag is cleared, so getItemCount now equals the footer's old index. For
        // example, 10 items with no header gives 10.
        notifyItemRemoved(getItemCount());
    }

    public void showHeader() {
        headerVisible = true;
        notifyItemInserted(0);
    }

    public void showFooter() {
        footerVisible = true;
        // After the flag is set the footer is the last row, so 10 items with no header gives index
        // 10.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows even when the header or footer is visible.
        if (data == null) {
            return 0;
        }
        int count = data.size();

        if (headerVisible) {
            count++;
        }

        if (footerVisible) {
            count++;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (getItemViewType(position) == TYPE_HEADER && layoutParams != null &&
                layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
        if (getItemViewType(position) == TYPE_FOOTER && layoutParams != null &&
                layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    protected void runEnterAnimation(RecyclerView.ViewHolder holder, int position, @AnimRes int animationRes) {
        // Each position animates once, in increasing order. After row 5 has animated, rows 3 and 5
        // stay still and row 6 animates.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), animationRes);
            holder.itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    public void setData(List<T> data) {
        // Replaces the list without sending any notice; callers must notify the adapter
        // themselves.
        this.data = data;
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);

        }
    }

    protected class FooterViewHolder extends RecyclerView.ViewHolder {


        public FooterViewHolder(View itemView) {
            super(itemView);

        }
    }

    public void hideHeader() {
        headerVisible = false;
        notifyItemRemoved(0);
    }

    public void addAll(List<T> dataList) {
        // New rows start at the old size: 10 existing items plus 5 added notifies positions 10
        // through 14.
        int position = data.size();
        data.addAll(dataList);
        notifyItemRangeInserted(position, dataList.size());
    }

    public void removeAt(int deleteItem2Position) {
        data.remove(deleteItem2Position);
        notifyItemRemoved(deleteItem2Position);
    }

    public List<T> getData() {
        return data;
    }
}
