/*
 * Zero-argument function whose every invoke returns a new empty ArrayList; SparkSchema uses it to
 * seed its lazy gecko pattern list.
 */
package app.spark.schema;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyListFactory extends Lambda implements Function0 {
    public static final EmptyListFactory INSTANCE = new EmptyListFactory();

    public EmptyListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
