/*
 * Fills each shop row with the shop's name and address from a ShopResult. BaseQuickAdapter calls
 * convert for every row it binds and passes the item at that position.
 */
package com.soldania.partner.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldania.partner.R;
import com.soldania.partner.model.bean.ShopResult;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopResult, BaseViewHolder> {

    public ShopAdapter(int layoutResId, List<ShopResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopResult item) {
        String shopName = item.getName();
        String shopAddress = item.getAddress();
        helper.setText(R.id.item_name, shopName);
        helper.setText(R.id.item_address, shopAddress);
    }


}
