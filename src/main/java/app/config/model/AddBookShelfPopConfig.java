/*
 * Holds three integer settings, enable, addBookShelfTime and singleBookGapDay, and loads them from
 * SsConfigManager under the key exit_reader_addbookshelf_v305. Class initialisation runs in a
 * fixed order: the Companion is created, the key is registered with this class and
 * IAddBookShelfPopConfigV305, and then DEFAULT is built with every default. Companion.loadConfig,
 * and the static getConfig that delegates to it, fetch the value for that key with DEFAULT passed
 * alongside, log it and return it.
 */
package app.config.model;

import app.image.LogUtils2;
import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;
import com.fenrivel.novel.ssconfig.settings.IAddBookShelfPopConfigV305;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddBookShelfPopConfig {
    public static final Companion companion = new Companion(null);
    /**
     * Assigned only after registration. Mask 7 makes it enable 0, addBookShelfTime 60 and
     * singleBookGapDay 0.
     */
    public static final AddBookShelfPopConfig DEFAULT;

    /**
     * 是否开启
     */
    @SerializedName(value = "enable")
    public final int enable;

    @SerializedName(value = "addbookshelfTime")
    public final int addBookShelfTime;

    /**
     * 单本阅读弹窗间隔天数
     */
    @SerializedName(value = "singlebookgapday")
    public final int singleBookGapDay;

    /**
     * Mask 7 sets all three bits, so the zeros passed here are ignored and the result matches
     * DEFAULT.
     */
    public AddBookShelfPopConfig() {
        this(0, 0, 0, 7);
    }

    static {
        SsConfigManager.register("exit_reader_addbookshelf_v305",  AddBookShelfPopConfig.class, IAddBookShelfPopConfigV305.class);
        DEFAULT = new AddBookShelfPopConfig(0, 0, 0, 7);
    }

    // each set bit in mask replaces the matching argument with its default
    public AddBookShelfPopConfig(int enable, int addBookShelfTime, int singleBookGapDay, int mask) {
        // Example: (1, 30, 2, mask 2) sets only bit 2, which gives enable 1, addBookShelfTime 60
        // and singleBookGapDay 2.
        this.enable = (mask & 1) != 0 ? 0 : enable;
        this.addBookShelfTime = (mask & 2) != 0 ? 60 : addBookShelfTime;
        this.singleBookGapDay = (mask & 4) != 0 ? 0 : singleBookGapDay;
    }

    @Override
    public String toString() {
        return new StringBuilder("AddBookShelfPopConfig:(enable=")
                .append(this.enable)
                .append(", addbookshelfTime=")
                .append(this.addBookShelfTime).append(",singlebookgapday:")
                .append(this.singleBookGapDay).append(')').toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Nothing is cached here, so each call queries SsConfigManager again and writes another
         * log line.
         */
        public final AddBookShelfPopConfig loadConfig() {
            AddBookShelfPopConfig config = SsConfigManager.getValue("exit_reader_addbookshelf_v305",AddBookShelfPopConfig.DEFAULT);
            String message = "AddBookShelfPopConfig:" + config;
            Object[] args = new Object[0];
            LogUtils2.infoLog(LogUtils2.INSTANCE, message, args);
            return config;
        }

        /** loadConfig, as the reader's AB exposure task reads the config to expose it. */
        public static AddBookShelfPopConfig getConfig() {
            return companion.loadConfig();
        }

    }
}
