/*
 * A frame that layers one of three built-in overlays over its own children, chosen by status.
 * Overlays are built in the constructor but added as children only the first time they are shown,
 * after any inflated children, so they draw on top. Every other child counts as content: it stays
 * visible while content or loading is shown, and turns INVISIBLE, keeping its space, for empty and
 * error.
 */
package com.soldania.partner.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one state over its content: 0 the content itself, 1 empty (a text), 2 error (a text and a
 * retry button), 4 loading (a spinner).
 */
public class LoadingLayout extends FrameLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_LOADING = 4;

    public interface OnRetryListener {
        void onRetry(View v);
    }

    private final TextView emptyView;
    private final LinearLayout errorView;
    private final ProgressBar loadingView;
    private OnRetryListener onRetryListener;
    private int status = STATUS_CONTENT;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);

        errorView = new LinearLayout(context);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        TextView errorText = new TextView(context);
        errorText.setText("加载失败");
        errorText.setTextColor(Color.GRAY);
        Button retry = new Button(context);
        retry.setId(android.R.id.button1);
        retry.setText("重试");
        // The listener is read at tap time, so it may be set after construction; with none set,
        // retry does nothing.
        retry.setOnClickListener(v -> {
            if (onRetryListener != null) {
                onRetryListener.onRetry(v);
            }
        });
        errorView.addView(errorText);
        errorView.addView(retry);

        loadingView = new ProgressBar(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist, so they get the visibility of the current status.
        showStatus();
    }

    public void setStatus(int status) {
        // Any other value, such as 3, shows no overlay and hides the content.
        this.status = status;
        showStatus();
    }

    public void setEmptyText(String text) {
        // Changes the text even while the empty overlay is hidden, so it can be set before the
        // overlay is shown.
        emptyView.setText(text);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.onRetryListener = listener;
    }

    private void showStatus() {
        showOverlay(emptyView, status == STATUS_EMPTY);
        showOverlay(errorView, status == STATUS_ERROR);
        showOverlay(loadingView, status == STATUS_LOADING);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView && child != errorView && child != loadingView) {
                child.setVisibility(status == STATUS_CONTENT || status == STATUS_LOADING ? VISIBLE : INVISIBLE);
            }
        }
    }

    private void showOverlay(View overlay, boolean shown) {
        if (shown && overlay.getParent() == null) {
            // Centred, full width and wrapped height; once added, an overlay is only hidden with
            // GONE and never removed.
            addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        overlay.setVisibility(shown ? VISIBLE : GONE);
    }
}
