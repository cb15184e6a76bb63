/*
 * Base class for the main-screen tab fragments. When enableReport is true, onShow reports entering
 * a tab and stamps startTime, and onHide reports stay_tab with the time since that stamp, so
 * onShow must come before onHide for stay_time to mean anything. For the Mine tab, initData ties
 * the root's bottom margin to the continue-read window and keeps the MarginAdjustListener it
 * registers, which onDestroyView unregisters. The category tab registers with AccountDelegate in
 * onCreate and unregisters in onDestroy; onPrivacyChanged does nothing here. onResume reports the
 * first feed show unless the fragment is an AbsTalveTixFragment.
 */
package com.fenrivel.novel.pages.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;

import analytics.event.Params;
import app.account.AccountDelegate;
import app.account.AccountManager2;
import app.bridge.module.TaskPageStatusModule;
import app.common.OutlineHelper;
import app.launch.LaunchState;
import app.region.RegionManager;
import app.report2.ReportManager;
import b.t.b.sequel.SequelBookManager;
import app.user.api.PrivacyCallback;
import app.util.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;
import com.fenrivel.novel.pages.library.category.MainCategoryFragment;
import com.fenrivel.novel.pages.mine.MineFragmentV3;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbsMainFragment<T extends ViewDataBinding> extends MBaseFragment<T>
        implements PrivacyCallback {

    /**
     * Fixed at construction; it gates both the enter and stay reports.
     */
    public final boolean enableReport;
    /**
     * Wall-clock milliseconds taken at the latest onShow; onHide subtracts it to get stay_time.
     */
    public long startTime;
    public Map<Integer, View> viewCache24;
    /** The Mine tab's margin callback for the current view; onDestroyView removes it. */
    public MarginAdjustListener marginAdjustListener;

    public abstract String getTabName();

    /**
     * Tab kind is decided by the runtime class, not by a flag.
     */
    public boolean isMineTab() {
        return this instanceof MineFragmentV3;
    }

    /** Whether this tab is the page the main activity is showing now. */
    public boolean isMainPage() {
        return isActuallyVisible();
    }

    public boolean isCategoryTab() {
        return this instanceof MainCategoryFragment;
    }

    /**
     * Subclasses override this to supply category_name; the base value is null.
     */
    public String getCategoryName() {
        return null;
    }

    @CallSuper
    @Override
    public void initData() {
        T binding = this.binding;
        if (binding != null) {
            View root = binding.getRoot();
            // Only the Mine tab adjusts its margin, and only when the binding, its root and
            // MarginLayoutParams are all present.
            if (root != null && isMineTab()) {
                ViewGroup.LayoutParams lp = root.getLayoutParams();
                final ViewGroup.MarginLayoutParams mlp;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    mlp = (ViewGroup.MarginLayoutParams) lp;
                } else {
                    mlp = null;
                }
                if (mlp != null) {
                    IContinueRead iContinueRead = ServiceLocator.getService(IContinueRead.class);
                    if (iContinueRead.isWindowShowing()) {
                        // A continue-read window that is already showing gets the 48dp margin at
                        // once; later changes arrive through the listener.
                        mlp.bottomMargin = AppUtils.dpToPx(root.getContext(), 48.0f);
                        root.setLayoutParams(mlp);
                    }
                    // The listener is stored so onDestroyView can unregister it; it is given the
                    // same params object and root it mutates.
                    iContinueRead.bindBookData(this.marginAdjustListener = new MarginAdjustListener(mlp, root));
                }
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // The sequel dialog check runs on every show, whether or not reporting is enabled.
        SequelBookManager.getInstance().tryShowDialog(getContext());
        startTime = System.currentTimeMillis();
        if (enableReport) {
            String tabName = getTabName();// 模块tab名称
            String pageTag = this.pageTag;
            Intrinsics.checkNotNullExpressionValue(pageTag, "enterFrom");
            String bookStoreId = getBookStoreId();
            String categoryName = getCategoryName();
            Bundle arguments = getArguments();
            // Missing arguments, or a missing tab_red_dot_display key, count as no red dot (0).
            int hasRedDot = (arguments != null ? arguments.getBoolean("tab_red_dot_display") : false)
                    ? 1 : 0;
            Params params = new Params();
            params.put("tab_name", tabName);
            params.put("enter_type", pageTag);
            // getBookStoreId returns "" outside the TalveTix fragment, so bookstore_id is sent
            // only when there is a real id.
            if (!TextUtils.isEmpty(bookStoreId)) {
                params.put("bookstore_id", bookStoreId);
            }
            params.put("is_login", AccountManager2.getInstance().isLogin() ? 1 : 0);
            params.put("current_region", RegionManager.getInstance().getRegionCode());
            params.putOpt("category_name", categoryName);
            int isGuidance = TaskPageStatusModule.isGuidance ? 1 : 0;
            params.put("is_guidance", isGuidance);
            // The guidance step is added only while guidance is active.
            if (isGuidance != 0) {
                params.put("step", TaskPageStatusModule.guidanceStep);
            }
            // The red-dot flag and the built params go to the helper together with the
            // redpoint_status key and the enter_tab event name.
            OutlineHelper.putAndReport(hasRedDot, params, "redpoint_status", "enter_tab", params);
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        if (enableReport) {
            String tabName = getTabName();
            String pageTag = this.pageTag;
            Intrinsics.checkNotNullExpressionValue(pageTag, "enterFrom");
            // Example: shown at 1000 and hidden at 4500 gives a stay_time of "3500", sent as a
            // string.
            long stayTime = System.currentTimeMillis() - startTime;
            String bookStoreId = getBookStoreId();
            String categoryName = getCategoryName();
            Params params = OutlineHelper.paramsOf("tab_name", tabName, "enter_type", pageTag);
            params.put("stay_time", String.valueOf(stayTime));
            if (!TextUtils.isEmpty(bookStoreId)) {
                params.put("bookstore_id", bookStoreId);
            }
            params.put("is_login", AccountManager2.getInstance().isLogin() ? 1 : 0);
            params.put("current_region", RegionManager.getInstance().getRegionCode());
            params.putOpt("category_name", categoryName);
            ReportManager.reportEvent("stay_tab", params);
        }
    }

    @Override
    public void onPrivacyChanged(final Boolean isGdprUser,
            final Boolean agreePersonalRecommend,
            final Boolean isCCPARegulated,
            final Boolean agreePrivacyPolicy,
            final Boolean agreeMarketing,
            final boolean canShowGdprDialog,
            final boolean canShowPrivacyPolicy,
            final Boolean agreedOldPrivacyPolicy,
            final boolean isPopup) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration and removal use the same isCategoryTab test, so each registration is
        // matched by one removal.
        if (isCategoryTab()) {
            AccountDelegate.INSTANCE.addListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isCategoryTab()) {
            AccountDelegate.INSTANCE.removeListener(this);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // LaunchState.feedShown limits the feed-show report; it passes the concrete class name of
        // this fragment.
        if (!(this instanceof AbsTalveTixFragment) && !LaunchState.feedShown) {
            LaunchState.reportFeedShow(this.getActivity(),
                    this.getClass()
                            .getName());
        }
    }

    /**
     * Only a TalveTix fragment with a current tab that has a non-null bookStoreId yields an id;
     * every other case returns "".
     */
    private String getBookStoreId() {
        String bookStoreId = "";

        if (this instanceof AbsTalveTixFragment) {
            AbsTalveTixFragment absTalveTixFragment = (AbsTalveTixFragment) this;
            AbsTalveTixTabFragment absTalveTixTabFragment =
                    absTalveTixFragment.getCurrentTabFragment();
            if (absTalveTixTabFragment != null) {
                String bookStoreIdContext = absTalveTixTabFragment.bookStoreId;
                if (bookStoreIdContext != null) {
                    bookStoreId = bookStoreIdContext;
                }
            }
        }
        return bookStoreId;
    }

    @Override
    public void clearViewCache() {
        this.viewCache24.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is emptied each time the view is destroyed, so no cached views outlive
        // it.
        this.clearViewCache();
        // The margin callback holds the destroyed root, so it leaves with it.
        if (this.marginAdjustListener != null) {
            ServiceLocator.getService(IContinueRead.class).removeStateListener(this.marginAdjustListener);
            this.marginAdjustListener = null;
        }
    }

    /**
     * Both constructors turn off propagateToChildren and start with an empty viewCache24.
     */
    public AbsMainFragment(boolean enableReport) {
        super();
        this.viewCache24 = new LinkedHashMap<>();
        this.enableReport = enableReport;
        this.propagateToChildren = false;
    }

    // Bit 0 of the mask selects the default value (true) for enableReport
    public AbsMainFragment(boolean enableReport, int mask) {
        super();
        this.viewCache24 = new LinkedHashMap<>();
        this.enableReport = (mask & 1) != 0 ? true : enableReport;
        this.propagateToChildren = false;
    }

    /**
     * Passes mask 1, so (1 & 1) != 0 and enableReport becomes true even though false is passed.
     */
    public AbsMainFragment() {
        this(false, 1);
    }

}
