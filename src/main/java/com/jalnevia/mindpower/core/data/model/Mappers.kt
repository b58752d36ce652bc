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

fun CategoryModel.asEntity() = CategoryEntity(
    id = id,
    imageUrl = image,
    title = name,
    descriptionShort = description,
    language = language,
    order = orderPriority,
    ignoreSavedTheme = ignoreUserSelection
)

/**
 * When the server sends no cover, the list image falls back to the detail image, so list and
 * detail show the same picture.
 */
fun MeditationModel.asEntity() = MeditationEntityUpdate(
    meditationId = id,
    visibleName = name,
    title = title,
    description = description,
    descriptionShort = descriptionShort,
    listImageUrl = cover ?: image,
    detailImageUrl = image,
    modifiedDate = updatedAt,
    isLocked = locked,
    language = language,
    isFree = isFree,
    isNew = isNew,
    isFavorite = isFavorite
)

/**
 * Unlike meditations, a missing cover becomes an empty string here rather than falling back to the
 * detail image.
 */
fun MoodModel.asEntity() = MoodEntityUpdate(
    moodId = id,
    visibleName = name,
    title = title,
    description = description,
    descriptionShort = descriptionShort,
    listImageUrl = cover ?: "",
    detailImageUrl = image,
    modifiedDate = updatedAt,
    isLocked = locked,
    language = language,
    isFavorite = isFavorite,
    isNew = isNew,
    isFree = isFree
)

/**
 * The PDF link is read from the model's image field, and the list image from its cover; the
 * consumed flag is stored as the state.
 */
fun ArticleModel.asEntity() = ArticleEntityUpdate(
    articleId = id,
    visibleName = name,
    description = description,
    imageUrl = cover,
    pdfUrl = image,
    language = language,
    isFree = isFree,
    isLocked = locked,
    isFavorite = isFavorite,
    state = consumed,
    readingTime = readingTime,
    isNew = isNew,
    modifiedDate = updatedAt
)

/**
 * A book without a detail image reuses its cover, so the detail screen always has the cover URL to
 * show.
 */
fun BookModel.asEntity() = BookEntityUpdate(
    bookId = id,
    listImageUrl = cover,
    detailImageUrl = image ?: cover,
    authorName = author,
    readingTime = readingTime,
    visibleName = name,
    description = description,
    pdfUrl = fileUrl,
    language = language,
    isFree = isFree,
    isLocked = locked,
    isFavorite = isFavorite,
    state = consume,
    isNew = isNew,
    modifiedDate = updatedAt
)

/**
 * Tracks flagged as background music are stored as not loopable. The local image path starts as
 * null on every insert.
 */
fun AudioModel.asEntity(imageUrl: String) = AudioEntity(
    audioID = id,
    visibleName = displayName,
    audioName = title,
    imageUrl = imageUrl,
    audioUrl = fileUrl,
    duration = duration,
    loopable = !backgroundAMusic,
    localImageUrl = null,
    order = sort,
    favorite = favorite
)

/**
 * A null image URL is stored as an empty string, so this update never writes null into the image
 * column.
 */
fun AudioModel.asEntityUpdate(imageUrl: String?) = AudioEntityUpdate(
    audioID = id,
    visibleName = displayName,
    audioName = title,
    imageUrl = imageUrl ?: "",
    audioUrl = fileUrl,
    duration = duration,
    loopable = !backgroundAMusic,
    order = sort,
    favorite = favorite
)

/**
 * The local background path starts as null, and the theme audio stays null when the server sends
 * no audio.
 */
fun ThemesModel.asEntity() = ThemeEntity(
    themeId = id,
    themeTitle = name,
    logoUrl = image,
    bgUrl = videoUrl,
    localBgUrl = null,
    defaultAudioID = key,
    themeAudio = audio?.asEntity()
)

/**
 * Called without an image argument, this overload builds a theme audio entity that keeps only the
 * id, name and file URL.
 */
fun AudioModel.asEntity() = ThemeAudioEntity(
    _id = id,
    audioTitle = displayName,
    audioUrl = fileUrl
)

fun KindModel.asEntity() = KindEntity(
    id = id,
    title = name,
    language = language
)

fun LevelModel.asEntity() = LevelEntity(
    id = id,
    title = name,
    language = language
)

fun KeyModel.asEntity() = KeyEntity(
    id = id,
    purpose = purpose,
    keyName = keyName,
    featuredImage = image,
    featuredVideo = videoId,
    type = type,
    shortDescription = shortDescription,
    counter = counter,
    totalLessons = totalLessons
)

