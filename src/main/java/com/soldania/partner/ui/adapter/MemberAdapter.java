/*
 * Lays out the member-grade cells of the contact screen. Each cell is sized to half the screen
 * width less spacing, shows a grade icon chosen by its position, and shows the item's count and
 * name.
 */
package com.soldania.partner.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldania.partner.R;
import com.soldania.partner.app.App;
import com.soldania.partner.model.bean.ContactMember;
import com.soldania.partner.util.DensityUtils;

import java.util.List;

/**
 * 通讯录-会员等级列表
 */
public class MemberAdapter extends BaseQuickAdapter<ContactMember, BaseViewHolder> {

    private int[] gradeIcons = {R.mipmap.member_grade_one, R.mipmap.member_grade_two, R.mipmap.member_grade_three, R.mipmap.member_grade_four, R.mipmap.member_grade_five};

    public MemberAdapter(int layoutResId, List<ContactMember> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactMember item) {

        // Two cells share the screen width after 15dp is taken out. At 1080px and density 3 this
        // is (1080 - 45) / 2 = 517px, because integer division drops the half pixel.
        int width = (App.screenWidth - DensityUtils.dp2px(15.0F)) / 2;
        RecyclerView.LayoutParams layoutParam = new RecyclerView.LayoutParams(width, DensityUtils.dp2px(100.0F));
        ConstraintLayout root = holder.getView(R.id.item_root);
        root.setLayoutParams(layoutParam);

        // Position n takes the n-th of the five grade icons, so position 0 shows grade one and the
        // list order alone decides each cell's icon.
        holder.setImageResource(R.id.item_icon, gradeIcons[holder.getLayoutPosition()]);
        holder.setText(R.id.item_count, item.getCount());
        holder.setText(R.id.item_name, item.getName());
    }
}
