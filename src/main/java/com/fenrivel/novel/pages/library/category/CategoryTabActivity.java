/*
 * Hosts one MainCategoryFragment as a category landing page and records how the user arrived and
 * how long they stayed. onCreate passes the intent extras to the fragment as arguments, with
 * show_type forced to landing_page. It then reads the tab name from an optional PageRecorder extra
 * and the enter type from the intent, stamps the start time and reports an enter event. onDestroy
 * reuses those three fields to report the stay time. onSaveInstanceState can drop saved-state
 * entries whose parcelled size exceeds a configured limit.
 */
package com.fenrivel.novel.pages.library.category;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.config4.CacheSizeConfig;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import lib.external.android.support.util.AppUtils;
import push.util.PushUtils;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.ssconfig.settings.ITransactionConfig;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryTabActivity extends AbsActivity {
    /**
     * A new instance is made for each activity instance. On re-creation the fragment manager
     * restores its own copy, and this one is never added (see the container check in onCreate).
     */
    public final MainCategoryFragment categoryFragment = new MainCategoryFragment(false);
    /**
     * tabName, enterType and startTime are set in onCreate and read back in onDestroy, so both
     * events carry the same tab name and enter type and stay_time is measured from onCreate.
     */
    public String tabName;
    public String enterType;
    public long startTime;

    public CategoryTabActivity() {
        new LinkedHashMap();
    }

    // Removes the entry from the bundle when its parcelled size exceeds the configured limit (in KB).
    public final int deleteLargeTransaction(Bundle bundle, String key, int maxSizeKb) {
        Object value = bundle.get(key);
        Parcel parcel = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(parcel, "obtain()");
        // Writing the value into a fresh parcel leaves dataPosition at the number of bytes it
        // takes, which is the size measured here. A missing key is written as null and still
        // measures a few bytes.
        parcel.writeValue(value);
        int dataPosition = parcel.dataPosition();
        // The parcel is recycled as soon as the size is read, so only the int is kept.
        parcel.recycle();
        // Example: maxSizeKb 200 gives 204800 bytes. An entry measuring 300000 bytes is removed
        // and reported, while one of 100000 stays. A limit of 0 or less removes any entry, since
        // every written value has a positive size.
        int maxSize = maxSizeKb * 1024;
        if (dataPosition > maxSize) {
            bundle.remove(key);
            PushUtils.reportUnreachable("delete large transaction with key:" + key + " ,size:" + dataPosition + ",config maxsize:" + maxSize);
            LogUtils2.i("CategoryTabActivity", "delete large transaction with key:" + key + " ,size:" + dataPosition + ",config maxsize:" + maxSize);
        }
        // The measured size is returned whether or not the entry was removed; onSaveInstanceState
        // ignores it.
        return dataPosition;
    }

    @Override
    public boolean isSlideBackEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onCreate", true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_category_detail);
        ScreenUtils.initStatusBar(this);
        ScreenUtils.setStatusBarMode(this, true);
        // The extra is added to the intent before its extras are copied, so the fragment's
        // arguments include show_type.
        getIntent().putExtra("show_type", "landing_page");
        this.categoryFragment.setArguments(getIntent().getExtras());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // After re-creation the container already holds the restored fragment, so the add is
        // skipped and a second copy is not stacked on top.
        if (supportFragmentManager.findFragmentById(R.id.layout_container) == null) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
            transaction.add(R.id.layout_container, this.categoryFragment);
            transaction.commit();
        }
        this.startTime = System.currentTimeMillis();
        this.enterType = getIntent().getStringExtra("enter_type");
        String name = null;
        // enter_from is optional. When it is absent or is not a PageRecorder, tabName stays null
        // and the events leave out tab_name.
        Object intentExtra = AppUtils.getIntentExtra(getIntent(), "enter_from");
        if (intentExtra instanceof PageRecorder) {
            Params params = new Params();
            params.putAll(((PageRecorder) intentExtra).extraInfo);
            name = params.getString("tab_name", null);
        }
        this.tabName = name;
        String type = this.enterType;
        Intrinsics.checkNotNullParameter("", "bookStoreId");
        Params eventParams = new Params();
        if (!TextUtils.isEmpty(name)) {
            eventParams.put("tab_name", name);
        }
        // Here enter_type is put even when it is null, while onDestroy adds it only when it is
        // non-empty.
        eventParams.put("enter_type", type);
        ReportManager.reportEvent("enter_category_landing_page", eventParams);
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String name = this.tabName;
        String type = this.enterType;
        // Elapsed milliseconds since onCreate. For example, a start at 1000 and a destroy at 6000
        // report stay_time "5000".
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        Intrinsics.checkNotNullParameter("", "bookStoreId");
        Params params = new Params();
        if (!TextUtils.isEmpty(name)) {
            params.put("tab_name", name);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("enter_type", type);
        }
        params.put("stay_time", String.valueOf(currentTimeMillis));
        ReportManager.reportEvent("stay_category_landing_page", params);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        // Trimming runs after super has written the fragment and saved-state entries, because
        // those are the keys it measures.
        super.onSaveInstanceState(bundle);
        try {
            CacheSizeConfig transactionConfig = ServiceManager.getService(ITransactionConfig.class).getTransactionConfig();
            // A missing config falls back to a default CacheSizeConfig, whose enable flag and max
            // size then decide whether trimming runs.
            if (transactionConfig == null) {
                transactionConfig = new CacheSizeConfig();
            }
            if (transactionConfig.getEnable() == 1) {
                deleteLargeTransaction(bundle, "android:support:fragments", transactionConfig.getMaxSize());
                int sdkInt = Build.VERSION.SDK_INT;
                // The fragments key is measured on every API level, but the saved-state registry
                // key only on levels 24 through 28.
                if (24 <= sdkInt && sdkInt <= 28) {
                    deleteLargeTransaction(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key", transactionConfig.getMaxSize());
                }
            }
        } catch (Exception e) {
            // Failures while reading the config or measuring are reported and swallowed, so they
            // do not propagate out of onSaveInstanceState.
            PushUtils.reportThrowable(e);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onStart", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pre-draw dispatch runs only when EnterTransitionCrashOptimizer has a context. Any
        // Throwable it raises is dropped so that onStop still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                // Flush pending pre-draw listeners before the activity stops.
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onResume", false);
    }
}
