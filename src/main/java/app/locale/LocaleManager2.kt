/*
 * Keeps the app's chosen locale apart from a recorded system locale, and persists the user's
 * choice in private preferences under "user_locale_languageTag". updateContext opens those
 * preferences and picks the starting tag from a debug English override, the stored tag or the
 * caller's default. When that tag matches a supported language, it sets both appLocale and the JVM
 * default Locale. setUiLanguage later switches the locale, saves the tag, refreshes legacy
 * resources and notifies registered listeners. Tags resolve against SupportedLanguages by
 * language, then by script and region only where the supported entry names them. One lazily
 * created instance is shared through several companion aliases.
 */
package app.locale

import android.content.Context
import android.content.SharedPreferences
import app.debug.DebugFlags
import app.debug.DebugSettings
import app.image.LogUtils2
import app.lifecycle2.MonitorConfig
import app.locale.LocaleManager.LocaleListener
import com.fenrivel.baselib.base.BaseApplication
import common.storage.getPrivatePrefs
import java.util.Locale

internal class LocaleManager2 private constructor() : LocaleManager {
    /**
     * Null until updateContext runs, and every access uses safe calls, so before then reads give
     * "" and writes are dropped.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Set once by updateContext, so any later call returns false without reading the preferences
     * again; it also gates listener notification in setUiLanguage.
     */
    @Volatile
    private var initialized: Boolean = false
    /**
     * A plain ArrayList with no locking; addListener keeps equal listeners out.
     */
    private val listeners: MutableList<LocaleListener> = ArrayList()

    /**
     * defaultLanguage must already carry a locale when the instance is built, or the !! throws.
     */
    private val appDefaultLocale: Locale = defaultLanguage.locale!!

    // 应用使用的locale
    private var appLocale: Locale = appDefaultLocale

    // 系统locale
    private var systemLocale: Locale = Locale.getDefault()

    fun getSystemLocale(): Locale = systemLocale

    /**
     * The parameter is the caller's fallback tag. Precedence, highest first: the debug
     * displayEnglish flag forces English, then the stored tag. A stored English tag is dropped
     * when defaultLanguage is not English. The caller's non-empty tag is used and saved only when
     * nothing is left. Returns true only when the debug override or the caller's tag was applied;
     * for example, stored "" with caller "fr" saves "fr" and returns true.
     */
    override fun updateContext(applicationContext: Context, languageTag: String?): Boolean {
        if (initialized) {
            LogUtils2.infoLogAlt("multi_language-LocaleManager", "init already initialized")
            return false
        }
        // The flag is raised before the preferences are opened, so even a call that fails later is
        // never repeated.
        initialized = true
        preferences = applicationContext.getPrivatePrefs("locale_pref")
        // Copied to a new name because languageTag is redeclared just below to hold the stored
        // tag.
        val defaultLanguageTag = languageTag
        var languageTag: String? = getUiLanguage()

        LogUtils2.infoLogAlt("multi_language-LocaleManager", "defaultLanguageTag:$defaultLanguageTag getLanguageTagFromSp:$languageTag")
        var needChangeLanguage = false
        if (DebugSettings.getInstance().displayEnglish) {
            LogUtils2.infoLogAlt("multi_language-LocaleManager", "debug DisplayEnglish!")
            languageTag = AppLanguage.ENG.languageTag
            needChangeLanguage = true
        } else {
            // Discarding a stored English tag here lets the caller's default take over in the next
            // step.
            if (defaultLanguage != AppLanguage.ENG && languageTag.isNullOrEmpty() == false && languageTag == AppLanguage.ENG.languageTag) {
                languageTag = null
            }
        }

        if (defaultLanguageTag.isNullOrEmpty() == false && languageTag.isNullOrEmpty() == true) {
            preferences?.edit()?.putString("user_locale_languageTag", defaultLanguageTag)?.apply()
            languageTag = defaultLanguageTag
            needChangeLanguage = true
        }

        // toLocale gives null for a tag that matches no supported language; appLocale then stays
        // appDefaultLocale and the JVM default is left untouched.
        val locale = languageTag?.let {
            toLocale(targetTag = it)
        }

        if (locale != null) {
            appLocale = locale
            Locale.setDefault(appLocale)
        }

        LogUtils2.infoLogAlt("multi_language-LocaleManager", "initialize complete, mAppLocale=$appLocale needChangeLanguage=$needChangeLanguage")
        return needChangeLanguage
    }

    override fun addListener(listenerApp: LocaleListener) {
        if (!listeners.contains(element = listenerApp)) {
            listeners.add(element = listenerApp)
        }
    }

    override fun removeListener(listenerApp: LocaleListener) {
        listeners.remove(element = listenerApp)
    }

