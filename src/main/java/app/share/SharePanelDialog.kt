/*
 * Shows share targets as a bottom-sheet dialog: a horizontal row of share items, an optional
 * second horizontal row of extra actions, and a cancel button. setData stores the listener and
 * activity and flattens the nested rows into one list. onCreate reads that list once, so setData
 * is expected to run before the dialog is created. onCreate places the window at the bottom,
 * applies a dark tint when style is 5, and hides any row that has nothing to show. When
 * loadingEnabled is set, showPanel and dismissPanel toggle a loading overlay, and dismiss reports
 * through the controller's share callback whether an item was clicked.
 */
package app.share

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.callback.AppUtils
import share.api.panel.PanelContent as ShareContent2
import share.api.panel.ShareItem
import share.panel.ActionDialog
import share.panel.ActionDialog.ActionDialogListener
import share.panel.BaseDialog
import share.panel.SharePanelController.ShareDialogCallback
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.base.share.panel.SharePanelAdapter
import com.fenrivel.novel.base.share.panel.SharePanelBottomAdapter
import com.fenrivel.novel.base.share.panel.`SharePanelDialog$getDecorationWhen4Item$1` as SharePanelDecorationWhen4Item
import ebooks.reader.mytopia.R

class SharePanelDialog : BaseDialog, ActionDialog {
    private var listener: ActionDialogListener? = null

    /**
     * Flat list built by setData. While it is empty, onCreate hides the share row and its divider
     * line instead of binding an adapter.
     */
    private var shareItems = mutableListOf<ShareItem>()
    /**
     * The value 5 selects the dark tint in onCreate. The value is also passed to both adapters.
     */
    var style = 1

    private var showBottomList = false
    /**
     * Bound to the second row only when showBottomList is true. A null list from the constructor
     * becomes empty.
     */
    private var bottomItems = listOf<ShareState>()
    private var bottomListener: ResultCallback? = null
    @JvmField internal var dismissHandler: DismissCallback? = null
    /**
     * Applied through window.setDimAmount in onCreate. The default of 0 leaves the screen behind
     * the dialog undimmed.
     */
    private var dimAmount: Float = 0f
    /**
     * Gates showPanel and dismissPanel. When false, both do nothing.
     */
    @JvmField var loadingEnabled: Boolean = false

    companion object {
        /**
         * A list with more items than this gets the divider decoration in createDecoration. A list
         * with this many or fewer gets the other decoration.
         */
        const val DEFAULT_COLUMN = 4
    }

    constructor(context: Activity) : super(context, R.style.SharePanelDialog)
    constructor(
        context: Activity,
        showBottomList: Boolean,
        bottomItems: List<ShareState>?,
        bottomListener: ResultCallback?,
        dismissHandler: DismissCallback?,
        style: Int,
        dimAmount: Float,
        loadingEnabled: Boolean
    ) : super(context, R.style.SharePanelDialog) {
        this.showBottomList = showBottomList
        // the post page's panel passes no bottom items
        this.bottomItems = bottomItems ?: listOf()
        this.bottomListener = bottomListener
        this.dismissHandler = dismissHandler
        this.style = style
        this.dimAmount = dimAmount
        this.loadingEnabled = loadingEnabled
    }

    override fun showPanel() {
        // The overlay view comes from the layout that onCreate sets.
        if (loadingEnabled) {
            findViewById<View>(R.id.loading_group).visibility = View.VISIBLE
        }
    }

    override fun setData(
        shareContent: ShareContent2,
        shareItems: MutableList<MutableList<ShareItem>>,
        listener: ActionDialogListener
    ) {
        this.listener = listener
        this.activity = shareContent.activity
        // The list is replaced rather than appended to, so calling setData again does not pile up
        // items from an earlier call.
        this.shareItems = mutableListOf()
        // For example, rows [[a, b], [c]] become [a, b, c], shown as one horizontal strip.
        for (shareRow in shareItems) {
            // 二维的合并成一位
            this.shareItems.addAll(shareRow)
        }
    }

