package app.reader.biz.privacy;

import app.privacy.PrivacyPopupManager;
import app.rx.main.FallbackObserver;
import app.startup.BusinessInitHelper;

/**
 * Run by the main screen after it is created: hands the privacy popup manager to the launch config
 * callbacks, which give it the last config at once if one has arrived.
 */
public final class PrivacyCheckCallback extends FallbackObserver<String> {
    public final PrivacyPopupManager manager;

    public PrivacyCheckCallback(PrivacyPopupManager manager) {
        super("PrivacyCheckCallback");
        this.manager = manager;
    }

    @Override
    public void onEmpty() {
        BusinessInitHelper.INSTANCE.addConfigCallback(manager);
    }
}
