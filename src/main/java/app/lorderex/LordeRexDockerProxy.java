/*
 * Adapts the player layer API by forwarding every PlayerApi call to one PlayerApi service, fetched
 * from LordeRexApi's docker when this class is initialized. It keeps no state and adds no logic
 * beyond Kotlin non-null checks on some context and event parameters. Each result, including any
 * null or Pair, therefore comes back exactly as the service gave it. The static fields expose one
 * proxy and one service reference under several names.
 */
package app.lorderex;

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

import com.belnevio.read.component.shortvideo.api.LordeRexApi;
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

public final class LordeRexDockerProxy implements PlayerApi {
    /**
     * instance and INSTANCE point to one object, the same one getInstance returns.
     */
    public static final LordeRexDockerProxy instance = new LordeRexDockerProxy();
    public static final LordeRexDockerProxy INSTANCE = instance;

    public static LordeRexDockerProxy getInstance() {
        return instance;
    }
    /**
     * Static fields initialize in text order, so docker is resolved once, after instance is built,
     * and getService runs during class initialization; an exception there makes class
     * initialization fail.
     */
    public static final PlayerApi docker = LordeRexApi.Companion.getInstance().getDocker().getService(PlayerApi.class);
    /**
     * The same factory, under the names the holders and the catalog layer read it by.
     */
    public static final PlayerApi delegate = docker;
    /**
     * Copied from docker, so these must be declared after it to hold the same reference.
     */
    public static final PlayerApi depend = docker;

    @Override
    public ViewItem createCoverLayer(Context context, ViewBundle cfg) {
        // context and cfg are passed on unchecked, unlike createPanelLayer, createPlaybackLayer,
        // createControlLayer and createViewConfig, which reject a null context.
        return docker.createCoverLayer(context, cfg);
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomDragBar> createDragBarLayer(ViewBundle cfg) {
        // Each Pair-returning method hands back the service's layout params and custom view
        // unchanged; the proxy neither positions nor wraps them.
        return docker.createDragBarLayer(cfg);
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomMaskView> createMaskLayer(ViewBundle cfg) {
        return docker.createMaskLayer(cfg);
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomImmersiveView> createImmersiveLayer(ViewBundle cfg) {
        return docker.createImmersiveLayer(cfg);
    }

    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return docker.getFragmentClass();
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> createLoadFailLayer(ViewBundle cfg) {
        return docker.createLoadFailLayer(cfg);
    }

    /**
     * The host's right-side follow guidance view with its layout params, or null for the default.
     */
    public ViewItem createFollowGuidanceLayer(Context context) {
        // Reuses createPanelLayer, so follow guidance gets the same null check on context and the
        // same docker view as the panel.
        return createPanelLayer(context);
    }

    @Override
    public ViewItem createPanelLayer(Context context) {
        // checkNotNullParameter throws before docker is called, so a null context never reaches
        // the service.
        Intrinsics.checkNotNullParameter(context, "context");
        return docker.createPanelLayer(context);
    }

    @Override
    public DataListener createGestureLayer(ItemBinder customCatalogEvent, ViewBundle cfg) {
        // Only the event binder is checked; a null cfg is still passed on.
        Intrinsics.checkNotNullParameter(customCatalogEvent, "customCatalogEvent");
        return docker.createGestureLayer(customCatalogEvent, cfg);
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomVideoMask> createVideoMaskLayer(ViewBundle cfg) {
        return docker.createVideoMaskLayer(cfg);
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomInfoPanel> createInfoPanelLayer(ViewBundle cfg) {
        return docker.createInfoPanelLayer(cfg);
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomToolBarView> createToolBarLayer(ViewBundle cfg) {
        return docker.createToolBarLayer(cfg);
    }

    @Override
    public EventDispatcher getLayerConfig() {
        return docker.getLayerConfig();
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> createRetryLayer(ViewBundle cfg) {
        // Returns the same view type as createLoadFailLayer but asks docker's own
        // createRetryLayer, so the two results can differ.
        return docker.createRetryLayer(cfg);
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadingView> createLoadingLayer(ViewBundle cfg) {
        return docker.createLoadingLayer(cfg);
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomForcePlayView> createForcePlayLayer(ViewBundle cfg) {
        return docker.createForcePlayLayer(cfg);
    }

    @Override
    public BaseViewItem createPlaybackLayer(Context context, ViewBundle cfg, VideoEpisode playInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        // playInfo and cfg are passed on even when null; only context is checked.
        return docker.createPlaybackLayer(context, cfg, playInfo);
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomSeekBar> createSeekBarLayer(ViewBundle cfg) {
        return docker.createSeekBarLayer(cfg);
    }

    @Override
    public ContainerFactory createViewConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return docker.createViewConfig(context);
    }

    @Override
    public FrameLayout.LayoutParams createLayoutParams() {
        return docker.createLayoutParams();
    }

    @Override
    public BaseViewItem createControlLayer(Context context, ViewBundle cfg, VideoEpisode playInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        return docker.createControlLayer(context, cfg, playInfo);
    }

    @Override
    public void onRelease() {
        // The proxy has nothing of its own to release, so this only releases the shared docker
        // service, which delegate and depend also point to.
        docker.onRelease();
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomCatalogView> createCatalogLayer(ViewBundle cfg) {
        return docker.createCatalogLayer(cfg);
    }

    @Override
    public void swapImages(ImageView imageView1, ImageView imageView2) {
        docker.swapImages(imageView1, imageView2);
    }

    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadingView> createSpinnerLayer(ViewBundle cfg) {
        // Shares ICustomLoadingView with createLoadingLayer but comes from a separate docker call.
        return docker.createSpinnerLayer(cfg);
    }
}
