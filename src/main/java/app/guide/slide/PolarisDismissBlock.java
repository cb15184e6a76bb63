/*
 * No-argument callback that clears PolarisHelper.coinDialogShowing, letting canShowPolarisView
 * pass again, and then runs the optional onDone.
 */
package app.guide.slide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PolarisDismissBlock extends Lambda<Unit> implements Function0<Unit> {

    public PolarisDismissBlock(Function0<Unit> cb) {
        super(0);
        this.onDone = cb;
    }

    public final Function0<Unit> onDone;

    @Override
    public Unit invoke() {
        PolarisHelper.coinDialogShowing = false;
        if (this.onDone != null) {
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
