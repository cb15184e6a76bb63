/*
 * Error consumer for the remote-underline delete call; it only logs the failure message through
 * the shared sync logger.
 */
package reader.underline;

public final class BottomTipsLongClickAction<T> implements io.reactivex.functions.Consumer {
    public static final BottomTipsLongClickAction INSTANCE = new BottomTipsLongClickAction<>();

    @Override
    public final void accept(Object value) {
        UnderlineSyncHelper.LOGGER.log(4, "delRemoteUnderline error: " + ((Throwable) value).getMessage());
    }
}
