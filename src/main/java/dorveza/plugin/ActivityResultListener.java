package dorveza.plugin;

import android.content.Intent;

/**
 * 供 Java 插件使用的 Activity 结果监听接口，参数与 Android 的 {@code onActivityResult} 一致。
 */
public interface ActivityResultListener {
    /**
     * This receives every result unfiltered; ActivityResultDispatcher narrows results by
     * requestCode.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
