/*
 * Shows the safe-mode page. On creation it reads the stored crash count and crash message,
 * increments and saves a page-visit counter, and reports all three as one event. It then writes
 * the safe-mode settings and wires the close, update and safe-mode buttons. Finally it places the
 * error text vertically from the screen size and, on small screens, sets the bottom margin of the
 * second option. Views are looked up through a per-activity cache, and most lifecycle callbacks
 * are wrapped in begin and end trace calls.
 */
package com.fenrivel.novel.launch.safemode;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ScreenUtils;
import app.base.feature.launch.safemode.CloseClickListener;
import app.safemode.SafeModeClickListener;
import app.safemode.SafeModeSpHelper;
import app.safemode.UpdateClickListener;
import core.monitor.EventReporter;
import app.util2.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerLinearLayout;


import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进入安全模式时的UI页面
 *
 */
public final class SafeModeActivity extends AbsActivity {
    /**
     * Used as the default for the stored visit counter, so the first visit reads 0 and stores 1.
     */
    public final static int defaultValue = 0;
    public Dialog dialog;

    /**
     * Maps view id to view, filled lazily by _$_findCachedViewById so that repeated lookups of the
     * same id skip findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opens the onCreate trace span; the matching false call at the end of the method closes
        // it.
        ActivityAgent.onTrace("com.fenrivel.novel.launch.safemode.SafeModeActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_mode);

        int crashNum = SafeModeSpHelper.INSTANCE.getCrashNum();
        // The visit counter is read, incremented and written back below, so each creation of this
        // page adds one to it.
        int enterTime = SafeModeSpHelper.INSTANCE.getSharedPrefs().getInt("enter_safe_mode_page_time", defaultValue) + 1;
        String crashMsg = SafeModeSpHelper.INSTANCE.getSharedPrefs().getString("crash_msg", "");
        // Keeps the reported crashMsg a string even if the preference call returns null.
        if (crashMsg == null) {
            crashMsg = "";
        }
        SafeModeSpHelper.INSTANCE.setEnterSafeModePageTime(enterTime);

        JSONObject params = new JSONObject();
        try {
            params.put("crashNum", crashNum);
            params.put("enterTime", enterTime);
            params.put("crashMsg", crashMsg);
        } catch (JSONException e) {
            // Rethrows the checked JSONException unchecked, so onCreate needs no throws clause.
            throw sneakyThrow(e);
        }
        EventReporter.report("safe_mode_enter_safe_mode_page", params, new JSONObject(), null);

        // Both settings are written on every creation, before any button is tapped.
        SafeModeSpHelper.setCrashFixMethod2("CLOSE_SAFE_MODE");
        SafeModeSpHelper.setNeedEnterSafeModePage2(false);

        ((ImageView) _$_findCachedViewById(R.id.close_button)).setOnClickListener(new CloseClickListener(this));
        ((RoundCornerLinearLayout) _$_findCachedViewById(R.id.option1_button)).setOnClickListener(new UpdateClickListener(this));
        ((RoundCornerLinearLayout) _$_findCachedViewById(R.id.option2_button)).setOnClickListener(new SafeModeClickListener(this));

        int screenHeight = ScreenUtils.getScreenHeight(BaseApplication.getAppContext());
        int statusBarHeight = ScreenUtils.getStatusBarHeight(BaseApplication.getAppContext());
        int textHeight = AppUtils.dpToPx(BaseApplication.getAppContext(), 400f);
        int minTopHeight = AppUtils.dpToPx(BaseApplication.getAppContext(), 24f);
        // Centres the 400dp text block in the space below the status bar. Example: screen 2400px,
        // status bar 80px, text 1100px gives (2400-80-1100)/2 = 610px. If the result falls below
        // 24dp, as on a short screen, the minimum is used instead.
        int calTopHeight = ((screenHeight - statusBarHeight - textHeight) / 2);
        int topHeight = Math.max(calTopHeight, minTopHeight);

        TextView errorText1 = (TextView) _$_findCachedViewById(R.id.error_text1);
        ViewGroup.LayoutParams layoutParams1 = ((TextView) _$_findCachedViewById(R.id.error_text1)).getLayoutParams();
        // Only margin-based params can take a top margin; otherwise the view's current params are
        // set back unchanged.
        ViewGroup.MarginLayoutParams marginLayoutParams1 = layoutParams1 instanceof ViewGroup.MarginLayoutParams? (ViewGroup.MarginLayoutParams) layoutParams1: null;
        ViewGroup.LayoutParams layoutParams = marginLayoutParams1;
        if (marginLayoutParams1 != null) {
            marginLayoutParams1.topMargin = topHeight;
        }
        if (layoutParams == null) {
            layoutParams = ((TextView) _$_findCachedViewById(R.id.error_text1)).getLayoutParams();
        }

        errorText1.setLayoutParams(layoutParams);

        // On small screens the second option button gets a fixed 40dp bottom margin, using the
        // same margin-params check as the error text.
        if (ScreenUtils.isSmallScreen()) {
            RoundCornerLinearLayout option2Button = (RoundCornerLinearLayout) _$_findCachedViewById(R.id.option2_button);
            ViewGroup.LayoutParams layoutParams2 = ((RoundCornerLinearLayout) _$_findCachedViewById(R.id.option2_button)).getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2: null;
            ViewGroup.LayoutParams layoutParams4 = marginLayoutParams2;
            if (marginLayoutParams2 != null) {
                marginLayoutParams2.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 40f);
            }
            if (layoutParams4 == null) {
                layoutParams4 = ((RoundCornerLinearLayout) _$_findCachedViewById(R.id.option2_button)).getLayoutParams();
            }

            option2Button.setLayoutParams(layoutParams4);
        }
        ActivityAgent.onTrace("com.fenrivel.novel.launch.safemode.SafeModeActivity", "onCreate", false);
    }

    public void onStop() {
        super.onStop();
        // Forces a pre-draw pass on the decor view only when EnterTransitionCrashOptimizer has a
        // context; any throwable from that pass is swallowed so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Only non-null lookups are cached, so an id missing from the layout is searched again on
     * every call.
     */
    public View _$_findCachedViewById(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.launch.safemode.SafeModeActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.launch.safemode.SafeModeActivity", "onResume", false);
    }

    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.launch.safemode.SafeModeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.launch.safemode.SafeModeActivity", "onStart", false);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.launch.safemode.SafeModeActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
