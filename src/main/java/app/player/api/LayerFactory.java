/*
 * Host factory for the layered views of a series player page. Each Pair-returning factory builds
 * from the page's ViewBundle and returns the RelativeLayout params to add the view with, together
 * with the view. The control and playback layers come back as BaseViewItem built with a Context
 * and the current episode, the cover and panel layers as ViewItem, and the gesture layer as a
 * DataListener wired to an ItemBinder. It also names the Fragment class that hosts the page and
 * supplies the container's FrameLayout params and a view config.
 */
package app.player.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.player.api.listener.DataListener;
import app.player.api.listener.ItemBinder;
import app.player.api.view.BaseViewItem;
import app.player.api.view.ContainerFactory;
import app.player.api.view.EventDispatcher;
import app.video.model.VideoEpisode;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomForcePlayView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomImmersiveView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomInfoPanel;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomMaskView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomSeekBar;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomVideoMask;

import video.player.listener.LifecycleListener;
import video.player.view.ViewBundle;

/**
 * Builds the overlay layers. Most factories return kotlin.Pair typed by RelativeLayout.LayoutParams and
 * the custom view.
 */
public interface LayerFactory extends LifecycleListener {

    kotlin.Pair<RelativeLayout.LayoutParams, ICustomDragBar> createDragBarLayer(ViewBundle provider);

    kotlin.Pair<RelativeLayout.LayoutParams, ICustomForcePlayView> createForcePlayLayer(ViewBundle bundle);

    /**
     * The only layer built from an ItemBinder; it returns a DataListener rather than a view pair.
     */
    DataListener createGestureLayer(ItemBinder itemBinder, ViewBundle bundle);

    kotlin.Pair<RelativeLayout.LayoutParams, ICustomImmersiveView> createImmersiveLayer(ViewBundle bundle);

    /**
     * createRetryLayer returns the same view type, ICustomLoadFailView, from its own call.
     */
    kotlin.Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> createLoadFailLayer(ViewBundle bundle);

    /**
     * createSpinnerLayer returns the same view type, ICustomLoadingView, from its own call.
     */
    kotlin.Pair<RelativeLayout.LayoutParams, ICustomLoadingView> createLoadingLayer(ViewBundle bundle);

    kotlin.Pair<RelativeLayout.LayoutParams, ICustomMaskView> createMaskLayer(ViewBundle bundle);

    kotlin.Pair<RelativeLayout.LayoutParams, ICustomSeekBar> createSeekBarLayer(ViewBundle bundle);

    kotlin.Pair<RelativeLayout.LayoutParams, ICustomVideoMask> createVideoMaskLayer(ViewBundle bundle);

    /**
     * Takes the episode as well as a Context, as createPlaybackLayer does; the Pair factories take
     * the bundle alone.
     */
    BaseViewItem createControlLayer(Context context, ViewBundle bundle, VideoEpisode episode);

    kotlin.Pair<RelativeLayout.LayoutParams, ICustomCatalogView> createCatalogLayer(ViewBundle bundle);

    BaseViewItem createPlaybackLayer(Context context, ViewBundle bundle, VideoEpisode episode);

    /**
     * Built from a Context and the bundle but no episode.
     */
    ViewItem createCoverLayer(Context context, ViewBundle bundle);

    kotlin.Pair<RelativeLayout.LayoutParams, ICustomInfoPanel> createInfoPanelLayer(ViewBundle bundle);

    /**
     * Needs only a Context, with no bundle or episode.
     */
    ViewItem createPanelLayer(Context context);

    EventDispatcher getLayerConfig();

    kotlin.Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> createRetryLayer(ViewBundle bundle);

    kotlin.Pair<RelativeLayout.LayoutParams, ICustomToolBarView> createToolBarLayer(ViewBundle bundle);

    kotlin.Pair<RelativeLayout.LayoutParams, ICustomLoadingView> createSpinnerLayer(ViewBundle bundle);

    void swapImages(ImageView imageView, ImageView imageView2);

    ContainerFactory createViewConfig(Context context);

    /**
     * Returns a class, not an instance, so the caller constructs the Fragment.
     */
    Class<? extends Fragment> getFragmentClass();

    /**
     * FrameLayout params, unlike the RelativeLayout params the Pair factories return.
     */
    FrameLayout.LayoutParams createLayoutParams();
}
