/*
 * This variant of the page factory inflates the Fresco page layout and keeps the debug index view.
 * It returns a NormalComicViewHolder with no extra setup, so none of the base class's old/new load
 * switching applies.
 */
package app.comic.reader.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.comic.ComicReader
import app.comic.model.ChapterHolder
import com.belnevio.comic.lib.recycler.ComicViewHolder
import com.fenrivel.novel.feature.comic.provider.pagehandler.NormalComicViewHolder
import ebooks.reader.mytopia.comic.R

class FrescoComicItemFactory(comicClient: ComicReader, comicContext: ChapterHolder) :
    ComicItemFactory(comicClient, comicContext) {

    override fun createView(parent: ViewGroup): View {
        // The debug view is added to the inflated root, so this layout's root must be a
        // FrameLayout or the cast fails.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_comic_item_fresco, parent, false)
        addDebugIndexView(view as FrameLayout, parent.context)
        return view
    }

    override fun createHolder(itemView: View): ComicViewHolder {
        val holder = NormalComicViewHolder(comicClient, comicContext, itemView)
        return holder
    }
}
