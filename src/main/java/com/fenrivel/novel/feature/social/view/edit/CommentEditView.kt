/*
 * Builds a comment input bar with a text field, a send button, an input-type button and an emoji
 * panel, and keeps it in step with the soft keyboard. The view either adds itself to the
 * activity's content view through show() or is laid out inside a page and wired through
 * setOnCommentEditStateChangeListener. In both cases setupKeyboardHelper creates a KeyboardHelper
 * whose height callbacks switch the mode, slide editLayout and panelLayout and notify the state
 * listener. The curInputType setter is the single place that applies the mode to the icon and the
 * panel. A page listener receives events through an adapter object that converts the view's
 * OnCommentEditStateChangeListener calls into CommentEditListener calls.
 */
package com.fenrivel.novel.feature.social.view.edit

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.player.callback.AppUtils
import app.image.KeyboardHelper
import app.image.LogUtils2
import app.image.ScreenUtils
import app.comment.model.CommentPopup
import app.social.comment.model2.CommentAction
import app.comment.edit.CommentEditAnimatorListener
import app.comment.edit.CommentEditTouchListener
import app.comment.edit.CommentEmojiPanelListener
import app.comment.edit.CommentLayoutFixer
import app.comment.edit.CommentTextWatcher
import app.comment.edit.EmptyClickListener
import app.comment.edit.EmptyCommentClickListener
import app.comment.edit.InputModeToggleAction
import app.comment.edit.InputTypeSwitchAction
import app.comment.edit.SendButtonAction

import ebooks.reader.mytopia.social.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import io.reactivex.schedulers.Schedulers

/**
 * When animateMask is true, the mask fades in on show() and out on hide(), and the view removes
 * itself once the panel slide for a grown visible height ends. A theme of 5 selects the skblack
 * drawables and hint color, and any other value, including null, selects skwhite.
 */