    override fun dismissPanel() {
        if (loadingEnabled) {
            findViewById<View>(R.id.loading_group).visibility = View.GONE
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs only once setData has supplied a listener. The controller's itemClicked tells the
        // share callback whether the panel closed after a choice or without one.
        listener?.let {
            (it as ShareDialogCallback).controller.let { controller ->
                controller.config.shareCallback?.onPanelDismiss(controller.itemClicked)
            }
        }
    }

    private fun createDecoration(list: List<*>?): RecyclerView.ItemDecoration {
        // A null list counts as 0. For example, 5 items (more than 4) get 14-size gaps between
        // items and 15-size gaps at both ends. 3 items get the other decoration.
        return if ((list?.size ?: 0) > DEFAULT_COLUMN) {
            DividerItemDecorationFixed(context, 0).apply {
                divider = ContextCompat.getDrawable(
                    context,
                    R.drawable.horizontal_divider_transparent_14
                )
                setHeaderDivider(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_15))
                setFooterDivider(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_15))
                showHeaderDivider = true
                showFooterDivider = true
            }
        } else {
            SharePanelDecorationWhen4Item(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_panel)
        // Full width, content height, anchored to the bottom edge, with the configured dim and the
        // dialog animation.
        window?.let { window ->
            val wlp = window.attributes
            wlp.gravity = Gravity.BOTTOM
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
            window.setDimAmount(dimAmount)
            if (window.attributes.gravity == Gravity.BOTTOM) {
                window.setWindowAnimations(R.style.dialog_animation)
            }
        }

        val mRvShareIcon = findViewById<RecyclerView>(R.id.rv_share_icon)
        val mBtnCancel = findViewById<TextView>(R.id.tv_cancel)
        // Tints the panel background with SRC_ATOP and recolours both divider lines and the cancel
        // text. If the drawable is missing, none of these views change.
        if (style == 5) {
            ContextCompat.getDrawable(context, R.drawable.bg_share_panel_dialog)
                ?.let { drawable ->
                    drawable.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FA3C3C3C
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    findViewById<View>(R.id.layout_share_panel).background = drawable
                    findViewById<View>(R.id.view_line).setBackgroundColor(
                        ContextCompat.getColor(context, R.color.color_66707070)
                    )
                    findViewById<TextView>(R.id.tv_cancel).setTextColor(
                        ContextCompat.getColor(context, R.color.color_FF707070)
                    )
                    findViewById<View>(R.id.line).setBackgroundColor(
                        ContextCompat.getColor(context, R.color.color_66707070)
                    )
                }
        }
        // An empty share list hides both the row and the divider under it.
        if (!AppUtils.isNullOrEmpty(shareItems)) {
            val shareAdapter = SharePanelAdapter(listener, style)
            mRvShareIcon.adapter = shareAdapter
            mRvShareIcon.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            mRvShareIcon.addItemDecoration(createDecoration(shareItems))
            if (!AppUtils.isNullOrEmpty(shareItems)) {
                shareAdapter.setDataList(shareItems)
            }
        } else {
            findViewById<View>(R.id.rv_share_icon).visibility = View.GONE
            findViewById<View>(R.id.view_line).visibility = View.GONE
        }

        if (showBottomList) {
            findViewById<View>(R.id.bottom_list).visibility = View.VISIBLE
            val mRvMoreIcon = findViewById<RecyclerView>(R.id.more_icon)
            val bottomAdapter =
                SharePanelBottomAdapter(
                    this,
                    bottomListener,
                    style
                )
            mRvMoreIcon.adapter = bottomAdapter
            mRvMoreIcon.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            mRvMoreIcon.addItemDecoration(createDecoration(bottomItems))
            // The bottom row stays visible even when bottomItems is empty; it just gets no data.
            if (!AppUtils.isNullOrEmpty(bottomItems)) {
                bottomAdapter.setDataList(bottomItems)
            }
        } else {
            findViewById<View>(R.id.bottom_list).visibility = View.GONE

        }

        mBtnCancel.setOnClickListener(SharePanelCloseListener(this))
    }

    override fun show() {
        super.show()
    }
}
