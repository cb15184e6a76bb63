/*
 * Moves a campaign tab view into the container of the main activity's polaris tab and hides that
 * tab's normal content. It is invoked as a function with the view: invoke casts its argument to
 * View and returns Unit. When the container's first child is already that view, the call logs and
 * returns before touching anything else.
 */
package app.main.continueread;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.fenrivel.baselib.widget.tab.CommonTabLayout;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import app.widget.scheme.ServiceLocator;
import app.image.LogUtils2;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignTabUpdater implements Function1 {
    public final MainFragmentActivity activity;

    public CampaignTabUpdater(MainFragmentActivity activity) {
        this.activity = activity;
    }

    public void updateCampaignTab(View tabView) {
        Intrinsics.checkNotNullParameter(tabView, "tabView");
        CommonTabLayout tabLayout = this.activity.getTabLayout();
        if (tabLayout != null) {
            View tabItemViewAt = tabLayout.getTabView(R.id.id_polaris_tab);
            if (tabItemViewAt != null) {
                FrameLayout container = (FrameLayout) tabItemViewAt.findViewById(R.id.fl_container);
                if (container != null) {
                    Intrinsics.checkNotNullExpressionValue(container, "findViewById<FrameLayout>(R.id.fl_container)");
                    if (container.getChildCount() <= 0 || !Intrinsics.areEqual(container.getChildAt(0), tabView)) {
                        // Marks the custom tab as shown through the campaign tab controller before
                        // the view is moved.
                        ServiceLocator.getService(IAlveNixLiteService.class).getCampaignTabController().setCustomTabShown(true);
                        // A view that has a parent can't be added elsewhere, so the old parent is
                        // cleared first. removeAllViews drops every child of that parent, not just
                        // this view.
                        ViewParent parent = tabView.getParent();
                        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                        }
                        container.setVisibility(View.VISIBLE);
                        container.removeAllViews();
                        // Added at wrap-content size after the container is emptied, so it becomes
                        // the container's only child.
                        container.addView(tabView, new FrameLayout.LayoutParams(-2, -2));
                    } else {
                        LogUtils2.infoLogAlt("NewMainFragmentActivity", "campaignTabView update with the same view, ignore");
                        return;
                    }
                }

                // Also reached when fl_container is missing, so the normal tab is hidden either way.
                View findViewById = tabItemViewAt.findViewById(R.id.rl_normal_tab);
                if (findViewById != null) {
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<View>(R.id.rl_normal_tab)");
                    if (findViewById.getVisibility() != View.GONE) {
                        findViewById.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        updateCampaignTab((View) obj);
        return Unit.INSTANCE;
    }
}
