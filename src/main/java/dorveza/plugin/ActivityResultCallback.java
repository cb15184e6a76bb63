package dorveza.plugin;

import android.content.Intent;

/**
 * When registered in ActivityResultDispatcher, this is called only for its own requestCode.
 */
public interface ActivityResultCallback {

    /**
     * @param requestCode Activity 返回的 requestCode
     * @param resultCode Activity 返回的 resultCode
     * @param data Activity 返回的 Intent 数据载体
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

}
