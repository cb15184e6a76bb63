/*
 * Wraps app.meta.ManifestMetaReader: getValue hands each key to its read method.
 */
package app.manifest;

import android.content.Context;

/**
 * The app's manifest meta-data, as app.meta.ManifestMetaReader reads it.
 */
public final class ManifestMetaReader {

    private final app.meta.ManifestMetaReader reader;

    private ManifestMetaReader(app.meta.ManifestMetaReader reader) {
        this.reader = reader;
    }

    /**
     * Each call builds a new reader, so the package's meta-data is read again every time.
     */
    public static ManifestMetaReader getInstance(Context context) {
        return new ManifestMetaReader(app.meta.ManifestMetaReader.from(context));
    }

    public Object getValue(String key) {
        return reader.read(key);
    }
}
