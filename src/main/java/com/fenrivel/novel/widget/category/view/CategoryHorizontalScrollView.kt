/*
 * Shows a horizontal strip of category tags, with the chosen tag drawn in the selected background
 * and text colors and every other tag in the unselected ones. The four colors start from built-in
 * defaults, and styled attributes read once at construction can override them. setData builds a
 * fresh Adapter for each data set and wires the listener through SelectionForwarder and
 * SelectionNotifier. It then applies the initial selection, asks the layout manager to bring that
 * tag to the middle of the strip, and only then attaches the adapter.
 */
package com.fenrivel.novel.widget.category.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.talvetix.model.TagDataModel
import app.category.listener.SelectionForwarder
import app.category.listener.SelectionNotifier
import app.player.callback.AppUtils
import app.player.callback.setFontStyle
import e.books.reading.apps.R.styleable
import ebooks.reader.mytopia.R

class CategoryHorizontalScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NovelHorizontalScrollView(context, attrs, defStyleAttr) {

    var selectBgColor = Color.parseColor("#14FF4A00")
    var unselectBgColor = Color.parseColor("#0A000000")
    var selectTvColor = Color.parseColor("#FF4A00")
    var unselectTvColor = Color.parseColor("#000000")

    init {
        // Attributes are read by index: 0 and 1 are the selected background and text colors, and 2
        // and 3 are the unselected ones. An index the XML leaves unset keeps the field's default,
        // and no read may follow recycle.
        val a = context.obtainStyledAttributes(
            attrs, styleable.CategoryHorizontalScrollView, defStyleAttr, 0
        )
        selectBgColor = a.getColor(0, selectBgColor)
        unselectBgColor = a.getColor(2, unselectBgColor)
        selectTvColor = a.getColor(1, selectTvColor)
        unselectTvColor = a.getColor(3, unselectTvColor)
        a.recycle()
    }

    inner class Adapter: NovelHorizontalScrollView.Adapter<TagDataModel, NovelHorizontalScrollView.ViewHolder<TagDataModel>>() {
        override fun getLayoutRes(viewType: Int): Int {
            return if (viewType == 1) R.layout.item_category_horizontal_settings_tag
            else  R.layout.item_category_horizontal_tag
        }

        override fun createViewHolder(view: View, viewType: Int): NovelHorizontalScrollView.ViewHolder<TagDataModel> {
            return if (viewType == 1) SettingsHolder(view)
            else NovelViewHolder(view)
        }

        /**
         * Returns 1 only for an in-range position whose tag has isSettingsTag set, and a null list
         * or a position past the end gives 0. getLayoutRes and createViewHolder key on the same 1,
         * so the settings layout is paired with SettingsHolder.
         */
        override fun getItemViewType(position: Int): Int {
            val items = items
            if (items != null && items.size > position && (items[position] as TagDataModel).isSettingsTag) {
                return 1
            }
            return 0
        }
    }

    abstract inner class ViewHolder(itemView: View): NovelHorizontalScrollView.ViewHolder<TagDataModel>(itemView) {
    }

    inner class SettingsHolder(itemView: View): ViewHolder(itemView) {
    }

    inner class NovelViewHolder(itemView: View): ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.item_category_tv)
        val tvContainer: View = itemView.findViewById(R.id.fl_container)

        override fun onSelected(data: TagDataModel?) {
            updateBgColor(selectBgColor)
            setFontStyle(textView, 0, 12f)
            textView.setTextColor(selectTvColor)
        }

        override fun onDeselected(data: TagDataModel?) {
            updateBgColor(unselectBgColor)
            setFontStyle(textView, 1, 12f)
            textView.setTextColor(unselectTvColor)
        }

        /**
         * Binding always shows the deselected look; in this class the selected colors are applied
         * only by onSelected.
         */
        override fun onBind(position: Int, data: TagDataModel?, selectedIndex: Int) {
            textView.text = data?.categoryName

            onDeselected(data)
        }

        private fun updateBgColor(color: Int) {
            // Recolors the container's rounded background at full opacity
            val alpha = (255 * 1f).toInt()
            if (tvContainer.background is GradientDrawable) {
                // mutate gives this view its own drawable state, so recoloring one tag leaves
                // other views that share the background resource unchanged. A background of any
                // other type is left untouched.
                val drawable = tvContainer.background.mutate() as GradientDrawable
                drawable.setColor(color)
                drawable.alpha = alpha
                ViewCompat.setBackground(tvContainer, drawable)
            }
        }
    }


    fun setData(
        data: List<TagDataModel>,
        listener: NovelHorizontalScrollView.OnItemSelectListener<TagDataModel>?,
        checkIndex: Int
    ) {
        val newAdapter = Adapter()
        @Suppress("UNCHECKED_CAST")
        newAdapter.listener = SelectionForwarder(SelectionNotifier(listener, this), newAdapter) as NovelHorizontalScrollView.OnItemSelectListener<TagDataModel>
        newAdapter.items = data
        // A negative checkIndex keeps the adapter's default selectedIndex. An index of 0 sets the
        // selection but fails the check below, so it skips the scroll.
        if (checkIndex >= 0) {
            newAdapter.selectedIndex = checkIndex
        }
        newAdapter.notifyDataSetChanged()

        if (checkIndex > 0) {
            //需要初始化选中
            layoutManager?.let { layoutManager->
                val view = layoutManager.findViewByPosition(checkIndex)
                // A first estimate: an item not laid out yet has no view, so its width counts as 0
                // here; the posted pass below corrects the offset.
                val width = view?.width ?: 0

                val widthThis=recyclerView?.width ?: 0

                // Example: a strip 1080 px wide and a tag 200 px wide give (1080 − 200) / 2 = 440,
                // so the tag's left edge lands 440 px in and the tag is centered. A tag wider than
                // the strip gives a negative value, which is clamped to 0.
                val reserveWidth = (widthThis - width) / 2

                var offsetX = if (reserveWidth >= 0) reserveWidth else 0

                layoutManager.scrollToPositionWithOffset(checkIndex, offsetX)

                // Once the new adapter is attached and laid out, the item's real width is known
                // and the offset is computed again so the item sits centered.
                recyclerView?.post {
                    // If the tag still has no view, the correction is skipped and the first
                    // estimate stays.
                    val laidOut = layoutManager.findViewByPosition(checkIndex) ?: return@post
                    val centered = ((recyclerView?.width ?: 0) - laidOut.width) / 2
                    layoutManager.scrollToPositionWithOffset(checkIndex, if (centered >= 0) centered else 0)
                }
            }
        }

        // The adapter is attached after the scroll request, and the posted pass runs later from
        // the message queue, so it measures views of this new adapter.
        adapter = newAdapter
        recyclerView?.adapter = newAdapter
    }
}
