/*
 * Gson type token for ArrayList<PanelInfo>, used to parse the stored panel-list JSON into typed
 * panels.
 */
package share.manager.token;

import com.bytedance.ug.sdk.share.impl.network.model.PanelInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PanelListTypeToken extends TypeToken<ArrayList<PanelInfo>> {

    public PanelListTypeToken(ShareSdkManager manager) {
    }
}
