/*
 * A singleton that forwards MotionEvents to the QuestionnaireFragment service resolved from the
 * docker when the class initializes.
 */
package app.lorderex.service;

import android.view.MotionEvent;

import app.player.api.QuestionnaireFragment;
import com.belnevio.read.component.shortvideo.api.LordeRexApi;

public final class TouchEventDispatcher {
    // 单例实例
    public static final TouchEventDispatcher INSTANCE = new TouchEventDispatcher();
    /**
     * Not final: it starts as INSTANCE and may be reassigned.
     */
    public static TouchEventDispatcher instance = INSTANCE;

    // 内部持有真正的触摸服务
    public static final QuestionnaireFragment touchService =
            LordeRexApi.Companion.getInstance().getDocker().getService(QuestionnaireFragment.class);

    // 作为公共 API 转发事件
    public void dispatchTouchEvent(MotionEvent event) {
        // The event is passed on unchanged, with no filtering.
        touchService.dispatchTouchEvent(event);
    }
}
