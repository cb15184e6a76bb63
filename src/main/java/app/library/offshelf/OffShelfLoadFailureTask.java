/*
 * Shown on the main thread after a failed recommendation load. It can show a network-error toast,
 * then hides the recommendation section and the loading spinner. Each view step reads the
 * fragment's binding on its own, so a missing binding or view skips that step without throwing.
 */
package app.library.offshelf;

import android.view.View;
import android.widget.ImageView;

import app.image.ToastUtils;

import com.fenrivel.novel.pages.library.offshelf.BookOffShelfFragment;

import e.books.reading.apps.databinding.FragmentBookOffshelfBinding;

import ebooks.reader.mytopia.R;

public final class OffShelfLoadFailureTask implements Runnable {
    public final boolean showError;
    public final BookOffShelfFragment fragment;
    public OffShelfLoadFailureTask(boolean showError, BookOffShelfFragment fragment) {
        this.showError = showError;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // RecommendErrorConsumer posts this task with showError true, so request errors show the
        // toast.
        if (showError) {
            ToastUtils.showResToast(R.string.commom_network_error_trylater);
        }

        BookOffShelfFragment fragment = this.fragment;
        int defaultIndex = BookOffShelfFragment.DEFAULT_INDEX;
        FragmentBookOffshelfBinding fragmentBookOffshelfBinding = fragment.binding;

        View recommendView;
        if (fragmentBookOffshelfBinding != null) {
            recommendView = fragmentBookOffshelfBinding.layoutRecommend;
        } else {
            recommendView = null;
        }

        if (recommendView != null) {
            // The section also takes up no space.
            recommendView.setVisibility(View.GONE);
        }

        // The binding is read again here, and the spinner is hidden even when the recommendation
        // view was missing.
        FragmentBookOffshelfBinding fragmentBookOffshelfBinding2 = fragment.binding;

        if (fragmentBookOffshelfBinding2 != null) {
            ImageView imageView = fragmentBookOffshelfBinding2.loading;

            if (imageView != null) {
                imageView.setVisibility(View.GONE);
                imageView.clearAnimation();
            }
        }
    }
}
