/*
 * Drives MainActivity under Robolectric. Tab clicks and back presses move the pager and recolour
 * the tab labels, and at launch the activity requests and then launches an in-app review. A shadow
 * takes the place of ReviewManagerFactory so that the activity gets a manager wrapping the Play
 * Core FakeReviewManager. That manager records what the activity passes between the two review
 * calls. setUp calls StartApp.reset before every test, so each launch starts after the same reset.
 */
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

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void tabsSelectPagesAndHighlightTheirLabelAndBackReturnsToTheFirstPage() throws Exception {
        MainActivity main = launch();
        // Four pages: index 0 is home, and the import and settings tabs select indices 2 and 3.
        assertEquals(4, main.pagerAdapter.getCount());
        // The selected tab's label turns white, and every other label checked turns the dim
        // colour.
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

        // A back press from a later page returns to page 0 without finishing. Only a back press on
        // page 0 finishes the activity.
        main.onBackPressed();
        assertEquals(0, main.pager.getCurrentItem());
        assertEquals(white, main.homeLabel.getCurrentTextColor());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Hands MainActivity the test's review manager (there is no Play Store here). */
    @Implements(ReviewManagerFactory.class)
    public static class ReviewManagerFactoryShadow {
        /**
         * This field is static so that the static create can return it. The test sets it before
         * launch, and it keeps its value for later tests until something overwrites it.
         */
        static ReviewManager manager;

        /**
         * Robolectric runs this in place of ReviewManagerFactory.create. It ignores the context
         * and returns whatever manager the test set.
         */
        @Implementation
        protected static ReviewManager create(Context context) {
            return manager;
        }
    }

    @Test
    @Config(shadows = ReviewManagerFactoryShadow.class)
    public void aSuccessfulReviewRequestLaunchesTheReviewFlow() throws Exception {
        // Arrays let the anonymous manager record values. requested holds the ReviewInfo, and
        // launched holds the activity followed by the info it was given.
        Object[] requested = new Object[1], launched = new Object[2];
        FakeReviewManager fake = new FakeReviewManager(RuntimeEnvironment.getApplication());
        ReviewManagerFactoryShadow.manager = new ReviewManager() {
            public Task<ReviewInfo> requestReviewFlow() {
                Task<ReviewInfo> request = fake.requestReviewFlow();
                // getResult is read at once, which works only on a task that has already
                // completed, as the fake's tasks have.
                requested[0] = request.getResult();
                return request;
            }

            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched[0] = activity;
                launched[1] = info;
                return fake.launchReviewFlow(activity, info);
            }
        };
        MainActivity main = launch();
        // The review launch does not happen within launch() itself, so the test polls until the
        // info has been recorded.
        waitFor(() -> launched[1] != null);
        assertSame(main, launched[0]);
        // Identity checks show that the activity passes its own instance, and the exact ReviewInfo
        // it received, into launchReviewFlow.
        assertSame(requested[0], launched[1]);
    }
}
