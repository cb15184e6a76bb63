/*
 * Renders a chapter-end question card as a reader page element. createView inflates the layout,
 * looks the question up by index through questionHelper, and builds one of three answer widgets: a
 * single-choice list, a flow of multi-choice chips, or a five-item score row. It can also add a
 * free-text entry. The click listeners in this package write selection state back into this
 * object's public fields (hasAnswer, selectedIndex and the title text) and toggle the answer
 * button through showAnswerButton and hideAnswerButton. drawContent attaches the view on every
 * draw and refreshes skin-dependent parts when the theme changes. onLoadResult switches to the
 * done view on success and re-enables the controls in either case.
 */
package app.reader.chapterquestion

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.baselib.widget.FlowLayout
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.feature.bookreader.chapterquestion.`ChapterQuestionLine$initView$2`
import com.fenrivel.novel.feature.bookreader.chapterquestion.SingleQuestionAdapter
import com.fenrivel.novel.rpc.model.QuestionSelectType

import app.player.callback.AppUtils
import app.reader.audiosync.PermissionIntercept
import app.reader.core.ReaderContext
import app.reader.layout.ReaderViewUtils
import app.reader.paging.ReaderPageView
import app.reader.questionnaire.QuestionnaireModel
import app.reader.skin.SkinHelper
import ebooks.reader.mytopia.bookreader.R

