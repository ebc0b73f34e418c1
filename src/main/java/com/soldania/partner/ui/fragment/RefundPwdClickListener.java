/*
 * Handles the confirm button of the password dialog. A non-empty trimmed password closes both
 * dialogs, is stored on the fragment and is sent for verification. An empty one shows a prompt and
 * leaves the dialogs open.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;
import android.widget.EditText;

import com.soldania.partner.R;
import com.soldania.partner.util.StringUtils;

class RefundPwdClickListener implements View.OnClickListener {
    final ProfitFragment fragment;

    RefundPwdClickListener(ProfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clicks from other views in the dialog are ignored.
        if (v.getId() == R.id.btn_refund_pwd) {
            EditText etPwd = fragment.passwordDialog.getRefundPwdEditText();
            String password = fragment.getTrimmedText(etPwd);
            if (StringUtils.isNotEmpty(password)) {
                // The field is emptied because the same dialog instance is shown again on the next
                // distribute.
                etPwd.setText(null);
                fragment.passwordDialog.dismiss();
                if (fragment.signRewardDialog != null) {
                    fragment.signRewardDialog.dismiss();
                }
                fragment.password = password;
                fragment.presenter.verifyPassword(fragment.password);
            } else {
                fragment.showMessage("请输入密码");
            }
        }
    }
}
