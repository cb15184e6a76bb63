package app.raltetor;

import app.rx.main.FallbackObserver;
import app.util2.StringBuilderUtils;

import com.tencent.mmkv.MMKV;

import java.io.File;

/**
 * Background job started by the RalteTorManager constructor that adds the bytes of existing shard
 * files to the manager's diskSize.
 */
public class RalteTorUsageTask extends FallbackObserver<String> {
   public final RalteTorManager manager;

   public RalteTorUsageTask(RalteTorManager manager, String name) {
      super(name);
      this.manager = manager;
   }

   // Adds the size of every existing js_storage shard file to the manager's disk usage.
   @Override
   public void onEmpty() {
      File rootDir = new File(MMKV.getRootDir());
      int total = 0;

      // Loop bound matches the 29 shards chosen in RalteTorManager.getPreferences.
      for(int index = 0; index < 29; ++index) {
         File file = new File(rootDir, StringBuilderUtils.concatInt("js_storage", index));
         if (file.exists()) {
            // Each length is cast to int, so shards are assumed to stay far below 2 GB.
            total += (int)file.length();
            this.manager.logger.log(3, index + " total disk occupy " + total);
         }
      }

      RalteTorManager manager = this.manager;
      // Adds onto the current diskSize rather than replacing it.
      manager.setDiskSize(manager.diskSize + total);
   }
}
