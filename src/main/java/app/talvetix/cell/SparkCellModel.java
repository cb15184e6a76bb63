/*
 * Cell model that shows its cell as a Spark card. createSparkView builds the card once and
 * registers this model in CardRegistry under a random id, so the card can call back for its rect,
 * its visibility and events. It then puts the view in the given container, and later calls
 * reattach the same view. The view is held only weakly, so it is rebuilt after release or after it
 * is collected, and load stages go to the CardStat passed at creation.
 */
package app.talvetix.cell;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.hybrid.xbridge.SparkInitializer2;
import app.dorveza.param.ScreenInfoProvider;
import app.hybrid.kit.KitView;
import app.image.JsonUtils;
import app.lynx.card.CardEventListener;
import app.lynx.card.CardRegistry;
import app.lynx.card.CardStat;
import app.player.callback.AppUtils;
import app.spark.navigator.SparkNavigator;

import com.bytedance.hybrid.spark.page.SparkView;
import com.bytedance.lynx.hybrid.LynxKitView;
import com.fenrivel.novel.rpc.model.CellViewData;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public class SparkCellModel extends BaseCellModel implements CardEventListener {
    /**
     * The whole cell as JSON, made once here and sent to the card as lynx_card_data.
     */
    @NotNull
    public final String cellJson;
    /**
     * Set by every isVisible call, including the one made when a page finishes loading.
     */
    public boolean hasCalledBack;
    @Nullable
    public WeakReference<SparkView> sparkViewRef;
    @Nullable
    public CardStat loadListener;

    public SparkCellModel(CellViewData cellViewData) {
        super(cellViewData);
        // The superclass copes with a null cell, but this check then throws, so a Spark cell
        // always has one.
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
        String json = JsonUtils.toJsonString(cellViewData);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(cell)");
        this.cellJson = json;
    }

    public final int dpToPx(int value, Context context) {
        return AppUtils.pxToDp(context, value);
    }

    /**
     * Does nothing when sparkView is already the container's first child. Otherwise it detaches
     * the view from any old parent and removes only the container's first child. It then adds the
     * view with the given size, or with the container's default params when either size is null.
     */
    public final void attachView(ViewGroup viewGroup, SparkView sparkView, Integer width, Integer height) {
        View childAt = viewGroup.getChildCount() > 0 ? viewGroup.getChildAt(0) : null;
        if (!Intrinsics.areEqual(childAt, sparkView)) {
            ViewParent parent = sparkView.getParent();
            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (parentGroup != null) {
                parentGroup.removeView(sparkView);
            }
            if (!Intrinsics.areEqual(childAt, sparkView)) {
                viewGroup.removeView(childAt);
                if (width == null || height == null) {
                    viewGroup.addView(sparkView);
                } else {
                    viewGroup.addView(sparkView, new ViewGroup.LayoutParams(width.intValue(), height.intValue()));
                }
            }
        }
    }

    public final SparkView getSparkView() {
        WeakReference<SparkView> weakReference = this.sparkViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * Drops the card's view: it is destroyed and no longer reused, so the next load builds a new one.
     */
    public final void release() {
        SparkView sparkView = getSparkView();
        if (sparkView != null) {
            sparkView.release();
        }
        this.sparkViewRef = null;
    }

    /**
     * On the reuse path an existing view is reattached with no size and returned, and cardStat is
     * ignored. On the new path cardStat is kept and the model is registered; null is returned when
     * kitSettings is absent, and the registry entry stays. The view goes into the container only
     * when its kit view is a LynxKitView; otherwise it is returned but not attached.
     */
    @Nullable
    public final SparkView createSparkView(@NotNull Context context, @NotNull ViewGroup viewGroup, int width, int height, @NotNull ScreenInfoProvider screenInfoProvider, @NotNull CardStat cardStat) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "viewContainer");
        Intrinsics.checkNotNullParameter(screenInfoProvider, "extraInfo");
        Intrinsics.checkNotNullParameter(cardStat, "loadListenerImpl");
        SparkView sparkView = getSparkView();
        if (sparkView != null) {
            attachView(viewGroup, sparkView, null, null);
            return sparkView;
        }
        // Stored before the view is built, so isVisible can answer as soon as the card asks.
        this.loadListener = cardStat;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        SparkCardLoadAdapter sparkCardLoadAdapter = new SparkCardLoadAdapter(cardStat, this);
        CardRegistry cardRegistry = CardRegistry.INSTANCE;
        Intrinsics.checkNotNullParameter(uuid, "lynxCard");
        Intrinsics.checkNotNullParameter(this, "lynxCardBridge");
        SparkView entryView = null;
        // The registry holds this model weakly under the new id, so the entry does not keep the
        // model alive.
        CardRegistry.cardListeners.put(uuid, new WeakReference(this));
        SparkNavigator sparkNavigator = SparkInitializer2.kitSettings;
        if (!(sparkNavigator == null)) {
            CellViewData cell = getCell();
            // The id, the request id and the cell JSON travel in the extra info, matching the
            // registry key and this model's data.
            screenInfoProvider.put("lynx_card_id", uuid);
            screenInfoProvider.put("request_id", getRequestId());
            screenInfoProvider.put("lynx_card_data", this.cellJson);
            SparkView createView = sparkNavigator.createView(context, cell, sparkCardLoadAdapter, null, screenInfoProvider, true);
            if (createView != null) {
                this.sparkViewRef = new WeakReference(createView);
                createView.getSparkContext();
                KitView kitView = createView.getKitView();
                LynxKitView lynxKitView = kitView instanceof LynxKitView ? (LynxKitView) kitView : null;
                if (lynxKitView != null) {
                    // SparkLynxViewClient needs layout params on first screen; the attachView call
                    // right after gives the view its width and height.
                    lynxKitView.addLynxViewClient(new SparkLynxViewClient(createView, cardStat, lynxKitView));
                    attachView(viewGroup, createView, Integer.valueOf(width), Integer.valueOf(height));
                }
                entryView = createView;
            }
            return entryView;
        }
        return null;
    }

    @Nullable
    @Override
    public Rect getRect() {
        // Gives the card's screen position and measured size, each passed through dpToPx, or null
        // without a view; for example, location (100, 200) and width 300 give a right edge of 400
        // before that step.
        Rect rect;
        SparkView sparkView = getSparkView();
        if (sparkView != null) {
            int[] location = new int[2];
            sparkView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Context context = sparkView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int dpToPx = dpToPx(x, context);
            int dpToPx2 = dpToPx(y, context);
            int dpToPx3 = dpToPx(sparkView.getMeasuredWidth() + x, context);
            rect = new Rect(dpToPx, dpToPx2, dpToPx3, dpToPx(sparkView.getMeasuredHeight() + y, context));
        } else {
            rect = null;
        }
        return rect;
    }

    /**
     * False without a CardStat, that is, before the first createSparkView that builds a view.
     */
    @Override
    public boolean isVisible() {
        this.hasCalledBack = true;
        CardStat cardStat = this.loadListener;
        return cardStat != null ? cardStat.isVisible() : false;
    }

    /**
     * Events are dropped when there is no view or no kit view.
     */
    @Override
    public void onEvent(@NotNull String eventName, @Nullable JSONObject object) {
        KitView kitView;
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        SparkView sparkView = getSparkView();
        if (sparkView != null && (kitView = sparkView.getKitView()) != null) {
            kitView.sendEvent(eventName, object);
        }
    }
}
