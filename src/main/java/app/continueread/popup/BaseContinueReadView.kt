/*
 * Base for a continue-reading popup view that wraps one content layout found inside a shared
 * container. Construction finds the content root, lets the subclass set it up through
 * setupRootView, resizes the content view for the configured style and subscribes to throttled
 * clicks on the root and an optional secondary view. The root's visibility drives show, hide and
 * isShowing, while setData keeps the latest model in currentData. styleOption is read once per
 * instance from SsConfigManager and controls the close button, the content width and the secondary
 * click target.
 */
package app.continueread.popup

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import app.config.model.TypeConfig5
import app.continueread.model.ContinueReadingModel
import app.image.ClickObservables
import app.image.ScreenUtils
import app.player.callback.AppUtils
import app.settings.ssconfig.SsConfigManager
import ebooks.reader.mytopia.continueread.R
import java.util.concurrent.TimeUnit

abstract class BaseContinueReadView(
    protected val containerView: ViewGroup,
    @JvmField val listener: ContinueReadListener
) {

    /**
     * Resolved on first access from getContentId. The init block reads it at once, so the subclass
     * must return a valid id during base construction.
     */
    val rootView: View by lazy {
        containerView.findViewById<View>(getContentId())
    }

    private val closeButton by lazy {
        containerView.findViewById<View>(R.id.iv_close)
    }

    protected val endContainer by lazy {
        containerView.findViewById<View>(R.id.end_container)
    }

    protected val readButton by lazy {
        containerView.findViewById<View>(R.id.btn_read)
    }

    /**
     * Fixed for the life of the instance; subclasses branch on it for layout and click targets.
     */
    @JvmField val styleOption = SsConfigManager.getValue(
        "continue_dialog_style_opt_v380",
        TypeConfig5(0, 1)
    ).getType()

    @JvmField var currentData: ContinueReadingModel? = null

    /**
     * Runs from the base constructor, so the abstract and open methods it calls execute before
     * subclass property initializers run; overrides must not rely on their own class's initialized
     * state.
     */
    init {
        closeButton?.apply {
            // The close button is visible only for style 0 or below.
            visibility = if (styleOption <= 0) View.VISIBLE else View.GONE
            setOnClickListener(CloseClickListener(this@BaseContinueReadView))
        }

        containerView.findViewById<View>(R.id.btn_sheet_shrink)?.apply {
            setOnClickListener(UnfoldClickListener(this@BaseContinueReadView))
        }

        // setupRootView runs before getContentView and getSecondaryView, so views the subclass
        // binds there are ready when those two are called.
        val currentRootView = rootView
        setupRootView(currentRootView)

        val currentContentView = getContentView()
        // Resized for styles up to 2, and always for the compact holder.
        if (styleOption <= 2 || this is ShrinkContinueReadHolder) {
            currentContentView.layoutParams = (currentContentView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Content fills the screen width minus the side margins and the space kept for the read button
                val isCard = this@BaseContinueReadView !is ShrinkContinueReadHolder
                val marginEndOffset = if (isCard) {
                    8f
                } else {
                    0f
                }
                val readBtnWidth = if (styleOption == 0) {
                    88f
                } else {
                    72f
                }
                val finalReadWidth = readBtnWidth + if (isCard) {
                    60f
                } else {
                    32f
                }
                // Example: the card at style 0 gets the screen width minus 2×8dp minus (88+60)dp;
                // the compact holder at style 1 gets the screen width minus (72+32)dp, with no
                // side margins.
                val totalWidth = ScreenUtils.getScreenWidth(currentRootView.context) -
                    AppUtils.dpToPx(currentRootView.context, marginEndOffset) * 2 -
                    AppUtils.dpToPx(currentRootView.context, finalReadWidth)
                width = totalWidth
            }
        }

        // When a secondary view exists, its clicks are merged with the root's. throttleFirst keeps
        // only the first click in each 500 ms window, and ClickStateConsumer receives the
        // secondary view, which may be null.
        val secondaryView = getSecondaryView()
        (if (secondaryView != null) {
            ClickObservables.clicksOf(currentRootView, secondaryView)
        } else {
            ClickObservables.clicks(currentRootView)
        }).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(ClickStateConsumer(secondaryView, this))
    }

    /**
     * Does nothing if the root is already visible; the base ignores forceReset.
     */
    open fun show(forceReset: Boolean) {
        if (rootView.isVisible) return
        rootView.isVisible = true
    }

    open fun hide(resetState: Boolean = false) {
        rootView.isVisible = false
    }

    /** Shows or hides the window this view wraps. */
    fun updateVisibility(visible: Boolean) {
        rootView.isVisible = visible
    }

    abstract fun reset()

    fun isShowing(): Boolean = rootView.isVisible

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(@IdRes id: Int): T = rootView.findViewById<View>(id) as T

    abstract fun getContentId(): Int

    abstract fun setupRootView(rootView: View)

    abstract fun updateLayout()

    abstract fun getContentView(): View

    open fun getSecondaryView(): View? {
        return null
    }

    open fun setUpdateTagVisible(visible: Boolean) {

    }

    open fun setData(data: ContinueReadingModel) {
        currentData = data
    }

    companion object {
        /** show with forceReset defaulted (false) when bit 1 of mask is set, as Java calls it. */
        @JvmStatic
        fun show(view: BaseContinueReadView, forceReset: Boolean, mask: Int, marker: Any?) {
            // Example: mask 1 calls show(false) whatever forceReset is; mask 0 passes forceReset
            // through. marker is not read.
            view.show(if (mask and 1 != 0) false else forceReset)
        }
    }

    interface ContinueReadListener {
        fun onDismiss()
        fun onItemChanged(data: ContinueReadingModel, bySlide: Boolean)
    }
}
