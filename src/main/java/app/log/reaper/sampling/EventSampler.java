package app.log.reaper.sampling;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Lets through only a share of some events: the server config's "event_sampling" object gives
 * each sampled event name the fraction (0 to 1) to keep. The rates are kept between runs.
 */
public class EventSampler {
    private static final String PREFS = "app_log_event_sampler";
    private static final String KEY = "event_sampling";

    private final ConcurrentHashMap<String, Double> rates = new ConcurrentHashMap<>();
    private final Random random = new Random();

    public boolean isAllowed(String eventName, JSONObject params) {
        Double rate = eventName == null ? null : rates.get(eventName);
        return rate == null || random.nextDouble() < rate;
    }

    private void read(JSONObject sampling) {
        if (sampling == null) {
            return;
        }
        Iterator<String> keys = sampling.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            double rate = sampling.optDouble(name, 1.0);
            rates.put(name, Math.max(0.0, Math.min(1.0, rate)));
        }
    }

    /**
     * The sampler the config asks for, which is also stored; with no config, none samples.
     */
    public static EventSampler fromConfig(Context context, JSONObject config) {
        EventSampler sampler = new EventSampler();
        JSONObject sampling = config == null ? null : config.optJSONObject(KEY);
        sampler.read(sampling);
        if (context != null) {
            prefs(context).edit().putString(KEY, sampling == null ? null : sampling.toString()).apply();
        }
        return sampler;
    }

    public static EventSampler load(Context context) {
        EventSampler sampler = new EventSampler();
        String stored = prefs(context).getString(KEY, null);
        if (stored != null) {
            try {
                sampler.read(new JSONObject(stored));
            } catch (Exception ignored) {
            }
        }
        return sampler;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
