/*
 * Maps three slash-form class names to their field-by-field adapters, each bound to the shared
 * gsonHolder.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.json.types.JsonConverter;

public class GsonOptTypeAdapterFactory extends BaseAdapterFactory {

    public GsonOptTypeAdapterFactory(JsonConverter gsonHolder) {
        super(gsonHolder);
    }

    @Override
    public BaseAdapter<?> findAdapter(String className) {
        // Names must match exactly. Each match builds a new adapter instance, and any other name
        // returns null so create falls back.
        switch (className) {
            case "com/fenrivel/novel/user/model/AcctUserModel":
                return new OptJsonAdapterFor$com$fenrivel$novel$user$model$AcctUserModel(gsonHolder);
            case "com/fenrivel/novel/recommend/RecommendInfoManager$RecommendInfoCache":
                return new OptJsonAdapterFor$com$fenrivel$novel$recommend$RecommendInfoManager$RecommendInfoCache(gsonHolder);
            case "com/fenrivel/novel/user/model/VipInfoModel":
                return new OptJsonAdapterFor$com$fenrivel$novel$user$model$VipInfoModel(gsonHolder);
            default:
                return null;
        }
    }
}
