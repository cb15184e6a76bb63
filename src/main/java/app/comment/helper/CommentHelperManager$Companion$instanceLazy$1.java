/*
 * Factory handed to instanceLazy: invoke builds the CommentHelperManager that getInstance returns,
 * using the marker constructor.
 */
package app.comment.helper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentHelperManager$Companion$instanceLazy$1 extends Lambda implements Function0 {
    public static final CommentHelperManager$Companion$instanceLazy$1 INSTANCE = new CommentHelperManager$Companion$instanceLazy$1();

    @Override
    public Object invoke() {
        return new CommentHelperManager(null);
    }

    public CommentHelperManager$Companion$instanceLazy$1() {
        super(0);
    }
}
