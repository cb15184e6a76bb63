// Stand-in for com.bytedance.hybrid.spark.SparkContext (the hybrid container's page context: the
// schema it opens, its container id, its host), written from its callers. No container engine runs
// here: a context only carries what its opener put in it.
package com.bytedance.hybrid.spark;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class SparkContext implements Parcelable {
    public String containerId = UUID.randomUUID().toString();
    public String schema;
    public String url;
    private Object hostContainer;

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

    /** The fragment or activity that shows this context, null before one takes it. */
    public Object getHostContainer() {
        return hostContainer;
    }

    public void setHostContainer(Object host) {
        hostContainer = host;
    }

    /** Services the container registered for this page; none are, so null. */
    public <T> T getService(Class<T> clazz) {
        return null;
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
