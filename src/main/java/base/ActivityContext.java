package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** The app's AppCompat activity base: its screens read the action bar as getCompatActionBar(). */
public class ActivityContext extends AppCompatActivity {

    public ActionBar getCompatActionBar() {
        return getSupportActionBar();
    }
}
