/*
 * Shows staff members as RecyclerView rows with a round avatar and a display name, using the base
 * adapter's data list and item click callback. onCreateViewHolder inflates the row and binds its
 * views. onBindViewHolder then fills them from the StaffResult at that position and attaches the
 * click listener. Avatars load through Glide with shared request options, and the name falls back
 * from nickname to real name to a fixed vacancy text.
 */
package com.soldania.partner.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldania.partner.R;
import com.soldania.partner.base.BaseRecyclerViewAdapter;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.model.bean.StaffResult;
import com.soldania.partner.widget.CircleImageView;

import java.util.List;

public class RewardStaffAdapter extends BaseRecyclerViewAdapter< StaffResult> {

    private Context  context;
    private RequestOptions  requestOptions;

    public RewardStaffAdapter(Context context, List<StaffResult> data) {
        super(data);
        this.context=context;
        // Built once and reused for every row. It caches the source data on disk and shows the
        // default avatar while loading and when loading fails.
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.mipmap.ic_user_name)
                .error(R.mipmap.ic_user_name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflateItemView(parent, R.layout.item_reward_staff);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        bindClickListener(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position and calls onCreateViewHolder for every new position.
        return position;
    }

    private void bindClickListener(RecyclerView.ViewHolder vh) {
        // No listener is set while the callback is null. Binding runs this again, so a callback
        // assigned after a holder was created is still attached on the next bind.
        if (onItemClickListener != null) {
            vh.itemView.setOnClickListener(new ItemClickListener(this, vh));
        }
    }

    private void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemData((ItemViewHolder) holder, position);
        bindClickListener(holder);
    }

    private void bindItemData(ItemViewHolder vh, int position) {
        StaffResult result = data.get(position);
        String avatarUrl = result.getAvatarUrl();
        String nickName = result.getNickname();
        String userName = result.getName();
        if (StringUtils.isNotEmpty(avatarUrl)) {
            Glide.with(context).load(avatarUrl).apply(requestOptions).into(vh.iv_icon);
        } else {
            vh.iv_icon.setImageResource(R.mipmap.ic_user_name);
        }
        if (StringUtils.isNotEmpty(nickName)) {
            vh.tv_name.setText(nickName);
        } else if (StringUtils.isNotEmpty(userName)) {
            vh.tv_name.setText(userName);
        } else {
            vh.tv_name.setText("空缺");
        }


    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        CircleImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
