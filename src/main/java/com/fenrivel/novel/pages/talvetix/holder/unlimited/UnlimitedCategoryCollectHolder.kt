/*
 * Shows the tags the user has focused on for a category as a horizontal list, with a text line in
 * its place when none are focused. bind passes the model to refreshTags, which filters the focused
 * tags and picks a one- or two-row layout. It then feeds the tag names to the inner Adapter, whose
 * ViewHolder reads the holder's layoutMode to set margins. Clicks on the edit views, the list or
 * the container open CategoryCollectDialog through two 500 ms throttles and report a click event.
 * Each detach updates the show counters kept in CollectPreferences.
 */
package com.fenrivel.novel.pages.talvetix.holder.unlimited

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.event.Params
import app.report2.ReportManager
import app.image.LogUtils2 as AppLog2
import app.image.ClickObservables
import app.image.ScreenUtils
import app.talvetix.cell.BaseCellModel
import app.talvetix.similar.OtherCategoryClick
import app.talvetix.similar.SimilarBookTouchListener
import app.ui.anim.CategoryCollectDialog
import app.ui.anim.CategoryPreferenceModel
import app.ui.anim.CollectPreferences
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.lazyUnsafe
import app.config.model.SettingsHolder
import app.consent.ui.ViewInflater
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.recycler.CatchStaggeredGridLayoutManager
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder
import com.fenrivel.novel.rpc.model.TagData
import com.fenrivel.novel.widget.FixRecyclerView
import ebooks.reader.mytopia.R
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

