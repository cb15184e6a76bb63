/*
 * Applies an image-quality choice in the comic reader. When the picked resolution differs from the
 * stored one, it saves it to preferences and to the in-memory config, then reloads every encrypted
 * page attached to the recycler view. Each page becomes an Observable that loads its bitmap on the
 * IO scheduler; the sources are zipped together, and the refresher gets the result on the main
 * thread. The selection callback and the analytics event run on every click, even when the
 * resolution is unchanged.
 */
package app.comic.reader.resolution.holder

import android.text.TextUtils
import android.view.View
import analytics.event.Params
import app.book.model.BookCategory
import app.comic.event.IndexedPageData
import app.comic.event.PageData
import app.comic.model.EncryptImagePageData
import app.comic.page.loader.AllNonNullCombiner
import app.comic.page.loader.ComicReaderConfig
import app.comic.page.loader.EncryptedPageDecoder
import app.comic.page.loader.QualityErrorLogger
import app.comic.page.loader.QualityImageRefresher
import app.image.BitmapSubscribeSource
import app.report2.ReportManager
import com.fenrivel.novel.feature.comic.impl.ComicAdapterImpl
import com.fenrivel.novel.feature.comic.ui.holder.ComicResolutionHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ComicResolutionClickListener(
    private val holder: ComicResolutionHolder,
    private val option: ComicResolutionHolder.ResolutionItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.run {
            // Picking the current resolution skips both the save and the reload.
            if (option.resolution != ComicReaderConfig.getResolution()) {
                run {
                    ComicReaderConfig.preferences.edit().putInt("comic_reader_config_resolution", option.resolution.value).apply()
                    ComicReaderConfig.resolution = option.resolution
                }
                // 更新加载过的图片
                holder.client.frameController.comicRecyclerView.also { recyclerView ->
                    // 遍历所有子View
                    val pageList = mutableListOf<PageData>()
                    // Only attached children are walked, so pages scrolled off screen are not
                    // reloaded here.
                    for (i in 0 until recyclerView.childCount) {
                        val child = recyclerView.getChildAt(i)
                        val pos = recyclerView.getChildAdapterPosition(child)
                        val item = (recyclerView.adapter as ComicAdapterImpl).getItemAt(pos)
                        // Other item types, and positions for which the adapter returns null, are
                        // skipped.
                        if (item != null && item is EncryptImagePageData) {
                            pageList.add(item)
                        }
                    }
                    val observableList = mutableListOf<Observable<Any>>()
                    pageList.forEach { item ->
                        val subscribeData = item as IndexedPageData
                        val url = item.description
                        val decoded = EncryptedPageDecoder(subscribeData)
                        // An empty description becomes an error source. Inside the zip, that error
                        // ends the whole batch and goes to the error logger.
                        val source: Observable<Any> =
                            if (TextUtils.isEmpty(url)) Observable.error(Throwable("request url is null")) else Observable.create(
                                BitmapSubscribeSource(url, decoded)
                            ).map<Any> { it }
                        observableList.add(source.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()))
                    }
                    // Zip waits for one emission from each source before combining them. With an
                    // empty list, it completes without calling the refresher.
                    Observable.zip(observableList, AllNonNullCombiner()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(QualityImageRefresher(recyclerView), QualityErrorLogger.instance)
                }
            }
            option.callback.onSelected()
            ReportManager.reportEvent("reader_setting_select",
                Params().apply {
                    put("book_id", holder.client.comicProvider.bookId)
                    put("setting", "image_quality")
                    put("clicked_content", option.name)
                    put("genre", BookCategory.COMIC.value)
                }
            )
        }
    }
}
