/*
 * Exposes whether the docker's ActivityService reports debug mode. The value is read during class
 * initialization, so later changes are not seen.
 */
package app.lorderex.service;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

import lorderex.docker.ActivityService;

public final class LordeRexDebugFlag {
    // 静态常量，整个应用生命周期内只初始化一次
    public static final boolean debugMode =
            LordeRexApi.Companion.getInstance()
                    .getDocker()
                    .getService(ActivityService.class)
                    .isDebugMode();
}
