/*
 * Converts network models into Room entity rows, and in a few cases straight into core model
 * types, with one extension function per source type that copies fields by name. Some targets are
 * full entities for insert while others are the *Update types; both carry the same server data.
 * Where the server may send null, the mapper picks a fallback: another image field, an empty
 * string, 0 or false. Fields for local downloads start as null. The two day-of-week helpers at the
 * end convert between Calendar day constants and a Monday-based index from 0 to 6, and each undoes
 * the other for that range.
 */
package com.jalnevia.mindpower.core.data.model

import com.jalnevia.mindpower.core.database.entities.ArticleEntityUpdate
import com.jalnevia.mindpower.core.database.entities.AudioEntity
import com.jalnevia.mindpower.core.database.entities.AudioEntityUpdate
import com.jalnevia.mindpower.core.database.entities.BookEntityUpdate
import com.jalnevia.mindpower.core.database.entities.CategoryEntity
import com.jalnevia.mindpower.core.database.entities.KeyDetailsEntity
import com.jalnevia.mindpower.core.database.entities.KeyEntity
import com.jalnevia.mindpower.core.database.entities.KindEntity
import com.jalnevia.mindpower.core.database.entities.LessonAudioEntity
import com.jalnevia.mindpower.core.database.entities.LessonAudioEntityUpdate
import com.jalnevia.mindpower.core.database.entities.LessonEntity
import com.jalnevia.mindpower.core.database.entities.LevelEntity
import com.jalnevia.mindpower.core.database.entities.MeditationEntityUpdate
import com.jalnevia.mindpower.core.database.entities.ModuleEntity
import com.jalnevia.mindpower.core.database.entities.MoodEntityUpdate
import com.jalnevia.mindpower.core.database.entities.PdfEntity
import com.jalnevia.mindpower.core.database.entities.TermEntity
import com.jalnevia.mindpower.core.database.entities.ThemeAudioEntity
import com.jalnevia.mindpower.core.database.entities.ThemeEntity
import com.jalnevia.mindpower.core.database.entities.TrailerEntity
import com.jalnevia.mindpower.core.database.entities.VideoEntity
import com.jalnevia.mindpower.core.model.FeedbackMessage
import com.jalnevia.mindpower.core.model.FeedbackVideo
import com.jalnevia.mindpower.core.model.Video
import com.jalnevia.mindpower.core.network.model.ArticleModel
import com.jalnevia.mindpower.core.network.model.AudioModel
import com.jalnevia.mindpower.core.network.model.BookModel
import com.jalnevia.mindpower.core.network.model.CategoryModel
import com.jalnevia.mindpower.core.network.model.FeedbackMessageModel
import com.jalnevia.mindpower.core.network.model.FeedbackVideoModel
import com.jalnevia.mindpower.core.network.model.KeyDetailsModel
import com.jalnevia.mindpower.core.network.model.KeyModel
import com.jalnevia.mindpower.core.network.model.KindModel
import com.jalnevia.mindpower.core.network.model.LessonAudioModel
import com.jalnevia.mindpower.core.network.model.LessonModel
import com.jalnevia.mindpower.core.network.model.LevelModel
import com.jalnevia.mindpower.core.network.model.MeditationModel
import com.jalnevia.mindpower.core.network.model.ModuleModel
import com.jalnevia.mindpower.core.network.model.MoodModel
import com.jalnevia.mindpower.core.network.model.PdfModel
import com.jalnevia.mindpower.core.network.model.TermModel
import com.jalnevia.mindpower.core.network.model.ThemesModel
import com.jalnevia.mindpower.core.network.model.TrailerModel
import com.jalnevia.mindpower.core.network.model.VideoModel

import java.util.Calendar

/**
 * Straight field copy; the ordering and selection flags pass through unchanged.
 */
fun CategoryModel.asEntity() = CategoryEntity(
    id = id,
    image = image,
    name = name,
    description = description,
    language = language,
    orderPriority = orderPriority,
    ignoreUserSelection = ignoreUserSelection
)

/**
 * A null cover falls back to the image, so cover "" stays "", but cover null with image "a.png"
 * stores "a.png" in both coverImageUrl and imageUrl. descriptionShort is stored as
 * otherDescription and isFavorite as favorite.
 */
fun MeditationModel.asEntity() = MeditationEntityUpdate(
    id = id,
    name = name,
    title = title,
    description = description,
    otherDescription = descriptionShort,
    coverImageUrl = cover ?: image,
    imageUrl = image,
    updatedAt = updatedAt,
    locked = locked,
    language = language,
    isFree = isFree,
    isNew = isNew,
    favorite = isFavorite
)

/**
 * Same layout as the meditation mapper, except a null cover becomes an empty string instead of
 * falling back to the image.
 */
fun MoodModel.asEntity() = MoodEntityUpdate(
    id = id,
    name = name,
    title = title,
    description = description,
    otherDescription = descriptionShort,
    coverImageUrl = cover ?: "",
    imageUrl = image,
    updatedAt = updatedAt,
    locked = locked,
    language = language,
    favorite = isFavorite,
    isNew = isNew,
    isFree = isFree
)

