/*
 * Shows a report panel as a full-screen overlay view that show() adds to the activity's content
 * container. show() fades in a dimmed backdrop and hands the panel's slide-in to
 * DialogSlideInAnimator and DialogBackgroundEnabler. animateDismiss() reverses both, detaches the
 * overlay, logs a feedback event and calls dismissListener. The reason rows come from a
 * '|'-separated string resource, and the last selected reason plus the typed advice feed both
 * submitReport() and the analytics events. enterType chooses which event and fields are sent, so
 * setEnterType and the id fields must be set before show() for its show event to carry them.
 */
package com.fenrivel.novel.feature.social.view.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.bookscore.dialog.EmptyClickListener2
import app.bookscore.dialog.ParentTouchInterceptListener
import app.bookscore.dialog.ReasonSelectListener
import app.bookscore.dialog.ReportClickListener
import app.bookscore.dialog.ReportDismissClickListener
import app.bookscore.dialog.ReportSubmitClickListener
import app.bookscore.dialog.ReportTextWatcher
import app.image.KeyboardHelper
import app.monitor.util.MonitorUtils
import app.player.callback.AppUtils
import app.report2.ReportManager
import analytics.event.Params

import com.fenrivel.novel.feature.social.comment.adapter.CommentReportReasonAdapter
import com.fenrivel.novel.widget.ControllableScrollView

import ebooks.reader.mytopia.R

/**
 * The listener classes built in init and show() each receive this instance and work through its
 * public fields, so renaming or hiding a field affects them too.
 */
class FeedbackCommentReportDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Dimmed backdrop whose alpha runs from 0 to 0.4 on show and from 0.4 to 0 on dismiss; the end
     * of its fade-out drives the whole teardown.
     */
    var backgroundView: View?=null
    /**
     * The panel that is offset and faded; show and dismiss animate its translationY and alpha,
     * never those of this FrameLayout.
     */
    var dialogLayout: ConstraintLayout?=null
    var closeButton: ImageView?=null
    @JvmField
    var scrollContentLayout: ConstraintLayout?=null
    @JvmField
    var scrollView: ControllableScrollView?=null
    @JvmField
    var submitLayout: ConstraintLayout?=null
    var reasonList: RecyclerView?=null
    var feedbackEditText: EditText?=null
    @JvmField
    var editCountView: TextView?=null
    @JvmField
    var submitButton: LinearLayout?=null
    var maskView: View? = null

    /**
     * Created by DialogSlideInAnimator after the slide-in ends; null until then, and
     * animateDismiss only stops it.
     */
    var keyboardHelper: KeyboardHelper?=null
    var isKeyboardShowing = false
    @JvmField
    var hasSubmitted = false

    var reportedListener: OnCommentReportedListener?=null
    var dismissListener: OnDismissListener?=null
    /**
     * Set true only inside the runnable posted by show() and false at the end of the dismiss fade,
     * so it is still false right after show() returns.
     */
    var isShowing = false
    /**
     * Makes animateDismiss ignore calls while its animations run; cleared at the end of the
     * backdrop fade-out.
     */
    private var isDismissing = false
    /**
     * Pixel offset that hides the panel below its resting place; it stays 0 until show()'s posted
     * runnable measures it, so a dismiss before then does not move the panel.
     */
    var slideDistance = 0
    /**
     * Shared by both fades and both slides in show(), DialogSlideInAnimator and animateDismiss.
     */
    @JvmField
    val animDuration  = 300L

    @JvmField
    var isFeedbackEnabled = true
    /**
     * False while the text is over its 300-character limit; ReportTextWatcher keeps it.
     */
    @JvmField
    var isReportable = true
    /**
     * Ids are added to the chapter and book events only when greater than 0, so 0 means absent.
     */
    var bookId: Long = 0
    @JvmField var groupId: Long = 0
    @JvmField var commentId: Long = 0
    @JvmField var replyId: Long = 0
    var videoId: String = ""
    /**
     * Picks the branch in show() and logFeedbackEvent(); any other value, including the initial
     * empty one, sends no event.
     */
    private var enterType: String = ""

    var reasonAdapter: CommentReportReasonAdapter?=null

    init {
        // Inflates with this as parent, so the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_feedback_comment_report_dialog, this)

        backgroundView = findViewById(R.id.feedback_background)
        dialogLayout = findViewById(R.id.layout_feedback_dialog)
        closeButton = findViewById(R.id.iv_close)
        scrollContentLayout = findViewById(R.id.feedback_layout_in_scroll_view)
        scrollView = findViewById(R.id.feedback_scroll_view)
        submitLayout = findViewById(R.id.layout_submit)
        reasonList = findViewById(R.id.rv_feedback_reason)
        val layoutNavigatorMargin: LinearLayout = findViewById(R.id.layout_navigator_margin)
        feedbackEditText = findViewById(R.id.feedback_et)
        editCountView = findViewById(R.id.tv_edit_count)
        submitButton = findViewById(R.id.btn_submit)
        maskView = findViewById<View?>(R.id.view_mask)

        val descView: TextView = findViewById<TextView>(R.id.feedback_desc)
        // Appends two spaces and an asterisk, and the span colours only the last character, e.g.
        // 'Reason' becomes 'Reason  *' with the span covering index 8 to 9.
        val feedbackReasonText = descView.getText().toString() + "  *"
        val ssb1 = SpannableString(feedbackReasonText)
        ssb1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.color_main)
            ), feedbackReasonText.length - 1,
            feedbackReasonText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descView.setText(ssb1)

        //初始字数计算
        editCountView?.setText("0/300")
        // prefix the hint with a space
        this.feedbackEditText?.setHint(StringBuilder().append(' ')
            .append(feedbackEditText?.getHint()).toString())
            //reasons 适配

            val reasons = resources.getString(R.string.comment_report_reason).split('|').toMutableList()
            // The resource is split on '|' and each piece trimmed in place, e.g. 'Spam | Abuse '
            // gives ['Spam', 'Abuse']; this order is the row order and the index order
            // getReasonType uses.
            reasons.forEachIndexed { index: Int, r: String ->
                reasons[index] = reasons[index].trim()
            }

            // getReasonType indexes the adapter's reasons with positions taken from its selected
            // flags.
            reasonAdapter = CommentReportReasonAdapter(context, reasons)
            reasonList?.setLayoutManager(LinearLayoutManager(getContext()))
            reasonList?.setAdapter(reasonAdapter)

        //dialog点击事件
        dialogLayout?.setOnClickListener(EmptyClickListener2.INSTANCE)
        // The panel has its own click listener, which makes it clickable, so taps inside the panel
        // are consumed there and do not reach this backdrop listener.
        backgroundView?.setOnClickListener(ReportClickListener(this))
        closeButton?.setOnClickListener(ReportDismissClickListener(this))
        //编辑事件
        feedbackEditText?.addTextChangedListener(ReportTextWatcher(this))

        reasonAdapter?.reasonListener = ReasonSelectListener(this)


        submitButton?.setOnClickListener(ReportSubmitClickListener(this))


        feedbackEditText?.setOnTouchListener(ParentTouchInterceptListener.INSTANCE)
    }

    private fun getReasonId(): Int {
        val selects = reasonAdapter?.selected
        var id = 0
        if (selects != null) {
            var index = 0
            for (bool in selects) {
                if (bool) {
                    id = index
                }
                index += 1
            }
        }
        return id
    }
    /**
     * Walks the selected flags and keeps the reason of the last true one, so with several selected
     * the highest index wins; e.g. [false, true, true] gives reasons[2], and no selection or no
     * adapter gives an empty string.
     */
    private fun getReasonType(): String {
        val selects = reasonAdapter?.selected
        var type = ""
        if (selects != null) {
            var index = 0
            for (bool in selects) {
                if (bool) {
                    type = reasonAdapter?.reasons?.get(index)?:""
                }
                index += 1
            }
        }
        return type

    }

    // The comment pages' names for show and animateDismiss.
    fun showDialog() = show()

    fun startReport() = show()

    fun dismissDialog() = animateDismiss()

    fun goBack() = animateDismiss()

    /**
     * Slides the panel down by slideDistance while the backdrop fades out; every teardown step
     * waits for the backdrop fade to end, so the overlay stays attached and touchable for
     * animDuration.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun animateDismiss() {
        if (isDismissing) return
        isDismissing = true
        // The keyboard is hidden first, but the KeyboardHelper keeps observing until the fade
        // ends.
        AppUtils.hideKeyboard(getContext())
        // The start value comes from this overlay's own translationY, not dialogLayout's; e.g. 0
        // with a slideDistance of 1200 moves the panel from 0 to 1200.
        val startY = getTranslationY()
        var dialogHideAnim = ObjectAnimator.ofFloat(dialogLayout, "translationY", startY, startY + slideDistance)
        var layoutAlpha = ObjectAnimator.ofFloat(dialogLayout, "alpha", 1f, 0f)
        val hideAnimatorSet = AnimatorSet()
        hideAnimatorSet.play(dialogHideAnim).with(layoutAlpha)
        hideAnimatorSet.setDuration(this.animDuration)
        hideAnimatorSet.start()

        val backgroundAlphaAni: ObjectAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.4f, 0f)
        backgroundAlphaAni.setDuration(this.animDuration)
        backgroundAlphaAni.start()

        // Registered after start(); the end callback still arrives on a later frame, and only the
        // empty start callback could be missed.
        backgroundAlphaAni.addListener(
            object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Teardown order: stop keyboard observation, detach from the parent, clear
                    // both flags so show() can run again, then log and notify; the log still reads
                    // the edit text and selection, which removing the view does not clear.
                    keyboardHelper?.stopObserving()
                    (this@FeedbackCommentReportDialog.parent as? ViewGroup)?.removeView(this@FeedbackCommentReportDialog)
                    this@FeedbackCommentReportDialog.isShowing = false
                    isDismissing = false
                    logFeedbackEvent()
                    dismissListener?.onDismiss()
                }


                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            }
        )
    }


    /**
     * Sends one leave event per dismiss, built from the ids, the last selected reason, the typed
     * advice and hasSubmitted; has_submit goes out as the text 'true' or 'false'.
     */
    private fun logFeedbackEvent() {
        when (enterType) {
            "chapter_comment" -> {
                val bookId = this.bookId
                val groupId = this.groupId
                val commentId = this.commentId
                val reason = getReasonType()
                val advice = feedbackEditText?.getText().toString()
                val hasSubmitted = this.hasSubmitted
                val params = Params()
                if (bookId > 0) {
                    params.put("book_id", bookId)
                }
                if (groupId > 0) {
                    params.put("group_id", groupId)
                }
                if (commentId > 0) {
                    params.put("comment_id", commentId)
                }
                params.put("type", "chapter_comment")
                params.put("reason", reason)
                // The chapter and book events leave out an empty advice, while the video event
                // below always sends it.
                if (!MonitorUtils.isEmptyString(advice)) {
                    params.put("advice", advice)
                }
                if (hasSubmitted) {
                    params.put("has_submit", "true")
                } else {
                    params.put("has_submit", "false")
                }
                ReportManager.reportEvent("leave_comment_feedback", params)
            }
            "book_comment" -> {
                val bookId = this.bookId
                val commentId = this.commentId
                val reason = getReasonType()
                val advice = feedbackEditText?.getText().toString()
                val hasSubmitted = this.hasSubmitted
                val params = Params()
                if (bookId > 0) {
                    params.put("book_id", bookId)
                }
                if (commentId > 0) {
                    params.put("comment_id", commentId)
                }
                params.put("type", "book_comment")
                params.put("reason", reason)
                if (!MonitorUtils.isEmptyString(advice)) {
                    params.put("advice", advice)
                }
                if (hasSubmitted) {
                    params.put("has_submit", "true")
                } else {
                    params.put("has_submit", "false")
                }
                ReportManager.reportEvent("leave_comment_feedback", params)
            }
            "video_rec" -> {
                val videoId = this.videoId
                val reason = getReasonType()
                val advice = feedbackEditText?.getText().toString()
                val hasSubmitted = this.hasSubmitted
                val params = Params()
                params.put("video_id", videoId)
                params.put("reason", reason)
                params.put("advice", advice)
                if (hasSubmitted) {
                    params.put("has_submit", "true")
                } else {
                    params.put("has_submit", "false")
                }
                ReportManager.reportEvent("leave_video_feedback", params)
            }
            else -> {}
        }
    }

    //初次的show动画
    @SuppressLint("ObjectAnimatorBinding")
    fun show() {
        // Adds this overlay at full size only if it is not already a child, so calling show()
        // twice does not add it twice; when no activity is found nothing is added, but the show
        // event below is still logged.
        var cg = AppUtils.getActivity(getContext())?.getWindow()?.getDecorView()?.findViewById<ViewGroup>(android.R.id.content)
        if (cg != null) {
            if (cg.indexOfChild(this) == -1) {
                cg.addView(this,  ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            }
        }

        // Posted so the work runs after the current message, by which point the newly added panel
        // has normally been laid out and has a height to measure.
        this.post(object : Runnable {
            override fun run() {
                this@FeedbackCommentReportDialog.isShowing = true;
                // Falls back to the screen height minus dpToPx(50f), then takes the panel's height
                // when that is nonzero, e.g. a 1200 px panel gives a slideDistance of 1200.
                this@FeedbackCommentReportDialog.slideDistance = AppUtils.getScreenHeight(MonitorUtils.findActivity(context)) - (AppUtils.dpToPx(getContext(), (50f)))
                val dialogHeight = this@FeedbackCommentReportDialog.dialogLayout?.getHeight()
                if (dialogHeight != null && dialogHeight != 0) {
                    this@FeedbackCommentReportDialog.slideDistance = dialogHeight
                }
                val backgroundAlphaAni: ObjectAnimator = ObjectAnimator.ofFloat(this@FeedbackCommentReportDialog.backgroundView, "alpha", 0f, 0.4f)
                backgroundAlphaAni.setDuration(this@FeedbackCommentReportDialog.animDuration)
                backgroundAlphaAni.start()

                backgroundAlphaAni.addListener(
                    DialogBackgroundEnabler(this@FeedbackCommentReportDialog)
                )

                // This 1 ms move from 0 to slideDistance snaps the panel below its place; when it
                // ends DialogSlideInAnimator slides it back to 0, while the backdrop fade runs
                // alongside.
                val dialogTranlateAni: ObjectAnimator = ObjectAnimator.ofFloat(this@FeedbackCommentReportDialog.dialogLayout, "translationY", 0f, this@FeedbackCommentReportDialog.slideDistance.toFloat())
                dialogTranlateAni.setDuration(1)
                dialogTranlateAni.start()
                dialogTranlateAni.addListener(
                    DialogSlideInAnimator(this@FeedbackCommentReportDialog)
                )

            }
        })

        // The show event is logged at once, before the posted runnable has run.
        when (enterType) {
            "chapter_comment" -> {
                val bookId = this.bookId
                val groupId = this.groupId
                val commentId = this.commentId
                val params = Params()
                if (bookId > 0) {
                    params.put("book_id", bookId)
                }
                if (groupId > 0) {
                    params.put("group_id", groupId)
                }

                if (commentId > 0) {
                    params.put("comment_id", commentId)
                }
                params.put("type", "chapter_comment")
                ReportManager.reportEvent("show_comment_feedback", params)
            }
            "book_comment" -> {
                val bookId = this.bookId
                // Fixed at 0, so the book comment show event never carries group_id.
                val groupId = 0L
                val commentId = this.commentId
                val params = Params()
                if (bookId > 0) {
                    params.put("book_id", bookId)
                }
                if (groupId > 0) {
                    params.put("group_id", groupId)
                }
                if (commentId > 0) {
                    params.put("comment_id", commentId)
                }
                params.put("type", "book_comment")

                ReportManager.reportEvent("show_comment_feedback", params)
            }
            "video_rec" -> {
                val videoId = this.videoId
                val params = Params()
                params.put("video_id", videoId)
                ReportManager.reportEvent("show_video_feedback", params)
            }
            else -> {}
        }
    }

    /**
     * Asks the ancestors not to intercept, on every event, so a scrolling parent cannot take over
     * gestures that start inside the overlay.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    fun setEnterType(type: String) {
        enterType = type
    }

    fun setOnCommentReportedListener(listener: OnCommentReportedListener) {
        reportedListener = listener
    }

    fun setOnDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    /**
     * Only theme 5 shows maskView; any other value hides it.
     */
    fun setTheme(theme: Int) {
        if (theme == 5) {
            maskView?.visibility = VISIBLE
        }else {
            maskView?.visibility = GONE
        }
    }

    fun setVideoInfo(videoId: String) {
        this.videoId = videoId
    }

    /**
     * Sends the trimmed advice and the last selected reason to reportedListener; it does nothing
     * when none is set, and does not itself set hasSubmitted or dismiss.
     */
    fun submitReport(){
        //通知业务层
        reportedListener?.onCommentReported(feedbackEditText?.text.toString().trim(), getReasonType())
    }

    companion object {
        // The submit listener's static form of submitReport().
        @JvmStatic
        fun submitReport(dialog: FeedbackCommentReportDialog) = dialog.submitReport()
    }

    fun interface OnCommentReportedListener {
        fun onCommentReported(advice: String, reason: String)
    }

    fun interface OnDismissListener{
        fun onDismiss()
    }

}
