/*
 * Holds the private SharedPreferences file "sp_external_params_helper" in one lazily created
 * instance. getInstance builds it on its first call, and both fields refer to the same preferences
 * object.
 */
package app.attribution;

import android.content.SharedPreferences;

import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExternalParamsHelper {
    public static final ExternalParamsHelper INSTANCE = null;
    /**
     * SYNCHRONIZED mode means concurrent first calls to getInstance still create only one helper.
     */
    public static final Lazy<ExternalParamsHelper> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, () -> new ExternalParamsHelper(null));
    public final SharedPreferences preferences;
    /** preferences under the name the attribution entry reads them by. */
    public final SharedPreferences prefs;
    public static final ExternalParamsHelper Companion = INSTANCE;

    public ExternalParamsHelper() {
        SharedPreferences privatePrefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "sp_external_params_helper");
        this.preferences = privatePrefs;
        this.prefs = privatePrefs;
    }

    public static final ExternalParamsHelper getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * The lazy factory calls this constructor with a null marker; the marker is ignored and the
     * preferences are opened exactly as in the no-argument constructor.
     */
    public ExternalParamsHelper(DefaultConstructorMarker defaultConstructorMarker) {
        SharedPreferences privatePrefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "sp_external_params_helper");
        this.preferences = privatePrefs;
        this.prefs = privatePrefs;
    }
}
