// Stand-in for com.bytedance.push.settings.LocalSettings (the push SDK's locally kept push state), written from its callers; kept by app.push.settings.SettingsStore, each read answers its default until set.
package com.bytedance.push.settings;

public interface LocalSettings extends ILocalSettings {
    /** The last pull time. */
    long G();

    /** The last push time. */
    long s();

    /** The daily count of local pushes. */
    int A();

    String getAbVersion();

    void setAbVersion(String abVersion);

    long getLastRequestRedBadgeTime();

    void setLastRequestRedBadgeTime(long time);

    long getRedBadgeRequestInterval();

    void setRedBadgeRequestInterval(long seconds);

    long getLastRequestLocalPushTime();

    void setLastRequestLocalPushTime(long time);

    long getLocalPushRequestInterval();

    void setLocalPushRequestInterval(long seconds);

    String getCachedRedBadge();

    void setCachedRedBadge(String redBadge);

    String getCurRedBadgeShowRecord();

    void setCurRedBadgeShowRecord(String record);

    boolean hasNotShownRedBadge();

    void setHasNotShownRedBadge(boolean hasNotShown);

    long getLastNotShownRedBadgeTime();

    void setLastNotShownRedBadgeTime(long time);

    void setCurPullSceneId(int sceneId);

    /** The push gate's local switch and value, under their short names. */
    boolean k0();

    String j();
}
