/*
 * Shows a full-screen overlay where a book can be rated with like, so-so or dislike choices. The
 * user can also pick dislike reasons and type text to post as feedback, and the overlay offers
 * download, report and share actions for the book. The caller first stores the book with
 * showWithBook. Then show adds the view to the activity's content frame and, after layout,
 * computes margins, parks the panel off screen and slides it in. setVisible slides it back out,
 * and DismissAnimatorListener detaches it when the background fade ends. Click handling lives in
 * separate listener classes that hold this dialog and act through its public fields and the static
 * companion forwarders, while download state arrives from an IDownload listener and is drawn by
 * updateDownloadLayout.
 */
package com.fenrivel.novel.feature.feedback.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.callback.AppUtils
import app.common.util.findActivity
import app.image.KeyboardHelper
import app.image.LogUtils2
import app.image.ClickObservables
import app.image.ImageLoaderUtils
import app.image.ThreadUtils
import analytics.event.Params
import app.report2.PageRecorder
import app.report2.ReportManager
import app.common.ui.dialog.QueueDialog
import app.task.TaskExecutor
import app.book.model.BookCategory
import app.share.adapter.ShareHelper
import app.widget.scheme.ServiceLocator
import app.download.model.DownloadStatus
import app.feedback.view.FeedbackRepository
import app.feedback.view.SharePanel
import app.feedback.listeners.FeedbackKeyboardAnimator
import app.feedback.listeners.FeedbackTextWatcher
import app.feedback.listeners.DislikeReasonsLoadedConsumer
import app.feedback.listeners.SubmitClickListener
import app.feedback.listeners.DislikeLoadFailureConsumer
import app.feedback.listeners.DislikeRatingListener
import app.feedback.listeners.DownloadStatusListener
import app.feedback.listeners.FeedbackSubmitClickListener
import app.feedback.listeners.PostFeedbackSuccessConsumer
import app.feedback.listeners.PostFeedbackFailureConsumer
import app.feedback.listeners.DialogDismissClickListener
import app.feedback.listeners.DownloadBookCallable
import app.feedback.listeners.DialogCloseClickListener
import app.feedback.listeners.FeedbackStatusConsumer
import app.feedback.listeners.ConsumeParentTouchListener
import app.feedback.listeners.ResetLayoutErrorConsumer
import app.feedback.listeners.LikeClickListener
import app.feedback.listeners.JustSoSoClickListener
import app.feedback.listeners.SharePanelListener
import app.feedback.listeners.ShareResultListener
import app.feedback.listeners.FeedbackDislikeClickListener
import app.feedback.listeners.FeedbackCloseClickListener
import app.feedback.listeners.FeedbackSubmitConsumer
import app.feedback.listeners.ComicDownloadCallable
import app.feedback.listeners.AnimationDialogResultConsumer
import app.feedback.listeners.ErrorIgnoringConsumer
import app.feedback.listeners.ConsumeTouchListener
import app.feedback.listeners.ReportClickListener
import app.feedback.reason.ReasonListMapper
import app.feedback.reason.FeedbackReasonRepo
import app.feedback.listeners.RunnableTask
import app.settings.ssconfig.SsConfigManager
import app.config.model.ReadingTimeConfig
import app.config.model.ReaderDownloadExpandConfig
import app.monitor.util.MonitorUtils
import app.gecko.resource.ResourceUtils
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.novel.advert.bookdownloadadapi.BookDownloadAdDispatcher
import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade
import com.fenrivel.novel.feature.download.IDownload
import com.fenrivel.novel.feature.feedback.adapter.DislikeReasonAdapter
import com.fenrivel.novel.pages.detail.BookDetailActivity
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.fenrivel.novel.rpc.model.FieldObject
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoRequest
import com.fenrivel.novel.widget.ControllableScrollView
import ebooks.reader.mytopia.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The view itself is the SharePanel. The inflated layout fills it, show adds it to the activity
 * content frame, and the end of the hide animation removes it again.
 */
class FeedbackAnimationDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
    context, attrs, defStyleAttr
), SharePanel {

    /**
     * Companion members can reach private members of the class, so these forwarders give the Java
     * listener classes access to setDescText, bookType and recorderWithExtraInfo, which are
     * private.
     */
    companion object {
        @JvmField val TAG: String = FeedbackAnimationDialog::class.java.simpleName

        /** No dialog: the listeners that have none read the static TAG through it. */
        @JvmField
        val DEFAULT_INSTANCE: FeedbackAnimationDialog? = null

        // The dialog's calls in the static form its Java listeners make them.
        @JvmStatic
        fun submitFeedback(dialog: FeedbackAnimationDialog, content: String, closeAfterSubmit: Boolean) =
            dialog.submitFeedback(content, closeAfterSubmit)

        @JvmStatic
        fun shareBook(dialog: FeedbackAnimationDialog, panelId: String) = dialog.shareBook(panelId)

        @JvmStatic
        fun updateDownloadLayout(dialog: FeedbackAnimationDialog, status: Int, progress: Int) =
            dialog.updateDownloadLayout(status, progress)

        @JvmStatic
        fun dismissLoadingDialog(dialog: FeedbackAnimationDialog) = dialog.dismissLoadingDialog()

        @JvmStatic
        fun reportLeaveFeedback(dialog: FeedbackAnimationDialog) = dialog.reportLeaveFeedback()

        @JvmStatic
        fun updateDescText(dialog: FeedbackAnimationDialog, text: String) = dialog.setDescText(text)

        /** The icon of a rating not chosen goes back to its static, unselected look. */
        @JvmStatic
        fun showSosoTransition(dialog: FeedbackAnimationDialog) = dialog.resetSosoIcon()

        @JvmStatic
        fun showLikeTransition(dialog: FeedbackAnimationDialog) = dialog.resetLikeIcon()

        @JvmStatic
        fun showDislikeTransition(dialog: FeedbackAnimationDialog) = dialog.resetDislikeIcon()

        /** A comic's download row is loaded again (its chapters' download state). */
        @JvmStatic
        fun fetchReasons(dialog: FeedbackAnimationDialog, bookId: String) = dialog.loadComicDownloadInfo(bookId)

        /** After a deletion the download row takes taps again. */
        @JvmStatic
        fun handleDownloadDeleted(dialog: FeedbackAnimationDialog) {
            dialog.downloadLayout?.isEnabled = true
        }

        @JvmStatic
        fun runAfterLogin(dialog: FeedbackAnimationDialog, runnable: Runnable, taskName: String) =
            dialog.runOnMainThread(runnable, taskName)

        /**
         * Returns a new PageRecorder on each call, because recorderWithExtraInfo is a computed
         * property.
         */
        @JvmStatic
        fun recorderOf(dialog: FeedbackAnimationDialog): PageRecorder = dialog.recorderWithExtraInfo

        @JvmStatic
        fun bookTypeOf(dialog: FeedbackAnimationDialog): Int = dialog.bookType
    }

    /**
     * Set once in init from the hosting activity. It stays empty for any other host, in which case
     * trackClick reports nothing and submitFeedback falls into its last issue_type branch.
     */
    @JvmField var source: String = ""
    @JvmField var sharePanelId: String = "8481_detail_2"
    /**
     * Read only by trackClick for the book detail event, where it is sent as is_inter_feed "1" or
     * "0".
     */
    @JvmField var isInterFeed = false

    @JvmField var feedbackBackground: View? = null
    @JvmField var dismissBackground: View? = null
    @JvmField var feedbackDialogLayout: ConstraintLayout? = null
    private var navigatorMarginLayout: LinearLayout? = null
    @JvmField var scrollView: ControllableScrollView? = null
    @JvmField var layoutInScrollView: View? = null
    private var cancelButton: TextView? = null
    @JvmField var dialogTopBar: View? = null
    @JvmField var textLayout: View? = null

    @JvmField var closeButton: View? = null

    @JvmField var bookNameText: TextView? = null
    @JvmField var bookSealLayout: FrameLayout? = null
    private var coverImage: SimpleDraweeView? = null
    @JvmField var downloadLayout: RelativeLayout? = null
    private var downloadIcon: ImageView? = null
    private var downloadText: TextView? = null
    private var reportLayout: RelativeLayout? = null
    @JvmField var shareLayout: RelativeLayout? = null
    @JvmField var feedbackShareLayout: LinearLayout? = null
    @JvmField var reasonAndEditLayout: ConstraintLayout? = null
    private var reasonRecyclerView: RecyclerView? = null
    @JvmField var feedbackEditText: EditText? = null
    @JvmField var editCountText: TextView? = null
    private var feedbackDescText: TextView? = null
    @JvmField var submitLayout: View? = null
    @JvmField var likeLayout: View? = null
    @JvmField var sosoLayout: View? = null
    @JvmField var dislikeLayout: View? = null
    @JvmField var likeLottie: LottieAnimationView? = null
    @JvmField var sosoLottie: LottieAnimationView? = null
    @JvmField var dislikeLottie: LottieAnimationView? = null
    private var likeIcon: ImageView? = null
    private var sosoIcon: ImageView? = null
    private var dislikeIcon: ImageView? = null
    @JvmField var likeText: TextView? = null
    @JvmField var sosoText: TextView? = null
    @JvmField var dislikeText: TextView? = null
    @JvmField var likeIconContainer: FrameLayout? = null
    @JvmField var sosoIconContainer: FrameLayout? = null
    @JvmField var dislikeIconContainer: FrameLayout? = null
    @JvmField var submitButton: ViewGroup? = null
    private var maskView: View? = null
    @JvmField var loadingProgressBar: ProgressBar? = null

    private var downloadSubTitleIcon: ImageView? = null
    private var downloadSubTitleText: TextView? = null

    private var isFirstShow = true
    /**
     * Filled in by show's posted block from the screen size, then replaced by the measured size of
     * feedbackDialogLayout when that size is non-zero. The slide animations use these values as
     * off-screen distances.
     */
    @JvmField var dialogHeight: Int = 0
    @JvmField var dialogWidth: Int = 0
    /**
     * The part of dialogHeight held back for the fixed content. It is 584 dp when the download row
     * is enabled and 514 dp otherwise, and it is set in show.
     */
    @JvmField var reservedHeight: Int = 0
    private var entrySource: Int = 0
    @JvmField var bookInfo: ApiBookInfo? = null
    @JvmField var bookId: String? = null
    private var chapterId: String? = null
    @JvmField var isShowing = false
    @JvmField var isLandscape = false
    @JvmField var isDismissed = false
    @JvmField var isSubmitting = false
    @JvmField var hasSubmitted = false
    /**
     * When true, setVisible slides the panel down by dialogHeight instead of a fixed 550 dp.
     */
    @JvmField var isCompactLayout = false
    /**
     * Set by the first setVisible call. While it is set, further calls return at once, so the hide
     * animations never start twice.
     */
    @JvmField var isDismissing = false
    @JvmField var isPendingSubmit = false
    /**
     * Written by showWithBook and read later by show's posted block. It picks the reserved height
     * and decides whether download status is tracked at all.
     */
    private var isDownloadEnabled = false
    /**
     * Holds the status last drawn by updateDownloadLayout. It starts at -1, so the first real
     * status always redraws the row.
     */
    @JvmField var lastDownloadState = -1

    /**
     * Keyboard watcher created when the slide-in starts. Any earlier watcher is stopped first, and
     * DismissAnimatorListener stops it when the view detaches.
     */
    @JvmField var windowAdHelper: KeyboardHelper? = null

    @JvmField var dismissListener: SharePanel.OnDismissListener? = null
    @JvmField var itemClickListener: SharePanel.OnItemClickListener? = null
    @JvmField var reasonAdapter: DislikeReasonAdapter? = null
    /**
     * dismissLoadingDialog dismisses it and sets it back to null, so a second call does nothing.
     */
    @JvmField var loadingDialog: QueueDialog? = null
    // 获取导航栏高度
    private var navigationBarHeight: Int = 0

    /**
     * 300 ms. It sets the length of the show and hide animations and of the icon cross-fades.
     */
    @JvmField val animDuration: Long = 300

    /** animDuration under the name the share and submit listeners read it by. */
    @JvmField
    val animationDuration: Long = animDuration

    /** How long the share waits, in milliseconds, for the panel to slide away. */
    @JvmField
    val dismissDelay: Long = animDuration

    /** Whether the text is within its limit, so a chosen reason may light the submit button. */
    @JvmField
    var isDefaultMode = true
    private val shortDuration: Long = 160L

    /**
     * Lazy, so show registers and setVisible removes the very same instance, and the removal
     * matches the registration.
     */
    private val downloadStatusListener: DownloadStatusListener by lazy {
        DownloadStatusListener(this@FeedbackAnimationDialog)
    }

    /**
     * Inflates the layout into this view, picks the source, finds the child views, sizes the
     * navigation bar spacer, fills the reason list with defaults while a server list loads, and
     * attaches the listeners.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_feedback_animation_dialog, this)
        // when takes the first matching branch, so a book detail host wins before the page-name
        // checks run. If nothing matches, source stays empty.
        when {
            AppUtils.getActivity(context) is BookDetailActivity -> {
                source = "book_detail_rate"
            }

            this.isReaderActivity() -> {
                source = "reader_rate"
            }

            this.isComicActivity() -> {
                source = "comic_rate"
            }
        }

        feedbackBackground = findViewById(R.id.feedback_background)
        dismissBackground = findViewById(R.id.view_dismiss_background)
        feedbackDialogLayout = findViewById(R.id.layout_feedback_dialog)
        navigatorMarginLayout = findViewById(R.id.layout_navigator_margin)
        scrollView = findViewById(R.id.feedback_scrollView)
        layoutInScrollView = findViewById(R.id.feedback_layout_in_scroll_view)
        cancelButton = findViewById(R.id.tv_cancel)
        dialogTopBar = findViewById(R.id.dialog_top_bar)
        textLayout = findViewById(R.id.layout_text)
        closeButton = findViewById(R.id.tv_close)
        bookNameText = findViewById(R.id.book_name)
        bookSealLayout = findViewById(R.id.layout_book_seal)
        coverImage = findViewById(R.id.image)
        downloadLayout = findViewById(R.id.layout_download)
        downloadIcon = findViewById(R.id.iv_download)
        downloadText = findViewById(R.id.tv_download_text)
        reportLayout = findViewById(R.id.layout_report)
        shareLayout = findViewById(R.id.layout_share)
        feedbackShareLayout = findViewById(R.id.layout_feedback_share)
        reasonAndEditLayout = findViewById(R.id.layout_feedback_reason_and_edit)
        reasonRecyclerView = findViewById(R.id.rv_feedback_reason)
        feedbackEditText = findViewById(R.id.feedback_et)
        editCountText = findViewById(R.id.tv_edit_count)
        feedbackDescText = findViewById(R.id.feedback_desc)
        submitLayout = findViewById(R.id.layout_submit)
        likeLayout = findViewById(R.id.layout_like)
        sosoLayout = findViewById(R.id.layout_soso)
        dislikeLayout = findViewById(R.id.layout_dislike)
        likeLottie = findViewById(R.id.lottie_like)
        sosoLottie = findViewById(R.id.lottie_soso)
        dislikeLottie = findViewById(R.id.lottie_dislike)
        likeIcon = findViewById(R.id.iv_like)
        sosoIcon = findViewById(R.id.iv_soso)
        dislikeIcon = findViewById(R.id.iv_dislike)
        likeText = findViewById(R.id.tv_like)
        sosoText = findViewById(R.id.tv_soso)
        dislikeText = findViewById(R.id.tv_dislike)
        likeIconContainer = findViewById(R.id.iv_container_like)
        sosoIconContainer = findViewById(R.id.iv_container_soso)
        dislikeIconContainer = findViewById(R.id.iv_container_dislike)
        submitButton = findViewById(R.id.btn_submit)
        maskView = findViewById(R.id.view_mask)
        loadingProgressBar = findViewById(R.id.pb_loading)

        downloadSubTitleIcon = findViewById(R.id.iv_download_sub_title_icon)
        downloadSubTitleText = findViewById(R.id.tv_download_text_sub_title)

        textLayout?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Starts the counter text at "(0/5)". Listeners change it later through updateDescText.
        setDescText("(0/5)")
        if (feedbackEditText != null) {
            feedbackEditText?.hint = " " + feedbackEditText?.hint
        }

        // 展示底部Margin
        if (AppUtils.hasSoftNavBar(context)) {
            // Only reached when a soft navigation bar exists; otherwise navigationBarHeight stays
            // 0 and no margin is added.
            navigationBarHeight = AppUtils.getNavBarHeightIfVisible(AppUtils.getActivity(context))

            // Only the reader host lifts the panel above the navigation bar. The panel gets a
            // bottom margin of the bar's height, and the spacer layout takes that same height.
            if (source == "reader_rate") {
                val layoutParams = feedbackDialogLayout?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, navigationBarHeight)
                feedbackDialogLayout?.layoutParams = layoutParams

                val marginParams = navigatorMarginLayout?.layoutParams as ConstraintLayout.LayoutParams
                marginParams.height = navigationBarHeight
                navigatorMarginLayout?.layoutParams = marginParams
            }
        }

        // A missing BookDownloadAdDispatcher service counts as disabled, because the safe call
        // yields null and null != true.
        if (hasAdPrivilege() ||
            ResourceUtils.getService(BookDownloadAdDispatcher::class)?.isEnable != true
        ) {
            // the sub title is only shown without ad privilege while download ads are enabled
            downloadSubTitleIcon?.visibility = View.GONE
            downloadSubTitleText?.visibility = View.GONE
        }

        // Six built-in reasons fill the list at once, so the adapter has rows before the server
        // answers. The same list object is later handed to DislikeReasonsLoadedConsumer together
        // with the mapped server result.
        val dislikeReasons = arrayListOf<String>()
        dislikeReasons.add(getContext().resources.getString(R.string.feedback_book_rate_reason_default_1))
        dislikeReasons.add(getContext().resources.getString(R.string.feedback_book_rate_reason_default_2))
        dislikeReasons.add(getContext().resources.getString(R.string.feedback_book_rate_reason_default_3))
        dislikeReasons.add(getContext().resources.getString(R.string.feedback_book_rate_reason_default_4))
        dislikeReasons.add(getContext().resources.getString(R.string.feedback_book_rate_reason_default_5))
        dislikeReasons.add(getContext().resources.getString(R.string.feedback_book_rate_reason_default_6))

        reasonAdapter = DislikeReasonAdapter(getContext(), dislikeReasons)
        reasonRecyclerView?.layoutManager = LinearLayoutManager(getContext())
        reasonRecyclerView?.adapter = reasonAdapter
        FeedbackReasonRepo.getInstance()
        val request = GetUserFeedbackReasonInfoRequest()
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter may be changed. A failure goes to DislikeLoadFailureConsumer instead.
        AppUtils.getFeedbackReasons(request)
            .map(ReasonListMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DislikeReasonsLoadedConsumer(this, dislikeReasons), DislikeLoadFailureConsumer.INSTANCE)
        // Each listener receives this dialog and acts through its fields and the companion
        // forwarders. None of these listeners keeps any state here.
        dismissBackground?.setOnClickListener(DialogDismissClickListener(this))
        cancelButton?.setOnClickListener(DialogCloseClickListener(this))
        feedbackEditText?.addTextChangedListener(FeedbackTextWatcher(this))
        feedbackEditText?.setOnTouchListener(ConsumeParentTouchListener.INSTANCE)
        likeLayout?.setOnClickListener(LikeClickListener(this))
        sosoLayout?.setOnClickListener(JustSoSoClickListener(this))
        dislikeLayout?.setOnClickListener(FeedbackDislikeClickListener(this))
        closeButton?.setOnClickListener(FeedbackCloseClickListener(this))
        // Only the first tap on the download row in each 300 ms window reaches
        // FeedbackSubmitConsumer. Later taps in that window are dropped, so a double tap triggers
        // one action.
        ClickObservables.clicksOf(downloadLayout).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(FeedbackSubmitConsumer(this))
        reportLayout?.setOnClickListener(ReportClickListener(this))
        shareLayout?.setOnClickListener(SubmitClickListener(this))
        // A tap on a reason row goes to DislikeRatingListener, which holds this dialog.
        reasonAdapter?.onItemClickListener = DislikeRatingListener(this)
        submitButton?.setOnClickListener(FeedbackSubmitClickListener(this))
        this.setOnTouchListener(ConsumeTouchListener.INSTANCE)
    }

    /**
     * Runs ComicDownloadCallable for the given id on the io scheduler and hands its result to
     * AnimationDialogResultConsumer on the main thread. Errors go to ErrorIgnoringConsumer.
     * Listeners reach this method through the companion fetchReasons.
     */
    fun loadComicDownloadInfo(bookId: String) {
        Single.fromCallable(ComicDownloadCallable(bookId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AnimationDialogResultConsumer(this), ErrorIgnoringConsumer.INSTANCE)
    }

    /**
     * Hides the Lottie view and shows the static icon, then cross-fades it from the on drawable to
     * the off drawable over animDuration. TransitionDrawable.startTransition fades from layer 0 to
     * layer 1, so the order of the array sets the direction.
     */
    fun resetDislikeIcon() {
        dislikeLottie?.visibility = View.INVISIBLE
        dislikeIcon?.visibility = View.VISIBLE
        val drawables = arrayOf<Drawable?>(
            ContextCompat.getDrawable(context, R.drawable.icon_feedback_dislike_on),
            ContextCompat.getDrawable(context, R.drawable.icon_feedback_dislike_off)
        )
        val drawable = TransitionDrawable(drawables)
        drawable.startTransition(animDuration.toInt())
        dislikeIcon?.setImageDrawable(drawable)
    }

    /**
     * Same steps as resetDislikeIcon, applied to the like icon and its on and off drawables.
     */
    fun resetLikeIcon() {
        likeLottie?.visibility = View.INVISIBLE
        likeIcon?.visibility = View.VISIBLE
        val drawables = arrayOf<Drawable?>(
            ContextCompat.getDrawable(context, R.drawable.icon_feedback_like_on),
            ContextCompat.getDrawable(context, R.drawable.icon_feedback_like_off)
        )
        val drawable = TransitionDrawable(drawables)
        drawable.startTransition(animDuration.toInt())
        likeIcon?.setImageDrawable(drawable)
    }

    /**
     * Same steps as resetDislikeIcon, applied to the so-so icon and its on and off drawables.
     */
    fun resetSosoIcon() {
        sosoLottie?.visibility = View.INVISIBLE
        sosoIcon?.visibility = View.VISIBLE
        val drawables = arrayOf<Drawable?>(
            ContextCompat.getDrawable(context, R.drawable.icon_feedback_soso_on),
            ContextCompat.getDrawable(context, R.drawable.icon_feedback_soso_off)
        )
        val drawable = TransitionDrawable(drawables)
        drawable.startTransition(animDuration.toInt())
        sosoIcon?.setImageDrawable(drawable)
    }

    /**
     * Comic category value for a comic book, novel value for everything else, including when
     * bookInfo is still null.
     */
    private val bookType: Int
        get() {
            return if (this.isComicBook()) BookCategory.COMIC.value else BookCategory.NOVEL.value
        }

    /**
     * Builds a new recorder on each read. source and chapter_id depend on the host activity,
     * checked in the same order as in init. action, bookname and book_id are always put, with
     * bookname and book_id read from bookInfo, which may still be null here.
     */
    private val recorderWithExtraInfo: PageRecorder
        get() {
            val recorder = PageRecorder()
            val activity = AppUtils.getActivity(getContext())
            if (activity is BookDetailActivity) {
                recorder.extraInfo.put("source", "book_detail")
            } else if (this.isReaderActivity()) {
                recorder.extraInfo.put("source", "reader")
                recorder.extraInfo.put("chapter_id", chapterId)
            } else if (this.isComicActivity()) {
                recorder.extraInfo.put("source", "comic")
                recorder.extraInfo.put("chapter_id", chapterId)
            }

            recorder.extraInfo.put("action", "more_btn_report")
            recorder.extraInfo.put("bookname", bookInfo?.name)
            recorder.extraInfo.put("book_id", bookInfo?.id)
            return recorder
        }

    fun dismissLoadingDialog() {
        loadingDialog?.let {
            it.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Joins the selected reasons, attaches source, reason, book id, book name and issue_type as
     * fields, and posts them with the text. For example, states [true, false, true] over reasons
     * [A, B, C] builds "A,C," and then sends "A,C".
     */
    fun submitFeedback(content: String, closeAfterSubmit: Boolean) {
        var reasons = ""
        val states = reasonAdapter?.selectedStates
        if (states != null) {
            for (index in states.indices) {
                if (states[index]) {
                    reasons = reasons + reasonAdapter?.reasons?.get(index) + ','
                }
            }
        }
        // substringBeforeLast cuts only the trailing comma added by the loop. An empty selection
        // has no comma and comes back unchanged as an empty string.
        val reason = reasons.substringBeforeLast(',')
        val repository = FeedbackRepository.getInstance()
        val pageSource = source
        val currentBookId = bookInfo?.id
        val bookName = bookInfo?.name
        val fields = ArrayList<FieldObject>()
        repository.addField(fields, 763L, "ocicTicket_source", pageSource)
        repository.addField(fields, 765L, "ocicTicket_reason", reason)
        repository.addField(fields, 761L, "ocicTicket_book_id", currentBookId)
        repository.addField(fields, 760L, "ocicTicket_bookname", bookName)
        // issue_type depends only on source: reader_rate sends "189", comic_rate sends "170", and
        // book detail or an empty source sends "178".
        repository.addField(
            fields, 809L, "issue_type",
            if (pageSource == "reader_rate") "189" else if (pageSource == "comic_rate") "170" else "178"
        )
        // The post runs on io. Its outcome is delivered on the main thread either to
        // PostFeedbackSuccessConsumer, which also gets closeAfterSubmit, or to
        // PostFeedbackFailureConsumer.
        repository.postFeedback(content, fields)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PostFeedbackSuccessConsumer(this, closeAfterSubmit), PostFeedbackFailureConsumer(this))
        // This monitor report runs right after subscribing, without waiting for the post and
        // whatever its outcome.
        MonitorUtils.report("native_feedback", MonitorUtils.PageType.Native)
    }

    /**
     * Reads the text and the chosen reasons at the moment of the call, so the event shows the
     * state when the dialog leaves. DismissAnimatorListener calls it when leaveFeedback is true.
     */
    fun reportLeaveFeedback() {
        // With no edit text view, the safe call yields null and Kotlin's toString on a null
        // receiver gives the text "null".
        val advice = feedbackEditText?.text.toString()
        var reasons = ""
        val states = reasonAdapter?.selectedStates
        if (states != null) {
            for (index in states.indices) {
                if (states[index]) {
                    reasons = reasons + reasonAdapter?.reasons?.get(index) + ','
                }
            }
        }
        // trimEnd removes every trailing comma, so "A,C," becomes "A,C" and an empty selection
        // stays empty.
        val reason = reasons.trimEnd(',')
        val pageSource = source
        // hasSubmitted is sent as the string "true" or "false", not as a boolean.
        val submitted = hasSubmitted
        val currentBookId = bookId
        val params = Params().apply {
            put("source", pageSource)
            put("reason", reason)
            put("advice", advice)
            if (submitted) {
                put("has_submit", "true")
            } else {
                put("has_submit", "false")
            }
            put("book_id", currentBookId)
        }
        ReportManager.reportEvent("leave_book_feedback", params)
    }

    /**
     * On the main thread the runnable runs at once, inside this call. From any other thread it is
     * wrapped in a RunnableTask named taskName and passed to TaskExecutor's executor instead of
     * being run here.
     */
    fun runOnMainThread(runnable: Runnable, taskName: String) {
        if (ThreadUtils.isMainThread()) {
            runnable.run()
        } else {
            TaskExecutor.getInstance().executor.execute(RunnableTask(taskName, runnable))
        }
    }

    /**
     * Does nothing without a hosting activity. With one, the "share" click is tracked even when
     * bookInfo is null, but the panel opens only when bookInfo is set.
     */
    fun shareBook(panelId: String) {
        val activity = context.findActivity()
        if (activity != null) {
            trackClick("share")
            bookInfo?.let {
                // A live audio entry is shared under its related novel id. A genre that does not
                // parse is compared as -1.
                val bookId = if (AppUtils.parseIntOr(it.genre, -1) == BookCategory.LIVE_AUDIO.value) it.relatedNovelBookid else it.id
                ShareHelper.getInstance().showSharePanel(
                    activity, bookId, it.author, it.name, it.thumbUrl, entrySource,
                    SharePanelListener(this, bookId), ShareResultListener(bookId, this), panelId
                )
            }
        }
    }

    /**
     * Redraws the download row for a status: icon, text, animation, whether the row takes taps,
     * and the ad sub title. The redraw happens only when the status differs from the last one
     * drawn.
     */
    fun updateDownloadLayout(status: Int, progress: Int) {
        // Repeated calls with the same status skip this whole block, including a new progress
        // value for a comic.
        if (status != lastDownloadState) {
            var iconRes = R.drawable.ic_feedback_not_download
            val showComicProgress: Boolean
            val textRes: Int
            val isDownloading: Boolean
            // While downloading, the ad sub title is cleared and the downloading icon and text are
            // used.
            if (status == DownloadStatus.DOWNLOADING.value) {
                updateDownloadAdSubTitle(null, null)
                showComicProgress = false
                iconRes = R.drawable.ic_feedback_downloading
                textRes = R.string.download_ebook_entrance_name_ing
                isDownloading = true
            } else {
                // Complete and chapter-downloaded look the same. A novel gets the downloaded icon,
                // while a comic keeps the not-downloaded icon and shows its progress in the text
                // instead.
                if (status == DownloadStatus.COMPLETE.value || status == DownloadStatus.CHAPTER_DOWNLOADED.value) {
                    if (isComicBook()) {
                        showComicProgress = true
                    } else {
                        iconRes = R.drawable.ic_feedback_downloaded
                        showComicProgress = false
                    }
                    textRes = R.string.download_ebook_entrance_name_1
                    updateDownloadAdSubTitle(null, null)
                } else if (isComicBook()) {
                    updateDownloadAdSubTitle(null, null)
                    showComicProgress = false
                    textRes = R.string.download_comic_entrance_name_0
                } else {
                    // A novel that is not downloaded shows the ad sub title only when the user
                    // lacks the ad privilege and the dispatcher exists and is enabled.
                    if (!hasAdPrivilege()) {
                        val bookDownloadAdDispatcher = ResourceUtils.getService(BookDownloadAdDispatcher::class)
                        if (bookDownloadAdDispatcher?.isEnable == true) {
                            updateDownloadAdSubTitle(R.string.read_ad_dowload_subtitle, R.drawable.ad_bookdownload_sub_icon)
                        } else {
                            updateDownloadAdSubTitle(null, null)
                        }
                    } else {
                        updateDownloadAdSubTitle(null, null)
                    }
                    showComicProgress = false
                    textRes = R.string.download_ebook_entrance_name_0
                }
                isDownloading = false
            }
            if (showComicProgress) {
                // The comic text is formatted with progress, so for example progress 12 is
                // inserted into R.string.download_comic_entrance_name_2.
                downloadText?.text = context.getString(R.string.download_comic_entrance_name_2, progress)
            } else {
                downloadText?.setText(textRes)
            }
            // Everything in this block depends on downloadIcon. When it is missing, neither the
            // icon nor the row's enabled state changes.
            downloadIcon?.let { view ->
                view.setImageResource(iconRes)
                // While downloading, a novel's row stops taking taps and the icon plays the
                // downloading animation with a linear interpolator. Any other status makes the row
                // tappable and clears the animation.
                if (isDownloading) {
                    if (!isComicBook()) {
                        downloadLayout?.isEnabled = false
                    }
                    val animation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.feedback_downloading_anim)
                    animation.interpolator = LinearInterpolator()
                    view.startAnimation(animation)
                } else {
                    downloadLayout?.isEnabled = true
                    view.clearAnimation()
                }
            }
            lastDownloadState = status
        }
        // This tail runs on every call, whether the status changed or not. When the ad sub title
        // is allowed it returns and keeps what the block above chose; otherwise it clears the sub
        // title.
        if (!hasAdPrivilege()) {
            val bookDownloadAdDispatcher = ResourceUtils.getService(BookDownloadAdDispatcher::class)
            if (bookDownloadAdDispatcher?.isEnable == true) {
                return
            }
        }
        LogUtils2.debugLog(
            "ADMODULE-bookdownload",
            "FeedbackAnimationDialog.updateDownloadLayout: has no permission or no enable ,remove tips  "
        )
        updateDownloadAdSubTitle(null, null)
    }

    /**
     * Builds the question title followed by two spaces and an asterisk, then a space and the
     * counter text. For "(0/5)" the result is the title, "  *" and " (0/5)".
     */
    private fun setDescText(text: String) {
        val descStr = resources.getString(R.string.feedback_bookrate_reason_question_title) + "  *"
        val completedStr = "$descStr $text"
        val spanString = SpannableString(completedStr)
        val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_main))
        // The span runs from descStr.length - 1 to descStr.length, so it colours only the
        // asterisk.
        spanString.setSpan(span, descStr.length - 1, descStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        feedbackDescText?.text = spanString
    }

    /**
     * Moves the top bar down by margin and makes it dialogHeight tall, so dialogHeight must
     * already be set by show. The layout params must be ConstraintLayout.LayoutParams, or the cast
     * throws.
     */
    private fun setDialogBackgroundMargin(margin: Int) {
        val param = dialogTopBar?.layoutParams as ConstraintLayout.LayoutParams
        param.topMargin = margin
        param.height = dialogHeight
        dialogTopBar?.layoutParams = param
    }

    /**
     * toInt truncates toward zero, so a margin of 432.7 becomes 432.
     */
    private fun setScrollViewMargin(margin: Float) {
        val param = scrollView?.layoutParams as ConstraintLayout.LayoutParams
        param.topMargin = margin.toInt()
        scrollView?.layoutParams = param
    }

    /**
     * Same truncation as setScrollViewMargin, applied to the text layout's top margin.
     */
    private fun setTextLayoutMargin(margin: Float) {
        val param = textLayout?.layoutParams as ConstraintLayout.LayoutParams
        param.topMargin = margin.toInt()
        textLayout?.layoutParams = param
    }

    /**
     * Starts the hide: the keyboard closes, the panel slides down and fades, and the background
     * fades from 0.4 to 0. The view is detached only when the background fade ends.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun setVisible(leaveFeedback: Boolean) {
        // Makes repeated calls during a dismiss do nothing.
        if (isDismissing) {
            return
        }
        isDismissing = true
        AppUtils.hideKeyboard(context);

        // The slide starts from this view's own translationY and moves the panel down by
        // dialogHeight in compact layout, or by 550 dp otherwise.
        val slideFeedbackDialogAnimator = ObjectAnimator.ofFloat(feedbackDialogLayout, "translationY",
            translationY, translationY + if (isCompactLayout) dialogHeight else AppUtils.dpToPx(context, 550f))
        slideFeedbackDialogAnimator.duration = animDuration
        slideFeedbackDialogAnimator.start()

        // An alpha animation from 1 to 1 keeps the panel opaque for the first third of
        // animDuration. Its end listener then fades the panel to 0 over the remaining two thirds,
        // for example 100 ms of hold followed by a 200 ms fade.
        val hideFeedbackDialogAnimator = ObjectAnimator.ofFloat(feedbackDialogLayout, "alpha", 1f, 1f)
        hideFeedbackDialogAnimator.duration = animDuration / 3
        hideFeedbackDialogAnimator.start()

        hideFeedbackDialogAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                ObjectAnimator.ofFloat(feedbackDialogLayout, "alpha", 1f, 0f).apply {
                    duration = animDuration * 2 / 3
                }.start()
            }
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        val hideAnimator = ObjectAnimator.ofFloat(feedbackBackground, "alpha", 0.4f, 0f)
        hideAnimator.duration = animDuration
        hideAnimator.start()
        // The end of this fade does the detach, the optional leave report and the dismiss
        // callback, so those happen 300 ms after this call.
        hideAnimator.addListener(DismissAnimatorListener(leaveFeedback, this))
        // The download listener is removed at the start of the hide, so status updates stop before
        // the view detaches.
        ServiceLocator.getApi(IDownload::class.java).removeListener(this.downloadStatusListener)
    }

    /**
     * Stores the book, chapter and entry source and sets the cover and name. It also decides
     * whether the download row is shown. show reads these values in its posted block, so this call
     * must come before that block runs.
     */
    override fun showWithBook(bookId: String, chapterId: String, book: ApiBookInfo?, entrySource: Int) {
        this.bookId = bookId
        this.chapterId = chapterId
        this.bookInfo = book
        this.entrySource = entrySource
        ImageLoaderUtils.loadImage(coverImage, book?.thumbUrl)
        bookNameText?.text = book?.name

        var downloadVisible = true
        // The mask becomes visible here at full view alpha. show fades it in from 0 only for the
        // reader host with the same entrySource.
        if (entrySource == 5) {
            maskView?.visibility = VISIBLE
        }
        // Comics skip this check, so their download row always stays visible.
        if (!this.isComicBook()) {
            if (source == "book_detail_rate") {
                val config: ReadingTimeConfig = SsConfigManager.getValue("detail_download_expand_v454", ReadingTimeConfig())
                // In book detail the row hides only when expandType is 1 and the book is non-null
                // and not live audio. For example, expandType 1 with a novel hides it, while
                // expandType 0 shows it.
                downloadVisible = config.expandType != 1 || book == null || isLiveAudio(book)
            } else {
                // Outside book detail, a non-comic row shows only in the reader, and only when the
                // reader's download entry is not already expanded.
                downloadVisible = source == "reader_rate" && !ReaderDownloadExpandConfig.isExpanded()
            }

        }
        isDownloadEnabled = downloadVisible
        downloadLayout?.visibility = if (downloadVisible) View.VISIBLE else View.GONE
    }

    /**
     * Asks every ancestor not to intercept on each event, so parent scrolling or gestures cannot
     * take touches away from this overlay.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returns the isShowing flag instead of the view's real visibility. The flag is true from the
     * start of show until the hide fade ends.
     */
    override fun isShown(): Boolean {
        return isShowing
    }

    override fun setInterFeed(interFeed: Boolean) {
        isInterFeed = interFeed
    }

    override fun setOnDismissListener(listener: SharePanel.OnDismissListener) {
        dismissListener = listener
    }

    override fun setOnItemClickListener(listener: SharePanel.OnItemClickListener) {
        itemClickListener = listener
    }

    override fun setSharePanelId(panelId: String) {
        this.sharePanelId = panelId
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun show() {
        isShowing = true
        // When no activity or content view is found, nothing is added, but the posted block below
        // still runs.
        val parent: ViewGroup? = AppUtils.getActivity(context)?.window?.decorView?.findViewById<View>(
            Window.ID_ANDROID_CONTENT) as? ViewGroup
        // The indexOfChild check stops a repeated show from adding the view twice.
        if (parent != null && parent.indexOfChild(this) == -1) {
            parent.addView(this,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Posting lets the view be attached and laid out before its size is read. A size of zero
        // falls back to the screen size.
        post {

            if (bookInfo?.genre == BookCategory.NOVEL.value.toString()) {
            }

            reservedHeight = if (isDownloadEnabled) {
                AppUtils.dpToPx(context, 584f)
            } else {
                AppUtils.dpToPx(context, 514f)
            }

            dialogHeight = AppUtils.getScreenHeight(context.findActivity())
            dialogWidth = AppUtils.getScreenWidth(context.findActivity())

            feedbackDialogLayout?.let {
                if (it.height != 0) {
                    dialogHeight = it.height
                }
                if (it.width != 0) {
                    dialogWidth = it.width
                }
            }

            // For example, with dialogHeight 2400, a status bar of 80 and reservedHeight 1752, the
            // result is 2400 - 120 - 1752 = 528.
            val scrollViewHeight = (dialogHeight - AppUtils.getStatusBarHeight(context) * 1.5 - reservedHeight).toFloat()
            LogUtils2.e("FeedbackAnimationDialogHeightInfo:" + reservedHeight + "|" + dialogHeight + "|" + scrollViewHeight + "|" + AppUtils.getStatusBarHeight(context))

            // dialogHeight - reservedHeight - scrollViewHeight equals 1.5 status bar heights, so
            // this is 1.5 times the status bar plus 104 dp. With the numbers above and 104 dp
            // taken as 312, it gives 120 + 312 = 432.
            val topMargin = (dialogHeight - reservedHeight - scrollViewHeight +  AppUtils.dpToPx(context, 104f)).toFloat()
            val textTopMargin = (scrollViewHeight + AppUtils.dpToPx(context, 53f)).toFloat()
            // Top bar offset. With the numbers above it is 2400 - 1752 = 648.
            val dialogBackgroundMargin = dialogHeight - reservedHeight

            setScrollViewMargin(topMargin)
            setTextLayoutMargin(textTopMargin)
            setDialogBackgroundMargin(dialogBackgroundMargin)
            // The background fades to 0.4 over animDuration. When that fade ends,
            // ClickableRestoreListener makes the dismiss area clickable.
            val showDismissBackgroundAnimator = ObjectAnimator.ofFloat(feedbackBackground, "alpha", 0f, 0.4f)
            showDismissBackgroundAnimator.duration = animDuration
            showDismissBackgroundAnimator.start()
            showDismissBackgroundAnimator.addListener(ClickableRestoreListener(this@FeedbackAnimationDialog))
            // A 1 ms jump parks the panel dialogHeight below its place. The real slide-in starts
            // in ShowAnimatorEndListener when this jump ends.
            val resetFeedbackDialogAnimator = ObjectAnimator.ofFloat(feedbackDialogLayout, "translationY", 0f, (dialogHeight).toFloat())
            resetFeedbackDialogAnimator.duration = 1
            resetFeedbackDialogAnimator.start()
            resetFeedbackDialogAnimator.addListener(ShowAnimatorEndListener(this@FeedbackAnimationDialog))

            // The reason area and the submit row are moved off to the right by dialogWidth in 1
            // ms, so they start hidden beside the panel.
            val resetFeedbackInfoViewAnimator = ObjectAnimator.ofFloat(reasonAndEditLayout, "translationX", 0f, (dialogWidth).toFloat())
            resetFeedbackInfoViewAnimator.duration = 1
            resetFeedbackInfoViewAnimator.start()

            val resetFeedbackSubmitLayoutAnimator = ObjectAnimator.ofFloat(submitLayout, "translationX", 0f, (dialogWidth).toFloat())
            resetFeedbackSubmitLayoutAnimator.duration = 1
            resetFeedbackSubmitLayoutAnimator.start()

            // Only the reader host with this entrySource fades the mask in. Other hosts keep the
            // mask as showWithBook left it.
            if (source == "reader_rate" && entrySource == 5) {
                val showMaskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 0f, 1f)
                showMaskAnimator.duration = animDuration
                showMaskAnimator.start()
            }
            val pageSource = source
            val currentBookId = bookId
            val showParams = Params().apply {
                put("source", pageSource)
                put("book_id", currentBookId)
            }
            ReportManager.reportEvent("show_book_feedback", showParams)
            // Download status is tracked only when the row is enabled and a book is known. The
            // listener registered here is removed again in setVisible.
            if (isDownloadEnabled && this@FeedbackAnimationDialog.bookInfo != null) {
                ServiceLocator.getApi(IDownload::class.java).addListener(downloadStatusListener)
                bookInfo?.let { bookInfo ->
                    val bookId =
                        if (isLiveAudio(bookInfo)) bookInfo.relatedNovelBookid else bookInfo.id
                    // A novel's row stops taking taps until the first status arrives. A comic's
                    // row stays tappable.
                    if (!this@FeedbackAnimationDialog.isComicBook()){
                        downloadLayout?.isEnabled = false
                    }
                    // Looks up the book's download state on io and passes it to
                    // FeedbackStatusConsumer on the main thread. On error,
                    // ResetLayoutErrorConsumer receives this dialog.
                    Single.fromCallable(DownloadBookCallable(bookId, this@FeedbackAnimationDialog))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FeedbackStatusConsumer(this@FeedbackAnimationDialog), ResetLayoutErrorConsumer(this@FeedbackAnimationDialog))
                }
            }
        }
    }

    /**
     * A missing service or a failed cast counts as no privilege. The result is logged and not
     * cached, so each call asks the service again.
     */
    fun hasAdPrivilege(): Boolean {
        val service = ResourceUtils.getService(IUserPrivilegeFacade::class) as? IUserPrivilegeFacade
        val hasPrivilege = service?.hasDownloadAdPrivilege() ?: false
        LogUtils2.infoLog("ADMODULE-bookdownload","FeedbackAnimationDialog.hasAdPrivilege: $hasPrivilege")
        return hasPrivilege

    }

    /**
     * Only AbsActivity hosts are checked by page name, and any other host yields false.
     */
    fun isComicActivity() : Boolean{
        val activity = AppUtils.getActivity(getContext())
        if (activity is AbsActivity) {
            return activity.getPageName() == "Comic_Activity"
        }
        return false
    }

    /**
     * Compares the genre string with the comic category number as text. A null bookInfo gives
     * false, so before showWithBook every book counts as non-comic.
     */
    fun isComicBook(): Boolean {
        return bookInfo?.genre == BookCategory.COMIC.value.toString()
    }

    /**
     * A genre that is null or does not parse becomes -1 before the comparison.
     */
    fun isLiveAudio(bookInfo: ApiBookInfo) : Boolean{
        return AppUtils.parseIntOr(bookInfo.genre, -1) == BookCategory.LIVE_AUDIO.value
    }

    /**
     * Same check as isComicActivity, against the reader page name.
     */
    fun isReaderActivity() : Boolean{
        val activity = AppUtils.getActivity(getContext())
        if (activity is AbsActivity) {
            return activity.getPageName() == "Reader_Activity"
        }
        return false
    }

    /**
     * Sends one click event named after the source: click_page with is_inter_feed for book detail,
     * or click_reader_more with the novel or comic genre for the reader and comic hosts. An empty
     * source sends nothing.
     */
    fun trackClick(clickedContent: String?) {
        if (source == "book_detail_rate") {
            val bookId = bookInfo?.id
            val isInterFeed = this.isInterFeed
            val params = Params().apply {
                put("book_id", bookId)
                if (isInterFeed) {
                    put("is_inter_feed", "1")
                } else {
                    put("is_inter_feed", "0")
                }
                put("clicked_content", clickedContent)
            }
            ReportManager.reportEvent("click_page", params)
        } else if (source == "reader_rate") {
            val bookId = bookInfo?.id
            val genreId = BookCategory.NOVEL.value
            val params = Params().apply {
                put("book_id", bookId)
                put("genre", genreId)
                put("clicked_content", clickedContent)
            }
            ReportManager.reportEvent("click_reader_more", params)
        } else if (source == "comic_rate") {
            val bookId = bookInfo?.id
            val genreId = BookCategory.COMIC.value
            val params = Params().apply {
                put("book_id", bookId)
                put("genre", genreId)
                put("clicked_content", clickedContent)
            }
            ReportManager.reportEvent("click_reader_more", params)
        }
    }

    /**
     * A null icon clears the background to resource 0 and hides the icon. A null text empties the
     * text and hides it. Passing (null, null) therefore removes the whole sub title.
     */
    fun updateDownloadAdSubTitle(textRes: Int?, iconRes: Int?) {
        LogUtils2.debugLog("ADMODULE-bookdownload", "FeedbackAnimationDialog.updateDownloadAdSubTitle: 1107 ")
        if (iconRes != null) {
            downloadSubTitleIcon?.setBackgroundResource(iconRes)
            downloadSubTitleIcon?.visibility = View.VISIBLE
        } else {
            downloadSubTitleIcon?.setBackgroundResource(0)
            downloadSubTitleIcon?.visibility = View.GONE
        }
        if (textRes != null) {
            downloadSubTitleText?.setText(textRes)
            downloadSubTitleText?.visibility = View.VISIBLE
        } else {
            downloadSubTitleText?.text = ""
            downloadSubTitleText?.visibility = View.GONE
        }
    }

    /**
     * Ends the dismiss started by setVisible. It runs once the background fade finishes.
     */
    class DismissAnimatorListener(private val leaveFeedback: Boolean, private val dialog: FeedbackAnimationDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        /**
         * The leave report comes first, while the text and reasons are still readable. Then the
         * keyboard watcher stops, the view leaves its parent, isShowing turns false and the
         * dismiss listener is told.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (leaveFeedback) {
                dialog.reportLeaveFeedback()
            }
            dialog.windowAdHelper?.stopObserving()
            val parent = dialog.parent as? ViewGroup
            parent?.removeView(dialog)
            dialog.isShowing = false
            dialog.dismissListener?.onDismiss()
        }
    }

    /**
     * Sets dismissBackground clickable when the background fade-in at show ends.
     */
    class ClickableRestoreListener(private val dialog: FeedbackAnimationDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            dialog.dismissBackground?.isClickable = true
        }
    }

    /**
     * Runs after the 1 ms jump that parks the panel below the screen.
     */
    class ShowAnimatorEndListener(private val dialog: FeedbackAnimationDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // Slides the panel from dialogHeight up to 0 while fading it from 0 to 1, both
            // together over animDuration.
            val showBookInfoAnimator = ObjectAnimator.ofFloat(dialog.feedbackDialogLayout, "translationY", dialog.dialogHeight.toFloat(), 0f)
            val showFeedbackViewAnimator = ObjectAnimator.ofFloat(dialog.feedbackDialogLayout, "alpha", 0f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.play(showBookInfoAnimator).with(showFeedbackViewAnimator)
            animatorSet.duration = dialog.animDuration
            animatorSet.start()
            // Stops any earlier watcher before the new one replaces it, so only one keyboard
            // watcher observes the window at a time.
            dialog.windowAdHelper?.stopObserving()
            dialog.windowAdHelper = KeyboardHelper(AppUtils.getActivity(dialog.context)?.window)
            dialog.windowAdHelper?.let {
                // Keyboard changes go to FeedbackKeyboardAnimator, which holds the dialog.
                // Observation starts with a null argument.
                it.keyboardListener = FeedbackKeyboardAnimator(dialog)
                it.startObserving(null)
            }
        }
    }
}
