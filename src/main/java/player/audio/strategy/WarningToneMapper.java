/*
 * Converts warning-tone data into a plain-URL PlayAddress stamped with the current time. It is the
 * last step of PlayInfoToneMapper's warning-tone branch.
 */
package player.audio.strategy;

import app.play.address.PlayAddress;
import com.fenrivel.novel.rpc.model.WarningToneData;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class WarningToneMapper<T, R> implements Function<WarningToneData, PlayAddress> {
    /**
     * Holds no state, so one shared instance serves every mapping.
     */
    public static final WarningToneMapper INSTANCE = new WarningToneMapper<>();

    @Override
    public PlayAddress apply(WarningToneData warningToneData) {
        WarningToneData warningToneData2 = warningToneData;
        // A null tipData fails here with an exception that reaches the chain's error consumer.
        Intrinsics.checkNotNullParameter(warningToneData2, "tipData");
        PlayAddress playAddress = new PlayAddress();
        playAddress.tag = "AudioPlayer-SDK";
        playAddress.source = "Normal-Url";
        playAddress.requestTime = System.currentTimeMillis();
        playAddress.url = warningToneData2.audioUrl;
        // Backup URL and host are left empty, so the tone URL is the only location the player
        // receives.
        playAddress.backupUrl = "";
        playAddress.type = 0;
        playAddress.host = "";
        // The cache key is built only after every other field is assigned.
        playAddress.cacheKey = playAddress.buildCacheKey();
        return playAddress;
    }
}
