/*
 * Holds request-control state as static fields: a request counter, active and pending counts, a
 * runnable-to-executor map, locks with an idle condition, a pause flag, blocked and allowed host
 * sets and numeric limits. Because every field is static, all instances and callers share one
 * copy.
 */
package app.melveren;

import com.bytedance.retrofit2.SsHttpCall;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CallControl implements SsHttpCall.IHttpCallReqLevelControl {
    public static final String TAG = "f";
    public static final AtomicLong requestCounter = new AtomicLong(0);
    public static final AtomicInteger activeCount = new AtomicInteger(0);
    public static final AtomicInteger pendingCount = new AtomicInteger(0);

    /**
     * ConcurrentHashMap rejects null keys and values, so each registered runnable must map to a
     * real executor.
     */
    public static final Map<Runnable, Executor> taskExecutors = new ConcurrentHashMap<>();

    public static final ReadWriteLock stateLock = new ReentrantReadWriteLock();
    /**
     * This is the write half of stateLock, so holding it excludes every reader and writer of that
     * lock.
     */
    public static final Lock writeLock = stateLock.writeLock();
    public static final Lock mutex = new ReentrantLock();
    /**
     * The condition belongs to mutex, so a thread must hold mutex before it awaits or signals it.
     */
    public static final Condition idleCondition = mutex.newCondition();

    public static boolean paused = false;

    /**
     * Copy-on-write sets let readers iterate while hosts are added, and adding a host that is
     * already present has no effect.
     */
    public static final Set<String> blockedHosts = new CopyOnWriteArraySet<>();
    public static final Set<String> allowedHosts = new CopyOnWriteArraySet<>();

    public static int maxRetries = 0;
    public static long lastTime = 0;
    /**
     * Starts at 10 unless a caller assigns another value.
     */
    public static int maxConcurrency = 10;


}
