package app.cdn;

/**
 * CDN 图片加载设置
 */
public final class CdnImageSettings {

    /**
     * CDN 图片加载是否启用
     */
    public static boolean enabled = false;
}
