/*
 * Page listener that turns a Spark card's load callbacks into CardStat reports: success when the
 * page loads, and fail with the url and message when a finished page carries an error.
 */
package app.talvetix.cell;

import app.hybrid.kit.KitView;
import app.lynx.card.CardPageListener;
import app.lynx.card.CardStat;

import kotlin.jvm.internal.Intrinsics;

public final class SparkCardLoadAdapter extends CardPageListener {
    public final CardStat loadListener;
    public final SparkCellModel cellModel;

    public SparkCardLoadAdapter(CardStat cardStat, SparkCellModel cellModel) {
        this.loadListener = cardStat;
        this.cellModel = cellModel;
    }

    @Override
    public void onLoadSuccess(KitView kitView) {
        Intrinsics.checkNotNullParameter(kitView, "view");
        Intrinsics.checkParameterIsNotNull(kitView, "view");
        // Reports just the stage name, leaving the other report values at their defaults.
        CardStat.report$default(this.loadListener, "success", null, null, 6, null);
    }

    @Override
    public void onPageFinished(KitView kitView, String url, String errorMessage) {
        Intrinsics.checkNotNullParameter(kitView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(kitView, url, errorMessage);
        // This call sets hasCalledBack on the cell model.
        this.cellModel.isVisible();
        if (errorMessage != null) {
            this.loadListener.report("fail", url, errorMessage);
        }
    }
}
