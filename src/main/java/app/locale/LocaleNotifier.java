package app.locale;

/**
 * Locale change notices: a Listener is a LocaleManager.LocaleListener under the name the dislike
 * reasons register by.
 */
public final class LocaleNotifier {

    private LocaleNotifier() {
    }

    public interface Listener extends LocaleManager.LocaleListener {
    }
}
