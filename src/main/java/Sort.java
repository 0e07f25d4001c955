/**
 * Sorts an Object array in place by quicksort using doCompare. The middle element is swapped to
 * the front as the pivot, smaller elements are gathered after it, and the pivot is placed between
 * the two halves, which are then sorted recursively.
 */
public class Sort {

    private static void swap(Object[] a, int i, int j) {
        Object t = a[i];
        a[i] = a[j];
        a[j] = t;
    }

    public static void quicksort(Object[] a, int p, int r, Compare c) {
        if(p < r) {
            swap(a, p, (p + r) / 2);
            int i = p, j;
            for(j = p + 1; j <= r; j++)
                if(c.doCompare(a[j], a[p]) < 0)
                    swap(a, ++i, j);
            swap(a, p, i);
            quicksort(a, p, i - 1, c);
            quicksort(a, i + 1, r, c);
        }
    }

    public static void quicksort(Object[] a, Compare c) {
        quicksort(a, 0, a.length - 1, c);
    }
}
