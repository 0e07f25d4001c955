/*
 * The logical systems as :setSystem reaches them, and the rules of their connectives.
 */
import static org.junit.Assert.*;

import java.util.Hashtable;

import org.junit.Test;

/**
 * Drives the interpreter through :setSystem sessions, and also calls the systems directly after
 * looking each one up by name in a LogicalSystems table.
 */
public class LogicalSystemsTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own systems, and
     * a border line set on L in one test does not reach another.
     */
    private final Hashtable systems = new LogicalSystems().getLogicalSystemsTable();

    /**
     * An unregistered name yields null from the table. The cast still passes, and the caller's
     * first method call then fails.
     */
    private LogicalSystem system(String name) {
        return (LogicalSystem) systems.get(name);
    }

    /**
     * Each call starts a new interpreter process, so no state carries over from one call to the
     * next.
     */
    private static String run(String input) throws Exception {
        return PropositionalLogicParserTest.run(input);
    }

    @Test
    public void currentSystemStartsInCPLAndSwitchesByName() throws Exception {
        // Prompt numbers count input lines, so the three :currentSystem lines answer at prompts 1,
        // 3 and 5. The unknown name XYZ leaves K3 in place.
        String out = run(":currentSystem\n:setSystem \"K3\"\n:currentSystem\n:setSystem \"XYZ\"\n:currentSystem\n");
        assertTrue(out.contains("plman[1]> CPL\n"));
        assertTrue(out.contains("plman[3]> K3\n"));
        assertTrue(out.contains("WARNING: Either logical system `XYZ' doesn't exist or is not yet implemented."));
        assertTrue(out.contains("plman[5]> K3\n"));
    }

    @Test
    public void k3ThirdValueIsUnknownAndExcludedMiddleIsNotValid() throws Exception {
        // The CPL check answers at out[1], p | ~p with p = 2 at out[4], and :valid at out[6]. In
        // the expected table, the row for 2 stays 2 because ~2 is 2 in K3, while the row for 0
        // gives 0 | 1 = 1.
        String out = run(":valid p | ~p\n:setSystem \"K3\"\np = 2\np | ~p\n:table q | ~q\n:valid q | ~q\n");
        assertTrue(out.contains("out[1]> True"));
        assertTrue(out.contains("out[4]> False\t\t[ Unknown ]"));
        assertTrue(out.contains("q\tq | ~ q \n2\t2\n1\t1\n0\t1\n\n"));
        assertTrue(out.contains("out[6]> False"));
    }

    @Test
    public void l3ImplicationAndEntailment() throws Exception {
        String out = run(":setSystem \"K3\"\np = 2\np => p\n{a, a => b} |= b\n{a} |= b\n"
            + ":setSystem \"L3\"\np => p\n{a, a => b} |= b\n");
        assertTrue(out.contains("out[3]> False\t\t[ Unknown ]"));
        assertTrue(out.contains("out[4]> True"));
        assertTrue(out.contains("out[5]> False"));
        assertTrue(out.contains("out[7]> True\t\t[ True ]"));
        assertTrue(out.contains("out[8]> True"));
    }

    @Test
    public void lpAndRm3DesignateTheThirdValue() throws Exception {
        // With p = 2, p & ~p is designated in both LP and RM3. By contrast, 1 => 2 is True in LP
        // but False in RM3, which matches RM3 sending it to 0 in the test below.
        String out = run(":setSystem \"LP\"\np = 2\np & ~p\n1 => 2\n:setSystem \"RM3\"\np & ~p\n1 => 2\n");
        assertTrue(out.contains("out[3]> True\t\t[ True ]"));
        assertTrue(out.contains("out[4]> True"));
        assertTrue(out.contains("out[6]> True\t\t[ True ]"));
        assertTrue(out.contains("out[7]> False"));
    }

    @Test
    public void systemLBorderLineAndDisabledCommands() throws Exception {
        String out = run(":setBorderline 0.5\n:setSystem \"L\"\np = 0.7\nq = 0.4\np => q\n:setBorderline 0.5\np => q\n"
            + ":table p\n{p} |= p\n:setSystem \"LP\"\n{p} |= p\n");
        assertTrue(out.contains("plman[1]> There is not truth value border line in this system.\nRequest rejected..."));
        assertTrue(out.contains("out[5]> False"));
        assertTrue(out.contains("out[7]> True"));
        assertTrue(out.contains("`:table' command is disabled within this system"));
        assertTrue(out.contains("entailment operator ( |= ) is not supported in system `L'."));
        assertTrue(out.contains("entailment operator ( |= ) is not supported in system `LP'."));
    }

    @Test
    public void lAlephTakesDegrees() throws Exception {
        // Both disjunctions have a part below 1, yet 0.5 | 1 is expected True and 0.5 | 0.2 False.
        String out = run(":setSystem \"LAleph\"\n0.5 | 1\n0.5 | 0.2\n");
        assertTrue(out.contains("out[2]> True"));
        assertTrue(out.contains("out[3]> False"));
    }

    @Test
    public void eachSystemIsRegisteredUnderItsName() {
        String[] names = {"CPL", "K3", "L3", "LP", "RM3", "LAleph", "L", "FDE"};
        // Checking the size first means the table holds exactly these eight names and no extra
        // entry.
        assertEquals(names.length, systems.size());
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], system(names[i]).getSystemName());
    }

    @Test
    public void implicationAndBiconditionalOnTheThirdValue() {
        // Every case uses 2, which the session tests treat as the third value. K3 keeps 2 => 2 at
        // 2, L3 raises it to 1, and RM3 sends both 1 => 2 and 2 => 0 to 0.
        Integer one = Integer.valueOf(1), two = Integer.valueOf(2), zero = Integer.valueOf(0);
        assertEquals(two, system("K3").interpretImplies(two, two));
        assertEquals(two, system("K3").interpretIff(two, two));
        assertEquals(one, system("L3").interpretImplies(two, two));
        assertEquals(one, system("L3").interpretIff(two, two));
        assertEquals(two, system("L3").interpretImplies(one, two));
        assertEquals(zero, system("RM3").interpretImplies(one, two));
        assertEquals(zero, system("RM3").interpretImplies(two, zero));
        assertEquals(two, system("RM3").interpretIff(two, two));
        assertEquals(two, system("K3").interpretNot(two));
    }

    @Test
    public void designatedValues() {
        Integer two = Integer.valueOf(2);
        // LP, RM3 and CPL count 2 as true, while K3 and L3 do not.
        assertTrue(system("LP").trueOrFalse(two));
        assertTrue(system("RM3").trueOrFalse(two));
        assertFalse(system("K3").trueOrFalse(two));
        assertFalse(system("L3").trueOrFalse(two));
        assertTrue(system("CPL").trueOrFalse(two));
        assertEquals("Unknown", system("K3").truthValueToEnglish(two));
        assertEquals(Integer.valueOf(2), system("K3").getCorrespondingNumberFormat("2"));
    }

    /**
     * The expected NumberFormatException shows that CPL reads numerals as integers, so a degree
     * such as 0.5 is refused.
     */
    @Test(expected = NumberFormatException.class)
    public void integerSystemsRejectDegrees() {
        system("CPL").getCorrespondingNumberFormat("0.5");
    }

    @Test
    public void systemLImplicationOnDegreesAndBorderLine() {
        LogicalSystems.SystemL l = (LogicalSystems.SystemL) system("L");
        // 0.8 => 0.3 gives 0.5, and 0.5 <=> 1 gives 0.5 as well. The 1e-9 tolerance allows for
        // rounding in double arithmetic.
        assertEquals(0.5, ((Double) l.interpretImplies(Double.valueOf(0.8), Double.valueOf(0.3))).doubleValue(), 1e-9);
        assertEquals(0.5, ((Double) l.interpretIff(Double.valueOf(0.5), Double.valueOf(1))).doubleValue(), 1e-9);
        // The border line starts at 1, so 0.7 is False and 1 is True. After it drops to 0.5, the
        // >= comparison makes 0.5 itself True, while 0.4 stays False.
        assertFalse(l.trueOrFalse(Double.valueOf(0.7)));
        assertTrue(l.trueOrFalse(Double.valueOf(1)));
        l.setBorderLine(0.5);
        assertTrue(l.trueOrFalse(Double.valueOf(0.5)));
        assertEquals("True", l.truthValueToEnglish(Double.valueOf(0.7)));
        assertFalse(l.trueOrFalse(Double.valueOf(0.4)));
        // LAleph is a separate object from L, so lowering L's border line leaves LAleph calling
        // 0.7 False.
        assertFalse(system("LAleph").trueOrFalse(Double.valueOf(0.7)));
    }
}
