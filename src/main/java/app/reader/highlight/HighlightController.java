/*
 * Clears a pending highlight from the pager. applyHighlight takes the stored HighlightBlock,
 * removes the spans tied to the SpanFactory from each RangeSpanRenderer line of that block's
 * chapter, redraws all pages and then drops the block. The SpanFactory is built on the first
 * getProvider call through LazyProviderFactory, which creates a HighlightProviderImpl that reads
 * this controller's client and color provider. SpanFactoryAdapter takes its background color from
 * the ColorProvider for the reader config.
 */
package app.reader.highlight;

import android.text.TextUtils;

import app.util2.AppUtils;
import reader.ReaderClient;
import app.reader.api.ReaderStyle;
import app.reader.loading.PageLayoutManager;
import reader.marking.SelectionHelper;
import reader.marking.span.SpanFactory;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import reader.page.theme.DefaultThemeController;
import app.reader.scroll.AbstractPageController;
import app.reader.highlight.HighlightHost.ColorProvider;
import app.reader.highlight.bean.HighlightBlock;
import app.logging2.Logger2;
import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.reader.lib.pager.FramePager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class HighlightController {
  public final Logger2 highlightText;
  
  public final FramePager framePager;
  public final ReaderClient client;
  public final ColorProvider spanFactory;
  
  public final Lazy<SpanFactory> provider;
  
  /**
   * The block whose spans applyHighlight clears; null means there is nothing to clear.
   */
  public HighlightBlock pendingResult;
  
  public HighlightController(ReaderClient client, FramePager framePager, ColorProvider spanFactory) {
    Intrinsics.checkNotNullParameter(client, "client");
    Intrinsics.checkNotNullParameter(framePager, "framePager");
    Intrinsics.checkNotNullParameter(spanFactory, "spanFactory");
    
    this.client = client;
    
    this.framePager = framePager;
    this.spanFactory = spanFactory;
    
    ReaderStyle readerConfig = client.readerConfig;
    Intrinsics.checkNotNullExpressionValue(readerConfig, "client.readerConfig");
    var isDarkMode = readerConfig.isDarkMode();
    
    // The dark-mode flag is read once here, at construction.
    highlightText = new Logger2("", isDarkMode);
    
    // Building the provider waits until getProvider is first called.
    provider = AppUtilsKt.lazyUnsafe(new LazyProviderFactory(this));
  }
  
  public final void applyHighlight() {
    highlightText.warn(AppUtils.newBuilderWithText("").append(pendingResult).toString());
    
    // 清除上次高亮留下的 span
    final var highlightBlock = pendingResult;
    if (highlightBlock != null) {
      String chapterId = highlightBlock.chapterId;
      SpanFactory spanProvider = getProvider();
      SelectionHelper selectionHelper = framePager.selectionHelper;
      // A null or empty chapter id skips span removal, but pages are still invalidated below.
      if (!TextUtils.isEmpty(chapterId)) {
        List<BasePage> lines =
            ((PageLayoutManager) selectionHelper.pager.getController()).getChapterLines(chapterId);
        if (lines != null) {
          // The same list is handed to every removeSpan call across the chapter's lines.
          ArrayList<RangeSpanRenderer> removed = new ArrayList<>();
          for (BasePage line : lines) {
            if (line instanceof RangeSpanRenderer) {
              RangeSpanRenderer renderer = (RangeSpanRenderer) line;
              // Each line is covered over its whole text, from 0 to its length, for spans of the
              // provider's type.
              selectionHelper.removeSpan(removed, renderer, 0, renderer.getText().length(), spanProvider);
            }
          }
        }
      }
      
      AbstractPageController controller = framePager.getController();
      // With no controller, nothing is redrawn, though the pending block is still dropped.
      if (controller != null) {
        controller.invalidateAllPages();
      }
    }
    
    // This is cleared whether or not anything was removed, so a second call only logs.
    pendingResult = null;
  }
  
  public final SpanFactory getProvider() {
    return provider.getValue();
  }
  
  public static final class SpanFactoryAdapter extends DefaultThemeController {
    public final ColorProvider factory;
    public final ReaderStyle config;
    
    public SpanFactoryAdapter(ColorProvider factory, ReaderStyle config) {
      super(null);
      Intrinsics.checkNotNullParameter(factory, "factory");
      Intrinsics.checkNotNullParameter(config, "config");
      
      this.factory = factory;
      this.config = config;
    }
    
    @Override
    public int getBackgroundColor(int pageType) {
      return factory.getColor(config);
    }
  }
  
  /**
   * Passed to lazyUnsafe as the provider's builder; it keeps the controller so the provider can
   * reach its client and color provider.
   */
  static final class LazyProviderFactory extends Lambda implements Function0 {
    final HighlightController outer;
    
    LazyProviderFactory(HighlightController outer) {
      super(0);
      this.outer = outer;
    }
    
    @Override
    public Object invoke() {
      // Passes itself rather than the controller, so the provider reaches the controller through
      // outer.
      return new HighlightProviderImpl(this);
    }
  }
}
