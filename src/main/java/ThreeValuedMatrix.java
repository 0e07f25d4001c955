/**
 * getPossibleValues lists every assignment of three values to size positions as 3^size rows. Row r
 * holds the base-3 digits of r as one-character strings, most significant first and padded with
 * "0". For size 2, row 5 ("12") gives {"1","2"} and row 1 gives {"0","1"}. A size of 0 or less
 * prints a message and exits the JVM with status -1, and the size is kept in nElements. main
 * builds the 27-row table for size 3.
 */
public class ThreeValuedMatrix {

    public static final boolean DEBUG = false;
    private int nElements;
    
    public String[][] getPossibleValues(int size){
        if(size <= 0){
            System.out.println("ThreeValuedMatrix.class:getPossibleValues() : size must be bigger than 0.");
            System.exit(-1);
        }else{
            nElements = size;
        }
        String[][] to_return = new String[(int)Math.pow(3,nElements)][nElements];
        int howManyRows = (int)Math.pow(3,nElements);
        for (int row_index=0; row_index < howManyRows; row_index++){
            String number_in_base3 = Integer.toString(row_index,3);
            
            int number_length = number_in_base3.length();
            // Left-pad the base-3 digits with "0" up to nElements columns
            for (int k = nElements; k > 0;k--){
                if(number_length-k < 0 ){
                    to_return[row_index][nElements-k] = "0";
                }else{ 
                    to_return[row_index][nElements-k] =
                        number_in_base3.substring(number_length - k, number_length - k + 1);
                }
            }
        }

        return to_return;
    }

    public static void main(String[] Args){
        int size = 3;
        String [][] to_return = new String[(int)Math.pow(3,size)][size];
        String[][] to_show = new ThreeValuedMatrix().getPossibleValues(size);
    }
}
