/*
 * Creates a ComicViewHolder directly inside a given parent ViewGroup.
 */
package app.comic.listener;

import android.view.ViewGroup;

import com.belnevio.comic.lib.recycler.ComicViewHolder;

public interface ViewHolderCreator extends Marker {
    ComicViewHolder onCreateViewHolder(ViewGroup viewGroup);
}
