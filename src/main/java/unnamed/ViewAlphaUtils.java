/*
 * Sets and reads a view's transition alpha, falling back to plain alpha once the transition-alpha
 * methods turn out to be missing. The flag is static, so after the first NoSuchMethodError every
 * instance goes straight to setAlpha and getAlpha. a and d are no-ops.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(19)

public class ViewAlphaUtils extends TransitionAlphaAccessor {

    /**
     * Starts true and only ever becomes false; once false it stays false for the process lifetime.
     */
    public static boolean sTransitionAlphaAvailable = true;

    @SuppressLint("NewApi")

    @Override

    public void f(@NonNull View view, float alpha) {

        if (sTransitionAlphaAvailable) {

            try {

                view.setTransitionAlpha(alpha);

                return;

            } catch (NoSuchMethodError e) {

                // The failed call changed nothing, so control falls through to setAlpha below with
                // the same value.
                sTransitionAlphaAvailable = false;

            }

        }

        view.setAlpha(alpha);

    }

    @SuppressLint("NewApi")

    @Override

    public float c(@NonNull View view) {

        if (sTransitionAlphaAvailable) {

            try {

                // On success this returns at once; only a missing method reaches the getAlpha
                // fallback.
                return view.getTransitionAlpha();

            } catch (NoSuchMethodError e) {

                sTransitionAlphaAvailable = false;

            }

        }

        return view.getAlpha();

    }

    @Override

    public void a(@NonNull View view) {

        // Do nothing

    }

    @Override

    public void d(@NonNull View view) {

        // Do nothing

    }

}
