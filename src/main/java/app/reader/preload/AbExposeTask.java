/*
 * Reads a fixed list of remote settings from SsConfigManager and discards the values, so each read
 * matters only because it is made. All the work happens in onEmpty, the FallbackObserver callback,
 * under the "reader-ab-expose" name. Some reads depend on others. The three ad settings are only
 * read when ad_config_v320 is enabled, and hyphenator_v438 only for one UI language. The night
 * mode setting is only read while SsConfigManager is enabled.
 */
package app.reader.preload;

import app.config.model.AdConfigV320Model;
import app.config.model.AdFrequencyConfig;
import app.config.model.AdLeaksOptModel;
import app.config.model.AddBookShelfPopConfig;
import app.config.model.AddShelfShowConfig;
import app.config.model.ChapterAdShowConfig;
import app.config.model.ChapterInsideAdOpt;
import app.config.model.EnableConfigAlt;
import app.config.model.EnableSwitchConfig2;
import app.config.model.GroupConfig3;
import app.config.model.GroupIndexConfig;
import app.config.model.NativeAdTouchOpt;
import app.config.model.PressTimeConfig;
import app.config.model.ReaderDownloadExpandConfig;
import app.config.model.ShowChapterConfig;
import app.config.model.ShowOptionsConfig;
import app.config.model.SwitchConfig;
import app.config.model.VersionConfig;
import app.config4.ChapterFillConfig;
import app.debug.DebugSettings;
import app.locale.AppLanguage;
import app.locale.LocaleManager2;
import app.rx.main.FallbackObserver;
import app.settings.ssconfig.SsConfigManager;

import java.util.Objects;

/**
 * 主动曝光A/B
 */
public final class AbExposeTask extends FallbackObserver<String> {

    public final AbExposeModule owner;

    public AbExposeTask(AbExposeModule owner) {
        super("reader-ab-expose");
        this.owner = owner;
    }

    @Override
    public void onEmpty() {
        SsConfigManager.getValue("reader_ad_reversal_v430", new EnableConfigAlt(false, 1));
        // Unlike the reversal read above, this result is kept, because its isEnable gates the
        // three ad settings that follow.
        AdConfigV320Model adConfig = SsConfigManager.getValue("ad_config_v320", new AdConfigV320Model(null, null, false, null, 15));
        if (adConfig.isEnable()) {
            SsConfigManager.getValue("ad_leaks_opt_v440", new AdLeaksOptModel(false, false, 3));
            SsConfigManager.getValue("native_ad_touch_opt_v450", new NativeAdTouchOpt(false, false, false, 0, 0L, 31));
            SsConfigManager.getValue("chapter_inside_ad_opt_v440", new ChapterInsideAdOpt(false, 1));
        }
        SsConfigManager.getValue("chapter_end_questionnaire_v250", new ChapterFillConfig());
        SsConfigManager.getValue("chapter_end_v395", new AdFrequencyConfig(0, 0, false, 0, 0, 0, 0, 127));
        SsConfigManager.getValue("chapter_end_recommend_v370", new AddShelfShowConfig(false, false, 3));
        SsConfigManager.getValue("chapter_end_add_shelf_v405", new ShowChapterConfig(0, 1));
        SsConfigManager.getValue("add_reader_bottom_v450", new ShowOptionsConfig(false, false, false, 7));
        SsConfigManager.getValue("reader_long_press_time_v310", new PressTimeConfig(0, 1));
        SsConfigManager.getValue("continue_read_expand_interaction_v360", new GroupConfig3(0, 1));
        // Two of the settings are read through companion getConfig helpers instead of a direct key
        // lookup.
        AddBookShelfPopConfig.Companion.getConfig();
        SsConfigManager.getValue("dislike_questionnaire_config_v365", new ChapterAdShowConfig(0, false, 0, 0, 0, 31));
        ReaderDownloadExpandConfig.Companion.getConfig();
        SsConfigManager.getValue("reader_setting_icon_v448", new GroupIndexConfig(0, 1));
        // The hyphenator setting is read only when the Java hyphenator debug flag is off and the
        // current locale tag equals the ID language's UI language.
        if (!DebugSettings.getInstance().hyphenatorJavaEnabled) {
            LocaleManager2 instance = LocaleManager2.Companion.getInstance();
            if (Objects.equals(instance.getLanguageTag(), AppLanguage.ID.getUiLanguage())) {
                SsConfigManager.getValue("hyphenator_v438", new EnableSwitchConfig2(false, 1));
            }
        }
        // With SsConfigManager disabled, the local default is used and nothing is read; otherwise
        // getValueWith is called with the flags true and false. getVersion is called either way
        // and its result is dropped.
        VersionConfig nightModeDefault = new VersionConfig(0, 1);
        (SsConfigManager.isEnabled()
                ? SsConfigManager.getValueWith("reader_night_mode_test_v452", nightModeDefault, true, false)
                : nightModeDefault).getVersion();
        SsConfigManager.getValue("chapter_end_comment_compress_v375", new SwitchConfig(false, 1));
    }
}
