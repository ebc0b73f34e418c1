/*
 * Base for fragments. The content view is inflated once and reused across view recreation. Each
 * created view is bound, registered on the app event bus and handed to initData then initViews,
 * and onDestroyView unregisters, dismisses the loading dialog and unbinds. Visibility hints drive
 * lazyLoad through visibleOnce, with onActivityCreated replaying a hint that came before the view
 * existed. A shared LoadingDialog and the text helpers match BaseActivity's.
 */
package com.soldania.partner.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldania.partner.bus.AppEventBus;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.model.event.MessageEvent;
import com.soldania.partner.widget.LoadingDialog;
import com.soldania.partner.widget.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements BaseView {
    protected Activity activity;
    public Context context;
    private View contentView;
    private LoadingDialog loadingDialog;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Set once the fragment has been shown; setUserVisibleHint clears it only when lazy loading is
     * disabled.
     */
    private boolean visibleOnce;
    /**
     * when true, {@link #lazyLoad(boolean)} is never called with true;
     * visibility changes then call lazyLoad(false)
     */
    public boolean lazyLoadDisabled;

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // Uses getContext(), which is non-null only while the fragment is attached.
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.setCancelable(true);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showLoading(String msg) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(true);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void showUncancelableLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replays a visible hint that arrived before the view existed, which setUserVisibleHint
        // could not act on.
        if (visibleOnce && !lazyLoadDisabled)
            lazyLoad(true);
    }

    @Override
    public void onAttach(Context context) {
        activity = getActivity();
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view survives onDestroyView, so a recreated view is the same instance, still holding
        // its state.
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A reused view may still belong to its old parent, and adding it again would throw, so it
        // is detached here.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in onViewCreated, so bus events reach the fragment
        // only while it has a view.
        AppEventBus.getInstance().unregister(this);
        hideLoading();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation registers once, matching the unregister in onDestroyView.
        AppEventBus.getInstance().register(this);
        unbinder = ButterKnife.bind(this, view);
        // Views are bound before these hooks run, and data is prepared before views are set up.
        initData();
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            visibleOnce = true;
        // Before onCreateView, only visibleOnce is recorded.
        if (contentView == null)
            return;
        // When lazy loading is enabled, any hint after a first show calls lazyLoad(true), hides
        // included. When it is disabled, a show calls lazyLoad(false) once and resets visibleOnce.
        if (!lazyLoadDisabled && visibleOnce) {
            lazyLoad(true);
        } else if (visibleOnce) {
            lazyLoad(false);
            visibleOnce = false;
        }
    }

    /**
     * Hook that does nothing by default; subclasses override it to act on the calls made by
     * setUserVisibleHint and onActivityCreated.
     */
    protected void lazyLoad(boolean visible) {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showLongToast(msg);
    }

    /**
     * EventBus delivers each MessageEvent here on the main thread, and subclasses override it to
     * handle the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Not implemented here
    }

    /**
     * Gives null for a null field or null text, "" when StringUtils.isEmpty holds, and the trimmed
     * text otherwise.
     */
    public String getTrimmedText(EditText editText) {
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

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
    /**
     * Smaller sizes: prefix "3" with hint "km" gives "3km", with 0..1 bold at 20dp and 1..3 normal
     * at 14dp.
     */
    protected SpannableString highlightTextSmall(String prefix, String hint) {
        String hintText = String.format("%s%s", prefix, hint);
        int index = hintText.indexOf(hint);
        int length = hintText.length();
        SpannableString spannableString = new SpannableString(hintText);

        // Text prefix
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, index,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, index,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Text hint
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), index, length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), index, length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    protected SpannableString highlightText(String prefix, String hint) {
        String hintText = String.format("%s%s", prefix, hint);
        // Splits where hint first occurs, with the prefix bold at 30dp and the hint normal at
        // 16dp; an empty hint gives index 0, so the whole text takes the hint style.
        int index = hintText.indexOf(hint);
        int length = hintText.length();
        SpannableString spannableString = new SpannableString(hintText);

        // Text prefix
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, index,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(30, true), 0, index,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Text hint
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), index, length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), index, length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
