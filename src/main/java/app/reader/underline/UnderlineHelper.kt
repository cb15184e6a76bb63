/*
 * Gives underline code access to a FramePager's per-chapter page lines, which are read only when
 * the pager's controller is a PageLayoutManager. Problems are logged at error level, and isIdle
 * reports the state of the pager's selection helper.
 */
package app.reader.underline

import app.reader.loading.PageLayoutManager
import app.ui.span.render.BasePage
import app.reader.log.ReaderLog
import com.belnevio.reader.lib.pager.FramePager

/**
 * 划线功能的帮助类
 */
class UnderlineHelper(@JvmField val framePager: FramePager) {

    /** No marking selection is open on the pager (its selection helper is closed). */
    fun isIdle(): Boolean = framePager.selectionHelper.canSelect()

    /**
     * Returns null when the controller is missing or of another type; otherwise returns the
     * controller's list as is, even if null or empty.
     */
    fun getChapterLines(chapterId: String): List<BasePage>? {
        if (framePager.controller == null || framePager.controller !is PageLayoutManager) {
            val logger = ReaderLog.logger
            // 仅在日志级别允许时输出
            if (logger != null && 6 >= logger.getLogLevel()) {
                logger.error("UnderlineHelper-removeAllClickSpan", "frame controller is invalid")
            }
            return null
        }

        // This cast cannot fail, because the check above already returned for any other
        // controller.
        val controller = framePager.controller as PageLayoutManager

        // 章节内所有行
        val defaultLayout = controller.getChapterLines(chapterId)

        // A null or empty list is only logged here and still returned to the caller.
        if (defaultLayout.isNullOrEmpty()) {
            val message = "chapter line list is null or empty, chapterId=$chapterId"
            val logger = ReaderLog.logger
            if (logger != null && 6 >= logger.getLogLevel()) {
                logger.error("TAG", message)
            }
        }
        return defaultLayout
    }

}
