package app.player.layer.base;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.player.layer.PlayerHost;
import app.player.model.MediaData;

/**
 * The host of a media view's layers: its container gives the view group the layers' views go into
 * (and runs their commands), and it keeps the media data that plays.
 */
public class PlayerLayerHost implements PlayerHost {
    public Container container;
    public MediaData mediaData;

    @Override
    public MediaData getMediaData() {
        return mediaData;
    }

    /** The context of the container's view group; null without one. */
    @Override
    public Context getContext() {
        ViewGroup group = container != null ? container.getLayerForePlayContainer() : null;
        return group != null ? group.getContext() : null;
    }

    /** Adds the layer to this host: its views go into the container's view group. */
    public void addLayer(PlayerLayer layer) {
        layer.host = this;
        ViewGroup group = container.getLayerForePlayContainer();
        for (Pair<View, RelativeLayout.LayoutParams> view : layer.createViews(group.getContext(), LayoutInflater.from(group.getContext()))) {
            group.addView(view.first, view.second);
        }
    }

    /** The view that holds the layers. */
    public interface Container {
        ViewGroup getLayerForePlayContainer();
    }
}
