/*
 * Supplies the four main tabs to a ViewPager and a PagerSlidingTabStrip. Position i uses the i-th
 * entry of three parallel arrays (title string, normal icon, checked icon) and the i-th fragment
 * from the list given to the constructor. The tab count comes from the title array, so the
 * fragment list must hold at least four fragments for getItem.
 */
package com.soldania.partner.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.soldania.partner.R;
import com.soldania.partner.widget.PagerSlidingTabStrip;

import java.util.List;

public class MainTabAdapter extends FragmentPagerAdapter
        implements PagerSlidingTabStrip.TitledIconTabProvider {

    private int[] tabTitles = {R.string.main_contact, R.string.main_gratuity, R.string.main_referral, R.string.main_profit};
    private int[] tabIconsNormal = {R.mipmap.ic_contact_nomal, R.mipmap.ic_gratuity_nomal, R.mipmap.ic_referral_nomal, R.mipmap.ic_profit_nomal};
    private int[] tabIconsChecked = {R.mipmap.ic_contact_check, R.mipmap.ic_gratuity_check, R.mipmap.ic_referral_check, R.mipmap.ic_profit_check};
    private Context context;
    private List<Fragment> fragments;

    @SuppressLint("WrongConstant")
    public MainTabAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page's fragment reaches
        // RESUMED; the others stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
    }

    /**
     * Returns null for both tab states, so this provider gives the strip icons but no text.
     */
    @Override
    public String getNormalText(int position) {
        return null;
    }

    @Override
    public String getSelectedText(int position) {
        return null;
    }

    @Override
    public int getNormalIcon(int position) {
        return tabIconsNormal[position];
    }

    @Override
    public int getSelectedIcon(int position) {
        return tabIconsChecked[position];
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }


    /**
     * Resolves the title resource through the stored context on every call, so that context must
     * outlive the adapter.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(tabTitles[position]);
    }


}
