package novel.stats.core.model.header.param;

/**
 * One header parameter: its name and value.
 */
public final class ParamPair {
    public final String name;
    public final String value;

    public ParamPair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
