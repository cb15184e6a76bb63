/*
 * Renders the chapter-end comment line in the reader and keeps it in step with the comment count
 * for one chapter. Counts arrive through an observer that is added in onAttach and removed in
 * onDetach. A successful result for this chapter goes to refreshUi at once, or is parked in
 * pendingCommentCount until inflateLayout builds the views. createView chooses a single-line or
 * double-line layout by measuring the texts against the screen width. drawContent creates the view
 * on first draw and recolors it on theme changes, and a click opens details, the composer or
 * login.
 */
package app.reader.chapterend3

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import analytics.event.Params
import app.account.AccountManager2
import app.comment.model.CommentCountEvent
import app.consent.ui.CountFormatter
import app.image.LogUtils2
import app.image.ScreenUtils
import app.onetap.login.OneTapLogin
import app.reader.audiosync.PermissionIntercept
import app.reader.core.ReaderContext
import app.reader.layout.ReaderViewUtils
import app.reader.paging.ReaderPageView
import app.reader.skin.SkinHelper
import app.report2.PageRecorder
import app.report2.ReportManager
import app.resource.Resource
import app.view.dispatch.ApiHandler
import app.view.dispatch.ViewApi
import com.fenrivel.baselib.base.BaseApplication
import ebooks.reader.mytopia.bookreader.R
import ebooks.reader.mytopia.R as AppR

