/*
 * Reads a VipInfoModel from JSON: status through Gson's adapter for VipStatusType, and the
 * start_time, expire_time and left_time members as Long values. Other keys are left to BaseAdapter
 * to skip.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.json.types.JsonConverter;

import com.google.gson.stream.JsonReader;
import com.fenrivel.novel.rpc.model.VipStatusType;
import com.fenrivel.novel.user.model.VipInfoModel;

public class OptJsonAdapterFor$com$fenrivel$novel$user$model$VipInfoModel extends BaseAdapter<VipInfoModel> {
    @Override
    public boolean readField(String fieldName, Object instance, JsonReader reader) {
        try {
            VipInfoModel ti = (VipInfoModel)instance;
            switch (fieldName) {
                case "status":
                    // status is assigned as read, so a JSON null sets it to null.
                    ti.status = gsonHolder.gson.getAdapter(VipStatusType.class).read(reader);
                    return true;
                case "start_time":
                    // Each time is read as a boxed Long and copied only when non-null. For
                    // example, "expire_time": null leaves the default from VipInfoModel's
                    // constructor, while "expire_time": 1700 stores 1700. The three values are
                    // stored independently; left_time is not derived from the other two here.
                    Long start_time_try = gsonHolder.gson.getAdapter(Long.class).read(reader);
                    if (start_time_try != null) {
                        ti.startTime = start_time_try;
                    }
                    return true;
                case "expire_time":
                    Long expire_time_try = gsonHolder.gson.getAdapter(Long.class).read(reader);
                    if (expire_time_try != null) {
                        ti.expireTime = expire_time_try;
                    }
                    return true;
                case "left_time":
                    Long left_time_try = gsonHolder.gson.getAdapter(Long.class).read(reader);
                    if (left_time_try != null) {
                        ti.leftTime = left_time_try;
                    }
                    return true;

            }
            return false;
        } catch (Throwable e) {
            // An IllegalStateException thrown here is wrapped in JsonSyntaxException by
            // BaseAdapter.read; other throwables pass through that method as they are.
            throw sneakyThrow(e);
        }
    }

    @Override
    public VipInfoModel createInstance() {
        return new VipInfoModel();
    }



    public OptJsonAdapterFor$com$fenrivel$novel$user$model$VipInfoModel(JsonConverter gsonHolder) {
        super(gsonHolder);
    }

    // 不声明受检异常，原样抛出读取时的异常（如 IOException）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
