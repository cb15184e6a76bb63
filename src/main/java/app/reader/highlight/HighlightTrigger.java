package app.reader.highlight;

import androidx.annotation.CallSuper;

import reader.ReaderClient;
import app.reader.service.ActivityState;
import app.reader.highlight.bean.HighlightResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * 高亮触发器
 */

public abstract class HighlightTrigger {
  public abstract boolean isEnabled();
  
  /**
   * 高亮
   *
   * @param client 阅读器引用
   * @param highlightResult 查询结果
   * @return true - 高亮成功
   */
  public abstract boolean highlight(ReaderClient client, HighlightResult highlightResult);
  
  public abstract String getKey();
  
  /**
   * @param client 阅读器引用
   * @param highlightResult 查询结果
   * @return true - 成功处理
   */
  public final boolean shouldHighlight(ReaderClient client, HighlightResult highlightResult) {
    Intrinsics.checkNotNullParameter(client, "client");
    Intrinsics.checkNotNullParameter(highlightResult, "highlightResult");
    
    final var curActivity = ActivityState.currentActivity;
    
    if (Intrinsics.areEqual((curActivity == null ? null : curActivity.get()), client.activity)) {
      // 再次读取当前 Activity，确认仍是 client 所在的 Activity
      final var latestActivity = ActivityState.currentActivity;
      return Intrinsics.areEqual((latestActivity == null ? null : latestActivity.get()), client.activity)
          && highlight(client, highlightResult);
    }
    return highlight(client, highlightResult);
  }

  /** shouldHighlight under the name the page turners call it by. */
  public final boolean intercept(ReaderClient client, HighlightResult highlightResult) {
    return shouldHighlight(client, highlightResult);
  }
  
  /** shouldHighlight under the name the speech-follow service calls it by. */
  public final boolean shouldIntercept(ReaderClient client, HighlightResult highlightResult) {
    return shouldHighlight(client, highlightResult);
  }

  /** getKey under the name the speech-follow service asks the intercept tag by. */
  public final String getInterceptTag() {
    return getKey();
  }

  @CallSuper
  public void onAttach() {
  }
  
  @CallSuper
  public void onDetach() {
  }

  /** Called when the page turner that holds this trigger stops; nothing to do by default. */
  @CallSuper
  public void stop() {
  }

  /** Called when the page turner that holds this trigger is destroyed; nothing to do by default. */
  @CallSuper
  public void destroy() {
  }
}