open class CommentEditView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
    inflater: LayoutInflater? = null, val animateMask: Boolean = false,
    val theme: Int? = 1
) : FrameLayout(context, attributeSet, defStyleAttr), CommentPopup {

    enum class InputType {
        KeyBoard, Emoji
    }

    companion object {
        private const val TAG = "CommentEditView"

        /**
         * Converts dp to pixels with the density of the given view's context.
         */
        @JvmStatic
        fun dp2Px(obj: CommentEditView, f: Float): Int {
            return AppUtils.dpToPx(obj.getContext(), f)
        }

        @JvmStatic
        fun dismissPanel(obj: CommentEditView) = removeSelf(obj)

        /**
         * Stops the keyboard helper and clears the field, so a later setupKeyboardHelper builds a
         * new helper instead of returning early. Detaching is skipped when the parent is not a
         * ViewGroup, but onRemoved, and so onDismiss, still runs.
         */
        @JvmStatic
        fun removeSelf(obj: CommentEditView) {
            obj.keyboardHelper?.stopObserving()
            obj.keyboardHelper = null
            val parent = obj.getParent()
            if (parent is ViewGroup) {
                parent.removeView(obj)
            }
            obj.onRemoved()
        }
    }

    /**
     * The view's own event set, which the keyboard callback and the input actions report to
     * through stateListener.
     */
    interface OnCommentEditStateChangeListener {
        fun onCommentActionSelected(view: CommentEditView?, action: CommentAction?): Boolean
        fun onCommentSubmitted(view: CommentEditView?, text: String?)
        fun onContentChanged(text: String?)
        fun onEmojiPanelClosed(view: CommentEditView?)
        fun onEmojiPanelOpened(view: CommentEditView?)
        fun onInputTypeChanged(view: CommentEditView?, type: CommentEditView.InputType?)
        fun onKeyboardHidden(view: CommentEditView?)
        fun onKeyboardShown(view: CommentEditView?)
    }

    // The listener the comment pages and the input actions use: one editing session, in the
    // pages' terms. setOnCommentEditStateChangeListener hands the view's events on to it.
    interface CommentEditListener {
        fun onSendClick(commentEditView: CommentEditView, content: String)
        fun onKeyboardShow(commentEditView: CommentEditView)
        fun onInputTypeChanged(commentEditView: CommentEditView, type: InputType)
        fun onTextChanged(content: String)
        fun onPanelShow(commentEditView: CommentEditView)
        fun onInterceptAction(commentEditView: CommentEditView, triggeredType: CommentAction): Boolean
        fun onReset(commentEditView: CommentEditView)
        fun onDismiss(commentEditView: CommentEditView)

        /**
         * By default a login check is handled the same way as any other intercepted action.
         */
        fun onLoginRequired(commentEditView: CommentEditView, triggeredType: CommentAction): Boolean =
            onInterceptAction(commentEditView, triggeredType)

        fun onSend(commentEditView: CommentEditView, content: String) = onSendClick(commentEditView, content)
    }

    /**
     * Adds no members, so any StateListener is accepted wherever a CommentEditListener is.
     */
    interface StateListener : CommentEditListener

    /**
     * Base duration for every translation slide. The mask uses multiples of it: with 100 ms,
     * show() fades over 300 ms and hide() over 200 ms.
     */
    var animDuration = 100L
    var pendingText = ""
    /**
     * Every assignment reapplies the icon and the panel state, even when the value does not
     * change, and refreshView relies on this. The icon shows the other mode: keyboard mode
     * displays the emoji icon, and emoji mode displays the keyboard icon.
     */
    var curInputType: CommentEditView.InputType = CommentEditView.InputType.KeyBoard
        set(value) {
            field = value
            when (value) {
                CommentEditView.InputType.KeyBoard -> {
                    if (theme == null || theme != 5) {
                        inputTypeButton?.setImageResource(ebooks.reader.mytopia.R.drawable.icon_comment_edit_emoji_skwhite)
                    } else {
                        inputTypeButton?.setImageResource(ebooks.reader.mytopia.R.drawable.icon_comment_edit_emoji_skblack)
                    }
                    emojiPanel?.visibility = View.INVISIBLE
                    emojiPanel?.isEnabled = false
                }
                CommentEditView.InputType.Emoji -> {
                    if (theme == null || theme != 5) {
                        inputTypeButton?.setImageResource(ebooks.reader.mytopia.R.drawable.icon_comment_edit_keyboard_skwhite)
                    } else {
                        inputTypeButton?.setImageResource(ebooks.reader.mytopia.R.drawable.icon_comment_edit_keyboard_skblack)
                    }
                    emojiPanel?.visibility = View.VISIBLE
                    emojiPanel?.isEnabled = true
                }
            }
        }
    var commentEdit: EditText? = null
    var commentEditContainer: ConstraintLayout? = null
    var editBackground: View? = null
    var editLayout: ConstraintLayout? = null
    @JvmField
    var emojiPanel: EmojiPanelView? = null
    var inputTypeButton: ImageView? = null
    @JvmField
    var isDirty = false
    /**
     * Set to true only by switchToEmoji and to false only by switchToKeyboard. Both isShowing and
     * isActive read it.
     */
    var isEmojiShown = false
    /**
     * Set only by clearText in this class and never reset here.
     */
    var isTextCleared = false
    var keyboardHelper: KeyboardHelper? = null
    lateinit var layoutInflater: LayoutInflater
    var maskView: View? = null
    var panelLayout: LinearLayout? = null
    var pendingCount = 0
    var sendButton: ImageView? = null
    var stateListener: CommentEditView.OnCommentEditStateChangeListener? = null
    @JvmField
    var editListener: CommentEditListener? = null
    @JvmField
    var editText: EditText? = null
    @JvmField
    var emojiPanelHeight = 0
    @JvmField
    var loginPrompted = false
    @JvmField
    var dismissPending = false

    init {
        // Inflating must come first, because every findViewById below looks up views inside the
        // inflated layout.
        layoutInflater = inflater ?: LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.layout_comment_edit_v2, this)
        editBackground = findViewById(R.id.view_edit_bg)
        sendButton = findViewById(R.id.iv_send_msg)
        inputTypeButton = findViewById(R.id.iv_input_type)
        editLayout = findViewById(R.id.layout_edit)
        commentEdit = findViewById(R.id.et_comment)
        // editText and commentEdit refer to the same EditText.
        editText = commentEdit
        commentEditContainer = findViewById(R.id.cl_et_comment)
        panelLayout = findViewById(R.id.ll_panel)
        maskView = findViewById(R.id.view_mask)
        // Posted, so CommentLayoutFixer runs after the panel has been attached and laid out, not
        // during construction.
        panelLayout?.post(CommentLayoutFixer(this))
        val emoji = EmojiPanelView(getContext(), null, 0, layoutInflater, theme)
        emojiPanel = emoji
        // The emoji panel fills the panel's width (-1, MATCH_PARENT) and wraps its content height
        // (-2, WRAP_CONTENT).
        panelLayout?.addView(emoji, ViewGroup.LayoutParams(-1, -2))
        if (theme == 5) {
            commentEdit?.setHintTextColor(
                getResources().getColor(
                    ebooks.reader.mytopia.R.color.social_comment_edit_hint_text_skblack
                )
            )
        }
        // Assigned after emojiPanel and inputTypeButton exist, so the setter sets the initial icon
        // and hides the panel. The field initializer ran while both were still null.
        curInputType = CommentEditView.InputType.KeyBoard
        editBackground?.let { AppUtils.setThrottledClickListener(it,InputTypeSwitchAction(this))}
        editLayout?.setOnClickListener(EmptyClickListener())
        panelLayout?.setOnClickListener(EmptyCommentClickListener())
        commentEdit?.setOnTouchListener(CommentEditTouchListener(this))
        commentEdit?.addTextChangedListener(
            CommentTextWatcher(
                this
            )
        )
        sendButton?.let { AppUtils.setThrottledClickListener(it, SendButtonAction(this)) }
        inputTypeButton?.let { AppUtils.setThrottledClickListener(it, InputModeToggleAction(this)) }
        emojiPanel?.setOnEmojiPanelOperatedListener(
            CommentEmojiPanelListener(this)
        )

    }

    // The last trimmed text, which the text watcher keeps and compares the new text with.
    var text: String = ""

    /**
     * Returns early when a helper already exists, so calling it from both show() and
     * setOnCommentEditStateChangeListener registers only one callback.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun setupKeyboardHelper() {
        if (keyboardHelper != null) {
            return
        }
        keyboardHelper = KeyboardHelper(AppUtils.getActivity(getContext())?.window)
        val helper = keyboardHelper ?: return
        helper.keyboardListener = object : KeyboardHelper.KeyboardVisibilityCallback {
            override fun onVisibleHeightChanged(
                screenHeight: Int,
                decorViewHeight: Int,
                changeHeight: Int
            ) {
                LogUtils2.infoLogAlt(
                    TAG,
                    "mKeyBoardHelper screenHeight: $screenHeight, decorViewHeight: $decorViewHeight, changeHeight: $changeHeight"
                )
                // Set when the view should remove itself once the panel animation ends
                var isHide = false
                // The threshold is 150 dp, which is 450 px at density 3. With that threshold a
                // change of -600 takes this branch, +600 takes the next one, and a change between
                // -450 and 450 takes neither, though the slide below still runs in keyboard mode.
                if (changeHeight < (-AppUtils.dpToPx(context, 150.0f))) {
                    // The mode is set to KeyBoard first because switchToEmoji only shows the
                    // background and flags isEmojiShown without changing curInputType. In keyboard
                    // mode the slide below then runs.
                    curInputType = CommentEditView.InputType.KeyBoard
                    switchToEmoji()
                    stateListener?.onKeyboardHidden(this@CommentEditView)
                    onKeyboardDismissed()
                    isHide = false
                }
                if (changeHeight > AppUtils.dpToPx(context, 150.0f)) {
                    if (curInputType == CommentEditView.InputType.KeyBoard) {
                        switchToKeyboard()
                    }
                    stateListener?.onKeyboardShown(this@CommentEditView)
                    isHide = true
                }
                // In emoji mode the layouts keep their current offsets and no slide happens.
                if (curInputType != CommentEditView.InputType.KeyBoard) {
                    return
                }
                // Both layouts move to decorViewHeight - screenHeight. For example, 1800 and 2400
                // give a translationY of -600 px, which is 600 px upward, and equal heights bring
                // the layouts back to 0.
                editLayout?.let {
                    ObjectAnimator.ofFloat(
                        it,
                        "translationY",
                        it.translationY,
                        (decorViewHeight - screenHeight).toFloat()
                    ).run {
                        duration = animDuration
                        start()
                    }
                }
                panelLayout?.let {
                    ObjectAnimator.ofFloat(
                        it,
                        "translationY",
                        it.translationY,
                        (decorViewHeight - screenHeight).toFloat()
                    ).run {
                        duration = animDuration
                        start()
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {
                            }

                            override fun onAnimationEnd(animator: Animator) {
                                // isHide is true only when the visible height grew by more than
                                // 150 dp. With animateMask the view then removes itself after the
                                // slide ends.
                                if (isHide) {
                                    if (animateMask) {
                                        removeSelf(this@CommentEditView)
                                    }
                                }
                            }

                            override fun onAnimationCancel(animator: Animator) {

                            }

                            override fun onAnimationRepeat(animator: Animator) {

                            }
                        })
                    }
                }
            }
        }
        helper.startObserving(null)
    }

    /**
     * Hides the edit background and resets the mode to KeyBoard, which, through the setter, hides
     * the emoji panel.
     */
    fun switchToKeyboard() {
        isEmojiShown = false
        editBackground?.visibility = View.GONE
        curInputType = CommentEditView.InputType.KeyBoard
        stateListener?.onEmojiPanelClosed(this)
    }

    /**
     * Leaves curInputType unchanged, so the caller decides the mode. Calls the onEmojiPanelShown
     * hook before notifying the listener.
     */
    fun switchToEmoji() {
        isEmojiShown = true
        editBackground?.visibility = View.VISIBLE
        onEmojiPanelShown()
        stateListener?.onEmojiPanelOpened(this)
    }

    fun clearText() {
        // The flag is set before setText, so it is already true when setText notifies the text
        // watchers.
        isTextCleared = true
        commentEdit?.setText("")
    }

    /**
     * In keyboard mode it only hides the keyboard, and the keyboard callback then moves the
     * layouts. In emoji mode no keyboard event will arrive, so both layouts slide back to 0 here
     * and the mode returns to KeyBoard.
     */
    fun closeInputPanel() {
        if (curInputType == CommentEditView.InputType.KeyBoard) {
            AppUtils.hideKeyboard(context)
        } else if (curInputType == CommentEditView.InputType.Emoji) {
            editLayout?.let {
                ObjectAnimator.ofFloat(
                    it,
                    "translationY",
                    it.translationY,
                    0.toFloat()
                ).run {
                    duration = animDuration
                    start()
                }
            }
            panelLayout?.let {
                ObjectAnimator.ofFloat(
                    it,
                    "translationY",
                    it.translationY,
                    0.toFloat()
                ).run {
                    this.duration = this@CommentEditView.animDuration
                    this.start()
                    this.addListener(CommentEditAnimatorListener(this@CommentEditView))
                }
            }
            switchToKeyboard()
        }
    }

    @SuppressLint("CheckResult")
    fun focusAfterDelay() {
        // Waits 500 ms, then focuses the field and toggles the keyboard on the main thread. The
        // returned Disposable is not kept, so the timer runs to completion even if the view is
        // removed first.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long) {
                    commentEdit?.requestFocus()
                    AppUtils.toggleKeyboard(context)
                }
            })
    }

    fun getFocus() {
        commentEdit?.requestFocus()
    }

    /**
     * The mask fades from 0.4 back to 0, which reverses the fade started in show().
     */
    open fun hide() {
        dismissPending = animateMask
        closeInputPanel()
        if (animateMask) {
            ValueAnimator.ofFloat(0.4f, 0.0f).run {
                duration = 2 * this@CommentEditView.animDuration
                addUpdateListener { it ->
                    maskView?.alpha = it.animatedValue as Float
                }
                start()
            }
        }
    }

    /**
     * Hook with no default behavior.
     */
    open fun onContentChanged(content: String) {
    }

    open fun onEmojiPanelShown() {
        // The subclass hooks that follow default to forwarding to the exposure and emoji-button
        // hooks declared at the end of the class.
        onExposure()
    }

    open fun onInputTypeChanged(inputType: CommentEditView.InputType) {
        onEmojiButtonClick(inputType)
    }

    open fun onKeyboardDismissed() {
        onInputExposure()
    }

    open fun onRemoved() {
        onDismiss()
    }

    fun requestFocusDelayed() {
        // Makes the field focusable again before requesting focus, 300 ms after posting.
        commentEdit?.postDelayed(object : Runnable {
            override fun run() {
                commentEdit?.isFocusable = true
                commentEdit?.isFocusableInTouchMode = true
                commentEdit?.requestFocus()
            }
        }, 300L)
    }

    fun resetSendButton() {
        sendButton?.let {
            // clearAnimation stops the endless rotation started by showSendLoading before the send
            // icon and the enabled state are restored.
            it.clearAnimation()

            if (theme == null || theme != 5) {
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        it.context,
                        ebooks.reader.mytopia.R.drawable.icon_feedback_msg_send_v2_skwhite
                    )
                )
            } else {
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        it.context,
                        ebooks.reader.mytopia.R.drawable.icon_feedback_msg_send_v2_skblack
                    )
                )
            }

            it.isEnabled = true
        }
    }

    fun setOnCommentEditStateChangeListener(listener: CommentEditView.OnCommentEditStateChangeListener) {
        stateListener = listener
    }

    /**
     * Places the caret after the last character. For "abc" the selection is set to 3.
     */
    fun setTextWithSelectEnd(newText: String) {
        commentEdit?.setText(newText)
        commentEdit?.setSelection(newText.length)
    }

    @SuppressLint("CheckResult")
    override fun show() {
        // If no activity is found, the view is not attached, but focus, mode and keyboard handling
        // below still run.
        val window = AppUtils.getActivity(context)?.window
        val decorView = window?.decorView

        (decorView?.findViewById<View>(android.R.id.content) as? ViewGroup)
            ?.addView(this, ViewGroup.LayoutParams(-1, -1))

        // The helper is registered before the keyboard is toggled, so the first height change is
        // caught.
        setupKeyboardHelper()
        commentEdit?.requestFocus();
        // Keyboard mode is set before switchToEmoji so the setter hides the panel, while
        // switchToEmoji marks the editor as shown and notifies the listener.
        curInputType = CommentEditView.InputType.KeyBoard
        switchToEmoji()
        AppUtils.toggleKeyboard(context)
        if (animateMask) {
            ValueAnimator.ofFloat(0.0f, 0.4f).run {
                duration = 3 * this@CommentEditView.animDuration
                addUpdateListener { it ->
                    maskView?.alpha = it.animatedValue as Float
                }
                start()
            }
        }
    }

    fun stopKeyboardObserving() {
        keyboardHelper?.stopObserving()
    }

    fun showSendLoading() {
        val imageViewRef = sendButton ?: return
        // Disabled first, so the button does not trigger while the spinner is shown.
        // resetSendButton enables it again.
        imageViewRef.isEnabled = false
        imageViewRef.setImageDrawable(
            ContextCompat.getDrawable(
                imageViewRef.context,
                ebooks.reader.mytopia.R.drawable.icon_chapter_comment_loading
            )
        )
        // Pivot type 0 is absolute pixels, so the icon spins around its current center. A 48 px
        // wide button has its pivot at x = 24. A view that has not been measured yet has size 0,
        // so its pivot is at the corner.
        RotateAnimation(
            0.0f, 360.0f, 0, (imageViewRef.getWidth() / 2).toFloat(), 0,
            (imageViewRef.getHeight() / 2).toFloat()
        ).run {
            duration = 1000L
            // A repeatCount of -1 means infinite, so the spinner turns once per second until
            // resetSendButton clears it.
            repeatCount = -1
            interpolator = LinearInterpolator()
            imageViewRef.startAnimation(this)
        }

    }

    fun setHintText(hintText: String) {
        // A leading space is added to the hint before measuring.
        var str = " $hintText"
        var stringBuffer = StringBuffer(str)
        val textPaint = commentEdit?.paint
        // The available width is the screen width minus 100 dp. For example, 1080 px at density 3
        // gives 1080 - 300 = 780 px. If the paint is null, the measured width is 0 and the hint is
        // not trimmed.
        val dpToPx = ScreenUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 100.0f)
        // Shorten the hint one character at a time until it fits, then append an ellipsis
        if (textPaint?.measureText(stringBuffer.toString()) ?: 0.0f > dpToPx) {
            while (textPaint?.measureText(stringBuffer.toString()) ?: 0.0f > dpToPx) {
                stringBuffer = StringBuffer(
                    stringBuffer.removeRange(
                        stringBuffer.length - 1,
                        stringBuffer.length
                    )
                )
            }
            // The ellipsis is added only when trimming happened. A hint that already fits is kept
            // unchanged, apart from the leading space.
            str = stringBuffer.toString() + "…"
        }
        commentEdit?.hint = str
    }



    // The comment pages' names for the send spinner, the text, closing the editor and releasing it.
    fun showLoading() = showSendLoading()

    fun hideLoading() = resetSendButton()

    fun hideSendLoading() = resetSendButton()

    fun clearContent() = clearText()

    fun forceDismiss() = hide()

    fun release() = stopKeyboardObserving()

    // The listener of a comment page. The view's own callbacks are handed on to it: the panel
    // opening and the keyboard coming up start a session, the panel closing resets it, and the
    // keyboard going down in keyboard mode ends the editing.
    fun setOnCommentEditStateChangeListener(listener: CommentEditListener) {
        editListener = listener
        // Adapts the view's own events to the page listener. A null action is treated as not
        // intercepted, so the method returns false. A null type falls back to the current mode.
        stateListener = object : OnCommentEditStateChangeListener {
            override fun onCommentActionSelected(view: CommentEditView?, action: CommentAction?): Boolean =
                action != null && listener.onInterceptAction(this@CommentEditView, action)

            override fun onCommentSubmitted(view: CommentEditView?, text: String?) =
                listener.onSendClick(this@CommentEditView, text ?: "")

            override fun onContentChanged(text: String?) = listener.onTextChanged(text ?: "")

            override fun onEmojiPanelClosed(view: CommentEditView?) = listener.onReset(this@CommentEditView)

            override fun onEmojiPanelOpened(view: CommentEditView?) = listener.onPanelShow(this@CommentEditView)

            override fun onInputTypeChanged(view: CommentEditView?, type: InputType?) =
                listener.onInputTypeChanged(this@CommentEditView, type ?: curInputType)

            // Called from the keyboard callback when the visible height grows: the keyboard went down.
            override fun onKeyboardShown(view: CommentEditView?) {
                if (curInputType == InputType.KeyBoard) {
                    listener.onDismiss(this@CommentEditView)
                }
            }

            // Called from the keyboard callback when the visible height shrinks: the keyboard came up.
            override fun onKeyboardHidden(view: CommentEditView?) = listener.onKeyboardShow(this@CommentEditView)
        }
        // An editor laid out in a page is never show()n, so the keyboard is watched from here.
        setupKeyboardHelper()
    }

    /**
     * isShowing and isActive both report the flag set by switchToEmoji, not whether the view is
     * attached.
     */
    val isShowing: Boolean
        get() = isEmojiShown

    val isActive: Boolean
        get() = isEmojiShown

    /**
     * The names that follow are aliases for existing methods: the input names close the panel, the
     * keyboard names focus the field after a delay, and the reset and enable names restore the
     * send button.
     */
    fun recoverKeyboard() = closeInputPanel()

    fun startInput() = closeInputPanel()

    fun collapseInput() = closeInputPanel()

    fun resetInput() = clearText()

    fun showKeyboard() = focusAfterDelay()

    fun requestInput() = focusAfterDelay()

    fun setKeyboardOpening() = focusAfterDelay()

    fun resetState() = resetSendButton()

    fun enableInput() = resetSendButton()

    fun enableEdit() = resetSendButton()

    // Applies the current input type to the icon and the emoji panel again.
    fun refreshView() {
        curInputType = curInputType
    }

    /**
     * Applies the panel state for the current mode, like the setter, but leaves the icon
     * unchanged.
     */
    fun updateInputPanel() {
        val emoji = curInputType == InputType.Emoji
        emojiPanel?.visibility = if (emoji) View.VISIBLE else View.INVISIBLE
        emojiPanel?.isEnabled = emoji
    }

    /**
     * Calls only the onInputTypeChanged hook and leaves curInputType unchanged.
     */
    fun updateInputTypeView(type: InputType) = onInputTypeChanged(type)

    // Called after the send button's listener: an editor that posts by itself does it here.
    open fun onSendText(content: String) = submitComment(content)

    /**
     * No-op by default. A subclass that posts the comment itself overrides it.
     */
    open fun submitComment(content: String) {
    }

    /**
     * Default send-progress hooks that show the spinner and then restore the send button.
     */
    open fun onSubmitStart() = showSendLoading()

    open fun onSendFinished() = resetSendButton()

    open fun onHide() = hide()

    /**
     * Called from onRemoved after the view has been detached. Empty by default.
     */
    open fun onDismiss() {
    }

    open fun onExposure() {
    }

    open fun onInputExposure() {
    }

    /**
     * Reached through onInputTypeChanged and updateInputTypeView. Empty by default.
     */
    open fun onEmojiButtonClick(type: InputType) {
    }
}
