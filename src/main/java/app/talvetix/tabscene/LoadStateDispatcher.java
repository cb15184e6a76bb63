/*
 * Captures a fragment and one load state, and when run passes that state to each listener in the
 * fragment's loadStateListeners, in iteration order.
 */
package app.talvetix.tabscene;

import app.talvetix.tabscene.LoadStateListener.LoadState;

import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;

import java.util.Iterator;

public final class LoadStateDispatcher implements Runnable {
    public final AbsTalveTixTabFragment fragment;

    public final LoadState state;

    public LoadStateDispatcher(AbsTalveTixTabFragment fragment, LoadState state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void run() {
        // The collection is read when run, not when built, so listeners added in between also get
        // the state.
        Iterator<LoadStateListener> iterator = this.fragment.loadStateListeners.iterator();
        while (iterator.hasNext())
            iterator.next().onLoadState(this.state);
    }
}
