/*
 * Makes a LinearLayout that keeps only as many children as fit, and remembers that result per
 * config tag so a later inflation can skip the work. On inflate and on each measure,
 * adjustChildren either inflates copies of one item layout to fill the space or drops children
 * past it, then posts saveConfig, which writes size, child count and leaf positions as JSON into
 * the preferences. The constructor reads that JSON back. maxCount then caps addView, onMeasure
 * reuses the saved size, and a root layout may pull every leaf up as a direct child and place it
 * at its saved rect in onLayout.
 */
package com.fenrivel.novel.platform.baseres.widget.skeleton;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import app.image.JsonUtils;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ViewInflateConfig;
import com.google.gson.annotations.SerializedName;

import com.fenrivel.novel.platform.baseres.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;

public final class OnDemandLinearLayoutV2 extends LinearLayout {
    /**
     * Layout height in pixels, or the screen height, less forbid_place_size when that is set in
     * vertical orientation; it stays zero or negative for match_parent, wrap_content or unset
     * otherwise, and onMeasure then falls back to the measured height.
     */
    public final int fixedHeight;
    /**
     * Created once per instance on first use; the constructor already triggers it when it loads
     * the saved config.
     */
    public final Lazy preferenceLazy;
    /**
     * Leaf views in depth-first order that reduceChildren moves into this layout; filled by
     * collectViewPositions or, when the saved rects match, by onFinishInflate.
     */
    public final List<View> demandViews;
    /**
     * Null until decided. TRUE once every leaf had a measured position or the saved rects matched.
     * FALSE once a leaf was found unmeasured, after which collectViewPositions returns at once and
     * getViewLayoutConfig returns nothing.
     */
    public Boolean reduceState;
    /**
     * Set once children have been filled or trimmed; adjustChildren does nothing further while it
     * is true.
     */
    public boolean hasDemandLoad;
    public final float itemMargin;
    public final float itemSize;
    public final int sameItemLayoutRes;
    public final String configTag;
    /**
     * Config loaded in the constructor and replaced by each saveConfig; null when nothing usable
     * was stored.
     */
    public SafeConfig savedConfig;
    public final boolean isRoot;
    /**
     * Child cap from the saved config, -1 when there is none; any value below 1 disables the cap
     * in addView and addViewInLayout.
     */
    public int maxCount;
    /**
     * Layout width in pixels, or the screen width, less forbid_place_size when that is set in
     * horizontal orientation; it stays zero or negative for match_parent, wrap_content or unset
     * otherwise, and onMeasure then uses the measured width.
     */
    public final int fixedWidth;
    /**
     * Set after the one-time flattening in reduceChildren; together with reduceState TRUE it
     * switches onLayout to the saved rects.
     */
    public boolean reduced;

    public OnDemandLinearLayoutV2(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public OnDemandLinearLayoutV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnDemandLinearLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.preferenceLazy = AppUtilsKt.lazyUnsafe(new OnDemandLinearLayoutV2$PreferenceProvider(context));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OnDemandLinearLayoutV2, defStyleAttr, 0);
        // getLayoutDimension returns -1 for match_parent and -2 for wrap_content, and the -1
        // default covers a missing attribute, so only positive values are real pixel sizes.
        int width = a.getLayoutDimension(R.styleable.OnDemandLinearLayoutV2_android_layout_width, -1);
        int height = a.getLayoutDimension(R.styleable.OnDemandLinearLayoutV2_android_layout_height, -1);
        int releasePlaceSize = a.getLayoutDimension(R.styleable.OnDemandLinearLayoutV2_forbid_place_size, -1);
        this.itemMargin = a.getDimension(R.styleable.OnDemandLinearLayoutV2_item_margin, 0.0F);
        this.itemSize = a.getDimension(R.styleable.OnDemandLinearLayoutV2_ll_item_size, -1.0F);
        this.sameItemLayoutRes = a.getResourceId(R.styleable.OnDemandLinearLayoutV2_ll_same_item_layout, 0);
        this.isRoot = a.getBoolean(R.styleable.OnDemandLinearLayoutV2_is_root, false);
        this.configTag = a.getString(R.styleable.OnDemandLinearLayoutV2_config_tag);
        a.recycle();
        if (this.configTag != null) {
            this.configTag.length();
        }

        // A null or empty tag is read under the empty key, while saveConfig never writes under an
        // empty tag.
        String key = this.configTag;
        if ((key == null || key.length() == 0 ? 1 : 0) != 1) {
            key = this.configTag;
        } else {
            key = null;
        }

        if (key == null) {
            key = "";
        }

