/*
 * Builds a user report form as a full-overlay view. During construction it inflates the layout,
 * marks the description with a coloured asterisk, fills the reason list from ReportReasonCache or
 * a bundled pipe-separated string, and hands clicks, touches and text changes to listener classes.
 * dismiss first reports the current input with isSubmit false and then slides and fades out. The
 * view removes itself from its parent when the background fade ends. The chosen reason is read
 * from the adapter's selected flags at report time.
 */
package com.fenrivel.novel.feature.mine.profile.customview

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
import app.player.callback.AppUtils
import app.block.dialog.ReportReasonCache
import feature.mine.report.dialogs.CloseClickListener
import feature.mine.report.dialogs.DismissClickListener
import feature.mine.report.dialogs.NoOpClickListener
import feature.mine.report.dialogs.ParentTouchListener
import feature.mine.report.dialogs.ReasonSelectListener
import feature.mine.report.dialogs.SubmitClickListener
import feature.mine.report.dialogs.WordCountWatcher
import app.image.KeyboardHelper
import com.fenrivel.novel.widget.ControllableScrollView
import ebooks.reader.mytopia.mine.R

class FeedbackUserReportDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnCommentReportedListener {
        fun onCommentReported(content: String, reasonType: String, isSubmit: Boolean)
    }

    /**
     * This many pixels are added to translationY when animating out. At 0 the dialog only fades.
     */
    @JvmField
    var slideDistance = 0
    @JvmField
    val animationDuration = 300L
    /**
     * stopObserving is called on this helper when the dialog removes itself.
     */
    @JvmField
    var dismissListener: KeyboardHelper? = null
    var reportListener: OnCommentReportedListener? = null
    @JvmField
    var isSubmitting = false
    @JvmField
    var isDismissable = true
    @JvmField
    var feedbackBackground: View? = null
    @JvmField
    var dialogLayout: ConstraintLayout? = null
    var closeButton: ImageView? = null
    @JvmField
    var layoutInScrollView: ConstraintLayout? = null
    @JvmField
    var scrollView: ControllableScrollView? = null
    @JvmField
    var submitLayout: ConstraintLayout? = null
    var reasonRecyclerView: RecyclerView? = null
    var feedbackEditText: EditText? = null
    @JvmField
    var editCountText: TextView? = null
    @JvmField
    var submitButton: LinearLayout? = null
    var maskView: View? = null
    var reasonAdapter: CommentReportReasonAdapter? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_user_report_dialog, this)

        feedbackBackground = findViewById(R.id.feedback_background)
        dialogLayout = findViewById(R.id.layout_feedback_dialog)
        closeButton = findViewById(R.id.iv_close)
        layoutInScrollView = findViewById(R.id.feedback_layout_in_scroll_view)
        scrollView = findViewById(R.id.feedback_scroll_view)
        submitLayout = findViewById(R.id.layout_submit)
        reasonRecyclerView = findViewById(R.id.rv_feedback_reason)
        val marginLayout = findViewById<LinearLayout>(R.id.layout_navigator_margin)
        feedbackEditText = findViewById(R.id.feedback_et)
        editCountText = findViewById(R.id.tv_edit_count)
        submitButton = findViewById(R.id.btn_submit)
        maskView = findViewById(R.id.view_mask)
        val tv = findViewById<TextView>(R.id.feedback_desc)
        // Appends two spaces and an asterisk. The colour span covers only the last character,
        // which is the asterisk.
        val desc = StringBuilder(tv.text.toString()).append("  *")
        val spannable = SpannableString(desc)
        val color = ContextCompat.getColor(context, ebooks.reader.mytopia.R.color.color_main)
        spannable.setSpan(ForegroundColorSpan(color), desc.length - 1, desc.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = spannable
        // The counter starts at 0/300, and later text changes go to WordCountWatcher.
        editCountText?.text = StringBuilder("0").append("/").append("300")
        // The hint gets a leading space.
        feedbackEditText?.setHint(StringBuilder(" ")
            .append(feedbackEditText?.hint))

        val reasonInfo = ReportReasonCache.reasonInfo
        var items = reasonInfo?.reasonList

        // Fall back to the bundled reasons when none were loaded
        if (items.isNullOrEmpty()) {
            val reasons = resources.getString(ebooks.reader.mytopia.R.string.comment_report_reason)
            // Each entry is trimmed, so "a | b" becomes "a" and "b".
            items = reasons.split('|').toMutableList()
            items.forEachIndexed { index, _ -> items[index] = items[index].trim() }
        }


        reasonAdapter = CommentReportReasonAdapter(context, items)
        reasonRecyclerView?.layoutManager = LinearLayoutManager(context)
        reasonRecyclerView?.adapter = reasonAdapter

        // Giving the dialog body a click listener makes it consume its own taps. Taps on the
        // background close the dialog, and the close button dismisses it.
        dialogLayout?.setOnClickListener(NoOpClickListener.INSTANCE)
        feedbackBackground?.setOnClickListener(CloseClickListener(this))
        closeButton?.setOnClickListener(DismissClickListener(this))
        feedbackEditText?.addTextChangedListener(WordCountWatcher(this))
        reasonAdapter?.reasonClickListener = ReasonSelectListener(this)
        submitButton?.setOnClickListener(SubmitClickListener(this))
        feedbackEditText?.setOnTouchListener(ParentTouchListener.INSTANCE)
    }

    fun dismiss() {
        submitReport(false)
        animateOut()
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun animateOut() {
        AppUtils.hideKeyboard(context)
        // The start value is this container's translationY, while the animated property belongs to
        // dialogLayout.
        val translationY = translationY
        val objectAnimator = ObjectAnimator.ofFloat(dialogLayout, "translationY", translationY,
            translationY + slideDistance
        )
        val objectAnimator1 = ObjectAnimator.ofFloat(dialogLayout, "alpha", 1f, 0f)
        AnimatorSet().apply {
            play(objectAnimator).with(objectAnimator1)
            duration = animationDuration
        }.start()

        // The background fades from 0.4 to 0. At the end the whole view removes itself from its
        // parent.
        ObjectAnimator.ofFloat(feedbackBackground, "alpha", .4f, 0f).apply {
            duration = animationDuration
            start()
        }.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                dismissListener?.stopObserving()
                (parent as? ViewGroup?)?.removeView(this@FeedbackUserReportDialog)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Returns the index of the last selected flag, or 0 when nothing is selected, so no selection
     * and the first reason give the same id.
     */
    private fun getReasonId(): Int {
        var reasonId = 0
        reasonAdapter?.let {
            var id = 0
            for (result in it.selected) {
                if (result) {
                    reasonId = id
                }

                id++
            }
        }

        return reasonId
    }

    /**
     * Returns the text of the last selected reason, or an empty string when nothing is selected.
     */
    private fun getReasonType(): String {
        var reasonType = ""
        reasonAdapter?.let {
            var id = 0
            for (result in it.selected) {
                if (result) {
                    reasonType = it.reasons[id]
                }
                id++
            }
        }

        return reasonType
    }

    /**
     * isDismiss is passed as the listener's isSubmit argument, and dismiss passes false. The
     * entered text is trimmed first.
     */
    fun submitReport(isDismiss: Boolean) {
        val reasonType = getReasonType()
        val content = feedbackEditText?.text.toString().trim()
        reportListener?.onCommentReported(content, reasonType, isDismiss)
    }

    /**
     * Asks every ancestor not to intercept any touch that reaches this view, so parent scroll
     * containers do not take gestures from the form.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    fun setOnCommentReportedListener(listener: OnCommentReportedListener) {
        this.reportListener = listener
    }
}
