/*
 * Groups three ImageSize values for book covers (small, mid and big), set by the constructor or by
 * Gson, with value-style equals, hashCode and toString over all three.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BookCoverLevelModel {

    @SerializedName("small_level")
    private final ImageSize smallLevel;

    @SerializedName("mid_level")
    private final ImageSize midLevel;

    @SerializedName("big_level")
    private final ImageSize bigLevel;

    public final ImageSize getBigLevel() {
        return this.bigLevel;
    }

    public final ImageSize getMidLevel() {
        return this.midLevel;
    }

    public final ImageSize getSmallLevel() {
        return this.smallLevel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BookCoverLevelModel)) return false;
        BookCoverLevelModel that = (BookCoverLevelModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; ImageSize
        // declares no equals of its own, so two levels match only when they are the same instance
        // or both null.
        if (!Intrinsics.areEqual(this.smallLevel, that.smallLevel)) return false;
        if (!Intrinsics.areEqual(this.midLevel, that.midLevel)) return false;
        return Intrinsics.areEqual(this.bigLevel, that.bigLevel);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on each level directly, so all three levels must be
        // non-null. For level hashes 1, 2 and 3 the result is (1*31 + 2)*31 + 3 = 1026.
        int result = this.smallLevel.hashCode() * 31;
        result = (result + this.midLevel.hashCode()) * 31;
        return result + this.bigLevel.hashCode();
    }

    @Override
    public String toString() {
        return "BookCoverLevelModel(smallLevel=" + this.smallLevel + ", midLevel=" + this.midLevel + ", bigLevel=" + this.bigLevel + ')';
    }

    public BookCoverLevelModel(ImageSize smallLevel, ImageSize midLevel, ImageSize bigLevel) {
        this.smallLevel = smallLevel;
        this.midLevel = midLevel;
        this.bigLevel = bigLevel;
    }
}
