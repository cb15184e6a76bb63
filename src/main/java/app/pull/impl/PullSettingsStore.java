/*
 * Holds the pull module's settings: the online and local settings objects, the client intelligence
 * settings, and request times and intervals copied from local settings at construction. Those long
 * fields keep their construction-time values unless code assigns them. The badge helpers read and
 * write local settings directly, so their effects persist.
 */
package app.pull.impl;

import android.content.Context;
import android.text.format.DateUtils;

import app.push.settings.SettingsManager;
import app.base.sdk.settings.model.intelligence.ClientIntelligenceSettings;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.push.settings.LocalSettings;
import com.bytedance.push.settings.PushOnlineSettings;

import push.pull.model.RedBadgeShowRecord;

public class PullSettingsStore {

    public PushOnlineSettings onlineSettings;
    public LocalSettings localSettings;
    public ClientIntelligenceSettings clientIntelligenceSettings;
    public Context context;
    public long lastPullTime;
    public long lastPushTime;
    public long lastLocalPushRequestTime;
    public long lastRedBadgeRequestTime;
    public long localPushRequestInterval;
    public long redBadgeRequestInterval;

    /**
     * The intelligence settings come from the push external service, so that service must be
     * reachable when the store is built.
     */
    public PullSettingsStore(Context context) {
        this.context = context;
        this.onlineSettings = SettingsManager.getSettings(this.context, PushOnlineSettings.class);
        this.localSettings = SettingsManager.getSettings(this.context, LocalSettings.class);
        this.lastPullTime = localSettings.G();
        this.lastRedBadgeRequestTime = localSettings.getLastRequestRedBadgeTime();
        this.lastLocalPushRequestTime = localSettings.getLastRequestLocalPushTime();
        this.redBadgeRequestInterval = localSettings.getRedBadgeRequestInterval();
        this.localPushRequestInterval = localSettings.getLocalPushRequestInterval();
        this.lastPushTime = localSettings.s();
        this.clientIntelligenceSettings = PushServiceManager.get().getPushExternalService()
                .getClientIntelligenceService().getLocalPushClientIntelligenceSettings();
    }

    public int getCurApiStrategy() {
        return this.onlineSettings.getApiStrategy();
    }

    public int getTriggerType() {
        return this.onlineSettings.getTriggerType();
    }

    public int getOnlineCount() {
        return this.onlineSettings.w();
    }

    public int getLocalCount() {
        return this.localSettings.A();
    }

    public void updateRedBadgeShowState(boolean canShowRedBadge) {
        // false stores the -1 marker instead of a time, and true stamps the current wall-clock
        // time.
        if (!canShowRedBadge) {
            this.localSettings.setLastNotShownRedBadgeTime(-1L);
        } else {
            this.localSettings.setLastNotShownRedBadgeTime(System.currentTimeMillis());
        }
        this.localSettings.setHasNotShownRedBadge(canShowRedBadge);
    }

    public RedBadgeShowRecord getBadgeRecord() {
        String input = this.localSettings.getCurRedBadgeShowRecord();
        RedBadgeShowRecord record = new RedBadgeShowRecord(input);
        // The daily rollover happens lazily on read. A record with showTimes 3 and a lastShowTime
        // of yesterday returns 0 and is written back, while lastShowTime itself is kept. A record
        // never shown (time 0, count 0) is not written.
        if (!DateUtils.isToday(record.lastShowTime) && record.showTimes > 0) {
            record.showTimes = 0;
            localSettings.setCurRedBadgeShowRecord(record.toString());
        }
        return record;
    }
}