    /**
     * 转换为BCP47规范的语言标签
     */
    override fun toLanguageTag(locale: Locale): String {
        // Joins language, script and country with hyphens, skipping empty parts: zh with script
        // Hant and country TW gives "zh-Hant-TW", while plain en gives "en". Variants and
        // extensions are left out.
        val languageTagStringBuilder = StringBuilder(locale.language)
        locale.script?.let {
            if (it.isNotEmpty()) languageTagStringBuilder.append("-$it")
        }
        locale.country?.let {
            if (it.isNotEmpty()) languageTagStringBuilder.append("-$it")
        }
        val languageTag = languageTagStringBuilder.toString()
        return languageTag
    }

    // 获取应用内当前的locale
    override fun getCurrentLocale(): Locale {
        return appLocale
    }

    // 获取系统的locale
    override fun getDefaultLocale(): Locale {
        return systemLocale
    }

    // 设置系统的locale
    override fun setCurrentLocale(locale: Locale) {
        // Only records the value; neither appLocale nor the JVM default changes.
        systemLocale = locale
    }

    override fun getLanguageTag(): String {
        // In debug builds with either display flag on, the debug tag stored under
        // key_user_language wins if it maps to a supported language; otherwise appLocale's tag is
        // used, and the result is "" when nothing matches.
        if (DebugFlags.isDebugEnabled && (DebugSettings.getInstance().displayEnglish || DebugSettings.getInstance().displayStarlingKey)) {
            val preferences = DebugSettings.getInstance().preferences
            val debugLanguageTag = preferences.getString("key_user_language", "")
            val debugUiLanguage = debugLanguageTag?.let { getUiLanguageFor(languageTag = it) }

            if (!debugUiLanguage.isNullOrEmpty()) {
                return debugUiLanguage

            }
        }

        return getUiLanguageFor(languageTag = toLanguageTag(appLocale))
    }

    override fun getUiLanguage(): String {
        val result = preferences?.getString("user_locale_languageTag", "")
        return result ?: ""
    }

    override fun setUiLanguage(languageTag: String?) {
        if (languageTag.isNullOrEmpty()) {
            LogUtils2.infoLogAlt("multi_language-LocaleManager", "switchLanguage fail,languageTag=$languageTag")
            return
        }

        val locale = toLocale(targetTag = languageTag)
        var localeHasChanged = false
        // A switch counts only when the language differs, or when appLocale has a country and it
        // differs. en-US to en-GB counts, en to en-GB does not, a script difference alone never
        // counts, and an unsupported tag never counts.
        if (locale == null || locale == appLocale) {
            localeHasChanged = false
        } else if (appLocale.language != locale.language) {
            localeHasChanged = true
        } else if (appLocale.country.isNullOrEmpty() == false && appLocale.country != locale.country) {
            localeHasChanged = true
        }

        if (localeHasChanged == false) {
            LogUtils2.infoLogAlt("multi_language-LocaleManager", "switchLanguage fail, because $locale not changed, mAppLocale=${appLocale}")
            return
        }

        locale?.let { itLocale ->
            LogUtils2.infoLogAlt("multi_language-LocaleManager", "onLanguageChanged-$itLocale byAppInner=true")

            // The round trip through toLanguageTag and toLocale resolves the tag against
            // SupportedLanguages again; on a null result the app falls back to appDefaultLocale
            // and stores the default tag.
            var uiLanguageTag = toLanguageTag(itLocale)
            var locale = toLocale(targetTag = uiLanguageTag)
            if (locale == null) {
                appLocale = appDefaultLocale
                Locale.setDefault(appLocale)
                LogUtils2.infoLogAlt("multi_language-LocaleManager", "setAppLocale $uiLanguageTag nonsupport, setAppLocale English")
                //切换回默认语言
                uiLanguageTag = defaultLanguage.languageTag
            } else {
                    appLocale = locale
                    Locale.setDefault(appLocale)
                    LogUtils2.infoLogAlt("multi_language-LocaleManager", "setAppLocale-mAppLocale=$appLocale")
            }

            // 保存选中的uiLanguage
            preferences?.edit()?.putString("user_locale_languageTag", uiLanguageTag)?.apply()

            // update resource
            LocaleUtils.updateLegacyLocale(BaseApplication.getAppContext(), appLocale)

            //debug
            LogUtils2.infoLogAlt("multi_language-LocaleManager", "languageChanged update ${BaseApplication.getAppContext().hashCode()} appContext-${BaseApplication.getAppContext().resources?.configuration?.locale}")

            // 属性变更的时候才响应掉这个回调
            if (initialized) {
                // Listeners hear of the switch only after updateContext has run, and each gets the
                // new appLocale with true.
                listeners.forEach {
                    it.onLocaleChanged(appLocale, true)
                }
            }
        }
    }

