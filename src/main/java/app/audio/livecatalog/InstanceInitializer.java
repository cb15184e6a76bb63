/*
 * Supplies the factory that the synchronized lazy in GlobalPlayInfoRecorder uses for its shared
 * instance, creating the recorder from the application context with a null constructor marker.
 */
package app.audio.livecatalog;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceInitializer extends Lambda<GlobalPlayInfoRecorder> implements Function0<GlobalPlayInfoRecorder> {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    public InstanceInitializer() {
        super(0);
    }

    @Override
    public GlobalPlayInfoRecorder invoke() {
        return new GlobalPlayInfoRecorder(BaseApplication.getAppContext(), null);
    }
}
