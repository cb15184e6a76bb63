/*
 * Applies TNC configuration data sent by the server to the shared TncConfigManager and notifies
 * registered listeners when the update succeeds. If the update does not succeed and the caller
 * asked for one, it requests a remote update from the region source instead. The return value
 * reports only whether that fallback request was made.
 */
package b.a.tnc;

import app.httpdns.resolver.delay.DelayManager;

import app.sdk.base.network.http.common.tnc.TncRegistry;
import app.sdk.base.network.http.common.tnc.TncUpdateListener;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.cronet.ICronetAppProvider;

import org.json.JSONObject;

public final class TncUpdater implements TncUpdateListener {

    public final ICronetAppProvider cronetAppProvider;

    public TncUpdater(ICronetAppProvider appProvider) {
        this.cronetAppProvider = appProvider;
    }

    @Override // app.sdk.base.network.http.common.tnc.TncUpdateListener
    public boolean updateTnc(JSONObject data, String etag, String tncAttr, boolean needUpdateTnc) {
        TncConfigManager tncConfigManager = TncConfigManager.getInstance();
        boolean updateRequested = false;
        boolean success = false;
        Logger.d("TNCManager", "data: " + data + " etag: " + etag + " tncAttr: " + tncAttr + " needUpdateTnc: " + needUpdateTnc);
        // When the data is null or no config exists yet, the apply step is skipped and success
        // stays false, so the fallback below can still run.
        if (data != null && tncConfigManager.config != null) {
            // Both attributes are set to the received value before update runs, so they keep it
            // even when update returns false.
            String attr = tncAttr != null ? tncAttr : "";
            tncConfigManager.config.tncAttr = attr;
            DelayManager.getInstance().attr = attr;
            success = tncConfigManager.config.update(data, TncConfigManager.TncSource.TTSERVER, etag, System.currentTimeMillis());
        }
        if (success) {
            TncRegistry.getInstance().notifyListeners();
        }
        // Fall back to a remote update when the server data could not be applied
        if (needUpdateTnc && !success) {
            Logger.d("TNCManager", "doUpdateRemote tnc");
            updateRequested = true;
            tncConfigManager.requestUpdate(true, TncConfigManager.TncSource.TTREGION);
        }
        // For example, needUpdateTnc true with a failed update returns true, while a successful
        // update returns false whatever needUpdateTnc is.
        return updateRequested;
    }
}
