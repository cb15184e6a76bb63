/*
 * A no-argument Kotlin function object that, when invoked, dims the book description text to 0.6
 * opacity and returns Unit; RestoreAlphaAction sets the same view back to 1.0.
 */
package book.detail.listener;

import e.books.reading.apps.databinding.LayoutBookDescriptionPageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetDimAlphaAction extends Lambda implements Function0 {
    public final LayoutBookDescriptionPageBinding binding;

    public SetDimAlphaAction(LayoutBookDescriptionPageBinding layoutBookDescriptionPageBinding) {
        super(0);
        this.binding = layoutBookDescriptionPageBinding;
    }

    @Override
    public Object invoke() {
        binding.bookDesText.setAlpha(0.6f);
        return Unit.INSTANCE;
    }
}
