package lib.reader.sdk.core.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import reader.ReaderClient

/**
 * A dialog over the reader page. Its content is the view createContentView hands over (a
 * preloaded layout, say), else the layout getLayoutId names; onMenuReady runs once the content is
 * set, and onThemeUpdate each time the dialog comes up, so it follows the reader's current theme.
 */
abstract class AbsReaderDialog(activity: Activity, val readerClient: ReaderClient) : Dialog(activity) {

    init {
        setOwnerActivity(activity)
    }

    /** The listener told when the dialog is dismissed; setting it installs it on the dialog. */
    var dismissListener: DialogInterface.OnDismissListener? = null
        set(value) {
            field = value
            setOnDismissListener(value)
        }

    abstract fun getLayoutId(): Int

    open fun createContentView(): View? = null

    open fun onMenuReady() {
    }

    open fun onThemeUpdate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = createContentView()
        if (content != null) {
            setContentView(content)
        } else {
            setContentView(getLayoutId())
        }
        onMenuReady()
    }

    override fun onStart() {
        super.onStart()
        onThemeUpdate()
    }
}