@SuppressLint("ClickableViewAccessibility")
class UnlimitedCategoryCollectHolder(parent: ViewGroup) :
    TalveTixHolder<CategoryPreferenceModel>(R.layout.item_mall_unlimited_category_collect_holder, parent) {
    /**
     * Set by each refreshTags call; showCategoryDialog does nothing while it is null and passes
     * this same model to the dialog.
     */
    private var currentData: CategoryPreferenceModel? = null

    /**
     * Starting at -1 makes the first check in showCategoryDialog pass, since the current time
     * minus -1 is far above 500.
     */
    private var lastClickTime = -1L
    private val clickThrottleMillis = 500L

    private val tagAdapter = Adapter()

    /**
     * The first access attaches the adapter and touch listener. refreshTags always reaches it
     * through clicksOf, so the list is set up after any refresh, even when it stays hidden.
     */
    private val recyclerView by lazyUnsafe {
        itemView.findViewById<FixRecyclerView>(R.id.recyclerview).also {
            it.isNestedScrollingEnabled = false
            it.isFocusableInTouchMode = false
            it.adapter = tagAdapter
            it.setOnTouchListener(SimilarBookTouchListener(it, this))
        }
    }

    private val leftMask by lazyUnsafe {
        itemView.findViewById<View>(R.id.left_mask)
    }
    private val rightMask by lazyUnsafe {
        itemView.findViewById<View>(R.id.right_mask)
    }
    private val editIcon by lazyUnsafe {
        itemView.findViewById<View>(R.id.iv_write)
    }
    private val editText by lazyUnsafe {
        itemView.findViewById<View>(R.id.tv_write)
    }

    private val emptyTagView by lazyUnsafe {
        itemView.findViewById<TextView>(R.id.empty_tag_tv)
    }
    private val containerRoot by lazyUnsafe {
        itemView.findViewById<View>(R.id.container_root)
    }

    /**
     * After setup only 1 or 2 is stored; mode 3 from refreshTags is stored as 2. The start value
     * of -1 forces the first non-empty refresh to assign a layout manager.
     */
    private var layoutMode = -1 //-1则初始状态未设置layoutManager，1=单列，2=双列

    /**
     * Both managers are built once and reused when the mode changes; for a horizontal staggered
     * grid the span count is the number of rows.
     */
    private val singleColumnLayoutManager by lazyUnsafe {
        CatchStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
    }
    private val doubleColumnLayoutManager by lazyUnsafe {
        CatchStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
    }

    override fun bind(data: CategoryPreferenceModel, rollbackPosition: Int) {
        super.bind(data, rollbackPosition)
        // Reads only the local config value, falling back to enable = 1, so the card background is
        // applied unless the config sets another value; a background already present is kept.
        val debugForceEnabled = SsConfigManager.getValueNoRemote("infinite_allow_expand_v415", SettingsHolder().also {
            it.enable = 1
        }).enable == 1
        if (debugForceEnabled && itemView.background == null) {
            itemView.setBackgroundResource(R.drawable.bg_trending_mid_card)
        }
        refreshTags(data, false)
    }

    /**
     * anew marks a fresh refresh: it also invalidates the item view and scrolls the list back to
     * the first tag.
     */
    fun refreshTags(data: CategoryPreferenceModel, anew: Boolean) {
        this.currentData = data

        val selectedList = ArrayList<TagData>()

        if (anew) {
            itemView.invalidate()
        }

        for (item in data.allTags) {
            if (item.focus) {
                selectedList.add(item)
            }
        }
        val focusedCount = selectedList.size

        // The local value shadows the field. For example, 2 focused tags give 1, 5 give 2, 15 give
        // 3 and 0 give 0.
        val layoutMode = when {
            focusedCount > 12 -> 3 //显示前11个和一个更多分类
            focusedCount <= 0 -> 0 //none
            focusedCount <= 3 -> 1 //single-column
            else -> 2 //double-column
        }

        if (layoutMode > 0) {
            recyclerView.visibility = View.VISIBLE
            leftMask.visibility = View.VISIBLE
            rightMask.visibility = View.VISIBLE
            emptyTagView.visibility = View.GONE

            // The manager is swapped only when the row count changes. Mode 3 falls into the else
            // branch and uses two rows.
            if (layoutMode != this.layoutMode) {
                when (layoutMode) {
                    1 -> {
                        this.layoutMode = 1
                        recyclerView.layoutManager = singleColumnLayoutManager
                    }
                    else -> {
                        this.layoutMode = 2
                        recyclerView.layoutManager = doubleColumnLayoutManager
                    }
                }
            }

            //向data源里添加一个tag
            tagAdapter.items = (selectedList.takeIf { selectedList.size <= 12 }
                ?: selectedList.subList(0, 11)).map {
                it.name
            }.let {
                // With more than 12 focused tags, only the first 11 names are kept and the
                // more-category label is added. So 15 tags give 11 + 1 = 12 entries, while exactly
                // 12 tags show all 12 names with no label.
                if (selectedList.size > 12) it.plus(
                        BaseApplication.getContext().getString(R.string.trending_category_select_finaltag_morecategory)
                    ) else it
            }

            // Resets the scroll offset so that a changed tag set starts at the first tag.
            if (anew) {
                recyclerView.scrollToPosition(0)
            }
        } else {
            recyclerView.visibility = View.GONE
            leftMask.visibility = View.GONE
            rightMask.visibility = View.GONE
            emptyTagView.visibility = View.VISIBLE
        }

        // Clicks on any of the four views are passed through throttleFirst, so a second click
        // within 500 ms of the first one on that stream is dropped. The edit icon and edit text
        // report "edit"; all other views report "others".
        ClickObservables.clicksOf(editIcon, editText, recyclerView, containerRoot)
            .throttleFirst(clickThrottleMillis, TimeUnit.MILLISECONDS)
            .subscribe(Consumer<Any> {
                val clickArea = if (it == editIcon || it == editText) "edit" else "others"

                showCategoryDialog(clickArea)
            })

    }

    fun showCategoryDialog(clickArea: String) {
        //防抖动
        currentData?.also {
            // A second time gate held in the holder: wherever the call comes from, the dialog
            // opens and the report is sent at most once per 500 ms.
            if (System.currentTimeMillis() - lastClickTime > clickThrottleMillis) {
                CategoryCollectDialog(context2, it, this).show()
                lastClickTime = System.currentTimeMillis()

                // 点击管理按钮 上报事件
                ReportManager.onReport("click_module", Params().apply {
                    putNonEmpty("module_name", it.cellEngName)
                    putNonEmpty("click_area", clickArea)
                })
            }
        }
    }

    /**
     * showCount grows on every detach. showDays grows only on the first detach or when at least
     * 86400000 ms (24 hours) have passed since lastShowTime.
     */
    override fun onCellDetached(cell: BaseCellModel) {
        val preferences = CollectPreferences.getInstance()
        val currentTimeMillis = System.currentTimeMillis()
        preferences.showCount++
        val lastShowTime = preferences.lastShowTime
        // 距上次展示超过一天（或从未展示）时展示天数加一
        if (lastShowTime < 0L || currentTimeMillis - lastShowTime >= 86400000L) {
            // lastShowTime moves only when a day is counted. With the last count 25 hours ago,
            // days and time both update; with 3 hours, only the count changes.
            preferences.lastShowTime = currentTimeMillis
            preferences.showDays++
            AppLog2.info("CategoryCollectHelper", "onShow: show day ++")
        }
        // All three counters are written on each detach; apply saves them without blocking the
        // caller.
        preferences.sharedPreferences.edit()
            .putInt("key_has_show_days", preferences.showDays)
            .putInt("key_has_show_count", preferences.showCount)
            .putLong("key_last_show_time", preferences.lastShowTime)
            .apply()
    }

    override fun getModuleType(): String = ""

    /**
     * 你选择的特征标签
     */
    inner class Adapter : AbsRecyclerViewAdapter<Any>() {
        /**
         * Items are the tag-name strings built in refreshTags, so each ViewHolder casts its data
         * to String.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(parent)
        }

        inner class ViewHolder(parent: ViewGroup) : AbsRecyclerViewHolder<Any>(
            ViewInflater.inflateView(
                parent.context,
                R.layout.item_unlimited_category_collect_each_element, parent, false
            )
        ) {
            private val tagTextView by lazyUnsafe {
                itemView.findViewById<TextView>(R.id.tag_element_tv)
            }

            override fun bind(data: Any?, rollbackPosition: Int) {
                val tagName = data as String
                tagTextView.text = tagName

                val itemViewParams = itemView.layoutParams as ViewGroup.MarginLayoutParams

                when {
                    // Position 0, and position 1 in two-row mode, get a 16 dp left margin. Because
                    // this branch is checked first, a single tag also takes this margin rather
                    // than the trailing one.
                    adapterPosition == 0 || (layoutMode == 2 && adapterPosition == 1) -> {
                        itemViewParams.leftMargin = ScreenUtils.dpToPixel(context2, 16f)
                        itemViewParams.rightMargin = ScreenUtils.dpToPixel(context2, 8f)
                        itemViewParams.bottomMargin = ScreenUtils.dpToPixel(context2, 8f)
                        itemView.layoutParams = itemViewParams
                    }
                    // The last item, and the one before it in two-row mode, get a 16 dp right
                    // margin. With 12 entries in two rows, positions 10 and 11 match.
                    adapterPosition == items.size - 1 || (layoutMode == 2 && adapterPosition == items.size - 2) -> {
                        itemViewParams.leftMargin = ScreenUtils.dpToPixel(context2, 0f)
                        itemViewParams.rightMargin = ScreenUtils.dpToPixel(context2, 16f)
                        itemViewParams.bottomMargin = ScreenUtils.dpToPixel(context2, 8f)
                        itemView.layoutParams = itemViewParams
                    }
                    else -> {
                        itemViewParams.leftMargin = ScreenUtils.dpToPixel(context2, 0f)
                        itemViewParams.rightMargin = ScreenUtils.dpToPixel(context2, 8f)
                        itemViewParams.bottomMargin = ScreenUtils.dpToPixel(context2, 8f)
                        itemView.layoutParams = itemViewParams
                    }
                }

                // Each bind sets a new listener built from the outer holder, so a tag click is
                // handled by OtherCategoryClick and not by the throttled stream.
                itemView.setOnClickListener(OtherCategoryClick(this@UnlimitedCategoryCollectHolder))
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
