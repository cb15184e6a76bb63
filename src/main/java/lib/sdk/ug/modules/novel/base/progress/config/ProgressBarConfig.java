package lib.sdk.ug.modules.novel.base.progress.config;

/**
 * What a reward progress bar is made from.
 */
public class ProgressBarConfig {
}
