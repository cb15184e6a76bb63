/*
 * Registry of span theme styles, with an add and a membership check; both reject a null style.
 */
package reader.marking.span;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;
import reader.page.theme.ThemeController;

public final class SpanConfigRegistry {

    /**
     * A HashSet ignores duplicate adds and relies on ThemeStyle's equals and hashCode for
     * membership.
     */
    public final HashSet<ThemeController.ThemeStyle> spanConfigs = new HashSet<>();

    /**
     * 注册一个新的划线样式
     *
     * @param spanConfig 划线样式
     */
    public final void addSpanConfig(ThemeController.ThemeStyle spanConfig) {
        Intrinsics.checkNotNullParameter(spanConfig, "spanConfig");
        spanConfigs.add(spanConfig);
    }

    /**
     * 根据划线配置判断是否存在
     *
     * @param spanConfig 划线样式
     * @return true, 存在
     */
    public final boolean containsSpanConfig(ThemeController.ThemeStyle spanConfig) {
        Intrinsics.checkNotNullParameter(spanConfig, "spanConfig");
        return spanConfigs.contains(spanConfig);
    }
}
