/*
 * Owns one lazily inflated continue-reading window and the card and compact views, which both wrap
 * it and so share one view tree. The layout variant comes from the same config key the views read,
 * with the v4 layout used for style 3 and above. toggleState switches between the two forms
 * through the ContinueReadAnimator in state and records the result in currentStatus.
 */
package app.continueread.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.model.TypeConfig5
import continueread.PresenterCallback
import app.continueread.tracking.ContinueReadAnimator
import app.settings.ssconfig.SsConfigManager
import ebooks.reader.mytopia.continueread.R

class ContinueReadManager(
    @JvmField val containerView: ViewGroup,
    private val listener: BaseContinueReadView.ContinueReadListener
) {

    private val windowView by lazy {
        // Inflated with attachToRoot false, so the window must be added to containerView
        // elsewhere.
        LayoutInflater.from(containerView.context).inflate(
            if (SsConfigManager.getValue(
                    "continue_dialog_style_opt_v380",
                    TypeConfig5(0, 1)
                ).getType() >= 3) {
                R.layout.layout_continue_reading_window_v4
            } else {
                R.layout.layout_continue_reading_window
            },
            containerView,
            false
        ) as ViewGroup
    }

    /**
     * Created on first use; either view's creation inflates the shared window.
     */
    private val cardView by lazy {
        ContinueReadCardView(windowView, listener)
    }

    private val compactView by lazy {
        ShrinkContinueReadHolder(windowView, listener)
    }

    private val endContainer by lazy {
        windowView.findViewById<View>(R.id.end_container)
    }

    private val readButton by lazy {
        windowView.findViewById<View>(R.id.btn_read)
    }

    @JvmField var state: ContinueReadAnimator? = null
    @JvmField var observers = mutableSetOf<PresenterCallback>()
    /**
     * Starts at 0; toggleState sets it to 2 after shrink and 1 after expand.
     */
    @JvmField var currentStatus = 0

    /** The window, its end container and its read button, as ContinueReadImpl reads them. */
    @JvmField val contentViewLazy: Lazy<ViewGroup> = lazy { windowView }
    @JvmField val endContainerLazy: Lazy<View> = lazy { endContainer }
    @JvmField val startContainerLazy: Lazy<View> = lazy { readButton }

    fun getCardView(): BaseContinueReadView = cardView

    fun getCompactView(): BaseContinueReadView = compactView

    fun setCardUpdateTagVisible(visible: Boolean) {
        getCardView().setUpdateTagVisible(visible)
    }

    /**
     * True shrinks a visible card and false expands a visible compact view. Nothing happens when
     * state is null, an animation is running or the expected form is hidden.
     */
    fun toggleState(forceExpand: Boolean) {
        if (forceExpand) {
            if (getCardView().isShowing() && state?.animating == false) {
                state?.shrink()
                currentStatus = 2
            }
        } else if (getCompactView().isShowing() && state?.animating == false) {
            state?.expand()
            currentStatus = 1
        }
    }
}
