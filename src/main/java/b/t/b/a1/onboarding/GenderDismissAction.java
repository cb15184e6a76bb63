/*
 * Calls the gender page's page-clicked listener when invoked and returns Unit. If the page has no
 * listener set at that moment, it does nothing.
 */
package b.t.b.a1.onboarding;

import com.fenrivel.novel.widget.newagerangeview.GenderPickerPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that dispatches page click event to gender page listener.
 */
public final class GenderDismissAction extends Lambda implements Function0 {
    public GenderDismissAction(GenderPickerPage page) {
        super(0);
        this.page = page;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        GenderPickerPage.OnPageClickedListener listener = this.page.listener;
        if (listener != null) {
            listener.onPageClicked();
        }
        return Unit.INSTANCE;
    }

    public final GenderPickerPage page;
}
