/*
 * Supplies a new empty JSONArray on each invoke and serves as the lazy initializer for the
 * cold-start request list; INSTANCE is shared.
 */
package app.net.session;

import org.json.JSONArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyJsonArrayFactory extends Lambda implements Function0 {
    public static final EmptyJsonArrayFactory INSTANCE = new EmptyJsonArrayFactory();

    public EmptyJsonArrayFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new JSONArray();
    }
}
