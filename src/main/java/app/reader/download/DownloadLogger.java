package app.reader.download;

public interface DownloadLogger {

	/**
	 * 设置标签
	 * @param tags 标签
	 */
	void setTags(String[] tags);

	/**
	 * 获取标签
	 * @return 标签
	 */
	String[] getTags();

	/**
	 * 记录错误日志
	 */
	void logError(int errorCode, String errorMsg, Throwable throwable);

	/**
	 * 记录事件日志
	 */
	void logEvent(int type, int bookId, String chapterId, int readerType, int total, int current);

}
