package com.valrarix.mobmods;

import static com.valrarix.mobmods.StartApp.launch;
import static com.valrarix.mobmods.StartApp.reset;
import static com.valrarix.mobmods.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.callbacks.TaskCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void tabsSelectPagesAndHighlightTheirLabelAndBackReturnsToTheFirstPage() throws Exception {
        MainActivity main = launch();
        assertEquals(4, main.pagerAdapter.getCount());
        int white = main.getResources().getColor(R.color.white);
        int dim = main.getResources().getColor(R.color.white_light_transparent);

        main.tabImport.performClick();
        assertEquals(2, main.pager.getCurrentItem());
        assertEquals(white, main.importLabel.getCurrentTextColor());
        assertEquals(dim, main.homeLabel.getCurrentTextColor());

        main.tabSettings.performClick();
        assertEquals(3, main.pager.getCurrentItem());
        assertEquals(white, main.settingsLabel.getCurrentTextColor());
        assertEquals(dim, main.importLabel.getCurrentTextColor());

        main.onBackPressed();
        assertEquals(0, main.pager.getCurrentItem());
        assertEquals(white, main.homeLabel.getCurrentTextColor());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSuccessfulReviewRequestLaunchesTheReviewFlow() throws Exception {
        MainActivity main = launch();
        ReviewInfo[] launched = new ReviewInfo[1];
        FakeReviewManager fake = new FakeReviewManager(main);
        ReviewManager manager = new ReviewManager() {
            public Task<ReviewInfo> requestReviewFlow() {
                return fake.requestReviewFlow();
            }

            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched[0] = info;
                return fake.launchReviewFlow(activity, info);
            }
        };
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new TaskCallback(main, manager, 0));
        waitFor(() -> launched[0] != null);
        assertSame(request.getResult(), launched[0]);
    }
}
