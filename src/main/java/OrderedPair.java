/**
 * A pair of two symbols, such as the <a, 1> that relates atom a to the value 1. Pairs with the
 * same parts are equal, so a relation finds a pair that was parsed again.
 */
public class OrderedPair {
    private String first;
    private String second;

    public OrderedPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public boolean equals(Object o) {
        return (o instanceof OrderedPair) && first.equals(((OrderedPair) o).first)
            && second.equals(((OrderedPair) o).second);
    }

    public String toString() {
        return "<" + first + ", " + second + ">";
    }
}
