/*
 * Collects device, locale, debug and region values into one ordered string map and returns it to
 * the page as a JSON object through the synchronous getAppInfo bridge call. buildAppInfo fills the
 * map in a fixed order: shared common params first, then screen, locale and device entries, then
 * debug switches, and region params last, so each later step can overwrite a same-named key from
 * an earlier one.
 */
package app.bridge.module

import android.os.Build
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.baselib.base.BaseApplication
import app.image.ScreenUtils
import app.image.TaggedLogger
import app.debug.DebugSettings
import app.debug.DebugFlags
import app.locale.LocaleManager2 as LocaleManager
import app.region2.RegionInfoCollector
import app.log.reaper.NetworkUtil
import app.common.ParamLevel
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONObject

object AppInfoModule {
    @JvmField
    val LOGGER = TaggedLogger("BridgeModule", 3, false)

    @BridgeMethod(value = "getAppInfo", privilege = "protected", sync = "SYNC")
    fun getAppInfo(@BridgeContext bContext: IBridgeContext): BridgeResult {
        val map = buildAppInfo()

        // 将 map 转换为 JSONObject
        val result = JSONObject(map)
        LOGGER.log(4, "getAppInfo-$result")
        return BridgeResult.createSuccessResult(result, "success")
    }

    /**
     * Every value is a string; the status bar height falls back to "0" when reading it throws, so
     * that key is always present.
     */
    fun buildAppInfo(): Map<String, String> {
        val paramsMap: MutableMap<String, String> = LinkedHashMap()

        val generalParams = HashMap<String, String>()
        NetworkUtil.putCommonParams(generalParams, false, ParamLevel.L1)
        paramsMap.putAll(generalParams)

        var statusbar_height = "0"
        try {
            statusbar_height = ScreenUtils.getStatusBarHeight(BaseApplication.getAppContext()).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        paramsMap["statusbar_height"] = statusbar_height
        val UI_language = LocaleManager.inst.getSystemLocale().language
        paramsMap["ui_language"] = UI_language
        paramsMap["user_language"] = LocaleManager.inst.languageTag
        // Brand and model are joined with an underscore, e.g. brand "BrandX" and model "M1" give
        // "BrandX_M1".
        paramsMap["device_info"] =Build.BRAND +"_"+Build.MODEL
        paramsMap["app_key"] ="android"

        // translate_debug_key is added only when both the verbose flag and the displayStarlingKey
        // setting are on; otherwise the key is absent rather than "0".
        if (DebugFlags.VERBOSE) {
            if ( DebugSettings.getInstance().displayStarlingKey) {
                paramsMap["translate_debug_key"] = "1"
            }
        }

        // Unlike the optional keys around it, is_boe is always written, as "1" or "0".
        paramsMap["is_boe"] = if (DebugSettings.getInstance().rpcBoe) "1" else "0"
        if (DebugSettings.getInstance().chineseDebug) {
            paramsMap["open_translate"] = "1"
        }

        RegionInfoCollector.fillRegionParams(paramsMap)
        return paramsMap
    }

}
