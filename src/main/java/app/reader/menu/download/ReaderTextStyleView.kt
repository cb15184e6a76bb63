/*
 * A reader popup for picking a font and one of three line-spacing modes. Its font list is fixed:
 * the system font plus two fonts bundled as assets. Each font is shown in its own typeface, and
 * the current one is marked from the reader settings. The three spacing buttons carry their index
 * in a view tag. A throttled click stream turns a changed index into a vibration, a callback and a
 * slide of the indicator bar. Each bound font row registers as a line-space listener, so
 * applyStyle can recolour every row through notifyLineSpaceListeners.
 */
package app.reader.menu.download

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import common.ktx.dpToPx
import app.common.util.vibrateView
import app.image.ClickObservables
import app.monitor.util.MonitorUtils
import app.reader.chapter.ReaderConfig
import app.reader.fontconfig.ReaderFontConfig
import app.reader.skin.SkinHelper
import reader.ReaderClient
import app.settings.ssconfig.lazyUnsafe
import com.fenrivel.baselib.widget.roundCorners.RoundCornerView
import com.fenrivel.novel.feature.bookreader.interact.view.InteractLayout
import ebooks.reader.mytopia.bookreader.R
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * @description ：文字样式设置，字体选择与行间距样式（标准、紧凑、宽松）.
 */
