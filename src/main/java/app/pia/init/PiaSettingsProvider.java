/*
 * Reads a typed PIA setting through SettingsReader, falls back to the caller's default when the
 * read fails, then logs the key, the type and the returned value. A null key skips both the read
 * and the log and returns the default.
 */
package app.pia.init;

import app.image.LogUtils2;
import app.runtime.core.SettingsProvider;
import app.settings.SettingsReader;
import app.support.Results;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

/**
 * 读取 PIA 的 settings，读取失败时返回默认值
 */
public final class PiaSettingsProvider implements SettingsProvider {
    public static final PiaSettingsProvider INSTANCE = new PiaSettingsProvider();


    @Override
    public <T> T getSetting(String key, Type clazz, T defaultValue) {
        if(key != null){
            Object result;
            try {
                Intrinsics.checkParameterIsNotNull(key, "key");
                Intrinsics.checkParameterIsNotNull(clazz, "type");
                // Any Throwable from the read or from the null check below is caught and turned
                // into a Result failure, so no exception reaches the caller.
                result = SettingsReader.get(key, clazz, defaultValue, true, false, true, null);
                if (result == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } catch (Throwable e) {
                result = Results.createFailure(e);
            }
            // Only a successful result replaces defaultValue; for example, a read that returns
            // null goes through throwNpe, is caught as a failure, and leaves the default in place.
            if (!(result instanceof kotlin.Result.Failure)) {
                defaultValue = (T) result;
            }
            LogUtils2.infoLogAlt("PIA","IPiaSettingsProvider key:" + key + ",clazz:" + clazz + " result:" + defaultValue);
        }
        return defaultValue;
    }
}
