/*
 * Calls onRecycle on AbsRecyclerViewHolder instances found under a view tree, including holders a
 * RecyclerView keeps off screen. The static block opens RecyclerView's private recycler fields
 * through reflection; recycleViews then makes two passes: a recursive walk over live children, and
 * a read of the recycler's scrap and cache lists. Each pass catches Throwable and hands it to
 * createFailure, so errors inside recycleViews do not reach the caller.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public final class RecyclerViewCleaner {

    public static final RecyclerViewCleaner INSTANCE = new RecyclerViewCleaner();

    public static final Field recyclerField;

    public static final Field attachedScrapField;

    public static final Field changedScrapField;

    public static final Field cachedViewsField;

    public static final Field unmodifiableAttachedScrapField;

    static {
        // Any missing field or reflection failure is rethrown unchanged, so the class fails to
        // initialize instead of running with fields unset.
        try {
            Field field = RecyclerView.class.getDeclaredField("mRecycler");
            field.setAccessible(true);
            recyclerField = field;
            field = RecyclerView.Recycler.class.getDeclaredField("mAttachedScrap");
            field.setAccessible(true);
            attachedScrapField = field;
            field = RecyclerView.Recycler.class.getDeclaredField("mChangedScrap");
            field.setAccessible(true);
            changedScrapField = field;
            field = RecyclerView.Recycler.class.getDeclaredField("mCachedViews");
            field.setAccessible(true);
            cachedViewsField = field;
            field = RecyclerView.Recycler.class.getDeclaredField("mUnmodifiableAttachedScrap");
            field.setAccessible(true);
            unmodifiableAttachedScrapField = field;
            LocalBroadcastManager.class.getDeclaredField("mReceivers").setAccessible(true);
        } catch (Throwable t) {
            // The throw in front of sneakyThrow tells the compiler this branch never completes,
            // which keeps the final fields definitely assigned.
            throw sneakyThrow(t);
        }
    }

    public final void recycleViews(ViewGroup group) {
        try {
            int childCount = group.getChildCount();

            // Depth first: a nested ViewGroup is walked, inside its own try, before this child's
            // holder is handled, so an error in a child subtree stays in that call and the loop
            // here goes on.
            for (int i = 0; i < childCount; ++i) {
                View child = group.getChildAt(i);
                if (child instanceof ViewGroup) {
                    this.recycleViews((ViewGroup) child);
                }

                // Only children of a RecyclerView have holders; any other group only recurses.
                if (group instanceof RecyclerView) {
                    RecyclerView.ViewHolder viewHolder = ((RecyclerView) group).getChildViewHolder(child);
                    if (viewHolder instanceof AbsRecyclerViewHolder) {
                        ((AbsRecyclerViewHolder) viewHolder).onRecycle();
                    }
                }
            }
        } catch (Throwable e) {
            // A failing onRecycle stops this loop but not the scrap pass below.
            AppUtilsKt.createFailure(e);
        }

        try {
            // For a group that is not a RecyclerView, Field.get throws IllegalArgumentException
            // and the whole pass is skipped through the catch.
            Object recyclerObject = recyclerField != null ? recyclerField.get(group) : null;
            RecyclerView.Recycler recycler = recyclerObject instanceof RecyclerView.Recycler ? (RecyclerView.Recycler) recyclerObject : null;

            // A null recycler makes this instance-field read throw NullPointerException, which
            // ends the pass the same way.
            Object attached = attachedScrapField != null ? attachedScrapField.get(recycler) : null;
            // A list is walked only if the field holds an ArrayList; any other value, or null,
            // skips it.
            ArrayList attachedList = attached instanceof ArrayList ? (ArrayList) attached : null;
            if (attachedList != null) {
                Iterator iterator = attachedList.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // Non-holder items are skipped, and nothing removes duplicates, so a holder
                    // found both as a child and in a list gets onRecycle once per place.
                    AbsRecyclerViewHolder holder = item instanceof AbsRecyclerViewHolder ? (AbsRecyclerViewHolder) item : null;
                    if (holder != null) {
                        holder.onRecycle();
                    }
                }
            }

            Object changed = changedScrapField != null ? changedScrapField.get(recycler) : null;
            ArrayList changedList = changed instanceof ArrayList ? (ArrayList) changed : null;
            if (changedList != null) {
                Iterator iterator = changedList.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    AbsRecyclerViewHolder holder = item instanceof AbsRecyclerViewHolder ? (AbsRecyclerViewHolder) item : null;
                    if (holder != null) {
                        holder.onRecycle();
                    }
                }
            }

            Object cached = cachedViewsField != null ? cachedViewsField.get(recycler) : null;
            ArrayList cachedList = cached instanceof ArrayList ? (ArrayList) cached : null;
            if (cachedList != null) {
                Iterator iterator = cachedList.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    AbsRecyclerViewHolder holder = item instanceof AbsRecyclerViewHolder ? (AbsRecyclerViewHolder) item : null;
                    if (holder != null) {
                        holder.onRecycle();
                    }
                }
            }

            Object unmodifiable = unmodifiableAttachedScrapField != null ? unmodifiableAttachedScrapField.get(recycler) : null;
            ArrayList unmodifiableList = unmodifiable instanceof ArrayList ? (ArrayList) unmodifiable : null;
            if (unmodifiableList != null) {
                Iterator iterator = unmodifiableList.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    AbsRecyclerViewHolder holder = item instanceof AbsRecyclerViewHolder ? (AbsRecyclerViewHolder) item : null;
                    if (holder != null) {
                        holder.onRecycle();
                    }
                }
            }
        } catch (Throwable e) {
            // An exception from one holder ends the remaining lists as well.
            AppUtilsKt.createFailure(e);
        }
    }

    // rethrows any throwable from the static initializer without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable leaves as is, checked or not.
        throw (T) thrown;
    }
}
