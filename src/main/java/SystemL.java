/**
 * Evaluates connectives on doubles, with 1 as full truth. Not is 1 minus the value, and is the
 * minimum, and or is the maximum. Implication is 1 when the antecedent is at most the consequent
 * and otherwise 1 minus their difference, so implies(0.8, 0.3) is 0.5. The biconditional takes the
 * smaller implication, which equals 1 minus the absolute difference. Only exactly 1 prints as
 * True.
 */
public class SystemL {

    public static String truthValueToEnglish(double truthvalue){
        String to_return = "";

        if(truthvalue == 1){
            to_return = "True";
        }else{
            to_return = "False";
        }
        return to_return;
    }
    public static double interpretNot(double unary){
        double to_return = 0;

        to_return = (1 - unary);
        return to_return;
    }

    public static double interpretAnd(double first,double second){
        double to_return = 0;

        to_return = Math.min(first,second);
            
        return to_return;
    }

    public static double interpretOr(double first,double second){
        double to_return = 0;
        
        to_return = Math.max(first, second);
        
        return to_return;
    }

    public static double interpretImplies(double first,double second){
        double to_return = 0;
        if(first <= second){
             to_return = 1;
        }else{
            to_return = 1-(first - second);
        }
        return to_return;
    }

    public static double interpretIff(double first, double second){
        double to_return = 0;
        to_return = interpretAnd(interpretImplies(first, second), interpretImplies(second,first));
        return to_return;
    }
}
