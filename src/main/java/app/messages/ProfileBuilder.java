/*
 * Builder for ProfileMessage covering a repeated list of RecordMessage items plus string fields
 * and two int fields, priority and level. Every mutator calls copyOnWrite before delegating to the
 * instance, so a message already built is never changed. Reads such as getItems skip that step
 * because they change nothing.
 */
package app.messages;

import java.util.Collections;
import java.util.List;

/** Builder for {@link ProfileMessage}. */
public final class ProfileBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<ProfileMessage, ProfileBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Starts from the default instance, so the item list and all fields begin at their defaults.
     */
    public ProfileBuilder() {
        super(ProfileMessage.defaultInstance);
    }

    /**
     * Appends every element of the iterable to the existing items; it does not replace them. For
     * example, two items plus addAllItems of three gives five.
     */
    public final void addAllItems(Iterable<? extends RecordMessage> values) { copyOnWrite(); instance.addAllProfileItems(values); }
    /**
     * Empties the item list through the instance's clear method.
     */
    public final void clearItems() { copyOnWrite(); instance.clearProfileItems(); }
    /**
     * Returns a read-only view of the instance's list, so callers cannot add or remove items
     * through it and must use addItem or clearItems instead.
     */
    public final List<RecordMessage> getItems() { return Collections.unmodifiableList(instance.getProfileItemsList()); }
    /**
     * Adds a single item at the end of the list.
     */
    public final void addItem(RecordMessage value) { copyOnWrite(); instance.addProfileItems(value); }
    public final void resetItem() { copyOnWrite(); instance.getClass(); }
    public final void setTitle(String title) { copyOnWrite(); instance.setTitle(title); }
    public final void setSubtitle(String subtitle) { copyOnWrite(); instance.setSubtitle(subtitle); }
    public final void resetSubtitle() { copyOnWrite(); instance.clearSubtitle(); }
    public final void setNickname(String nickname) { copyOnWrite(); instance.setNickname(nickname); }
    public final void setLocale(String locale) { copyOnWrite(); instance.setLocale(locale); }
    public final void setTimezone(String timezone) { copyOnWrite(); instance.setTimezone(timezone); }
    public final void setCountry(String country) { copyOnWrite(); instance.setCountry(country); }
    public final void setEmail(String email) { copyOnWrite(); instance.setEmail(email); }
    public final void resetEmail() { copyOnWrite(); instance.clearEmail(); }
    public final void resetCountry() { copyOnWrite(); instance.clearCountry(); }
    /**
     * Priority and level are plain ints, so any int value is passed straight through.
     */
    public final void setPriority(int priority) { copyOnWrite(); instance.setPriority(priority); }
    public final void resetPriority() { copyOnWrite(); instance.clearPriority(); }
    public final void setLevel(int level) { copyOnWrite(); instance.setLevel(level); }
    public final void resetLevel() { copyOnWrite(); instance.clearLevel(); }
    public final void resetTimezone() { copyOnWrite(); instance.clearTimezone(); }
    public final void setComment(String comment) { copyOnWrite(); instance.setComment(comment); }
}
