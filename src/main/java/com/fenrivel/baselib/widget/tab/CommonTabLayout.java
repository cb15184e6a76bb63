/*
 * Builds a horizontal row of equally weighted tab views from a list of TabConfig, fills in any
 * parts a tab's layout lacks, and keeps one TabIconController per tab. tabConfigs, iconControllers
 * and the container's children share indices, which updateTabSelection depends on. setTabData
 * rebuilds everything and selects currentTab without animation; setCurrentTab reselects with
 * animation. updateTabSelection recolors the titles, updates each controller's selected flag and
 * icon, and registers an IndicatorLayoutListener. dispatchDraw then paints a bottom strip across
 * indicatorBounds on top of the tabs.
 */
package com.fenrivel.baselib.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.baselib.R;

import app.tab.IconType;
import app.tab.IndicatorLayoutListener;
import app.tab.OnTabSelectListener;
import app.tab.TabClickListener;
import app.tab.TabConfig;
import app.tab.TabIconController;
import app.tab.TabState;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal tabs, each an icon (static or Lottie, per its TabConfig) over a title, without a
 * pager. A tab view carries its index as tag and, when its config names one, the config's icon id as
 * view id; clicking it selects it through TabClickListener.
 */
public class CommonTabLayout extends FrameLayout {
    /**
     * The sole direct child; its children are the tab views, one per config, in config order.
     */
    public final LinearLayout tabsContainer;
    /**
     * Horizontal span of the indicator; dispatchDraw uses only its left and right, and draws
     * nothing while the span is empty.
     */
    public final Rect indicatorBounds = new Rect();
    public final List<TabConfig> tabConfigs = new ArrayList<>();
    public final List<TabIconController> iconControllers = new ArrayList<>();
    /**
     * Equals tabConfigs.size() after setTabData and bounds every index loop.
     */
    public int tabCount;
    public int currentTab;
    public OnTabSelectListener tabSelectListener;
    public int textSelectColor = 0xFF222222;
    public int textUnselectColor = 0xFF666666;
    public float textSizeSp = 10;
    public int indicatorColor;
    public int indicatorHeight;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The view of one tab; subclasses may inflate it differently.
     */
    public View inflateTabView(Context context, int layoutId) {
        // Inflated with no parent, so setTabData's LinearLayout params replace any root layout
        // params from the XML.
        return View.inflate(context, layoutId, null);
    }

    /**
     * Gives a tab view the parts the tab code looks up when its layout lacks them: the normal tab
     * (icon over title), the red dot and the container for a custom view.
     */
    private View completeTabView(View tabView) {
        // A layout that already has the icon is left as is; a view that is not a ViewGroup cannot
        // take children and is also returned unchanged.
        if (tabView.findViewById(R.id.iv_tab_icon) != null || !(tabView instanceof ViewGroup)) {
            return tabView;
        }
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        LinearLayout normal = new LinearLayout(context);
        normal.setId(R.id.rl_normal_tab);
        normal.setOrientation(LinearLayout.VERTICAL);
        normal.setGravity(Gravity.CENTER);
        LottieAnimationView icon = new LottieAnimationView(context);
        icon.setId(R.id.iv_tab_icon);
        int iconSize = (int) (24 * density);
        normal.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setId(R.id.tv_tab_title);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        normal.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        root.addView(normal, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ImageView redDot = new ImageView(context);
        redDot.setId(R.id.iv_red_dot);
        redDot.setVisibility(GONE);
        int dotSize = (int) (8 * density);
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Shifts the horizontally centered dot right by half the icon size, e.g. 24 px at density
        // 2 with a 48 px icon.
        dotParams.leftMargin = iconSize / 2;
        root.addView(redDot, dotParams);
        FrameLayout custom = new FrameLayout(context);
        custom.setId(R.id.fl_container);
        custom.setVisibility(GONE);
        root.addView(custom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ((ViewGroup) tabView).addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tabView;
    }

    /**
     * Builds one tab per config and selects the current tab.
     */
    public void setTabData(List<? extends TabConfig> configs) {
        // Clearing all three together keeps views, configs and controllers index-aligned.
        tabConfigs.clear();
        iconControllers.clear();
        tabsContainer.removeAllViews();
        // A null list is treated as empty and leaves no tabs.
        if (configs != null) {
            tabConfigs.addAll(configs);
        }
        tabCount = tabConfigs.size();
        for (int i = 0; i < tabCount; i++) {
            TabConfig config = tabConfigs.get(i);
            View tabView = completeTabView(inflateTabView(getContext(), R.layout.layout_tab_my_custom));
            // The tag holds the tab's index.
            tabView.setTag(i);
            if (config.getIconId() != 0) {
                // An icon id of 0 leaves the inflated view's own id in place.
                tabView.setId(config.getIconId());
            }
            TextView title = tabView.findViewById(R.id.tv_tab_title);
            if (title != null) {
                // The title text comes from the config's getFilePath value.
                title.setText(config.getFilePath());
            }
            iconControllers.add(new TabIconController(getContext(), tabView, config));
            tabView.setOnClickListener(new TabClickListener(this));
            // Width 0 with weight 1 splits the row equally, e.g. 4 tabs in 1080 px get 270 px
            // each.
            tabsContainer.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Keeps the previous selection across rebuilds while it is still in range; otherwise it
        // falls back to 0, which also happens when there are no tabs.
        if (currentTab >= tabCount) {
            currentTab = 0;
        }
        // A rebuild never plays selection animations; each controller gets refreshIcon instead.
        updateTabSelection(currentTab, false);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabSelectListener = listener;
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored, and tabSelectListener is not called here.
        if (position < 0 || position >= tabCount) {
            return;
        }
        currentTab = position;
        updateTabSelection(position, true);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void updateTabSelection(int position, boolean animate) {
        for (int i = 0; i < tabCount; i++) {
            boolean selected = i == position;
            View tabView = tabsContainer.getChildAt(i);
            TextView title = tabView.findViewById(R.id.tv_tab_title);
            if (title != null) {
                title.setTextColor(selected ? textSelectColor : textUnselectColor);
            }
            TabIconController controller = iconControllers.get(i);
            // Compared before the flag is overwritten, so only tabs whose state actually flips can
            // animate.
            boolean changed = controller.selected != selected;
            controller.selected = selected;
            // Only Lottie tabs animate, and only when animation is requested and the state
            // changed; every other case calls refreshIcon.
            if (tabConfigs.get(i).getIconType() == IconType.Lottie && animate && changed) {
                controller.loadAnimation(selected ? TabState.Select : TabState.Unselect, 0, true);
            } else {
                controller.refreshIcon();
            }
        }
        // A new listener is registered on each selection update.
        tabsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new IndicatorLayoutListener(this));
        invalidate();
    }

    /**
     * The tab view whose id is id, or null.
     */
    public View findTabById(int id) {
        // Searches the whole container tree, so a nested view with the same id can match, not only
        // a tab root.
        return tabsContainer.findViewById(id);
    }

    public View getTabView(int id) {
        return findTabById(id);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it sits over them, as a strip indicatorHeight tall at the
        // bottom edge.
        if (indicatorHeight > 0 && indicatorBounds.right > indicatorBounds.left) {
            indicatorPaint.setColor(indicatorColor);
            canvas.drawRect(indicatorBounds.left, getHeight() - indicatorHeight, indicatorBounds.right, getHeight(), indicatorPaint);
        }
    }
}
