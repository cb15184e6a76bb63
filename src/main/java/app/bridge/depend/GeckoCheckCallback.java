/*
 * Turns the result of one Gecko update check into calls on a single bridge update callback.
 * HostOpenDepend.updateGecko creates one instance per request and passes it to checkUpdate as the
 * listener. Failures from request interception, the server version check or the download all end
 * in a(exception). Finding nothing to fetch ends in c(), whether the server response is empty or
 * the local copy is already newest. A finished download ends in b().
 */
package app.bridge.depend;

import android.util.Pair;

import app.image.TaggedLogger;

import com.bytedance.geckox.model.LocalPackageModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend;

import gecko.listener.GeckoUpdateListener;

import java.util.List;
import java.util.Map;

public final class GeckoCheckCallback extends GeckoUpdateListener {
    /**
     * Used only to reach the owner's lazily created logger through HostOpenDepend.getLogger.
     */
    public final HostOpenDepend owner;
    /**
     * The outcome sink for this request: a(Exception) for failure, c() for nothing to update, b()
     * for an installed update.
     */
    public final IHostOpenDepend.d updateCallback;

    public GeckoCheckCallback(HostOpenDepend host, IHostOpenDepend.d updateCallback) {
        this.owner = host;
        this.updateCallback = updateCallback;
    }

    @Override
    public void onCheckRequestIntercept(int errorCode, Map<String, List<Pair<String, Long>>> map, Throwable e) {
        TaggedLogger logger = HostOpenDepend.getLogger(this.owner);
        String format = "onCheckRequestIntercept, msg= %s";
        // Level 6 is used for the two check failures, and level 4 for everything else in this
        // class.
        logger.log(6, format, e != null ? e.getMessage() : null);
        IHostOpenDepend.d callback = this.updateCallback;
        Exception exception;
        // An Exception is forwarded unchanged. Any other Throwable is replaced by a plain
        // Exception that carries only its message, so its type and stack trace are lost. A null
        // throwable or a null message becomes "". For example, an Error with message "disk"
        // arrives as Exception("disk").
        if (e instanceof Exception) {
            exception = (Exception) e;
        } else {
            String message;
            if (e != null) {
                message = e.getMessage();
                if (message == null) {
                    message = "";
                }
            } else {
                message = "";
            }
            exception = new Exception(message);
        }
        callback.a(exception);

    }

    @Override
    public void onCheckServerVersionFail(Map<String, List<Pair<String, Long>>> map, Throwable e) {
        TaggedLogger logger = HostOpenDepend.getLogger(this.owner);
        String format = "onCheckServerVersionFail, msg= %s";
        logger.log(6, format, e != null ? e.getMessage() : null);
        IHostOpenDepend.d callback = this.updateCallback;
        Exception exception;
        // Same conversion as in onCheckRequestIntercept, so the callback only ever receives an
        // Exception.
        if (e instanceof Exception) {
            exception = (Exception) e;
        } else {
            String message;
            if (e != null) {
                message = e.getMessage();
                if (message == null) {
                    message = "";
                }
            } else {
                message = "";
            }
            exception = new Exception(message);
        }
        callback.a(exception);

    }

    @Override
    public void onCheckServerVersionSuccess(Map<String, List<Pair<String, Long>>> map, Map<String, List<UpdatePackage>> responseMap) {
        TaggedLogger logger = HostOpenDepend.getLogger(this.owner);
        String format = "onCheckServerVersionSuccess, responseMap= %s";
        logger.log(4, format, responseMap);
        // Only a null or empty response is reported here, through c() as in onLocalNewestVersion.
        // A non-empty response produces no callback from this method.
        boolean noUpdatePackage = responseMap == null || responseMap.isEmpty();
        if (noUpdatePackage) {
            this.updateCallback.c();
        }
    }

    @Override
    public void onLocalNewestVersion(LocalPackageModel localPackageModel) {
        TaggedLogger logger = HostOpenDepend.getLogger(this.owner);
        String format = "onLocalNewestVersion";
        logger.log(4, format);
        // Reported the same way as an empty server response: there is nothing to download.
        this.updateCallback.c();
    }


    @Override
    public void onUpdateFailed(UpdatePackage updatePackage, Throwable th) {
        TaggedLogger logger = HostOpenDepend.getLogger(this.owner);
        String format = "onUpdateFailed, msg= %s";
        logger.log(4, format, th.getMessage());
        IHostOpenDepend.d callback = this.updateCallback;
        Exception exception;
        // Same Throwable-to-Exception conversion as the check failures above.
        if (th instanceof Exception) {
            exception = (Exception) th;
        } else {
            String message;
            if (th != null) {
                message = th.getMessage();
                if (message == null) {
                    message = "";
                }
            } else {
                message = "";
            }
            exception = new Exception(message);
        }
        callback.a(exception);

    }

    @Override
    public void onUpdateSuccess(UpdatePackage updatePackage, long version) {
        TaggedLogger logger = HostOpenDepend.getLogger(this.owner);
        String format = "onUpdateSuccess";
        logger.log(4, format);
        // The installed version number is logged nowhere and is not passed on; b() only signals
        // success.
        this.updateCallback.b();
    }

}
