// Stand-in for ExoPlayer's media item, its parts, metadata, ratings and timeline entries; their bundle creators are the program's TypedDispatcher kinds.
package player

import android.net.Uri
import android.os.Bundle
import app.media.BundleValue
import app.media.dispatch.TypedDispatcher
import app.tracks.TrackSet
import com.google.android.exoplayer2.source.ads.AdPlaybackState

abstract class Rating : BundleValue {
    companion object {
        const val KEY_RATING_TYPE = "0"
        @JvmField val CREATOR = TypedDispatcher(11)
    }
}

/**
 * isHeart is dropped in this stub, so no heart rating ever reads as rated or as a heart, unlike
 * ExoPlayer's HeartRating, which keeps both.
 */
class HeartRating(isHeart: Boolean?) : Rating() {
    constructor() : this(null)
    companion object {
        const val KEY_RATED = "1"
        const val KEY_IS_HEART = "2"
        @JvmField val CREATOR = TypedDispatcher(0)
    }
}

/**
 * The percent is neither range-checked nor kept here, unlike ExoPlayer's PercentageRating, which
 * throws outside 0 to 100 and stores the value.
 */
class PercentageRating(percent: Float) : Rating() {
    constructor() : this(-1f)
    companion object {
        const val KEY_PERCENT = "1"
        @JvmField val CREATOR = TypedDispatcher(6)
    }
}

/**
 * No checks in this stub, unlike ExoPlayer, where maxStars must be positive and a given starRating
 * must lie between 0 and maxStars.
 */
class StarRating(@JvmField val maxStars: Int, @JvmField val starRating: Float) : Rating() {
    constructor(maxStars: Int) : this(maxStars, -1f)
    companion object {
        const val KEY_MAX_STARS = "1"
        const val KEY_STAR_RATING = "2"
        @JvmField val CREATOR = TypedDispatcher(12)
    }
}

class ThumbRating(isThumbsUp: Boolean?) : Rating() {
    constructor() : this(null)
    companion object {
        const val KEY_RATED = "1"
        const val KEY_IS_THUMBS_UP = "2"
        @JvmField val CREATOR = TypedDispatcher(13)
    }
}

/**
 * All five values are dropped in this stub, while ExoPlayer's LiveConfiguration keeps each as a
 * field.
 */
class LiveConfiguration(
    targetOffsetMs: Long, minOffsetMs: Long, maxOffsetMs: Long,
    minPlaybackSpeed: Float, maxPlaybackSpeed: Float
) : BundleValue {
    companion object {
        const val KEY_TARGET_OFFSET_MS = "0"
        const val KEY_MIN_OFFSET_MS = "1"
        const val KEY_MAX_OFFSET_MS = "2"
        const val KEY_MIN_PLAYBACK_SPEED = "3"
        const val KEY_MAX_PLAYBACK_SPEED = "4"
        @JvmField val UNSET = LiveConfiguration(C_TIME_UNSET, C_TIME_UNSET, C_TIME_UNSET, -Float.MAX_VALUE, -Float.MAX_VALUE)
        @JvmField val CREATOR = TypedDispatcher(3)
    }
}

const val C_TIME_UNSET = Long.MIN_VALUE + 1

class ClippingBuilder {
    @JvmField var startPositionMs = 0L
    @JvmField var endPositionMs = Long.MIN_VALUE
    @JvmField var relativeToLiveWindow = false
    @JvmField var relativeToDefaultPosition = false
    @JvmField var startsAtKeyFrame = false
}

open class ClippingConfiguration(builder: ClippingBuilder) : BundleValue {
    @JvmField val startPositionMs = builder.startPositionMs
    @JvmField val endPositionMs = builder.endPositionMs
    @JvmField val relativeToLiveWindow = builder.relativeToLiveWindow
    @JvmField val relativeToDefaultPosition = builder.relativeToDefaultPosition
    @JvmField val startsAtKeyFrame = builder.startsAtKeyFrame

    companion object {
        const val KEY_START_POSITION_MS = "0"
        const val KEY_END_POSITION_MS = "1"
        const val KEY_RELATIVE_TO_LIVE_WINDOW = "2"
        const val KEY_RELATIVE_TO_DEFAULT_POSITION = "3"
        const val KEY_STARTS_AT_KEY_FRAME = "4"
        @JvmField val DEFAULT = ClippingConfiguration(ClippingBuilder())
        @JvmField val CREATOR = TypedDispatcher(2)
    }
}

