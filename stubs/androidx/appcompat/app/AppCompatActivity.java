package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for the AppCompat activity base class, which no registry reached here serves.
 */
public class AppCompatActivity extends Activity {
}
