/*
 * Popup settings parsed from JSON: scene, button text, an on/off flag, an ad load timeout and a
 * list of ad configs, with no accessors.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class PopupConfigModel {

    @SerializedName("popup_scene")
    private final String popupScene = null;

    @SerializedName("button_content")
    private final String buttonContent = null;

    @SerializedName("enable")
    private final boolean enable = false;

    /**
     * 8000 ms unless the JSON gives "ad_load_timeout_ms".
     */
    @SerializedName("ad_load_timeout_ms")
    private final int adLoadTimeoutMs = 8000;

    @SerializedName("ad_config_list")
    private final List<?> adConfigList = null;
}
