/*
 * Prefixes a caller-supplied tag with a fixed string, so HTML-parsing log tags share one prefix.
 */
package app.reader.log;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HtmlParseTagKt {
    @NotNull
    public static final String buildTag(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return "ReaderLog-htmlParse-" + tag;
    }
}
