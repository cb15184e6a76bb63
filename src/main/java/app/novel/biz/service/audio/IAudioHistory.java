package app.novel.biz.service.audio;

import java.util.List;

/** The listening history: one value or list of entries a key. */
public interface IAudioHistory {
    String getValue(String key);

    List<?> getList(String key);
}
