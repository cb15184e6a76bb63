package app.view.dispatch;

import app.util2.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 视图 Api
 */
public final class ViewApi {

    /**
     * 注意：参数序号
     */
    public static final String PARAM_A = "param_a";
    public static final String PARAM_B = "param_b";
    public static final String PARAM_C = "param_c";
    public static final String PARAM_D = "param_d";
    // 回收实例的缓存池
    public static ViewApi pool;
    /**
     * Guards pool and poolSize; dispatch pushes recycled instances under it.
     */
    public static final Object POOL_LOCK = new Object();
    /**
     * At most 50 recycled instances are kept.
     */
    static final int POOL_SIZE = 50;
    public static int poolSize;

    public int target;
    public int what;
    public Object paramsA;
    public Object paramsB;
    public Object paramsC;
    public Object paramsD;
    public ApiDispatcher callback;
    /**
     * Links pooled instances into a singly linked list headed by pool.
     */
    public ViewApi next;

    public ViewApi(DefaultConstructorMarker marker) {

    }

    /**
     * Without a callback the api is neither delivered nor returned to the pool.
     */
    /** send under the name the reader's detail page calls it by. */
    public void execute() {
        send();
    }

    public void send() {
        if (callback != null) {
            callback.dispatch(this);
        }
    }

    /**
     * Unknown keys are ignored; the instance is returned for chaining.
     */
    public ViewApi putParam(String key, Object value) {
        switch (key) {
            case PARAM_A:
                paramsA = value;
                break;
            case PARAM_B:
                paramsB = value;
                break;
            case PARAM_C:
                paramsC = value;
                break;
            case PARAM_D:
                paramsD = value;
                break;
        }
        return this;
    }

    /** putParam under the name the TTS menu's play callback adds param_d by. */
    public ViewApi putExtra(String key, Object value) {
        return putParam(key, value);
    }

    public ViewApi setParamA(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "value");
        putParam(PARAM_A, obj);
        return this;
    }

    public ViewApi setParamB(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "value");
        putParam(PARAM_B, obj);
        return this;
    }

    public ViewApi setParamC(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "value");
        putParam(PARAM_C, obj);
        return this;
    }

    /** An activity result as the reader forwards it: request code, result code and data. */
    public ViewApi setRequestCode(int requestCode) {
        return setParamA(requestCode);
    }

    public ViewApi setResultCode(int resultCode) {
        return setParamB(resultCode);
    }

    public ViewApi setData(Object data) {
        return setParamC(data);
    }

    @Override
    public String toString() {
        StringBuilder buf = AppUtils.newBuilderWithText("ViewApi(target=");
        buf.append(target).append(", what=").append(what).append(", paramsA=").append(paramsA).append(", paramsB=").append(paramsB).append(", paramsC=").append(paramsC).append(", paramsD=").append(paramsD).append(')');
        return buf.toString();
    }

    /** The api's code (what), as the reader reads it. */
    public int getCode() {
        return what;
    }

    /** The api's first parameter (paramsA), as the reader reads it. */
    public Object getData() {
        return paramsA;
    }
}
