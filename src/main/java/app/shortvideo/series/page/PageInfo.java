/*
 * Mutable description of one fragment page: its class, name, sort order, weight and arguments.
 * Equality and hash use only pageName and order. So two entries with the same name and order count
 * as one in a set, even when class, weight or arguments differ.
 */
package app.shortvideo.series.page;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * fragment信息存储类
 */
public final class PageInfo {
    public String pageName;
    public Class<? extends Fragment> fragmentClass;
    public int order;
    public float weight;
    public Bundle arguments;

    public PageInfo(Class<? extends Fragment> clazz, String pageName, int order, float weight, Bundle bundle) {
        // Class and name must be non-null, while arguments may be null.
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        this.fragmentClass = clazz;
        this.pageName = pageName;
        this.order = order;
        this.weight = weight;
        this.arguments = bundle;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof PageInfo) && Intrinsics.areEqual(this.pageName, ((PageInfo) obj).pageName) && this.order == ((PageInfo) obj).order;
    }

    @Override
    public int hashCode() {
        return this.pageName.hashCode() * 31 + this.order;
    }
}
