/*
 * Shows a centred loading icon that spins while this view is visible. The constructor builds one
 * rotation animator up front. show() makes the view visible and starts the animator, and hide()
 * makes it gone and cancels it. Detaching from the window also cancels it, so it does not keep
 * running for a view that is off screen. Both show() and hide() log the current visibility before
 * acting.
 */
package com.fenrivel.novel.feature.series.layer.loading;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.image.LogUtils2;
import app.player.callback.AppUtils;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView;
import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;

public final class SeriesLoadingView extends ICustomLoadingView {
    public final ImageView loadingImage;
    /**
     * Pixel size of the icon's square, used for both the width and the height of its layout
     * params; it is computed from 40 dp with the application context.
     */
    public final int size =AppUtils.dpToPx(BaseApplication.getAppContext(),40.0f);
    public final ObjectAnimator rotationAnimator;

    public SeriesLoadingView(Context context){
        super(context, null, 0, 6);
        new LinkedHashMap<>();
        loadingImage=new ImageView(context);
        loadingImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon24_loading_light1_reverse));
        addView(loadingImage,new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setVisibility(View.GONE);
        // One full turn from 0 to 360 degrees every 1000 ms at constant speed; a repeat count of
        // -1 is ValueAnimator.INFINITE, so it spins until cancelled.
        ObjectAnimator animator=ObjectAnimator.ofFloat(loadingImage,"rotation",new float[]{0f,360f});
        rotationAnimator=animator;
        rotationAnimator.setDuration(1000L);
        rotationAnimator.setRepeatCount(-1);
        rotationAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void hide(){
        String msg="dismiss() called visibility: "+getVisibility();
        LogUtils2.debugLog("SeriesF-SeriesLoadingView",msg);
        // An already-gone view is skipped, so repeated hide() calls do not cancel again.
        if(!(getVisibility()==View.GONE)){
            setVisibility(View.GONE);
            rotationAnimator.cancel();
        }
    }
    @Override
    public void show(){
        String msg="show() called visibility: "+getVisibility();
        LogUtils2.debugLog("SeriesF-SeriesLoadingView",msg);
        // Starts the animator only when becoming visible or when it is not running, so repeated
        // calls do not restart the rotation from 0.
        if(!(getVisibility()==View.VISIBLE) || !rotationAnimator.isStarted()){
            setVisibility(View.VISIBLE);
            rotationAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        rotationAnimator.cancel();
    }
}
