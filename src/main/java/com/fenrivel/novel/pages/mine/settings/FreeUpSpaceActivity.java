/*
 * Sets up the free-up-space screen and starts two size calculations in the background. onCreate
 * loads the layout and shows the clear-downloaded row. It wires the back, clear-cache and
 * clear-downloaded click listeners. It then zips a size from CalcClearSizeTask with one from
 * DownloadSizeCallable. The callables run on the RxJava io scheduler, and the paired result is
 * handed to FreeUpSpaceSizeConsumer on the main thread. View lookups go through a per-activity
 * id-to-view cache, and onStop forces a pre-draw pass when EnterTransitionCrashOptimizer has a
 * context.
 */
package com.fenrivel.novel.pages.mine.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.image.TimeHelper;
import disk.clear.CalcClearSizeTask;
import disk.clear.DiskClearManager;
import app.backflow.pop.BackFlowHelper;
import app.mine.about.BookDownloadErrorLogger;
import app.mine.about.ClearCacheClickListener;
import app.mine.about.ClearStorageClickListener;
import app.mine.about.DownloadSizeCallable;
import app.mine.about.FreeUpSpaceCloseListener;
import app.mine.about.FreeUpSpaceSizeConsumer;
import app.mine.about.LongPairZipper;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.internal.operators.single.SingleFromCallable;

public final class FreeUpSpaceActivity extends AbsActivity {

    public static final int INITIAL_STATE = 0;

    /**
     * Filled lazily by _$_findCachedViewById, keyed by view id; only views that were found are
     * stored.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    /**
     * A final true constant, so the clear-downloaded row is always set VISIBLE; the GONE branch
     * only matters if this value changes.
     */
    public final boolean showClearDownloaded = true;

    public long startTime;
    public long endTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end trace calls bracket onCreate only; the end call runs once the
        // subscription is set up, before any size arrives.
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // Must come before the cached lookups below, because findViewById returns null until the
        // layout is set and the casts and listener calls would then fail.
        setContentView(R.layout.activity_free_up_space);
        // Only an entry whose openType extra is "shortCut" sets firstEnterIsTalvetix to false; any
        // other entry leaves it unchanged.
        if ("shortCut".equals(this.getIntent().getStringExtra("openType"))) {
            BackFlowHelper.getInstance().firstEnterIsTalvetix = false;
        }

        ((RelativeLayout) _$_findCachedViewById(e.books.reading.apps.R.id.rl_clear_downloaded)).setVisibility((showClearDownloaded) ? View.VISIBLE : View.GONE);
        ((ImageView) _$_findCachedViewById(e.books.reading.apps.R.id.iv_back)).setOnClickListener(new FreeUpSpaceCloseListener(this));
        ((RelativeLayout) _$_findCachedViewById(e.books.reading.apps.R.id.rl_clear_cache)).setOnClickListener(new ClearCacheClickListener(this));
        ((RelativeLayout) _$_findCachedViewById(e.books.reading.apps.R.id.rl_clear_downloaded)).setOnClickListener(new ClearStorageClickListener(this));
        // The shared manager instance is handed to CalcClearSizeTask, so the clear size is
        // computed against the same manager the rest of the app uses.
        DiskClearManager diskClearManager = DiskClearManager.instance;
        DiskClearManager.logger.log(4, "start calUserClearSize");
        // SingleFromCallable defers the call until subscription, so building these Singles does no
        // disk work on the main thread.
        SingleFromCallable clearSizeSingle = new SingleFromCallable<>(new CalcClearSizeTask(diskClearManager, new TimeHelper()));
        SingleFromCallable downloadSizeSingle = new SingleFromCallable<>(DownloadSizeCallable.instance);
        // zip emits only after both Singles succeed; if either fails, BookDownloadErrorLogger
        // receives the error and FreeUpSpaceSizeConsumer is not called. observeOn(mainThread) lets
        // the consumer touch views.
        io.reactivex.Single.zip(clearSizeSingle, downloadSizeSingle, LongPairZipper.instance).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FreeUpSpaceSizeConsumer<>(this), BookDownloadErrorLogger.instance);
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity", "onCreate", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The pre-draw dispatch runs only when the optimizer has a context, and any Throwable it
        // raises is swallowed so onStop itself never fails from it.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns the cached view if there is one, otherwise looks it up and caches it when found. An
     * id that isn't found returns null and is not cached, so the next call searches again. For
     * example, the first rl_clear_downloaded lookup caches the row, and the second lookup for its
     * click listener is served from the map.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view;
        if ((view = map.get(i)) == null) {
            View found;
            if ((found = this.findViewById(i)) != null) {
                map.put(i, found);
                view = found;
            } else {
                view = null;
            }
        }

        return view;
    }


    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
