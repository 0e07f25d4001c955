/*
 * Relations between atoms and the values 0 and 1, and the FDE system that reads them.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class RelationTest {

    private static String run(String input) throws Exception {
        return PropositionalLogicParserTest.run(input);
    }

    /**
     * Printed when a relation command is used while no relation is set for the current system.
     */
    private static final String HINT = "A relation for the system is not yet set.";

    @Test
    public void createAndShowRelations() throws Exception {
        // showR prints pairs in the order they were added. An empty relation prints its own
        // message instead of {}.
        String out = run(":createR R1 {<a, 1>, <b, 0>, <b, 1>}\n:showR R1\n:createR R0 {}\n:showR R0\n");
        assertTrue(out.contains("Relation `R1' is now created."));
        assertTrue(out.contains("plman[2]> {<a, 1>, <b, 0>, <b, 1>}\n"));
        assertTrue(out.contains("plman[4]> The relation is empty.\n"));
    }

    @Test
    public void addAndRemovePairs() throws Exception {
        String out = run(":createR R1 {<a, 1>}\n:addR R1 <c, 0>\n:addR R1 <c, 0>\n:addR R1 <d, x>\n"
            + ":removeR R1 <a, 1>\n:removeR R1 <a, 1>\n:addR Nope <a, 1>\np = 1\n:showR p\n:showR R1\n");
        assertTrue(out.contains("plman[2]> Pair <c, 0> added to the current relation."));
        assertTrue(out.contains("plman[3]> WARNING: Pair <c, 0> could not be added."));
        assertTrue(out.contains("plman[4]> WARNING: Pair <d, x> could not be added."));
        assertTrue(out.contains("plman[5]> Pair <a, 1> removed from the current relation."));
        assertTrue(out.contains("plman[6]> WARNING: Pair <a, 1> could not be removed."));
        assertTrue(out.contains("WARNING: Symbol `Nope' doesn't exist."));
        assertTrue(out.contains("WARNING: Symbol `p' is not an relation object."));
        assertTrue(out.contains("plman[10]> {<c, 0>}\n"));
    }

    @Test
    public void fdeEvaluatesByTheRelation() throws Exception {
        // b relates to both 0 and 1, so b and ~b are Both (2), shown True because 1 is among their
        // values. a & c is False since c relates to 0. e is in no pair, so it is Neither (3). b |
        // e is True because b relates to 1 and e does not relate to 0. b & e is False because b
        // relates to 0.
        String out = run(":createR R1 {<a, 1>, <b, 0>, <b, 1>, <c, 0>}\n:setSystem \"FDE\"\n:setR R1\n"
            + "b\n~b\na & c\ne\nb | e\nb & e\n");
        assertTrue(out.contains("Relation for the current system is now set to `R1'."));
        assertTrue(out.contains("out[4]> True\t\t[ Both ]"));
        assertTrue(out.contains("out[5]> True\t\t[ Both ]"));
        assertTrue(out.contains("out[6]> False\t\t[ False ]"));
        assertTrue(out.contains("out[7]> False\t\t[ Neither ]"));
        assertTrue(out.contains("out[8]> True\t\t[ True ]"));
        assertTrue(out.contains("out[9]> False\t\t[ False ]"));
    }

    @Test
    public void implicitPairsValuesAndTablesUnderFDE() throws Exception {
        // In CPL a bare pair prints the hint. Under FDE with R1 set, <e, 1> adds the pair and
        // makes e True, and the backslash form removes it, leaving e Neither. Assignment and
        // :table are refused, and back in CPL the hint appears again.
        String out = run("<e, 1>\n:createR R1 {}\n:setSystem \"FDE\"\n:setR R1\n<e, 1>\ne\n\\ <e, 1>\ne\n"
            + "p = 1\n:table a\n:setSystem \"CPL\"\n<e, 1>\n");
        assertTrue(out.contains("plman[1]> " + HINT));
        assertTrue(out.contains("plman[5]> Pair <e, 1> added to the current relation."));
        assertTrue(out.contains("out[6]> True\t\t[ True ]"));
        assertTrue(out.contains("plman[7]> Pair <e, 1> removed from the current relation."));
        assertTrue(out.contains("out[8]> False\t\t[ Neither ]"));
        assertTrue(out.contains("evaluates expression in terms of 'relation', not by 'value'."));
        assertTrue(out.contains("`:table' command is disabled within this system"));
        assertTrue(out.contains("plman[12]> " + HINT));
    }

    @Test
    public void relationRejectsDuplicatesAndOtherValues() {
        BinaryTwoValuedRelation relation = new BinaryTwoValuedRelation();
        assertTrue(relation.add(new OrderedPair("a", "1")));
        assertFalse(relation.add(new OrderedPair("a", "1")));
        assertFalse(relation.add(new OrderedPair("a", "2")));
        assertFalse(relation.add(new OrderedPair("a", "x")));
        assertTrue(relation.add(new OrderedPair("a", "0")));
        assertTrue(relation.remove(new OrderedPair("a", "1")));
        assertFalse(relation.remove(new OrderedPair("a", "1")));
        assertTrue(relation.contains(new OrderedPair("a", "0")));
    }

    @Test
    public void fdeConnectivesOnBothAndNeither() {
        // A new LogicalSystems has no relation set, so interpretSymbol gives Neither (3) for any
        // atom.
        LogicalSystems.SystemFDE fde = (LogicalSystems.SystemFDE) new LogicalSystems().getLogicalSystemsTable().get("FDE");
        assertEquals("Neither", fde.truthValueToEnglish(fde.interpretSymbol("b")));
        BinaryTwoValuedRelation relation = new BinaryTwoValuedRelation();
        relation.add(new OrderedPair("b", "0"));
        relation.add(new OrderedPair("b", "1"));
        fde.setRelation(relation);
        // both is 2, and neither is 3 since n is in no pair. t is 1 and f is 0.
        Object both = fde.interpretSymbol("b"), neither = fde.interpretSymbol("n");
        Object t = fde.getCorrespondingNumberFormat("1"), f = fde.getFalseValue();
        assertEquals("Both", fde.truthValueToEnglish(both));
        // Not swaps the relation to 1 with the relation to 0, so Both and Neither map to
        // themselves.
        assertEquals("Both", fde.truthValueToEnglish(fde.interpretNot(both)));
        assertEquals("Neither", fde.truthValueToEnglish(fde.interpretNot(neither)));
        // And relates to 1 only when both parts do, and to 0 when either part does, so Both &
        // Neither relates to 0 alone, giving 0. Or mirrors this and gives 1.
        assertEquals("False", fde.truthValueToEnglish(fde.interpretAnd(both, neither)));
        assertEquals("True", fde.truthValueToEnglish(fde.interpretOr(both, neither)));
        // 1 & Neither relates to neither value, giving 3. 0 | Both relates to both values, giving
        // 2.
        assertEquals("Neither", fde.truthValueToEnglish(fde.interpretAnd(t, neither)));
        assertEquals("Both", fde.truthValueToEnglish(fde.interpretOr(f, both)));
        // Implies is ~a | b. Both => Neither is Both | Neither = 1, while 1 => Neither is 0 |
        // Neither = 3. Both <=> Both is (2 | 2) & (2 | 2) = 2.
        assertEquals("True", fde.truthValueToEnglish(fde.interpretImplies(both, neither)));
        assertEquals("Neither", fde.truthValueToEnglish(fde.interpretImplies(t, neither)));
        assertEquals("Both", fde.truthValueToEnglish(fde.interpretIff(both, both)));
        // trueOrFalse asks only whether the value relates to 1, so Both counts as true and Neither
        // does not.
        assertTrue(fde.trueOrFalse(both));
        assertFalse(fde.trueOrFalse(neither));
        assertEquals("True", fde.truthValueToEnglish(fde.getTrueValue()));
    }
}
