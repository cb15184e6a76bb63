/*
 * Downloads a remote resource into an offline folder under the app cache directory and reports the
 * local file path through a LoadCallback. load checks the URL, builds a file name from the URL's
 * cache key and path extension, and reads query parameters and config to decide whether a cached
 * copy may be reused and whether only local data is wanted. It then hands off to downloadResource.
 * downloadResource can move the URL onto a host from the config's host list, starts the download,
 * and installs a listener that reports success or, on failure, retries with the next host index
 * while hosts remain.
 */
package app.cache.download;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import modules.infra.hybrid.kit.HybridEnvironment;
import app.cache.HybridResources;
import app.cache.api.LoadCallback;
import app.cache.api.LoadResult;
import app.cache.api.LoaderConfig;
import app.cache.api.ResourceLoader;
import app.cache.loader.CdnLoaderConfig;
import app.cache.util.CacheKeyUtils;
import dorveza.log.HybridLogger;
import dorveza.log.LogLevel;
import b.n.b.t.a.d.b_2;
import b.n.b.t.a.j.c;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.text.StringsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class OfflineResourceLoader implements ResourceLoader {

  /**
   * 将CDN资源下载到本地离线缓存目录（rl_resource_offline），通过回调返回本地文件路径
   */
  @Override
  public void load(String sourceUrl, boolean isMainThread, LoaderConfig config, LoadCallback callback) {
    // Null URL or config is rejected here.
    Intrinsics.checkParameterIsNotNull(sourceUrl, "sourceUrl");
    Intrinsics.checkParameterIsNotNull(config, "config");
    Application application = ((HybridResources.Companion) null).context.application;
    if (application == null) {
      callback.onFailure("cdn application null");
      return;
    }

    // An empty URL fails at once; the callback is told and nothing is downloaded.
    if (sourceUrl.length() == 0) {
      callback.onFailure("cdn Surl Empty");
      return;
    }

    File root =   application.getCacheDir();
    File parent = new File (root, "rl_resource_offline");
    if (!parent.exists()) {
      parent.mkdirs();
    }

    Uri uri = Uri.parse(sourceUrl);

    Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
    // Only hierarchical URIs carry the path and query parameters read below, so an opaque URI such
    // as a mailto: link fails here.
    if (!uri.isHierarchical()) {
      callback.onFailure("cdn Url is not Hierarchical");
      return;
    }
    String id = CacheKeyUtils.getCacheKey(sourceUrl);

    // The extension comes from the encoded path, falling back to "jsbundle". For example,
    // ".../app/index.js?v=2" gives "js" and a file "<key>.js", while ".../app/bundle" gives
    // "<key>.jsbundle".
    String extension = null;
    Uri hierarchicalUri = uri.isHierarchical() ? uri : null;
    if (hierarchicalUri != null) {
      String encodedPath = hierarchicalUri.getEncodedPath();
      if (encodedPath != null) {
        File file = new File(encodedPath);
        extension = FilesKt.getExtension(file);
        if (TextUtils.isEmpty(extension)) {
          extension = null;
        }

          if (extension == null) {
              extension = "jsbundle";
          }
      } else {
          extension = "jsbundle";
      }
    } else {
        extension = "jsbundle";
    }

    File destinationFile = new File(parent, id + '.' + extension);

    String dev = uri.getQueryParameter("__dev");

    // 无__dev参数时按全局调试开关决定，有参数时仅"0"表示非调试
    boolean notDev = dev == null || dev.length() == 0 ? !HybridEnvironment.INSTANCE.getConfig().debug : Intrinsics.areEqual(dev, "0");

     boolean ignoreCache = config instanceof CdnLoaderConfig && ((CdnLoaderConfig) config).ignoreCache;

    // requested is true only when not in dev mode and the config does not bypass the cache. For
    // example, ?__dev=1 makes it false, so any existing file is deleted just below.
    boolean requested = notDev && !ignoreCache;

    // Removes a stale copy so that only a new download can supply the file.
    if (!requested && destinationFile.exists()) {
      destinationFile.delete();
    }

    // Local-only mode comes from the config or an onlyLocal=1 query parameter. A call made on the
    // main looper with isMainThread set is also local-only, so it is not kept waiting on the
    // network.
    boolean uriOnlyLocal = config.onlyLocal || Intrinsics.areEqual(uri.getQueryParameter("onlyLocal"), "1");

    boolean onlyLocal = uriOnlyLocal || (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) && isMainThread);

    if (onlyLocal) {
      // The file is returned only when caching is requested, the file exists and the record's c()
      // is false. With no return after this branch, downloadResource still runs, but with
      // onlyLocal set its listener does not call the callback again.
      DownloadInfo downloadInfo = b.n.b.t.a.e.k.f(application).c(sourceUrl, parent.getPath());

        if (!requested || !destinationFile.exists() || downloadInfo.c()) {
            callback.onFailure("cdn: only local");
        } else {
            String destination = destinationFile.getAbsolutePath();
            Intrinsics.checkExpressionValueIsNotNull(destination, "destination.absolutePath");

            LoadResult result = new LoadResult(destination, true);

            callback.onSuccess(result);
        }
    }

    String path = parent.getPath();
    Intrinsics.checkExpressionValueIsNotNull(path, "parent.path");

    Intrinsics.checkParameterIsNotNull(path, "path");

    // Checks the directory again and recreates it if it is gone, so the download has a folder to
    // write into.
    boolean missing = true;
    if (!TextUtils.isEmpty(path)) {
        missing = !new File(path).exists();
    }

    if (missing) {
        String dirPath = parent.getPath();
        if (!TextUtils.isEmpty(dirPath)) {
            if (dirPath == null) {
                dirPath = "";
            }
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    String savePath = parent.getPath();
    Intrinsics.checkExpressionValueIsNotNull(savePath, "parent.path");

    // This name matches destinationFile, so the path reported on success is the downloaded file.
    String fileName = id + '.' + extension;

    downloadResource(application, sourceUrl, config, savePath, fileName, onlyLocal, destinationFile, 0, callback);

    }

  /**
   * Starts one download attempt. retryTimes indexes cdnConfig.hosts and grows by one with each
   * retry started from the failure handler.
   */
  public final void downloadResource(Application app, String sourceUrl, LoaderConfig config, String saveDir, String fileName, boolean onlyLocal, File destinationFile, int retryTimes, LoadCallback callback) {

    // Held in an ObjectRef so the anonymous listener can read it. A non-empty value means a
    // further host is left to try.
    ObjectRef currentUrl = new ObjectRef();
    currentUrl.element = "";
    CdnLoaderConfig cdnConfig = config instanceof CdnLoaderConfig ? (CdnLoaderConfig) config : null;
    String url = sourceUrl;
    // With hostSwitchMode 1 and hosts ["h0","h1"], a first call (retryTimes 0) sets currentUrl
    // because 0+1 < 2, so a failure retries. At retryTimes 1, 2 < 2 is false, so the next failure
    // goes to the callback.
    if (cdnConfig != null && cdnConfig.hostSwitchMode == 1) {
      Uri uri = Uri.parse(sourceUrl);
      // The host is swapped only when the URL does not already contain hosts[retryTimes]. Scheme,
      // path and query are kept.
      if (!StringsKt.contains(sourceUrl, (CharSequence) cdnConfig.hosts.get(retryTimes), false)) {
        Uri.Builder targetBuilder = (new Uri.Builder()).scheme(uri.getScheme());
        Intrinsics.checkExpressionValueIsNotNull(uri, "sourceUri");
        String targetUrl = targetBuilder.authority(cdnConfig.hosts.get(retryTimes)).query(uri.getQuery()).path(uri.getPath()).toString();
        Intrinsics.checkExpressionValueIsNotNull(targetUrl, "targetUri.toString()");
        url = targetUrl;
      }

      // 还有备用域名时记录重试地址，下载失败后会重试
      if( retryTimes + 1 < cdnConfig.hosts.size()) {
        Uri.Builder retryBuilder = (new Uri.Builder()).scheme(uri.getScheme());
        Intrinsics.checkExpressionValueIsNotNull(uri, "sourceUri");
        String retryUrl = retryBuilder.authority(cdnConfig.hosts.get(retryTimes)).query(uri.getQuery()).path(uri.getPath()).toString();
        Intrinsics.checkExpressionValueIsNotNull(retryUrl, "Uri.Builder().scheme(sou…ourceUri.path).toString()");
        currentUrl.element = retryUrl;
      }
    }

    b_2 listener = new b_2() {

      // Both weak references point to the same callback, so the listener does not keep it alive.
      // If the callback has been collected, no result is delivered.
      private final WeakReference<LoadCallback> callbackRef;
      private final WeakReference<LoadCallback> callbackRefCopy;

      @Override
      public void O(DownloadInfo entity) {
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        HybridLogger.instance.log("download success，" + entity.o, LogLevel.D, "res-DownloaderDepend");
        b.n.b.t.a.e.k downloader = b.n.b.t.a.e.k.f(app);
        int downloadId = entity.z();
        Objects.requireNonNull(downloader);
        b.n.b.t.a.e.f.d().e(downloadId, this, b.n.b.t.a.b.g_2.MAIN, false);
        // In local-only mode load has already answered the callback, so success is not reported
        // twice.
        if (onlyLocal) {
          return;
        }
        LoadCallback successCallback = callbackRef.get();
        if (successCallback != null) {
          String destination = destinationFile.getAbsolutePath();
          Intrinsics.checkExpressionValueIsNotNull(destination, "destination.absolutePath");

          boolean finished = entity.e0;
          LoadResult result = new LoadResult(destination, finished);
          successCallback.onSuccess(result);
        }
      }

      @Override
      public void V(DownloadInfo entity, BaseException e) {
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        Intrinsics.checkParameterIsNotNull(e, "e");
        HybridLogger.instance.log("download failed,errorCode:" + e.a_4 +";errorMsg:" + e.b_4, LogLevel.D, "res-DownloaderDepend");
        b.n.b.t.a.e.k downloader = b.n.b.t.a.e.k.f(app);
        int downloadId = entity.z();
        Objects.requireNonNull(downloader);
        b.n.b.t.a.e.f.d().e(downloadId, this, b.n.b.t.a.b.g_2.MAIN, false);
        // A non-empty currentUrl starts the next attempt with retryTimes + 1. Otherwise the
        // failure reaches the callback unless load already answered it in local-only mode.
        if (((String)currentUrl.element).length() > 0) {
          OfflineResourceLoader.this.downloadResource(app, sourceUrl, config, saveDir, fileName, onlyLocal, destinationFile, retryTimes + 1, callback );
        } else if(!onlyLocal) {
          LoadCallback failureCallback = callbackRefCopy.get();
          if (failureCallback != null) {
            failureCallback.onFailure("Download Failed:reason " + e.a_4);
          }
        }
      }

      {
        callbackRef = new WeakReference<>(callback);
        callbackRefCopy = new WeakReference<>(callback);
      }
    };

    String negotiate = Uri.parse(url).getQueryParameter("cdn_negotiate");
    // cdn_negotiate=1 turns it on and any other non-empty value turns it off. When the parameter
    // is absent or empty, config.cdnNegotiate decides.
    boolean cdnNegotiate = negotiate != null && negotiate.length() > 0 ? Intrinsics.areEqual(negotiate, "1") : config.cdnNegotiate;
    c builder = b.n.b.t.a.e.b_2.e(app);
    DownloadInfo.b_2 infoBuilder = builder.l;
    // The request uses the possibly rewritten url but the same fileName and saveDir, so every host
    // writes to destinationFile.
    infoBuilder.b_4 = url;
    infoBuilder.a = fileName;
    infoBuilder.c = saveDir;
    infoBuilder.i = true;
    infoBuilder.n = true;
    infoBuilder.e = config.downloadSettings;
    builder.u = true;
    infoBuilder.o = 20000L;
    infoBuilder.l = cdnNegotiate;
    builder.j(listener.hashCode(), listener);
    builder.f();
  }
}
