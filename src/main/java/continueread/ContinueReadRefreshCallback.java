/*
 * Kotlin Function1 taking a Boolean. True makes ContinueReadImpl fetch its continue-reading model
 * again, and false calls hideWithDefault on it with false and 1.
 */
package continueread;

import com.fenrivel.novel.feature.continueread.ContinueReadImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContinueReadRefreshCallback extends Lambda implements Function1 {
    public final ContinueReadImpl continueRead;

    public ContinueReadRefreshCallback(ContinueReadImpl continueReadImpl) {
        super(1);
        this.continueRead = continueReadImpl;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.continueRead.fetchContinueReadingModel();
        } else {
            ContinueReadImpl.hideWithDefault(this.continueRead, false, 1);
        }
        // It returns Unit because Function1 must return a value.
        return Unit.INSTANCE;
    }
}
