/*
 * Built by SparkCellModel for each newly created card; it holds the card view, the card's load
 * reporter and the Lynx kit view it listens on.
 */
package app.talvetix.cell;

import android.view.ViewGroup;

import app.lynx.card.CardStat;

import com.bytedance.hybrid.spark.page.SparkView;
import com.bytedance.lynx.hybrid.LynxKitView;
import com.lynx.tasm.LynxViewClient;

import org.jetbrains.annotations.NotNull;

/**
 * One-shot client: on the first screen it stretches the view, reports first_screen, then unregisters itself.
 */
public final class SparkLynxViewClient extends LynxViewClient {
    @NotNull
    public final SparkView sparkView;
    @NotNull
    public final CardStat loadListener;
    @NotNull
    public final LynxKitView lynxView;

    public SparkLynxViewClient(@NotNull SparkView sparkView, @NotNull CardStat cardStat, @NotNull LynxKitView lynxKitView) {
        this.sparkView = sparkView;
        this.loadListener = cardStat;
        this.lynxView = lynxKitView;
    }

    @Override
    public void onFirstScreen() {
        // getLayoutParams is null for a view never added to a parent, so the card must be attached
        // first, as attachView does right after this client is added.
        ViewGroup.LayoutParams layoutParams = this.sparkView.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both sides.
        layoutParams.height = -1;
        layoutParams.width = -1;
        this.sparkView.setLayoutParams(layoutParams);
        CardStat.report$default(this.loadListener, "first_screen", null, null, 6, null);
        // Because the client removes itself, a later first screen on the same kit view is not
        // reported again.
        this.lynxView.removeLynxViewClient(this);
    }
}
