// Stand-in for com.bytedance.android.service.manager.PushServiceManager (the push SDK's service hub), written from its callers: push registers nothing here, so each service answers its plain default (no worker process, no features, no badge, events dropped with a log line).
package com.bytedance.android.service.manager;

import android.content.Context;
import android.util.Log;

import app.base.sdk.settings.model.intelligence.ClientIntelligenceSettings;

import com.bytedance.android.service.manager.push.client.intelligence.IClientIntelligenceService;
import com.bytedance.android.service.manager.push.client.intelligence.IFeatureCallBack;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class PushServiceManager {
    private static final String TAG = "PushServiceManager";
    private static final PushServiceManager INSTANCE = new PushServiceManager();

    private final PushExternalService pushExternalService = new PushExternalService();
    private final AllianceService allianceService = new AllianceService();
    private final RedBadgeExternalService redBadgeExternalService = new RedBadgeExternalService();

    public static PushServiceManager get() {
        return INSTANCE;
    }

    public PushExternalService getPushExternalService() {
        return pushExternalService;
    }

    public AllianceService getIAllianceService() {
        return allianceService;
    }

    public RedBadgeExternalService getIRedBadgeExternalService() {
        return redBadgeExternalService;
    }

    public static class PushExternalService {
        private final IClientIntelligenceService clientIntelligenceService = new IClientIntelligenceService() {
            private final ClientIntelligenceSettings settings = new ClientIntelligenceSettings();

            @Override
            public boolean curIsHighCtr() {
                return false;
            }

            @Override
            public ClientIntelligenceSettings getLocalPushClientIntelligenceSettings() {
                return settings;
            }
        };
        private final ClientFeatureService clientFeatureService = new ClientFeatureService();
        private final EventSenderService eventSenderService = new EventSenderService();

        public boolean curIsWorkerProcess(Context context) {
            return false;
        }

        public IClientIntelligenceService getClientIntelligenceService() {
            return clientIntelligenceService;
        }

        public ClientFeatureService getClientFeatureService() {
            return clientFeatureService;
        }

        public EventSenderService getMultiProcessEventSenderService() {
            return eventSenderService;
        }

        /** No channels are made here, so the channel asked for stays as it is. */
        public String checkAndGetValidChannelId(Context context, String channelId) {
            return channelId;
        }

        public void createDefaultChannel(Context context) {
        }

        public void showPush(JSONObject pushBody, int from, Object extra) {
            Log.i(TAG, "showPush dropped: " + pushBody);
        }
    }

    public static class ClientFeatureService {
        /** No features are collected: the callback gets null. */
        public void getClientFeatureAsync(IFeatureCallBack callBack) {
            callBack.onFeatureCallBack(null);
        }
    }

    public static class EventSenderService {
        public void onEventV3(String event, JSONObject params) {
            Log.i(TAG, "event dropped: " + event + " " + params);
        }
    }

    public static class AllianceService {
        public void onEventV3WithHttp(boolean fromWeb, String event, JSONObject params) {
            Log.i(TAG, "event dropped: " + event + " " + params);
        }

        /** Nothing can be verified without the SDK's keys. */
        public boolean verifySign(String content, String signature) {
            return false;
        }
    }

    public static class RedBadgeExternalService {
        public JSONObject getRedBadgeRequestBody(Context context, boolean isForeground) {
            return null;
        }

        public List<Long> getRedBadgeShowHistoryList(Context context) {
            return Collections.emptyList();
        }

        public void applyCount(Context context, int count) {
        }

        public void removeCount(Context context) {
        }
    }
}
