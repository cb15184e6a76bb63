/*
 * Holds one skin as an immutable value: the id that keys SkinResources' resolved-id cache, the
 * suffix appended to resource names, and an optional fallback skin, with Kotlin data-class style
 * equality.
 */
package app.ui.style;

import kotlin.jvm.internal.Intrinsics;

public final class Skin {
    public final int skinId;

    public final String resSuffix;
    public final Skin defaultSkin;

    /**
     * resSuffix must be non-null, while defaultSkin may be null and may itself chain to further
     * fallback skins.
     */
    public Skin(int skinId, String resSuffix, Skin defaultSkin) {
        Intrinsics.checkParameterIsNotNull(resSuffix, "resSuffix");
        this.skinId = skinId;
        this.resSuffix = resSuffix;
        this.defaultSkin = defaultSkin;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Skin) {
                Skin other = (Skin) obj;
                return this.skinId == other.skinId
                        && Intrinsics.areEqual(this.resSuffix, other.resSuffix)
                        && Intrinsics.areEqual(this.defaultSkin, other.defaultSkin);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: id 1, suffix "a" (hash 97) and no fallback give (1*31 + 97)*31 + 0 = 3968.
        int result = this.skinId * 31;
        String suffix = this.resSuffix;

        int withSuffix = (result + (suffix != null ? suffix.hashCode() : 0)) * 31;
        Skin fallback = this.defaultSkin;

        return withSuffix + (fallback != null ? fallback.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Skin(skinId=" + this.skinId + ", resSuffix=" + this.resSuffix + ", defaultSkin=" + this.defaultSkin + ')';
    }

    // Bit 2 of the mask selects the empty suffix; bit 4 selects a null default skin.
    public Skin(int skinId, String resSuffix, Skin defaultSkin, int mask) {
        // Example: mask 6 sets both bits, so the given suffix and default skin are both ignored.
        this(skinId, (mask & 2) != 0 ? "" : resSuffix, (mask & 4) != 0 ? null : defaultSkin);
        int defaultSkinFlag = mask & 4;
    }
}
