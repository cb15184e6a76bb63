package app.player.layer.base;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.player.event.ItemData;
import app.player.layer.PlayerHost;
import app.player.model.MediaData;

import java.util.ArrayList;
import java.util.List;

/**
 * One layer of views over a video. It makes its views for its host's container, and the host hands
 * it the player events whose types getEventTypes lists.
 */
public abstract class PlayerLayer {
    /** The host the layer is added to; null until then. */
    public PlayerHost host;

    /** A player event of a listed type; true when the layer consumed it. */
    public boolean handleEvent(ItemData itemData) {
        return false;
    }

    /** The player event types the layer wants; none by default. */
    public ArrayList<Integer> getEventTypes() {
        return new ArrayList<>();
    }

    /** The layer's views, each with where it goes in the container. */
    public abstract List<Pair<View, RelativeLayout.LayoutParams>> createViews(Context context, LayoutInflater inflater);

    /** The layer's id, which also orders the layers in the container. */
    public abstract int getLayerId();

    /** The view group the layer's views are put in; none until the layer is added. */
    public ViewGroup getContainerView() {
        return null;
    }

    public MediaData getMediaData() {
        return host != null ? host.getMediaData() : null;
    }

    /** The context of the layer's container, else of its host. */
    public Context getContext() {
        ViewGroup container = getContainerView();
        return container != null ? container.getContext() : getHostContext();
    }

    public Context getHostContext() {
        return host != null ? host.getContext() : null;
    }
}
