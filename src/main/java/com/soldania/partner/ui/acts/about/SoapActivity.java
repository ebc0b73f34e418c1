/*
 * Shows the agreement web page in a WebView wrapped by a LoadingLayout. initViews sets the loading
 * status, starts the load and registers ReloadListener so a retry repeats both steps. initData
 * applies the WebView settings and installs SoapWebViewClient. Further helpers delete the WebView
 * databases and cache folders, clear session cookies, and clear the view's cache and history, and
 * onDestroy detaches and destroys the WebView.
 */
package com.soldania.partner.ui.acts.about;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.soldania.partner.R;
import com.soldania.partner.base.BaseActivity;
import com.soldania.partner.util.NetworkUtils;
import com.soldania.partner.util.StatusBarUtils;
import com.soldania.partner.widget.LoadingLayout;

import java.io.File;

public class SoapActivity extends BaseActivity {

    /**
     * Builds an explicit intent for this screen.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, SoapActivity.class);
        return intent;
    }

    /**
     * Filled by SoapActivity_ViewBinding; mLoad and mWvSoap are package-private so ReloadListener
     * can reach them.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.load)
    LoadingLayout mLoad;
    @BindView(R.id.wv_soap)
    WebView mWvSoap;


    /**
     * Reads mWvSoap, so it must run after the views are bound.
     */
    private void configWebSettings() {
        WebSettings webSettings = mWvSoap.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 允许缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);// 设置使用内置的缩放机制
        webSettings.setDisplayZoomControls(false);// 隐藏缩放控件
        // 根据cache-control获取数据
        webSettings.setCacheMode(NetworkUtils.isNetworkConnected()
                ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDomStorageEnabled(true);
        // Database storage is enabled here, and its folder is set below.
        webSettings.setDatabaseEnabled(true);

        // 指定应用存储缓存的路径。需要注意的是，它需要一个有效的路径，而且当前进程要具有对该路径的写权限，否则缓存将不起作用。
        String appCachePath = getFilesDir().getAbsolutePath() + "/webcache";
        // The database lives in one directory under internal files; deleteWebViewFiles deletes
        // this same path.
        webSettings.setDatabasePath(appCachePath);
    }


    private void initWebViewClient() {
        mWvSoap.setWebViewClient(new SoapWebViewClient(this));
    }

    @Override
    protected void initViews() {
        // The loading status is set before every load, here and in ReloadListener; keep both in
        // step.
        mLoad.setStatus(LoadingLayout.STATUS_LOADING);
        mWvSoap.loadUrl("https://www.partner-app.example/agreement/agreement.html");
        //设置 重新链接 点击的监听
        mLoad.setOnRetryListener(new ReloadListener(this));
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(view -> finish());
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setToolbarPadding(this, toolbar);
        configWebSettings();
        initWebViewClient();
    }

    /**
     * Removes the two named databases through Context.deleteDatabase, then the webcache folder
     * under internal files and webviewCache under the cache folder, each only if it exists. An
     * exception in the database step is printed and does not stop the folder deletion.
     */
    public void deleteWebViewFiles() {
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        File appCacheDir = new File(getFilesDir().getAbsolutePath() + "/webcache");
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        //删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteRecursive(webviewCacheDir);
        }
        //删除webview 缓存,缓存目录
        if (appCacheDir.exists()) {
            deleteRecursive(appCacheDir);
        }
    }


    /**
     * createInstance must come before getInstance, which otherwise throws. Only session cookies
     * are removed, and persistent cookies remain.
     */
    @SuppressWarnings("deprecation")
    public void clearCookies() {
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
    }

    /**
     * clearCache(true) also drops the disk files, not just memory; clearHistory empties the back
     * and forward list.
     */
    public void clearWebViewCache() {
        mWvSoap.clearCache(true);
        mWvSoap.clearHistory();
    }

    @Override
    protected void onDestroy() {
        // The guard skips teardown when the field is already null.
        if (mWvSoap != null) {
            // Loading empty content first stops the current page before teardown.
            mWvSoap.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWvSoap.clearHistory();
            // The WebView is detached from its parent before destroy, which expects a view no
            // longer in the hierarchy.
            mLoad.removeView(mWvSoap);
            mWvSoap.destroy();
            // Nulling the field makes a repeated pass skip this block.
            mWvSoap = null;
        }
        super.onDestroy();
    }

    /**
     * 递归删除 文件/文件夹
     */
    public void deleteRecursive(File fileOrDirectory) {
        // Works depth first: a folder's children go before the folder, because File.delete fails
        // on a non-empty folder. Example: for webcache/a/b.db it deletes b.db, then a, then
        // webcache. Results of delete are ignored.
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
            } else if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursive(files[i]);
                }
            }
            fileOrDirectory.delete();
        }
    }


    /**
     * The layout must hold toolbar, load and wv_soap, each looked up as required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_soap;
    }

}
