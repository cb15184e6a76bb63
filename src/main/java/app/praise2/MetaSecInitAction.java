/*
 * Initializes the MetaSec SDK as the body of an RxJava Single. In the main process it builds a
 * config with the app channel and logging turned down, validates it, and initializes MetaSecCore
 * under the registry class lock. It then subscribes DeviceIdUpdateConsumer, and ColdStartListener
 * when a business check passes, to device-id updates. The Single succeeds with TRUE in every
 * process unless a step throws.
 */
package app.praise2;

import android.app.Application;

import com.fenrivel.novel.launch.inittasks.MetaSdkInitializer;

import java.util.Objects;

import ms.bd.sdk.MetaSecCore;
import device.probe.SdkConfig;

import app.device.id.DeviceIdManager;
import app.image.LogUtils2;
import app.lifecycle2.AppInfo;
import app.lifecycle2.MonitorConfig;
import app.startup.BusinessInitHelper;
import app.report3.ColdStartListener;
import novel.sdk.metasec.core.config.MetaSecConfig;
import novel.sdk.metasec.core.config.MetaSecRegistry;
import app.process.ProcessUtils;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public final class MetaSecInitAction<T> implements SingleOnSubscribe<Object> {
    public final Application application;
    public final MetaSdkInitializer initializer;

    public MetaSecInitAction(Application application, MetaSdkInitializer metaSdkInitializer) {
        this.application = application;
        this.initializer = metaSdkInitializer;
    }

    @Override
    public final void subscribe(SingleEmitter<Object> emitter) {
        if (ProcessUtils.isMainProcess(this.application)) {
            MonitorConfig monitorConfig = MonitorConfig.instance;
            // The Builder's third argument 5 matches the "setCollectMode:5" line logged after
            // initialization.
            SdkConfig sdkConfig = new MetaSecConfig.Builder("YOUR_MSSDK_APP_ID", "A6gLkNR+hI9n4niRjpnMDBC7044jFAQPmUiLLRiSM/nldgGVlguJFDLoCDdQPvArXyH1FAdAQyUrX5mrUEeYYaoWF8/nz1445EZHtGfJOqJ7Ig/uYYBOwzkbH6QBpljyTcwRpTAfXirvU1fUhnu00VkYiFqDZKzBcoBsRUwU9FH9cKVwesBXOzsip7ZDiEWPFYrYmOZEJpCeNuyPTDa2U8i1pesECT1UZ/Fnu7HrYPT3QDZQwPaQ81WvvvFjeD+n2PT+2Sussy3B+Y31rhurjr2+3Np1oRU2fFI7XwRMzIbRnm65", 5);
            // logLevel is set to 0 here, before the -1 guard below, so that guard does not trip
            // for this config.
            sdkConfig.logLevel = 0;
            sdkConfig.channel = AppInfo.getInstance(this.application).channel;
            sdkConfig.logMode = 0;
            Application application = this.application;
            // A client type of 99999 or a log level of -1 is rejected with
            // IllegalArgumentException. Thrown inside a SingleOnSubscribe, this reaches
            // subscribers as an error instead of a success.
            if (sdkConfig.clientType == 99999) {
                throw new IllegalArgumentException("MSConfig init error!");
            }
            if (sdkConfig.logLevel == -1) {
                throw new IllegalArgumentException("MSConfig init error");
            }
            MetaSecConfig metaSecConfig = new MetaSecConfig(sdkConfig, null);
            // Holds the MetaSecRegistry class monitor, the same lock any synchronized static
            // method of that class uses.
            synchronized (MetaSecRegistry.class) {
                MetaSecCore.init(application, metaSecConfig.nativeConfig, "metasec_ov", "ms_sensor_ov");
            }
            LogUtils2.infoLogAlt("mssdk", "init with setCollectMode:5");
            Objects.requireNonNull(this.initializer);
            Single deviceIdSource = DeviceIdManager.getInstance().observeDeviceIdPair();
            DeviceIdUpdateConsumer deviceIdUpdateConsumer = DeviceIdUpdateConsumer.INSTANCE;
            // Errors from the device-id Singles go to RxJava's default missing-error handler
            // rather than being handled here.
            Consumer<Throwable> onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
            deviceIdSource.subscribe(deviceIdUpdateConsumer, onError);
            // This is a second, separate subscription, made only when the business check passes;
            // observeDeviceIdPair is called again to supply its Single.
            if (BusinessInitHelper.checkPelneFenDefault(BusinessInitHelper.INSTANCE, null, 1)) {
                DeviceIdManager.getInstance().observeDeviceIdPair().subscribe(ColdStartListener.INSTANCE, onError);
            }
        }
        // Also reached outside the main process, so a success does not show that MetaSec was set
        // up.
        emitter.onSuccess(Boolean.TRUE);
    }
}
