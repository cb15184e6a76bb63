/*
 * Each get call builds a new DraweeConfigOutServiceDowngrade; INSTANCE is one shared provider
 * holding no state.
 */
package app.image.monitor2;

import service.manager.ServiceProvider;

import com.fackbook.drawee.DraweeConfigOutServiceDowngrade;

public final class DraweeConfigFactory<T> implements ServiceProvider {
    public static final DraweeConfigFactory INSTANCE = new DraweeConfigFactory();

    @Override
    public final Object get() {
        return new DraweeConfigOutServiceDowngrade();
    }
}
