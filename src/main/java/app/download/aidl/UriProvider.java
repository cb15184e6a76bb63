package app.download.aidl;

import android.net.Uri;

/**
 * Gives the content URI for a file of an application and namespace.
 */
public interface UriProvider {
    Uri getUri(String application, String namespace);
}
