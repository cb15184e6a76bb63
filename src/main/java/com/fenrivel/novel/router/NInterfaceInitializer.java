/*
 * Registers the app's feature services with ServiceLocator when run as a BlockingAction. execute
 * makes nineteen ServiceLocator.register calls in a fixed order, each passing three fully
 * qualified class names as plain strings: an interface, an implementation and an alternative
 * implementation class. No class is referenced directly, so the compiler does not check these
 * names. Moving or renaming any of these classes means updating the matching string here by hand.
 */
package com.fenrivel.novel.router;

import app.widget.scheme.BlockingAction;
import app.widget.scheme.ServiceLocator;

public final class NInterfaceInitializer implements BlockingAction {
    /**
     * Declares ClassNotFoundException, so if a register call throws, the error reaches the caller
     * and the registrations after it in this list are not made.
     */
    @Override
    public void execute() throws ClassNotFoundException {
        // In each call except the short-video one below, the arguments run interface name,
        // implementation name, then a class from the feature's defaultimpl package whose name ends
        // in DImpl.
        ServiceLocator.register("com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService", "com.fenrivel.novel.feature.ug.alvenix.lite.AlveNixLiteServiceImpl", "com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl.AlveNixLiteServiceDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisService", "com.fenrivel.novel.feature.ug.series.polaris.SeriesPolarisServiceImpl", "com.fenrivel.novel.feature.ug.series.polaris.defaultimpl.SeriesPolarisServiceDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisView", "com.fenrivel.novel.feature.ug.series.polaris.SeriesPolarisViewImpl", "com.fenrivel.novel.feature.ug.series.polaris.defaultimpl.SeriesPolarisViewDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.ug.read.polaris.IReadPolarisService", "com.fenrivel.novel.feature.ug.read.polaris.ReadPolarisServiceImpl", "com.fenrivel.novel.feature.ug.read.polaris.defaultimpl.ReadPolarisServiceDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.comic.IComic", "com.fenrivel.novel.feature.comic.ComicImpl", "com.fenrivel.novel.feature.comic.defaultimpl.ComicDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.bookreader.INovelReader", "com.fenrivel.novel.feature.bookreader.NovelReaderImpl", "com.fenrivel.novel.feature.bookreader.defaultimpl.NovelReaderDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService", "com.fenrivel.novel.feature.bookreader.audiosync.AudioSyncServiceImpl", "com.fenrivel.novel.feature.bookreader.audiosync.defaultimpl.AudioSyncServiceDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.audio.IAudio", "com.fenrivel.novel.feature.audio.AudioImpl", "com.fenrivel.novel.feature.audio.defaultimpl.AudioDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.social.ISocial", "com.fenrivel.novel.feature.social.SocialImpl", "com.fenrivel.novel.feature.social.defaultimpl.SocialDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.series.ISeries", "com.fenrivel.novel.feature.series.SeriesImpl", "com.fenrivel.novel.feature.series.defaultimpl.SeriesDImpl");
        // Differs from the rest: the interface comes from a com.belnevio package, and the same
        // ShortVideoAppServiceImpl class is passed as both the second and the third argument.
        ServiceLocator.register("com.belnevio.read.component.shortvideo.depend.IShortVideoAppService", "com.fenrivel.novel.feature.series.ShortVideoAppServiceImpl", "com.fenrivel.novel.feature.series.ShortVideoAppServiceImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.chatbot.IChatBot", "com.fenrivel.novel.feature.chatbot.ChatBotImpl", "com.fenrivel.novel.feature.chatbot.defaultimpl.ChatBotDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.feedback.IFeedback", "com.fenrivel.novel.feature.feedback.FeedbackImpl", "com.fenrivel.novel.feature.feedback.defaultimpl.FeedbackDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.download.IDownload", "com.fenrivel.novel.feature.download.DownloadImpl", "com.fenrivel.novel.feature.download.defaultimpl.DownloadDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.coldboot.IUg", "com.fenrivel.novel.feature.coldboot.UgImpl", "com.fenrivel.novel.feature.coldboot.defaultimpl.UgDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.continueread.IContinueRead", "com.fenrivel.novel.feature.continueread.ContinueReadImpl", "com.fenrivel.novel.feature.continueread.defaultimpl.ContinueReadDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.comicdownload.IComicDownload", "com.fenrivel.novel.feature.comicdownload.ComicDownloadImpl", "com.fenrivel.novel.feature.comicdownload.defaultimpl.ComicDownloadDImpl");
        ServiceLocator.register("com.fenrivel.novel.feature.bookdownload.IBookDownload", "com.fenrivel.novel.feature.bookdownload.BookDownloadImpl", "com.fenrivel.novel.feature.bookdownload.defaultimpl.BookDownloadDImpl");
        // Adding a service here means appending another call with the same interface,
        // implementation and default order.
        ServiceLocator.register("com.fenrivel.novel.feature.mine.IMine", "com.fenrivel.novel.feature.mine.MineImpl", "com.fenrivel.novel.feature.mine.defaultimpl.MineDImpl");
    }
}
