/*
 * Runs once, just before the abstract's first draw after the listener is added. It shows or hides
 * the "more" box and view depending on whether the abstract has more laid-out lines than its
 * max-lines cap, which BookDetailLine sets to 3 or 4.
 */
package app.reader.bookdetail;

import android.view.View;
import android.view.ViewTreeObserver;

import com.fenrivel.novel.feature.bookreader.databinding.LineBookDetailBinding;

public final class DescriptionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LineBookDetailBinding binding;
    public final BookDetailLine detailLine;

    public DescriptionPreDrawListener(LineBookDetailBinding binding,
                                      BookDetailLine detailLine) {
        this.binding = binding;
        this.detailLine = detailLine;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this a one-time check, and returning true lets the draw go
        // ahead.
        binding.tvAbstract.getViewTreeObserver().removeOnPreDrawListener(this);
        LineBookDetailBinding detailBinding = this.detailLine.binding;
        if (detailBinding != null) {
            boolean descOmitted = binding.tvAbstract.getLineCount() > binding.tvAbstract.getMaxLines();
            detailBinding.flDescMore.setVisibility(descOmitted ? View.VISIBLE : View.GONE);
            detailBinding.viewDescMore.setVisibility(descOmitted ? View.VISIBLE : View.GONE);
        }
        return true;
    }
}
