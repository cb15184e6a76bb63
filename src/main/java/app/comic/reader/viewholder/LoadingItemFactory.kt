/*
 * Supplies the loading placeholder rows of the comic recycler. Each row is inflated with its page
 * container stretched to the real screen height. Each LoadingViewHolder gets a fresh drawable that
 * tiles one shared low-resolution bitmap in both directions. That bitmap is created when the first
 * holder is built and is then reused by every holder from this factory.
 */
package app.comic.reader.viewholder

import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.comic.ComicReader
import app.comic.frame.ComicFrameController
import app.comic.listener.HolderFactory
import app.comic.model.ComicUtilsKt.createLowResBackground
import app.image.ScreenUtils
import app.settings.ssconfig.lazyUnsafe
import com.belnevio.comic.lib.recycler.ComicViewHolder
import com.fenrivel.novel.feature.comic.provider.pagehandler.LoadingViewHolder
import ebooks.reader.mytopia.comic.R

class LoadingItemFactory(val comicClient: ComicReader) : HolderFactory {

    /**
     * The cast throws at construction if the client's frame controller is of a different type, so
     * a wrong setup fails early.
     */
    init {
        // The frame controller is expected to be a ComicFrameController
        comicClient.frameController as ComicFrameController
    }

    private val loadingBitmap by lazyUnsafe(LoadingBitmapSupplier)

    override fun createView(parent: ViewGroup): View {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_loading_item, parent, false)
        val container = view.findViewById<FrameLayout>(R.id.page_container)
        // The same params object is reassigned after its height is set, so the container requests
        // a new layout.
        container.layoutParams = container.layoutParams.apply {
            this.height = ScreenUtils.getRealScreenHeight(container.context)
        }
        return view
    }

    override fun createHolder(itemView: View): ComicViewHolder {
        val holder = LoadingViewHolder(comicClient, itemView)
        BitmapDrawable(itemView.context.resources, loadingBitmap).let {
            it.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            holder.loadingView.background = it
        }
        return holder
    }

    private object LoadingBitmapSupplier : () -> Bitmap {
        override fun invoke(): Bitmap {
            return createLowResBackground()
        }
    }
}
