package app.meta;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's manifest meta-data (the application's meta-data entries).
 */
public final class ManifestMetaReader {
    private final Bundle metaData;

    private ManifestMetaReader(Bundle metaData) {
        this.metaData = metaData;
    }

    /**
     * A reader of the meta-data of the context's package; an empty one when it can't be read.
     */
    public static ManifestMetaReader from(Context context) {
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // An unreadable manifest reads as having no meta-data.
        }
        return new ManifestMetaReader(metaData != null ? metaData : new Bundle());
    }

    /**
     * The value under key, or null when the manifest has none.
     */
    public Object read(String key) {
        return metaData.get(key);
    }
}
