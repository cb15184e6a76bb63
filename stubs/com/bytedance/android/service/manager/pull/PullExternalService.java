// Stand-in for com.bytedance.android.service.manager.pull.PullExternalService (the push SDK's pull service), written from its callers.
package com.bytedance.android.service.manager.pull;

public interface PullExternalService {
    void initOnApplication();

    boolean isNeedRequestOldComposeApi(int feature);

    boolean isUseNewAllianceLocalPushApi();

    boolean isUseNewAllianceRedBadgeApi();

    boolean isUseNewApi();

    boolean isUseNewApi(int feature);

    boolean isUseNewOnlineLocalPushApi();

    boolean isUseNewOnlineRedBadgeApi();

    void start(PullConfiguration configuration);
}
