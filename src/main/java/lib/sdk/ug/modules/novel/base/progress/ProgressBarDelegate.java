package lib.sdk.ug.modules.novel.base.progress;

/**
 * The reward progress bar that IProgressBarService hands out for a page.
 */
public interface ProgressBarDelegate {
}
