/*
 * Implements several player-side callback interfaces in one class, and each method branches on the
 * integer `type` fixed at construction. getConstructor finds extractor constructors by reflection,
 * getScore ranks decoders by name, and evaluate filters frame ids. validate and isValid check
 * single values and lists. fromBundle rebuilds ratings, media items, clipping, live settings,
 * metadata, periods, windows, track groups and audio attributes from Bundle keys, using defaults
 * for missing keys. The only state is `type`, so no data carries between calls and the methods can
 * be called in any order.
 */
package app.media.dispatch

import analytics.EventTime
import android.net.Uri
import android.os.Bundle
import audio.AudioAttributes
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import drm.DrmEventDispatcher
import drm.SessionReference
import extractor.ConstructorSupplier
import extractor.Extractor
import java.lang.reflect.Constructor
import mediacodec.CodecInfo
import mediacodec.ScoreProvider
import app.rules.RangeRule as FramePredicate
import app.media.BundleCreator as BundleFactory
import app.media.BundleValue as Bundleable
import player.C_TIME_UNSET
import player.ClippingBuilder
import player.ClippingConfiguration
import player.ClippingProperties
import player.HeartRating
import player.LiveConfiguration
import player.MediaItemInfo
import player.MediaMetadata
import player.MetadataBuilder
import player.PercentageRating
import player.PeriodInfo
import player.Rating
import player.RequestMetadata
import player.RequestMetadataBuilder
import player.StarRating
import player.ThumbRating
import player.TrackGroupInfo
import player.WindowInfo
import app.tracks.TrackSet as TrackGroup
import text.Strings
import playerutil.Build2
import util.Consumer
import util.FlagSet
import util.IterationFinishedEvent
import util.ListenerEvent
import app.validation.ListValidator
import validation.ValueValidator

/**
 * Each method picks its branch from `type`, and values not listed in that method's `when` take its
 * else branch. For example, type 99 loads the MIDI constructor, scores only OMX.google names as 1,
 * validates a Double in [0.0, 1.0] and rebuilds AudioAttributes in fromBundle.
 */
