// Stand-in for com.bytedance.hybrid.spark.SparkContext (the hybrid container's page context: the
// schema it opens, its container id, its host), written from its callers. No container engine runs
// here: a context only carries what its opener put in it.
package com.bytedance.hybrid.spark;

import android.os.Parcel;
import android.os.Parcelable;

import app.sdk.hybrid.core.param.ScreenInfoProvider;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SparkContext extends b.a.b.a.f0.a implements Parcelable {
    /** The contexts of the containers open now, by container id. */
    public static final Map<String, SparkContext> contextMap = new ConcurrentHashMap<>();
    /** contextMap under the short name the router reads it by. */
    public static final Map<String, SparkContext> w = contextMap;
    /** The context last opened, or null. */
    public static volatile SparkContext x;

    public String containerId = UUID.randomUUID().toString();
    public String schema;
    public String url;
    private Object hostContainer;
    private HybridSchemaParam schemaParam;
    /** Params handed to a Lynx page (sourceQueryItems and the like). */
    public final ScreenInfoProvider B = new ScreenInfoProvider();
    /** Whether the page's URL params are read from the URL itself (false: from B). */
    public boolean E = true;
    /** The container params (region, language, login, ...). */
    public final Map<String, Object> containerParams = new HashMap<>();
    /** The page-load listeners. */
    public final List<Object> loadListeners = new ArrayList<>();
    /** The activity lifecycle callbacks. */
    public final List<app.spark.lifecycle.p> lifecycleCallbacks = new ArrayList<>();

    public SparkContext() {
    }

    protected SparkContext(Parcel in) {
        containerId = in.readString();
        schema = in.readString();
        url = in.readString();
    }

    public String getContainerId() {
        return containerId;
    }

    public String getSchema() {
        return schema;
    }

    public String getUrl() {
        return url;
    }

    /** The page parameters of this context's schema, made once. */
    public HybridSchemaParam getSchemaParam() {
        if (schemaParam == null) {
            schemaParam = new HybridSchemaParam();
            schemaParam.url = url != null ? url : schema;
        }
        return schemaParam;
    }

    /** As getSchemaParam(); the flags name which parts of the schema to read, and all are kept here. */
    public HybridSchemaParam getSchemaParam(int flags) {
        return getSchemaParam();
    }

    /** The fragment or activity that shows this context, null before one takes it. */
    public Object getHostContainer() {
        return hostContainer;
    }

    public void setHostContainer(Object host) {
        hostContainer = host;
    }

    /** The service registered for this page under the type, or null. */
    public <T> T getService(Class<T> clazz) {
        return b(clazz);
    }

    /** Sets the page URL (the schema). */
    public SparkContext s(String url) {
        this.url = url;
        this.schema = url;
        this.schemaParam = null;
        return this;
    }

    public SparkContext q(Map<String, ?> params) {
        if (params != null) {
            containerParams.putAll(params);
        }
        return this;
    }

    public SparkContext p(Object loadListener) {
        loadListeners.add(loadListener);
        return this;
    }

    public SparkContext r(app.spark.lifecycle.p callback) {
        lifecycleCallbacks.add(callback);
        return this;
    }

    /** The closeable popup that shows this page, or null. */
    public Object h() {
        return b(app.spark.lifecycle.s.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(containerId);
        dest.writeString(schema);
        dest.writeString(url);
    }

    public static final Creator<SparkContext> CREATOR = new Creator<SparkContext>() {
        @Override
        public SparkContext createFromParcel(Parcel in) {
            return new SparkContext(in);
        }

        @Override
        public SparkContext[] newArray(int size) {
            return new SparkContext[size];
        }
    };
}
