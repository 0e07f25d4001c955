/*
 * Registers every logical system under its name, in the table that :setSystem looks names up
 * in. System L and FDE, which need state of their own, are nested here.
 */
import java.util.Hashtable;

public class LogicalSystems {

    private Hashtable logical_systems_table = new Hashtable();

    public LogicalSystems() {
        logical_systems_table.put("CPL", new SystemCPL());
        logical_systems_table.put("K3", new SystemK3());
        logical_systems_table.put("L3", new SystemL3());
        logical_systems_table.put("LP", new SystemLP());
        logical_systems_table.put("RM3", new SystemRM3());
        logical_systems_table.put("LAleph", new SystemLAleph());
        logical_systems_table.put("L", new SystemL());
        logical_systems_table.put("FDE", new SystemFDE());
    }

    public Hashtable getLogicalSystemsTable() {
        return logical_systems_table;
    }

    /**
     * The connectives of LAleph on degrees, where a value counts as True at or above a border line
     * that starts at 1 and is moved by :setBorderline.
     */
    public static class SystemL extends SystemLAleph {
        private double border_line = 1;

        public void setBorderLine(double border_line) {
            this.border_line = border_line;
        }

        public boolean trueOrFalse(Object o) {
            return ((Number) o).doubleValue() >= border_line;
        }

        public String truthValueToEnglish(Object o) {
            return trueOrFalse(o) ? "True" : "False";
        }

        public String getSystemName() {
            return "L";
        }
    }

    /**
     * First-degree entailment: an atom's value is given by the relation set with :setR, and a
     * formula's value tells whether it relates to 1 and whether it relates to 0. Values are the
     * Integers 0 (False: to 0 only), 1 (True: to 1 only), 2 (Both) and 3 (Neither).
     */
    public static class SystemFDE implements LogicalSystem {
        private BinaryTwoValuedRelation relation = null;

        public void setRelation(BinaryTwoValuedRelation relation) {
            this.relation = relation;
        }

        public Object interpretSymbol(String name) {
            if (relation == null)
                return value(false, false);
            return value(relation.contains(new OrderedPair(name, "1")), relation.contains(new OrderedPair(name, "0")));
        }

        private static boolean relatesToTrue(Object o) {
            int v = ((Number) o).intValue();
            return (v == 1) || (v == 2);
        }

        private static boolean relatesToFalse(Object o) {
            int v = ((Number) o).intValue();
            return (v == 0) || (v == 2);
        }

        private static Object value(boolean to_true, boolean to_false) {
            return Integer.valueOf(to_true ? (to_false ? 2 : 1) : (to_false ? 0 : 3));
        }

        public boolean trueOrFalse(Object o) {
            return relatesToTrue(o);
        }

        public String truthValueToEnglish(Object o) {
            if (relatesToTrue(o))
                return relatesToFalse(o) ? "Both" : "True";
            return relatesToFalse(o) ? "False" : "Neither";
        }

        public Object interpretNot(Object o) {
            return value(relatesToFalse(o), relatesToTrue(o));
        }

        public Object interpretAnd(Object o1, Object o2) {
            return value(relatesToTrue(o1) && relatesToTrue(o2), relatesToFalse(o1) || relatesToFalse(o2));
        }

        public Object interpretOr(Object o1, Object o2) {
            return value(relatesToTrue(o1) || relatesToTrue(o2), relatesToFalse(o1) && relatesToFalse(o2));
        }

        public Object interpretImplies(Object o1, Object o2) {
            return interpretOr(interpretNot(o1), o2);
        }

        public Object interpretIff(Object o1, Object o2) {
            return interpretAnd(interpretImplies(o1, o2), interpretImplies(o2, o1));
        }

        public Object getCorrespondingNumberFormat(String aNumber) {
            return Integer.valueOf(Integer.parseInt(aNumber));
        }

        public Object getTrueValue() {
            return Integer.valueOf(1);
        }

        public Object getFalseValue() {
            return Integer.valueOf(0);
        }

        public int getNTruthValues() {
            return -1;
        }

        public String getSystemName() {
            return "FDE";
        }

        public boolean truthTableConstructable() {
            return false;
        }
    }
}
