/*
 * Abstract fragment for the series left-slide detail page that owns a slide-guide view and its
 * hide animation. isPageVisible reveals the guide if it is hidden and bumps a show counter
 * persisted in shared preferences. onPageHide slides the guide right while fading it out, then
 * sets it GONE. onDestroy cancels that animation if it is still running. onPageShow forwards to
 * onBackPressed, and a view cache map is emptied when the fragment's view is destroyed.
 */
package com.belnevio.read.component.shortvideo.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.shortvideo.playback.control.PlaybackLifecycleListener;
import app.util.SizeConverter;
import app.lorderex.service.SharedPrefsHolder;
import app.lorderex.service.ShortVideoServices;

import com.belnevio.read.component.shortvideo.impl.base.AbsFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbsSeriesLeftSlideDetailFragment extends AbsFragment implements PlaybackLifecycleListener {
    /**
     * Integer-keyed cache of views in insertion order, cleared in onDestroyView so views from a
     * destroyed hierarchy are not kept.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public AnimatorSet animatorSet;
    public View guideView;
    public Animator slideAnimator;

    public AbsSeriesLeftSlideDetailFragment() {
        super();
    }

    @Override
    public View getSlideGuideView() {
        return guideView;
    }

    public void setSlideGuideView(View view) {
        this.guideView = view;
    }

    public Animator getSlideGuideAnimator() {
        return slideAnimator;
    }

    public void setSlideGuideAnimator(Animator animator) {
        this.slideAnimator = animator;
    }

    /**
     * Returns true whenever a guide view is set and false only when it is null. The counter rises
     * only on a hidden-to-visible switch, so repeated calls while the guide is already visible do
     * not increment it.
     */
    public boolean isPageVisible() {
        View view = this.guideView;
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                return true;
            }
            View hiddenView = this.guideView;
            hiddenView.setVisibility(View.VISIBLE);
            // Reads the stored count, defaulting to 0, adds one and writes it back with apply(),
            // which commits asynchronously; for example, a stored 2 becomes 3.
            SharedPrefsHolder companion = SharedPrefsHolder.Companion;
            // Count how often the slide guide has been shown
            SharedPrefsHolder.getSharedPreferences(ShortVideoServices.getApplication(), "slide_guide_view_cache_id").edit().putInt("slide_guide_count", SharedPrefsHolder.getSharedPreferences(ShortVideoServices.getApplication(), "slide_guide_view_cache_id").getInt("slide_guide_count", 0) + 1).apply();
            return true;
        }
        return false;
    }

    @Override
    public void onPageHide() {
        // A fresh AnimatorSet is built on every call and replaces the one held in the field.
        this.animatorSet = new AnimatorSet();
        // translationX runs from 0 to the value SizeConverter.dpToPxInt(66) returns, over 300 ms.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this.guideView, "translationX", new float[]{0.0f, SizeConverter.dpToPxInt(66)});
        objectAnimatorOfFloat.setDuration(300l);
        // The fade from alpha 1 to 0 has the same 300 ms duration, so both animations finish
        // together.
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(this.guideView, "alpha", new float[]{1.0f, 0.0f});
        objectAnimatorOfFloat2.setDuration(300l);
        ArrayList arrayList = new ArrayList();
        arrayList.add(objectAnimatorOfFloat);
        arrayList.add(objectAnimatorOfFloat2);
        AnimatorSet animatorSet = this.animatorSet;
        // playTogether starts the slide and the fade at the same time instead of one after the
        // other.
        animatorSet.playTogether(arrayList);
        AnimatorSet animatorSet2 = this.animatorSet;
        animatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Re-reads the field at the end, because setSlideGuideView may have replaced or
                // cleared the guide while the animation ran.
                View view = AbsSeriesLeftSlideDetailFragment.this.guideView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
            }
        });
        AnimatorSet animatorSet3 = this.animatorSet;
        if (animatorSet3 != null) {
            animatorSet3.start();
        }
    }

    @Override
    public void onPageShow() {
        // The default onBackPressed is empty, so a page show does nothing unless a subclass
        // overrides it.
        onBackPressed();
    }

    /**
     * Back on the series page; the host activity hands it on through onPageShow.
     */
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimatorSet animatorSet = this.animatorSet;
        // Returns early if no hide animation was ever built or it has already finished. Cancelling
        // a running AnimatorSet also triggers onAnimationEnd on its listeners, so the guide is
        // still set to GONE.
        if (animatorSet == null || !animatorSet.isRunning()) {
            return;
        }
        animatorSet.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class tears down the view, dropping the cached views tied to that
        // hierarchy.
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }
}
