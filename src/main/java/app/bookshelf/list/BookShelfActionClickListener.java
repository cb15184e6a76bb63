/*
 * Turns a tap on a shelf action control into that action on its fragment. The click is first
 * recorded with the click agent, then the fragment performs the stored action, and only after that
 * is the library view's loading state hidden.
 */
package app.bookshelf.list;

import android.view.View;

import app.pages.library.BookLibraryView;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.bookshelf.BookShelfListFragment;

public final class BookShelfActionClickListener implements View.OnClickListener {
    public final BookShelfListFragment fragment;
    public final BookShelfListFragment.BookShelfAction action;

    public BookShelfActionClickListener(BookShelfListFragment bookShelfListFragment, BookShelfListFragment.BookShelfAction bookShelfAction) {
        this.fragment = bookShelfListFragment;
        this.action = bookShelfAction;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        this.fragment.performAction(this.action);
        // The fragment's library view listener can be null, and then the hide step is skipped.
        BookLibraryView bookLibraryView = this.fragment.listener;
        if (bookLibraryView != null) {
            bookLibraryView.hideLoadingState();
        }
    }
}
