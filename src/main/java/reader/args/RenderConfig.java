/*
 * Immutable pair of a render type and a draw-line flag. Each RenderType constant carries a fixed
 * int from 0 to 3 that getValue returns, in declaration order, from DEFAULT through SINGLE_PAGE.
 * Both fields are final and public, and toString prints them in the form RenderConfig(type=...,
 * drawLine=...).
 */
package reader.args;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 渲染模块配置类
 *
 * 用于定义渲染的类型和是否绘制线
 */
public final class RenderConfig {

    /**
     * 定义渲染方式的枚举类型
     */
    public enum RenderType {

        /**
         * 默认渲染方式
         */
        DEFAULT(0),

        /**
         * 保存图层渲染方式
         */
        SAVE_LAYER(1),

        /**
         * 硬件图层渲染方式
         */
        HARDWARE_LAYER(2),

        /**
         * 单页渲染方式
         */
        SINGLE_PAGE(3);

        /**
         * The Companion.
         */
        public static final RenderType.Companion Companion = new RenderType.Companion((DefaultConstructorMarker) null);

        /**
         * Matches the ordinal for every constant as declared, but it is passed explicitly, so
         * reordering constants would not change it.
         */
        private final int value;

        private RenderType(int value) {
            this.value = value;
        }

        /**
         * Gets value.
         *
         * @return the value
         */
        public final int getValue() {
            return this.value;
        }

        /**
         * Has no members; its constructor ignores the marker argument.
         */
        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }

    // 渲染类型
    public final RenderType type;

    // 是否绘制线
    public final boolean drawLine;

    /**
     * The type goes through Intrinsics.checkNotNullParameter before it is stored. drawLine is stored as given.
     */
    public RenderConfig(RenderType type, boolean drawLine) {
        // Throws before any field is assigned, so no instance ever exists with a null type.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.drawLine = drawLine;
    }

    @Override
    public String toString() {
        return "RenderConfig(type=" + this.type + ", drawLine=" + this.drawLine + ')';
    }
}
