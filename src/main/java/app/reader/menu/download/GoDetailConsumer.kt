/*
 * Decides whether a book progress update should add a go-to-detail entry to the reader menu, and
 * adds it when it should. It passes only if the book has a recorded update time older than the
 * configured interval, a remote flag is enabled and the dialog's bottom menu is showing. Each
 * check that fails is logged with its reason. When all pass, it inflates the skinned entry into
 * the bottom menu and wires its clicks to the dialog. It also stores the entry on the dialog,
 * applies the dialog's theme and reports a show event with the book id.
 */
package app.reader.menu.download

import android.view.ViewGroup
import android.widget.RelativeLayout
import analytics.event.Params
import app.book.db.BookProgress
import app.config.model.IntervalConfig as ReaderDetailTimeConfig
import app.config.model.EnableOffConfig as ReaderDetailViewV435Model
import app.image.LogUtils2
import app.image.ScreenUtils
import app.reader.skin.SkinHelper
import app.report2.ReportManager
import app.settings.ssconfig.SsConfigManager
import com.fenrivel.baselib.widget.shape.ShapeConstraintLayout
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog
import ebooks.reader.mytopia.bookreader.R
import io.reactivex.functions.Consumer

class GoDetailConsumer<T>(private val dialog: ReaderMenuDialog) : Consumer<BookProgress> {
    override fun accept(t: BookProgress) {
        val lastUpdateTime = t.updateTime
        val intervalConfig = SsConfigManager.getValue(
            "reader_detail_time_config_v435",
            ReaderDetailTimeConfig()
        )
        val intervalTime = intervalConfig.intervalTime

        // The time is in milliseconds. A zero or negative time counts as never updated and skips
        // the entry. For example, with updateTime 1,000, now 5,000 and intervalTime 3,000, the gap
        // of 4,000 exceeds the interval, so the checks go on.
        if (lastUpdateTime > 0 && (System.currentTimeMillis() - lastUpdateTime > intervalTime)) {
            val enableOffConfig = SsConfigManager.getValue(
                "reader_detail_view_v435", ReaderDetailViewV435Model()
            )
            if (!enableOffConfig.enable) {
                LogUtils2.i(
                    "BookGoDetail",
                    "don't need to show with ReaderDetailViewV435Model is disable"
                )
            } else {
                // The entry is only attached when this container is actually visible, so it never
                // lands in a hidden menu.
                val bottomMenuLayout =
                    dialog.findViewById<ViewGroup>(R.id.bottom_menu_layout)
                if (!bottomMenuLayout.isShown) {
                    LogUtils2.i(
                        "BookGoDetail",
                        "don't need to show with bottomMenuLayout is not showing"
                    )
                } else {
                    LogUtils2.i("BookGoDetail", "show detail layout")

                    // attachToRoot is false, so the view is only inflated here; it is added with
                    // explicit RelativeLayout rules below.
                    val goDetailView = SkinHelper.instance
                        .inflateWithSkin(
                            dialog.context,
                            R.layout.menu_reader_go_detail,
                            bottomMenuLayout,
                            false
                        )

                    // The layout's root must be a ShapeConstraintLayout, or this cast throws. The
                    // dialog keeps the reference so it can restyle the entry later.
                    dialog.detailLayout = goDetailView as ShapeConstraintLayout
                    goDetailView.setOnClickListener(BookDetailClickListener(dialog))
                    val layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The entry sits above the placeholder, is centred horizontally and has a 15dp
                    // gap below it. This assumes bottomMenuLayout is a RelativeLayout.
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_placeholder)
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    layoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(15f))
                    bottomMenuLayout.addView(goDetailView, layoutParams)
                    // The theme is applied only after the view is attached, so the new entry gets
                    // the current colours.
                    dialog.applyDetailTheme(dialog.themeId)

                    // A null book id is reported as an empty string, so the event is still sent.
                    val bookId = dialog.bookId ?: ""
                    val params = Params()
                    params.put("book_id", bookId)
                    ReportManager.reportEvent("show_note", params)
                }
            }
        } else {
            LogUtils2.i(
                "BookGoDetail",
                "don't need to show with lastUpdateTime = $lastUpdateTime,intervalTime = $intervalTime"
            )
        }
    }
}
