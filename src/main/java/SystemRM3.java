/**
 * Evaluates three-valued connectives on ints where not, and and or match SystemK3 and the third
 * value, 2, prints as True. Implication differs: it is 1 when the antecedent is 0 or the
 * consequent is 1, 2 only when both are 2, and 0 otherwise, so implies(1,2) and implies(2,0) are
 * both 0. The biconditional conjoins both implications, giving iff(2,2) = 2 and iff(1,2) = 0.
 */
public class SystemRM3 {

       public static String truthValueToEnglish(int truthvalue){
        String to_return = "";

        if(truthvalue == 0){
            to_return = "False";
        }else if(truthvalue == 1){
            to_return = "True";
        }else{
         //both true and false
            to_return = "True";
        }
        return to_return;
    }

    public static int interpretNot(int unary) {
        int to_return = 0;
        if (unary == 1) {
            to_return = 0;
        } else if (unary == 0){
            to_return = 1;
        } else{
            to_return = 2;
         }

        return to_return;
    }
    
    public static int interpretAnd(int first, int second){
        int to_return = 0;
        if((first == 1) && (second == 1)){
            to_return = 1;
        }else if((first == 0) || (second == 0)){
            to_return = 0;
        }else{
            to_return = 2;
        }
        return to_return;
    }

    public static int interpretOr(int first, int second){
        int to_return = 0;
        if((first == 0) && (second == 0)){
            to_return = 0;
        }else if((first == 1) || (second == 1)){
            to_return = 1;
        }else{
            to_return = 2;
        }
        return to_return;
    }

    public static int interpretImplies(int first, int second){
        int to_return = 0;

        if((first == 0) || (second == 1)){
            to_return = 1;
        }else if((first == 2) && (second == 2)){
            to_return = 2;
        }else{
            to_return = 0;
        }
        return to_return;
    }

    public static int interpretIff(int first, int second){
        int to_return = 0;

        to_return = interpretAnd(interpretImplies(first,second), interpretImplies(second, first));

        return to_return;
    }
}
