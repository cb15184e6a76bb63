package lib.sdk.ug.modules.novel.pendant;

/**
 * Builds a pendant from its config.
 */
public class PendantBuilder {
}
