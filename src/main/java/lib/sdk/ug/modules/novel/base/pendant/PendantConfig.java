package lib.sdk.ug.modules.novel.base.pendant;

/**
 * What a pendant is built from.
 */
public class PendantConfig {
}
