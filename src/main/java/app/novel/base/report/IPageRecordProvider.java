package app.novel.base.report;

import app.report2.PageRecorder;

/** A page or view that hands out the report parameters of the page it shows. */
public interface IPageRecordProvider {
    PageRecorder getPageRecorder(Object extra);
}
