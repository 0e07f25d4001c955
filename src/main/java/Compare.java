/**
 * Comparison callback that takes two objects and returns an int.
 */
public interface Compare	{
	int doCompare(Object s1, Object s2);
}
