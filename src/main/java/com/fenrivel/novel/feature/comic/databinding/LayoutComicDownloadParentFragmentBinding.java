/*
 * Holds the typed view references of the comic download layout. Each view arrives once through the
 * constructor and is stored in a first field; many are then stored again under a second name, and
 * the two bottom panels under a third. Every alias is the same object, so a change made through
 * one name shows through all of them. For example, llManagementTab and ivGoManager are one
 * ImageView, and layoutDownload, editPanel and llDownloadSubmitBottomNavContainer are one
 * ConstraintLayout. The class is abstract, so instances come from a subclass that supplies the
 * views to the constructor.
 */
package com.fenrivel.novel.feature.comic.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View references for layout_comic_download_parent_fragment: a top and a bottom panel for the
 * download page and for the manager page around one pager. The views also stand under the names
 * the parent fragment and its page-change animation use for them.
 */
public abstract class LayoutComicDownloadParentFragmentBinding extends ViewDataBinding {
    /**
     * The download page's submit button, also reached as rlDeleteOrDownload; its manager-page twin
     * below is also rlDeleteOrDownloadManager.
     */
    @NonNull
    public final LinearLayout btnSubmitDownload;
    @NonNull
    public final LinearLayout btnSubmitManager;
    @NonNull
    public final CheckBox cbSelectAllDownload;
    @NonNull
    public final CheckBox cbSelectAllManager;
    /**
     * Same object as btnCancel.
     */
    @NonNull
    public final ImageView ivClose;
    /**
     * Same object as llManagementTab.
     */
    @NonNull
    public final ImageView ivGoManager;
    @NonNull
    public final ImageView ivSubmitDownload;
    @NonNull
    public final ImageView ivSubmitManager;
    /**
     * Three names for one panel: this one, editPanel and llDownloadSubmitBottomNavContainer.
     */
    @NonNull
    public final ConstraintLayout layoutDownload;
    /**
     * Three names for one panel: this one, normalPanel and llDeleteBottomNavContainer.
     */
    @NonNull
    public final ConstraintLayout layoutManager;
    /**
     * Same object as editMask.
     */
    @NonNull
    public final ConstraintLayout layoutTopDownload;
    /**
     * Same object as normalMask.
     */
    @NonNull
    public final ConstraintLayout layoutTopManager;
    /**
     * A TextView, and the same object as llDownloadTab, so code using that name must treat it as a
     * TextView too.
     */
    @NonNull
    public final TextView tvCancel;
    /**
     * Neither dialog title has a second name.
     */
    @NonNull
    public final TextView tvDialogTitle;
    @NonNull
    public final TextView tvDialogTitleManager;
    @NonNull
    public final TextView tvDownloadSizeDownload;
    @NonNull
    public final TextView tvDownloadSizeManager;
    @NonNull
    public final TextView tvSubmitDownload;
    @NonNull
    public final TextView tvSubmitManager;
    @NonNull
    public final TextView tvTitleDownloadSizeDownload;
    @NonNull
    public final TextView tvTitleDownloadSizeManager;
    /**
     * Same object as llManagementTabBottomline; viewDividerLineDownload below is
     * llDownloadTabBottomline, and viewDividerLineTop has no second name.
     */
    @NonNull
    public final View viewDividerLine;
    @NonNull
    public final View viewDividerLineDownload;
    @NonNull
    public final View viewDividerLineTop;
    /**
     * Differs from viewpager only in letter case; both names hold the same ViewPager2.
     */
    @NonNull
    public final ViewPager2 viewPager;
    /** The download page's tab: opens the manager page. */
    @NonNull
    public final ImageView llManagementTab;
    /** Closes the dialog. */
    @NonNull
    public final ImageView btnCancel;
    /** The manager page's way back to the download page. */
    @NonNull
    public final TextView llDownloadTab;
    /**
     * Same object as viewPager.
     */
    @NonNull
    public final ViewPager2 viewpager;
    /** Download page: select all, submit text, submit button, its icon, size and size label. */
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final LinearLayout rlDeleteOrDownload;
    @NonNull
    public final ImageView ivDeleteOrDownload;
    @NonNull
    public final TextView tvTotalSize;
    @NonNull
    public final TextView tvDownload;
    /** Manager page: the same views. */
    @NonNull
    public final CheckBox checkboxManager;
    @NonNull
    public final LinearLayout rlDeleteOrDownloadManager;
    @NonNull
    public final ImageView ivDeleteOrDownloadManager;
    @NonNull
    public final TextView tvTotalSizeManager;
    /**
     * Despite its name, it holds tvTitleDownloadSizeManager, the manager page's size title.
     */
    @NonNull
    public final TextView tvDeleteOrDownloadLabelManager;
    /** The divider line of each page's bottom panel, slid in and out when the page changes. */
    @NonNull
    public final View llManagementTabBottomline;
    @NonNull
    public final View llDownloadTabBottomline;
    /** Each page's bottom panel. */
    @NonNull
    public final ConstraintLayout llDeleteBottomNavContainer;
    @NonNull
    public final ConstraintLayout llDownloadSubmitBottomNavContainer;
    /** The pair of panels (top, bottom) of the download page (edit) and of the manager page (normal), as the page-change animation names them. */
    @NonNull
    public final ConstraintLayout editMask;
    @NonNull
    public final ConstraintLayout editPanel;
    @NonNull
    public final ConstraintLayout normalMask;
    @NonNull
    public final ConstraintLayout normalPanel;

