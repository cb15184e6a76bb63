/*
 * Handles a retry tap on the comic fragment's error view by reloading the chapter stored as the
 * current reading position. The outer subscribeOn puts the subscription, and with it the loading
 * status set by doOnSubscribe, on the main thread. The inner subscribeOn runs the page load on an
 * IO thread, and results come back on the main thread. On success the chapter is added to the
 * frame controller and the fragment's disposable is cleared. On failure the error is only logged.
 */
package app.comic.reader.ui

import app.comic.event.ChapterContent
import app.comic.event.ProgressData
import app.comic.frame.ComicFrameController
import app.comic.preload.LoadPagesCallable
import app.image.LogUtils2
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.novel.feature.comic.page.ComicFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ErrorViewClickListener(
  private val fragment: ComicFragment,
) : CommonLayout.OnErrorClickListener {

  override fun onRetryClick() {
    // With no client attached, the tap does nothing.
    val client = fragment.comicClient ?: return
    val frameController = client.frameController as ComicFrameController
    val progress = client.comicProvider.comic.position
    val chapterId = progress.chapterId
    LogUtils2.e(TAG, "[initCommonLayout]click error view,progressData = $progress, inComicStartPage = ${progress.completed}")
    // The subscription is kept on the fragment while the load runs, and only the success path sets
    // it back to null.
    fragment.disposable = Single.defer(LoadPagesCallable(frameController, chapterId)).subscribeOn(Schedulers.io())
      .doOnSubscribe(LoadingShower(fragment))
      .subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        ErrorRetryConsumer(progress, frameController, fragment),
        ErrorLogConsumer,
      )
  }

  private class ErrorRetryConsumer(
    private val progressData: ProgressData,
    private val frameController: ComicFrameController,
    private val fragment: ComicFragment,
  ) : Consumer<Any> {
    override fun accept(data: Any) {
      // Any result that is not ChapterContent throws ClassCastException here.
      data as ChapterContent
      LogUtils2.e(TAG, "[initCommonLayout]click error view with progressData = $progressData, inComicStartPage = ${progressData.completed}")
      frameController.addChapterData(data.chapterId)
      fragment.disposable = null
    }
  }

  private class LoadingShower(private val fragment: ComicFragment) : Consumer<Disposable> {
    override fun accept(data: Disposable) {
      // Runs once, when the load is subscribed, before any result arrives.
      fragment.commonLayout?.status = 1
    }
  }

  private object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
      LogUtils2.e(TAG, "[initCommonLayout]click error view with throwable = $throwable")
    }
  }

  companion object {
    private const val TAG = "ComicFragment"
  }

}
