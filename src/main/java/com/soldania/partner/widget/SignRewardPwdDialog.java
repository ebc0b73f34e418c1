/*
 * Builds a title-less dialog pinned to the bottom of the screen at full width, holding a password
 * field and a confirm view. The caller sets a click listener on the confirm view and reads the
 * typed password through getRefundPwdEditText. The constructor registers a layout listener on the
 * root view, so every later layout pass of the dialog runs it.
 */
package com.soldania.partner.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.soldania.partner.R;

/**
 * Asks for the reward password before a reward is distributed. The confirm button
 * (btn_refund_pwd) goes to the listener; the content scrolls up when the keyboard covers it.
 */
public class SignRewardPwdDialog extends Dialog {

    private final EditText refundPwdEditText;
    private final View confirmButton;

    public SignRewardPwdDialog(Context context) {
        super(context, R.style.Dialog);
        // Android requires window features before any content is set, so this call must stay ahead
        // of setContentView or the dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sign_reward_pwd);
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes are changed on the object the window returned, and setAttributes is what
        // applies gravity, width and height to the window.
        window.setAttributes(params);

        refundPwdEditText = findViewById(R.id.et_refund_pwd);
        confirmButton = findViewById(R.id.btn_refund_pwd);
        View root = findViewById(R.id.ll_refund_pwd);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollListener(this, root, confirmButton));
    }

    /**
     * Replaces any earlier listener. Until this is called, a tap on the confirm view does nothing.
     */
    public void setListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public EditText getRefundPwdEditText() {
        return refundPwdEditText;
    }
}
