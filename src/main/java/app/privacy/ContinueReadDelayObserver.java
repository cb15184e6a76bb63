/*
 * A named fallback observer whose onEmpty registers the given PrivacyPopupManager as a config
 * callback, so the manager's onConfigUpdate later receives config data.
 */
package app.privacy;

import app.rx.main.FallbackObserver;

import app.startup.BusinessInitHelper;

public final class ContinueReadDelayObserver extends FallbackObserver<String> {
    public final PrivacyPopupManager manager;

    public ContinueReadDelayObserver(PrivacyPopupManager privacyPopupManager) {
        super("initContinueReadDelay");
        this.manager = privacyPopupManager;
    }

    @Override
    public void onEmpty() {
        BusinessInitHelper.INSTANCE.addConfigCallback(this.manager);
    }
}
