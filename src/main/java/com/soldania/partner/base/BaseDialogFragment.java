/*
 * Base for dialog fragments. The content view is inflated once and reused, bound in onViewCreated
 * before initData and initViews run, and unbound in onDestroyView. Visibility hints drive lazyLoad
 * through the visibleOnce flag, and onActivityCreated replays a hint that arrived before the view
 * existed. One LoadingDialog, created on first use, backs the show and hide methods.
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

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldania.partner.util.StringUtils;
import com.soldania.partner.widget.LoadingDialog;
import com.soldania.partner.widget.ToastUtils;

public abstract class BaseDialogFragment extends DialogFragment implements BaseView {

    protected Context context;

    protected Activity activity;

    private View contentView;

    private LoadingDialog loadingDialog;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Set when the fragment is first reported visible, and cleared only in the disabled branch of
     * setUserVisibleHint.
     */
    private boolean visibleOnce;
    /**
     * When true, visibility changes call lazyLoad(false) and onActivityCreated skips lazyLoad.
     */
    public boolean lazyLoadDisabled;

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // The dialog is built from getContext(), which is non-null only while the fragment is
            // attached.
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
        // Acts on a visible hint that came before the view existed, when setUserVisibleHint had
        // returned early.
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
        // The view outlives onDestroyView, so a later onCreateView returns the same instance along
        // with its state.
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A reused view may still sit in its old parent, and adding a view that already has a
        // parent throws, so it is detached first.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Both hooks run after binding, so bound fields are set, and initData runs before
        // initViews.
        initData();
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            visibleOnce = true;
        // Before onCreateView has run, the hint is only recorded.
        if (contentView == null)
            return;
        // With lazy loading on, a show sets visibleOnce and calls lazyLoad(true), and a later hide
        // keeps visibleOnce true and calls lazyLoad(true) again. With it off, a show calls
        // lazyLoad(false) and resets visibleOnce, so the following hide does nothing.
        if (!lazyLoadDisabled && visibleOnce) {
            lazyLoad(true);
        } else if (visibleOnce) {
            lazyLoad(false);
            visibleOnce = false;
        }
    }

    /**
     * Does nothing by default; subclasses override it to run work on the calls described in
     * setUserVisibleHint.
     */
    protected void lazyLoad(boolean visible) {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showLongToast(msg);
    }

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

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    protected SpannableString highlightText(String prefix, String hint) {
        // The prefix is sized 30dp here. Prefix "5" with hint "min" gives "5min": 0..1 bold at
        // 30dp and 1..4 normal at 16dp.
        String hintText = String.format("%s%s", prefix, hint);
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
