/*
 * Creates the entry view from the polaris service once and places it into a given FrameLayout,
 * first removing it from any other parent. The view is reused across attach calls, and attaching
 * to the container it already sits in returns early. Its layout depends on its type: a
 * PlayerCallback view wraps its content at the bottom end. Any other view spans the width at 50 dp
 * high with a 17 dp top margin. Each attach that adds the view also subscribes a throttled click
 * stream on the container, which forwards clicks to the service.
 */
package read.polaris

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import app.player.callback.AppUtils
import app.ui.callback2.PlayerCallback
import app.ui.callback2.PlayerTag
import app.image.ScreenUtils
import app.widget.scheme.ServiceLocator
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.ug.read.polaris.IReadPolarisService
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import app.image.ClickObservables

class PolarisEntryHelper {

  var polarisView: View? = null
  val polarisService: IReadPolarisService = ServiceLocator.lookup(IReadPolarisService::class.java)
  /**
   * A single listener for this helper's lifetime, so taskListener returns the same object that was
   * passed to createView.
   */
  private val callback: PlayerTag = object : PlayerTag {}
  /** The listener the entry view was created with; removed from the service when the host goes. */
  val taskListener: PlayerTag get() = callback

  /**
   * Computed once, at construction, from the application context.
   */
  private val heightPx: Int = ScreenUtils.dpToPixel(BaseApplication.getInstance(), 50.0f)


  fun attach(context: Context, container: FrameLayout?, scene:String?) {
    var view: View? = polarisView
    if (view == null) {
      // Created only on the first attach, and later calls reuse this instance.
      polarisView = polarisService.createView(context, 0, callback, true, scene)
      view = polarisView
    }
    var parent: ViewParent? = null
    if (polarisView?.parent != null) {
      // Returning here also avoids a second click subscription on the same container.
      if (polarisView?.parent == container) {
        return
      }
      // detach from the previous container before re-adding
      parent = polarisView?.parent
      (parent as ViewGroup).removeView(polarisView)
    }
    view?.let { entryView ->
      val layoutParams = if (entryView is PlayerCallback) {
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
          .also { it.gravity = Gravity.BOTTOM or Gravity.END }
      } else {
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
          .also {
            it.gravity = Gravity.END
            it.topMargin = AppUtils.dpToPx(context, 17f)
          }
      }

      // With a null container nothing is added and no click stream is made, though the view is
      // still created and removed from its old parent.
      container?.addView(entryView, layoutParams)

      // throttleFirst passes a click and then drops further clicks for 500 ms, e.g. taps at 0, 200
      // and 600 ms forward two clicks.
      container?.let { layout ->
        Observable.create(ClickObservables.SingleViewClickSource(layout))
          .throttleFirst(500, TimeUnit.MILLISECONDS)
          .subscribe(
            object : Consumer<Any> {
              override fun accept(it: Any) {
                polarisService.onEntryClick(entryView, true)
              }
            }
          )
      }
    }
  }
}
