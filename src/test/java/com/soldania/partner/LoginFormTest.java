/*
 * Checks the login form's local behaviour without starting the backend. It covers the role switch
 * that shows or hides the staff account field, the password visibility toggle, and the fixed order
 * in which fields are checked. Each submit returns the latest toast, so every step fixes one fault
 * and expects the message for the next check in line.
 */
package com.soldania.partner;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.ui.acts.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginFormTest {
    private LoginActivity activity;

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String submit() {
        click(R.id.tv_login);
        // Returns the latest toast, even one from an earlier submit, so each assertion relies on
        // every submit raising a new message.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void roleTogglePasswordToggleAndFieldChecksInOrder() {
        // Kept so that the real device id can be restored after the empty-id check.
        String deviceId = SessionManager.getInstance().getDeviceId();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View userName = activity.findViewById(R.id.et_user_name);
        // The manager role is selected at start, and it hides the staff account field.
        assertEquals(View.GONE, userName.getVisibility());
        click(R.id.rb_staff);
        assertEquals(View.VISIBLE, userName.getVisibility());
        click(R.id.rb_manager);
        assertEquals(View.GONE, userName.getVisibility());

        EditText password = activity.findViewById(R.id.et_user_pwd);
        click(R.id.iv_display_pwd);
        // The first tap shows the password as plain text; the second hides it again.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(R.id.iv_display_pwd);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        SessionManager.getInstance().saveDeviceId("");
        // The device id is checked before any field on the form.
        assertEquals("deviceId不能为空", submit());
        SessionManager.getInstance().saveDeviceId(deviceId);
        assertEquals("品牌名不能为空", submit());
        type(R.id.et_brand_name, "brand");
        // Five characters fall short of the 6 to 20 rule for the brand name.
        assertEquals("品牌名长度为6-20个字符", submit());
        type(R.id.et_brand_name, "demobrand");
        assertEquals("密码不能为空", submit());
        type(R.id.et_user_pwd, "1234567");
        // Seven characters fall short of the 8 to 20 rule for the password.
        assertEquals("密码长度为8-20个字符", submit());
        type(R.id.et_user_pwd, "12345678");
        // The staff account check runs only for the staff role, so a manager login with a blank
        // account passes this step.
        click(R.id.rb_staff);
        assertEquals("员工账号不能为空", submit());
        type(R.id.et_user_name, "staff");
        // Five characters fall short of the 6 to 20 rule for the staff account.
        assertEquals("员工账号长度为6-20个字符", submit());
    }
}
