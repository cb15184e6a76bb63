/*
 * Contract for a catalog layer that mounts its content into a container and adjusts a list's
 * bottom padding.
 */
package lorderex.catalog.container;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public interface CatalogLayerApi {

    void attachTo(FrameLayout container);

    void applyBottomPadding(RecyclerView recyclerView);
}
