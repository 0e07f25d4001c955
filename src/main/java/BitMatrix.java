/**
 * Builds a 2^n by n table of "0"/"1" strings in which row i holds the binary digits of its
 * counter, most significant first, padded with leading zeros.
 */
public class BitMatrix {

    final static public boolean DEBUG = false;

    private int nElements;

    public BitMatrix() {

    }
    
    public String[][] getPossibleValues(int nElements) {
    	
        // A size of zero or less ends the process with status -1.
        if (nElements <= 0) {
            System.out.println("BitMatrix.class:getPossibleValues() : size must be bigger than 0.");
            System.exit(-1);
        } else {
            this.nElements = nElements;
        }

        int limit = (int)Math.pow(2, this.nElements);

        String[][] possibilities = new String[limit][this.nElements];

        int j = 0;

        for (int i = 0; i < limit; i++, j++) {

            String temp = Integer.toBinaryString(j);

            int temp_length = temp.length();

            // k counts down, so column nElements-k reads the k-th digit from the right end. When
            // the string is shorter, the missing high digits become "0"; for example, counter 1
            // with 3 columns gives 0, 0, 1.
            for (int k = this.nElements; k > 0; k--) {
                if ((temp_length-k)<0) { //boundary checking for Padding zeroes
                    possibilities[i][this.nElements-k] = "0";
                } else {
                    possibilities[i][this.nElements-k] = temp.substring(temp_length-k, temp_length-k+1);
                }
            }
        }

        return possibilities;

    }

    public static void main(String[] args) {

        int n = 3;

        String[][] possibilities = new String[(int)Math.pow(2, n)][n];

        BitMatrix bitMatrix = new BitMatrix();

        bitMatrix.getPossibleValues(n);

    }

}
