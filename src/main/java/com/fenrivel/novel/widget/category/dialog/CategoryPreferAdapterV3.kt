/*
 * Binds a fixed list of CategoryItem2 entries into cells of a category preference grid. Each
 * ViewHolder sizes its gradient layer once, when it is created, from the screen width.
 * onBindViewHolder then loads the background image, name and background colour, and shows the
 * checked or unchecked state from item.selected. Clicks go to a CategoryPreferV3ClickListener
 * built from this adapter, the item and the holder.
 */
package com.fenrivel.novel.widget.category.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoaderUtils
import app.image.ScreenUtils
import app.ui.category.prefer.CategoryItem2
import app.ui.category.prefer.CategoryPreferV3ClickListener
import app.ui.category.prefer.SelectionListener
import app.util2.AppUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout
import ebooks.reader.mytopia.R

class CategoryPreferAdapterV3(@JvmField val items: List<CategoryItem2>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once per adapter and shared by every ViewHolder to size its cells.
     */
    val screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext())

    @JvmField var itemListener: SelectionListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(parent: ViewGroup, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val container: RoundCornerFrameLayout
        @JvmField internal val gradientContent: FrameLayout
        internal val nameText: TextView
        @JvmField internal val backgroundView: SimpleDraweeView
        @JvmField internal val selectIcon: ImageView
        @JvmField var scaleAnimation: ScaleAnimation? = null

        init {
            container = itemView.findViewById(R.id.fl_container)
            // Square cells, three per row
            var size = (screenWidth.toFloat() - AppUtils.dpToPx(
                BaseApplication.getAppContext(),
                44
            )) / 3
            nameText = itemView.findViewById(R.id.tv_item_name)
            backgroundView = itemView.findViewById(R.id.sv_left_bg)
            selectIcon = itemView.findViewById(R.id.iv_select)
            gradientContent = itemView.findViewById(R.id.gradient_content)
            // The cast requires gradient_content to sit inside a FrameLayout; the params are
            // assigned back below so the new size takes effect.
            val gradientLp = gradientContent.layoutParams as FrameLayout.LayoutParams
            // With a 1080 px screen and 44 dp giving 132 px, each cell is (1080 - 132) / 3 = 316
            // px wide and, since height copies width, 316 px tall.
            gradientLp.width = size.toInt()
            gradientLp.height = gradientLp.width

            gradientContent.layoutParams = gradientLp

        }
    }


    /**
     * Both branches set the icon and both alpha values, so a recycled holder never keeps the
     * previous item's look.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val item = items[position]
        ImageLoaderUtils.loadImage(viewHolder.backgroundView, item.backgroundUrl)
        viewHolder.nameText.text = item.categoryName
        // Selected cells dim the gradient layer to 0.48 and show the icon fully opaque; unselected
        // ones keep the layer opaque and fade the icon to 0.6.
        if (item.selected) {
            viewHolder.selectIcon.setImageResource(R.drawable.checkbox_m_on_dark)
            viewHolder.selectIcon.alpha = 1.0f
            viewHolder.gradientContent.alpha = 0.48f
        } else {
            viewHolder.selectIcon.setImageResource(R.drawable.checkbox_m_off_dark)
            viewHolder.selectIcon.alpha = 0.6f
            viewHolder.gradientContent.alpha = 1.0f
        }
        // bgColorRes is a colour resource id, resolved against the application context.
        viewHolder.container.setBackgroundColor(
            ContextCompat.getColor(
                BaseApplication.getAppContext(), item.bgColorRes
            )
        )
        // A new listener is made on every bind, so it always refers to the item now shown in this
        // holder.
        viewHolder.itemView.setOnClickListener(
            CategoryPreferV3ClickListener(
                this,
                item,
                viewHolder
            )
        )
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_new_category_holder_v3,
            parent,
            false
        )
        return ViewHolder(parent, view)
    }
}
