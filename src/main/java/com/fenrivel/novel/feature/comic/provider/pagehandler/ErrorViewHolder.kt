/*
 * Turns a comic page that failed to load into a retry control. bind shows the error view and gives
 * it a click listener for the page's chapter. A click starts a deferred chapter load on the io
 * scheduler and, when the load subscribes, shows a tiled loading background in place of the error
 * view. Success and failure both switch back to the error view, and success also passes the
 * chapter id to the frame controller. The pending subscription is kept in disposable so that
 * onDetached can cancel it.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler

import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.comic.ComicReader
import app.comic.event.ChapterContent
import app.comic.event.PageData
import app.comic.preload.LoadPagesCallable
import com.belnevio.comic.lib.recycler.ComicViewHolder
import app.comic.frame.ComicFrameController
import app.comic.model.ComicUtilsKt.createLowResBackground
import ebooks.reader.mytopia.comic.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ErrorViewHolder(private val client: ComicReader, itemView: View) :
    ComicViewHolder(itemView, client, false) {

    private val loadingView: View = itemView.findViewById(R.id.view_loading)
    private val errorView: View = itemView.findViewById(R.id.tv_error)
    /**
     * The cast gives access to addChapterData, which the retry success path needs.
     */
    private val frameController: ComicFrameController =
        client.frameController as ComicFrameController

    override fun bind(pageData: PageData) {
        super.bind(pageData)
        // Each bind installs a new listener, so a retry always loads the chapter of the page bound
        // most recently.
        errorView.setOnClickListener(RetryClickListener(pageData, this))

        loadingView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    /**
     * Cancelling the pending retry stops its callbacks from changing views after the holder is
     * detached.
     */
    override fun onDetached() {
        disposable?.dispose()
        disposable = null
    }


    /**
     * Cached so that repeated retries reuse one generated background instead of creating a new one
     * each time.
     */
    private var loadingBitmap: Bitmap? = null
    private var disposable: Disposable? = null

    class RetryClickListener(
        private val pageData: PageData,
        private val holder: ErrorViewHolder
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            val chapterId = pageData.chapterId
            // defer runs the callable only at subscription, so each click starts a fresh load.
            val load = Single.defer(
                LoadPagesCallable(
                    holder.frameController,
                    chapterId
                )
            )

            // The second subscribeOn makes the loading state appear on the main thread
            holder.disposable = load
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(LoadingConsumer(holder))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RetryResultConsumer(holder), Consumer<Throwable> {
                    // The error view is restored so the user can retry again.
                    holder.loadingView.visibility = View.GONE
                    holder.errorView.visibility = View.VISIBLE
                    holder.disposable = null
                })
        }

        class LoadingConsumer(private val holder: ErrorViewHolder) : Consumer<Disposable> {

            /**
             * Runs when the retry subscribes and swaps the error view for the loading view.
             */
            override fun accept(d: Disposable) {
                val bitmap =
                    holder.loadingBitmap ?: createLowResBackground().also { holder.loadingBitmap = it }
                val res = holder.itemView.context.resources
                val drawable = BitmapDrawable(res, bitmap)
                // REPEAT tiles the bitmap across the whole view instead of stretching it.
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                holder.loadingView.visibility = View.VISIBLE
                holder.loadingView.background = drawable
                holder.errorView.visibility = View.GONE
            }
        }

        class RetryResultConsumer(private val holder: ErrorViewHolder) :
            Consumer<ChapterContent> {

            /**
             * The error view comes back even on success, and the loaded chapter id is handed to
             * the frame controller.
             */
            override fun accept(t: ChapterContent) {
                holder.loadingView.visibility = View.GONE
                holder.errorView.visibility = View.VISIBLE
                holder.frameController.addChapterData(t.chapterId)
                holder.disposable = null
            }

        }
    }
}
