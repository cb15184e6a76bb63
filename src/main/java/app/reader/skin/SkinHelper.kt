/*
 * Resolves reader colours, tinted icons and tip backgrounds from a theme index, and holds one
 * skin-aware inflater so views inflated through it can be restyled when the reader theme changes.
 * The object's init builds that SkinInflater from the seven theme skins, a SkinResources tied to
 * the white host skin and a SkinViewFactory sharing that same SkinResources, and stores it in
 * mProSkin. Views inflated through getInflater or inflateWithSkin are what switchSkin later
 * re-applies after setting the current skin on the shared SkinResources, while refreshSkin clears
 * or prunes the factory's caches. The apply methods point one skinned view at a new resource, and
 * fall back to plain Android setters when mProSkin is not initialised. For theme 5, the colour
 * getters read the night mode test config on every call rather than caching it.
 */
package app.reader.skin

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import reader.ReaderClient
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.model.NightModeTestConfig
import app.ui.style.SkinInflater
import app.ui.style.SkinResources
import app.ui.style.SkinViewFactory
import app.ui.style.apply.ImageStyleApplier as SkinImageView
import app.ui.style.apply.TextViewSkin as SkinTextView
import com.fenrivel.baselib.base.BaseApplication
import ebooks.reader.mytopia.R
import kotlin.math.ceil

object SkinHelper {
    /**
     * The helper itself, under the name its Java callers read it by.
     */
    @JvmField
    val instance: SkinHelper = this

    /**
     * Built only on first use, and only when the skin path is off. It inflates with the
     * application context, so the context passed to getInflater or inflateWithSkin is ignored on
     * this path and its theme attributes are not applied.
     */
    private val defaultInflater = lazy {
        LayoutInflater.from(BaseApplication.getAppContext())
    }
    /**
     * Assigned once in init; isSkinEnabled reports whether that assignment happened, and every
     * skin path checks it first.
     */
    lateinit var mProSkin: SkinInflater
        private set

    init {
        val context = BaseApplication.getAppContext()
        // The skins the inflater is told about; switchSkin only ever picks one of these seven.
        val skinList = arrayOf(
            ReaderTheme.WHITE.skin,
            ReaderTheme.BLACK.skin,
            ReaderTheme.BLACK_V1.skin,
            ReaderTheme.BLACK_V2.skin,
            ReaderTheme.BLUE.skin,
            ReaderTheme.YELLOW.skin,
            ReaderTheme.GREEN.skin,
        )

        // The white skin is the host style and must be one of the registered skins
        val hostStyle = ReaderTheme.WHITE.skin
        // A failure here throws during object initialisation, so the first access to SkinHelper
        // would fail instead of running without a skin.
        if (!skinList.contains(hostStyle)) {
            throw IllegalArgumentException("hostStyle not in the skinList!")
        }
        val skinInflater = SkinInflater(null)
        skinInflater.skins = skinList
        // This single SkinResources instance goes to both the inflater and the factory, which is
        // why setting currentSkin on it in switchSkin reaches the factory's views.
        val attrConverter = SkinResources(context, hostStyle)
        skinInflater.skinResources = attrConverter
        skinInflater.factory = SkinViewFactory(context, attrConverter)
        mProSkin = skinInflater
    }

