package p1;

/**
 * Stand-in for the mobile ads SDK's ad size; h is the 320x50 banner.
 */
public final class f {

    public static final f h = new f();
}
