/*
 * Holds one global, mutable static cacheKey string.
 */
package app.picture;

/**
 * 图片加载器配置
 */
public final class PictureLoaderConfig {

    public static String cacheKey = "";
}
