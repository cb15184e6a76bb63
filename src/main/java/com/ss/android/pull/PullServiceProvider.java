/*
 * Answers pull-service questions and forwards lifecycle calls to the pull service held by the
 * shared PushServiceProvider singleton, which is cast to PullServiceImpl for initOnApplication and
 * start. The API-choice methods read bit flags, either from the settings' current API strategy or
 * from a caller-supplied feature value. Each single-flag check masks one bit and compares the
 * result with that same bit.
 */
package com.ss.android.pull;

import app.push.pull.PullLog;
import push.pull.provider.PushServiceProvider;
import app.pull.impl.PullServiceImpl;

import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.android.service.manager.pull.PullExternalService;

import java.util.Objects;

public class PullServiceProvider implements PullExternalService {
    @Override
    public void initOnApplication() {
        ((PullServiceImpl)PushServiceProvider.getInstance().getPullService()).initOnApplication();
    }

    @Override
    public boolean isNeedRequestOldComposeApi(int feature) {
        // Fails with a NullPointerException when the provider has no settings; the returned
        // settings object is not read further.
        Objects.requireNonNull(PushServiceProvider.getInstance().getSettings());
        // Returns false only when both bit 4096 (0x1000) and bit 256 are set: feature 4352 gives
        // false, while 4096 alone gives true.
        return (feature & 0x1000) != 4096 || (feature & 256) != 256;
    }

    @Override
    public boolean isUseNewAllianceLocalPushApi() {
        // The local push flag is bit 0x1000 (4096) of the strategy.
        return (PushServiceProvider.getInstance().getSettings().getCurApiStrategy() & 0x1000) == 0x1000;
    }

    @Override
    public boolean isUseNewAllianceRedBadgeApi() {
        return (PushServiceProvider.getInstance().getSettings().getCurApiStrategy() & 256) == 256;
    }

    @Override
    public boolean isUseNewApi() {
        final int apiStrategy = PushServiceProvider.getInstance().getSettings().getCurApiStrategy();
        PullLog.info("PullSettingsService", "pullApiStrategy is for " + apiStrategy);
        // Zero is the only strategy value that selects the old API; any other value, including a
        // negative one, selects the new API.
        if(apiStrategy == 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isUseNewApi(int feature) {
        Objects.requireNonNull(PushServiceProvider.getInstance().getSettings());
        // Zero feature means the old API, and any other value means the new one.
        if(feature == 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isUseNewOnlineLocalPushApi() {
        // The online local push flag is bit 16.
        return (PushServiceProvider.getInstance().getSettings().getCurApiStrategy() & 16) == 16;
    }

    @Override
    public boolean isUseNewOnlineRedBadgeApi() {
        return (PushServiceProvider.getInstance().getSettings().getCurApiStrategy() & 1) == 1;
    }

    @Override
    public void start(PullConfiguration pullConfiguration) {
        ((PullServiceImpl)PushServiceProvider.getInstance().getPullService()).start(pullConfiguration);
    }
}
