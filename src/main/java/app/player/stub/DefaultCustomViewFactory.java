/*
 * Supplies a CustomViewFactory that provides no custom views: each method with a return value
 * returns null, and onRelease and bindImageViews do nothing. A few methods first pass one
 * parameter to Intrinsics.checkNotNullParameter, so a null there throws before null is returned;
 * every other argument is ignored. No fields are held, so calls need no particular order and one
 * instance can serve any number of players. A caller gets no view item, layout parameters, Pair or
 * fragment class from any getter here.
 */
package app.player.stub;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.video.model.VideoEpisode;
import app.core.video.player.shortseries.docker.api.CustomViewFactory;
import app.player.api.ViewItem;
import app.player.api.listener.DataListener;
import app.player.api.listener.ItemBinder;
import app.player.api.view.BaseViewItem;
import app.player.api.view.ContainerFactory;
import app.player.api.view.EventDispatcher;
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
import kotlin.jvm.internal.Intrinsics;

/**
 * CustomViewFactory 的默认 stub 实现。
 * 所有方法 no-op 或返回 null。
 */
public final class DefaultCustomViewFactory implements CustomViewFactory {

    @Override
    public ContainerFactory createViewConfig(Context context) {
        // Throws when context is null, before returning; a non-null context is not otherwise read
        // and no container factory is built.
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    @Override
    public EventDispatcher getLayerConfig() {
        // No event dispatcher is supplied; callers get null rather than an object.
        return null;
    }

    @Override
    public ViewItem getSeriesCardView(Context context) {
        // Only the null check on context runs; no series card view is created.
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    /**
     * context goes through Intrinsics.checkNotNullParameter, but the ViewBundle and episode arguments are never read.
     */
    @Override
    public BaseViewItem getSectionTitleView(Context context, ViewBundle episodeTitleView, VideoEpisode playSession) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    @Override
    public BaseViewItem getPlayerTitleBar(Context context, ViewBundle episodeSpinnerView, VideoEpisode playSession) {
        // Same shape as getSectionTitleView: only context is null-checked and no title bar is
        // built.
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    /**
     * Only customCatalogEvent goes through Intrinsics.checkNotNullParameter; viewBundle is ignored and no listener is
     * created.
     */
    @Override
    public DataListener getCheckAnswerListener(ItemBinder customCatalogEvent, ViewBundle viewBundle) {
        Intrinsics.checkNotNullParameter(customCatalogEvent, "customCatalogEvent");
        return null;
    }

    /**
     * Like every Pair getter below, no Pair is created, so there are neither layout parameters nor
     * a view; viewHolder is unread and may be null.
     */
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomForcePlayView> getForcePlayView(ViewBundle viewHolder) {
        return null;
    }

    @Override
    public Class<? extends Fragment> getFragmentClass() {
        // Returns null rather than a Fragment subclass, so this factory names no fragment type.
        return null;
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomDragBar> getDragBar(ViewBundle viewHolder) {
        return null;
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomSeekBar> getSeekBar(ViewBundle viewHolder) {
        return null;
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomVideoMask> getVideoMask(ViewBundle viewHolder) {
        return null;
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomImmersiveView> getImmersiveView(ViewBundle viewHolder) {
        return null;
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomToolBarView> getToolBarView(ViewBundle viewHolder) {
        return null;
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomInfoPanel> getInfoPanel(ViewBundle viewHolder) {
        return null;
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> getLoadFailView(ViewBundle viewHolder) {
        return null;
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadingView> getLoadingView(ViewBundle viewHolder) {
        return null;
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomMaskView> getMaskView(ViewBundle viewHolder) {
        return null;
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomCatalogView> getCatalogView(ViewBundle viewHolder) {
        return null;
    }

    /**
     * The secondary loading slot uses the same ICustomLoadingView type as getLoadingView and, like
     * it, yields null.
     */
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadingView> getSecondaryLoadingView(ViewBundle viewHolder) {
        return null;
    }

    /**
     * Neither argument is null-checked here, unlike getSeriesCardView, so a null context is
     * accepted.
     */
    @Override
    public ViewItem onDrawerFullScreen(Context context, ViewBundle onDrawerToggleListener) {
        return null;
    }

    @Override
    public FrameLayout.LayoutParams getContainerLayoutParams() {
        // No FrameLayout.LayoutParams are supplied for the container.
        return null;
    }

    /**
     * Nothing is held, so there is nothing to release; calling this any number of times has no
     * effect.
     */
    @Override
    public void onRelease() {
    }

    /**
     * Neither ImageView is touched; no image is bound to either.
     */
    @Override
    public void bindImageViews(ImageView view, ImageView secondView) {
    }

    /**
     * Matches getLoadFailView in type and, like it, returns null.
     */
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> getSecondaryLoadFailView(ViewBundle viewHolder) {
        return null;
    }
}
