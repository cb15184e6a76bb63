package app.reader.download;

/**
 * 下载监听器接口
 * 用于接收下载过程中的状态回调
 */
public interface DownloadListener {

	/**
	 * 下载成功回调
	 * @param bookId 下载成功的书籍ID
	 */
	void onSuccess(String bookId);

	/**
	 * 下载错误回调
	 * @param bookId 下载失败的书籍ID
	 * @param throwable 错误信息
	 */
	void onError(String bookId, Throwable throwable);
}
