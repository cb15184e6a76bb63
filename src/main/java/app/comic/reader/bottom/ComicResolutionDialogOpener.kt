/*
 * Opens the image-quality dialog over the reader's bottom bar. A click drops any dialog still
 * shown, builds a new one, adds it full-size to the bar's parent and posts its slide-in. The
 * nested dismiss listener later refreshes the bar's resolution text, notifies the nav listener and
 * clears the bar's dialog field, so that field holds at most the one live dialog.
 */
package app.comic.reader.bottom

import android.view.View
import android.view.ViewGroup
import app.comic.reader.catalog.list.DialogSlideInRunnable
import com.fenrivel.novel.feature.comic.ui.dialog.ComicResolutionDialog
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom

class ComicResolutionDialogOpener(private val readerBottom: ComicReaderBottom) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Without a reader client, nothing is opened.
        val client = readerBottom.readerState?.client ?: return
        readerBottom.run {
            if (resolutionDialog != null && resolutionDialog?.isShown!!) {
                resolutionDialog?.dismiss()
                resolutionDialog = null
            }

            resolutionDialog = ComicResolutionDialog(client.context, null, 0, client, 6)
            resolutionDialog!!.setOnDismissListener(
                ResolutionDialogDismissListener(readerBottom)
            )

            (parent as ViewGroup).addView(
                resolutionDialog,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            // Posted so the slide-in runs on a later pass of the view's message queue, after
            // addView has returned.
            resolutionDialog!!.post(
                DialogSlideInRunnable(
                    resolutionDialog!!
                )
            )
        }
    }

    private class ResolutionDialogDismissListener(
        private val readerBottom: ComicReaderBottom
    ) : ComicResolutionDialog.OnDismissListener {

        override fun onDismiss() {
            readerBottom.updateResolutionText()
            readerBottom.comicBottomNavListener?.onNavDismiss()
            readerBottom.resolutionDialog = null
        }
    }
}
