/*
 * Builds one equal-width TextView tab per adapter page inside a horizontal container and keeps
 * their look in step with the pager. setViewPager must come first, because it registers the page
 * listener and builds the tabs. Each page change stores the position, restyles every tab, scrolls
 * that tab into view and tells the PageSelectedDetector. Taps go to a TabClickListener that holds
 * the strip and the tab's index. Colours set before a pager is attached are stored and applied
 * when the tabs are built.
 */
package com.soldania.partner.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A strip of tabs, one per page of a ViewPager, each with an icon above its title. Tapping a tab
 * shows its page; the tab of the shown page takes the selected colours and icon.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Gives a tab's titles and icons in both states; a null title falls back to the page title.
     */
    public interface TitledIconTabProvider {
        String getNormalText(int position);

        String getSelectedText(int position);

        int getNormalIcon(int position);

        int getSelectedIcon(int position);
    }

    public interface PageSelectedDetector {
        void onTabSelected(int position);
    }

    /**
     * May stop a tap from switching to the tab at position.
     */
    public interface TabClickInterceptor {
        boolean shouldIntercept(int position);
    }

    private final LinearLayout tabsContainer;
    ViewPager viewPager;
    /**
     * The tab drawn as selected; it is set from the pager on each rebuild and on every page
     * change.
     */
    int currentPosition;
    TabClickInterceptor interceptor;
    private PageSelectedDetector pageSelectedDetector;
    private int textColor = Color.GRAY;
    private int selectTextColor = Color.BLACK;
    private int tabBackground = Color.TRANSPARENT;
    private int selectBackgroundColor = Color.TRANSPARENT;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to the strip's width when the tabs fit, so the
        // weighted tabs share that width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // Before a pager is attached, this only stores the colour, because updateTabStyles returns
        // early.
        updateTabStyles();
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        updateTabStyles();
    }

    public void setTabBackground(int color) {
        this.tabBackground = color;
        updateTabStyles();
    }

    public void setSelectBackgroundColor(int color) {
        this.selectBackgroundColor = color;
        updateTabStyles();
    }

    public void setPageSelectedDetector(PageSelectedDetector detector) {
        this.pageSelectedDetector = detector;
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Each call adds another listener to the pager, so calling it twice on one pager delivers
        // every page change twice.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabStyles();
                scrollToChild(position, 0);
                if (pageSelectedDetector != null) {
                    pageSelectedDetector.onTabSelected(position);
                }
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Builds one tab per page of the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch; viewPager must already be set, or this throws.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter, the strip ends up empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setOnClickListener(new TabClickListener(this, i));
            // Zero width with weight 1 gives every tab an equal share of the row.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = viewPager.getCurrentItem();
        updateTabStyles();
        // A new PagerTabLayoutListener is registered on every rebuild.
        getViewTreeObserver().addOnGlobalLayoutListener(new PagerTabLayoutListener(this));
    }

    private void updateTabStyles() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            String title = null;
            int icon = 0;
            // Adapters that are not a TitledIconTabProvider get the page title and no icon.
            if (adapter instanceof TitledIconTabProvider) {
                TitledIconTabProvider provider = (TitledIconTabProvider) adapter;
                title = selected ? provider.getSelectedText(i) : provider.getNormalText(i);
                icon = selected ? provider.getSelectedIcon(i) : provider.getNormalIcon(i);
            }
            tab.setText(title != null ? title : adapter.getPageTitle(i));
            // An icon of 0 means no drawable; any icon sits above the text.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            tab.setTextColor(selected ? selectTextColor : textColor);
            tab.setBackgroundColor(selected ? selectBackgroundColor : tabBackground);
            // The selected state also lets state-list drawables or colours in the tab react.
            tab.setSelected(selected);
        }
    }

    /**
     * Scrolls so the tab at position, moved by offset pixels, is at the strip's start.
     */
    void scrollToChild(int position, int offset) {
        View child = tabsContainer.getChildAt(position);
        // A position with no tab, such as before the tabs are built, is ignored. smoothScrollTo
        // clamps to the scroll range, so the last tabs may not reach the start.
        if (child != null) {
            smoothScrollTo(child.getLeft() + offset, 0);
        }
    }
}
