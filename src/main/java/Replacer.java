/*
 * Substitutes values for whole-word symbols in a formula's text, matching each symbol with regex
 * word boundaries, so p is replaced in "p & q" but not inside "pq". Symbols are handled in array
 * order, each pass working on the result of the one before, and the result is also kept in the
 * formula field.
 */
import java.util.regex.Pattern;

public class Replacer {

    final static public boolean DEBUG = false;
    private String[] symbols;
    private String[] elements;
    private String original_formula = "";
    private String formula = "";
    private int nElements;

    public Replacer(int nElements) {
        this.nElements = nElements;
        symbols = new String[this.nElements];
        elements = new String[this.nElements];
    }

    /**
     * Symbol i is replaced by elements[i], so elements must be at least as long as symbols.
     */
    public String replace(String formula, String[] symbols, String[] elements) {

        this.elements = elements;

        this.formula = formula;

        for (int i = 0; i < symbols.length; i++) {

            this.formula = Pattern.compile("\\b"+symbols[i]+"\\b").matcher(this.formula).replaceAll(this.elements[i]);

        }

        return this.formula;
    }

    /**
     * Takes one character of elements per symbol; for example, "TTTFF" with p, q, r, s gives T, T,
     * T, F. An elements string shorter than symbols throws StringIndexOutOfBoundsException.
     */
    public String replace(String formula, String[] symbols, String elements) {

        this.formula = formula;

        for (int i = 0; i < symbols.length; i++) {

            this.formula = Pattern.compile("\\b"+symbols[i]+"\\b").matcher(this.formula).replaceAll(elements.substring(i,i+1));

        }

        return this.formula;
    }

    public String replaceSingleSymbol(String formula, String symbol, String element) {
        this.formula = formula;
        this.formula = Pattern.compile("\\b"+symbol+"\\b").matcher(this.formula).replaceAll(element);

        return this.formula;
    }

    public static void main(String [] args) {
        int nElements = 4;
        String [] symbols = new String [] {"p", "q", "r", "s", "t "};
        String [] elements = new String [] {"T", "F", "T", "F", "F"};

        String formula = "p & q | r & p & s | ~ p & q | z";

        Replacer r = new Replacer(nElements);

        String replacedFormula = r.replace(formula, symbols, elements);

        System.out.println("Changed formula is: "+replacedFormula);

        replacedFormula = r.replace(formula, symbols, "TTTFF");

        System.out.println("Changed formula is: "+replacedFormula);

    }
}
