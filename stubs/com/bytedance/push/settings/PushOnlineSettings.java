// Stand-in for com.bytedance.push.settings.PushOnlineSettings (the push SDK's server settings), written from its callers; kept by app.push.settings.SettingsStore, each read answers its default until set.
package com.bytedance.push.settings;

public interface PushOnlineSettings extends ISettings {
    /** Whether banners may ring (above 0). */
    int x();

    /** Whether the badge count is removed when an activity starts. */
    boolean K();

    /** The daily limit of online pushes. */
    int w();

    /** The pull strategy sent with the red badge request. */
    String C();

    /** Bits 0x1 / 0x100 turn on the pulled red badge and 0x10 / 0x1000 the pulled local push, for scene 1 / 2. */
    int getApiStrategy();

    void setApiStrategy(int apiStrategy);

    String getRedBadgeStrategy();

    int getTriggerType();

    /** The push gate's switches, under their short names. */
    boolean h();

    boolean o();

    Switch G();

    Switch Q();

    /** One switch of the server settings. */
    class Switch {
        public boolean a;
    }
}
