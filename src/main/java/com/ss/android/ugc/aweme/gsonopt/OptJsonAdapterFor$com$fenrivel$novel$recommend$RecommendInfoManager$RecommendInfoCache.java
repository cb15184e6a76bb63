/*
 * Reads a RecommendInfoManager.RecommendInfoCache from JSON, filling exitReaderInfo from the
 * exit_reader_info member; BaseAdapter skips all other members.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.json.types.JsonConverter;
import app.json.types.StringMapTypeToken;

import com.google.gson.stream.JsonReader;
import com.fenrivel.novel.recommend.RecommendInfoManager;

import java.util.LinkedHashMap;

public class OptJsonAdapterFor$com$fenrivel$novel$recommend$RecommendInfoManager$RecommendInfoCache extends BaseAdapter<RecommendInfoManager.RecommendInfoCache> {
    @Override
    public boolean readField(String fieldName, Object instance, JsonReader reader) {
        try {
            RecommendInfoManager.RecommendInfoCache ti = (RecommendInfoManager.RecommendInfoCache)instance;
            switch (fieldName) {
                case "exit_reader_info":
                    // The map is read with the adapter Gson resolves for StringMapTypeToken, then
                    // cast to LinkedHashMap; a failing read or cast goes to the catch below.
                    ti.exitReaderInfo = (LinkedHashMap) gsonHolder.gson.getAdapter(new StringMapTypeToken()).read(reader);
                    return true;
            }
            return false;
        } catch (Throwable e) {
            // The throw keyword only satisfies the compiler's flow check, since sneakyThrow never
            // returns. T is inferred as RuntimeException, so no checked exception needs declaring.
            throw sneakyThrow(e);
        }
    }

    @Override
    public RecommendInfoManager.RecommendInfoCache createInstance() {
        return new RecommendInfoManager.RecommendInfoCache();
    }



    public OptJsonAdapterFor$com$fenrivel$novel$recommend$RecommendInfoManager$RecommendInfoCache(JsonConverter gsonHolder) {
        super(gsonHolder);
    }

    // 不声明受检异常，原样抛出读取时的异常（如 IOException）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
