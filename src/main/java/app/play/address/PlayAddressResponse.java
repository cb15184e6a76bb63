/*
 * Immutable value bundling a play-address outcome: success flag, player type, address, list, item,
 * tone and background-noise ids, result code, and whether the address came from cache. equals,
 * hashCode and toString each cover all nine fields, so two responses are equal only when every
 * field matches.
 */
package app.play.address;

import player.param.PlayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only playList and itemId are passed to Intrinsics.checkParameterIsNotNull in the constructor. A null playAddress is handled by
 * equals and hashCode.
 */
public final class PlayAddressResponse {
    public final boolean result;
    public final int playerType;
    public final PlayAddress playAddress;
    public final PlayList playList;
    public final String itemId;
    public final int playTone;
    public final int bgNoiseId;
    public final int code;
    public final boolean isFromCache;

    /**
     * The constructor throws before any field is set if playList or itemId is null; every other
     * argument is stored as given.
     */
    public PlayAddressResponse(boolean result,
                          int playerType,
                          PlayAddress playAddress,
                          PlayList playList,
                          String itemId,
                          int playTone,
                          int bgNoiseId,
                          int code,
                          boolean isFromCache) {
        Intrinsics.checkParameterIsNotNull(playList, "playList");
        Intrinsics.checkParameterIsNotNull(itemId, "itemId");
        this.result = result;
        this.playerType = playerType;
        this.playAddress = playAddress;
        this.playList = playList;
        this.itemId = itemId;
        this.playTone = playTone;
        this.bgNoiseId = bgNoiseId;
        this.code = code;
        this.isFromCache = isFromCache;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; null or any non-PlayAddressResponse is unequal.
        if (this != o) {
            if (o instanceof PlayAddressResponse) {
                PlayAddressResponse other = (PlayAddressResponse) o;
                return this.result == other.result
                        && this.playerType == other.playerType
                        && Intrinsics.areEqual(this.playAddress, other.playAddress)
                        && Intrinsics.areEqual(this.playList, other.playList)
                        && Intrinsics.areEqual(this.itemId, other.itemId)
                        && this.playTone == other.playTone
                        && this.bgNoiseId == other.bgNoiseId
                        && this.code == other.code
                        && this.isFromCache == other.isFromCache;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order equals checks them; with result true
        // and playerType 2 this starts at (1*31+2)*31 = 1023, and int overflow simply wraps.
        int hash = ((this.result ? 1 : 0) * 31 + this.playerType) * 31;
        PlayAddress address = this.playAddress;
        hash = (hash + (address != null ? address.hashCode() : 0)) * 31;
        PlayList list = this.playList;
        hash = (hash + (list != null ? list.hashCode() : 0)) * 31;
        String id = this.itemId;
        hash = (hash + (id != null ? id.hashCode() : 0)) * 31;
        hash = (hash + this.playTone) * 31;
        hash = (hash + this.bgNoiseId) * 31;
        hash = (hash + this.code) * 31;
        // The final flag is added without a further multiply.
        return hash + (this.isFromCache ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints under the label RespOfPlayAddress rather than the class name.
        return "RespOfPlayAddress(result=" + this.result
                + ", playerType=" + this.playerType
                + ", playAddress=" + this.playAddress
                + ", playList=" + this.playList
                + ", itemId=" + this.itemId
                + ", playTone=" + this.playTone
                + ", bgNoiseId=" + this.bgNoiseId
                + ", code=" + this.code
                + ", isFromCache=" + this.isFromCache + ")";
    }
}
