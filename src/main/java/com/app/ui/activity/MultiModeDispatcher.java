package com.app.ui.activity;

import android.graphics.Point;
import android.view.View;

import com.app.blrjk21.base.BaseAdapter;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Arrays;
import java.util.HashMap;

import source.FormatGroup;

import util.MathUtil;

import collect.ReadOnlyIterator;
import collect.ReadOnlyList;
import collect.ReadOnlySequence;

import analytics.AnalyticsDispatcher;

import player.PlayerChange;
import player.PlayerEvent;
import player.PlayerInstance;
import player.PlayerUpdate;
import player.TrackFormat;

import selection.TrackEntryFactory;

/**
 * 按 kind 分派的多用途回调：列表项点击、播放分析事件的分发以及轨道条目的创建。
 * primary/secondary 即对应实例及绑定参数。
 */
public final class MultiModeDispatcher implements BaseAdapter.OnItemClickListener,
        util.ProfileResultCallback,
        util.IterationCallback,
        TrackEntryFactory {
    /**
     * Which interface method may be called depends on kind: 0 and 1 serve onClick, 2 to 8 serve
     * invoke, and 10 serves createEntries. The casts of primary and secondary must match that
     * kind.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public MultiModeDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Forwards one analytics event to the listener; primary is the EventContext and secondary is
     * the event payload whose type kind selects.
     */
    @Override
    public void invoke(Object a) {
        int k = kind;
        analytics.PlaybackAnalyticsListener x = (analytics.PlaybackAnalyticsListener) a;
        switch (k) {
            case 2:
                x.onPlayerEvent((analytics.EventContext) primary, (PlayerEvent) secondary);
                break;
            case 3:
                x.onPlayerChange((analytics.EventContext) primary, (PlayerChange) secondary);
                break;
            case 4:
                x.onPlayerUpdate((analytics.EventContext) primary, (PlayerUpdate) secondary);
                break;
            case 6:
                x.onMetadata((analytics.EventContext) primary, (Metadata) secondary);
                break;
            case 7:
                analytics.EventContext state = (analytics.EventContext) primary;
                report.IndexedInfo holder = (report.IndexedInfo) secondary;
                x.onIndexedInfo(state, holder);
                // Read after forwarding but never used.
                int position = holder.index;
                break;
            case 8:
                x.onRenderedOutput((analytics.EventContext) primary, secondary);
                break;
            default:
                x.onEventDetail((analytics.EventContext) primary, (detail.EventDetail) secondary);
                break;
        }
    }

    @Override
    public void onClick(View view, Object data, int position) {
        // Kind 0 goes to BrowserActivity; every other kind goes to DownActivity. secondary must be
        // a String array in both cases.
        switch (kind) {
            case 0: {
                String[] names = (String[]) secondary;
                HashMap map = (HashMap) data;
                BrowserActivity.onSwitchItemSelected((BrowserActivity) primary, names, view, map, position);
                return;
            }
            default: {
                String[] names = (String[]) secondary;
                HashMap map = (HashMap) data;
                DownActivity.onClearOptionSelected((DownActivity) primary, names, view, map, position);
                return;
            }
        }
    }

    /**
     * Kind 10 builds video entries, where secondary is the per-renderer mixed-support array; any
     * other kind builds language entries, where secondary is a String.
     */
    @Override
    public ReadOnlySequence createEntries(int k, FormatGroup tracks, int[] order) {
        Object o2 = secondary;
        Object o1 = primary;
        // 视口是否为横向（1/0），每处理完一个格式后复位
        int viewportLandscape = 1;
        switch (this.kind) {
            case 10: {
                int mixedSupport = ((int[]) o2)[k];
                selection.SelectionParams params = (selection.SelectionParams) o1;
                int viewportWidth = params.viewportWidth;
                int viewportHeight;
                int maxPixels;
                // An unbounded viewport (MAX_VALUE in either dimension) leaves maxPixels
                // unbounded, so every track is within size.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = params.viewportHeight) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    int j = 0;
                    while (j < tracks.length) {
                        TrackFormat g2 = tracks.formats[j];
                        int width = g2.width;
                        if (width > 0) {
                            int height = g2.height;
                            if (height > 0) {
                                int maxHeight;
                                int maxWidth;
                                // If the device may rotate, swap the viewport dimensions when the
                                // format and viewport orientations differ.
                                if (params.viewportOrientationMayChange) {
                                    int formatLandscape = width > height ? 1 : 0;
                                    if (viewportWidth <= viewportHeight) {
                                        viewportLandscape = 0;
                                    }
                                    if (formatLandscape != viewportLandscape) {
                                        maxHeight = viewportWidth;
                                        maxWidth = viewportHeight;
                                    } else {
                                        maxWidth = viewportWidth;
                                        maxHeight = viewportHeight;
                                    }
                                } else {
                                    maxWidth = viewportWidth;
                                    maxHeight = viewportHeight;
                                }
                                // Fit the format's aspect ratio inside the viewport. Example:
                                // 1920x1080 in 1280x1280 gives 1920*1280 >= 1080*1280, so the size
                                // is 1280 by 720.
                                int widthProduct = width * maxHeight;
                                int heightProduct = height * maxWidth;
                                Point e;
                                if (widthProduct >= heightProduct) {
                                    int y = MathUtil.divide(heightProduct, width);
                                    e = new Point(maxWidth, y);
                                } else {
                                    int x = MathUtil.divide(widthProduct, height);
                                    e = new Point(x, maxHeight);
                                }
                                int formatWidth = g2.width;
                                int pixels = formatWidth * height;
                                // Keep the smallest format covering at least 98% of the fitted
                                // size in both dimensions; this becomes the pixel cap.
                                if (formatWidth >= (int) (e.x * 0.98F) && height >= (int) (e.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                        j++;
                        // Restore the landscape flag because the orientation test above only ever
                        // clears it.
                        viewportLandscape = 1;
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                ReadOnlyIterator builder = ReadOnlyList.EMPTY_ITERATOR;
                collect.CollectChecks.checkNonNegative(4, "initialCapacity");
                Object[] arr = new Object[4];
                int idx = 0;
                int emitted = 0;
                while (idx < tracks.length) {
                    TrackFormat format = tracks.formats[idx];
                    int width = format.width;
                    int height;
                    int pixels;
                    // A width or height of -1 means unknown, so the pixel count is -1 and that
                    // format fails any finite cap.
                    if (width != -1 && (height = format.height) != -1) {
                        pixels = width * height;
                    } else {
                        pixels = -1;
                    }
                    boolean withinMaxSize = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
                    int support = order[idx];
                    selection.VideoTrackEntry entry = new selection.VideoTrackEntry(k,
                            tracks, idx, params, support, mixedSupport, withinMaxSize);
                    int next = emitted + 1;
                    // Grow the backing array on demand; its starting capacity is 4.
                    if (arr.length < next) {
                        arr = Arrays.copyOf(arr, collect.CapacityUtil.expandedCapacity(arr.length, next));
                    }
                    arr[emitted] = entry;
                    idx++;
                    emitted = next;
                }
                // Only the first emitted slots hold entries, one per track, in track order.
                return ReadOnlyList.fromArray(emitted, arr);
            }
            default: {
                ReadOnlyIterator builder = ReadOnlyList.EMPTY_ITERATOR;
                collect.CollectChecks.checkNonNegative(4, "initialCapacity");
                Object[] arr = new Object[4];
                int idx = 0;
                int emitted = 0;
                while (idx < tracks.length) {
                    int support = order[idx];
                    selection.SelectionParams params = (selection.SelectionParams) o1;
                    String s = (String) o2;
                    selection.LanguageTrackEntry entry = new selection.LanguageTrackEntry(k,
                            tracks, idx, params, support, s);
                    int next = emitted + 1;
                    if (arr.length < next) {
                        arr = Arrays.copyOf(arr, collect.CapacityUtil.expandedCapacity(arr.length, next));
                    }
                    arr[emitted] = entry;
                    idx++;
                    emitted = next;
                }
                return ReadOnlyList.fromArray(emitted, arr);
            }
        }
    }

    @Override
    public void onIterationFinished(Object a, util.EventFlags l) {
        analytics.PlaybackAnalyticsListener profile = (analytics.PlaybackAnalyticsListener) a;
        // Wraps the flags with the dispatcher's event contexts and delivers the whole batch to the
        // listener for the player in secondary.
        batch.EventBatch adapter = new batch.EventBatch(l, ((AnalyticsDispatcher) primary).eventContexts);
        profile.onEvents((PlayerInstance) secondary, adapter);
    }

    /**
     * Always creates kind 8 (rendered output); position is not stored.
     */
    public MultiModeDispatcher(analytics.EventContext holder, Object callback, long position) {
        this.kind = 8;
        this.primary = holder;
        this.secondary = callback;
    }
}
