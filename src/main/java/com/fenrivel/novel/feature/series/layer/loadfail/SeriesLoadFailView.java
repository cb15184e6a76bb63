/*
 * Provides the black, centred load-failure layer for a series player. It inflates its layout into
 * itself, starts hidden, and changes visibility only through show() and hide(). The constructor
 * sets one click listener on the retry button and another on the whole view, and passes this
 * instance to both so they can reach the callbacks held in the public fields. setBackCallback also
 * shows the error image and makes a click on it run the given callback.
 */
package com.fenrivel.novel.feature.series.layer.loadfail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import series.loadfail.LoadFailAltClickListener;
import series.loadfail.LoadFailRetryClickListener;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout;

import ebooks.reader.mytopia.series.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 短剧加载失败的UI
 */
public final class SeriesLoadFailView extends ICustomLoadFailView {
    /**
     * Set only through setCustomRetryClick; this class stores it but never invokes it itself.
     */
    public Function0<Unit> customRetryCallback;
    /**
     * Holds whatever setLoadFailCallback was given, and is null until that is called.
     */
    public ICustomLoadFailView.LoadFailListener loadFailCallback;
    /**
     * Backing map for findViewCached, filled lazily and keyed by view id.
     */
    public Map<Integer,View> viewCache;

    public SeriesLoadFailView(Context context){
        super(context, null, 0, 6);
        viewCache = new LinkedHashMap<>();
        LinearLayout.inflate(
                context,
                R.layout.layout_series_load_fail_view, this);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        setBackgroundResource(R.color.black);
        // Looked up after inflation, because the button exists only once the layout has been added
        // to this view; if the layout lacks it, no retry listener is set.
        RoundCornerFrameLayout retry=(RoundCornerFrameLayout) findViewCached(R.id.load_fail_retry_button);
        if(retry!=null){
            retry.setOnClickListener(new LoadFailRetryClickListener(this));
        }
        this.setOnClickListener(new LoadFailAltClickListener(this));
    }

    /**
     * Returns the cached view for the id, or else searches this view's hierarchy and caches only a
     * hit, so a missing id is searched again on every call and yields null.
     */
    public View findViewCached(int id){
        Map <Integer,View>viewMap=viewCache;
        View view=viewMap.get(id);
        if(view==null){
            view=findViewById(id);
            if(view!=null){
                viewMap.put(id,view);
            } else{
                view=null;
            }
        }
        return view;
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }
    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * The callback is captured by the click listener and must be non-null, since a click calls
     * invoke on it directly; if the layout has no load_fail_error image, nothing happens.
     */
    public final void setBackCallback(Function0<Unit> callback) {
        ImageView retry_error = (ImageView) findViewCached(R.id.load_fail_error);
        if (retry_error != null) {
            retry_error.setVisibility(View.VISIBLE);
        }

        ImageView error_imag=(ImageView) findViewCached(R.id.load_fail_error);
        if (error_imag != null) {
            error_imag.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public final void onClick(View it){
                                                  callback.invoke();
                                              }
            });
        }
    }
    public final void setCustomRetryClick(Function0<Unit> callback) {
        customRetryCallback = callback;
    }

    @Override
    public void setLoadFailCallback(LoadFailListener loadFailListener){
        loadFailCallback=loadFailListener;
    }
}
