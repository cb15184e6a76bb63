package app.sdk.core;

import app.sdk.core.report.ReportManager;

import java.util.Random;

/**
 * The base class for exceptions thrown or encountered by the SDK.
 */
public class SdkException extends RuntimeException {
    public static final long serialVersionUID = 1L;

    /**
     * Constructs a new SdkException.
     */
    public SdkException() {
        super();
    }

    /**
     * Constructs a new SdkException.
     *
     * @param message the detail message of this exception
     */
    public SdkException(final String message) {
        super(message);

        {
            // Samples about half of the messages for the error report once the SDK is initialized.
            Random rand = new Random();
            // nextInt(100) yields 0-99 and only 51-99 pass, so 49 of 100 messages qualify; a null
            // message is never reported.
            if (message != null && SdkCore.isInitialized() && rand.nextInt(100) > 50) {
                ReportManager.checkFeature(ReportManager.Feature.ErrorReport, new ErrorReportListener(message));
            }
        }

    }

    /**
     * Constructs a new SdkException with the specified detail message and cause.
     * <p>
     * Note that the detail message associated with cause is not automatically incorporated into this exception's detail
     * message.
     *
     * @param message the detail message of this exception
     * @param cause   the cause of this exception
     */
    public SdkException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new SdkException with the specified cause and a detail message of (cause==null ? null :
     * cause.toString()) (which typically contains the class and detail message of cause).
     *
     * @param throwable the cause of this exception
     */
    public SdkException(final Throwable throwable) {
        super(throwable);
    }

    @Override
    public String toString() {
        // Returns only the message, or "" when it is null, without the class name.
        final String message = getMessage();
        return message == null ? "" : message;
    }
}
