/*
 * Builds the grid cells for an episode list. Each CatalogViewHolder inflates the item layout and
 * sizes its container to the given width, with height min(width, maxItemHeight). It installs a
 * CatalogItemClickListener that sends clicks to itemClickEvent. bindData sets background and text
 * colors by isAvailable and writes the episode's duration field as the cell text. It shows and
 * plays a Lottie animation only for episodes that are both available and online.
 */
package com.fenrivel.novel.feature.series.layer.catalogdialog;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.base.ext.ui.AppUtils;
import app.ui.adapter.holder.ViewHolderFactory;
import app.video.model.VideoEpisode;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeriesCatalogHolderFactory implements ViewHolderFactory<VideoEpisode> {

    public final int itemWidth;

    public final Function2<VideoEpisode, Integer, Unit> itemClickEvent;
    /**
     * 64dp converted to pixels once, from the application context, when the factory is built; it
     * caps the height of every cell.
     */
    public final int maxItemHeight;

    public SeriesCatalogHolderFactory(int itemWidth, Function2<? super VideoEpisode, ? super Integer, Unit> itemClickEvent) {
        this.itemWidth = itemWidth;
        // Unchecked cast that narrows the wildcard function type, so the click listener can invoke
        // it directly with an episode and an Integer position.
        this.itemClickEvent = (Function2<VideoEpisode, Integer, Unit>) itemClickEvent;
        this.maxItemHeight = AppUtils.dpToPx(BaseApplication.getAppContext(), 64);
    }

    @Override
    public AbsRecyclerViewHolder<VideoEpisode> createViewHolder(ViewGroup parent) {
        return new CatalogViewHolder(parent, this.itemWidth);
    }

    public final class CatalogViewHolder extends AbsRecyclerViewHolder<VideoEpisode> {

        public final TextView chapterText;

        public final LottieAnimationView lottieView;
        public final ViewGroup container;
        public final int width;
        public final ViewGroup parent;

        public CatalogViewHolder(ViewGroup parent, int width) {
            super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(ebooks.reader.mytopia.series.R.layout.layout_series_catalog_item, parent, false));
            this.parent = parent;
            this.width = width;
            this.container = (ViewGroup) this.itemView.findViewById(ebooks.reader.mytopia.series.R.id.catalog_item_container);
            this.chapterText = (TextView) this.itemView.findViewById(ebooks.reader.mytopia.series.R.id.catalog_item_chapter);
            this.lottieView = (LottieAnimationView) this.itemView.findViewById(ebooks.reader.mytopia.series.R.id.catalog_item_lottie);
            ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
            // The cell is square until the width passes the cap: for example, width 100 with a
            // 168px cap gives 100x100, while width 200 gives 200 wide by 168 high.
            layoutParams.height = Math.min(width, SeriesCatalogHolderFactory.this.maxItemHeight);
            layoutParams.width = width;
            this.container.setLayoutParams(layoutParams);
            // One listener per holder, made once; it reads the holder's episode and position at
            // click time, so rebinding needs no new listener.
            this.itemView.setOnClickListener(new CatalogItemClickListener(SeriesCatalogHolderFactory.this, this));
        }

        @Override
        public void bindData(VideoEpisode episode, int i) {
            // A null episode leaves the recycled cell showing whatever it last displayed.
            if (episode != null) {
                Integer backgroundColor = null;
                if (episode.isAvailable()) {
                    // Colors come from the parent's Resources; if parent is null, no color is set,
                    // and the container keeps its previous background.
                    ViewGroup viewGroup = this.parent;
                    Resources resources = viewGroup != null ? viewGroup.getResources() : null;
                    if (resources != null) {
                        backgroundColor = Integer.valueOf(resources.getColor(ebooks.reader.mytopia.R.color.components_C3_8));
                    }
                } else {
                    ViewGroup viewGroup2 = this.parent;
                    Resources resources = viewGroup2 != null ? viewGroup2.getResources() : null;
                    if (resources != null) {
                        backgroundColor = Integer.valueOf(resources.getColor(ebooks.reader.mytopia.R.color.layout_L3_4));
                    }
                }
                if (backgroundColor != null) {
                    this.container.setBackgroundColor(backgroundColor.intValue());
                }
                // Text color uses the same availability split and the same null-parent rule as the
                // background.
                Integer textColor;
                if (episode.isAvailable()) {
                    ViewGroup viewGroup3 = this.parent;
                    Resources resources = viewGroup3 != null ? viewGroup3.getResources() : null;
                    textColor = resources != null ? Integer.valueOf(resources.getColor(ebooks.reader.mytopia.R.color.texticon_T4)) : null;
                } else {
                    ViewGroup viewGroup4 = this.parent;
                    Resources resources = viewGroup4 != null ? viewGroup4.getResources() : null;
                    textColor = resources != null ? Integer.valueOf(resources.getColor(ebooks.reader.mytopia.R.color.texticon_T1)) : null;
                }
                TextView textView = this.chapterText;
                // The cell text is the episode's duration field as a decimal string; text color is
                // applied only when resources were found.
                textView.setText(String.valueOf(episode.duration));
                if (textColor != null) {
                    textView.setTextColor(textColor.intValue());
                }
                // In the other case the animation is hidden and paused, so a recycled cell that
                // played before stops animating when it shows an episode that is unavailable or
                // offline.
                if (episode.isAvailable() && episode.isOnline()) {
                    this.lottieView.setVisibility(View.VISIBLE);
                    this.lottieView.playAnimation();
                } else {
                    this.lottieView.setVisibility(View.GONE);
                    this.lottieView.pauseAnimation();
                }
            }
        }
    }
}
