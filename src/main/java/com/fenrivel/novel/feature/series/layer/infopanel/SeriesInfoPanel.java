/*
 * Bottom info panel for a video series. It shows a title and an episode introduction, collapses a
 * long introduction to two lines behind a rotating expand icon, and fades the whole panel in and
 * out. bindData fills the texts and measures the introduction to set descOverflows, which decides
 * the icon and the scroll-view margin. expandDescription and collapseDescription then flip
 * descExpanded and notify infoPanelCallback. show and hide share animatorRef so a new fade cancels
 * the running one. Child views are fetched through findCachedViewById.
 */
package com.fenrivel.novel.feature.series.layer.infopanel;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.player.callback.AppUtils;
import app.player.api.listener.VisibilityListener;
import app.video.model.VideoDetailModel;
import app.video.model.VideoSeriesModel;
import app.anim.CubicBezierInterpolator;
import app.image.ScreenUtils;
import app.guide.slide.FadeListener;
import series.infopanel.InfoPanelOnClickListener;
import series.infopanel.InfoPanelSecondaryClickListener;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.EnableConfig;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomInfoPanel;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import ebooks.reader.mytopia.series.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SeriesInfoPanel extends ICustomInfoPanel {

    /**
     * Maps view ids to views for findCachedViewById. Only views that were found are stored, so a
     * missing id is searched again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public SeriesInfoPanel(@NonNull Context context) {
        super(context);
        FrameLayout.inflate(context, R.layout.layout_series_info_panel, this);

        // The scroll area may take at most 64% of the screen height, e.g. 1280 px on a 2000 px
        // screen.
        int maxHeight = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.64f);
        MaxHeightScrollView scrollViewInfo = (MaxHeightScrollView) findCachedViewById((R.id.info_panel_scroll_view));
        if (scrollViewInfo != null) {
            scrollViewInfo.setMaxHeight(maxHeight);
        }
        ImageView imgExpand = (ImageView)findCachedViewById(R.id.info_panel_extend_icon);
        if (imgExpand != null) {
            imgExpand.setOnClickListener(new InfoPanelOnClickListener(this));
        }
        TextView tvDesc= (TypefaceTextView) findCachedViewById(R.id.info_panel_desc);
        if (tvDesc != null) {
            tvDesc.setOnClickListener(new InfoPanelSecondaryClickListener(this));
        }
    }


    /**
     * Toggles the given panel's description and does nothing unless the text overflows two lines.
     * An expanded text is collapsed. Otherwise the line limit is removed, the icon is turned 180
     * degrees and onHide is called on the callback.
     */
    public static final void expandDescription(SeriesInfoPanel view) {
        if (view.descOverflows) {
            if (view.descExpanded) {
                view.collapseDescription();
            } else if (view.descOverflows) {
                if (!view.descExpanded) {
                    view.descExpanded = true;
                    TextView tvDesc = (TypefaceTextView) view.findCachedViewById(R.id.info_panel_desc);
                    if (tvDesc != null) {
                        tvDesc.setMaxLines(Integer.MAX_VALUE);
                    }
                    ImageView imgExpand = (ImageView)view.findCachedViewById(R.id.info_panel_extend_icon);
                    if (imgExpand != null) {
                        imgExpand.setRotation(180.0F);
                    }

                    // Expanding notifies onHide, while collapseDescription notifies onShow.
                    VisibilityListener cb = view.infoPanelCallback;
                    if (cb != null) {
                        cb.onHide();
                    }

                }
            }
        }
    }


    /**
     * Set true by hide and false by show, and it stays true after a non-animated hide too. While
     * true, onInterceptTouchEvent takes every touch away from the children.
     */
    public boolean animating;


    @Override
     public void hide(boolean animOn) {
        this.animating = true;

        if (animOn) {
            // Cancelling the earlier fade first stops it from driving alpha while the new one
            // runs.
            if (this.animatorRef != null) {
                Animator oldAnimator = this.animatorRef.get();
                if (oldAnimator != null) {
                    oldAnimator.cancel();
                }
            }

            // An already GONE panel gets no animation; animatorRef then holds an empty reference,
            // so the next call has nothing to cancel.
            if (this.getVisibility()!= GONE) {
                CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.42f, 0.0f, 0.58f, 1.0f);

                String propertyName = "alpha";
                float[] values = new float[] { 1.0f, 0.0f};
                ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(
                        this,
                        propertyName,
                        values
                );
                hideAnimator.setInterpolator(interpolator);

                Animator.AnimatorListener listener = new FadeListener(this, true);
                hideAnimator.addListener(listener);

                final long durationMillis = 300; // 动画时长，单位：毫秒
                hideAnimator.setDuration(durationMillis);

                hideAnimator.start();
                // The reference is weak, so this field alone does not keep a finished animator
                // alive.
                this.animatorRef = new WeakReference<>(hideAnimator);
            } else {
                this.animatorRef = new WeakReference<>(null);
            }
        } else {
            // Without animation, visibility changes at once and animatorRef is left as it was.
            this.setVisibility(View.GONE);
        }
    }

    @Override
    public void show(boolean animOn) {
        // Clearing the flag first lets touches reach the children again while the fade-in is still
        // running.
        this.animating = false;

        if (animOn) {
            if (this.animatorRef != null) {
                Animator oldAnimator = animatorRef.get();
                if (oldAnimator != null) {
                    oldAnimator.cancel();
                }
            }

            // Skipping the fade when already VISIBLE means repeated show calls do not restart it.
            if (this.getVisibility() != View.VISIBLE) {
                CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.42f, 0.0f, 0.58f, 1.0f);
                String propertyName = "alpha";
                float[] values = new float[] { 0.0f, 1.0f};

                ObjectAnimator showAnimator = ObjectAnimator.ofFloat(
                        this,
                        propertyName,
                        values
                );
                showAnimator.setInterpolator(interpolator);

                Animator.AnimatorListener listener = new FadeListener(this, false);
                showAnimator.addListener(listener);

                final long durationMillis = 300; // 动画时长，单位：毫秒
                showAnimator.setDuration(durationMillis);

                showAnimator.start();
                this.animatorRef = new WeakReference<>(showAnimator);
            } else {
                this.animatorRef = new WeakReference<>(null);
            }
        } else {
            this.setVisibility(View.VISIBLE);
        }
    }


    public WeakReference<Animator> animatorRef;


    @Override
    public void reset() {

    }

    @Override
    public void collapse() {
        // This does nothing unless the text overflows and is currently expanded.
        collapseDescription();
    }

    @Override
    public void bindData(@NonNull VideoSeriesModel videoDetailModel) {
        Object abValue = SsConfigManager.getValue("series_bottom_adjust_v452", new EnableConfig(false, 1));
        // The flag's isEnable() result picks the title format below.
        boolean seriesBottomPanelDefaultSwitch = ((EnableConfig) abValue).isEnable();
        // When enabled, the title reads "<watching label> <episode index> | <series title>", e.g.
        // "<label> 3 | Title" for episode 3; otherwise it is the series title alone.
        String title = seriesBottomPanelDefaultSwitch? getContext().getResources().getString(ebooks.reader.mytopia.R.string.drama_tab_recently_watching_card_watching_03) + " " +videoDetailModel.currentVideoData.getEpisodeIndex()
                + " | " + videoDetailModel.title : videoDetailModel.title;

        TextView tvTitle = (TypefaceTextView) findCachedViewById(R.id.info_panel_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        TextView tvDesc = (TypefaceTextView) findCachedViewById(R.id.info_panel_desc);
        if (tvDesc != null) {
            CharSequence descText;
            // Only a VideoDetailModel carries episodesIntroduction. Other models and a null
            // introduction both give an empty description.
            if (videoDetailModel instanceof VideoDetailModel) {
                descText = ((VideoDetailModel) videoDetailModel).episodesIntroduction;
                if (descText == null) {
                    descText = "";
                }
            } else {
                descText = "";
            }

            tvDesc.setText(descText);
        }
        AppCompatTextView tvDescCompat = (TypefaceTextView) findCachedViewById(R.id.info_panel_desc);
        CharSequence currentText;
        if (tvDescCompat != null) {
            currentText = tvDescCompat.getText();
        } else {
            currentText = null;
        }
        int value;
        // value 1 means the description is empty, which hides the text view; any text makes it
        // visible.
        if (currentText != null && currentText.length() != 0) {
            value = 0;
        } else {
            value = 1;
        }

        if (value != 0) {
            TextView tvDesc2 = (TypefaceTextView) findCachedViewById(R.id.info_panel_desc);
            if (tvDesc2 != null) {
                tvDesc2.setVisibility(View.GONE);
            }
        } else {
            TextView tvDesc2 = (TypefaceTextView) findCachedViewById(R.id.info_panel_desc);
            if (tvDesc2 != null) {
                tvDesc2.setVisibility(View.VISIBLE);
            }
        }
        TextView descView = (TypefaceTextView) findCachedViewById(R.id.info_panel_desc);
        if (descView != null) {
            // The limit is lifted before measuring, so getLineCount reports the full wrapped text
            // rather than a count capped by an earlier two-line limit.
            descView.setMaxLines(Integer.MAX_VALUE);
        }

        final float screenMarginDp = 20.0F;
        int screenMarginPx = AppUtils.dpToPx(BaseApplication.getAppContext(), screenMarginDp);
        final int cornerMarginDp = 44; // 角标占位 dp
        int cornerMarginPx = AppUtils.dpToPx(BaseApplication.getAppContext(), cornerMarginDp);
        int endMarginPx = AppUtils.dpToPx(BaseApplication.getAppContext(), screenMarginDp);
        // Text width is the screen width minus a 20 dp side margin and 44 dp kept for the corner
        // icon, e.g. 1080 - 60 - 132 = 888 px at density 3.
        int widthLimit = ScreenUtils.getScreenWidth(this.getContext()) - screenMarginPx  - cornerMarginPx  ;
        descView = (TypefaceTextView) this.findCachedViewById(R.id.info_panel_desc);
        if (descView != null) {
            // A height spec of 0 is UNSPECIFIED, so only the exact width constrains the text and
            // it wraps at widthLimit.
            descView.measure(MeasureSpec.makeMeasureSpec(widthLimit , MeasureSpec.EXACTLY), 0);
        }

        descView = (TypefaceTextView) this.findCachedViewById(R.id.info_panel_desc);
        value = descView != null ? descView.getLineCount() : 0;
        // More than two lines counts as overflow; a missing view gives 0 lines and never
        // overflows.
        this.descOverflows = value > 2;
        descView = (TypefaceTextView) this.findCachedViewById(R.id.info_panel_desc);
        if (descView != null) {
            // descExpanded is not reset here, so a panel expanded before this bind stays expanded
            // with the new text.
            value = this.descExpanded ? Integer.MAX_VALUE : 2;
            descView.setMaxLines(value);
        }
        // Overflowing text shows the expand icon and gives the scroll view a 44 dp end margin so
        // text stays clear of it. Otherwise the icon is hidden and the margin drops to 20 dp.
        if (this.descOverflows) {
            ImageView extendIcon = (ImageView)findCachedViewById(R.id.info_panel_extend_icon);
            if (extendIcon != null) {
                extendIcon.setVisibility(View.VISIBLE);
            }

            ScrollView scrollView = (MaxHeightScrollView)this.findCachedViewById(R.id.info_panel_scroll_view);
            if (scrollView != null) {
                ViewGroup.LayoutParams layoutParams = (MaxHeightScrollView)this.findCachedViewById(R.id.info_panel_scroll_view) != null ? ((MaxHeightScrollView)this.findCachedViewById(R.id.info_panel_scroll_view)).getLayoutParams() : null;
                android.view.ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof android.view.ViewGroup.MarginLayoutParams ? (android.view.ViewGroup.MarginLayoutParams)layoutParams : null;
                ViewGroup.LayoutParams newParams;
                if (marginParams != null) {
                    marginParams.setMarginEnd(cornerMarginPx);
                    newParams = marginParams;
                } else {
                    // Params without margins are set back unchanged.
                    newParams = (MaxHeightScrollView)this.findCachedViewById(R.id.info_panel_scroll_view) != null ? ((MaxHeightScrollView)this.findCachedViewById(R.id.info_panel_scroll_view)).getLayoutParams() : null;
                }

                scrollView.setLayoutParams(newParams);
            }
        } else {
            ImageView extendIcon = (ImageView)this.findCachedViewById(R.id.info_panel_extend_icon);
            if (extendIcon != null) {
                extendIcon.setVisibility(View.GONE);
            }

            ScrollView scrollView = (MaxHeightScrollView)this.findCachedViewById(R.id.info_panel_scroll_view);
            if (scrollView != null) {
                ViewGroup.LayoutParams layoutParams = (MaxHeightScrollView)this.findCachedViewById(R.id.info_panel_scroll_view) != null ? ((MaxHeightScrollView)this.findCachedViewById(R.id.info_panel_scroll_view)).getLayoutParams() : null;
                android.view.ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof android.view.ViewGroup.MarginLayoutParams ? (android.view.ViewGroup.MarginLayoutParams)layoutParams : null;
                ViewGroup.LayoutParams newParams;
                if (marginParams != null) {
                    marginParams.setMarginEnd(endMarginPx);
                    newParams = marginParams;
                } else {
                    newParams = (MaxHeightScrollView)this.findCachedViewById(R.id.info_panel_scroll_view) != null ? ((MaxHeightScrollView)this.findCachedViewById(R.id.info_panel_scroll_view)).getLayoutParams() : null;
                }

                scrollView.setLayoutParams(newParams);
            }
        }

    }



    /**
     * The cache is checked first, then findViewById; only non-null results are cached.
     */
    public View findCachedViewById(int id) {
        Map cache = this.viewCache;
        View view = (View)cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }

        return view;
    }

    /**
     * Returns the height from the last layout, or 0 when the scroll view is missing or not yet
     * laid out.
     */
    public final int getScrollViewHeight() {
        MaxHeightScrollView scrollViewInfo = (MaxHeightScrollView)this.findCachedViewById(R.id.info_panel_scroll_view);
        return scrollViewInfo != null ? scrollViewInfo.getHeight() : 0;
    }



    /**
     * Acts only when the text overflows and is expanded. It restores the two-line limit, turns the
     * icon back to 0 degrees and notifies onShow.
     */
    public final void collapseDescription() {
        if (descOverflows) {
            if (!descExpanded) {
                return;
            }

             descExpanded = false;
            TextView tvDesc = (TypefaceTextView) this.findCachedViewById(R.id.info_panel_desc);
            if (tvDesc != null) {
                tvDesc.setMaxLines(2);
            }

            ImageView imgExpand = (ImageView) this.findCachedViewById(R.id.info_panel_extend_icon);
            if (imgExpand != null) {
                imgExpand.setRotation(0.0F);
            }

            VisibilityListener cb = this.infoPanelCallback;
            if (cb != null) {
                cb.onShow();
            }

        }
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent event) {
        // While animating is set, the panel claims every touch, so children such as the expand
        // icon get no clicks.
        return this.animating || super.onInterceptTouchEvent(event);
    }

    /**
     * bindData sets this from the measured line count; both the expand and collapse paths read it.
     */
    public boolean descOverflows;
    /**
     * True while the description shows all lines. It starts false and is flipped by
     * expandDescription and collapseDescription.
     */
    public boolean descExpanded;

    public boolean isDescExpanded() {
        return descExpanded;
    }

    /**
     * Gets onHide on expand and onShow on collapse. It may be null, and each caller checks for
     * that.
     */
    public VisibilityListener infoPanelCallback;

    @Override
    public void setInfoPanelCallback(VisibilityListener callback) {
        this.infoPanelCallback = callback;
    }

}
