/*
 * Calls the age-range page's next-click listener when invoked and returns Unit. If the page has no
 * listener set at that moment, it does nothing.
 */
package b.t.b.a1.onboarding;

import com.fenrivel.novel.widget.newagerangeview.AgeRangePickerPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that notifies the page's next-click listener.
 */
public final class AgeRangeDismissAction extends Lambda implements Function0 {
    public AgeRangeDismissAction(AgeRangePickerPage page) {
        super(0);
        this.page = page;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The listener is read from the page at each call, so a listener set after this object was
        // created is still used.
        AgeRangePickerPage.OnNextClickListener listener = this.page.listener;
        if (listener != null) {
            listener.onNextClicked();
        }
        return Unit.INSTANCE;
    }

    public final AgeRangePickerPage page;
}
