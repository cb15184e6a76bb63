/*
 * Each method builds its service instance on every call and returns an iterator over a one-element
 * list, so callers see exactly one provider.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

// Fixed service lists used in place of ServiceLoader lookups.
public final class ServiceLoaders {

  public static Iterator<MainDispatcherFactory> loadDispatcherFactories() {
    try {
      return Arrays.asList(new MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
    } catch (Throwable error) {
      throw new ServiceConfigurationError(error.getMessage(), error);
    }
  }

  public static Iterator<CoroutineExceptionHandler> loadExceptionHandlers() {
    try {
      return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
    } catch (Throwable error) {
      throw new ServiceConfigurationError(error.getMessage(), error);
    }
  }
}