    /**
     * The parameter order is the order callers must pass the views in. Several neighbours share a
     * type, such as the TextViews from tvCancel to tvTitleDownloadSizeManager, so a swap still
     * compiles but binds the wrong view.
     */
    public LayoutComicDownloadParentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnSubmitDownload
        , LinearLayout btnSubmitManager
        , CheckBox cbSelectAllDownload
        , CheckBox cbSelectAllManager
        , ImageView ivClose
        , ImageView ivGoManager
        , ImageView ivSubmitDownload
        , ImageView ivSubmitManager
        , ConstraintLayout layoutDownload
        , ConstraintLayout layoutManager
        , ConstraintLayout layoutTopDownload
        , ConstraintLayout layoutTopManager
        , TextView tvCancel
        , TextView tvDialogTitle
        , TextView tvDialogTitleManager
        , TextView tvDownloadSizeDownload
        , TextView tvDownloadSizeManager
        , TextView tvSubmitDownload
        , TextView tvSubmitManager
        , TextView tvTitleDownloadSizeDownload
        , TextView tvTitleDownloadSizeManager
        , View viewDividerLine
        , View viewDividerLineDownload
        , View viewDividerLineTop
        , ViewPager2 viewPager
    ) {
        // Java requires the superclass constructor to run before any field is assigned here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmitDownload = btnSubmitDownload;
        this.btnSubmitManager = btnSubmitManager;
        this.cbSelectAllDownload = cbSelectAllDownload;
        this.cbSelectAllManager = cbSelectAllManager;
        this.ivClose = ivClose;
        this.ivGoManager = ivGoManager;
        this.ivSubmitDownload = ivSubmitDownload;
        this.ivSubmitManager = ivSubmitManager;
        this.layoutDownload = layoutDownload;
        this.layoutManager = layoutManager;
        this.layoutTopDownload = layoutTopDownload;
        this.layoutTopManager = layoutTopManager;
        this.tvCancel = tvCancel;
        this.tvDialogTitle = tvDialogTitle;
        this.tvDialogTitleManager = tvDialogTitleManager;
        this.tvDownloadSizeDownload = tvDownloadSizeDownload;
        this.tvDownloadSizeManager = tvDownloadSizeManager;
        this.tvSubmitDownload = tvSubmitDownload;
        this.tvSubmitManager = tvSubmitManager;
        this.tvTitleDownloadSizeDownload = tvTitleDownloadSizeDownload;
        this.tvTitleDownloadSizeManager = tvTitleDownloadSizeManager;
        this.viewDividerLine = viewDividerLine;
        this.viewDividerLineDownload = viewDividerLineDownload;
        this.viewDividerLineTop = viewDividerLineTop;
        this.viewPager = viewPager;
        // Each alias is assigned from a constructor parameter, not from a field. The order of
        // these assignments therefore does not change what any field holds. All final fields still
        // have to be assigned somewhere in this constructor.
        this.llManagementTab = ivGoManager;
        this.btnCancel = ivClose;
        this.llDownloadTab = tvCancel;
        this.viewpager = viewPager;
        this.checkbox = cbSelectAllDownload;
        this.tvSubmit = tvSubmitDownload;
        this.rlDeleteOrDownload = btnSubmitDownload;
        this.ivDeleteOrDownload = ivSubmitDownload;
        this.tvTotalSize = tvDownloadSizeDownload;
        this.tvDownload = tvTitleDownloadSizeDownload;
        this.checkboxManager = cbSelectAllManager;
        this.rlDeleteOrDownloadManager = btnSubmitManager;
        this.ivDeleteOrDownloadManager = ivSubmitManager;
        this.tvTotalSizeManager = tvDownloadSizeManager;
        this.tvDeleteOrDownloadLabelManager = tvTitleDownloadSizeManager;
        this.llManagementTabBottomline = viewDividerLine;
        this.llDownloadTabBottomline = viewDividerLineDownload;
        // The bottom panel of the manager page; the same view becomes normalPanel below.
        this.llDeleteBottomNavContainer = layoutManager;
        // The bottom panel of the download page; the same view becomes editPanel below.
        this.llDownloadSubmitBottomNavContainer = layoutDownload;
        // The page-change animation treats the download page's top panel as the edit mask.
        this.editMask = layoutTopDownload;
        this.editPanel = layoutDownload;
        // The manager page's top and bottom panels serve as the normal mask and panel.
        this.normalMask = layoutTopManager;
        this.normalPanel = layoutManager;
    }
}