    /**
     * Theme index 2 is yellow, 3 green, 4 blue and 5 night in the test's variant; 0, 1 and any
     * other value give the light colour. When alpha is omitted the resource colour comes back
     * unchanged.
     */
    fun getC4Color(themeIndex: Int, alpha: Float = 1f): Int {
        val context = BaseApplication.getAppContext()
        val color = when (themeIndex) {
            2 -> ContextCompat.getColor(context, R.color.yellow_C4)
            3 -> ContextCompat.getColor(context, R.color.green_C4)
            4 -> ContextCompat.getColor(context, R.color.blue_C4)
            5 -> {
                // Night colours depend on the night mode experiment variant
                val defaultConfig = NightModeTestConfig(0, 1)
                // When SsConfigManager is disabled the local default config is used. The result is
                // cast, so the settings call must hand back a NightModeTestConfig.
                val nightTestVersion = (if (SsConfigManager.isEnabled()) {
                    SsConfigManager.getSettings("reader_night_mode_test_v452", defaultConfig, true, false)
                } else {
                    defaultConfig
                }) as NightModeTestConfig
                // Versions 1 and 2 select the _V1 and _V2 colours; any other version falls back to
                // the base dark colour.
                when (nightTestVersion.version) {
                    1 -> ContextCompat.getColor(context, R.color.dark_C4_V1)
                    2 -> ContextCompat.getColor(context, R.color.dark_C4_V2)
                    else -> ContextCompat.getColor(context, R.color.dark_C4)
                }
            }
            else -> ContextCompat.getColor(context, R.color.light_C4)
        }
        // At alpha 1 or above, the colour keeps its own alpha. Below that, the alpha byte is
        // replaced with ceil(255 × alpha) clamped to 0..255. For example, 0.5 gives ceil(127.5) =
        // 128 (0x80), 0.999 rounds up to 255 and returns the colour untouched, and 0, a negative
        // value or NaN gives a fully transparent colour.
        return when {
            alpha >= 1 -> color
            else -> {
                val alph = MathUtils.clamp(ceil(255.0 * alpha).toInt(), 0, 255)
                if (alph == 0xFF)
                    color
                else
                    ColorUtils.setAlphaComponent(color, alph)
            }
        }
    }

    val isSkinEnabled: Boolean
        get() = ::mProSkin.isInitialized

    /**
     * Uses the same theme mapping and alpha rule as getC4Color, but alpha has no default here.
     */
    fun getC1Color(themeIndex: Int, alpha: Float): Int {
        val context = BaseApplication.getAppContext()
        val color = when (themeIndex) {
            2 -> ContextCompat.getColor(context, R.color.yellow_C1)
            3 -> ContextCompat.getColor(context, R.color.green_C1)
            4 -> ContextCompat.getColor(context, R.color.blue_C1)
            5 -> {
                val defaultConfig = NightModeTestConfig(0, 1)
                val nightTestVersion = (if (SsConfigManager.isEnabled()) {
                    SsConfigManager.getSettings("reader_night_mode_test_v452", defaultConfig, true, false)
                } else {
                    defaultConfig
                }) as NightModeTestConfig
                when (nightTestVersion.version) {
                    1 -> ContextCompat.getColor(context, R.color.dark_C1_V1)
                    2 -> ContextCompat.getColor(context, R.color.dark_C1_V2)
                    else -> ContextCompat.getColor(context, R.color.dark_C1)
                }
            }
            else -> ContextCompat.getColor(context, R.color.light_C1)
        }
        return when {
            alpha >= 1 -> color
            else -> {
                val alph = MathUtils.clamp(ceil(255.0 * alpha).toInt(), 0, 255)
                if (alph == 0xFF)
                    color
                else
                    ColorUtils.setAlphaComponent(color, alph)
            }
        }
    }

    /**
     * Like getC1Color, but it returns the _32 resource exactly as defined, with no alpha step.
     */
    fun getC1Color32(themeIndex: Int): Int {
        val context = BaseApplication.getAppContext()
        return when (themeIndex) {
            2 -> ContextCompat.getColor(context, R.color.yellow_C1_32)
            3 -> ContextCompat.getColor(context, R.color.green_C1_32)
            4 -> ContextCompat.getColor(context, R.color.blue_C1_32)
            5 -> {
                val defaultConfig = NightModeTestConfig(0, 1)
                val nightTestVersion = (if (SsConfigManager.isEnabled()) {
                    SsConfigManager.getSettings("reader_night_mode_test_v452", defaultConfig, true, false)
                } else {
                    defaultConfig
                }) as NightModeTestConfig
                when (nightTestVersion.version) {
                    1 -> ContextCompat.getColor(context, R.color.dark_C1_32_V1)
                    2 -> ContextCompat.getColor(context, R.color.dark_C1_32_V2)
                    else -> ContextCompat.getColor(context, R.color.dark_C1_32)
                }
            }
            else -> ContextCompat.getColor(context, R.color.light_C1_32)
        }
    }

