/*
 * Shows one tab of a list loaded from a page chosen among several alternative URLs in str, with
 * strposition picking the current one. fetchUrl clears the lists, puts the pinned app_top rows
 * into listmap and sends a GET. ListingPageCallback reads that reply, stores paging values in this
 * fragment and posts for the first rows, which FileListCallback appends to listmap. loadMoreItems
 * repeats the GET and POST for the next page and appends those rows too. Package helpers reach the
 * private state only through the static accessors, and listmap is the list the adapter shows.
 */
package com.app.blrjk21.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import callback.StringCallback;

import com.app.blrjk21.R;
import com.app.blrjk21.base.BaseFragment;
import com.app.blrjk21.databinding.FragmentAppListBinding;
import com.app.blrjk21.utils.Utils;
import com.app.blrjk21.viewmodel.NetworkViewModel;
import com.app.blrjk21.widget.SharedViewModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import http.GetBuilder;
import http.PostRequestBuilder;
import net.RequestFactory;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * Alternative URLs for the same listing. Each load-more, and requestCurrentUrl, asks for
     * str.get(strposition).
     */
    private ArrayList<String> str;
    /**
     * Obtained in onAttach from the activity's ViewModelProvider, so fragments of the same
     * activity share one instance.
     */
    protected NetworkViewModel networkViewModel;
    /**
     * Also activity-scoped. FileListCallback hands it the loaded rows, keyed by position.
     */
    private SharedViewModel sharedViewModel;

    /** The system recreates the fragment through this one; onAttach reads the values back from the arguments. */
    public AppListFragment() {
    }

    /**
     * Keeps the values both in fields and in the arguments bundle. app_top goes in as a
     * Serializable, so its maps must hold serializable values when the bundle is saved.
     */
    public AppListFragment(ArrayList<String> str, String gdlbq, String gdlnr, String gdlxs, int position, ArrayList<HashMap<String, Object>> app_top) {
        this.str = str;
        this.position = position;
        this.app_top = app_top;
        this.gdlbq = gdlbq;
        this.gdlnr = gdlnr;
        this.gdlxs = gdlxs;
        Bundle args = new Bundle();
        args.putStringArrayList("str", str);
        args.putString("gdlbq", gdlbq);
        args.putString("gdlnr", gdlnr);
        args.putString("gdlxs", gdlxs);
        args.putInt("position", position);
        args.putSerializable("app_top", app_top);
        setArguments(args);
    }

    /**
     * Banner settings. When gdlxs equals "开启" the banner shows gdlbq as its label and gdlnr as its
     * content; any other value, null included, hides it.
     */
    private String gdlbq, gdlnr, gdlxs;
    private boolean is_new = false;
    private int is_one = 0;
    /**
     * Tab index, passed to SharedViewModel and to the activities opened from a row.
     */
    private int position; //位置
    /**
     * Must stay within 0 to str.size()-1. The error handlers advance it and wrap it to 0, and the
     * line dialog sets it to the chosen entry.
     */
    private int strposition = 0; // 起始 默认使用第一条线路，自动切换的时候也要修改。

    /**
     * These paging fields are read from the listing page by ListingPageCallback and posted as lx,
     * fid, uid, pg, rep, t, k and up, in the order the fields are declared.
     */
    private String category;
    private String folderId;
    private String userId;
    /**
     * Kept as text. loadMoreItems parses it, so a value that is not a whole number ends load-more
     * as failed.
     */
    private String page;
    private String reply;
    private String timeToken;
    private String key;
    private String uploadFlag;

    /**
     * map and list hold the first POST reply and its rows; map1 and listmap1 hold the same for the
     * latest extra page.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows the adapter shows, in this order: app_top, then folder rows, then the first page, then
     * each extra page.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Folder rows parsed from the listing HTML. Cleared on each fetchUrl, then copied into
     * listmap.
     */
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Pinned rows put at the head of listmap on every fetchUrl. Restored from the arguments in
     * onAttach.
     */
    private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        networkViewModel = new ViewModelProvider(requireActivity()).get(NetworkViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // requireArguments throws if no arguments were set, so creating the fragment directly
        // through the no-argument constructor fails here.
        Bundle args = requireArguments();
        str = args.getStringArrayList("str");
        gdlbq = args.getString("gdlbq");
        gdlnr = args.getString("gdlnr");
        gdlxs = args.getString("gdlxs");
        position = args.getInt("position");
        // Unchecked cast of the value the six-argument constructor stored.
        app_top = (ArrayList<HashMap<String, Object>>) args.getSerializable("app_top");
    }

    @Override
    public void initLoad() {

    }


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity context) {
        // Keeps up to 9999 off-screen item views instead of recycling them, trading memory for no
        // rebinding while scrolling.
        binding.rv.setItemViewCacheSize(9999);

        if (Objects.equals(gdlxs, "开启")) {
            binding.gdl.setVisibility(View.VISIBLE);
            binding.huashuo.setText(gdlbq);
            binding.gdtz.setContent(gdlnr);
        } else {
            binding.gdl.setVisibility(View.GONE);
        }
        // Refresh, load-more and the two buttons delegate to package helper classes built around
        // this fragment or its binding.
        binding.srl.setOnRefreshListener(new FragmentCallbackBridge(this));

        // 上拉加载更多
        binding.srl.setOnLoadMoreListener(new SwitchItemClickListener(1, this, binding));
        binding.sx.setOnClickListener(new SwitchViewClickListener(1, this));
        binding.sxs.setOnClickListener(new SwitchViewClickListener(2, binding));
        // Triggers the refresh listener, so the first load starts without user action.
        binding.srl.autoRefresh();

    }

    public void makeHttpRequest(String url) {
        // A new single-thread executor is created on every call, so each request gets its own
        // thread, which ends once the request has run.
        ExecutorService executor = Executors.newSingleThreadExecutor(); // 创建单线程
        // The runnable gets this fragment and url and runs on the executor's thread, not the main
        // thread.
        Runnable runnable = new SwitchRunnable(this, url, 1);
        executor.execute(runnable); // 提交任务给线程池执行
        // shutdown only refuses new tasks; the runnable already submitted still runs.
        executor.shutdown();
    }

    /**
     * Single-choice dialog with one entry per URL in str, labelled 线路1, 线路2 and so on, with
     * selectedIndex checked at first.
     */
    private void xuan(int selectedIndex) {
        String[] date = new String[str.size()];
        String[] date2 = new String[str.size()];

        for (int i = 0; i < str.size(); i++) {
            date[i] = "线路" + (i + 1);
            date2[i] = str.get(i);
        }

        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("确定", (dialog1, which) -> {
                    // When no entry is checked the dialog just closes and nothing changes.
                    int pos = ((AlertDialog) dialog1).getListView().getCheckedItemPosition();
                    if (pos != AdapterView.INVALID_POSITION) {
                        binding.layout_2.setVisibility(View.GONE);
                        binding.srl.autoRefresh();
                        // The chosen index becomes the current line for later requests until an
                        // error handler moves it on.
                        strposition = pos;
                        binding.srl.autoRefresh(0);
                    }
                })
                .setNegativeButton("取消", new DialogClickListener())
                .setSingleChoiceItems(date, selectedIndex, null)
                .setCancelable(false)
                .create();
        dialog.setTitle("选择通道");
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% of the screen, with integer division first: 1080 px gives 1080/10*9 = 972,
        // and 1085 px also gives 972.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
    }

    public static void requestCurrentUrl(AppListFragment fragment, RefreshLayout refreshLayout) {
        // str must hold at least one URL, or get throws IndexOutOfBoundsException.
        fragment.makeHttpRequest(fragment.str.get(fragment.strposition));
    }

    public static int getStrposition(AppListFragment fragment) {
        return fragment.strposition;
    }

    /**
     * Returns the fragment's own list as a raw ArrayList, so changes through it change the
     * fragment's state.
     */
    public static ArrayList getStr(AppListFragment fragment) {
        return fragment.str;
    }

    public static void setFolderId(AppListFragment fragment, String value) {
        fragment.folderId = value;
    }

    public static void setCategory(AppListFragment fragment, String value) {
        fragment.category = value;
    }

    public static String getUserId(AppListFragment fragment) {
        return fragment.userId;
    }

    public static String getCategory(AppListFragment fragment) {
        return fragment.category;
    }

    public static void refreshOnClick(FragmentAppListBinding binding, View view) {
        binding.srl.autoRefresh();
    }

    /**
     * Loads the next page in two requests: a GET of the current line, then a POST with the stored
     * paging values and pg set to the next page. The new rows are appended to listmap, and the
     * adapter is told only about the inserted range.
     */
    private void loadMoreItems(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            // A null or non-numeric page throws NumberFormatException, caught at the end to finish
            // load-more as failed.
            int dq = Integer.parseInt(page);
            // The next page is asked for, and page advances to it only once its rows have come;
            // for example "1" becomes "2".
            String nextPage = String.valueOf((dq + 1));

            GetBuilder getBuilder = new GetBuilder();
            getBuilder.url = str.get(strposition);
            getBuilder.userAgent(WebSettings.getDefaultUserAgent(requireContext()));
            getBuilder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.srl.finishLoadMore(false);
                }

                @SuppressLint("NewApi")
                @Override
                public void onResponse(String response, int id) {
                    try {
                        // The POST below reuses the paging values saved during the first load, not
                        // values taken from this response.
                        Utils.JieQu(requireContext(), response, "function file(){", "隐藏");
                        PostRequestBuilder request = RequestFactory.create();
                        String host = Utils.JieQu(context, str.get(strposition), "http", ".com/");
                        // The POST goes to filemoreajax.php under a base rebuilt from the current
                        // line URL.
                        request.url = "http" + host + ".com/filemoreajax.php";
                        request.userAgent(WebSettings.getDefaultUserAgent(context));
                        request.addParam("lx", getCategory(AppListFragment.this));
                        request.addParam("fid", getFolderId(AppListFragment.this));
                        request.addParam("uid", getUserId(AppListFragment.this));
                        request.addParam("pg", nextPage);
                        request.addParam("rep", getReply(AppListFragment.this));
                        request.addParam("t", getTimeToken(AppListFragment.this));
                        request.addParam("k", getKey(AppListFragment.this));
                        request.addParam("up", getUploadFlag(AppListFragment.this));
                        request.build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                binding.srl.finishLoadMore(false);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    binding.srl.finishLoadMore(true);
                                    setPageDataMap(AppListFragment.this, new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType()));
                                    // Gson turns text back into JSON and parses it as a row list.
                                    // If text is missing, toJson(null) yields "null", listmap1
                                    // becomes null, and addAll throws the NullPointerException
                                    // caught below.
                                    setPageItems(AppListFragment.this, new Gson().fromJson(new Gson().toJson(getPageDataMap(AppListFragment.this).get("text")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType()));
                                    getAppItems(AppListFragment.this).addAll(getPageItems(AppListFragment.this));
                                    // page advances only after the rows are appended, so a failed
                                    // reply lets the same page be asked for again.
                                    setPage(AppListFragment.this, nextPage);
                                    // The start index is the old size: with 30 rows and 10 new
                                    // ones, 40 - 10 = 30 and the count is 10. A null adapter makes
                                    // requireNonNull throw, which is caught below.
                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(getAppItems(AppListFragment.this).size() - getPageItems(AppListFragment.this).size(), getPageItems(AppListFragment.this).size());
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                    binding.srl.finishLoadMore(false);
                                    return;
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Any failure while building or sending the POST ends load-more as failed.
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

    public static ArrayList getList(AppListFragment fragment) {
        return fragment.list;
    }

    public static void onChooseLineClick(AppListFragment fragment, View view) {
        // Opens the line dialog with the current line preselected.
        fragment.xuan(fragment.strposition);
    }

    public static String getKey(AppListFragment fragment) {
        return fragment.key;
    }

    public static void setPage(AppListFragment fragment, String value) {
        fragment.page = value;
    }

    public static void setTimeToken(AppListFragment fragment, String value) {
        fragment.timeToken = value;
    }

    public static String getReply(AppListFragment fragment) {
        return fragment.reply;
    }

    /**
     * Starts a fresh load from url: clears all lists, seeds the visible list with the
     * pinned app_top rows, then requests the page.
     */
    public static void fetchUrl(AppListFragment fragment, String url) {
        // folder must be emptied, because ListingPageCallback appends to it and then copies all of
        // it into listmap.
        fragment.listmap.clear();
        fragment.list.clear();
        fragment.folder.clear();
        fragment.listmap.addAll(fragment.app_top);
        // The adapter shows listmap, so it is told that its rows changed.
        if (fragment.binding.rv.getAdapter() != null) {
            fragment.binding.rv.getAdapter().notifyDataSetChanged();
        }
        GetBuilder getBuilder = new GetBuilder();
        getBuilder.url = url;
        getBuilder.userAgent(WebSettings.getDefaultUserAgent(fragment.requireContext()));
        // url travels with the callback, which later uses it to rebuild the POST base and the row
        // links.
        getBuilder.build().execute(new ListingPageCallback(fragment, url));
    }

    public static String getPage(AppListFragment fragment) {
        return fragment.page;
    }

    public static String getFolderId(AppListFragment fragment) {
        return fragment.folderId;
    }

    public static void setKey(AppListFragment fragment, String value) {
        fragment.key = value;
    }

    public static String getUploadFlag(AppListFragment fragment) {
        return fragment.uploadFlag;
    }

    public static int getPosition(AppListFragment fragment) {
        return fragment.position;
    }

    public static SharedViewModel getSharedViewModel(AppListFragment fragment) {
        return fragment.sharedViewModel;
    }

    public static void setReply(AppListFragment fragment, String value) {
        fragment.reply = value;
    }

    public static void setPageItems(AppListFragment fragment, ArrayList value) {
        fragment.listmap1 = value;
    }

    /**
     * Returns listmap itself; code that adds to it must notify the adapter, as loadMoreItems does.
     */
    public static ArrayList getAppItems(AppListFragment fragment) {
        return fragment.listmap;
    }

    public static HashMap getPageDataMap(AppListFragment fragment) {
        return fragment.map1;
    }

    public static String getTimeToken(AppListFragment fragment) {
        return fragment.timeToken;
    }

    public static ArrayList getPageItems(AppListFragment fragment) {
        return fragment.listmap1;
    }

    public static void setUploadFlag(AppListFragment fragment, String value) {
        fragment.uploadFlag = value;
    }

    public static void setUserId(AppListFragment fragment, String value) {
        fragment.userId = value;
    }

    public static void setResponseMap(AppListFragment fragment, HashMap value) {
        fragment.map = value;
    }

    public static HashMap getResponseMap(AppListFragment fragment) {
        return fragment.map;
    }

    public static ArrayList getFolderItems(AppListFragment fragment) {
        return fragment.folder;
    }

    public static void dismissDialog(DialogInterface dialogInterface, int whichButton) {
        dialogInterface.dismiss();
    }

    public static void setList(AppListFragment fragment, ArrayList value) {
        fragment.list = value;
    }

    public static void setPageDataMap(AppListFragment fragment, HashMap value) {
        fragment.map1 = value;
    }

    /**
     * Gives the package helper classes access to the private load-more method.
     */
    public static void loadMoreItems(AppListFragment fragment, FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        fragment.loadMoreItems(binding, refreshLayout);
    }

    /**
     * No bounds check here; callers wrap the value back to 0 once it reaches str.size().
     */
    public static void setStrposition(AppListFragment fragment, int value) {
        fragment.strposition = value;
    }
}
