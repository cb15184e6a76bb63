/*
 * Factory function that ChapterStatusManager's lazy holder calls to build the shared manager; each
 * invoke returns a new instance through the marker constructor.
 */
package app.reader.chapter2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {

    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public Object invoke() {
        return new ChapterStatusManager((DefaultConstructorMarker) null);
    }

    public InstanceFactory() {
        super(0);
    }
}
