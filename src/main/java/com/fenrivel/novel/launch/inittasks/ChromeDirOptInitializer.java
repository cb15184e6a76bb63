/*
 * Prepares WebView data directories at startup on Android P and later, and only when the remote
 * config's main-opt flag equals 1; a default MainOptConfig is used when none is fetched. Where the
 * main-process check fails, it gives WebView a data directory suffix equal to the process name,
 * because the platform rejects two processes using WebView with one directory. In the main process
 * it probes the webview_data.lock file under the app data dir, and deletes and recreates it when
 * the lock is held. Failures are reported with numeric codes rather than thrown.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.app.Application;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import app.settings.ssconfig.SsConfigManager;
import app.config4.MainOptConfig;
import app.util.process.ProcessUtils;
import lib.platform.common.webview.util.AppUtils;
import lib.sdk.base.process.ProcessNameUtil;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.ssconfig.settings.IChromeDirOptConfig;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import kotlin.jvm.internal.Intrinsics;

public final class ChromeDirOptInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        MainOptConfig config = (MainOptConfig) SsConfigManager.getSettings(IChromeDirOptConfig.class);
        if (config == null) {
            config = new MainOptConfig();
        }
        // Any value other than 1 skips all work, on every Android version.
        if (1 == config.getEnableMainOpt()) {
            boolean isMainProcess = AppUtilsKt.isMainProcess(application);
            boolean mainOptEnabled;
            // Inside this branch the flag is already known to be 1, so mainOptEnabled is true here
            // and checkLock reduces to isMainProcess.
            if (1 == config.getEnableMainOpt()) {
                mainOptEnabled = true;
            } else {
                mainOptEnabled = false;
            }
            // setDataDirectorySuffix exists only from API 28 (P); on older versions nothing
            // happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                boolean checkLock = isMainProcess && mainOptEnabled;
                if (!checkLock) { // 非主进程：dataDirSuffix = 进程名
                    String processName = ProcessUtils.getProcessName(application);
                    // Falls back to a lookup by pid when the first source gives null or an empty
                    // name.
                    if (TextUtils.isEmpty(processName)) {
                        processName = ProcessNameUtil.getProcessName(Process.myPid());
                    }
                    // Reporting does not stop the flow; the suffix call below still runs, and any
                    // exception it throws is reported as 4001.
                    if (processName == null) {
                        AppUtils.reportWebViewError(4002, "processName == null");
                    }
                    if (TextUtils.equals("", processName)) {
                        AppUtils.reportWebViewError(4003, "processName is empty");
                    }
                    try {
                        // Must run before any WebView is created in this process; the platform
                        // throws IllegalStateException after that point.
                        WebView.setDataDirectorySuffix(processName);
                    } catch (Exception e) {
                        AppUtils.reportWebViewError(4001, "process:" + processName + ",setDataDirectorySuffix error:" + e.getMessage());
                    }
                } else {
                    // 主进程：webview 数据目录锁被占用时删除锁文件
                    String absolutePath = application.getDataDir().getAbsolutePath();
                    File file = new File(absolutePath + "/app_webview/webview_data.lock");
                    if (file.exists()) {
                        // try-with-resources closes the channel, which also releases any lock
                        // taken through it.
                        try (FileChannel channel = new RandomAccessFile(file, "rw").getChannel()) {
                            // tryLock returns null when another process holds the lock, and throws
                            // OverlappingFileLockException when this JVM already holds it; the
                            // exception lands in the catch below.
                            FileLock tryLock = channel.tryLock();
                            if (tryLock != null) {
                                // Lock was free: release it at once so WebView can take it later.
                                tryLock.close();
                            } else {
                                // Held elsewhere: delete the file and pass the deletion result to
                                // createFileIfNeeded; both results go into the 4005 report.
                                boolean delete = file.delete();
                                boolean createFileIfNeeded = AppUtils.createFileIfNeeded(file, delete);
                                AppUtils.reportWebViewError(4005, "web_view.lock locked, need delete:" + delete + " isCreateNew:" + createFileIfNeeded);
                            }
                        } catch (Exception e) {
                            // Any I/O or lock error takes the same delete-and-recreate path,
                            // deleting only if the file still exists; its report uses code 4004.
                            boolean delete2 = file.exists() ? file.delete() : false;
                            boolean createFileIfNeeded2 = AppUtils.createFileIfNeeded(file, delete2);
                            AppUtils.reportWebViewError(4004, "web_view.lock locked, need delete:" + delete2 + " isCreateNew:" + createFileIfNeeded2 + " e:" + e.getMessage());
                        }
                    }
                }
            }
        }
    }
}