        String cg = this.getPreference().getString(key, "");
        // A null result leaves maxCount at -1, so addView applies no cap and measurement starts
        // from scratch.
        this.savedConfig = (SafeConfig) JsonUtils.fromJson(cg, SafeConfig.class);
        this.maxCount = this.savedConfig != null ? this.savedConfig.getMaxCount() : -1;
        // The reserved space is taken along the orientation axis: horizontal (0) shrinks the
        // width, vertical shrinks the height, and a non-positive size falls back to the screen
        // size. Example: a match_parent width on a 1080-pixel screen with forbid size 200 gives
        // fixedWidth 880.
        if (releasePlaceSize > 0) {
            if (this.getOrientation() == 0) {
                if (width > 0) {
                    width -= releasePlaceSize;
                } else {
                    width = ScreenUtils.getScreenWidth(context);
                    width -= releasePlaceSize;
                }
            } else if (height > 0) {
                height -= releasePlaceSize;
            } else {
                height = ScreenUtils.getScreenHeight(context);
                height -= releasePlaceSize;
            }
        }

        this.fixedWidth = width;
        this.fixedHeight = height;
        this.demandViews = new ArrayList<>();
    }

    // Stores the current size, child count and leaf positions under the config tag.
    public static final void saveConfig(OnDemandLinearLayoutV2 layout, int childCount) {
        // A positive saved max count caps what is stored; for example, saved 4 with 6 children now
        // stores 4.
        int savedMaxCount = layout.savedConfig != null ? layout.savedConfig.getMaxCount() : -1;
        int count = savedMaxCount > 0 ? Math.min(savedMaxCount, childCount) : childCount;

        // For a root this collects leaf rects and may flatten the tree; for any other layout the
        // list is empty.
        List childrenConfig = layout.getViewLayoutConfig();
        // Without fresh positions the previously saved rects are kept, or else an empty list is
        // used, so an aborted collection does not wipe a saved layout.
        if (childrenConfig.size() <= 0) {
            List<Rect> saved = layout.savedConfig != null ? layout.savedConfig.getChildrenConfig() : null;
            if (saved != null && !saved.isEmpty() && layout.savedConfig != null) {
                childrenConfig = layout.savedConfig.getChildrenConfig();
            } else {
                childrenConfig = null;
            }

            if (childrenConfig == null) {
                childrenConfig = EmptyList.INSTANCE;
            }
        }

        String tag = layout.configTag;
        // Nothing is written without a tag or when the count is zero, so a layout with no children
        // never stores a config.
        if ((tag == null || tag.length() == 0) || count <= 0) {
            tag = null;
        }

        if (tag != null) {
            // The width and height are the size at the time the posted runnable runs; onMeasure
            // later forces this size when both are positive.
            SafeConfig config = new SafeConfig(tag, layout.getWidth(), layout.getHeight(), count, childrenConfig);
            layout.savedConfig = config;
            layout.log("safeConfig: " + JsonUtils.toJson(config));
            layout.getPreference().edit().putString(tag, JsonUtils.toJson(config)).apply();
        }
    }

    private final SharedPreferences getPreference() {
        return (SharedPreferences) this.preferenceLazy.getValue();
    }

    /**
     * Collects leaf positions only for a root layout and sets reduceState from the result.
     * demandViews is rebuilt on every call, and a complete, non-empty collection sets TRUE and
     * leads to reduceChildren.
     */
    private final List<Rect> getViewLayoutConfig() {
        List<Rect> ret = new ArrayList<>();
        if (this.isRoot) {
            this.demandViews.clear();
            this.collectViewPositions(this, ret, this.demandViews, new Rect());
            // A null state with no leaves found stays null.
            if (!Boolean.FALSE.equals(this.reduceState) && !ret.isEmpty()) {
                this.reduceState = Boolean.TRUE;
            } else if (Boolean.FALSE.equals(this.reduceState)) {
                // Positions from an aborted collection are incomplete and are not returned.
                ret.clear();
            }

            // This is also true when onFinishInflate already set it; reduceChildren ignores repeat
            // calls through its reduced flag.
            if (Boolean.TRUE.equals(this.reduceState)) {
                this.reduceChildren("getViewLayoutConfig");
            }
        }

        return ret;
    }

    /**
     * Marking the load done schedules saveConfig with the child count captured now; post defers it
     * to the UI message queue instead of running it inside measure or inflation.
     */
    private final void setHasDemandLoad(boolean value) {
        if (value) {
            final int childCount = this.getChildCount();
            this.post(new Runnable() {
                @Override
                public final void run() {
                    OnDemandLinearLayoutV2.saveConfig(OnDemandLinearLayoutV2.this, childCount);
                }
            });
        }

        this.hasDemandLoad = value;
    }

    // Children beyond the saved max count are not added.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        int childCount = this.getChildCount();
        // A maxCount below 1 means no cap. Example: with maxCount 3 and three children, a fourth
        // add is refused and only logged.
        if (1 <= this.maxCount && this.maxCount <= childCount) {
            this.log("forbid addView");
        } else {
            super.addView(child, index, params);
            this.log("addView");
        }
    }

    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        int childCount = this.getChildCount();
        // Same cap as addView; returning false tells the caller the child was not added.
        if (1 <= this.maxCount && this.maxCount <= childCount) {
            this.log("forbid addViewInLayout");
            return false;
        } else {
            this.log("addViewInLayout");
            return super.addViewInLayout(child, index, params, preventRequestLayout);
        }
    }

    // Inflates views for indices 0..childCount, spacing every view after the first by the margin.
    public final void addItemViews(int childCount, int layoutResId, int margin) {
        // The loop runs childCount + 1 times, and addView may refuse the last ones: with maxCount
        // 3, four views are inflated and three are kept.
        if (childCount >= 0) {
            int i = 0;
            while (true) {
                // Inflating with this layout as root but not attached gives the view LinearLayout
                // params built from its attributes, which the margin code below relies on.
                View view = LayoutInflater.from(this.getContext()).inflate(layoutResId, this, false);
                this.addView(view);
                if (i > 0) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    LinearLayout.LayoutParams params;
                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                        params = (LinearLayout.LayoutParams) layoutParams;
                    } else {
                        params = null;
                    }

                    if (params != null) {
                        // Orientation 0 is horizontal, so the gap goes before each item along the
                        // row; vertically it goes above each item.
                        if (this.getOrientation() == 0) {
                            params.setMarginStart(margin);
                        } else {
                            params.topMargin = margin;
                        }

                        // Setting the params again requests a new layout so the margin takes
                        // effect.
                        view.setLayoutParams(params);
                    }
                }

                if (i == childCount) {
                    return;
                }

                ++i;
            }
        }
    }

    public final void log(String msg) {
        // The tag prefix tells entries from several layouts apart; a null tag prints as "null".
        LogUtils2.log("OnDemandLinearLayoutV2", this.configTag + "--- " + msg);
    }

    /**
     * Walks depth-first and appends only non-ViewGroup views, in the same order
     * collectViewPositions uses; onFinishInflate depends on this to pair saved rects with leaves
     * by index.
     */
    public final void collectLeafViews(ViewGroup group, List<View> list) {
        int childCount = group.getChildCount();
        List<View> children = new ArrayList<>();
        for (int index = 0; index < childCount; index++) {
            children.add(group.getChildAt(index));
        }

        for (View child : children) {
            if (child instanceof ViewGroup) {
                this.collectLeafViews((ViewGroup) child, list);
            } else {
                list.add(child);
            }
        }
    }

    // Records the position of every leaf view relative to this layout; stops when a leaf is not measured yet.
    public final void collectViewPositions(ViewGroup group, List<Rect> targets, List<View> views, Rect position) {
        // Checked on entry so that nested groups stop once an unmeasured leaf has been seen.
        if (Boolean.FALSE.equals(this.reduceState)) {
            return;
        }

        int childCount = group.getChildCount();
        List<View> children = new ArrayList<>();
        for (int index = 0; index < childCount; index++) {
            children.add(group.getChildAt(index));
        }

        for (View child : children) {
            if (child instanceof ViewGroup) {
                ViewGroup childGroup = (ViewGroup) child;
                // Only left and top of the passed rect are used, as offsets accumulated through
                // nested groups. Example: a group at (10, 20) holding a 50x30 leaf at (5, 5) gives
                // the leaf the rect (15, 25, 65, 55).
                this.collectViewPositions(childGroup, targets, views, new Rect(childGroup.getLeft() + position.left, childGroup.getTop() + position.top, childGroup.getRight(), childGroup.getBottom()));
            } else {
                int left = child.getLeft() + position.left;
                int top = child.getTop() + position.top;
                // Left and top come from the last layout while the size comes from measurement, so
                // a leaf with zero measured size also ends the walk.
                if (child.getMeasuredWidth() > 0 && child.getMeasuredHeight() > 0) {
                    Rect rect = new Rect(left, top, child.getMeasuredWidth() + left, child.getMeasuredHeight() + top);
                    // The rect is stored on the view so onLayout can place it after it is moved
                    // into this layout.
                    child.setTag(R.id.view_position, rect);
                    targets.add(rect);
                    views.add(child);
                    continue;
                }

                // break leaves only this group's loop; the callers' loops go on, but
                // getViewLayoutConfig discards the positions once the state is FALSE.
                this.reduceState = Boolean.FALSE;
                break;
            }
        }
    }

    /**
     * Fills or trims children once, given the fixed size from onFinishInflate or the size from
     * onMeasure. Any branch that cannot decide yet only logs and leaves hasDemandLoad false, so
     * the next measure tries again.
     */
    public final void adjustChildren(int width, int height) {
        if (!this.hasDemandLoad) {
            int layoutRes = this.sameItemLayoutRes;
            int size = (int) this.itemSize;
            int margin = (int) this.itemMargin;
            // With a same-item layout, a known maxCount reproduces the saved count directly;
            // otherwise the count is derived from the available length along the orientation.
            if (layoutRes > 0) {
                if (this.maxCount > 0) {
                    this.log("direct add child view");
                    this.addItemViews(this.maxCount, layoutRes, margin);
                    this.setHasDemandLoad(true);
                } else if (width <= 0 && this.getOrientation() == 0) {
                    this.log("measureItemWithSameChildView: width size = " + width);
                } else if (height <= 0 && this.getOrientation() == 1) {
                    this.log("measureItemWithSameChildView: height size = " + height);
                } else if (size > 0) {
                    int available;
                    if (this.getOrientation() == 0) {
                        available = width - this.getPaddingLeft();
                        available -= this.getPaddingEnd();
                    } else {
                        available = height - this.getPaddingTop();
                        available -= this.getPaddingBottom();
                    }

                    // The count rounds up so a partly visible item is included. Example: 1080
                    // pixels, no padding, size 300, margin 20: step 320, 1080 / 320 = 3 with
                    // remainder 120, so count is 4 and addItemViews inflates five views.
                    int step = size + margin;
                    int count;
                    if (available % step > 0) {
                        count = available / step + 1;
                    } else {
                        count = available / step;
                    }

                    this.addItemViews(count, layoutRes, margin);
                    this.setHasDemandLoad(true);
                }
            }
        }

        // Without a same-item layout, or when the first phase could not run, existing children are
        // trimmed instead; a known maxCount needs no trimming because addView already capped the
        // children.
        if (!this.hasDemandLoad) {
            if (this.maxCount > 0) {
                this.setHasDemandLoad(true);
            } else if (width <= 0 && this.getOrientation() == 0) {
                this.log("removeItemWhenBeyondArea: width size = " + width);
            } else if (height <= 0 && this.getOrientation() == 1) {
                this.log("removeItemWhenBeyondArea: height size = " + height);
            } else {
                int containerSize;
                if (this.getOrientation() == 0) {
                    containerSize = width - this.getPaddingLeft() - this.getPaddingEnd();
                } else {
                    containerSize = height - this.getPaddingTop() - this.getPaddingBottom();
                }

                // Children that start after the available space is filled are removed.
                List<View> binViews = new ArrayList<>();
                int currentSize = 0;
                boolean remove = false;
                int childCount = this.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View view = this.getChildAt(index);
                    // Once the limit is reached every later child is removed, but the child that
                    // crossed it stays. Example: container 1000 with 400-pixel children gives
                    // totals 400, 800, 1200, so the third child stays and the fourth onward are
                    // removed.
                    if (remove) {
                        binViews.add(view);
                    } else {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = null;
                        }

                        int itemLength;
                        if (params != null) {
                            if (this.getOrientation() == 0) {
                                // An unmeasured child ends the pass without marking it done, so
                                // nothing is removed yet; this is what happens in the call from
                                // onFinishInflate, before any measure.
                                if (view.getMeasuredWidth() <= 0) {
                                    return;
                                }

                                itemLength = params.getMarginStart() + params.getMarginEnd() + view.getMeasuredWidth();
                            } else {
                                if (view.getMeasuredHeight() <= 0) {
                                    return;
                                }

                                itemLength = view.getMeasuredHeight() + (params.topMargin + params.bottomMargin);
                            }
                        } else {
                            // Children without margin params count as zero length and never move
                            // the total.
                            itemLength = 0;
                        }

                        currentSize += itemLength;
                        if (currentSize >= containerSize) {
                            remove = true;
                        }
                    }
                }

                // Removal happens after the scan so the indices used by getChildAt stay valid
                // during it.
                for (View view : binViews) {
                    this.log("remove view, " + view);
                    this.removeView(view);
                }

                this.setHasDemandLoad(true);
            }
        }
    }

    // Moves the collected leaf views directly into this layout.
    public final void reduceChildren(String reason) {
        // A config value read through SsConfigManager, with a default object, gates all
        // flattening; when it disallows flattening the tree stays as inflated, and onLayout keeps
        // the normal path because reduced stays false.
        Object value = SsConfigManager.getValueNoRemote("book_mall_skeleton_v450", new ViewInflateConfig(0, false, false, 0.0F, 15));
        ViewInflateConfig hit = (ViewInflateConfig) value;
        if (!hit.getAllowReduceViewLevel()) {
            return;
        }

        if (this.reduced) {
            return;
        }

        this.log("reduce with reason: " + reason);
        // The intermediate groups are dropped first. Leaves still inside them are detached one by
        // one below, because a view that already has a parent cannot be added elsewhere.
        this.removeAllViews();
        int savedMaxCount = this.maxCount;
        // Lifting the cap lets every leaf be added even when there are more leaves than the saved
        // count.
        this.maxCount = Integer.MAX_VALUE;
        for (View view : this.demandViews) {
            ViewParent parent = view.getParent();
            ViewGroup group;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }

            if (group != null) {
                group.removeView(view);
            }

            this.addView(view);
        }

        // Restored so that later adds obey the saved cap again.
        this.maxCount = savedMaxCount;
        this.requestLayout();
        this.reduced = true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.log("onFinishInflate");
        this.adjustChildren(this.fixedWidth, this.fixedHeight);
        if (this.isRoot) {
            SafeConfig config = this.savedConfig;
            if (config != null) {
                List<Rect> childConfigs = config.getChildrenConfig();
                if (childConfigs != null) {
                    ArrayList<View> leaf = new ArrayList<>();
                    this.collectLeafViews(this, leaf);
                    boolean matched = false;
                    // Rects are paired with leaves by index in depth-first order; on a count
                    // mismatch nothing is tagged and flattening waits for getViewLayoutConfig.
                    if (childConfigs.size() == leaf.size()) {
                        int index = 0;
                        for (View view : leaf) {
                            view.setTag(R.id.view_position, childConfigs.get(index));
                            index++;
                        }

                        this.demandViews.clear();
                        this.demandViews.addAll(leaf);
                        matched = true;
                    }

                    if (matched) {
                        this.reduceState = Boolean.TRUE;
                        this.reduceChildren("onFinishInflate");
                    }
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (this.reduced && Boolean.TRUE.equals(this.reduceState)) {
            int childCount = this.getChildCount();
            List<View> children = new ArrayList<>();
            for (int index = 0; index < childCount; index++) {
                children.add(this.getChildAt(index));
            }

            for (View view : children) {
                Object tag = view.getTag(R.id.view_position);
                Rect rect;
                if (tag instanceof Rect) {
                    rect = (Rect) tag;
                } else {
                    rect = null;
                }

                if (rect != null) {
                    view.layout(rect.left, rect.top, rect.right, rect.bottom);
                }
            }

        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        SafeConfig config = this.savedConfig;
        if (config != null && !(config.getHeight() > 0 && config.getWidth() > 0)) {
            config = null;
        }

        if (config != null) {
            this.setMeasuredDimension(config.getWidth(), config.getHeight());
        } else {
            int width = this.fixedWidth;
            if (width <= 0) {
                // A dimension that is not fixed takes the size LinearLayout just measured, which
                // gives match_parent or wrap_content layouts a usable length.
                width = this.getMeasuredWidth();
            }

            int height = this.fixedHeight;
            if (height <= 0) {
                height = this.getMeasuredHeight();
            }

            this.adjustChildren(width, height);
        }
    }

    /**
     * JSON shape stored in the preferences by saveConfig and read back in the constructor; the
     * SerializedName keys name the JSON fields.
     */
    public static final class SafeConfig {
        @SerializedName("tag_name")
        private final String tagName;
        @SerializedName("width")
        private final int width;
        @SerializedName("height")
        private final int height;
        @SerializedName("max_count")
        private final int maxCount;
        @SerializedName("children_config")
        private final List<Rect> childrenConfig;

        public SafeConfig(String name, int width, int height, int maxCount, List<Rect> childrenConfig) {
            this.tagName = name;
            this.width = width;
            this.height = height;
            this.maxCount = maxCount;
            this.childrenConfig = childrenConfig;
        }

        public final List<Rect> getChildrenConfig() {
            return this.childrenConfig;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getMaxCount() {
            return this.maxCount;
        }

        public final int getWidth() {
            return this.width;
        }

        /**
         * With these defaults the size fails the positive check in onMeasure, and -1 leaves
         * addView uncapped.
         */
        public SafeConfig() {
            this("", -2, -2, -1, EmptyList.INSTANCE);
        }
    }
}
