/*
 * A no-argument Kotlin function object that, when invoked, sets the book description text back to
 * full opacity and returns Unit. It pairs with SetDimAlphaAction, which dims the same view to 0.6.
 */
package book.detail.listener;

import e.books.reading.apps.databinding.LayoutBookDescriptionPageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestoreAlphaAction extends Lambda implements Function0 {
    public final LayoutBookDescriptionPageBinding binding;

    public RestoreAlphaAction(LayoutBookDescriptionPageBinding layoutBookDescriptionPageBinding) {
        super(0);
        this.binding = layoutBookDescriptionPageBinding;
    }

    @Override
    public Object invoke() {
        binding.bookDesText.setAlpha(1.0f);
        return Unit.INSTANCE;
    }
}
