/**
 * Evaluates three-valued connectives on ints: 0 is false, 1 is true, and any other value acts as
 * 2, reported as Unknown. Not, and and or follow SystemK3: and is 0 when either side is 0 and 1
 * only when both are 1, otherwise 2. Implication is 1 when the antecedent is 0 or the consequent
 * is 1, and 0 for 1 to 0. It also gives 1 for 2 to 2, so iff(2,2) is 1 here. Mixed cases such as
 * implies(1,2) and implies(2,0) give 2.
 * As the LogicalSystem named L3 it designates 1 alone.
 */
public class SystemL3 implements LogicalSystem {

    public static String truthValueToEnglish(int truthvalue){
        String to_return = "";

        if(truthvalue == 0){
            to_return = "False";
        }else if(truthvalue == 1){
            to_return = "True";
        }else{
            to_return = "Unknown";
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
        }else if((first == 1) && (second == 0)){
            to_return = 0;
        }else if((first == 2) && (second == 2)){
            to_return = 1;
        }else{
            to_return = 2;
        }

        return to_return;
    }

    public static int interpretIff(int first, int second){
        int to_return = 0;

        to_return = interpretAnd(interpretImplies(first,second), interpretImplies(second, first));

        return to_return;
    }

    public boolean trueOrFalse(Object o){
        return ((Number) o).intValue() == 1;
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
        return "L3";
    }

    public boolean truthTableConstructable(){
        return true;
    }
}
