/**
 * Evaluates three-valued connectives on ints where not, and and or match SystemK3 and the third
 * value, 2, prints as True. Implication differs: it is 1 when the antecedent is 0 or the
 * consequent is 1, 2 only when both are 2, and 0 otherwise, so implies(1,2) and implies(2,0) are
 * both 0. The biconditional conjoins both implications, giving iff(2,2) = 2 and iff(1,2) = 0.
 * As the LogicalSystem named RM3 it designates 1 and 2.
 */
public class SystemRM3 implements LogicalSystem {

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

    public boolean trueOrFalse(Object o){
        return ((Number) o).intValue() == 1 || ((Number) o).intValue() == 2;
    }

    public String truthValueToEnglish(Object o){
        return truthValueToEnglish(((Number) o).intValue());
    }

    public Object interpretNot(Object o){
        return Integer.valueOf(interpretNot(((Number) o).intValue()));
    }

    public Object interpretAnd(Object o1, Object o2){
        return Integer.valueOf(interpretAnd(((Number) o1).intValue(), ((Number) o2).intValue()));
    }

    public Object interpretOr(Object o1, Object o2){
        return Integer.valueOf(interpretOr(((Number) o1).intValue(), ((Number) o2).intValue()));
    }

    public Object interpretImplies(Object o1, Object o2){
        return Integer.valueOf(interpretImplies(((Number) o1).intValue(), ((Number) o2).intValue()));
    }

    public Object interpretIff(Object o1, Object o2){
        return Integer.valueOf(interpretIff(((Number) o1).intValue(), ((Number) o2).intValue()));
    }

    public Object getCorrespondingNumberFormat(String aNumber){
        return Integer.valueOf(Integer.parseInt(aNumber));
    }

    public Object getTrueValue(){
        return Integer.valueOf(1);
    }

    public Object getFalseValue(){
        return Integer.valueOf(0);
    }

    public int getNTruthValues(){
        return 3;
    }

    public String getSystemName(){
        return "RM3";
    }

    public boolean truthTableConstructable(){
        return true;
    }
}
