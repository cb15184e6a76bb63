package app.hybrid.settings;

import app.hybrid.kit.core.context.BaseContext;

/**
 * The settings of a hybrid host's pages, looked up for one container's context.
 */
public interface PageSettings {
    Object get(BaseContext hybridContext);
}
