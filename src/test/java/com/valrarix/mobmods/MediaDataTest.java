/*
 * Checks data classes restored from Bundles, a JSON crash-report reader, some property validators
 * and some codec checks. Most calls go through DispatchAdapter and TypedDispatcher. The int given
 * to their constructors selects which creator, parser or check runs, as the different result types
 * cast here show. Bundle creators refuse bad values with IllegalArgumentException. JSON parsing of
 * an object that lacks a required property throws IllegalStateException, and its message names the
 * property.
 */
package com.valrarix.mobmods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import app.adapters.ReportJsonReader;
import app.ads.AdGroupData;
import app.builders.ModuleBuilder;
import app.dispatch.DispatchAdapter;
import app.media.MediaFormat;
import app.media.ThreadBuilder;
import app.media.dispatch.TypedDispatcher;
import app.report.FileEntry;
import app.selection.TrackOverride;
import app.tracks.TrackSet;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import mediacodec.CodecInfo;
import player.ClippingConfiguration;
import player.LiveConfiguration;
import player.MediaItemInfo;
import player.MediaMetadata;
import player.Rating;
import player.StarRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The media player's bundle creators and codec checks, the crash report's JSON and the property validators of the merged classes. */
@RunWith(RobolectricTestRunner.class)
public class MediaDataTest {
    /**
     * Wraps the JSON text in Android's JsonReader and has the adapter for the given kind read one
     * object from it.
     */
    private static Object parse(int kind, String json) throws Exception {
        return new DispatchAdapter(kind).parse(new JsonReader(new StringReader(json)));
    }

