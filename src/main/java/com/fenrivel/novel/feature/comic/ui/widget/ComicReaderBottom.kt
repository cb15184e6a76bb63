/*
 * Builds and drives the bottom menu bar of the comic reader: it inflates the bar layout, binds its
 * views and hands their clicks to separate listener objects that get this instance back. The
 * page-turn toggles and the image-quality label are redrawn from `readerState` whenever
 * `updatePageTurnUi` runs. Setting `commentDispatcher` shows the comment entry and subscribes to
 * its comment-count data, and counts are applied only when they belong to the chapter being read.
 * The companion exposes the private drawables and animation to the outside listeners.
 */
package com.fenrivel.novel.feature.comic.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.base.util.TextChecker
import app.book.db.Book
import app.comic.event.ComicSession
import app.comic.event.PageTurnMode
import app.comic.reader.bottom.BrightnessSeekListener
import app.comic.reader.bottom.CatalogClickConsumer
import app.comic.reader.bottom.CommentClickAction
import app.comic.reader.bottom.ComicResolutionDialogOpener
import app.comic.reader.bottom.HorizontalPageTurnClickListener
import app.comic.reader.bottom.SettingPanelClickListener
import app.comic.reader.bottom.SlideSettingToastClickListener
import app.comic.reader.bottom.VerticalPageTurnClickListener
import app.comic.reader.data.ComicReaderDataSource
import app.comic.page.loader.ComicReaderConfig
import app.comment.model.CommentActions
import app.comment.model.CommentCountEvent
import app.config.model.ConfigSubtypeB
import app.consent.ui.CountFormatter
import app.image.ClickObservables
import app.image.LogUtils2
import app.image.ScreenUtils
import app.player.callback.AppUtils
import app.resource.Resource
import app.settings.ssconfig.SsConfigManager
import app.ui.screen.UiUtils

import com.fenrivel.novel.feature.comic.ui.dialog.ComicResolutionDialog
import com.fenrivel.novel.rpc.model.ComicResolution

import ebooks.reader.mytopia.R
import ebooks.reader.mytopia.comic.R as R2

import java.util.concurrent.TimeUnit

