// Stand-in for DropDownMenu (com.yyydjk.library), which no registry serves. A row of tabs, one per title given
// to setDropDownMenu; tapping a tab (or showMenu) opens that tab's view below the row, tapping it again or
// closeMenu closes it, and setTabText renames the open tab. Written from the app's calls.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    private static final int TAB_COLOR = Color.rgb(0x33, 0x33, 0x33);
    private static final int OPEN_TAB_COLOR = Color.rgb(0x40, 0x76, 0xFF);

    private final LinearLayout tabBar;
    private final FrameLayout popupContainer;
    /** Index of the open tab, or -1 while the menu is closed. */
    private int openTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        popupContainer = new FrameLayout(context);
        popupContainer.setBackgroundColor(Color.WHITE);
        popupContainer.setVisibility(GONE);
        addView(popupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** One tab per title; the view at the same index is what that tab opens. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        closeMenu();
        tabBar.removeAllViews();
        popupContainer.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(TAB_COLOR);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openTab == index) {
                        closeMenu();
                    } else {
                        showMenu(index);
                    }
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        for (View popup : popupViews) {
            if (popup.getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popupContainer.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Opens the tab at this index (closing any other); an index with no tab only closes the menu. */
    public void showMenu(int index) {
        closeMenu();
        if (index < 0 || index >= tabBar.getChildCount() || index >= popupContainer.getChildCount()) {
            return;
        }
        openTab = index;
        ((TextView) tabBar.getChildAt(index)).setTextColor(OPEN_TAB_COLOR);
        popupContainer.getChildAt(index).setVisibility(VISIBLE);
        popupContainer.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        if (openTab >= 0) {
            ((TextView) tabBar.getChildAt(openTab)).setTextColor(TAB_COLOR);
            popupContainer.getChildAt(openTab).setVisibility(GONE);
        }
        openTab = -1;
        popupContainer.setVisibility(GONE);
    }

    /** Renames the open tab (the app calls it before closeMenu when a choice is made in that tab). */
    public void setTabText(String text) {
        if (openTab >= 0) {
            ((TextView) tabBar.getChildAt(openTab)).setText(text);
        }
    }
}
