package com.garvivan.forum;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resource table keeps the ids that the first commit writes as numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    @Test
    public void pinnedIdsResolveToTheirNames() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f110036, R.string.app_name);
        assertEquals("app_name", context.getResources().getResourceEntryName(0x7f110036));
        assertEquals("abc_ab_share_pack_mtrl_alpha",
                context.getResources().getResourceEntryName(0x7f08004a));
        // ExpandTextView reads its attributes by index: the '全文' label's colour is the first.
        assertEquals(R.attr.expandColor, R.styleable.ExpandTextView[0]);
    }
}
