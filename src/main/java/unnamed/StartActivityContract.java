/*
 * Bridges the Activity Result API to a plain Intent launch: createIntent passes the caller's
 * Intent through, and parseResult wraps the returned code and data into an ActivityResult without
 * interpreting either.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Contract that starts an activity from an Intent and returns its ActivityResult.
 */
public class StartActivityContract extends ActivityResultContract<Intent, ActivityResult> {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Intent input) {
        // The input is launched as is, so the caller must set its target or action.
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, @Nullable Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
