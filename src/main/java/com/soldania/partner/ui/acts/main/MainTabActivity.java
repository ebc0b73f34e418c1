/*
 * Main tabbed screen. initData sets up the status bar, shows the logged-in user's avatar and name,
 * and builds four fragments. initViews styles the tab strip and puts those fragments in a pager
 * through MainTabAdapter. The header is refreshed the same way when a SwitchShopEvent arrives.
 * ContactFragment can attach a click handler to the avatar through onUserIconClick. As the main
 * view, the activity also receives the logout result from MainPresenterImpl.
 */
package com.soldania.partner.ui.acts.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.soldania.partner.R;
import com.soldania.partner.base.BaseMvpActivity;
import com.soldania.partner.manager.BuildTypeConfig;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.util.BrandNames;
import com.soldania.partner.util.ImageLoader;
import com.soldania.partner.util.StatusBarUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.event.SwitchShopEvent;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.ui.adapter.MainTabAdapter;
import com.soldania.partner.ui.fragment.ContactFragment;
import com.soldania.partner.ui.fragment.GratuityFragment;
import com.soldania.partner.ui.fragment.ProfitFragment;
import com.soldania.partner.ui.fragment.ReferralFragment;
import com.soldania.partner.util.badge.BadgeHelper;
import com.soldania.partner.widget.CircleImageView;
import com.soldania.partner.widget.CustomViewPager;
import com.soldania.partner.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabActivity extends BaseMvpActivity<MainPresenterImpl> implements MainContract.MainView, PagerSlidingTabStrip.PageSelectedDetector, ContactFragment.OnUserIconClickListener {

    @BindView(R.id.main_root)
    ConstraintLayout mMainRoot;
    @BindView(R.id.main_title)
    ConstraintLayout mMainTitle;
    @BindView(R.id.iv_user_icon)
    CircleImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    AppCompatTextView mTvUserName;
    @BindView(R.id.main_pager)
    CustomViewPager mMainPager;
    @BindView(R.id.main_tab)
    PagerSlidingTabStrip mMainTab;

    /**
     * Built only in initData; initViews reads its size, so initData must run before initViews or
     * this list is still null there.
     */
    private List<Fragment> mFragments;
    private MainTabAdapter pagerAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MainTabActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initViews() {
        mMainTab.setTextColor(Color.parseColor("#777777"));
        mMainTab.setSelectTextColor(getResources().getColor(R.color.pink));
        mMainTab.setTabBackground(getResources().getColor(R.color.white));
        mMainTab.setSelectBackgroundColor(getResources().getColor(R.color.white));
        mMainTab.setPageSelectedDetector(this);

        // With four fragments the limit is 3, so every tab stays loaded and none is recreated when
        // switching.
        mMainPager.setOffscreenPageLimit(mFragments.size() - 1);
        mMainPager.setScrollable(false);
        pagerAdapter = new MainTabAdapter(getSupportFragmentManager(), this, mFragments);
        mMainPager.setAdapter(pagerAdapter);

        mMainTab.setViewPager(mMainPager);
    }

    @Override
    protected MainPresenterImpl createPresenter() {
        return MainPresenterImpl.newInstance();
    }

    @Override
    protected void onPresenterAttached() {

    }

    @Override
    protected void initData() {
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitTitleBar(this, mMainTitle);
        LoginResult loginResult = SessionManager.getInstance().getLoginResult();
        String avatarUrl = loginResult.getAvatarUrl();
        String nickname = loginResult.getNickname();
        // The placeholder resource is shown while the avatar loads.
        ImageLoader.getInstance().loadBitmapWithPlaceholder(context, avatarUrl, R.mipmap.ic_user_name, mIvUserIcon);
        // Users whose role type is "M" see their role description in the header instead of their
        // nickname.
        if ("M".equals(loginResult.getRoleType())) {
            String roleTypeStr = loginResult.getRoleTypeStr();
            mTvUserName.setText(roleTypeStr);
        } else {
            mTvUserName.setText(nickname);
        }
        mFragments = new ArrayList<>();
        mFragments.add(new ContactFragment());
        mFragments.add(new GratuityFragment());
        mFragments.add(new ReferralFragment());
        mFragments.add(new ProfitFragment());
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 2000 ms. A press at t=10000 with the last at 0 shows the
        // toast and stores 10000; a press at 11500 is 1500 ms later, so the app finishes and the
        // process exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, R.string.app_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                //退出应用
                finish();
                System.exit(0);
            }
            // Consuming the key keeps the default back handling from also finishing the activity
            // on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTabSelected(int position) {

    }

    /**
     * iv user icon click bridge
     *
     * @param listener click listener
     */
    @Override
    public void onUserIconClick(View.OnClickListener listener) {
        // The listener comes from ContactFragment, because the avatar view lives in this
        // activity's title bar rather than in the fragment.
        mIvUserIcon.setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first creation.
        BuildTypeConfig.getInstance().refresh();
        // reset the launcher badge except on Xiaomi devices
        if (!Build.MANUFACTURER.equalsIgnoreCase(BrandNames.BRAND_XIAOMI)) {
            BadgeHelper.create(context).updateBadge(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchShopEvent(SwitchShopEvent switchShopEvent) {
        LoginResult loginResult = SessionManager.getInstance().getLoginResult();
        String avatarUrl = loginResult.getAvatarUrl();
        String nickname = loginResult.getNickname();
        ImageLoader.getInstance().loadBitmapWithPlaceholder(context, avatarUrl, R.mipmap.ic_user_name, mIvUserIcon);
        if ("M".equals(loginResult.getRoleType())) {
            String roleTypeStr = loginResult.getRoleTypeStr();
            mTvUserName.setText(roleTypeStr);
        } else {
            mTvUserName.setText(nickname);
        }
    }

    @Override
    public void showResponse(HttpResponseData httpResponseData) {
        // A null response is ignored. Non-200 codes show the server message, or for example
        // "错误码:500" when the message is empty. Code 200 goes to login.
        if (httpResponseData == null) return;

        int code = httpResponseData.getCode();
        String message = httpResponseData.getMessage();
        if (code != 200) {
            if (StringUtils.isNotEmpty(message)) {
                showMessage(message);
            } else {
                showMessage(String.format("错误码:%d", code));
            }
        } else {
            toLogin();
        }
    }
}
