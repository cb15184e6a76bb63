/*
 * Handles taps on the five score items. After sending a request, it marks only the tapped item as
 * checked and unchecks the rest. It stores the tapped item's 1-based score in owner.selectedIndex.
 * Every accepted tap counts as an answer, so the answer button is shown afterwards.
 */
package app.reader.chapterquestion

import android.view.View
import android.widget.ImageView

import app.reader.audiosync.PermissionIntercept
import app.reader.skin.SkinHelper
import ebooks.reader.mytopia.bookreader.R

class ScoreOptionClickListener(
    private val owner: ChapterEndQuestionLine,
    private val optionViews: List<View>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val uteemApiBizClickBuilder =
            owner.readerContext.obtainRequest(
                4,
                303
            )
        uteemApiBizClickBuilder.setParamA(owner.bookId)
        uteemApiBizClickBuilder.setParamB(true)
        uteemApiBizClickBuilder.setParamC(PermissionIntercept.PermissionReason.QUESTION_OPERATION)
        uteemApiBizClickBuilder.send()

        if (owner.disabled) {
            return
        }
        // The tag is the 0-based index set in createView; tapping the third item gives 2, and
        // owner.selectedIndex becomes 3.
        val index = v.tag as Int

        optionViews.forEachIndexed { i, view ->
            val selectState =
                view.findViewById<ImageView?>(R.id.select_state)
            if (i == index) {
                SkinHelper.applySkinImage(
                    selectState,
                    ebooks.reader.mytopia.R.drawable.question_state_checked_skwhite
                )
                view.isSelected = true
                val optionIndex = (view.tag as Int) + 1
                owner.selectedIndex = optionIndex
            } else {
                SkinHelper.applySkinImage(
                    selectState,
                    ebooks.reader.mytopia.R.drawable.question_state_unchecked_skwhite
                )
                view.isSelected = false
            }
        }
        owner.hasAnswer = true
        owner.showAnswerButton()
    }
}
