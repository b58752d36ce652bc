// Stand-in for the app's backend server (part 2 of 3: the endpoints and their rules, in memory).
//
// JSON names chosen here where the app has no class yet (the app-side DTOs follow them):
//   LoginResponse / RegistrationResponse {access_token, refresh_token, user: User}
//   TokenModel (POST v1/auth/token/refresh/, form refresh=) {access, refresh}; both rotate, the old refresh dies
//   LoginRequest {email, phone, password}; EmailRegistrationRequest {first_name, last_name, phone, email, password};
//   PhoneRegistrationRequest {first_name, last_name, email, password, phone_id}; SendPhoneRequest {phone_number};
//   ResetPasswordRequest {email}; ResetPasswordByPhoneRequest {phone_number}; WishBoardRequest {name}
//   VerificationCodeResponse {status}; ConfirmPhoneResponse {phone_id, status, detail}; ResetPasswordResponse {detail}
//   CalibrationResponse = the profile {pk, total_listening_time, meditations_counter, mindsets_counter, keys_counter,
//     photo, theme, music_level, primary_categories, secondary_categories}
//   list pages (CategoriesResponse, KindsResponse, LevelsResponse, MeditationsListResponse, MoodsListResponse,
//     AudioResponse, ArticlesResponse, BooksResponse, KeysResponse, TrailersResponse, FeedbackMessagesResponse,
//     FeedbackVideosResponse, RemindersResponse, ReminderActivitiesResponse, WishesResponse, BaguaWishResponse)
//     {count, next, previous, results}; ThemesResponse {count, result}
//   CategoryModel {id, image, name, description, language, order_priority, ignore_user_selection}
//   LevelModel {id, name, language}
//   MeditationModel / MoodModel {id, name, title, description, description_short, cover, image, updated_at, locked,
//     language, is_free, is_new, is_favorite, category, kind, level}
//   BookModel {id, cover, image, author, reading_time, name, description, file, language, is_free, locked,
//     is_favorite, consume, is_new, updated_at, category, level}
//   ModuleModel {id, image, number, name, short_description, result, key, module_items}; PdfModel {id, presentation,
//     description, author}; TermModel {id, term_name, term_description, module_item}
//   FeedbackMessageModel {id, avatar, message, sort}; FeedbackVideoModel {id, preview_image, video_id, feedback, author, sort}
//   ReminderModel {id, activity, description, time, day, key}; ReminderActivitiesModel {id, name, description, key, language}
//   CreateNotificationsResponse {id, name, registration_id, device_id, type, active, date_created}
//   PostSubResponse {status, product_id, expires_at, subscription_is_active}
//   MessageFromOwnerModel {id, title, message, language}; SpecialSubOfferResponse {is_active, show_message}
//   lesson audio favourite reply {id, lesson_audio_file}
// Dates are ISO local date-times in UTC without zone, "yyyy-MM-dd'T'HH:mm:ss". Reminder time is "H:mm", day 0=Mon..6=Sun.
// Content languages are "en" and "ru"; a request's code is matched on its primary subtag ("en-US" -> "en").
// Catalogue lists (categories, kinds, levels, meditations, mindsets, audiofiles, articles, books, activities) hold
// every language (each item carries "language"; the app filters); keys, trailers, themes and reminders follow ?language=.
// locked = !is_free unless the user has an active subscription, is VIP or superuser (anonymous: locked).
//
// Seed account: demo@mindpower.example / +15550000001, password demo-pass-1 (free, no subscription).
// Rules worth knowing: tokens are opaque ("acc_…", "ref_…"); an access token lasts 1 h, a refresh token 30 days.
// Phone codes are 4 random digits, valid 5 min, 3 tries; they are printed to stdout and readable through
// GET /api/_stub/phone-codes/{phone}. PATCH v1/profile/ total_listening_time ADDS the seconds of one session.
// Receipt checks refuse every token that no purchase backs: there is no store here, so a purchase exists only
// when a test registers it (POST /api/_stub/purchases or StubServer.addPurchase); a token then belongs to the
// first account that presents it. The Widevine licence server always answers 403 {errorCode: 2005} (a refusal the
// SDK reports as "permission denied" and does not retry; never 2036/2039, which make it loop).
//
// Test-only endpoints (under /api/_stub/):
//   GET  phone-codes/{phone}        -> {phone_number, code} of the last code sent (404 if none)
//   GET  outbox                     -> [{to, kind, text}] every SMS / e-mail "sent" (codes, resets)
//   POST purchases {purchase_token, product_id?, days?}  -> registers a purchase for the receipt check
//   POST special-offer {is_active?, show_message?}       -> sets the flags GET v1/special-offer-status/ returns
//   POST expire-access-tokens       -> every access token expires now (to exercise the refresh path)
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO

internal class User(val pk: Int, var email: String, var phone: String, var firstName: String, var lastName: String) {
    var passwordHash = ""
    var googleSub: String? = null
    var superuser = false
    var vip = false
    var subscriptionUntil = 0L
    var totalListening = 0
    val consumed = mutableSetOf<Int>()        // meditation/mood ids marked consumed
    val consumedArticles = mutableSetOf<Int>()
    val listened = mutableSetOf<Int>()        // media and lesson ids with listening stats
    val completedAudio = mutableSetOf<Int>()
    var photo: String? = null
    var theme: Int? = null
    var musicLevel = 0.5f
    var primary = listOf<Int>()
    var secondary = listOf<Int>()
    val favMedia = mutableSetOf<Int>()
    val favArticles = mutableSetOf<Int>()
    val favBooks = mutableSetOf<Int>()
    val favLessonAudio = mutableSetOf<Int>()
    val board = sortedMapOf<Int, String>()    // wish board sector -> name
}

internal class Session(val user: User, val access: String, val refresh: String, var accessUntil: Long, val refreshUntil: Long)
internal class PhoneCode(val code: String, val until: Long, var tries: Int = 0)
internal class Purchase(val token: String, val productId: String, val until: Long, var owner: User? = null)
internal class Reminder(val id: Int, val user: User, val key: String, var time: String, var day: Int)
internal class Wish(val id: Int, val user: User, val category: Int, var active: Boolean, var text: String,
                    var asIf: String?, var details: String?, var modified: String)
internal class BoardImage(val id: Int, val user: User, val wish: Int, val path: String)
internal class Device(val id: Int, var user: User, val registrationId: String, var name: String?, var deviceId: String?,
                      var type: String, var active: Boolean, val created: String)

