package e;

import android.app.Activity;

/**
 * Stand-in for the AppCompat activity base class, which no registry reached here serves.
 */
public class g_2 extends Activity {
}
