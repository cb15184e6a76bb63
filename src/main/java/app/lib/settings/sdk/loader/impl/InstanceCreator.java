package app.lib.settings.sdk.loader.impl;

/**
 * Makes the instance of a settings model class that has no stored value.
 */
public interface InstanceCreator {
    <T> T create(Class<T> cls);
}