@SuppressLint("CheckResult")
class ReaderTextStyleView(
    context: Context,
    private val readerClient: ReaderClient,
    anchorView: View,
    private val bookId: String,
    @ColorInt iconColor: Int,
    @ColorInt listColor: Int,
    @ColorInt popupColor: Int,
    @ColorInt anchorColor: Int,
    @ColorInt textColor: Int,
    lineSpaceType: Int,
    lineSpaceInvoke: (lineSpace: Int) -> Unit
) : BaseReaderPopup(
    context,
    anchorView,
    iconColor,
    listColor,
    popupColor,
    anchorColor,
    textColor
) {

    companion object {
        const val DEFAULT_STYLE_INDEX = 0
    }

    /**
     * The reader style must be a ReaderConfig, or building the popup throws a ClassCastException.
     */
    private val readerSettings: ReaderConfig = readerClient.readerStyle as ReaderConfig

    /** The reader settings, and the page shown now, as the font items' click listener reads them. */
    @JvmField
    val readerConfig: ReaderConfig = readerSettings

    /**
     * Returns null when the frame controller has no current page.
     */
    fun getCurrentPage(): reader.page.data.PageData? = readerClient.frameController.getCurrentPage()

    override fun getLayoutResId(): Int =
        R.layout.layout_text_style_settings_dialog

    /**
     * This is the index of the selected spacing button: 0 compact, 1 standard, 2 loose, matching
     * the view tags. Only a click that changes it writes it again.
     */
    private var lineSpaceType = lineSpaceType

    /**
     * It is a set, so a holder that is bound again is still held only once. Insertion order fixes
     * the order of notification.
     */
    private val lineSpaceListeners: MutableSet<OnLineSpaceChangeListener> = LinkedHashSet()

    private val indicatorView by lazyUnsafe {
        findViewById<RoundCornerView>(R.id.indicator_view)
    }
    private val lineSpaceContainer by lazyUnsafe {
        findViewById<ViewGroup>(R.id.linespace_container)
    }

    private val fontStyleLayout by lazyUnsafe {
        findViewById<InteractLayout>(R.id.font_style_interact_layout)
    }

    private val fontNameTv by lazyUnsafe {
        findViewById<TextView>(R.id.font_tv)
    }

    private val lineSpaceTv by lazyUnsafe {
        findViewById<TextView>(R.id.linespace_tv)
    }

    private val standardModeIv by lazyUnsafe {
        findViewById<ImageView>(R.id.standard_mode_iv)
    }

    private val looseModeIv by lazyUnsafe {
        findViewById<ImageView>(R.id.loose_mode_iv)
    }

    private val compactModeIv by lazyUnsafe {
        findViewById<ImageView>(R.id.compact_mode_iv)
    }

    init {

        // The width is set in a posted task, so the container has been laid out. The bar takes a
        // third of it minus 4dp. For example, a 300px container at density 2 gives 100 - 8 = 92px.
        // With the 2dp offset in moveIndicatorTo, that leaves 2dp on each side.
        lineSpaceContainer.post {
            indicatorView.apply {
                this.layoutParams = this.layoutParams.also {
                    it.width = lineSpaceContainer.width / 3 - context.dpToPx(4f)
                }
            }
        }

        //将对应上的position保存在tag中
        findViewById<FrameLayout>(R.id.compact_mode_fl).setTag(R.id.read_text_style, 0)
        // The tags 0, 1 and 2 are the values compared with lineSpaceType and passed to
        // lineSpaceInvoke.
        val standardModeFl = findViewById<FrameLayout>(R.id.standard_mode_fl)
        standardModeFl.setTag(R.id.read_text_style, 1)
        findViewById<FrameLayout>(R.id.loose_mode_fl).setTag(R.id.read_text_style, 2)

        val dataList = ArrayList<FontStyleItem>()
        val systemDefault = ReaderFontConfig()
        // An empty fileName is what isSystemFont treats as the system font.
        systemDefault.fileName = ""
        systemDefault.fontTitle = "System font"
        dataList.add(FontStyleItem(systemDefault))

        val sourceSansPro = ReaderFontConfig()
        sourceSansPro.fileName = "Source Sans Pro"
        sourceSansPro.fontTitle = "Source Sans Pro"
        // fileUrl is an asset path. bindViewHolder loads it to preview the font in its own
        // typeface.
        sourceSansPro.fileUrl = "fonts/SourceSansPro-Regular.ttf"
        dataList.add(FontStyleItem(sourceSansPro))

        val literata = ReaderFontConfig()
        literata.fileName = "Literata"
        literata.fontTitle = "Literata"
        literata.fileUrl = "fonts/Literata-Regular.ttf"
        dataList.add(FontStyleItem(literata))
        // Every item gets this book's id before it reaches the adapter.
        dataList.forEach { item ->
            item.fontConfig.bookId = bookId
            if (item.isSelected) {
                selectedFont = item
            }
        }

        fontStyleLayout.setAdapter(FontStyleAdapter(dataList))
        //支持三种行间距的点击事件
        val lineSpaceLayoutIds =
            arrayOf(
                R.id.compact_mode_fl,
                R.id.standard_mode_fl,
                R.id.loose_mode_fl
            )
        // The three buttons share one stream. throttleFirst keeps the first click and drops any
        // click within the next 500ms. For example, taps at 0ms and 300ms count once, while a tap
        // at 600ms counts again.
        ClickObservables.clicksOf(
            findViewById(lineSpaceLayoutIds[0]),
            findViewById(lineSpaceLayoutIds[1]),
            findViewById(lineSpaceLayoutIds[2]),
        )
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                (it as? View)?.let { view ->
                    val lineSpaceType = view.getTag(R.id.read_text_style) as Int
                    // Tapping the mode that is already selected does nothing: no vibration, no
                    // callback and no indicator move.
                    if (lineSpaceType != this.lineSpaceType) {
                        //添加按钮点击震动效果
                        it.vibrateView(50L)
                        // The caller is told first, then the stored index is updated and the bar
                        // slides to the tapped button.
                        lineSpaceInvoke(lineSpaceType)
                        this.lineSpaceType = lineSpaceType
                        moveIndicatorTo(view, true)
                    }
                }
            }
        //初始化值
        for (id in lineSpaceLayoutIds) {
            // This places the bar on the starting mode without animation. It is posted so the
            // button's x is laid out. If lineSpaceType is not 0 to 2, no button matches and the
            // bar stays where it is.
            findViewById<FrameLayout>(id).also {
                val tag = it.getTag(R.id.read_text_style) as Int
                if (tag == lineSpaceType) {
                    it.post {
                        moveIndicatorTo(it, false)
                    }
                }
            }
        }
    }

    @JvmField var selectedFont: FontStyleItem? = null

    override fun applyStyle(
        @ColorInt iconColor: Int,
        @ColorInt listColor: Int,
        @ColorInt popupColor: Int,
        @ColorInt anchorColor: Int,
        @ColorInt textColor: Int
    ) {
        // This recolours the container, bar, labels and spacing icons with the new colours. It
        // then notifies the font rows so their selected and unselected colours follow.
        super.applyStyle(iconColor, listColor, popupColor, anchorColor, textColor)
        lineSpaceContainer.setBackgroundDrawable(ColorDrawable(popupColor))
        indicatorView.setBackgroundDrawable(ColorDrawable(anchorColor))

        fontNameTv.setTextColor(textColor)
        lineSpaceTv.setTextColor(textColor)

        standardModeIv.setImageDrawable(
            SkinHelper.instance.getTintedDrawable(
                ebooks.reader.mytopia.R.drawable.icon24_rowspacing_z_light,
                iconColor
            )
        )

        compactModeIv.setImageDrawable(
            SkinHelper.instance.getTintedDrawable(
                ebooks.reader.mytopia.R.drawable.icon24_rowspacing_c_light,
                iconColor
            )
        )

        looseModeIv.setImageDrawable(
            SkinHelper.instance.getTintedDrawable(
                ebooks.reader.mytopia.R.drawable.icon24_rowspacing_s_light,
                iconColor
            )
        )

        // Bound font rows are repainted using the inherited style value, not lineSpaceType.
        notifyLineSpaceListeners()
    }


    interface OnLineSpaceChangeListener {
        fun onLineSpaceChanged(lineSpaceType: Int)
    }


    private inner class FontStyleAdapter(private val fontItems: List<FontStyleItem>) :
        InteractLayout.Adapter<InteractLayout.ViewHolder>() {
        /**
         * The item count is fixed by the list passed in, three fonts here.
         */
        override fun getItemCount(): Int {
            return fontItems.size
        }

        override fun createViewHolder(parent: ViewGroup): InteractLayout.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reader_font_style, parent, false)
            return FontStyleViewHolder(view)
        }

        override fun bindViewHolder(holder: InteractLayout.ViewHolder, position: Int) {
            (holder as FontStyleViewHolder).apply {
                val item = fontItems[position]
                fontItem = item
                // Each bound holder is registered so later style changes reach it; the set ignores
                // repeats.
                lineSpaceListeners.add(this)
                val fontConfig = item.fontConfig
                nameLabel.text = fontConfig.fontTitle
                // Only fonts with an asset path get a custom typeface. The system font row keeps
                // the label's default.
                if (!MonitorUtils.isEmptyString(fontConfig.fileUrl)) {
                    val assetManager =
                        holder.itemView.context.assets
                    val face =
                        Typeface.createFromAsset(assetManager, fontConfig.fileUrl)
                    if (face != null) {
                        nameLabel.typeface = face
                    }
                }
                // The row is coloured right away for the current style, instead of waiting for the
                // next notification.
                onLineSpaceChanged(style)
                itemView.setOnClickListener(FontSettingClickListener(item, this@ReaderTextStyleView))

            }
        }
    }

    private inner class FontStyleViewHolder(itemView: View) :
        InteractLayout.ViewHolder(itemView), OnLineSpaceChangeListener {
        var fontItem: FontStyleItem? = null
        val nameLabel: TextView = itemView.findViewById(R.id.item_font_style_tv)

        /**
         * Holders not yet bound have no item and are skipped.
         */
        override fun onLineSpaceChanged(lineSpaceType: Int) {
            val item = fontItem ?: return
            val nameLabel = nameLabel
            // setTextAppearance(int) exists only from API 23. On older devices, only the colour
            // and background below are applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (item.isSelected) {
                    nameLabel.setTextAppearance(R.style.ReadPageTypeSelected)
                } else {
                    nameLabel.setTextAppearance(R.style.ReadPageTypeUnSelect)
                }
            }
            // This runs after the text appearance, so this colour wins over any colour the
            // appearance sets.
            nameLabel.setTextColor(
                getPageTurnColor(
                    lineSpaceType,
                    item.isSelected
                )
            )
            nameLabel.setBackgroundColor(
                getRoundTextBackgroundColor(
                    lineSpaceType,
                    item.isSelected
                )
            )
        }
    }

    /**
     * The bar's target x is the button's x plus 2dp. For example, a button at x 100 at density 2
     * gives 104. Without animation it jumps there. With animation it slides from its current x
     * over 200ms and speeds up.
     */
    fun moveIndicatorTo(moveTo: View, animation: Boolean) {
        val from = indicatorView.x
        val to = moveTo.x + moveTo.context.dpToPx(2f)
        if (!animation) {
            indicatorView.setX(to)
            return
        }
        ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener {
                indicatorView.setX(it.animatedValue as Float)
            }
            interpolator = AccelerateInterpolator()
            duration = 200L
        }.start()
    }

    /**
     * Every registered font row is repainted with the inherited style value.
     */
    fun notifyLineSpaceListeners() {
        for (listener in lineSpaceListeners) {
            listener.onLineSpaceChanged(style)
        }
    }

    inner class FontStyleItem(config: ReaderFontConfig) {
        /**
         * 字体
         */
        val fontConfig: ReaderFontConfig

        /**
         * 是否是系统字体
         */
        val isSystemDefault: Boolean
        var isSelected = false

        /**
         * The system font is selected only when both getFontStyle(2) and fontName are empty. Any
         * other font is selected when its title equals fontName. For example, with fontName
         * "Literata", only the Literata row is selected.
         */
        init {
            fontConfig = config
            isSystemDefault = isSystemFont(config)
            val lineSpace = readerSettings.getFontStyle(2)
            val fontName = readerSettings.fontName
            isSelected = if (isSystemDefault) {
                TextUtils.isEmpty(lineSpace) && TextUtils.isEmpty(fontName)
            } else {
                config.fontTitle == fontName
            }
        }

        /**
         * 当前是否是系统字体
         */
        private fun isSystemFont(config: ReaderFontConfig): Boolean {
            // A font counts as the system font when its fileName is empty or equals "default".
            return config.fileName.length == 0 || TextUtils.equals("default", config.fileName)
        }
    }
}
