/*
 * Reader menu dialog that, once dismissed, opens the book's catalog in a full-screen
 * ReaderCatalogDialog held by the reader layout. An A/B config group chooses between two catalog
 * views. A positive group uses ReaderCatalogItemV2 and builds the dialog only when the layout
 * holds none, showing the held one afterwards. Group 0 or below builds a new dialog with a
 * CatalogPanel on every dismissal. Each newly built dialog gets a dismiss listener that leads back
 * to the layout's catalog-dismiss handler.
 */
package reader.catalog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.config.model.AbGroupConfig;
import app.settings.ssconfig.SsConfigManager;
import com.belnevio.reader.lib.pager.FramePager;
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;
import com.fenrivel.novel.feature.bookreader.widget.ReaderCatalogItemV2;
import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import app.common.ui.dialog.AnimationBottomDialog;
import app.reader.core.ReaderContext;
import app.reader.api.ReaderStyle;
import reader.ReaderClient;
import app.ui.screen.UiUtils;
import app.reader.layout.ReaderViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UnderlineMenuDialog extends ReaderMenuDialog {
    /**
     * Layout whose catalogDialog, catalogItem and catalogPanel fields are written when this menu
     * closes.
     */
    public final ReaderViewLayout layout;

    public UnderlineMenuDialog(ReaderViewLayout readerViewLayout, ReaderContext readerContext, boolean isCover, FramePager pager) {
        super(readerContext, isCover, pager);
        // pager is null-checked only after the superclass has already received it.
        Intrinsics.checkNotNullExpressionValue(pager, "pager");
        this.layout = readerViewLayout;
    }

    @Override
    public void onMenuDismissed(View parent) {
        // Set before the dismiss call, so the flag is already true while the dialog closes.
        this.isDismissing = true;
        UiUtils.dismissDialog(this);
        // Reads the underline A/B group, with AbGroupConfig(0, 1) as the default value, and only
        // its group number is used below.
        Object underlineConfig = SsConfigManager.getValue("v454_reader_underline", new AbGroupConfig(0, 1));
        Intrinsics.checkNotNullExpressionValue(underlineConfig, "getABValue(CONFIG_KEY, getDefault())");
        if (((AbGroupConfig) underlineConfig).getAbGroup() > 0) {
            ReaderViewLayout readerViewLayout = this.layout;
            int defaultId = ReaderViewLayout.DEFAULT_ID;
            Activity activity = readerViewLayout.getActivity();
            // With no activity, no catalog is opened, but the menu has already closed.
            if (activity != null) {
                ReaderClient readerClient = readerViewLayout.readerClient;
                Intrinsics.checkNotNullExpressionValue(readerClient, "readerClient");
                // Book info is read up front, so the create and reuse paths pass the same value to
                // updateBookInfo.
                ApiBookInfo bookInfo = ReaderViewUtils.getBookProvider(readerClient).getBookInfo();
                // The dialog is built once and kept on the layout. Later dismissals in this group
                // only refresh book info and show it again.
                if (readerViewLayout.catalogDialog == null) {
                    ReaderStyle readerStyle = readerViewLayout.readerClient.style;
                    readerViewLayout.catalogDialog = new ReaderCatalogDialog(activity, readerStyle);
                    ReaderContext readerContext = readerViewLayout.readerContext;
                    if (readerContext == null) {
                        // readerContext must be set by now. Otherwise the uninitialized-property
                        // exception is thrown after catalogDialog has been assigned but before any
                        // catalog item exists.
                        Intrinsics.throwUninitializedPropertyAccessException("readerContext");
                        throw null;
                    }
                    String bookId = readerContext.bookId;
                    ReaderClient client = readerViewLayout.readerClient;
                    Intrinsics.checkNotNullExpressionValue(client, "readerClient");
                    CatalogPanel.OnChapterClickListener onChapterClickListener = readerViewLayout.chapterClickListener;
                    // The V2 item also receives readerContext, which the CatalogPanel path does
                    // not pass.
                    ReaderCatalogItemV2 readerCatalogItemV2 = new ReaderCatalogItemV2(activity, bookId, bookInfo, 1, readerContext, client, onChapterClickListener);
                    readerViewLayout.catalogItem = readerCatalogItemV2;
                    readerCatalogItemV2.attachToDialog(readerViewLayout.catalogDialog);
                    ReaderCatalogDialog readerCatalogDialog = readerViewLayout.catalogDialog;
                    if (readerCatalogDialog != null) {
                        // fullScreen is set before showSection, so it is already in place when the
                        // section is shown.
                        readerCatalogDialog.fullScreen = true;
                    }
                    if (readerCatalogDialog != null) {
                        readerCatalogDialog.showSection(readerCatalogItemV2);
                    }
                    // Book info is pushed only after the dialog and item are wired together.
                    readerViewLayout.updateBookInfo(bookInfo);
                    Dialog dialog = readerViewLayout.catalogDialog;
                    if (dialog != null) {
                        // The dismiss listener is set once, at creation. The reuse branch relies
                        // on the one set here.
                        dialog.setOnDismissListener(new LayoutDismissRefreshListener(readerViewLayout));
                    }
                } else {
                    // Reuse path: no new item is built, so the item attached at creation stays in
                    // the dialog.
                    readerViewLayout.updateBookInfo(bookInfo);
                    AnimationBottomDialog animationBottomDialog = readerViewLayout.catalogDialog;
                    if (animationBottomDialog != null) {
                        // Unlike the creation path, this branch calls show() directly rather than
                        // showSection.
                        animationBottomDialog.show();
                    }
                }
            }
        } else {
            ReaderViewLayout readerViewLayout = this.layout;
            int defaultId = ReaderViewLayout.DEFAULT_ID;
            Activity activity = readerViewLayout.getActivity();
            if (activity != null) {
                ReaderClient readerClient = readerViewLayout.readerClient;
                Intrinsics.checkNotNullExpressionValue(readerClient, "readerClient");
                ApiBookInfo bookInfo = ReaderViewUtils.getBookProvider(readerClient).getBookInfo();
                ReaderStyle readerStyle = readerViewLayout.readerClient.style;
                // Every dismissal in this group replaces the layout's dialog and catalogPanel with
                // new ones.
                readerViewLayout.catalogDialog = new ReaderCatalogDialog(activity, readerStyle);
                ReaderContext readerContext = readerViewLayout.readerContext;
                if (readerContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("readerContext");
                    throw null;
                }
                String bookId = readerContext.bookId;
                ReaderClient client = readerViewLayout.readerClient;
                Intrinsics.checkNotNullExpressionValue(client, "readerClient");
                CatalogPanel.OnChapterClickListener onChapterClickListener = readerViewLayout.chapterClickListener;
                // CatalogPanel takes the same arguments as the V2 item, except readerContext.
                CatalogPanel catalogPanel = new CatalogPanel(activity, bookId, bookInfo, 1, client, onChapterClickListener);
                readerViewLayout.catalogPanel = catalogPanel;
                catalogPanel.attachToDialog(readerViewLayout.catalogDialog);
                ReaderCatalogDialog readerCatalogDialog = readerViewLayout.catalogDialog;
                if (readerCatalogDialog != null) {
                    readerCatalogDialog.fullScreen = true;
                }
                if (readerCatalogDialog != null) {
                    readerCatalogDialog.showSection(catalogPanel);
                }
                readerViewLayout.updateBookInfo(bookInfo);
                Dialog dialog = readerViewLayout.catalogDialog;
                if (dialog != null) {
                    // The plain dismiss listener is used here, while the V2 branch attaches
                    // LayoutDismissRefreshListener.
                    dialog.setOnDismissListener(new LayoutDismissListener(readerViewLayout));
                }
            }
        }
    }
}
