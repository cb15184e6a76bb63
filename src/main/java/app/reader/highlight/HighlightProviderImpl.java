/*
 * Makes highlight spans for HighlightController. Each createSpan call wraps the controller's
 * current reader config with its ColorProvider in a new SpanFactoryAdapter, and getType reports
 * that adapter class.
 */
package app.reader.highlight;

import reader.marking.span.SpanFactory;
import reader.page.theme.DefaultThemeController;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightProviderImpl implements SpanFactory {
  public final HighlightController.LazyProviderFactory lazyFactory;

  public HighlightProviderImpl(HighlightController.LazyProviderFactory lazyFactory) {
    this.lazyFactory = lazyFactory;
  }
  
  @Override
  public DefaultThemeController createSpan() {
    // The config is read again on each call rather than cached, so each new span takes the current
    // config.
    final var readerConfig = lazyFactory.outer.client.readerConfig;
    Intrinsics.checkNotNullExpressionValue(readerConfig, "client.readerConfig");
    return new HighlightController.SpanFactoryAdapter(lazyFactory.outer.spanFactory,
        readerConfig);
  }
  
  @Override
  public Class<? extends DefaultThemeController> getType() {
    return HighlightController.SpanFactoryAdapter.class;
  }
}
