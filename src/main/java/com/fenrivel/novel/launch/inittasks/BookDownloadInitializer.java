/*
 * Sets up book and comic downloading in the main process only. Download settings come from
 * SsConfigManager, falling back to defaults.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.app.Application;

import app.biz.service.ServiceManager;
import app.settings.ssconfig.SsConfigManager;
import app.config4.ReaderConfig;
import app.config4.ReadingConstConfig;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.comicdownload.IComicDownload;
import com.fenrivel.novel.ssconfig.settings.IBookDownloadSettingConfig;
import com.fenrivel.novel.ssconfig.settings.IReadingConstConfig;

public final class BookDownloadInitializer extends AbsInitTask {
   @Override
   public void init2(Application application) {
      if (AppUtilsKt.isMainProcess(application)) {
         // A missing download setting falls back to a ReaderConfig created lazily once and then
         // shared through the static defaultModel.
         ReaderConfig downloadConfig = (ReaderConfig) SsConfigManager.getSettings(IBookDownloadSettingConfig.class);
         if (downloadConfig == null) {
            if (ReaderConfig.defaultModel == null) {
               ReaderConfig.defaultModel = new ReaderConfig();
            }

            downloadConfig = ReaderConfig.defaultModel;
         }

         // A missing reading setting falls back to ReadingConstConfig.DEFAULT_VALUE.
         ReadingConstConfig readingConfig = (ReadingConstConfig) SsConfigManager.getSettings(IReadingConstConfig.class);
         if (readingConfig == null) {
            readingConfig = ReadingConstConfig.DEFAULT_VALUE;
         }

         ServiceManager serviceCompanion = ServiceManager.INSTANCE;
         // The downloader receives the chapter split count and max thread count from the download
         // config, plus the chapter content expire time from the reading config. The comic task
         // manager is initialized afterwards.
         ServiceManager.getService(IBookDownload.class).init(application, new IBookDownload.DownloaderConfig(downloadConfig.getChapterSplitCount(), downloadConfig.getMaxThreadCount(), readingConfig.getChapterContentExpireTime()));
         ServiceManager.getService(IComicDownload.class).getTaskManager().initialize();
      }
   }
}
