/*
 * Shows a splash screen that downloads the app's configuration, decrypts it, and then counts down
 * to MainActivity. initActivity requests the first URL. ConfigCallback parses the reply into the
 * shared static config map, hands that map to each config class, fills the splash views from
 * StartConfig, and starts the countdown, after a start-password dialog if AppLockManager has one
 * set. CountdownTask ticks on the Timer thread and opens MainActivity when the count runs low. A
 * failed download or parse advances tries and offers another line through xuan; once tries reaches
 * the number of lines, the app closes.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.app.blrjk21.R;
import com.app.blrjk21.base.BaseActivity;
import com.app.blrjk21.config.ApplicationConfig;
import com.app.blrjk21.config.DownloadConfig;
import com.app.blrjk21.config.NoticeConfig;
import com.app.blrjk21.config.StartConfig;
import com.app.blrjk21.config.UpdateConfig;
import com.app.blrjk21.config.page.AppConfig;
import com.app.blrjk21.config.page.HomeConfig;
import com.app.blrjk21.config.page.UserConfig;
import com.app.blrjk21.databinding.ActivityFirstBinding;
import com.app.blrjk21.manager.AppLockManager;
import com.app.blrjk21.utils.Fvsmall;
import com.app.blrjk21.utils.FvsmallUtils;
import com.app.blrjk21.utils.Utils;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import callback.Callback;
import okhttp3.Call;
import request.Request;
import request.RequestCall;
import transition.ImageTransition;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {

    /**
     * A java.util.Timer cannot be rescheduled once cancelled, and timerTask may be scheduled only
     * once. Every path therefore schedules it at most a single time and then cancels the timer
     * before leaving; leaving in any other way cancels it in onDestroy.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask = new CountdownTask(this);
    /**
     * Holds the countdown value shown on materialbutton1. It is replaced by StartConfig.time
     * before the timer is scheduled, so this initial value is never displayed by the countdown.
     */
    private int duration = 5;
    private AppLockManager lockManager;
    /**
     * Replaced as a whole on each successful parse; the config classes read from it in
     * ConfigCallback.onResponse.
     */
    public static HashMap<String, Object> config = new HashMap<>();
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {}.getType();
    private String[] urls = {
            "https://depot.example/api/user/demo-user/project/demo/shared-depot/demo/git/blob/master/config2.1",
            "https://line1.example/2.1.json",
            "https://line2.example/2.1.json"
    };
    private String[] titles = {"默认线路", "线路1", "线路2"};
    /**
     * Evaluates to 3 here; it relies on urls being initialised first. It is the bound for both the
     * retry count and the choice dialog.
     */
    private final int MAX_TRIES = urls.length;
    /**
     * Index into urls and titles for the line currently being loaded; it must stay below MAX_TRIES
     * wherever titles[tries] is read.
     */
    private int tries = 0;


    @Override
    public void initActivity(Bundle savedInstanceState) {
        lockManager = new AppLockManager(getApplicationContext());
        ImmersionBar.with(this)
                .titleBarMarginTop(binding.materialbutton1)
                .statusBarColor(android.R.color.transparent)
                .navigationBarColor(R.color.color_background)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        Utils.CardViewShape(context,binding.cardOne,18, 18, 0, 0);
        Utils.CardViewShape(context,binding.cardTwo,24, 24, 24, 24);
        // Always starts with the default line; later lines are only reached through the failure
        // handling in ConfigCallback.
        makeHttpRequest(urls[0]);
    }
    @Override
    protected void onDestroy() {
        // Timer.cancel has no effect on a timer that is already cancelled, so it is harmless if
        // the countdown or the skip button got there first.
        timer.cancel();
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    public void makeHttpRequest(String url) {
        // The label reads titles[tries], so callers set tries to the index of url before calling.
        binding.loadingText.setText("正在加载" + titles[tries] + "...");
        Request request = new Request(url, null, null);
        RequestCall requestCall = new RequestCall();
        requestCall.request = request;
        requestCall.execute(new ConfigCallback(FirstActivity.this));
    }
    // Lets the user pick another line; cancelling closes the app
    private void xuan(int sel) {
        // Copies of the first MAX_TRIES entries; with the arrays as declared, these are all three
        // lines.
        String[] rTitles = new String[MAX_TRIES];
        String[] rUrls = new String[MAX_TRIES];
        for (int i = 0; i < MAX_TRIES; i++) {
            rTitles[i] = titles[i];
            rUrls[i] = urls[i];
        }
        AlertDialog li = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("确定",(dia,whi) -> {
                    // sel preselects an item, so a valid position is normally checked; if none is,
                    // the dialog closes and no request is made.
                    int position = ((AlertDialog) dia).getListView().getCheckedItemPosition();
                    if (position != AdapterView.INVALID_POSITION) {
                        tries = position;
                        makeHttpRequest(rUrls[position]);
                    }
                })
                .setNegativeButton("取消",(dia,whi) -> {
                    finishAffinity();
                })
                .setSingleChoiceItems(rTitles, sel, null)
                .setCancelable(false)
                .create();
        li.setTitle("选择通道");
        li.show();
        WindowManager.LayoutParams lp = Objects.requireNonNull(li.getWindow()).getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Integer division truncates before multiplying: 1080 px gives 108 * 9 = 972, and so does
        // 1085 px.
        int dialogWidth = screenWidth / 10 * 9;
        lp.width = dialogWidth;
        li.getWindow().setAttributes(lp);
        li.getWindow().setWindowAnimations(R.style.MyDialogScale);
    }


    /**
     * Timer runs run() on its own background thread, so each tick posts its work to the UI thread
     * before touching duration or views.
     */
    private static class CountdownTask extends TimerTask {
        final FirstActivity activity;
        public CountdownTask(FirstActivity activity) {
            this.activity = activity;
        }
        @Override
        @SuppressLint("SetTextI18n")
        public void run() {
            activity.runOnUiThread(() -> {
                activity.duration--;
                activity.binding.materialbutton1.setText(activity.duration + "秒");
                // Starting from 5, the ticks show 4, 3, 2 and 1, and the tick that shows 1
                // navigates, about four seconds after scheduling.
                if (activity.duration < 2) {
                    // Cancelling first stops further ticks from starting MainActivity a second
                    // time.
                    activity.timer.cancel();
                    activity.startActivity(new Intent(activity.context, MainActivity.class));
                    activity.finish();
                }
            });
        }
    }
    /**
     * Receives the result of makeHttpRequest; both outcomes either finish setting up the splash
     * screen or move the retry state on.
     */
    private static class ConfigCallback extends Callback<String> {
        final FirstActivity activity;
        public ConfigCallback(FirstActivity activity) {
            this.activity = activity;
        }
        @Override
        @SuppressLint("SetTextI18n")
        public void onResponse(String response, int id) {
            Log.e("--------------------------------->", "成功" + response);
            activity.binding.loadingText.setText("正在解析配置...");
            try {
                // The depot API wraps the encrypted config in data.file.data
                if (response.contains("fullMessage")) {
                    // Gson builds nested objects as its own map type when the target is Object;
                    // serialising each nested value back to JSON and parsing it again yields a
                    // plain HashMap for the next lookup.
                    HashMap<String, Object> responseMap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                    // If a key is missing, get returns null, toJson gives "null", and fromJson
                    // returns null, so the next get throws the NullPointerException caught below.
                    HashMap<String, Object> dataMap = new Gson().fromJson(new Gson().toJson(responseMap.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
                    HashMap<String, Object> fileMap = new Gson().fromJson(new Gson().toJson(dataMap.get("file")), new TypeToken<HashMap<String, Object>>() {}.getType());
                    config = new Gson().fromJson(Fvsmall.decry(String.valueOf(fileMap.get("data")), "YOUR_CONFIG_KEY", "GBK"), MAP_TYPE);
                    } else {
                    config = new Gson().fromJson(Fvsmall.decry(response.trim(), "YOUR_CONFIG_KEY", "GBK"), MAP_TYPE);
                }
                activity.binding.loadingText.setText("正在读取配置...");

                // Every init reads the freshly parsed map, so these calls must follow the parse
                // and come before StartConfig's fields are used below.
                ApplicationConfig.init(FirstActivity.config);
                StartConfig.init(FirstActivity.config);
                UpdateConfig.init(FirstActivity.config);
                NoticeConfig.init(FirstActivity.config);
                DownloadConfig.init(FirstActivity.config);
                HomeConfig.init(FirstActivity.config);
                UserConfig.init(FirstActivity.config);
                AppConfig.init(FirstActivity.config);

                activity.binding.loadingText.setText("读取配置成功");
                activity.binding.loading.setVisibility(View.GONE);

                // Animates the layout changes made after this call, such as the image and text
                // appearing.
                Transition transition = new AutoTransition().setDuration(400);
                TransitionManager.beginDelayedTransition(activity.binding.getRoot(),transition);
                Glide.with(activity.context)
                        .load(StartConfig.image)
                        .centerCrop()
                        .priority(Priority.IMMEDIATE)
                        .transition(GenericTransitionOptions.with(new ImageTransition()))
                        .into(activity.binding.image);
                activity.binding.image.setOnClickListener(ama -> {
                    FvsmallUtils.openUrl(activity.context, StartConfig.url);
                });
                activity.binding.name.setText(StartConfig.title);
                activity.binding.date.setText(StartConfig.subtitle);
                // With a start password, the countdown is held until the password is entered;
                // otherwise it starts at once.
                if (activity.lockManager.isPasswordSet()) {
                    MaterialAlertDialogBuilder mab = new MaterialAlertDialogBuilder(activity);
                    View v = activity.getLayoutInflater().inflate(R.layout.dialog_is_pass, null);
                    AlertDialog li = mab.setView(v).create();
                    TextInputEditText password = v.findViewById(R.id.textInputEditText1);
                    MaterialButton sbutton = v.findViewById(R.id.an);
                    password.setHint("启动密码");
                    li.setOnShowListener(a -> {
                        sbutton.setOnClickListener(amo -> {
                            activity.finish();
                        });
                        password.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                String input = charSequence.toString();
                                // Checked on every keystroke, so the dialog closes as soon as the
                                // typed text matches, with no confirm button.
                                if (activity.lockManager.isPasswordSet() && activity.lockManager.verifyPassword(input)) {
                                    // Removing the watcher stops further edits from scheduling
                                    // timerTask again, which Timer would reject.
                                    password.removeTextChangedListener(this);
                                    activity.duration = Integer.parseInt(StartConfig.time);
                                    activity.timer.schedule(activity.timerTask, 1000, 1000);
                                    li.dismiss();
                                }
                            }
                            @Override
                            public void afterTextChanged(Editable editable) {}
                        });
                    });
                    li.setCancelable(false);
                    li.setCanceledOnTouchOutside(false);
                    li.show();
                    WindowManager.LayoutParams lp = Objects.requireNonNull(li.getWindow()).getAttributes();
                    int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                    int dialogWidth = screenWidth / 10 * 9;
                    lp.width = dialogWidth;
                    li.getWindow().setAttributes(lp);
                } else {
                    // A non-numeric or missing StartConfig.time throws NumberFormatException here
                    // and is handled below like a failed line.
                    activity.duration = Integer.parseInt(StartConfig.time);
                    activity.timer.schedule(activity.timerTask, 1000, 1000);
                }
                // Skip button: cancelling before navigating keeps a pending tick from opening
                // MainActivity again.
                activity.binding.materialbutton1.setOnClickListener(ama -> {
                    activity.timer.cancel();
                    activity.startActivity(new Intent(activity.context, MainActivity.class));
                    activity.finish();
                });
            } catch (JsonSyntaxException | NumberFormatException | NullPointerException | UnsupportedEncodingException e) {
                e.printStackTrace();
                activity.tries++;
                if (activity.tries >= activity.MAX_TRIES) {
                    activity.binding.loadingText.setText("加载配置失败");
                    // finishAffinity closes every activity in this task, so the app exits instead
                    // of remaining on the loading screen.
                    activity.finishAffinity();
                } else {
                    activity.xuan(activity.tries);
                    activity.binding.loadingText.setText("正在加载" + activity.titles[activity.tries] + "...");
                }
            }
        }
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("--------------------------------->", "失败" + e.getMessage());
            activity.tries++;
            if (activity.tries >= activity.MAX_TRIES) {
                activity.binding.loadingText.setText("加载失败");
                activity.finishAffinity();
            } else {
                activity.xuan(activity.tries);
                activity.binding.loadingText.setText("正在加载" + activity.titles[activity.tries] + "...");
            }
        }
    }
}
