// Stand-in for MVVMHabit's ContainerActivity (me.goldze:mvvmhabit, not on Maven Central): a plain screen
// hosting the Fragment whose class name is in the intent extra "fragment", with the extra "bundle" as
// its arguments. A re-created screen keeps the fragment the system restored.
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class ContainerActivity extends RxAppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    private static final String TAG = "content_fragment_tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, createFragment(getIntent()), TAG).commitNow();
        }
    }

    private Fragment createFragment(Intent intent) {
        String name = intent == null ? null : intent.getStringExtra(FRAGMENT);
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("no fragment class name in the intent");
        }
        try {
            Fragment fragment = (Fragment) Class.forName(name).newInstance();
            Bundle args = intent.getBundleExtra(BUNDLE);
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create fragment " + name, e);
        }
    }
}
