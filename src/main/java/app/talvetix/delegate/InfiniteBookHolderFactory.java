/*
 * Pairs InfiniteBookDataSecond cells with InfiniteBookHolderCreator, so cells of that class get
 * InfiniteBookHolder views.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;

public final class InfiniteBookHolderFactory extends HolderFactory<InfiniteBookHolder.InfiniteBookDataSecond> {
    public InfiniteBookHolderFactory() {
        super(InfiniteBookHolder.InfiniteBookDataSecond.class, InfiniteBookHolderCreator.instance);
    }
}