class TypedDispatcher(@JvmField val type: Int) :
    ValueValidator,
    ListValidator,
    BundleFactory,
    Consumer,
    ListenerEvent,
    SessionReference,
    ConstructorSupplier,
    FramePredicate,
    ScoreProvider,
    IterationFinishedEvent {

    /**
     * Only `type` is kept; eventTime and name are not stored anywhere in this class.
     */
    constructor(eventTime: EventTime, name: String, type: Int) : this(type)

    /**
     * Type 25 returns the FLAC extractor's int-argument constructor, or null when the library
     * reports it is unavailable. Every other type returns the MIDI extractor's no-argument
     * constructor. Class.forName throws rather than returning null if a class is absent.
     * asSubclass throws ClassCastException if the loaded class is not an Extractor.
     */
    override fun getConstructor(): Constructor<*>? {
        when (type) {
            25 -> {
                // The FLAC extension is optional; it is only used when its native library is present.
                return if (Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null) == true
                ) {
                    // Reached only when the static isAvailable call returned exactly true; a false
                    // or null result takes the null branch.
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                        .asSubclass(Extractor::class.java)
                        .getConstructor(Int::class.java)
                } else {
                    null
                }
            }
            else -> {
                // Unlike the FLAC branch, this looks up the constructor that takes no arguments,
                // so the caller instantiates it without an int.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                    .asSubclass(Extractor::class.java)
                    .getConstructor()
            }
        }
    }

    /**
     * Any value that is not a DrmEventDispatcher makes the cast throw ClassCastException before
     * dispatch runs.
     */
    override fun accept(value: Any) {
        (value as DrmEventDispatcher).dispatch()
    }

    override fun onIterationFinished(listener: Any, flags: FlagSet) {}

    /**
     * Scores a codec from its name alone. For type 28, OMX.google.aac.decoder scores 1,
     * OMX.MTK.AUDIO.DECODER.RAW scores -1 below API 26 and 0 from 26 on, and other names score 0.
     */
    override fun getScore(item: Any): Int {
        when (this.type) {
            28 -> {
                val codecInfo = item as CodecInfo
                // Only type 28 also gives the c2.android prefix a score of 1. The prefix test
                // comes first, so the raw-decoder check below never sees these names.
                if (codecInfo.name.startsWith("OMX.google") || codecInfo.name.startsWith("c2.android")) {
                    return 1
                }
                // The -1 applies only to an exact name match on a device below API 26. The same
                // name scores 0 on API 26 or later.
                return if (Build2.SDK_INT < 26 && codecInfo.name == "OMX.MTK.AUDIO.DECODER.RAW") {
                    -1
                } else {
                    0
                }
            }
            else -> {
                // Every type other than 28 scores only the OMX.google prefix as 1, so a c2.android
                // name scores 0 here.
                val info = item as CodecInfo
                return if (info.name.startsWith("OMX.google")) {
                    1
                } else {
                    0
                }
            }
        }
    }

    // Accepts COMM and MLLT frames; with major version 2 the last id character is not checked.
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // If the first three ids match neither accepted triple, the method returns false whatever
        // majorVersion is. When a triple matches, id3 is checked only if majorVersion is not 2.
        // For example, (2, 67, 79, 77, 0) returns true but (3, 67, 79, 77, 0) returns false.
        if (id0 == 67 && id1 == 79 && id2 == 77) {
            if (!(id3 == 77 || majorVersion == 2)) return false
        } else {
            if (!(id0 == 77 && id1 == 76 && id2 == 76)) return false
            if (!(id3 == 84 || majorVersion == 2)) return false
        }
        return true
    }

    /**
     * Each case casts to the type it expects, so a value of another type throws ClassCastException
     * instead of returning false. Long cases accept zero, except type 15. String cases need at
     * least one character. Double cases (14, 22 and every unlisted type) need a value in [0.0,
     * 1.0] inclusive, so 1.0 passes, 1.0000001 fails, and NaN fails both comparisons.
     */
    override fun validate(value: Any): Boolean {
        when (this.type) {
            0 -> return (value as Long) >= 0L
            1 -> return (value as Long) >= 0L
            3 -> return (value as String).length >= 1
            4 -> return (value as String).length >= 1
            7 -> return (value as String).length >= 1
            8 -> return (value as String).length >= 1
            9 -> return (value as String).length >= 1
            10 -> return (value as String).length >= 1
            11 -> return (value as Long) >= 0L
            12 -> return (value as Long) >= 0L
            13 -> return (value as Long) >= 0L
            // After the `as` cast, `value` is smart-cast to Double, so the upper-bound comparison
            // needs no second cast.
            14 -> return (value as Double) >= 0.0 && value <= 1.0
            // Type 15 is the only Long case that rejects zero: 0L returns false and 1L returns
            // true.
            15 -> return (value as Long) > 0L
            16 -> return (value as Long) >= 0L
            17 -> return (value as Long) >= 0L
            18 -> return (value as Long) >= 0L
            19 -> return (value as Long) >= 0L
            20 -> return (value as Long) >= 0L
            22 -> return (value as Double) >= 0.0 && value <= 1.0
            23 -> return (value as Long) >= 0L
            24 -> return (value as Long) >= 0L
            25 -> return (value as Long) >= 0L
            26 -> return (value as Long) >= 0L
            else -> return (value as Double) >= 0.0 && value <= 1.0
        }
    }

    /**
     * Rebuilds one kind of object per type from a Bundle. Absent keys fall back to the default
     * passed to each getter or to a shared EMPTY, UNSET or NONE constant. Nested objects are
     * rebuilt from their sub-bundles through their own CREATOR.fromBundle.
     */
    override fun fromBundle(payload: Bundle): Bundleable {
        when (this.type) {
            0 -> {
                // An absent rating type reads as -1, so the comparison with 0 is false. That
                // result is passed to d_2.m before any heart field is read.
                com.bumptech.glide.d_2.m(payload.getInt(Rating.KEY_RATING_TYPE, -1) == 0)
                // The rating is built as unrated when KEY_RATED is false or absent, and
                // KEY_IS_HEART is then not read at all.
                if (payload.getBoolean(HeartRating.KEY_RATED, false)) {
                    return HeartRating(payload.getBoolean(HeartRating.KEY_IS_HEART, false))
                } else {
                    return HeartRating()
                }
            }
            1 -> {
                // getString with a default returns that default for an absent or null entry, so
                // the `!!` cannot throw here.
                val mediaId = payload.getString(MediaItemInfo.KEY_MEDIA_ID, "")!!
                val liveBundle = payload.getBundle(MediaItemInfo.KEY_LIVE_CONFIGURATION)
                // A missing live configuration becomes LiveConfiguration.UNSET here, while the
                // window case below leaves it null.
                val liveConfiguration = if (liveBundle == null) {
                    LiveConfiguration.UNSET
                } else {
                    LiveConfiguration.CREATOR.fromBundle(liveBundle) as LiveConfiguration
                }
                val metadataBundle = payload.getBundle(MediaItemInfo.KEY_MEDIA_METADATA)
                val metadata = if (metadataBundle == null) {
                    MediaMetadata.EMPTY
                } else {
                    MediaMetadata.CREATOR.fromBundle(metadataBundle) as MediaMetadata
                }
                val clippingBundle = payload.getBundle(MediaItemInfo.KEY_CLIPPING_CONFIGURATION)
                val clipping = if (clippingBundle == null) {
                    ClippingProperties.UNSET
                } else {
                    ClippingConfiguration.CREATOR.fromBundle(clippingBundle) as ClippingProperties
                }
                val requestBundle = payload.getBundle(MediaItemInfo.KEY_REQUEST_METADATA)
                val requestMetadata = if (requestBundle == null) {
                    RequestMetadata.EMPTY
                } else {
                    RequestMetadata.CREATOR.fromBundle(requestBundle) as RequestMetadata
                }
                // The third constructor argument is always null here; no key in the bundle
                // supplies it.
                return MediaItemInfo(mediaId, clipping, null, liveConfiguration, metadata, requestMetadata)
            }
            2 -> {
                val builder = ClippingBuilder()
                // Defaults come from ClippingConfiguration.DEFAULT, so a bundle with none of these
                // keys reproduces that configuration's fields.
                val defaults = ClippingConfiguration.DEFAULT
                val startPositionMs = payload.getLong(ClippingConfiguration.KEY_START_POSITION_MS, defaults.startPositionMs)
                // The start must not be negative. The end must be zero or more, or exactly
                // Long.MIN_VALUE: an end of -5 fails the check and Long.MIN_VALUE passes. Each
                // comparison result goes to d_2.m before the value is stored in the builder.
                com.bumptech.glide.d_2.m(startPositionMs >= 0L)
                builder.startPositionMs = startPositionMs
                val endPositionMs = payload.getLong(ClippingConfiguration.KEY_END_POSITION_MS, defaults.endPositionMs)
                com.bumptech.glide.d_2.m(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L)
                builder.endPositionMs = endPositionMs
                builder.relativeToLiveWindow = payload.getBoolean(ClippingConfiguration.KEY_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow)
                builder.relativeToDefaultPosition = payload.getBoolean(ClippingConfiguration.KEY_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition)
                builder.startsAtKeyFrame = payload.getBoolean(ClippingConfiguration.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame)
                return ClippingProperties(builder)
            }
            // The time defaults are C_TIME_UNSET, one above `Long.MIN_VALUE`. The speed
            // defaults are the negative of `Float.MAX_VALUE`.
            3 -> return LiveConfiguration(
                payload.getLong(LiveConfiguration.KEY_TARGET_OFFSET_MS, C_TIME_UNSET),
                payload.getLong(LiveConfiguration.KEY_MIN_OFFSET_MS, C_TIME_UNSET),
                payload.getLong(LiveConfiguration.KEY_MAX_OFFSET_MS, C_TIME_UNSET),
                payload.getFloat(LiveConfiguration.KEY_MIN_PLAYBACK_SPEED, -Float.MAX_VALUE),
                payload.getFloat(LiveConfiguration.KEY_MAX_PLAYBACK_SPEED, -Float.MAX_VALUE)
            )
            4 -> {
                // Each absent key leaves the matching builder field null; nothing here supplies a
                // default.
                val builder = RequestMetadataBuilder()
                builder.mediaUri = payload.getParcelable<Uri>(RequestMetadata.KEY_MEDIA_URI)
                builder.searchQuery = payload.getString(RequestMetadata.KEY_SEARCH_QUERY)
                builder.extras = payload.getBundle(RequestMetadata.KEY_EXTRAS)
                return RequestMetadata(builder)
            }
            5 -> {
                val builder = MetadataBuilder()
                builder.title = payload.getCharSequence(MediaMetadata.KEY_TITLE)
                builder.artist = payload.getCharSequence(MediaMetadata.KEY_ARTIST)
                builder.albumTitle = payload.getCharSequence(MediaMetadata.KEY_ALBUM_TITLE)
                builder.albumArtist = payload.getCharSequence(MediaMetadata.KEY_ALBUM_ARTIST)
                builder.displayTitle = payload.getCharSequence(MediaMetadata.KEY_DISPLAY_TITLE)
                builder.subtitle = payload.getCharSequence(MediaMetadata.KEY_SUBTITLE)
                builder.description = payload.getCharSequence(MediaMetadata.KEY_DESCRIPTION)
                val artworkData = payload.getByteArray(MediaMetadata.KEY_ARTWORK_DATA)
                val artworkDataTypeKey = MediaMetadata.KEY_ARTWORK_DATA_TYPE
                // containsKey is checked first because getInt returns 0 for a missing key, which
                // could not be told apart from a stored 0. Every optional Int and Boolean below
                // uses the same guard, so absent fields stay unset in the builder.
                val artworkDataType = if (payload.containsKey(artworkDataTypeKey)) payload.getInt(artworkDataTypeKey) else null
                // The artwork bytes are cloned, so the built metadata holds its own array rather
                // than the one stored in the Bundle.
                builder.artworkData = if (artworkData != null) artworkData.clone() else null
                builder.artworkDataType = artworkDataType
                builder.artworkUri = payload.getParcelable<Uri>(MediaMetadata.KEY_ARTWORK_URI)
                builder.writer = payload.getCharSequence(MediaMetadata.KEY_WRITER)
                builder.composer = payload.getCharSequence(MediaMetadata.KEY_COMPOSER)
                builder.conductor = payload.getCharSequence(MediaMetadata.KEY_CONDUCTOR)
                builder.genre = payload.getCharSequence(MediaMetadata.KEY_GENRE)
                builder.compilation = payload.getCharSequence(MediaMetadata.KEY_COMPILATION)
                builder.station = payload.getCharSequence(MediaMetadata.KEY_STATION)
                builder.extras = payload.getBundle(MediaMetadata.KEY_EXTRAS)
                val userRatingKey = MediaMetadata.KEY_USER_RATING
                // A rating is set only when the key exists and holds a non-null Bundle. Otherwise
                // the builder's rating is left untouched.
                if (payload.containsKey(userRatingKey)) {
                    val ratingBundle = payload.getBundle(userRatingKey)
                    if (ratingBundle != null) {
                        builder.userRating = Rating.CREATOR.fromBundle(ratingBundle) as Rating
                    }
                }
                val overallRatingKey = MediaMetadata.KEY_OVERALL_RATING
                if (payload.containsKey(overallRatingKey)) {
                    val ratingBundle = payload.getBundle(overallRatingKey)
                    if (ratingBundle != null) {
                        builder.overallRating = Rating.CREATOR.fromBundle(ratingBundle) as Rating
                    }
                }
                val trackNumberKey = MediaMetadata.KEY_TRACK_NUMBER
                if (payload.containsKey(trackNumberKey)) {
                    builder.trackNumber = payload.getInt(trackNumberKey)
                }
                val totalTrackCountKey = MediaMetadata.KEY_TOTAL_TRACK_COUNT
                if (payload.containsKey(totalTrackCountKey)) {
                    builder.totalTrackCount = payload.getInt(totalTrackCountKey)
                }
                val folderTypeKey = MediaMetadata.KEY_FOLDER_TYPE
                if (payload.containsKey(folderTypeKey)) {
                    builder.folderType = payload.getInt(folderTypeKey)
                }
                val isBrowsableKey = MediaMetadata.KEY_IS_BROWSABLE
                if (payload.containsKey(isBrowsableKey)) {
                    builder.isBrowsable = payload.getBoolean(isBrowsableKey)
                }
                val isPlayableKey = MediaMetadata.KEY_IS_PLAYABLE
                if (payload.containsKey(isPlayableKey)) {
                    builder.isPlayable = payload.getBoolean(isPlayableKey)
                }
                val recordingYearKey = MediaMetadata.KEY_RECORDING_YEAR
                if (payload.containsKey(recordingYearKey)) {
                    builder.recordingYear = payload.getInt(recordingYearKey)
                }
                val recordingMonthKey = MediaMetadata.KEY_RECORDING_MONTH
                if (payload.containsKey(recordingMonthKey)) {
                    builder.recordingMonth = payload.getInt(recordingMonthKey)
                }
                val recordingDayKey = MediaMetadata.KEY_RECORDING_DAY
                if (payload.containsKey(recordingDayKey)) {
                    builder.recordingDay = payload.getInt(recordingDayKey)
                }
                val releaseYearKey = MediaMetadata.KEY_RELEASE_YEAR
                if (payload.containsKey(releaseYearKey)) {
                    builder.releaseYear = payload.getInt(releaseYearKey)
                }
                val releaseMonthKey = MediaMetadata.KEY_RELEASE_MONTH
                if (payload.containsKey(releaseMonthKey)) {
                    builder.releaseMonth = payload.getInt(releaseMonthKey)
                }
                val releaseDayKey = MediaMetadata.KEY_RELEASE_DAY
                if (payload.containsKey(releaseDayKey)) {
                    builder.releaseDay = payload.getInt(releaseDayKey)
                }
                val discNumberKey = MediaMetadata.KEY_DISC_NUMBER
                if (payload.containsKey(discNumberKey)) {
                    builder.discNumber = payload.getInt(discNumberKey)
                }
                val totalDiscCountKey = MediaMetadata.KEY_TOTAL_DISC_COUNT
                if (payload.containsKey(totalDiscCountKey)) {
                    builder.totalDiscCount = payload.getInt(totalDiscCountKey)
                }
                val mediaTypeKey = MediaMetadata.KEY_MEDIA_TYPE
                if (payload.containsKey(mediaTypeKey)) {
                    builder.mediaType = payload.getInt(mediaTypeKey)
                }
                return MediaMetadata(builder)
            }
            6 -> {
                com.bumptech.glide.d_2.m(payload.getInt(Rating.KEY_RATING_TYPE, -1) == 1)
                // -1 means unrated. An absent key reads as -1 and builds the no-argument rating,
                // so a stored percentage of exactly -1 is also treated as unrated.
                val percent = payload.getFloat(PercentageRating.KEY_PERCENT, -1.0f)
                if (percent == -1.0f) {
                    return PercentageRating()
                } else {
                    return PercentageRating(percent)
                }
            }
            11 -> {
                // Picks the rating class from the type stored in the same bundle: 0 heart, 1
                // percentage, 2 star, 3 thumb. The whole bundle is handed to that class's CREATOR.
                // An absent type reads as -1 and, like any other value, throws
                // IllegalArgumentException.
                val ratingType = payload.getInt(Rating.KEY_RATING_TYPE, -1)
                return if (ratingType != 0) {
                    if (ratingType != 1) {
                        if (ratingType != 2) {
                            if (ratingType != 3) {
                                throw IllegalArgumentException(Strings.concat("Unknown RatingType: ", ratingType))
                            } else {
                                ThumbRating.CREATOR.fromBundle(payload) as Rating
                            }
                        } else {
                            StarRating.CREATOR.fromBundle(payload) as Rating
                        }
                    } else {
                        PercentageRating.CREATOR.fromBundle(payload) as Rating
                    }
                } else {
                    HeartRating.CREATOR.fromBundle(payload) as Rating
                }
            }
            12 -> {
                com.bumptech.glide.d_2.m(payload.getInt(Rating.KEY_RATING_TYPE, -1) == 2)
                // Max stars defaults to 5 when absent. A star value of -1, stored or from an
                // absent key, builds an unrated StarRating with that maximum.
                val maxStars = payload.getInt(StarRating.KEY_MAX_STARS, 5)
                val starRating = payload.getFloat(StarRating.KEY_STAR_RATING, -1.0f)
                return if (starRating == -1.0f) {
                    StarRating(maxStars)
                } else {
                    StarRating(maxStars, starRating)
                }
            }
            13 -> {
                com.bumptech.glide.d_2.m(payload.getInt(Rating.KEY_RATING_TYPE, -1) == 3)
                // Built as unrated when KEY_RATED is false or absent, and KEY_IS_THUMBS_UP is then
                // not read.
                if (payload.getBoolean(ThumbRating.KEY_RATED, false)) {
                    return ThumbRating(payload.getBoolean(ThumbRating.KEY_IS_THUMBS_UP, false))
                } else {
                    return ThumbRating()
                }
            }
            15 -> {
                // Window index and position default to 0, placeholder to false, and duration to
                // C_TIME_UNSET. The first two arguments to set are always null because the bundle
                // supplies neither.
                val windowIndex = payload.getInt(PeriodInfo.KEY_WINDOW_INDEX, 0)
                val durationUs = payload.getLong(PeriodInfo.KEY_DURATION_US, C_TIME_UNSET)
                val positionInWindowUs = payload.getLong(PeriodInfo.KEY_POSITION_IN_WINDOW_US, 0L)
                val isPlaceholder = payload.getBoolean(PeriodInfo.KEY_PLACEHOLDER, false)
                val adBundle = payload.getBundle(PeriodInfo.KEY_AD_PLAYBACK_STATE)
                val adPlaybackState = if (adBundle != null) {
                    AdPlaybackState.CREATOR.fromBundle(adBundle) as AdPlaybackState
                } else {
                    AdPlaybackState.NONE
                }
                val period = PeriodInfo()
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder)
                return period
            }
            16 -> {
                // A missing media item becomes MediaItemInfo.EMPTY, but a missing live
                // configuration stays null, unlike case 1.
                val itemBundle = payload.getBundle(WindowInfo.KEY_MEDIA_ITEM)
                val mediaItem = if (itemBundle != null) {
                    MediaItemInfo.CREATOR.fromBundle(itemBundle) as MediaItemInfo
                } else {
                    MediaItemInfo.EMPTY
                }
                val presentationStartTimeMs = payload.getLong(WindowInfo.KEY_PRESENTATION_START_TIME_MS, C_TIME_UNSET)
                val windowStartTimeMs = payload.getLong(WindowInfo.KEY_WINDOW_START_TIME_MS, C_TIME_UNSET)
                val elapsedRealtimeEpochOffsetMs = payload.getLong(WindowInfo.KEY_ELAPSED_REALTIME_EPOCH_OFFSET_MS, C_TIME_UNSET)
                val isSeekable = payload.getBoolean(WindowInfo.KEY_IS_SEEKABLE, false)
                val isDynamic = payload.getBoolean(WindowInfo.KEY_IS_DYNAMIC, false)
                val liveBundle = payload.getBundle(WindowInfo.KEY_LIVE_CONFIGURATION)
                val liveConfiguration = if (liveBundle != null) {
                    LiveConfiguration.CREATOR.fromBundle(liveBundle) as LiveConfiguration
                } else {
                    null
                }
                val isPlaceholder = payload.getBoolean(WindowInfo.KEY_IS_PLACEHOLDER, false)
                val defaultPositionUs = payload.getLong(WindowInfo.KEY_DEFAULT_POSITION_US, 0L)
                val durationUs = payload.getLong(WindowInfo.KEY_DURATION_US, C_TIME_UNSET)
                val firstPeriodIndex = payload.getInt(WindowInfo.KEY_FIRST_PERIOD_INDEX, 0)
                val lastPeriodIndex = payload.getInt(WindowInfo.KEY_LAST_PERIOD_INDEX, 0)
                val positionInFirstPeriodUs = payload.getLong(WindowInfo.KEY_POSITION_IN_FIRST_PERIOD_US, 0L)
                val window = WindowInfo()
                // Every rebuilt window gets SINGLE_WINDOW_UID and a null third argument, so
                // windows rebuilt from different bundles share the same uid constant.
                window.set(
                    WindowInfo.SINGLE_WINDOW_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs,
                    elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs,
                    durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs
                )
                // Assigned after set, because isPlaceholder is not among set's arguments.
                window.isPlaceholder = isPlaceholder
                return window
            }
            18 -> {
                val creator = TrackGroup.CREATOR
                // The track group key is required: without it, `!!` throws NullPointerException
                // before any other key is read.
                val groupBundle = payload.getBundle(TrackGroupInfo.KEY_TRACK_GROUP)!!
                val trackGroup = creator.fromBundle(groupBundle) as TrackGroup
                val trackSupport = payload.getIntArray(TrackGroupInfo.KEY_TRACK_SUPPORT)
                // When the support or selection arrays are absent, new zero-filled arrays sized to
                // the group's length are used instead. For example, a 3-track group with no
                // KEY_TRACK_SELECTED gets [false, false, false]. Supplied arrays are used as they
                // are, and their length is not compared with the group's.
                val supportArray = IntArray(trackGroup.length).let {
                    if (trackSupport == null) it else trackSupport
                }
                val trackSelected = payload.getBooleanArray(TrackGroupInfo.KEY_TRACK_SELECTED)
                val selectedArray = BooleanArray(trackGroup.length).let {
                    if (trackSelected == null) it else trackSelected
                }
                val adaptiveSupported = payload.getBoolean(TrackGroupInfo.KEY_ADAPTIVE_SUPPORTED, false)
                return TrackGroupInfo(trackGroup, adaptiveSupported, supportArray, selectedArray)
            }
            else -> {
                // Every other type builds AudioAttributes. Absent keys give content type 0, flags
                // 0, usage 1, capture policy 1 and spatialization 0. Usage and capture policy need
                // the containsKey guard because getInt alone would return 0.
                val contentTypeKey = AudioAttributes.KEY_CONTENT_TYPE
                val contentType = if (payload.containsKey(contentTypeKey)) payload.getInt(contentTypeKey) else 0
                val flagsKey = AudioAttributes.KEY_FLAGS
                val flags = if (payload.containsKey(flagsKey)) payload.getInt(flagsKey) else 0
                val usageKey = AudioAttributes.KEY_USAGE
                val usage = if (payload.containsKey(usageKey)) payload.getInt(usageKey) else 1
                val capturePolicyKey = AudioAttributes.KEY_ALLOWED_CAPTURE_POLICY
                val allowedCapturePolicy = if (payload.containsKey(capturePolicyKey)) payload.getInt(capturePolicyKey) else 1
                val spatializationKey = AudioAttributes.KEY_SPATIALIZATION_BEHAVIOR
                val spatializationBehavior = if (payload.containsKey(spatializationKey)) payload.getInt(spatializationKey) else 0
                return AudioAttributes(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior)
            }
        }
    }

    override fun invoke(listener: Any) {
        when (this.type) {
            0 -> return
            else -> return
        }
    }

    /**
     * Every branch requires at least one element, so for any type an empty list is invalid and a
     * one-element list is valid.
     */
    override fun isValid(list: List<*>): Boolean {
        when (type) {
            2 -> return list.size >= 1
            5 -> return list.size >= 1
            6 -> return list.size >= 1
            21 -> return list.size >= 1
            27 -> return list.size >= 1
            else -> return list.size >= 1
        }
    }

    override fun release() {}
}
