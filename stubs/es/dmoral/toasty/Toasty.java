/*
 * Stand-in for the Toasty library, which no registry here serves: the two calls the app makes,
 * each showing the given text as an ordinary toast.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    /**
     * withIcon is ignored here; Toasty shows a styled toast with an icon.
     */
    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