class ChapterEndQuestionLine(
    readerContext: ReaderContext,
    @JvmField
    val chapterId: String,
    @JvmField
    val questionIndex: Int,
    @JvmField
    val questionHelper: QuestionnaireContract,
) : ReaderPageView<View>(readerContext) {
    /**
     * Context used for inflation, drawables, strings and dp conversion throughout the card.
     */
    val activity = readerContext.activity
    @JvmField
    val bookId = readerContext.bookId
    /**
     * Last theme applied by drawContent; starting at 0 means the first draw under any other theme
     * triggers a full skin refresh.
     */
    var themeMode = 0

    /**
     * Root of the inflated card, returned by createView whether or not a question was found.
     */
    var chapterEndView: View? = null
    var titleView: TextView? = null

    var contentLayout: View? = null
    @JvmField
    var answerButton: View? = null
    /**
     * Takes the answer button's place while the button is hidden; showAnswerButton and
     * hideAnswerButton always swap the two together.
     */
    var spaceHolder: View? = null
    var questionLayout: View? = null
    var doneLayout: View? = null
    @JvmField
    var questionAdapter: SingleQuestionAdapter? = null
    var optionLayout: FlowLayout? = null
    var inputTextView: TextView? = null

    /**
     * Null when questionHelper has no question at questionIndex; getSelectedAnswer then returns an
     * empty string, and onEnter and onExit still pass the null on.
     */
    @JvmField
    var questionData: QuestionnaireModel? = null
    /**
     * When true, the option and score listeners ignore taps and updateAnswerButtonBackground uses
     * the disabled background; onLoadResult clears it.
     */
    @JvmField
    var disabled = false
    /**
     * Measured height kept after the first positive measurement, so getHeight measures at most
     * until it gets a non-zero result.
     */
    var cachedHeight = 0f
    /**
     * Set by the option and score listeners when something is picked; setInputText keeps the
     * answer button visible while this is true, even with empty text.
     */
    @JvmField
    var hasAnswer = false

    /**
     * OptionClickListener reads this to decide whether clearing every chip should also hide the
     * answer button.
     */
    @JvmField
    var inputText: String = ""
    /**
     * 1-based score written by ScoreOptionClickListener; stays -1 until a score is tapped.
     */
    @JvmField
    var selectedIndex = -1

    /**
     * Inflates the card, then either returns it bare or wires the widgets for the question's
     * select type and the shared answer button.
     */
    override fun createView(): View? {
        chapterEndView = SkinHelper.inflateWithSkin(
            activity,
            R.layout.layout_reader_chapter_end_question, null
        )

        // Looked up once per view creation and cached in questionData for later answer collection
        // and enter and exit callbacks.
        val q =
            questionHelper.getQuestionByIndex(questionIndex)
        questionData = q

        // Without a question the card is returned with no views looked up, so every view field
        // stays null and later calls on them do nothing.
        if (q == null) {
            return chapterEndView
        }

        questionLayout = chapterEndView?.findViewById(R.id.layout_question)
        doneLayout = chapterEndView?.findViewById(R.id.layout_done)
        titleView = chapterEndView?.findViewById(R.id.tv_question_title)
        contentLayout = chapterEndView?.findViewById(R.id.content)
        contentLayout?.setOnClickListener(NoOpClickListener.INSTANCE)
        answerButton = chapterEndView?.findViewById(R.id.view_answer_btn)
        // Applied before any widgets are wired, so the button starts with the enabled or disabled
        // look matching the current disabled flag.
        updateAnswerButtonBackground()
        chapterEndView?.findViewById<TextView>(R.id.tv_answer_btn)

        spaceHolder = chapterEndView?.findViewById(R.id.space_holder)

        val questionInfo = q.questionInfo
        // A question whose id equals -1001 skips option wiring entirely and shows only the done
        // layout.
        if (questionInfo.questionId == -1001L) {
            switchToDoneView()
        } else {
            when (questionInfo.selectType) {
                QuestionSelectType.SINGLE -> {
                    titleView?.text = q.title
                    val recyclerView: RecyclerView? =
                        chapterEndView?.findViewById(R.id.list_question_option)
                    recyclerView?.layoutManager = LinearLayoutManager(
                        activity, RecyclerView.VERTICAL, false
                    )
                    // Adds a transparent divider between rows only, with none above the first or
                    // below the last option.
                    if (recyclerView != null) {
                        val dividerItemDecoration = DividerItemDecorationFixed(
                            activity,
                            RecyclerView.VERTICAL
                        )
                        dividerItemDecoration.dividerDrawable = ContextCompat.getDrawable(
                            activity, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_6
                        )
                        dividerItemDecoration.showLastDivider = false
                        dividerItemDecoration.showFirstDivider = false
                        recyclerView.addItemDecoration(dividerItemDecoration)
                    }
                    questionAdapter =
                        SingleQuestionAdapter()
                    // Each option string becomes its own OptionItem, whose selected flag later
                    // drives getSelectedAnswer.
                    questionAdapter?.setDataList(q.options.map {
                        OptionItem(
                            it
                        )
                    })
                    recyclerView?.adapter = questionAdapter
                    // Row touches are handled by `ChapterQuestionLine$initView$2`, which receives
                    // the list and this card.
                    recyclerView?.addOnItemTouchListener(
                        `ChapterQuestionLine$initView$2`(recyclerView, this)
                    )
                    recyclerView?.visibility = View.VISIBLE
                }

                QuestionSelectType.MULTIPLE -> {
                    // The title carries a selected/max counter that starts at zero; with
                    // maxSelectNum 3 it reads "Title (0/3)", and OptionClickListener rewrites it
                    // on every accepted tap.
                    val title = StringBuilder(q.title)
                        .append(" (0/" + questionInfo.maxSelectNum.toInt() + ")")
                    titleView?.text = title.toString()
                    optionLayout =
                        chapterEndView?.findViewById(R.id.flow_question_option)
                    optionLayout?.setRowSpacing(AppUtils.dpToPx(activity, 8f))
                    optionLayout?.setChildSpacing(AppUtils.dpToPx(activity, 8f))
                    // Clearing first keeps the chip row from holding extra children besides the
                    // options added below.
                    optionLayout?.removeAllViews()
                    q.options.forEach {
                        val optionData = OptionItem(it)
                        val optionView = SkinHelper.inflateWithSkin(
                            activity,
                            R.layout.item_multi_chapterend_question, null
                        )
                        val tvOption: TextView? = optionView.findViewById(R.id.tv_option)
                        tvOption?.text = it
                        // Every chip's tag must be its OptionItem; drawContent, getSelectedAnswer
                        // and OptionClickListener cast child tags to OptionItem, and any other
                        // child would throw a ClassCastException.
                        optionView.tag = optionData
                        optionView.setOnClickListener(OptionClickListener(this, q))
                        optionLayout?.addView(optionView, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                    }
                    optionLayout?.visibility = View.VISIBLE
                }

                QuestionSelectType.SCORING -> {
                    titleView?.text = q.title
                    val scoringLayout = chapterEndView?.findViewById<View?>(
                        R.id.layout_score
                    )
                    if (scoringLayout != null) {
                        // Exactly five fixed score items; each is tagged with its 0-based index
                        // and labelled index + 1, so the third item shows 3 and carries tag 2.
                        val itemList: List<View> = listOf(
                            scoringLayout.findViewById(R.id.item_score_1),
                            scoringLayout.findViewById(R.id.item_score_2),
                            scoringLayout.findViewById(R.id.item_score_3),
                            scoringLayout.findViewById(R.id.item_score_4),
                            scoringLayout.findViewById(R.id.item_score_5),
                        )

                        itemList.forEachIndexed { index, item ->
                            val tvScore = item.findViewById<TextView>(R.id.tv_score)
                            val selectState =
                                item.findViewById<ImageView?>(R.id.select_state)
                            val score = index + 1
                            tvScore.text = score.toString()
                            SkinHelper.applySkinImage(
                                selectState,
                                ebooks.reader.mytopia.R.drawable.question_state_unchecked_skwhite
                            )
                            item.tag = index
                            item.setOnClickListener(
                                ScoreOptionClickListener(this, itemList))
                        }
                        scoringLayout.visibility = View.VISIBLE
                    }

                }

                else -> {}
            }
            // Free text is optional and independent of the select type, so it can sit beside any
            // of the widgets above.
            if (questionInfo.enableUserInput) {
                val inputLayout: View? = chapterEndView?.findViewById(R.id.input_layout)
                inputTextView = chapterEndView?.findViewById(R.id.tv_input)
                // Starting with empty text shows the hint and, because hasAnswer is still false,
                // hides the answer button until something is chosen or typed.
                setInputText("")
                inputLayout?.visibility = View.VISIBLE
                inputLayout?.setOnClickListener(QuestionSubmitClickListener(this, q))
            }
            answerButton?.setOnClickListener(QuestionReportClickListener(this))
        }
        return chapterEndView
    }

    /**
     * Re-adds the content view at the page bounds on every draw, and refreshes skinned parts only
     * when the theme differs from the last one seen.
     */
    override fun drawContent(
        parent: FrameLayout,
        canvas: Canvas,
        mapper: Paint
    ) {
        ReaderViewUtils.addViewWithTopMargin(
            parent,
            getContentView(),
            bounds,
            true
        )
        if (themeMode != client.themeHolder.theme) {
            themeMode = client.themeHolder.theme
            // Rebinding the list redraws single-choice rows under the new theme, and the chip loop
            // re-applies each chip's isSelected from its OptionItem tag.
            questionAdapter?.notifyDataSetChanged()
            optionLayout?.let {
                for (i in 0 until it.childCount) {
                    val child = it.getChildAt(i)
                    val optionData = child.tag as OptionItem
                    child.isSelected = optionData.selected
                }
            }
            updateLoadingIndicator()
        }
    }

    /**
     * Swaps the progress drawable for the current theme and refreshes the button background.
     */
    fun updateLoadingIndicator() {
        updateAnswerButtonBackground()
        val loadingIndicator: ProgressBar? =
            answerButton?.findViewById(R.id.pb_loading)
        // The replacement drawable gets the old bounds copied over, so the spinner keeps the same
        // size and position after the swap.
        val oldBound = loadingIndicator?.indeterminateDrawable?.bounds
        // theme 5 gets the black-skin loading drawable
        loadingIndicator?.indeterminateDrawable = ContextCompat.getDrawable(
            activity,
            if (themeMode == 5) ebooks.reader.mytopia.R.drawable.progress_loading_question_skblack
            else ebooks.reader.mytopia.R.drawable.progress_loading_question_skwhite
        )
        if (oldBound != null) {
            loadingIndicator?.indeterminateDrawable?.bounds = oldBound
        }
    }

    /**
     * Returns 1-based option positions as text. For SINGLE only the first selected row counts, so
     * rows 1 and 3 selected give "2". For MULTIPLE every selected chip is joined by commas, so
     * chips 0 and 2 selected give "1,3". Every other type, including no question, gives an empty
     * string.
     */
    fun getSelectedAnswer(): String {
        return when (questionData?.questionInfo?.selectType) {
            QuestionSelectType.SINGLE -> {
                // This local shadows the selectedIndex field, so scanning the rows never changes
                // the score value.
                var selectedIndex = -1
                questionAdapter?.dataList?.forEachIndexed { index, optionData ->
                    if (optionData.selected && selectedIndex < 0) {
                        selectedIndex = index
                    }
                }
                if (selectedIndex >= 0) "${selectedIndex + 1}" else ""
            }

            QuestionSelectType.MULTIPLE -> {
                optionLayout?.let {
                    val selectedIndexList = mutableListOf<String>()
                    for (i in 0 until it.childCount) {
                        val child = it.getChildAt(i)
                        val optionData = child.tag as OptionItem
                        if (optionData.selected) {
                            selectedIndexList.add("${i + 1}")
                        }
                    }
                    val builder = StringBuilder()
                    if (selectedIndexList.isNotEmpty()) {
                        for (i in 0 until selectedIndexList.size - 1) {
                            builder.append(selectedIndexList[i] + ",")
                        }
                        builder.append(selectedIndexList.last())
                    }
                    builder.toString()
                } ?: ""
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Fades the button out over 150 ms while setting it GONE at once, and shows spaceHolder in its
     * place.
     */
    fun hideAnswerButton() {
        val answerBtn = answerButton ?: return
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 150
        answerBtn.startAnimation(animation)
        answerBtn.visibility = View.GONE
        spaceHolder?.visibility = View.VISIBLE
    }

    /**
     * Empty or null text shows the fill-in hint in the subtext colour. Real text uses the normal
     * text colour and shows the answer button. Empty text hides the button only when no option or
     * score is chosen.
     */
    fun setInputText(text: String?) {
        val textView = inputTextView ?: return
        val hasInput = !text.isNullOrEmpty()
        inputTextView?.text = if (hasInput) text else {
            activity.getString(ebooks.reader.mytopia.R.string.read_chapter_question_fillin_guide)
        }
        if (hasInput) {
            SkinHelper.applySkinTextColor(
                textView, ebooks.reader.mytopia.R.color.theme_text_skwhite)
        } else {
            SkinHelper.applySkinTextColor(
                textView, ebooks.reader.mytopia.R.color.book_recommend_subtext_color_skwhite
            )
        }
        if (hasInput) {
            showAnswerButton()
        } else if (!hasAnswer) {
            // No single option and mul option choice, and user input is empty
            hideAnswerButton()
        }
    }

    /**
     * Picks the enabled or disabled button background from the disabled flag; it is called at
     * creation, on theme change and after a load result.
     */
    fun updateAnswerButtonBackground() {
        if (!disabled) {
            answerButton?.let {
                SkinHelper.applySkinBackground(it, ebooks.reader.mytopia.R.drawable.bg_question_btn_skwhite)
            }
        } else {
            answerButton?.let {
                SkinHelper.applySkinBackground(
                    it, ebooks.reader.mytopia.R.drawable.bg_question_btn_disable_white)
            }
        }
    }

    fun showAnswerButton() {
        val answerBtn = answerButton ?: return
        // Returning early when the button is already visible avoids restarting the fade-in on
        // every repeated selection.
        if (answerBtn.visibility == View.VISIBLE) return
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 150
        answerBtn.startAnimation(animation)
        answerBtn.visibility = View.VISIBLE
        spaceHolder?.visibility = View.GONE
    }

    /**
     * The question layout fades out over 100 ms while the done layout fades in after a 50 ms delay
     * over 50 ms, so both finish together; visibility flips immediately.
     */
    fun switchToDoneView() {
        questionLayout?.let { questionLayout ->
            val questionLayoutHideAnimation = AlphaAnimation(1f, 0f)
            questionLayoutHideAnimation.duration = 100
            questionLayout.startAnimation(questionLayoutHideAnimation)
            questionLayout.visibility = View.GONE
        }
        doneLayout?.let { doneLayout ->
            val showDoneAnimation = AlphaAnimation(0f, 1f)
            showDoneAnimation.startOffset = 50
            showDoneAnimation.duration = 50
            doneLayout.startAnimation(showDoneAnimation)
            doneLayout.visibility = View.VISIBLE
        }
    }

    /**
     * A zero measured height is not cached, so a later call measures again. Once a positive height
     * is stored, it is returned even if the content changes.
     */
    override fun getHeight(): Float {
        if (cachedHeight > 0) return cachedHeight

        val contentView = getContentView() ?: return 0f
        if (contentView.measuredHeight <= 0) {
            ReaderViewUtils.measureViewToScreen(contentView)
        }
        cachedHeight = contentView.measuredHeight.toFloat()
        return cachedHeight
    }

    /**
     * Sends the same kind of request as the option listeners but with paramB false, then gives the
     * current answer state to questionHelper.saveAnswer.
     */
    override fun onExit() {
        super.onExit()
        val uteemApiBizClickBuilder = readerContext.obtainRequest(
            4,
            303
        )
        uteemApiBizClickBuilder.setParamA(bookId)
        uteemApiBizClickBuilder.setParamB(false)
        uteemApiBizClickBuilder.setParamC(PermissionIntercept.PermissionReason.QUESTION_OPERATION)
        uteemApiBizClickBuilder.send()
        questionHelper.saveAnswer(
            questionData,
            chapterId,
            questionIndex
        )
    }

    /**
     * On entering the page, questionHelper.showResult receives the same question, chapter and
     * index triple that onExit saves.
     */
    override fun onEnter() {
        super.onEnter()
        questionHelper.showResult(
            questionData,
            chapterId,
            questionIndex
        )
    }

    companion object {
        /**
         * A true result switches to the done view. Either result clears disabled, hides the
         * progress spinner and restores the enabled button background, so taps on options work
         * again.
         */
        @JvmStatic
        fun onLoadResult(line: ChapterEndQuestionLine, resultSuccess: Boolean) {
            if (resultSuccess) line.switchToDoneView()
            line.disabled = false
            val loadingIndicator: ProgressBar? =
                line.answerButton?.findViewById(R.id.pb_loading)
            loadingIndicator?.visibility = View.INVISIBLE
            line.updateAnswerButtonBackground()
        }
    }
}
