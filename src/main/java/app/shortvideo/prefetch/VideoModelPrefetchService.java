/*
 * VideoDetailPrefetcher creates one instance. The constructor checks that its fixed name is
 * non-empty, then builds a prefixed tag string and a list without keeping either.
 */
package app.shortvideo.prefetch;

import android.text.TextUtils;

import java.util.LinkedList;

/**
 * sdk模型预加载服务。
 */
public final class VideoModelPrefetchService {

    public VideoModelPrefetchService() {
        String name = "VideoModelPrefetchService";
        if (TextUtils.isEmpty(name)) {
            throw new NullPointerException("tag is null");
        }
        new StringBuilder().append("LordeRex-").append(name).toString();
        new LinkedList<>();
    }

}
