/*
 * Gathers static helpers for two features of the app: sharing content and reading books. The share
 * half finds storage folders, looks up and inserts MediaStore rows, builds ACTION_SEND intents and
 * reports share events. Each event report fills a JSONObject with the content's fields, merges the
 * content's extras over them, adds the common device and SDK keys with putShareCommonParamsV2 and
 * hands the object to sendEvent. The reader half parses EPUB XML and HTML, finds the rendered
 * lines a highlight covers, lays lines out and logs through logReader and logComic. Shared state
 * lives in static fields: cached folder and process-name values, and the readerLogger and
 * comicLogger sinks, which must be set before logging or messages are dropped.
 */
package app.share.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reader.log.ReportSink;
import app.core.AppContext;
import app.core.cache.key.MultiTextSource;
import app.core.cache.key.TextSource;
import app.core.file.FileCauseException;
import app.core.file.FileOperationException;
import app.core.file.FileRenameException;
import app.core.file.FileWalker;
import app.core.file.ParentMissingException;
import app.core.tag.LogTag;
import app.frame.model.ShareRequest;
import app.lorviren.image.BitmapDecodeConsumer;
import app.lorviren.image.BitmapFetcher;
import app.lorviren.image.StackTraceMapper;
import app.lorviren.image.ErrorConsumer;
import app.lorviren.image.EmitterCallback;
import app.lorviren.image.ImageCallback;
import app.lorviren.image.ImageFetcher;
import app.jumper.JumperHolder;
import app.jumper.config.JumperConfig;
import reader.ReaderClient;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import reader.page.data.PageData;
import app.reader.epub.io.EncodedInputStream;
import app.reader.epub.model.DocumentSource;
import app.reader.epub.xml.XmlFactories;
import app.reader.error.ReaderException;
import app.reader.error.ReaderInterruptedException;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.log.HighlightLog;
import app.reader.highlight.bean.HighlightBlock;
import app.reader.highlight.bean.HighlightResult.HighlightPosition;
import app.epub.html.HtmlSpannedConverter;
import app.epub.html.HtmlToSpannedConverter;
import app.epub.html.RenderConfig;
import app.epub.html.SharedFactoryHolder;
import app.epub.html.TagHandler;
import app.reader.pool.OptimizedText;
import app.reader.pool.OptimizedTreeText;
import app.reader.api.ReaderEvents;
import app.reader.monitor.EditableWrapper;
import reader.monitor.ReaderMonitor;
import reader.monitor.TimeAccumulator;
import reader.monitor.report.EpubMonitor;
import reader.monitor.report.MonitorReporter;
import app.reader.selection.TextRange;
import app.reader.span.SpanUtils;
import app.cache.parse.TextSegment;
import app.common.util.SafeCallUtils;
import app.share.channel.handler.ImageShareCallback;
import app.share.channel.handler.ShareEventCallback;
import app.share.channel.handler.VideoShareCallback;
import app.share.api.ShareLogInterface;
import app.share.api.ShareNetworkInterface;
import app.share.api.entity.PayloadData;
import share.api.model.ShareContent2;
import app.share.sdk.lib.core.api.model.ShareContent3;
import share.api.model.ShareExtra;
import share.api.model.ShareLogger;
import share.api.model.ShareMode;
import share.api.model.ChannelType;
import app.share.ui.dialog.LoadingDialog;
import share.sdk.util.Logger2;
import share.sdk.util.ShareNavigator;
import app.session.AppSession;
import share.save.ImageCancelListener;
import share.save.ImageSaveTask;
import share.save.ImageSaver;
import share.save.ShareHolder;
import share.save.VideoPreparer;
import app.share.event.ShareMonitor;
import share.manager.token.ShareSdkManager;
import share.manager.network.executor.BackgroundExecutor;
import app.config.StatConfig;
import app.watson.impl.StatConfigImpl;
import app.log.LogFilter;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.ug.sdk.share.R;
import com.belnevio.reader.lib.pager.FramePager;

import org.ccil.cowan.tagsoup.Parser;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleError;

