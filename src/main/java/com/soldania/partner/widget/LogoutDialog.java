/*
 * A centered, full-width confirmation dialog with a title, a body and two buttons. Back press and
 * outside touch do nothing, so one of the buttons must close it. Callers build it with the
 * one-argument constructor, fill it with setContent and wire both buttons with setListeners.
 */
package com.soldania.partner.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.soldania.partner.R;

public class LogoutDialog extends Dialog {

    private Context context;

    private TextView titleView;

    private TextView contentView;

    private Button leftButton;

    private Button rightButton;

    /**
     * Applies only the theme and loads no layout, so setContent and setListeners need the views
     * bound by the one-argument constructor.
     */
    public LogoutDialog(Context context, int theme) {
        super(context, theme);
    }

    public LogoutDialog(Context context) {
        this(context, R.style.Dialog);
        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_logout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Stretches the window to full width, wraps its height to the layout, centers it and
        // applies the AnimBottom animation style.
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        bindViews(this);
    }

    private void bindViews(Dialog dialog) {
        titleView = dialog.findViewById(R.id.tv_title);
        contentView = dialog.findViewById(R.id.tv_content);
        leftButton = dialog.findViewById(R.id.btn_left);
        rightButton = dialog.findViewById(R.id.btn_right);
    }

    /**
     * One listener serves both buttons, so it must tell them apart by view id.
     */
    public void setListeners(View.OnClickListener listener){
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
    }

    public void setContent(String title, String content, String left, String right){
        titleView.setText(title);
        contentView.setText(content);
        leftButton.setText(left);
        rightButton.setText(right);
    }
}
