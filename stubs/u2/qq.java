package u2;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's flag set; its flags keep their built-in values.
 */
public final class qq {

    public static final fq S7 = new fq(false);

    // Nothing to load: the stand-in reads no stored flag values.
    public static void c(Context context) {
    }
}
