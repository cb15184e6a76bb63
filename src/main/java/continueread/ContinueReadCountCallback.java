/*
 * Kotlin Function1 that takes a Boolean. On true it adds delta to the expandOffset held on
 * ContinueReadImpl; once the stored offset reaches the threshold of 5 it toggles the presenter and
 * resets the offset. On false it does nothing.
 */
package continueread;

import app.continueread.popup.ContinueReadManager;
import com.fenrivel.novel.feature.continueread.ContinueReadImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContinueReadCountCallback extends Lambda implements Function1 {
    public final ContinueReadImpl continueRead;
    public final int delta;
    public final ContinueReadManager presenter;

    public ContinueReadCountCallback(ContinueReadImpl continueReadImpl, int delta, ContinueReadManager continueReadManager) {
        super(1);
        this.continueRead = continueReadImpl;
        this.delta = delta;
        this.presenter = continueReadManager;
    }

    // Toggles once the accumulated offset (or a single delta) reaches +/-5.
    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            Boolean bool = null;
            int offset = this.continueRead.expandOffset;

            // Example: with offset 3 and delta 4 nothing toggles and the offset becomes 7. The
            // next true call then toggles to true whatever its own delta is, and that delta is not
            // added.
            if (offset >= 5) {
                bool = true;
            } else if (offset <= -5) {
                bool = false;
            }
            // A call's own delta is checked only when the stored offset is exactly 0. With offset
            // 2 and delta 6 nothing toggles and the offset becomes 8.
            if (bool == null && offset == 0) {
                int currentDelta = this.delta;
                if (currentDelta >= 5) {
                    bool = true;
                } else if (currentDelta <= -5) {
                    bool = false;
                }
            }
            if (bool != null) {
                this.presenter.toggleState(bool);
                // Resetting to 0 means the next call starts counting afresh, and a single large
                // delta can toggle again at once.
                this.continueRead.expandOffset = 0;
            } else {
                this.continueRead.expandOffset = offset + this.delta;
            }
        }
        return Unit.INSTANCE;
    }
}