    /**
     * Returns the _64 resource for the theme exactly as defined, with no alpha step.
     */
    fun getC1Color64(themeIndex: Int): Int {
        val context = BaseApplication.getAppContext()
        return when (themeIndex) {
            2 -> ContextCompat.getColor(context, R.color.yellow_C1_64)
            3 -> ContextCompat.getColor(context, R.color.green_C1_64)
            4 -> ContextCompat.getColor(context, R.color.blue_C1_64)
            5 -> {
                val defaultConfig = NightModeTestConfig(0, 1)
                val nightTestVersion = (if (SsConfigManager.isEnabled()) {
                    SsConfigManager.getSettings("reader_night_mode_test_v452", defaultConfig, true, false)
                } else {
                    defaultConfig
                }) as NightModeTestConfig
                when (nightTestVersion.version) {
                    1 -> ContextCompat.getColor(context, R.color.dark_C1_64_V1)
                    2 -> ContextCompat.getColor(context, R.color.dark_C1_64_V2)
                    else -> ContextCompat.getColor(context, R.color.dark_C1_64)
                }
            }
            else -> ContextCompat.getColor(context, R.color.light_C1_64)
        }
    }

    /**
     * Returns the _8 resource for the theme exactly as defined, with no alpha step.
     */
    fun getC1Color8(themeIndex: Int): Int {
        val context = BaseApplication.getAppContext()
        return when (themeIndex) {
            2 -> ContextCompat.getColor(context, R.color.yellow_C1_8)
            3 -> ContextCompat.getColor(context, R.color.green_C1_8)
            4 -> ContextCompat.getColor(context, R.color.blue_C1_8)
            5 -> {
                val defaultConfig = NightModeTestConfig(0, 1)
                val nightTestVersion = (if (SsConfigManager.isEnabled()) {
                    SsConfigManager.getSettings("reader_night_mode_test_v452", defaultConfig, true, false)
                } else {
                    defaultConfig
                }) as NightModeTestConfig
                when (nightTestVersion.version) {
                    1 -> ContextCompat.getColor(context, R.color.dark_C1_8_V1)
                    2 -> ContextCompat.getColor(context, R.color.dark_C1_8_V2)
                    else -> ContextCompat.getColor(context, R.color.dark_C1_8)
                }
            }
            else -> ContextCompat.getColor(context, R.color.light_C1_8)
        }
    }

    /**
     * Uses the same theme mapping and alpha rule as getC4Color, applied to the C2 colours;
     * getC2Color calls this with alpha 1.
     */
    fun getC2ColorAlpha(themeIndex: Int, alpha: Float): Int {
        val context = BaseApplication.getAppContext()
        val color = when (themeIndex) {
            2 -> ContextCompat.getColor(context, R.color.yellow_C2)
            3 -> ContextCompat.getColor(context, R.color.green_C2)
            4 -> ContextCompat.getColor(context, R.color.blue_C2)
            5 -> {
                val defaultConfig = NightModeTestConfig(0, 1)
                val nightTestVersion = (if (SsConfigManager.isEnabled()) {
                    SsConfigManager.getSettings("reader_night_mode_test_v452", defaultConfig, true, false)
                } else {
                    defaultConfig
                }) as NightModeTestConfig
                when (nightTestVersion.version) {
                    1 -> ContextCompat.getColor(context, R.color.dark_C2_V1)
                    2 -> ContextCompat.getColor(context, R.color.dark_C2_V2)
                    else -> ContextCompat.getColor(context, R.color.dark_C2)
                }
            }
            else -> ContextCompat.getColor(context, R.color.light_C2)
        }
        return when {
            alpha >= 1 -> color
            else -> {
                val alph = MathUtils.clamp(ceil(255.0 * alpha).toInt(), 0, 255)
                if (alph == 0xFF)
                    color
                else
                    ColorUtils.setAlphaComponent(color, alph)
            }
        }
    }

