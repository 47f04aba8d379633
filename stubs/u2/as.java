package u2;

/**
 * Stand-in for the mobile ads SDK's switches for initializing off the calling thread; both off.
 */
public final class as {

    public static final as a = new as(false);
    public static final as b = new as(false);

    private final Object c;

    private as(Object value) {
        c = value;
    }

    public final Object e() {
        return c;
    }
}
