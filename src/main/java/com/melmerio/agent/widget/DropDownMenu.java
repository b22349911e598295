/*
 * Builds a vertical stack: a 44dp tab row, a thin divider, and a frame holding the screen's
 * content, a dimming mask and the dropdown panels. They are drawn in that order, so the panels sit
 * over the mask and the mask over the content. setDropDownMenu fills in the tabs and panels,
 * pairing tab i with panel i. A tab tap runs that index's listener, then the onTabClick hook, then
 * switchMenu. currentTabPosition alone records which panel is open, and highlightedTabs remembers
 * which tabs keep the selected colour once their panel closes.
 */
package com.melmerio.agent.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A filter bar: a row of tabs over the screen's content; a tab opens its panel under the bar over
 * a dimmed content, tapping it again (or the dimmed part) closes it.
 */
public class DropDownMenu extends LinearLayout {
    public interface onDismissListener {
        void onDismiss();
    }

    private static final int SELECTED_COLOR = 0xFF3F9BEC;
    private static final int UNSELECTED_COLOR = 0xFF333333;

    /** The row of tabs. */
    public final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    /**
     * -1 means no panel is open; otherwise it is the index of both the open tab and its panel.
     */
    private int currentTabPosition = -1;
    /**
     * Listeners are looked up at tap time, so ones set before or after setDropDownMenu both apply.
     */
    private final SparseArray<OnClickListener> tabClickListeners = new SparseArray<>();
    /**
     * Tabs marked here go back to the selected colour instead of the plain one when their panel
     * closes.
     */
    private final SparseBooleanArray highlightedTabs = new SparseBooleanArray();
    private onDismissListener dismissListener;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // The divider is at least one pixel tall, even on low-density screens.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The mask and the panel holder are created here but attached to containerView only in
        // setDropDownMenu.
        maskView = new View(context);
        maskView.setBackgroundColor(0x88000000);
        maskView.setOnClickListener(v -> closeMenu());
        maskView.setVisibility(GONE);
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
    }

    /** One tab per text, each opening the panel at the same index; content fills the rest. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Rebuilding from scratch lets setDropDownMenu be called again with new tabs; earlier
        // highlights are dropped along with the old tabs.
        tabMenuView.removeAllViews();
        highlightedTabs.clear();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        containerView.removeAllViews();
        // A view can have only one parent, so the content and the panels are detached from any
        // previous parent before being added here.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The mask is added after the content so that it covers it.
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews.removeAllViews();
        for (View popup : popupViews) {
            if (popup.getParent() != null) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Added last with wrap-content height, so the panels sit at the top over the mask, and
        // taps below them reach the mask and close the menu.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(UNSELECTED_COLOR);
        tab.setOnClickListener(v -> {
            OnClickListener listener = tabClickListeners.get(index);
            if (listener != null) {
                listener.onClick(v);
            }
            onTabClick(index);
            switchMenu(index);
        });
        // Zero width with weight 1 shares the row equally among the tabs.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /** Called on every tab tap, before its panel opens or closes. */
    protected void onTabClick(int index) {
    }

    private TextView tab(int index) {
        return (TextView) tabMenuView.getChildAt(index);
    }

    private void switchMenu(int index) {
        // Tapping the open tab again closes its panel.
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        // Switching straight from one tab to another restores the previous tab's colour and hides
        // its panel without calling the dismiss listener.
        if (currentTabPosition != -1) {
            tab(currentTabPosition).setTextColor(highlightedTabs.get(currentTabPosition) ? SELECTED_COLOR : UNSELECTED_COLOR);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        // This needs a panel at this index, so popupViews must hold at least as many views as
        // tabTexts.
        popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
        tab(index).setTextColor(SELECTED_COLOR);
        currentTabPosition = index;
    }

    /** Closes the open panel (if any) and tells the dismiss listener. */
    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        tab(currentTabPosition).setTextColor(highlightedTabs.get(currentTabPosition) ? SELECTED_COLOR : UNSELECTED_COLOR);
        popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /** Index of the tab whose panel is open, -1 when closed. */
    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    /** Text of the tab whose panel is open. */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            tab(currentTabPosition).setText(text);
        }
    }

    public void setTabText(int index, String text) {
        // Indexes past the last tab are ignored.
        if (index < tabMenuView.getChildCount()) {
            tab(index).setText(text);
        }
    }

    public void setFirstTabText(String text) {
        setTabText(0, text);
    }

    public void setSecondTabText(String text) {
        setTabText(1, text);
    }

    public void setThirdabText(String text) {
        setTabText(2, text);
    }

    /** Shows tab index highlighted (a filter is set) or plain. */
    public void setTabTextColor(int index, boolean highlight) {
        if (index < tabMenuView.getChildCount()) {
            // The highlight is recorded so the colour survives the tab being opened and closed
            // later.
            highlightedTabs.put(index, highlight);
            tab(index).setTextColor(highlight ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }

    /** Marks tab index as holding a chosen value from the start. */
    public void initSelectPosition(int index) {
        setTabTextColor(index, true);
    }

    /** Returns tab index to its initial, plain look (no value chosen). */
    public void removeSelectPosition(int index) {
        setTabTextColor(index, false);
    }

    /** Runs when tab index is tapped, before its panel opens or closes. */
    public void setTabClickListener(OnClickListener listener, int index) {
        tabClickListeners.put(index, listener);
    }

    public void setTabClickable(boolean clickable) {
        // Only the tabs are affected; the mask still closes an open panel.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            tabMenuView.getChildAt(i).setClickable(clickable);
        }
    }

    public void setOnDismissListener(onDismissListener listener) {
        this.dismissListener = listener;
    }
}
