package novel.weaknetopt;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Factory for the DownloadListener created by downloadListenerLazy.
 */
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
