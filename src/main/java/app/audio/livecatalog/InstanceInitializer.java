package app.audio.livecatalog;

import com.fenrivel.baselib.base.BaseApplication;

import z.x.b.Function0;
import z.x.c.Lambda;

public final class InstanceInitializer extends Lambda implements Function0<GlobalPlayInfoRecorder> {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    public InstanceInitializer() {
        super(0);
    }

    @Override
    public GlobalPlayInfoRecorder invoke() {
        // Built with the application context. The marker argument is only null.
        return new GlobalPlayInfoRecorder(BaseApplication.getAppContext(), null);
    }
}