fun KeyDetailsModel.asEntity() = KeyDetailsEntity(
    id = id,
    purpose = purpose,
    keyName = keyName,
    featuredImage = image,
    featuredVideo = videoId,
    type = type,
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
 * An empty practice goals list is stored as null, so empty and missing goals look the same
 * downstream. The presentation PDF URL always starts as null.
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
    keyShortDescription = description,
    lessonVideoId = lessonVideoId,
    lessonPresentation = lessonPresentation,
    lessonPresentationPdfUrl = null,
    lessonPresentationDescription = lessonPresentationDescription,
    lessonPresentationAuthor = lessonPresentationAuthor,
    lessonScienceTitle = lessonTitle,
    lessonScienceDescription = lessonDescription,
    lessonPracticeDescription = lessonDescriptionBelow,
    lessonResourceOptions = module,
    lessonResourceTitle = resourceTitle,
    lessonResourceDescription = resourceDescription,
    lessonPracticeIconType = practiceIconType,
    lessonPracticeTitle = practiceTitle,
    lessonPracticeGoalTextCollapsed = practiceGoalTextCollapsed,
    lessonPracticeGoalTextExpanded = practiceGoalTextExpanded,
    lessonResultDescription = practiceDescription,
    lessonPracticeRecommendations = takeIf { !practiceGoals.isNullOrEmpty() }?.practiceGoals,
    lessonVideoImagePreview = lessonVideoPreviewImage,
)

fun TermModel.asEntity() = TermEntity(
    termId = id,
    name = termName,
    description = termDescription,
    moduleId = moduleItem
)

fun ModuleModel.asEntity() = ModuleEntity(
    id = id,
    moduleImage = image,
    moduleNumber = number,
    moduleName = name,
    moduleShortDescription = shortDescription,
    moduleResult = result,
    keyId = key
)

/**
 * A missing duration becomes 0. Looping is on only when backgroundMusic is explicitly false, so a
 * null flag means no loop.
 */
fun LessonAudioModel.asEntityUpdate(imageUrl: String, lessonId: Int, keyName: String, keyId: Int, keyPaymentUrl: String, lessonLocked: Boolean) = LessonAudioEntityUpdate(
    audioId = id,
    visibleName = displayName,
    audioName = title,
    audioUrl = fileUrl,
    imageUrl = imageUrl,
    duration = duration ?: 0L,
    loop = backgroundMusic?.not() == true,
    lessonId = lessonId,
    keyName = keyName,
    isLocked = lessonLocked,
    keyPaymentUrl = keyPaymentUrl,
    keyId = keyId
)

/**
 * Lesson audio has no sort position of its own, so order is fixed at 0, and the local image path
 * starts empty.
 */
fun LessonAudioEntity.toAudioEntity() = AudioEntity(
    audioID = id,
    visibleName = displayName,
    audioName = title,
    imageUrl = imageUrl,
    audioUrl = fileUrl,
    duration = duration,
    loopable = backgroundMusic,
    localImageUrl = null,
    order = 0,
    favorite = favorite
)

fun VideoModel.asEntity() = VideoEntity(
    videoId = videoId,
    playbackInfo = playbackInfo,
    otp = otp
)

fun TrailerModel.asEntity() = TrailerEntity(
    id = id,
    language = language,
    videoId = videoId,
    videoImagePreview = videoImagePreview
)

/**
 * Maps straight to the external model with no database entity in between.
 */
fun FeedbackMessageModel.asExternalEntity() = FeedbackMessage(
    id =id,
    avatar = avatar,
    message = message,
    sort = sort
)

fun FeedbackVideoModel.asExternalEntity() = FeedbackVideo(
    id = id,
    previewImage = previewImage,
    videoId = videoId,
    feedback = feedback,
    author = author,
    sort = sort
)

/**
 * Carries the same three fields as the video entity mapping, but builds the external model.
 */
fun VideoModel.asExternalEntity() = Video(
    videoId = videoId,
    playbackInfo = playbackInfo,
    otp = otp
)

/**
 * The PDF URL starts as null. The description title comes from description and the body from
 * author.
 */
fun PdfModel.asEntity() = PdfEntity(
    id = id,
    imageUrl = presentation,
    pdfUrl = null,
    descriptionTitle = description,
    descriptionBody = author
)

// Maps today's Calendar day to a Monday-based index (Monday = 0 ... Sunday = 6)
fun fromDayOfTheWeekInt(): Int = when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
    // Calendar counts Sunday as its first day, so Sunday becomes 6. For example, SUNDAY (1) maps
    // to 6 and TUESDAY (3) maps to 1.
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
    // Any value outside 1 to 6, including 0, negative numbers and 7, falls through to Monday.
    1 -> Calendar.TUESDAY
    2 -> Calendar.WEDNESDAY
    3 -> Calendar.THURSDAY
    4 -> Calendar.FRIDAY
    5 -> Calendar.SATURDAY
    6 -> Calendar.SUNDAY
    else -> Calendar.MONDAY
}
