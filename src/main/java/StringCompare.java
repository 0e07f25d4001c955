/**
 * Orders two objects as Strings by compareTo; a non-String argument throws ClassCastException.
 */
public class StringCompare implements Compare {

    private static final boolean DEBUG = true;

    public int doCompare(Object a, Object b) {
        return ((String)a).compareTo((String)b);
    }
}
