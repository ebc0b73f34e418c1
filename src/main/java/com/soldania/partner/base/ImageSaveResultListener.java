/*
 * Turns ImageSaver's result into a success or failure message on the view captured when the image
 * load started.
 */
package com.soldania.partner.base;

import com.soldania.partner.util.ImageSaver;

class ImageSaveResultListener implements ImageSaver.SaveCallback {
    final GlideImageLoadListener host;

    ImageSaveResultListener(GlideImageLoadListener imageLoadListener) {
        host = imageLoadListener;
    }

    @Override
    public void onSuccess() {
        host.viewCallback.showMessage("图片保存成功");

    }

    @Override
    public void onFailure() {
        host.viewCallback.showMessage("图片保存失败");
    }
}