/**
 * The list image is read from the model's cover and the detail image from its image field.
 */
fun ArticleModel.asEntity() = ArticleEntityUpdate(
    id = id,
    name = name,
    description = description,
    cover = cover,
    image = image,
    language = language,
    isFree = isFree,
    locked = locked,
    isFavorite = isFavorite,
    consumed = consumed,
    readingTime = readingTime,
    isNew = isNew,
    updatedAt = updatedAt
)

/**
 * The fallback runs the other way from meditations: a null image takes the cover value. The author
 * field goes into authors and locked into isLocked.
 */
fun BookModel.asEntity() = BookEntityUpdate(
    id = id,
    cover = cover,
    image = image ?: cover,
    authors = author,
    readingTime = readingTime,
    name = name,
    description = description,
    fileUrl = fileUrl,
    language = language,
    isFree = isFree,
    isLocked = locked,
    isFavorite = isFavorite,
    consume = consume,
    isNew = isNew,
    updatedAt = updatedAt
)

/**
 * The display name is stored as the name and the title as the description. The local file name
 * starts as null on every insert.
 */
fun AudioModel.asEntity(imageUrl: String) = AudioEntity(
    id = id,
    name = displayName,
    description = title,
    imageUrl = imageUrl,
    url = fileUrl,
    duration = duration,
    backgroundMusic = backgroundAMusic,
    localFileName = null,
    sort = sort,
    favorite = favorite
)

/**
 * Update variant of the audio mapping: no localFileName is passed here, unlike asEntity, and a
 * null imageUrl is stored as an empty string.
 */
fun AudioModel.asEntityUpdate(imageUrl: String?) = AudioEntityUpdate(
    id = id,
    name = displayName,
    description = title,
    imageUrl = imageUrl ?: "",
    url = fileUrl,
    duration = duration,
    backgroundMusic = backgroundAMusic,
    sort = sort,
    favorite = favorite
)

/**
 * The local video path starts as null, and the theme audio stays null when the server sends no
 * audio.
 */
fun ThemesModel.asEntity() = ThemeEntity(
    id = id,
    name = name,
    imagePreviewUrl = image,
    videoUrl = videoUrl,
    videoLocalUri = null,
    key = key,
    audio = audio?.asEntity()
)

/**
 * Overload with no parameters, which ThemesModel.asEntity calls for its optional audio; it keeps
 * only the id, display name and file URL.
 */
fun AudioModel.asEntity() = ThemeAudioEntity(
    id = id,
    name = displayName,
    url = fileUrl
)

/**
 * Plain copies of id, name and language; the level mapper below has the same shape.
 */
fun KindModel.asEntity() = KindEntity(
    id = id,
    name = name,
    language = language
)

fun LevelModel.asEntity() = LevelEntity(
    id = id,
    name = name,
    language = language
)

/**
 * Summary form of a key, without the description, passed flag, page URLs and feedback fields that
 * KeyDetailsModel.asEntity adds.
 */
fun KeyModel.asEntity() = KeyEntity(
    id = id,
    purpose = purpose,
    keyName = keyName,
    image = image,
    videoId = videoId,
    type = type,
    shortDescription = shortDescription,
    counter = counter,
    totalLessons = totalLessons
)

/**
 * Full key record: everything in KeyEntity plus description, passed, the description and payment
 * page URLs, the feedback text and counter, and the video preview image.
 */
fun KeyDetailsModel.asEntity() = KeyDetailsEntity(
    id = id,
    purpose = purpose,
    keyName = keyName,
    image = image,
    videoId = videoId,
    type = type,
    description = description,
    shortDescription = shortDescription,
    counter = counter,
    passed = passed,
    descriptionPageUrl = descriptionPageUrl,
    paymentPageUrl = paymentPageUrl,
    feedbackDescription = feedbackDescription,
    feedbackCounter = feedbackCounter,
    videoImagePreview = videoImagePreview,
    totalLessons = totalLessons
)

/**
 * The presentation file starts as null because it is only filled after a local download. For
 * practiceGoals, takeIf tests the receiver: an empty or null list yields null, so emptyList() is
 * stored as null, while a list with one goal is kept as is.
 */
fun LessonModel.asEntity() = LessonEntity(
    id = id,
    image = image,
    lessonPreviewImage = lessonPreviewImage,
    type = type,
    number = number,
    name = name,
    time = time,
    isFree = isFree,
    locked = locked,
    description = description,
    lessonVideoId = lessonVideoId,
    lessonPresentation = lessonPresentation,
    lessonPresentationFile = null,
    lessonPresentationDescription = lessonPresentationDescription,
    lessonPresentationAuthor = lessonPresentationAuthor,
    lessonTitle = lessonTitle,
    lessonDescription = lessonDescription,
    lessonDescriptionBelow = lessonDescriptionBelow,
    module = module,
    resourceTitle = resourceTitle,
    resourceDescription = resourceDescription,
    practiceIconType = practiceIconType,
    practiceTitle = practiceTitle,
    practiceGoalTextCollapsed = practiceGoalTextCollapsed,
    practiceGoalTextExpanded = practiceGoalTextExpanded,
    practiceDescription = practiceDescription,
    practiceGoals = takeIf { !practiceGoals.isNullOrEmpty() }?.practiceGoals,
    lessonVideoPreviewImage = lessonVideoPreviewImage,
)

