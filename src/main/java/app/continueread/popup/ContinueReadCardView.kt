/*
 * Expanded card form of the continue-reading popup, showing a cover, book and chapter names, a
 * chapter progress bar and an update tag. setupRootView, called from the base constructor, sets
 * elevation and margins, binds the child views and applies style-dependent widths and the cover
 * mask. updateLayout later applies fixed card margins, height, opacity and background. setData
 * fills the views from the model and, for style 2, tints the cover mask from the loaded cover
 * bitmap through a posted runnable. A text-shrinking helper re-posts itself until the mask label
 * fits on one line.
 */
package app.continueread.popup

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.continueread.model.ContinueReadingModel
import app.image.BitmapUtils
import app.image.ScreenUtils
import app.player.callback.AppUtils
import app.sdk.core.BitmapCallback
import com.fenrivel.novel.pages.base.widget.BookCoverView
import ebooks.reader.mytopia.continueread.R

class ContinueReadCardView(
    containerView: ViewGroup,
    listener: BaseContinueReadView.ContinueReadListener
) : BaseContinueReadView(containerView, listener) {

    /**
     * Bound in setupRootView; readable from outside, writable only here.
     */
    var coverView: BookCoverView? = null
        private set

    var bookNameView: TextView? = null
        private set

    var chapterNameView: TextView? = null
        private set

    var progressBar: ProgressBar? = null
        private set

    var continueText: TextView? = null
        private set

    private var updateTagView: View? = null
    private var coverMaskContainer: ViewGroup? = null

    override fun getContentId(): Int = R.id.expand_content_layout

    /**
     * Clears the displayed content and hides the update tag; currentData is left as it is.
     */
    override fun reset() {
        coverView?.clearCover()
        bookNameView?.text = ""
        chapterNameView?.text = ""
        progressBar?.progress = 0
        setUpdateTagVisible(false)
    }

    override fun getContentView(): View = findView(R.id.ll_content)

    /**
     * Style 2 makes the cover a second click target and style 3 the read button; in other styles
     * only the root takes clicks.
     */
    override fun getSecondaryView(): View? {
        return when (styleOption) {
            2 -> coverView
            3 -> readButton
            else -> null
        }
    }

    /**
     * Unlike the base, this can also hide the update tag when resetState is true.
     */
    override fun hide(resetState: Boolean) {
        rootView.isVisible = false
        if (resetState) {
            setUpdateTagVisible(false)
        }
    }

    override fun setupRootView(rootView: View) {
        rootView.elevation = 30f
        endContainer?.z = 30f

        (rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            val marginSize = AppUtils.dpToPx(rootView.context, 8f)
            params.setMargins(marginSize, marginSize, marginSize, marginSize)
            rootView.layoutParams = params
        }

        coverView = findView(R.id.iv_avatar)
        coverMaskContainer = findView(R.id.cover_mask_container)
        continueText = findView(R.id.tv_continue_txt)
        bookNameView = findView(R.id.tv_book_name)
        chapterNameView = findView(R.id.tv_chapter_name)
        progressBar = findView(R.id.progress_bar)
        updateTagView = findView(R.id.iv_update_tag)
        coverMaskContainer?.apply {
            // The mask is shown only for style 2. Its first child, when it is a TextView, gets an
            // 8dp-square end drawable with zero padding and then shrinks its text to fit one line.
            visibility = if (styleOption == 2) {
                (getChildAt(0) as? TextView)?.let { textView ->
                    ContextCompat.getDrawable(textView.context, R.drawable.bg_continue_cover_mask_read)
                        ?.run {
                            val size = AppUtils.dpToPx(textView.context, 8f)
                            setBounds(0, 0, size, size)
                            textView.compoundDrawablePadding = AppUtils.dpToPx(textView.context, 0f)
                            textView.setCompoundDrawables(null, null, this, null)
                        }
                    textView.shrinkTextToFit()
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Example for style 3 and above, on a 1080px screen where 1dp is 3px: progress and chapter
        // widths become 1080 - 48 - 546 = 486px.
        if (styleOption >= 3) {
            listOf(progressBar, chapterNameView).forEach { view ->
                view?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ScreenUtils.getScreenWidth(view.context) -
                        AppUtils.dpToPx(view.context, 8f) * 2 -
                        AppUtils.dpToPx(view.context, 182f)
                }
            }
        }

        continueText?.isVisible = true
        val titleView = findView<View>(R.id.ll_title)
        titleView.updateLayoutParams {
            height = AppUtils.dpToPx(titleView.context, 18f)
            if (styleOption >= 3) {
                // With the same screen, the title width is 1080 - 48 - 330 = 702px.
                width = ScreenUtils.getScreenWidth(titleView.context) -
                    AppUtils.dpToPx(titleView.context, 8f) * 2 -
                    AppUtils.dpToPx(titleView.context, 110f)
            }
        }
    }

    /**
     * Applies the fixed card geometry: 8dp margins on all sides, 80dp height and full opacity.
     * Margins, height and alpha change only when the root has margin layout params.
     */
    override fun updateLayout() {
        val rootView = this.rootView
        (rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            val marginSize = AppUtils.dpToPx(rootView.context, 8f)
            params.setMargins(marginSize, marginSize, marginSize, marginSize)
            params.height = AppUtils.dpToPx(rootView.context, 80f)
            rootView.layoutParams = params
            rootView.alpha = 1f
        }
        rootView.background = ContextCompat.getDrawable(
            rootView.context,
            R.drawable.bg_continue_read_window
        ) as? GradientDrawable
    }

    override fun setUpdateTagVisible(visible: Boolean) {
        updateTagView?.isVisible = visible
    }

    override fun setData(data: ContinueReadingModel) {
        super.setData(data)
        val bookProgress = data.bookProgress
        coverView?.run {
            // The callback tints only for style 2. The tint is posted to the mask container so it
            // runs on the view's thread after the bitmap arrives.
            setCover(bookProgress.coverUrl, object : BitmapCallback() {
                override fun onBitmap(bitmap: Bitmap) {
                    if (styleOption != 2) return
                    coverMaskContainer?.let { it.post(CoverTintRunnable(it, bitmap)) }
                }
            })
        }

        bookNameView?.text = bookProgress.bookName
        chapterNameView?.text = bookProgress.chapterTitle
        progressBar?.run {
            max = data.totalChapterSize
            // Keep the shown chapter within 1..max
            val chapterProgress = bookProgress.chapterIndex + 1
            // Example: index 0 shows 1; index 49 with 40 chapters shows 40; index -3 gives -2 and
            // shows 1. With max 0, a value of 1 fails the first test and the second yields 0.
            progressBar?.progress = if (chapterProgress < 1) {
                1
            } else if (chapterProgress > max) {
                max
            } else {
                chapterProgress
            }
        }
    }

    /**
     * Stops at 6sp or below by forcing a single line. Otherwise it allows wrapping and posts a
     * check, because lineCount is known only after the text has been laid out.
     */
    fun TextView.shrinkTextToFit() {
        val currentTextSize = textSize
        if (currentTextSize <= AppUtils.spToPx(context, 6f)) {
            setSingleLine(true)
            return
        }
        setSingleLine(false)
        post(ShrinkTextRunnable(this, currentTextSize, this@ContinueReadCardView))
    }

    private class ShrinkTextRunnable(
        private val view: TextView,
        private val currentTextSize: Float,
        private val owner: ContinueReadCardView
    ) : Runnable {
        override fun run() {
            // Example: a 30px label that wraps drops to 29px and is rechecked, repeating until it
            // fits on one line or reaches the 6sp floor.
            if (view.lineCount > 1) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize - 1)
                owner.run { view.shrinkTextToFit() }
            } else {
                view.setSingleLine(true)
            }
        }
    }

    private class CoverTintRunnable(
        private val group: ViewGroup,
        private val bitmap: Bitmap
    ) : Runnable {
        override fun run() {
            // runCatching swallows any failure while the tint is computed or applied. When there
            // is no background, run returns without changing anything.
            runCatching {
                val background = group.background ?: return@run
                // The bitmap's dominant colour, passed through BitmapUtils.adjustHsvAlpha with
                // 0.35, 0.25 and 1, is drawn with SRC_ATOP, so only the background's existing
                // pixels take the tint.
                background.setColorFilter(
                    BitmapUtils.adjustHsvAlpha(
                        BitmapUtils.getDominantColor(bitmap, Int.MIN_VALUE),
                        0.35f,
                        0.25f,
                        1f
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
                group.background = background
            }
        }
    }
}
