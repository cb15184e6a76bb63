/*
 * Static holder for the reader activities currently open, plus a logger that prints them. The
 * static initializer reads the maximum reader count from the reader optimize settings. When no
 * settings are delivered, it falls back to a shared default model. It also creates the
 * insertion-ordered cache that maps each activity to its reader context, and logStack prints the
 * book ids in that order.
 */
package reader.multi;

import app.image.TaggedLogger;
import app.config4.ReaderSwitchConfig;
import app.reader.core.ReaderContext;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.ssconfig.settings.IReaderOptimizeSettings;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReaderStackLogger {

    public static final ReaderStackLogger NONE = null;

    public static final int readerMaxCount;

    public static WeakReference<ReaderActivity> activityRef;

    /**
     * A LinkedHashMap keeps insertion order, so the logged stack lists readers in the order they
     * were put into the map.
     */
    public static final LinkedHashMap<ReaderActivity, ReaderContext> readerCache;

    public static final TaggedLogger logger = new TaggedLogger("ReaderMulController", 3, false);

    static {
        ReaderSwitchConfig switchConfig = (ReaderSwitchConfig) SsConfigManager.getSettings(IReaderOptimizeSettings.class);
        if (switchConfig == null) {
            // 未下发配置时使用默认配置
            if (ReaderSwitchConfig.defaultModel == null) {
                ReaderSwitchConfig.defaultModel = new ReaderSwitchConfig();
            }
            switchConfig = ReaderSwitchConfig.defaultModel;
        }
        readerMaxCount = switchConfig.getReaderMaxCount();
        readerCache = new LinkedHashMap<>();
    }

    public static void logStack(boolean isAdd) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<ReaderActivity, ReaderContext> entry : readerCache.entrySet()) {
            ReaderContext context = entry.getValue();
            // A null context prints as "null". Each id is followed by "|", so two entries give,
            // for example, "b1|null|".
            stringBuilder.append(context != null ? context.bookId : null);
            stringBuilder.append("|");
        }
        logger.log(4, "isAdd=" + isAdd + " readerStack=" + stringBuilder);
    }
}
