/*
 * Describes a disk-usage report: a size threshold, two interval values, and a list of modules,
 * each pairing a key with a path template. getConfig asks SsConfigManager for the settings
 * registered under IDiskReportModuleConfigConfig. When that returns null, it builds a fallback
 * holding a built-in module list. Gson fills delivered instances through the @SerializedName keys.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;
import com.fenrivel.novel.ssconfig.settings.IDiskReportModuleConfigConfig;

import java.util.List;

public final class DiskReportConfig {

    @SerializedName("over_size_value_mb")
    private final int overSizeValueMb;

    @SerializedName("module_list")
    private final List<ModuleEntry> moduleList;

    @SerializedName("interval_h")
    private final int intervalH;

    @SerializedName("first_install_interval_h")
    private final int firstInstallIntervalH;

    /**
     * This leaves moduleList null, unlike getConfig's fallback, which carries 26 entries. An
     * instance Gson builds from JSON without module_list therefore returns null from
     * getModuleList.
     */
    public DiskReportConfig() {
        this(5, null, 72, 72);
    }

    public DiskReportConfig(int overSizeValueMb, List<ModuleEntry> moduleList, int intervalH, int firstInstallIntervalH) {
        this.overSizeValueMb = overSizeValueMb;
        this.moduleList = moduleList;
        this.intervalH = intervalH;
        this.firstInstallIntervalH = firstInstallIntervalH;
    }

    /**
     * Returns the delivered settings object as is. On null it returns a new fallback with 5, 72,
     * 72 and the built-in list, rebuilt on every call and never cached.
     */
    public static final DiskReportConfig getConfig() {
        DiskReportConfig diskReportConfig = (DiskReportConfig) SsConfigManager.getSettings(IDiskReportModuleConfigConfig.class);
        if (diskReportConfig == null) {
            // Fall back to the built-in module list when no settings were delivered
            List defaultModules = kotlin.collections.CollectionsKt.listOf(new ModuleEntry[]{new ModuleEntry("book_mall_comic",
                    "{data}/cache/default_user/prefix_public_book_mall_cache_comic"),
                    new ModuleEntry("book_mall_novel", "{data}/cache/default_user/prefix_public_book_mall_cache_novel"),
                    new ModuleEntry("search", "{data}/cache/default_user/prefix_public_search_data"),
                    new ModuleEntry("unity_ads_cache", "{storage}/cache/UnityAdsCache"),
                    new ModuleEntry("supersonic_ads", "{storage}/cache/supersonicads"),
                    new ModuleEntry("al_ads", "{data}/files/al"),
                    new ModuleEntry("novel_download", "{data}/files/{uid}"),
                    new ModuleEntry("novel_download_visitor", "{data}/files/0"),
                    new ModuleEntry("webview", "{data}/app_webview"),
                    new ModuleEntry("webview_cache", "{data}/cache/WebView"),
                    new ModuleEntry("apm6", "{data}/files/apm6"),
                    new ModuleEntry("apm6_sdk", "{data}/files/apm6_sdk"),
                    new ModuleEntry("apminsight", "{data}/files/apminsight"),
                    new ModuleEntry("comic_donwload", "{storage}/files/comic_download"),
                    new ModuleEntry("image_cache", "{data}/cache/image_cache"),
                    new ModuleEntry("mmkv", "{data}/files/mmkv"),
                    new ModuleEntry("alog", "{data}/files/ALOG"),
                    new ModuleEntry("chapter_preload", "{data}/cache/0"),
                    new ModuleEntry("cache_medialoader", "{storage}/cache/medialoader"),
                    new ModuleEntry("gecko", "{data}/files/gecko_offline_res_x"),
                    new ModuleEntry("npth", "{data}/files/npth"),
                    new ModuleEntry("database", "{data}/databases"),
                    new ModuleEntry("melveren_storage", "{data}/cache/melveren_storage"),
                    new ModuleEntry("lynx", "{data}/cache/lynx_quickjs"),
                    new ModuleEntry("bytebench", "{data}/cache/bytebench"),
                    new ModuleEntry("keva", "{data}/files/keva")});
            // Uses the same numbers as the no-arg constructor; only the module list differs.
            diskReportConfig = new DiskReportConfig(5, defaultModules, 72, 72);
        }
        return diskReportConfig;
    }

    public final int getFirstInstallIntervalH() {
        return this.firstInstallIntervalH;
    }

    public final int getIntervalH() {
        return this.intervalH;
    }

    /**
     * Can be null; see the no-arg constructor.
     */
    public final List<ModuleEntry> getModuleList() {
        return this.moduleList;
    }

    public final int getOverSizeValueMb() {
        return this.overSizeValueMb;
    }

    /**
     * One module entry: a key and a path template with placeholders such as {data}, {storage} or
     * {uid}. Both are stored as given and not expanded in this class.
     */
    public static final class ModuleEntry {

        @SerializedName("module_key")
        private final String moduleKey;

        @SerializedName("module_path")
        private final String modulePath;

        public ModuleEntry(String moduleKey, String modulePath) {
            this.moduleKey = moduleKey;
            this.modulePath = modulePath;
        }

        public final String getModuleKey() {
            return this.moduleKey;
        }

        public final String getModulePath() {
            return this.modulePath;
        }
    }
}
