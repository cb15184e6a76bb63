/*
 * Builds the BookCoverLoader that BookCoverConfigHolder caches. It reads the device model list
 * from remote settings and uses the first valid entry whose dpi range holds the screen dpi. If the
 * settings are absent, no entry matches, or any exception is thrown, it falls back to a fixed
 * small or large preset chosen by dpi.
 */
package app.image.cover;

import app.config4.DeviceModelConfig;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.novel.ssconfig.settings.IBookCoverConfig;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookCoverConfigLoader extends Lambda<BookCoverLoader> implements Function0<BookCoverLoader> {
    public static final BookCoverConfigLoader INSTANCE = new BookCoverConfigLoader();

    public BookCoverConfigLoader() {
        super(0);
    }

    @Override
    public BookCoverLoader invoke() {
        BookCoverLoader loader = null;
        try {
            BookCoverConfigHolder holder = BookCoverConfigHolder.INSTANCE;
            Iterator iter;
            DeviceModelConfig modelConfig = (DeviceModelConfig) SsConfigManager.getSettings(
                    IBookCoverConfig.class
            );

            if(modelConfig!= null){
                List models = modelConfig.getModels();
                if (models != null){
                    iter = models.iterator();

                    while (true){
                        if (!iter.hasNext()){
                            break;
                        }
                        DeviceModelConfig.DeviceModel model = (DeviceModelConfig.DeviceModel) iter.next();
                        // The range excludes its lower bound and includes its upper bound: with
                        // lower 320 and upper 480, a 320 dpi screen is skipped and a 480 dpi
                        // screen matches.
                        if (BookCoverConfigHolder.screenDpi > model.getDpi().getLower() &&
                                BookCoverConfigHolder.screenDpi <= model.getDpi().getUpper() &&
                                model.isValid()){
                            loader = new BookCoverLoader(model.getSize(), model.getDpi().toString());
                            break;
                        }
                    }
                }
            }
        } catch (Exception ignored){}

        if(loader == null){
            // The fallback threshold is inclusive: a 320 dpi screen gets SmallCoverConfig and a
            // 321 dpi screen gets LargeCoverConfig.
            if(BookCoverConfigHolder.screenDpi <= 320)
                loader = new SmallCoverConfig();
            else
                loader = new LargeCoverConfig();
        }
        return loader;
    }
}
