/*
 * Shows one folder's listing in a pull-to-refresh list and opens subfolders, files or links from
 * it. A refresh fetches the page at the "url" extra, reads paging values and subfolder entries
 * from its HTML, then POSTs those values to filemoreajax.php on the same host for file rows.
 * Load-more repeats the POST with the next page number and appends the rows to the list the
 * adapter already shows. The string fields set during refresh are shared with load-more, so
 * load-more needs a refresh that first set a numeric pg.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.blrjk21.R;
import com.app.blrjk21.adapter.recyclerview.AppListAdapter;
import com.app.blrjk21.base.BaseActivity;
import com.app.blrjk21.databinding.ActivityLanzouFolderBinding;
import com.app.blrjk21.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import callback.StringCallback;
import http.GetBuilder;
import http.PostRequestBuilder;
import net.RequestFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

/**
 * Screen for one folder; it can start itself again for a subfolder, passing its "position" extra
 * along unchanged.
 */
public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {

    /**
     * Request parameters for filemoreajax.php, captured by refreshList and re-sent unchanged by
     * loadMoreList, except pg, which holds the page last loaded.
     */
    private String lx, fid, uid, pg, rep, t, k, up, vip;
    /**
     * Whole JSON object from the refresh POST; only its "text" entry is read.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Backing list of the adapter: scraped folder rows first, then the refresh page's file rows,
     * then each loaded-more page. It is never reassigned, which lets load-more notify the adapter
     * built on it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * File rows of the refresh page only; they are also handed to the details screen as JSON.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Subfolder rows scraped from the page HTML during refresh.
     */
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    /**
     * Load-more's counterparts of map and list, replaced on every page that loads.
     */
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private String str;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The window draws under a transparent status bar because fitsSystemWindows is false,
        // which is why the app bar is pushed down below.
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.color_background).statusBarDarkFont(true).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).fitsSystemWindows(false).init();

        // The app bar's top margin is set to the status bar height so the toolbar is not drawn
        // under the status bar.
        int height = Utils.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.appBarLayout.getLayoutParams();
        marginLayoutParams.topMargin = height;
        binding.appBarLayout.setLayoutParams(marginLayoutParams);
        binding.appBarLayout.setClipToPadding(false);
        binding.back.setOnClickListener(this::handleBackClick);
        initData();
    }

    private void initData() {
        // Both listeners are set before autoRefresh, so the first load runs through refreshList
        // like a user pull.
        binding.srl.setOnRefreshListener(this::refreshList);
        binding.srl.setOnLoadMoreListener(this::loadMoreList);
        binding.srl.autoRefresh();
    }

    private void handleBackClick(View v) {
        onBackPressed();
    }

    private void refreshList(RefreshLayout refreshLayout) {
        // Clearing folder as well as listmap keeps the scraped folder rows from being added twice
        // on a second refresh.
        listmap.clear();
        list.clear();
        folder.clear();
        // The adapter shows listmap, so it is told that its rows are gone.
        if (binding.rv.getAdapter() != null) {
            binding.rv.getAdapter().notifyDataSetChanged();
        }
        try {
            GetBuilder getBuilder = new GetBuilder();
            // A missing "url" extra leaves the url null; this request and the POST URL below both
            // depend on it.
            getBuilder.url = getIntent().getStringExtra("url");
            getBuilder.userAgent(WebSettings.getDefaultUserAgent(context));
            getBuilder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.srl.finishRefresh(false);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // The paging parameters come from the inline script of the folder page
                        String script = Utils.JieQu(context, response, "function file(){", "隐藏");
                        lx = Utils.JieQu(context, script, "'lx':", ",");
                        fid = Utils.JieQu(context, script, "'fid':", ",");
                        uid = Utils.JieQu(context, script, "'uid':'", "',");
                        // pg, t and k only name page variables whose values are assigned elsewhere in the page
                        pg = Utils.JieQu(context, response, Utils.JieQu(context, script, "'pg':", ",") + " =", ";");
                        rep = Utils.JieQu(context, script, "'rep':'", "',");
                        t = Utils.JieQu(context, response, Utils.JieQu(context, script, "'t':", ",") + " = '", "'");
                        k = Utils.JieQu(context, response, Utils.JieQu(context, script, "'k':", ",") + " = '", "'");
                        up = Utils.JieQu(context, script, "'up':", ",");
                        // The next layout change of the root is animated over 400 ms only when the
                        // page holds this marker.
                        if (response.contains("<div class=\"user-radio\"><div class=\"user-radio-0\"></div>")) {
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().setDuration(400));
                        }

                        // Errors while scraping folders are only logged; the file request below
                        // still runs with whatever folder rows were collected.
                        try {
                            if (response.contains("<div class=\"mbx mbxfolder\">")) {
                                // Each piece of the split becomes one folder row keyed like the
                                // JSON file rows, so the same adapter and click handler serve
                                // both.
                                String[] split = Utils.JieQu(context, response, "<div class=\"mbx mbxfolder\">", "").split("<div class=\"mbx mbxfolder\">");
                                if (split.length != 0) {
                                    for (String s : split) {
                                        HashMap<String, Object> folderItem = new HashMap<>();
                                        folderItem.put("ico", Utils.JieQu(context, s, "background:url(", ")"));
                                        folderItem.put("name_all", Utils.JieQu(context, s, "<div class=\"filename\">", "<div"));
                                        folderItem.put("id", Utils.JieQu(context, s, "<a href=\"", "\""));
                                        // This fixed time text contains the folder word that the
                                        // click handler checks to tell folder rows from files.
                                        folderItem.put("time", "点击查看文件夹详情");
                                        folder.add(folderItem);
                                    }
                                    // Folder rows are added before the POST is sent, so they
                                    // always sit above the file rows.
                                    listmap.addAll(folder);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        PostRequestBuilder postBuilder = RequestFactory.create();
                        // The endpoint is "http", plus JieQu's result for the url extra with the
                        // markers "http" and ".com/", plus ".com/filemoreajax.php". requireNonNull
                        // makes a missing extra throw, which the catch below turns into a failed
                        // refresh.
                        postBuilder.url = "http" + Utils.JieQu(context, Objects.requireNonNull(getIntent().getStringExtra("url")), "http", ".com/") + ".com/filemoreajax.php";
                        postBuilder.userAgent(WebSettings.getDefaultUserAgent(context));
                        postBuilder.addParam("lx", lx);
                        postBuilder.addParam("fid", fid);
                        postBuilder.addParam("uid", uid);
                        postBuilder.addParam("pg", pg);
                        postBuilder.addParam("rep", rep);
                        postBuilder.addParam("t", t);
                        postBuilder.addParam("k", k);
                        postBuilder.addParam("up", up);
                        postBuilder.build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                binding.srl.finishRefresh(false);
                            }

                            @Override
                            public void onResponse(String json, int id) {
                                try {
                                    // Refresh is reported successful before parsing, so malformed
                                    // JSON is only logged and the list still shows the folder
                                    // rows.
                                    binding.srl.finishRefresh(true);
                                    map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // "text" is written back to JSON and parsed again as a list of
                                    // maps. If it is absent, toJson gives "null", list becomes
                                    // null and addAll throws a NullPointerException, which the
                                    // catch logs.
                                    list = new Gson().fromJson(new Gson().toJson(map.get("text")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                                    listmap.addAll(list);
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                                // A new adapter is built on every refresh but always on the same
                                // listmap instance, so later range inserts from load-more reach
                                // it.
                                AppListAdapter appListAdapter = new AppListAdapter(listmap);
                                appListAdapter.setOnItemClickListener((view, hashMap, position) -> {
                                    // String.valueOf turns a missing "size" into "null". A row
                                    // with no size that is not a folder is opened as a link
                                    // through ACTION_VIEW; a failure to resolve it is only logged.
                                    if (String.valueOf(hashMap.get("size")).equals("null") && !String.valueOf(hashMap.get("time")).contains("文件夹")) {
                                        try {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse(String.valueOf(hashMap.get("url"))));
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Folder rows open another instance of this screen for the
                                        // row's id on the same host, so navigation nests one
                                        // screen per folder level.
                                        if (String.valueOf(hashMap.get("time")).contains("文件夹")) {
                                            Intent intent = new Intent(context, LanzouFolderActivity.class);
                                            intent.putExtra("url", "http" + Utils.JieQu(context, getIntent().getStringExtra("url"), "http", ".com/") + ".com/" + hashMap.get("id"));
                                            intent.putExtra("position", getIntent().getIntExtra("position", 0));
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(context, AppDetailsActivity.class);
                                            // File rows open the details screen, with ".apk"
                                            // removed from the displayed name.
                                            intent.putExtra("title", String.valueOf(hashMap.get("name_all")).replace(".apk", ""));
                                            intent.putExtra("size", String.valueOf(hashMap.get("size")));
                                            intent.putExtra("time", String.valueOf(hashMap.get("time")));
                                            // The row's ico value is appended to a fixed image
                                            // path; a missing ico gives the text "null" at the
                                            // end.
                                            intent.putExtra("image", "https://image.woozooo.com/image/ico/" + hashMap.get("ico"));
                                            // The link uses the id of the row at the clicked
                                            // position in listmap, joined to the same host prefix
                                            // as the POST URL.
                                            intent.putExtra("url", "http" + Utils.JieQu(context, getIntent().getStringExtra("url"), "http", ".com/") + ".com/" + listmap.get(position).get("id"));
                                            // Only the refresh page's JSON rows are sent, without
                                            // folder rows or loaded-more pages; if parsing failed,
                                            // list is null and toJson gives "null".
                                            intent.putExtra("list", new Gson().toJson(list));
                                            intent.putExtra("position", getIntent().getIntExtra("position", 0));
                                            startActivity(intent);
                                        }
                                    }
                                });
                                // Setting the adapter after every POST response also replaces the
                                // one cleared at the start of refreshList.
                                binding.rv.setAdapter(appListAdapter);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.srl.finishRefresh(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on pg, fid, t, k and the other fields set by the last refresh; with pg still null,
     * parseInt throws a NumberFormatException and no request is sent.
     */
    private void loadMoreList(RefreshLayout refreshLayout) {
        try {
            // The POST below asks for the next page ("1" becomes "2"), and pg advances to it only
            // once its rows have come. If pg is not numeric, NumberFormatException is caught here
            // and no request is sent.
            String nextPg = String.valueOf(Integer.parseInt(this.pg) + 1);
            // The folder page is fetched again before every next-page POST; a failed fetch ends
            // the load as failed.
            GetBuilder getBuilder = new GetBuilder();
            getBuilder.url = getIntent().getStringExtra("url");
            getBuilder.userAgent(WebSettings.getDefaultUserAgent(context));
            getBuilder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.srl.finishLoadMore(false);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // This call's result is discarded. Load-more reuses the lx, fid, uid, rep,
                        // t, k and up values captured by the last refresh, and only the page differs.
                        Utils.JieQu(context, response, "function file(){", "隐藏");
                        PostRequestBuilder postBuilder = RequestFactory.create();
                        // Same endpoint rule as in refreshList; a missing url extra throws here
                        // and is caught below as a failed load.
                        postBuilder.url = "http" + Utils.JieQu(context, Objects.requireNonNull(getIntent().getStringExtra("url")), "http", ".com/") + ".com/filemoreajax.php";
                        postBuilder.userAgent(WebSettings.getDefaultUserAgent(context));
                        postBuilder.addParam("lx", lx);
                        postBuilder.addParam("fid", fid);
                        postBuilder.addParam("uid", uid);
                        postBuilder.addParam("pg", nextPg);
                        postBuilder.addParam("rep", rep);
                        postBuilder.addParam("t", t);
                        postBuilder.addParam("k", k);
                        postBuilder.addParam("up", up);
                        postBuilder.build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                binding.srl.finishLoadMore(false);
                            }

                            @Override
                            public void onResponse(String json, int id) {
                                try {
                                    binding.srl.finishLoadMore(true);
                                    // map1 and listmap1 hold only this page, so listmap1.size() is
                                    // the number of rows appended.
                                    map1 = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    listmap1 = new Gson().fromJson(new Gson().toJson(map1.get("text")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                                    // The transition starts before rows are added so the inserted
                                    // rows slide in from the bottom over 400 ms.
                                    TransitionManager.beginDelayedTransition(binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
                                    listmap.addAll(listmap1);
                                    pg = nextPg;
                                    // The inserted range starts where the new page begins. For
                                    // example, with 20 rows already shown and 20 appended,
                                    // listmap.size() is 40, so the range is start 20, count 20.
                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                    // A parse failure first marks the load as finished (above)
                                    // and then as failed.
                                    binding.srl.finishLoadMore(false);
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                    }
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            binding.srl.finishLoadMore(false);
        }
    }

    /**
     * Static pass-throughs to the private click, refresh and load-more handlers and to the fields,
     * for callers outside the class; none of them checks its arguments.
     */
    public static void onBackClicked(LanzouFolderActivity activity, View v) {
        activity.handleBackClick(v);
    }
    public static String getUp(LanzouFolderActivity activity) {
        return activity.up;
    }

    public static void setT(LanzouFolderActivity activity, String t) {
        activity.t = t;
    }

    public static void setUid(LanzouFolderActivity activity, String uid) {
        activity.uid = uid;
    }

    public static void setMap1(LanzouFolderActivity activity, HashMap map1) {
        activity.map1 = map1;
    }

    public static String getUid(LanzouFolderActivity activity) {
        return activity.uid;
    }

    public static ArrayList getList(LanzouFolderActivity activity) {
        return activity.list;
    }

    public static ArrayList getFolder(LanzouFolderActivity activity) {
        return activity.folder;
    }

    public static String getLx(LanzouFolderActivity activity) {
        return activity.lx;
    }

    public static void setUp(LanzouFolderActivity activity, String up) {
        activity.up = up;
    }

    public static void setK(LanzouFolderActivity activity, String k) {
        activity.k = k;
    }

    public static void setRep(LanzouFolderActivity activity, String rep) {
        activity.rep = rep;
    }

    /**
     * Runs the same path as a user's load-more swipe, so it also needs pg set by an earlier
     * refresh.
     */
    public static void onLoadMore(LanzouFolderActivity activity, RefreshLayout refreshLayout) {
        activity.loadMoreList(refreshLayout);
    }

    public static ArrayList getListmap1(LanzouFolderActivity activity) {
        return activity.listmap1;
    }

    public static void setList(LanzouFolderActivity activity, ArrayList list) {
        activity.list = list;
    }

    public static void setListmap1(LanzouFolderActivity activity, ArrayList listmap1) {
        activity.listmap1 = listmap1;
    }

    public static HashMap getMap(LanzouFolderActivity activity) {
        return activity.map;
    }

    public static String getPg(LanzouFolderActivity activity) {
        return activity.pg;
    }

    /**
     * A non-numeric pg set here makes the next load-more fail at parseInt without sending a
     * request.
     */
    public static void setPg(LanzouFolderActivity activity, String pg) {
        activity.pg = pg;
    }

    /**
     * Clears the list and reloads everything, the same as a user pull-to-refresh.
     */
    public static void onRefresh(LanzouFolderActivity activity, RefreshLayout refreshLayout) {
        activity.refreshList(refreshLayout);
    }

    /**
     * Returns the adapter's live backing list; changing it without notifying the adapter leaves
     * the list out of sync.
     */
    public static ArrayList getListmap(LanzouFolderActivity activity) {
        return activity.listmap;
    }

    public static void setMap(LanzouFolderActivity activity, HashMap map) {
        activity.map = map;
    }

    public static String getRep(LanzouFolderActivity activity) {
        return activity.rep;
    }

    public static void setFid(LanzouFolderActivity activity, String fid) {
        activity.fid = fid;
    }

    public static String getT(LanzouFolderActivity activity) {
        return activity.t;
    }

    public static void setLx(LanzouFolderActivity activity, String lx) {
        activity.lx = lx;
    }

    public static String getFid(LanzouFolderActivity activity) {
        return activity.fid;
    }

    public static HashMap getMap1(LanzouFolderActivity activity) {
        return activity.map1;
    }

    public static String getK(LanzouFolderActivity activity) {
        return activity.k;
    }
}