    /**
     * Theme 1 and any unknown value both give the white tip colour. Theme 5 is a single black
     * colour with no night variant lookup, unlike the C-colour getters.
     */
    @ColorInt
    fun getTipBackgroundColor(themeType: Int): Int {
        return when (themeType) {
            1 -> ContextCompat.getColor(
                BaseApplication.getAppContext(),
                R.color.color_tip_bg_white
            )
            2 -> ContextCompat.getColor(
                BaseApplication.getAppContext(),
                R.color.color_tip_bg_yellow
            )
            3 -> ContextCompat.getColor(
                BaseApplication.getAppContext(),
                R.color.color_tip_bg_green
            )
            4 -> ContextCompat.getColor(
                BaseApplication.getAppContext(),
                R.color.color_tip_bg_blue
            )
            5 -> ContextCompat.getColor(
                BaseApplication.getAppContext(),
                R.color.color_tip_bg_black
            )
            else -> ContextCompat.getColor(
                BaseApplication.getAppContext(),
                R.color.color_tip_bg_white
            )
        }
    }

    /**
     * Passing alpha 1 takes the alpha >= 1 branch, so the resource colour comes back with its own
     * alpha.
     */
    @ColorInt
    fun getC2Color(themeType: Int): Int {
        return getC2ColorAlpha(themeType, 1f)
    }

