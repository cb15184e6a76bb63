package app.httpdns.resolver;

/**
 * Enum to represent operation state
 */
public enum ActionState {
	/**
	 * Constant order fixes each state's ordinal(), so inserting or reordering constants changes
	 * ordinal() and compareTo results.
	 */
	UNKNOWN,
	SUCCESS,
	IO_PENDING,
	CANCELED,
	FAILED
}
