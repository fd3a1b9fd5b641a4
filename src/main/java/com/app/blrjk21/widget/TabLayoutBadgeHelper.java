/*
 * Static helpers that give the tabs of a TabLayout a custom view holding a title and a count
 * badge, and that color the title by selection. setupTabBadge has to run first for a tab, because
 * it inflates and installs the view. updateTabBadge and updateTabSelection only act on a tab that
 * already has a custom view and do nothing otherwise. Title colors follow the TabLayout's
 * selection through the listener that setupTabBadge adds.
 */
package com.app.blrjk21.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.blrjk21.R;
import com.google.android.material.tabs.TabLayout;

public class TabLayoutBadgeHelper {

    /**
     * 创建自定义Tab视图
     */
    private static View getTabView(Context context, CharSequence title, int count) {
        // 从布局文件加载自定义Tab视图
        View tabView = LayoutInflater.from(context).inflate(R.layout.custom_tab_layout, null);

        // Both ids must exist in the inflated layout, since text is set on them without a null
        // check. Every new view starts in the unselected color, and setupTabBadge recolors it
        // afterwards if the tab is the selected one.
        TextView tabTitle = tabView.findViewById(R.id.tab_title);
        TextView badgeText = tabView.findViewById(R.id.badge_text);

        // 设置标题
        tabTitle.setText(title);
        // 设置为未选中样式
        tabTitle.setTextColor(ContextCompat.getColor(context, R.color.tab_text_unselected));

        // 设置角标
        if (count > 0) {
            badgeText.setVisibility(View.VISIBLE);
            // Shown counts get a plus prefix, so 5 gives +5. Anything above 99, such as 150, is
            // overwritten with 99+. Zero and negative counts hide the badge.
            badgeText.setText("+"+count);
            if (count > 99) {
                badgeText.setText("99+");
            }
        } else {
            badgeText.setVisibility(View.GONE);
        }

        return tabView;
    }

    /**
     * 设置Tab的角标显示和选中状态
     * @param tabLayout 目标TabLayout
     * @param tabIndex Tab的索引
     * @param count 角标数字
     */
    public static void setupTabBadge(TabLayout tabLayout, int tabIndex, int count) {
        // An index with no tab skips the view swap but still runs the selection update and adds
        // the listener.
        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            // 直接创建并设置自定义Tab视图
            View tabView = getTabView(tabLayout.getContext(), tab.getText(), count);
            // The tab view adds a new custom view without removing the old one: clear it first.
            tab.setCustomView((View) null);
            tab.setCustomView(tabView);
        }

        // 更新当前选中状态的样式
        updateTabSelection(tabLayout, tabIndex, tabLayout.getSelectedTabPosition() == tabIndex);

        // 添加选中状态监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Fires for every tab, not just tabIndex, and updateTabSelection passes over tabs
                // that have no custom view.
                setTabSelected(tabLayout, tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tabLayout, tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 重复选中不需要特殊处理
            }
        });
    }

    /**
     * 更新指定Tab的角标数字
     *
     * @param tabLayout 目标TabLayout
     * @param tabIndex Tab的索引
     * @param count 角标数字
     */
    @SuppressLint("SetTextI18n")
    public static void updateTabBadge(TabLayout tabLayout, int tabIndex, int count) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            View tabView = tab.getCustomView();
            // A tab whose custom view was never set by setupTabBadge gets no badge, and the count
            // is dropped.
            if (tabView != null) {
                TextView badgeText = tabView.findViewById(R.id.badge_text);
                // Same text rules as getTabView, so a badge reads the same whether it was just
                // created or updated.
                if (count > 0) {
                    badgeText.setVisibility(View.VISIBLE);
                    badgeText.setText("+"+count);
                    if (count > 99) {
                        badgeText.setText("99+");
                    }
                } else {
                    badgeText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置Tab的选中状态
     */
    private static void updateTabSelection(TabLayout tabLayout, int tabIndex, boolean isSelected) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView tabTitle = tabView.findViewById(R.id.tab_title);
                if (isSelected) {
                    tabTitle.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.tab_text_selected));
                } else {
                    tabTitle.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.tab_text_unselected));
                }
            }
        }
    }

    /**
     * 设置指定Tab的选中状态
     * @param tabLayout 目标TabLayout
     * @param tabIndex Tab的索引
     * @param isSelected 是否选中
     */
    public static void setTabSelected(TabLayout tabLayout, int tabIndex, boolean isSelected) {
        // Only recolors the title and leaves the TabLayout's actual selected tab unchanged.
        updateTabSelection(tabLayout, tabIndex, isSelected);
    }

}
