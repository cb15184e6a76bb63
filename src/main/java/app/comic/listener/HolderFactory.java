/*
 * Creates a page View inside a parent ViewGroup, and a ComicViewHolder around a View.
 */
package app.comic.listener;

import android.view.View;
import android.view.ViewGroup;

import com.belnevio.comic.lib.recycler.ComicViewHolder;

public interface HolderFactory extends Marker {
    ComicViewHolder createHolder(View view);

    View createView(ViewGroup viewGroup);
}
