/*
 * Exercises four small library pieces under Robolectric: a nested protobuf message written to
 * bytes and parsed back, a locale list built from tags and checked by locale matching, a
 * cancellation signal's listener, and an observer registry tied to a lifecycle. Each test builds
 * the objects it checks, so the tests do not depend on one another's order.
 */
package com.valrarix.mobmods;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.LocaleList;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.core.compat.CancellationSignal;
import app.core.compat.LocaleListCompat;
import app.core.compat.LocaleListPlatformWrapper;
import app.core.compat.LocaleUtils;
import app.messages.ComponentBuilder;
import app.messages.DeviceInfo;
import app.messages.DeviceInfoBuilder;
import app.messages.ProfileBuilder;
import app.messages.RecordBuilder;
import app.messages.SizeMessage;
import app.messages.StaticInfo;

import com.google.protobuf.ByteString;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.state.ObserverRegistry;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void aGatewayMessageBuiltWrittenAndParsedBackIsEqual() throws Exception {
        // The record goes into the profile's item list, and the profile becomes the dynamic part
        // of the device info, which gives a message three levels deep.
        RecordBuilder record = new RecordBuilder();
        record.setIdentifier("rec-7");
        record.setLabel("banner");
        ProfileBuilder profile = new ProfileBuilder();
        profile.addAllItems(List.of(record.build()));
        profile.setTitle("Alice");
        profile.setLevel(3);
        DeviceInfoBuilder device = new DeviceInfoBuilder();
        device.setStaticDeviceInfo(StaticInfo.defaultInstance);
        device.setDynamicDeviceInfo(profile.build());
        DeviceInfo built = device.build();

        byte[] bytes = built.toByteArray();
        String text = new String(bytes, UTF_8);
        // Protobuf writes string fields as their raw UTF-8 bytes, so each string set above appears
        // unchanged in the output, even from the innermost level.
        assertTrue(text.contains("Alice") && text.contains("rec-7") && text.contains("banner"));
        // Parsing with the message's own parser must give an object equal to the built one, so
        // every field at every level survives the round trip.
        assertEquals(built, built.getParserForType().parseFrom(bytes));
        // The builder still holds its one item after build(), so building does not empty its list.
        assertEquals(1, profile.getItems().size());

        ComponentBuilder component = new ComponentBuilder();
        component.setFooter(ByteString.copyFromUtf8("footer"));
        // Setting and then resetting each bytes field leaves it at its default. Default values are
        // not written, so the built message encodes to zero bytes.
        component.resetFooter();
        component.setBody(ByteString.copyFromUtf8("body"));
        component.resetBody();
        assertEquals(0, component.build().toByteArray().length);
        // The tag bytes are 8 = (1 << 3) | 0 and 16 = (2 << 3) | 0, which mark fields one and two
        // with the varint wire type. Parsing these bytes and writing them back must give the same
        // four bytes.
        byte[] size = {8, 5, 16, 7}; // width 5, height 7
        assertArrayEquals(size, SizeMessage.defaultInstance.getParserForType().parseFrom(size).toByteArray());
    }

    @Test
    public void aLocaleListIsMadeFromTagsAndLocalesMatchOnLanguageAndScript() {
        LocaleListCompat list = LocaleListCompat.forLanguageTags("en-GB,sr-Latn");
        // The compat list must wrap a platform LocaleList built from the same tags, and the two
        // are compared through the wrapper's equals.
        assertEquals(new LocaleListPlatformWrapper(LocaleList.forLanguageTags("en-GB,sr-Latn")), list.impl);
        // An empty tag string gives a list equal to the shared EMPTY constant.
        assertEquals(LocaleListCompat.EMPTY, LocaleListCompat.forLanguageTags(""));
        // A bare language matches the same language with a region, but sr against sr-Latn does not
        // match, so the script must agree. en-XA does not match en even though the languages are
        // the same.
        assertTrue(LocaleUtils.matchesLocale(Locale.forLanguageTag("en"), Locale.forLanguageTag("en-GB")));
        assertFalse(LocaleUtils.matchesLocale(Locale.forLanguageTag("sr"), Locale.forLanguageTag("sr-Latn")));
        assertFalse(LocaleUtils.matchesLocale(Locale.forLanguageTag("en-XA"), Locale.forLanguageTag("en")));
    }

    @Test
    public void aCancellationSignalCallsItsListenerOnce() {
        CancellationSignal signal = new CancellationSignal();
        // The counter is a one-element array because a lambda may only capture effectively final
        // locals, and it still needs to change the count.
        int[] calls = {0};
        signal.setOnCancelListener(() -> calls[0]++);
        signal.cancel();
        // The second cancel must not call the listener again.
        signal.cancel();
        assertEquals(1, calls[0]);
        // Setting the listener to null after the cancel must not call it either.
        signal.setOnCancelListener(null); // clearing it after the cancel calls nothing
        assertEquals(1, calls[0]);
    }

    @Test
    public void theRegistryObservesEachOwnerOnceAndReleasesItsObserversOnDestroy() {
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        // The owner lambda reads the array each time it is called. That lets the owner exist
        // before the LifecycleRegistry that it returns, which needs the owner in its constructor.
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        // The lifecycle is moved to CREATED before any observer is added, and the later move to
        // DESTROYED is what must trigger the release.
        lifecycle[0].setCurrentState(Lifecycle.State.CREATED);
        ObserverRegistry registry = new ObserverRegistry(null);
        int[] released = {0};
        registry.addObserver(owner, () -> released[0]++);
        registry.addObserver(owner, () -> released[0]++);
        // Two callbacks for the same owner add only one observer to the lifecycle, so the registry
        // groups its callbacks by owner.
        assertEquals(1, lifecycle[0].getObserverCount());

        lifecycle[0].setCurrentState(Lifecycle.State.DESTROYED);
        // Destroying the lifecycle runs both callbacks, and the owner's entry is then removed from
        // the map.
        assertEquals(2, released[0]);
        assertTrue(registry.observersByOwner.isEmpty());
    }
}
