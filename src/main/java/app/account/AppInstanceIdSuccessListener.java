/*
 * Handles a successfully fetched app instance id. When the setting asks for the server region, it
 * first looks up the geo name id off the main thread. It then reports through
 * GeoNameIdResponseConsumer, or through GeoNameIdErrorConsumer if the lookup fails. Otherwise it
 * reports the id straight away.
 */
package app.account;

import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.rpc.model.GetGeoNameIDRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class AppInstanceIdSuccessListener<TResult> implements OnSuccessListener {
  public static final AppInstanceIdSuccessListener INSTANCE = new AppInstanceIdSuccessListener();

  @Override
  public void onSuccess(Object value) {
    String it = (String) value;
    // An empty or null id ends here, and nothing is reported.
    if (!MonitorUtils.isEmptyString(it)) {
      if (ISettingConfig.IMPL.needGetServerRegion()) {
        AppInstanceIdHelper appInstanceIdHelper = AppInstanceIdHelper.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(it, "it");

        GetGeoNameIDRequest request = new GetGeoNameIDRequest();
        // Both consumers get the same id: the response consumer may skip the report, while the
        // error consumer always reports it.
        AppUtils.getReaderService().getGeoNameId(request)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new GeoNameIdResponseConsumer(it), new GeoNameIdErrorConsumer(it));
        // Returning here stops the direct report below from also running.
        return;
      }
      AppInstanceIdHelper appInstanceIdHelper2 = AppInstanceIdHelper.INSTANCE;
      Intrinsics.checkNotNullExpressionValue(it, "it");

      AppInstanceIdHelper.reportAppInstanceId(appInstanceIdHelper2, it);
    }
  }
}
