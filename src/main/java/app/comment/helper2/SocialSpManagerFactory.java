/*
 * Supplies the Lazy in SocialSpManager: invoke builds a new manager on every call, but the lazy
 * holder calls it only once, so callers see one instance.
 */
package app.comment.helper2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class SocialSpManagerFactory extends Lambda<SocialSpManager> implements Function0<SocialSpManager> {
    public static final SocialSpManagerFactory INSTANCE = new SocialSpManagerFactory();

    public SocialSpManagerFactory() {
        super(0);
    }

    @Override
    public SocialSpManager invoke() {
        DefaultConstructorMarker defaultConstructorMarker = null;
        return new SocialSpManager(defaultConstructorMarker);
    }
}
