package u2;

/**
 * Stand-in for a mobile ads SDK flag; it holds the value it is read as.
 */
public final class fq {

    private final Object value;

    public fq(Object value) {
        this.value = value;
    }

    public final Object e() {
        return value;
    }
}
