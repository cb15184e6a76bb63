/*
 * Shows chapter text in a RecyclerView for the cold-boot book detail screen. The adapter holds a
 * mutable list of chapters and shows one text row per chapter, followed by a single footer spacer.
 * Row positions therefore map straight onto list indices, except for the last row. The view type
 * chosen in getItemViewType picks the view built in onCreateViewHolder, and onBindViewHolder
 * relies on that pairing when it casts rows to TextView. The adapter does not signal changes to
 * chapters to RecyclerView itself.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.player.callback.AppUtils
import com.fenrivel.novel.rpc.model.ChapterContent

import ebooks.reader.mytopia.R

object ColdBootTextChapterContentDecor {
    /**
     * Built lazily on first access, then shared by every user of this singleton object.
     */
    val mOnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                throw NullPointerException()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    throw NullPointerException()
                }
            }
        }
    }

    class ChapterContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Index i holds the chapter shown at position i. The list is public and mutable, and edits
         * to it do not notify RecyclerView.
         */
        val chapters: MutableList<ChapterContent> = mutableListOf()

        override fun getItemCount(): Int {
            // Adds one footer row, but only when there is content. For example, 3 chapters give 4
            // rows (0–2 text, 3 spacer), while an empty list gives 0 rows rather than a lone
            // spacer.
            return if (chapters.size == 0) 0 else chapters.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return when {
                // The last row is always the spacer (type 2). With 3 chapters, position 3 gets
                // type 2 and positions 0–2 get type 0.
                position == itemCount - 1 -> 2
                else -> {
                    getChapter(position)
                    0
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Type 2 builds a plain View 20dp high. Type 1 builds a bold 18sp TextView with 5dp of
            // extra line spacing. Any other type builds a 20sp TextView with 1.5x line spacing.
            val view = when (viewType) {
                1 -> {
                    TextView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        textSize = 18f
                        setLineSpacing(AppUtils.dpToPx(parent.context, 5f).toFloat(), 1f)
                        setTextColor(parent.context.resources.getColor(R.color.color_303030))
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }
                2 -> {
                    View(parent.context)
                        .apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                AppUtils.dpToPx(parent.context, 20f)
                            )
                        }
                }
                else -> {
                    TextView(parent.context)
                        .apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            textSize = 20f
                            setLineSpacing(0f, 1.5f)
                            setTextColor(parent.context.resources.getColor(R.color.color_303030))
                        }
                }
            }
            return ChapterContentHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every row is created as a ChapterContentHolder, so this cast holds for anything
            // onCreateViewHolder returns.
            val viewHolder = holder as ChapterContentHolder
            val bottomPadding: Float = when (getItemViewType(position)) {
                1 -> {
                    24f
                }
                2 -> {
                    // The spacer is not a TextView and has no chapter, so binding stops before the
                    // padding and text steps.
                    return
                }
                else -> {
                    28f
                }
            }
            // The last chapter row sits just above the spacer and gets 83dp instead. With 3
            // chapters (itemCount 4), that is position 2.
            val padding = if (position == itemCount - 2) {
                83f
            } else {
                bottomPadding
            }
            // Only bottom padding is given a value; the other sides are set to zero on every bind.
            viewHolder.itemView.setPadding(
                0,
                0,
                0,
                AppUtils.dpToPx(viewHolder.itemView.context, padding)
            )
            (viewHolder.itemView as TextView).text = chapters[position].content
        }

        fun getChapter(position: Int): ChapterContent? {
            // Positions at or past the spacer return null instead of indexing out of range.
            // Negative positions are not guarded and still throw from the list.
            if (position >= itemCount - 1) {
                return null
            }
            return chapters[position]
        }
    }

    /**
     * Holds only the row view; binding reaches the TextView through itemView.
     */
    class ChapterContentHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
