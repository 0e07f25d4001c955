/**
 * Prints 1, 1 and 1 separated by tabs, since intValue truncates 1.000, 1.88 and 1.999999 toward
 * zero.
 */
public class Test {
    public static void main(String[] Args){
        Double t = new Double("1.000");
        Double f = new Double("1.88");
        Double u = new Double(1.999999);

        int tt = t.intValue();
        int ff = f.intValue();
        int uu = u.intValue();

        System.out.println(tt + "\t" + ff + "\t"+ uu);
    }
}
