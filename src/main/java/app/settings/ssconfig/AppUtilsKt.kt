/*
 * Collects top-level helpers into one JVM class. They cover RxJava subscription and drain plumbing
 * (blocking subscribe, fast paths for Callable sources, serialized emission guarded by a shared
 * work-in-progress counter, requested-count arithmetic), coroutine start and resume glue, Android
 * helpers that turn content Uris into file paths, spannable coin texts, relative-time strings,
 * device-score checks and push-permission sync. Callers of the serialized emitters must pass the
 * same AtomicInteger and AtomicThrowable to onNext, onError and onComplete, so that only one
 * thread signals the observer at a time. Shared state is a few top-level fields: the volatile
 * error consumer, the cached version name, a flag read once from a system property, and the cache
 * key. The functions near the end mostly forward to the earlier ones under other names.
 */
@file:JvmName("AppUtilsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.settings.ssconfig

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.widget.TextView
import androidx.annotation.WorkerThread
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.account.AccountManager
import app.pelnefen.MonthNames
import app.debug.DebugFlags
import app.debug.DebugSettings
import app.base.device.DeviceInfoCollector
import app.image.LogUtils
import app.book.db.Book
import app.book.db.BookProgress
import app.book.model.BookCategory
import app.book.model.BookKind
import app.book.model.ItemDataModel
import app.coin.model.CoinTask
import app.common.util.CommonUtils
import app.consent.ui.NotificationSettingsResultHandler
import app.consent.ui.PermissionCheckOnSubscribe
import app.consent.ui.PermissionResultCallback
import app.monitor.util.MonitorUtils
import app.net.SdkExpMgrApi
import app.net.model.KeyValue
import app.net.model.ValueGroup
import app.config.model.DowngradeConfig2 as DowngradeConfig
import app.config.model.FloatScoreConfig
import app.config.model.ScoreTaskAbModel
import app.strategy.Strategy
import app.zalteno.StrategyManager
import app.util.ToolUtils
import app.widget.span.VerticalImageSpan
import com.bytedance.android.bytehook.ByteHook
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.db.DBManager
import com.fenrivel.novel.feature.download.IDownload
import com.fenrivel.novel.rpc.model.AgeRange
import ebooks.reader.mytopia.R
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.fuseable.SimplePlainQueue
import io.reactivex.internal.fuseable.SimpleQueue
import io.reactivex.internal.observers.BlockingObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.maybe.MaybeToObservable
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleToObservable
import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.internal.util.ExceptionHelper
import io.reactivex.internal.util.NotificationLite
import io.reactivex.internal.util.ObservableQueueDrain
import io.reactivex.plugins.RxJavaPlugins
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Field
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import device.probe.w1
import device.probe.x_2
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.handleUncaughtCoroutineException
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.CompletedExceptionally
import lib.infra.common.settings.service.registry.ServiceManager

@Volatile
@JvmField
var errorConsumer: Consumer<in Throwable>? = null

/**
 * Filled lazily by getAppVersionName and volatile so the cached name is seen across threads. That
 * function compares this field by identity with its starting literal, so once any other value is
 * stored, including a null versionName, it is never looked up again.
 */
@Volatile
var appVersionName: String? = ""

// Kotlin 1.6-1.9 turned an argument of removeAll and the like into a set only with this system property set.
private val brittleContainsOptimizationEnabled: Boolean = readSystemProperty("kotlin.collections.convert_arg_to_set_in_removeAll").toBoolean()

/**
 * Only the exact string "1" selects LISTEN. Null, any other text, and a padded value such as " 1"
 * all give READ.
 */
internal fun parseReadMode(value: String?): BookKind {
    return if ("1" == value) {
        BookKind.LISTEN
    } else {
        BookKind.READ
    }
}

/**
 * Wraps the continuation with the ContinuationInterceptor of its context, so a later resume goes
 * through that dispatcher; startCoroutineCancellable relies on this before resuming.
 */
fun <T> interceptedContinuation(continuation: Continuation<T>): Continuation<T> {
    return continuation.intercepted()
}

/**
 * Turns an asynchronous source into a blocking loop on the calling thread. The source's events are
 * queued by a BlockingObserver and replayed to the given observer from this thread, which blocks
 * until a terminal event, disposal or interruption.
 */
fun <T> blockingSubscribe(source: ObservableSource<out T>, observer: Observer<in T>) {
    val queue = LinkedBlockingQueue<Any>()
    val blockingObserver = BlockingObserver<T>(queue)
    // The observer receives the BlockingObserver as its Disposable before the source is
    // subscribed, so it can dispose before any event arrives; disposing it ends the loop below.
    observer.onSubscribe(blockingObserver)
    source.subscribe(blockingObserver)
    while (!blockingObserver.isDisposed) {
        // Polling first returns a waiting item without blocking; take() is used only when the
        // queue is empty and parks the thread until something arrives.
        var value: Any? = queue.poll()
        if (value == null) {
            try {
                value = queue.take()
            } catch (e: InterruptedException) {
                // On interruption the upstream is disposed and the InterruptedException is
                // delivered as onError; the method then returns without draining anything still
                // queued.
                blockingObserver.dispose()
                observer.onError(e)
                return
            }
        }
        // acceptFull passes the queued notification to the observer and returns true only for a
        // terminal one (complete or error), which ends the loop; ordinary values go to onNext and
        // the loop continues.
        if (blockingObserver.isDisposed || source === BlockingObserver.TERMINATED || NotificationLite.acceptFull(value, observer)) {
            break
        }
    }
}

/**
 * Chooses the collection used for membership tests in set operations such as removeAll. A Set
 * argument is used as it is. A Collection argument is kept when the source has fewer than two
 * elements. Otherwise it becomes a HashSet only when the system-property flag is on and it is an
 * ArrayList of more than two elements. Other iterables are copied into a HashSet (flag on) or a
 * List (flag off). Example: flag off, source of 5, ArrayList of 10 → the same list is returned.
 * When the argument is a non-Set Collection, source must be a Collection or the cast throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> convertToSetForSetOperation(iterable: Iterable<T>, source: Iterable<T>): Collection<T> {
    return if (iterable is Set<*>) {
        iterable as Collection<T>
    } else if (iterable is Collection<*>) {
        if ((source as Collection<*>).size < 2) {
            iterable as Collection<T>
        } else {
            val collection = iterable as Collection<T>
            if (brittleContainsOptimizationEnabled && collection.size > 2 && collection is ArrayList<*>) iterable.toHashSet() else collection
        }
    } else {
        if (brittleContainsOptimizationEnabled) iterable.toHashSet() else iterable.toList()
    }
}

/**
 * With the defaults the handler runs only on final completion, not when cancelling starts, and
 * runs immediately if the job has already finished. Disposing the returned handle removes the
 * handler.
 */
@OptIn(InternalCoroutinesApi::class)
fun invokeOnCompletionDefault(
    job: Job,
    onCancelling: Boolean = false,
    invokeImmediately: Boolean = true,
    handler: (Throwable?) -> Unit
): DisposableHandle {
    return job.invokeOnCompletion(onCancelling, invokeImmediately, handler)
}

fun <T> blockingSubscribeWithCallbacks(
    source: ObservableSource<out T>,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action
) {
    // These checks fail fast with a NullPointerException naming the missing callback, before
    // anything is subscribed.
    Objects.requireNonNull(onNext, "onNext is null")
    Objects.requireNonNull(onError, "onError is null")
    Objects.requireNonNull(onComplete, "onComplete is null")
    // LambdaObserver routes the events to the three callbacks; the empty onSubscribe consumer
    // ignores the Disposable it receives.
    blockingSubscribe(source, LambdaObserver<T>(onNext, onError, onComplete, Functions.emptyConsumer<Disposable>()))
}

/**
 * Resolves a Uri to a filesystem path, or to a URL string for http. It tries, in order: scheme
 * shortcuts, the _data column of the Uri itself, a MediaStore images lookup by the last path
 * segment, and for two document authorities a path built from the document id. Each step runs only
 * while the path is still empty, and each swallows its own exceptions. The result can therefore be
 * null, empty, or a path to a file that does not exist; getPathByUri checks for existence
 * afterwards.
 */
fun getPathFromUri(context: Context, uri: Uri?): String? {
    if (uri == null) {
        return null
    }
    val scheme = uri.scheme
    // A Uri without a scheme is treated like file: and its path is returned as it is.
    if (CommonUtils.isEmpty(scheme) || "file" == scheme) {
        return uri.path
    }
    // Only plain http returns the full Uri string; https and other schemes fall to the check below
    // and yield null.
    if ("http" == scheme) {
        return uri.toString()
    }
    if ("content" != scheme) {
        return null
    }
    val projection = arrayOf("_data")
    var path: String? = ""
    var cursor: Cursor? = null
    try {
        cursor = context.contentResolver.query(uri, projection, null, null, null)
        // A null cursor makes the non-null assertion throw; the catch swallows it and the path
        // stays as it was.
        if (cursor!!.moveToFirst()) {
            path = cursor.getString(0)
        }
        // The finally block closes the cursor again when an exception skipped this line; that
        // second close is wrapped so it cannot throw.
        cursor.close()
    } catch (e: Exception) {
    } finally {
        try {
            cursor?.close()
        } catch (e: Exception) {
        }
    }
    if (CommonUtils.isEmpty(path)) {
        try {
            val contentResolver = context.contentResolver
            val lastPathSegment = uri.lastPathSegment
            // For a segment such as "image:42" the text after the first colon, "42", becomes the
            // selection argument; a segment without a colon is used whole.
            val selectionArgs = arrayOf(
                if (!CommonUtils.isEmpty(lastPathSegment) && lastPathSegment!!.contains(":")) {
                    Pattern.compile(":").split(lastPathSegment)[1]
                } else {
                    lastPathSegment
                }
            )
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "", selectionArgs, null)
            if (cursor!!.moveToFirst()) {
                path = cursor.getString(0)
            }
            cursor.close()
        } catch (e: Exception) {
        } finally {
            try {
                cursor?.close()
            } catch (e: Exception) {
            }
        }
    }
    if (CommonUtils.isEmpty(path)) {
        // External-storage document ids take the form volume:relative/path. Only the primary
        // volume is mapped, to <external storage dir>/relative/path. Other volumes, or an id
        // without a colon (which makes parts[1] throw), leave the path unchanged.
        if ("com.android.externalstorage.documents" == uri.authority) {
            try {
                val parts = Pattern.compile(":").split(DocumentsContract.getDocumentId(uri))
                if ("primary".equals(parts[0], ignoreCase = true)) {
                    path = "${Environment.getExternalStorageDirectory()}/${parts[1]}"
                }
            } catch (e: Exception) {
            }
        } else if ("com.android.providers.downloads.documents" == uri.authority) {
            try {
                val documentId = DocumentsContract.getDocumentId(uri)
                // The downloads document id must parse as a Long. A non-numeric id throws
                // NumberFormatException, which is swallowed and leaves the path as it was.
                val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), documentId.toLong())
                var dataPath: String? = null
                var downloadCursor: Cursor? = null
                try {
                    downloadCursor = context.contentResolver.query(contentUri, arrayOf("_data"), null, null, null)
                    if (downloadCursor != null && downloadCursor.moveToFirst()) {
                        dataPath = downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("_data"))
                    }
                } finally {
                    downloadCursor?.close()
                }
                // This can set the path to null when the downloads provider has no matching row.
                path = dataPath
            } catch (e: Exception) {
            }
        }
    }
    return path
}

/**
 * Returns true only when all three checks pass: the device scores as low (using the cached
 * config), the experiment value from SdkExpMgrApi is true, and apm_downgrade_config has
 * downgradeEnable set. On devices that are not low-scored the experiment is never consulted and
 * the result is false.
 */
fun isApmDowngradeEnable(): Boolean {
    if (isLowDeviceScore(true)) {
        val options = arrayOf("", "dialog_ui_v415", "mall_top_area_opt_v320", "tts_remove_new_user_guide_v380")
        val values = arrayOf(KeyValue("", 0.5, false), KeyValue("", 0.5, true))
        // Boolean::class.javaObjectType requests the boxed Boolean type, so the experiment value
        // comes back as an object and is unboxed into this local.
        val apmDowngradeEnable: Boolean = SdkExpMgrApi.disable("", Boolean::class.javaObjectType, false, true, true, true, ValueGroup("com.fenrivel.novel.ssconfig.local.ApmOptExperiment", 0.0, "ssconfig", options, *values))
        LogUtils.infoLog("DeviceScoreUtils", "[isApmDowngradeEnable]apmDowngradeEnable = $apmDowngradeEnable")
        if (apmDowngradeEnable) {
            val settings: DowngradeConfig = SsConfigManager.getValue("apm_downgrade_config", DowngradeConfig())
            val downgradeEnable = settings.downgradeEnable
            LogUtils.infoLog("DeviceScoreUtils", "[isApmDowngradeEnable]downgradeEnable in settings is $downgradeEnable")
            return downgradeEnable
        }
    }
    return false
}

