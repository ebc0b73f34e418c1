package com.soldania.partner.ui.acts.gratuity;

import com.soldania.partner.base.BaseView;

/**
 * Built through create() from the activity's createPresenter.
 */
public class GratuityRankingPresenter extends GratuityRankingContract.Presenter {

    public static GratuityRankingPresenter create(){
        return new GratuityRankingPresenter();
    }

    @Override
    public void loadRankingPage(int mode, int pageNo, int pageSize) {
        // With no view attached there is nothing to update, so the call returns.
        BaseView view = getView();
        if (view == null) {
            return;
        }
        view.detachView();
    }

}
