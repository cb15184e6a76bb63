/*
 * Creates the empty HashSet behind CoverMonitor.successIds on first use. CoverMonitor hands the
 * shared INSTANCE to AppUtilsKt.lazy.
 */
package book.mall.cover.monitor;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuccessSetFactory extends Lambda<HashSet<String>> implements Function0<HashSet<String>> {
    public static final SuccessSetFactory INSTANCE = new SuccessSetFactory();

    public SuccessSetFactory() {
        super(0);
    }

    @Override
    public final HashSet<String> invoke() {
        return new HashSet<>();
    }
}
