/*
 * Exception carrying the fields of an error report: scene, type, error code, message, log id and
 * cause. When a cause is given, the constructor takes message from it, and also logId and
 * errorCode when it is an ErrorCodeException. It flattens an rx CompositeException into a numbered
 * message or its single remaining inner exception, then sets ignored. getStackTraceString renders
 * the resulting cause.
 */
package app.monitor.error;

import app.common.CommonUtils;
import app.exception.ErrorCodeException;
import app.rpc.RpcException;

import com.fenrivel.novel.rpc.model.ApiErrorCode;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public class MonitorException extends Exception {

    // For a composite cause, lists the stack trace of each inner exception
    public final String getStackTraceString() {
        Throwable cause = this.cause;
        if (cause != null) {
            // For an io.reactivex.exceptions.CompositeException cause, the non-null entries of its list a are numbered from 1, each
            // followed by a tab.
            io.reactivex.exceptions.CompositeException positionalDataList = cause instanceof io.reactivex.exceptions.CompositeException ? (io.reactivex.exceptions.CompositeException) cause : null;
            if (positionalDataList != null) {
                StringBuilder sb = new StringBuilder();
                Iterator it = positionalDataList.getExceptions().iterator();
                int i = 0;
                while (it.hasNext()) {
                    Throwable item = (Throwable) it.next();
                    if (item != null) {
                        i++;
                        sb.append(i);
                        sb.append(" exception:");
                        sb.append(CommonUtils.getStackTraceText(item));
                        sb.append("\t");
                    }
                }
                return sb.toString();
            }
        }
        // Without a cause, this exception's own trace is used. A composite cause remains only when
        // two or more inner exceptions survived the constructor, but the listing above numbers
        // every non-null one, ignored ones included.
        return CommonUtils.getStackTraceText(cause == null ? this : cause);
    }
    public final String type;
    public Integer errorCode;
    public String logId;
    /**
     * Stays false when no cause is given, since only the cause branch sets it.
     */
    public boolean ignored;
    public final String scene;
    public String message;
    public Throwable cause;

    public MonitorException(String scene, Integer errorCode, String message, String type, String logId, Throwable cause, int mask) {
        // Bits 2, 4, 8, 16 and 32 null errorCode, message, type, logId and cause; scene is always
        // kept. Mask 22 thus keeps only scene, type and cause.
        this(scene, (mask & 2) != 0 ? null : errorCode, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : type, (mask & 16) != 0 ? null : logId, (mask & 32) != 0 ? null : cause);
    }

    public MonitorException(String scene, Integer errorCode, String message, String type, String logId, Throwable cause) {
        // The superclass message is the given message, or else the cause's: a null message with
        // cause message "boom" gives "boom".
        super(message == null ? cause != null ? cause.getMessage() : message : message);
        this.scene = scene;
        this.errorCode = errorCode;
        this.message = message;
        this.type = type;
        this.logId = logId;
        this.cause = cause;
        if (cause != null) {
            // The cause's message replaces the given one, while the superclass message keeps it:
            // message "x" with cause message "y" leaves this.message "y" and getMessage() "x".
            this.message = cause.getMessage();

            ErrorCodeException error = cause instanceof ErrorCodeException ? (ErrorCodeException) cause : null;
            if (error != null) {
                // Only the original cause is checked; an ErrorCodeException inside a composite
                // sets neither field.
                this.logId = error.logId;
                this.errorCode = error.code;
            }
            io.reactivex.exceptions.CompositeException positionalDataList = cause instanceof io.reactivex.exceptions.CompositeException ? (io.reactivex.exceptions.CompositeException) cause : null;
            boolean ignored = false;
            if (positionalDataList != null) {
                StringBuilder sb = new StringBuilder();
                int i = 0;
                Throwable lastThrowable = null;
                Iterator it = positionalDataList.getExceptions().iterator();
                while (it.hasNext()) {
                    Throwable item = (Throwable) it.next();
                    // i counts the non-null, non-ignored entries, and lastThrowable holds the last
                    // of them.
                    if (item != null) {
                        Object ignoredObj = item instanceof MonitorException ? (MonitorException) item : null;
                        boolean flag;
                        if (ignoredObj != null) {
                            MonitorException monitorEx = (MonitorException) item;
                            flag = monitorEx.ignored;
                        } else {
                            flag = false;
                        }

                        // inner exceptions that are ignored themselves are left out
                        if (flag == false) {
                            i++;
                            sb.append(i);
                            sb.append(" exception:");
                            sb.append(item.getMessage());
                            sb.append("\t");
                            lastThrowable = item;
                        }
                    }
                }
                // Two kept entries with messages "a" and "b" give "1 exception:a\t2
                // exception:b\t". With one, the cause becomes that exception and takes its
                // message; with none, both become null.
                if (i > 1) {
                    this.message = sb.toString();
                } else {
                    this.cause = lastThrowable;
                    this.message = lastThrowable != null ? lastThrowable.getMessage() : null;
                }
            }

            // Ignored when the cause is an RpcException, when errorCode matches the
            // session-expired code, when message equals "no preloaded talveTix data", or when StringsKt.contains
            // accepts message with ERR_MELVEREN_APP_TIMED_OUT.
            if (!(this.cause instanceof RpcException)) {
                Integer code = this.errorCode;
                int expired = ApiErrorCode.BOOKMALLAPI_SESSION_EXPIRED.getValue();
                if ((code == null || code != expired) && !Intrinsics.areEqual(this.message, "no preloaded talveTix data")) {
                    String msg = this.message;
                    // The false argument makes the match case-sensitive.
                    if (msg != null && StringsKt.contains(msg, "ERR_MELVEREN_APP_TIMED_OUT", false)) {
                         ignored = true;
                    }
                } else {
                    ignored = true;
                }
            } else {
                ignored = true;
            }
            this.ignored = ignored;
        }
    }
}
