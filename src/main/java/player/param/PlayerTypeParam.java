/*
 * Immutable value type built from a play type, a genre type and a source name. Equals and hashCode
 * both use all three fields, so equal instances hash alike and work as map keys.
 */
package player.param;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerTypeParam {

    public final int playType;
    public final int genreType;
    @NonNull
    public final String playFrom;

    public PlayerTypeParam(int playType, int genreType, @NonNull String playFrom) {
        // A null playFrom throws here, so the field is non-null in every constructed instance.
        Intrinsics.checkParameterIsNotNull(playFrom, "playFrom");
        this.playType = playType;
        this.genreType = genreType;
        this.playFrom = playFrom;
    }

    public boolean equals(Object obj) {
        // The same reference is equal at once; an object that is not a PlayerTypeParam, including
        // null, is unequal.
        if (this != obj) {
            if (obj instanceof PlayerTypeParam) {
                PlayerTypeParam otherTypeParm = (PlayerTypeParam)obj;
                if (this.playType != otherTypeParm.playType) {
                    return false;
                }

                if (this.genreType != otherTypeParm.genreType) {
                    return false;
                }

                // Intrinsics.areEqual compares the two strings with null-safe equals.
                if (!Intrinsics.areEqual(this.playFrom, otherTypeParm.playFrom)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Standard fold with a multiplier of 31: playType 1, genreType 2 and playFrom "x" give
        // (1*31+2)*31 + 120 = 1143.
        int result = this.playType;
        result = result * 31 + this.genreType;
        String playFrom = this.playFrom;
        result = result * 31 + (playFrom != null ? playFrom.hashCode() : 0);
        return result;
    }

    @NonNull
    public String toString() {
        return "PlayerTypeParam(playType=" + this.playType + ", genreType=" + this.genreType + ", playFrom=" + this.playFrom + ")";
    }
}