/**
 * Aligns the account's allowPush flag with the system notification switch. allowPush 1 counts as
 * allowed and any other value as not allowed. When the two disagree, 1 is written if system
 * notifications are on and 2 if they are off. Example: system off and allowPush 1 →
 * setAllowPush(2). System off and allowPush 0 → they already agree and nothing is written.
 */
fun syncSystemPermissionToUserProfile() {
    val enabled = areNotificationsEnabled(BaseApplication.getAppContext())
    val allowPush = AccountManager.getInstance().allowPush
    if (enabled != (allowPush.toInt() == 1)) {
        LogUtils.infoLog("NotificationUtils", "syncSystemPermissionToUserProfile -> systemEnable=\$systemEnable appEnable=\$appEnable")
        val state = if (!enabled) {
            2
        } else {
            1
        }
        AccountManager.getInstance().setAllowPush(state.toShort(), null)
    }
}

/**
 * Checks only the upper bound; a toIndex equal to size is allowed, matching exclusive-end slicing.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * True only when the download service reports status 200 for this book and type. A null or empty
 * id returns false before the service is looked up.
 */
fun isDownloadStatusOk(bookId: String?, type: Int): Boolean {
    if (TextUtils.isEmpty(bookId)) {
        return false
    }
    return ServiceManager.getService(IDownload::class.java).getDownloadStatus(bookId, type) == 200
}

/**
 * An absent property, or one unreadable because of a SecurityException, returns defaultValue with
 * no range check. A present value that is not a Long, or that falls outside minValue..maxValue,
 * throws IllegalStateException. Example: "0" with the default minValue of 1 → throws.
 */
