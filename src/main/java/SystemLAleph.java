    /**
     * Computes the same degree-valued connectives as SystemL on doubles: not is 1 minus the value,
     * and is the minimum, and or is the maximum. Implication is 1 when the antecedent does not
     * exceed the consequent and otherwise 1 minus the excess, so implies(0.75, 0.25) is 0.5. The
     * biconditional takes the smaller of both implications, so iff(0.5, 1) is 0.5.
     * truthValueToEnglish prints True only for exactly 1.
     * As the LogicalSystem named LAleph it designates exactly 1 and builds no truth tables.
     */
    public class SystemLAleph implements LogicalSystem {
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
            to_return = Math.min(first, second);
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

        public boolean trueOrFalse(Object o){
            return ((Number) o).doubleValue() == 1;
        }

        public String truthValueToEnglish(Object o){
            return truthValueToEnglish(((Number) o).doubleValue());
        }

        public Object interpretNot(Object o){
            return Double.valueOf(interpretNot(((Number) o).doubleValue()));
        }

        public Object interpretAnd(Object o1, Object o2){
            return Double.valueOf(interpretAnd(((Number) o1).doubleValue(), ((Number) o2).doubleValue()));
        }

        public Object interpretOr(Object o1, Object o2){
            return Double.valueOf(interpretOr(((Number) o1).doubleValue(), ((Number) o2).doubleValue()));
        }

        public Object interpretImplies(Object o1, Object o2){
            return Double.valueOf(interpretImplies(((Number) o1).doubleValue(), ((Number) o2).doubleValue()));
        }

        public Object interpretIff(Object o1, Object o2){
            return Double.valueOf(interpretIff(((Number) o1).doubleValue(), ((Number) o2).doubleValue()));
        }

        public Object getCorrespondingNumberFormat(String aNumber){
            return Double.valueOf(Double.parseDouble(aNumber));
        }

        public Object getTrueValue(){
            return Double.valueOf(1);
        }

        public Object getFalseValue(){
            return Double.valueOf(0);
        }

        public int getNTruthValues(){
            return -1;
        }

        public String getSystemName(){
            return "LAleph";
        }

        public boolean truthTableConstructable(){
            return false;
        }
}
