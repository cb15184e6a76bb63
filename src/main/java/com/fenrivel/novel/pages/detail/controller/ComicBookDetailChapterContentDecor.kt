/*
 * Builds the chapter preview for a comic book detail screen and fills it with bitmaps loaded in
 * the background. createView inflates the layout once and caches its views. On each call it sizes
 * the image rows from the entries, starts a ChapterImageLoader on the io scheduler and applies the
 * result on the main thread. A successful load sets imagesLoaded and hasMultipleImages, which
 * canScroll and needsTitleBar return to the base view. With more than one bitmap, the scroll
 * listener reports positions through callback.
 */
package com.fenrivel.novel.pages.detail.controller

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.LogUtils2 as LogUtils
import app.image.ScreenUtils
import app.detail.presenter.ChapterImageLoader
import app.book.detail.view.BaseDetailView
import app.bookdetail.data.BookDetailWithEntries
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import ebooks.reader.mytopia.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ComicBookDetailChapterContentDecor(context: Context) : BaseDetailView<BookDetailWithEntries>(context) {

    /**
     * Inflated on the first createView call that passes the data checks; later calls reuse it and
     * its child views and only rebind.
     */
    private var contentView: View? = null
    private var chapterNameView: TextView? = null
    private var loadingView: LottieAnimationView? = null
    private var imageRecyclerView: RecyclerView? = null
    private var imageAdapter: ImageAdapter? = null
    /**
     * Gets the loaded bitmaps and the scroll reports; while it is null nothing is reported.
     */
    var callback: ImageLoadCallback? = null

    /**
     * Rewritten on each successful load: true when more than one bitmap came back. It decides
     * whether the scroll listener is attached and what needsTitleBar returns.
     */
    var hasMultipleImages = false
        private set
    /**
     * Set to true by the first successful load and not reset anywhere in this class.
     */
    private var imagesLoaded = false

    private val imageScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (!hasMultipleImages) {
                return
            }

            // The cast holds because createView installs a LinearLayoutManager on this list.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            // Returns when the position has no laid-out view, for example -1 from an empty list.
            val itemView = layoutManager.findViewByPosition(lastVisibleItemPosition) ?: return

            val itemHeight = itemView.height
            val itemCount = layoutManager.itemCount
            // Estimates the content height as if every row were as tall as the last visible one: 5
            // rows of 1000 px give 5000.
            val totalHeight = itemHeight * itemCount

            val recyclerViewHeight = recyclerView.height

            // This is the scroll offset at which the end is reached under that estimate: 5000 -
            // 2000 px of list = 3000.
            val scrollToY = totalHeight - recyclerViewHeight

            val lastItemBottom = (lastVisibleItemPosition + 1) * itemHeight
            // This is the part of the last visible row still below the list's bottom edge. At
            // position 2 with 1000 px rows, lastItemBottom is 3000; if the row's bottom sits at
            // 2000, 1000 px remain.
            val lastItemScrollY = lastItemBottom - itemView.bottom

            // Nothing is reported once the last item is fully scrolled into view
            if (lastVisibleItemPosition <= 0 || lastItemScrollY != 0) {
                // When the last visible position is 0 or less, a report is sent even if the offset
                // is 0.
                callback?.onScrollPositionChanged(scrollToY, lastItemScrollY)
            }

        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Returns null when there is no item, no entries or an empty title. Otherwise each call starts
     * a new load and returns the view without waiting for it.
     */
    override fun createView(): View? {
        item ?: return null

        val bookDetailWithEntries = item!!
        if (bookDetailWithEntries.entries.isEmpty() ||
            bookDetailWithEntries.title.isNullOrEmpty()
        ) {
            // 要更新 chapterContentView, 必须保证 chapterEntries 和 chapterTitle 都不为空
            return null
        }

        var chapterContentView = contentView
        val title = bookDetailWithEntries.title!!
        if (null == chapterContentView) {
            chapterContentView = LayoutInflater.from(hostContext)
                .inflate(R.layout.layout_comic_book_chapter_content, null)
            contentView = chapterContentView
            chapterNameView = chapterContentView?.findViewById<TextView>(R.id.tv_chapter_name)

            val recyclerView =
                chapterContentView?.findViewById<RecyclerView>(R.id.rv_image_content)
            if (recyclerView != null) {
                val layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.layoutManager = layoutManager
                recyclerView.setFocusable(false)
            }
            this.imageRecyclerView = recyclerView

            loadingView = chapterContentView?.findViewById(R.id.lottie_chapter_loading)
        }

        // The label shows bookInfo.firstChapterTitle; the title checked above goes only to the
        // loader.
        chapterNameView?.text = bookDetailWithEntries.bookInfo.firstChapterTitle
        // 480x853 is used unless an entry has both start and end above 0. The first such entry
        // gives the width (start) and the height (end).
        var startWidth = 480
        var startHeight = 853
        for (chapterEntry in bookDetailWithEntries.entries) {
            if (chapterEntry.start > 0 && chapterEntry.end > 0) {
                startWidth = chapterEntry.start
                startHeight = chapterEntry.end
                break
            }
        }

        // With 480x853 the ratio is about 1.777. A 1080 px screen with 30 px start padding gives
        // (1080 - 60) * 1.777 = 1812 px per row. The start padding is counted twice, for both
        // sides.
        val ratio: Float = startHeight.toFloat() / startWidth
        val padding: Int = (chapterContentView?.getPaddingStart() ?: 0)
        val imageHeight =
            ((ScreenUtils.getScreenWidth(hostContext) - padding * 2) * ratio).toInt()
        // A new adapter on each call drops the rows of any earlier load.
        val imageAdapter = ImageAdapter(imageHeight)
        this.imageAdapter = imageAdapter
        imageRecyclerView?.setAdapter(imageAdapter)
        // The list stays hidden behind the loading animation until the load ends.
        imageRecyclerView?.setVisibility(View.GONE)
        loadingView?.setVisibility(View.VISIBLE)
        Single.create(
            ChapterImageLoader(
                bookDetailWithEntries.entries,
                this,
                title
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    imagesLoaded = true
                    loadingView?.setVisibility(View.GONE)
                    imageRecyclerView?.setVisibility(View.VISIBLE)
                    imageRecyclerView?.let { recyclerView ->
                        var targetHeight = imageHeight
                        // More than one bitmap makes the list as tall as the screen plus the
                        // status bar. Removing the listener before adding it keeps repeated loads
                        // from registering it twice.
                        if (it.size > 1) {
                            hasMultipleImages = true
                            recyclerView.removeOnScrollListener(imageScrollListener)
                            recyclerView.addOnScrollListener(imageScrollListener)
                            val statusBarHeight = ScreenUtils.getStatusBarHeight(hostContext)
                            targetHeight =
                                ScreenUtils.getScreenHeight(hostContext) + statusBarHeight
                        } else {
                            // A single bitmap keeps the row height and stops scroll reports.
                            hasMultipleImages = false
                            recyclerView.removeOnScrollListener(imageScrollListener)
                        }
                        val layoutParams = recyclerView.layoutParams
                        // Layout is requested only when the height actually changes.
                        if (layoutParams.height != targetHeight) {
                            layoutParams.height = targetHeight
                            recyclerView.requestLayout()
                        }
                        // This reads the field, not the local adapter, so the bitmaps go to
                        // whichever adapter is current when the load finishes.
                        this.imageAdapter?.let { adapter ->
                            adapter.bitmaps.clear()
                            adapter.bitmaps.addAll(it)
                            adapter.notifyDataSetChanged()
                        }
                        callback?.onImagesLoaded(it)
                    }
                }, {
                    // On failure the list stays hidden and imagesLoaded keeps its value; only the
                    // message is logged.
                    loadingView?.setVisibility(View.GONE)
                    LogUtils.i("ComicChapterContentDecor", "loadImage err: ${it.message}")
                }
            )
        return chapterContentView
    }

    override fun getRecyclerView(): RecyclerView? {
        return imageRecyclerView
    }

    override fun canScroll(): Boolean {
        return imagesLoaded
    }

    override fun needsTitleBar(): Boolean {
        // This is true only after a successful load that returned more than one bitmap.
        return hasMultipleImages
    }

    /**
     * Child views are removed, but the adapter's bitmaps and both flags stay as they were.
     */
    override fun onDataChanged() {
        loadingView?.setVisibility(View.GONE)
        imageRecyclerView?.removeAllViews()
    }

    inner class ImageViewHolder(itemView: SimpleDraweeView) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Every row has the same height, fixed when the adapter is built.
     */
    inner class ImageAdapter(val itemHeight: Int) :
        RecyclerView.Adapter<ImageViewHolder>() {

        /**
         * The load callback fills this list and then calls notifyDataSetChanged.
         */
        val bitmaps = ArrayList<Bitmap>()

        override fun getItemCount(): Int {
            return bitmaps.size
        }

        /**
         * Every holder comes from onCreateViewHolder, which makes a SimpleDraweeView, so the cast
         * succeeds.
         */
        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val bitmap = bitmaps.get(position)
            (holder.itemView as? SimpleDraweeView)?.setImageBitmap(bitmap)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val itemImageView = SimpleDraweeView(parent.context)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight
            )
            itemImageView.setLayoutParams(layoutParams)
            return ImageViewHolder(itemImageView)
        }
    }

    /**
     * Both methods run on the main thread: one from the observeOn(mainThread) result, the other
     * from the RecyclerView scroll callback.
     */
    interface ImageLoadCallback {

        fun onImagesLoaded(bitmaps: List<Bitmap>)

        fun onScrollPositionChanged(scrollToY: Int, lastItemScrollY: Int)
    }
}
