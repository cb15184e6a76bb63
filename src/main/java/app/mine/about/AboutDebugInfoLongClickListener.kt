/*
 * On a long press, builds a debug summary of user id, device id, version with a shortened
 * release-build tag, and channel. It shows the summary in a text view that it makes visible and
 * copies it to the clipboard. Any Throwable from the clipboard is reported instead of thrown. The
 * copy-success toast is shown whether or not the copy worked.
 */
package app.mine.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.account.AccountManager2
import app.lifecycle2.AppInfo
import app.meta.ManifestMetaReader
import push.util.PushUtils
import com.ss.android.common.applog.AppLog
import com.fenrivel.novel.pages.mine.settings.AboutActivity
import e.books.reading.apps.R
import ebooks.reader.mytopia.R as ToastR

class AboutDebugInfoLongClickListener(val activity: AboutActivity) : View.OnLongClickListener {
  override fun onLongClick(v: View?): Boolean {
    // A missing or non-String meta value becomes an empty string.
    val s: String = ManifestMetaReader.from(activity).read("release_build") as? String ?: ""
    // Keeps only the first 10 characters. A 14-character value is cut to 10, while empty or
    // shorter values pass through unchanged.
    val releaseBuild = if (!TextUtils.isEmpty(s) && s.length >= 10) s.substring(0, 10) else s

    val logInfo = StringBuilder()
    logInfo.append("UID:" + AccountManager2.getInstance().userIdString)
    logInfo.append(" DID:" + AppLog.q())

    // 追加当前的版本信息
    logInfo.append("\nVer:" + AppInfo.getInstance(activity).updateVersionCode + "(" + releaseBuild + ")")

    // 追加当前的渠道值
    logInfo.append(" Channel:" + AppInfo.getInstance(activity).channel)
    activity.findViewById<TextView>(R.id.tv_debug_info).text = logInfo

    activity.findViewById<TextView>(R.id.tv_debug_info).visibility = View.VISIBLE
    try {
      val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      cmb.setPrimaryClip(ClipData.newPlainText(null, logInfo))
    } catch (e: Throwable) {
      PushUtils.reportUnreachable("AboutActivity.showDebugInfo. error msg: $e.message")
    }

    Toast.makeText(activity, ToastR.string.common_copy_succeed, Toast.LENGTH_SHORT).show()
    // Returning true marks the long press as consumed.
    return true
  }
}
