/*
 * Runs once before the book name is drawn: 20 sp when the name wraps beyond two lines, 24 sp
 * otherwise.
 */
package com.fenrivel.novel.pages.detail.fragment

import android.view.ViewTreeObserver
import e.books.reading.apps.databinding.LayoutBookDescriptionPageBinding

class LineCountTextSizeListener(
    private val binding: LayoutBookDescriptionPageBinding
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removed first so the redraw caused by the size change does not run this again.
        binding.bookNameText.viewTreeObserver.removeOnPreDrawListener(this)

        if (binding.bookNameText.lineCount > 2) {
            binding.bookNameText.textSize = 20f
        } else {
            binding.bookNameText.textSize = 24f
        }

        return true
    }
}
