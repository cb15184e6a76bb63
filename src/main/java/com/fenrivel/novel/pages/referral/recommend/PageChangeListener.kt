/*
 * Keeps the page dots and the dialog's current page in step with a ViewPager2 whose adapter
 * repeats its pages endlessly, and reports each page change. On every selection it folds the raw
 * adapter position onto a real page, moves the dots from the old page to the new one, makes the
 * selected page fully opaque and sends a "popup_click" event with "switch".
 */
package com.fenrivel.novel.pages.referral.recommend

import androidx.viewpager2.widget.ViewPager2
import analytics.event.Params
import app.activity.ActivityRecordManager
import app.report2.ReportManager
import app.settings.ssconfig.lazyUnsafe
import com.fenrivel.novel.pages.detail.widget.SlidingPageDot

class PageChangeListener(viewPager: ViewPager2, private val pageCount: Int, private val pageDot: SlidingPageDot, private val dialog: ReferralRecommendDialog) : ViewPager2.OnPageChangeCallback() {
    private val pageChangeRecyclerViewProvider by lazyUnsafe(PagerRecyclerViewProvider(viewPager))

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The adapter has Int.MAX_VALUE items, so the raw position is folded onto a real page;
        // with 3 pages, position 1073741824 gives page 1.
        val i = position % pageCount
        // The dots need the previous page, so the dialog's currentPage must be read here before it
        // is overwritten on the next line.
        pageDot.onDotPageChanged(dialog.currentPage, i)
        dialog.currentPage = i

        // Restore full opacity of the selected page
        pageChangeRecyclerViewProvider?.layoutManager?.findViewByPosition(position)?.alpha = 1.0f

        Params().apply {
            put("popup_type", dialog.popupType)
            put("task_name", dialog.taskName)
            put("task_label", dialog.taskLabel)
            put("clicked_content", "switch")
            if (dialog.popupType == "referral_activation_popup") {
                put("page_type", if (ActivityRecordManager.getInstance().topMainActivity != null) "home_page" else "h5")
            }
            ReportManager.reportEvent("popup_click", this)
        }
    }
}
