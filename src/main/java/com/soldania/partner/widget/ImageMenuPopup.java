/*
 * A focusable popup holding a vertical white list of two text items, save then open, whose taps go
 * to one OnMenuClickListener. The caller sets its size, shows it and dismisses it; nothing here
 * dismisses it after a tap.
 */
package com.soldania.partner.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldania.partner.util.DensityUtils;

/**
 * The long-press menu of a web page image: "保存图片" saves it, "打开图片" opens it.
 */
public class ImageMenuPopup extends PopupWindow {

    public interface OnMenuClickListener {
        void onSaveClick();

        void onOpenClick();
    }

    private final TextView saveItem;
    private final TextView openItem;

    /**
     * @param elevationDp the shadow under the menu, in dp
     */
    public ImageMenuPopup(Activity activity, int elevationDp, int width, int height) {
        // width and height go straight to PopupWindow, so they can be pixel sizes or its
        // MATCH_PARENT and WRAP_CONTENT constants.
        super(width, height);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        saveItem = menuItem(activity, "保存图片");
        openItem = menuItem(activity, "打开图片");
        menu.addView(saveItem);
        menu.addView(openItem);
        setContentView(menu);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setElevation(DensityUtils.dp2px(elevationDp));
        // Outside touches and focus let a tap outside the popup, or the back key, close it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private static TextView menuItem(Activity activity, String text) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextColor(Color.DKGRAY);
        item.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(12);
        item.setPadding(padding, padding, padding, padding);
        return item;
    }

    public void setOnItemClickListener(OnMenuClickListener listener) {
        // Until this is called, the items ignore taps; calling it again replaces both handlers.
        saveItem.setOnClickListener(v -> listener.onSaveClick());
        openItem.setOnClickListener(v -> listener.onOpenClick());
    }
}
