package lib.sdk.ug.modules.novel.base.pendant;

/**
 * A floating pendant of the growth features, as IPendantService builds it.
 */
public interface Pendant {
}
