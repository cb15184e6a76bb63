package lib.app.novel.anchor;

import app.config.model.OnFlagChangedListener;
import app.image.LogUtils2;
import app.settings.ssconfig.SsConfigManager;

/**
 * Told the result of each A/B fetch (through AbResultNotifier): a successful one tells the
 * SsConfigManager callbacks that the A/B values have arrived.
 */
public final class AnchorHelper implements OnFlagChangedListener {
    @Override
    public void onFlagChanged(boolean flag) {
        LogUtils2.infoLog("AnchorHelper", "ab fetch result: " + flag);
        if (flag) {
            for (SsConfigManager.Callback2 callback : SsConfigManager.callbacks) {
                callback.onCallback();
            }
        }
    }

    @Override
    public void onStringEvent(String value) {
        LogUtils2.infoLog("AnchorHelper", "ab event: " + value);
    }
}