class ClippingProperties(builder: ClippingBuilder) : ClippingConfiguration(builder) {
    companion object {
        @JvmField val UNSET = ClippingProperties(ClippingBuilder())
    }
}

class RequestMetadataBuilder {
    @JvmField var mediaUri: Uri? = null
    @JvmField var searchQuery: String? = null
    @JvmField var extras: Bundle? = null
}

class RequestMetadata(builder: RequestMetadataBuilder) : BundleValue {
    companion object {
        const val KEY_MEDIA_URI = "0"
        const val KEY_SEARCH_QUERY = "1"
        const val KEY_EXTRAS = "2"
        @JvmField val EMPTY = RequestMetadata(RequestMetadataBuilder())
        @JvmField val CREATOR = TypedDispatcher(4)
    }
}

class MetadataBuilder {
    @JvmField var title: CharSequence? = null
    @JvmField var artist: CharSequence? = null
    @JvmField var albumTitle: CharSequence? = null
    @JvmField var albumArtist: CharSequence? = null
    @JvmField var displayTitle: CharSequence? = null
    @JvmField var subtitle: CharSequence? = null
    @JvmField var description: CharSequence? = null
    @JvmField var artworkData: ByteArray? = null
    @JvmField var artworkDataType: Int? = null
    @JvmField var artworkUri: Uri? = null
    @JvmField var writer: CharSequence? = null
    @JvmField var composer: CharSequence? = null
    @JvmField var conductor: CharSequence? = null
    @JvmField var genre: CharSequence? = null
    @JvmField var compilation: CharSequence? = null
    @JvmField var station: CharSequence? = null
    @JvmField var extras: Bundle? = null
    @JvmField var userRating: Rating? = null
    @JvmField var overallRating: Rating? = null
    @JvmField var trackNumber: Int? = null
    @JvmField var totalTrackCount: Int? = null
    @JvmField var folderType: Int? = null
    @JvmField var isBrowsable: Boolean? = null
    @JvmField var isPlayable: Boolean? = null
    @JvmField var recordingYear: Int? = null
    @JvmField var recordingMonth: Int? = null
    @JvmField var recordingDay: Int? = null
    @JvmField var releaseYear: Int? = null
    @JvmField var releaseMonth: Int? = null
    @JvmField var releaseDay: Int? = null
    @JvmField var discNumber: Int? = null
    @JvmField var totalDiscCount: Int? = null
    @JvmField var mediaType: Int? = null
}

/**
 * values is the builder object itself, so later writes to that builder show through, unlike
 * ExoPlayer's MediaMetadata, which copies each builder field at construction.
 */
class MediaMetadata(@JvmField val values: MetadataBuilder) : BundleValue {
    companion object {
        const val KEY_TITLE = "0"
        const val KEY_ARTIST = "1"
        const val KEY_ALBUM_TITLE = "2"
        const val KEY_ALBUM_ARTIST = "3"
        const val KEY_DISPLAY_TITLE = "4"
        const val KEY_SUBTITLE = "5"
        const val KEY_DESCRIPTION = "6"
        const val KEY_USER_RATING = "8"
        const val KEY_OVERALL_RATING = "9"
        const val KEY_ARTWORK_DATA = "10"
        const val KEY_ARTWORK_URI = "11"
        const val KEY_TRACK_NUMBER = "12"
        const val KEY_TOTAL_TRACK_COUNT = "13"
        const val KEY_FOLDER_TYPE = "14"
        const val KEY_IS_PLAYABLE = "15"
        const val KEY_RECORDING_YEAR = "16"
        const val KEY_RECORDING_MONTH = "17"
        const val KEY_RECORDING_DAY = "18"
        const val KEY_RELEASE_YEAR = "19"
        const val KEY_RELEASE_MONTH = "20"
        const val KEY_RELEASE_DAY = "21"
        const val KEY_WRITER = "22"
        const val KEY_COMPOSER = "23"
        const val KEY_CONDUCTOR = "24"
        const val KEY_DISC_NUMBER = "25"
        const val KEY_TOTAL_DISC_COUNT = "26"
        const val KEY_GENRE = "27"
        const val KEY_COMPILATION = "28"
        const val KEY_ARTWORK_DATA_TYPE = "29"
        const val KEY_STATION = "30"
        const val KEY_MEDIA_TYPE = "31"
        const val KEY_IS_BROWSABLE = "32"
        const val KEY_EXTRAS = "1000"
        @JvmField val EMPTY = MediaMetadata(MetadataBuilder())
        @JvmField val CREATOR = TypedDispatcher(5)
    }
}

