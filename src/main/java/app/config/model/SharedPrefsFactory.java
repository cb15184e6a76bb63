/*
 * Zero-argument function whose shared INSTANCE opens the preferences file named
 * "app_report_tea_config". It goes through a helper and uses the application context from
 * BaseApplication.
 */
package app.config.model;

import android.content.SharedPreferences;
import app.player.callback.AppUtils;
import com.fenrivel.baselib.base.BaseApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedPrefsFactory extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
   public static final SharedPrefsFactory INSTANCE = new SharedPrefsFactory();

   public SharedPrefsFactory() {
      super(0);
   }

   public final SharedPreferences invoke() {
      // The application context is fetched at call time, so the first read of the lazy holder must
      // happen after that context is available.
      return AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "app_report_tea_config");
   }
}
