/*
 * Zero-argument function that constructs a new AppWidgetHelper; AppWidgetHelper's lazyInstance
 * uses it to create the value getInstance returns.
 */
package appwidget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory instance = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AppWidgetHelper(null);
    }
}
