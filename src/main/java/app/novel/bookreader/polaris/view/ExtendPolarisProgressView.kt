package app.novel.bookreader.polaris.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The reward task progress view of the reader's top bar that wraps its own content (see
 * ReaderPageLayoutTopView.addPolarisView); onFinish ends the progress round shown for the last page.
 */
abstract class ExtendPolarisProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    abstract fun onFinish()
}