fun systemPropLong(propertyName: String, defaultValue: Long, minValue: Long = 1L, maxValue: Long = Long.MAX_VALUE): Long {
    val value = readSystemProperty(propertyName) ?: return defaultValue
    val parsed = value.toLongOrNull()
        ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
    if (minValue > parsed || maxValue < parsed) {
        throw IllegalStateException("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
    }
    return parsed
}

/**
 * Copies until read returns -1, so a zero-byte read simply loops again. Neither stream is closed
 * or flushed here; the caller owns both. Returns the total number of bytes copied.
 */
fun copyStream(input: InputStream, out: OutputStream, bufferSize: Int = 8192): Long {
    val buffer = ByteArray(bufferSize)
    var bytesCopied = 0L
    var read = input.read(buffer)
    while (read >= 0) {
        out.write(buffer, 0, read)
        bytesCopied += read.toLong()
        read = input.read(buffer)
    }
    return bytesCopied
}

/**
 * Returns null both when the property is unset and when a SecurityManager forbids reading it;
 * callers cannot tell the two apart.
 */
fun readSystemProperty(propertyName: String): String? {
    var value: String? = null
    try {
        value = System.getProperty(propertyName)
    } catch (e: SecurityException) {
    }
    return value
}

/**
 * Compares calendar dates in the default time zone through daysBetween. A parse failure there
 * returns -1, which makes this false.
 */
fun isToday(time: Long): Boolean {
    return daysBetween(System.currentTimeMillis(), time) == 0
}

/**
 * Reuses the Long version. Because minValue and maxValue are Ints, any value that passes the range
 * check fits back into an Int; the default is returned unchecked.
 */
fun systemPropInt(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
    return systemPropLong(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
}

/**
 * Casts the raw two-argument function to a suspend lambda, which works because a suspend function
 * takes a trailing Continuation on the JVM. The coroutine is only created, not started: resuming
 * the returned continuation with Unit runs the block, and its result goes to completion.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createUninterceptedCoroutine(
    block: Function1<Continuation<T>, Any?>,
    completion: Continuation<T>
): Continuation<Unit> {
    return (block as suspend () -> T).createCoroutineUnintercepted(completion)
}

/**
 * Matches only the String "4" through equals; an Int 4 or "04" gives false.
 */
fun isValueFour(value: Any?): Boolean {
    return "4" == value
}

@Suppress("UNCHECKED_CAST")
fun <R, T> createUninterceptedCoroutineWithReceiver(
    block: Function2<R, Continuation<T>, Any?>,
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Same as createUninterceptedCoroutine, with the receiver bound as the suspend lambda's this.
    return (block as suspend R.() -> T).createCoroutineUnintercepted(receiver, completion)
}

/**
 * Whether the device score is below the configured low-device standard.
 * @param forceSyncUpdate true reads the sticky config value, false reads it without the sticky cache.
 */
fun isLowDeviceScore(forceSyncUpdate: Boolean): Boolean {
    val score = getDeviceScore()
    val settings: FloatScoreConfig = if (forceSyncUpdate) {
        SsConfigManager.getValue("device_config", FloatScoreConfig())
    } else {
        SsConfigManager.getValueNoCache("device_config", FloatScoreConfig())
    }
    // The comparison is strict, so a score exactly equal to lowDeviceStandard is not low. Example:
    // score 5.0 and standard 5.0 → false.
    return score < settings.lowDeviceStandard
}

/**
 * A count larger than the length is clamped: ("abc", 5) → "abc", ("abc", 2) → "ab". A negative
 * count throws before any slicing.
 */
fun takeChars(text: String, count: Int): String {
    if (count < 0) {
        throw IllegalArgumentException("Requested character count $count is less than zero.")
    }
    val length = text.length
    return text.substring(0, if (count > length) length else count)
}

fun createFailure(exception: Throwable): Result<Nothing> {
    return Result.failure(exception)
}

/**
 * A score of exactly 10 is never below any threshold, even one above 10; every other score uses a
 * strict comparison. Example with threshold 12: score 10 → false, score 9.5 → true.
 */
fun isDeviceScoreBelow(threshold: Float): Boolean {
    val score = getDeviceScore()
    return if (score == 10f) {
        false
    } else {
        score < threshold
    }
}

/**
 * Keeps the last count characters: ("hello", 2) → substring(3) → "lo". A count past the length
 * returns the whole string.
 */
fun takeLastChars(text: String, count: Int): String {
    if (count < 0) {
        throw IllegalArgumentException("Requested character count $count is less than zero.")
    }
    val length = text.length
    return text.substring(length - (if (count > length) length else count))
}

/**
 * Uses the default locale and a new formatter on each call, so no SimpleDateFormat instance is
 * shared between threads.
 */
fun formatDate(date: Date, pattern: String): String {
    return SimpleDateFormat(pattern).format(date)
}

/**
 * Also true for directories, since File.exists does not distinguish files from directories.
 */
fun isExistingFile(path: String?): Boolean {
    return !TextUtils.isEmpty(path) && File(path!!).exists()
}

/**
 * Rethrows only JVM-fatal throwables (VirtualMachineError such as OutOfMemoryError, ThreadDeath,
 * LinkageError), so the catch-all blocks in the Rx helpers do not swallow them. Any other
 * throwable returns normally for the caller to route to onError.
 */
fun throwIfFatal(error: Throwable) {
    if (error is VirtualMachineError) {
        throw error
    }
    if (error is ThreadDeath) {
        throw error
    }
    if (error is LinkageError) {
        throw error
    }
}

/**
 * Work-in-progress drain loop: missed counts the drain requests already accounted for. Each outer
 * pass first checks for termination, then the inner loop polls items one at a time and stops on
 * termination. When the queue runs empty, leave(-missed) subtracts the handled requests. A result
 * of 0 means no new request arrived and the method returns; otherwise the loop goes round again
 * with the new count.
 */
fun <T, U> drainLoop(
    queue: SimplePlainQueue<T>,
    observer: Observer<in U>,
    delayError: Boolean,
    disposable: Disposable?,
    queueDrain: ObservableQueueDrain<T, U>
) {
    var missed = 1
    while (!checkTerminated(queueDrain.done(), queue.isEmpty(), observer, delayError, queue, disposable, queueDrain)) {
        while (true) {
            val done = queueDrain.done()
            val value = queue.poll()
            val empty = value == null
            if (checkTerminated(done, empty, observer, delayError, queue, disposable, queueDrain)) {
                return
            }
            if (empty) {
                // Example: missed is 1 and no signal came in meanwhile → leave(-1) returns 0 and
                // the drain ends. If another thread signalled during the loop, it returns 1 and
                // draining continues.
                missed = queueDrain.leave(-missed)
                if (missed == 0) {
                    return
                }
                break
            }
            // accept hands the polled item to the observer through the queueDrain, which decides
            // how the item is delivered.
            queueDrain.accept(observer, value)
        }
    }
}

/**
 * Matches only the String "0"; an Int 0 gives false.
 */
fun isValueZero(value: Any?): Boolean {
    return "0" == value
}

/**
 * A successful Result passes silently; a failed one rethrows its stored exception unchanged.
 */
fun throwOnFailure(result: Result<*>) {
    val exception = result.exceptionOrNull()
    if (exception != null) {
        throw exception
    }
}

/**
 * Drops the first count characters: ("hello", 2) → "llo". A count past the length gives an empty
 * string.
 */
fun dropChars(text: String, count: Int): String {
    if (count < 0) {
        throw IllegalArgumentException("Requested character count $count is less than zero.")
    }
    val length = text.length
    return text.substring(if (count > length) length else count)
}

/**
 * Any exception from the notification manager is printed and counted as notifications being
 * disabled.
 */
fun areNotificationsEnabled(context: Context): Boolean {
    var enabled: Boolean
    try {
        enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
    } catch (e: Exception) {
        e.printStackTrace()
        enabled = false
    }
    return enabled
}

/**
 * Adds elements in array order; whether duplicates are kept depends on the destination, such as a
 * List versus a Set.
 */
fun <T, C : MutableCollection<in T>> toCollection(array: Array<out T>, destination: C): C {
    for (element in array) {
        destination.add(element)
    }
    return destination
}

/**
 * Keeps length minus count characters: ("hello", 2) → takeChars("hello", 3) → "hel". A count
 * larger than the length clamps to zero and gives an empty string.
 */
fun dropLastChars(text: String, count: Int): String {
    if (count < 0) {
        throw IllegalArgumentException("Requested character count $count is less than zero.")
    }
    val remaining = text.length - count
    return takeChars(text, if (remaining >= 0) remaining else 0)
}

/**
 * Matches the String "3" or "4" only, through equals.
 */
fun isValueThreeOrFour(value: Any?): Boolean {
    return "3" == value || "4" == value
}

/**
 * Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text typed at the start of the span joins it. range.last
 * is passed as the span's exclusive end, so 2..5 colours characters 2 through 4.
 */
fun setForegroundColor(editable: Editable, range: IntRange, color: Int): Editable {
    editable.setSpan(ForegroundColorSpan(color), range.first, range.last, 17)
    return editable
}

/**
 * Returns a new Disposable on each call; dispose runs an empty action and only flips isDisposed to
 * true.
 */
fun createEmptyDisposable(): Disposable {
    return Disposables.fromRunnable(Functions.EMPTY_RUNNABLE)
}

/**
 * True only when fizzoOfferwall is non-null and has at least one character; whitespace-only text
 * counts as present.
 */
fun hasText(config: ScoreTaskAbModel): Boolean {
    val text = config.fizzoOfferwall
    return !(text == null || text.length == 0) && config.fizzoOfferwall != ""
}

/**
 * DispatchedContinuation's own toString is used directly. Other continuations print as
 * toString@identity-hash, for example "SomeCont@1b6d3586". If toString itself throws, the text
 * falls back to the class name with the same hash.
 */
fun toDebugString(continuation: Continuation<*>): String {
    if (continuation is kotlinx.coroutines.internal.DispatchedContinuation<*>) {
        return continuation.toString()
    }
    val result: Result<String> = try {
        Result.success("$continuation@${hexAddress(continuation)}")
    } catch (e: Throwable) {
        createFailure(e)
    }
    return if (result.exceptionOrNull() != null) {
        "${continuation.javaClass.name}@${hexAddress(continuation)}"
    } else {
        result.getOrThrow()
    }
}

/**
 * Index of the highest set bit: 1 → 0, 8 → 3, 0 → -1, and any negative value → 31.
 */
fun highestOneBitIndex(value: Int): Int {
    return 31 - Integer.numberOfLeadingZeros(value)
}

/**
 * Matches the String "2" or "3" only.
 */
fun isValueTwoOrThree(value: Any?): Boolean {
    return "3" == value || "2" == value
}

@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun <T> sequenceToList(sequence: Sequence<T>): List<T> {
    val list = ArrayList<T>()
    val iterator = sequence.iterator()
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list.optimizeReadOnlyList() as List<T>
}

fun <T> firstOrNull(array: Array<out T>): T? {
    return if (array.size == 0) null else array[0]
}

/**
 * Day boundaries here fall at UTC midnight (epoch millis rounded down to a multiple of a day),
 * unlike isToday, which uses the default zone. Example: now = 90000000 → window [86400000,
 * 172800000).
 */
fun isInCurrentUtcDay(time: Long): Boolean {
    val dayStart = System.currentTimeMillis() / 86400000L * 86400000L
    return time >= dayStart && time < dayStart + 86400000L
}

/**
 * Copies the bytes: 0 → emptyList, 1 → an immutable singleton list, more → a new ArrayList of
 * boxed bytes.
 */
fun byteArrayToList(bytes: ByteArray): List<Byte> {
    val length = bytes.size
    return if (length != 0) {
        if (length != 1) {
            val list = ArrayList<Byte>(bytes.size)
            for (value in bytes) {
                list.add(value)
            }
            list
        } else {
            singleElementList(bytes[0])
        }
    } else {
        emptyList()
    }
}

/**
 * Returns only the path of a file that exists. It tries getPathFromUri first and then the
 * getFileFromUri fallback. Any error is logged, and an empty string means neither lookup found an
 * existing file; the result is never null.
 */
fun getPathByUri(context: Context, uri: Uri?): String {
    try {
        val absPath = getPathFromUri(context, uri)
        LogUtils.infoLog(LogUtils.DEFAULT_TAG, "getPathByUri, absPath:$absPath")
        if (isExistingFile(absPath)) {
            return absPath!!
        }
        val absolutePath: String = try {
            getFileFromUri(uri, context)?.absolutePath ?: ""
        } catch (e: Throwable) {
            ""
        }
        LogUtils.infoLog(LogUtils.DEFAULT_TAG, "getPathByUri by fallback, absPath:$absolutePath")
        if (isExistingFile(absolutePath)) {
            return absolutePath
        }
    } catch (e: Throwable) {
        LogUtils.errorLog(LogUtils.DEFAULT_TAG, "getPathByUri error:$e")
    }
    return ""
}

/**
 * Accepts both Java whitespace and Unicode space characters, so a no-break space (U+00A0), where
 * isWhitespace is false, still counts.
 */
fun isWhitespaceChar(c: Char): Boolean {
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

/**
 * 0 elements → emptyList, 1 → singletonList, more → a copied ArrayList; in no case does the result
 * follow later changes to the array.
 */
fun <T> arrayToList(array: Array<out T>): List<T> {
    val length = array.size
    return if (length != 0) {
        if (length != 1) arrayToArrayList(array) else singleElementList(array[0])
    } else {
        emptyList()
    }
}

/**
 * Computes age in whole years. It takes the difference of the calendar years and subtracts one
 * when the current month and day come before the birth month and day. Example: born on month 5 day
 * 15, today is month 5 day 14 of a year 24 later → 23; the next day → 24. A null birthday makes
 * setTime throw.
 */
fun getAge(birthday: Date?): Int {
    val calendar = Calendar.getInstance()
    if (calendar.before(birthday)) {
        throw IllegalArgumentException("The birthDay is after Now.It's unbelievable!")
    }
    val yearNow = calendar.get(Calendar.YEAR)
    val monthNow = calendar.get(Calendar.MONTH)
    val dayNow = calendar.get(Calendar.DAY_OF_MONTH)
    calendar.setTime(birthday)
    val yearBirth = calendar.get(Calendar.YEAR)
    val monthBirth = calendar.get(Calendar.MONTH)
    val dayBirth = calendar.get(Calendar.DAY_OF_MONTH)
    val age = yearNow - yearBirth
    // the birthday of this year has not come yet
    return if (monthNow <= monthBirth && (monthNow != monthBirth || dayNow < dayBirth)) age - 1 else age
}

fun <T> arrayIterator(array: Array<T>): Iterator<T> {
    return array.iterator()
}

/**
 * Boxes each value into a new ArrayList sized to the array, so later writes to the array are not
 * reflected.
 */
fun intArrayToList(values: IntArray): List<Int> {
    val list = ArrayList<Int>(values.size)
    for (value in values) {
        list.add(value)
    }
    return list
}

/**
 * Maps an age to its bucket. Ages under 13 → LessEqual_13, and 13 itself → Between_13_15. Every
 * age from 40 up → Between_40_44. Any exception from getAge, such as a null birthday, →
 * Between_16_17. Example: 24 → Between_18_24, 25 → Between_25_29.
 */
fun getAgeRange(birthday: Date?): AgeRange {
    try {
        val age = getAge(birthday)
        if (age < 13) {
            return AgeRange.LessEqual_13
        }
        if (age <= 15) {
            return AgeRange.Between_13_15
        }
        if (age <= 17) {
            return AgeRange.Between_16_17
        }
        if (age <= 24) {
            return AgeRange.Between_18_24
        }
        if (age <= 29) {
            return AgeRange.Between_25_29
        }
        if (age <= 34) {
            return AgeRange.Between_30_34
        }
        if (age <= 39) {
            return AgeRange.Between_35_39
        }
        return AgeRange.Between_40_44
    } catch (e: Exception) {
        return AgeRange.Between_16_17
    }
}

/**
 * Joins the elements with prefix, separator, postfix and an optional limit; transform is not
 * applied, since each element goes through appendElement with a null transform. Example: [a, b, c]
 * with limit 2 → "a, b, ...": the third pass appends the separator before the limit check stops
 * it, and truncated follows.
 */
@Suppress("UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun joinArrayToString(
    array: Array<*>,
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((Any?) -> CharSequence)? = null
): String {
    val builder = StringBuilder()
    builder.append(prefix)
    var count = 0
    for (element in array) {
        if (++count > 1) {
            builder.append(separator)
        }
        if (limit >= 0 && count > limit) {
            break
        }
        builder.appendElement(element, null)
    }
    if (limit >= 0 && count > limit) {
        builder.append(truncated)
    }
    builder.append(postfix)
    return builder.toString()
}

/**
 * Copies into a new ArrayList, so changes to the array and to the list do not affect each other.
 */
fun <T> arrayToArrayList(array: Array<out T>): List<T> {
    return ArrayList(array.asList())
}

/**
 * Uses the Java simple name, which is empty for anonymous classes.
 */
fun classSimpleName(value: Any): String {
    return value.javaClass.simpleName
}

fun launchIn(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Forwards to CoroutineScope.launch; the returned Job cancels the block and is a child of the
    // scope's job.
    return scope.launch(context, start, block)
}

/**
 * Keeps only the first entry in the map's iteration order. An empty map makes next() throw
 * NoSuchElementException.
 */
fun <K, V> toSingletonMap(map: Map<out K, V>): Map<K, V> {
    val entry = map.entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
}

/**
 * Builds the coin subtitle. Users under 18 always get an empty text, and logged-out users get the
 * generic string. Logged-in users see text only when the task's coin count is above 0: remaining
 * time = taskTime - readingTime when reading time is positive and not past the task time,
 * otherwise the full task time with the not-yet-read string. Example: taskTime 600 s and 240000 ms
 * read → 240 s → 360 s left, which shows as 6 minutes. A missing task gives an empty text.
 */
fun getCoinText(
    context: Context,
    coinTask: CoinTask?,
    readingTimeMillis: Long?,
    coinColor: Int,
    textColor: Int,
    alpha: Float,
    from: String
): CharSequence {
    if (AccountManager.getInstance().isUnder18) {
        LogUtils.infoLog("CoinText", "[getCoinText]user age under 18,don't show subTitle")
        return ""
    }
    val startTime = SystemClock.elapsedRealtime()
    val isLogin = AccountManager.getInstance().isLogin
    if (isLogin) {
        // Throws NullPointerException if DebugSettings.getInstance() returns null; nothing else
        // uses the instance.
        Objects.requireNonNull(DebugSettings.getInstance())
    }
    val taskCoin = coinTask?.coin ?: -1
    val taskTime = coinTask?.taskTime ?: -1L
    // Milliseconds become whole seconds, truncated (1999 ms → 1 s); a null reading time becomes -1
    // so the remaining-time branch is skipped.
    val readingTime = if (readingTimeMillis != null) readingTimeMillis / 1000 else -1L
    LogUtils.infoLog("CoinText", "[getCoinText]taskCoin = $taskCoin,taskTime = $taskTime,readingTime = $readingTime,from = $from")
    var text: CharSequence = ""
    if (!isLogin) {
        // user not logged in
        text = context.getString(R.string.module_subtitle_coin_process_common)
    } else if (taskCoin > 0) {
        text = if (readingTime > 0L && taskTime >= readingTime) {
            getCoinProgressText(context, taskTime - readingTime, taskCoin, R.string.module_subtitle_coin_process_login_readed, coinColor, textColor, alpha)
        } else {
            getCoinProgressText(context, taskTime, taskCoin, R.string.module_subtitle_coin_process_login_noread, coinColor, textColor, alpha)
        }
    }
    LogUtils.infoLog("CoinText", "[getCoinText]result = $text,costTime = ${SystemClock.elapsedRealtime() - startTime}")
    return text
}

fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    return lazy(mode, initializer)
}

/**
 * Converts a Result into the state form that job completion stores. A success is the value itself,
 * or the value paired with its onCancellation handler. A failure becomes CompletedExceptionally,
 * marked as not yet handled.
 */
fun <T> toState(result: Result<T>, onCancellation: ((Throwable) -> Unit)?): Any? {
    val exception = result.exceptionOrNull()
    return if (exception == null) {
        val value = result.getOrNull()
        if (onCancellation != null) kotlinx.coroutines.CompletedWithCancellation(value, onCancellation) else value
    } else {
        CompletedExceptionally(exception, false)
    }
}

/**
 * Returns the same month, day and time of day the given number of years back. On the 29th of
 * February, setting the year can roll the date forward in a non-leap year. dayOfYear for that date
 * is 60, and 59 is the 28th of February in every year, so the result lands on the 28th instead.
 */
fun getCalendarYearsAgo(years: Int): Calendar {
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    var dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
    calendar.set(Calendar.YEAR, year - years)
    // February 29th
    if (month == 1 && day == 29) {
        dayOfYear--
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear)
    }
    return calendar
}

/**
 * Synchronized lazy: the initializer runs at most once, under a lock, and every thread sees the
 * same value.
 */
fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> {
    return lazy(initializer)
}

fun setStyle(editable: Editable, range: IntRange, style: Int): Editable {
    // Same flags and exclusive end as setForegroundColor; style takes Typeface constants such as 1
    // for bold.
    editable.setSpan(StyleSpan(style), range.first, range.last, 17)
    return editable
}

/**
 * Reads the cached device_config on each call and logs the score; isLowDeviceScore and
 * isDeviceScoreBelow both go through here.
 */
fun getDeviceScore(): Float {
    val settings: FloatScoreConfig = SsConfigManager.getValue("device_config", FloatScoreConfig())
    val overallScore = settings.overallScore
    LogUtils.infoLog("DeviceScoreUtils", "overallScore = $overallScore")
    return overallScore
}

fun <T> singleElementList(element: T): List<T> {
    return Collections.singletonList(element)
}

/**
 * Fast path for Callable sources, which hold one value or none and can be read synchronously. A
 * null value completes the observer at once. A non-null value is mapped and the resulting
 * CompletableSource is subscribed. Exceptions from the call or the mapper go to onError after the
 * fatal check. Returns true whenever it dealt with the observer, and false for a source that is
 * not Callable, so the caller subscribes normally.
 */
@Suppress("UNCHECKED_CAST")
fun <T> tryAsCompletable(source: Any?, mapper: Function<in T, out CompletableSource>, observer: CompletableObserver): Boolean {
    if (source is Callable<*>) {
        var completableSource: CompletableSource? = null
        try {
            val value = source.call()
            if (value != null) {
                val mapped: Any? = mapper.apply(value as (T & Any))
                Objects.requireNonNull(mapped, "The mapper returned a null CompletableSource")
                completableSource = mapped as CompletableSource
            }
        } catch (e: Throwable) {
            throwIfFatal(e)
            EmptyDisposable.error(e, observer)
            return true
        }
        if (completableSource == null) {
            EmptyDisposable.complete(observer)
        } else {
            completableSource.subscribe(observer)
        }
        return true
    }
    return false
}

/**
 * Fills a Bundle with four runtime metrics (temperature, battery, process CPU usage, remaining
 * memory) through the strategy registered under the given id. When no such strategy exists, an
 * empty Bundle is returned. The elapsed time is logged.
 */
fun getDynamicDeviceInfo(): Bundle {
    val start = System.currentTimeMillis()
    val strategyManager = StrategyManager.getInstance()
    DeviceInfoCollector(BaseApplication.getAppContext())
    val strategy = strategyManager.getStrategy(8481)
    val metrics = arrayOf(
        Strategy.temp,
        Strategy.battery,
        Strategy.cpuProcessUsage,
        Strategy.remainMemory
    )
    val bundle = Bundle()
    strategy?.handleBundle(metrics, bundle)
    val cost = System.currentTimeMillis() - start
    LogUtils.infoLog("DeviceScoreUtils", "[getDynamicDeviceInfo] $bundle,cost = $cost")
    return bundle
}

/**
 * Round-trips the time through format and parse, dropping every field the pattern lacks: with
 * "yyyy-MM-dd" the result is midnight of that day in the default zone. parseDate returns the
 * current time, not null, when parsing fails.
 */
fun normalizeDate(time: Long, pattern: String): Date? {
    try {
        return parseDate(formatDate(Date(time), pattern), pattern)
    } catch (e: Exception) {
        e.printStackTrace()
        return Date()
    }
}

/**
 * Same fast path as tryAsCompletable for a Maybe. The MaybeToObservable observer turns onSuccess
 * into onNext followed by onComplete, so the Observable-side observer sees at most one item.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> tryAsMaybe(source: Any?, mapper: Function<in T, out MaybeSource<out R>>, observer: Observer<in R>): Boolean {
    if (source is Callable<*>) {
        var maybeSource: MaybeSource<out R>? = null
        try {
            val value = source.call()
            if (value != null) {
                val mapped: Any? = mapper.apply(value as (T & Any))
                Objects.requireNonNull(mapped, "The mapper returned a null MaybeSource")
                maybeSource = mapped as MaybeSource<out R>
            }
        } catch (e: Throwable) {
            throwIfFatal(e)
            EmptyDisposable.error(e, observer)
            return true
        }
        if (maybeSource == null) {
            EmptyDisposable.complete(observer)
        } else {
            (maybeSource as MaybeSource<R>).subscribe(MaybeToObservable.create(observer as Observer<R>))
        }
        return true
    }
    return false
}

/**
 * Counts calendar days between two instants in the default zone. Both times are cut to midnight by
 * formatting and parsing, and the difference is divided by one day. The result is positive when
 * toTime is later; for example, 23:00 on one day to 01:00 on the next gives 1. A ParseException
 * returns -1.
 */
fun daysBetween(fromTime: Long, toTime: Long): Int {
    val days: Long
    try {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val fromText = format.format(Date(fromTime))
        val toText = format.format(Date(toTime))
        val time = format.parse(fromText)!!.time
        days = (format.parse(toText)!!.time - time) / 86400000L
    } catch (e: ParseException) {
        if (DebugFlags.isDebug) {
            LogUtils.debugLog(LogUtils.DEFAULT_TAG, "getFewDay")
        }
        return -1
    }
    return days.toInt()
}

/**
 * MonthNames.MONTHS is indexed by Calendar.MONTH, which runs 0..11. The output has the form
 * "<month name>. <day>, <year>". Any exception returns an empty string.
 */
fun formatMonthDayYear(time: Long, pattern: String): String {
    try {
        val date = normalizeDate(time, pattern)
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        return MonthNames.MONTHS[month] + ". " + day + ", " + year
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * Same fast path for a Single; SingleToObservable turns onSuccess into onNext followed by
 * onComplete for the observer.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> tryAsSingle(source: Any?, mapper: Function<in T, out SingleSource<out R>>, observer: Observer<in R>): Boolean {
    if (source is Callable<*>) {
        var singleSource: SingleSource<out R>? = null
        try {
            val value = source.call()
            if (value != null) {
                val mapped: Any? = mapper.apply(value as (T & Any))
                Objects.requireNonNull(mapped, "The mapper returned a null SingleSource")
                singleSource = mapped as SingleSource<out R>
            }
        } catch (e: Throwable) {
            throwIfFatal(e)
            EmptyDisposable.error(e, observer)
            return true
        }
        if (singleSource == null) {
            EmptyDisposable.complete(observer)
        } else {
            (singleSource as SingleSource<R>).subscribe(SingleToObservable.create(observer as Observer<R>))
        }
        return true
    }
    return false
}

/**
 * Null or non-numeric input is reported to monitoring, and the NOVEL category value is returned
 * instead.
 */
fun parseBookCategory(value: String?): Int {
    var category = BookCategory.NOVEL.value
    try {
        category = Integer.parseInt(value)
    } catch (e: Exception) {
        MonitorUtils.reportThrowable(e)
    }
    return category
}

/**
 * Fast path for a Callable source mapped into an ObservableSource. A null value completes the
 * observer. When the mapped source is itself Callable, its value is read directly and sent through
 * a ScalarDisposable. Otherwise the mapped source is subscribed normally. A failure at any step
 * (call, mapping, inner call) goes to onError after the fatal check. Returns false only for a
 * source that is not Callable.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> tryScalarXMapSubscribe(
    source: ObservableSource<T>,
    observer: Observer<in R>,
    mapper: Function<in T, out ObservableSource<out R>>
): Boolean {
    if (source is Callable<*>) {
        val value: Any?
        try {
            value = source.call()
        } catch (e: Throwable) {
            throwIfFatal(e)
            EmptyDisposable.error(e, observer)
            return true
        }
        if (value == null) {
            EmptyDisposable.complete(observer)
            return true
        }
        val mappedSource: ObservableSource<out R>
        try {
            val mapped: Any? = mapper.apply(value as (T & Any))
            Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource")
            mappedSource = mapped as ObservableSource<out R>
        } catch (e: Throwable) {
            throwIfFatal(e)
            EmptyDisposable.error(e, observer)
            return true
        }
        if (mappedSource is Callable<*>) {
            val scalar: Any?
            try {
                scalar = mappedSource.call()
            } catch (e: Throwable) {
                throwIfFatal(e)
                EmptyDisposable.error(e, observer)
                return true
            }
            if (scalar == null) {
                EmptyDisposable.complete(observer)
                return true
            }
            val scalarDisposable = ObservableScalarXMap.ScalarDisposable(observer as Observer<R>, scalar as R)
            // onSubscribe comes before run so the observer can dispose first; run emits the one
            // value and completes only if it was not disposed.
            observer.onSubscribe(scalarDisposable)
            scalarDisposable.run()
        } else {
            mappedSource.subscribe(observer)
        }
        return true
    }
    return false
}

fun createScope(context: CoroutineContext): CoroutineScope {
    // Adds a fresh Job when the context has none, so the scope can always be cancelled as a whole.
    return CoroutineScope(if (context[Job] == null) context + Job() else context)
}

fun hexAddress(value: Any): String {
    // Identity hash in hex, for example "1b6d3586"; it is not a memory address and can repeat
    // across objects.
    return Integer.toHexString(System.identityHashCode(value))
}

fun <K, V> mapOfPair(pair: Pair<K, V>): Map<K, V> {
    return Collections.singletonMap(pair.first, pair.second)
}

suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
    return withContext(context, block)
}

fun createMainScope(): CoroutineScope {
    // A SupervisorJob keeps one failing child from cancelling its siblings or the scope; every
    // child runs on the main dispatcher.
    val job = createSupervisorJob()
    return CoroutineScope(job + Dispatchers.Main)
}

fun getUriForFile(context: Context, file: File): Uri {
    // From API 24 on, a content Uri is built through the FileProvider authority, and the file must
    // lie under that provider's configured paths or IllegalArgumentException is thrown. Older
    // versions return a plain file Uri.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(context, "ebooks.reader.mytopia.file_provider", file)
    } else {
        Uri.fromFile(file)
    }
}

/**
 * Result always lies in 0 until divisor for a positive divisor: -7 and 3 → -1 + 3 = 2. A divisor
 * of zero throws ArithmeticException.
 */
fun positiveMod(value: Int, divisor: Int): Int {
    val remainder = value % divisor
    return if (remainder < 0) remainder + divisor else remainder
}

fun createSupervisorJob(): CompletableJob {
    // A supervisor job with no parent, so it lives until cancelled explicitly.
    return SupervisorJob(null)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> {
    // Returns the class stored in the KClass, which is a primitive class for types such as
    // Int::class.
    return (kClass as ClassBasedDeclarationContainer).jClass as Class<T>
}

/**
 * nextInt(from, until) excludes until, so last + 1 is used. When last is Int.MAX_VALUE that would
 * overflow, so the range is shifted down by one and the result back up. Example: 5..MAX →
 * nextInt(4, MAX) + 1, which is always within 5..MAX. The full Int range uses plain nextInt(). An
 * empty range throws.
 */
fun nextIntInRange(random: kotlin.random.Random, range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    val last = range.last
    return if (last < Int.MAX_VALUE) {
        random.nextInt(range.first, last + 1)
    } else {
        val first = range.first
        if (first > Int.MIN_VALUE) {
            random.nextInt(first - 1, last) + 1
        } else {
            random.nextInt()
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> javaObjectTypeOf(kClass: KClass<T>): Class<T> {
    // Maps a primitive class to its wrapper by name, for example int → Integer; non-primitive
    // classes come back unchanged.
    val type = (kClass as ClassBasedDeclarationContainer).jClass
    if (!type.isPrimitive) {
        return type as Class<T>
    }
    val objectType: Class<*> = when (type.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> type
    }
    return objectType as Class<T>
}

/**
 * Only the caller that moves wip from 0 signals the terminal event. terminate swaps the collected
 * error for a terminal marker and returns it, so the observer sees onError if one was stored and
 * onComplete otherwise. If an onNext is in progress, its decrement sees the raised count and emits
 * the terminal event instead.
 */
fun onCompleteSerialized(observer: Observer<*>, wip: AtomicInteger, errors: AtomicThrowable) {
    if (wip.getAndIncrement() == 0) {
        val error = ExceptionHelper.terminate<Any>(errors)
        if (error != null) {
            observer.onError(error)
        } else {
            observer.onComplete()
        }
    }
}

fun registerSecurityHandlers() {
    ms.bd.o.b_2.a(65537, ms.bd.o.c())
    ms.bd.o.b_2.a(65538, ms.bd.o.d())
    ms.bd.o.b_2.a(65539, ms.bd.o.e_2())
    ms.bd.o.b_2.a(65540, ms.bd.o.f())
    ms.bd.o.b_2.a(65541, ms.bd.o.g_2())
    ms.bd.o.b_2.a(65542, ms.bd.o.h())
    ms.bd.o.b_2.a(65543, ms.bd.o.i())
    // One handler object, chosen by w1.g(), is registered under all three ids that follow.
    val handler: ms.bd.o.o = if (w1.g()) {
        ms.bd.o.q_2()
    } else {
        ms.bd.o.p()
    }
    ms.bd.o.b_2.a(196609, handler)
    ms.bd.o.b_2.a(196610, handler)
    ms.bd.o.b_2.a(196611, handler)
    val delegate: ms.bd.o.m = if (w1.d(ms.bd.o.k.a(16777217, 0, 0L, "", byteArrayOf()) as String)) {
        ms.bd.o.n()
    } else {
        ms.bd.o.l()
    }
    // The delegate is published to the static field while holding that class's lock, before it is
    // registered, so any code that synchronizes on the class sees it set.
    synchronized(ms.bd.o.m::class.java) {
        ms.bd.o.m.a_4 = delegate
    }
    ms.bd.o.b_2.a(131073, delegate)
    ms.bd.o.b_2.a(131074, delegate)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> kotlinClassOf(type: Class<T>): KClass<T> {
    // Returns the cached KClass wrapper for the Java class, creating one on first use.
    return Reflection.getOrCreateKotlinClass(type) as KClass<T>
}

/**
 * Adds the error to the shared AtomicThrowable. If that succeeds and no onNext is running, it
 * terminates the observer with the collected error. If the container is already terminated, the
 * error cannot reach the observer and goes to the global Rx handler.
 */
fun onErrorSerialized(observer: Observer<*>, error: Throwable, wip: AtomicInteger, errors: AtomicThrowable) {
    if (ExceptionHelper.addThrowable<Any>(errors, error)) {
        if (wip.getAndIncrement() == 0) {
            observer.onError(ExceptionHelper.terminate<Any>(errors))
        }
    } else {
        reportRxError(error)
    }
}

fun loadLibrary(context: Context?, libName: String?) {
    val loader = ms.bd.o.v_2(x_2(), ms.bd.o.s())
    // A null context, or a null or empty library name, throws IllegalArgumentException; the loader
    // is already constructed by then.
    if (context == null) {
        throw IllegalArgumentException("Given context is null")
    }
    if (isNullOrEmpty(libName)) {
        throw IllegalArgumentException("Given library is either null or empty")
    }
    String.format(Locale.US, "Beginning load of %s...", libName)
    loader.c(context, libName, null)
}

fun getLastLoginPlatform(): Int {
    // Maps the stored platform name to its code: email 1, google 2, facebook 3, phone 7. A missing
    // or unknown value returns -1.
    val platform = ToolUtils.getSharedPreferences(BaseApplication.getAppContext()).getString("last_login_platform", "")
    if (platform != null) {
        when (platform) {
            "google" -> return 2
            "email" -> return 1
            "phone" -> return 7
            "facebook" -> return 3
        }
    }
    return -1
}

/**
 * Global Rx error route. Null becomes a NullPointerException. Errors outside the listed types are
 * wrapped in UndeliverableException. The plugin error handler receives the result if one is set.
 * If that handler throws, its exception goes to the thread's uncaught handler and then the
 * reported error does too. With no handler, the error is printed and sent straight to the current
 * thread's uncaught handler.
 */
fun reportRxError(error: Throwable?) {
    val handler = RxJavaPlugins.getErrorHandler()
    var reported: Throwable
    if (error == null) {
        reported = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
    } else {
        reported = error
        val isBug = error is OnErrorNotImplementedException ||
            error is MissingBackpressureException ||
            error is IllegalStateException ||
            error is NullPointerException ||
            error is IllegalArgumentException ||
            error is CompositeException
        if (!isBug) {
            reported = UndeliverableException(error)
        }
    }
    if (handler != null) {
        try {
            handler.accept(reported)
            return
        } catch (e: Throwable) {
            e.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, e)
        }
    }
    reported.printStackTrace()
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
}

fun getUpdateTimeDesc(updateTimeSeconds: Long): String {
    // The update time is in seconds and converted to milliseconds. Thresholds: under 1 hour →
    // "just now", under 24 hours → whole hours, up to 99 days → whole days, beyond that → "too
    // long". A future time gives a negative elapsed value and shows "just now".
    val elapsed = System.currentTimeMillis() - updateTimeSeconds * 1000L
    if (elapsed < 3600000L) {
        return BaseApplication.getAppContext().getString(R.string.read_last_chapter_updatetime_desc_justnow)
    }
    if (elapsed < 86400000L) {
        val resources = BaseApplication.getAppContext().resources
        val hours = (elapsed / 3600000L).toInt()
        return resources.getQuantityString(R.plurals.read_last_chapter_updatetime_desc_hour, hours, hours)
    }
    if (elapsed <= 8553600000L) {
        val resources = BaseApplication.getAppContext().resources
        val days = (elapsed / 86400000L).toInt()
        return resources.getQuantityString(R.plurals.read_last_chapter_updatetime_desc_day, days, days)
    }
    return BaseApplication.getAppContext().getString(R.string.read_last_chapter_updatetime_desc_toolong)
}

fun <T> onNextSerialized(observer: Observer<in T>, value: T, wip: AtomicInteger, errors: AtomicThrowable) {
    // The get() check skips the CAS when another thread is emitting; in that case this value is
    // dropped, not queued. A null value makes the assertion throw NullPointerException.
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        observer.onNext(value!!)
        // A non-zero count after the decrement means onError or onComplete arrived while onNext
        // ran, so this thread delivers the terminal event it left behind.
        if (wip.decrementAndGet() != 0) {
            val error = ExceptionHelper.terminate<Any>(errors)
            if (error != null) {
                observer.onError(error)
            } else {
                observer.onComplete()
            }
        }
    }
}

/**
 * Adds n to the requested count atomically and returns the value before the add, so a caller that
 * sees 0 knows it must start draining. A count at Long.MAX_VALUE means unbounded and stays there.
 * An addition that overflows to a negative value is capped at Long.MAX_VALUE. Example: MAX - 1
 * plus 5 → MAX.
 */
fun addCap(requested: AtomicLong, n: Long): Long {
    while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        var update = Long.MAX_VALUE
        val sum = current + n
        if (sum >= 0L) {
            update = sum
        }
        if (requested.compareAndSet(current, update)) {
            return current
        }
    }
}

fun getReadTimeDesc(readTimeSeconds: Long): String {
    // Thresholds: under 1 minute → "now", under 1 hour → minutes, under 24 hours → hours, under 48
    // hours → "yesterday", under 7 days → days, otherwise the date formatted by
    // formatMonthDayYear. Example: 90 minutes → "1 hour" through the plural resource.
    val readTime = readTimeSeconds * 1000L
    val elapsed = System.currentTimeMillis() - readTime
    if (elapsed < 60000L) {
        return BaseApplication.getAppContext().resources.getString(R.string.library_history_readtime_now)
    }
    if (elapsed < 3600000L) {
        return BaseApplication.getAppContext().resources.getString(R.string.comment_showtime_min, (elapsed / 60000L).toInt())
    }
    if (elapsed < 86400000L) {
        val resources = BaseApplication.getAppContext().resources
        val hours = (elapsed / 3600000L).toInt()
        return resources.getQuantityString(R.plurals.comment_showtime_hour, hours, hours)
    }
    if (elapsed < 172800000L) {
        return BaseApplication.getAppContext().resources.getString(R.string.common_yesterday)
    }
    if (elapsed < 604800000L) {
        val resources = BaseApplication.getAppContext().resources
        val days = (elapsed / 86400000L).toInt()
        return resources.getQuantityString(R.plurals.comment_showtime_day, days, days)
    }
    return formatMonthDayYear(readTime, "yyyy-MM-dd")
}

/**
 * Subtracts emitted items from the requested count and returns the new value; an unbounded count
 * stays at Long.MAX_VALUE. Producing more than requested is reported through the global handler
 * and clamps the count to 0. The CAS loop retries whenever another thread changes the count in
 * between.
 */
fun produced(requested: AtomicLong, n: Long): Long {
    while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        var update = current - n
        if (update < 0L) {
            reportRxError(IllegalStateException("More produced than requested: $update"))
            update = 0L
        }
        if (requested.compareAndSet(current, update)) {
            return update
        }
    }
}

fun addSuppressedSafe(error: Throwable, exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
    // itself, so the same instance is skipped.
    if (error !== exception) {
        error.addSuppressed(exception)
    }
}

/**
 * The next update is the last update (in seconds) plus intervalDays whole days. A next update
 * already past and not today gives the "delayed" text; today gives prefix + today; one calendar
 * day away gives prefix + tomorrow; anything else gives prefix + formatted date. A non-positive
 * time or interval returns an empty string.
 */
fun getNextUpdateDesc(updateTimeSeconds: Long, intervalDays: Int): String {
    if (updateTimeSeconds > 0L && intervalDays > 0) {
        val currentTimeMillis = System.currentTimeMillis()
        val nextUpdateTime = updateTimeSeconds * 1000L + intervalDays * 86400000L
        val today = isToday(nextUpdateTime)
        if (nextUpdateTime < currentTimeMillis && !today) {
            return BaseApplication.getAppContext().getString(R.string.update_nextupdate_delay)
        }
        val prefix = BaseApplication.getAppContext().getString(R.string.update_nextupdate_desc) + " "
        if (today) {
            return StringBuilder(prefix).append(BaseApplication.getAppContext().getString(R.string.today)).toString()
        }
        if (daysBetween(System.currentTimeMillis(), nextUpdateTime) == 1) {
            return StringBuilder(prefix).append(BaseApplication.getAppContext().getString(R.string.tomorrow)).toString()
        }
        return StringBuilder(prefix).append(formatMonthDayYear(nextUpdateTime, "yyyy-MM-dd")).toString()
    }
    return ""
}

fun readBytes(input: InputStream): ByteArray {
    // Starts the buffer at the larger of 8192 bytes and the stream's available() estimate; the
    // stream is read to the end but not closed.
    val buffer = ByteArrayOutputStream(Math.max(8192, input.available()))
    copyStream(input, buffer)
    return buffer.toByteArray()
}

fun <T> iteratorAsSequence(iterator: Iterator<T>): Sequence<T> {
    val sequence = object : Sequence<T> {
        override fun iterator(): Iterator<T> {
            return iterator
        }
    }
    // constrainOnce makes a second iterator() call throw IllegalStateException, since the wrapped
    // iterator can be walked only once.
    return sequence.constrainOnce()
}

fun getOrNull(values: FloatArray, index: Int): Float? {
    // Returns null for any index outside 0..size - 1 instead of throwing.
    if (index >= 0) {
        if (index <= values.size - 1) {
            return values[index]
        }
    }
    return null
}

/**
 * Reads to the end in 8192-character chunks; the reader is not closed.
 */
fun readText(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

fun atomicBoolean(initial: Boolean): AtomicBoolean {
    // Creates an atomicfu AtomicBoolean holding the initial value.
    return atomic(initial)
}

/**
 * A CompletedExceptionally state becomes a failure, with its stack trace recovered when stack
 * recovery is on and the continuation is a stack frame. Any other state is cast to T unchecked and
 * wrapped as a success.
 */
@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(state: Any?, continuation: Continuation<T>): Result<T> {
    if (state is CompletedExceptionally) {
        val cause = state.cause
        return createFailure(if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) recoverStackTrace(cause, continuation) else cause)
    }
    return Result.success(state as T)
}

/**
 * Finds the last element a progression actually reaches. Example: 1..10 step 3 → (10 mod 3) - (1
 * mod 3) = 0 → 10. For 1..9 step 3 → (0 - 1) mod 3 = 2 → 9 - 2 = 7. For 10 downTo 1 step -3 → 1.
 * An empty progression keeps end, and a zero step throws.
 */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    var last = end
    if (step > 0) {
        if (start < end) {
            last -= positiveMod(positiveMod(end, step) - positiveMod(start, step), step)
        }
    } else {
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            val negatedStep = -step
            last += positiveMod(positiveMod(start, negatedStep) - positiveMod(end, negatedStep), negatedStep)
        }
    }
    return last
}

/**
 * Reports through the global Rx handler rather than throwing, so the second subscription does not
 * fail at the call site.
 */
fun reportDoubleSubscription(consumer: Class<*>) {
    val name = consumer.name
    reportRxError(ProtocolViolationException("It is not allowed to subscribe with a(n) $name multiple times. Please create a fresh instance of $name and subscribe that to the target source instead."))
}

fun toUnixSeconds(date: Date?): Long {
    // Truncates toward zero to whole seconds, and a null date gives 0; the round trip through a
    // String returns the same number.
    if (date == null) {
        return 0L
    }
    return java.lang.Long.valueOf((date.time / 1000L).toString())
}

/**
 * Takes the task's state once and splits it into a failure or a success. In the undispatched case
 * the delegate must be a DispatchedContinuation; its context's thread-local elements are installed
 * for the resume and restored in finally, even when the resume throws. Otherwise the delegate is
 * resumed directly.
 */
@Suppress("UNCHECKED_CAST")
fun <T> resumeDispatched(task: DispatchedTask<in T>, delegate: Continuation<in T>, undispatched: Boolean) {
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    val result: Result<T> = if (exception != null) {
        createFailure(exception)
    } else {
        Result.success(task.getSuccessfulResult<T>(state))
    }
    if (undispatched) {
        val dispatched = delegate as kotlinx.coroutines.internal.DispatchedContinuation<T>
        val context = dispatched.context
        val oldValue = updateThreadContext(context, dispatched.countOrElement)
        try {
            dispatched.continuation.resumeWith(result)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } else {
        delegate.resumeWith(result)
    }
}

fun rangeEmptyMessage(from: Any, until: Any): String {
    return "Random range is empty: [$from, $until)."
}

/**
 * Formats the minute count and the coin count into the given string resource and passes the result
 * to buildCoinSpan, which adds the colours and the coin icon. With boldNumbers set, both numbers
 * are also bolded.
 */
fun getCoinProgressText(
    context: Context,
    seconds: Long,
    coin: Int,
    resId: Int,
    coinColor: Int,
    textColor: Int,
    alpha: Float,
    boldNumbers: Boolean = false
): SpannableString {
    val string = context.getString(resId)
    // Divides as floats and rounds up, so 360 s → 6 minutes, 361 s → 7, and 0 → 0.
    val minutes = Math.ceil((seconds / 60.0f).toDouble()).toFloat().toInt()
    // Three minus the digit count of the minutes: 6 → 2, 120 → 0.
    val padding = 3 - minutes.toString().length
    var coinStart = string.indexOf("") - 1 - padding
    val minuteStart = string.indexOf("") - 1
    val spannable = buildCoinSpan(context, StringBuilder(context.getString(resId, minutes, coin)), coinStart, coinColor, textColor, alpha)
    if (boldNumbers) {
        val coinLength = coin.toString().length
        val minuteLength = minutes.toString().length
        coinStart += 3
        val minuteIndex = minuteStart + 1
        spannable.setSpan(StyleSpan(1), coinStart, coinLength + coinStart, 17)
        spannable.setSpan(StyleSpan(1), minuteIndex, minuteLength + minuteIndex, 17)
    }
    return spannable
}

/**
 * Math.round rounds halves toward positive infinity (2.5 → 3, -2.5 → -2) and clamps values beyond
 * the Int range to Int.MIN_VALUE or Int.MAX_VALUE. NaN throws instead.
 */
fun roundFloat(value: Float): Int {
    if (java.lang.Float.isNaN(value)) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * A null Scheduler throws NullPointerException, which wrapOrThrow passes on unchanged as a
 * RuntimeException. Errors are rethrown, and checked exceptions are wrapped in RuntimeException.
 */
fun callRequireNonNull(callable: Callable<Scheduler>): Scheduler {
    try {
        val scheduler: Any? = callable.call()
        Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null")
        return scheduler as Scheduler
    } catch (e: Throwable) {
        throw ExceptionHelper.wrapOrThrow(e)
    }
}

/**
 * An index of 0 or less, or a missing coin drawable, gives an empty span. Otherwise the builder is
 * changed in place. Characters before index get headColor, the span after index + 1 gets
 * tailColor, and the coin image covers the one character at index + 1. alpha is scaled from 0..1
 * to 0..255, so 0.5 → 127.
 */
@Suppress("UNUSED_PARAMETER")
fun buildCoinSpan(
    context: Context,
    builder: StringBuilder,
    index: Int,
    headColor: Int,
    tailColor: Int,
    alpha: Float,
    drawable: Drawable? = null
): SpannableString {
    val spannable: SpannableString
    if (index <= 0) {
        spannable = SpannableString("")
    } else {
        builder.insert(index, "")
        val imageStart = index + 1
        val headSpan = ForegroundColorSpan(headColor)
        val tailSpan = ForegroundColorSpan(tailColor)
        val coinDrawable = ContextCompat.getDrawable(context, R.drawable.icon_hint_coins)
        if (coinDrawable != null) {
            coinDrawable.alpha = (alpha * 255).toInt()
            coinDrawable.setBounds(0, 0, coinDrawable.intrinsicWidth, coinDrawable.intrinsicHeight)
        }
        if (coinDrawable == null) {
            spannable = SpannableString("")
        } else {
            val imageSpan = VerticalImageSpan(coinDrawable)
            spannable = SpannableString(builder.toString())
            spannable.setSpan(headSpan, 0, index, 17)
            spannable.setSpan(tailSpan, imageStart, spannable.length, 17)
            spannable.setSpan(imageSpan, imageStart, imageStart + 1, 17)
        }
    }
    return spannable
}

/**
 * Rounds up to a power of two: 5 → 8, 8 → 8, 1 → 1. For 0, value - 1 is -1, and shifting by 32
 * wraps to a shift of 0, giving 1.
 */
fun nextPowerOfTwo(value: Int): Int {
    return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
}

/**
 * Runs the handler for an element that was never delivered. A throw creates a new
 * UndeliveredElementException when none was passed in, or when the one passed in has this same
 * throwable as its cause. Any other throw is added as suppressed to the exception passed in.
 * Returns the exception to carry on with, or the input when the handler succeeded.
 */
fun <E> callUndeliveredElementCatchingException(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    undeliveredElementException: kotlinx.coroutines.internal.UndeliveredElementException?
): kotlinx.coroutines.internal.UndeliveredElementException? {
    try {
        onUndeliveredElement(element)
    } catch (e: Throwable) {
        if (undeliveredElementException == null || undeliveredElementException.cause === e) {
            return kotlinx.coroutines.internal.UndeliveredElementException("Exception in undelivered element handler for $element", e)
        }
        addSuppressedSafe(undeliveredElementException, e)
    }
    return undeliveredElementException
}

/**
 * Negative input clamps to 0. 3725 s → "01:02:05". 125 s → "02:05", or "00:02:05" when forceHour
 * is set. Hours of 100 or more print in full.
 */
fun formatDuration(seconds: Long, forceHour: Boolean): String {
    var time = seconds
    if (time < 0L) {
        time = 0L
    }
    val hours = time.toInt() / 3600
    val remaining = time - hours * 3600
    val minutes = (remaining / 60L).toInt()
    val secs = (remaining - minutes * 60).toInt()
    val minuteText = StringBuilder().append(if (minutes <= 9) "0" else "").append(minutes).toString()
    val secondText = StringBuilder().append(if (secs <= 9) "0" else "").append(secs).toString()
    return if (!forceHour && hours <= 0) {
        "$minuteText:$secondText"
    } else {
        (if (hours <= 9) "0$hours" else "$hours") + ":" + minuteText + ":" + secondText
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> buildSequence(block: Function2<SequenceScope<T>, Continuation<Unit>, Any?>): Sequence<T> {
    // Each iterator() call starts a fresh run of the block, so unlike iteratorAsSequence this
    // sequence can be iterated many times.
    return object : Sequence<T> {
        override fun iterator(): Iterator<T> {
            return kotlin.sequences.iterator(block as suspend SequenceScope<T>.() -> Unit)
        }
    }
}

/**
 * A context without a Job is left untouched; otherwise its Job is cancelled with no cause.
 */
fun cancelContext(context: CoroutineContext) {
    context[Job]?.cancel(null)
}

/**
 * Turns a content or file Uri into a File. For content Uris, document Uris are resolved by
 * authority: external storage, downloads, and media documents whose collection is chosen by the
 * type before the colon. Other content Uris read their _data column. File Uris use their path.
 * Null Uris and any other scheme give null, as do an empty resolved path and a missing cursor.
 */
fun getFileFromUri(uri: Uri?, context: Context): File? {
    var file: File? = null
    if (uri != null && uri.scheme != null && uri.scheme == "content") {
        var isDocumentUri = false
        try {
            // The document check goes through reflection; any failure counts as "not a document"
            // and falls to the _data query.
            isDocumentUri = CommonUtils.invokeStaticMethod(
                Class.forName("android.provider.DocumentsContract"),
                "isDocumentUri",
                arrayOf(Context::class.java, Uri::class.java),
                arrayOf(context, uri)
            ) as Boolean
        } catch (e: Exception) {
        }
        if (isDocumentUri) {
            val path: String? = if ("com.android.externalstorage.documents" == uri.authority) {
                val parts = Pattern.compile(":").split(ToolUtils.getDocumentId(uri))
                if ("primary".equals(parts[0], ignoreCase = true)) {
                    "${Environment.getExternalStorageDirectory()}/${parts[1]}"
                } else {
                    null
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val documentId = ToolUtils.getDocumentId(uri)
                ToolUtils.getDataColumn(
                    context,
                    ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), documentId.toLong()),
                    null,
                    null
                )
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val parts = Pattern.compile(":").split(ToolUtils.getDocumentId(uri))
                val type = parts[0]
                ToolUtils.getDataColumn(
                    context,
                    if ("image" == type) {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    } else {
                        null
                    },
                    "",
                    arrayOf(parts[1])
                )
            } else {
                null
            }
            if (TextUtils.isEmpty(path)) {
                return null
            }
            file = File(path!!)
        } else {
            val cursor = context.contentResolver.query(uri, arrayOf("_data"), null, null, null) ?: return null
            val columnIndex = cursor.getColumnIndexOrThrow("_data")
            if (cursor.moveToFirst()) {
                val data = cursor.getString(columnIndex)
                if (TextUtils.isEmpty(data)) {
                    cursor.close()
                    return null
                }
                file = File(data)
                if (!file.exists()) {
                    // When the _data path does not exist, the file is rebuilt from just the last
                    // segment of that value, giving a relative path.
                    file = File(Uri.parse(data).lastPathSegment!!)
                }
            }
            cursor.close()
        }
    } else if (uri != null && uri.scheme != null && uri.scheme == "file") {
        file = File(uri.path!!)
    }
    return file
}

/**
 * Shows the full recommendation text when it fits maxWidth. If not, it tries the first
 * comma-separated tag joined with secondRecommend by " | ". If that is still too wide, it shows
 * just the first tag, which is set even if it overflows.
 */
fun setRecommendText(view: TextView, maxWidth: Int, bookItem: ItemDataModel) {
    val text = bookItem.recommendInfo
    val measureText = view.paint.measureText(text)
    val width = maxWidth.toFloat()
    if (measureText <= width) {
        view.text = text
    } else {
        val tags = bookItem.firstRecommend
        val firstTag = if (tags == null) "" else tags.split(",")[0]
        val combined = StringBuilder().append(firstTag).append(" | ").append(bookItem.secondRecommend).toString()
        if (view.paint.measureText(combined) <= width) {
            view.text = combined
        } else {
            view.text = firstTag
        }
    }
}

fun cancelJob(job: Job) {
    job.cancel(null)
}

/**
 * Opens the system notification settings for this app and waits for the result. The result
 * callback writes allowPush (1 allowed, 2 denied) only when it differs from the stored value, then
 * forwards the outcome to the optional callback. The request code falls in 9999..10098. Any
 * exception while starting falls back to the app-details settings screen.
 */
fun openNotificationSettings(
    activity: AbsActivity,
    callback: PermissionResultCallback?,
    pushCallback: AccountManager.PushCallback?
) {
    val resultCallback = object : PermissionResultCallback {
        override fun onResult(allow: Boolean) {
            val expectPushStatus: Short = if (allow) 1 else 2
            if (AccountManager.getInstance().allowPush != expectPushStatus.toInt()) {
                LogUtils.infoLog("NotificationUtils", "gotoSet -> onActivityResult setUserAllowPush, allow=$allow expectPushStatus=$expectPushStatus")
                AccountManager.getInstance().setAllowPush(expectPushStatus, pushCallback)
            } else {
                LogUtils.infoLog("NotificationUtils", "gotoSet -> onActivityResult, userPushStatus not changed!")
            }
            callback?.onResult(allow)
        }
    }
    val requestCode = Random().nextInt(100) + 9999
    val resultHandler = NotificationSettingsResultHandler(requestCode, activity, resultCallback)
    try {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        intent.putExtra("android.provider.extra.CHANNEL_ID", activity.applicationInfo.uid)
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)
        if ("" == Build.MODEL) {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", activity.packageName, null)
            intent.action = "com.android.settings/.SubSettings"
        }
        if (requestCode != -1) {
            // The result listener is registered before the activity starts, so a fast return still
            // reaches it.
            activity.addActivityResultListener(resultHandler)
            activity.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // NEW_TASK is required because this start comes from the application context, not from an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.fromParts("package", BaseApplication.getAppContext().packageName, null)
        BaseApplication.getAppContext().startActivity(intent)
    }
}

fun <T> singleElementSet(element: T): Set<T> {
    // Immutable one-element set; add and remove throw UnsupportedOperationException.
    return Collections.singleton(element)
}

fun checkRadix(radix: Int): Int {
    // Valid radixes are 2..36, the range Character.digit accepts.
    if (!IntRange(2, 36).contains(radix)) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
    return radix
}

/**
 * Uses the context's CoroutineExceptionHandler when there is one. If that handler throws a
 * different exception, it is wrapped with the original attached as suppressed, and the wrapper
 * goes to the uncaught-exception path. With no handler, the exception goes to that path directly.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    var error = exception
    try {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, error)
            return
        }
    } catch (e: Throwable) {
        if (error !== e) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", e)
            addSuppressedSafe(wrapped, error)
            error = wrapped
        }
        handleUncaughtCoroutineException(context, error)
        return
    }
    handleUncaughtCoroutineException(context, error)
}

fun singleChar(chars: CharArray): Char {
    val length = chars.size
    if (length == 0) {
        throw NoSuchElementException("Array is empty.")
    }
    if (length != 1) {
        throw IllegalArgumentException("Array has more than one element.")
    }
    return chars[0]
}

/**
 * Decides whether the drain must stop. When cancelled, the queue is cleared and the disposable
 * disposed, and it must not be null here. Once done with delayError, the observer is terminated
 * only after the queue is empty. Once done without delayError, a stored error is delivered at once
 * and discards queued items, and completion waits for an empty queue. Returns true after it has
 * terminated the observer.
 */
fun <T, U> checkTerminated(
    done: Boolean,
    empty: Boolean,
    observer: Observer<*>,
    delayError: Boolean,
    queue: SimpleQueue<*>,
    disposable: Disposable?,
    queueDrain: ObservableQueueDrain<T, U>
): Boolean {
    if (queueDrain.cancelled()) {
        queue.clear()
        disposable!!.dispose()
        return true
    }
    if (done) {
        if (delayError) {
            if (empty) {
                disposable?.dispose()
                val error = queueDrain.error()
                if (error != null) {
                    observer.onError(error)
                } else {
                    observer.onComplete()
                }
                return true
            }
        } else {
            val error = queueDrain.error()
            if (error != null) {
                queue.clear()
                disposable?.dispose()
                observer.onError(error)
                return true
            }
            if (empty) {
                disposable?.dispose()
                observer.onComplete()
                return true
            }
        }
    }
    return false
}

fun createPermissionCheck(value: String?): Single<Boolean> {
    // SingleCreate defers the check, so it runs again on each subscription, not at creation time.
    val onSubscribe = PermissionCheckOnSubscribe(value)
    return SingleCreate(onSubscribe)
}

fun <T : Comparable<T>> sortList(list: MutableList<T>) {
    // Collections.sort is a stable sort, so equal elements keep their order; lists of 0 or 1
    // elements are not touched.
    if (list.size > 1) {
        Collections.sort(list)
    }
}

/**
 * Without a cause, an exception from close propagates. With a cause, close exceptions are added to
 * that cause as suppressed, so the original failure stays the primary one.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (e: Throwable) {
                addSuppressedSafe(cause, e)
            }
        }
    }
}

/**
 * Reads the stored progress row for the current user, so it must run off the main thread. No row
 * returns false. serialCount is normalized through parseInt, so a non-numeric value becomes "0"
 * and the result is false.
 */
@WorkerThread
fun hasBookUpdate(book: Book?): Boolean {
    if (book == null) {
        return false
    }
    val progress = DBManager.queryBook(AccountManager.getInstance().userId, book.bookId) ?: return false
    val updateStatus = progress.updateStatus
    val serialCount = progress.serialCount
    return isUpdateAvailable(updateStatus, progress.lastSerialCount, ToolUtils.parseInt(serialCount, 0).toString())
}

fun <T> sortListWith(list: MutableList<T>, comparator: Comparator<in T>) {
    // Stable sort with the given comparator; lists of 0 or 1 elements are not touched.
    if (list.size > 1) {
        Collections.sort(list, comparator)
    }
}

fun <T> collectionSizeOrDefault(iterable: Iterable<T>, default: Int): Int {
    // Returns the real size for collections and the given default for other iterables, which are
    // not walked.
    return if (iterable is Collection<*>) iterable.size else default
}

/**
 * The flag must be the String "1". Counts that fail to parse become 0. True only when both counts
 * are non-zero and local < remote. Example: local "10" and remote "12" → true; local "0" → false.
 */
fun isUpdateAvailable(flag: Any?, localCount: String?, remoteCount: String?): Boolean {
    if ("1" != flag) {
        return false
    }
    val remote = ToolUtils.parseLong(remoteCount, 0L)
    val local = ToolUtils.parseLong(localCount, 0L)
    return local < remote && remote != 0L && local != 0L
}

fun getStackTraceString(error: Throwable): String {
    // Includes causes and suppressed exceptions, as printStackTrace writes them.
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    error.printStackTrace(printWriter)
    printWriter.flush()
    return stringWriter.toString()
}

/**
 * The same reference, including two nulls, → 0; null sorts before any value. Otherwise
 * first.compareTo(second), which throws ClassCastException for types that cannot be compared.
 */
fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    @Suppress("UNCHECKED_CAST")
    return (first as Comparable<Any>).compareTo(second)
}

/**
 * Returns the first matching index, or -1.
 */
fun indexOfInt(values: IntArray, value: Int): Int {
    val length = values.size
    for (index in 0 until length) {
        if (value == values[index]) {
            return index
        }
    }
    return -1
}

/**
 * Creates the coroutine, wraps it with its dispatcher and resumes it with Unit in cancellable
 * mode, so the block starts through the dispatcher. If creation or dispatch throws, the failure
 * goes to completion instead of the caller.
 */
@OptIn(InternalCoroutinesApi::class)
fun startCoroutineCancellable(
    block: Function2<Any?, Continuation<Any?>, Any?>,
    receiver: Any?,
    completion: Continuation<Any?>
) {
    try {
        interceptedContinuation(createUninterceptedCoroutineWithReceiver(block, receiver, completion)).resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        completion.resumeWith(createFailure(e))
    }
}

/**
 * Linear scan for c; returns on the first match.
 */
fun containsChar(chars: CharArray, c: Char): Boolean {
    val length = chars.size
    var index = 0
    while (true) {
        if (index < length) {
            if (c != chars[index]) {
                index++
                continue
            }
        } else {
            index = -1
        }
        return index >= 0
    }
}

/**
 * Uses equals for matching, and a null element matches the first null slot; returns -1 when
 * nothing matches.
 */
fun <T> indexOfElement(array: Array<out T>, element: T): Int {
    if (element == null) {
        for (index in array.indices) {
            if (array[index] == null) {
                return index
            }
        }
    } else {
        for (index in array.indices) {
            if (element == array[index]) {
                return index
            }
        }
    }
    return -1
}

/**
 * Runs the block directly on the calling thread. If it suspends, COROUTINE_SUSPENDED is returned.
 * Otherwise the coroutine is completed with the result, and it stays suspended while waiting for
 * children. An exceptional completion is thrown, with stack recovery when enabled. A normal one is
 * unboxed and returned. Exceptions thrown by the block itself become CompletedExceptionally before
 * completing.
 */
fun <T, R> startUndispatchedOrReturn(
    coroutine: kotlinx.coroutines.internal.ScopeCoroutine<in T>,
    receiver: R,
    block: Function2<R, Continuation<T>, Any?>
): Any? {
    // kotlinx.coroutines 1.8 starts the parent job in ScopeCoroutine's constructor.
    val result: Any? = try {
        block.invoke(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    var state: Any? = COROUTINE_SUSPENDED
    if (result !== state) {
        val completion = coroutine.makeCompletingOnce(result)
        if (completion !== COMPLETING_WAITING_CHILDREN) {
            if (completion is CompletedExceptionally) {
                val cause = completion.cause
                val uCont = coroutine.uCont
                throw if (RECOVER_STACK_TRACES && uCont is CoroutineStackFrame) recoverStackTrace(cause, uCont) else cause
            }
            state = completion.unboxState()
        }
    }
    return state
}

fun containsInt(values: IntArray, value: Int): Boolean {
    return indexOfInt(values, value) >= 0
}

/**
 * Returns ByteHook.init's int status for a config that carries the library's default loader and
 * mode, with its two boolean fields set to false.
 */
fun initByteHook(): Int {
    val libLoader = ByteHook.defaultLibLoader
    val mode = ByteHook.defaultMode
    val config = ByteHook.a()
    config.a = libLoader
    config.b = mode
    config.c = false
    config.d = false
    return ByteHook.init(config)
}

/**
 * Uses the default locale. A null text, a bad pattern or an unparseable text returns the current
 * time, not null, so callers see "now" on failure.
 */
fun parseDate(text: String?, pattern: String): Date? {
    try {
        return SimpleDateFormat(pattern).parse(text)
    } catch (e: Exception) {
        e.printStackTrace()
        return Date()
    }
}

fun <T> containsElement(array: Array<out T>, element: T): Boolean {
    return indexOfElement(array, element) >= 0
}

/**
 * Same contract as callRequireNonNull: a null Scheduler throws NullPointerException, and other
 * exceptions go through wrapOrThrow.
 */
fun callSchedulerRequireNonNull(callable: Callable<Scheduler>): Scheduler {
    try {
        val scheduler: Scheduler? = callable.call()
        if (scheduler == null) {
            throw NullPointerException("Scheduler Callable returned null")
        }
        return scheduler
    } catch (e: Throwable) {
        throw ExceptionHelper.wrapOrThrow(e)
    }
}

/**
 * parseDate returns the current time on failure, so a bad text gives the current millis here; 0
 * comes back only if a null date or an exception reaches this function.
 */
fun parseDateMillis(text: String?, pattern: String): Long {
    try {
        val date = parseDate(text, pattern) ?: return 0L
        return date.time
    } catch (e: Exception) {
        e.printStackTrace()
        return 0L
    }
}

fun isTypeOneOrTwo(type: Int): Boolean {
    return type == 1 || type == 2
}

/**
 * Sizes a hash map so expectedSize entries fit under the 0.75 load factor without a rehash. 0..2 →
 * size + 1. 3 → 3 / 0.75 + 1 = 5. Values of 2^30 and above → Int.MAX_VALUE. Negative values come
 * back unchanged.
 */
fun mapCapacity(expectedSize: Int): Int {
    var capacity = expectedSize
    if (capacity >= 0) {
        if (capacity < 3) {
            capacity++
        } else if (capacity < 1073741824) {
            capacity = (capacity / 0.75f + 1.0f).toInt()
        } else {
            capacity = Int.MAX_VALUE
        }
    }
    return capacity
}

/**
 * Loads a class by name, calls one of its static no-argument methods, and reads an ArrayMap field
 * from the result. It returns the Activity held by the first record whose boolean field reads
 * false, in the ArrayMap's iteration order. An empty map, no match, or any reflection failure
 * returns null.
 */
@SuppressLint("PrivateApi")
fun findActivityFromActivities(): Activity? {
    try {
        val activityThreadClass = Class.forName(ms.bd.o.k.a(16777217, 0, 0L, "", byteArrayOf()) as String)
        val activityThread = activityThreadClass.getMethod(ms.bd.o.k.a(16777217, 0, 0L, "", byteArrayOf()) as String).invoke(null)
        val activitiesField: Field = activityThreadClass.getDeclaredField(ms.bd.o.k.a(16777217, 0, 0L, "", byteArrayOf()) as String)
        activitiesField.isAccessible = true
        val activities = activitiesField.get(activityThread) as ArrayMap<*, *>
        if (activities.size < 1) {
            return null
        }
        for (activityRecord in activities.values) {
            val activityRecordClass: Class<*> = activityRecord!!.javaClass
            val pausedField: Field = activityRecordClass.getDeclaredField(ms.bd.o.k.a(16777217, 0, 0L, "", byteArrayOf()) as String)
            pausedField.isAccessible = true
            if (!pausedField.getBoolean(activityRecord)) {
                val activityField: Field = activityRecordClass.getDeclaredField(ms.bd.o.k.a(16777217, 0, 0L, "", byteArrayOf()) as String)
                activityField.isAccessible = true
                return activityField.get(activityRecord) as Activity
            }
        }
    } catch (e: Exception) {
        ms.bd.o.k.a(16777217, 0, 0L, "", byteArrayOf())
    }
    return null
}

/**
 * True for null or zero length; whitespace-only text is not empty.
 */
fun isNullOrEmpty(sequence: CharSequence?): Boolean {
    return sequence == null || sequence.length == 0
}

/**
 * Turns a 0-based index into a fraction of total, clamped to 0..1. Example: index 4 of 10 → 0.5,
 * index 9 → 1.0, index -1 → 0. A total of 0 → 0.
 */
fun progressRatio(index: Int, total: Int): Float {
    if (total == 0) {
        return 0.0f
    }
    val ratio = (index + 1.0f) / total
    return if (ratio < 0.0f) 0.0f else if (ratio > 1.0f) 1.0f else ratio
}

/**
 * Looks up the version name only while the cache still holds its starting value; a failed lookup
 * is swallowed and the current cached value is returned.
 */
fun getAppVersionName(context: Context): String? {
    try {
        if (appVersionName === "") {
            appVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }
    } catch (th: Throwable) {
    }
    return appVersionName
}

/**
 * Copies an asset tree by listing the asset path, creating the target directory, and recursing for
 * each child with paths joined by a separator string. An exception at this level, including from
 * listing, makes the result false.
 */
fun copyAssetDirectory(context: Context, assetDir: String, targetDir: String): Boolean {
    var result: Boolean
    try {
        result = true
        val files = context.assets.list(assetDir)
        if (files!!.size <= 0) {
            // a path without children is not copied; this always ends in the catch below
            try {
                throw NullPointerException()
            } finally {
                w1.c(null)
                w1.c(null)
            }
        }
        File(targetDir).mkdirs()
        for (fileName in files) {
            copyAssetDirectory(
                context,
                StringBuilder().append(assetDir)
                    .append(ms.bd.o.k.a(16777217, 0, 0L, "", byteArrayOf()) as String).append(fileName).toString(),
                StringBuilder().append(targetDir)
                    .append(ms.bd.o.k.a(16777217, 0, 0L, "", byteArrayOf()) as String).append(fileName).toString()
            )
        }
    } catch (e: Exception) {
        ms.bd.o.k.a(16777217, 0, 0L, "", byteArrayOf())
        result = false
    }
    return result
}

// A lazy value without locking, for values first read on one thread.
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)


// The names under which the Java and Kotlin callers call the functions above (and the standard
// library's, which they take from this class).

@JvmField
var cacheKey: String = ""

/**
 * Synchronized lazy: the initializer runs at most once under a lock.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

/**
 * The mode decides locking: SYNCHRONIZED uses a lock, PUBLICATION lets racing threads compute but
 * keeps the first value, and NONE does no locking.
 */
fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

/**
 * No locking; use it only when every access happens on one thread.
 */
fun <T> INSTANCELazyUnsafe(initializer: () -> T): Lazy<T> = lazyUnsafe(initializer)

/**
 * LazyThreadSafetyMode.NONE: no locking, so concurrent first reads can run the initializer more
 * than once.
 */
fun <T> lazyNone(initializer: () -> T): Lazy<T> = createLazy(LazyThreadSafetyMode.NONE, initializer)

fun <T> lazyOf(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = createLazy(mode, initializer)

fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = createLazy(mode, initializer)

fun <T> lazyWithSync(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = createLazy(mode, initializer)

/**
 * Without a mode this is the synchronized lazy.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> = createSynchronizedLazy(initializer)

fun <T> createLazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = createLazy(mode, initializer)

/**
 * Immutable one-element list; set, add and remove throw UnsupportedOperationException.
 */
fun <T> singletonListOf(element: T): List<T> = singleElementList(element)

fun <T> listOf(element: T): List<T> = singleElementList(element)

fun <T> toKeyList(element: T): List<T> = singleElementList(element)

/**
 * Keeps the non-null elements in their original order, in a new list.
 */
fun <T : Any> listOfNotNull(elements: Array<out T?>): List<T> = elements.filterNotNull()

/**
 * The list is backed by the array: set writes through to it, while add and remove throw
 * UnsupportedOperationException.
 */
fun <T> asMutableList(array: Array<T>): MutableList<T> = array.asList() as MutableList<T>

fun toIntList(values: IntArray): List<Int> = intArrayToList(values)

fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = mapOfPair(pair)

/**
 * Uses equals; a null element matches a null slot.
 */
fun <T> contains(array: Array<out T>, element: T): Boolean = containsElement(array, element)

fun <T> indexOf(array: Array<out T>, element: T): Int = indexOfElement(array, element)

fun <T : Comparable<*>> compareValues(first: T?, second: T?): Int = compareNullable(first, second)

/**
 * Forwards to mapCapacity, so 3 expected entries → capacity 5.
 */
fun hashMapCapacity(expectedSize: Int): Int = mapCapacity(expectedSize)

fun getOrNullFloat(values: FloatArray, index: Int): Float? = getOrNull(values, index)

fun roundToInt(value: Float): Int = roundFloat(value)

/**
 * Forwards to roundFloat, so NaN throws and halves round up.
 */
fun convertSize(value: Float): Int = roundFloat(value)

fun progressFraction(index: Int, total: Int): Float = progressRatio(index, total)

/**
 * Same clamped (index + 1) / total ratio as progressRatio.
 */
fun calculateProgress(index: Int, total: Int): Float = progressRatio(index, total)

/**
 * The stream is not closed; the caller owns it.
 */
fun readAllBytes(input: InputStream): ByteArray = readBytes(input)

fun copyTo(input: InputStream, out: OutputStream, bufferSize: Int): Long = copyStream(input, out, bufferSize)

/**
 * StringBuilder.append of a null String appends "null".
 */
fun newBuilder(text: String?): StringBuilder = StringBuilder().append(text)

/**
 * Null strings append as "null"; the Long is appended in decimal.
 */
fun newBuilderStrLongStr(first: String?, value: Long, second: String?): StringBuilder =
    StringBuilder().append(first).append(value).append(second)

/**
 * Appends to the given builder in place and returns that same builder.
 */
fun appendStrLongStr(builder: StringBuilder, first: String?, value: Long, second: String?): StringBuilder =
    builder.append(first).append(value).append(second)

/**
 * Forwards to setForegroundColor, so range.last is the exclusive end.
 */
fun applyColorSpan(editable: Editable, range: IntRange, color: Int): Editable = setForegroundColor(editable, range, color)

fun applyStyleSpan(editable: Editable, range: IntRange, style: Int): Editable = setStyle(editable, range, style)

/**
 * Forwards to setRecommendText, which chooses among the full text, tag plus second text, or the
 * first tag; no ellipsis is added.
 */
fun setEllipsizedText(view: TextView, maxWidth: Int, bookItem: ItemDataModel) = setRecommendText(view, maxWidth, bookItem)

/**
 * Matches the String "0" only.
 */
fun isStatusZero(value: Any?): Boolean = isValueZero(value)

fun isStatusFour(value: Any?): Boolean = isValueFour(value)

fun isStatusThreeOrFour(value: Any?): Boolean = isValueThreeOrFour(value)

fun isStatusThreeOrTwo(value: Any?): Boolean = isValueTwoOrThree(value)

/**
 * True for the String "2" or "3", like isValueTwoOrThree.
 */
fun isInReview(value: Any?): Boolean = isValueTwoOrThree(value)

/**
 * Returns hasText's result, so this is true when fizzoOfferwall has at least one character.
 */
fun isBlankString(config: ScoreTaskAbModel): Boolean = hasText(config)

/**
 * Default-zone calendar day, unlike isSameDay below.
 */
fun isTodayMillis(time: Long): Boolean = isToday(time)

/**
 * UTC day window from isInCurrentUtcDay, not the default zone.
 */
fun isSameDay(time: Long): Boolean = isInCurrentUtcDay(time)

/**
 * A score of exactly 10 is never below the threshold.
 */
fun isScoreBelow(threshold: Float): Boolean = isDeviceScoreBelow(threshold)

fun getDeviceLevel(): Float = getDeviceScore()

fun isApmDowngradeEnabled(): Boolean = isApmDowngradeEnable()

/**
 * Same rule as isUpdateAvailable: flag "1", both counts non-zero, local < remote.
 */
fun isUpdateNewer(flag: Any?, localCount: String?, remoteCount: String?): Boolean = isUpdateAvailable(flag, localCount, remoteCount)

/**
 * Builds a Book carrying only the progress's book id, then reads the database, so it must run off
 * the main thread; a null progress → false.
 */
@WorkerThread
fun isRecentUpdate(progress: BookProgress?): Boolean = progress != null && hasBookUpdate(Book(progress.bookId))

/**
 * Same check as isBookDownloaded: status 200 from the download service.
 */
fun isBookDownloadable(bookId: String?, type: Int): Boolean = isDownloadStatusOk(bookId, type)

fun isBookDownloaded(bookId: String?, type: Int): Boolean = isDownloadStatusOk(bookId, type)

/**
 * "1" → LISTEN, anything else → READ.
 */
fun convertBookType(value: String?): BookKind = parseReadMode(value)

/**
 * Forwards to parseBookCategory, so bad input is reported and the NOVEL value returned.
 */
fun parseUserType(value: String?): Int = parseBookCategory(value)

fun areNotificationsEnabled2(context: Context): Boolean = areNotificationsEnabled(context)

/**
 * Writes allowPush only when it disagrees with the system notification switch.
 */
fun syncNotificationPermission() = syncSystemPermissionToUserProfile()

/**
 * The book id becomes the value given to the permission check, which runs on each subscription.
 */
fun createBooleanSingle(bookId: String?): Single<Boolean> = createPermissionCheck(bookId)

/**
 * API 24+ yields a FileProvider content Uri, older versions a file Uri.
 */
fun getFileUri(context: Context, file: File): Uri = getUriForFile(context, file)

/**
 * Null → 0, otherwise whole seconds truncated.
 */
fun dateToSeconds(date: Date?): Long = toUnixSeconds(date)

fun dateToString(date: Date, pattern: String): String = formatDate(date, pattern)

/**
 * Formats in the default locale and zone.
 */
fun formatTime(time: Long, pattern: String): String = formatDate(Date(time), pattern)

/**
 * Round-trips through the pattern; a parse failure yields the current time.
 */
fun parseDateOrNow(time: Long, pattern: String): Date? = normalizeDate(time, pattern)

/**
 * Calendar year in the default time zone.
 */
fun yearOf(date: Date): Int {
    val calendar = Calendar.getInstance()
    calendar.setTime(date)
    return calendar.get(Calendar.YEAR)
}

/**
 * Thresholds from now up to a week, then a formatted date.
 */
fun formatReadTimeAgo(readTimeSeconds: Long): String = getReadTimeDesc(readTimeSeconds)

/**
 * Just now, hours, days up to 99, then "too long".
 */
fun formatTimeSinceUpdate(updateTimeSeconds: Long): String = getUpdateTimeDesc(updateTimeSeconds)

/**
 * An empty string when either input is not positive.
 */
fun formatNextUpdate(updateTimeSeconds: Long, intervalDays: Int): String = getNextUpdateDesc(updateTimeSeconds, intervalDays)

/**
 * A null Scheduler throws NullPointerException.
 */
fun callSchedulerNonNull(callable: Callable<Scheduler>): Scheduler = callSchedulerRequireNonNull(callable)

/**
 * Only creates an AtomicBoolean with the initial value; nothing is logged.
 */
fun createTraceLogger(initial: Boolean): AtomicBoolean = atomicBoolean(initial)

/** The failed result of a caught exception (what runCatching keeps); the callers drop it. */
fun toResultFailure(exception: Throwable): Any = kotlin.createFailure(exception)

/**
 * Only wraps the exception into a failure value; nothing is logged or handled here.
 */
fun handleFailure(exception: Throwable): Any = kotlin.createFailure(exception)

/**
 * Only wraps the exception into a failure value, the same as toResultFailure; no logging happens.
 */
fun logException(exception: Throwable): Any = kotlin.createFailure(exception)

/**
 * Same failure wrapper as the two above; no logging happens.
 */
fun logThrowable(exception: Throwable): Any = kotlin.createFailure(exception)

/** Throws the exception of a failed result value, as a coroutine's resumed value. */
fun throwIfFailed(result: Any?) {
    // Successful values, including null, pass through silently; only a Result.Failure is unwrapped
    // and its exception rethrown.
    if (result is Result.Failure) {
        throw result.exception
    }
}

/**
 * Bit 1 of defaults means the context was omitted and bit 2 means start was omitted; a null also
 * selects the default. Example: defaults 3 → EmptyCoroutineContext and CoroutineStart.DEFAULT.
 * marker is not used.
 */
@Suppress("UNCHECKED_CAST")
fun launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
    defaults: Int,
    marker: Any?
): Job {
    return launchIn(
        scope,
        if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block as suspend CoroutineScope.() -> Unit
    )
}

/**
 * Returns the age in whole years from getAge, not a calendar year; a null birthday throws.
 */
fun getYear(birthday: Date?): Int = getAge(birthday)

/** Whether a book status marks the book as gone (status 3 or 4). */
fun isEmptyValue(value: Any?): Boolean = isValueThreeOrFour(value)
