/*
 * Builds the contract screen with no extras and checks the title bar text; try-with-resources
 * closes the controller when the check ends.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;

import com.example.zhongxdsproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Issue 5, job 10: the contract screen, opened by intent, shows its title. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {

    @Test
    public void showsTheContractTitle() {
        try (ActivityController<PdfViewActivity> c = Robolectric.buildActivity(PdfViewActivity.class).setup()) {
            // tv_title must read the contract-details title even with an empty intent.
            assertEquals("合同详情", text(root(c.get()), R.id.tv_title));
        }
    }
}
