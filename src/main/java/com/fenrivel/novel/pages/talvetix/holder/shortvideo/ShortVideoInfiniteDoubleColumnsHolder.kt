/*
 * Binds one feed row of up to two short-video cards placed side by side, with every size worked
 * out from the screen width. When a ShortVideoData is built, it makes one subtitle string per
 * book, and a config showType picks the layout of that string. bindData later pairs books and
 * subtitles by index with the two cell holders. CardBinding inflates the two card views into the
 * row's container the first time it is read. CellViewHolder sizes the cover and mask views in its
 * init. Each card that gets a book receives its cover, title lines, subtitle and tracking at
 * position startPosition + index.
 */
package com.fenrivel.novel.pages.talvetix.holder.shortvideo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView

import app.util2.AppUtils
import app.image.ScreenUtils
import app.image.BitmapUtils
import app.book.model.ItemDataModel
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.lazyUnsafe
import app.config.model.TypeConfig2
import app.talvetix.cell2.ColumnCellModel
import app.talvetix.shortvideo.bind.CoverBitmapTarget
import app.consent.ui.ViewInflater

import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.rpc.model.CellViewData

import ebooks.reader.mytopia.R

/**
 * The lazy sizes chain from cellWidth and use integer maths that multiplies before dividing.
 * Example: screen 1080 px, with dpToPx giving 165 for 55 and 72 for 24. Then cellWidth =
 * (1080-165)/2 = 457, coverHeight = 457*294/160 = 839, contentWidth = 457-72 = 385, maskHeight =
 * 839*139/294 = 396 and cellHeight = 385*196/136 = 554.
 */
