/*
 * Central state of the share SDK, reached through one static instance under several holder names.
 * It keeps panel definitions and token-rule lists read from the SDK's preferences, falling back to
 * defaults in the app session's extras, and parses them with Gson. prepare() loads panels kept
 * from an earlier start. init() runs the init request on the calling thread, then reloads panels,
 * so initialized stays true only when a panel list has been seen. requestShareInfo turns share
 * content into request parameters and submits a fetch to the background executor.
 */
package share.manager.token;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.impl.network.model.PanelInfo;
import com.bytedance.ug.sdk.share.impl.network.model.TokenRefluxInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import share.api.callback.ShareEventListener;
import share.api.callback.ShareCallback2;
import share.api.model.ShareContent2;
import share.api.model.ChannelKey;
import share.api.model.ChannelType;
import share.api.panel.ShareItem;
import app.share.util.ShareUtils;
import app.callback2.Tag;
import app.prefs.SettingsReader;
import share.manager.network.executor.BackgroundExecutor;
import share.manager.network.request.ShareInitTask;
import share.request.task.ShareInfoFetchTask;
import share.panel.item.ShareChannelItem;
import app.session.AppSession;
import share.sdk.util.Logger2;
import share.sdk.util.ShareConfig;

/**
 * 分享SDK总管理类
 */
public class ShareSdkManager {

    public Context context;
    /**
     * Parsed lazily by their getters; while a list is null it is read again on each call, until
     * initComplete is set.
     */
    public List<TokenRefluxInfo> activityTokenRules;
    public List<TokenRefluxInfo> picTokenRules;
    public List<TokenRefluxInfo> videoTokenRules;
    public ConcurrentHashMap<String, Runnable> tokenCheckTasks = new ConcurrentHashMap<>();
    // 前台的 Activity 数，以及应用是否在前台
    public int activityCount;
    public boolean inForeground;
    public ShareEventListener shareParams;
    // 当前频道
    public ChannelType currentChannel = null;
    public Map<ChannelKey, ShareItem> channelHandlers;
    public boolean channelsReady;
    public String tokenRegex;
    public int requestCount = 0;
    public boolean regexLoaded = false;
    /**
     * Gates token parsing in TokenChecker. Once set, the rule getters return their fields as they
     * are, without reading preferences.
     */
    public boolean initComplete = false;
    public volatile boolean initInProgress = false;
    /**
     * Becomes true once a non-empty panel JSON string has been seen, even if parsing that string
     * failed.
     */
    public boolean panelListLoaded = false;
    /**
     * loadPanelList clears and refills this same list rather than assigning a new one.
     */
    public List<PanelInfo> panelInfos = new ArrayList<>();
    /**
     * TokenChecker sets this when a check arrives before initComplete; the init failure handler
     * clears it.
     */
    public Tag pendingListener;
    /** Set once the share starter has configured the SDK; an init that brings no share panels clears it, so the next start asks again. */
    public volatile boolean initialized;

