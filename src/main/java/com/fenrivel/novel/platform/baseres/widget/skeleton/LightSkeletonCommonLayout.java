/*
 * Skeleton loading screen built on LightCommonLayout that runs the Animatable views inside it only
 * while state is 1 and the layout is visible. setState drives it. Entering state 1 binds a
 * ViewAttachObserver and, 100 ms later, collects Animatables from the view tree and starts or
 * stops them. Any other state stops them and unhooks the observer, whose visibility callbacks keep
 * the animations in step in between. wrap moves an existing view into a new instance as its
 * content.
 */
package com.fenrivel.novel.platform.baseres.widget.skeleton;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ViewUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.view.attach.ViewAttachObserver;

import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/**
 * 轻量级的骨架屏
 * 骨架屏中的动画只在加载状态且可见时运行
 */
public class LightSkeletonCommonLayout extends LightCommonLayout {
    public static final int DEFAULT_VALUE;
    /**
     * Layout inflated as the loading view when set; null falls back to the superclass loading
     * view.
     */
    public Integer layoutRes;
    /**
     * When set, the content fades in as it replaces the skeleton.
     */
    public boolean enableEnterAnim;
    /**
     * Animatable views found under this layout. The set drops duplicates and is filled only while
     * empty, so views added after the first collection are not tracked.
     */
    public final Set<Animatable> animatables = new LinkedHashSet<>();

    static {
        DEFAULT_VALUE = 0;
    }

    public LightSkeletonCommonLayout(@NonNull Context context) {
        this(context,null,0);
    }

    public LightSkeletonCommonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // defaultMask 中置位的参数使用默认值
    public LightSkeletonCommonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defaultMask) {
        this(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LightSkeletonCommonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final void startAnimations(LightSkeletonCommonLayout layout) {
        for (Animatable animatable : layout.animatables) {
            // Only idle animations are started, so repeated calls do not restart running ones.
            if (!animatable.isRunning()) {
                animatable.start();
            }
        }
    }

    public final void stopAnimations() {
        for (Animatable animatable : this.animatables) {
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    /**
     * Becoming visible starts the animations only in state 1, while becoming invisible stops them
     * in any state.
     */
    public final ViewAttachObserver attachListener = new ViewAttachObserver(this, new ViewAttachObserver.Listener() {
        @Override
        public void onVisible() {
            if(state == 1){
                startAnimations(LightSkeletonCommonLayout.this);
            }
        }

        @Override
        public void onInvisible() {
            int defaultValue = DEFAULT_VALUE;
            stopAnimations();
        }
    });

    public final void collectAnimatables(ViewGroup view) {
        Iterable<Integer> indices = RangesKt.until(0, view.getChildCount());
        // Children are copied into a list before the scan, which recurses into ViewGroups. A
        // ViewGroup that is itself Animatable is added but not searched further.
        ArrayList<View> children = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(indices, 10));
        Iterator<Integer> iterator = indices.iterator();
        while (iterator.hasNext()) {
            children.add(view.getChildAt(((IntIterator) iterator).nextInt()));
        }
        for (View child : children) {
            if (child instanceof Animatable) {
                this.animatables.add((Animatable) child);
            } else if (child instanceof ViewGroup) {
                collectAnimatables((ViewGroup) child);
            }
        }
    }

    @Override
    public void setState(int value) {
        // Decided before super.setState changes state: the fade plays only on a change into state
        // 2 from another state, and only with enableEnterAnim set.
        boolean contentEnters = enableEnterAnim && value == 2 && state != 2;
        super.setState(value);
        if (contentEnters) {
            contentView.setAlpha(0f);
            contentView.animate().alpha(1f).setDuration(200L).start();
        }

        if(value == 1){
            attachListener.rebindView();
            // Collection and start run 100 ms later, and state and visibility are checked again
            // then, since either may have changed meanwhile.
            postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (animatables.isEmpty()) {
                                    collectAnimatables(LightSkeletonCommonLayout.this);
                                }
                                if (state == 1 && ViewUtils.isGlobalVisible(LightSkeletonCommonLayout.this)) {
                                    startAnimations(LightSkeletonCommonLayout.this);
                                }else {
                                    stopAnimations();
                                }
                            }
                        } , 100);
        }else {
            stopAnimations();
            // Leaving state 1 detaches the observer by hand from its attach-state and
            // global-layout callbacks, so visibility changes cannot restart animations until the
            // next setState(1) rebinds it.
            ViewAttachObserver observer = attachListener;
            View boundView = observer.view;
            if (boundView != null) {
                boundView.removeOnAttachStateChangeListener(observer);
                boundView.getViewTreeObserver().removeOnGlobalLayoutListener(observer);
                observer.view = null;
            }
        }
    }

    @NonNull
    @Override
    public View createLoadingView() {
        Integer res = this.layoutRes;
        if (res != null) {
            int resValue = res;
            @NonNull
            View loadingView = LayoutInflater.from(getContext()).inflate(resValue, this, false);
            addView(loadingView, new FrameLayout.LayoutParams(-1, -1));

            return loadingView;
        } else {
            return super.createLoadingView();
        }
    }

    public static final LightSkeletonCommonLayout wrap(@NonNull View contentView, @LayoutRes int layoutRes,final Function0<Unit> onErrorClick) {
        @NonNull
        LightSkeletonCommonLayout skeletonLayout = new LightSkeletonCommonLayout(contentView.getContext());
        skeletonLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        skeletonLayout.layoutRes = layoutRes;
        // The content leaves its old parent first, because a view can have only one parent. The
        // returned layout is not put into that parent, so the caller must add it.
        ViewParent parent = contentView.getParent();
        ViewGroup parentGroup = parent instanceof ViewGroup? (ViewGroup) parent: null;

        if (parentGroup != null) {
            parentGroup.removeView(contentView);
        }

        skeletonLayout.setContentView(contentView);
        skeletonLayout.setErrorClickListener$base_res_mytopiaOfficialRelease(onErrorClick);

        return skeletonLayout;
    }
}
