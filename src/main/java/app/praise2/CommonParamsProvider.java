/*
 * Builds the shared parameter map that the network layer attaches to requests; the NetRequest
 * argument is never read. Region fields go in first, then four language entries from the locale
 * manager, then account values: "time_zone", plus "prefer_gd" when the gender is known. A
 * translation debug key is added last, and only on verbose builds. The class keeps no state, so
 * the one INSTANCE serves every caller.
 */
package app.praise2;

import app.account.AccountManager2;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.locale.LocaleManager2;
import app.log.reaper.NetworkUtil;
import app.region2.RegionInfoCollector;

import com.fenrivel.novel.rpc.model.NovelGender;

import java.util.HashMap;

import network.request.NetRequest;

import kotlin.jvm.internal.Intrinsics;

public final class CommonParamsProvider implements NetworkUtil.ParamsProvider {
    public static final CommonParamsProvider INSTANCE = new CommonParamsProvider();

    @Override
    public final HashMap<String, String> buildCommonParams(NetRequest netRequest) {
        HashMap<String, String> res = new HashMap<>();
        // Region values go in first, so any key the region step also writes is replaced by the
        // puts below.
        RegionInfoCollector.fillRegionParams(res);
        LocaleManager2.LocaleManagerCompanion companion = LocaleManager2.companion;
        // "app_language" and "user_language" both get the app's language tag. "sys_language" and
        // "ui_language" both get the default locale's language code.
        res.put("app_language", companion.getInstance().getLanguageTag());
        String language = companion.getInstance().getDefaultLocale().getLanguage();
        // Throws if the locale returns a null language, so a null value never reaches the map.
        Intrinsics.checkNotNullExpressionValue(language, "LocaleManager.inst.getSystemLocale().language");
        res.put("sys_language", language);
        res.put("user_language", companion.getInstance().getLanguageTag());
        String language2 = companion.getInstance().getDefaultLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language2, "LocaleManager.inst.getSystemLocale().language");
        res.put("ui_language", language2);
        res.put("time_zone", AccountManager2.getInstance().getUserPhone());
        NovelGender novelGender = AccountManager2.getInstance().getGender();
        // With an UNKNOWN gender the key is left out entirely. Any other gender is sent as its
        // numeric value in string form.
        if (novelGender != NovelGender.UNKNOWN) {
            res.put("prefer_gd", String.valueOf(novelGender.getValue()));
        }
        boolean verboseEnabled = DebugFlags.isVerboseEnabled;
        // Both the verbose flag and the displayStarlingKey setting must be true for
        // "translate_debug_key" to be sent as "1".
        if (verboseEnabled) {
            DebugSettings debugCompanion = DebugSettings.Companion;
            if (DebugSettings.getInstance().displayStarlingKey) {
                res.put("translate_debug_key", "1");
            }
        }
        return (HashMap) res;
    }
}
