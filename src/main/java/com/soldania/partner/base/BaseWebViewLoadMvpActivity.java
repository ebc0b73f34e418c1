/*
 * Base activity that shows a web page in a nested-scroll WebView under a collapsing toolbar.
 * initData configures the WebView settings and installs the JavaScript bridge, the clients and the
 * touch listeners. It also shows the loading state and creates the image menu popup; a retry from
 * the loading layout calls onPresenterAttached again. Page script can call openImage to open an
 * image viewer, and the image menu is shown at popupX and popupY. Subclasses supply getUrl and
 * onPresenterAttached.
 */
package com.soldania.partner.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldania.partner.R;
import com.soldania.partner.app.App;
import com.soldania.partner.ui.acts.ImageBrowseActivity;
import com.soldania.partner.util.DensityUtils;
import com.soldania.partner.util.NetworkUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.widget.ImageMenuPopup;
import com.soldania.partner.widget.LoadingLayout;
import com.soldania.partner.widget.NestedScrollWebView;

/**
 * <P>Description  WebView加载Activity基类 </p>
 */
public abstract class BaseWebViewLoadMvpActivity<P extends WebViewContract.WebViewPresenter> extends BaseMvpActivity<P>
        implements WebViewContract.WebViewView {

    /**
     * Filled in from R.layout.activity_base_webview by BaseWebViewLoadMvpActivity_ViewBinding, so
     * these fields are null before binding and after unbind.
     */
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.tv_detail_copyright)
    TextView tvDetailcopyright;
    @BindView(R.id.nswv_detail_content)
    public NestedScrollWebView nswvDetailContent;
    @BindView(R.id.loading)
    public LoadingLayout mLoadingLayout;
    @BindView(R.id.pb_web)
    ProgressBar pvWeb;

    private ImageMenuPopup imageMenuPopup;

    String pageUrl;

    @Override
    public void showUrl(String imgUrl) {
        // Empty URLs are ignored rather than opening an empty viewer.
        if (StringUtils.isEmpty(imgUrl)) {
            return;
        }
        ImageBrowseActivity.start(activity, imgUrl);
    }

    @Override
    public boolean isImageMenuShowing() {
        // The popup exists only after initData.
        return imageMenuPopup.isShowing();
    }

    /**
     * No code in this class assigns these; showImageMenu anchors the popup at them, shifted 10
     * pixels down.
     */
    int popupX;
    int popupY;

    @Override
    public void showImageMenu() {
        imageMenuPopup.showAtLocation(nswvDetailContent, Gravity.LEFT | Gravity.TOP, popupX, popupY + 10);
    }

    @Override
    public void hideImageMenu() {
        imageMenuPopup.dismiss();
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar, "跳转中...");

        // The settings go in before initWebView and before any page is loaded, so the first load
        // already uses them.
        configureWebSettings(nswvDetailContent.getSettings());
        initWebView();

        mLoadingLayout.setStatus(LoadingLayout.STATUS_LOADING);
        // Retry reruns the subclass's onPresenterAttached.
        mLoadingLayout.setOnRetryListener(v -> onPresenterAttached());

        imageMenuPopup = new ImageMenuPopup(this, 5, DensityUtils.dp2px(120.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

        imageMenuPopup.setOnItemClickListener(new ImageMenuListener(this));

    }

    /**
     * Created with the instance, before any view is bound, and attached to the WebView in
     * initWebView.
     */
    View.OnTouchListener touchListener = new TouchPositionListener(this);

    protected void initWebView() {
        // Page script reaches JsImageBridge under the name imagelistner.
        nswvDetailContent.addJavascriptInterface(new JsImageBridge(this), "imagelistner");
        nswvDetailContent.setWebViewClient(new BaseWebViewClient(this));
        nswvDetailContent.setWebChromeClient(new WebProgressChromeClient(this));
        nswvDetailContent.setOnLongClickListener(new LongClickListener(this));
        nswvDetailContent.setOnTouchListener(touchListener);
    }

    protected abstract String getUrl();

    @Override
    public void onBackPressed() {
        // Goes back inside the page history only when there is an earlier entry; otherwise the
        // activity handles back as usual.
        if (nswvDetailContent.canGoBack() && nswvDetailContent.copyBackForwardList().getCurrentIndex() > 0) {
            nswvDetailContent.goBack();
        } else {
            super.onBackPressed();
        }
    }


    public class JsImageBridge {
        private Context context;

        public JsImageBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            // JavaScript-interface calls arrive off the main thread, so the viewer is started on
            // the main thread.
            App.runOnMainThread(() -> showUrl(img));
        }
    }

    protected void configureWebSettings(WebSettings settings) {
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The cache mode is chosen once, at setup. When offline it reads only from the cache, so
        // pages loaded before can still show.
        if (NetworkUtils.isNetworkConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    @Override
    protected abstract void onPresenterAttached();
}
