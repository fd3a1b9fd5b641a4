/*
 * Receives the reply to the first POST of a listing load and turns it into the shown list. On
 * success it parses the JSON reply, stores its text rows with the fragment and appends them to
 * listmap; whether or not parsing worked, it then posts a SwitchRunnable to the UI thread. On a
 * network error it posts a NestedRunnable instead. All state lives in the fragment reached through
 * parent.outer.
 */
package com.app.blrjk21.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import callback.StringCallback;

import com.app.blrjk21.adapter.recyclerview.AppListAdapter;
import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.utils.Utils;
import com.app.ui.activity.AppDetailsActivity;
import com.app.ui.activity.LanzouFolderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

import okhttp3.Call;

class FileListCallback extends StringCallback {
    /**
     * Gives access to the fragment (parent.outer) and to the line URL (parent.url) that started
     * the load.
     */
    final ListingPageCallback parent;

    public FileListCallback(ListingPageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        parent.outer.context.runOnUiThread(new NestedRunnable(this, 1));
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            parent.outer.binding.srl.finishRefresh(true);
            parent.outer.binding.layout_2.setVisibility(View.GONE);
            parent.outer.binding.rv.setVisibility(View.VISIBLE);
            AppListFragment.setResponseMap(parent.outer, new Gson().fromJson(response, new ResponseMapToken(this).getType()));
            // text is re-serialised and parsed as rows. If it is missing or the reply is not JSON,
            // the exception is only printed and listmap keeps just the app_top and folder rows.
            AppListFragment.setList(parent.outer, new Gson().fromJson(new Gson().toJson(AppListFragment.getResponseMap(parent.outer).get("text")), new RowListToken(this).getType()));
            AppListFragment.getAppItems(parent.outer).addAll(AppListFragment.getList(parent.outer));
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();

        }
        // Runs even after a parse failure, with code 0 and the line URL.
        parent.outer.context.runOnUiThread(new SwitchRunnable(this, parent.url, 0));
    }

    private void bindAdapter(String url) {
        // The adapter wraps listmap itself, so rows added to that list later appear once the
        // adapter is notified.
        BaseAdapter adapter = new AppListAdapter(AppListFragment.getAppItems(parent.outer));
        adapter.setOnItemClickListener(new SwitchItemClickListener(0, this, url));
        parent.outer.binding.rv.setAdapter(adapter);
        // Hands the loaded list on, so TwoFragment badges this tab with its size.
        AppListFragment.getSharedViewModel(parent.outer).addFragmentData(AppListFragment.getPosition(parent.outer), AppListFragment.getAppItems(parent.outer));
    }

    public static void bindAdapter(FileListCallback callback, String url) {
        callback.bindAdapter(url);
    }

    /**
     * Picks one of three row kinds from its fields. A row with no size whose time lacks 文件夹 opens
     * its url with ACTION_VIEW, a row whose time contains 文件夹 opens the folder screen, and any
     * other row opens the details screen.
     */
    private void onItemClick(String url, View view, HashMap map, int i) {
        // A missing size key gives String.valueOf(null), the text "null", so absent and null sizes
        // both match.
        if (String.valueOf(map.get("size")).equals("null") && !String.valueOf(map.get("time")).contains("文件夹")) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(String.valueOf(map.get("url")));
                intent.setData(content_url);
                parent.outer.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (String.valueOf(map.get("time")).contains("文件夹")) {
            Intent intent = new Intent(parent.outer.requireContext(), LanzouFolderActivity.class);
            String lanzou = "http" + Utils.JieQu(parent.outer.context, url, "http", ".com/");
            // The folder link is the base rebuilt from url, then .com/, then the row id.
            intent.putExtra("url", lanzou + ".com/" + map.get("id"));
            intent.putExtra("position", AppListFragment.getPosition(parent.outer));
            parent.outer.startActivity(intent);
        } else {
            Intent intent = new Intent(parent.outer.requireContext(), AppDetailsActivity.class);
            intent.putExtra("title",
                    String.valueOf(map.get("name_all")).replace(".apk", ""));
            intent.putExtra("size", String.valueOf(map.get("size")));
            intent.putExtra("time", String.valueOf(map.get("time")));
            intent.putExtra("image",
                    "https://image.woozooo.com/image/ico/" + map.get("ico"));
            String lanzou = "http" + Utils.JieQu(parent.outer.context, url, "http", ".com/");
            intent.putExtra("url", lanzou + ".com/"
                    + ((HashMap) AppListFragment.getAppItems(parent.outer).get(i)).get("id"));
            // Only the first page's rows are passed, as JSON text.
            intent.putExtra("list", new Gson().toJson(
                    AppListFragment.getList(parent.outer)));
            intent.putExtra("position", AppListFragment.getPosition(parent.outer));
            parent.outer.startActivity(intent);
        }
    }

    public static void onItemClick(FileListCallback callback, String url, View view, HashMap map, int i) {
        callback.onItemClick(url, view, map, i);
    }

    /**
     * Shows the error layout and moves to the next line, wrapping to 0. With three URLs, index 2
     * becomes 3, which is not below 3, so it resets to 0 and the next refresh tries the first
     * line.
     */
    private void handleError() {
        parent.outer.binding.srl.finishRefresh(false);
        parent.outer.binding.layout_2.setVisibility(View.VISIBLE);
        parent.outer.binding.rv.setVisibility(View.INVISIBLE);
        AppListFragment.setStrposition(parent.outer, AppListFragment.getStrposition(parent.outer) + 1);
        if (AppListFragment.getStrposition(parent.outer) >= AppListFragment.getStr(parent.outer).size()) {
            AppListFragment.setStrposition(parent.outer, 0);
        }

    }

    public static void handleError(FileListCallback callback) {
        callback.handleError();
    }


}
