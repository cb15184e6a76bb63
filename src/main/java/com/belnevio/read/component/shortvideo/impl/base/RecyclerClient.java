/*
 * RecyclerView adapter that maps each item's class to a view type and each view type to a
 * ViewHolderFactory that builds its holders. registerHolder must run for a model class before
 * items of that class are set. Otherwise updateItems drops those items and getItemViewType throws
 * for them. Binding stores the item on the holder and passes it to bindObject, and recycling calls
 * the holder's onRecycle.
 */
package com.belnevio.read.component.shortvideo.impl.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.api.view.ViewHolderFactory;
import lib.base.extension.common.core.util.model.IndexedItem;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RecyclerClient<T> extends RecyclerView.Adapter {
    public final HashMap<Class, Integer> viewTypeMap = new HashMap<>();
    public final SparseArray<Class<? extends ViewHolderFactory>> holderClassMap = new SparseArray<>();
    /**
     * Factories keyed by view type, filled by registerHolder or on first use in onCreateViewHolder
     * from holderClassMap.
     */
    public final SparseArray<ViewHolderFactory> holderCache = new SparseArray<>();
    public List<Object> items = new ArrayList<>();


    public final HashSet<Integer> registeredViewTypes = new HashSet<>();

    /**
     * incrementAndGet makes the first registered view type 1, the second 2, and so on.
     */
    public final AtomicInteger nextViewType = new AtomicInteger();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        // Items may supply their own view type; a negative value falls back to the registered class mapping.
        if (object instanceof IndexedItem) {
            int internalViewType = ((IndexedItem) object).getIndex();
            if (internalViewType >= 0) {
                return internalViewType;
            }
        }
        Class clazz = object.getClass();
        Integer viewType = viewTypeMap.get(clazz);
        // Reached for an item that is neither an IndexedItem with a non-negative index nor of a
        // registered class.
        if (viewType == null) {
            throw new IllegalArgumentException(String.format("view type is null, position = %s, modelClass = %s ",
                    position, clazz));
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolderFactory factory = holderCache.get(viewType);
        if (factory == null) {
            Class<? extends ViewHolderFactory> factoryClass = holderClassMap.get(viewType);
            try {
                // Needs a public no-argument constructor; any failure leaves factory null and
                // leads to the exception below.
                factory = factoryClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (factory == null) {
                throw new IllegalArgumentException("holder factory 是空的，factoryClass = " + factoryClass);
            } else {
                holderCache.put(viewType, factory);
            }
        }
        return factory.createViewHolder(parent);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // This cast fails for any holder that is not an AbsRecyclerViewHolder.
        AbsRecyclerViewHolder itemHolder = (AbsRecyclerViewHolder) holder;
        super.onViewRecycled(itemHolder);
        itemHolder.onRecycle();
    }

    public void setItems(List items) {
        updateItems(items, false, false, true);
    }

    /**
     * Modes are checked in order: insertToStart wins over appendToEnd, and with both false the
     * list is replaced. The last flag gates every notification, including range inserts.
     */
    public void updateItems(List items, boolean insertToStart, boolean appendToEnd, boolean notifyDataSetChanged) {
        if (items == null) {
            return;
        }

        // Only items whose class has a registered view type are kept.
        List newItems = new ArrayList<>();
        if (items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                Class clazz = item.getClass();
                // The filter uses only viewTypeMap, so an IndexedItem of an unregistered class is
                // dropped even though getItemViewType could give it a type.
                if (viewTypeMap.containsKey(clazz)) {
                    newItems.add(item);
                }
            }
        }

        if (insertToStart) {
            this.items.addAll(0, newItems);
            if (notifyDataSetChanged) {
                notifyItemRangeInserted(0, newItems.size());
            }
        } else if (appendToEnd) {
            // Captured before adding: with 3 items and 2 new ones kept, the insert is reported at
            // positions 3 and 4.
            int startPos = getItemCount();
            this.items.addAll(newItems);
            if (notifyDataSetChanged) {
                notifyItemRangeInserted(startPos, newItems.size());
            }
        } else {
            this.items.clear();
            this.items.addAll(newItems);
            if (notifyDataSetChanged) {
                notifyDataSetChanged();
            }
        }

    }

    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void onBindViewHolder(@NonNull AbsRecyclerViewHolder<Object> holder, int position) {
        Object data = items.get(position);
        // Stores the model on the holder before bindObject runs, so the holder can read it while
        // binding.
        holder.data = data;
        holder.bindObject(data, position);
    }

    public <T> void registerHolder(Class<T> modelClass, ViewHolderFactory<T> factory) {
        int viewType = nextViewType.incrementAndGet();
        viewTypeMap.put(modelClass, viewType);
        // A class registered twice gets a new view type, and the old type stays in holderCache.
        holderCache.put(viewType, factory);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Forwards to the typed overload above, which relies on holders coming from
        // onCreateViewHolder.
        onBindViewHolder((AbsRecyclerViewHolder) holder, position);

    }
}
