/*
 * Each get call returns a new EmptyImagePipelineService, whose getters all return null; INSTANCE
 * is the shared provider.
 */
package app.image.monitor2;

import service.manager.ServiceProvider;

public final class PipelineConfigFactory<T> implements ServiceProvider {
    public static final PipelineConfigFactory INSTANCE = new PipelineConfigFactory();

    @Override
    public final Object get() {
        return new EmptyImagePipelineService();
    }
}
