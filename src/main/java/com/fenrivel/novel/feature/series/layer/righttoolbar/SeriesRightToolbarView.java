/*
 * Renders the collect control on the right side of a series player and keeps it in step with the
 * bookshelf. bind() stores the episode, queries the shelf manager once, wires a throttled click on
 * the collect group, and registers bookShelfListener for later shelf changes; release() must be
 * called afterwards to unregister it. The listener updates the UI through changeCollectStatus2,
 * which swaps the text, the Lottie asset and the alpha, animating only when asked. setPanelShown
 * and setFullscreen fade the whole toolbar out or in, and setPanelShown also keeps touches from
 * reaching its children.
 */
package com.fenrivel.novel.feature.series.layer.righttoolbar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.anim.CubicBezierInterpolator;
import app.image.LogUtils2;
import app.bookshelf.list.BookListCallback;
import bookshelf.model.BookShelfModel;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.book.model.BookKind;
import app.guide.slide.FadeListener;
import series.toolbar.AddToShelfAction;
import series.toolbar.CollectStateConsumer;
import app.player.callback.AppUtils;
import app.jaldetra.VideoLikeModel;
import app.video.model.VideoEpisode;
import video.player.view.ViewBundle;
import app.lorderex.layer.follow.FollowGuidanceCallback;
import app.lorderex.layer.follow.FollowGuidanceController;
import app.lorderex.layer.follow.FollowGuidanceMarker;
import lorderex.scene.LordeRexInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import ebooks.reader.mytopia.series.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesRightToolbarView extends LinearLayout implements FollowGuidanceController {
    public static final int DEFAULT_STATE = 0;
    /**
     * Episode set by bind(), whose name serves as the shelf id; while it is null,
     * bookShelfListener ignores updates.
     */
    public VideoEpisode seriesInfo;
    /**
     * Latest fade animator, held weakly so this view does not keep it alive; it holds null when
     * the last call had nothing to fade.
     */
    public WeakReference<Animator> animatorRef;
    /**
     * Set to true by setPanelShown and to false by setFullscreen; while it is true,
     * onInterceptTouchEvent takes every touch from the children.
     */
    public boolean interceptTouches;
    /**
     * Last state applied by changeCollectStatus2; the shelf listener compares against it, so a
     * list with no change in state causes no UI work.
     */
    public boolean isCollected;
    public ViewBundle seriesController;
    public Map<Integer, View> viewCache;
    /**
     * Registered with the shelf manager in bind() and removed in release(); as an anonymous inner
     * class it holds this view, so the manager keeps the view reachable until release() runs.
     */
    public final BookListCallback bookShelfListener=
            new BookListCallback() {
                @Override
                public final void onBookListChanged(List<BookShelfModel> list) {
                    VideoEpisode onCollectStateChangeListener = seriesInfo;
                    if (onCollectStateChangeListener != null) {
                        String videoId = onCollectStateChangeListener.name;
                        if (videoId != null) {
                            // Gathers the shelf entries whose bookId equals the series name,
                            // compared null-safely by Intrinsics.areEqual. For example, ids [a, b]
                            // with name b give one match, so isCollect is true, and if isCollected
                            // was false the UI switches without animation.
                            ArrayList matched = new ArrayList();
                            for (Object element : list) {
                                if(Intrinsics.areEqual(((BookShelfModel) element).bookId, videoId)){
                                    matched.add(element);
                                }
                            }
                            boolean isCollect=matched.size()>0;
                            if(isCollect!=isCollected){
                                changeCollectStatus2(isCollect,false);
                            }
                        }
                    }
                }
            };

    /**
     * Mask 6 sets both bit 2 and bit 4 in the four-argument constructor, so attr becomes null and
     * defStyle becomes 0.
     */
    public SeriesRightToolbarView(Context context){
        this(context, null, 0, 6);
    }
    /**
     * Mask 4 sets only bit 4, so attr is kept and defStyle falls back to 0.
     */
    public SeriesRightToolbarView(Context context,AttributeSet attr){
        this(context, attr, 0, 4);
    }
    public SeriesRightToolbarView(Context context, AttributeSet attr, int defStyle){
        super(context, attr, defStyle);
        viewCache=new LinkedHashMap<>();
        // Inflation must come before any findViewCached call, since every cached view comes from
        // this layout.
        LinearLayout.inflate(context, R.layout.layout_series_right_tool_bar_view, this);
    }
    /**
     * Each set bit in defaultMask replaces one argument with its default: bit 2 nulls attr and bit
     * 4 zeroes defStyle; other bits are ignored.
     */
    public SeriesRightToolbarView(Context context, AttributeSet attr, int defStyle, int defaultMask){
        this(context, (defaultMask & 2) != 0 ? null : attr, (defaultMask & 4) != 0 ? 0 : defStyle);
    }

    /**
     * Returns the cached view, or else looks it up and caches only a non-null result, so a missing
     * id is searched again on every call.
     */
    public View findViewCached(int viewId){
        Map<Integer,View> viewMap=viewCache;
        View view=viewMap.get(viewId);
        if(view==null){
            view=findViewById(viewId);
            if(view!=null){
                viewMap.put(viewId,view);
            } else{
                view=null;
            }
        }
        return view;
    }
    /**
     * Records the new state first, then updates the text, the Lottie asset and the alpha. With
     * needAnim, the Lottie plays and a SeriesRightToolbarView$a or $b instance is passed to
     * AppUtils.buildConfig and the result is started. Without it, setProgress(1.0f) moves the
     * Lottie to its last frame and alphas are set directly: 0.5 for the collected group, or 1.0
     * for the uncollected group with 0.88 on its text.
     */
    public final void changeCollectStatus2(boolean isCollect,boolean needAnim){
        LogUtils2.debugLog("SeriesF-SeriesRightToolbarView","changeCollectStatus() called with: isCollect = "
                +isCollect+", needAnim = "+needAnim);
        isCollected=isCollect;
        if(isCollect){
            TypefaceTextView detail_bookshelf_added_btn=(TypefaceTextView) this.findViewCached(R.id.collect_text);
            if(detail_bookshelf_added_btn!=null){
                detail_bookshelf_added_btn.setText(
                    BaseApplication.getAppContext().getResources().getString(
                            ebooks.reader.mytopia.R.string.detail_bookshelf_added_btn));
            }
            LottieAnimationView collect_lottie=(LottieAnimationView) this.findViewCached(R.id.collect_lottie);
            if(collect_lottie!=null){
                // The asset is set before any playAnimation or setProgress call, so those calls
                // act on it.
                collect_lottie.setAnimation("collect_lottie/collect_lottie.json");
            }
            if(needAnim){
                LottieAnimationView collect_lottie2=(LottieAnimationView) this.findViewCached(R.id.collect_lottie);
                if(collect_lottie2!=null){
                    collect_lottie2.playAnimation();
                }
                LinearLayout linearLayout=(LinearLayout) this.findViewCached(R.id.collect_group);
                if(linearLayout!=null){
                    AppUtils.buildConfig(new SeriesRightToolbarView$a(linearLayout)).start();
                }
            } else {
                LottieAnimationView collect_lottie3=(LottieAnimationView) this.findViewCached(R.id.collect_lottie);
                if(collect_lottie3!=null){
                    collect_lottie3.setProgress(1.0f);
                }
                LinearLayout collect_group=(LinearLayout) this.findViewCached(R.id.collect_group);
                if(collect_group!=null){
                    collect_group.setAlpha(0.5f);
                }
            }
        } else{
            TypefaceTextView collect_text=(TypefaceTextView) this.findViewCached(R.id.collect_text);
            if(collect_text!=null){
                collect_text.setText(BaseApplication.getAppContext().getResources().getString(
                        ebooks.reader.mytopia.R.string.detail_bookshelf_add_btn));
            }
            LottieAnimationView collect_lottie4=(LottieAnimationView) this.findViewCached(R.id.collect_lottie);
            if(collect_lottie4!=null){
                // The reverse asset goes with the uncollected state; in the non-animated branch,
                // setProgress(1.0f) shows its final frame.
                collect_lottie4.setAnimation("collect_lottie/collect_lottie_reverse.json");
            }
            if(needAnim){
                LottieAnimationView collect_lottie5=(LottieAnimationView) this.findViewCached(R.id.collect_lottie);
                if(collect_lottie5!=null){
                    collect_lottie5.playAnimation();
                }
                LinearLayout collect_group2=(LinearLayout) this.findViewCached(R.id.collect_group);
                if(collect_group2!=null){
                    AppUtils.buildConfig(new SeriesRightToolbarView$b(collect_group2,this)).start();
                }
            } else{
                LottieAnimationView collect_lottie6=(LottieAnimationView) this.findViewCached(R.id.collect_lottie);
                if(collect_lottie6!=null){
                    collect_lottie6.setProgress(1.0f);
                }
                LinearLayout collect_group3=(LinearLayout) this.findViewCached(R.id.collect_group);
                if(collect_group3!=null){
                    collect_group3.setAlpha(1.0f);
                }
                TypefaceTextView detail_bookshelf_add_btn=(TypefaceTextView) this.findViewCached(R.id.collect_text);
                if(detail_bookshelf_add_btn!=null){
                    detail_bookshelf_add_btn.setAlpha(0.88f);
                }
            }
        }
    }


    /**
     * No-op, like hide(); this toolbar's visibility changes only in setPanelShown and
     * setFullscreen.
     */
    @Override
    public void show(){
    }
    @Override
    public void hide(){

    }
    /**
     * Sets interceptTouches in both branches. When shown, any fade still referenced is cancelled.
     * Unless the view is already gone, alpha then animates from 1 to 0 over 300 ms on the
     * ease-in-out curve (0.42, 0, 0.58, 1), with a FadeListener attached. When not shown, the view
     * is hidden at once with no animation.
     */
    @Override
    public void setPanelShown(boolean shown){
        interceptTouches = true;
        if (shown) {
            WeakReference<Animator> animatorRef = this.animatorRef;
            if (animatorRef != null) {
                Animator animator = animatorRef.get();
                if (animator != null) {
                        animator.cancel();
                }
            }
            int visibility = this.getVisibility();
            ObjectAnimator fadeAnimator = null;

            if (visibility != View.GONE) {
                CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.42F, 0.0F, 0.58F, 1.0F);
                fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0F, 0.0F});
                fadeAnimator.setInterpolator(interpolator);
                fadeAnimator.addListener(new FadeListener(this, true));
                fadeAnimator.setDuration(300L);
                fadeAnimator.start();
            }

            // Stored even when fadeAnimator is null, so a later cancel finds nothing left over
            // from an older fade.
            this.animatorRef = new WeakReference<>(fadeAnimator);
        } else {
            this.setVisibility(View.GONE);
        }
    }
    /**
     * Clears interceptTouches in both branches. When full, a pending fade is cancelled and, unless
     * the view is already visible, alpha animates from 0 to 1 over 300 ms on the same curve.
     */
    @Override
    public void setFullscreen(boolean full){
        interceptTouches = false;
        if (full) {
            WeakReference<Animator> animatorRef = this.animatorRef;
            if (animatorRef != null) {
                Animator animator = animatorRef.get();
                if (animator != null) {
                    animator.cancel();
                }
            }
            int visibility = getVisibility();
            ObjectAnimator fadeAnimator;
            fadeAnimator = null;
            if ( visibility != View.VISIBLE) {
                CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.42F, 0.0F, 0.58F, 1.0F);
                fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.0F, 1.0F});
                fadeAnimator.setInterpolator(interpolator);
                fadeAnimator.addListener(new FadeListener(this, false));
                fadeAnimator.setDuration(300L);
                fadeAnimator.start();
            }

            this.animatorRef = new WeakReference<>(fadeAnimator);
        } else{
            // Shown immediately at full alpha, with no fade; a running fade is cancelled first.
            Animator running = this.animatorRef != null ? this.animatorRef.get() : null;
            if (running != null) {
                running.cancel();
            }
            this.setAlpha(1.0F);
            this.setVisibility(View.VISIBLE);
        }
    }
    public ViewBundle getSeriesController(){
        return seriesController;
    }
    @Override
    public void bind(LordeRexInfo lordeRexInfo, VideoEpisode seriesInfo,
                     VideoLikeModel likeModel) {

        // seriesInfo must be non-null, since its name is read right away; it is stored before the
        // query so the shelf listener can match later updates.
        this.seriesInfo=seriesInfo;

        // 查询短剧是否收藏
        String seriesId = seriesInfo.name;

        BookShelfManager sharedManager = BookShelfManager.instance;

        // The result is observed on the Android main thread so CollectStateConsumer runs where
        // views may be touched; errors go to RxJava's default missing-error handler.
        Single single = BookShelfManager.getInstance().queryBookShelf(seriesId, BookKind.SERIES).observeOn(AndroidSchedulers.mainThread());

        single.subscribe(new CollectStateConsumer(this), Functions.ON_ERROR_MISSING);

        LinearLayout layout =(LinearLayout) findViewCached(R.id.collect_group);
        if(layout != null){
            AppUtils.setThrottledClickListener(layout,new AddToShelfAction(this));
        }
        // From here on, shelf changes reach changeCollectStatus2 through bookShelfListener until
        // release() removes it.
        BookShelfManager.getInstance().addListener(bookShelfListener);
    }
    /**
     * Returning true takes the whole gesture away from the children, so the collect group cannot
     * be tapped while interceptTouches is set.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        if (this.interceptTouches) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
    /**
     * Drops the controller and removes bookShelfListener directly from the manager's listeners
     * collection, which ends shelf updates to this view; seriesInfo stays stored.
     */
    @Override
    public void release(){
        this.seriesController = null;
        BookShelfManager sharedManager = BookShelfManager.instance;
        BookShelfManager shelfManager = BookShelfManager.getInstance();
        BookListCallback listener = this.bookShelfListener;
        shelfManager.listeners.remove(listener);
    }
    @Override
    public void setSeriesController(ViewBundle seriesController){
        this.seriesController = seriesController;
    }
    /**
     * This toolbar offers no follow guidance, so callers always get null.
     */
    @Override
    public FollowGuidanceCallback getVideoFollowGuidance(){
          return null;
    }
    @Override
    public void setCallback(FollowGuidanceMarker callback){
    }
}
