/*
 * Startup action that runs only in the main process and is guarded by GeckoHelper.initStarted. It
 * waits for the device id and then starts Gecko initialization through GeckoInitConsumer.
 */
package app.startup;

import android.app.Application;

import app.device.id.DeviceIdManager;
import app.process.ProcessUtils;
import app.gecko.GeckoInitConsumer;
import app.gecko.GeckoHelper;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreloadInitAction extends Lambda<Unit> implements Function1<Application, Unit> {
    public static final PreloadInitAction INSTANCE = new PreloadInitAction();

    public PreloadInitAction() {
        super(1);
    }

    @Override
    public Unit invoke(Application app) {
        BaseApplication application = BaseApplication.getInstance();
        if (ProcessUtils.isMainProcess(application) && !GeckoHelper.initStarted) {
            // The flag is set before subscribing, so a second invocation skips this step even
            // while the device id is still pending.
            GeckoHelper.initStarted = true; // 下次不会再进入
            DeviceIdManager.getInstance().observeDeviceId().subscribe(new GeckoInitConsumer<>(application),
                    io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
        }

        return Unit.INSTANCE;
    }
}