    /**
     * Picks the same colour resource as getC1Color. For theme 5, version 1 decides directly; any
     * other version triggers a second config read, which chooses between _V2 and the base dark
     * colour.
     */
    fun getTintedDrawable(@DrawableRes drawableId: Int, themeType: Int): Drawable? {
        val context = BaseApplication.getAppContext()
        val colorId = when (themeType) {
            2 -> R.color.yellow_C1
            3 -> R.color.green_C1
            4 -> R.color.blue_C1
            5 -> {
                val defaultConfig = NightModeTestConfig(0, 1)
                val nightTestVersion = (if (SsConfigManager.isEnabled()) {
                    SsConfigManager.getSettings("reader_night_mode_test_v452", defaultConfig, true, false)
                } else {
                    defaultConfig
                }) as NightModeTestConfig
                if (nightTestVersion.version == 1) {
                    R.color.dark_C1_V1
                } else {
                    val secondDefaultConfig = NightModeTestConfig(0, 1)
                    val secondTestVersion = (if (SsConfigManager.isEnabled()) {
                        SsConfigManager.getSettings("reader_night_mode_test_v452", secondDefaultConfig, true, false)
                    } else {
                        secondDefaultConfig
                    }) as NightModeTestConfig
                    if (secondTestVersion.version == 2) R.color.dark_C1_V2 else R.color.dark_C1
                }
            }
            else -> R.color.light_C1
        }
        val color = ContextCompat.getColor(context, colorId)
        // mutate() gives this drawable its own state, so the colour filter does not reach other
        // drawables loaded from the same resource. SRC_ATOP paints the colour only over the
        // drawable's non-transparent pixels. The result is null when ContextCompat.getDrawable
        // returns null.
        return ContextCompat.getDrawable(BaseApplication.getAppContext(), drawableId)?.mutate()?.apply {
            setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * The client's config.theme is used as the theme index, so the same 2–5 mapping applies.
     */
    fun getTintedDrawableFor(@DrawableRes drawableId: Int, client: ReaderClient): Drawable? =
        getTintedDrawable(drawableId, client.config.theme)

    /**
     * The skin path builds a new inflater from the given context on each call; the fallback shares
     * one inflater for every caller.
     */
    fun getInflater(context: Context): LayoutInflater {
        return if (isSkinEnabled) {
            mProSkin.createInflater(context)
        } else {
            defaultInflater.value
        }
    }

    /**
     * attachToRoot defaults to root != null, which matches LayoutInflater's two-argument inflate.
     * When attaching to a non-null root, LayoutInflater returns the root rather than the inflated
     * child.
     */
    fun inflateWithSkin(
        context: Context,
        layoutId: Int,
        root: ViewGroup? = null,
        attachToRoot: Boolean = root != null
    ): View {
        return if (isSkinEnabled) {
            // The factory prunes dead entries right after each skinned inflation, so its cache
            // does not keep growing with views that have been released.
            mProSkin.createInflater(context).inflate(layoutId, root, attachToRoot)
                .also { mProSkin.factory.clearDeadViews() }
        } else {
            defaultInflater.value.inflate(layoutId, root, attachToRoot)
        }
    }

    /** inflateWithSkin under the name the reader's chapter-end picture calls it by. */
    fun inflate(context: Context, layoutId: Int, root: ViewGroup?): View = inflateWithSkin(context, layoutId, root)

    /** inflateWithSkin under the name the reader's pages and dialogs call it by. */
    fun inflate2(context: Context, layoutId: Int, root: ViewGroup? = null, attachToRoot: Boolean = root != null): View =
        inflateWithSkin(context, layoutId, root, attachToRoot)

    /** inflate2 with its defaults, as Java calls it: bit 8 of mask takes attachToRoot from root. */
    @JvmStatic
    fun inflate2(helper: SkinHelper, context: Context, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean, mask: Int): View =
        helper.inflateWithSkin(context, layoutId, root, if (mask and 8 != 0) root != null else attachToRoot)

    /**
     * True drops every cached skin view and cached constructor, and empties the resource index
     * cache while holding the SkinResources object's lock. False only prunes dead views.
     */
    fun refreshSkin(needClearCache: Boolean) {
        if (!isSkinEnabled) return
        if (needClearCache) {
            mProSkin.factory.let {
                it.skinViewCache.clear()
                it.constructorCache.clear()
            }
            mProSkin.skinResources.let {
                synchronized(it) {
                    it.indexCache.clear()
                }
            }
        } else {
            mProSkin.factory.clearDeadViews()
        }
    }

    /**
     * Puts on the skin of the reader's theme (2 yellow, 3 green, 4 blue, 5 night in the night mode test's variant, any
     * other white) and applies it to every view inflated with the skin, whose colour resources then turn to their
     * siblings of that skin's suffix (theme_text_skwhite to theme_text_skblack in night).
     */
    fun switchSkin(theme: Int) {
        // Without the skin there is no SkinResources to switch, so the theme change is silently
        // ignored.
        if (!isSkinEnabled) return
        // The theme mapping is the same as in the colour getters, and for theme 5 it also reads
        // the night mode test version on each call.
        mProSkin.skinResources.currentSkin = when (theme) {
            2 -> ReaderTheme.YELLOW
            3 -> ReaderTheme.GREEN
            4 -> ReaderTheme.BLUE
            5 -> {
                val defaultConfig = NightModeTestConfig(0, 1)
                val nightTestVersion = (if (SsConfigManager.isEnabled()) {
                    SsConfigManager.getSettings("reader_night_mode_test_v452", defaultConfig, true, false)
                } else {
                    defaultConfig
                }) as NightModeTestConfig
                when (nightTestVersion.version) {
                    1 -> ReaderTheme.BLACK_V1
                    2 -> ReaderTheme.BLACK_V2
                    else -> ReaderTheme.BLACK
                }
            }
            else -> ReaderTheme.WHITE
        }.skin
        // Must run after currentSkin is set, so that every cached view resolves its resources
        // against the new skin.
        mProSkin.factory.skinViewCache.values.forEach { it.applyToView() }
    }

    /**
     * Without the skin, the drawable is set directly from the application's resources. With it, a
     * view that the factory does not know makes this return without changing anything.
     */
    fun applySkinBackground(view: View, resId: Int) {
        if (!isSkinEnabled) {
            view.setBackgroundDrawable(
                BaseApplication.getAppContext().resources.getDrawable(resId)
            )
            return
        }
        val factory = mProSkin.factory
        val skinView = factory.getSkinView(view) ?: return
        // The stored reference is what later switchSkin calls resolve again, so the background
        // follows future theme changes as well.
        skinView.backgroundAttr =
            factory.createResourceRef("background", resId, factory.context.resources)
        skinView.applyToView()
    }

    /**
     * A null view is ignored on both paths.
     */
    fun applySkinImage(view: ImageView?, resId: Int) {
        if (view == null) return
        if (!isSkinEnabled) {
            view.setImageResource(resId)
            return
        }
        val factory = mProSkin.factory
        // Unlike applySkinBackground, the looked-up view is cast without a null check, so the view
        // must already be held by the factory as an image skin view.
        val skinView = factory.getSkinView(view) as SkinImageView
        skinView.imageAttr =
            factory.createResourceRef("src", resId, factory.context.resources)
        skinView.applyToView()
    }

    /**
     * Without the skin, the colour is read once from the application's resources and will not
     * follow later theme switches.
     */
    fun applySkinTextColor(view: TextView, resId: Int) {
        if (!isSkinEnabled) {
            view.setTextColor(BaseApplication.getAppContext().resources.getColor(resId))
            return
        }
        val factory = mProSkin.factory
        // The cast requires the view to be held by the factory as a text skin view; the textColor
        // reference then follows later skin switches.
        val skinView = factory.getSkinView(view) as SkinTextView
        skinView.textColorSkin =
            factory.createResourceRef("textColor", resId, factory.context.resources)
        skinView.applyToView()
    }

    /**
     * The view must already have a drawable. mutate() keeps the tint from spreading to other views
     * that share the same drawable state.
     */
    fun tintImage(view: ImageView, @ColorInt tintColor: Int) {
        val drawable = view.drawable.mutate()
        DrawableCompat.setTint(drawable, tintColor)
        view.setImageDrawable(drawable)
    }

    /**
     * Backgrounds that are not a GradientDrawable are left untouched. For a gradient, setColor
     * replaces the fill with one solid colour and alpha is the drawable alpha in 0..255, so 128
     * draws it about half transparent.
     */
    fun applyGradientBackground(view: View, alpha: Int, @ColorInt endColor: Int) {
        if (view.background is GradientDrawable) {
            (view.background.mutate() as GradientDrawable).apply {
                setColor(endColor)
                setAlpha(alpha)
                ViewCompat.setBackground(view, this)
            }
        }
    }

    /** The reader guides' names: the arrow tint, the tint itself and the bubble background. */
    fun getGuideArrowColor(themeType: Int): Int = getTipBackgroundColor(themeType)

    /**
     * Same as tintImage, under the name the reader guides use.
     */
    fun tintImageView(view: ImageView, @ColorInt tintColor: Int) = tintImage(view, tintColor)

    @DrawableRes
    fun getGuideBubbleBackground(type: Int): Int = getTtsTipBackgroundRes(type)

    /**
     * Type 1 and any unknown value both give the white background, so only 2 to 5 pick other
     * drawables.
     */
    @DrawableRes
    fun getTtsTipBackgroundRes(type: Int): Int {
        return when (type) {
            1 -> R.drawable.bg_menu_tts_tip_white
            2 -> R.drawable.bg_menu_tts_tip_yellow
            3 -> R.drawable.bg_menu_tts_tip_green
            4 -> R.drawable.bg_menu_tts_tip_blue
            5 -> R.drawable.bg_menu_tts_tip_black
            else -> R.drawable.bg_menu_tts_tip_white
        }
    }
}
