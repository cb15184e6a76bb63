/*
 * Runs once before the description is drawn and checks its line count. Above four lines, it sets
 * the page's maxLines to 4, limits the view to 4 unless the page is expanded, and calls
 * setAbstractExpanded with true; otherwise it passes false.
 */
package com.fenrivel.novel.pages.detail.fragment

import android.view.ViewTreeObserver
import android.widget.TextView
import e.books.reading.apps.databinding.LayoutBookDescriptionPageBinding

class DescriptionLinesListener(
    private val binding: LayoutBookDescriptionPageBinding,
    private val page: BookDescriptionPage
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removed first so the check runs once, even when the page has no activity.
        binding.bookDesText.viewTreeObserver.removeOnPreDrawListener(this)

        val returnToMain = { page.activity == null }
        // With no activity nothing is changed, and returning true lets drawing go on.
        if (returnToMain.invoke()) return true

        val view: TextView = binding.bookDesText
        if (view.lineCount > 4) {
            page.maxLines = 4
            if (!page.isExpanded) {
                view.maxLines = 4
            }
            BookDescriptionPage.setAbstractExpanded(page,true)
        } else {
            BookDescriptionPage.setAbstractExpanded(page,false)
        }

        return true
    }
}
