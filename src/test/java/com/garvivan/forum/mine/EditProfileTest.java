/*
 * Drives the profile editor screens with Robolectric against the in-process server from
 * AppScreens.server(), checking both the screens and the server's store. Each test signs in from
 * the mine tab with MineTabTest.mineTab, opens the personal information editor from the main
 * screen, and then follows one sub-editor at a time, bringing the parent back with returnTo once
 * the child finishes. Results from a sub-editor reach its parent only when the test hands them
 * over with shadowOf(...).receiveResult. The avatar test answers the picker with a generated PNG,
 * then polls the store until the upload shows in the user's record. firstEdit finds the text field
 * inside the name and introduction editors.
 */
package com.garvivan.forum.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.mine.EditBirthdayActivity;
import com.garvivan.forum.activity.mine.EditIntroductionActivity;
import com.garvivan.forum.activity.mine.EditNameActivity;
import com.garvivan.forum.activity.mine.EditPersonalInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import forumserver.Store;

/**
 * A new name typed in the name editor is stored by the server and shown on the mine tab; a
 * picked avatar goes to the server's upload and its URL into the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends AppTest {

    @Test
    public void aNewNameIsStoredAndShown() {
        // This phone signs in as the store's user u4, whose nickname is checked on the server at
        // the end.
        MainActivity main = MineTabTest.mineTab("13800000004");
        AppScreens.awaitText(main, "Zhao");
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.edit_info));
        EditPersonalInformationActivity edit = AppScreens.follow(main, EditPersonalInformationActivity.class);
        AppScreens.awaitText(edit, "Zhao");
        // The editor renders u4's stored sex as the female label.
        assertTrue(AppScreens.visibleText(edit.getWindow().getDecorView()).contains(edit.getString(R.string.edit_sex_female)));
        AppScreens.click(edit.getWindow().getDecorView(), edit.getString(R.string.name));
        EditNameActivity name = AppScreens.follow(edit, EditNameActivity.class);
        firstEdit(name.getWindow().getDecorView()).setText("Zhao Li");
        AppScreens.click(name.getWindow().getDecorView(), name.getString(R.string.save));
        // The name editor's result code and intent are passed to the editor by hand, as the system
        // would deliver them, so that the editor can pick up the new name that the wait below
        // looks for.
        shadowOf(edit).receiveResult(name.getIntent(), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        AppScreens.returnTo(edit);
        AppScreens.awaitText(edit, "Zhao Li");
        // The introduction editor counts what is typed beside its Save button.
        AppScreens.click(edit.getWindow().getDecorView(), edit.getString(R.string.introduction));
        EditIntroductionActivity intro = AppScreens.follow(edit, EditIntroductionActivity.class);
        firstEdit(intro.getWindow().getDecorView()).setText("Guides");
        List<String> shown = AppScreens.visibleText(intro.getWindow().getDecorView());
        // "Guides" has 6 characters, so the counter reads 6/100. The visible text is the failure
        // message.
        assertTrue(shown.toString(), shown.contains("6/100") && shown.contains(intro.getString(R.string.save)));
        // Finishing without Save leaves the introduction unstored.
        intro.finish();
        AppScreens.returnTo(edit);
        // The birthday editor's wheels start at the date of five minutes on.
        AppScreens.click(edit.getWindow().getDecorView(), edit.getString(R.string.birthday));
        EditBirthdayActivity birthday = AppScreens.follow(edit, EditBirthdayActivity.class);
        // The expected text is the clock plus 5 * 60 * 1000 = 300000 ms, formatted with the
        // pattern shown. The month and day wheel items are joined, so their texts must carry the
        // pattern's own characters. For example, at 23:57 on 31 December the expected date rolls
        // over to month 01, day 01.
        assertEquals(new java.text.SimpleDateFormat("MM月dd日").format(System.currentTimeMillis() + 5 * 60 * 1000),
                birthday.monthItems.get(birthday.binding.wheelViewMonth.getCurrentItem())
                        + birthday.dayItems.get(birthday.binding.wheelViewDay.getCurrentItem()));
        birthday.finish();
        AppScreens.returnTo(edit);
        edit.finish();
        AppScreens.returnTo(main);
        // Once the editor closes, the mine tab must show the new name again.
        AppScreens.awaitText(main, "Zhao Li");
        // The name must also be stored: users/u4's nickname on the server.
        assertEquals("Zhao Li", Store.str(AppScreens.server().store.get("users", "u4"), "nickname"));
    }

    @Test
    public void theBirthdayEditorStartsAtTheSavedBirthday() {
        // This phone signs in as Lin, u1 in the store.
        MainActivity main = MineTabTest.mineTab("13800000001");
        AppScreens.awaitText(main, "Lin");
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.edit_info));
        EditPersonalInformationActivity edit = AppScreens.follow(main, EditPersonalInformationActivity.class);
        AppScreens.awaitText(edit, "Lin");
        // Lin's stored birthday is 1998-04-12; the wheels start there, not at today.
        AppScreens.click(edit.getWindow().getDecorView(), edit.getString(R.string.birthday));
        EditBirthdayActivity birthday = AppScreens.follow(edit, EditBirthdayActivity.class);
        // The year, month and day item texts are joined in that order, and each carries its own
        // unit character.
        assertEquals("1998年04月12日", birthday.yearItems.get(birthday.binding.wheelViewYear.getCurrentItem())
                + birthday.monthItems.get(birthday.binding.wheelViewMonth.getCurrentItem())
                + birthday.dayItems.get(birthday.binding.wheelViewDay.getCurrentItem()));
    }

    @Test
    public void aPickedAvatarIsUploadedAndStored() throws java.io.IOException {
        // The phone's account has no seeded name to wait for, so the test waits for the "ID" label
        // instead.
        MainActivity main = MineTabTest.mineTab("13900000024");
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.edit_info));
        EditPersonalInformationActivity edit = AppScreens.follow(main, EditPersonalInformationActivity.class);
        AppScreens.awaitText(edit, "ID");
        AppScreens.click(edit.getWindow().getDecorView(), edit.getString(R.string.avatar));
        // Clicking the avatar starts a picker activity. Popping its intent here lets receiveResult
        // answer that exact request.
        android.content.Intent picker = shadowOf(edit).getNextStartedActivity();
        // A real 4x4 PNG is written to a temp file, so that its bytes can later be compared with
        // what the server stored.
        java.io.File png = java.io.File.createTempFile("avatar", ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        // putIntentResult wraps the one-item media list as the picker's RESULT_OK intent, which
        // the editor then uploads.
        shadowOf(edit).receiveResult(picker, android.app.Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.List.of(media))));
        // The store key comes from preferences because this account's id is not one of the seeded
        // u1 to u4.
        String id = unnamed.AppPreferences.getUserId();
        String avatar = null;
        // The loop polls up to 100 turns until the avatar field exists and no longer ends with
        // default-avatar.png, the value it holds before the upload lands.
        for (int i = 0; i < 100 && (avatar == null || avatar.endsWith("default-avatar.png")); i++) {
            AppScreens.awaitTurn();
            avatar = Store.str(AppScreens.server().store.get("users", id), "avatar");
        }
        // The file key is the URL's last path segment. For example, ".../files/abc.png" gives
        // "abc.png".
        String key = avatar.substring(avatar.lastIndexOf('/') + 1);
        // The server's stored file must match the picked PNG byte for byte.
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(png.toPath()), AppScreens.server().store.files.get(key));
    }

    /**
     * Searches depth-first, in child order, and returns the first EditText met. The view itself
     * counts, and the method returns null when the tree has none.
     */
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