class ChapterEndComment(readerContext: ReaderContext, private val chapterId: String) :
    ReaderPageView<View>(readerContext), ApiHandler {

    private val context: Context = readerContext.appContext
    private var commentInfoView: TextView? = null
    private var authorNoteView: TextView? = null
    /**
     * Theme value last applied in drawContent; it is also passed to the comment composer so the
     * composer matches the reader theme.
     */
    private var lastTheme = 0
    /**
     * Set by refreshUi when the count is zero; it switches the click handler from opening comment
     * details to writing a comment or logging in.
     */
    private var noComments = false
    private var arrowIcon: ImageView? = null
    private var commentIcon: ImageView? = null
    private var guideCommentView: TextView? = null
    private var guideCommentIcon: ImageView? = null
    /**
     * Becomes the comment line's top margin only when the view is first created in drawContent,
     * and only when positive.
     */
    @JvmField var topMargin = 0
    /**
     * Reported as is_single_page (1 or 0) in onEnter.
     */
    @JvmField var singlePage = false
    /**
     * Holds a successful count result that arrived before the views existed; refreshUi consumes it
     * from inflateLayout and clears it.
     */
    private var pendingCommentCount: Resource<out CommentCountEvent>? = null

    override fun getType(): Int {
        return 3
    }


    override fun createView(): View {
        // Saved first because inflating the single-line layout runs refreshUi, which clears
        // pendingCommentCount; the saved value is put back before the double-line layout is
        // inflated so that layout gets the same count.
        val pending = pendingCommentCount
        val view = inflateLayout(R.layout.layout_reader_chapter_end_comment)
        readerContext.dataController?.delegate?.let { delegate ->
            if (delegate.isLiked(chapterId) == true) {
                delegate.getCount(chapterId)?.let { count ->
                    if (count > 0) {
                        // Made visible before measuring so its width counts toward the fit check.
                        authorNoteView?.visibility = View.VISIBLE
                        ReaderViewUtils.measureViewToScreen(authorNoteView)
                        authorNoteView?.let { noteView ->
                            val noteWidth = noteView.measuredWidth
                            if (noteWidth > 0) {
                                val baseString = context.resources.getQuantityString(
                                    AppR.plurals.reader_chapter_comment,
                                    count.toInt(),
                                    count.toInt()
                                ) + " \u00b7 " + CountFormatter.INSTANCE.formatCount(count, false)
                                commentInfoView?.text = baseString
                                ReaderViewUtils.measureViewToScreen(commentInfoView)
                                commentInfoView?.let { infoView ->
                                    val infoWidth = infoView.measuredWidth
                                    // Switches to two lines when both texts do not fit in the
                                    // screen width minus 126dp; e.g. a 1080px screen at density 3
                                    // leaves 1080 − 378 = 702px, so widths of 400 and 350 (750 in
                                    // total) take the double-line layout.
                                    if (infoWidth > 0 && ScreenUtils.getScreenWidth(
                                            BaseApplication.getAppContext()
                                        ) - ScreenUtils.dp2px(126f) < infoWidth + noteWidth
                                    ) {
                                        pendingCommentCount = pending
                                        return inflateLayout(R.layout.layout_reader_chapter_end_comment_double_line)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Also returned when the delegate is missing, the chapter is not liked, the count is null
        // or zero, or either text measures 0 wide.
        return view
    }

    override fun getView(): View? = contentView


    /**
     * Inflates a layout with the skin applied, wires the click on the comment line, and rebinds
     * every view field to the new layout, so later updates reach only the most recently inflated
     * layout.
     */
    fun inflateLayout(layoutRes: Int): View {
        val view = SkinHelper.instance.inflateWithSkin(context, layoutRes, null)
        view.findViewById<View>(R.id.layout_comment_line)?.setOnClickListener {
            readerContext.dataController?.delegate?.let {
                // With no comments, a logged-in user gets the comment composer and anyone else is
                // sent to login; with comments, the detail page opens.
                if (noComments) {
                    if (AccountManager2.instance.isLoggedIn) {
                        val createCommentView = it.createCommentView(
                            readerContext.activity, readerContext.bookId, chapterId, it,
                            SkinHelper.instance.getInflater(context), lastTheme
                        )
                        createCommentView?.show()
                    } else {
                        val ctx = readerContext
                        val activity = ctx.activity
                        if (activity != null) {
                            // Sends a reader request carrying the book id, a true flag and the
                            // FOCUS_READER reason before the one-tap login starts.
                            val request = ctx.obtainRequest(4, 303)
                            request.setParamA(readerContext.bookId)
                            request.setParamB(true)
                            request.setParamC(PermissionIntercept.PermissionReason.FOCUS_READER)
                            request.send()
                            val pageRecorder = PageRecorder()
                            // need_close and enter_from travel with the login request as its
                            // tracking params.
                            pageRecorder.extraInfo["need_close"] = "1"
                            pageRecorder.extraInfo["enter_from"] = "chapter_comment"
                            val loginRequest =
                                OneTapLogin.LoginRequest("comment")
                            loginRequest.showOneTap = false
                            loginRequest.activity = activity
                            loginRequest.trackParams = pageRecorder
                            loginRequest.loginType = "chapter_comment"
                            OneTapLogin.getInstance().startOneTap(loginRequest)
                        }
                    }
                } else {
                    it.openCommentDetail(
                        context, "chapter_end",
                        chapterId, client.config.theme
                    )
                }
            }
        }
        commentInfoView = view.findViewById<TextView>(R.id.comment_info)
        authorNoteView = view.findViewById<TextView>(R.id.tv_author_note)
        guideCommentView = view.findViewById<TextView>(R.id.tv_guide_comment)
        arrowIcon = view.findViewById<ImageView>(R.id.icon_arrow)
        commentIcon = view.findViewById<ImageView>(R.id.icon_comment)
        guideCommentIcon = view.findViewById<ImageView>(R.id.iv_guide_comment)
        // Starts with the zero-count text so the line is not blank before a count arrives.
        commentInfoView?.text = context.resources.getQuantityString(
            AppR.plurals.reader_chapter_comment,
            0, 0
        )
        // Applies a count that came in before this layout existed.
        pendingCommentCount?.let(this::refreshUi)
        return view
    }

    override fun drawContent(
        container: FrameLayout, canvas: Canvas,
        paint: Paint?
    ) {
        // The view is created only on the first draw, so topMargin has to be set before that draw
        // to take effect.
        if (contentView == null) {
            getContentView()
            if (topMargin > 0) {
                val layoutParams = contentView?.findViewById<View>(R.id.layout_comment_line)?.layoutParams
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin
            }
        }
        ReaderViewUtils.addViewWithTopMargin(container, contentView, bounds, false)
        // Recolors only when the theme value changes, so repeated draws skip the work; the text
        // and the arrow and comment icons take the theme's default color.
        if (lastTheme != client.config.theme) {
            lastTheme = client.config.theme
            contentView?.let {
                val textColor: Int = client.config.defaultColor
                commentInfoView?.setTextColor(textColor)
                authorNoteView?.setTextColor(textColor)
                arrowIcon?.let { imageView ->
                    SkinHelper.instance.tintImage(imageView, textColor)
                }
                commentIcon?.let { imageView ->
                    SkinHelper.instance.tintImage(imageView, textColor)
                }
            }
        }
    }

    /**
     * Fixed height from a dimension resource, whatever the comment text or the chosen layout.
     */
    override fun getHeight(): Float = context.resources.getDimensionPixelOffset(R.dimen.chater_end_comment_line_height).toFloat()

    private val observer =
        Observer<Resource<out CommentCountEvent>> { commentCount ->
            LogUtils2.infoLogAlt(
                "chapter_e_c_p",
                "receive chapterId:$chapterId, data:" + commentCount.data + ",match=" + (chapterId == commentCount.data?.chapterId) + ", line:" + this@ChapterEndComment
            )
            // The live data carries events for any chapter, so events for other chapters are
            // ignored.
            if (chapterId != commentCount.data?.chapterId) {
                return@Observer
            }
            // Without a view yet, the result is kept for inflateLayout; error results only log and
            // leave the UI as it was.
            if (commentCount.isSuccess) {
                contentView?.let {
                    refreshUi(commentCount)
                } ?: run {
                    pendingCommentCount = commentCount
                }
            } else if (commentCount.isError) {
                LogUtils2.errorLogAlt("chapter_e_c_p", "receive ChapterCommentCountLiveData failed")
            }
        }


    private fun refreshUi(resource: Resource<out CommentCountEvent>) {
        var baseString = ""
        // A missing payload counts as zero and shows the guide prompt.
        val count: Long = resource.data?.commentCount ?: 0L
        val isLikedBook = readerContext.dataController?.delegate?.isLiked(chapterId) ?: false
        if (isLikedBook) {
            authorNoteView?.visibility = View.VISIBLE
        }
        // Zero hides the count text, arrow and comment icon and shows the guide prompt instead;
        // any other count does the reverse.
        if (count == 0L) {
            noComments = true
            arrowIcon?.visibility = View.GONE
            guideCommentIcon?.visibility = View.VISIBLE
            guideCommentView?.visibility = View.VISIBLE
            commentIcon?.visibility = View.GONE
            commentInfoView?.visibility = View.GONE
        } else {
            noComments = false
            // For a count of 12, this is the plural string for quantity 12, then " · ", then
            // CountFormatter's form of 12.
            baseString = context.resources.getQuantityString(
                AppR.plurals.reader_chapter_comment,
                count.toInt(),
                count.toInt()
            ) + " \u00b7 " + CountFormatter.INSTANCE.formatCount(count, false)
            commentInfoView?.text = baseString
            arrowIcon?.visibility = View.VISIBLE
            guideCommentIcon?.visibility = View.GONE
            guideCommentView?.visibility = View.GONE
            commentIcon?.visibility = View.VISIBLE
            commentInfoView?.visibility = View.VISIBLE
        }
        // Cleared so a later inflate does not apply the same count again.
        pendingCommentCount = null
        LogUtils2.infoLogAlt(
            "chapter_e_c_p",
            "receive ChapterCommentCountLiveData success :" + resource.data + ",baseString:" + baseString + ",tvComment:" + commentInfoView
        )
    }

    override fun onAttach() {
        // Observed with the activity as lifecycle owner; onDetach removes this same observer
        // instance, so each attach needs a matching detach.
        readerContext.dataController?.delegate?.statusLiveData?.observe(
            readerContext.activity,
            observer
        )
        // Registers this handler under key 3; onDetach removes key 3 again.
        readerContext.bindExecutor(3, this)
    }

    override fun onDetach() {
        readerContext.dataController?.delegate?.statusLiveData?.removeObserver(observer)
        readerContext.apiCenter.removeExecutor(3)
    }

    override fun onEnter() {
        super.onEnter()
        // Reports the module impression each time the page is entered.
        val params = Params()
        params.put("book_id", readerContext.bookId)
        params.put("group_id", chapterId)
        params.put("is_single_page", if (singlePage) 1 else 0)
        params.put("type", "chapter_comment")
        params.put("position", "chapter_end")
        ReportManager.reportEvent("show_comment_module", params)
    }

    override fun handle(api: ViewApi) {
        // Only what == 1 is handled; paramsA and paramsB must be Int or the casts throw, and only
        // paramsA 567567 passes the Intent in paramsC to the one-tap sign-in result handler.
        if (api.what == 1) {
            val paramsA = api.paramsA as Int
            api.paramsB as Int
            val paramsC: Intent? = api.paramsC as? Intent
            when (paramsA) {
                567567 -> {
                    OneTapLogin.getInstance().handleSignInResult(
                        "",
                        "comment",
                        false,
                        readerContext.activity,
                        paramsC,
                        null
                    )
                }
            }
        }
    }
}
