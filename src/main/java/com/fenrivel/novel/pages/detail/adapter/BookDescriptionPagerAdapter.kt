/*
 * Builds one description page per book category for a pager and tracks which pages are live. items
 * is filled once from the repository's categories, and getItem creates each
 * BookDescriptionFragmentV2 with the provider's collaborators and a Bundle of its BookData,
 * position, current-page flag and entry channel. instantiateItem and destroyItem keep fragments in
 * step with the live pages, which the current-page queries read through currentPosition.
 */
package com.fenrivel.novel.pages.detail.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenrivel.novel.pages.detail.fragment.BaseDescriptionFragment
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionFragmentV2
import com.fenrivel.novel.rpc.model.ApiBookInfo
import app.novel.main.pages.detail.provider.BookDetailProvider
import com.fenrivel.novel.rpc.model.BookData
import app.novel.common.channel.ChannelInfo

class BookDescriptionPagerAdapter(fm: FragmentManager, val bookDetailProvider: BookDetailProvider) : FragmentPagerAdapter(fm) {

    var currentPosition = 0

    /**
     * A null category list leaves items empty, so the page count is zero.
     */
    var items: MutableList<BookData> = arrayListOf<BookData>().apply {
        bookDetailProvider.bookInfoRepository().categories()?.forEach {
            add(BookData(it, false))
        }
    }

    var descriptionListener: BaseDescriptionFragment.ChapterPositionListener? = null
    var pageListener: PageListener? = null
    var enterFrom: ChannelInfo? = null

    override fun getCount() = items.size

    /**
     * super may hand back a fragment the FragmentManager already holds without calling getItem, so
     * pages are registered here rather than in getItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val result = super.instantiateItem(container, position)
        val fragment = result as BaseDescriptionFragment<*>
        fragments.put(position, fragment)
        pageListener?.onPageInstantiated(position)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        fragments.remove(position)
        pageListener?.onPageDestroyed(position)
    }

    /**
     * Called only when no fragment exists yet for the position, so is_showing and the other
     * arguments are fixed when the page is created and later changes to currentPosition do not
     * reach it.
     */
    override fun getItem(position: Int): Fragment {
        return BookDescriptionFragmentV2().apply {
            categories = bookDetailProvider.bookInfoRepository().categories()
            reporter = bookDetailProvider.reporter()
            descriptionController = bookDetailProvider.descriptionController()
            bookInfoRepository = bookDetailProvider.bookInfoRepository()
            arguments = Bundle().apply {
                putSerializable("bookData", items[position])
                putInt("position", position)
                putBoolean("is_showing", position == currentPosition)
                putSerializable("enter_from", enterFrom)
            }
            descriptionListener?.let {
                listener = it
            }
        }
    }

    val fragments = SparseArray<BaseDescriptionFragment<*>>()

    /**
     * False when no page is live at currentPosition; otherwise true only when its downloadIndex
     * equals 200.
     */
    fun isCurrentFragmentLoaded(): Boolean {
        val fragment = fragments[currentPosition] ?: return false
        return fragment.downloadIndex == 200
    }

    /**
     * Null when no page is live at currentPosition or when its binding is null.
     */
    fun getCurrentBookInfo(): ApiBookInfo? {
        val fragment = fragments[currentPosition]
        if (fragment != null) {
            return ((fragment as BookDescriptionFragmentV2).binding?.bookInfo)
        }
        return null
    }

    interface PageListener {
        fun onPageInstantiated(position: Int)
        fun onPageDestroyed(position: Int)
    }
}
