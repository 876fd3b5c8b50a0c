/*
 * Checks AppHelpers one area at a time: checked arithmetic and colour parsing, writing buffers to
 * files, lifecycle and view helpers on a Robolectric activity, decoder and track-selection choice,
 * and component building with tracking URLs. Each test builds its own inputs and reads results
 * from return values or from the objects passed in.
 */
package com.valrarix.mobmods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;

import app.media.AppHelpers;
import app.media.dispatch.SizeUnit;
import card.RoundedBackground;
import components.ComponentSpec;
import evaluation.IntegerOverflowException;
import format.TrackFormat;
import load.LoadOptions;
import operators.Divide;
import operators.Minus;
import operators.Plus;
import operators.Times;
import selection.AdaptiveTrackSelection;
import selection.FixedSelection;
import selection.Selection;
import selection.SelectionDefinition;
import text.TextDiff;
import tracking.UrlTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The merged default implementations: expression maths, image loader, AndroidX, media player and Firebase roles. */
@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {
    @Test
    public void expressionHelpersCheckOverflowDivisionColorsAndTextDiffs() {
        assertEquals(6L, AppHelpers.evaluateNumericBinary(Times.INSTANCE, 2L, 3L));
        try {
            // Long.MAX_VALUE times 2 does not fit in a long, so the checked multiply throws rather
            // than wrapping.
            AppHelpers.evaluateNumericBinary(Times.INSTANCE, Long.MAX_VALUE, 2L);
            fail();
        } catch (IntegerOverflowException expected) {
        }
        try {
            // Dividing by zero throws IllegalArgumentException.
            AppHelpers.evaluateNumericBinary(Divide.INSTANCE, 1L, 0L);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Long.MIN_VALUE minus 1 would wrap to Long.MAX_VALUE, so subtraction is
            // overflow-checked too.
            AppHelpers.evaluateAddSubtract(Minus.INSTANCE, Long.MIN_VALUE, 1L);
            fail();
        } catch (IntegerOverflowException expected) {
        }
        // Plus on two strings joins them.
        assertEquals("ab", AppHelpers.evaluateAddSubtract(Plus.INSTANCE, "a", "b"));
        // A three-digit colour doubles each digit and gets full alpha: #abc becomes ff, aa, bb,
        // cc.
        assertEquals(0xffaabbcc, AppHelpers.parseColor("#abc"));
        // Eight digits are taken as alpha, red, green and blue, unchanged.
        assertEquals(0x11223344, AppHelpers.parseColor("#11223344"));
        // 1 << 40 pixels is beyond int range, so the result is clamped to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, AppHelpers.toPixels(1L << 40, SizeUnit.PX, null));

        // "abc" and "abxc" agree up to index 2, where one character is inserted and none removed.
        TextDiff insert = AppHelpers.computeStringDiff("abc", "abxc");
        assertEquals(Arrays.asList(2, 1, 0), Arrays.asList(insert.start, insert.insertedCount, insert.removedCount));
        // The reverse change removes the one character at index 2.
        TextDiff remove = AppHelpers.computeStringDiff("abxc", "abc");
        assertEquals(Arrays.asList(2, 0, 1), Arrays.asList(remove.start, remove.insertedCount, remove.removedCount));
    }

    @Test
    public void imageLoaderDefaultsWriteBuffers() throws Exception {
        AppHelpers helpers = AppHelpers.getInstance();
        File file = File.createTempFile("buffer", ".bin");
        assertTrue(helpers.writeBufferToFile(ByteBuffer.wrap(new byte[]{1, 2, 3}), file, new LoadOptions()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
        // A path under a regular file cannot be created, so the write returns false rather than
        // throwing.
        assertFalse(helpers.writeBufferToFile(ByteBuffer.wrap(new byte[]{1}), new File(file, "no/such"), new LoadOptions()));
    }

    @Test
    public void androidxHelpersReportLifecycleAndPadCards() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The report fragment is added under LifecycleDispatcher's tag, and dispatching ON_START
        // then moves the activity to STARTED.
        AppHelpers.initLifecycleFragment(activity);
        assertNotNull(activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"));
        AppHelpers.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_START);
        assertEquals(Lifecycle.State.STARTED, activity.getLifecycle().getCurrentState());

        CardView card = new CardView(activity);
        card.setUseCompatPadding(true);
        RoundedBackground background = new RoundedBackground(10f);
        androidx.appcompat.widget.z_2 delegate = new androidx.appcompat.widget.z_2(0, null);
        delegate.c = background;
        delegate.d = card;
        // With compat padding on, an elevation of 4 ends with the background's padding at 4.
        AppHelpers.getInstance().setCardElevation(delegate, 4f);
        assertEquals(4f, background.padding, 0f);

        View view = new View(activity);
        // setViewFlags takes the visibility first and the view second.
        AppHelpers.getInstance().setViewFlags(View.INVISIBLE, view);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void mediaPlayerDefaultsPickDecodersAndSelections() {
        AppHelpers helpers = AppHelpers.getInstance();
        // id3 is decodable and ICY gets an IcyDecoder, while a video type has no metadata decoder,
        // so createDecoder throws.
        assertTrue(helpers.isMetadataDecodable(new TrackFormat("application/id3")));
        assertTrue(helpers.createDecoder(new TrackFormat("application/x-icy")) instanceof icy.IcyDecoder);
        try {
            helpers.createDecoder(new TrackFormat("video/avc"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // One track gives a FixedSelection on that track, a null definition gives a null slot, and
        // two tracks give an adaptive selection.
        Selection[] selections = helpers.createTrackSelections(new SelectionDefinition[]{
                new SelectionDefinition("g", new int[]{2}, 1), null, new SelectionDefinition("g", new int[]{0, 1}, 0)});
        assertEquals(2, ((FixedSelection) selections[0]).track);
        assertNull(selections[1]);
        assertTrue(selections[2] instanceof AdaptiveTrackSelection);
        decoder.InputBuffer buffer = new decoder.InputBuffer();
        // The read returns -4 and sets the buffer's flags to 4.
        assertEquals(-4, helpers.readBufferNoData(new com.velvovik.adapters.exchange.rendering.sdk.c_2(null, null), buffer, 0));
        assertEquals(4, buffer.flags);
    }

    @Test
    public void firebaseComponentsKeepTheirOrderAndTrackingUrlsFire() {
        ComponentSpec named = new ComponentSpec("fire-rc", Collections.emptySet(), Collections.emptySet(), 0, 0, c -> "made", Collections.emptySet());
        ComponentSpec plain = new ComponentSpec(null, Collections.emptySet(), Collections.emptySet(), 0, 0, c -> "plain", Collections.emptySet());
        // The named spec comes back as a new object whose factory still yields "made". The unnamed
        // one is returned as the same object, and the list order is kept.
        List<ComponentSpec> built = AppHelpers.getInstance().buildComponents(() -> (List) Arrays.asList(named, plain));
        assertEquals("made", built.get(0).factory.create(null));
        assertSame(plain, built.get(1));
        UrlTracker.fired.clear();
        // A null URL is passed on as is, so the fired list matches the input, null included.
        AppHelpers.fireTrackingUrls(Arrays.asList("https://t.example/1", null));
        assertEquals(Arrays.asList("https://t.example/1", null), UrlTracker.fired);
    }
}
