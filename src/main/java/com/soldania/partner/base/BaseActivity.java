/*
 * Base for the app's screens. onCreate runs initWindow, which requests no title bar and portrait
 * mode, adds a fade entry on Lollipop and later, inflates getLayoutId, binds views, styles the
 * status bar and joins App's activity set. It then registers with the app event bus and calls
 * initData before initViews. onDestroy undoes this: it unbinds views, unregisters from the bus,
 * dismisses the loading dialog and removes the activity from App. One LoadingDialog, created on
 * first use, serves all three show methods and hideLoading, and helpers read EditText input and
 * build two-size text spans.
 */
package com.soldania.partner.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.transition.Fade;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldania.partner.R;
import com.soldania.partner.app.App;
import com.soldania.partner.bus.AppEventBus;
import com.soldania.partner.util.LifecycleUtils;
import com.soldania.partner.util.StatusBarUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.model.event.MessageEvent;
import com.soldania.partner.widget.LoadingDialog;
import com.soldania.partner.widget.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected Activity activity;

    public Context context;
    private View contentView;
    private LoadingDialog loadingDialog;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    private void initWindow() {
        // Window features must be requested before setContentView below, or the framework throws,
        // so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            Fade fade = new Fade();
            getWindow().setEnterTransition(fade);
        }
        // The layout is inflated with no parent, so layout_* attributes on the layout's root
        // element are not applied.
        contentView = LayoutInflater.from(BaseActivity.this).inflate(getLayoutId(), null);
        setContentView(contentView);
        // Binding must follow setContentView, because the bound views exist only once the layout
        // is set.
        unbinder = ButterKnife.bind(this);
        activity = this;
        context = this;
        StatusBarUtils.setStatusBarColor(this);
        StatusBarUtils.setStatusBarLightMode(this);
        // Joining App's set is what lets finishAllActivities and killApp close this screen.
        App.getInstance().addActivity(this);// 将当前页面添加到全局的activity容器中
    }

    protected void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this call
        // must come first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//获取ActionBar并将选项以后退箭头的形式显示
        getSupportActionBar().setDisplayShowHomeEnabled(true);//允许应用图标（左上角图标）（如果可用）
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white);//Toolbar左侧按钮（后退按钮）
        toolbar.setNavigationOnClickListener(v -> onBackPressed());//Toolbar点击
    }

    @Override
    public void showLoading(String msg) {
        // One dialog instance is reused for every loading state; this one shows a message and can
        // be cancelled.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(true);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void showUncancelableLoading() {
        // Keeps the message from any earlier showLoading(msg), since the dialog is reused, and
        // back cannot cancel it.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        //绑定事件
        AppEventBus.getInstance().register(this);
        // initData runs before initViews, so views can be filled from data the subclass prepared;
        // both run after the bus registration.
        initData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        AppEventBus.getInstance().unregister(this);
        // Dismisses any dialog still showing, so it is not left attached to a destroyed window.
        hideLoading();
        LifecycleUtils.release(this);
        App.getInstance().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; held-key repeats, whose repeat count is above
        // 0, fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            App.getInstance().removeActivity(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Leaves the dialog's message as it was last set.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCancelable(true);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showLongToast(msg);
    }

    /**
     * EventBus calls this on the main thread for each MessageEvent, and subclasses override it to
     * react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Not implemented here
    }

    /**
     * Returns null when the field or its text is null, and "" when StringUtils.isEmpty accepts the
     * text. Otherwise it returns the trimmed text, so "  ab " gives "ab".
     */
    protected String getTrimmedText(EditText editText) {
        if (editText == null) {
            return null;
        } else if (editText.getText() == null) {
            return null;
        } else if (StringUtils.isEmpty(editText.getText().toString())) {
            return "";
        } else {
            return editText.getText().toString().trim();
        }
    }

    protected SpannableString highlightText(String prefix, String hint) {
        String hintText = String.format("%s%s", prefix, hint);
        // The split is where hint first occurs. Prefix "12" with hint "km" gives "12km": 0..2 bold
        // at 24dp and 2..4 normal at 16dp. If hint also occurs inside prefix, the split moves
        // earlier.
        int index = hintText.indexOf(hint);
        int length = hintText.length();
        SpannableString spannableString = new SpannableString(hintText);

        // Text prefix
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, index,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(24, true), 0, index,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Text hint
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), index, length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), index, length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * The listener is built from both views and runs on every layout pass of main's view tree.
     */
    protected void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollListener(this,main,scroll));
    }
}
