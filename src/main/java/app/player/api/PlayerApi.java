package app.player.api;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView;

import video.player.view.ViewBundle;

/**
 * The short series player's layer factory under the name LordeRexDockerProxy and
 * SharedPrefsHolder use for it: the same contract as LayerFactory.
 */
public interface PlayerApi extends LayerFactory {

    /**
     * The series page's loading view, as the host supplies it; null keeps the page's own.
     */
    default kotlin.Pair<RelativeLayout.LayoutParams, ICustomLoadingView> getCustomLoadingView(ViewBundle bundle) {
        return createLoadingLayer(bundle);
    }

    default kotlin.Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> getCustomLoadFailView(ViewBundle bundle) {
        return createLoadFailLayer(bundle);
    }

    /**
     * Lets the host restyle the title bar's left and right icons.
     */
    default void customizeTitleBarIcons(ImageView leftIcon, ImageView rightIcon) {
        swapImages(leftIcon, rightIcon);
    }

    /**
     * The host's episode list for the series page, or null to use the page's own.
     */
    default app.player.api.listener.DataListener createCustomCatalogLayer(app.player.api.listener.ItemBinder catalogEvent, ViewBundle bundle) {
        return createGestureLayer(catalogEvent, bundle);
    }

    /**
     * A player holder was created; a host that prepares its layers per holder overrides it.
     */
    default void init(android.content.Context context, ViewBundle bundle, app.video.model.VideoEpisode episode) {
    }

    /**
     * The content of the catalog layer, as the host's cover layer for the page.
     */
    default ViewItem createCatalogContent(android.content.Context context, ViewBundle bundle) {
        return createCoverLayer(context, bundle);
    }
}
