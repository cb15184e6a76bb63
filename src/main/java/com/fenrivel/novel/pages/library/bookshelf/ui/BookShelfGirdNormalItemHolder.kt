/*
 * Binds one book cell of the bookshelf grid, sizing its cover and title from the parent's measured
 * width when it is constructed. The grid adapter drives it through updateShadow for selection and
 * updateDownloadState for download status. updateDownloadState shows a downloading animation, a
 * downloaded shadow, or a downloaded icon placed before the name. In edit mode, onItemClicked
 * copies the book's selection onto the select marker and the shadow. Listeners from earlier binds
 * are kept in the downloading view's tag so that a recycled holder can remove them before adding
 * new ones.
 */
package com.fenrivel.novel.pages.library.bookshelf.ui

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.AppUtils
import app.download.model.DownloadStatus
import app.book.model.BookCategory
import app.book.model.BookKind
import app.pages.library.EditMode
import bookshelf.model.BookShelfItem
import b.t.b.b0.g.j.bookshelfui.AttachAnimationListener
import b.t.b.b0.g.j.bookshelfui.TextViewImageSpan
import app.settings.ssconfig.SsConfigManager
import app.config.model.EnableToggleConfig
import app.anim.AnimUtils
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.library.bookshelf.adapter.BookShelfGridAdapter
import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter
import ebooks.reader.mytopia.R