/**
 * localConfiguration and requestMetadata are dropped here, though ExoPlayer's MediaItem keeps both
 * as fields.
 */
class MediaItemInfo(
    @JvmField val mediaId: String, @JvmField val clippingConfiguration: ClippingProperties, localConfiguration: Any?,
    @JvmField val liveConfiguration: LiveConfiguration, @JvmField val mediaMetadata: MediaMetadata, requestMetadata: RequestMetadata
) : BundleValue {
    companion object {
        const val KEY_MEDIA_ID = "0"
        const val KEY_LIVE_CONFIGURATION = "1"
        const val KEY_MEDIA_METADATA = "2"
        const val KEY_CLIPPING_CONFIGURATION = "3"
        const val KEY_REQUEST_METADATA = "4"
        @JvmField val EMPTY = MediaItemInfo("", ClippingProperties.UNSET, null, LiveConfiguration.UNSET, MediaMetadata.EMPTY, RequestMetadata.EMPTY)
        @JvmField val CREATOR = TypedDispatcher(1)
    }
}

class PeriodInfo : BundleValue {
    /**
     * Stores nothing and returns nothing in this stub, unlike ExoPlayer's Period.set, which keeps
     * every argument and returns the period.
     */
    fun set(id: Any?, uid: Any?, windowIndex: Int, durationUs: Long, positionInWindowUs: Long, adPlaybackState: AdPlaybackState, isPlaceholder: Boolean) {
    }

    companion object {
        const val KEY_WINDOW_INDEX = "0"
        const val KEY_DURATION_US = "1"
        const val KEY_POSITION_IN_WINDOW_US = "2"
        const val KEY_PLACEHOLDER = "3"
        const val KEY_AD_PLAYBACK_STATE = "4"
    }
}

class WindowInfo : BundleValue {
    @JvmField var isPlaceholder = false

    /**
     * Likewise stores nothing and returns nothing, where ExoPlayer's Window.set keeps every
     * argument and returns the window.
     */
    fun set(
        uid: Any?, mediaItem: MediaItemInfo, manifest: Any?, presentationStartTimeMs: Long, windowStartTimeMs: Long,
        elapsedRealtimeEpochOffsetMs: Long, isSeekable: Boolean, isDynamic: Boolean, liveConfiguration: LiveConfiguration?,
        defaultPositionUs: Long, durationUs: Long, firstPeriodIndex: Int, lastPeriodIndex: Int, positionInFirstPeriodUs: Long
    ) {
    }

    companion object {
        @JvmField val SINGLE_WINDOW_UID = Any()
        const val KEY_MEDIA_ITEM = "1"
        const val KEY_PRESENTATION_START_TIME_MS = "2"
        const val KEY_WINDOW_START_TIME_MS = "3"
        const val KEY_ELAPSED_REALTIME_EPOCH_OFFSET_MS = "4"
        const val KEY_IS_SEEKABLE = "5"
        const val KEY_IS_DYNAMIC = "6"
        const val KEY_LIVE_CONFIGURATION = "7"
        const val KEY_IS_PLACEHOLDER = "8"
        const val KEY_DEFAULT_POSITION_US = "9"
        const val KEY_DURATION_US = "10"
        const val KEY_FIRST_PERIOD_INDEX = "11"
        const val KEY_LAST_PERIOD_INDEX = "12"
        const val KEY_POSITION_IN_FIRST_PERIOD_US = "13"
    }
}

class TrackGroupInfo(
    trackGroup: TrackSet, adaptiveSupported: Boolean,
    trackSupport: IntArray, trackSelected: BooleanArray
) : BundleValue {
    companion object {
        const val KEY_TRACK_GROUP = "0"
        const val KEY_TRACK_SUPPORT = "1"
        const val KEY_TRACK_SELECTED = "3"
        const val KEY_ADAPTIVE_SUPPORTED = "4"
    }
}
