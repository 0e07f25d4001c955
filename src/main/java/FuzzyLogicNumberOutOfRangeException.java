/**
 * Checked exception with an optional message and no state of its own.
 */
public class FuzzyLogicNumberOutOfRangeException extends Exception {

	public FuzzyLogicNumberOutOfRangeException() {
		super();
	}
	
	public FuzzyLogicNumberOutOfRangeException(String msg) {
		super(msg);
	}
	
}
