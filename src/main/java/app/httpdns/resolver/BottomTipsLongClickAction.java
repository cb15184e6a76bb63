package app.httpdns.resolver;

/**
 * Source of a DNS resolve result, with its numeric code
 */
public enum BottomTipsLongClickAction {
	UNKNOWN(-1),
	SOURCE_HTTPDNS(3),
	SOURCE_PROC(6),
	SOURCE_PRELOAD_BATCH_HTTPDNS(7),
	SOURCE_ASYNC_BATCH_HTTPDNS(8);

	/**
	 * Codes are not contiguous and UNKNOWN is -1, so read the code from mValue, never from
	 * ordinal().
	 */
	public final int mValue;

	BottomTipsLongClickAction(int mValue) {
		this.mValue = mValue;
	}
}
