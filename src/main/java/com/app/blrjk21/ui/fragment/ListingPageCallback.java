/*
 * Handles the HTML reply of the first GET of a listing load. It reads paging values out of the
 * page's script and stores them in the fragment, adds a row for each folder block found, then
 * posts the values to filemoreajax.php and hands the reply to FileListCallback. A network error
 * posts a NestedRunnable to the UI thread; a failure while reading the values shows the error
 * layout and moves to the next line.
 */
package com.app.blrjk21.ui.fragment;

import android.view.View;
import android.webkit.WebSettings;

import callback.StringCallback;

import com.app.blrjk21.utils.Utils;

import http.PostRequestBuilder;
import net.RequestFactory;

import java.util.HashMap;

import okhttp3.Call;

class ListingPageCallback extends StringCallback {
    /**
     * The fragment whose fields receive the extracted values and whose lists receive the folder
     * rows.
     */
    final AppListFragment       outer;
    /**
     * Line URL of the GET; the POST base is rebuilt from it.
     */
    final String          url;

    public ListingPageCallback(AppListFragment fragment, String url) {
        this.outer = fragment;
        this.url = url;
    }

    /**
     * Same recovery as FileListCallback.handleError: error layout shown, list hidden, strposition
     * advanced and wrapped to 0 at str.size().
     */
    private void handleRefreshError() {
        outer.binding.srl.finishRefresh(false);
        outer.binding.layout_2.setVisibility(View.VISIBLE);
        outer.binding.rv.setVisibility(View.INVISIBLE);
        AppListFragment.setStrposition(outer, AppListFragment.getStrposition(outer) + 1);
        if (AppListFragment.getStrposition(outer) >= AppListFragment.getStr(outer).size()) {
            AppListFragment.setStrposition(outer, 0);
        }
    }

    public static void handleRefreshError(ListingPageCallback callback) {
        callback.handleRefreshError();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        outer.context.runOnUiThread(new NestedRunnable(this, 0));
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            // lx, fid, uid, rep and up come from the script part that JieQu returns for the
            // markers "function file(){" and "隐藏".
            String text = Utils.JieQu(outer.requireContext(), response, "function file(){", "隐藏");
            AppListFragment.setCategory(outer, Utils.JieQu(outer.requireContext(), text, "'lx':", ","));
            AppListFragment.setFolderId(outer, Utils.JieQu(outer.requireContext(), text, "'fid':", ","));
            AppListFragment.setUserId(outer, Utils.JieQu(outer.requireContext(), text, "'uid':'", "',"));
            // pg, t and k take two steps. The script gives a variable name, then the value is
            // looked up in the whole response after that name followed by " =", plus a quote for t
            // and k.
            String pg_number = Utils.JieQu(outer.requireContext(), text, "'pg':", ",");
            AppListFragment.setPage(outer, Utils.JieQu(outer.requireContext(), response, pg_number + " =", ";"));
            AppListFragment.setReply(outer, Utils.JieQu(outer.requireContext(), text, "'rep':'", "',"));
            String t_number = Utils.JieQu(outer.requireContext(), text, "'t':", ",");
            AppListFragment.setTimeToken(outer, Utils.JieQu(outer.requireContext(), response, t_number + " = '", "'"));
            String k_number = Utils.JieQu(outer.requireContext(), text, "'k':", ",");
            AppListFragment.setKey(outer, Utils.JieQu(outer.requireContext(), response, k_number + " = '", "'"));
            AppListFragment.setUploadFlag(outer, Utils.JieQu(outer.requireContext(), text, "'up':", ","));

            // 解析页面中的文件夹条目
            try {
                // Folder parsing has its own try, so a malformed folder block costs only the
                // folders, not the POST.
                if (response.contains("<div class=\"mbx mbxfolder\">")) {
                    String[] split = Utils.JieQu(outer.context, response, "<div class=\"mbx mbxfolder\">", "").split("<div class=\"mbx mbxfolder\">");
                    if (split.length != 0) {
                        for (String s : split) {
                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.put("ico", Utils.JieQu(outer.context, s, "background:url(", ")"));
                            stringObjectHashMap.put("name_all", Utils.JieQu(outer.context, s, "<div class=\"filename\">", "<div"));
                            stringObjectHashMap.put("id", Utils.JieQu(outer.context, s, "<a href=\"", "\""));
                            // This fixed time text contains 文件夹, which FileListCallback's
                            // onItemClick uses to open the folder screen.
                            stringObjectHashMap.put("time", "点击查看文件夹详情");
                            AppListFragment.getFolderItems(outer).add(stringObjectHashMap);
                        }
                        // Folder rows follow app_top in listmap and come before the POST rows that
                        // FileListCallback adds.
                        AppListFragment.getAppItems(outer).addAll(AppListFragment.getFolderItems(outer));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            PostRequestBuilder request = RequestFactory.create();
            String host = Utils.JieQu(outer.context, url, "http", ".com/");
            request.url = "http" + host + ".com/filemoreajax.php";
            request.userAgent(WebSettings.getDefaultUserAgent(outer.context));
            request.addParam("lx", AppListFragment.getCategory(outer));
            request.addParam("fid", AppListFragment.getFolderId(outer));
            request.addParam("uid", AppListFragment.getUserId(outer));
            // pg is the page value found in the response, which loadMoreItems later advances.
            request.addParam("pg", AppListFragment.getPage(outer));
            request.addParam("rep", AppListFragment.getReply(outer));
            request.addParam("t", AppListFragment.getTimeToken(outer));
            request.addParam("k", AppListFragment.getKey(outer));
            request.addParam("up", AppListFragment.getUploadFlag(outer));
            // FileListCallback keeps this callback as parent to reach outer and url.
            request.build().execute(new FileListCallback(this));


        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the extraction, including requireContext throwing once the fragment
            // is detached, ends here.
            handleRefreshError();

        }
    }


}
