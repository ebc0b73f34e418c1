/*
 * A loading dialog that ignores outside touches and shows an optional message line under its
 * spinner layout.
 */
package com.soldania.partner.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldania.partner.R;
import com.soldania.partner.util.StringUtils;

public class LoadingDialog extends Dialog {

    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogLoading);

        setContentView(R.layout.dialog_loading);

        setCanceledOnTouchOutside(false);

        messageView = this.findViewById(R.id.loading_msg);
    }

    /**
     * A non-empty message makes the line visible with that text, and an empty one hides the line,
     * so one dialog can be reused with or without text.
     */
    public void setMessage(String msg) {
        if (StringUtils.isNotEmpty(msg)) {
            if (messageView == null) {
                messageView = this.findViewById(R.id.loading_msg);
            }
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(msg);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }
}
