/*
 * Opens the reader at a tapped chapter when the reader interceptor runs this task. The task holds
 * the dialog, the section and the chosen catalog entry. invoke builds a page recorder tagged
 * detail, catalog and reader, then copies the page extras from the section's context into it. It
 * then asks AppNavigator to open the book at that chapter, passing the section's genre and
 * fromDetail flag.
 */
package detail.catalog;

import android.app.Activity;

import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.DefaultPageRecorder;
import app.report2.PageRecorder;
import app.util2.CommonUtils;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.io.Serializable;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenReaderTask extends Lambda implements Function0 {
    public final CatalogDialog dialog;
    public final CatalogDialog.CatalogSection section;
    public final Catalog catalog;

    public OpenReaderTask(CatalogDialog catalogDialog, CatalogDialog.CatalogSection catalogSection, Catalog catalog) {
        super(0);
        this.dialog = catalogDialog;
        this.section = catalogSection;
        this.catalog = catalog;
    }

    @Override
    public Object invoke() {
        // The dialog's owner activity, set in the CatalogDialog constructor, is used as the launch
        // context.
        Activity ownerActivity = this.dialog.getOwnerActivity();
        PageRecorder recorder = new DefaultPageRecorder(
                "detail",
                "catalog",
                "reader");
        Map<String, Serializable> extras = AppUtils.getPageExtras(this.section.context);
        recorder.extras.putAll(extras);
        AppNavigator.openReaderByGenre$default(AppNavigator.INSTANCE,
                ownerActivity,
                this.section.bookId,
                recorder,
                CommonUtils.buildTwoStrings(
                        new StringBuilder(),
                        this.catalog != null ? this.catalog.getChapterId() : null,
                        ""),
                0,
                this.section.genre,
                258,
                false,
                this.section.fromDetail,
                10002,
                null,
                1152);
        // Returns Unit, as Function0 requires.
        return Unit.INSTANCE;
    }
}
