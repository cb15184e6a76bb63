/*
 * Singleton holding the switch, limits and bookkeeping for a JS key-value store sharded across 29
 * SharedPreferences files. Construction reads the settings, enables the store only when
 * openRalteTor is 1, and queues a RalteTorUsageTask that adds the sizes of existing shard files to
 * diskSize through setDiskSize. validateKey gates each call and writes a status code into a JSON
 * result. getCache returns a soft-referenced map that is rebuilt after collection.
 */
package app.raltetor;

import android.content.SharedPreferences;

import app.config4.RalteTorConfigModel;
import app.image.TaggedLogger;
import app.player.callback.AppUtils;
import app.settings.ssconfig.SsConfigManager;
import app.task.TaskExecutor;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.ssconfig.settings.IRalteTorConfig;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RalteTorManager {
   /**
    * Volatile so the double-checked locking in getInstance never hands out a reference to a partly
    * constructed manager.
    */
   public static volatile RalteTorManager instance;
   /**
    * Held softly so the collector may drop the map under memory pressure; getCache then builds a
    * new empty one.
    */
   public SoftReference<Map<String, String>> cache;
   public int cacheVersion;
   public volatile int diskSize;
   public volatile boolean enabled;
   /**
    * Filled from the settings' maxDiskOccupy, while valueLimit takes maxMemoryOccupy.
    */
   public int keyLimit;
   public final Object lock;
   public TaggedLogger logger;
   public int valueLimit;

   public RalteTorManager() {
      this.lock = new Object();
      this.diskSize = 0;
      this.logger = new TaggedLogger("js_storage", 3, false);
      RalteTorConfigModel config = (RalteTorConfigModel)SsConfigManager.getSettings(IRalteTorConfig.class);
      if (config == null) {
         config = RalteTorConfigModel.DEFAULT;
         Intrinsics.checkNotNullExpressionValue(config, "DEFAULT_VALUE");
      }

      if (config.openRalteTor == 1) {
         this.enabled = true;
      } else {
         this.enabled = false;
      }

      this.keyLimit = config.maxDiskOccupy;
      this.valueLimit = config.maxMemoryOccupy;
      TaskExecutor executor = TaskExecutor.Holder.INSTANCE;
      executor.delegate.executeInBackground(new RalteTorUsageTask(this, "js_storage"));
   }

   /**
    * Counts two bytes per char over key plus value, with null parts counting as zero: key "ab" and
    * value "cde" give (2 + 3) * 2 = 10.
    */
   public final int estimateSize(String key, String value) {
      int size = 0;
      if (key != null) {
         size = 0 + key.length();
      }

      return (value != null ? size + value.length() : size) * 2;
   }

   public static RalteTorManager getInstance() {
      if (instance == null) {
         synchronized(RalteTorManager.class) {
            if (instance == null) {
               instance = new RalteTorManager();
            }
         }
      }

      return instance;
   }

   public final Map<String, String> getCache() {
      SoftReference<Map<String, String>> cache = this.cache;
      if (cache != null && cache.get() != null) {
         return this.cache.get();
      } else {
         Map<String, String> map = new HashMap<>();
         this.cache = new SoftReference<>(map);
         // A rebuilt map starts the version count over at 0.
         this.cacheVersion = 0;
         return map;
      }
   }

   // Keys are spread over 29 preference files by their hash.
   public final SharedPreferences getPreferences(String paramKey) {
      // Example: a hashCode of -40 gives abs 40, and 40 % 29 = 11, so the key lives in file
      // js_storage11.
      int index = Math.abs(paramKey.hashCode()) % 29;
      return AppUtils.getSharedPreferences(BaseApplication.getAppContext(), "js_storage" + index);
   }

   public final void putStatus(JSONObject object, int status) {
      if (object != null) {
         try {
            object.put("status", status);
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Positive when the value grows: old "abc" and new "abcde" give 10 - 6 = 4. A null value counts
    * as empty.
    */
   public final int sizeDiff(String oldValue, String newValue) {
      int oldSize;
      if (oldValue == null) {
         oldSize = 0;
      } else {
         oldSize = oldValue.length() * 2;
      }

      int newSize;
      if (newValue == null) {
         newSize = 0;
      } else {
         newSize = newValue.length() * 2;
      }

      return newSize - oldSize;
   }

   public final boolean validateKey(String key, JSONObject result) {
      // A disabled store reports status 3 and takes precedence over a null key, which reports 2.
      // putStatus skips a null result.
      if (!this.enabled) {
         this.putStatus(result, 3);
      }

      if (!this.enabled) {
         return false;
      } else if (key == null) {
         this.logger.log(4, "key is null");
         this.putStatus(result, 2);
         return false;
      } else {
         return true;
      }
   }

   public final void setDiskSize(int diskSize) {
      synchronized(this.lock) {
         this.diskSize = diskSize;
      }
   }
}
