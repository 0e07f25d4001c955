/*
 * Runs the interpreter as a user does, in a child JVM with this test's class path (main ends the
 * JVM at end of input), and checks the rules that its jobs rest on.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * run and typed start the interpreter as a child process. The tests either drive it through whole
 * sessions or call its helper classes directly.
 */
public class PropositionalLogicParserTest {

    /**
     * JUnit gives each test a new empty folder and deletes it afterwards, so the script files of
     * one test never meet another's.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Set by the latest call to run and read right after it. It is static and shared, so it
     * describes only the most recent run.
     */
    static int exitCode;

    /** Feeds input to the program's standard input; scriptPath, when not null, is PLMAN_SCRIPT_PATH. */
    static String run(String input, String scriptPath, String... args) throws Exception {
        // Uses the java binary and class path of the running JVM, so the child loads the same
        // compiled classes. Extra args follow the main class name as the program's arguments.
        List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
            "-cp", System.getProperty("java.class.path"), "PropositionalLogicParser"));
        command.addAll(Arrays.asList(args));
        // Merging standard error into standard output keeps warnings in place among the prompts,
        // and leaves one stream to drain.
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        // The inherited variable is removed first so a value in the test's own environment cannot
        // change the outcome. The last case of inputFileRunsScriptUnderPathOrWarns depends on it
        // being absent.
        builder.environment().remove("PLMAN_SCRIPT_PATH");
        if (scriptPath != null)
            builder.environment().put("PLMAN_SCRIPT_PATH", scriptPath);
        Process process = builder.start();
        OutputStream stdin = process.getOutputStream();
        stdin.write(input.getBytes("UTF-8"));
        // Closing stdin after the whole input gives the child end of input after its last line.
        // That lets the session end and the read loop below finish.
        stdin.close();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        InputStream stdout = process.getInputStream();
        byte[] buffer = new byte[4096];
        // Reads until the child closes its output, which happens when it exits.
        for (int n; (n = stdout.read(buffer)) != -1; )
            output.write(buffer, 0, n);
        // The exit code is taken only after the output has been read to the end.
        exitCode = process.waitFor();
        return output.toString("UTF-8");
    }

    static String run(String input) throws Exception {
        return run(input, null);
    }

    /** Types each line only once its prompt is shown, as at a terminal, so that no line is lost. */
    static String typed(String... lines) throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-cp", System.getProperty("java.class.path"), "PropositionalLogicParser").redirectErrorStream(true).start();
        OutputStream stdin = process.getOutputStream();
        InputStream stdout = process.getInputStream();
        StringBuilder output = new StringBuilder();
        // Makes one pass more than there are lines: pass i waits for prompt i + 1 and then types
        // line i, and the last pass waits for the prompt after the final line. With four lines it
        // waits for plman[1] through plman[5].
        for (int i = 0; i <= lines.length; i++) {
            // The prompt check comes before each read, so reading stops right at the prompt, or at
            // end of stream if the child exits.
            for (int c; !output.toString().endsWith("plman[" + (i + 1) + "]> ") && (c = stdout.read()) != -1; )
                output.append((char) c);
            if (i < lines.length) {
                stdin.write((lines[i] + "\n").getBytes("UTF-8"));
                stdin.flush();
            }
        }
        // stdin is never closed here, so the child is still waiting for input and has to be
        // killed.
        process.destroy();
        return output.toString();
    }

    private File script(String name, String text) throws Exception {
        File file = new File(dir.getRoot(), name);
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file;
    }

    /**
     * The timeout makes the test fail instead of hanging if typed waits for a prompt that never
     * appears.
     */
    @Test(timeout = 60000)
    public void interactiveSessionEvaluatesWarnsAndRecoversFromSyntaxError() throws Exception {
        String out = run("p = 1\nq = 0\np & q\nr\np & & q\n");
        assertTrue(out.contains("(Interactive mode)"));
        assertTrue(out.contains("To exit the program, just input `:exit' at the prompt."));
        assertTrue(out.contains("plman[1]> plman[2]> plman[3]> out[3]> False\t\t[ False ]"));
        assertTrue(out.contains("Propositional atom `r' is undeclared. Returning False ( value: 0 ) instead."));
        assertTrue(out.contains("out[4]> False"));
        assertTrue(out.contains("SYNTAX ERROR: The input formula is ill-formed"));
        assertTrue(out.endsWith("plman[6]> "));
        assertEquals(0, exitCode);

        // A table or translation cut short by a syntax error leaves nothing to the next one.
        out = typed(":table (p & q", ":table r", ":translate (x & y", ":translate z");
        assertTrue(out.contains("plman[2]> \nr\tr \n1\t1\n0\t0\n"));
        assertTrue(out.contains("plman[4]> `z' \n"));
    }

    @Test
    public void exitEndsTheSession() throws Exception {
        // The session stops at :exit, so p is never read and no prompt follows the first.
        String out = run(":exit\np\n");
        assertTrue(out.endsWith("plman[1]> "));
        assertEquals(0, exitCode);
    }

    @Test
    public void twoArgumentsPrintUsage() throws Exception {
        // Two arguments print only the usage line, and trim drops the line end.
        assertEquals("Usage: plman [ input_file ]", run("", null, "a", "b").trim());
    }

    @Test
    public void scriptEchoesAndRunsEachLineSkippingComments() throws Exception {
        // The comment lines and the blank line are skipped without a prompt, so the two remaining
        // lines get prompts 1 and 2. The trailing // part stays in the echo, and with nothing
        // after the script no third prompt appears.
        File file = script("s.txt", "# a comment\n\np = 1 // set p\n/* note */\nq = 0 ; p & q\n");
        String out = run("", null, file.getPath());
        assertTrue(out.contains("plman[1]> p = 1 // set p\nplman[2]> q = 0 ; p & q\nout[2]> False"));
        assertFalse(out.contains("a comment"));
        assertFalse(out.contains("plman[3]>"));
        assertEquals(0, exitCode);
    }

    @Test
    public void interactiveModeInScriptLeavesPromptOpen() throws Exception {
        // After :interactiveMode at prompt 2 the session reads standard input, so p is evaluated
        // at prompt 3 and the session waits at prompt 4. The banner of a plain interactive start
        // is not printed.
        File file = script("s.txt", "p = 1\n:interactiveMode\n");
        String out = run("p\n", null, file.getPath());
        assertTrue(out.contains("plman[2]> :interactiveMode\nplman[3]> out[3]> True"));
        assertFalse(out.contains("(Interactive mode)"));
        assertTrue(out.endsWith("plman[4]> "));
    }

    @Test
    public void inputFileRunsScriptUnderPathOrWarns() throws Exception {
        // :inputFile finds the name under PLMAN_SCRIPT_PATH, here the temporary folder. The
        // included line is echoed at prompt 2, and >> then prints the rest of it, leading space
        // included.
        script("inc.txt", ">> included\n");
        String out = run(":inputFile \"inc.txt\"\n", dir.getRoot().getPath());
        assertTrue(out.contains("Reading input strings from file `" + new File(dir.getRoot(), "inc.txt").getPath() + "'"));
        assertTrue(out.contains("plman[2]> >> included\n included\n"));

        // A table cut short inside an included file must not leak into the :table r that follows
        // in the outer script.
        script("bad.txt", ":table (p & q\n");
        out = run("", dir.getRoot().getPath(), script("s.txt", ":inputFile \"bad.txt\"\n:table r\n").getPath());
        assertTrue(out.contains("\nr\tr \n1\t1\n0\t0\n"));

        // Without PLMAN_SCRIPT_PATH, :inputFile warns and nothing from the file is run.
        out = run(":inputFile \"inc.txt\"\n");
        assertTrue(out.contains("The environment variable `PLMAN_SCRIPT_PATH' isn't set correctly."));
        assertFalse(out.contains("included"));
    }

    @Test
    public void echoAndTranslate() throws Exception {
        // A described atom is translated by its quoted description, and an undescribed one by its
        // name in backquotes.
        String out = run(">> hello there\nx : \"it rains\"\n:translate x => ~y\n");
        assertTrue(out.contains("plman[1]>  hello there\n"));
        assertTrue(out.contains("\"it rains\" implies it is not the case that `y'"));
    }

    @Test
    public void tableListsEveryRow() throws Exception {
        String out = run(":table (p & q) => r\n");
        // The header lists the atoms and then the formula, spaced around parentheses. The rows
        // start at all ones and count down.
        assertTrue(out.contains("p\tq\tr\t( p & q ) => r \n1\t1\t1\t1\n1\t1\t0\t0\n1\t0\t1\t1\n"));
        // The pattern matches a line end followed by four tab-separated 0 or 1 digits, so the
        // number of pieces less one counts the rows: 2^3 = 8 for three atoms.
        assertEquals(8, out.split("\n[01]\t[01]\t[01]\t[01]").length - 1);
    }

    @Test
    public void validSatisfiableAndEntailment() throws Exception {
        // Each line answers at its own out number: p | ~p is valid, p is not valid, p & ~p is
        // unsatisfiable, p & q is satisfiable, modus ponens holds and {p} |= q fails.
        String out = run(":valid p | ~p\n:valid p\n:satisfiable p & ~p\n:satisfiable p & q\n{p, p => q} |= q\n{p} |= q\n");
        assertTrue(out.contains("out[1]> True"));
        assertTrue(out.contains("out[2]> False"));
        assertTrue(out.contains("out[3]> False"));
        assertTrue(out.contains("out[4]> True"));
        assertTrue(out.contains("out[5]> True"));
        assertTrue(out.contains("out[6]> False"));
    }

    @Test
    public void severalStatementsOnOneLine() throws Exception {
        // Both ; and , separate statements, yet out numbers follow input lines, so a & c answers
        // at out[1] and b | c at out[2].
        String out = run("a = 1; b = 0, c = 1 ; a & c\nb | c\n");
        assertTrue(out.contains("out[1]> True"));
        assertTrue(out.contains("out[2]> True"));
    }

    @Test
    public void negationWordKeepsTheAtomInTheTable() throws Exception {
        // The word NOT acts as negation rather than as an atom, so p is the table's only atom
        // column.
        String out = run(":table NOT p\n:valid p OR NOT p\n");
        assertTrue(out.contains("p\tNOT p \n1\t0\n0\t1\n"));
        assertTrue(out.contains("out[2]> True"));
    }

    @Test
    public void baseNMatrixCountsInTheBaseAndRejectsBadSizes() {
        BaseNMatrix matrix = new BaseNMatrix();
        // Base 3 over two columns gives 3^2 = 9 rows counting up. Row 5 reads 1 2 because 5 = 1·3
        // + 2.
        String[] rows = matrix.getPossibleValues(3, 2);
        assertEquals(9, rows.length);
        assertEquals("0\t0", rows[0]);
        assertEquals("1\t2", rows[5]);
        assertEquals("2\t2", rows[8]);
        assertArrayEquals(new String[] {"0\t0\t0", "0\t0\t1"}, Arrays.copyOf(matrix.getPossibleValues(2, 3), 2));
        // Zero columns and base 11 both give null.
        assertNull(matrix.getPossibleValues(2, 0));
        assertNull(matrix.getPossibleValues(11, 2));
    }

    @Test
    public void bitMatrixCountsPastAByte() {
        // Nine columns give 2^9 = 512 rows with the first column as the high bit, so row 256 = 2^8
        // has only that column set.
        String[][] rows = new BitMatrix().getPossibleValues(9);
        assertEquals("[0, 0, 0, 0, 0, 0, 0, 0, 0]", Arrays.toString(rows[0]));
        assertEquals("[1, 0, 0, 0, 0, 0, 0, 0, 0]", Arrays.toString(rows[256]));
        assertEquals("[1, 1, 1, 1, 1, 1, 1, 1, 1]", Arrays.toString(rows[511]));
    }

    @Test
    public void replacerReplacesWholeWordsOnly() {
        // Only whole symbols are replaced, so pq is left as it is. The second form takes the new
        // values from "10", one character per symbol.
        Replacer replacer = new Replacer(2);
        assertEquals("1 & pq | 0", replacer.replace("p & pq | q", new String[] {"p", "q"}, new String[] {"1", "0"}));
        assertEquals("1 & pq | 0", replacer.replace("p & pq | q", new String[] {"p", "q"}, "10"));
        assertEquals("~ 2 & q", replacer.replaceSingleSymbol("~ p & q", "p", "2"));
    }

    @Test
    public void sortOrdersStrings() {
        Object[] keys = {"r", "p", "q1", "a", "q"};
        // StringCompare puts a string before any longer string that begins with it, so q comes
        // before q1.
        Sort.quicksort(keys, new StringCompare());
        assertArrayEquals(new Object[] {"a", "p", "q", "q1", "r"}, keys);
    }

    @Test
    public void variableTablePutBranches() {
        // The same entry object is updated in place, which is why x reflects the later puts.
        VariableTable table = new VariableTable();
        table.put("x", null, "it rains");
        VariableEntry x = (VariableEntry) table.get("x");
        assertFalse(x.isInitialized());
        assertEquals("it rains", x.getDescription());
        // A null description keeps the old one.
        table.put("x", Integer.valueOf(1), null);
        assertTrue(x.isInitialized());
        assertEquals("it rains", x.getDescription());
        // The two-argument put with null keeps the value 1.
        table.put("x", null);
        assertEquals(Integer.valueOf(1), x.getValue());
        // With neither a value nor a description, the three-argument put adds nothing, whereas the
        // two-argument put with null adds an uninitialized z.
        table.put("y", null, null);
        assertFalse(table.exists("y"));
        table.put("z", null);
        assertFalse(((VariableEntry) table.get("z")).isInitialized());
        // A null name adds nothing, leaving only x and z.
        table.put(null, Integer.valueOf(1));
        assertEquals(2, table.size());
    }
}
