package lib.reader.sdk.core.ui.dialog

import android.app.Activity
import android.os.Bundle
import reader.ReaderClient
import reader.draw.listener.ReaderMenuDialog2

/**
 * A dialog over the reader page, on the reader's menu dialog base (ReaderMenuDialog2): its content
 * (the view createContentView hands over, a preloaded layout say, else the menu layout) is set in
 * the constructor, so a subclass finds its views from its own initializers on. onMenuReady runs
 * once the dialog is created, and onThemeUpdate each time it comes up and each time the reader's
 * theme or colours change.
 */
abstract class AbsReaderDialog(activity: Activity, @JvmField val readerClient: ReaderClient) :
    ReaderMenuDialog2(activity, readerClient) {

    open fun onMenuReady() {
    }

    open fun onThemeUpdate() {
    }

    override fun onThemeChanged() {
        onThemeUpdate()
    }

    override fun onColorChanged() {
        onThemeUpdate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onMenuReady()
    }

    override fun onStart() {
        super.onStart()
        onThemeUpdate()
    }
}
