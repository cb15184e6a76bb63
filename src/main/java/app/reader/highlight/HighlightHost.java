package app.reader.highlight;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import app.reader.api.ReaderStyle;
import reader.marking.span.TargetTextBlock;
import app.ui.span.render.RangeSpanRenderer;
import app.reader.service.ServiceController;
import app.reader.highlight.bean.HighlightResult;

import java.util.List;

/**
 * 高亮服务
 */
public interface HighlightHost extends ServiceController {
  HighlightHost createSpan(@IntRange(from = 0) int priority, HighlightTrigger processor);
  
  HighlightHost addSpan(@IntRange(from = 0) int priority, HighlightTrigger processor);
  
  HighlightHost setCallback(HighlightCallback callback);
  
  void clearHighlights();
  
  HighlightResult findResult(String content, TargetTextBlock targetBlock);
  
  List<RangeSpanRenderer> findSpans(String chapterId, TargetTextBlock targetBlock);
  
  boolean isTextMatch(String chapterId, TargetTextBlock targetBlock);
  
  interface HighlightCallback extends Listener {
    void onToggle(boolean enabled);
    
    void onResult(boolean success, String text);

    /** The visibility change under the name the audio sync controller takes it by. */
    default void onUserVisibleChanged(boolean visible) {
    }

    /** The intercept change under the name the audio sync controller takes it by. */
    default void onInterceptChanged(boolean intercepted, String interceptTag) {
    }

    /** The intercept change as the highlight service reports it: handed on to onResult. */
    default void onInterceptStateChanged(boolean intercepted, String interceptTag) {
      onResult(intercepted, interceptTag);
    }
  }
  
  interface ColorProvider {
    @ColorInt
    int getColor(ReaderStyle config);
  }
  
  RangeSpanRenderer getCurrentSpan();
}
