/*
 * Keeps push bodies in a concurrent map keyed by each body's b_4 value, each paired with the int
 * flag given to store. Lookups by id and getFlag read the map directly, while hasMessageId scans
 * it.
 */
package app.push.store;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.push.PushBody;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushBodyStoreImpl implements PushBodyStore {
    public final Map<Long, Pair<PushBody, Integer>> bodies = new ConcurrentHashMap();

    @Override
    public boolean hasMessageId(String str) {
        // Linear scan that compares each body's v, as a string, with str. Null pairs or null
        // bodies are skipped.
        for (Map.Entry value : this.bodies.entrySet()) {
            Pair pair = (Pair) value.getValue();
            if (pair != null && pair.first != null && TextUtils.equals(((PushBody) pair.first).v.toString(), str)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void store(PushBody paushBody, int i) {
        // Storing a second body with the same b_4 replaces the earlier body and its flag.
        this.bodies.put(paushBody.b_4, new Pair(paushBody, Integer.valueOf(i)));
    }

    @Override
    public PushBody getBodyById(long j) {
        Pair pair = (Pair) this.bodies.get(j);
        return pair != null ? (PushBody) pair.first : null;
    }

    @Override
    public int getFlag(PushBody paushBody) {
        // A null body and an unknown key both return 0, the same as a stored flag of 0.
        if (paushBody == null) {
            return 0;
        }
        Pair pair = (Pair) this.bodies.get(paushBody.b_4);
        if (pair == null) {
            return 0;
        }
        return ((Integer) pair.second).intValue();
    }
}
