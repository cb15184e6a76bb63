/*
 * Catalog dialog for the reader whose content layouts, when set by resource id, are inflated
 * through the skin helper instead of the default inflation.
 */
package reader.catalog;

import android.app.Activity;
import android.content.Context;

import app.reader.api.ReaderStyle;
import app.reader.skin.SkinHelper;
import detail.catalog.CatalogDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderCatalogDialog extends CatalogDialog {
    public ReaderCatalogDialog(Activity activity, ReaderStyle readerStyle) {
        super(activity, readerStyle);
        // The activity is null-checked only after the superclass has already received it.
        Intrinsics.checkNotNullParameter(activity, "context");
    }

    @Override
    public void setContentView(int i) {
        SkinHelper skinHelper = SkinHelper.instance;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The inflated view goes to the View overload of setContentView, which this class does not
        // override, so this call does not recurse.
        setContentView(SkinHelper.inflate2(skinHelper, context, i, null, false, 8));
    }
}