    /**
     * Parameters are built only when shareContent is non-null, and only non-empty fields are
     * copied, under the server's key names (text becomes desc, imageUrl becomes thumb_image_url).
     * With null content the task gets null parameters. A JSONException stops the copying at the
     * failing field, but the task is still submitted.
     */
    public void requestShareInfo(String panelId, String channelId, String scene, ShareContent2 shareContent, JSONObject sdkParams, ShareCallback2 shareCallback) {

        JSONObject localParams = null;

        if (shareContent != null) {
            localParams = new JSONObject();
            try {
                if (!localParams.has("need_short_url")) {
                    // A true need_short_url session extra (default false) is sent as 1.
                    Boolean b = (Boolean) AppSession.Holder.instance.getExtra("need_short_url", false);
                    if (b) {
                        localParams.put("need_short_url", 1);
                    }
                }

                if (!TextUtils.isEmpty(shareContent.openUrl)) {
                    localParams.put("open_url", shareContent.openUrl);
                }

                if (localParams.has("share_url")) {
                    String value = localParams.optString("share_url");
                    if (!TextUtils.isEmpty(value)) {
                        value = ShareUtils.appendQueryParam(value, "share_token", scene);
                        localParams.put("share_url", value);
                    }
                }

                if (!TextUtils.isEmpty(shareContent.title)) {
                    localParams.put("title", shareContent.title);
                }

                if (!TextUtils.isEmpty(shareContent.text)) {
                    localParams.put("desc", shareContent.text);
                }

                if (!TextUtils.isEmpty(shareContent.imageUrl)) {
                    localParams.put("thumb_image_url", shareContent.imageUrl);
                }

                if (!TextUtils.isEmpty(shareContent.hiddenImageUrl)) {
                    localParams.put("hidden_url", shareContent.hiddenImageUrl);
                }
                if (!TextUtils.isEmpty(shareContent.qrcodeImageUrl)) {
                    localParams.put("qrcode_url", shareContent.qrcodeImageUrl);
                }

                if (!TextUtils.isEmpty(shareContent.videoUrl)) {
                    localParams.put("video_url", shareContent.videoUrl);
                }


                if (!TextUtils.isEmpty(shareContent.audioUrl)) {
                    localParams.put("audio_url", shareContent.audioUrl);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The fetch runs asynchronously; failures reach shareCallback through
        // ShareInfoFailCallback.
        ShareInfoFetchTask task = new ShareInfoFetchTask(panelId, null, localParams, new ShareInfoFailCallback(this, shareCallback));
        BackgroundExecutor.executor.submit(task);
    }

    /**
     * An empty panelId gives null. Otherwise panels are loaded on first use, and the share-info
     * URL of the first panel whose id matches is returned; for example, with panels [b, a], asking
     * for "a" gives a's URL. With no match, the default URL from the session extras is returned,
     * which is empty when unset. This method shares the manager's lock with loadPanelList, so the
     * list is not refilled during the scan.
     */
    public synchronized String getPanelShareUrl(String panelId) {
        if (TextUtils.isEmpty(panelId)) {
            return null;
        }

        if (!panelListLoaded) {
            loadPanelList();
        }

        if (panelInfos != null && panelInfos.size() > 0) {
            for (PanelInfo panelInfo : panelInfos) {
                if (panelId.equals(panelInfo.getPanelId())) {
                    return panelInfo.getShareInfoUrl();
                }
            }
        }

        return (String) AppSession.Holder.instance.getExtra("default_act_share_info_url", "");
    }


    /**
     * Reads token_activity_regex, falling back to the default_token_act_reg extra, and parses it
     * as a TokenRefluxInfo list. An empty string returns null without caching, so the next call
     * reads preferences again.
     */
    public List<TokenRefluxInfo> getActivityTokenRules() {

        if (activityTokenRules != null || initComplete) {
            return activityTokenRules;
        }

        ShareConfig shareConfig = SettingsReader.Holder.instance.helper;

        String defJson = (String) AppSession.Holder.instance.getExtra("default_token_act_reg", "");

        String actJson = shareConfig.prefs.getString("token_activity_regex", defJson);

        if (TextUtils.isEmpty(actJson)) {
            return null;
        }

        Gson gson = new Gson();
        activityTokenRules = gson.fromJson(actJson, new TypeToken<ArrayList<TokenRefluxInfo>>() {
        }.getType());

        return activityTokenRules;

    }

    /**
     * Same lookup as getActivityTokenRules, using the pic keys.
     */
    public List<TokenRefluxInfo> getPicTokenRules() {
        if (picTokenRules != null || initComplete) {
            return picTokenRules;
        }

        ShareConfig shareConfig = SettingsReader.Holder.instance.helper;

        String defJson = (String) AppSession.Holder.instance.getExtra("default_token_pic_reg", "");

        String picJson = shareConfig.prefs.getString("token_pic_regex", defJson);

        if (TextUtils.isEmpty(picJson)) {
            return null;
        }

        Gson gson = new Gson();
        picTokenRules = gson.fromJson(picJson, new TypeToken<ArrayList<TokenRefluxInfo>>() {
        }.getType());

        return picTokenRules;
    }

    /**
     * Same lookup as getActivityTokenRules, using the video keys.
     */
    public List<TokenRefluxInfo> getVideoTokenRules() {
        if (videoTokenRules != null || initComplete) {
            return videoTokenRules;
        }

        ShareConfig shareConfig = SettingsReader.Holder.instance.helper;

        String defJson = (String) AppSession.Holder.instance.getExtra("default_token_video_reg", "");

        String videoJson = shareConfig.prefs.getString("token_video_regex", defJson);

        if (TextUtils.isEmpty(videoJson)) {
            return null;
        }

        Gson gson = new Gson();
        videoTokenRules = gson.fromJson(videoJson, new TypeToken<ArrayList<TokenRefluxInfo>>() {
        }.getType());

        return videoTokenRules;
    }

    /**
     * Replaces any earlier map with one ShareChannelItem per ChannelType value, then sets
     * channelsReady.
     */
    public final void initChannelHandlers() {
        channelHandlers= new HashMap<>();
        ChannelType[] channelTypes = ChannelType.values();
        for (ChannelType type : channelTypes) {
            channelHandlers.put(type, new ShareChannelItem(type));
        }
        channelsReady = true;
    }

    /**
     * Reads panel_list, falling back to the default_panel_list extra. A parse error is logged and
     * leaves the previous panels in place; a null result also leaves them. An empty string changes
     * neither the panels nor panelListLoaded.
     */
    public final synchronized void loadPanelList() {
        ShareConfig shareConfig = SettingsReader.Holder.instance.helper;

        String defPanelJson = (String) AppSession.Holder.instance.getExtra("default_panel_list", "");

        String panelJson = shareConfig.prefs.getString("panel_list", defPanelJson);

        if (!TextUtils.isEmpty(panelJson)) {
            try {
                Gson gson = new Gson();
                List<PanelInfo> panelInfos = gson.fromJson(panelJson, new PanelListTypeToken(this).getType());

                if ((panelInfos != null) && (this.panelInfos != null)) {
                    this.panelInfos.clear();
                    this.panelInfos.addAll(panelInfos);
                }
            } catch (Throwable t) {
                Logger2.error("Logger", t.toString());
            }
        }

        if (!TextUtils.isEmpty(panelJson)) {
            panelListLoaded = true;
        }
    }

    /**
     * Runs on the starter's thread: the share panels kept from the last start are read before the
     * init request answers.
     */
    public void prepare() {
        loadPanelList();
    }

    /**
     * Runs on the SDK's background thread: the init request keeps the share panels the share server
     * gives in the SDK's preferences (panel_list), and they are read again.
     */
    public void init() {
        new ShareInitTask(new ShareInitFailCallback(this)).run();
        loadPanelList();
        // This line can only clear initialized, never set it. If prepare already found stored
        // panels, panelListLoaded is still true here, so initialized survives even if the reload
        // adds nothing.
        initialized = initialized && panelListLoaded;
    }

    /**
     * Created on first use of ManagerHolder; Holder and InstanceHolder read this field, so all
     * three names give the same object.
     */
    public static class ManagerHolder {
        public static ShareSdkManager instance = new ShareSdkManager();
    }

    /** The same single manager, under the names some callers use. */
    public static class Holder {
        public static final ShareSdkManager INSTANCE = ManagerHolder.instance;
        public static final ShareSdkManager instance = INSTANCE;
    }

    public static class InstanceHolder {
        public static final ShareSdkManager instance = ManagerHolder.instance;
    }
}
