/*
 * Login screen for two roles. Saved brand and user names are prefilled from LoginCache, and the
 * role buttons toggle whether the user-name row is shown. doLogin validates the fields in a fixed
 * order and calls presenter.login, sending the user name only for the staff role. showLoginResult
 * tags push with the shop id and then opens either shop selection or the main tabs. A hidden
 * build-type switch flips a stored setting and then kills the app.
 */
package com.soldania.partner.ui.acts.login;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.partner.Jpush.JpushManager;
import com.soldania.partner.R;
import com.soldania.partner.app.App;
import com.soldania.partner.base.BaseMvpActivity;
import com.soldania.partner.manager.BuildTypeConfig;
import com.soldania.partner.cache.LoginCache;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.ui.acts.main.MainTabActivity;
import com.soldania.partner.util.NumberUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.widget.KeyboardUtils;

/**
 * LoginActivity
 * 登录界面
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenterImpl> implements LoginContract.LoginView {

    @BindView(R.id.rb_manager)RadioButton rb_manager;

    @BindView(R.id.rb_staff)RadioButton rb_staff;

    @BindView(R.id.et_brand_name)
    AppCompatEditText mEtBrandName;

    @BindView(R.id.iv_user) AppCompatImageView mIvUser;

    @BindView(R.id.et_user_name)
    AppCompatEditText mEtUserName;

    @BindView(R.id.et_user_pwd)
    AppCompatEditText mEtUserPwd;

    @BindView(R.id.iv_display_pwd)
    AppCompatImageView mIvDisplayPwd;

    @BindView(R.id.tv_switch_buildTypes)
    AppCompatTextView tv_switch_buildTypes;

    /**
     * roleType always holds one of these two values. They are only compared inside this class.
     */
    public static final int TYPE_MANAGER=0x0010;//管理员

    public static final int TYPE_STAFF=0x0011;//员工

    /**
     * Set to manager in initViews and changed only by the role click handlers. doLogin reads it to
     * decide whether the staff account is checked and sent.
     */
    private int roleType;

    /**
     * Records which transformation the password field currently uses. onDisplayPwd flips it
     * together with the eye icon's selected state.
     */
    private boolean passwordVisible = false;

    /**
     * A snapshot taken in initViews. onSwitchBuildTypes flips the stored value relative to this
     * snapshot rather than re-reading the config.
     */
    private int buildType;

    public static Intent newIntent(Context context){
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenterImpl createPresenter() {
        return LoginPresenterImpl.newInstance();
    }

    @Override
    protected void initViews() {
        String savedBrandName = LoginCache.getInstance().getBrandName();
        String savedUserName = LoginCache.getInstance().getUserName();
        if (StringUtils.isNotEmpty(savedBrandName)) {
            mEtBrandName.setText(savedBrandName);
            // Places the cursor after the prefilled text.
            mEtBrandName.setSelection(getTrimmedText(mEtBrandName).length());
        }
        if (StringUtils.isNotEmpty(savedUserName)) {
            mEtUserName.setText(savedUserName);
            mEtUserName.setSelection(getTrimmedText(mEtUserName).length());
        }
        // The screen opens in manager mode: manager button highlighted and user-name row hidden,
        // the same state updateRoleSelection(TYPE_MANAGER) produces.
        roleType=TYPE_MANAGER;
        rb_manager.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
        rb_manager.setTextColor(getResources().getColor(R.color.white));
        rb_staff.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_staff.setTextColor(getResources().getColor(R.color.color_contact_text));
        mIvUser.setVisibility(View.GONE);
        mEtUserName.setVisibility(View.GONE);

        // The switch row is hidden, but its click handler stays bound.
        buildType = BuildTypeConfig.getInstance().getBuildType();
        tv_switch_buildTypes.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPresenterAttached() {

    }

    @Override
    public void showLoginResult(HttpResponseData<LoginResult> data) {
        // A null response does nothing, with no message and no navigation.
        if (data == null) {
            return;
        }
        int code = data.getCode();
        String message = data.getMessage();
        switch (code) {
            case 200:
                LoginResult loginResult = data.getResult();
                // A 200 without a result body leaves the user on this screen with no feedback.
                if (loginResult == null) {
                    return;
                }
                String shopId=loginResult.getShopId();
                // The push tag is set before either navigation, so both roles get it.
                JpushManager.getInstance().setTag(shopId);
                // Only a role of exactly "M" goes to shop selection, and this screen stays open
                // behind it. Every other role opens the main tabs and closes login.
                if("M".equals(loginResult.getRoleType())){
                    startActivity(SelectShopActivity.newIntent(context,SelectShopActivity.TYPE_LOGIN));
                }else{
                    startActivity(MainTabActivity.newIntent(context));
                    finish();
                }
                break;

            // Any code other than 200 shows the server message. Without a message it shows the
            // code, for example "错误码:401".
            default:
                if(StringUtils.isNotEmpty(message)){
                    showMessage(message);
                }else{
                    showMessage(String.format("错误码:%d",code));
                }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.cl_root)
    public void onHideSoftKey(View view){
        // Tapping the background closes the soft keyboard.
        KeyboardUtils.hideKeyboard(this);
    }

    @OnClick(R.id.rb_manager)
    public void onSelectManager(View view){
        // Acts only when the button reports checked after the click, then restyles both buttons
        // through updateRoleSelection.
        if(rb_manager.isChecked()){
            roleType=TYPE_MANAGER;
            updateRoleSelection(roleType);
        }
    }

    @OnClick(R.id.rb_staff)
    public void onSelectStaff(View view){
        if(rb_staff.isChecked()){
            roleType=TYPE_STAFF;
            updateRoleSelection(roleType);
        }
    }

    /**
     * Resets both buttons to the unselected look, then highlights the chosen one. The user-name
     * row is hidden for manager and shown for staff. Any other value leaves both buttons
     * unselected and the row's visibility unchanged.
     */
    public void updateRoleSelection(final int type){
        rb_manager.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_manager.setTextColor(getResources().getColor(R.color.color_contact_text));
        rb_staff.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_nomal));
        rb_staff.setTextColor(getResources().getColor(R.color.color_contact_text));
        switch (type) {
            case TYPE_MANAGER:
                rb_manager.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_manager.setTextColor(getResources().getColor(R.color.white));
                mIvUser.setVisibility(View.GONE);
                mEtUserName.setVisibility(View.GONE);
                break;
            case TYPE_STAFF:
                rb_staff.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_date_check));
                rb_staff.setTextColor(getResources().getColor(R.color.white));
                mIvUser.setVisibility(View.VISIBLE);
                mEtUserName.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.tv_login)
    public void doLogin(View view){
        if(view.getId() == R.id.tv_login){
            String strDeviceId= SessionManager.getInstance().getDeviceId();
            String strBrandName = getTrimmedText(mEtBrandName);
            String strUserPwd = getTrimmedText(mEtUserPwd);
            // Checks run in order: device id, brand name, password, then the staff account. The
            // first failure shows a message, focuses the field in question and returns without
            // calling the presenter.
            if (StringUtils.isEmpty(strDeviceId)){
                showMessage("deviceId不能为空");
                return;
            }
            if (StringUtils.isEmpty(strBrandName)) {
                showMessage("品牌名不能为空");
                mEtBrandName.requestFocus();
                return;
            }
            // For example, a 5-character brand name is rejected here with the 6-20 message.
            if (NumberUtils.isNotInRange(strBrandName.length(), 6, 20)) {
                showMessage("品牌名长度为6-20个字符");
                // Moves the cursor to the end of the rejected text before focusing the field.
                mEtBrandName.setSelection(strBrandName.length());
                mEtBrandName.requestFocus();
                return;
            }
            if (StringUtils.isEmpty(strUserPwd)) {
                showMessage("密码不能为空");
                mEtUserPwd.requestFocus();
                return;
            }
            // Passwords have a different range from names: 8-20 characters, per the message.
            if (NumberUtils.isNotInRange(strUserPwd.length(), 8,20)) {
                showMessage("密码长度为8-20个字符");
                mEtUserPwd.setSelection(strUserPwd.length());
                mEtUserPwd.requestFocus();
                return;
            }
            // The user-name field is validated only for staff, because it is hidden in manager
            // mode.
            if(TYPE_STAFF == roleType){
                String strUserName = getTrimmedText(mEtUserName);
                if (StringUtils.isEmpty(strUserName)) {
                    showMessage("员工账号不能为空");
                    mEtUserName.requestFocus();
                    return;
                }
                if (NumberUtils.isNotInRange(strUserName.length(), 6,20)) {
                    showMessage("员工账号长度为6-20个字符");
                    mEtUserName.setSelection(strUserName.length());
                    mEtUserName.requestFocus();
                    return;
                }
                presenter.login(strDeviceId,strBrandName,strUserName,strUserPwd);
            }else {
                // Managers log in with an empty user name rather than whatever the hidden field
                // may contain.
                presenter.login(strDeviceId,strBrandName,"",strUserPwd);
            }

        }
    }

    @OnClick(R.id.iv_display_pwd)
    public void onDisplayPwd(View view) {
        if(view.getId() == R.id.iv_display_pwd) {
            // Switches between showing and masking the password. The cursor is put back after the
            // last character in both branches.
            if (!passwordVisible) {
                mIvDisplayPwd.setSelected(true);
                passwordVisible = true;
                mEtUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtUserPwd.setSelection(getTrimmedText(mEtUserPwd).length());
            } else {
                mIvDisplayPwd.setSelected(false);
                passwordVisible = false;
                mEtUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtUserPwd.setSelection(getTrimmedText(mEtUserPwd).length());
            }
        }
    }

    @OnClick(R.id.tv_switch_buildTypes)
    public void onSwitchBuildTypes(View view){
        // A stored value of 0 becomes 1, and any other value becomes 0.
        if(buildType == 0){
            BuildTypeConfig.getInstance().setBuildType(1);
        }else{
            BuildTypeConfig.getInstance().setBuildType(0);
        }
        // Posted to the main handler so that the app is killed one second later, after this click
        // handler returns.
        App.getMainHandler().postDelayed(()->App.getInstance().killApp(),1000);
    }
}
