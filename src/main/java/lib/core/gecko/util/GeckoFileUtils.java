/*
 * Filesystem helpers for channel resource packages. They find the path of a channel's newest
 * version directory under a root, unpack a channel zip into a target directory with path checks
 * and manifest MD5 checks, decompress Zstd buffers, and delete or measure trees recursively. Path
 * lookups take a root directory, a channel and a relative file path and build
 * root/channel/filePath/version/res, with the newest version taken from
 * ResourceUtils.findLatestVersionDir. getChannelPath also records each access through
 * ConsumeTracker and GeckoReporter and creates a .consumed marker file. Unzip failures go through
 * throwUnzipError, which reports and then always throws SdkException.
 */
package lib.core.gecko.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonSyntaxException;

import com.bytedance.geckox.model.GeckoManifest;
import com.bytedance.geckox.model.GeckoMd5Check;
import com.bytedance.geckox.utils.MD5Utils;
import com.bytedance.zoin.zstd.ZstdInputStream;

import core.exception.SdkException;
import lib.core.gecko.buffer.DataBuffer;
import lib.core.gecko.buffer.stream.BufferInputStream;
import lib.core.gecko.json.parse.JsonConverter;
import lib.core.gecko.log.GeckoLog;
import lib.core.gecko.monitor.GeckoReporter;
import lib.core.gecko.statistic.consume.ConsumeTracker;
import app.gecko.resource.ResourceUtils;
import app.util2.AppUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class GeckoFileUtils {

    /**
     * File.lastModified yields 0 when the res child of parentDir does not exist, so callers get 0
     * rather than an error.
     */
    public static long getResLastModified(File parentDir) {
        return new File(parentDir, "res").lastModified();
    }

    /**
     * Acts only on an existing file named template.js; any other file or a missing one passes
     * silently. A file shorter than 4 bytes, or one whose first 4 bytes are all zero, fails with
     * RuntimeException.
     */
    public static void checkTemplateFile(File file) throws Throwable {
        RandomAccessFile accessFile = null;
        if (!file.exists() || !file.getName().equals("template.js")) {
            return;
        }

        // Checking the length first keeps the four readByte calls from reaching end of file.
        if (file.length() < 4) {
            throw new RuntimeException("file size less than 4: " + file.getName());
        }
        boolean fileStartWithZero;
        try {
            accessFile = new RandomAccessFile(file, "r");
            fileStartWithZero = true;
            // Stops at the first nonzero byte, so the flag stays true only when all four bytes are
            // zero. For example, bytes 00 00 00 07 pass, because the fourth byte clears the flag.
            for (int i = 0; i < 4; i++) {
                byte c = accessFile.readByte();
                if (c != 0) {
                    fileStartWithZero = false;
                    break;
                }
            }
            if (fileStartWithZero) {
                throw new RuntimeException("file start with 4 zero: " + file.getName());
            }
        } finally {
            // Runs on both the passing and the throwing path, so the file handle is released
            // either way.
            ResourceUtils.closeQuietly(accessFile);
        }
    }

    /**
     * Passes when the path is already a directory, or when mkdirs creates it along with any
     * missing parents. An existing regular file at the path, or a failed mkdirs, raises
     * RuntimeException.
     */
    public static void ensureDir(File file) throws Exception {
        if (file.exists()) {
            if (file.isFile()) {
                throw new RuntimeException("create dir failed: path is a file");
            }
        } else if (!file.mkdirs()) {
            throw new RuntimeException("create dir failed: " + file.getPath());
        }
    }

    /**
     * Reads the compressed bytes of from through ZstdInputStream in 32 KiB chunks and appends the
     * decompressed bytes to to until end of stream; to is written to but not closed here.
     */
    public static void decompressZstd(DataBuffer from, DataBuffer to) throws Exception {
        InputStream zstdStream = null;
        InputStream compressStream = null;

        try {
            zstdStream = new BufferInputStream(from);
            compressStream = new ZstdInputStream(zstdStream);
            byte[] buffer = new byte[32768];

            while (true) {
                int bytes = compressStream.read(buffer);
                if (bytes != -1) {
                    to.write(buffer, 0, bytes);
                } else {
                    return;
                }
            }
        } finally {
            // Both wrappers are closed in finally, so a decode error still releases them.
            ResourceUtils.closeQuietly(zstdStream);
            ResourceUtils.closeQuietly(compressStream);
        }
    }

    /**
     * A null or missing file counts as already deleted and returns true. Otherwise the process id,
     * thread and absolute path are logged before deleteTree does the work.
     */
    public static boolean deleteFileIfExists(File file) {
        int pid;

        if (file == null || !file.exists()) {
            return true;
        }
        pid = android.os.Process.myPid();
        GeckoLog.debug("gecko-debug-tag", "delete file，pid:", pid, ", thread:", Thread.currentThread().toString(), AppUtils.newBuilderWithText(", file:").append(file.getAbsolutePath()).toString());
        return deleteTree(file);
    }

    /**
     * Depth-first delete that stops at the first child it cannot remove, leaving later siblings in
     * place and returning false. A directory is deleted only after all its children are gone.
     */
    public static boolean deleteRecursive(File target) {
        if (target.isDirectory()) {
            String[] children = target.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(target, children[i]))) {
                    return false;
                }
            }
        }
        return target.delete();
    }

    /**
     * hasRemains tracks success so far. Once it turns false, the short-circuit skips deleteTree
     * for every later child, so those are left untouched. A null listFiles result is treated as
     * having no children. A null or missing target returns true.
     */
    public static boolean deleteTree(File target) {
        File[] files;
        if (target == null || !target.exists()) {
            return true;
        }
        boolean hasRemains = true;
        if (target.isDirectory() && (files = target.listFiles()) != null) {
            hasRemains = true;
            for (File file : files) {
                if (!hasRemains || !deleteTree(file)) {
                    hasRemains = false;
                } else {
                    hasRemains = true;
                }
            }
        }
        // Same as hasRemains && target.delete(): the target itself is deleted only after every
        // child was removed.
        return !hasRemains || !target.delete() ? false : true;
    }

    /**
     * Builds root/channel/filePath/latestVersion/res; for example, channel "c", filePath "/a/b/"
     * and latest version 12 give root/c/a/b/12/res. Returns null for an empty channel or path, a
     * missing root, channel or file directory, no version directory, or any thrown error. Each
     * lookup past the channel check is reported with a hit or miss flag and with whether
     * ConsumeTracker saw a first consumption.
     */
    public static String getChannelPath(File rootDir, String channel, String filePath) {
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (rootDir == null || !rootDir.exists() || !rootDir.isDirectory()) {
            return null;
        }
        filePath = trimSlash(filePath);
        try {
            // The child is joined under rootDir, so the leading separator does not make the path
            // absolute.
            File dir = new File(rootDir, File.separator + channel);
            if (!dir.exists()) {
                return null;
            }
            long currentTime = System.currentTimeMillis();
            String channelDirPath = dir.getAbsolutePath();
            String versionDir = File.separator;
            File channelFile = new File(channelDirPath, filePath);
            if (!channelFile.exists()) {
                // A miss is reported with a null version and a resLastModified of 0.
                GeckoReporter.reportAccess(channel, filePath, null, "3", false, ConsumeTracker.INSTANCE.markConsumed(channel, filePath, currentTime), currentTime, 0);
                return null;
            }
            Long latestVersion = ResourceUtils.findLatestVersionDir(channelFile);
            if (latestVersion == null) {
                GeckoReporter.reportAccess(channel, filePath, null, "3", false, ConsumeTracker.INSTANCE.markConsumed(channel, filePath, currentTime), currentTime, 0);
                return null;
            }
            String channelVersionPath = channelDirPath + versionDir + filePath + versionDir + latestVersion + versionDir + "res";
            // Is 0 when res is absent, and is passed to the reporter as is.
            long resLastModified = new File(channelVersionPath).lastModified();
            // The marker sits beside the version directories, at root/channel/filePath/.consumed,
            // and is created only on the first successful lookup.
            File consumedFile = new File(rootDir.getAbsolutePath(), channel + versionDir + filePath + versionDir + ".consumed");
            if (!consumedFile.exists()) {
                consumedFile.createNewFile();
            }
            boolean firstConsumed = ConsumeTracker.INSTANCE.markConsumed(channel, filePath, currentTime);
            GeckoReporter.reportAccess(channel, filePath, String.valueOf(latestVersion), "3", true, firstConsumed, currentTime, resLastModified);
            return channelVersionPath;
        } catch (Throwable throwable) {
            GeckoLog.error("gecko-debug-tag", "getChannelPath:error:", throwable);
            return null;
        }
    }

    /**
     * Builds the same res path as getChannelPath for a version the caller chooses. It does not
     * check that the version directory exists, reports nothing and writes no marker. A version of
     * 0 is rejected.
     */
    public static String getChannelPathWithVersion(File rootDir, String channel, String filePath, long version) {
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (rootDir == null || version == 0 || !rootDir.exists() || !rootDir.isDirectory()) {
            return null;
        }
        filePath = trimSlash(filePath);
        try {
            File dir = new File(rootDir, File.separator + channel);
            if (!dir.exists()) {
                return null;
            }
            String channelDirPath = dir.getAbsolutePath();
            String versionDir = File.separator;
            File channelFile = new File(channelDirPath, filePath);
            if (!channelFile.exists()) {
                return null;
            }
            return channelDirPath + versionDir + filePath + versionDir + version + versionDir + "res";
        } catch (Throwable throwable) {
            GeckoLog.error("gecko-debug-tag", "getChannelPath:error:", throwable);
            return null;
        }
    }

    /**
     * Returns the newest version for root/channel/filePath, or null. filePath is not slash-trimmed
     * here. A missing file directory marks the channel and path as consumed in ConsumeTracker but
     * reports nothing.
     */
    public static Long getLatestChannelVersion(File rootDir, String channel, String filePath) {
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        Long version = null;
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (rootDir == null || !rootDir.exists() || !rootDir.isDirectory()) {
            return null;
        }
        try {
            File dir = new File(rootDir, File.separator + channel);
            if (!dir.exists()) {
                return null;
            }
            long currentTime = System.currentTimeMillis();
            String channelDirPath = dir.getAbsolutePath();
            File channelFile = new File(channelDirPath, filePath);
            if (channelFile.exists()) {
                version = ResourceUtils.findLatestVersionDir(channelFile);
            } else {
                ConsumeTracker.INSTANCE.markConsumed(channel, filePath, currentTime);
            }
            return version;
        } catch (Throwable throwable) {
            GeckoLog.error("gecko-debug-tag", "getLatestChannelVersion:error:", throwable);
            return null;
        }
    }

    /**
     * Writes every byte read from from to to, keeps a copy of the same bytes and returns that copy
     * decoded as UTF-8, so one pass both saves the manifest and yields its text. The buffered
     * wrappers are only flushed, not closed, because from is the shared ZipInputStream in
     * unzipChannel and closing it would end the archive.
     */
    public static String copyAndReadUtf8(InputStream from, OutputStream to) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(from);
        BufferedOutputStream bos = new BufferedOutputStream(to);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        try {
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = bis.read(buf)) != -1) {
                bos.write(buf, 0, bytesRead);
                byteStream.write(buf, 0, bytesRead);
            }

            bos.flush();
            byteStream.flush();
            return byteStream.toString(StandardCharsets.UTF_8.name());
        } finally {
            byteStream.close();
        }
    }

    /**
     * Sums file lengths recursively and returns 0 on API levels below 23 whatever the content. A
     * file argument returns its own length, and a directory whose listFiles is null adds 0.
     */
    public static long folderSize(File file) {
        int sdkVersion = Build.VERSION.SDK_INT;
        long total = 0L;

        if (sdkVersion < 23) {
            return 0L;
        }

        if (file.isFile()) {
            return file.length();
        }

        File[] children = file.listFiles();
        if (children != null) {
            File[] files = children;
            int length = files.length;
            for (int i = 0; i < length; i++) {
                total += folderSize(files[i]);
            }
        }

        return total;
    }

    /**
     * The same lookup as getLatestChannelVersion, with filePath untrimmed and without the
     * ConsumeTracker side effect on a miss.
     */
    public static Long innerGetLatestChannelVersion(File rootDir, String channel, String filePath) {
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (rootDir == null || !rootDir.exists() || !rootDir.isDirectory()) {
            return null;
        }
        try {
            File dir = new File(rootDir, File.separator + channel);
            if (!dir.exists()) {
                return null;
            }
            String channelDirPath = dir.getAbsolutePath();
            File channelFile = new File(channelDirPath, filePath);
            if (channelFile.exists()) {
                return ResourceUtils.findLatestVersionDir(channelFile);
            }
            return null;
        } catch (Throwable throwable) {
            GeckoLog.error("gecko-debug-tag", "innerGetLatestChannelVersion:error:", throwable);
            return null;
        }
    }

    /**
     * Logs the message, reports error type 3 with the given code, then always throws, so callers
     * treat it as an exit that never returns.
     */
    public static void throwUnzipError(String channel, int code, String message) throws SdkException {
        GeckoLog.debug("gecko-debug-tag", message);
        GeckoReporter.reportError(3, code, message, channel, 0L);
        throw new SdkException(AppUtils.concatTwo("unzip file ", message));
    }

    /**
     * Strips one leading and one trailing slash: "/a/b/" becomes "a/b" and "//a" becomes "/a".
     * path must not be null.
     */
    public static String trimSlash(String path) {
        if (path.indexOf("/") == 0) {
            path = path.substring(1);
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.lastIndexOf("/"));
        }
        return path;
    }

    /**
     * Extracts every entry of zipStream under dirPath, then checks the files listed in the
     * channel's gecko_manifest.json against their MD5s. Each kept entry must sit under a top-level
     * folder named after the channel and must resolve inside the canonical dirPath; macOS metadata
     * entries are skipped. On any failure the ZipInputStream is closed and the error rethrown.
     * Files already written stay on disk, except when the channel-folder check fails, which
     * schedules async deletion of the whole base directory.
     */
    public static void unzipChannel(InputStream zipStream, String dirPath, String channel, int retryCount) throws Exception {
        String outDirPath = null;
        Pair md5Result = null;
        boolean zipStreamEndup = false;
        long zipStartTime = System.currentTimeMillis();
        Map<String, GeckoMd5Check> manifestFileToMd5Map = new HashMap();

        // Made canonical once, so the prefix checks against canonical output paths compare
        // resolved forms.
        String decodeZipBaseDir = new File(dirPath).getCanonicalPath();
        ZipInputStream inputStream = new ZipInputStream(zipStream);

        try {
            ZipEntry nextEntry;
            for (; ; ) {
                nextEntry = inputStream.getNextEntry();

                ZipEntry entry = nextEntry;

                if (entry == null) {
                    break;
                } else {
                    String fileName = entry.getName();

                    // A skipped entry still sets the flag, so an archive holding only macOS
                    // metadata passes the not-a-zip check.
                    boolean isMacEntry = fileName.startsWith("__MACOSX/") || fileName.endsWith(".DS_Store");
                    if (isMacEntry) {
                        zipStreamEndup = true;
                        continue;
                    }

                    if (fileName.contains("../")) {
                        throw new RuntimeException("directory traversal, dir:" + fileName + ", channel:" + channel);
                    }

                    // Zip entry names use '/', and on Android File.separator is also '/', so for
                    // channel "c" every entry must start with "c/".
                    if (!fileName.startsWith(channel + File.separator)) {
                        ResourceUtils.deleteAsync(new File(decodeZipBaseDir));
                        throw new RuntimeException("the zip package outermost folder is not named by channel:" + channel + ",name:" + fileName);
                    }

                    if (!entry.isDirectory()) {
                        // Rejects any entry whose resolved canonical path does not begin with the
                        // canonical base directory, covering escapes that the plain "../" text
                        // check cannot see.
                        String outFilePath = new File(decodeZipBaseDir, fileName).getCanonicalPath();

                        if (!outFilePath.startsWith(decodeZipBaseDir)) {
                            throw new RuntimeException("directory traversal, file name:" + fileName);
                        }

                        File outFile = new File(outFilePath);
                        // Entries can arrive without their directory entries, so parent
                        // directories are created here.
                        outFile.getParentFile().mkdirs();

                        FileOutputStream fileOut = null;
                        BufferedInputStream fileIn;
                        try {
                            fileOut = new FileOutputStream(outFile);
                            if (fileName.equals(channel + File.separator + "gecko_manifest.json")) {
                                String manifestContent = copyAndReadUtf8(inputStream, fileOut);
                                try {
                                    // Keys are file paths relative to dirPath/channel and values
                                    // hold the expected MD5s. A malformed manifest is only logged,
                                    // so the map keeps its earlier contents, which are empty
                                    // unless set before, and the check may be skipped.
                                    manifestFileToMd5Map = JsonConverter.INSTANCE.parse(manifestContent, GeckoManifest.class).getFiles();
                                } catch (JsonSyntaxException e) {
                                    GeckoLog.debug("gecko-debug-tag", "mmap+ZipInputStream unzip,dir:" + decodeZipBaseDir + ",channel:" + channel + ",manifest to json exception:" + e.getMessage());
                                }
                            } else {
                                // size counts the bytes actually streamed, so it can be compared
                                // with what reached the disk.
                                int size = 0;
                                byte[] bytes = new byte[1024];
                                // A fresh buffer wraps the shared zip stream for each entry and is
                                // never closed, since closing it would close the archive.
                                // fileOutBuffer is flushed before the finally block closes
                                // fileOut.
                                fileIn = new BufferedInputStream(inputStream);
                                int bytesRead;
                                BufferedOutputStream fileOutBuffer = new BufferedOutputStream(fileOut);
                                while ((bytesRead = fileIn.read(bytes)) != -1) {
                                    size += bytesRead;
                                    fileOutBuffer.write(bytes, 0, bytesRead);
                                }
                                fileOutBuffer.flush();
                                long zipEntrySize = entry.getSize();
                                long localFileSize = -1;
                                if (outFile.exists()) {
                                    localFileSize = outFile.length();
                                }
                                // Flags a write that streamed data but left the file missing or
                                // empty; for example, entry size 500, stream size 500 and local
                                // length 0 fail. An unknown entry size of -1 does not skip this
                                // check. Otherwise the template.js content check runs.
                                if (zipEntrySize != 0 && localFileSize <= 0 && size > 0) {
                                    outDirPath = "mmap+ZipInputStream unzip size 0,file :" + fileName + ",entry size:" + zipEntrySize + ",local file size:" + localFileSize + ",stream size:" + size;
                                } else {
                                    try {
                                        checkTemplateFile(outFile);
                                    } catch (Throwable throwable) {
                                        outDirPath = "mmap+ZipInputStream unzip tasm broken,file dir:" + decodeZipBaseDir + ",file:" + fileName;
                                    }
                                }

                                // The variable holds error text here; once it is set,
                                // throwUnzipError aborts with code 31.
                                if (!TextUtils.isEmpty(outDirPath)) {
                                    throwUnzipError(channel, 31, outDirPath + ",retry count:" + retryCount);
                                }
                            }
                        } finally {
                            ResourceUtils.closeQuietly(fileOut);
                        }
                    } else {
                        // Directory entries get the same canonical containment check and are then
                        // created with mkdirs.
                        File dirFile = new File(decodeZipBaseDir, fileName);
                        if (!dirFile.getCanonicalPath().startsWith(decodeZipBaseDir)) {
                            throw new RuntimeException("directory traversal, dir:" + fileName + ", channel:" + channel);
                        } else {
                            dirFile.mkdirs();
                        }
                    }
                }

                // Records that at least one entry was read.
                zipStreamEndup = true;
            }

            if (manifestFileToMd5Map != null && !manifestFileToMd5Map.isEmpty()) {
                long md5StartTime = System.currentTimeMillis();
                String md5CheckDirBase = decodeZipBaseDir + File.separator + channel;

                String key;
                String expectMd5;
                // The loop update resets md5Result after each manifest entry, so a result never
                // carries over. An empty key or MD5, a missing file, or an error while reading the
                // MD5 gives no result and does not count as a failure.
                for (Iterator<Map.Entry<String, GeckoMd5Check>> iterator = manifestFileToMd5Map.entrySet().iterator(); iterator.hasNext(); md5Result = null) {
                    Map.Entry<String, GeckoMd5Check> entry = iterator.next();
                    key = entry.getKey();
                    GeckoMd5Check md5Check = entry.getValue();
                    expectMd5 = md5Check.getMd5();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(expectMd5)) {
                        File md5CheckFile = new File(md5CheckDirBase, key);

                        if (!md5CheckFile.exists()) {
                            continue;
                        }

                        if (md5CheckFile.exists()) {
                            try {
                                String fileMd5 = MD5Utils.getMD5(md5CheckFile);
                                md5Result = new Pair(fileMd5, expectMd5.equals(fileMd5));
                            } catch (Exception error) {
                                GeckoLog.debug("gecko-debug-tag", "check file failed:", md5CheckFile.getAbsolutePath(), error);
                            }
                        }
                    }

                    if (md5Result != null && !(Boolean) md5Result.second) {
                        // A mismatch aborts with code 310 and includes both the actual and the
                        // expected MD5.
                        throwUnzipError(channel, 310, "mmap+ZipInputStream unzip md5 check failed,file dir:+" + md5CheckDirBase + ",file:" + key + ",md5:" + (String) md5Result.first + ",expect md5:" + expectMd5 + ",retry count:" + retryCount);
                    }
                }

                GeckoLog.debug("gecko-debug-tag", "unzip md5 success,channel:" + channel, "cost", System.currentTimeMillis() - md5StartTime);
            }

            // no entry was read at all: the stream is not a zip archive
            if (!zipStreamEndup) {
                // InputStream.reset rewinds zipStream to a mark the caller set, which needs a
                // stream that supports mark and reset; the not-a-zip error is then thrown.
                zipStream.reset();
                outDirPath = "not zip file  channel:" + channel;
                throw new RuntimeException(outDirPath);
            }
        } catch (Throwable throwable) {
            // Closes the archive stream on every failure before rethrowing; the success path
            // closes it just below.
            ResourceUtils.closeQuietly(inputStream);
            throw throwable;
        }

        ResourceUtils.closeQuietly(inputStream);
        GeckoLog.debug("gecko-debug-tag", AppUtils.concatTwo("unzip success,channel:", channel), "cost", System.currentTimeMillis() - zipStartTime);
    }
}
