/*
 * Registers TripleColumnsGroup cells with the shared InfiniteTripleColumnsHolderCreator; the
 * boolean constructor argument does not affect which holder is built.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteTripleColumnsHolder;

public final class InfiniteTripleColumnsHolderFactory extends HolderFactory<InfiniteTripleColumnsHolder.TripleColumnsGroup> {
    public InfiniteTripleColumnsHolderFactory(boolean ignored) {
        super(InfiniteTripleColumnsHolder.TripleColumnsGroup.class, InfiniteTripleColumnsHolderCreator.instance);
    }
}
