package appwidget;

import z.x.b.a;
import z.x.c.l;

/**
 * Builds a new helper on every call; the lazy holder in AppWidgetHelper keeps only the first one.
 */
public final class InstanceFactory extends l implements a {
    public static final InstanceFactory instance = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AppWidgetHelper(null);
    }
}
