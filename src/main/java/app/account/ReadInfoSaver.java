/*
 * Wraps saveUserReadInfo as a one-argument function on UserReadInfo that returns Unit. The save is
 * skipped unless the argument is the owner's live record object.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReadInfoSaver extends Lambda implements Function1{
    public final ReadInfoRecorder owner;
    public ReadInfoSaver(ReadInfoRecorder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        ReadInfoRecorder.UserReadInfo userReadInfo = (ReadInfoRecorder.UserReadInfo) o;
        Intrinsics.checkNotNullParameter(userReadInfo, "it");
        owner.saveUserReadInfo(userReadInfo);
        return Unit.INSTANCE;
    }
}