    @Test
    public void aMediaItemIsRestoredFromItsBundle() {
        Bundle rating = new Bundle();
        // Rating type 2 carries a star value of 4. No maximum is put in the bundle, yet the
        // restored rating reports five stars.
        rating.putInt(Rating.KEY_RATING_TYPE, 2);
        rating.putFloat(StarRating.KEY_STAR_RATING, 4f);
        Bundle metadata = new Bundle();
        metadata.putCharSequence(MediaMetadata.KEY_TITLE, "Song");
        metadata.putBundle(MediaMetadata.KEY_USER_RATING, rating);
        metadata.putInt(MediaMetadata.KEY_TRACK_NUMBER, 3);
        Bundle clipping = new Bundle();
        clipping.putLong(ClippingConfiguration.KEY_START_POSITION_MS, 1000L);
        Bundle item = new Bundle();
        item.putString(MediaItemInfo.KEY_MEDIA_ID, "song-1");
        item.putBundle(MediaItemInfo.KEY_MEDIA_METADATA, metadata);
        item.putBundle(MediaItemInfo.KEY_CLIPPING_CONFIGURATION, clipping);

        // Kind 1 restores a MediaItemInfo, and in doing so restores the nested metadata, rating
        // and clipping bundles too.
        MediaItemInfo restored = (MediaItemInfo) new TypedDispatcher(1).fromBundle(item);
        assertEquals("song-1", restored.mediaId);
        assertEquals("Song", restored.mediaMetadata.values.title);
        assertEquals(Integer.valueOf(3), restored.mediaMetadata.values.trackNumber);
        assertEquals(4f, ((StarRating) restored.mediaMetadata.values.userRating).starRating, 0f);
        assertEquals(5, ((StarRating) restored.mediaMetadata.values.userRating).maxStars);
        assertEquals(1000L, restored.clippingConfiguration.startPositionMs);
        // No live-configuration bundle was put, so the restored item holds the shared UNSET
        // instance, which is checked by identity.
        assertSame(LiveConfiguration.UNSET, restored.liveConfiguration);

        // The same bundle objects are changed after the first restore. The item still refers to
        // the clipping bundle, so the start position of -1 is seen. Both the -1 start position and
        // the rating type 9 must be refused.
        clipping.putLong(ClippingConfiguration.KEY_START_POSITION_MS, -1L);
        rating.putInt(Rating.KEY_RATING_TYPE, 9);
        // Each runnable must throw IllegalArgumentException. The AssertionError that fail() raises
        // is not caught by this handler, so a runnable that does not throw fails the test.
        for (Runnable bad : Arrays.<Runnable>asList(() -> new TypedDispatcher(1).fromBundle(item), () -> new TypedDispatcher(11).fromBundle(rating))) {
            try {
                bad.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void adStateTracksAndOverridesComeBackFromBundles() {
        Bundle group = new Bundle();
        // One ad group at 5,000, holding two ads with durations 10 and 20.
        group.putLong(AdGroupData.KEY_TIME, 5_000L);
        group.putInt(AdGroupData.KEY_COUNT, 2);
        group.putLongArray(AdGroupData.KEY_DURATIONS, new long[]{10L, 20L});
        Bundle state = new Bundle();
        state.putParcelableArrayList(AdPlaybackState.k, new ArrayList<>(Collections.singletonList(group)));
        state.putLong(AdPlaybackState.m, 60_000L);
        // Kind 4 reads the bundle keys named k and m. The values come back unchanged, with no
        // conversion between units.
        AdPlaybackState ads = (AdPlaybackState) new DispatchAdapter(4).fromBundle(state);
        assertEquals(60_000L, ads.contentDurationUs);
        assertEquals(2, ads.adGroups[0].count);
        assertArrayEquals(new long[]{10L, 20L}, ads.adGroups[0].durationsUs);

        Bundle format = new Bundle();
        // The format bundle stores its id under the key "0".
        format.putString("0", "audio-1");
        Bundle tracks = new Bundle();
        tracks.putString(TrackSet.KEY_ID, "g");
        tracks.putParcelableArrayList(TrackSet.KEY_FORMATS, new ArrayList<>(Collections.singletonList(format)));
        Bundle override = new Bundle();
        override.putBundle(TrackOverride.KEY_TRACK_SET, tracks);
        override.putIntArray(TrackOverride.KEY_INDICES, new int[]{0});
        // Kind 10 restores a TrackOverride. Its int array of indices comes back as a List of
        // Integer, and its nested track set comes back with its format.
        TrackOverride restored = (TrackOverride) new DispatchAdapter(10).fromBundle(override);
        assertEquals("audio-1", ((MediaFormat) restored.trackSet.formats[0]).id);
        assertEquals(Collections.singletonList(0), restored.trackIndices);
        try {
            // An empty bundle given to kind 9 must be refused.
            new DispatchAdapter(9).fromBundle(new Bundle());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void crashReportJsonIsParsed() throws Exception {
        // The unknown "extra" key is skipped. Each entry in "frames" is read into a Frame.
        ThreadBuilder.Thread thread = (ThreadBuilder.Thread) parse(26,
                "{\"name\":\"main\",\"importance\":4,\"frames\":[{\"pc\":16,\"symbol\":\"run\",\"file\":\"A.java\",\"offset\":2,\"importance\":4}],\"extra\":1}");
        assertEquals("main", thread.name);
        assertEquals("run", ((ReportJsonReader.Frame) thread.frames.get(0)).symbol);
        // NO_WRAP keeps the Base64 text free of line breaks, so it can sit inside a JSON string.
        // FileEntry decodes it back to the bytes of "log".
        String contents = Base64.encodeToString("log".getBytes(), Base64.NO_WRAP);
        assertEquals("log", new String(((FileEntry) parse(25, "{\"filename\":\"f\",\"contents\":\"" + contents + "\"}")).contents));
        // The uuid field is also decoded from Base64, this time into a String. The value 4096 is
        // read as a long.
        ModuleBuilder.Module image = (ModuleBuilder.Module) parse(27, "{\"size\":8,\"baseAddress\":4096,\"name\":\"libapp.so\",\"uuid\":\"" + contents + "\"}");
        assertEquals(4096L, image.baseAddress);
        assertEquals("log", image.uuid);
        try {
            // A FileEntry without contents is refused, and the error message lists the missing
            // property.
            parse(25, "{\"filename\":\"f\"}");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: contents", e.getMessage());
        }
    }

    @Test
    public void validatorsAcceptAndRefuseValues() {
        // Each validator is reached through a different kind number. Zero passes the first check.
        // The value 1.5, the empty list, 0 and the empty string are each refused by their check.
        assertTrue(app.media.dispatch.Margins.firstAdapter.isPositive(0L));
        assertFalse(new DispatchAdapter(16).isPositive(1.5));
        assertFalse(new DispatchAdapter(10).isValid(Collections.emptyList()));
        assertFalse(new TypedDispatcher(15).validate(0L));
        assertFalse(new TypedDispatcher(3).validate(""));
    }

    @Test
    public void codecsAreScoredAndChecked() {
        // The same codec name scores 1 under kind 28 and 0 under kind 0, so the score depends on
        // which check is selected.
        assertEquals(1, new TypedDispatcher(28).getScore(new CodecInfo("c2.android.aac.decoder")));
        assertEquals(0, new TypedDispatcher(0).getScore(new CodecInfo("c2.android.aac.decoder")));
        assertTrue(new TypedDispatcher(0).evaluate(2, 'C', 'O', 'M', 'X'));
        assertFalse(new TypedDispatcher(0).evaluate(3, 'M', 'L', 'L', 'X'));
    }
}
