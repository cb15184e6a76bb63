/*
 * Runs as an animation's start hook. If the view binding and its spinner exist, it hides the
 * fragment's loading spinner and stops its animation. It then makes the target view visible.
 */
package app.library.offshelf;

import android.view.View;
import android.widget.ImageView;

import com.fenrivel.novel.pages.library.offshelf.BookOffShelfFragment;

import e.books.reading.apps.databinding.FragmentBookOffshelfBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideEmptyStateAction extends Lambda implements Function0 {
    public final BookOffShelfFragment fragment;
    public final View view;
    public HideEmptyStateAction(BookOffShelfFragment fragment, View view) {
        super(0);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        BookOffShelfFragment fragment = this.fragment;
        int defaultIndex = BookOffShelfFragment.DEFAULT_INDEX;
        FragmentBookOffshelfBinding binding = fragment.binding;
        ImageView imageView;

        // A null binding or a null spinner skips only the spinner step and never throws.
        if (binding != null) {
            imageView = binding.loading;

            if (imageView != null) {
                // Clearing the animation stops the spinner from running while
                // hidden.
                imageView.setVisibility(View.GONE);
                imageView.clearAnimation();
            }
        }

        View targetView = view;

        // This runs even when the binding is already gone.
        targetView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
