/**
 * Defines a truth-value semantics: connective interpretations, constants, and a mapping from
 * values to boolean that Lister uses to judge rows.
 */
public interface LogicalSystem {

    public boolean trueOrFalse(Object o);

    public String truthValueToEnglish(Object o);

    public Object interpretNot(Object o);

    public Object interpretAnd(Object o1, Object o2);

    public Object interpretOr(Object o1, Object o2);

    public Object interpretImplies(Object o1, Object o2);

    public Object interpretIff(Object o1, Object o2);

    public Object getCorrespondingNumberFormat(String aNumber);

    public Object getTrueValue();

    public Object getFalseValue();

    /**
     * Lister treats -1 as meaning no finite table.
     */
    public int getNTruthValues();

    public String getSystemName();

    public boolean truthTableConstructable();

}