@Suppress("AssignedValueIsNeverRead")
class ComicReaderBottom @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Reader data for the bar; `updatePageTurnUi`, `updateResolutionText` and the comment observer
     * read the current comic, chapter and config through it, and skip their work while it or its
     * client is null.
     */
    @JvmField
    var readerState: ComicReaderDataSource? = null
    @JvmField
    var resolutionDialog: ComicResolutionDialog? = null

    /**
     * Each read loads a new drawable from resources; this one is the setting icon's idle state,
     * the one below its selected state.
     */
    private val settingDrawable: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.icon24_settings_nor_light)

    private val selectedSettingDrawable: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.icon24_settings_active_light)

    /**
     * Each read builds a new animation that slides content up from 180 dp below its place over 400
     * ms, so callers never share a running instance.
     */
    private val moreSettingsAnimation: Animation
        get() {
            val moreSettingsAnimation = TranslateAnimation(
                0f, 0f, ScreenUtils.dpToPixelFloat(context, 180f), 0f
            )
            moreSettingsAnimation.duration = 400
            return moreSettingsAnimation
        }

    @JvmField var settingLayout: LinearLayout? = null
    private var brightnessSeekBar: SeekBar? = null
    private var imageQualityText: TextView? = null
    private var catalogText: TextView? = null
    @JvmField var settingText: TextView? = null
    @JvmField var catalogButton: View? = null
    private var commentButton: View? = null
    private var settingButton: View? = null
    private var commentText: TextView? = null
    private var commentCountText: TextView? = null
    @JvmField var swipeModeText: TextView? = null
    @JvmField var scrollModeText: TextView? = null
    @JvmField var addBookshelfView: View? = null
    private var resolutionButton: RelativeLayout? = null
    /**
     * Brightness read from the activity at construction; it also seeds the brightness seek bar's
     * starting progress.
     */
    var lastBrightness = 0

    var isMoreSettingsShown = false

    /** A tip shown over the bar, if any; hidden with the bars. */
    var tipsView: View? = null

    /** Whether the comment entry's show event went out for this reader. */
    var hasReportedComment = false

    /** The reader data behind the bar: the book id and the reader client. */
    val clientProvider: ComicReaderDataSource?
        get() = readerState

    /**
     * Only a null or attached dispatcher changes the bar; a non-null one that is not attached is
     * stored and nothing else happens.
     */
    var commentDispatcher: CommentActions? = null
        set(value) {
            field = value
            if (value == null || value.isAttached()) {
                commentButton?.visibility = View.VISIBLE
                // Starts from the zero-count plural text until the observer delivers the real
                // count.
                commentText?.text = context.resources.getQuantityString(
                    R.plurals.read_comment_chapter_tab, 0, 0
                )
                commentButton?.let {
                    AppUtils.setThrottledClickListener(
                        it, CommentClickAction(
                            this
                        )
                    )
                }
                // The view's context must be a LifecycleOwner, or this cast throws; with a null
                // dispatcher the safe call skips the subscription.
                commentDispatcher?.statusLiveData?.observe(
                    context as LifecycleOwner, chapterCommentCountObserver
                )
            }
        }

    /**
     * The check keeps repeated calls from reloading the idle icon when the panel is already
     * hidden.
     */
    fun hideSettings() {
        if (settingLayout?.visibility != View.GONE) {
            settingLayout?.visibility = View.GONE
            settingText?.setCompoundDrawablesWithIntrinsicBounds(null, settingDrawable, null, null)
        }
    }

    /**
     * Redraws the swipe and scroll toggles from the current book and reader config, then always
     * refreshes the resolution label, even with no comic session.
     */
    fun updatePageTurnUi() {
        val comicSession: ComicSession? = readerState?.client?.comicProvider?.comic
        if (comicSession != null) {
            // Prefers the Book stored in the session extras under "comic_book_key"; a missing or
            // non-Book entry, or uninitialised extras, falls back to a Book built from the comic
            // id.
            val book: Book = if (comicSession.isExtraInitialized) {
                comicSession.extras["comic_book_key"] as? Book
                    ?: Book(comicSession.comicId)
            } else {
                Book(comicSession.comicId)
            }
            if (!TextChecker.isEmpty(book.bookId)) {
                // With `comicShowType` "1" the swipe option is dimmed to half alpha, scroll is
                // drawn selected, and a swipe tap goes to `SlideSettingToastClickListener` while
                // the scroll toggle gets no new listener here.
                if ("1" == book.comicShowType) {
                    swipeModeText?.alpha = 0.5f
                    swipeModeText?.background = ContextCompat.getDrawable(
                        context, R2.drawable.bg_page_turning_mode_selected_false
                    )
                    scrollModeText?.background = ContextCompat.getDrawable(
                        context, R2.drawable.bg_page_turning_mode_selected_true
                    )
                    swipeModeText?.setOnClickListener(SlideSettingToastClickListener.instance)
                } else {
                    // A missing config counts as TURN_UP_DOWN, so a null mode draws scroll as
                    // selected.
                    val pageTurnMode = readerState?.client?.comicConfig?.pageTurnMode
                        ?: PageTurnMode.TURN_UP_DOWN
                    swipeModeText?.alpha = 1.0f
                    // NOT_SET and TURN_UP_DOWN both mean scroll is selected; any other mode
                    // selects swipe.
                    if (pageTurnMode != PageTurnMode.NOT_SET && pageTurnMode != PageTurnMode.TURN_UP_DOWN) {
                        scrollModeText?.background = ContextCompat.getDrawable(
                            context, R2.drawable.bg_page_turning_mode_selected_false
                        )
                        swipeModeText?.background = ContextCompat.getDrawable(
                            context, R2.drawable.bg_page_turning_mode_selected_true
                        )
                    } else {
                        scrollModeText?.background = ContextCompat.getDrawable(
                            context, R2.drawable.bg_page_turning_mode_selected_true
                        )
                        swipeModeText?.background = ContextCompat.getDrawable(
                            context, R2.drawable.bg_page_turning_mode_selected_false
                        )
                    }
                    scrollModeText?.setOnClickListener(VerticalPageTurnClickListener(this))
                    swipeModeText?.setOnClickListener(HorizontalPageTurnClickListener(this))
                }
            }

        }
        updateResolutionText()
    }

    fun updateResolutionText() {
        // The local copy lets the null checks smart-cast the mutable field.
        val readerState = readerState
        if (readerState == null || readerState.client == null) {
            return
        }
        val curResolution = ComicReaderConfig.getResolution()
        if (imageQualityText != null) {
            // The `when` covers both resolution levels, Level1 giving "SD" and Level2 giving "HD",
            // so every value yields a label.
            imageQualityText!!.text =
                when (curResolution) {
                ComicResolution.Level1 -> "SD"
                ComicResolution.Level2 -> "HD"
            }
        }
    }

    /**
     * Declared above `init`, so it is already set when the constructor finishes and the
     * `commentDispatcher` setter can subscribe it.
     */
    private val chapterCommentCountObserver: Observer<Resource<out CommentCountEvent?>> =
        Observer { eventResource: Resource<out CommentCountEvent?> ->
            val currentChapter: String? =
                readerState?.client?.comicProvider?.comic?.position?.chapterId
            val event: CommentCountEvent? = eventResource.data
            // 当前章下发的数据有效
            if (currentChapter != event?.chapterId) {
                // Drops counts for other chapters; if both the current chapter and the event
                // chapter are null they compare equal and the event is applied.
                return@Observer
            }

            if (eventResource.isSuccess) {
                // A null event on success counts as 0, so the count badge is hidden and the label
                // takes the zero plural form.
                val count: Long = event?.commentCount ?: 0
                //刷新本章的评论数即可
                if (count > 0) {
                    // For example a count of 5 shows the badge with CountFormatter's text for 5
                    // and picks the plural form for 5 in the label below.
                    commentCountText?.text = CountFormatter.INSTANCE.formatCount(
                        count, true
                    )
                    commentCountText?.visibility = View.VISIBLE // 设置为可见
                } else {
                    commentCountText?.visibility = View.GONE // 设置为不可见
                }
                val resources = context.resources
                commentText?.text = resources.getQuantityString(
                    R.plurals.read_comment_chapter_tab, count.toInt(), count.toInt()
                )
                LogUtils2.infoLogAlt(
                    "ComicReaderBottom",
                    "receive ChapterCommentCountLiveData success :" + eventResource.data
                )
            } else if (eventResource.isError) {
                // On failure the previous count and label stay as they were.
                LogUtils2.errorLogAlt(
                    "ComicReaderBottom", "receive ChapterCommentCountLiveData failed"
                )
            }
        }

    init {
        // Inflation must come first; every `findViewById` below looks inside the views it
        // attaches.
        inflate(context, R2.layout.comic_reader_menu_nav_bottom, this)

        settingLayout = findViewById<View?>(R2.id.layoutSetting) as LinearLayout?
        brightnessSeekBar = findViewById<View?>(R2.id.seekBarBrightness) as SeekBar?
        imageQualityText = findViewById<View?>(R2.id.tv_image_quality) as TextView?
        catalogText = findViewById<View?>(R2.id.tvCatalog) as TextView?
        settingText = findViewById<View?>(R2.id.tvSetting) as TextView?
        catalogButton = findViewById<View?>(R2.id.btn_catalog)
        commentButton = findViewById<View?>(R2.id.btn_comment)
        settingButton = findViewById<View?>(R2.id.btn_setting)
        commentText = findViewById<View?>(R2.id.tv_comment) as TextView?
        commentCountText = findViewById<View?>(R2.id.tv_comment_cnt) as TextView?
        swipeModeText = findViewById<View?>(R2.id.page_turning_mode_swipe) as TextView?
        scrollModeText = findViewById<View?>(R2.id.page_turning_mode_scroll) as TextView?
        val abBookshelf = SsConfigManager.getValue(
            "comic_add_bookshelf_opt_v400", ConfigSubtypeB()
        )
        // The config style picks which of two bookshelf views is bound: style 1 uses
        // llAddBookshelf, any other value tvAddBookShelf.
        addBookshelfView = findViewById<View?>(
            if (abBookshelf.style == 1) R2.id.llAddBookshelf else R2.id.tvAddBookShelf
        )
        resolutionButton = findViewById<View?>(R2.id.btn_resolution) as RelativeLayout?
        lastBrightness = UiUtils.getBrightness(AppUtils.getActivity(getContext()))
        // The bar starts at the activity's current brightness so the seek bar and the screen
        // agree.
        brightnessSeekBar?.progress = lastBrightness
        brightnessSeekBar?.setOnSeekBarChangeListener(BrightnessSeekListener(this))
        // `throttleFirst` keeps the first catalog click and drops further clicks within the next
        // 500 ms.
        ClickObservables.clicksOf(catalogButton)
            .throttleFirst(
                500,
                TimeUnit.MILLISECONDS
            )
            .subscribe(CatalogClickConsumer<Any>(this))
        settingButton?.setOnClickListener(SettingPanelClickListener(this))
        resolutionButton?.setOnClickListener(ComicResolutionDialogOpener(this))
    }

    /**
     * Listener slot for nav clicks and dismissal; it starts null and is set from outside the
     * class.
     */
    var comicBottomNavListener: ComicBottomNavListener? = null

    interface ComicBottomNavListener {
        fun onNavViewClick(view: View?)

        fun onNavDismiss()
    }

    companion object {
        private const val defaultValue = 0

        /** The private drawables and animation, for the click listeners outside this class. */
        @JvmStatic
        fun peekSettingDrawable(bottom: ComicReaderBottom): Drawable? = bottom.settingDrawable

        /**
         * Like the other two accessors, each call returns a newly created object, because it goes
         * through a getter that builds one.
         */
        @JvmStatic
        fun peekSelectedSettingDrawable(bottom: ComicReaderBottom): Drawable? = bottom.selectedSettingDrawable

        @JvmStatic
        fun peekMoreSettingsAnimation(bottom: ComicReaderBottom): Animation = bottom.moreSettingsAnimation
    }
}
