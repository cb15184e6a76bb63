/*
 * Hosts ComicDownloadParentFragment in a full-screen overlay and animates its content panel. The
 * constructor inflates the layout and adds the fragment to the hosting AbsActivity. onHide
 * attaches the view to the activity content root and registers on the message bus, then snaps the
 * panel down by slideDistance so DialogEnterListener can slide it back; onShow slides and fades
 * the panel out, detaches the view and unregisters. While registered, scroll-top events toggle
 * swipe-back.
 */
package com.fenrivel.novel.feature.comic.download.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.comic.download.dialog.DownloadDialogCallback
import app.comic.download.dialog.DownloadDismissListener
import app.monitor.util.MonitorUtils
import app.player.callback.AppUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout
import com.fenrivel.novel.feature.comic.download.fragment.BaseComicDlFragment
import com.fenrivel.novel.feature.comic.download.fragment.ComicDownloadParentFragment
import com.fenrivel.novel.feature.comicdownload.AbsComicDownloadDialog
import ebooks.reader.mytopia.R

/**
 * 漫画全集下载组件
 */
@SuppressLint("ViewConstructor")
class ComicDownloadDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    bookId: String,
    chapterId: String,
    chapterCount: Int
    ) : AbsComicDownloadDialog(context, attrs, defStyleAttr,bookId,chapterId,chapterCount) {
    /**
     * Duration in milliseconds for both the exit animation here and the enter animation in
     * DialogEnterListener.
     */
    val animDuration = 300L

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Vertical travel of the panel; zero until onHide's posted block sets it.
     */
    var slideDistance: Int = 0

    val parentFragment = ComicDownloadParentFragment()

    var contentLayout: FrameLayout? = null
    var swipeBackLayout: SwipeBackLayout? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_comic_download_dialog, this)
        contentLayout =  findViewById(R.id.layout_comic_download_dialog)
        swipeBackLayout =  findViewById(R.id.swipeBackLayout)
        swipeBackLayout?.let {
            it.swipeHelper.listeners.add(DownloadDialogCallback(this))
        }

        parentFragment.dismissListener = DownloadDismissListener(this)
        parentFragment.arguments = Bundle().apply {
            putString("book_id", this@ComicDownloadDialog.bookId)
            putString("chapter_id", this@ComicDownloadDialog.chapterId)
            putInt("chapter_count", this@ComicDownloadDialog.chapterCount)
        }
        val activity = MonitorUtils.findActivity(getContext())
        // The hosting context must resolve to an AbsActivity; any other activity type makes this
        // cast throw a ClassCastException.
        val supportFragmentManager = (activity as AbsActivity).supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(
            R.id.layout_comic_download_dialog,
            parentFragment
        )
        // commitAllowingStateLoss lets the add proceed even after the activity saved its state;
        // the fragment attaches asynchronously.
        beginTransaction.commitAllowingStateLoss()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onShow() {
        AppUtils.hideKeyboard(getContext())

        val animator = ObjectAnimator.ofFloat(
            contentLayout, "translationY",
            translationY, translationY + slideDistance
        )
        val alphaAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 1f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.play(animator).with(alphaAnimator)

        animatorSet.duration = animDuration
        animatorSet.start()

        // Attached after start() but well before the 300 ms set ends, so onAnimationEnd still
        // fires and detaches the view.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                (parent as? ViewGroup)?.removeView(this@ComicDownloadDialog)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Each child fragment is notified through onDataReady before the bus registrations for the
        // parent fragment and this view are dropped.
        for (fragment in parentFragment.fragmentList) {
            fragment.onDataReady()
        }
        BusProvider.unregister(parentFragment)

        BusProvider.unregister(this)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onHide() {
        BusProvider.register(this)

        // Adds this view full-screen to the content root only if it is not already a child, so
        // repeated calls don't add it twice.
        AppUtils.getActivity(getContext())?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
            .let {
                if (it != null && it.indexOfChild(this) == -1) {
                    id = ebooks.reader.mytopia.comic.R.id.comic_download_dialog
                    it.addView(
                        this,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }


        // Runs after layout so contentLayout has a height; a zero or missing height keeps the
        // screen-based value. Example: a 1200 px panel gives slideDistance 1200, the 1 ms
        // animation puts it at 1200, then DialogEnterListener slides it to 0.
        post {
            slideDistance =
                AppUtils.getScreenHeight(MonitorUtils.findActivity(context)) - AppUtils.dpToPx(getContext(), 50f)

            // fix height
            val measuredHeight = contentLayout?.height
            if (measuredHeight != null && measuredHeight != 0) {
                slideDistance = measuredHeight
            }

            val animator = ObjectAnimator.ofFloat(
                contentLayout, "translationY",
                0f, slideDistance.toFloat()
            )
            animator.duration = 1
            animator.start()
            animator.addListener(DialogEnterListener(this))
        }
    }

    /**
     * Swipe-back is enabled only while the event's isAtTop is true.
     */
    @Subscriber
    fun onScrollStateChange(args: BaseComicDlFragment.ScrollTopEvent) {
        swipeBackLayout?.setSwipeBackEnabled(args.isAtTop)
    }
}
