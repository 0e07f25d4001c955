/*
 * Builds and queries the truth table of one formula over the atoms in a Vector of VariableEntry
 * objects, under a given LogicalSystem. init does the work: it sorts the atom names, gets every
 * value row from BaseNMatrix, substitutes each row's digits into the formula with Replacer, and
 * parses the result to fill answers. listReversed, isSatisfiable, isValid, models and
 * getSatisfyingTruthAssignmentsWithPropositionalAtoms each call init afresh and then read answers
 * through trueOrFalse. answers[j] is the formula's value under possibilities[j], with keys giving
 * the column order.
 */
import java.io.StringReader;
import java.util.Vector;

public class Lister {

    final static public boolean DEBUG = false;
    private String[] keys;
    private String[] possibilities;
    private String formula = "";
    private Object[] answers;
    private Vector vector;
    private int nElements;
    private int nTruthValues;
    private int limit;
    private LogicalSystem current_system;
    private PropositionalLogicParser parser;
    /**
     * False when the system reports -1 truth values or when BaseNMatrix returns no rows;
     * listReversed, isSatisfiable and isValid then print a notice instead.
     */
    private boolean table_is_constructable;

    public Lister (LogicalSystem current_system, String formula, Vector v, PropositionalLogicParser parser) {
        vector = v;
        nElements = vector.size();
        this.formula = formula;
        this.parser = parser;
        this.current_system = current_system;
        nTruthValues = current_system.getNTruthValues();

        if (nTruthValues == -1) {
            table_is_constructable = false;
        } else {
            table_is_constructable = true;
        }

        // One row per assignment; for example, 3 truth values and 2 atoms give 9. With no atoms it
        // is 1, which leaves room for the single answer init stores at index 0.
        limit = (int)Math.pow(nTruthValues, nElements);

        answers = new Object[limit];

        keys = new String[nElements];

        possibilities = new String[limit];

    }

    /**
     * Only the formula changes; the atoms, row count and arrays stay as built from the
     * constructor's vector.
     */
    public void setFormula(String _formula) {
        formula = _formula;
    }

    public void sortElements(String[] ary) {
        Sort sorter;
        StringCompare comparer = new StringCompare();
        sorter = new Sort();
        sorter.quicksort(ary, 0, ary.length-1, comparer);
    }

    public void listReversed() {

        if (table_is_constructable) {

            init();
            // init clears table_is_constructable when BaseNMatrix gives no rows; called again, the
            // method then prints the notice of the else branch.
            if (!table_is_constructable) {
                listReversed();
                return;
            }

            for (int i = 0; i < nElements; i++) {
                System.out.print(keys[i]+"\t");
            }
            System.out.println(formula);

            // Rows run from the highest counter down; with two atoms in base 2 the order is 1 1, 1
            // 0, 0 1, 0 0.
            for (int j = limit-1; j >= 0; j--) {
                System.out.print(possibilities[j]+"\t");
                System.out.println(answers[j].toString());
            }
            System.out.println();
        } else {
            System.out.println("The current logical system doesn't support the command.");
        }

    }

    public Vector getSatisfyingTruthAssignmentsWithPropositionalAtoms() {

        init();

        Vector assignments = new Vector();

        String header = "";

        // When BaseNMatrix gave no rows, the Vector is returned empty, with no header.
        if (possibilities != null) {

            for (int i = 0; i < nElements; i++) {
                header += keys[i] + "\t";
            }

            // Element 0 of the result is the tab-joined sorted atom names, and the matching rows
            // follow it.
            assignments.add(header.trim());

            for (int j = 0; j < answers.length; j++) {
                if (current_system.trueOrFalse(answers[j])) {
                    assignments.add(possibilities[j]);
                }
            }

            return assignments;

        } else {
            return assignments; //the value is empty
        }

    }

