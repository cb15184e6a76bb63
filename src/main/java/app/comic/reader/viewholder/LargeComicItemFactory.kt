/*
 * This variant of the page factory handles large pages. It inflates the large-view layout with the
 * shared debug index view and returns a LargeComicViewHolder whose large image view allows up to
 * 100x zoom, whatever the old/new load setting is.
 */
package app.comic.reader.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.comic.ComicReader
import app.comic.model.ChapterHolder
import com.belnevio.comic.lib.recycler.ComicViewHolder
import com.fenrivel.novel.feature.comic.provider.pagehandler.LargeComicViewHolder
import ebooks.reader.mytopia.comic.R

class LargeComicItemFactory(comicClient: ComicReader, comicContext: ChapterHolder) :
    ComicItemFactory(comicClient, comicContext) {

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_comic_item_large_view, parent, false)
        val context = parent.context
        // As in the base factory, the layout root must be a FrameLayout for this cast to succeed.
        addDebugIndexView(view as FrameLayout, context)
        return view
    }

    override fun createHolder(itemView: View): ComicViewHolder {
        val holder = LargeComicViewHolder(comicClient, comicContext, itemView)
        holder.largeImageView?.setMaxScale(100f)
        return holder
    }
}
