/*
 * Mutable options for a span: enabled by default, plus a target block and an index.
 */
package reader.marking.span;

public class SpanOptions {
    public boolean enabled = true;
    public TargetTextBlock config;
    public int index;
}
