/*
 * Maps the two image-menu buttons to presenter calls, both using the activity's pageUrl: save
 * downloads it as an image, and open shows it.
 */
package com.soldania.partner.base;

import com.soldania.partner.widget.ImageMenuPopup;

class ImageMenuListener implements ImageMenuPopup.OnMenuClickListener {
    final BaseWebViewLoadMvpActivity<?> webActivity;

    ImageMenuListener(BaseWebViewLoadMvpActivity hostActivity) {
        webActivity = hostActivity;
    }

    @Override
    public void onSaveClick() {
        webActivity.presenter.saveImage(webActivity, webActivity.pageUrl);
    }

    @Override
    public void onOpenClick() {
        webActivity.presenter.loadUrl(webActivity.pageUrl);
    }
}
