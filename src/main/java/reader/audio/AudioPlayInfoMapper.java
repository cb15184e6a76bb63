/*
 * RxJava function that turns an audio play info response into its data. apply casts the argument,
 * checks that it is non-null, lets ScreenUtils.assertRspDataOk examine the response and returns
 * its data field.
 */
package reader.audio;

import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2Response;

import app.image.ScreenUtils;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayInfoMapper<T, R> implements Function {
    public static final AudioPlayInfoMapper INSTANCE = new AudioPlayInfoMapper<>();

    /** INSTANCE, typed as the response-to-data mapping it does. */
    @SuppressWarnings("unchecked")
    public static Function<AudioPlayInfoV2Response, AudioPlayInfoV2> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // An argument of another type fails here with a ClassCastException.
        AudioPlayInfoV2Response response = (AudioPlayInfoV2Response) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        ScreenUtils.assertRspDataOk(response, false, "data");
        return response.data;
    }
}
