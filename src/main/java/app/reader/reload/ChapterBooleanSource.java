package app.reader.reload;

import io.reactivex.Single;

/**
 * 章节布尔值检查接口，用于检查章节是否满足特定条件
 */
public interface ChapterBooleanSource {
    /**
     * 检查章节是否满足特定条件
     * @param chapterId 章节ID
     * @return 检查结果的Single包装
     */
    Single<Boolean> checkChapter(String chapterId);
}
