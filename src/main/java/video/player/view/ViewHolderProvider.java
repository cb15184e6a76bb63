/*
 * Supplies a page's recycler view holder and its PlayerLayers custom views.
 */
package video.player.view;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;

public interface ViewHolderProvider {
    AbsRecyclerViewHolder<Object> getViewHolder();

    PlayerLayers getCustomViews();
}
