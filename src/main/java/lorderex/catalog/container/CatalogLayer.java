/*
 * Creates the catalog content through the LordeRex dependency proxy and places it into a host
 * container; it can also enlarge a RecyclerView's bottom padding from a value carried with that
 * content. The content item is built on the first call to getContentView, which attachTo and
 * applyBottomPadding both go through, so whichever of them runs first triggers creation with the
 * stored context and config.
 */
package lorderex.catalog.container;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.player.api.ViewItem;
import video.player.view.ViewBundle;
import app.settings.ssconfig.AppUtilsKt;
import app.lorderex.LordeRexDockerProxy;

import kotlin.Lazy;
import kotlin.text.StringsKt;

public final class CatalogLayer implements CatalogLayerApi {

    public final Context context;

    public final ViewBundle config;

    public final Lazy contentLazy;

    public CatalogLayer(Context context, ViewBundle config) {
        this.context = context;
        this.config = config;
        // The factory runs only when the value is first requested, not in the constructor, and its
        // result is reused afterwards.
        this.contentLazy = AppUtilsKt.lazyUnsafe(
                () -> LordeRexDockerProxy.INSTANCE.depend.createCatalogContent(this.context, this.config));
    }

    /**
     * 把 content view 添加到 container 中
     */
    @Override
    public void attachTo(FrameLayout container) {
        if (container != null) {
            ViewItem content = this.getContentView();
            if (content != null) {
                View view = content.view;
                if (view != null) {
                    // Layout params come from the content item; when it carries none, the view is
                    // added as MATCH_PARENT in both directions (-1, -1).
                    ViewGroup.LayoutParams contentParams = this.getContentView() != null
                        ? this.getContentView().layoutParams
                        : null;
                    ViewGroup.LayoutParams layoutParams = contentParams;
                    if (layoutParams == null) {
                        layoutParams = new ViewGroup.LayoutParams(-1, -1);
                    }
                    // Nothing is shown or added when the container, the content or
                    // its view is null.
                    container.setVisibility(View.VISIBLE);
                    container.addView(view, layoutParams);
                }
            }
        }
    }

    /**
     * 默认实现：遵循"未下发配置则不生效"原则 catalog_padding_bottom：RV paddingBottom +=
     * 该值且 clipToPadding=false
     */
    @Override
    public void applyBottomPadding(RecyclerView recyclerView) {
        String raw = null;
        // The padding value is read only from the content's extra map under
        // catalog_padding_bottom; with no content or no map, nothing changes.
        if (this.getContentView() != null && this.getContentView().extra != null) {
            raw = this.getContentView().extra.get("catalog_padding_bottom");
        }
        if (raw != null && (!StringsKt.isBlank(raw))) {
            // Text that is not an integer gives null and becomes 0, so "24" adds 24 px to the
            // current bottom padding while "abc", "0" or "-5" leave it as it is.
            Integer intValue = StringsKt.toIntOrNull(raw);
            int extra = intValue != null ? intValue : 0;
            if (extra > 0 && recyclerView != null) {
                recyclerView.setPadding(
                        recyclerView.getPaddingLeft(),
                        recyclerView.getPaddingTop(),
                        recyclerView.getPaddingRight(),
                        recyclerView.getPaddingBottom() + extra);
            }
            // Turning off clipToPadding lets items scroll into the added bottom area instead of
            // being clipped at its edge.
            if (extra > 0 && recyclerView != null) {
                recyclerView.setClipToPadding(false);
            }
        }
    }

    /**
     * 内容 view 延迟创建
     */
    public final ViewItem getContentView() {
        // The first call builds the item through the proxy; later calls return that same item.
        return (ViewItem) this.contentLazy.getValue();
    }
}
