package app.player.api.config;

import android.content.Context;

/** 播放器渲染配置 */
public interface RenderConfig {
    /** 检查当前环境是否可用 */
    boolean isAvailable(Context context);

    /** 计算目标比例 */
    float computeRatio(float width, float height);

    /** 获取限制值 */
    int getLimit();
}
