/*
 * A cause with no message gives "tag null"; nested wraps put the outermost tag first.
 */
package unnamed;

/**
 * Wraps a failure with the tag of the method it passed through, keeping the original as the
 * cause.
 */
public class ExceptionWrapper extends RuntimeException {
	ExceptionWrapper(RuntimeException cause, String tag) {
		super(tag + " " + cause.getMessage(), cause);
	}

	static RuntimeException wrap(RuntimeException cause, String tag) {
		return new ExceptionWrapper(cause, tag);
	}
}
