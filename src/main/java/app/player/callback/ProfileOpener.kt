package app.player.callback

import android.content.Context
import app.report2.PageRecorder
import com.fenrivel.novel.feature.mine.IMine

/**
 * Opens the profile page of the user with these ids (IMine.showActionDialog takes context,
 * encrypted id, user id, source page, page record, transition flag and request code).
 */
fun IMine.openMinePage(
    context: Context?,
    encryptedUserId: String?,
    userId: String?,
    from: String?,
    recorder: PageRecorder? = null,
    requestCode: Int? = null,
) {
    showActionDialog(context, encryptedUserId, userId, from, recorder, true, requestCode)
}