    override fun getLanguage(): AppLanguage {
        // The debug path returns ENG when the debug tag matches no supported language; the normal
        // path falls back to defaultLanguage.
        if (DebugFlags.isDebugEnabled &&
                (DebugSettings.getInstance().displayEnglish ||
                        DebugSettings.getInstance().displayStarlingKey) ) {
            val preferences = DebugSettings.getInstance().preferences
            val debugLanguageTag = preferences.getString("key_user_language", "")
            if (debugLanguageTag != null) {
                val debugLanguage = findLanguage(languageTag = debugLanguageTag)

                return debugLanguage ?: AppLanguage.ENG
            }
        }

        return findLanguage(languageTag = toLanguageTag(locale = appLocale)) ?: defaultLanguage
    }

    override fun setLanguage(language: AppLanguage): Boolean {
        // Switches nothing; it only reports whether that language's locale equals appLocale, which
        // is false while the language has no locale yet.
        return language.locale == appLocale
    }

    /** setUiLanguage, under the name the language menu calls. */
    fun setLanguage(languageTag: String?) = setUiLanguage(languageTag)

    /** updateContext, under the name the startup task calls. */
    fun applyLanguage(applicationContext: Context, languageTag: String?): Boolean = updateContext(applicationContext, languageTag)

    fun getAppLocale(): Locale = appLocale

    fun getUserLanguage(): String = getLanguageTag()

    /**
     * Goes through getLanguage, so the debug override applies here as well.
     */
    fun isAppLanguage(language: AppLanguage): Boolean = getLanguage() == language

    fun isLanguageSupported(language: AppLanguage): Boolean = SupportedLanguages.languages.contains(language)

    /**
     * Returns the first matching entry in list order; entry order matters because an entry with a
     * language only matches any script or region.
     */
    fun findLanguage(languageTag: String): AppLanguage? {
        return SupportedLanguages.languages.find { target ->
            matches(itTag = languageTag, target = target)
        }
    }

    /**
     * The Locale built from the first tag that reaches a supported entry is stored on that entry
     * and returned for every later tag matching it.
     */
    fun toLocale(targetTag: String): Locale? {
        val target = SupportedLanguages.languages.find { target ->
            matches(targetTag, target)
        }

        if (target == null) return null
        target.let {
            it.locale?.let { return it }
            val languageTag = LanguageTag(targetTag)
            LogUtils2.infoLogAlt("multi_language-LocaleManager", "languageToLocale-${languageTag}")
            it.locale = Locale(languageTag.language, languageTag.region, languageTag.script)
            return it.locale
        }
    }

    /**
     * Language must be equal; script and region are compared only when the supported entry's
     * parsed tag has them. Entry "pt" matches "pt-BR", but entry "pt-BR" does not match "pt".
     */
    fun matches(itTag: String, target: AppLanguage): Boolean {
        val myLanguageTag = LanguageTag(itTag)
        val standardLanguageTag = LanguageTag(target.languageTag)
        if (myLanguageTag.language != standardLanguageTag.language)
            return false

        if (!standardLanguageTag.script.isNullOrEmpty()) {
            if (myLanguageTag.script != standardLanguageTag.script)
                return false
        }

        if (!standardLanguageTag.region.isNullOrEmpty()) {
            if (myLanguageTag.region != standardLanguageTag.region)
                return false
        }

        return true
    }

    /**
     * Returns "" when no supported language matches.
     */
    fun getUiLanguageFor(languageTag: String): String {
        return SupportedLanguages.languages.find { target ->
            matches(itTag = languageTag, target = target)
        }?.uiLanguage ?: ""
    }

    /**
     * The companion's type under the name some Java callers declare it with.
     */
    abstract class LocaleManagerCompanion {
        abstract val instance: LocaleManager2
    }

    /**
     * Extending LocaleManagerCompanion makes the companion supply instance as an override, so
     * companion, INSTANCE, inst and the getters all reach the same object.
     */
    companion object : LocaleManagerCompanion() {
        /**
         * This companion under the name Java callers use: LocaleManager2.companion.getInstance().
         */
        @JvmField
        val companion: Companion = this
        /**
         * This companion under the other name Java callers use: LocaleManager2.INSTANCE.getInstance().
         */
        @JvmField
        val INSTANCE: Companion = this
        /**
         * Read from MonitorConfig.environment when the companion is initialised; appDefaultLocale
         * and the English-tag rule in updateContext depend on it.
         */
        @JvmField
        val defaultLanguage: AppLanguage = MonitorConfig.environment
        /**
         * Built on first access under a lock, so only one instance exists.
         */
        @JvmStatic
        override val instance: LocaleManager2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocaleManager2()
        }

        /** instance, under the names some callers use. */
        fun getLocaleManager(): LocaleManager2 = instance

        fun getLocaleConfig(): LocaleManager2 = instance

        /** instance, under the name the bridge modules use. */
        val inst: LocaleManager2 get() = instance
    }
}
