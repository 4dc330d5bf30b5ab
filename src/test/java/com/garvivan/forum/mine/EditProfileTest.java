package com.garvivan.forum.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.mine.EditNameActivity;
import com.garvivan.forum.activity.mine.EditPersonalInformationActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import forumserver.Store;

/** Job 24: a new name typed in the name editor is stored by the server and shown on the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @BeforeClass
    public static void serve() {
        AppScreens.server();
    }

    @After
    public void forgetProcess() {
        AppScreens.forgetProcess();
    }

    @Test
    public void aNewNameIsStoredAndShown() {
        MainActivity main = MineTabTest.mineTab("13800000004");
        AppScreens.awaitText(main, "Zhao");
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.edit_info));
        EditPersonalInformationActivity edit = AppScreens.follow(main, EditPersonalInformationActivity.class);
        AppScreens.awaitText(edit, "Zhao");
        AppScreens.click(edit.getWindow().getDecorView(), edit.getString(R.string.name));
        EditNameActivity name = AppScreens.follow(edit, EditNameActivity.class);
        firstEdit(name.getWindow().getDecorView()).setText("Zhao Li");
        AppScreens.click(name.getWindow().getDecorView(), name.getString(R.string.save));
        shadowOf(edit).receiveResult(name.getIntent(), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        AppScreens.returnTo(edit);
        AppScreens.awaitText(edit, "Zhao Li");
        edit.finish();
        AppScreens.returnTo(main);
        AppScreens.awaitText(main, "Zhao Li");
        assertEquals("Zhao Li", Store.str(AppScreens.server().store.get("users", "u4"), "nickname"));
    }

    static EditText firstEdit(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
