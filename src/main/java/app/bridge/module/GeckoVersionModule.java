/*
 * Answers a synchronous bridge call with the newest locally stored version of one offline resource
 * channel. The channel name comes from the request JSON. The version is looked up among the known
 * channel list inside a fixed folder under the app cache directory, and it is returned as the JSON
 * form of VersionParams.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import app.cache4.AppContextHolder;
import app.image.JsonUtils;
import app.jsbridge.model.ChannelParams;
import app.jsbridge.model.VersionParams;
import app.webview.bridge.gecko.GeckoChannelHelper;
import app.webview.bridge.gecko.GeckoManager;
import app.sdk.gecko.util.GeckoResUtils;

import java.io.File;
import java.util.Objects;

import org.json.JSONObject;

public final class GeckoVersionModule {
    public static final GeckoVersionModule INSTANCE = new GeckoVersionModule();

    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "getGeckoVersion")
    public final BridgeResult getGeckoVersion(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        // BridgeJson maps the request keys onto ChannelParams. Only its channel field is used
        // below.
        ChannelParams channelParams = BridgeJson.fromJson(content.toString(), ChannelParams.class);
        VersionParams versionParams = new VersionParams();
        GeckoManager geckoManager = GeckoManager.INSTANCE;
        GeckoManager geckoManager2 = GeckoManager.getInstance();
        String channel = channelParams.channel;
        Objects.requireNonNull(geckoManager2);
        // The resources are read from the gecko_offline_res_x folder in the app's cache directory,
        // so the reported version reflects what is on disk at the time of the call.
        File file = new File(AppContextHolder.getInstance().getCacheDir().getAbsolutePath() + "/gecko_offline_res_x");
        GeckoChannelHelper geckoChannelHelper = GeckoChannelHelper.INSTANCE;
        // GeckoResUtils resolves the channel's latest version within that folder, given the
        // helper's full channel list. longValue() turns whatever Number type it returns into the
        // long that the response field holds.
        Number latestVersion = GeckoResUtils.getLatestChannelVersion(file, GeckoChannelHelper.getChannelList(), channel);
        versionParams.version = latestVersion.longValue();
        // The params object passes through a JSON tree and a string before becoming the org.json
        // object that the bridge result carries.
        return BridgeResult.Companion.createSuccessResult(JsonUtils.toJsonObject(BridgeJson.toJsonTree(versionParams).toString()), "success");
    }
}