class ShortVideoInfiniteDoubleColumnsHolder(
    parent: ViewGroup,
) : AbsShortVideoHolder<ShortVideoInfiniteDoubleColumnsHolder.ShortVideoData>(
    R.layout.item_short_video_infinite_double_columns_list,
    parent
) {

    // 卡片宽度
    private val cellWidth by lazyUnsafe {
        (ScreenUtils.getScreenWidth(context) - AppUtils.dpToPx(
            BaseApplication.getAppContext(),
            55
        )) / 2
    }

    // 封面高度
    private val coverHeight by lazyUnsafe {
        // Keeps the cover at a 160:294 width-to-height ratio of the card width. Each fraction is
        // dropped by the integer division.
        cellWidth * 294 / 160
    }

    // 内容宽度
    private val contentWidth by lazyUnsafe {
        // Uses the same formula as textMaxWidth, so the cover width and the title's one-line limit
        // match.
        cellWidth - AppUtils.dpToPx(
            BaseApplication.getAppContext(),
            24
        )
    }

    // mask高度
    private val maskHeight by lazyUnsafe {
        // The mask covers 139/294 of the cover height. setMaskLayout applies it together with
        // cellWidth.
        coverHeight * 139 / 294
    }

    // 内容高度
    private val cellHeight by lazyUnsafe {
        // The BookCoverView height, at a 136:196 ratio of contentWidth.
        contentWidth * 196 / 136
    }

    /**
     * Replaces the inherited bookList with a copy of the given list, so later changes to the
     * caller's list do not reach it.
     */
    class ShortVideoData(
        cellModel: CellViewData,
        list: List<ItemDataModel>
    ) : ColumnCellModel(cellModel) {

        /**
         * Filled in init in list order with exactly one entry per book, so index i matches
         * bookList[i].
         */
        val subtitles = mutableListOf<String>()

        /** The place of the row's first book in the whole feed (pinned). */
        val startPosition: Int get() = pinned

        init {
            // 使用新的list
            bookList = list.toMutableList()
            list.forEach { book ->
                var tagText1 = ""
                // firstRecommend is comma separated. With two or more parts, tagText1 is the first
                // part and tags keeps only the first two, joined by ", ". For example
                // "Romance,CEO,Revenge" gives tagText1 "Romance" and tags "Romance, CEO". With one
                // part, both keep the whole string. Parts are not trimmed.
                var tags = book.firstRecommend
                if (!tags.isNullOrEmpty()) {
                    val split =
                        tags.split(",")
                    if (split.size > 1) {
                        tagText1 = split[0]
                        tags = "${split[0]}, ${split[1]}"
                    } else {
                        tagText1 = tags
                    }
                }
                val sereis = book.secondRecommend
                // serialCount, a space, then the localized string resource.
                val episode =
                    "${book.serialCount} ${BaseApplication.getAppContext().getString(R.string.drama_tab_trending_episode)}"
                // Stays null when there is neither a series nor a tag. In that case every mode
                // yields the episode text alone.
                var info: StringBuilder? = null
                // 根据配置的展示方式拼接副标题
                val subTitle = when (
                    SsConfigManager.getValueNoRemote(
                        "short_video_unlimited_show_info_v454",
                        TypeConfig2(0, 1)
                    ).showType
                ) {
                    1 -> {
                        if (!sereis.isNullOrEmpty()) {
                            info = StringBuilder(sereis)
                            if (tagText1.isNotEmpty()) {
                                info.append(" | $tagText1")
                            }
                        } else if (tagText1.isNotEmpty()) {
                            info = StringBuilder(tagText1)
                        }
                        val builder = StringBuilder(episode)
                        if (!info.isNullOrEmpty()) {
                            builder.append(" | $info")
                        }
                        builder
                    }
                    2 -> {
                        if (!sereis.isNullOrEmpty()) {
                            info = StringBuilder(sereis)
                            if (tagText1.isNotEmpty()) {
                                info.append(" | $tagText1")
                            }
                        } else if (tagText1.isNotEmpty()) {
                            info = StringBuilder(tagText1)
                        }
                        if (!info.isNullOrEmpty()) {
                            StringBuilder(info).append(" | $episode")
                        } else {
                            StringBuilder(episode)
                        }
                    }
                    else -> {
                        if (!tags.isNullOrEmpty()) {
                            info = StringBuilder(tags)
                            if (!sereis.isNullOrEmpty()) {
                                info.append(", $sereis")
                            }
                        } else if (!sereis.isNullOrEmpty()) {
                            info = StringBuilder(sereis)
                        }
                        val builder = StringBuilder(episode)
                        if (!info.isNullOrEmpty()) {
                            builder.append(" | $info")
                        }
                        builder
                    }
                }
                // Runs once per book, even when the subtitle is only the episode text, which keeps
                // the subtitle indexes aligned with the books.
                subtitles.add(
                    subTitle.toString()
                )
            }
        }

        /**
         * Matches the two card views that CardBinding inflates.
         */
        override fun getColumnCount(): Int {
            return 2
        }

        override fun getMaxItemCount(): Int {
            return 12
        }
    }

    /**
     * Holds the inflated cards. Nothing is inflated until cells or cardContainer is first read,
     * which happens in the first bindData.
     */
    inner class CardBinding {
        val cardContainer by lazyUnsafe {
            itemView.findViewById<LinearLayout>(R.id.card_container).let { container ->
                val context = container.context
                // Each card gets id 0 or 1. A zero width with weight 1 splits the row equally, and
                // only the second card gets the 15 dp start margin.
                repeat(2) { index ->
                    val cardView =
                        ViewInflater.inflateView(
                            context,
                            R.layout.cell_short_video_infinite_double_columns,
                            container,
                            false
                        )
                            .apply { id = index }
                    val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        weight = 1f
                        if (index > 0) {
                            marginStart = AppUtils.dpToPx(BaseApplication.getAppContext(), 15)
                        }
                    }
                    container.addView(cardView, params)
                }
                container
            }
        }

        /**
         * Built once from the container's children in order, so cells[i] shows book i. Reading it
         * forces cardContainer to inflate first.
         */
        val cells by lazyUnsafe {
            mutableListOf<CellViewHolder>().apply {
                for (i in 0..cardContainer.childCount) {
                    cardContainer.getChildAt(i)?.let { child ->
                        add(CellViewHolder(child))
                    }

                }
            }
        }
    }

    /**
     * Fields are set once in init and sized from the holder's lazy dimensions, so each card keeps
     * the same layout across binds.
     */
    inner class CellViewHolder(
        val cellView: View,
    ) : RecyclerView.ViewHolder(cellView) {
        val bookCover: BookCoverView
        val titleView: TextView
        val infoView: TextView
        val cardBgMask: ImageView
        val cardBgMaskV2: ImageView
        /**
         * Set in bindData for a visible card and not cleared when the card is hidden.
         */
        var book: ItemDataModel? = null
        /** The card's container below the masks; its background takes the cover's colour. */
        @JvmField val cardBgView: View? = cellView.findViewById(R.id.card_container)

        init {
            // The cover is contentWidth by cellHeight, which is 385 by 554 in the class example.
            bookCover = cellView.findViewById<BookCoverView>(R.id.book_cover).apply {
                layoutParams.apply {
                    width = contentWidth
                    height = cellHeight
                }.let {
                    layoutParams = it
                }
            }
            titleView = cellView.findViewById(R.id.tv_video_name)
            infoView = cellView.findViewById(R.id.tv_video_info)
            cardBgMask = cellView.findViewById<ImageView>(R.id.card_bg_mask).apply {
                setMaskLayout(this)
            }
            cardBgMaskV2 = cellView.findViewById<ImageView>(R.id.card_bg_mask_v2).apply {
                setMaskLayout(this)
            }

            // 获取封面卡片的容器
            cellView.findViewById<FrameLayout>(R.id.book_cover_card_view).apply {
                // The cover card fills the card width and is 24 dp taller than the cover.
                layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height =
                        cellHeight + AppUtils.dpToPx(BaseApplication.getAppContext(), 24)
                }.let {
                    layoutParams = it
                }
            }
        }

        /**
         * Recolours the drawable's shape with a diagonal gradient from colorStart to colorEnd,
         * both derived from dominantColor. The drawable's own colours are replaced, and only its
         * alpha shape is kept.
         */
        fun applyGradientMask(
            dominantColor: Int,
            imageView: ImageView,
            drawableResId: Int,
            radius: Float
        ) {
            val colorStart = BitmapUtils.adjustHsvAlpha(dominantColor, 0.5f, 0.5f, radius)
            val colorEnd = BitmapUtils.adjustHsvAlpha(dominantColor, 0.1f, 0.9f, radius)

            // If the drawable resource resolves to null, nothing is set, and the ImageView keeps
            // whatever image it had.
            ResourcesCompat.getDrawable(context.resources, drawableResId, null)?.toBitmap()
                ?.let { scaledBitmap ->
                    val width = scaledBitmap.width
                    val height = scaledBitmap.height
                    val resultBitmap =
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    // Copies into a new ARGB_8888 bitmap so the canvas draws onto a bitmap it
                    // owns, with an alpha channel for SRC_IN to read.
                    val canvas = Canvas(resultBitmap)
                    canvas.drawBitmap(scaledBitmap, 0f, 0f, null)

                    val paint = Paint().apply {
                        // The gradient runs from the top-left corner to the bottom-right corner.
                        // CLAMP holds the end colours beyond those points.
                        shader = LinearGradient(
                            0f, 0f, width.toFloat(), height.toFloat(),
                            colorStart, colorEnd, Shader.TileMode.CLAMP
                        )
                        // SRC_IN draws the gradient only where the copied bitmap already has
                        // alpha, so transparent areas stay transparent.
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    }
                    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                    imageView.setImageDrawable(BitmapDrawable(context.resources, resultBitmap))
                }
        }

        /**
         * Sets a mask to cellWidth by maskHeight, which is 457 by 396 in the class example.
         */
        fun setMaskLayout(view: View) {
            view.layoutParams.apply {
                height = maskHeight
                width = cellWidth
            }.let {
                view.layoutParams = it
            }
        }
    }

    /**
     * Lazy, so the card views are inflated on the first bindData and reused after that.
     */
    private val cardBinding by lazyUnsafe {
        CardBinding()
    }

    override fun bindData(data: ShortVideoData, position: Int) {
        super.bindData(data, position)
        cardBinding.let { cardBinding ->
            val books = data.getBookList()
            val subTitleList = data.subtitles
            cardBinding.cells.forEachIndexed { index, cellViewHolder ->
                val book = books.getOrNull(index)
                val subTitle = subTitleList.getOrNull(index)
                cellViewHolder.let { holder ->
                    // 设置卡片可见性
                    holder.cellView.visibility = if (book != null) View.VISIBLE else View.INVISIBLE
                    if (book != null) {
                        holder.book =
                            book
                        // The background and both masks are reset on every bind, so a reused card
                        // starts from the default colour and mask images.
                        holder.cellView.setBackgroundColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.layout_L3_4,
                                null
                            )
                        )

                        holder.cardBgMask.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                context.resources,
                                R.drawable.bg_short_video_card_mask_1,
                                null
                            )
                        )

                        holder.cardBgMaskV2.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                context.resources,
                                R.drawable.bg_short_video_card_mask_2,
                                null
                            )
                        )

                        // The third argument is true only when showType is 1 or 2.
                        bindCoverView(
                            holder.bookCover,
                            book,
                            setOf(1, 2).contains(
                                SsConfigManager.getValue(
                                    "short_video_unlimited_show_info_v454",
                                    TypeConfig2(0, 1)
                                ).showType
                            ),
                            CoverBitmapTarget(book.thumbUrl, holder)
                        )

                        // Measures the title on one line against textMaxWidth. If it fits, the
                        // title gets 1 line and the subtitle 2; otherwise the title gets 2 and the
                        // subtitle 1. Either way the card shows at most three text lines.
                        if (holder.titleView.paint.measureText(book.bookName) <= textMaxWidth) {
                            holder.titleView.maxLines = 1
                            holder.infoView.maxLines = 2
                        } else {
                            holder.titleView.maxLines = 2
                            holder.infoView.maxLines = 1
                        }

                        holder.titleView.text = book.bookName
                        holder.infoView.text = subTitle
                        // The feed position is startPosition + index; for example, startPosition
                        // 10 gives cards 10 and 11.
                        bindItemView(
                            holder.cellView,
                            book,
                            boundData,
                            data.startPosition + index
                        )

                        bindPreDrawTracking(
                            holder,
                            book,
                            boundData,
                            data.startPosition + index
                        )
                    }
                }
            }
        }
    }

    /**
     * Lazy like the other sizes, so it is ready before bindData first reads it, even though it is
     * declared below bindData.
     */
    private val textMaxWidth by lazyUnsafe {
        cellWidth - AppUtils.dpToPx(
            BaseApplication.getAppContext(),
            24
        )
    }

    override fun getModuleType(): String {
        return "feed"
    }

    override fun shouldPreDraw(): Boolean = false
}
