/*
 * After each text change, resets the TextView to initialSize and then shrinks it one unit at a
 * time. It stops when the text fits the likes layout's width, minus its horizontal padding and 8
 * dp, or when it reaches minSize.
 */
package com.fenrivel.novel.pages.detail.fragment

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.image.ScreenUtils

class AutoSizeTextWatcher(
    private val initialSize: Float,
    private val textView: TextView,
    private val page: BookDescriptionPage,
    private val minSize: Float
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        var textSize = initialSize
        textView.textSize = textSize
        // If the binding or layout is null the width is 0, so the loop shrinks the text all the
        // way to minSize.
        val usedWidth = page.binding?.likesLayout?.width?.minus(
            page.binding?.likesLayout?.paddingLeft ?: 0
        )?.minus(
            page.binding?.likesLayout?.paddingRight ?: 0
        )?.minus(
            ScreenUtils.dpToPixel(textView.context, 8f)
        ) ?: 0
        val paint = Paint().apply {
            this.textSize = textView.textSize
        }
        // textSize is in sp, while the Paint works in px, hence the scaledDensity factor. With
        // initialSize 16, minSize 12 and density 3, the paint goes 48, 45, 42... px and stops at
        // 12 sp even if the text is still too wide.
        while (textSize > minSize && paint.measureText(textView.text.toString()) > usedWidth) {
            textSize--
            paint.textSize = textSize * textView.context.resources.displayMetrics.scaledDensity
        }
        textView.textSize = textSize
    }
}
