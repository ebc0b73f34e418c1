/*
 * Shows each reduce item as a name and an amount prefixed with a minus and a yuan sign, so an
 * amount of 12.5 reads as "- ￥12.5".
 */
package com.soldania.partner.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldania.partner.R;
import com.soldania.partner.model.bean.ReduceItem;

import java.util.List;

public class ReferralTransformDetailAdapter extends BaseQuickAdapter<ReduceItem, BaseViewHolder> {

    public ReferralTransformDetailAdapter(int layoutResId, List<ReduceItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReduceItem item) {
        String name = item.getName();
        String amount = item.getAmount();
        helper.setText(R.id.item_name, name);
        // The amount string is inserted as it is; no number parsing or rounding happens here.
        helper.setText(R.id.item_amount, String.format("- ￥%s", amount));
    }


}
