package app.base.ui.ext.view

import android.view.View
import com.fenrivel.novel.config.IDistributionFlavorConfig
import app.player.callback.setClickWithFeedback as bindClickWithFeedback

/**
 * A throttled click listener with press feedback on this view (app.player.callback's
 * setClickWithFeedback): onFeedbackStart runs when the press starts, onFeedbackEnd when it ends.
 */
fun View.setClickWithFeedback(
    onClick: View.OnClickListener?,
    type: Int? = null,
    alpha: Float = -1f,
    colorRes: Int = -1,
    onFeedbackStart: (() -> Any?)? = null,
    onFeedbackEnd: (() -> Any?)? = null,
) = bindClickWithFeedback(onClick, type, alpha, colorRes, onFeedbackStart, onFeedbackEnd)

/** Whether search results may expand in this flavor; hasClickSearch defaults to false. */
fun IDistributionFlavorConfig.isSeachExpandSupported(hasClickSearch: Boolean = false): Boolean =
    isSearchResultSupportExpand(hasClickSearch)
