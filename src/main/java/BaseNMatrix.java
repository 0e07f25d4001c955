/**
 * Enumerates every assignment of base-many values to nElements positions by counting from 0 to
 * base^nElements - 1 and writing each count in that base, left-padded with zeros to nElements
 * digits and separated by tabs. Row j therefore holds the digits of j; for example, base 3 with 2
 * elements gives 9 rows, from "0\t0" to "2\t2". The instance fields are working state that each
 * call to getPossibleValues resets, and main prints sample tables.
 */
public class BaseNMatrix {

    private long counter;
    private int bin_string_length;
    private int limit;
    private int nElements;

    public BaseNMatrix() {

    }

    public String[] getPossibleValues(int base, int nElements) {

        // A size of zero or less prints a message and returns null rather than an empty array.
        if (nElements <= 0) {
            System.out.println("BaseNMatrix.class:getPossibleValues() : size must be bigger than 0.");
            System.out.println("Returning null...");
            return null;
        }

        // Bases above 10 return null, because from base 11 on Long.toString would emit letters,
        // and Lister reads each row as one character per digit.
        if (base > 10) {
            System.out.println("WARNING: Maximum number of truth values is 10. ");
            System.out.println("Returning null...");
            return null;
        }

        this.nElements = nElements;

        // Row count; for example, base 2 with 3 elements gives 8.
        limit = (int)Math.pow(base, this.nElements);

        if (Math.pow(base, this.nElements) > Integer.MAX_VALUE) {
            System.out.println("The table is too big to handle...");
            System.out.println("The maximum number of table elements is 2^31 - 1.");
            System.out.println("Returning null...");
            return null;
        }

        String[] possibilities = new String[limit];

        counter = 0;

        for (int j = 0; j < limit; j++, counter++) {

            // The counter is written in the given base without leading zeros; for example, 5 in
            // base 2 is "101".
            possibilities[j] = Long.toString(counter,base);

            // The digit count is taken before tabs are inserted, because the padding loop below
            // compares it with nElements.
            bin_string_length = possibilities[j].length();

            String temp = possibilities[j];
            possibilities[j] = "";

            // Each digit is followed by a tab and trim drops the last one, so "101" becomes
            // "1\t0\t1".
            for (int i = 0; i < temp.length(); i++) {
                possibilities[j] = possibilities[j] + temp.substring(i,i+1)+"\t";
            }

            possibilities[j] = possibilities[j].trim();

            // Prepends one "0\t" per missing digit. For example, counter 1 in base 2 with 3
            // elements gives "1" of length 1, so two zeros are added, giving "0\t0\t1".
            for (int i = this.nElements; i > bin_string_length; i--) {
                possibilities[j] = "0\t" + possibilities[j];
            }

        }

        return possibilities;

    }

    public static void main(String [] args) {

        // Prints four sample tables of 2^2, 2^3, 3^3 and 8^4 rows, one row per line.
        int size = 2;
        int base = 2;
        int limit = (int) Math.pow(base, size);
        String [] list = new String[limit];

        BaseNMatrix b = new BaseNMatrix();

        String[] ret = b.getPossibleValues(base,size);

        System.out.println("Inside possibilities[][] with two sentence symbols given...");
        for (int i = 0; i < limit; i++) {
            System.out.print(ret[i]);

            System.out.println();
        }
        System.out.println();
        System.out.println();

        size = 3;

        limit = (int) Math.pow(base, size);
        list = new String[limit];

        ret = b.getPossibleValues(base,size);

        System.out.println("Inside possibilities[][] with three sentence symbols given...");
        for (int i = 0; i < limit; i++) {

            System.out.print(ret[i]);

            System.out.println();
        }
        System.out.println();
        System.out.println();

        base = 3;
        size = 3;
        limit = (int) Math.pow(base, size);
        list = new String[limit];

        ret = b.getPossibleValues(base,size);

        System.out.println("Inside possibilities[][] with three sentence symbols and with three truth values given...");
        for (int i = 0; i < limit; i++) {
            System.out.print(ret[i]);
            System.out.println();
        }
        System.out.println();
        System.out.println();

        base = 8;
        size = 4;
        limit = (int) Math.pow(base, size);
        list = new String[limit];

        ret = b.getPossibleValues(base,size);

        System.out.println("Inside possibilities[][] with three sentence symbols and with three truth values given...");
        for (int i = 0; i < limit; i++) {
            System.out.print(ret[i]);
            System.out.println();
        }

    }

}
