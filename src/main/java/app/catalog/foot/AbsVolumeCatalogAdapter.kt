/*
 * Turns a flat list of catalog entries into list rows of three kinds: volume headers, chapters,
 * and a trailing "rooter" row added when more data can be loaded. updateCatalogs rebuilds the
 * items, inserting a made-up header entry before each run of chapters under a new volume name.
 * getItemViewType then sorts each entry into a kind, and getView reuses or inflates a view whose
 * holder matches that kind. Holders pass their row views to the abstract bind methods, so
 * subclasses decide what each row shows. The pinned-header callbacks reuse the volume layout.
 */
package app.catalog.foot

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.player.callback.AppUtils
import app.reader.catalog.ChapterListAdapter
import com.belnevio.reader.lib.datalevel.model.Catalog
import com.fenrivel.baselib.widget.list.PinnedHeaderListView
import com.fenrivel.novel.reader.data.CatalogExtra
import ebooks.reader.mytopia.R

abstract class AbsVolumeCatalogAdapter : ChapterListAdapter<Catalog>(),
    PinnedHeaderListView.PinnedHeaderAdapter {

    /**
     * Set to true by updateCatalogs only when it inserts at least one header entry, then passed to
     * the optional callback.
     */
    var hasVolume = false

    /**
     * Reads the volume flag from the entry's CatalogExtra, which updateCatalogs sets on the
     * headers it inserts; a null entry counts as not a volume.
     */
    override fun isVolumePosition(position: Int): Boolean {
        val item = items[position]
        return item != null && AppUtils.getCatalogExtra(item).isVolume()
    }

    override fun getPinnedHeaderState(position: Int): Int {
        return 0
    }

    /**
     * A recycled view is kept unless its tag is a ChapterHolder; in that case a volume-layout view
     * with a new VolumeHolder is inflated and tagged. Either way the holder is bound to
     * items[position].
     */
    override fun getPinnedHeaderView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = convertView?.let { it.tag as AbsHolder }
        val currentConvertView: View
        val currentHolder: AbsHolder
        if (convertView != null && holder !is AbsVolumeCatalogAdapter.ChapterHolder) {
            currentConvertView = convertView
            currentHolder = convertView.tag as AbsHolder
        } else {
            currentConvertView = LayoutInflater.from(parent.context).inflate(R.layout.layout_reader_catalog_volume, parent, false)
            currentHolder = VolumeHolder(currentConvertView)
            currentConvertView.tag = currentHolder
        }
        currentHolder.bind(items[position], position)
        return currentConvertView
    }

    /**
     * Maps each position to itself.
     */
    override fun getPinnedHeaderPosition(ppos: Int): Int {
        return ppos
    }

    /**
     * The volume flag is checked first, so an inserted header (id "volume") gives 0. The sentinel
     * whose chapterId is "rooter" gives 2, and every other entry gives 1. For example, [header,
     * chapter, rooter] gives 0, 1, 2.
     */
    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        return if (AppUtils.getCatalogExtra(data).isVolume()) {
            0
        } else if (data.chapterId == "rooter") {
            2
        } else {
            1
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val type = getItemViewType(position)
        val holder = convertView?.tag as? AbsHolder
        val currentConvertView: View
        val currentHolder: AbsHolder
        // A recycled view is kept only if its holder's class fits the wanted type. For instance, a
        // VolumeHolder offered for a type-1 position fails the first clause, so the chapter layout
        // is inflated instead.
        if (convertView != null && (holder !is AbsVolumeCatalogAdapter.VolumeHolder || type == 0)
            && (holder !is AbsVolumeCatalogAdapter.ChapterHolder || type == 1)
            && (holder !is AbsVolumeCatalogAdapter.RooterHolder || type == 2)
        ) {
            currentConvertView = convertView
            currentHolder = convertView.tag as AbsHolder
        } else {
            if (type == 0) {
                currentConvertView = LayoutInflater.from(parent.context).inflate(R.layout.layout_reader_catalog_volume, parent, false)
                currentHolder = VolumeHolder(currentConvertView)
            } else if (type == 1) {
                currentConvertView = LayoutInflater.from(parent.context).inflate(R.layout.layout_reader_catalog_item, parent, false)
                currentHolder = ChapterHolder(currentConvertView)
            } else if (type == 2) {
                currentConvertView = createRooterView(parent)
                currentHolder = RooterHolder(currentConvertView)
            } else {
                currentConvertView = LayoutInflater.from(parent.context).inflate(R.layout.layout_reader_catalog_item, parent, false)
                currentHolder = ChapterHolder(currentConvertView)
            }
            // The holder is stored as the tag so the reuse check above can read it when this view
            // is recycled.
            currentConvertView.tag = currentHolder
        }
        currentHolder.bind(items[position], position)
        return currentConvertView
    }

    /**
     * False for volume headers and for the rooter row.
     */
    fun isChapterPosition(position: Int): Boolean {
        return getItemViewType(position) == 1
    }

    /**
     * Inner so that subclasses of it can call the adapter's abstract bind methods.
     */
    abstract inner class AbsHolder(val itemView: View) {
        abstract fun bind(data: Catalog?, position: Int)
    }

    inner class VolumeHolder(itemView: View) : AbsHolder(itemView) {
        override fun bind(data: Catalog?, position: Int) {
            bindVolumeItem(
                itemView.findViewById(R.id.volume_name),
                itemView.findViewById(R.id.volume_divider),
                itemView,
                data
            )
        }
    }

    inner class ChapterHolder(itemView: View) : AbsHolder(itemView) {
        override fun bind(data: Catalog?, position: Int) {
            bindChapterItem(
                itemView.findViewById(R.id.chapter_name),
                itemView.findViewById(R.id.chapter_divider),
                itemView,
                data
            )
        }
    }

    inner class RooterHolder(itemView: View) : AbsHolder(itemView) {
        override fun bind(data: Catalog?, position: Int) {
            // The rooter row binds without the entry or its position.
            bindRooterItem(
                itemView
            )
        }
    }

    /**
     * A null or empty list returns at once, leaving the current items and hasVolume as they were
     * and not calling the callback.
     */
    open fun updateCatalogs(
        resultList: List<Catalog>?,
        hasMoreData: Boolean,
        hasVolumeCallback: HasVolumeCallback? = null
    ) {
        if (resultList.isNullOrEmpty()) {
            return
        }
        val catalogs = mutableListOf<Catalog>()
        catalogs.addAll(resultList)
        if (hasMoreData) {
            // Appended last; getItemViewType recognises it by the chapterId "rooter".
            catalogs.add(Catalog("rooter", ""))
        }
        hasVolume = false
        val realCatalogs = mutableListOf<Catalog>()
        if (catalogs.isNotEmpty()) {
            // If the first entry has no volume name, the whole list is used as is with no headers,
            // even if later entries have names.
            if (TextUtils.isEmpty(catalogs[0].volumeName)) {
                realCatalogs.addAll(catalogs)
            } else {
                // Example: names A, A, empty, B give header A, A1, A2, the third entry (its name
                // now set to A), header B, B1.
                var lastVolumeName = ""
                catalogs.forEach {
                    val volumeName = it.volumeName
                    // Insert a volume header whenever a new volume name starts
                    if (!TextUtils.isEmpty(volumeName) && lastVolumeName != volumeName) {
                        val c = Catalog("volume", "")
                        c.volumeName = volumeName
                        c.setSerializableExtra(CatalogExtra().apply { this.setVolume(true) })
                        realCatalogs.add(c)
                        // This flag is reset to false at the start of each update.
                        hasVolume = true
                        // Not null here, because TextUtils.isEmpty returned false for it.
                        lastVolumeName = volumeName!!
                    }
                    if (TextUtils.isEmpty(volumeName)) {
                        // Entries without a name inherit the previous volume name. catalogs holds
                        // the caller's Catalog objects, so this changes them in place.
                        it.volumeName = lastVolumeName
                    }
                    realCatalogs.add(it)
                }
            }
        }
        // The items are replaced in full; the callback runs before notifyDataSetChanged redraws
        // the list.
        items.clear()
        items.addAll(realCatalogs)
        hasVolumeCallback?.onHasVolumeResult(hasVolume)
        notifyDataSetChanged()
    }

    abstract fun bindVolumeItem(
        volumeName: TextView?,
        volumeDivider: View?,
        rootView: View?,
        catalog: Catalog?
    )

    abstract fun bindChapterItem(
        chapterName: TextView?,
        chapterDivider: View?,
        rootView: View?,
        catalog: Catalog?
    )

    /**
     * Called only from getView, when a type-2 row needs a new view.
     */
    abstract fun createRooterView(parent: ViewGroup): View

    abstract fun bindRooterItem(
        rootView: View
    )

    interface HasVolumeCallback {
        fun onHasVolumeResult(hasVolume: Boolean)
    }
}