private const val HOUR = 3_600_000L
private const val DAY = 24 * HOUR
private val random = SecureRandom()
private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC)
private fun now() = System.currentTimeMillis()
private fun iso(ms: Long): String = DATE.format(Instant.ofEpochMilli(ms))
private fun hex(n: Int) = ByteArray(n).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
private fun sha(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
private fun validPhone(p: String) = Regex("^\\+?[\\d ()-]+$").matches(p.trim()) && digits(p).length in 10..15

internal class Store(seed: JsonObject) {
    val files = HashMap<String, MediaFile>()
    private val categories = seed.objs("categories")
    private val kinds = seed.objs("kinds")
    private val levels = seed.objs("levels")
    private val audios = seed.objs("audiofiles")
    private val meditations = seed.objs("meditations")
    private val moods = seed.objs("mindsets")
    private val articles = seed.objs("articles")
    private val books = seed.objs("books")
    private val keys = seed.objs("keys")
    private val trailers = seed.objs("trailers")
    private val feedbackMessages = seed.objs("feedback_messages")
    private val feedbackVideos = seed.objs("feedback_videos")
    private val themes = seed.objs("themes")
    private val activities = seed.objs("reminder_activities")
    private val videos = seed.objs("videos").associateBy { it.str("video_id")!! }
    private val ownerMessages = seed.objs("messages_from_owner")
    private val media = (meditations + moods).associateBy { it.int("id")!! }
    private val lessons = HashMap<Int, Pair<JsonObject, JsonObject>>()   // lesson id -> (key, lesson)
    private val lessonAudios = HashMap<Int, JsonObject>()                 // lesson audio id -> lesson
    private val videoLessons = HashMap<String, JsonObject>()              // video id -> lesson showing it
    private var offerActive = seed.getAsJsonObject("special_offer")?.bool("is_active") ?: false
    private var offerMessage = seed.getAsJsonObject("special_offer")?.bool("show_message") ?: false

    private val users = mutableListOf<User>()
    private val sessions = HashMap<String, Session>()   // by access and by refresh token
    val codes = HashMap<String, PhoneCode>()             // by phone digits
    private val confirmedPhones = HashMap<Int, String>() // phone_id -> phone, until used by a registration
    private val outbox = mutableListOf<JsonObject>()
    private val purchases = HashMap<String, Purchase>()
    private val reminders = mutableListOf<Reminder>()
    private val wishes = mutableListOf<Wish>()
    private val boardImages = mutableListOf<BoardImage>()
    private val devices = mutableListOf<Device>()
    private var nextId = 1000

    init {
        walkMedia(seed)
        for (k in keys) {
            val all = k.objs("modules").flatMap { it.objs("module_items") } + k.objs("module_items")
            for (l in all) {
                lessons[l.int("id")!!] = k to l
                l.objs("lesson_audio").forEach { lessonAudios[it.int("id")!!] = l }
                l.str("lesson_video_id")?.let { videoLessons[it] = l }
            }
        }
        for (u in seed.objs("users")) {
            newUser(u.str("email")!!, u.str("phone") ?: "", u.str("first_name") ?: "", u.str("last_name") ?: "").apply {
                passwordHash = hash(u.str("password")!!)
                vip = u.bool("is_vip")
                superuser = u.bool("is_superuser")
            }
        }
    }

    /** Makes every media file the seed names (see MEDIA_PATH), with its owning object as context. */
    private fun walkMedia(e: JsonElement) {
        if (e.isJsonArray) e.asJsonArray.forEach { walkMedia(it) }
        if (!e.isJsonObject) return
        for ((_, v) in e.asJsonObject.entrySet()) {
            if (v.isJsonPrimitive && v.asJsonPrimitive.isString && MEDIA_PATH.matches(v.asString)) {
                files.getOrPut(v.asString) { makeMedia(v.asString, e.asJsonObject) }
            } else walkMedia(v)
        }
    }

    fun routes(): List<Route> {
        val r = mutableListOf<Route>()
        fun on(method: String, path: String, auth: Auth, h: (Req) -> Reply) { r += Route(method, path, auth, h) }
        val N = Auth.NONE; val O = Auth.OPTIONAL; val U = Auth.USER
        // accounts and tokens
        on("POST", "api/v1/auth/login", N, ::login)
        on("POST", "api/v1/auth/registration", N, ::registerByEmail)
        on("POST", "api/v1/auth/phone/registration", N, ::registerByPhone)
        on("POST", "api/v1/auth/phone/send-confirmation-code", N, ::sendCode)
        on("POST", "api/v1/auth/phone/confirm-anonymous", N, ::confirmCode)
        on("POST", "api/v1/auth/google/login", N, ::googleLogin)
        on("POST", "api/v1/auth/password/reset", N, ::resetByEmail)
        on("POST", "api/v1/auth/phone/reset-password", N, ::resetByPhone)
        on("POST", "api/v1/auth/logout", O) { q -> q.token?.let { logout(it) }; json(200, obj("detail" to "Successfully logged out.")) }
        on("POST", "api/v1/auth/facebook", N) { throw detail(400, "Facebook login is not supported.") }
        on("POST", "api/v1/auth/token/refresh", N, ::refresh)
        // user and profile
        on("GET", "api/v1/auth/user", U) { json(200, userJson(it.me)) }
        on("PUT", "api/v1/auth/user", U, ::putUser)
        on("DELETE", "api/v1/auth/user", U) { deleteUser(it.me); noContent() }
        on("GET", "api/v1/profile", U) { json(200, profileJson(it)) }
        on("PATCH", "api/v1/profile", U, ::patchProfile)
        on("PATCH", "api/v1/content/progress_for_audio_file/(\\d+)", U, ::completeAudio)
        on("POST", "api/v1/metrics/mediastats", U, ::mediaStats)
        // catalogue
        on("GET", "api/v3/content/categories", O) { page(it, categories.map { c -> pub(c, it) }) }
        on("GET", "api/v2/content/kinds", O) { page(it, kinds.map { c -> pub(c, it) }) }
        on("GET", "api/v2/content/kinds/(\\d+)", O) { json(200, pub(byId(kinds, it.groups[0]), it)) }
        on("GET", "api/v2/content/levels", O) { page(it, levels.map { c -> pub(c, it) }) }
        on("GET", "api/v2/content/levels/(\\d+)", O) { json(200, pub(byId(levels, it.groups[0]), it)) }
        on("GET", "api/v3/content/meditations", O) { page(it, meditations.map { m -> mediaJson(m, it) }) }
        on("GET", "api/v1/content/meditations/(\\d+)", O) { json(200, mediaJson(byId(meditations, it.groups[0]), it)) }
        on("GET", "api/v1/content/meditations/(\\d+)/delete", U, ::consume)
        on("GET", "api/v1/content/free_meditations", O) { page(it, meditations.filter { m -> m.bool("is_free") }.map { m -> mediaJson(m, it) }) }
        on("GET", "api/v1/content/free_meditations/(\\d+)", O) {
            json(200, mediaJson(byId(meditations.filter { m -> m.bool("is_free") }, it.groups[0]), it))
        }
        on("GET", "api/v3/content/mindsets", O) { page(it, moods.map { m -> mediaJson(m, it) }) }
        on("GET", "api/v2/content/audiofiles", O, ::audioFiles)
        on("POST", "api/v2/content/medias/(\\d+)/favorite", U) { fav(it, it.me.favMedia, media.keys, true) }
        on("DELETE", "api/v2/content/medias/(\\d+)/favorite", U) { fav(it, it.me.favMedia, media.keys, false) }
        on("GET", "api/v3/content/articles", O) { page(it, articles.map { a -> articleJson(a, it) }) }
        on("GET", "api/v2/content/articles/(\\d+)", O) { json(200, articleJson(byId(articles, it.groups[0]), it)) }
        on("GET", "api/v2/content/articles/(\\d+)/content", O, ::articleContent)
        on("POST", "api/v2/content/articles/(\\d+)/favorite", U) { fav(it, it.me.favArticles, ids(articles), true) }
        on("DELETE", "api/v2/content/articles/(\\d+)/favorite", U) { fav(it, it.me.favArticles, ids(articles), false) }
        on("GET", "api/v3/content/books", O) { page(it, books.map { b -> bookJson(b, it) }) }
        on("GET", "api/v2/content/books/(\\d+)", O) { json(200, bookJson(byId(books, it.groups[0]), it)) }
        on("POST", "api/v2/content/books/(\\d+)/favorite", U) { fav(it, it.me.favBooks, ids(books), true) }
        on("DELETE", "api/v2/content/books/(\\d+)/favorite", U) { fav(it, it.me.favBooks, ids(books), false) }
        on("GET", "api/v2/content/video/([^/]+)/otp", U, ::videoOtp)
        on("GET", "api/v2/content/themes", O) { q ->
            val list = themes.filter { it.str("language") == pickLang(q.lang, themes) }.map { themeJson(it, q) }
            json(200, obj("count" to list.size, "result" to list))
        }
        on("GET", "api/v1/content/theme/(\\d+)", O) { json(200, themeJson(byId(themes, it.groups[0]), it)) }
        // keys
        on("GET", "api/v1/keys/keys", O) { q -> page(q, keys.filter { it.str("language") == pickLang(q.lang, keys) }.map { keyListJson(it, q) }) }
        on("GET", "api/v1/keys/keys/(\\d+)", O) { json(200, keyJson(byId(keys, it.groups[0]), it)) }
        on("POST", "api/v1/keys/favorites/lesson_audio", U, ::addLessonAudioFav)
        on("DELETE", "api/v1/keys/favorites/lesson_audio/(\\d+)", U) { fav(it, it.me.favLessonAudio, lessonAudios.keys, false) }
        on("GET", "api/v1/keys/trailers", O) { q -> page(q, trailers.filter { it.str("language") == pickLang(q.lang, trailers) }.map { pub(it, q) }) }
        on("GET", "api/v1/keys/feedback/messages", O) { feedback(it, feedbackMessages) }
        on("GET", "api/v1/keys/feedback/videos", O) { feedback(it, feedbackVideos) }
        // reminders
        on("GET", "api/v2/content/reminders", U) { q -> page(q, reminders.filter { it.user == q.me }.map { reminderJson(it, q.lang) }) }
        on("POST", "api/v2/content/reminders", U, ::createReminder)
        on("PATCH", "api/v1/content/reminders/(\\d+)", U, ::updateReminder)
        on("DELETE", "api/v1/content/reminders/(\\d+)", U) { reminders.remove(reminder(it)); noContent() }
        on("GET", "api/v1/content/activities", O) { page(it, activities.map { a -> pub(a, it) }) }
        // wishes and wish board
        on("GET", "api/v1/content/wishes", U) { q -> page(q, wishes.filter { it.user == q.me }.map { wishJson(it) }) }
        on("POST", "api/v1/content/wishes", U, ::createWish)
        on("PATCH", "api/v1/content/wishes/(\\d+)", U, ::updateWish)
        on("DELETE", "api/v1/content/wishes/(\\d+)", U) { wishes.remove(wish(it)); noContent() }
        on("GET", "api/v1/wishboard/wishes", U) { q -> page(q, q.me.board.keys.map { boardJson(q, it) }) }
        on("PUT", "api/v1/wishboard/wishes/(\\d+)", U, ::putBoardWish)
        on("DELETE", "api/v1/wishboard/wishes/(\\d+)", U, ::deleteBoardWish)
        on("POST", "api/v1/wishboard/images", U, ::uploadBoardImage)
        on("DELETE", "api/v1/wishboard/images/(\\d+)", U) { q ->
            val img = boardImages.firstOrNull { it.id == q.groups[0].toInt() && it.user == q.me } ?: throw notFound()
            boardImages.remove(img); files.remove(img.path); noContent()
        }
        // devices, billing
        on("POST", "api/v1/notifications/devices", U, ::registerDevice)
        on("DELETE", "api/v1/notifications/devices", U) { q -> devices.removeAll { it.user == q.me }; noContent() }
        on("POST", "api/v1/subscription/check-receipt/google", U, ::checkReceipt)
        on("GET", "api/v1/message-from-owner", O) { q ->
            json(200, pub(ownerMessages.firstOrNull { it.str("language") == pickLang(q.lang, ownerMessages) } ?: throw notFound(), q))
        }
        on("GET", "api/v1/special-offer-status", O) { json(200, obj("is_active" to offerActive, "show_message" to offerMessage)) }
        // media files (seed files made at start, uploads)
        on("GET", "api/media/(.+)", N) { q ->
            val f = files[q.groups[0]] ?: throw notFound()
            Reply(200, f.bytes, f.type, mapOf("Accept-Ranges" to "bytes"))
        }
        // test-only
        on("GET", "api/_stub/phone-codes/([^/]+)", N) { q ->
            val c = codes[digits(q.groups[0])] ?: throw notFound()
            json(200, obj("phone_number" to q.groups[0], "code" to c.code))
        }
        on("GET", "api/_stub/outbox", N) { json(200, outbox) }
        on("POST", "api/_stub/purchases", N) { q ->
            val t = q.json.str("purchase_token")?.takeIf { it.isNotBlank() } ?: throw fieldError("purchase_token", "This field is required.")
            addPurchase(t, q.json.str("product_id") ?: "sub_1", q.json.int("days") ?: 30)
            json(201, obj("purchase_token" to t))
        }
        on("POST", "api/_stub/special-offer", N) { q ->
            q.json.get("is_active")?.let { offerActive = it.asBoolean }
            q.json.get("show_message")?.let { offerMessage = it.asBoolean }
            json(200, obj("is_active" to offerActive, "show_message" to offerMessage))
        }
        on("POST", "api/_stub/expire-access-tokens", N) { sessions.values.forEach { it.accessUntil = 0 }; noContent() }
        // outside hosts
        on("POST", "google/oauth2/v4/token", N, ::googleToken)
        on("GET", "aegis/([^/]+)/api/meta/([^/]+)(?:/player/[^/]+)?", N, ::videoMeta)
        on("GET", "aegis/cdn/([^/]+)/manifest.mpd", N) { q ->
            val v = videos[q.groups[0]] ?: throw notFound()
            Reply(200, dashManifest(q.groups[0], v.int("duration") ?: 60).toByteArray(), contentType("x.mpd"))
        }
        on("GET", "aegis/cdn/([^/]+)/init.mp4", N) { q ->
            if (q.groups[0] !in videos) throw notFound()
            Reply(200, mp4Placeholder(), "video/mp4")
        }
        on("*", "aegis/license(/.*)?", N) {
            json(403, obj("errorCode" to 2005, "errorMessage" to "Licence refused: this licence server grants no keys."))
        }
        on("PUT", "aegis/[^/]+/api/v2", N) { json(200, obj("session" to hex(8))) }
        on("POST", "aegis/[^/]+/api/v2/update", N) { json(200, JsonObject()) }
        on("POST", "aegis/[^/]+/api/playback/report", N) { json(200, JsonObject()) }
        return r
    }

    // -----------------------------------------------------------------------------------------
    // Accounts and tokens

    private fun hash(pw: String) = "sha256$" + sha("mindpower:$pw")
    private fun newUser(email: String, phone: String, first: String, last: String) =
        User(++nextId, email, phone, first, last).also { users += it }
    private fun byEmail(e: String) = users.firstOrNull { it.email.isNotEmpty() && it.email.equals(e.trim(), true) }
    private fun byPhone(p: String) = users.firstOrNull { it.phone.isNotEmpty() && digits(it.phone) == digits(p) }
    private fun premium(u: User?) = u != null && (u.vip || u.superuser || u.subscriptionUntil > now())
    private fun send(to: String, kind: String, text: String) {
        outbox += obj("to" to to, "kind" to kind, "text" to text)
        println("[stub-server] $kind to $to: $text")
    }

    fun authenticate(q: Req, required: Boolean) {
        val header = q.header("Authorization")
        if (header == null) {
            if (required) throw detail(401, "Authentication credentials were not provided.")
            return
        }
        val token = header.removePrefix("Bearer ").trim()
        val s = sessions[token]?.takeIf { it.access == token && it.accessUntil > now() }
            ?: throw ApiError(401, obj("detail" to "Given token not valid for any token type", "code" to "token_not_valid"))
        q.user = s.user
        q.token = token
    }

    private fun newSession(u: User): Session {
        val s = Session(u, "acc_" + hex(20), "ref_" + hex(20), now() + HOUR, now() + 30 * DAY)
        sessions[s.access] = s
        sessions[s.refresh] = s
        return s
    }

    private fun authBody(u: User): JsonObject {
        val s = newSession(u)
        return obj("access_token" to s.access, "refresh_token" to s.refresh, "user" to userJson(u))
    }

    private fun logout(token: String) {
        sessions[token]?.let { s -> sessions.remove(s.access); sessions.remove(s.refresh) }
    }

    private fun userJson(u: User) = obj(
        "pk" to u.pk, "phone" to u.phone, "subscription_is_active" to (u.subscriptionUntil > now()),
        "is_superuser" to u.superuser, "is_vip" to u.vip, "email" to u.email,
        "first_name" to u.firstName, "last_name" to u.lastName,
    )

    private fun login(q: Req): Reply {
        val email = q.json.str("email")?.trim().orEmpty()
        val phone = q.json.str("phone")?.trim().orEmpty()
        val pw = q.json.str("password").orEmpty()
        if (pw.isEmpty()) throw fieldError("password", "This field may not be blank.")
        if (email.isEmpty() && phone.isEmpty()) throw nonField("Must include \"email\" or \"phone\" and \"password\".")
        val u = if (email.isNotEmpty()) byEmail(email) else byPhone(phone)
        if (u == null || u.passwordHash != hash(pw)) throw nonField("Unable to log in with provided credentials.")
        return json(200, authBody(u))
    }

    /** Collects Django-style field errors for a registration; throws them all at once. */
    private fun checkRegistration(b: JsonObject, errors: JsonObject, needEmail: Boolean): Triple<String, String, String> {
        fun err(k: String, m: String) { if (!errors.has(k)) errors.add(k, el(listOf(m))) }
        val first = b.str("first_name")?.trim()
        if (first.isNullOrEmpty()) err("first_name", if (first == null) "This field is required." else "This field may not be blank.")
        val email = b.str("email")?.trim().orEmpty()
        when {
            email.isEmpty() && needEmail -> err("email", "This field may not be blank.")
            email.isEmpty() -> {}
            !EMAIL.matches(email) -> err("email", "Enter a valid email address.")
            byEmail(email) != null -> err("email", "A user is already registered with this e-mail address.")
        }
        val pw = b.str("password").orEmpty()
        when {
            pw.isEmpty() -> err("password", "This field may not be blank.")
            pw.length < 8 -> err("password", "This password is too short. It must contain at least 8 characters.")
            pw.all { it.isDigit() } -> err("password", "This password is entirely numeric.")
        }
        return Triple(first.orEmpty(), email, pw)
    }

    private fun registerByEmail(q: Req): Reply {
        val errors = JsonObject()
        val (first, email, pw) = checkRegistration(q.json, errors, true)
        val phone = q.json.str("phone")?.trim().orEmpty()
        if (phone.isNotEmpty() && !validPhone(phone)) errors.add("phone", el(listOf("Enter a valid phone number.")))
        else if (phone.isNotEmpty() && byPhone(phone) != null) errors.add("phone", el(listOf("A user with this phone number already exists.")))
        if (errors.size() > 0) throw ApiError(400, errors)
        val u = newUser(email, phone, first, q.json.str("last_name")?.trim().orEmpty()).apply { passwordHash = hash(pw) }
        return json(201, authBody(u))
    }

    private fun registerByPhone(q: Req): Reply {
        val errors = JsonObject()
        val (first, email, pw) = checkRegistration(q.json, errors, false)
        val phoneId = q.json.int("phone_id")
        val phone = phoneId?.let { confirmedPhones[it] }
        if (phone == null) errors.add("non_field_errors", el(listOf("Phone number is not confirmed.")))
        else if (byPhone(phone) != null) errors.add("non_field_errors", el(listOf("A user with this phone number already exists.")))
        if (errors.size() > 0) throw ApiError(400, errors)
        confirmedPhones.remove(phoneId)
        val u = newUser(email, "+" + digits(phone!!), first, q.json.str("last_name")?.trim().orEmpty()).apply { passwordHash = hash(pw) }
        return json(201, authBody(u))
    }

    private fun sendCode(q: Req): Reply {
        val phone = q.json.str("phone_number")?.trim().orEmpty()
        if (!validPhone(phone)) throw fieldError("phone_number", "Enter a valid phone number.")
        if (byPhone(phone) != null) throw fieldError("phone_number", "A user with this phone number already exists.")
        val code = "%04d".format(random.nextInt(10000))
        codes[digits(phone)] = PhoneCode(code, now() + 5 * 60_000)
        send(phone, "sms-code", code)
        return json(200, obj("status" to "sent"))
    }

    private fun confirmCode(q: Req): Reply {
        val phone = q.json.str("phone_number")?.trim().orEmpty()
        val given = q.json.str("verification_code")?.trim().orEmpty()
        val c = codes[digits(phone)] ?: throw detail(400, "No confirmation code was sent to this number.")
        when {
            c.until < now() -> throw detail(400, "The confirmation code has expired. Request a new one.")
            c.tries >= 3 -> throw detail(400, "Too many attempts. Request a new code.")
            c.code != given -> { c.tries++; throw detail(400, "Invalid confirmation code.") }
        }
        codes.remove(digits(phone))
        val id = ++nextId
        confirmedPhones[id] = phone
        return json(200, obj("phone_id" to id, "status" to "confirmed", "detail" to "Phone number confirmed."))
    }

    /**
     * Any non-empty id_token is an account key. A JWT-shaped token gives its payload's sub, email,
     * given_name and family_name; any other token is its own key, with an e-mail made from its hash.
     */
    private fun googleLogin(q: Req): Reply {
        val idToken = q.json.str("id_token")?.trim().orEmpty()
        if (idToken.isEmpty()) throw nonField("Google id_token is required.")
        val claims = idToken.split('.').takeIf { it.size == 3 }?.let {
            try { JsonParser.parseString(String(Base64.getUrlDecoder().decode(it[1].trimEnd('=')))).asJsonObject } catch (e: Exception) { null }
        } ?: JsonObject()
        val sub = claims.str("sub") ?: idToken
        val email = claims.str("email") ?: "google-${sha(sub).take(12)}@google.example"
        val u = users.firstOrNull { it.googleSub == sub } ?: byEmail(email)
            ?: newUser(email, "", claims.str("given_name") ?: "Google", claims.str("family_name") ?: "User")
        u.googleSub = sub
        return json(200, authBody(u))
    }

    /** Google's token exchange: an authorization code gives tokens; the id_token is passed on or made from the code. */
    private fun googleToken(q: Req): Reply {
        val code = q.field("code").orEmpty()
        // Google's endpoint also checks the client id, client secret and redirect URI and returns
        // a signed JWT as id_token, while this stub checks only grant_type and a non-blank code.
        if (q.field("grant_type") != "authorization_code" || code.isBlank())
            return json(400, obj("error" to "invalid_grant", "error_description" to "Bad Request"))
        // Google never echoes an id_token, while this stub passes on a posted one, or else makes
        // "code-" plus the code, which is not a JWT, so googleLogin takes it whole as the account
        // key.
        val idToken = q.field("id_token")?.takeIf { it.isNotBlank() } ?: "code-$code"
        return json(200, obj("access_token" to "ya29.stub-" + hex(16), "expires_in" to 3599, "token_type" to "Bearer",
            "scope" to "openid email profile", "id_token" to idToken))
    }

    private fun resetByEmail(q: Req): Reply {
        val email = q.json.str("email")?.trim().orEmpty()
        if (!EMAIL.matches(email)) throw fieldError("email", "Enter a valid email address.")
        byEmail(email)?.let { send(email, "password-reset-email", "Reset link token: ${hex(12)}") }
        return json(200, obj("detail" to "Password reset e-mail has been sent."))
    }

    /** Sets a new random password on the account of that phone and sends it by "SMS" (see the outbox). */
    private fun resetByPhone(q: Req): Reply {
        val phone = q.json.str("phone_number")?.trim().orEmpty()
        if (!validPhone(phone)) throw fieldError("phone_number", "Enter a valid phone number.")
        val u = byPhone(phone) ?: throw detail(400, "No user with this phone number.")
        val pw = hex(5)
        u.passwordHash = hash(pw)
        send(phone, "sms-password", pw)
        return json(200, obj("detail" to "A new password has been sent by SMS."))
    }

    private fun refresh(q: Req): Reply {
        val token = q.field("refresh")?.trim().orEmpty()
        if (token.isEmpty()) throw fieldError("refresh", "This field may not be blank.")
        val s = sessions[token]?.takeIf { it.refresh == token && it.refreshUntil > now() && it.user in users }
            ?: throw ApiError(401, obj("detail" to "Token is invalid or expired", "code" to "token_not_valid"))
        sessions.remove(token) // rotation: the old refresh dies, the old access lives until it expires
        val n = newSession(s.user)
        return json(200, obj("access" to n.access, "refresh" to n.refresh))
    }

    private fun putUser(q: Req): Reply {
        val first = q.field("first_name")?.trim()
        val last = q.field("last_name")?.trim()
        val errors = JsonObject()
        if (first.isNullOrEmpty()) errors.add("first_name", el(listOf("This field may not be blank.")))
        if (last == null) errors.add("last_name", el(listOf("This field is required.")))
        if (errors.size() > 0) throw ApiError(400, errors)
        q.me.firstName = first!!
        q.me.lastName = last!!
        return json(200, userJson(q.me))
    }

    private fun deleteUser(u: User) {
        users.remove(u)
        sessions.values.removeAll { it.user == u }
        reminders.removeAll { it.user == u }
        wishes.removeAll { it.user == u }
        boardImages.filter { it.user == u }.forEach { files.remove(it.path) }
        boardImages.removeAll { it.user == u }
        devices.removeAll { it.user == u }
        u.photo?.let { files.remove(it) }
    }

    // -----------------------------------------------------------------------------------------
    // Profile and progress

    private fun profileJson(q: Req): JsonObject {
        val u = q.me
        return obj(
            "pk" to u.pk, "total_listening_time" to u.totalListening,
            "meditations_counter" to u.consumed.count { it in ids(meditations) },
            "mindsets_counter" to (u.consumed + u.listened).count { it in ids(moods) },
            "keys_counter" to u.listened.mapNotNull { lessons[it]?.first?.int("id") }.toSet().size,
            "photo" to u.photo?.let { "${q.base}/api/media/$it" }, "theme" to u.theme, "music_level" to u.musicLevel,
            "primary_categories" to u.primary, "secondary_categories" to u.secondary,
        )
    }

    private fun storeImage(part: Part, field: String): String {
        val format = ImageIO.createImageInputStream(ByteArrayInputStream(part.bytes))?.use { s ->
            ImageIO.getImageReaders(s).asSequence().firstOrNull()?.formatName?.lowercase()
        }
        if (format == null || ImageIO.read(ByteArrayInputStream(part.bytes)) == null) throw fieldError(field,
            "Upload a valid image. The file you uploaded was either not an image or a corrupted image.")
        val path = "uploads/${UUID.randomUUID()}.${if (format == "jpeg") "jpg" else format}"
        files[path] = MediaFile(part.bytes, contentType(path))
        return path
    }

    /** PATCH semantics: only the fields sent change. total_listening_time adds one session's seconds. */
    private fun patchProfile(q: Req): Reply {
        val u = q.me
        fun catIds(k: String) = q.form[k]?.map { v ->
            v.toIntOrNull()?.takeIf { id -> categories.any { it.int("id") == id } }
                ?: throw fieldError(k, "Invalid pk \"$v\" - object does not exist.")
        }
        val primary = catIds("primary_categories")
        val secondary = catIds("secondary_categories")
        val time = q.field("total_listening_time")?.let {
            it.toIntOrNull()?.takeIf { t -> t >= 0 } ?: throw fieldError("total_listening_time", "A valid integer is required.")
        }
        val theme = q.field("theme")?.let { v ->
            v.toIntOrNull()?.takeIf { id -> themes.any { it.int("id") == id } } ?: throw fieldError("theme", "Invalid pk \"$v\" - object does not exist.")
        }
        val level = q.field("music_level")?.let {
            val f = it.toFloatOrNull() ?: throw fieldError("music_level", "A valid number is required.")
            if (f < 0f || f > 1f) throw fieldError("music_level", "Ensure this value is between 0.0 and 1.0.")
            f
        }
        val photo = q.file("photo")?.let { storeImage(it, "photo") }
        primary?.let { u.primary = it }
        secondary?.let { u.secondary = it }
        time?.let { u.totalListening += it }
        theme?.let { u.theme = it }
        level?.let { u.musicLevel = it }
        photo?.let { u.photo?.let { old -> files.remove(old) }; u.photo = it }
        return json(200, profileJson(q))
    }

    private fun mediaStats(q: Req): Reply {
        val time = q.field("listening_time")?.toIntOrNull()?.takeIf { it > 0 }
            ?: throw fieldError("listening_time", "Ensure this value is greater than or equal to 1.")
        val id = q.field("meditation")?.toIntOrNull()
        if (id == null || (id !in media && id !in lessons)) throw fieldError("meditation", "Invalid pk \"${q.field("meditation")}\" - object does not exist.")
        q.me.listened += id
        return json(201, obj("listening_time" to time, "meditation" to id))
    }

    /** Marks a meditation or mindset consumed (the app calls it with GET on .../delete/). */
    private fun consume(q: Req): Reply {
        val id = q.groups[0].toInt()
        if (id !in media) throw notFound()
        q.me.consumed += id
        return json(200, obj("detail" to "Marked as consumed."))
    }

    private fun completeAudio(q: Req): Reply {
        val id = q.groups[0].toInt()
        if (id !in ids(audios) && id !in lessonAudios) throw notFound()
        q.me.completedAudio += id
        return json(200, q.me.completedAudio.size)
    }

    // -----------------------------------------------------------------------------------------
    // Catalogue

    private fun ids(list: List<JsonObject>) = list.mapNotNull { it.int("id") }.toSet()
    private fun byId(list: List<JsonObject>, id: String) = list.firstOrNull { it.int("id") == id.toIntOrNull() } ?: throw notFound()
    private fun pickLang(lang: String, list: List<JsonObject>) = if (list.any { it.str("language") == lang }) lang else "en"

    /** A copy without seed-only "_" fields, with media paths turned into URLs on this server. */
    private fun pub(o: JsonObject, q: Req): JsonObject = JsonObject().also { c ->
        for ((k, v) in o.entrySet()) if (!k.startsWith("_")) c.add(k, urls(v, q))
    }

    private fun urls(e: JsonElement, q: Req): JsonElement = when {
        e.isJsonPrimitive && e.asJsonPrimitive.isString && MEDIA_PATH.matches(e.asString) -> JsonPrimitive("${q.base}/api/media/${e.asString}")
        e.isJsonObject -> pub(e.asJsonObject, q)
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(urls(it, q)) } }
        else -> e
    }

    private fun locked(o: JsonObject, u: User?) = !o.bool("is_free") && !premium(u)

    private fun mediaJson(m: JsonObject, q: Req) = pub(m, q).apply {
        addProperty("locked", locked(m, q.user))
        addProperty("is_favorite", q.user?.favMedia?.contains(m.int("id")) == true)
    }

    private fun articleJson(a: JsonObject, q: Req) = pub(a, q).apply {
        addProperty("locked", locked(a, q.user))
        addProperty("is_favorite", q.user?.favArticles?.contains(a.int("id")) == true)
        addProperty("consumed", q.user?.consumedArticles?.contains(a.int("id")) == true)
    }

    private fun bookJson(b: JsonObject, q: Req) = pub(b, q).apply {
        addProperty("locked", locked(b, q.user))
        addProperty("is_favorite", q.user?.favBooks?.contains(b.int("id")) == true)
    }

    private fun audioJson(a: JsonObject, q: Req, favorite: Boolean?) = pub(a, q).apply { add("favorite", el(favorite)) }

    /** The audio files of one meditation or mindset; refused (403) while that media is locked. */
    private fun audioFiles(q: Req): Reply {
        val id = q.q("media") ?: throw fieldError("media", "This field is required.")
        val m = media[id.toIntOrNull()] ?: return page(q, emptyList())
        if (locked(m, q.user)) throw detail(403, "A subscription is required for this content.")
        val fav = q.user?.favMedia?.contains(m.int("id")) == true
        return page(q, m.ints("_audios").map { a -> audioJson(byId(audios, "$a"), q, fav) })
    }

    private fun articleContent(q: Req): Reply {
        val a = byId(articles, q.groups[0])
        if (locked(a, q.user)) throw detail(403, "A subscription is required for this content.")
        q.user?.consumedArticles?.add(a.int("id")!!)
        return Reply(200, (a.str("_content") ?: "").toByteArray(), "text/html; charset=utf-8")
    }

    /** POST adds and DELETE removes; both are idempotent. Unknown ids are 404. */
    private fun fav(q: Req, set: MutableSet<Int>, known: Set<Int>, add: Boolean): Reply {
        val id = q.groups[0].toInt()
        if (id !in known) throw notFound()
        return if (add) { set += id; json(201, obj("detail" to "Added to favorites.")) } else { set -= id; noContent() }
    }

    private fun addLessonAudioFav(q: Req): Reply {
        val id = q.json.int("lesson_audio_file")
        if (id == null || id !in lessonAudios) throw fieldError("lesson_audio_file", "Invalid pk \"${q.json.get("lesson_audio_file")}\" - object does not exist.")
        q.me.favLessonAudio += id
        return json(201, obj("id" to id, "lesson_audio_file" to id))
    }

    private fun themeJson(t: JsonObject, q: Req) = pub(t, q).apply {
        add("audio", t.int("_audio")?.let { audioJson(byId(audios, "$it"), q, null) } ?: el(null))
    }

    private fun categoryRefs(o: JsonObject) = o.ints("category").map { id -> obj("id" to id, "name" to categories.firstOrNull { it.int("id") == id }?.str("name")) }
    private fun levelRefs(o: JsonObject, q: Req) = o.ints("level").map { id -> pub(byId(levels, "$id"), q) }
    private fun keyLessons(k: JsonObject) = k.objs("modules").flatMap { it.objs("module_items") } + k.objs("module_items")

    private fun keyListJson(k: JsonObject, q: Req) = JsonObject().apply {
        val full = pub(k, q)
        for (f in listOf("id", "purpose", "key_name", "image", "video_id", "type", "short_description", "counter", "language")) add(f, full.get(f))
        add("category", el(categoryRefs(k)))
        add("level", el(levelRefs(k, q)))
        addProperty("total_lessons", keyLessons(k).size)
    }

    /** Key details: modules with their lessons, standalone lessons, lock and favourite flags per user. */
    private fun keyJson(k: JsonObject, q: Req): JsonObject {
        val o = pub(k, q)
        val keyId = k.int("id")!!
        o.add("category", el(categoryRefs(k)))
        o.add("level", el(levelRefs(k, q)))
        o.addProperty("total_lessons", keyLessons(k).size)
        o.addProperty("feedback_counter", (feedbackMessages + feedbackVideos).count { it.int("key") == keyId })
        fun lesson(l: JsonObject, module: Int?) {
            l.addProperty("locked", locked(l, q.user))
            module?.let { l.addProperty("module", it) }
            l.objs("lesson_audio").forEach { it.addProperty("is_favorite", q.user?.favLessonAudio?.contains(it.int("id")) == true) }
            l.objs("resource_terms").forEach { it.addProperty("module_item", l.int("id")) }
        }
        o.objs("modules").forEach { m ->
            m.addProperty("key", keyId)
            m.objs("module_items").forEach { lesson(it, m.int("id")) }
        }
        o.objs("module_items").forEach { lesson(it, null) }
        return o
    }

    private fun feedback(q: Req, list: List<JsonObject>): Reply {
        val key = q.q("key")?.toIntOrNull() ?: throw fieldError("key", "This field is required.")
        return page(q, list.filter { it.int("key") == key }.sortedBy { it.int("sort") ?: 0 }.map { pub(it, q) })
    }

    /** A one-time password for a seed video; refused (403) while the lesson that shows it is locked. */
    private fun videoOtp(q: Req): Reply {
        val id = q.groups[0]
        if (id !in videos) throw notFound()
        videoLessons[id]?.let { if (locked(it, q.user)) throw detail(403, "A subscription is required for this video.") }
        val info = Base64.getEncoder().encodeToString(gson.toJson(obj("videoId" to id)).toByteArray())
        return json(200, obj("videoId" to id, "playbackInfo" to info, "otp" to hex(16)))
    }

    /** The video SDK's meta API: DASH with a Widevine licence URL (which always refuses); no integrity check. */
    private fun videoMeta(q: Req): Reply {
        val v = videos[q.groups[1]] ?: throw notFound()
        val id = q.groups[1]
        return json(200, obj(
            "title" to v.str("title"), "description" to "", "duration" to (v.int("duration") ?: 60), "aspectRatio" to 1.7778,
            "tech" to listOf("dash"),
            "dash" to obj("manifest" to "${q.base}/aegis/cdn/$id/manifest.mpd",
                "licenseServers" to obj("com.widevine.alpha" to "${q.base}/aegis/license/api/v1/license/wv")),
            "posters" to listOf(obj("url" to v.str("poster")?.let { "${q.base}/api/media/$it" }, "height" to 120)),
            "captions" to emptyList<Any>(), "chapters" to emptyList<Any>(),
            "playerConfig" to obj("options" to obj("enableSaveOffline" to false, "enableChromecast" to false, "enablePiP" to false)),
        ))
    }

    // -----------------------------------------------------------------------------------------
    // Reminders

    private fun activity(key: String, lang: String) =
        activities.firstOrNull { it.str("key") == key && it.str("language") == lang } ?: activities.firstOrNull { it.str("key") == key }

    private fun reminderJson(r: Reminder, lang: String): JsonObject {
        val a = activity(r.key, lang)
        return obj("id" to r.id, "activity" to a?.str("name"), "description" to a?.str("description"),
            "time" to r.time, "day" to r.day, "key" to r.key)
    }

    private fun reminder(q: Req) = reminders.firstOrNull { it.id == q.groups[0].toInt() && it.user == q.me } ?: throw notFound()

    /** "H:mm" or "HH:mm" -> "H:mm"; null when it is not a time of day. */
    private fun time(s: String?): String? {
        val m = Regex("^(\\d{1,2}):(\\d{1,2})$").find(s?.trim() ?: return null) ?: return null
        val (h, min) = m.destructured.let { it.component1().toInt() to it.component2().toInt() }
        return if (h in 0..23 && min in 0..59) "%d:%02d".format(h, min) else null
    }

    private fun checkTimeDay(t: String?, d: String?): Pair<String, Int> {
        val errors = JsonObject()
        val time = time(t)
        val day = d?.toDoubleOrNull()?.toInt()?.takeIf { it in 0..6 }
        if (time == null) errors.add("time", el(listOf("Time has wrong format. Use one of these formats instead: hh:mm.")))
        if (day == null) errors.add("day", el(listOf("Ensure this value is between 0 (Monday) and 6 (Sunday).")))
        if (errors.size() > 0) throw ApiError(400, errors)
        return time!! to day!!
    }

    private fun createReminder(q: Req): Reply {
        val b = q.json
        val key = b.str("key").orEmpty()
        val (time, day) = checkTimeDay(b.str("time"), b.str("day"))
        if (activity(key, q.lang) == null) throw nonField("Unknown activity \"$key\".")
        if (reminders.any { it.user == q.me && it.key == key && it.day == day && it.time == time })
            throw nonField("A reminder for this activity at this time already exists.")
        val r = Reminder(++nextId, q.me, key, time, day)
        reminders += r
        return json(201, reminderJson(r, b.str("language") ?: q.lang))
    }

    private fun updateReminder(q: Req): Reply {
        val r = reminder(q)
        val (time, day) = checkTimeDay(q.field("time") ?: r.time, q.field("day") ?: "${r.day}")
        r.time = time
        r.day = day
        return json(200, reminderJson(r, q.lang))
    }

    // -----------------------------------------------------------------------------------------
    // Wishes and wish board

    private fun wishJson(w: Wish) = obj(
        "id" to w.id, "category" to categories.firstOrNull { it.int("id") == w.category }?.str("name"),
        "modified" to w.modified, "is_active" to w.active, "wish_itself" to w.text,
        "as_if_already_have" to w.asIf, "details" to w.details,
    )

    private fun wish(q: Req) = wishes.firstOrNull { it.id == q.groups[0].toInt() && it.user == q.me } ?: throw notFound()

    private fun createWish(q: Req): Reply {
        val b = q.json
        val errors = JsonObject()
        val text = b.str("wish_itself")?.trim()
        if (text.isNullOrEmpty()) errors.add("wish_itself", el(listOf("This field may not be blank.")))
        val cat = b.int("category")
        if (cat == null || categories.none { it.int("id") == cat })
            errors.add("category", el(listOf("Invalid pk \"${b.get("category")}\" - object does not exist.")))
        if (errors.size() > 0) throw ApiError(400, errors)
        val w = Wish(++nextId, q.me, cat!!, b.get("is_active")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: true, text!!,
            b.str("as_if_already_have"), b.str("details"), iso(now()))
        wishes += w
        return json(201, wishJson(w))
    }

    private fun updateWish(q: Req): Reply {
        val w = wish(q)
        val active = q.field("is_active")?.let {
            when (it.lowercase()) { "true", "1" -> true; "false", "0" -> false; else -> throw fieldError("is_active", "Must be a valid boolean.") }
        }
        val text = q.field("wish_itself")?.trim()
        if (text != null && text.isEmpty()) throw fieldError("wish_itself", "This field may not be blank.")
        active?.let { w.active = it }
        text?.let { w.text = it }
        q.field("as_if_already_have")?.let { w.asIf = it }
        q.field("details")?.let { w.details = it }
        w.modified = iso(now())
        return json(200, wishJson(w))
    }

    private fun boardJson(q: Req, number: Int) = obj(
        "number" to number, "name" to q.me.board[number],
        "images" to boardImages.filter { it.user == q.me && it.wish == number }
            .map { obj("id" to it.id, "file" to "${q.base}/api/media/${it.path}", "wish" to it.wish) },
    )

    /** Sectors are 0..8; PUT creates the sector's wish or renames it. */
    private fun putBoardWish(q: Req): Reply {
        val n = q.groups[0].toInt()
        if (n !in 0..8) throw notFound()
        val name = q.json.str("name") ?: throw fieldError("name", "This field is required.")
        val created = n !in q.me.board
        q.me.board[n] = name.take(200)
        return json(if (created) 201 else 200, boardJson(q, n))
    }

    private fun deleteBoardWish(q: Req): Reply {
        val n = q.groups[0].toInt()
        q.me.board.remove(n) ?: throw notFound()
        boardImages.filter { it.user == q.me && it.wish == n }.forEach { files.remove(it.path) }
        boardImages.removeAll { it.user == q.me && it.wish == n }
        return noContent()
    }

    /** Multipart: "file" (an image) and "wish" (the sector number, which must already have a wish). */
    private fun uploadBoardImage(q: Req): Reply {
        val part = q.file("file") ?: throw fieldError("file", "No file was submitted.")
        val wishText = q.field("wish")?.trim()
        val n = wishText?.toDoubleOrNull()?.toInt()
        if (n == null || n !in q.me.board) throw fieldError("wish", "Invalid pk \"$wishText\" - object does not exist.")
        val img = BoardImage(++nextId, q.me, n, storeImage(part, "file"))
        boardImages += img
        return json(201, obj("id" to img.id, "file" to "${q.base}/api/media/${img.path}", "wish" to n))
    }

    // -----------------------------------------------------------------------------------------
    // Devices and billing

    private fun registerDevice(q: Req): Reply {
        val b = q.json
        val regId = b.str("registration_id")?.trim()
        if (regId.isNullOrEmpty()) throw fieldError("registration_id", "This field is required.")
        val type = b.str("type") ?: "android"
        if (type !in listOf("android", "ios", "web")) throw fieldError("type", "\"$type\" is not a valid choice.")
        val d = devices.firstOrNull { it.registrationId == regId }
            ?: Device(++nextId, q.me, regId, null, null, type, true, iso(now())).also { devices += it }
        d.user = q.me
        d.name = b.str("name")
        d.deviceId = b.str("device_id")
        d.type = type
        d.active = b.get("active")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: true
        return json(201, obj("id" to d.id, "name" to d.name, "registration_id" to d.registrationId, "device_id" to d.deviceId,
            "type" to d.type, "active" to d.active, "date_created" to d.created))
    }

    fun deviceTokens(email: String) = devices.filter { it.user.email == email }.map { it.registrationId }

    fun addPurchase(token: String, productId: String, days: Int) {
        purchases[token] = Purchase(token, productId, now() + days * DAY)
    }

    /** Accepts only a token a test registered, unexpired, not already bound to another account. */
    private fun checkReceipt(q: Req): Reply {
        val token = q.field("receipt-data")?.trim()
        if (token.isNullOrEmpty()) throw fieldError("receipt-data", "This field is required.")
        val p = purchases[token] ?: throw detail(400, "Receipt could not be verified: no purchase backs this token.")
        if (p.owner != null && p.owner != q.me) throw detail(400, "This purchase belongs to another account.")
        if (p.until <= now()) throw detail(400, "The subscription has expired.")
        p.owner = q.me
        q.me.subscriptionUntil = maxOf(q.me.subscriptionUntil, p.until)
        return json(200, obj("status" to "active", "product_id" to p.productId, "expires_at" to iso(p.until),
            "subscription_is_active" to true))
    }

    // -----------------------------------------------------------------------------------------
    // Pages

    /** Limit/offset page with absolute next/previous links; limit defaults to 100. */
    private fun page(q: Req, items: List<JsonElement>): Reply {
        val limit = (q.q("limit")?.toIntOrNull() ?: 100).coerceIn(1, 1000)
        val offset = (q.q("offset")?.toIntOrNull() ?: 0).coerceAtLeast(0)
        fun link(o: Int): String {
            val params = q.query - "limit" - "offset" + mapOf("limit" to listOf("$limit"), "offset" to listOf("$o"))
            return q.base + q.ex.requestURI.path + "?" + params.flatMap { (k, vs) -> vs.map { "${enc(k)}=${enc(it)}" } }.joinToString("&")
        }
        return json(200, obj(
            "count" to items.size,
            "next" to (if (offset + limit < items.size) link(offset + limit) else null),
            "previous" to (if (offset > 0) link(maxOf(0, offset - limit)) else null),
            "results" to items.drop(offset).take(limit),
        ))
    }
}
