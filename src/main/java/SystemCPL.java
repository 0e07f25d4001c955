/**
 * Evaluates two-valued connectives over ints, where 0 is false and any other value is true, and
 * every connective returns exactly 0 or 1. Implication is 0 only for a nonzero antecedent with a
 * zero consequent. The biconditional is 0 only when exactly one side is zero. truthValueToEnglish
 * likewise maps every nonzero value to True, so 2 prints as True.
 * As the LogicalSystem named CPL it designates every nonzero value.
 */
public class SystemCPL implements LogicalSystem {
    
    public static String truthValueToEnglish(int truthvalue){
        String to_return = "";
        
        if(truthvalue == 0){
            to_return = "False";
        }else{
            to_return = "True";
        }
        
        return to_return;
    }
    public static int interpretNot(int unary){
        int to_return = 0;
        if(unary == 0){
            to_return = 1;
        }else{
            to_return = 0;
        }
        return to_return;
    }

    public static int interpretAnd(int first,int second){
        int to_return = 0;
        if((first == 0) || (second == 0)){
            to_return = 0;
        }else{
            to_return = 1;
        }
        return to_return;
    }

    public static int interpretOr(int first,int second){
        int to_return = 0;
        if((first == 0) && (second == 0)){
            to_return = 0;
        }else{
            to_return = 1;
        }
        return to_return;
    }

    public static int interpretImplies(int first,int second){
        int to_return = 1;
        if((first != 0) && (second == 0)){
            to_return = 0;
        }else{
            to_return = 1;
        }
        return to_return;
    }

    public static int interpretIff(int first, int second){
        int to_return = 1;
        if(((first != 0) && (second == 0)) || ( (first == 0) && (second != 0))){
            to_return = 0;
        }else{
            to_return = 1;
        }
        return to_return;
    }

    public boolean trueOrFalse(Object o){
        return ((Number) o).intValue() != 0;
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
        return 2;
    }

    public String getSystemName(){
        return "CPL";
    }

    public boolean truthTableConstructable(){
        return true;
    }
 }
