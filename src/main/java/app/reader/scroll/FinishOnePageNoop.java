/*
 * The do-nothing finishOnePageAction passed to collectVisibleLines when a caller needs only the
 * returned lines.
 */
package app.reader.scroll;

import android.view.View;

import java.util.List;

import app.ui.span.render.BasePage;
import reader.page.data.PageData;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishOnePageNoop extends Lambda implements Function3 {
    public static final FinishOnePageNoop INSTANCE = new FinishOnePageNoop();

    public FinishOnePageNoop() {
        super(3);
    }

    /**
     * Checks its three arguments for null, throwing NullPointerException on any of them, and does
     * nothing else.
     */
    public final void invoke(View view, PageData pageData, List<? extends BasePage> list) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(pageData, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 2>");
    }

    @Override
    public Object invoke(Object view, Object pageData, Object lines) {
        invoke((View) view, (PageData) pageData, (List<? extends BasePage>) lines);
        return Unit.INSTANCE;
    }
}