import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class ShareUtils {

    public static long firstLong;
    /**
     * Caches the folder chosen by getCameraDir; once it is non-empty it is returned without
     * checking that the folder still exists.
     */
    public static String shareCacheDir;
    /**
     * Process name read from /proc/self/cmdline by getProcessNameCached; it stays null if the read
     * threw.
     */
    public static String processName;
    /**
     * Set before the read is tried, so a failed read is not retried and later calls return the
     * cached null.
     */
    public static boolean processNameLoaded;
    /**
     * Sink for logComic; while it is null, comic log calls return without output.
     */
    public static ReportSink comicLogger;
    public static Pattern firstPattern;
    public static Pattern secondPattern;
    public static Pattern thirdPattern;
    public static Pattern fourthPattern;
    public static Pattern fifthPattern;
    public static Pattern sixthPattern;
    public static Pattern seventhPattern;
    public static Pattern eighthPattern;
    public static Pattern ninthPattern;
    public static Pattern tenthPattern;
    // The style patterns of the epub html parser (HtmlToSpannedConverter, HtmlStyleParser), compiled on first use.
    public static Pattern videoPattern;
    public static Pattern urlPattern;
    public static Pattern imagePattern;
    public static Pattern tagPattern;
    public static Pattern attrPattern;
    public static Pattern markupPattern;
    public static Pattern htmlPattern;
    public static Pattern valuePattern;
    public static Pattern numberPattern;
    public static Pattern spacePattern;
    public static long secondLong;
    /** When the reader was first entered, for the first page's draw time; 0 once reported. */
    public static long firstEnterTime;
    /**
     * Sink for logReader; while it is null, reader log calls return without output. Its
     * getLogLevel() value is the lowest level passed on.
     */
    public static ReaderEvents readerLogger;

    /**
     * Reads the process name once, under the class lock, and returns the cached value on later
     * calls; the value is null when the read threw IOException.
     */
    @Nullable
    public static synchronized String getProcessNameCached() {
        if (!ShareUtils.processNameLoaded) {
            ShareUtils.processNameLoaded = true;
            try {
                ShareUtils.processName = readProcessName();
            }
            catch (IOException ex) {
            }
        }
        return ShareUtils.processName;
    }

    public static String readProcessName() throws IOException {
        // Only the first 64 bytes of the command line are read, so a longer name is cut at 64
        // bytes.
        final byte[] array = new byte[64];
        final FileInputStream fileInputStream = new FileInputStream("/proc/self/cmdline");
        try {
            // read holds the count actually filled, which is used when no terminating zero byte is
            // found.
            final int read = fileInputStream.read(array);
            // the command line ends at the first zero byte
            int end = 0;
            while (end < 64 && array[end] != 0) {
                end++;
            }
            // With no zero byte in the buffer, end becomes -1 and the read count is used instead;
            // a zero in the very first byte also falls back to the read count. For bytes app:svc
            // followed by a zero, end stops at 7 and the result is app:svc.
            if (end >= 64) {
                end = -1;
            }
            return new String(array, 0, end > 0 ? end : read);
        }
        finally {
            fileInputStream.close();
        }
    }

    /**
     * 获取普通相机图片存储目录
     */
    public static String getCameraDir() {
        // Returns the cached folder first. On Android 10 (Q) and later it uses the app-specific
        // DCIM folder under external files, caching it only if it exists, so null can come back
        // and the lookup is tried again on the next call.
        if (!TextUtils.isEmpty(shareCacheDir)) {
            return shareCacheDir;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Without the share SDK's context there is no app folder to resolve, so null is
            // returned and nothing is cached.
            final Context context = ShareSdkManager.InstanceHolder.instance.context;
            if (context == null) {
                return null;
            }
            final File dir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
            if (dir != null && dir.exists()) {
                shareCacheDir = dir.getAbsolutePath();
            }
            return shareCacheDir;
        }

        // Before Q the public DCIM folder is probed for the first existing subfolder among Camera,
        // 100MEDIA and 100ANDRO, in that order.
        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String path;
        final File cacheDir = new File(dcimDir, "Camera");
        if (cacheDir.exists()) {
            path = cacheDir.getAbsolutePath();
        } else {
            final File anotherCacheDir = new File(dcimDir, "100MEDIA");
            if (anotherCacheDir.exists()) {
                path = anotherCacheDir.getAbsolutePath();
            } else {
                final File thirdCacheDir = new File(dcimDir, "100ANDRO");
                if (thirdCacheDir.exists()) {
                    path = thirdCacheDir.getAbsolutePath();
                } else {
                    // When none of the three exist, a share_content_cache folder under the
                    // external storage root is created and used; its path is cached even if mkdirs
                    // fails.
                    path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "share_content_cache";
                    final File shareCacheDir = new File(path);
                    if (!shareCacheDir.exists()) {
                        shareCacheDir.mkdirs();
                    }
                }
            }
        }

        shareCacheDir = path;
        return path;
    }

    /**
     * Shows msg as a toast with the given gravity; nothing happens for a null context or an empty
     * msg. Called off the main thread, it reposts the same call to the main looper, so the toast
     * is always built on the main thread.
     */
    public static void showToast(final Context mContext, final int text, final String msg, final int duration, final int gravity) {
        if (mContext != null && !TextUtils.isEmpty(msg)) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        ShareUtils.showToast(mContext, text, msg, duration, gravity);
                    }
                });
            } else {
                try {
                    // Failures while building or showing the toast are logged, not thrown.
                    Toast toast = Toast.makeText(mContext, msg, duration);
                    if (toast != null) {
                        toast.setGravity(gravity, 0, 0);
                        toast.show();
                    }
                } catch (Exception e) {
                    Logger2.error("Logger", e.toString());
                }
            }
        }

    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero: 1.5 dp at density
     * 2.0 gives 3.0, while 1.3 dp at density 2.0 gives 2.6, returned as 2.
     */
    public static final int dpToPxInt(Context context, float dp) {
        final Resources res = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    /**
     * Finds the content uri for a file path. Before Android 10 (Q) the path is turned into a uri
     * by ShareNavigator.toUri with no lookup.
     */
    public static Uri queryImageUri(Context mContext, String mPath, boolean isVideo) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return ShareNavigator.toUri(mPath);
        }
        // From Q on, a null context returns null instead of falling back to the path uri.
        if (mContext == null) {
            return null;
        }

        Cursor cursor = null;
        Uri uri = null;
        try {
            ContentResolver resolver = mContext.getContentResolver();
            Uri imageUri = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Matches the MediaStore row whose _data column equals the path exactly; the id of the
            // first match is appended to the image or video collection uri chosen by isVideo.
            cursor = resolver.query(imageUri, new String[]{BaseColumns._ID}, "_data=?", new String[]{mPath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                uri = ContentUris.withAppendedId(imageUri,
                        cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
            }

        } catch (Throwable t) {
            // A failed query is printed and treated as not found, so the path-uri fallback below
            // still runs.
            t.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With no matching row, it falls back to the same path-based uri used before Q.
        if (uri == null) {
            uri = ShareNavigator.toUri(mPath);
        }
        return uri;
    }

    /**
     * Decodes the full image stored in the MediaStore image row whose _data equals path, reading
     * it through a file descriptor. Returns null when the share SDK has no context, no row
     * matches, or decoding fails.
     */
    public static Bitmap loadThumbnail(final String path) {
        final Context context = ShareSdkManager.InstanceHolder.instance.context;
        if (context == null) {
            return null;
        }

        ParcelFileDescriptor pfdd = null;
        Cursor cursor = null;
        Bitmap bitmap = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{BaseColumns._ID}, "_data=?", new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int video_id = cursor.getInt(cursor
                        .getColumnIndex(BaseColumns._ID));
                // The descriptor is opened read-only, and both it and the cursor are closed in
                // finally whether or not decoding succeeded.
                pfdd = resolver.openFileDescriptor(ContentUris
                        .withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                video_id), "r");
                if (pfdd != null && pfdd.getFileDescriptor() != null) {
                    bitmap = BitmapFactory.decodeFileDescriptor(pfdd
                            .getFileDescriptor());
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                if (pfdd != null) {
                    pfdd.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http:") || url.startsWith("ftp:") || url.startsWith("https:");
    }

    /**
     * Scales a bitmap down so that its JPEG at quality 100 aims at 500 KB. Byte size grows with
     * pixel count, so the scale is the square root of the size ratio: a 2,048,000-byte JPEG gives
     * sqrt(512000 / 2048000) = 0.5, which halves width and height and quarters the pixel count.
     */
    public static Bitmap compressBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int MAX_SIZE = 500 * 1024;//这里是设定缩略图的大小，不能大于500K
        int size = baos.toByteArray().length;
        float scale = 1.0f;
        // An empty encoding gives an infinite ratio, so its square root is also at least 1 and the
        // input comes back unchanged.
        scale = (float) Math.sqrt(MAX_SIZE / (float) size);
        Matrix matrix = new Matrix();
        // A scale of 1 or more means the encoded size already fits, so no copy is made and the
        // caller gets the same bitmap object back.
        if (scale >= 1.0f) {
            return image;
        }
        matrix.setScale(scale, scale);
        // The filter flag smooths the downscale. The source bitmap is not recycled here, so the
        // caller still owns it.
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }

    /**
     * Sets any of the four margins of a view whose layout params are MarginLayoutParams; other
     * layout params leave the view unchanged. A null side keeps its current margin, read through
     * getMarginStart, topMargin, getMarginEnd or bottomMargin.
     */
    public static void updateMargin(
            View view,
            @Nullable Integer start,
            @Nullable Integer top,
            @Nullable Integer end,
            @Nullable Integer bottom,
            int mask
    ) {
        // bits of the mask mark arguments that fall back to the current margin
        if ((mask & 1) != 0) {
            // Example: updateMargin(v, 8, 8, 4, null, 3) discards both start and top through the
            // mask, so only the end margin changes, to 4.
            start = null;
        }
        if ((mask & 2) != 0) {
            top = null;
        }
        final Object layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (params != null) {
            params.setMargins(start != null ? start : params.getMarginStart(), top != null ? top : params.topMargin, end != null ? end : params.getMarginEnd(), bottom != null ? bottom : params.bottomMargin);
            // setLayoutParams is called again so that the view requests a new layout with the
            // changed margins.
            view.setLayoutParams(params);
        }
    }

    /**
     * Detaches the view from its parent when that parent is a ViewGroup; a null view or a view
     * with no parent is left alone.
     */
    public static void removeFromParent(View target) {
        if (target == null) {
            return;
        }
        if (target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).removeView(target);
        }
    }

    /**
     * Forwards the service name and the three JSON objects unchanged to the monitor instance
     * looked up by the key SDK_MONITOR_AID.
     */
    public static void reportSdkMonitor(String serviceName, JSONObject logExtra, JSONObject categoryJsonObj, JSONObject metricJsonObj) {
        SDKMonitorUtils.b("SDK_MONITOR_AID").n(serviceName, logExtra, categoryJsonObj, metricJsonObj);
    }

    /**
     * Monitor event for the share panel appearing: channelNum goes in as the event's status value
     * and totalDuration in the metric object. A JSON error is printed and the event is then not
     * sent.
     */
    public static void reportSharePanelShow(int channelNum, long totalDuration) {
        try {
            JSONObject jsonObject = new JSONObject();
            putShareCommonParams(jsonObject);
            JSONObject params = new JSONObject();
            params.put("total_duration", totalDuration);
            ShareMonitor.monitorEvent("ug_sdk_share_panel_show", channelNum, null, jsonObject, params, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as reportSharePanelShow, under the channel-click failure event.
     */
    public static void reportShareChannelFailed(int channelNum, long totalDuration) {
        try {
            JSONObject jsonObject = new JSONObject();
            putShareCommonParams(jsonObject);
            JSONObject params = new JSONObject();
            params.put("total_duration", totalDuration);
            ShareMonitor.monitorEvent("ug_sdk_share_channel_clicked_failed", channelNum, null, jsonObject, params, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an image download with status 0 on success and 1 on failure, the url in the category
     * object and the duration as the metric.
     */
    public static void reportImageDownload(boolean isSuccess, String url, long totalDuration) {
        try {
            JSONObject jsonObject = new JSONObject();
            putShareCommonParams(jsonObject);
            jsonObject.put("url", url);
            JSONObject params = new JSONObject();
            params.put("total_duration", totalDuration);
            ShareMonitor.monitorEvent("ug_sdk_share_image_download", isSuccess ? 0 : 1, null, jsonObject, params, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the device id and app id only when they are non-empty, then the fixed tag, SDK version
     * code and name, OS API level and platform. put replaces existing keys, so these values win
     * over anything the caller stored under the same names.
     */
    public static void putShareCommonParams(JSONObject jsonObject) {
        try {
            String did = AppSession.instance.getDeviceId();
            if (!TextUtils.isEmpty(did)) {
                jsonObject.put("ug_share_did", did);
            }

            String uid = AppSession.instance.getAppId();
            if (!TextUtils.isEmpty(uid)) {
                jsonObject.put("ug_share_aid", uid);
            }

            jsonObject.put("tag", "ug_sdk_share");
            jsonObject.put("ug_share_v_code", String.valueOf(240002));
            jsonObject.put("ug_share_v_name", "2.4.0-rc.2-app");
            jsonObject.put("ug_share_os_api", String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put("ug_share_platform", "android");
        } catch (JSONException e) {
            Logger2.error("Logger", e.toString());
        }

    }

    /**
     * Writes the bitmap as a quality-100 JPEG to folderPath/fileName, creating the folder and the
     * file when missing and overwriting an existing file. Returns false when either name is empty,
     * external storage is not mounted, the file cannot be created, or compressing or flushing
     * throws.
     */
    public static boolean saveBitmapJpeg(Bitmap bitmap, String folderPath, String fileName) {
        if (!TextUtils.isEmpty(folderPath) && !TextUtils.isEmpty(fileName) && "mounted".equals(Environment.getExternalStorageState())) {
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File imgFile = new File(folder + "/" + fileName);
            if (!imgFile.exists()) {
                try {
                    imgFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            FileOutputStream fOut = null;
            boolean saved = false;
            try {
                fOut = new FileOutputStream(imgFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                // saved becomes true only after flush returns, so a stream error before that point
                // yields false; close errors afterwards are printed and do not change the result.
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return saved;
        } else {
            return false;
        }
    }

    /**
     * Scans elements named localName in namespace, in document order, and returns valueAttribute
     * of the first element whose keyAttribute equals keyValue ignoring case and whose value is not
     * blank. With meta, name, cover and content, the element <meta name="Cover" content="img1"/>
     * yields img1. Returns null when nothing matches; keyValue must be non-null.
     */
    public static String findAttributeValue(Document document, String namespace, String localName, String keyAttribute, String keyValue, String valueAttribute) {
        NodeList nodes = document.getElementsByTagNameNS(namespace, localName);

        for (int i = 0; i < nodes.getLength(); ++i) {
            Element element = (Element) nodes.item(i);
            if (keyValue.equalsIgnoreCase(element.getAttribute(keyAttribute)) && isNotBlank(element.getAttribute(valueAttribute))) {
                return element.getAttribute(valueAttribute);
            }
        }

        return null;
    }

    /**
     * Collects the version numbers listed by the provider authority named in the code, as a sorted
     * set without duplicates. The set is empty when no package publishes that provider, when
     * resolving or querying it throws one of the caught exceptions, or when the cursor is null.
     */
    public static TreeSet<Integer> getFacebookVersions() {
        final TreeSet<Integer> versionsFound = new TreeSet<>();
        final ContentResolver contentResolver = AppContext.get().getContentResolver();
        final String[] projection = { "version" };
        final Uri versions = Uri.parse("content://com.facebook.katana.provider.PlatformProvider/versions");
        Cursor cursor = null;
        try {
            final PackageManager packageManager = AppContext.get().getPackageManager();
            ProviderInfo providerInfo;
            try {
                // Resolving the provider first means the query runs only when some installed
                // package actually publishes that authority.
                providerInfo = packageManager.resolveContentProvider("com.facebook.katana.provider.PlatformProvider", 0);
            } catch (RuntimeException runtimeException) {
                Log.e("FacebookShareWrapper", "Failed to query content resolver.", runtimeException);
                providerInfo = null;
            }
            if (providerInfo != null) {
                try {
                    cursor = contentResolver.query(versions, projection, null, null, null);
                } catch (NullPointerException ignored) {
                    Log.e("FacebookShareWrapper", "Failed to query content resolver.");
                }
                catch (SecurityException e) {
                    Log.e("FacebookShareWrapper", "Failed to query content resolver.");
                } catch (IllegalArgumentException e2) {
                    Log.e("FacebookShareWrapper", "Failed to query content resolver.");
                }
                // Each row adds its version column as an int, and the finally block closes the
                // cursor even if reading rows throws.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        final int columnIndex = cursor.getColumnIndex("version");
                        versionsFound.add(cursor.getInt(columnIndex));
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return versionsFound;
    }

    public static String buildShareUrl(String path) {
        ShareNetworkInterface reporter = AppSession.instance.reporter;
        String baseUrl = reporter != null ? reporter.getBaseUrl() : null;
        String url = baseUrl + path;
        if (AppSession.instance.debugMode) {
            try {
                if (TextUtils.isEmpty(url)) {
                    return null;
                }

                Uri uri = Uri.parse(url.trim());
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("http");
                builder.encodedAuthority(uri.getEncodedAuthority() + ".gateway.example");
                builder.encodedPath(uri.getPath());
                builder.encodedQuery(uri.getEncodedQuery());
                url = builder.build().toString();
            } catch (Throwable ignored) {
            }
        }

        return url;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity. A context
     * that is neither an Activity nor a wrapper ends the walk with null, which is what an
     * application context reaches.
     */
    public static final Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            if (context instanceof ContextWrapper) {
                return findActivity(((ContextWrapper) context).getBaseContext());
            } else {
                return null;
            }
        }
    }

    /**
     * Prefix test against JumperHolder.config.baseUrl; it needs that config to be set and url to
     * be non-null.
     */
    public static boolean isJumperUrl(String url) {
        return url.startsWith(JumperHolder.config.baseUrl);
    }

    /**
     * True for links starting with http, which also covers https, that do not already point at the
     * jumper base url.
     */
    public static boolean isHttpLink(String url) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
            return !isJumperUrl(url);
        } else {
            return false;
        }
    }

    /**
     * Puts the same keys as putShareCommonParams; the event reports below use this one.
     */
    public static void putShareCommonParamsV2(JSONObject jsonObject) {
        try {
            String did = AppSession.instance.getDeviceId();
            if (!TextUtils.isEmpty(did)) {
                jsonObject.put("ug_share_did", did);
            }

            String uid = AppSession.instance.getAppId();
            if (!TextUtils.isEmpty(uid)) {
                jsonObject.put("ug_share_aid", uid);
            }

            jsonObject.put("tag", "ug_sdk_share");
            jsonObject.put("ug_share_v_code", String.valueOf(240002));
            jsonObject.put("ug_share_v_name", "2.4.0-rc.2-app");
            jsonObject.put("ug_share_os_api", String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put("ug_share_platform", "android");
        } catch (JSONException e) {
            Logger2.error("Logger", e.toString());
        }

    }

    /**
     * Hands the event to the app session's share logger; with no logger set, the event is dropped.
     */
    public static void sendEvent(String event, JSONObject params) {
        ShareLogInterface logger = AppSession.instance.logger;
        if (logger != null) {
            logger.logEvent(event, params);
        }

    }

    /**
     * The panel of content was shown: the panel show report, under the name the panel opener
     * calls it by.
     */
    public static void onPanelShow(ShareContent2 content) {
        reportPanelShow(content);
    }

    /**
     * How opening a panel went: status 0 when it was shown, 1 when not, and how long it took in
     * ms.
     */
    public static void reportPanelShow(int status, long duration) {
        // Fills status and duration, adds the common keys and sends the panel-open event. A JSON
        // error keeps whatever had been put before it.
        JSONObject params = new JSONObject();
        try {
            params.put("status", status);
            params.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_panel_open", params);
    }

    /**
     * Puts panel type, panel id and resource id, then merges content.extras over them, so an
     * extras key with the same name replaces the field. The common keys are added last and win
     * over both. A null content still sends the event, carrying only the common keys.
     */
    public static void reportPanelShow(ShareContent2 content) {
        JSONObject params = new JSONObject();
        if (content != null) {
            try {
                params.put("panel_type", content.panelType);
                params.put("panel_id", content.panelId);
                params.put("resource_id", content.resourceId);
                mergeJson(params, content.extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_panel_show", params);
    }

    /**
     * Channel type is the share channel's type name for share channels and channelName otherwise,
     * with a null name sent as an empty string. is_share_channel goes out as 1 or 0.
     */
    public static void reportChannelClick(ShareContent2 content, boolean isShareChannel, String channelName) {
        JSONObject params = new JSONObject();
        if (content != null) {
            try {
                params.put("panel_type", content.panelType);
                if (isShareChannel) {
                    params.put("channel_type", ChannelType.getShareItemTypeName(content.channel));
                } else {
                    params.put("channel_type", channelName == null ? "" : channelName);
                }

                params.put("share_type", ShareMode.getStrategyStr(content.shareMode));
                params.put("panel_id", content.panelId);
                params.put("resource_id", content.resourceId);
                params.put("is_share_channel", isShareChannel ? 1 : 0);
                mergeJson(params, content.extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_channel_click", params);
    }

    /**
     * Unlike the other reports, content is not null-checked here, so it must be non-null.
     * share_token and share_url are added only when withToken is set.
     */
    public static void reportShareSuccess(ShareContent2 content, boolean withToken) {
        JSONObject params = new JSONObject();

        try {
            params.put("panel_type", content.panelType);
            params.put("channel_type", ChannelType.getShareItemTypeName(content.channel));
            params.put("share_type", ShareMode.getStrategyStr(content.shareMode));
            params.put("panel_id", content.panelId);
            params.put("resource_id", content.resourceId);
            if (withToken) {
                params.put("share_token", content.shareToken);
                params.put("share_url", content.shareUrl);
            }

            mergeJson(params, content.extras);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_share_success", params);
    }

    /**
     * Uses the same key order as the other reports: content fields, then extras, then common keys.
     * popupType names which popup was shown.
     */
    public static void reportPopupShow(ShareContent2 content, String popupType) {
        JSONObject params = new JSONObject();
        if (content != null) {
            try {
                params.put("panel_type", content.panelType);
                params.put("channel_type", ChannelType.getShareItemTypeName(content.channel));
                params.put("share_type", ShareMode.getStrategyStr(content.shareMode));
                params.put("popup_type", popupType);
                params.put("panel_id", content.panelId);
                params.put("resource_id", content.resourceId);
                mergeJson(params, content.extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_popup_show", params);
    }

    /** A share popup was shown (reportPopupShow, as the dialogs call it). */
    public static void logShareEvent(ShareContent2 content, String popupType) {
        reportPopupShow(content, popupType);
    }

    /**
     * Another name for reportPopupShow.
     */
    public static void sendShareEvent(ShareContent2 content, String popupType) {
        reportPopupShow(content, popupType);
    }

    /** A share popup's button was tapped or the popup closed (reportPopupClick). */
    public static void logDialogEvent(ShareContent2 content, String popupType, String clickResult) {
        reportPopupClick(content, popupType, clickResult);
    }

    /**
     * Adds the popup type and clickResult to the usual content fields before the extras and common
     * keys.
     */
    public static void reportPopupClick(ShareContent2 content, String popupType, String clickResult) {
        JSONObject params = new JSONObject();
        if (content != null) {
            try {
                params.put("panel_type", content.panelType);
                params.put("channel_type", ChannelType.getShareItemTypeName(content.channel));
                params.put("share_type", ShareMode.getStrategyStr(content.shareMode));
                params.put("popup_type", popupType);
                params.put("click_result", clickResult);
                params.put("panel_id", content.panelId);
                params.put("resource_id", content.resourceId);
                mergeJson(params, content.extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_popup_click", params);
    }

    /**
     * Sends nothing for a null content, unlike the other reports, which still send the common
     * keys. had_authorize goes out as the string 1 or 0.
     */
    public static void reportAuthorizePopupRequest(ShareContent2 content, boolean hadAuthorize) {
        if (content != null) {
            JSONObject params = new JSONObject();

            try {
                params.put("panel_type", content.panelType);
                params.put("channel_type", ChannelType.getShareItemTypeName(content.channel));
                params.put("share_type", ShareMode.getStrategyStr(content.shareMode));
                params.put("had_authorize", hadAuthorize ? "1" : "0");
                params.put("panel_id", content.panelId);
                params.put("resource_id", content.resourceId);
                mergeJson(params, content.extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            putShareCommonParamsV2(params);
            sendEvent("ug_sdk_share_authorize_popup_request", params);
        }
    }

    /**
     * click_result is submit when submitted is true and cancel otherwise.
     */
    public static void reportAuthorizePopupClick(ShareContent2 content, boolean submitted) {
        JSONObject params = new JSONObject();
        if (content != null) {
            try {
                params.put("panel_type", content.panelType);
                params.put("channel_type", ChannelType.getShareItemTypeName(content.channel));
                params.put("share_type", ShareMode.getStrategyStr(content.shareMode));
                params.put("click_result", submitted ? "submit" : "cancel");
                params.put("panel_id", content.panelId);
                params.put("resource_id", content.resourceId);
                mergeJson(params, content.extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_authorize_popup_click", params);
    }

    /**
     * Uses the recognition content's showFrom and media type instead of panel fields, and merges
     * no extras.
     */
    public static void reportRecognizePopupClick(ShareContent3 content, String clickResult) {
        JSONObject params = new JSONObject();
        if (content != null) {
            try {
                params.put("show_from", content.showFrom);
                params.put("media_type", content.getMediaType());
                params.put("click_result", clickResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_recognize_popup_click", params);
    }

    /**
     * Copies the top-level keys of source into target, replacing any key target already has;
     * nested objects are stored by reference, not copied. A null source leaves target unchanged.
     */
    public static void mergeJson(JSONObject target, JSONObject source) {
        if (source != null) {
            Iterator<String> keys = source.keys();

            while (keys.hasNext()) {
                String key = keys.next();

                try {
                    target.put(key, source.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static String appendQueryParam(String url, String key, String value) {
        try {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                final Uri uri = Uri.parse(url);
                final Set<String> names = uri.getQueryParameterNames();
                final Uri.Builder builder = uri.buildUpon().clearQuery();
                for (String name : names) {
                    if (TextUtils.equals(name, key)) {
                        continue;
                    }
                    builder.appendQueryParameter(name, uri.getQueryParameter(name));
                }
                builder.appendQueryParameter(key, value);
                return builder.build().toString();
            }
        } catch (Exception ignored) {

        }
        return url;
    }

    /**
     * Starts the intent only when some activity resolves it, and returns true only when
     * startActivity did not throw. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK added to the
     * caller's intent, because starting an activity from outside an activity needs a new task.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reports the outcome of the info request as is_success 1 or 0 with the failure reason. A null
     * reason leaves the key out, since JSONObject.put removes a key given a null value.
     */
    public static void reportInfoRequest(boolean isSuccess, String failedMsg) {
        JSONObject params = new JSONObject();

        try {
            params.put("is_success", isSuccess ? 1 : 0);
            params.put("failed_reason", failedMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_info_interface_request", params);
    }

    /**
     * Same shape as reportInfoRequest, for the initial request event.
     */
    public static void reportInitialRequest(boolean isSuccess, String failedMsg) {
        JSONObject params = new JSONObject();

        try {
            params.put("is_success", isSuccess ? 1 : 0);
            params.put("failed_reason", failedMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_initial_interface_request", params);
    }

    /**
     * Adds recognizeType ahead of the success flag and the failure reason.
     */
    public static void reportRecognizeRequest(boolean isSuccess, String recognizeType, String failedMsg) {
        JSONObject params = new JSONObject();

        try {
            params.put("recognize_type", recognizeType);
            params.put("is_success", isSuccess ? 1 : 0);
            params.put("failed_reason", failedMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_recognize_interface_request", params);
    }

    /**
     * Reports the time since startTime, which must come from SystemClock.elapsedRealtime.
     * Durations of 100000 ms or more are not reported, and the two category values go out as
     * given.
     */
    public static void reportPageDuration(ReaderMonitor parserInfo, String event, long startTime, int spannableOptimize, int layoutLine) {
        try {
            long duration = SystemClock.elapsedRealtime() - startTime;
            long maxDuration = 100000L;
            if (duration < maxDuration) {
                JSONObject metric = new JSONObject();
                metric.put("duration", duration);
                JSONObject category = new JSONObject();
                category.put("spannable_optimize", spannableOptimize);
                category.put("ab_chinese_english_layout_line", layoutLine);
                parserInfo.reportJson(event, category, metric, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static boolean isEmptyString(String input) {
        return input == null || input.length() == 0;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /**
     * Blank means null, empty, or made only of characters Character.isWhitespace accepts, such as
     * spaces, tabs and newlines; a non-breaking space does not count as whitespace for that check.
     */
    public static boolean isBlank(String s) {
        if (isEmptyString(s)) return true;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Calls DocumentsContract.getDocumentId by reflection and returns an empty string when the
     * reflective call throws.
     */
    public static String getDocumentId(Uri uri) {
        String res = "";
        try {
            res = (String) SafeCallUtils.invokeStaticMethod(Class.forName("android.provider.DocumentsContract"), "getDocumentId", new Class[]{Uri.class}, new Object[]{uri});
        } catch (Exception ignored) {
        }
        return res;
    }

    /**
     * Looks up getALogSimpleWriteFuncAddr on the ALog class by reflection; 0 means the class or
     * method is absent or the call failed.
     */
    public static long getALogFuncAddr() {
        long res;
        try {
            res = (Long) Class.forName("com.ss.android.agilelogger.ALog").getMethod("getALogSimpleWriteFuncAddr")
                    .invoke(null);
        } catch (Exception e) {
            Log.e("vmsdk", "No ALog found in the host [ " + e.getMessage() + " ]");
            res = 0L;
        }

        return res;
    }

    /**
     * Text before the first delimiter: (a.b.c, '.') gives a. Without the delimiter the whole text
     * comes back, and null or empty is returned as it is.
     */
    public static String substringBeforeChar(String text, char delimiter) {
        if (isEmptyString(text)) {
            return text;
        } else {
            int index = text.indexOf(delimiter);
            return index < 0 ? text : text.substring(0, index);
        }
    }

    /**
     * Hex MD5 of the UTF-8 bytes, two lowercase digits per byte and 32 characters in all: byte -1
     * masks to 255 and prints ff, while byte 10 prints a and is padded to 0a. Returns an empty
     * string on NoSuchAlgorithmException.
     */
    public static final String md5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = string.getBytes(Charsets.UTF_8);
            digest.update(bytes);
            byte[] hash = digest.digest();
            StringBuilder hexString = new StringBuilder();

            for (byte value : hash) {
                String hex = Integer.toHexString(value & 0xff);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }

                hexString.append(hex);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Text after the first delimiter: (a.b.c, '.') gives b.c. Unlike substringBeforeChar, a
     * missing delimiter returns an empty string, not the text.
     */
    public static String substringAfterChar(String text, char delimiter) {
        if (isEmptyString(text)) {
            return text;
        } else {
            int index = text.indexOf(delimiter);
            if (index < 0) {
                return "";
            } else {
                return text.substring(index + 1);
            }
        }
    }

    /**
     * True only when the package is installed and its application is enabled. A missing package
     * throws NameNotFoundException, which gives false, as does a missing context or empty name.
     */
    public static boolean isPackageEnabled(String packageName) {
        Context context = ShareSdkManager.InstanceHolder.instance.context;
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null && packageInfo.applicationInfo.enabled) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    // 更新共享相册
    public static Uri saveToMediaStore(Context context, String url, boolean isImage) {
        // From Android 10 (Q) on, copies a local file into the shared Pictures or Movies
        // collection. Returns null before Q, for a null context, an empty url, a missing file, or
        // when a row with the same display name already exists. Otherwise it returns the inserted
        // row's uri, even if copying the bytes then failed.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q || context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        final File file = new File(url);
        if (!file.exists()) {
            return null;
        }
        final ContentResolver contentResolver = context.getContentResolver();
        final String fileName = file.getName();
        // 判断文件是否存在
        Cursor cursor = null;
        boolean hasCopyed = false;
        try {
            final Uri imageUri = isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI :  MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            cursor = contentResolver.query(imageUri, new String[]{BaseColumns._ID}, "_display_name=?", new String[]{fileName}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Opening the row's descriptor checks that its file can be read; if that throws,
                // the catch below treats the file as not copied and a new row is inserted.
                final String id = cursor.getString(0);
                Uri uri = Uri.parse(imageUri.toString() + "/" + id);
                closeQuietly(contentResolver.openFileDescriptor(uri, "r"));
                hasCopyed = true; // 已存在
            }
        } catch (Throwable ignored) {
            hasCopyed = false;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (hasCopyed) {
            return null; // 文件已存在，直接返回
        }

        final ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, isImage ? "image/*" : "video/mp4");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, isImage ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
        // insert may return null; the copy is then skipped and null is returned.
        Uri uri = contentResolver.insert(isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        BufferedInputStream br = null;
        OutputStream ot = null;
        try {
            br = new BufferedInputStream(new FileInputStream(file));
            if (uri != null) {
                ot = contentResolver.openOutputStream(uri);
            }
            if (ot != null) {
                // Copies in 4 KB chunks until read returns -1.
                byte[] buffer = new byte[4096];
                int len;
                while ((len = br.read(buffer)) != -1) {
                    ot.write(buffer, 0, len);
                }
                ot.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }

                if (ot != null) {
                    ot.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uri;

    }

    /**
     * Returns the _data column of the first row the query finds, or null when the cursor is null
     * or has no row. A missing _data column throws from getColumnIndexOrThrow and query exceptions
     * propagate; the cursor is closed either way.
     */
    public static String queryDataPath(Context context, Uri uri, String where, String[] args) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, where, args, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns float pixels with 0.5 added, so casting the result to int rounds to the nearest
     * pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * Equal when both references are the same, including both null, or when first.equals(second);
     * a null first with a non-null second gives false.
     */
    public static boolean equalsSafe(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    /**
     * Null-aware string equality, where two nulls count as equal.
     */
    public static boolean equalsNullable(String first, String second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    public static boolean isSameOrSlash(String description, String url) {
        if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(url)) {
            if (url.equals(description)) {
                return true;
            } else {
                return url.equals(description + "/");
            }
        } else {
            return false;
        }
    }

    /**
     * Each argument is preceded by a space and null is written as the word null, so (tag, 1, null)
     * logs " 1 null" at info level.
     */
    public static void logInfoArgs(String tag, Object... args) {
        StringBuilder builder = new StringBuilder();

        for(Object o : args) {
            builder.append(" ");
            if (o != null) {
                builder.append(o);
            } else {
                builder.append("null");
            }
        }

        Log.i(tag, builder.toString());
    }

    /**
     * Setting a background drawable can replace the view's padding with the drawable's own
     * padding, so the four paddings are saved first and put back afterwards.
     */
    public static void setBackgroundKeepPadding(View view, Drawable drawable) {
        if (view == null) {
            return;
        }
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        view.setBackgroundDrawable(drawable);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public static String buildJumperUrl(String target, String scene) {
        JumperConfig config = JumperHolder.config;
        if (config == null) {
            return target;
        }
        if (TextUtils.isEmpty(target)) {
            return target;
        }
        if (isJumperUrl(target)) {
            return target;
        } else {
            if (isHttpLink(target)) {
                final StringBuilder builder = new StringBuilder();
                builder.append(JumperHolder.config.baseUrl).append("?").append("aid=");
                builder.append(config.aid).append("&").append("lang=");
                builder.append(config.lang).append("&").append("scene=").append(scene);
                builder.append("&jumper_version=1");
                builder.append("&").append("target=").append(URLEncoder.encode(target));
                target = builder.toString();
            }
            return target;
        }
    }

    /**
     * Appends the common share parameters to the url in builder, starting with ? when there is
     * none yet and & otherwise. Names and values are UTF-8 URL-encoded and added in insertion
     * order. The app id goes out under both ug_share_aid and aid, and the package name comes from
     * the current top activity when there is one.
     */
    public static void appendCommonQuery(StringBuilder builder) {
        if (builder.toString().indexOf('?') < 0) {
            builder.append("?");
        } else {
            builder.append("&");
        }
        LinkedHashMap<String, String> commonParams = new LinkedHashMap<>();

        String did = AppSession.instance.getDeviceId();
        if (!TextUtils.isEmpty(did)) {
            commonParams.put("ug_share_did", did);
        }
        String uid = AppSession.instance.getAppId();
        if (!TextUtils.isEmpty(uid)) {
            commonParams.put("ug_share_aid", uid);
            commonParams.put("aid", uid);
        }

        Activity activity = AppSession.instance.getTopActivity();
        String packageName = activity != null? activity.getPackageName() : null;
        if (!TextUtils.isEmpty(packageName)) {
            commonParams.put("ug_share_package_name", packageName);
        }
        commonParams.put("ug_share_v_code", String.valueOf(240002));
        commonParams.put("ug_share_v_name", "2.4.0-rc.2-app");
        commonParams.put("ug_share_os_api", String.valueOf(Build.VERSION.SDK_INT));
        commonParams.put("device_platform", "android");
        commonParams.put("ug_share_platform", "android");

        final ArrayList<Pair<String, String>> allParams = new ArrayList<>();
        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            allParams.add(new Pair<>(entry.getKey(), entry.getValue()));
        }

        final StringBuilder queryBuilder = new StringBuilder();
        for (Pair<String, String> param : allParams) {
            final String encodedName;
            try {
                // Every Java platform must support UTF-8, so these catches are not expected to
                // fire; if they did, the error would surface as IllegalArgumentException.
                encodedName = URLEncoder.encode(param.first, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
            String encodedValue = "";
            try {
                // A null value would be written as an empty value, giving name= in the query.
                final String encodedValueIfNotNull = param.second != null ? URLEncoder.encode(param.second, "UTF-8") : encodedValue;
                encodedValue = encodedValueIfNotNull;
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
            if (queryBuilder.length() > 0) {
                queryBuilder.append("&");
            }

            queryBuilder.append(encodedName).append("=").append(encodedValue);
        }
        builder.append(queryBuilder.toString());
    }

    /**
     * Feeds the file's lines in order to logFilter until the file ends, a read fails, or accept
     * returns false; the reader is closed afterwards. A null path or a file that openReader
     * rejects does nothing.
     */
    public static void readLines(String path, LogFilter logFilter) {
        if (path != null) {
            final BufferedReader reader = openReader(new File(path));
            if (reader != null) {
                boolean next = true;
                while (next) {
                    try {
                        final String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        next = logFilter.accept(line);
                    }
                    catch (IOException exception) {
                        Log.e("watson_assist", Log.getStackTraceString(exception));
                        break;
                    }
                }
                closeReader(reader);
            }
        }
    }

    /**
     * Close errors are logged rather than thrown.
     */
    public static void closeReader(BufferedReader bufferedReader) {
        try {
            bufferedReader.close();
        }
        catch (Exception exception) {
            Log.e("watson_assist", Log.getStackTraceString(exception));
        }
    }

    /**
     * Returns a reader with a 10000-character buffer, or null with a log line when the file is
     * null, missing, unreadable or fails to open.
     */
    public static BufferedReader openReader(File file) {
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            final String s = "file:" + file.getName() + " not exist";
            Log.w("watson_assist", s);
            return null;
        }
        if (!file.canRead()) {
            final String s2 = "file:" + file.getName() + " can not read";
            Log.w("watson_assist", s2);
            return null;
        }
        try {
            return new BufferedReader(new FileReader(file), 10000);
        }
        catch (Exception exception) {
            Log.e("watson_assist", Log.getStackTraceString(exception));
            return null;
        }
    }

    /**
     * These four checks throw when expression is false: the argument pair with
     * IllegalArgumentException and the state pair with IllegalStateException. The message variants
     * use String.valueOf, so a null message becomes the text null.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Returns obj so the check can be used inline; a null obj throws NullPointerException with
     * String.valueOf(message).
     */
    public static <T> T requireNonNull(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    /**
     * Fills %s placeholders from args in order, printing null as null. Leftover args go in square
     * brackets at the end and leftover placeholders stay as written: ("a %s b %s", 1, 2, 3) gives
     * a 1 b 2 [3], and ("x %s %s", 1) gives x 1 %s. Other % sequences are not touched.
     */
    public static String formatMessage(String template, Object... args) {
        String s = String.valueOf(template);
        StringBuilder builder = new StringBuilder(s.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = s.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(s.substring(templateStart, placeholderStart));
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(s.substring(templateStart));

        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Deletes a file, or a directory after deleting its contents depth-first, since File.delete
     * fails on a directory that is not empty. Returns whether the top file itself was deleted.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            deleteChildren(file);
        }

        return file.delete();
    }

    /**
     * Returns true when every child was deleted, which includes an empty directory or one that
     * cannot be listed.
     */
    public static boolean deleteChildren(File dir) {
        File[] files = dir.listFiles();
        boolean deleted = true;
        if (files != null) {
            for (File child : files) {
                // &= evaluates deleteRecursively for every child even after a failure, so as much
                // as possible is removed while the result still records that something was left.
                deleted &= deleteRecursively(child);
            }
        }

        return deleted;
    }

    /**
     * Visits a tree depth-first: onEnterDir before a directory's entries, onVisitFile for files,
     * recursion into subdirectories, and onExitDir afterwards. Entries come in listFiles order,
     * which is unspecified; a directory that cannot be listed gets only the enter and exit calls.
     */
    public static void walkFiles(File dir, FileWalker walker) {
        walker.onEnterDir(dir);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    walkFiles(child, walker);
                } else {
                    walker.onVisitFile(child);
                }
            }
        }

        walker.onExitDir(dir);
    }

    /**
     * Makes sure dir is a directory. A plain file in its place is deleted first, and if that
     * delete fails the exception carries a FileCauseException for the path. mkdirs returning false
     * is accepted when the directory exists afterwards, for example when it was created
     * concurrently.
     */
    public static void ensureDirectory(File dir) throws FileOperationException {
        if (dir.exists()) {
            if (dir.isDirectory()) {
                return;
            }
            if (!dir.delete()) {
                throw new FileOperationException(dir.getAbsolutePath(), new FileCauseException(dir.getAbsolutePath()));
            }
        }
        if (!dir.mkdirs()) {
            if (dir.isDirectory()) {
                return;
            }
            throw new FileOperationException(dir.getAbsolutePath());
        }
    }

    /**
     * Joins only the element's direct text-node children, then trims: for <a> x <b>y</b> z </a>
     * the result is "x  z", since y sits in a child element. Nodes of other types are skipped, and
     * a null element gives null.
     */
    public static String getElementText(Element element) {
        if (element == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        NodeList childNodes = element.getChildNodes();

        for (int i = 0; i < childNodes.getLength(); ++i) {
            Node node = childNodes.item(i);
            if (node != null && node.getNodeType() == Node.TEXT_NODE) {
                builder.append(((Text) node).getData());
            }
        }

        return builder.toString().trim();
    }

    /**
     * Texts of all descendant elements with the given namespace and local name, in document order,
     * each one computed by getElementText.
     */
    public static List<String> getElementTexts(Element element, String namespace, String localName) {
        final NodeList nodeList = element.getElementsByTagNameNS(namespace, localName);
        final ArrayList<String> texts = new ArrayList<>(nodeList.getLength());
        for (int i = 0; i < nodeList.getLength(); ++i) {
            texts.add(getElementText((Element) nodeList.item(i)));
        }
        return texts;
    }

    /**
     * Parses the source bytes into a DOM document with the shared factory from XmlFactories. The
     * bytes are wrapped in EncodedInputStream with the source's declared encoding, and a null
     * source returns null.
     */
    public static Document parse(DocumentSource source) throws SAXException, IOException, ParserConfigurationException {
        final DocumentBuilderFactory DOCUMENT_BUILDER_FACTORY = XmlFactories.factory;
        DocumentBuilder builder = null;
        try {
            builder = DOCUMENT_BUILDER_FACTORY.newDocumentBuilder();
            // The parser consults this entity resolver for external entities, such as a DOCTYPE's
            // DTD.
            builder.setEntityResolver(new XmlFactories.NoOpEntityResolver());
        }
        catch (ParserConfigurationException e) {
            logReaderError(Log.getStackTraceString(e));
        }
        final InputStream stream = (source == null) ? null : new EncodedInputStream(new ByteArrayInputStream(source.getBytes()), source.encoding);
        final InputSource inputSource = (stream != null) ? new InputSource(stream) : null;
        return (inputSource != null) ? builder.parse(inputSource) : null;
    }

    /** Parses an EPUB file of the book (its container, package or NCX document). */
    public static Document parseDocument(app.epub.model.Resource resource) throws SAXException, IOException, ParserConfigurationException {
        return parse(new DocumentSource(resource.getBytes(), resource.encoding));
    }

    /**
     * Closes each argument in turn and ignores any failure, so one failing close does not stop the
     * rest. A null entry throws NullPointerException inside the try and is skipped the same way.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables.length != 0) {
            for (Closeable closeable : closeables) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * Copies until read returns a negative count, flushes, and returns the number of bytes copied;
     * neither stream is closed. Past Integer.MAX_VALUE (2,147,483,647 bytes) the result is -1,
     * though every byte is still written.
     */
    public static int copyStream(InputStream inS, OutputStream os) throws IOException {
        int n = 0;
        byte[] buffer = new byte[4096];

        int count;
        while (true) {
            count = inS.read(buffer);
            if (count < 0) {
                break;
            }

            os.write(buffer, 0, count);
            // the total stays -1 once it would overflow
            if (n >= 0) {
                // Written as n > MAX - count so the check itself cannot overflow: with n =
                // 2,147,480,000 and count 4096, MAX - count is 2,147,479,551, the test is true and
                // n becomes -1.
                if (n > Integer.MAX_VALUE - count) {
                    n = -1;
                } else {
                    n += count;
                }
            }
        }

        os.flush();
        return n;
    }

    /**
     * Reads until len bytes are in buffer from off, or the stream ends, and returns how many were
     * read; fewer than len means the stream ended. len 0 returns 0 without reading. A negative len
     * throws, and other bounds are checked by read itself.
     */
    public static int readFully(InputStream inS, byte[] buffer, int off, int len) throws IOException {
        Objects.requireNonNull(inS);
        if (len < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        } else {
            int total;
            int count;
            for(total = 0; total < len; total += count) {
                count = inS.read(buffer, off + total, len - total);
                if (count == -1) {
                    break;
                }
            }

            return total;
        }
    }

    /**
     * Renames source to target after deleting any existing target, so an old target is gone even
     * when the rename then fails. On failure it picks a cause: the target still exists, the
     * source's parent folder is missing, or the source is missing; in other cases the cause is
     * null.
     */
    public static void moveFile(File source, File target) throws FileRenameException {
        Objects.requireNonNull(source);
        target.delete();
        if (source.renameTo(target)) {
            return;
        }
        IOException cause = null;
        // A target that still exists after the failed rename is one the earlier delete could not
        // remove.
        if (!target.exists()) {
            if (source.getParentFile().exists()) {
                if (!source.exists()) {
                    cause = new FileNotFoundException(source.getAbsolutePath());
                }
            } else {
                cause = new ParentMissingException(source.getAbsolutePath());
            }
        } else {
            cause = new FileCauseException(target.getAbsolutePath());
        }
        throw new FileRenameException("Unknown error renaming " + source.getAbsolutePath() + " to " + target.getAbsolutePath(), cause);
    }

    /**
     * Returns one hash string per source: each part of a MultiTextSource in order, or a single
     * hash otherwise. The checked encoding exception is rethrown unchecked; UTF-8 is always
     * supported, so it is not expected.
     */
    public static List<String> encodeAll(TextSource input) {
        try {
            List<String> result;
            if (input instanceof MultiTextSource) {
                List<TextSource> sources = ((MultiTextSource) input).sources;
                result = new ArrayList<>(sources.size());

                for(int i = 0; i < sources.size(); ++i) {
                    result.add(sha1Base64(sources.get(i)));
                }
            } else {
                result = new ArrayList<>(1);
                result.add(sha1Base64(input));
            }

            return result;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * SHA-1 of the text's UTF-8 bytes, Base64 encoded. The 20-byte digest gives 27 characters,
     * since 160 bits need 27 six-bit digits and no padding is added.
     */
    public static String sha1Base64(TextSource source) throws UnsupportedEncodingException {
        final String data = source.getText();
        final byte[] dataBytes = data.getBytes("UTF-8");
        final String algorithm = "SHA-1";

        try {
            final MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(dataBytes, 0, dataBytes.length);
            byte[] encryptedData = md.digest();
            // URL_SAFE | NO_WRAP | NO_PADDING
            final int flags = 8 | 3;
            final String base64data = Base64.encodeToString(encryptedData, flags);
            return base64data;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds an enabled, uncompressed request; id is stored in the flags field.
     */
    public static ShareRequest buildShareRequest(byte type, byte[] body, int id) {
        ShareRequest request = new ShareRequest();
        request.enabled = true;
        request.compressed = false;
        request.type = type;
        request.flags = id;
        request.body = body;
        return request;
    }

    /**
     * Starts a share of imageContent to the given channel, chosen by the ordinal of its content
     * type: 2 and 3 share an image, 4 a video, 5 a file, and any other ordinal a text share.
     * Returns false only for a null context or content. Paths that download or prepare first
     * return true at once and finish through their callbacks.
     */
    public static boolean shareItem(Context context, ChannelType type, ShareContent2 imageContent) {
        if (context != null && imageContent != null) {

            switch(imageContent.contentType.ordinal()) {
                case 2:
                case 3:
                    Uri imageFileUri;
                    ArrayList<Uri> urs = new ArrayList<>();
                    if (!TextUtils.isEmpty(imageContent.imagePath)) {
                        // A remote image is downloaded first; ImageShareCallback receives the
                        // result, and this method returns without waiting for it.
                        if (isHttpUrl(imageContent.imagePath)) {
                            final ImageSaver saver = new ImageSaver();
                            saver.saveImages(imageContent, new ImageShareCallback(context, urs, type, imageContent), false);
                            return true;
                        }

                        // A local image is looked up as a content uri; if that gives null, urs
                        // stays empty and the share goes out as text.
                        imageFileUri = queryImageUri(context, imageContent.imagePath, false);
                        if (imageFileUri != null) {
                            urs.add(imageFileUri);
                        }
                    }

                    return startSystemShare(context, type, imageContent, urs);
                case 4:
                    // With a video path, VideoPreparer gets the video ready and VideoShareCallback
                    // finishes the share later; without one a text share is started.
                    if (!TextUtils.isEmpty(imageContent.videoPath)) {
                        final VideoPreparer videoPreparer = new VideoPreparer();
                        videoPreparer.prepare(imageContent, new VideoShareCallback(imageContent, context, type));
                        return true;
                    }

                    return startSystemShare(context, type, imageContent, null);
                case 5:
                    // The file branch needs both fileName and fileTitle, and falls back to a text
                    // share otherwise. Once taken it returns true, even when it ends in
                    // callback.onFailed.
                    if (!TextUtils.isEmpty(imageContent.fileName) && !TextUtils.isEmpty(imageContent.fileTitle)) {
                        final ShareHolder shareHolder = ShareHolder.InstanceHolder.instance;
                        final ShareEventCallback callback = new ShareEventCallback(imageContent, context, type);
                        final String imageUrl = imageContent.fileName;
                        if (TextUtils.isEmpty(imageUrl)) {
                            callback.onFailed();
                        } else {
                            Activity iActivity = AppSession.instance.getTopActivity();
                            if (iActivity == null) {
                                callback.onFailed();
                            }

                            else if (!isHttpUrl(imageUrl)) {
                                if (!TextUtils.isEmpty(imageContent.fileName)) {
                                    String fileName = imageContent.fileName;
                                    ShareLogger.log(10000, imageContent);
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.SEND");
                                    intent.setType("*/*");
                                    Uri uri = ShareNavigator.toUri(fileName);
                                    intent.putExtra("android.intent.extra.STREAM", uri);
                                    String chooserTitle = null;
                                    ShareExtra shareExtra = imageContent.extra;
                                    Object payload;
                                    // Both branches leave the chooser title empty, so the chooser
                                    // gets the system share string as its title.
                                    if (shareExtra != null && (payload = shareExtra.payload) instanceof PayloadData) {
                                        Objects.requireNonNull((PayloadData) payload);
                                    } else {
                                        chooserTitle = "";
                                    }

                                    startChooser(context, intent, type,
                                            TextUtils.isEmpty(chooserTitle) ? context.getString(R.string.share_sdk_action_system_share)
                                                    : chooserTitle);
                                } else {
                                    callback.onFailed();
                                }

                            } else {
                                // A remote file is downloaded on the io executor behind a loading
                                // dialog. If neither the content nor the session supplies a
                                // dialog, nothing is started and the method still returns true.
                                Activity activity = AppSession.instance.getTopActivity();
                                if (!TextUtils.isEmpty(imageContent.fileName) && activity != null) {
                                    LoadingDialog loadingDialog = imageContent.loadingDialog;
                                    if (loadingDialog == null) {
                                        loadingDialog = AppSession.instance.getDownloadProgressDialog(activity);
                                    }

                                    if (loadingDialog != null) {
                                        // The task holds the dialog weakly, so the dialog of a
                                        // closed screen can be garbage-collected while the
                                        // download runs.
                                        WeakReference<LoadingDialog> weak = new WeakReference<>(loadingDialog);
                                        String cacheDir = getShareCacheDirPath();
                                        final String title = imageContent.fileTitle;
                                        final String fileName = imageContent.fileName;
                                        // Cancelling the dialog hands the same holder, content,
                                        // title, folder and file name to ImageCancelListener.
                                        loadingDialog.setOnCancelListener(new ImageCancelListener(shareHolder, imageContent, title, cacheDir, fileName));
                                        BackgroundExecutor.ioExecutor.submit(new ImageSaveTask(shareHolder, imageContent, title, cacheDir, fileName, weak, callback, activity));
                                    }
                                } else {
                                    callback.onFailed();
                                }
                            }
                        }

                        return true;
                    } else {
                        return startSystemShare(context, type, imageContent, null);
                    }
                default:
                    return startSystemShare(context, type, imageContent, null);
            }
        } else {
            return false;
        }
    }

    /**
     * Folder share_content_cache under the app's external cache directory, created if missing;
     * null when the share SDK has no context.
     */
    public static String getShareCacheDirPath() {
        final Context context = ShareSdkManager.InstanceHolder.instance.context;
        if (context == null) {
            return null;
        }
        File dir = new File(context.getExternalCacheDir(), "share_content_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * Builds and launches a chooser for ACTION_SEND. Returns false only for a null content;
     * otherwise it returns true after launching, whether or not an activity could be started. The
     * Runnable runs at once on the calling thread; it is not posted.
     */
    public static boolean startSystemShare(final Context context, final ChannelType channel, final ShareContent2 content, final ArrayList<Uri> uris) {
        if (content == null) {
            return false;
        } else {
            (new Runnable() {
                public void run() {
                    final Intent intent = new Intent();
                    if (uris != null && uris.size() > 0) {
                        if (uris.size() == 1) {
                            intent.setAction("android.intent.action.SEND");
                            final String mimeType = URLConnection.getFileNameMap().getContentTypeFor(uris.get(0).toString());
                            intent.setType(mimeType != null && mimeType.length() > 0 ? mimeType : "image/*");
                            intent.putExtra("android.intent.extra.STREAM", (Parcelable) uris.get(0));
                        } else {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                            intent.setType("image/*");
                        }
                    } else {
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("text/plain");
                    }

                    String shareTitle = null;
                    String shareSummary;
                    String shareDesc;
                    ShareExtra shareExtra = content.extra;
                    Object payload;
                    // In both branches shareSummary and shareDesc end up null or empty, so the
                    // subject falls back to content.title and the text to the formatted title and
                    // link below.
                    if (shareExtra != null && (payload = shareExtra.payload) instanceof PayloadData) {
                        Objects.requireNonNull((PayloadData) payload);
                        shareSummary = null;
                        shareDesc = null;
                    } else {
                        shareSummary = "";
                        shareTitle = "";
                        shareDesc = "";
                    }

                    if (TextUtils.isEmpty(shareTitle)) {
                        shareTitle = context.getString(R.string.share_sdk_action_system_share);
                    }

                    if (!TextUtils.isEmpty(shareSummary)) {
                        intent.putExtra("android.intent.extra.SUBJECT", shareSummary);
                    } else if (!TextUtils.isEmpty(content.title)) {
                        intent.putExtra("android.intent.extra.SUBJECT", content.title);
                    }

                    if (!TextUtils.isEmpty(shareDesc)) {
                        intent.putExtra("android.intent.extra.TEXT", shareDesc);
                        intent.putExtra("Kdescription", shareDesc);
                    } else {
                        String title = content.title;
                        // The link the share's callers give the system share as its text.
                        String shareUrl = content.text;
                        if (title == null) {
                            title = "";
                        }
                        String url = shareUrl != null ? shareUrl : "";
                        // Titles of 70 or more characters are cut to their first 70 plus ..., so a
                        // title of exactly 70 becomes 73 characters and one of 100 also becomes
                        // 73; the format string then joins the short title and the link.
                        String shortTitle = title.length() >= 70 ? title.substring(0, 70) + "..." : title;
                        shareDesc = String.format(context.getString(R.string.share_sdk_system_share_fmt_new2), shortTitle, url);
                        intent.putExtra("android.intent.extra.TEXT", shareDesc);
                        intent.putExtra("Kdescription", shareDesc);
                    }

                    ShareLogger.log(10000, content);
                    ShareUtils.startChooser(context, intent, channel, shareTitle);
                }
            }).run();
            return true;
        }
    }

    /**
     * Prefixes key with webx_: abc becomes webx_abc, webx_abc is kept, and an empty or null key
     * becomes webx without the underscore.
     */
    public static String ensureWebxPrefix(String key) {
        if (TextUtils.isEmpty(key)) {
            key = "webx";
        } else if (!key.startsWith("webx_")) {
            key = "webx_" + key;
        }

        return key;
    }

    /**
     * Wraps intent in a system chooser titled chooserTitle and starts it through
     * startActivitySafely, which adds NEW_TASK for non-activity contexts and swallows start
     * failures.
     */
    public static void startChooser(Context context, Intent intent, final ChannelType channelType, String chooserTitle) {
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        startActivitySafely(context, chooser);
    }

    /**
     * Calls destroy on the trigger held in the second slot of each pair, in list order.
     */
    public static final void destroyAll(List<? extends kotlin.Pair<Integer, ? extends HighlightTrigger>> triggers) {
        Iterator<? extends kotlin.Pair<Integer, ? extends HighlightTrigger>> iterator = triggers.iterator();
        while (iterator.hasNext()) {
            ((HighlightTrigger) iterator.next().getSecond()).destroy();
        }
    }

    /**
     * Calls stop on the trigger held in the second slot of each pair, in list order.
     */
    public static final void stopAll(List<? extends kotlin.Pair<Integer, ? extends HighlightTrigger>> triggers) {
        Iterator<? extends kotlin.Pair<Integer, ? extends HighlightTrigger>> iterator = triggers.iterator();
        while (iterator.hasNext()) {
            ((HighlightTrigger) iterator.next().getSecond()).stop();
        }
    }

    /**
     * Info-level reader log under a fixed tag. The level numbers 3 to 6 used here and below match
     * android.util.Log's DEBUG, INFO, WARN and ERROR.
     */
    public static void logReaderDuration(String format, Object... args) {
        logReader(4, "ReaderLog-\u9605\u8bfb\u5668\u54cd\u5e94\u65f6\u957f", format, args);
    }

    public static void logReaderOperation(String format, Object... args) {
        logReader(4, "ReaderLog-\u9605\u8bfb\u5668\u64cd\u4f5c", format, args);
    }

    public static void logReaderDebug(String format, Object... args) {
        logReader(3, "ReaderLog", format, args);
    }

    public static void logReaderInfo(String format, Object... args) {
        logReader(4, "ReaderLog", format, args);
    }

    public static void logReaderWarn(String format, Object... args) {
        logReader(5, "ReaderLog", format, args);
    }

    public static void logReaderError(String format, Object... args) {
        logReader(6, "ReaderLog", format, args);
    }

    /**
     * Comic counterparts of the reader log helpers; these four send through logComic under the
     * ComicLog tag.
     */
    public static void logComicDebug(String format, Object... args) {
        logComic(3, "ComicLog", format, args);
    }

    public static void logComicInfo(String format, Object... args) {
        logComic(4, "ComicLog", format, args);
    }

    public static void logComicWarn(String format, Object... args) {
        logComic(5, "ComicLog", format, args);
    }

    public static void logComicError(String format, Object... args) {
        logComic(6, "ComicLog", format, args);
    }

    /**
     * Drops the message when no sink is set or when level is below the sink's getSessionCount()
     * value. An empty message with args becomes the args concatenated; otherwise the message is a
     * String.format template, and a template that fails is logged to logcat and sent unformatted.
     * Levels outside 3 to 6 pass the threshold but are not sent.
     */
    public static void logComic(int level, String tag, String message, Object... args) {
        ReportSink logger = comicLogger;
        if (logger == null) {
            return;
        }
        if (level >= logger.getSessionCount()) {
            if (TextUtils.isEmpty(message)) {
                if (args != null && args.length != 0) {
                    StringBuilder builder = new StringBuilder();
                    for (Object o : args) {
                        builder.append(o);
                    }
                    message = builder.toString();
                } else {
                    message = "";
                }
            } else {
                try {
                    message = String.format(message, args);
                } catch (Exception e) {
                    Log.e("ComicLog", "log format = " + message + "\n\u683c\u5f0f\u5316\u5931\u8d25 -> error = "
                            + Log.getStackTraceString(e));
                }
            }
            if (level == 3) {
                comicLogger.logDebug(tag, message);
            } else if (level == 4) {
                comicLogger.logInfo(tag, message);
            } else if (level == 5) {
                comicLogger.logWarning(tag, message);
            } else if (level == 6) {
                comicLogger.logError(tag, message);
            }
        }
    }

    /**
     * Same flow as logComic against readerLogger, with getLogLevel() as the threshold: at log
     * level 4, logReaderDebug calls are dropped while info, warn and error go through.
     */
    public static void logReader(int level, String tag, String message, Object... args) {
        ReaderEvents logger = readerLogger;
        if (logger == null) {
            return;
        }
        if (level >= logger.getLogLevel()) {
            if (TextUtils.isEmpty(message)) {
                if (args != null && args.length != 0) {
                    StringBuilder builder = new StringBuilder();
                    for (Object o : args) {
                        builder.append(o);
                    }
                    message = builder.toString();
                } else {
                    message = "";
                }
            } else {
                // String.format processes the template even without args, so a message containing
                // a stray % can throw here and is then sent as written.
                try {
                    message = String.format(message, args);
                } catch (Exception e) {
                    Log.e("ReaderLog", "log format = " + message + "\n\u683c\u5f0f\u5316\u5931\u8d25 -> error = "
                            + Log.getStackTraceString(e));
                }
            }
            if (level == 3) {
                readerLogger.debug(tag, message);
            } else if (level == 4) {
                readerLogger.info(tag, message);
            } else if (level == 5) {
                readerLogger.warn(tag, message);
            } else if (level == 6) {
                readerLogger.error(tag, message);
            }
        }
    }

    /**
     * A line indexed by element: lineType 2, or any line with a non-negative elementIndex.
     */
    public static final boolean isIndexedLine(RangeSpanRenderer line) {
        return line.lineType == 2 || line.elementIndex >= 0;
    }

    /**
     * A plain text line: lineType 1 with a negative elementIndex. A line of another type with a
     * negative elementIndex is neither, which judgePagePosition reports as UNKNOWN.
     */
    public static final boolean isPlainLine(RangeSpanRenderer line) {
        return line.lineType == 1 && line.elementIndex < 0;
    }

    /**
     * Builds a LogTag from the part of the class name after its last $ or package dot: a.b.Outer
     * becomes Outer and a.b.Outer$Inner becomes Inner. Digit runs after $ are first collapsed to a
     * bare $, so a.b.Outer$1$Inner also gives Inner.
     */
    public static LogTag createTag(Object o) {
        String className = o.getClass().getName().replaceAll("\\$[0-9]+", "\\$");
        int index = className.lastIndexOf('$');
        if (index == -1) {
            index = className.lastIndexOf('.');
        }
        index++;
        String simpleName = className.substring(index);
        return new LogTag(simpleName, null);
    }

    /**
     * Disposes only a live disposable; null or already-disposed ones are ignored.
     */
    public static final void safeDispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Runs blockIfDispose before disposing, and only when there was something live to dispose;
     * disposeWithBlock does the same in the opposite order.
     */
    public static final void disposeWith(Disposable disposable, Function0<Unit> blockIfDispose) {
        if (disposable != null && !disposable.isDisposed()) {
            blockIfDispose.invoke();
            disposable.dispose();
        }
    }

    /**
     * Treats null as disposed, so callers can test a field that was never assigned.
     */
    public static final boolean isDisposed(Disposable disposable) {
        if (disposable != null) {
            return disposable.isDisposed();
        }
        return true;
    }

    /**
     * A page counts as text when getFirstValidTextLine finds a line on it.
     */
    public static final boolean isValidTextPage(PageData page) {
        return getFirstValidTextLine(page) != null;
    }

    /**
     * Says where the first of lines lies relative to the line the reader can reach now: BACKWARD
     * when it comes after that line, FORWARD when before, SAME when equal, UNKNOWN when no
     * reachable line exists or the pair of line kinds is not covered. lines must not be empty,
     * since first throws on an empty list.
     */
    public static final HighlightPosition judgePagePosition(List<? extends RangeSpanRenderer> lines, ReaderClient client,
            FramePager framePager) {
        RangeSpanRenderer firstLine = kotlin.collections.CollectionsKt.first(lines);
        int firstIndex = client.catalogProvider.getIndex(firstLine.chapterId);
        RangeSpanRenderer reachable = getReachableHighlightLine(framePager, client, null);
        if (reachable != null) {
            int reachableIndex = client.catalogProvider.getIndex(reachable.chapterId);
            if (isPlainLine(reachable) && isPlainLine(firstLine)) {
                if (firstIndex > reachableIndex) {
                    return HighlightPosition.BACKWARD;
                }
                if (firstIndex < reachableIndex) {
                    return HighlightPosition.FORWARD;
                }
                int firstLineIndex = firstLine.index;
                int reachableLineIndex = reachable.index;
                if (firstLineIndex > reachableLineIndex) {
                    return HighlightPosition.BACKWARD;
                }
                if (firstLineIndex < reachableLineIndex) {
                    return HighlightPosition.FORWARD;
                }
                return HighlightPosition.SAME;
            }
            // In the same chapter, mixed kinds are ordered by kind alone: an indexed reachable
            // line puts a plain first line FORWARD, and the reverse case below gives BACKWARD.
            if (isIndexedLine(reachable) && isPlainLine(firstLine)) {
                if (firstIndex > reachableIndex) {
                    return HighlightPosition.BACKWARD;
                }
                if (firstIndex < reachableIndex) {
                    return HighlightPosition.FORWARD;
                }
                return HighlightPosition.FORWARD;
            }
            if (isPlainLine(reachable) && isIndexedLine(firstLine)) {
                if (firstIndex > reachableIndex) {
                    return HighlightPosition.BACKWARD;
                }
                if (firstIndex < reachableIndex) {
                    return HighlightPosition.FORWARD;
                }
                return HighlightPosition.BACKWARD;
            }
            // Two indexed lines compare chapter index, then elementIndex, then startOffset.
            if (isIndexedLine(reachable) && isIndexedLine(firstLine)) {
                if (firstIndex > reachableIndex) {
                    return HighlightPosition.BACKWARD;
                }
                if (firstIndex < reachableIndex) {
                    return HighlightPosition.FORWARD;
                }
                int firstElement = firstLine.elementIndex;
                int reachableElement = reachable.elementIndex;
                if (firstElement > reachableElement) {
                    return HighlightPosition.BACKWARD;
                }
                if (firstElement < reachableElement) {
                    return HighlightPosition.FORWARD;
                }
                int firstStart = firstLine.startOffset;
                int reachableStart = reachable.startOffset;
                if (firstStart > reachableStart) {
                    return HighlightPosition.BACKWARD;
                }
                if (firstStart < reachableStart) {
                    return HighlightPosition.FORWARD;
                }
                return HighlightPosition.SAME;
            }
            return HighlightPosition.UNKNOWN;
        }
        return HighlightPosition.UNKNOWN;
    }

    /**
     * Loads a bitmap as a Single; nothing runs until it is subscribed. The primary path fails at
     * once for an empty url; otherwise it runs ImageFetcher, maps errors with StackTraceMapper,
     * and passes results to BitmapDecodeConsumer and errors to ErrorConsumer, both reporting
     * through EmitterCallback to this emitter.
     */
    public static Single<Bitmap> loadBitmap(final String url) {
        SingleOnSubscribe<Bitmap> onSubscribe = new SingleOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<Bitmap> emitter) {
                if (TextUtils.isEmpty(url)) {
                    RuntimeException error = new RuntimeException("\u56fe\u7247\u52a0\u8f7dURL\u4e3a\u7a7a");
                    ((io.reactivex.SingleEmitter) emitter).onError(error);
                } else {
                    ImageCallback callback = new EmitterCallback(emitter);
                    ImageFetcher fetcher = new ImageFetcher(url);
                    new SingleCreate<>(fetcher).onErrorReturn(new StackTraceMapper<>()).subscribe(new BitmapDecodeConsumer(callback, url), new ErrorConsumer(callback));
                }
            }
        };
        SingleCreate<Bitmap> create = new SingleCreate<>(onSubscribe);
        Single fallback;
        // The fallback is picked when the Single is built: an IllegalArgumentException error for
        // an empty url, otherwise a BitmapFetcher. SingleResumeNext switches to it whenever the
        // primary path signals an error, whatever that error is.
        if (TextUtils.isEmpty(url)) {
            IllegalArgumentException error = new IllegalArgumentException("url is empty");
            java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(error);
            fallback = new SingleError<>(errorSupplier);
        } else {
            BitmapFetcher fetcher = new BitmapFetcher(url);
            fallback = new SingleCreate<>(fetcher);
        }
        io.reactivex.functions.Function fallbackSupplier = io.reactivex.internal.functions.Functions.justFunction(fallback);
        return new io.reactivex.internal.operators.single.SingleResumeNext<>(create, fallbackSupplier);
    }

    /**
     * Collects the first contiguous run of lines of chapterId that overlap range, stopping after
     * limit lines. Lines with paragraphId -1 or of another chapter are skipped without ending the
     * run. range.endOffset is exclusive, hence the - 1 below.
     */
    public static final List<RangeSpanRenderer> findLinesInRange(List<? extends RangeSpanRenderer> lines, String chapterId, TextRange range,
            @IntRange(from = 1L) int limit) {
        List<RangeSpanRenderer> result = new ArrayList<>();
        boolean started = false;
        for (RangeSpanRenderer line : lines) {
            if (line.paragraphId == -1 || !Intrinsics.areEqual(chapterId, line.chapterId)) {
                continue;
            }
            int paragraph = line.paragraphId;
            int start = line.startOffset;
            int end = line.endOffset;
            int startParagraph = range.startParagraph;
            int endParagraph = range.endParagraph;
            boolean inRange;
            if (startParagraph == endParagraph) {
                if (startParagraph != paragraph) {
                    inRange = false;
                } else {
                    int startOffset = range.startOffset;
                    int endOffset = range.endOffset - 1;
                    inRange = Math.max(start, startOffset) <= Math.min(end, endOffset);
                }
            } else if (paragraph == startParagraph ? Math.max(range.startOffset, start) > end
                    : paragraph == endParagraph ? start > Math.min(range.endOffset - 1, end)
                    : paragraph <= startParagraph || paragraph >= endParagraph) {
                // Across paragraphs, a line of the start paragraph is out when it ends before
                // range.startOffset, a line of the end paragraph is out when it starts at or after
                // range.endOffset, and a line of any other paragraph is in only when strictly
                // between the two.
                inRange = false;
            } else {
                inRange = true;
            }
            // the matching lines are contiguous, so stop after the first gap
            if (started && !inRange) {
                break;
            }
            if (!started && inRange) {
                started = true;
            }
            if (!started) {
                continue;
            }
            result.add(line);
            // A limit of 1 turns this into an existence test, which is how hasHighlightLines uses
            // it.
            if (limit <= result.size()) {
                break;
            }
        }
        return result;
    }

    /**
     * Reads the namespaced attribute first and falls back to the unprefixed name when that is
     * empty, since getAttributeNS gives an empty string for a missing attribute.
     */
    public static String getAttributeSafe(Element element, String namespace, String name) {
        String attributeNS = element.getAttributeNS(namespace, name);
        return isEmptyString(attributeNS) ? element.getAttribute(name) : attributeNS;
    }

    /**
     * First descendant element with that namespace and local name in document order, or null.
     */
    public static Element getFirstElement(Element element, String namespace, String localName) {
        NodeList elements = element.getElementsByTagNameNS(namespace, localName);
        if (elements.getLength() == 0) {
            return null;
        }
        return (Element) elements.item(0);
    }

    /**
     * Parses chapter HTML into a list of Editables and reports the outcome to monitor. optimized
     * chooses HtmlSpannedConverter on the string; otherwise HtmlToSpannedConverter reads the bytes
     * from html.getBytes(). html must be non-null, since its length is read before the empty
     * check.
     */
    public static List<Editable> parseHtml(ReaderMonitor monitor, String html, @NonNull RenderConfig renderConfig,
            @Nullable TagHandler tagHandler, int flags, boolean optimized) throws ReaderException {
        try {
            String message = "use tagsoup optimized: " + optimized + " size: " + html.length();
            int spansSize = 0;
            logReaderInfo(message);
            // Empty html reports CONTENT_EMPTY and returns an empty list instead of throwing.
            if (TextUtils.isEmpty(html)) {
                EpubMonitor.reportParseFailure(monitor, EpubMonitor.ParseErrorCode.CONTENT_EMPTY, "");
                return new ArrayList<>();
            }
            long startTime = System.nanoTime();
            Parser parser = new Parser();
            try {
                // Both converters get a parser set to the shared schema; if setting it fails, the
                // EXCEPTION failure is reported and ReaderException -1001 is thrown.
                parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", SharedFactoryHolder.schema);
            } catch (Exception e) {
                logReaderError("Html %s", Log.getStackTraceString(e));
                EpubMonitor.reportParseFailure(monitor, EpubMonitor.ParseErrorCode.EXCEPTION, e.getClass().getSimpleName());
                throw new ReaderException(-1001, e.getMessage());
            }
            List<Editable> list;
            try {
                if (!optimized) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(html.getBytes());
                    HtmlToSpannedConverter converter = new HtmlToSpannedConverter(parser, renderConfig, tagHandler, flags);
                    list = converter.convert(stream, converter);
                } else {
                    list = new HtmlSpannedConverter(parser, renderConfig, tagHandler).convert(html);
                }
            } catch (Exception e) {
                logReaderError("Html %s", Log.getStackTraceString(e));
                EpubMonitor.reportParseFailure(monitor, EpubMonitor.ParseErrorCode.EXCEPTION, e.getClass().getSimpleName());
                throw new ReaderException(-1001, e.getMessage());
            }
            // Success needs at least one Editable; a null or empty list reports
            // SPANNABLE_LIST_EMPTY and returns an empty list.
            if (list != null && !list.isEmpty()) {
                for (Editable editable : list) {
                    Object target = editable;
                    // A wrapper is unwrapped so that the span count of its inner editable is read.
                    if (target instanceof EditableWrapper) {
                        target = ((EditableWrapper) target).editable;
                    }
                    int count;
                    if (target instanceof OptimizedText) {
                        count = ((OptimizedText) target).spanCount;
                    } else if (target instanceof OptimizedTreeText) {
                        count = ((OptimizedTreeText) target).spanCount;
                    } else if (target instanceof SpannableStringBuilder) {
                        // A SpannableStringBuilder's span count is read through the reflective
                        // field from SpanUtils; a missing field or a non-Integer value makes the
                        // count -1.
                        Field field = SpanUtils.spanCountField.getValue();
                        Object value = field != null ? field.get(target) : null;
                        count = value instanceof Integer ? (Integer) value : -1;
                    } else {
                        count = -1;
                    }
                    // an unknown span count makes the total unknown
                    if (count < 0) {
                        spansSize = -1;
                        break;
                    }
                    // Three editables with 4, 0 and 7 spans give spans_size 11; if the second were
                    // of an unknown type the total would be -1.
                    spansSize += count;
                }
                HashMap<String, String> metrics = new HashMap<>();
                metrics.put("length", String.valueOf(html.length()));
                metrics.put("spannable_size", String.valueOf(list.size()));
                metrics.put("spans_size", String.valueOf(spansSize));
                HashMap<String, String> category = new HashMap<>();
                // The elapsed time is in nanoseconds from System.nanoTime, and the category map is
                // sent empty.
                EpubMonitor.INSTANCE.reportSuccess(monitor, "bdreader_epub_parse", System.nanoTime() - startTime, category, metrics);
                return list;
            }
            EpubMonitor.reportParseFailure(monitor, EpubMonitor.ParseErrorCode.SPANNABLE_LIST_EMPTY, "");
            return new ArrayList<>();
        } catch (Throwable t) {
            // The outer catch rethrows whatever was thrown unchanged, so ReaderException and
            // runtime errors reach the caller as they are.
            throw sneakyThrow(t);
        }
    }

    /**
     * Adds each value to the matching side in place: (0, 0, 100, 50) plus (5, 5, -5, -5) becomes
     * (5, 5, 95, 45).
     */
    public static final void plus(RectF rect, float left, float top, float right, float bottom) {
        rect.left += left;
        rect.top += top;
        rect.right += right;
        rect.bottom += bottom;
    }

    /**
     * Scope 1 finds a public field, including inherited ones, through getField; scope 2 finds any
     * field declared on clazz itself, private ones included, through getDeclaredField. Other
     * scopes log an error and lookup failures log a warning; both return null.
     */
    public static Field getField(Class<?> clazz, String name, int scope) {
        Field field = null;
        try {
            if (scope != 1) {
                if (scope != 2) {
                    logComicError("ReflectUtils %s", "fail to get field because no defined scope " + scope);
                } else {
                    field = clazz.getDeclaredField(name);
                }
            } else {
                field = clazz.getField(name);
            }
        } catch (Throwable e) {
            logComicWarn("ReflectUtils %s",
                    "fail to get field " + name + " of " + clazz + " with scope " + scope + " because " + e.getMessage());
        }
        return field;
    }

    /**
     * Same scope rules as getField, for methods with the given parameter types.
     */
    public static Method getMethod(Class<?> clazz, String name, Class<?>[] parameterTypes, int scope) {
        Method method = null;
        try {
            if (scope != 1) {
                if (scope != 2) {
                    logComicError("ReflectUtils %s", "fail to get method because no defined scope " + scope);
                } else {
                    method = clazz.getDeclaredMethod(name, parameterTypes);
                }
            } else {
                method = clazz.getMethod(name, parameterTypes);
            }
        } catch (Throwable e) {
            logComicWarn("ReflectUtils %s",
                    "fail to get method " + name + " of " + clazz + " with scope " + scope + " because " + e.getMessage());
        }
        return method;
    }

    /**
     * Reports the accumulated time of each of the first five ReaderEvent values that has a
     * non-zero total, under that event's name, adding accumulate_count when withCount is set. The
     * duration is the raw totalNanos value, and the enum must have at least five values.
     */
    public static final void recordAll(TimeAccumulator accumulator, ReaderMonitor iReaderMonitor, boolean withCount) {
        TimeAccumulator.ReaderEvent[] keys = TimeAccumulator.ReaderEvent.values();
        for (int i = 0; i < 5; i++) {
            TimeAccumulator.ReaderEvent key = keys[i];
            long duration = accumulator.totalNanos[key.ordinal()];
            if (duration != 0L) {
                if (withCount) {
                    String event = key.getEvent();
                    int count = accumulator.counts[key.ordinal()];
                    Map<String, String> map = Collections.singletonMap("accumulate_count", String.valueOf(count));
                    EpubMonitor.INSTANCE.reportSuccess(iReaderMonitor, event, duration, new HashMap<>(), map);
                } else {
                    String event = key.getEvent();
                    EpubMonitor.INSTANCE.reportSuccess(iReaderMonitor, event, duration, new HashMap<>(), null);
                }
            }
        }
    }

    /**
     * A line counts only when it is a RangeSpanRenderer. It must be visible if it asks for a visibility
     * check, or otherwise hold valid text. The first such line in list order is returned.
     */
    public static final RangeSpanRenderer getFirstValidTextLine(PageData page) {
        // A null or empty line list gives null at once.
        Collection<?> lineList = page.getLineList();
        if (lineList == null || lineList.isEmpty()) {
            return null;
        }
        RangeSpanRenderer result = null;
        for (BasePage line : (Iterable<BasePage>) page.getLineList()) {
            boolean valid;
            if (line instanceof RangeSpanRenderer) {
                RangeSpanRenderer textLine = (RangeSpanRenderer) line;
                valid = textLine.checkVisible ? textLine.isVisible() : textLine.hasValidText();
            } else {
                valid = false;
            }
            if (!valid) {
                continue;
            }
            result = (RangeSpanRenderer) line;
            break;
        }
        return result;
    }

    /**
     * Lines of the current frame that show block. A range with mode 1 and startParagraph 0 or less
     * selects every lineType 1 line of the block's chapter; any other range goes through
     * findLinesInRange with no limit. A null block or no current lines give an empty list.
     */
    public static final List<RangeSpanRenderer> getHighlightLines(HighlightBlock block, ReaderClient client) {
        if (block == null) {
            return new ArrayList<>();
        }
        List<RangeSpanRenderer> lines = client.frameController.getCurrentLines();
        if (lines.isEmpty()) {
            lines = null;
        }
        if (lines != null) {
            TextRange range = block.range;
            List<RangeSpanRenderer> result;
            if (range.mode == 1 && range.startParagraph <= 0) {
                result = new ArrayList<>();
                for (RangeSpanRenderer line : lines) {
                    if (Intrinsics.areEqual(block.chapterId, line.chapterId) && line.lineType == 1) {
                        result.add(line);
                    }
                }
            } else {
                result = findLinesInRange(lines, block.chapterId, range, Integer.MAX_VALUE);
            }
            return result;
        }
        return new ArrayList<>();
    }

    /** getHighlightLines under the name the horizontal page turner calls it by. */
    public static final List<RangeSpanRenderer> getHighlightList(HighlightBlock block, ReaderClient client) {
        return getHighlightLines(block, client);
    }

    /** hasHighlightLines under the name the user-turn intercept asks it by: the block shows on the current page. */
    public static final boolean isInCurrentPage(HighlightBlock block, ReaderClient client) {
        return hasHighlightLines(block, client);
    }

    /**
     * Same selection as getHighlightLines, but it stops at the first matching line.
     */
    public static final boolean hasHighlightLines(HighlightBlock block, ReaderClient client) {
        if (block == null) {
            return false;
        }
        List<RangeSpanRenderer> lines = client.frameController.getCurrentLines();
        if (lines.isEmpty()) {
            lines = null;
        }
        if (lines != null) {
            TextRange range = block.range;
            if (range.mode == 1 && range.startParagraph <= 0) {
                RangeSpanRenderer found = null;
                for (RangeSpanRenderer line : lines) {
                    if (Intrinsics.areEqual(block.chapterId, line.chapterId) && line.lineType == 1) {
                        found = line;
                        break;
                    }
                }
                if (found == null) {
                    return false;
                }
            } else if (findLinesInRange(lines, block.chapterId, range, 1).isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Finds a text line the reader can reach from the current page. While content is visible it
     * returns the first visible current line. Otherwise it needs the page's chapter id and returns
     * the first valid line of the current page, or of the nearest text page found searching
     * backward and then, if none, forward. Null when no such page exists.
     */
    public static final RangeSpanRenderer getReachableHighlightLine(FramePager framePager, ReaderClient client, HighlightLog log) {
        PageData page = client.frameController.getCurrentPageData();
        if (page == null) {
            if (log != null) {
                // The error is logged only when a log is given; the result is null either way.
                logReader(6, log.tag, "currentPageData is null");
            }
            return null;
        }
        RangeSpanRenderer visibleLine = null;
        if (framePager.isContentVisible()) {
            List<RangeSpanRenderer> lines = client.frameController.getCurrentLines();
            if (lines.isEmpty()) {
                lines = null;
            }
            if (lines != null) {
                for (RangeSpanRenderer line : lines) {
                    if (line.isVisible()) {
                        visibleLine = line;
                        break;
                    }
                }
            }
        }
        if (visibleLine != null) {
            return visibleLine;
        }
        CharSequence chapterId = page.chapterId;
        if (chapterId == null || chapterId.length() == 0) {
            if (log != null) {
                logReader(6, log.tag, "chapter Id is null, PageData: %s", page);
            }
            return null;
        }
        if (!isValidTextPage(page)) {
            final PageData startPage = page;
            do {
                page = client.frameController.getPreviousPageData(page);
            } while (page != null && !isValidTextPage(page));
            // The backward search ran out, so the forward search starts again from the original
            // page, not from where the backward search stopped.
            if (page == null) {
                page = startPage;
                do {
                    page = client.frameController.getNextPageData(page);
                } while (page != null && !isValidTextPage(page));
            }
        }
        return page != null ? getFirstValidTextLine(page) : null;
    }

    /** getReachableHighlightLine under the name the speech-follow service calls it by, logging under its logger's tag. */
    public static final RangeSpanRenderer findReachableHighlightLine(FramePager framePager, ReaderClient client, app.logging2.Logger2 log) {
        // Wraps the logger's tag in a HighlightLog so failures are logged under that tag; a null
        // logger means no logging.
        return getReachableHighlightLine(framePager, client, log != null ? new app.reader.highlight.log.HighlightLog(log.tag) : null);
    }

    /** getHighlightLines under the name the speech-follow service calls it by. */
    public static final List<RangeSpanRenderer> findVisibleLines(HighlightBlock block, ReaderClient client) {
        return getHighlightLines(block, client);
    }

    /** judgePagePosition under the name the speech-follow service calls it by. */
    public static final HighlightPosition collectLineRects(List<? extends RangeSpanRenderer> lines, ReaderClient client, FramePager framePager) {
        return judgePagePosition(lines, client, framePager);
    }

    /** hasHighlightLines under the name the speech-follow service asks it by. */
    public static final boolean hasShareTarget(HighlightBlock block, ReaderClient client) {
        return hasHighlightLines(block, client);
    }

    /**
     * Stores index on a RangeSpanRenderer line and records its fragment id tag once, keeping
     * first-seen order; other line types are ignored. contains scans the list, so the cost grows
     * with the number of ids.
     */
    public static void collectFragmentId(BasePage line, int index, List<String> fragmentIds) {
        if (line instanceof RangeSpanRenderer) {
            ((RangeSpanRenderer) line).lineIndex = index;
            String fragmentId = (String) line.getTag("tag_fragment_id");
            if (!TextUtils.isEmpty(fragmentId) && !fragmentIds.contains(fragmentId)) {
                fragmentIds.add(fragmentId);
            }
        }
    }

    public static void setLineIndex(BasePage line, int index) {
        if (line instanceof RangeSpanRenderer) {
            ((RangeSpanRenderer) line).lineIndex = index;
        }
    }

    /**
     * Places one line inside bounds, using bounds.top as a running cursor. With bounds.top 100,
     * marginTop 10, height 40 and marginBottom 6, the line's rect spans 110 to 150 and bounds.top
     * ends at 156, ready for the next line. Left and right are inset by the side margins.
     */
    public static void layoutLine(BasePage line, RectF bounds) {
        float top = bounds.top + line.marginTop;
        bounds.top = top;
        float left = bounds.left + line.marginLeft;
        float right = bounds.right - line.marginRight;
        RectF rect = line.rectF;
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = line.getHeight() + top;
        float currentTop = bounds.top;
        bounds.top = line.getHeight() + line.marginBottom + currentTop;
    }

    /**
     * Sums the text lengths of the segments, counting a null text as 0.
     */
    public static final int getTextLength(List<? extends TextSegment> segments) {
        Iterator<? extends TextSegment> iterator = segments.iterator();
        int length = 0;
        while (iterator.hasNext()) {
            CharSequence text = iterator.next().text;
            length += text != null ? text.length() : 0;
        }
        return length;
    }

    /**
     * Stores value at index, growing the array when index is past its end, so callers must keep
     * the returned array. Growth copies the first index elements, so index must not exceed
     * array.length. Example: length 8 and index 8 give a new array of 16 with the value at 8.
     */
    public static int[] appendToArray(int[] array, int index, int value) {
        if (index + 1 > array.length) {
            int[] grown = new int[growSize(index)];
            System.arraycopy(array, 0, grown, 0, index);
            array = grown;
        }
        array[index] = value;
        return array;
    }

    /**
     * Sizes of 4 or less grow to 8 and larger ones double: 3 gives 8, 10 gives 20.
     */
    public static int growSize(int size) {
        return size <= 4 ? 8 : size * 2;
    }

    /**
     * Height from the resource display metrics, which can leave out system decorations such as the
     * navigation bar; getRealScreenHeight measures the whole display. Gives 0 when the metrics are
     * missing.
     */
    public static final int getScreenHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics != null ? displayMetrics.heightPixels : 0;
    }

    /**
     * Full physical height of the default display from getRealMetrics; 0 for a null context.
     */
    public static int getRealScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Width from the resource display metrics; 0 for a null context or missing metrics.
     */
    public static final int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics != null ? displayMetrics.widthPixels : 0;
    }

    /** When the share dialog on screen was shown, for the show-duration report. */
    public static long showStartTime;
    /** When the last panel item was tapped; share reports give the time since then. */
    public static long clickedTimeMillis;
    /** When the last share was started through ShareController; its channel reports give the time since then. */
    public static long cacheTimeMillis;

    /**
     * Button colours come from the token button settings below.
     */
    public static int getButtonBgColor() {
        return getTokenButtonBgColor();
    }

    public static int getButtonTextColor() {
        return getTokenButtonTextColor();
    }

    /** The folder that shared images are saved to for the user's album. */
    public static String getAlbumDirPath() {
        return getCameraDir();
    }

    /**
     * Calls setVisibility only when the value changes.
     */
    public static void setVisibilityIfValid(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** Reports how long a share dialog of dialogType stayed on screen. */
    public static void reportShowDuration(int dialogType, long duration) {
        JSONObject params = new JSONObject();
        try {
            params.put("dialog_type", dialogType);
            params.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putShareCommonParamsV2(params);
        sendEvent("ug_sdk_share_dialog_show_duration", params);
    }

    /**
     * Parses the token_button_bg_color setting, defaulting to #f85959; Color.parseColor throws
     * IllegalArgumentException for a value it cannot parse.
     */
    public static int getTokenButtonBgColor() {
        return Color.parseColor((String) AppSession.instance.getSettingValue("token_button_bg_color", "#f85959"));
    }

    public static int getTokenButtonTextColor() {
        return Color.parseColor((String) AppSession.instance.getSettingValue("token_button_text_color", "#ffffff"));
    }

    /** checkInterrupted, as the chapter content processor calls it. */
    public static final void checkNotInterrupted(String message) {
        checkInterrupted(message);
    }

    /**
     * Throws ReaderInterruptedException when the current thread's interrupt flag is set.
     * isInterrupted leaves the flag set, unlike Thread.interrupted, so later checks and blocking
     * calls still see the interrupt. The exception reaches the caller unchanged through
     * sneakyThrow.
     */
    public static final void checkInterrupted(String message) {
        try {
            Thread thread = Thread.currentThread();
            if (thread.isInterrupted()) {
                throw new ReaderInterruptedException("\u7ebf\u7a0b\u5df2\u7ecf\u4e2d\u65ad--" + message);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Ignores values other than VISIBLE, GONE and INVISIBLE, as well as values equal to the
     * current one.
     */
    public static final void setVisibilitySafely(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility
                && (visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE)) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Creates the StatConfigImpl singleton on first use with double-checked locking and returns
     * it; only the first caller's context is used to build it. A null context returns null even
     * when the instance already exists.
     */
    public static StatConfig getStatConfig(Context context) {
        if (context == null) {
            return null;
        }
        if (StatConfigImpl.instance == null) {
            synchronized (StatConfigImpl.class) {
                if (StatConfigImpl.instance == null) {
                    StatConfigImpl.instance = new StatConfigImpl(context);
                }
            }
        }
        return StatConfigImpl.instance;
    }

    /**
     * Text before the last delimiter: (a.b.c, '.') gives a.b; without the delimiter the text comes
     * back whole.
     */
    public static String substringBeforeLastChar(String text, char delimiter) {
        if (isEmptyString(text)) {
            return text;
        }
        int index = text.lastIndexOf(delimiter);
        if (index < 0) {
            return text;
        }
        return text.substring(0, index);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so the compiler accepts the call, and
        // the declared return type lets callers write throw sneakyThrow(t) to end the flow. It
        // never returns normally.
        throw (T) thrown;
    }

    /**
     * Reader log at a level the caller chooses; printLog and logLevel below do the same.
     */
    public static void logReaderLevel(int level, String tag, String message, Object... args) {
        logReader(level, tag, message, args);
    }

    public static void printLog(int level, String tag, String message, Object... args) {
        logReader(level, tag, message, args);
    }

    public static void logLevel(int level, String tag, String message, Object... args) {
        logReader(level, tag, message, args);
    }

    /**
     * Sends message through logReaderDuration with no args, so it is still used as a format
     * template.
     */
    public static void logReaderResponse(String message) {
        logReaderDuration(message);
    }

    /**
     * Null counts as disposed.
     */
    public static boolean isDisposedOrNull(Disposable disposable) {
        return disposable == null || disposable.isDisposed();
    }

    public static void disposeQuietly(Disposable disposable) {
        if (!isDisposedOrNull(disposable)) {
            disposable.dispose();
        }
    }

    public static void disposeSafely(Disposable disposable) {
        disposeQuietly(disposable);
    }

    /**
     * Disposes a task that is still running and then runs block; a finished task is left alone.
     */
    public static void disposeWithBlock(Disposable disposable, Function0<Unit> block) {
        if (!isDisposedOrNull(disposable)) {
            disposable.dispose();
            block.invoke();
        }
    }

    /**
     * Adds the four values to the four sides of a rect of insets.
     */
    public static void offsetRect(RectF rect, float left, float top, float right, float bottom) {
        rect.left += left;
        rect.top += top;
        rect.right += right;
        rect.bottom += bottom;
    }

    /**
     * The lines of the chapter that overlap the text block, at most limit of them. A line covers
     * offsets baseIndex..minIndex of paragraph leftIndex.
     */
    public static List<app.ui.span.render.RangeSpanRenderer> filterPagesInRange(List<app.ui.span.render.RangeSpanRenderer> lines,
            String chapterId, reader.marking.span.TargetTextBlock block, int limit) {
        List<app.ui.span.render.RangeSpanRenderer> result = new ArrayList<>();
        for (app.ui.span.render.RangeSpanRenderer line : lines) {
            // The limit is checked before each line, so a limit of 0 returns an empty list. Unlike
            // findLinesInRange, a non-matching line does not end the scan.
            if (result.size() >= limit) {
                break;
            }
            // A null chapterId accepts lines of any chapter; a line without pageData matches only
            // in that case.
            String lineChapterId = line.pageData != null ? line.pageData.chapterId : null;
            if (chapterId != null && !chapterId.equals(lineChapterId)) {
                continue;
            }
            int para = line.leftIndex;
            // For a block from paragraph 3 offset 10 to paragraph 5 offset 4, a line of paragraph
            // 4 is in, a paragraph 3 line with minIndex 8 is out, and a paragraph 5 line with
            // baseIndex 6 is out.
            boolean afterStart = para > block.startParaId || (para == block.startParaId && line.minIndex >= block.startOffsetInPara);
            boolean beforeEnd = para < block.endParaId || (para == block.endParaId && line.baseIndex <= block.endOffsetInPara);
            if (afterStart && beforeEnd) {
                result.add(line);
            }
        }
        return result;
    }

    /**
     * Logs a comic reader line at the given priority; the message is a format string when args
     * are given.
     */
    public static void logComicLevel(int priority, String tag, String format, Object... args) {
        // With args the message goes through LogUtils2.formatMessage; without them format is
        // printed as it is. The priority is passed on unchanged.
        String msg = (args == null || args.length == 0) ? format : app.image.LogUtils2.formatMessage(format, args);
        app.image.LogUtils2.printLog(priority, tag, msg);
    }
}
