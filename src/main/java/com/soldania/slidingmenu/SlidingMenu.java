/*
 * Stacks three children in one FrameLayout: a black scrim filling the screen, the menu panel, and
 * a shadow strip. Child order sets the drawing order, so the shadow is drawn over the panel and
 * the panel over the scrim. The menu is one visibility switch driven by the open flag. The
 * behind-offset and shadow-width setters both rebuild the panel and shadow layout params from the
 * two stored pixel sizes, so they can be called in either order.
 */
package com.soldania.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * A side menu laid over an activity's content. Closed, it is hidden and the content takes every
 * touch; open, the menu panel covers the screen but for the behind offset, with a shadow at its
 * edge and the uncovered content dimmed by the fade degree. toggle() opens and closes it.
 */
public class SlidingMenu extends FrameLayout {
    /**
     * Accepted by setMode and setTouchModeAbove but never read; the behaviour they name is the
     * only one there is.
     */
    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;

    /**
     * Its alpha is the fade degree, and a tap on it closes the menu, because it is only on screen
     * while the menu is open.
     */
    private final View scrim;
    /**
     * Clickable so that taps on the menu area are consumed here and do not reach the scrim
     * underneath, which would close the menu.
     */
    private final FrameLayout panel;
    private final View shadow;
    /**
     * Pixels left uncovered at the end side of the panel; 0 until setBehindOffsetRes runs, so the
     * panel then spans the full width.
     */
    private int behindOffset;
    private int shadowWidth;
    /**
     * Starts false to match the GONE set in the constructor; toggle keeps the flag and the
     * visibility in step.
     */
    private boolean open;

    public SlidingMenu(Context context) {
        super(context);
        scrim = new View(context);
        scrim.setBackgroundColor(Color.BLACK);
        scrim.setOnClickListener(v -> toggle());
        addView(scrim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        panel = new FrameLayout(context);
        panel.setClickable(true);
        addView(panel);
        shadow = new View(context);
        addView(shadow);
        // Hidden until the first toggle; while GONE the whole menu takes no layout space and no
        // touches.
        setVisibility(GONE);
    }

    /**
     * The menu opens from the start edge: LEFT is the only mode.
     */
    public void setMode(int mode) {
    }

    public void setMenu(View menu) {
        panel.removeAllViews();
        // Any earlier menu view is removed first, so the panel holds at most one menu, stretched
        // to its full size.
        panel.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A tap on the dimmed content closes the open menu: TOUCHMODE_MARGIN is the only touch mode.
     */
    public void setTouchModeAbove(int touchModeAbove) {
    }

    /**
     * Lays the menu over the activity's content view. Both sliding styles keep the content where
     * it is.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A view can have only one parent, so it is detached first; attaching twice moves the menu
        // instead of throwing.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Added as the last child of the content frame, so it is drawn over the activity's own
        // views.
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        // Either dimension may still be 0 here; the layout is rebuilt again when the other setter
        // runs.
        requestLayoutOfParts();
    }

    public void setShadowDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        shadow.setBackground(drawable);
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayoutOfParts();
    }

    /**
     * How dark the uncovered content gets while the menu is open: 0 not at all, 1 black.
     */
    public void setFadeDegree(float fadeDegree) {
        // The scrim is solid black, so 0.35 gives content darkened by 35% black; the value is used
        // as a view alpha in the range 0 to 1.
        scrim.setAlpha(fadeDegree);
    }

    public void toggle() {
        open = !open;
        setVisibility(open ? VISIBLE : GONE);
        if (open) {
            // Moves the menu above any views added to the same parent after it was attached.
            bringToFront();
        }
    }

    private void requestLayoutOfParts() {
        // Full width minus the right margin: with a 1080 px screen and a 200 px offset, the panel
        // covers 0 to 880.
        LayoutParams panelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.START);
        panelParams.rightMargin = behindOffset;
        panel.setLayoutParams(panelParams);
        LayoutParams shadowParams = new LayoutParams(shadowWidth, LayoutParams.MATCH_PARENT, Gravity.START);
        // The strip starts right after the panel's edge, at 880 in the same example, and is
        // shadowWidth pixels wide.
        shadowParams.leftMargin = getWidthForShadow();
        shadow.setLayoutParams(shadowParams);
    }

    private int getWidthForShadow() {
        // Measured from the display width, not this view's own width, and clamped to 0 when the
        // offset is wider than the screen.
        return Math.max(0, getResources().getDisplayMetrics().widthPixels - behindOffset);
    }
}
