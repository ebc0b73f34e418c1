package com.soldania.partner.ui.acts.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.soldania.partner.R;
import com.soldania.partner.app.App;
import com.soldania.partner.base.BaseActivity;
import com.soldania.partner.util.DateUtils;
import com.soldania.partner.util.RoundedCornersTransformation;
import com.soldania.partner.util.StatusBarUtils;

public class AboutActivity extends BaseActivity {

    /**
     * Builds an explicit intent for this screen; the caller passes it to startActivity.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        return intent;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_about_icon)
    ImageView mIvAboutIcon;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_property_copyright)
    TextView tvPropertyCopyright;
    @BindView(R.id.tv_soap)
    TextView tvSoap;


    @Override
    protected void initViews() {
        // The version shown is the literal passed here; it is not read from the installed package.
        tvVersion.setText(String.format("版本V%s", "1.0.1"));
        // property_copyright is a format string whose placeholder receives
        // DateUtils.currentYear(), so the year follows the device clock.
        String strCopyright = String.format(getString(R.string.property_copyright), DateUtils.currentYear());
        tvPropertyCopyright.setText(strCopyright);
        mIvAboutIcon = findViewById(R.id.iv_about_icon);
        ViewGroup.LayoutParams vlp = mIvAboutIcon.getLayoutParams();
        // Params can be null when the view has none yet; the icon then keeps its layout size.
        // Example: with App.screenWidth 1080 the icon becomes 360 by 360, and integer division
        // drops any remainder.
        if (vlp != null) {
            int wh = App.screenWidth / 3;
            vlp.height = wh;
            vlp.width = wh;
        }

        tvVersion = findViewById(R.id.tv_version);
        tvPropertyCopyright = findViewById(R.id.tv_property_copyright);
        tvSoap = findViewById(R.id.tv_soap);
        // Glide loads the launcher bitmap with memory and disk caching both off and no fade,
        // rounded by RoundedCornersTransformation(3). thumbnail(0.1f) first shows a tenth-size
        // version while the full one decodes.
        Glide.with(this).asBitmap().load(R.mipmap.ic_launcher).apply(new RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .transform(new RoundedCornersTransformation(3))
        ).thumbnail(0.1f).into(mIvAboutIcon);
    }

    @Override
    protected void initData() {
        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(view->finish());
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setToolbarPadding(this,toolbar);
    }


    /**
     * Reached through the debouncing listener that AboutActivity_ViewBinding attaches to tv_soap;
     * context is a field inherited from BaseActivity.
     */
    @OnClick(R.id.tv_soap)
    public void onShowSoap(View v) {
        startActivity(SoapActivity.getStartIntent(context));
    }

    /**
     * The layout must contain toolbar, iv_about_icon, tv_version, tv_property_copyright and
     * tv_soap, because the binding looks each one up as required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

}
