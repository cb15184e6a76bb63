/*
 * Immutable description of which PlayList item to fetch an address for, its source, tone,
 * background-noise id and preload flag. Only these six final fields take part in equals, hashCode
 * and toString. The mutable playSpeed and position do not, so requests that differ only in those
 * are equal.
 */
package app.play.address;

import player.param.PlayList;
import kotlin.jvm.internal.Intrinsics;

public final class PlayRequest {

    public final PlayList playList;
    public final String itemId;
    public final String playFrom;
    public final int playTone;
    public final int bgNoiseId;
    public final boolean isPreload;
    /**
     * Speed in percent that the address is asked for; addresses do not depend on it, so it stays 100.
     */
    public int playSpeed = 100;
    /** Where in the item (ms) the request starts playing; 0 is the start. */
    public int position;

    public PlayRequest(PlayList playList,
                       String itemId,
                       String playFrom,
                       int playTone,
                       int bgNoiseId,
                       boolean isPreload) {
        // All three reference fields must be non-null or the constructor throws; playTone,
        // bgNoiseId and isPreload accept any value.
        Intrinsics.checkParameterIsNotNull(playList, "playList");
        Intrinsics.checkParameterIsNotNull(itemId, "itemId");
        Intrinsics.checkParameterIsNotNull(playFrom, "playFrom");
        this.playList = playList;
        this.itemId = itemId;
        this.playFrom = playFrom;
        this.playTone = playTone;
        this.bgNoiseId = bgNoiseId;
        this.isPreload = isPreload;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; null or a non-PlayRequest returns false.
        if (this != o) {
            if (o instanceof PlayRequest) {
                PlayRequest other = (PlayRequest) o;
                return Intrinsics.areEqual(this.playList, other.playList)
                        && Intrinsics.areEqual(this.itemId, other.itemId)
                        && Intrinsics.areEqual(this.playFrom, other.playFrom)
                        && this.playTone == other.playTone
                        && this.bgNoiseId == other.bgNoiseId
                        && this.isPreload == other.isPreload;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PlayList list = this.playList;
        // Folds the six fields with multiplier 31; e.g. playTone 1, bgNoiseId 0, isPreload true
        // turn a running value r into ((r+1)*31+0)*31+1.
        int result = (list != null ? list.hashCode() : 0) * 31;
        String text = this.itemId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.playFrom;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        result = (result + this.playTone) * 31;
        result = (result + this.bgNoiseId) * 31;
        return result + (this.isPreload ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints under the label ReqOfPlayAddress.
        return "ReqOfPlayAddress(playList=" + this.playList
                + ", itemId=" + this.itemId
                + ", playFrom=" + this.playFrom
                + ", playTone=" + this.playTone
                + ", bgNoiseId=" + this.bgNoiseId
                + ", isPreload=" + this.isPreload + ")";
    }
}
