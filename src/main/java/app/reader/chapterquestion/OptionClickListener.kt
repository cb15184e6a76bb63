/*
 * Handles taps on multi-choice option chips. After sending a request through the reader context,
 * it counts the selected chips and refuses a new pick once maxSelectNum is reached, with a toast.
 * Otherwise it flips the tapped OptionItem and its view's selected state. It then updates
 * owner.hasAnswer, shows or hides the answer button, and rewrites the title counter.
 */
package app.reader.chapterquestion

import android.text.TextUtils
import android.view.View

import app.image.ToastUtils
import app.reader.questionnaire.QuestionnaireModel
import app.reader.audiosync.PermissionIntercept
import ebooks.reader.mytopia.R

class OptionClickListener(
    private val owner: ChapterEndQuestionLine,
    private val questionData: QuestionnaireModel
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

        // The request is sent even when disabled; only the selection change is skipped.
        if (owner.disabled) return

        var selectedCount = 0
        owner.optionLayout?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                val optionData = child.tag as OptionItem
                if (optionData.selected) selectedCount++
            }
        }
        val optionData = v.tag as OptionItem
        // Deselecting is always allowed; only a new pick at the limit is refused, so with a
        // maximum of 3 and three chosen, a fourth tap changes nothing.
        if (!optionData.selected &&
            selectedCount == questionData.questionInfo.maxSelectNum.toInt()) {
            ToastUtils.showResToast(R.string.common_selecttomuch_toast)
            return
        }
        optionData.selected = !optionData.selected

        v.tag = optionData
        v.isSelected = optionData.selected
        if (optionData.selected) selectedCount++
        else selectedCount--
        owner.hasAnswer = selectedCount != 0
        // The button hides only when no chip is chosen and no free text is present.
        if (selectedCount == 0 && TextUtils.isEmpty(owner.inputText)) {
            owner.hideAnswerButton()
        } else {
            owner.showAnswerButton()
        }
        val title = StringBuilder(questionData.title)
            .append(" (${selectedCount}/${questionData.questionInfo.maxSelectNum.toInt()})")
        owner.titleView?.text = title.toString()
    }
}
