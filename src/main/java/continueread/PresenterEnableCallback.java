/*
 * Kotlin Function1 taking a Boolean. On true it toggles the presenter to true; on false it does
 * nothing, so it never toggles to false.
 */
package continueread;

import app.continueread.popup.ContinueReadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PresenterEnableCallback extends Lambda implements Function1 {
    public final ContinueReadManager presenter;

    public PresenterEnableCallback(ContinueReadManager continueReadManager) {
        super(1);
        this.presenter = continueReadManager;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.presenter.toggleState(true);
        }
        return Unit.INSTANCE;
    }
}
