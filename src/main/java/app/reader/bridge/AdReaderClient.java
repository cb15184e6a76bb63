/*
 * Adapts a PageController to the reader's AbsReaderCare client. The page callback, feature and
 * business name come from the controller's state, config and title. Attaching a reader context
 * runs the base attach first and then hands the same context to the controller.
 */
package app.reader.bridge;

import app.page.PageController;
import app.reader.api2.ReaderFeature;
import app.reader.api2.ReaderPageCallback;
import app.reader.core.AbsReaderCare;
import app.reader.core.ReaderContext;
import kotlin.jvm.internal.Intrinsics;

public final class AdReaderClient extends AbsReaderCare {

    public final PageController business;

    @Override
    public ReaderPageCallback getPageCallback() {
        return this.business.getState();
    }



    @Override
    public ReaderFeature getFeature() {
        return this.business.getConfig();
    }

    @Override
    public String getBusinessName() {
        return this.business.getTitle();
    }

    @Override
    public void attachReaderContext(final ReaderContext context) {
        Intrinsics.checkNotNullParameter(context, "readerContext");
        super.attachReaderContext(context);
        this.business.attach(context);
    }

    /**
     * A null controller fails the null check here.
     */
    public AdReaderClient(PageController adReaderBusiness) {
        Intrinsics.checkNotNullParameter(adReaderBusiness, "adReaderBusiness");
        this.business = adReaderBusiness;
    }
}
