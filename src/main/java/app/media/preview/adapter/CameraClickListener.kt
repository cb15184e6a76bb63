/*
 * Forwards a click to the view's context when that context implements
 * MediaGridAdapter.OnSelectionChangeListener, and otherwise does nothing.
 */
package app.media.preview.adapter

import android.view.View
import com.belnevio.lorviren.ui.list.MediaGridAdapter

object CameraClickListener : View.OnClickListener {
    override fun onClick(v: View) = if (v.context is MediaGridAdapter.OnSelectionChangeListener) {
        (v.context as MediaGridAdapter.OnSelectionChangeListener).onSelectionChanged()
    } else {
        Unit
    }
}
