package com.fenrivel.baselib.adapter;

import android.view.ViewGroup;

import app.ui.adapter.holder.ViewHolderFactory;

import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for mixed items: each item class is registered with the ViewHolderFactory that makes its
 * holders, and the view type of a position is the index of the factory that serves its item.
 */
public class RecyclerClient extends AbsRecyclerViewAdapter<Object> {
    public final List<Class<?>> types = new ArrayList<>();
    public final List<ViewHolderFactory<?>> factories = new ArrayList<>();
    private final Map<Class<?>, Integer> typeCache = new HashMap<>();

    public boolean isRegistrable(Class<?> cls) {
        return cls != null;
    }

    /**
     * Registers factory for items of cls (and of its subclasses); a later registration of the same
     * class replaces the earlier one.
     */
    public <T> void register(Class<T> cls, ViewHolderFactory<? extends T> factory) {
        if (!isRegistrable(cls)) {
            throw new IllegalArgumentException("type is illegal, class = " + cls);
        }
        int index = types.indexOf(cls);
        if (index >= 0) {
            factories.set(index, factory);
        } else {
            types.add(cls);
            factories.add(factory);
        }
        typeCache.clear();
    }

    public <T> void registerFactory(Class<T> cls, ViewHolderFactory<? extends T> factory) {
        register(cls, factory);
    }

    public <T> void registerHolder(Class<T> cls, ViewHolderFactory<? extends T> factory) {
        register(cls, factory);
    }

    public <T> void registerItem(Class<T> cls, ViewHolderFactory<? extends T> factory) {
        register(cls, factory);
    }

    /**
     * The factory index for item: its own class first, else the first registered class it is an
     * instance of.
     */
    public int getTypeIndex(Object item) {
        if (item == null) {
            return types.indexOf(Object.class);
        }
        Class<?> cls = item.getClass();
        Integer cached = typeCache.get(cls);
        if (cached != null) {
            return cached;
        }
        int index = types.indexOf(cls);
        if (index < 0) {
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).isAssignableFrom(cls)) {
                    index = i;
                    break;
                }
            }
        }
        typeCache.put(cls, index);
        return index;
    }

    @Override
    public int getViewType(int position) {
        Object item = getData(position);
        int index = getTypeIndex(item);
        if (index < 0) {
            throw new IllegalStateException("no holder factory registered for " + (item == null ? null : item.getClass()));
        }
        return index;
    }

    @Override
    public AbsMonitorRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType < 0 || viewType >= factories.size()) {
            return super.createHolder(parent, viewType);
        }
        return factories.get(viewType).createViewHolder(parent);
    }
}
