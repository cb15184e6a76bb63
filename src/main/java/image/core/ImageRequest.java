/*
 * Describes an image request whose priority starts at MEDIUM and whose cache mode starts at
 * DEFAULT. Of the four constructors only the Object one stores its argument, in the public model
 * field; the other three leave model null.
 */
package image.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import image.source.ImageKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageRequest {

    private final static List<String> netSchemes;

    static {
        netSchemes = Collections.emptyList();
        List<String> schemes = new ArrayList<>();

        if(netSchemes != null && !netSchemes.isEmpty()) {
            for (String scheme : netSchemes) {
                if (!TextUtils.isEmpty(scheme)) {
                    schemes.add(scheme);
                }
            }
        }
        Uri.parse("");
    }

    private Priority priority = Priority.MEDIUM;
    private CacheMode cacheMode = CacheMode.DEFAULT;

    public ImageRequest(@NonNull Uri uri){
    }

    public ImageRequest(@NonNull String path){
        Uri uri = Uri.parse(path);
    }

    public ImageRequest(@NonNull ImageKey imageKey) {
    }

    /**
     * Java picks the most specific overload, so a Uri, String or ImageKey argument reaches its own
     * constructor and never this one; cast such a value to Object to have it stored in model.
     */
    public ImageRequest(@NonNull Object obj){
        model = obj;
    }

    public Object model;
}
