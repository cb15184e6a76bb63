package com.fenrivel.novel.widget.feedback

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import ebooks.reader.mytopia.R

/**
 * Paints a feedback submit button: state 2 is on (the form can be sent), any other state is off.
 */
fun View.updateBackgroundState(state: Int) {
    background = AppCompatResources.getDrawable(
        context,
        if (state == 2) R.drawable.bg_feedback_submit_on else R.drawable.bg_feedback_submit_off
    )
}
