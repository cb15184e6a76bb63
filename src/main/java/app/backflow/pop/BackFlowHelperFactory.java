/*
 * A no-argument Kotlin function object that BackFlowHelper's Lazy invokes to build the shared
 * helper through its marker constructor.
 */
package app.backflow.pop;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackFlowHelperFactory extends Lambda implements Function0 {
    public static final BackFlowHelperFactory INSTANCE = new BackFlowHelperFactory();

    @Override
    public Object invoke() {
        return new BackFlowHelper(null);
    }

    public BackFlowHelperFactory() {
        super(0);
    }
}
