package app.splitinstall;

import b.j.a.e.a.i.r;
import app.image.LogUtils2;

/**
 * Holds no state and only logs, so one instance is shared by every cancel request.
 */
public final class CancelCompleteListener<ResultT> implements b.j.a.e.a.i.a<Void> {
    public static final CancelCompleteListener INSTANCE = new CancelCompleteListener<>();

    @Override
    public final void a(r<Void> rVar) {
        LogUtils2.infoLogAlt("aab-delivery", "cancelInstall api complete");
    }
}
