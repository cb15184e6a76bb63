package dorveza.plugin;

import android.content.Context;

import dorveza.view.BottomTipsLongClickAction;
import dorveza.view.KitView;

/**
 * 页面事件处理器接口
 */
public interface PageEventHandler {

    /**
     * 页面创建回调
     *
     * @param context            上下文
     * @param view               页面 View
     * @param longPressClickable 长按操作
     */
    void onPageCreate(Context context, KitView view, BottomTipsLongClickAction longPressClickable);

    /**
     * 页面加载完成回调
     *
     * @param context            上下文
     * @param view               页面 View
     * @param longPressClickable 与 {@link #onPageCreate} 对应
     */
    void onPageFinish(Context context, KitView view, BottomTipsLongClickAction longPressClickable);

    /**
     * 页面错误回调
     *
     * @param code        错误码
     * @param description 错误描述
     */
    void onPageError(Context context, Object code, String description);
}
