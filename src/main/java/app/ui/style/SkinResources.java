/*
 * Maps a host resource id to the matching resource of the current skin by name, and serves as the
 * provider the view appliers use. Each getter passes the id through resolveResourceId, then loads
 * it from the app's Resources, returning null or 0 when loading fails. Resolution strips the host
 * skin's suffix from the entry name, appends the wanted skin suffix and looks the new name up in
 * the same package. Hits are cached in indexCache per host id and skin id.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseIntArray;

public final class SkinResources implements SkinResourceProvider {
    public final Skin hostSkin;
    public Skin currentSkin;
    public final Resources resources;
    public final String packageName;

    // Key is resource id of host apk.
    public final SparseArray<SparseIntArray> indexCache;

    /**
     * Create SkinResources.
     */
    public SkinResources(Context context, Skin hostSkin) {
        this.hostSkin = hostSkin;
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
        this.indexCache = new SparseArray<>();
        this.currentSkin = hostSkin;
    }

    @Override
    public Drawable getDrawable(int id) {
        id = resolveResourceId(id, "drawable");

        try {
            return resources.getDrawable(id);
        } catch (Resources.NotFoundException ef) {
            return null;
        }
    }

    @Override
    public int getColor(int id) {
        id = resolveResourceId(id, "color");

        try {
            return resources.getColor(id);
        } catch (Resources.NotFoundException ef) {
            // A real colour value can also be 0 (fully transparent), so callers can't tell it
            // apart from a miss.
            return 0;
        }
    }

    @Override
    public ColorStateList getColorStateList(int id) {
        id = resolveResourceId(id, "color");

        try {
            return resources.getColorStateList(id);
        } catch (Resources.NotFoundException ef) {
            return null;
        }
    }

    /**
     * Example: with host suffix "day", the entry "btn_bg_day" is cut at "_day" to "btn_bg", and
     * suffix "night" gives "btn_bg_night". With an empty host suffix nothing is cut, and an
     * unknown id produces the name "_night". getIdentifier returns 0 when no such resource exists.
     */
    public int findResourceId(int id, String typeName, String resSuffix) {
        String name = "";
        try {
            name = resources.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            name = "";
        }

        String hostSkinSuffix = this.hostSkin.resSuffix;
        if (!(hostSkinSuffix == null || hostSkinSuffix.length() == 0)) {
            int cutIndex = name.indexOf("_" + this.hostSkin.resSuffix);

            if (cutIndex != -1)
                name = name.substring(0, cutIndex);
        }
        String resource = name + '_' + resSuffix;
        return resources.getIdentifier(resource, typeName, packageName);
    }

    /**
     * Synchronized because it fills indexCache lazily. Tries the current skin's suffix first, then
     * its defaultSkin's. Only nonzero ids are cached, under the current skin id, so misses are
     * searched again on every call and the host id itself is returned. Changing currentSkin
     * switches the results because the inner map is keyed by skin id.
     */
    public synchronized int resolveResourceId(int id, String typeName) {
        final SparseArray<SparseIntArray> indexCache = this.indexCache;
        if (indexCache.indexOfKey(id) < 0) {
            indexCache.put(id, new SparseIntArray());
        }

        SparseIntArray array = indexCache.get(id);
        int realId = array.get(currentSkin.skinId, -1);
        if (realId == -1) {
            realId = findResourceId(id, typeName, currentSkin.resSuffix);

            if (realId == 0 && currentSkin.defaultSkin != null) {
                realId = findResourceId(id, typeName, currentSkin.defaultSkin.resSuffix);
            }

            if (realId != 0) {
                array.put(currentSkin.skinId, realId);
            }
            if (realId == 0) {
                realId = id;
            }
        }

        return realId;
    }
}
