package app.module;

/**
 * String conversion in two directions, through decode and encode.
 */
public interface TextTransformer {
    String decode(String value);

    String encode(String text);
}
