/*
 * Adapts a host's view factory to the player's layer API. Each PlayerApi method overridden below
 * is a default that passes its arguments, unchanged and in the same order, to one method declared
 * in this interface. An implementer therefore writes only the declared methods, and the player
 * reaches them through the layer names. Nothing is cached or wrapped, so every layer request calls
 * the host again. The layer pairs carry RelativeLayout parameters, while the whole container takes
 * FrameLayout parameters from getContainerLayoutParams.
 */
package app.core.video.player.shortseries.docker.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.player.api.PlayerApi;
import app.player.api.ViewItem;
import app.player.api.listener.DataListener;
import app.player.api.listener.ItemBinder;
import app.player.api.view.BaseViewItem;
import app.player.api.view.ContainerFactory;
import app.player.api.view.EventDispatcher;
import app.video.model.VideoEpisode;
import video.player.view.ViewBundle;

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

import kotlin.Pair;

/**
 * Lets the host replace the views of the short series player. Each method answers null where the
 * player's own view is to be used; a pair gives the view and where it goes. It is the PlayerApi
 * contract under other method names: the PlayerApi methods reach the ones declared here.
 */
public interface CustomViewFactory extends PlayerApi {

    /**
     * No default method here calls this one, nor getLayerConfig or getFragmentClass, so an
     * implementation must supply all three directly.
     */
    ContainerFactory createViewConfig(Context context);

    EventDispatcher getLayerConfig();

    ViewItem getSeriesCardView(Context context);

    /**
     * Called by createControlLayer. The similar getPlayerTitleBar below is called by
     * createPlaybackLayer, so the two layers are asked for separately even though they take the
     * same arguments.
     */
    BaseViewItem getSectionTitleView(Context context, ViewBundle viewBundle, VideoEpisode episode);

    BaseViewItem getPlayerTitleBar(Context context, ViewBundle viewBundle, VideoEpisode episode);

    /**
     * Called by createGestureLayer, which passes its item binder as the first argument.
     */
    DataListener getCheckAnswerListener(ItemBinder customCatalogEvent, ViewBundle viewBundle);

    Pair<RelativeLayout.LayoutParams, ICustomForcePlayView> getForcePlayView(ViewBundle viewBundle);

    Class<? extends Fragment> getFragmentClass();

    Pair<RelativeLayout.LayoutParams, ICustomDragBar> getDragBar(ViewBundle viewBundle);

    Pair<RelativeLayout.LayoutParams, ICustomSeekBar> getSeekBar(ViewBundle viewBundle);

    Pair<RelativeLayout.LayoutParams, ICustomVideoMask> getVideoMask(ViewBundle viewBundle);

    Pair<RelativeLayout.LayoutParams, ICustomImmersiveView> getImmersiveView(ViewBundle viewBundle);

    Pair<RelativeLayout.LayoutParams, ICustomToolBarView> getToolBarView(ViewBundle viewBundle);

    Pair<RelativeLayout.LayoutParams, ICustomInfoPanel> getInfoPanel(ViewBundle viewBundle);

    Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> getLoadFailView(ViewBundle viewBundle);

    Pair<RelativeLayout.LayoutParams, ICustomLoadingView> getLoadingView(ViewBundle viewBundle);

    Pair<RelativeLayout.LayoutParams, ICustomMaskView> getMaskView(ViewBundle viewBundle);

    Pair<RelativeLayout.LayoutParams, ICustomCatalogView> getCatalogView(ViewBundle viewBundle);

    /**
     * Called by createSpinnerLayer, not createLoadingLayer. Both use ICustomLoadingView, but the
     * two layers can still return different views.
     */
    Pair<RelativeLayout.LayoutParams, ICustomLoadingView> getSecondaryLoadingView(ViewBundle viewBundle);

    /**
     * Called by createCoverLayer. It gets the context and the view bundle but not the episode.
     */
    ViewItem onDrawerFullScreen(Context context, ViewBundle viewBundle);

    FrameLayout.LayoutParams getContainerLayoutParams();

    /**
     * Called by swapImages, which passes the two image views in the order it receives them.
     */
    void bindImageViews(ImageView view, ImageView secondView);

    /**
     * Called by createRetryLayer. createLoadFailLayer calls getLoadFailView instead, so each of
     * the two load-failure layers is answered by its own method.
     */
    Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> getSecondaryLoadFailView(ViewBundle viewBundle);

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomDragBar> createDragBarLayer(ViewBundle viewBundle) {
        return getDragBar(viewBundle);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomForcePlayView> createForcePlayLayer(ViewBundle viewBundle) {
        return getForcePlayView(viewBundle);
    }

    @Override
    default DataListener createGestureLayer(ItemBinder itemBinder, ViewBundle viewBundle) {
        // The gesture layer is a DataListener, not a view pair, and it is built from the binder
        // and the bundle.
        return getCheckAnswerListener(itemBinder, viewBundle);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomImmersiveView> createImmersiveLayer(ViewBundle viewBundle) {
        return getImmersiveView(viewBundle);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> createLoadFailLayer(ViewBundle viewBundle) {
        return getLoadFailView(viewBundle);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomLoadingView> createLoadingLayer(ViewBundle viewBundle) {
        return getLoadingView(viewBundle);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomMaskView> createMaskLayer(ViewBundle viewBundle) {
        return getMaskView(viewBundle);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomSeekBar> createSeekBarLayer(ViewBundle viewBundle) {
        return getSeekBar(viewBundle);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomVideoMask> createVideoMaskLayer(ViewBundle viewBundle) {
        return getVideoMask(viewBundle);
    }

    @Override
    default BaseViewItem createControlLayer(Context context, ViewBundle viewBundle, VideoEpisode episode) {
        // The control layer is built by getSectionTitleView.
        return getSectionTitleView(context, viewBundle, episode);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomCatalogView> createCatalogLayer(ViewBundle viewBundle) {
        return getCatalogView(viewBundle);
    }

    @Override
    default BaseViewItem createPlaybackLayer(Context context, ViewBundle viewBundle, VideoEpisode episode) {
        // The playback layer is built by getPlayerTitleBar.
        return getPlayerTitleBar(context, viewBundle, episode);
    }

    @Override
    default ViewItem createCoverLayer(Context context, ViewBundle viewBundle) {
        // The cover layer comes from onDrawerFullScreen.
        return onDrawerFullScreen(context, viewBundle);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomInfoPanel> createInfoPanelLayer(ViewBundle viewBundle) {
        return getInfoPanel(viewBundle);
    }

    @Override
    default ViewItem createPanelLayer(Context context) {
        // The panel layer comes from getSeriesCardView, which gets only the context.
        return getSeriesCardView(context);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> createRetryLayer(ViewBundle viewBundle) {
        // The retry layer comes from the secondary load-fail method.
        return getSecondaryLoadFailView(viewBundle);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomToolBarView> createToolBarLayer(ViewBundle viewBundle) {
        return getToolBarView(viewBundle);
    }

    @Override
    default Pair<RelativeLayout.LayoutParams, ICustomLoadingView> createSpinnerLayer(ViewBundle viewBundle) {
        // The spinner layer comes from the secondary loading method.
        return getSecondaryLoadingView(viewBundle);
    }

    @Override
    default void swapImages(ImageView imageView, ImageView imageView2) {
        // The image pair is handed to bindImageViews.
        bindImageViews(imageView, imageView2);
    }

    @Override
    default FrameLayout.LayoutParams createLayoutParams() {
        // The container's layout parameters come from getContainerLayoutParams.
        return getContainerLayoutParams();
    }
}
