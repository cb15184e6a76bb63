// Stand-in for the Pia web runtime SDK's bridge method of a page, written from its callers.
package app.runtime.core.bridge;

import app.runtime.core.function.Callback;

public final class BridgeMethod2<P, R> {
    /** The name pages call the method by. */
    public final String name;

    private BridgeMethod2(String name) {
        this.name = name;
    }

    /** Runs the method with its parameter; the result goes to success or error. */
    public interface Invoker {
        void invoke(InvokeContext context, Object param, Callback success, Callback error) throws Exception;
    }

    /** The failure of a bridge call: its result code and message. */
    public static final class Error {
        public final int code;
        public final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
