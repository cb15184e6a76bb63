/*
 * Builds the item views and view holders for encrypted comic pages in the reader's recycler.
 * createView inflates the page layout and, on devices the load config marks as supported, appends
 * a debug index TextView. createHolder wraps that view in an EncryptComicViewHolder set up for
 * either the new or the old loading path. Subclasses reuse addDebugIndexView and the two
 * constructor values.
 */
package app.comic.reader.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.comic.ComicReader
import app.comic.listener.HolderFactory
import app.comic.model.ChapterHolder
import app.image.ScreenUtils
import com.belnevio.comic.lib.recycler.ComicViewHolder
import com.fenrivel.novel.feature.comic.provider.pagehandler.EncryptComicViewHolder
import ebooks.reader.mytopia.comic.R

open class ComicItemFactory(val comicClient: ComicReader, val comicContext: ChapterHolder) :
    HolderFactory {

    override fun createView(parent: ViewGroup): View {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_comic_item, parent, false)
        addDebugIndexView(view as FrameLayout, parent.context)
        return view
    }

    override fun createHolder(itemView: View): ComicViewHolder {
        val holder = EncryptComicViewHolder(comicClient, comicContext, itemView)
        // The new path allows zooming up to 100x. The old path hides the loader and the large view
        // and shows only the plain image view.
        if (!ComicLoadConfig.useOldComicLoad) {
            holder.largeImageView?.setMaxScale(100f)
        } else {
            holder.loadingView?.visibility = View.GONE
            holder.oldImageView?.visibility = View.VISIBLE
            holder.largeImageView?.visibility = View.GONE
        }

        return holder
    }

    fun addDebugIndexView(view: FrameLayout, context: Context) {
        if (ComicLoadConfig.isSupportedDevice) {
            val indicatorTV = TextView(context)
            indicatorTV.setTextColor(0xFFFF0000.toInt())
            indicatorTV.textSize = ScreenUtils.dp2px(10f).toFloat()
            indicatorTV.id = R.id.tv_index_debug
            view.addView(indicatorTV)
        }
    }
}