    public void init() {

        PropositionalLogicParser parser = new PropositionalLogicParser(System.in);

        // With no atoms the formula is evaluated once, as written, into answers[0].
        if (nElements == 0) {

            parser.ReInit(new StringReader(formula));

            try {
                answers[0] = parser.AdditiveExpression();
            }
            catch(ParseException e) {
                System.out.println("The input formula is ill-formed (i.e., doesn't follow the syntax).  Input ignored...");
                e.printStackTrace();
                parser.ReInit(new StringReader(""));
                parser.ReInit(System.in);
            }
            catch(TokenMgrError e) {
                System.out.println("Illegal token encountered in the input formula.  Input ignored...");
                parser.ReInit(new StringReader(""));
                parser.ReInit(System.in);
            }
            catch (Exception e) {
                System.out.println("Unexpected exception occurred during processing the input. Program exiting...");
                e.printStackTrace();
                System.exit(-1);
            }

            parser.ReInit(System.in);

        } else {
            keys = new String[nElements];
            // Holding the vector's lock while reading every entry keeps other code that locks the
            // same vector from changing it mid-loop.
            synchronized (vector) {
                for (int i = 0; i < nElements; i++) {
                    keys[i] = ((VariableEntry)vector.elementAt(i)).getKey();
                }
            }

            sortElements(keys);

            BaseNMatrix bp = new BaseNMatrix();

            possibilities = bp.getPossibleValues(nTruthValues, nElements);

            if (possibilities != null) {

                String tokenized;

                for (int j = limit-1; j >= 0; j--) {

                    Replacer r = new Replacer(nElements);

                    // Tabs are removed so each digit is one character, and Replacer puts digit i
                    // in place of keys[i]; for example, keys p, q and row "0\t1" turn "p & q" into
                    // "0 & 1".
                    tokenized = r.replace(formula, keys, possibilities[j].replaceAll("\t",""));

                    parser.ReInit(new StringReader(tokenized));

                    try {
                        // On ParseException or TokenMgrError this row's answer is left as it was
                        // and the loop goes on; any other exception ends the process with status
                        // -1.
                        answers[j] = parser.AdditiveExpression();
                    }
                    catch(ParseException e) {
                        System.out.println("The input formula is ill-formed (i.e., doesn't follow the syntax).  Input ignored...");
                        e.printStackTrace();

                        parser.ReInit(new StringReader(""));
                        parser.ReInit(System.in);
                    }
                    catch(TokenMgrError e) {
                        System.out.println("Illegal token encountered in the input formula.  Input ignored...");
                        parser.ReInit(new StringReader(""));
                        parser.ReInit(System.in);
                    }
                    catch (Exception e) {
                        System.out.println("Unexpected exception occurred during processing the input. Program exiting...");
                        e.printStackTrace();
                        System.exit(-1);
                    }
                }

                parser.ReInit(System.in);
            } else {
                // BaseNMatrix returns null here for more than 10 truth values or more rows than an
                // array holds, which marks the table as unusable for this and later calls.
                table_is_constructable = false;
            }
        }


    }

    public boolean isSatisfiable() {
        if (table_is_constructable) {

            init();
            if (!table_is_constructable) return isSatisfiable();

            // True at the first row whose value trueOrFalse accepts, and false when none does.
            for (int j = 0; j < answers.length; j++) {
                if (current_system.trueOrFalse(answers[j])) {
                    return true;
                }
            }
            return false;

        } else {
            System.out.println("The current logical system doesn't support the command.");
            System.out.println("Returning False ( value: "+current_system.getFalseValue().toString()+" ) instead. ");
            return false;
        }
    }

    public boolean isValid() {

        if (table_is_constructable) {

            init();
            if (!table_is_constructable) return isValid();

            for (int j = 0; j < answers.length; j++) {
                // Valid only if every row is accepted; the first rejected row returns false.
                if (!current_system.trueOrFalse(answers[j])) {
                    return false;
                }
            }
            return true;
        } else {
            System.out.println("The current logical system doesn't support the command.");
            System.out.println("Returning False ( value: "+current_system.getFalseValue().toString()+" ) instead. ");
            return false;
        }
    }

    /**
     * Returns true exactly when isSatisfiable reports false, which includes the case where the
     * table is not constructable.
     */
    public boolean models() {
        return !isSatisfiable();
    }

    public static void main(String [] args) {

    }

}
