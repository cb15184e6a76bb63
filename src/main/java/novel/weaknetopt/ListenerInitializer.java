/*
 * Zero-argument factory behind the manager's lazily created download listener; each invoke builds
 * a new DownloadListener.
 */
package novel.weaknetopt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerInitializer extends Lambda implements Function0 {
    public static final ListenerInitializer INSTANCE = new ListenerInitializer();

    public ListenerInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DownloadListener();
    }
}
