package u2;

/**
 * Stand-in for a mobile ads SDK flag; it holds the value it is read as.
 */
public final class fq {

    public final Object a;

    public fq(Object value) {
        a = value;
    }
}
