/*
 * RxJava consumer of a Boolean. On true it makes the continue-read card's update tag visible;
 * false leaves the tag as it is.
 */
package continueread;

import app.continueread.popup.ContinueReadManager;
import com.fenrivel.novel.feature.continueread.ContinueReadImpl;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ContinueReadResultConsumer<T> implements Consumer {
    public final ContinueReadImpl continueRead;

    public ContinueReadResultConsumer(ContinueReadImpl continueReadImpl) {
        this.continueRead = continueReadImpl;
    }

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        // The cast value must not be null; a null Boolean fails this check before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            ContinueReadManager continueReadManager = this.continueRead.continueReadView;
            // With a null view, a true result has nowhere to go and is dropped.
            if (continueReadManager != null) {
                continueReadManager.setCardUpdateTagVisible(true);
            }
        }
    }
}
