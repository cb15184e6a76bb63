package app.novel.biz.service.reader;

/** A reader option that can be switched on or off. */
public interface IReaderSettings {
    void setEnabled(boolean enable);
}