/**
 * Copies the term and the module item it belongs to.
 */
fun TermModel.asEntity() = TermEntity(
    id = id,
    termName = termName,
    termDescription = termDescription,
    moduleItem = moduleItem
)

/**
 * Copies the module fields, including its key.
 */
fun ModuleModel.asEntity() = ModuleEntity(
    id = id,
    image = image,
    number = number,
    name = name,
    shortDescription = shortDescription,
    result = result,
    key = key
)

/**
 * A missing duration becomes 0, and a missing backgroundMusic flag counts as false.
 */
fun LessonAudioModel.asEntityUpdate(imageUrl: String, lessonId: Int, keyName: String, keyId: Int, keyPaymentUrl: String, lessonLocked: Boolean) = LessonAudioEntityUpdate(
    id = id,
    displayName = displayName,
    title = title,
    fileUrl = fileUrl,
    imageUrl = imageUrl,
    duration = duration ?: 0L,
    backgroundMusic = backgroundMusic == true,
    lessonId = lessonId,
    keyName = keyName,
    lessonLocked = lessonLocked,
    paymentPageUrl = keyPaymentUrl,
    keyId = keyId
)

/**
 * Lesson audio has no sort position of its own, so sort is fixed at 0, and the local file name
 * starts empty.
 */
fun LessonAudioEntity.toAudioEntity() = AudioEntity(
    id = id,
    name = displayName,
    description = title,
    imageUrl = imageUrl,
    url = fileUrl,
    duration = duration,
    backgroundMusic = backgroundMusic,
    localFileName = null,
    sort = 0,
    favorite = favorite
)

/**
 * Stores the same three video fields that asExternalEntity further down puts into the core Video
 * model.
 */
fun VideoModel.asEntity() = VideoEntity(
    videoId = videoId,
    playbackInfo = playbackInfo,
    otp = otp
)

/**
 * Copies the trailer's language, video id and preview image.
 */
fun TrailerModel.asEntity() = TrailerEntity(
    id = id,
    language = language,
    videoId = videoId,
    videoImagePreview = videoImagePreview
)

/**
 * Builds the core FeedbackMessage model directly rather than a database entity; sort is copied so
 * callers can order messages.
 */
fun FeedbackMessageModel.asExternalEntity() = FeedbackMessage(
    id =id,
    avatar = avatar,
    message = message,
    sort = sort
)

/**
 * Builds the core FeedbackVideo model directly, keeping the sort value and the video id used for
 * playback.
 */
fun FeedbackVideoModel.asExternalEntity() = FeedbackVideo(
    id = id,
    previewImage = previewImage,
    videoId = videoId,
    feedback = feedback,
    author = author,
    sort = sort
)

/**
 * Same fields as VideoModel.asEntity, but the result is the core Video model.
 */
fun VideoModel.asExternalEntity() = Video(
    videoId = videoId,
    playbackInfo = playbackInfo,
    otp = otp
)

/**
 * The local presentation file starts as null.
 */
fun PdfModel.asEntity() = PdfEntity(
    id = id,
    presentation = presentation,
    presentationFile = null,
    description = description,
    author = author
)

// Maps today's Calendar day to a Monday-based index (Monday = 0 ... Sunday = 6)
fun fromDayOfTheWeekInt(): Int = when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
    // Calendar numbers days from SUNDAY = 1 to SATURDAY = 7, so Sunday moves to the last index.
    // Monday is the only DAY_OF_WEEK value left for else and gives 0. For example, Wednesday
    // returns 2.
    Calendar.SUNDAY -> 6
    Calendar.TUESDAY -> 1
    Calendar.WEDNESDAY -> 2
    Calendar.THURSDAY -> 3
    Calendar.FRIDAY -> 4
    Calendar.SATURDAY -> 5
    else -> 0
}

// Maps a Monday-based index (Monday = 0 ... Sunday = 6) back to a Calendar day
fun Int.toDayOfTheWeekInt(): Int = when (this) {
    // Any value outside 1..6, such as 0, 7 or -1, gives MONDAY. For example, 6 returns
    // Calendar.SUNDAY, so 6.toDayOfTheWeekInt() undoes fromDayOfTheWeekInt() on a Sunday.
    1 -> Calendar.TUESDAY
    2 -> Calendar.WEDNESDAY
    3 -> Calendar.THURSDAY
    4 -> Calendar.FRIDAY
    5 -> Calendar.SATURDAY
    6 -> Calendar.SUNDAY
    else -> Calendar.MONDAY
}
