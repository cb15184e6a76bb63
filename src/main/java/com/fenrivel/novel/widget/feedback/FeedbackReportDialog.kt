/*
 * Presents a report form as a full-screen overlay. show() adds the overlay to the activity's
 * content frame, fades a backdrop to 0.4 alpha and slides the panel up while fading it in, and
 * hide() plays the reverse, removes the overlay and notifies listeners. Reasons come from a
 * '|'-separated string resource, and the adapter's callback enables submit and sets anonymous,
 * while the text is capped at 300 characters. isAnimating blocks closing until the slide-in ends,
 * isHiding stops hide and submit from repeating, and a KeyboardHelper observes only between
 * slide-in and hide.
 */
package com.fenrivel.novel.widget.feedback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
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
import app.base.util.findActivity
import app.image.KeyboardHelper
import app.util2.AppUtils
import com.fenrivel.novel.widget.ControllableScrollView
import ebooks.reader.mytopia.R

open class FeedbackReportDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * True from the posted part of show() until the slide-in ends, and reset after hide; while it
     * is true, the close icon and the backdrop ignore taps.
     */
    @JvmField
    var isAnimating = false
    /**
     * The distance the panel sits below its resting place before the slide-in and travels down on
     * hide; it is set in show().
     */
    private var dismissOffset = 0
    @JvmField
    var anonymous = false
    @JvmField
    var canDismiss = false
    @JvmField
    var isEnabled = true
    @JvmField
    val animDuration = 300L

    private var cancelable = true

    /**
     * Set at the start of hide() and cleared when its animation ends, so a second hide or a submit
     * tap in between does nothing.
     */
    private var isHiding = false

    //Views
    private var backgroundView: View? = null
    private var layoutDialog: ConstraintLayout? = null
    private var closeIcon: ImageView? = null
    @JvmField
    var scrollLayout: ConstraintLayout? = null
    private var maskView: View? = null
    @JvmField
    var scrollView: ControllableScrollView? = null
    @JvmField
    var submitLayout: ConstraintLayout? = null
    private var reasonRecyclerView: RecyclerView? = null
    private var editText: EditText? = null
    @JvmField
    var countText: TextView? = null
    @JvmField
    var submitButton: LinearLayout? = null

    private var reasonAdapter: FeedbackReportReasonAdapter? = null

    private var insetsHelper: KeyboardHelper? = null

    private var dismissListener: DismissListener? = null
    private var reportListener: ReportListener? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_feedback_report_dialog, this)
        backgroundView = findViewById(R.id.feedback_background)
        layoutDialog = findViewById(R.id.layout_feedback_dialog)
        closeIcon = findViewById(R.id.iv_close)
        scrollLayout = findViewById(R.id.feedback_layout_in_scroll_view)
        scrollView = findViewById(R.id.feedback_scroll_view)
        submitLayout = findViewById(R.id.layout_submit)
        reasonRecyclerView = findViewById(R.id.rv_feedback_reason)
        val marginLayout = findViewById<LinearLayout>(R.id.layout_navigator_margin)
        editText = findViewById(R.id.feedback_et)
        countText = findViewById(R.id.tv_edit_count)
        submitButton = findViewById(R.id.btn_submit)

        maskView = findViewById(R.id.view_mask)

        val tv = findViewById<TextView>(R.id.feedback_desc)
        // Two spaces and an asterisk are appended, and only the final character, the asterisk, is
        // colored with color_main.
        val descText = "${tv.text}  *"
        val spannable = SpannableString(descText)

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_main)),
            descText.length - 1,
            descText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = spannable
        countText?.text = "0/300"
        editText?.run {
            setHint(" $hint")
        }
        var reasonArray = resources.getString(R.string.comment_report_reason)
        // Each '|'-separated piece is trimmed in place, so spaces around the separators in the
        // resource never reach the adapter.
        val reasons = reasonArray.split('|') as MutableList<String>
        reasons.forEachIndexed { index, _ ->
            reasons[index] = reasons[index].trim()
        }
        reasonAdapter = FeedbackReportReasonAdapter(
            context,
            reasons
        )
        reasonRecyclerView?.layoutManager = LinearLayoutManager(context)
        reasonRecyclerView?.adapter = reasonAdapter

        // A listener makes the panel clickable, so taps on it are consumed there instead of
        // falling through to the backdrop, whose click closes the dialog.
        layoutDialog?.setOnClickListener(EmptyClickListener())
        backgroundView?.setOnClickListener(CloseClickListener(this))
        closeIcon?.setOnClickListener(CancelClickListener(this))
        editText?.addTextChangedListener(FeedbackTextWatcher(this))
        reasonAdapter?.setListener(SubmitStateListener(this))
        submitButton?.setOnClickListener(SubmitClickListener(this))
        editText?.setOnTouchListener(TouchInterceptListener())
    }

    /**
     * Before normal dispatch, every touch event asks the ancestors not to intercept, so a
     * scrolling container around the overlay cannot take gestures from it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // 禁止上层触摸监听
        requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    /**
     * 关闭Dialog
     */
    @SuppressLint("ObjectAnimatorBinding")
    open fun hide() {
        if (isHiding) return
        isHiding = true
        AppUtils.hideKeyboard(context)

        val y = translationY
        // The panel moves down by dismissOffset from the overlay's current translationY while
        // fading from 1 to 0 over animDuration. The backdrop fades from 0.4 to 0 in parallel.
        val animator = ObjectAnimator.ofFloat(layoutDialog, "translationY", y, y + dismissOffset)
        val animator1 = ObjectAnimator.ofFloat(layoutDialog, "alpha", 1f, 0f)
        val animSet = AnimatorSet()
        animSet.play(animator).with(animator1)
        animSet.duration = animDuration
        animSet.start()
        val backgroundAnimator =
            ObjectAnimator.ofFloat(backgroundView, "alpha", 0.4f, 0f)
        backgroundAnimator.duration = animDuration
        backgroundAnimator.start()
        backgroundAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Cleanup runs in this order: keyboard observing stops, the overlay leaves its parent,
            // the flags reset, then onReport, onDismiss and onDismissed run. onReport therefore
            // fires on every dismissal, whether from submit, the close icon or the backdrop.
            override fun onAnimationEnd(animation: Animator) {
                insetsHelper?.stopObserving()

                (parent as? ViewGroup)?.removeView(this@FeedbackReportDialog)
                isAnimating = false
                isHiding = false
                notifyReport()
                dismissListener?.onDismiss()
                onDismissed()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    open fun onDismissed() {
    }

    /** show under the name the series report option calls it by. */
    fun showDialog() = show()

    /**
     * 显示Dialog
     */
    @SuppressLint("ObjectAnimatorBinding")
    open fun show() {
        val activity: Activity? = AppUtils.getActivity(context)
        var viewToAdd: ViewGroup? = activity?.window?.decorView?.findViewById(android.R.id.content)
        // The overlay is added only when it is not already a child of the content frame, so a
        // second show does not add it twice. Without an activity nothing is added, but the
        // animations are still posted.
        if (viewToAdd != null && viewToAdd.indexOfChild(this) == -1) {
            viewToAdd.addView(
                this, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        // Posted so that the panel has been measured: dismissOffset starts as screen height minus
        // 50 dp and is replaced by the panel's height when that is non-zero. For example, a 900 px
        // panel gives an offset of 900.
        post {
            isAnimating = true
            dismissOffset =
                AppUtils.getScreenHeight(context.findActivity()) - AppUtils.dpToPx(context, 50f)
            layoutDialog?.let {
                if (it.height != 0) {
                    dismissOffset = it.height
                }
            }

            val backgroundAnimator =
                ObjectAnimator.ofFloat(backgroundView, "alpha", 0f, 0.4f)
            backgroundAnimator.duration = animDuration
            backgroundAnimator.start()
            backgroundAnimator.addListener(ContentClickableListener(this))
            // This 1 ms animation jumps the panel dismissOffset below its place;
            // ShowSlideInListener then slides it back to 0.
            val animator =
                ObjectAnimator.ofFloat(layoutDialog, "translationY", 0f, dismissOffset.toFloat())
            animator.duration = 1L
            animator.start()
            animator.addListener(ShowSlideInListener(this))
        }
        // onShown is called right away, before the posted animations start.
        reportListener?.onShown()
    }

    fun setOnCommentReportedListener(listener: ReportListener) {
        reportListener = listener
    }

    fun setOnDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    fun setTheme(theme: Int) {
        // Only the value 5 shows the mask; any other value hides it.
        if (theme == 5) {
            maskView?.visibility = View.VISIBLE
        } else {
            maskView?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Gives static callers a way to reach the private submit.
         */
        @JvmStatic
        fun submit(dialog: FeedbackReportDialog) = dialog.submit()
    }

    fun interface DismissListener {
        fun onDismiss()
    }

    interface ReportListener {
        fun onReport(reason: String, content: String, anonymous: Boolean)
        fun onShown()
        fun onSubmit(content: String, reason: String)
    }

    fun setEnterType(type: String) {
    }

    fun setVideoInfo(videoId: String) {
    }

    private fun notifyReport() {
        reportListener?.onReport(getReasonType(), editText?.text.toString(), anonymous)
    }

    /**
     * The index of the last true entry in stateList wins; when none is true the result is 0, the
     * same as for the first reason.
     */
    private fun getReasonId(): Int {
        var selectedId = 0
        reasonAdapter?.run {
            stateList?.forEachIndexed { index, b ->
                if (b) selectedId = index
            }
        }
        return selectedId
    }

    /**
     * Returns the text of the last selected reason, or an empty string when none is selected or
     * there is no adapter.
     */
    private fun getReasonType(): String {
        var type = ""
        reasonAdapter?.run {
            stateList?.forEachIndexed { index, b ->
                if (b) type = list[index]
            }
        }
        return type
    }

    private fun submit() {
        // onSubmit gets the trimmed text, while onReport at the end of hide gets the text
        // untrimmed.
        reportListener?.onSubmit(editText?.text.toString().trim(), getReasonType())
    }

    private class EmptyClickListener : OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private class CloseClickListener(private val dialog: FeedbackReportDialog) : OnClickListener {

        override fun onClick(v: View?) {
            if (!dialog.isAnimating && dialog.cancelable) {
                dialog.hide()
            }
        }
    }

    private class CancelClickListener(private val dialog: FeedbackReportDialog) : OnClickListener {

        override fun onClick(v: View?) {
            if (!dialog.isAnimating && dialog.cancelable) {
                dialog.hide()
            }
        }
    }

    private class TouchInterceptListener : OnTouchListener {
        /**
         * Returning false leaves the touch to the EditText itself. The ancestors are told not to
         * intercept, so dragging inside the field is not taken over by the surrounding scroll
         * view.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }

    private class FeedbackTextWatcher(private val dialog: FeedbackReportDialog) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s?.length ?: 0
            dialog.countText?.text = "${length}/300"
        }

        /**
         * Text over 300 characters is cut back to the first 300, and the cursor is put at the end.
         * The setText call re-enters this watcher with exactly 300 characters, which passes the
         * check, so it stops there. Example: a paste that reaches 320 characters shows 320/300 for
         * a moment, then 300/300.
         */
        override fun afterTextChanged(s: Editable?) {
            val snapshot = s.toString()
            if (snapshot.length > 300) {
                dialog.editText?.setText(snapshot.substring(0, 300))
                dialog.editText?.setSelection(300)
            }
        }
    }

    private class SubmitStateListener(private val dialog: FeedbackReportDialog) :
        FeedbackReportReasonAdapter.ClickCallback {

        /**
         * anonymous takes the array's last entry. Submit is enabled when any entry, that last one
         * included, is true, and updateBackgroundState then gets 2; otherwise it gets 1.
         */
        override fun updateSubmitState(selected: BooleanArray?) {
            var submittable = false
            selected?.run {
                dialog.anonymous = this[indices.last]
                forEach {
                    if (it) {
                        submittable = true
                        return@forEach
                    }
                }
            }

            dialog.submitButton?.apply {
                if (submittable) {
                    updateBackgroundState(2)
                } else
                    updateBackgroundState(1)
            }
        }
    }


    private class SubmitClickListener(private val dialog: FeedbackReportDialog) : OnClickListener {
        override fun onClick(v: View?) {
            // A tap while the dismiss animation runs does not submit again.
            if (dialog.isHiding) return
            // submit runs before hide, so onSubmit comes before the onReport that hide sends when
            // its animation ends.
            AppUtils.hideKeyboard(dialog.context)
            dialog.submit()
            dialog.hide()
        }
    }

    private class ContentClickableListener(private val dialog: FeedbackReportDialog) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // The backdrop becomes clickable only after its fade-in ends.
            dialog.backgroundView?.isClickable = true
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    private class FeedbackKeyboardListener(private val dialog: FeedbackReportDialog) :
        KeyboardHelper.KeyboardListener {
        override fun onKeyboardShowing(
            isShowing: Boolean,
            keyboardHeight: Int,
            navBarHeight: Int,
            statusBarHeight: Int
        ) {
            // Whenever the keyboard appears while the dialog is shown and the feedback field is not
            // focused, it is hidden again using the content view's window token.
            if (isShowing && dialog.editText?.hasFocus() != true) {
                val activity = AppUtils.getActivity(dialog.context)
                activity?.findViewById<View>(android.R.id.content)?.run {
                    AppUtils.hideKeyboard(activity, windowToken)
                }
            }
        }
    }

    private class ShowSlideInListener(private val dialog: FeedbackReportDialog) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        /**
         * After the jump, the panel slides from dismissOffset back to 0 and fades in over
         * animDuration.
         */
        override fun onAnimationEnd(animation: Animator) {
            val animator = ObjectAnimator.ofFloat(
                dialog.layoutDialog,
                "translationY",
                dialog.dismissOffset.toFloat(),
                0f
            )
            val animator1 = ObjectAnimator.ofFloat(dialog.layoutDialog, "alpha", 0f, 1f)
            val animSet = AnimatorSet()
            animSet.play(animator).with(animator1)
            animSet.duration = dialog.animDuration
            // Once in place, the close and the backdrop may dismiss it.
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dialog.isAnimating = false
                }
            })
            animSet.start()
            // A new KeyboardHelper is created on every slide-in and stopped in the end callback of
            // hide.
            dialog.insetsHelper =
                KeyboardHelper(AppUtils.getActivity(dialog.context)?.window)
            dialog.insetsHelper?.run {
                keyboardListener = FeedbackKeyboardListener(dialog)
                startObserving(null)
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
