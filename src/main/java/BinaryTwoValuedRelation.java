/*
 * A relation between symbols and the classical values 0 and 1, kept as a set of OrderedPair
 * objects in the order they were added. A symbol may relate to 0, to 1, to both or to neither.
 */
import java.util.Vector;

public class BinaryTwoValuedRelation {
    private Vector pairs = new Vector();

    /**
     * Rejects a pair that is already in the relation or whose second part is not 0 or 1.
     */
    public boolean add(OrderedPair pair) {
        if (pairs.contains(pair) || !(pair.getSecond().equals("0") || pair.getSecond().equals("1")))
            return false;
        pairs.add(pair);
        return true;
    }

    public boolean remove(OrderedPair pair) {
        return pairs.remove(pair);
    }

    public boolean contains(OrderedPair pair) {
        return pairs.contains(pair);
    }

    public void printAllRelations() {
        if (pairs.isEmpty()) {
            System.out.println("The relation is empty.");
            return;
        }
        String to_print = "";
        for (int i = 0; i < pairs.size(); i++)
            to_print += ((i == 0) ? "" : ", ") + pairs.elementAt(i).toString();
        System.out.println("{" + to_print + "}");
    }
}
