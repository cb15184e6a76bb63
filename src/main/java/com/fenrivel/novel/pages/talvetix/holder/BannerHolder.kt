/*
 * Feed holder that shows a paging picture banner in an AutoViewPager. The constructor wires an
 * adapter that inflates one picture view per page, loads its image and binds its click target, and
 * bindData refills that adapter from the cell's bookItems. bindData then selects the starting
 * page, fires the matching page or show callback, and sizes the page indicator. The top padding
 * depends on the type of the card above.
 */
package com.fenrivel.novel.pages.talvetix.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.talvetix.cell.BaseCellModel
import app.talvetix.cell2.BookItemListCellModel
import app.talvetix.model.PictureDataModel
import app.image.ImageLoaderUtils
import app.image.LogUtils2
import app.player.callback.AppUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.widget.viewpager.AbsViewPagerAdapter
import com.fenrivel.baselib.widget.viewpager.AutoViewPager
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.rpc.model.NovelShowType
import ebooks.reader.mytopia.R

class BannerHolder(parent: ViewGroup) : TalveTixHolder<BannerHolder.BannerData>(
    R.layout.item_talvetix_banner,
    parent
) {
    class BannerData(cell: CellViewData) : BookItemListCellModel(cell)

    val viewPager: AutoViewPager<PictureDataModel>
    /**
     * Guards applyDefaultPaddings so it runs once per holder instance, not on every rebind.
     */
    @Volatile
    var hasInitialized = false
    init {
        viewPager = itemView.findViewById(R.id.bannerViewPager)
        viewPager.adapter = object: AbsViewPagerAdapter<PictureDataModel>() {
            override fun createView(context: Context?, data: PictureDataModel?): View {
                return View.inflate(context, R.layout.item_picture_holder, null)
            }

            override fun bindView(view: View?, pictureDataModel: PictureDataModel?, position: Int) {
                if (pictureDataModel != null) {
                    // Relies on the root of item_picture_holder being a SimpleDraweeView.
                    ImageLoaderUtils.loadImage(view as SimpleDraweeView, pictureDataModel.picture)
                    bindMoreButton(pictureDataModel.url, boundData, view, "banner")
                }
            }

        }
    }

    override fun bindData(data: BannerData, position: Int) {
        super.bindData(data, position)
        if(!hasInitialized) {
            applyDefaultPaddings()
            hasInitialized = true
        }

        with(viewPager) {
            // Compares the old item count with the new list size before the items are replaced.
            if (adapter.itemCount != data.bookItems.size) {
                viewPager.adapter = adapter
            }
            adapter.items.apply {
                clear()
                if (!AppUtils.isNullOrEmpty(data.bookItems)) {
                    addAll(data.bookItems)
                }
            }
            adapter.notifyDataSetChanged()
            // With more than one page the pager starts at index 1, and pageChangeListener is
            // called directly only when the pager reports that it is there.
            if (adapter.count > 1) {
                viewPager.setCurrentItem(1, false)
                if (viewPager.currentItem == 1) {
                    pageChangeListener.onPageSelected(1)
                }
            } else {
                // A single page or none stays at 0, and the show callback is fired here for
                // position 0.
                viewPager.setCurrentItem(0, false)
                itemShowListener?.apply {
                    val fixPos = 0
                    LogUtils2.d("AutoViewPager", "should show fixPos = %s", fixPos)
                    onItemShow(fixPos, adapter?.getItem(fixPos))
                }
            }

            indicatorView.setItemCount(adapter.itemCount)
            indicatorView.setCurrentSelectedItem(indicatorPos)
            // The indicator is hidden for zero or one page.
            indicatorView.visibility =
                if (adapter.itemCount < 2) View.GONE else View.VISIBLE
        }
    }

    override fun getModuleType(): String {
        return "banner"
    }

    /**
     * 22 dp below a WD_RANKLIST card and 24 otherwise. Any exception from the neighbour lookup
     * also gives 24, and so does a neighbour that is missing or not a BaseCellModel.
     */
    override fun getTopPaddingDp(): Float {
        return runCatching {
            val moduleAbove = recyclerClient?.getItemData(adapterPosition - 1) as? BaseCellModel
            if (moduleAbove?.cellType == NovelShowType.WD_RANKLIST.value) 22 else 24
        }.getOrDefault(24).toFloat()
    }

}
