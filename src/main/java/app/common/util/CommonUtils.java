package app.common.util;

import android.content.Context;
import android.view.View;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

import app.report2.PageRecorder;
import app.util2.AppUtils;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import lib.infra.common.settings.service.registry.ServiceManager;

/**
 * Small checks shared by the app's pages: empty text or lists, a static call by reflection, a
 * registered service by its Kotlin class, a view's keyed tag, the page recorder of a context and its
 * extras, a click listener with press feedback.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Calls the static method name of clazz with the given parameter types and arguments. */
    public static Object invokeStaticMethod(Class<?> clazz, String name, Class<?>[] parameterTypes, Object[] args)
            throws Exception {
        Method method = clazz.getMethod(name, parameterTypes);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    public static <T> T getService(KClass<T> kClass) {
        return ServiceManager.getService(JvmClassMappingKt.getJavaClass(kClass));
    }

    public static Object getViewTag(View view, int key) {
        return view == null ? null : view.getTag(key);
    }

    public static PageRecorder getPageRecordFromObject(Context context) {
        return AppUtils.getPageRecordFromObject(context);
    }

    /** The extras of the page recorder of context's page. */
    public static Map<String, Serializable> getExtra(Context context) {
        return getPageRecordFromObject(context).extraInfo;
    }

    /** AppUtils.setClickWithFeedback; bits of mask drop arguments to their defaults (4 the type). */
    public static void setClickWithFeedback$default(View view, View.OnClickListener listener, int type, float alpha,
            int colorRes, Function0<?> onPressDown, Function0<?> onPressUpCancel, int mask) {
        AppUtils.setClickWithFeedback(view, listener, (mask & 4) != 0 ? null : Integer.valueOf(type), alpha, colorRes,
                onPressDown, onPressUpCancel, mask);
    }
}
