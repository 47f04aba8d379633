package u2;

/**
 * Stand-in for the mobile ads SDK's switches for initializing off the calling thread; both off.
 */
public final class as {

    public static final fq a = new fq(false);
    public static final fq b = new fq(false);
}
