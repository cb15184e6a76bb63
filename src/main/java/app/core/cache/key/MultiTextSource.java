package app.core.cache.key;

import java.util.List;

/**
 * A text made of several sources, each keyed on its own.
 */
public class MultiTextSource implements TextSource {
    public final List<TextSource> sources;

    public MultiTextSource(List<TextSource> sources) {
        this.sources = sources;
    }

    @Override
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (TextSource source : sources) {
            text.append(source.getText());
        }
        return text.toString();
    }
}
