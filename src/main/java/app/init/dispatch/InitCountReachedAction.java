/*
 * Increments the shared PickerOptions.finishedTaskCount on each call and starts IdleDispatchAction
 * in the background only when the new count equals totalTaskCount. With a total of 3, the third
 * call fires it and a fourth call does not.
 */
package app.init.dispatch;

import app.gecko.resource.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitCountReachedAction extends Lambda implements Function0 {
    public static final InitCountReachedAction instance = new InitCountReachedAction();

    public InitCountReachedAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        if (PickerOptions.finishedTaskCount.incrementAndGet() == PickerOptions.totalTaskCount) {
            ResourceUtils.runInBackground(IdleDispatchAction.instance);
        }
        return Unit.INSTANCE;
    }
}
