package app.novel.biz.settings

import android.content.Context
import android.text.Editable
import app.book.history.draft.BookHistoryDraft
import app.coin.model.CoinTask
import com.fenrivel.novel.book.model.AddBookModel

/** The text helpers of app.settings.ssconfig, under the package the book-end layout imports them from. */
fun applyColorSpan(editable: Editable, range: IntRange, color: Int): Editable =
    app.settings.ssconfig.applyColorSpan(editable, range, color)

fun applyStyleSpan(editable: Editable, range: IntRange, style: Int): Editable =
    app.settings.ssconfig.applyStyleSpan(editable, range, style)

fun formatNextUpdate(updateTimeSeconds: Long, intervalDays: Int): String =
    app.settings.ssconfig.formatNextUpdate(updateTimeSeconds, intervalDays)

fun formatTimeSinceUpdate(updateTimeSeconds: Long): String =
    app.settings.ssconfig.formatTimeSinceUpdate(updateTimeSeconds)

fun getCoinText(
    context: Context, coinTask: CoinTask?, readingTimeMillis: Long?, coinColor: Int, textColor: Int, alpha: Float, from: String
): CharSequence = app.settings.ssconfig.getCoinText(context, coinTask, readingTimeMillis, coinColor, textColor, alpha, from)

fun isStatusZero(value: Any?): Boolean = app.settings.ssconfig.isStatusZero(value)

/** The one book of a history draft, as the list the shelf's add call takes. */
fun toShelfList(book: BookHistoryDraft): List<AddBookModel> = listOf(book)