open class BookShelfGirdNormalItemHolder constructor(
    val parentView: ViewGroup?,
    val adapter: BookShelfGridAdapter,
    val listener3: BaseHeaderShowAdapter.ItemActionListener<BookShelfItem>?
) : BaseBookshelfViewHolder(
    LayoutInflater.from(parentView?.context).inflate(
        R.layout.item_bookshelf_grid_normal,
        parentView,
        false
    ), listener3
) {

    /**
     * Read lazily once per holder, with a fresh EnableToggleConfig passed as the default value.
     */
    val abConfig by lazy {
        SsConfigManager.getValue("book_shelf_info_v430", EnableToggleConfig()).isEnable
    }

    /** abConfig as the grid adapter reads it: whether a book's reading progress line shows. */
    val showReadProgress: Lazy<Boolean> = lazy { abConfig }
    val nameView = itemView.findViewById<TextView>(R.id.name)
    val coverView = itemView.findViewById<BookCoverView>(com.appsflyer.R.id.image)

    /** coverView under the name the shelf grid binds the cover through. */
    val mIvBookCover: BookCoverView
        get() = coverView
    val selectStateView = itemView.findViewById<ImageView>(R.id.select_state)
    val downloadingView = itemView.findViewById<ImageView>(R.id.iv_downloading)
    val updateTagView = itemView.findViewById<View>(R.id.tv_update)
    val readProgressView = itemView.findViewById<ProgressBar>(R.id.sub_read_progress)
    val shadowView = itemView.findViewById<View>(R.id.bookshelf_item_shadow)
    val downloadedShadowView = itemView.findViewById<View>(R.id.bookshelf_item_downloaded_shadow)
    val coverContainerView = itemView.findViewById<View>(R.id.view_book_cover)

    val titleLayout = itemView.findViewById<View>(R.id.title_layout)
    val imageLayout = itemView.findViewById<View>(R.id.image_layout)
    val subTitleView = itemView.findViewById<TextView>(R.id.tv_sub_title)
    val audioLogoView = itemView.findViewById<ImageView>(R.id.iv_audio_logo)
    val dramaLogoView = itemView.findViewById<ImageView>(R.id.iv_drama_logo)

    /**
     * onItemClicked reacts only while this is true; the code that owns the holder sets it.
     */
    var isEditMode: Boolean = false

    /**
     * The sizing assumes the parent is already measured: at 1080 wide with totalPadding 96, the
     * cover is 328 by 437, and the title is 328 minus 6dp. A null parent keeps the sizes from the
     * XML layout.
     */
    init {
        parentView?.let {
            val screenWidth = it.measuredWidth
            val totalWidth = screenWidth - adapter.totalPadding
            // Integer division drops the remainder, so 985 / 3 gives 328.
            val imageWidth = totalWidth / 3
            val imageHeight: Int = (imageWidth * 1.333).toInt()

            val layoutParams = imageLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = imageWidth
            layoutParams.height = imageHeight
            imageLayout.layoutParams = layoutParams

            val titleLayoutParams = titleLayout.layoutParams as ConstraintLayout.LayoutParams
            titleLayoutParams.width = imageWidth - AppUtils.dpToPx(it.context, 6f)
            titleLayout.layoutParams = titleLayoutParams
        }
    }

    /**
     * Does nothing for a null book or outside edit mode; otherwise the marker and an animated
     * shadow follow book.isSelected.
     */
    override fun onItemClicked(view: View, position: Int, book: BookShelfItem?) {
        if (book != null && isEditMode) {
            selectStateView?.isSelected = book.isSelected
            updateShadow(book.isSelected, withAnimation = true, needLighter = false)
        }
    }

    /**
     * The alpha is set only when selected: 0.2 for the lighter look, otherwise 0.3. Both fades run
     * for 300 ms.
     */
    fun updateShadow(selected: Boolean, withAnimation: Boolean, needLighter: Boolean) {
        if (selected) {
            shadowView.alpha = if (needLighter) 0.2f else 0.3f
        }
        shadowView.visibility = if (selected) View.VISIBLE else View.GONE
        if (withAnimation) {
            if (selected) {
                AnimUtils.startAnimation(shadowView, R.anim.alpha_zero_to_half, 300)
            } else {
                AnimUtils.startAnimation(shadowView, R.anim.alpha_half_to_zero, 300)
            }
        }
    }

    fun updateDownloadState(
        bookKind: BookKind,
        downloadState: Int?,
        editable: Boolean,
        editMode: EditMode,
        type: String?,
        book: BookShelfItem,
    ) {
        // A null type leaves the name empty, because nameView.text is always set to typeStr at the
        // end.
        var typeStr: CharSequence = type ?: ""

        var downloading = false // 是否正在下载

        // Detaches the listener from a previous bind, so a recycled holder does not pile up attach
        // listeners.
        downloadingView.tag?.run {
            if (this is View.OnAttachStateChangeListener) {
                downloadingView.removeOnAttachStateChangeListener(this)
            }
        }

        // States 1 and 3 are both treated as downloading.
        if (downloadState == 1 || downloadState == 3) {
            downloading = true
        }
        // While editable, a downloading book falls through to the branches below instead of
        // showing the animation.
        if (downloading && !editable) {
            downloadingView.visibility = View.VISIBLE
            downloadedShadowView.visibility = View.GONE

            // Stored in the tag so that the next call can find it and remove it.
            val listener = AttachAnimationListener(this)
            downloadingView.tag = listener
            downloadingView.addOnAttachStateChangeListener(listener)
        } else if ((downloadState == DownloadStatus.COMPLETE.value || downloadState == DownloadStatus.CHAPTER_DOWNLOADED.value)
            && bookKind == BookKind.READ
        ) {
            downloadingView.clearAnimation()
            downloadingView.visibility = View.GONE
            // CHAPTER_DOWNLOADED books reach this branch but never show the shadow; only COMPLETE
            // in DownloadEdit does.
            downloadedShadowView.visibility =
                if (editable && editMode == EditMode.DownloadEdit && downloadState == DownloadStatus.COMPLETE.value) View.VISIBLE else View.GONE
            if (type != null) {
                // The "$" only holds index 0 for the image span over [0, 1), so a type of "Title"
                // is drawn as the downloaded icon followed by Title.
                val tmpSpan = SpannableString("$" + type)
                typeStr = tmpSpan
                tmpSpan.setSpan(
                    TextViewImageSpan(
                        context,
                        nameView,
                        R.drawable.ic_bookshelf_downloaded
                    ),
                    0,
                    1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // 如果是漫画，在下载编辑模式中，downloadedShadowView 显示
            val needShowDownloadedShadowView: Boolean =
                BookCategory.COMIC.value == book.book?.bookCategory && !book.isEditable
            // In DownloadEdit, listen and series books, plus comics whose item is not editable,
            // show the downloaded shadow.
            if (editable && editMode == EditMode.DownloadEdit && (bookKind == BookKind.LISTEN || bookKind == BookKind.SERIES || needShowDownloadedShadowView)) {
                downloadingView.clearAnimation()
                downloadingView.visibility = View.GONE
                downloadedShadowView.visibility = View.GONE
                downloadedShadowView.visibility = View.VISIBLE
            } else {
                // In every other case both the animation view and the shadow are hidden.
                downloadingView.clearAnimation()
                downloadingView.visibility = View.GONE
                downloadedShadowView.visibility = View.GONE
            }
        }
        nameView.text = typeStr
    }
}
