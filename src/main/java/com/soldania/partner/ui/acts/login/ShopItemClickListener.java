/*
 * Handles a tap on a shop row: it takes the shop at that position from the activity's list and
 * acts on the activity's type. After a login, it stores the shop in the saved LoginResult, opens
 * the main tab screen and closes both the login and picker screens. For a switch, it saves and
 * posts SwitchShopEvent only when a different shop was chosen, then closes the picker.
 */
package com.soldania.partner.ui.acts.login;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldania.partner.app.App;
import com.soldania.partner.bus.AppEventBus;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.bean.ShopResult;
import com.soldania.partner.model.event.SwitchShopEvent;
import com.soldania.partner.ui.acts.main.MainTabActivity;
import com.soldania.partner.util.StringUtils;

class ShopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final  SelectShopActivity activity;
    ShopItemClickListener(SelectShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopResult shop = activity.shops.get(position);
        if (shop != null) {
            String shopId = shop.getId();
            // The shop id and name are set on this object and then passed back to saveLoginResult.
            LoginResult loginResult = SessionManager.getInstance().getLoginResult();
            int type = activity.type;
            switch (type) {
                case SelectShopActivity.TYPE_LOGIN:
                    // An empty shop id skips the save but still opens the main screen and closes
                    // both screens.
                    if (StringUtils.isNotEmpty(shopId)) {
                        loginResult.setShopId(shopId);
                        loginResult.setShopName(shop.getName());
                        SessionManager.getInstance().saveLoginResult(loginResult);
                    }
                    activity.startActivity(MainTabActivity.newIntent(activity.context));
                    //退出登录页
                    App.getInstance().finishActivity(LoginActivity.class);
                    activity.finish();
                    break;
                case SelectShopActivity.TYPE_SWITCH:
                    // Example: with current shop "A", tapping "A" only closes the picker, while
                    // tapping "B" saves B and posts SwitchShopEvent.
                    if (StringUtils.isNotEmpty(shopId) && !shopId.equals(loginResult.getShopId())) {
                        loginResult.setShopId(shopId);
                        loginResult.setShopName(shop.getName());
                        SessionManager.getInstance().saveLoginResult(loginResult);
                        AppEventBus.getInstance().post(new SwitchShopEvent());
                    }
                    activity.finish();
                    // A type matching neither case falls through with no action, so the picker
                    // stays open.
                    break;
            }
        }
    }
}
