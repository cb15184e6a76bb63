/*
 * Acts as a LayoutInflater Factory2 that builds each inflated view itself and attaches a
 * StyleApplier holding the skinnable resource references found in the view's XML attributes.
 * onCreateView goes through createView, which resolves the class name against framework packages
 * and instantiates it through a cached two-argument constructor. It then calls applySkin, which
 * reads the multi-skin and standard attributes, picks an applier subtype by view class, registers
 * it in skinViewCache and applies it at once. The cache lets getSkinView reuse appliers and
 * clearDeadViews prune them.
 */
package app.ui.style;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wordance.novel.multiskin.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.style.apply.ImageStyleApplier;
import app.ui.style.apply.ProgressStyleApplier;
import app.ui.style.apply.StyleApplier;
import app.ui.style.apply.TextViewSkin;
import app.ui.style.model.BlendModeAttr;
import app.ui.style.model.StyleAttr;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkinViewFactory implements LayoutInflater.Factory2 {
    public final Context context;
    public final SkinResourceProvider attrConverter;
    /**
     * Keyed by the class name as passed to createViewByName, without the package prefix being
     * tried.
     */
    public final HashMap<String, Constructor<? extends View>> constructorCache = new HashMap<>();
    /**
     * A concurrent map, so iterating it in clearDeadViews while addToCache writes does not throw
     * ConcurrentModificationException.
     */
    public final ConcurrentHashMap<Integer, StyleApplier> skinViewCache = new ConcurrentHashMap<>();

    public SkinViewFactory(Context context, SkinResourceProvider attrConverter) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "gContext");
        Intrinsics.checkParameterIsNotNull(attrConverter, "attrConverter");
        this.context = context;
        // Every applier this factory creates receives this provider for its resource lookups.
        this.attrConverter = attrConverter;
    }

    /**
     * Stores the applier under its own viewHash, replacing any earlier applier kept under the same
     * hash.
     */
    public synchronized void addToCache(StyleApplier skinView) {
        final String text = "add " + skinView + " to cache, current map size: " + skinViewCache.size();
        skinViewCache.put(skinView.viewHash, skinView);
    }

    /**
     * Returns true as soon as one argument is non-null; an empty or all-null call gives false. A
     * StyleAttr[] counts as non-null whatever its slots hold, which is why applySkin allocates
     * that array only once a slot is filled.
     */
    public boolean anyNotNull(Object... objects) {
        Object[] array = objects;
        int length = objects.length;

        for (int i = 0; i < length; ++i) {
            Object object = array[i];
            if (object != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records the attribute name, the resource id, and the id's entry name and type (for example
     * "color") so the applier can later resolve a skin variant. For an unknown id,
     * getResourceEntryName throws Resources.NotFoundException, and this method does not catch it.
     */
    public StyleAttr createResourceRef(String attrName, int resourceId, Resources resource) {
        StyleAttr attr = new StyleAttr();
        String entryName = resource.getResourceEntryName(resourceId);
        String entryType = resource.getResourceTypeName(resourceId);
        attr.attrName = attrName;
        attr.styleId = resourceId;
        attr.entryName = entryName;
        attr.entryType = entryType;

        return attr;
    }

    /**
     * Tests TextView before ImageView before ProgressBar, the same order applySkin uses, so the
     * casts there always receive the matching subtype. Any other view gets the base StyleApplier.
     */
    public StyleApplier createSkinView(View view) {
        StyleApplier skinView;

        if (view instanceof TextView) {
            skinView = new TextViewSkin(view, attrConverter);
        } else if (view instanceof ImageView) {
            skinView = new ImageStyleApplier(view, this.attrConverter);
        } else if (view instanceof ProgressBar) {
            skinView = new ProgressStyleApplier(view, this.attrConverter);
        } else {
            skinView = new StyleApplier(view, this.attrConverter);
        }

        return skinView;
    }

    /**
     * Looks up the applier by view.hashCode(). On a miss it creates one and hands it to
     * addToCache, which stores it under the applier's viewHash.
     */
    public StyleApplier getSkinView(View view) {
        StyleApplier skinView;
        int hash = view.hashCode();
        if (skinViewCache.containsKey(hash)) {
            skinView = skinViewCache.get(hash);
        } else {
            skinView = this.createSkinView(view);
            this.addToCache(skinView);
        }
        return skinView;
    }

    /**
     * A name containing a dot is loaded as given. A bare name such as "TextView" is tried as
     * "android.widget.TextView", then under each later prefix until one yields a view. Returns
     * null when every attempt fails.
     */
    public View createView(String name, Context context, AttributeSet attrs) {
        int dotIndex = StringsKt.indexOf(name, '.', 0, false);
        View view = null;

        int i = 0;

        // A bare class name is tried against each framework package in turn.
        if (-1 == dotIndex) {
            String[] prefixes = VIEW_PACKAGE_PREFIXES;
            int length = prefixes.length;

            while (i < length) {
                String viewPackagePrefix = prefixes[i];

                try {
                    view = this.createViewByName(name, viewPackagePrefix, context, attrs);
                    if (view != null) {
                        // The first prefix that produces a view wins, so later packages are never
                        // tried.
                        break;
                    }
                } catch (ClassNotFoundException ignored) {
                }

                i = i + 1;
            }
        } else {
            try {
                // Fully qualified names, such as support or custom views, are loaded with no
                // prefix.
                view = this.createViewByName(name, null, context, attrs);
            } catch (ClassNotFoundException ignored) {
            }
        }

        return view;
    }

    /**
     * Loads the class only on a constructor-cache miss, then instantiates it with the (Context,
     * AttributeSet) constructor that layout inflation relies on. ClassNotFoundException propagates
     * so createView can move to the next prefix. A class that is not a View makes asSubclass throw
     * ClassCastException, which is not caught. A missing constructor or a failing newInstance
     * leaves the result null.
     */
    public View createViewByName(String name, String pkg, Context context, AttributeSet attrs) throws ClassNotFoundException {
        ClassLoader classLoader = context.getClassLoader();
        Constructor<? extends View> constructor = this.constructorCache.get(name);
        View view = null;

        if (constructor == null) {
            Class<? extends View> viewClass = classLoader.loadClass(pkg == null ? name : pkg + name).asSubclass(View.class);
            if (viewClass == null) {
                return null;
            }

            try {
                constructor = viewClass.getConstructor(Context.class, AttributeSet.class);
                Intrinsics.checkExpressionValueIsNotNull(constructor, "construct");
                // The constructor is cached only once it has been found, so classes without it are
                // looked up again on every inflation.
                this.constructorCache.put(name, constructor);
            } catch (Exception ignored) {
            }
        }

        if (constructor != null) {
            try {
                view = constructor.newInstance(context, attrs);
            } catch (Exception ignored) {
            }
        }

        return view;
    }

    /**
     * Runs for every view this factory creates. Only attributes that point at resources are
     * captured: getResourceId returns 0 both for absent attributes and for literal values such as
     * a hard-coded colour, and 0 means the attribute is not skinned. Nothing is cached or applied
     * unless the view's type has at least one captured attribute it can use.
     */
    @SuppressLint({"ResourceType"})
    public void applySkin(Context context, AttributeSet attrs, View view) {
        Resources res = context.getResources();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.multi_skin_attrs);

        Intrinsics.checkExpressionValueIsNotNull(array, "context.obtainStyledAttr…yleable.multi_skin_attrs)");
        // Skinning is on unless the layout sets multiSkinEnable to false, and in that case the
        // method returns before any lookups.
        boolean skinEnable = array.getBoolean(R.styleable.multi_skin_attrs_multiSkinEnable, true);
        int filterColor = array.getResourceId(R.styleable.multi_skin_attrs_multiSkin_filterColor, 0);
        int tintColor = array.getResourceId(R.styleable.multi_skin_attrs_multiSkin_tintColor, 0);
        // The mode is read as a dimension and truncated to an int, so 0 means unset; for example,
        // 3.0 becomes the string "3".
        float colorFilterMode = array.getDimension(R.styleable.multi_skin_attrs_multiSkin_colorFilterMode, 0.0F);
        // Recycled before the variable is reused for the second obtainStyledAttributes call.
        array.recycle();
        if (!skinEnable) {
            return;
        }

        Intrinsics.checkExpressionValueIsNotNull(res, "res");
        StyleAttr filterColorAttr = filterColor != 0 ? this.createResourceRef("multiSkin_filterColor", filterColor, res) : null;
        Intrinsics.checkExpressionValueIsNotNull(res, "res");
        StyleAttr tintColorAttr = tintColor != 0 ? this.createResourceRef("multiSkin_tintColor", tintColor, res) : null;
        BlendModeAttr blendModeAttr = colorFilterMode != 0.0F ? new BlendModeAttr(String.valueOf((int) colorFilterMode)) : null;

        // The getResourceId indices below follow the order of this attribute array, so the two
        // must change together.
        array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.background,
                android.R.attr.src, android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable,
                android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft,
                android.R.attr.drawableRight});

        Intrinsics.checkExpressionValueIsNotNull(array, "context.obtainStyledAttr…(attrs, getViewAttrIds())");
        int textColor = array.getResourceId(0, 0);
        int background = array.getResourceId(1, 0);
        int src = array.getResourceId(2, 0);
        int indeterminateDrawable = array.getResourceId(3, 0);
        int progressDrawable = array.getResourceId(4, 0);
        int drawableTop = array.getResourceId(5, 0);
        int drawableBottom = array.getResourceId(6, 0);
        int drawableLeft = array.getResourceId(7, 0);
        int drawableRight = array.getResourceId(8, 0);
        array.recycle();
        Intrinsics.checkExpressionValueIsNotNull(res, "res");
        StyleAttr backgroundAttr = background != 0 ? this.createResourceRef("background", background, res) : null;
        Intrinsics.checkExpressionValueIsNotNull(res, "res");
        StyleAttr textColorAttr = textColor != 0 ? this.createResourceRef("textColor", textColor, res) : null;

        // Compound drawables in left, top, right, bottom order.
        StyleAttr[] drawableAttrs = null;
        // The array is allocated on the first drawable that is set, so a view with none keeps null
        // and anyNotNull skips it. Slots for unset sides stay null.
        if (drawableLeft != 0) {
            drawableAttrs = new StyleAttr[4];
            Intrinsics.checkExpressionValueIsNotNull(res, "res");
            drawableAttrs[0] = this.createResourceRef("drawableLeft", drawableLeft, res);
        }

        if (drawableRight != 0) {
            if (drawableAttrs == null) {
                drawableAttrs = new StyleAttr[4];
            }
            Intrinsics.checkExpressionValueIsNotNull(res, "res");
            drawableAttrs[2] = this.createResourceRef("drawableRight", drawableRight, res);
        }

        if (drawableTop != 0) {
            if (drawableAttrs == null) {
                drawableAttrs = new StyleAttr[4];
            }
            Intrinsics.checkExpressionValueIsNotNull(res, "res");
            drawableAttrs[1] = this.createResourceRef("drawableTop", drawableTop, res);
        }

        if (drawableBottom != 0) {
            if (drawableAttrs == null) {
                drawableAttrs = new StyleAttr[4];
            }
            Intrinsics.checkExpressionValueIsNotNull(res, "res");
            drawableAttrs[3] = this.createResourceRef("drawableBottom", drawableBottom, res);
        }

        StyleAttr srcAttr;
        // src counts only on an ImageView, and the progress drawables only on a ProgressBar; on
        // other views they are dropped even when set.
        if (src != 0 && view instanceof ImageView) {
            Intrinsics.checkExpressionValueIsNotNull(res, "res");
            srcAttr = this.createResourceRef("src", src, res);
        } else {
            srcAttr = null;
        }

        StyleAttr progressAttr;
        if (progressDrawable != 0 && view instanceof ProgressBar) {
            Intrinsics.checkExpressionValueIsNotNull(res, "res");
            progressAttr = this.createResourceRef("progressDrawable", progressDrawable, res);
        } else {
            progressAttr = null;
        }

        StyleAttr indeterminateAttr;
        if (indeterminateDrawable != 0 && view instanceof ProgressBar) {
            Intrinsics.checkExpressionValueIsNotNull(res, "res");
            indeterminateAttr = this.createResourceRef("indeterminateDrawable", indeterminateDrawable, res);
        } else {
            indeterminateAttr = null;
        }

        final String text = "before create skin view: " + backgroundAttr + ", " + textColorAttr + ", " + drawableAttrs + ", " + srcAttr;
        StyleApplier skinView;
        // Follows createSkinView's type order, so each cast matches. For example, a TextView with
        // only src set gets no applier.
        if (view instanceof TextView) {
            if (this.anyNotNull(backgroundAttr, textColorAttr, drawableAttrs)) {
                TextViewSkin textViewSkin = (TextViewSkin) this.createSkinView((TextView) view);
                skinView = textViewSkin;
                skinView.backgroundAttr = backgroundAttr;
                textViewSkin.textColorSkin = textColorAttr;
                textViewSkin.drawableSkins = drawableAttrs;
            } else {
                skinView = null;
            }
        } else if (view instanceof ImageView) {
            if (this.anyNotNull(backgroundAttr, srcAttr)) {
                ImageStyleApplier imageSkin = (ImageStyleApplier) this.createSkinView((ImageView) view);
                skinView = imageSkin;
                skinView.backgroundAttr = backgroundAttr;
                imageSkin.imageAttr = srcAttr;
            } else {
                skinView = null;
            }
        } else if (view instanceof ProgressBar) {
            if (this.anyNotNull(backgroundAttr, progressAttr, indeterminateAttr)) {
                ProgressStyleApplier progressSkin = (ProgressStyleApplier) this.createSkinView((ProgressBar) view);
                skinView = progressSkin;
                skinView.backgroundAttr = backgroundAttr;
                progressSkin.progressAttr = progressAttr;
                progressSkin.indeterminateAttr = indeterminateAttr;
            } else {
                skinView = null;
            }
        } else if (this.anyNotNull(backgroundAttr)) {
            skinView = new StyleApplier(view, this.attrConverter);
            skinView.backgroundAttr = backgroundAttr;
        } else {
            skinView = null;
        }

        if (skinView != null) {
            // The colour filter needs both a filter colour and a nonzero mode, and either one
            // alone is ignored; tint needs nothing else.
            if (filterColorAttr != null && blendModeAttr != null) {
                skinView.colorAttr = filterColorAttr;
                skinView.colorFilterAttr = blendModeAttr;
            }

            if (tintColorAttr != null) {
                skinView.tintAttr = tintColorAttr;
            }

            // Cached before applyToView runs, so the applier can be found again through the cache
            // later.
            this.addToCache(skinView);
            skinView.applyToView();
        }
    }

    /**
     * An entry is removed when its applier is null or its getView() returns null. Removal through
     * the iterator is supported by ConcurrentHashMap's entry set.
     */
    public void clearDeadViews() {
        // Drop cache entries whose view is gone.
        if (!skinViewCache.isEmpty()) {
            Iterator<Map.Entry<Integer, StyleApplier>> itor = this.skinViewCache.entrySet().iterator();

            while (itor.hasNext()) {
                Map.Entry<Integer, StyleApplier> entry = itor.next();
                StyleApplier sv = entry.getValue();
                if ((sv != null ? sv.getView() : null) == null) {
                    itor.remove();
                }
            }
        }
    }

    /**
     * Ignores parent. A null return lets LayoutInflater fall back to creating the view itself, and
     * that view then gets no applier.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        View v = this.createView(name, context, attrs);
        if (v != null) {
            this.applySkin(context, attrs, v);
        }

        return v;
    }

    /**
     * The parentless Factory overload does the same work as the one above.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");

        View v = this.createView(name, context, attrs);

        if (v != null) {
            this.applySkin(context, attrs, v);
        }
        return v;
    }

    /**
     * Order matters: the first package whose class loads and instantiates wins.
     */
    public static final String[] VIEW_PACKAGE_PREFIXES = new String[]{"android.widget.", "android.webkit.", "android.view.", "android.app."};
}
