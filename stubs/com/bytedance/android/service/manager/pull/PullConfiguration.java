// Stand-in for com.bytedance.android.service.manager.pull.PullConfiguration (the push SDK's pull configuration of one process), written from its callers.
package com.bytedance.android.service.manager.pull;

import org.json.JSONObject;

public class PullConfiguration {
    private final String processName;
    private final int sceneId;
    private volatile String did;
    private volatile boolean active;
    private String pullAidAndDids;
    private JSONObject settingsFromCompose;

    public PullConfiguration(String processName, int sceneId, String did) {
        this.processName = processName;
        this.sceneId = sceneId;
        this.did = did;
    }

    public String getProcessName() {
        return processName;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public boolean isActive() {
        return active;
    }

    public void setIsActive(boolean active) {
        this.active = active;
    }

    /** The other apps' ids and device ids to pull for: none here. */
    public String getPullAidAndDids() {
        return pullAidAndDids;
    }

    /** Settings handed over by a composed SDK: none here. */
    public JSONObject getSettingsFromCompose() {
        return settingsFromCompose;
    }
}
