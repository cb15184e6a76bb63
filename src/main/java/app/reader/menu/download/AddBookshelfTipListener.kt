/*
 * Shows the add-to-bookshelf tip inside the reader menu dialog on the first layout pass after this
 * listener is registered on anchorView. It logs the anchor's window position and gives up unless
 * the reader's popup manager is showing. Otherwise it creates and attaches the tip view once,
 * fades it in, schedules a delayed hide message, marks the dialog's first show, dismisses the
 * popup manager and reports a popup_show event. The tip view is stored on menuDialog, so later
 * passes reuse it instead of inflating again.
 */
package app.reader.menu.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import app.image.AppLog2
import app.image.ScreenUtils
import app.report2.ReportManager
import analytics.event.Params
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog
import ebooks.reader.mytopia.bookreader.R
import java.util.Arrays

class AddBookshelfTipListener(
    val anchorView: View,
    val menuDialog: ReaderMenuDialog
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Global layout fires on every layout pass, so unregistering first makes this body run
        // once per registration.
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val locations = IntArray(2)
        anchorView.getLocationInWindow(locations)
        AppLog2.infoLogAlt(
            "ReaderMenuDialog",
            "tts icon locations:" + Arrays.toString(locations)
        )

        val currentPopupManager = menuDialog.readerContext.popupManager
        // The tip is shown only while a popup manager exists and is showing; otherwise nothing is
        // created, animated or reported.
        if (currentPopupManager == null || !currentPopupManager.isShowing) {
            return
        }

        // 如果 bookshelfTipView 还没有添加到布局中，创建并添加
        if (menuDialog.bookshelfTipView == null) {
            val inflater = LayoutInflater.from(menuDialog.context)
            // Inflated against bottom_menu_layout without attaching, so the view gets its real
            // placement from the explicit RelativeLayout params when it is added below.
            val tipView = inflater.inflate(R.layout.layout_menu_addbookshelf_tip, menuDialog.findViewById<ViewGroup>(R.id.bottom_menu_layout), false) as ViewGroup
            menuDialog.bookshelfTipView = tipView

            // 创建布局参数，使用相对布局
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 位于 bottom_placeholder 上方，靠右对齐
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_placeholder)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            val marginBottom = ScreenUtils.dpToPixel(
                menuDialog.context, 76f
            )
            layoutParams.setMargins(
                0,  // left
                0,  // top
                0,  // right
                marginBottom // bottom
            )

            (menuDialog.findViewById<ViewGroup>(R.id.bottom_menu_layout))
                .addView(menuDialog.bookshelfTipView, layoutParams)
        }

        // 显示弹窗（带动画）
        val bookshelfTipView = menuDialog.bookshelfTipView
        if (bookshelfTipView != null) {
            menuDialog.applyThemeColors()

            // 淡入动画
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 200
            bookshelfTipView.startAnimation(alphaAnimation)

            // Message 1001 is queued on hideHandler 2300 ms after the 200 ms fade-in starts.
            menuDialog.hideHandler.sendEmptyMessageDelayed(1001, 2300L)

            menuDialog.isFirstShow = true

            val currentPopupManager2 = menuDialog.readerContext.popupManager
            currentPopupManager2?.onDismiss()

            // 埋点：popup_show - in_reader_add_bookshelf_guide
            val bookId = menuDialog.bookId
            val groupId = menuDialog.getGroupId()
            val params = Params()
            params.put("popup_type", "in_reader_add_bookshelf_guide")
            params.put("book_id", bookId)
            params.put("group_id", groupId)
            ReportManager.onReport("popup_show", params)
        }
    }
}
