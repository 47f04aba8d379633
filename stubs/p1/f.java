package p1;

/**
 * Stand-in for the mobile ads SDK's ad size; h is the 320x50 banner.
 */
public final class f {

    public static final f h = new f(320, 50);

    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
