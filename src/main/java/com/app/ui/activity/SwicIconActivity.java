/*
 * Lets the user choose the launcher icon by leaving one of seven components enabled through
 * PackageManager and disabling the rest. The seven are the main activity and six aliases named by
 * appending 1 to 6 to its class name. initActivity places the toolbar below the status bar, wires
 * the click listeners, reads which component is enabled into currentAlias, and marks the matching
 * item. Each click reaches a private select method through a static onXxxClick wrapper; that
 * method switches the components, records the choice, refreshes the items and asks for a restart.
 */
package com.app.ui.activity;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.blrjk21.R;
import com.app.blrjk21.base.BaseActivity;
import com.app.blrjk21.databinding.ActivityIconNameBinding;
import com.app.blrjk21.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class SwicIconActivity extends BaseActivity<ActivityIconNameBinding> {

    private static final String PACKAGE = "com.app.blrjk21";
    private static final String MAIN_ACTIVITY = PACKAGE + ".ui.activity.FirstActivity";
    /**
     * Alias i is MAIN_ACTIVITY plus the digit, for example
     * com.app.blrjk21.ui.activity.FirstActivity3 for i = 3.
     */
    private static final String ALIAS_PREFIX = MAIN_ACTIVITY;
    /**
     * Upper bound for the alias loops; the select methods also name aliases 1 to 6 directly.
     */
    private static final int ICON_COUNT = 6;

    private PackageManager packageManager;
    /**
     * Holds the simple alias name, such as FirstActivity2, or empty for the main component;
     * updateButtonLabels compares it against these literal names.
     */
    private String currentAlias = ""; // 当前激活的别名

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .transparentStatusBar() // 设置状态栏为透明
                .navigationBarColor(R.color.color_background)
                .statusBarDarkFont(true) // 设置状态栏图标为深色
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33) // 设置导航栏图标为深色（默认为亮色）
                .fitsSystemWindows(false)
                .init();

        // 动态设置 Toolbar 的 marginTop
        int statusBarHeight = Utils.getStatusBarHeight(this);
        // The status bar is transparent and fitsSystemWindows is false, so without this top margin
        // the app bar would draw under the status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.appBarLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        binding.appBarLayout.setLayoutParams(layoutParams);
        binding.appBarLayout.setClipToPadding(false);

        // Index 0 is passed for back; initData passes 1 for defaults and 2 to 7 for item1 to
        // item6.
        binding.back.setOnClickListener(new SwicIconClickListener(this,0));
        initData();

        // Must be assigned before checkCurrentAlias, which reads component states through it, as
        // enableComponent and disableComponent also do.
        packageManager = getPackageManager();
        checkCurrentAlias(); // 检查当前状态
        // Still runs when checkCurrentAlias catches an exception and skips its own update, so the
        // items get a visibility and a selected state either way.
        updateButtonLabels(); // 更新按钮标签
    }

    private void initData() {
        // 设置点击监听器
        binding.defaults.setOnClickListener(new SwicIconClickListener(this,1));
        binding.item1.setOnClickListener(new SwicIconClickListener(this,2));
        binding.item2.setOnClickListener(new SwicIconClickListener(this,3));
        binding.item3.setOnClickListener(new SwicIconClickListener(this,4));
        binding.item4.setOnClickListener(new SwicIconClickListener(this,5));
        binding.item5.setOnClickListener(new SwicIconClickListener(this,6));
        binding.item6.setOnClickListener(new SwicIconClickListener(this,7));
    }

    // 返回按钮
    private void goBack(View view) {
        onBackPressed();
    }

    // 选择默认图标
    private void selectDefault(View view) {
        // Enables the main component first, then disables all six aliases, leaving only the main
        // one active.
        enableComponent(MAIN_ACTIVITY);
        for (int i = 1; i <= ICON_COUNT; i++) {
            disableComponent(ALIAS_PREFIX + i);
        }
        currentAlias = ""; // 清空当前别名
        updateButtonLabels(); // 更新按钮标签
        showRestartMessage();
    }

    // 选择图标1
    private void selectIcon1(View view) {
        // The same pattern runs through selectIcon1 to selectIcon5: disable the main component and
        // any lower aliases, enable the chosen alias, then loop over the higher ones. For icon 1
        // the loop disables aliases 2 to 6.
        disableComponent(MAIN_ACTIVITY);
        enableComponent(ALIAS_PREFIX + 1);
        for (int i = 2; i <= ICON_COUNT; i++) {
            disableComponent(ALIAS_PREFIX + i);
        }
        // Must equal "FirstActivity" + 1 as built in checkCurrentAlias, or updateButtonLabels
        // would select no item.
        currentAlias = "FirstActivity1"; // 更新当前别名
        updateButtonLabels(); // 更新按钮标签
        showRestartMessage();
    }

    // 选择图标2
    private void selectIcon2(View view) {
        disableComponent(MAIN_ACTIVITY);
        disableComponent(ALIAS_PREFIX + 1);
        enableComponent(ALIAS_PREFIX + 2);
        for (int i = 3; i <= ICON_COUNT; i++) {
            disableComponent(ALIAS_PREFIX + i);
        }
        currentAlias = "FirstActivity2"; // 更新当前别名
        updateButtonLabels(); // 更新按钮标签
        showRestartMessage();
    }

    // 选择图标3
    private void selectIcon3(View view) {
        disableComponent(MAIN_ACTIVITY);
        disableComponent(ALIAS_PREFIX + 1);
        disableComponent(ALIAS_PREFIX + 2);
        enableComponent(ALIAS_PREFIX + 3);
        // For icon 3 the loop runs with i = 4, 5, 6, so the main component and aliases 1, 2, 4, 5
        // and 6 end up disabled.
        for (int i = 4; i <= ICON_COUNT; i++) {
            disableComponent(ALIAS_PREFIX + i);
        }
        currentAlias = "FirstActivity3"; // 更新当前别名
        updateButtonLabels(); // 更新按钮标签
        showRestartMessage();
    }

    // 选择图标4
    private void selectIcon4(View view) {
        disableComponent(MAIN_ACTIVITY);
        disableComponent(ALIAS_PREFIX + 1);
        disableComponent(ALIAS_PREFIX + 2);
        disableComponent(ALIAS_PREFIX + 3);
        enableComponent(ALIAS_PREFIX + 4);
        for (int i = 5; i <= ICON_COUNT; i++) {
            disableComponent(ALIAS_PREFIX + i);
        }
        currentAlias = "FirstActivity4"; // 更新当前别名
        updateButtonLabels(); // 更新按钮标签
        showRestartMessage();
    }

    // 选择图标5
    private void selectIcon5(View view) {
        disableComponent(MAIN_ACTIVITY);
        disableComponent(ALIAS_PREFIX + 1);
        disableComponent(ALIAS_PREFIX + 2);
        disableComponent(ALIAS_PREFIX + 3);
        disableComponent(ALIAS_PREFIX + 4);
        enableComponent(ALIAS_PREFIX + 5);
        for (int i = 6; i <= ICON_COUNT; i++) {
            disableComponent(ALIAS_PREFIX + i);
        }
        currentAlias = "FirstActivity5"; // 更新当前别名
        updateButtonLabels(); // 更新按钮标签
        showRestartMessage();
    }

    // 选择图标6
    private void selectIcon6(View view) {
        disableComponent(MAIN_ACTIVITY);
        // No higher aliases remain, so the loop covers 1 to ICON_COUNT - 1 = 5 and alias 6 is
        // enabled after it.
        for (int i = 1; i <= ICON_COUNT - 1; i++) {
            disableComponent(ALIAS_PREFIX + i);
        }
        enableComponent(ALIAS_PREFIX + 6);
        currentAlias = "FirstActivity6"; // 更新当前别名
        updateButtonLabels(); // 更新按钮标签
        showRestartMessage();
    }

    // 启用组件
    private void enableComponent(String className) {
        ComponentName componentName = new ComponentName(this, className);
        // DONT_KILL_APP keeps the process running after the change, which is why
        // showRestartMessage tells the user to restart to see the new icon and name.
        packageManager.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    // 禁用组件
    private void disableComponent(String className) {
        ComponentName componentName = new ComponentName(this, className);
        packageManager.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    // 显示重启应用提示
    private void showRestartMessage() {
        Toast.makeText(this, "应用图标和名称已更改，请重启应用查看效果", Toast.LENGTH_LONG).show();
    }

    // 更新按钮标签
    private void updateButtonLabels() {
        // 如果当前别名不是默认启动别名，则显示 defaults 按钮
        binding.defaults.setVisibility(currentAlias.isEmpty() ? View.GONE : View.VISIBLE);

        // 更新图标选中状态
        binding.state1.setSelected(currentAlias.equals("FirstActivity1"));
        // Together with state1 above, each state view is selected only when currentAlias names its
        // alias, so at most one is selected and none is selected for the main component.
        binding.state2.setSelected(currentAlias.equals("FirstActivity2"));
        binding.state3.setSelected(currentAlias.equals("FirstActivity3"));
        binding.state4.setSelected(currentAlias.equals("FirstActivity4"));
        binding.state5.setSelected(currentAlias.equals("FirstActivity5"));
        binding.state6.setSelected(currentAlias.equals("FirstActivity6"));
    }

    // 检查当前激活的别名
    private void checkCurrentAlias() {
        try {
            // 检查默认启动别名的状态
            ComponentName defaultAlias = new ComponentName(this, MAIN_ACTIVITY);
            int defaultState = packageManager.getComponentEnabledSetting(defaultAlias);

            // COMPONENT_ENABLED_STATE_DEFAULT, which is returned while the state was never
            // changed, also fails this test, so a fresh install enters the loop.
            if (defaultState != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                // 默认启动别名未启用，查找启用的别名
                for (int i = 1; i <= ICON_COUNT; i++) {
                    ComponentName alias = new ComponentName(this, ALIAS_PREFIX + i);
                    int state = packageManager.getComponentEnabledSetting(alias);
                    // Only an explicitly enabled alias counts. On a fresh install no alias
                    // matches, currentAlias stays empty, and the main component is shown as
                    // current.
                    if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        currentAlias = "FirstActivity" + i;
                        // Stops at the lowest-numbered enabled alias; the select methods leave at
                        // most one alias enabled.
                        break;
                    }
                }
            } else {
                // 默认启动别名是启用的
                currentAlias = ""; // 当前是默认启动别名
            }
            updateButtonLabels();
        } catch (Exception e) {
            // The failure is only logged, currentAlias keeps its previous value, and initActivity
            // still refreshes the items afterwards.
            e.printStackTrace();
        }
    }

    // 供点击监听器调用
    public static void onIcon3Click(SwicIconActivity activity, View view) {
        // These static wrappers let the click listener reach the private select methods, taking
        // the activity as an explicit argument.
        activity.selectIcon3(view);
    }

    public static void onDefaultClick(SwicIconActivity activity, View view) {
        activity.selectDefault(view);
    }

    public static void onIcon5Click(SwicIconActivity activity, View view) {
        activity.selectIcon5(view);
    }

    public static void onIcon4Click(SwicIconActivity activity, View view) {
        activity.selectIcon4(view);
    }

    public static void onIcon6Click(SwicIconActivity activity, View view) {
        activity.selectIcon6(view);
    }

    public static void onIcon1Click(SwicIconActivity activity, View view) {
        activity.selectIcon1(view);
    }

    public static void onIcon2Click(SwicIconActivity activity, View view) {
        activity.selectIcon2(view);
    }

    public static void onBackClick(SwicIconActivity activity, View view) {
        activity.goBack(view);
    }
}
