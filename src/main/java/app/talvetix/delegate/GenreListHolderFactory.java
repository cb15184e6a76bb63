/*
 * Binds GenreListData cells to GenreListHolder instances produced by the shared
 * GenreListHolderCreator.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.GenreListHolder;

public final class GenreListHolderFactory extends HolderFactory<GenreListHolder.GenreListData> {
    public GenreListHolderFactory() {
        super(GenreListHolder.GenreListData.class, GenreListHolderCreator.instance);
    }
}
