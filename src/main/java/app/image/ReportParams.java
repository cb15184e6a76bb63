/*
 * Holds a lazily created parameter map for a report, seeded with biz_tag, bind_count -1, and
 * scene_tag when the scene tag is not null.
 */
package app.image;

import java.util.HashMap;

import app.settings.ssconfig.AppUtilsKt;
import kotlin.Lazy;

public class ReportParams {
    public final Lazy paramsLazy;
    public final String sceneTag;

    public ReportParams(String sceneTag) {
        this.sceneTag = sceneTag;
        paramsLazy = AppUtilsKt.lazyUnsafe(HashMap::new);
        getParams().put("biz_tag", "fizzo");
        if (sceneTag != null) {
            getParams().put("scene_tag", sceneTag);
        }
        getParams().put("bind_count", -1);
    }

    public final HashMap<String, Object> getParams() {
        return (HashMap<String, Object>) paramsLazy.getValue();
    }


}
