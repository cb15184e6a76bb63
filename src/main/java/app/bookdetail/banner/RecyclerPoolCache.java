/*
 * Holds one static map from a class key to a shared RecyclerView recycled-view pool.
 */
package app.bookdetail.banner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class RecyclerPoolCache {

    public static final HashMap<Class<?>, RecyclerView.RecycledViewPool> pools = new HashMap<>();

}
