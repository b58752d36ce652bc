/*
 * Opens, builds and checks the app's SQLite database through Room, and hands out one shared access
 * object per feature area. createOpenHelper wires a RoomOpenHelper delegate that creates all 46
 * tables on a fresh file, drops them on a destructive upgrade, and enables foreign keys on every
 * open. On every open it also compares the live schema with the expected one, table by table.
 * createInvalidationTracker lists the same 46 tables so observers hear about writes.
 * clearAllTables empties them in one transaction. The 24 lazily built access objects all receive
 * this database instance, and getRequiredTypeConverters tells Room which converters each of them
 * needs.
 */
package com.jalnevia.mindpower.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalnevia.mindpower.core.database.dao.ArticleDao;
import com.jalnevia.mindpower.core.database.dao.ArticleDao_Impl;
import com.jalnevia.mindpower.core.database.dao.AudioDao;
import com.jalnevia.mindpower.core.database.dao.AudioDao_Impl;
import com.jalnevia.mindpower.core.database.dao.BookDao;
import com.jalnevia.mindpower.core.database.dao.BookDao_Impl;
import com.jalnevia.mindpower.core.database.dao.CategoryDao;
import com.jalnevia.mindpower.core.database.dao.CategoryDao_Impl;
import com.jalnevia.mindpower.core.database.dao.KeyDao;
import com.jalnevia.mindpower.core.database.dao.KeyDao_Impl;
import com.jalnevia.mindpower.core.database.dao.KeyDetailsDao;
import com.jalnevia.mindpower.core.database.dao.KeyDetailsDao_Impl;
import com.jalnevia.mindpower.core.database.dao.KindDao;
import com.jalnevia.mindpower.core.database.dao.KindDao_Impl;
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao;
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao_Impl;
import com.jalnevia.mindpower.core.database.dao.LessonDao;
import com.jalnevia.mindpower.core.database.dao.LessonDao_Impl;
import com.jalnevia.mindpower.core.database.dao.LevelDao;
import com.jalnevia.mindpower.core.database.dao.LevelDao_Impl;
import com.jalnevia.mindpower.core.database.dao.MeditationDao;
import com.jalnevia.mindpower.core.database.dao.MeditationDao_Impl;
import com.jalnevia.mindpower.core.database.dao.ModuleDao;
import com.jalnevia.mindpower.core.database.dao.ModuleDao_Impl;
import com.jalnevia.mindpower.core.database.dao.MoodDao;
import com.jalnevia.mindpower.core.database.dao.MoodDao_Impl;
import com.jalnevia.mindpower.core.database.dao.PdfDao;
import com.jalnevia.mindpower.core.database.dao.PdfDao_Impl;
import com.jalnevia.mindpower.core.database.dao.ReminderActivityDao;
import com.jalnevia.mindpower.core.database.dao.ReminderActivityDao_Impl;
import com.jalnevia.mindpower.core.database.dao.ReminderDao;
import com.jalnevia.mindpower.core.database.dao.ReminderDao_Impl;
import com.jalnevia.mindpower.core.database.dao.TermDao;
import com.jalnevia.mindpower.core.database.dao.TermDao_Impl;
import com.jalnevia.mindpower.core.database.dao.ThemeAudioDao;
import com.jalnevia.mindpower.core.database.dao.ThemeAudioDao_Impl;
import com.jalnevia.mindpower.core.database.dao.ThemeDao;
import com.jalnevia.mindpower.core.database.dao.ThemeDao_Impl;
import com.jalnevia.mindpower.core.database.dao.TrailerDao;
import com.jalnevia.mindpower.core.database.dao.TrailerDao_Impl;
import com.jalnevia.mindpower.core.database.dao.UserDao;
import com.jalnevia.mindpower.core.database.dao.UserDao_Impl;
import com.jalnevia.mindpower.core.database.dao.VideoDao;
import com.jalnevia.mindpower.core.database.dao.VideoDao_Impl;
import com.jalnevia.mindpower.core.database.dao.WishBoardDao;
import com.jalnevia.mindpower.core.database.dao.WishBoardDao_Impl;
import com.jalnevia.mindpower.core.database.dao.WishDao;
import com.jalnevia.mindpower.core.database.dao.WishDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room subclass of AppDatabase that carries the concrete schema and the lazily built access
 * objects. The unchecked and deprecation warnings are suppressed because of the raw collection
 * types and older RoomOpenHelper APIs used below. Each access object is created at most once per
 * instance of this class, on the first call to its accessor, and is then returned to every later
 * caller. The schema text in createAllTables and the expectations in onValidateSchema must
 * describe the same tables. If they differ, a freshly created file fails its own validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cache for userDao(). It is volatile so that the unlocked first read in the accessor sees a
  // fully constructed UserDao_Impl once another thread has published it. Without volatile, a
  // reader could observe a non-null reference before the object's fields are visible. Every other
  // access-object field below follows the same rule and is filled only by its own accessor.
  private volatile UserDao _userDao;

  private volatile ReminderDao _reminderDao;

  private volatile ReminderActivityDao _reminderActivityDao;

  private volatile TermDao _termDao;

  private volatile TrailerDao _trailerDao;

  private volatile WishDao _wishDao;

  private volatile WishBoardDao _wishBoardDao;

  private volatile ThemeDao _themeDao;

  private volatile ThemeAudioDao _themeAudioDao;

  private volatile AudioDao _audioDao;

  private volatile CategoryDao _categoryDao;

  private volatile ArticleDao _articleDao;

  private volatile KindDao _kindDao;

  private volatile LevelDao _levelDao;

  private volatile LessonDao _lessonDao;

  private volatile PdfDao _pdfDao;

  private volatile LessonAudioDao _lessonAudioDao;

  private volatile KeyDao _keyDao;

  private volatile KeyDetailsDao _keyDetailsDao;

  private volatile ModuleDao _moduleDao;

  private volatile MeditationDao _meditationDao;

  private volatile MoodDao _moodDao;

  private volatile BookDao _bookDao;

  // Last of the 24 cached access objects. Each field starts null and stays null until its accessor
  // runs, so an object that is never requested is never built. Each field is written only inside a
  // block synchronized on this database.
  private volatile VideoDao _videoDao;

  // Builds the SQLite open helper that Room uses for every connection. It pairs a RoomOpenHelper
  // callback, which holds all schema logic, with the file name and context from the builder's
  // configuration. The actual helper comes from the factory in the configuration, so a different
  // factory changes the SQLite implementation without touching the schema code. Room calls this
  // once while it initialises the database. Nothing is opened here: the file is created, upgraded
  // or validated lazily on the first readable or writable database request.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The delegate is built for schema version 44. The two hash strings passed after the delegate
    // are the identity hash and a legacy hash. RoomOpenHelper compares them with the value stored
    // in room_master_table to decide whether an existing file already matches this schema. The
    // first string must equal the one inserted by createAllTables; otherwise a freshly created
    // database would look mismatched on its next open. Raising the version without supplying a
    // migration leaves Room to the fallback behaviour chosen in the builder configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(44) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The id has no AUTOINCREMENT, so callers must supply the id (a NOT NULL INTEGER primary
        // key still aliases the rowid in SQLite). duration and has_background_music are NOT NULL
        // and therefore must be set on every insert. sort and favorite are nullable INTEGERs, so
        // absent values stay NULL rather than 0. This table is the parent of
        // meditation_audio_table and mood_audio_table, and deleting a row here cascades into both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `audio_table` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `image_url` TEXT, `url` TEXT, `duration` INTEGER NOT NULL, `has_background_music` INTEGER NOT NULL, `worker_id` TEXT, `local_file_name` TEXT, `sort` INTEGER, `favorite` INTEGER, PRIMARY KEY(`id`))");
        // is_favorite is the only column here with a default. An insert that omits it stores
        // false, which SQLite treats as 0. The validation at the article_table block expects the
        // default text to be exactly "false"; changing it here without changing it there makes
        // every new database fail validation. All other columns are NOT NULL without defaults, so
        // inserts must provide them. article_table is referenced by article_level_table and
        // category_article_table with NO ACTION, so deleting an article that still has link rows
        // is rejected while foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_table` (`id` INTEGER NOT NULL, `cover_uri` TEXT NOT NULL, `image_uri` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `language` TEXT NOT NULL, `is_free` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL DEFAULT false, `consumed` INTEGER NOT NULL, `reading_time` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // A two-column table keyed by a caller-supplied id. No other table declares a foreign key
        // to it, so rows can be deleted freely.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bagua_wish_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unlike article_table, is_favorite here has no default, so every insert must set it.
        // progression is a nullable REAL, and download_worker_id and file_local_uri are nullable
        // TEXT, so all three can be absent until a value is stored. Deleting a book cascades
        // through category_book_table, but book_level_table references books with NO ACTION, so a
        // book that still has level links cannot be deleted while foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_table` (`id` INTEGER NOT NULL, `cover_uri` TEXT NOT NULL, `image_uri` TEXT NOT NULL, `authors` TEXT NOT NULL, `reading_time` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `file_url` TEXT NOT NULL, `language` TEXT NOT NULL, `is_free` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `consumed` INTEGER NOT NULL, `progression` REAL, `download_worker_id` TEXT, `file_local_uri` TEXT, `is_new` INTEGER NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Every column is NOT NULL and none has a default, so inserts must supply all nine values,
        // including the three priority integers and the ignore_user_selection flag. category_table
        // is the parent side of five link tables, all with NO ACTION on delete. A category that
        // still appears in any of them cannot be deleted while foreign keys are enforced.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `language` TEXT NOT NULL, `order_priority` INTEGER NOT NULL, `ignore_user_selection` INTEGER NOT NULL, `primary_priority` INTEGER NOT NULL, `secondary_priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `collage_of_wishes` (`id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `control_string` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This is the only table whose id is declared AUTOINCREMENT. Inserting a row with a null
        // or zero-valued entity id lets SQLite assign the next id, and ids are never reused after
        // deletion. wish_id is NOT NULL, but no foreign key links it to wishes_table, so SQLite
        // does not check that the wish exists. server_id, url and local_uri are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `image_file_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER, `wish_id` INTEGER NOT NULL, `url` TEXT, `local_uri` TEXT)");
        // key_table rows are referenced by key_lesson_table, key_module_table, key_level_table and
        // category_key_table, all with ON DELETE CASCADE. Deleting a key therefore removes its
        // links in those four tables in the same statement. image is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `key_table` (`id` INTEGER NOT NULL, `purpose` TEXT NOT NULL, `key_name` TEXT NOT NULL, `image` TEXT, `video_id` TEXT NOT NULL, `type` TEXT NOT NULL, `short_description` TEXT NOT NULL, `counter` INTEGER NOT NULL, `total_lessons` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Shares most columns with key_table but has no foreign key relation to it, so the two are
        // kept consistent only by whatever code writes them. The passed column is NOT NULL TEXT.
        // The optional text fields and feedback_counter are nullable, while counter and
        // total_lessons must always be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `key_details_table` (`id` INTEGER NOT NULL, `purpose` TEXT NOT NULL, `key_name` TEXT NOT NULL, `image` TEXT, `video_id` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT, `short_description` TEXT NOT NULL, `counter` INTEGER NOT NULL, `passed` TEXT NOT NULL, `page_description` TEXT, `payment_page` TEXT, `feedback_description` TEXT, `feedback_counter` INTEGER, `video_image_preview` TEXT, `total_lessons` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `kind_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The widest table at 28 columns. Only type, number, name, time, is_free, locked,
        // description and module are NOT NULL. module is a plain INTEGER with no foreign key; the
        // enforced module link lives in module_lesson_table. Lessons are referenced with ON DELETE
        // CASCADE by key_lesson_table, lesson_with_audio_table, lesson_with_resource_table,
        // lesson_term_table and module_lesson_table. Deleting a lesson clears its rows in all
        // five.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_table` (`id` INTEGER NOT NULL, `image` TEXT, `lesson_preview_image` TEXT, `type` TEXT NOT NULL, `number` INTEGER NOT NULL, `name` TEXT NOT NULL, `time` TEXT NOT NULL, `is_free` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `description` TEXT NOT NULL, `lesson_video_id` TEXT, `lesson_presentation` TEXT, `lesson_presentation_file` TEXT, `lesson_presentation_description` TEXT, `lesson_presentation_author` TEXT, `lesson_title` TEXT, `lesson_description` TEXT, `lesson_description_below` TEXT, `module` INTEGER NOT NULL, `resource_title` TEXT, `resource_description` TEXT, `practice_icon_type` TEXT, `practice_title` TEXT, `practice_goal_text_collapsed` TEXT, `practice_goal_text_expanded` TEXT, `practice_description` TEXT, `practice_goals` TEXT, `lesson_video_preview_image` TEXT, PRIMARY KEY(`id`))");
        // is_saved defaults to false when an insert omits it, and the lesson_audio_table
        // validation block expects that exact default text. lesson_id and key_id are nullable
        // INTEGERs with no foreign key, so they are not checked against lesson_table or key_table.
        // The enforced lesson link is lesson_with_audio_table, which cascades when a row here is
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_audio_table` (`id` INTEGER NOT NULL, `display_name` TEXT, `title` TEXT, `file` TEXT, `image` TEXT, `duration` INTEGER NOT NULL, `has_background_music` INTEGER NOT NULL, `favorite` INTEGER, `is_saved` INTEGER NOT NULL DEFAULT false, `local_file_name` TEXT, `lesson_id` INTEGER, `key_name` TEXT, `lesson_locked` INTEGER, `payment_page` TEXT, `key_id` INTEGER, PRIMARY KEY(`id`))");
        // level_table has the same shape as kind_table. It is referenced by seven link tables. All
        // of them cascade on delete except article_level_table, which uses NO ACTION, so a level
        // still linked to an article cannot be deleted while foreign keys are enforced.
        db.execSQL("CREATE TABLE IF NOT EXISTS `level_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // is_saved and completed both default to false, while favorite, is_new and is_free have no
        // default and must be written. Deleting a meditation cascades into
        // category_meditation_table, meditation_audio_table, meditation_kind_table and
        // meditation_level_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `meditation_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `other_description` TEXT NOT NULL, `cover_image_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `locked` INTEGER NOT NULL, `language` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `is_saved` INTEGER NOT NULL DEFAULT false, `completed` INTEGER NOT NULL DEFAULT false, `is_new` INTEGER NOT NULL, `is_free` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // key is a plain NOT NULL INTEGER with no foreign key; the enforced key relation is
        // key_module_table. Deleting a module cascades into key_module_table and
        // module_lesson_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `module_table` (`id` INTEGER NOT NULL, `image` TEXT, `number` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_description` TEXT NOT NULL, `result` TEXT NOT NULL, `key` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Besides its own flags, this table carries nullable kind_* and level_* columns that hold
        // a copy of one kind and one level inline. These copies are not foreign keys, so they can
        // drift from kind_table and level_table. The enforced many-to-many links are
        // mood_kind_table and mood_level_table. The saved and completed columns default to false.
        // Deleting a mood cascades into category_mood_table, mood_audio_table, mood_kind_table and
        // mood_level_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mood_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `other_description` TEXT NOT NULL, `cover_image` TEXT NOT NULL, `image` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `locked` INTEGER NOT NULL, `language` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `saved` INTEGER NOT NULL DEFAULT false, `completed` INTEGER NOT NULL DEFAULT false, `is_new` INTEGER NOT NULL, `is_free` INTEGER NOT NULL, `kind_id` INTEGER, `kind_name` TEXT, `kind_language` TEXT, `level_id` INTEGER, `level_name` TEXT, `level_language` TEXT, PRIMARY KEY(`id`))");
        // All columns except id are nullable. Rows are linked to lessons only through
        // lesson_with_resource_table, which references pdf_table(id) as resource_id and cascades
        // on delete.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_table` (`id` INTEGER NOT NULL, `presentation` TEXT, `presentation_file` TEXT, `description` TEXT, `author` TEXT, PRIMARY KEY(`id`))");
        // Every column is NOT NULL, including the TEXT key and language, and no other table
        // references this one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminder_activities_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `key` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // activity and time are TEXT and day_of_week is a NOT NULL INTEGER. Nothing in the schema
        // limits day_of_week to a range; whatever integer the caller stores is kept.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminds_table` (`id` INTEGER NOT NULL, `activity` TEXT NOT NULL, `description` TEXT NOT NULL, `time` TEXT NOT NULL, `day_of_week` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // module_item is a NOT NULL INTEGER without a foreign key. Lessons reach terms only
        // through lesson_term_table, which cascades when a term is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `term_table` (`id` INTEGER NOT NULL, `term_name` TEXT NOT NULL, `term_description` TEXT NOT NULL, `module_item` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The audio_audio_* columns are nullable and hold one theme-audio record flattened into
        // the theme row. They are not a foreign key to theme_audio_table, so deleting a theme
        // audio leaves these copies untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `theme_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_preview_url` TEXT NOT NULL, `image_local_uri` TEXT, `video_url` TEXT, `video_local_uri` TEXT, `key` TEXT, `audio_audio_id` INTEGER, `audio_audio_name` TEXT, `audio_audio_url` TEXT, `audio_audio_local_uri` TEXT, PRIMARY KEY(`id`))");
        // The primary key is audio_id rather than id, so lookups and the validation block use that
        // column name. audio_local_uri is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `theme_audio_table` (`audio_id` INTEGER NOT NULL, `audio_name` TEXT NOT NULL, `audio_url` TEXT NOT NULL, `audio_local_uri` TEXT, PRIMARY KEY(`audio_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trailer_table` (`id` INTEGER NOT NULL, `language` TEXT NOT NULL, `video_id` TEXT NOT NULL, `video_image_preview` TEXT, PRIMARY KEY(`id`))");
        // id is the primary key, while pk is a separate NOT NULL INTEGER with no uniqueness
        // constraint. The is_superuser, is_vip and premium flags are NOT NULL. The completed_*
        // counters are nullable, so they may be absent rather than zero.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER NOT NULL, `pk` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `email` TEXT, `phone` TEXT, `image_url` TEXT, `is_superuser` INTEGER NOT NULL, `is_vip` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `completed_time` INTEGER, `completed_meditations` INTEGER, `completed_moods` INTEGER, `completed_keys` INTEGER, PRIMARY KEY(`id`))");
        // The primary key is the TEXT column videoId. It is the only table whose key is not an
        // integer, and the only one with camel-case column names, which the video_table validation
        // block repeats exactly. All three columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_table` (`videoId` TEXT NOT NULL, `playbackInfo` TEXT NOT NULL, `otp` TEXT NOT NULL, PRIMARY KEY(`videoId`))");
        // modified and category are stored as NOT NULL TEXT, while description and detail may be
        // NULL. image_file_table's wish_id is not declared as a foreign key to this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wishes_table` (`id` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `modified` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `detail` TEXT, PRIMARY KEY(`id`))");
        // Link table with composite key (article_id, level_id), so each pair can appear only once.
        // Inserting a duplicate pair violates the primary key. Both foreign keys use NO ACTION. An
        // insert naming a missing article or level fails, and so does deleting an article or level
        // that still has a link row here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_level_table` (`article_id` INTEGER NOT NULL, `level_id` INTEGER NOT NULL, PRIMARY KEY(`article_id`, `level_id`), FOREIGN KEY(`article_id`) REFERENCES `article_table`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`level_id`) REFERENCES `level_table`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Each link table gets one index per foreign key column. The composite primary key already
        // orders rows by its first column, but lookups and foreign key checks by the second column
        // would otherwise scan the whole table. The index names follow the pattern
        // index_<table>_<column>, and the validation blocks compare these exact names.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_level_table_article_id` ON `article_level_table` (`article_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_level_table_level_id` ON `article_level_table` (`level_id`)");
        // Mixed actions: book_id uses NO ACTION, so a book with level links cannot be deleted,
        // while level_id uses ON DELETE CASCADE, so deleting a level removes its rows here. For
        // example, deleting level 3 removes (7, 3) from this table, but deleting book 7 is
        // rejected while (7, 3) remains.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_level_table` (`book_id` INTEGER NOT NULL, `level_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `level_id`), FOREIGN KEY(`book_id`) REFERENCES `book_table`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`level_id`) REFERENCES `level_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_book_level_table_book_id` ON `book_level_table` (`book_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_book_level_table_level_id` ON `book_level_table` (`level_id`)");
        // Both sides use NO ACTION. Before deleting a category or an article that appear together
        // here, the link rows must be deleted first. Otherwise the delete is rejected while
        // foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_article_table` (`category_id` INTEGER NOT NULL, `article_id` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `article_id`), FOREIGN KEY(`category_id`) REFERENCES `category_table`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`article_id`) REFERENCES `article_table`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_article_table_category_id` ON `category_article_table` (`category_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_article_table_article_id` ON `category_article_table` (`article_id`)");
        // Deleting a book removes its category links automatically. Deleting a category is still
        // blocked while it has rows here, because category_id uses NO ACTION.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_book_table` (`category_id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `book_id`), FOREIGN KEY(`category_id`) REFERENCES `category_table`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`book_id`) REFERENCES `book_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_book_table_category_id` ON `category_book_table` (`category_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_book_table_book_id` ON `category_book_table` (`book_id`)");
        // Category side NO ACTION, meditation side CASCADE: removing a meditation cleans up its
        // category links, but a category still referenced here cannot be removed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_meditation_table` (`category_id` INTEGER NOT NULL, `meditation_id` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `meditation_id`), FOREIGN KEY(`category_id`) REFERENCES `category_table`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`meditation_id`) REFERENCES `meditation_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_meditation_table_category_id` ON `category_meditation_table` (`category_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_meditation_table_meditation_id` ON `category_meditation_table` (`meditation_id`)");
        // Category side NO ACTION, mood side CASCADE, matching category_meditation_table. Deleting
        // a mood removes its rows here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_mood_table` (`category_id` INTEGER NOT NULL, `mood_id` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `mood_id`), FOREIGN KEY(`category_id`) REFERENCES `category_table`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`mood_id`) REFERENCES `mood_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_mood_table_category_id` ON `category_mood_table` (`category_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_mood_table_mood_id` ON `category_mood_table` (`mood_id`)");
        // Both sides cascade, so deleting either a key or a lesson removes the matching pairs. A
        // lesson can be linked to many keys and a key to many lessons; only an exact duplicate
        // pair is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `key_lesson_table` (`key_id` INTEGER NOT NULL, `lesson_id` INTEGER NOT NULL, PRIMARY KEY(`key_id`, `lesson_id`), FOREIGN KEY(`key_id`) REFERENCES `key_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`lesson_id`) REFERENCES `lesson_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_key_lesson_table_key_id` ON `key_lesson_table` (`key_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_key_lesson_table_lesson_id` ON `key_lesson_table` (`lesson_id`)");
        // Both sides cascade. This is the enforced key-to-module relation, as opposed to the
        // unchecked key integer column in module_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `key_module_table` (`key_id` INTEGER NOT NULL, `module_id` INTEGER NOT NULL, PRIMARY KEY(`key_id`, `module_id`), FOREIGN KEY(`key_id`) REFERENCES `key_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`module_id`) REFERENCES `module_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_key_module_table_key_id` ON `key_module_table` (`key_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_key_module_table_module_id` ON `key_module_table` (`module_id`)");
        // Both sides cascade, so deleting a level removes its rows here as well as in
        // book_level_table and the meditation and mood level tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `key_level_table` (`key_id` INTEGER NOT NULL, `level_id` INTEGER NOT NULL, PRIMARY KEY(`key_id`, `level_id`), FOREIGN KEY(`key_id`) REFERENCES `key_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`level_id`) REFERENCES `level_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_key_level_table_key_id` ON `key_level_table` (`key_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_key_level_table_level_id` ON `key_level_table` (`level_id`)");
        // The audio side references lesson_audio_table, not audio_table, even though the column is
        // named audio_id. Both sides cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_with_audio_table` (`lesson_id` INTEGER NOT NULL, `audio_id` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`, `audio_id`), FOREIGN KEY(`lesson_id`) REFERENCES `lesson_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`audio_id`) REFERENCES `lesson_audio_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_with_audio_table_lesson_id` ON `lesson_with_audio_table` (`lesson_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_with_audio_table_audio_id` ON `lesson_with_audio_table` (`audio_id`)");
        // resource_id points at pdf_table(id). Both sides cascade, so deleting a lesson or a pdf
        // row removes the pairing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_with_resource_table` (`lesson_id` INTEGER NOT NULL, `resource_id` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`, `resource_id`), FOREIGN KEY(`lesson_id`) REFERENCES `lesson_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`resource_id`) REFERENCES `pdf_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_with_resource_table_lesson_id` ON `lesson_with_resource_table` (`lesson_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_with_resource_table_resource_id` ON `lesson_with_resource_table` (`resource_id`)");
        // Both sides cascade. A term shared by several lessons stays in term_table when one lesson
        // is deleted; only that lesson's link row goes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_term_table` (`lesson_id` INTEGER NOT NULL, `term_id` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`, `term_id`), FOREIGN KEY(`lesson_id`) REFERENCES `lesson_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`term_id`) REFERENCES `term_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_term_table_lesson_id` ON `lesson_term_table` (`lesson_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_term_table_term_id` ON `lesson_term_table` (`term_id`)");
        // References audio_table, unlike lesson_with_audio_table. Both sides cascade, so one audio
        // row can serve several meditations and moods through this table and mood_audio_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `meditation_audio_table` (`meditation_id` INTEGER NOT NULL, `audio_id` INTEGER NOT NULL, PRIMARY KEY(`meditation_id`, `audio_id`), FOREIGN KEY(`meditation_id`) REFERENCES `meditation_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`audio_id`) REFERENCES `audio_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_meditation_audio_table_meditation_id` ON `meditation_audio_table` (`meditation_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_meditation_audio_table_audio_id` ON `meditation_audio_table` (`audio_id`)");
        // Both sides cascade. Deleting a kind removes its links here and in mood_kind_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `meditation_kind_table` (`meditation_id` INTEGER NOT NULL, `kind_id` INTEGER NOT NULL, PRIMARY KEY(`meditation_id`, `kind_id`), FOREIGN KEY(`meditation_id`) REFERENCES `meditation_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`kind_id`) REFERENCES `kind_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_meditation_kind_table_meditation_id` ON `meditation_kind_table` (`meditation_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_meditation_kind_table_kind_id` ON `meditation_kind_table` (`kind_id`)");
        // Both sides cascade, so meditation-level pairs disappear when either side is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `meditation_level_table` (`meditation_id` INTEGER NOT NULL, `level_id` INTEGER NOT NULL, PRIMARY KEY(`meditation_id`, `level_id`), FOREIGN KEY(`meditation_id`) REFERENCES `meditation_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`level_id`) REFERENCES `level_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_meditation_level_table_meditation_id` ON `meditation_level_table` (`meditation_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_meditation_level_table_level_id` ON `meditation_level_table` (`level_id`)");
        // Both sides cascade. This is the enforced module-to-lesson relation, separate from
        // lesson_table's unchecked module column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `module_lesson_table` (`module_id` INTEGER NOT NULL, `lesson_id` INTEGER NOT NULL, PRIMARY KEY(`module_id`, `lesson_id`), FOREIGN KEY(`module_id`) REFERENCES `module_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`lesson_id`) REFERENCES `lesson_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_module_lesson_table_module_id` ON `module_lesson_table` (`module_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_module_lesson_table_lesson_id` ON `module_lesson_table` (`lesson_id`)");
        // Both sides cascade and the audio side is audio_table, mirroring meditation_audio_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mood_audio_table` (`mood_id` INTEGER NOT NULL, `audio_id` INTEGER NOT NULL, PRIMARY KEY(`mood_id`, `audio_id`), FOREIGN KEY(`mood_id`) REFERENCES `mood_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`audio_id`) REFERENCES `audio_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mood_audio_table_mood_id` ON `mood_audio_table` (`mood_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mood_audio_table_audio_id` ON `mood_audio_table` (`audio_id`)");
        // Both sides cascade. These links exist alongside the kind_* copy columns inside
        // mood_table and are not kept in step with them by the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mood_kind_table` (`mood_id` INTEGER NOT NULL, `kind_id` INTEGER NOT NULL, PRIMARY KEY(`mood_id`, `kind_id`), FOREIGN KEY(`mood_id`) REFERENCES `mood_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`kind_id`) REFERENCES `kind_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mood_kind_table_mood_id` ON `mood_kind_table` (`mood_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mood_kind_table_kind_id` ON `mood_kind_table` (`kind_id`)");
        // Both sides cascade, mirroring mood_kind_table for levels.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mood_level_table` (`mood_id` INTEGER NOT NULL, `level_id` INTEGER NOT NULL, PRIMARY KEY(`mood_id`, `level_id`), FOREIGN KEY(`mood_id`) REFERENCES `mood_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`level_id`) REFERENCES `level_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mood_level_table_mood_id` ON `mood_level_table` (`mood_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mood_level_table_level_id` ON `mood_level_table` (`level_id`)");
        // Created last. Like the other category links, category_id uses NO ACTION and key_id
        // cascades, so deleting a key cleans up here but a linked category cannot be deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_key_table` (`category_id` INTEGER NOT NULL, `key_id` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `key_id`), FOREIGN KEY(`category_id`) REFERENCES `category_table`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`key_id`) REFERENCES `key_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_key_table_category_id` ON `category_key_table` (`category_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_key_table_key_id` ON `category_key_table` (`key_id`)");
        // Room's bookkeeping table. It is not an entity, so it is absent from dropAllTables,
        // clearAllTables and the invalidation list, and it survives clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, overwriting any older hash. The
        // stored hash must equal the identity hash passed to RoomOpenHelper; otherwise the next
        // open would see a mismatch and go on to validation or migration handling.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12aa1638297ef5dcd1b78975b9516089')");
      }

      // Used by RoomOpenHelper when a destructive migration is allowed. It drops the same 46
      // tables that createAllTables creates, after which createAllTables runs again. Entity tables
      // are dropped before the link tables that reference them, and the statements use IF EXISTS
      // so missing tables do not abort the drop.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `audio_table`");
        db.execSQL("DROP TABLE IF EXISTS `article_table`");
        db.execSQL("DROP TABLE IF EXISTS `bagua_wish_table`");
        db.execSQL("DROP TABLE IF EXISTS `book_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_table`");
        db.execSQL("DROP TABLE IF EXISTS `collage_of_wishes`");
        db.execSQL("DROP TABLE IF EXISTS `image_file_table`");
        db.execSQL("DROP TABLE IF EXISTS `key_table`");
        db.execSQL("DROP TABLE IF EXISTS `key_details_table`");
        db.execSQL("DROP TABLE IF EXISTS `kind_table`");
        db.execSQL("DROP TABLE IF EXISTS `lesson_table`");
        db.execSQL("DROP TABLE IF EXISTS `lesson_audio_table`");
        db.execSQL("DROP TABLE IF EXISTS `level_table`");
        db.execSQL("DROP TABLE IF EXISTS `meditation_table`");
        db.execSQL("DROP TABLE IF EXISTS `module_table`");
        db.execSQL("DROP TABLE IF EXISTS `mood_table`");
        db.execSQL("DROP TABLE IF EXISTS `pdf_table`");
        db.execSQL("DROP TABLE IF EXISTS `reminder_activities_table`");
        db.execSQL("DROP TABLE IF EXISTS `reminds_table`");
        db.execSQL("DROP TABLE IF EXISTS `term_table`");
        db.execSQL("DROP TABLE IF EXISTS `theme_table`");
        db.execSQL("DROP TABLE IF EXISTS `theme_audio_table`");
        db.execSQL("DROP TABLE IF EXISTS `trailer_table`");
        db.execSQL("DROP TABLE IF EXISTS `user_table`");
        db.execSQL("DROP TABLE IF EXISTS `video_table`");
        db.execSQL("DROP TABLE IF EXISTS `wishes_table`");
        db.execSQL("DROP TABLE IF EXISTS `article_level_table`");
        db.execSQL("DROP TABLE IF EXISTS `book_level_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_article_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_book_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_meditation_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_mood_table`");
        db.execSQL("DROP TABLE IF EXISTS `key_lesson_table`");
        db.execSQL("DROP TABLE IF EXISTS `key_module_table`");
        db.execSQL("DROP TABLE IF EXISTS `key_level_table`");
        db.execSQL("DROP TABLE IF EXISTS `lesson_with_audio_table`");
        db.execSQL("DROP TABLE IF EXISTS `lesson_with_resource_table`");
        db.execSQL("DROP TABLE IF EXISTS `lesson_term_table`");
        db.execSQL("DROP TABLE IF EXISTS `meditation_audio_table`");
        db.execSQL("DROP TABLE IF EXISTS `meditation_kind_table`");
        db.execSQL("DROP TABLE IF EXISTS `meditation_level_table`");
        db.execSQL("DROP TABLE IF EXISTS `module_lesson_table`");
        db.execSQL("DROP TABLE IF EXISTS `mood_audio_table`");
        db.execSQL("DROP TABLE IF EXISTS `mood_kind_table`");
        db.execSQL("DROP TABLE IF EXISTS `mood_level_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_key_table`");
        // Builder callbacks are optional, hence the null check. Each one gets
        // onDestructiveMigration in registration order after all tables are gone, so they see an
        // empty schema. The loop caches the size once, so callbacks added during iteration are not
        // visited.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new database and only forwards the event to builder
      // callbacks in order. It does not seed any data. A callback that inserts rows here works on
      // the fresh tables before onOpen.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on each open after any creation, migration and validation have finished. The order
      // matters: the connection is stored, then foreign keys are switched on, then invalidation
      // tracking is set up, and finally user callbacks run. As a result, callback code already
      // sees enforced foreign keys and tracked writes.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the connection in RoomDatabase so later work uses the same open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection, so changes to the tables listed in
        // createInvalidationTracker can be reported to observers. This must happen before
        // callbacks write anything, or those writes would go unreported.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before Room applies migrations. It removes full-text-search sync triggers so
      // migration SQL can alter tables without them firing. The shadow table map in
      // createInvalidationTracker is empty, so this schema registers no such tables with the
      // tracker.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do after migrations; onOpen then enables foreign keys and validation has
      // already run.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks that the file on disk matches the schema this code expects. Room calls it after
      // creation or migration, and when a stored hash differs from the expected one. Each table's
      // expected columns, foreign keys and indexes are built in memory and compared with what
      // TableInfo.read finds in the file. The first mismatch returns a failure naming the table
      // and its entity class with both descriptions. Success is returned only after all 46 tables
      // pass, in the same order as createAllTables.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // The map capacity is the column count, here 11, matching the eleven puts below. Adding a
        // column to audio_table means adding it both to the CREATE statement and to this map, or
        // validation fails.
        final HashMap<String, TableInfo.Column> _columnsAudioTable = new HashMap<String, TableInfo.Column>(11);
        // Arguments are name, SQL type, notNull, position in the primary key (0 if not part of
        // it), default value text and origin. For id, true and 1 mean NOT NULL and the sole
        // primary key column. For name on the next line, false and 0 mean nullable and outside the
        // key.
        _columnsAudioTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioTable.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioTable.put("has_background_music", new TableInfo.Column("has_background_music", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioTable.put("worker_id", new TableInfo.Column("worker_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioTable.put("local_file_name", new TableInfo.Column("local_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioTable.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Entity tables declare no foreign keys or indexes, so both sets are empty. The live table
        // must also have none, or the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioTable = new TableInfo("audio_table", _columnsAudioTable, _foreignKeysAudioTable, _indicesAudioTable);
        // Reads the actual column, foreign key and index definitions of audio_table from the open
        // file. A table missing from the file yields an empty description, which then fails the
        // comparison.
        final TableInfo _existingAudioTable = TableInfo.read(db, "audio_table");
        // Comparison is by structure, not by row data, so a table full of rows and an empty one
        // with the same definition are equal.
        if (!_infoAudioTable.equals(_existingAudioTable)) {
          // The message names the table, then the entity class in parentheses, then the expected
          // and found descriptions. Returning here stops checking the remaining tables, so only
          // the first mismatch is reported.
          return new RoomOpenHelper.ValidationResult(false, "audio_table(com.jalnevia.mindpower.core.database.entities.AudioEntity).\n"
                  + " Expected:\n" + _infoAudioTable + "\n"
                  + " Found:\n" + _existingAudioTable);
        }
        // article_table expectations: thirteen columns, all NOT NULL, matching the CREATE
        // statement column for column.
        final HashMap<String, TableInfo.Column> _columnsArticleTable = new HashMap<String, TableInfo.Column>(13);
        _columnsArticleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("cover_uri", new TableInfo.Column("cover_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("image_uri", new TableInfo.Column("image_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as the text false. It must stay identical to the DEFAULT false
        // in the CREATE statement, because the live default is read back as written.
        _columnsArticleTable.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("consumed", new TableInfo.Column("consumed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("reading_time", new TableInfo.Column("reading_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleTable = new TableInfo("article_table", _columnsArticleTable, _foreignKeysArticleTable, _indicesArticleTable);
        final TableInfo _existingArticleTable = TableInfo.read(db, "article_table");
        if (!_infoArticleTable.equals(_existingArticleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "article_table(com.jalnevia.mindpower.core.database.entities.ArticleEntity).\n"
                  + " Expected:\n" + _infoArticleTable + "\n"
                  + " Found:\n" + _existingArticleTable);
        }
        // Smallest entity check: just the id key and a non-null name.
        final HashMap<String, TableInfo.Column> _columnsBaguaWishTable = new HashMap<String, TableInfo.Column>(2);
        _columnsBaguaWishTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaguaWishTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaguaWishTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaguaWishTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaguaWishTable = new TableInfo("bagua_wish_table", _columnsBaguaWishTable, _foreignKeysBaguaWishTable, _indicesBaguaWishTable);
        final TableInfo _existingBaguaWishTable = TableInfo.read(db, "bagua_wish_table");
        if (!_infoBaguaWishTable.equals(_existingBaguaWishTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bagua_wish_table(com.jalnevia.mindpower.core.database.entities.BaguaWishEntity).\n"
                  + " Expected:\n" + _infoBaguaWishTable + "\n"
                  + " Found:\n" + _existingBaguaWishTable);
        }
        // Eighteen columns. progression is expected as REAL and nullable; no default is expected
        // for is_favorite here, unlike article_table.
        final HashMap<String, TableInfo.Column> _columnsBookTable = new HashMap<String, TableInfo.Column>(18);
        _columnsBookTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("cover_uri", new TableInfo.Column("cover_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("image_uri", new TableInfo.Column("image_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("authors", new TableInfo.Column("authors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("reading_time", new TableInfo.Column("reading_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("file_url", new TableInfo.Column("file_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("consumed", new TableInfo.Column("consumed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("progression", new TableInfo.Column("progression", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("download_worker_id", new TableInfo.Column("download_worker_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("file_local_uri", new TableInfo.Column("file_local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookTable = new TableInfo("book_table", _columnsBookTable, _foreignKeysBookTable, _indicesBookTable);
        final TableInfo _existingBookTable = TableInfo.read(db, "book_table");
        if (!_infoBookTable.equals(_existingBookTable)) {
          return new RoomOpenHelper.ValidationResult(false, "book_table(com.jalnevia.mindpower.core.database.entities.BookEntity).\n"
                  + " Expected:\n" + _infoBookTable + "\n"
                  + " Found:\n" + _existingBookTable);
        }
        // All nine category columns are expected NOT NULL, including ignore_user_selection and the
        // three priorities stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(9);
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("order_priority", new TableInfo.Column("order_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("ignore_user_selection", new TableInfo.Column("ignore_user_selection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("primary_priority", new TableInfo.Column("primary_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("secondary_priority", new TableInfo.Column("secondary_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        final TableInfo _existingCategoryTable = TableInfo.read(db, "category_table");
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_table(com.jalnevia.mindpower.core.database.entities.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // The table name collage_of_wishes lacks the _table suffix used elsewhere, and the same
        // name must be used in read, in the CREATE and DROP statements, and in the invalidation
        // list.
        final HashMap<String, TableInfo.Column> _columnsCollageOfWishes = new HashMap<String, TableInfo.Column>(3);
        _columnsCollageOfWishes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollageOfWishes.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollageOfWishes.put("control_string", new TableInfo.Column("control_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollageOfWishes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollageOfWishes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollageOfWishes = new TableInfo("collage_of_wishes", _columnsCollageOfWishes, _foreignKeysCollageOfWishes, _indicesCollageOfWishes);
        final TableInfo _existingCollageOfWishes = TableInfo.read(db, "collage_of_wishes");
        if (!_infoCollageOfWishes.equals(_existingCollageOfWishes)) {
          return new RoomOpenHelper.ValidationResult(false, "collage_of_wishes(com.jalnevia.mindpower.core.database.entities.CollageWishesEntity).\n"
                  + " Expected:\n" + _infoCollageOfWishes + "\n"
                  + " Found:\n" + _existingCollageOfWishes);
        }
        // The expectation does not mention AUTOINCREMENT. Only the id column's type, nullability
        // and key position are checked, so the keyword in the CREATE statement does not affect
        // this comparison.
        final HashMap<String, TableInfo.Column> _columnsImageFileTable = new HashMap<String, TableInfo.Column>(5);
        _columnsImageFileTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFileTable.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFileTable.put("wish_id", new TableInfo.Column("wish_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFileTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFileTable.put("local_uri", new TableInfo.Column("local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageFileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageFileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageFileTable = new TableInfo("image_file_table", _columnsImageFileTable, _foreignKeysImageFileTable, _indicesImageFileTable);
        final TableInfo _existingImageFileTable = TableInfo.read(db, "image_file_table");
        if (!_infoImageFileTable.equals(_existingImageFileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "image_file_table(com.jalnevia.mindpower.core.database.entities.ImageFileEntity).\n"
                  + " Expected:\n" + _infoImageFileTable + "\n"
                  + " Found:\n" + _existingImageFileTable);
        }
        // Nine key_table columns. image is the only one expected as nullable.
        final HashMap<String, TableInfo.Column> _columnsKeyTable = new HashMap<String, TableInfo.Column>(9);
        _columnsKeyTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyTable.put("purpose", new TableInfo.Column("purpose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyTable.put("key_name", new TableInfo.Column("key_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyTable.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyTable.put("short_description", new TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyTable.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyTable.put("total_lessons", new TableInfo.Column("total_lessons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyTable = new TableInfo("key_table", _columnsKeyTable, _foreignKeysKeyTable, _indicesKeyTable);
        final TableInfo _existingKeyTable = TableInfo.read(db, "key_table");
        if (!_infoKeyTable.equals(_existingKeyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "key_table(com.jalnevia.mindpower.core.database.entities.KeyEntity).\n"
                  + " Expected:\n" + _infoKeyTable + "\n"
                  + " Found:\n" + _existingKeyTable);
        }
        // Sixteen columns. Seven of them (description, page_description, payment_page,
        // feedback_description, feedback_counter, video_image_preview and image) are expected
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsKeyDetailsTable = new HashMap<String, TableInfo.Column>(16);
        _columnsKeyDetailsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("purpose", new TableInfo.Column("purpose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("key_name", new TableInfo.Column("key_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("short_description", new TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("passed", new TableInfo.Column("passed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("page_description", new TableInfo.Column("page_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("payment_page", new TableInfo.Column("payment_page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("feedback_description", new TableInfo.Column("feedback_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("feedback_counter", new TableInfo.Column("feedback_counter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("video_image_preview", new TableInfo.Column("video_image_preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyDetailsTable.put("total_lessons", new TableInfo.Column("total_lessons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyDetailsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyDetailsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyDetailsTable = new TableInfo("key_details_table", _columnsKeyDetailsTable, _foreignKeysKeyDetailsTable, _indicesKeyDetailsTable);
        final TableInfo _existingKeyDetailsTable = TableInfo.read(db, "key_details_table");
        if (!_infoKeyDetailsTable.equals(_existingKeyDetailsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "key_details_table(com.jalnevia.mindpower.core.database.entities.KeyDetailsEntity).\n"
                  + " Expected:\n" + _infoKeyDetailsTable + "\n"
                  + " Found:\n" + _existingKeyDetailsTable);
        }
        // Three NOT NULL columns, identical in shape to the level_table check.
        final HashMap<String, TableInfo.Column> _columnsKindTable = new HashMap<String, TableInfo.Column>(3);
        _columnsKindTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKindTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKindTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKindTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKindTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKindTable = new TableInfo("kind_table", _columnsKindTable, _foreignKeysKindTable, _indicesKindTable);
        final TableInfo _existingKindTable = TableInfo.read(db, "kind_table");
        if (!_infoKindTable.equals(_existingKindTable)) {
          return new RoomOpenHelper.ValidationResult(false, "kind_table(com.jalnevia.mindpower.core.database.entities.KindEntity).\n"
                  + " Expected:\n" + _infoKindTable + "\n"
                  + " Found:\n" + _existingKindTable);
        }
        // Twenty-eight columns. module is expected as NOT NULL INTEGER, and every lesson_*,
        // resource_* and practice_* text column is expected nullable.
        final HashMap<String, TableInfo.Column> _columnsLessonTable = new HashMap<String, TableInfo.Column>(28);
        _columnsLessonTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("lesson_preview_image", new TableInfo.Column("lesson_preview_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("lesson_video_id", new TableInfo.Column("lesson_video_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("lesson_presentation", new TableInfo.Column("lesson_presentation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("lesson_presentation_file", new TableInfo.Column("lesson_presentation_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("lesson_presentation_description", new TableInfo.Column("lesson_presentation_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("lesson_presentation_author", new TableInfo.Column("lesson_presentation_author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("lesson_title", new TableInfo.Column("lesson_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("lesson_description", new TableInfo.Column("lesson_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("lesson_description_below", new TableInfo.Column("lesson_description_below", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("module", new TableInfo.Column("module", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("resource_title", new TableInfo.Column("resource_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("resource_description", new TableInfo.Column("resource_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("practice_icon_type", new TableInfo.Column("practice_icon_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("practice_title", new TableInfo.Column("practice_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("practice_goal_text_collapsed", new TableInfo.Column("practice_goal_text_collapsed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("practice_goal_text_expanded", new TableInfo.Column("practice_goal_text_expanded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("practice_description", new TableInfo.Column("practice_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("practice_goals", new TableInfo.Column("practice_goals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTable.put("lesson_video_preview_image", new TableInfo.Column("lesson_video_preview_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonTable = new TableInfo("lesson_table", _columnsLessonTable, _foreignKeysLessonTable, _indicesLessonTable);
        final TableInfo _existingLessonTable = TableInfo.read(db, "lesson_table");
        if (!_infoLessonTable.equals(_existingLessonTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_table(com.jalnevia.mindpower.core.database.entities.LessonEntity).\n"
                  + " Expected:\n" + _infoLessonTable + "\n"
                  + " Found:\n" + _existingLessonTable);
        }
        // Fifteen columns. is_saved carries the default text false, and lesson_id, key_name,
        // lesson_locked, payment_page and key_id are all nullable.
        final HashMap<String, TableInfo.Column> _columnsLessonAudioTable = new HashMap<String, TableInfo.Column>(15);
        _columnsLessonAudioTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("has_background_music", new TableInfo.Column("has_background_music", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("is_saved", new TableInfo.Column("is_saved", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("local_file_name", new TableInfo.Column("local_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("key_name", new TableInfo.Column("key_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("lesson_locked", new TableInfo.Column("lesson_locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("payment_page", new TableInfo.Column("payment_page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonAudioTable.put("key_id", new TableInfo.Column("key_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonAudioTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonAudioTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonAudioTable = new TableInfo("lesson_audio_table", _columnsLessonAudioTable, _foreignKeysLessonAudioTable, _indicesLessonAudioTable);
        final TableInfo _existingLessonAudioTable = TableInfo.read(db, "lesson_audio_table");
        if (!_infoLessonAudioTable.equals(_existingLessonAudioTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_audio_table(com.jalnevia.mindpower.core.database.entities.LessonAudioEntity).\n"
                  + " Expected:\n" + _infoLessonAudioTable + "\n"
                  + " Found:\n" + _existingLessonAudioTable);
        }
        // Three NOT NULL columns with no foreign keys declared on this side; link tables reference
        // it, not the other way round.
        final HashMap<String, TableInfo.Column> _columnsLevelTable = new HashMap<String, TableInfo.Column>(3);
        _columnsLevelTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevelTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevelTable = new TableInfo("level_table", _columnsLevelTable, _foreignKeysLevelTable, _indicesLevelTable);
        final TableInfo _existingLevelTable = TableInfo.read(db, "level_table");
        if (!_infoLevelTable.equals(_existingLevelTable)) {
          return new RoomOpenHelper.ValidationResult(false, "level_table(com.jalnevia.mindpower.core.database.entities.LevelEntity).\n"
                  + " Expected:\n" + _infoLevelTable + "\n"
                  + " Found:\n" + _existingLevelTable);
        }
        // Fifteen columns. is_saved and completed are expected with default false; the other flags
        // are expected without defaults.
        final HashMap<String, TableInfo.Column> _columnsMeditationTable = new HashMap<String, TableInfo.Column>(15);
        _columnsMeditationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("other_description", new TableInfo.Column("other_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("cover_image_url", new TableInfo.Column("cover_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("is_saved", new TableInfo.Column("is_saved", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationTable.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeditationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeditationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeditationTable = new TableInfo("meditation_table", _columnsMeditationTable, _foreignKeysMeditationTable, _indicesMeditationTable);
        final TableInfo _existingMeditationTable = TableInfo.read(db, "meditation_table");
        if (!_infoMeditationTable.equals(_existingMeditationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "meditation_table(com.jalnevia.mindpower.core.database.entities.MeditationEntity).\n"
                  + " Expected:\n" + _infoMeditationTable + "\n"
                  + " Found:\n" + _existingMeditationTable);
        }
        // Seven columns. The INTEGER key column is expected NOT NULL but without any foreign key.
        final HashMap<String, TableInfo.Column> _columnsModuleTable = new HashMap<String, TableInfo.Column>(7);
        _columnsModuleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleTable.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleTable.put("short_description", new TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleTable.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleTable.put("key", new TableInfo.Column("key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModuleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModuleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModuleTable = new TableInfo("module_table", _columnsModuleTable, _foreignKeysModuleTable, _indicesModuleTable);
        final TableInfo _existingModuleTable = TableInfo.read(db, "module_table");
        if (!_infoModuleTable.equals(_existingModuleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "module_table(com.jalnevia.mindpower.core.database.entities.ModuleEntity).\n"
                  + " Expected:\n" + _infoModuleTable + "\n"
                  + " Found:\n" + _existingModuleTable);
        }
        // Twenty-one columns. The six kind_* and level_* copy columns are all expected nullable,
        // so a mood with no inline kind or level is valid.
        final HashMap<String, TableInfo.Column> _columnsMoodTable = new HashMap<String, TableInfo.Column>(21);
        _columnsMoodTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("other_description", new TableInfo.Column("other_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("cover_image", new TableInfo.Column("cover_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("saved", new TableInfo.Column("saved", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("kind_id", new TableInfo.Column("kind_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("kind_name", new TableInfo.Column("kind_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("kind_language", new TableInfo.Column("kind_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("level_id", new TableInfo.Column("level_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("level_name", new TableInfo.Column("level_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("level_language", new TableInfo.Column("level_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoodTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoodTable = new TableInfo("mood_table", _columnsMoodTable, _foreignKeysMoodTable, _indicesMoodTable);
        final TableInfo _existingMoodTable = TableInfo.read(db, "mood_table");
        if (!_infoMoodTable.equals(_existingMoodTable)) {
          return new RoomOpenHelper.ValidationResult(false, "mood_table(com.jalnevia.mindpower.core.database.entities.MoodEntity).\n"
                  + " Expected:\n" + _infoMoodTable + "\n"
                  + " Found:\n" + _existingMoodTable);
        }
        // Five columns, only id NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPdfTable = new HashMap<String, TableInfo.Column>(5);
        _columnsPdfTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfTable.put("presentation", new TableInfo.Column("presentation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfTable.put("presentation_file", new TableInfo.Column("presentation_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfTable.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPdfTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPdfTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdfTable = new TableInfo("pdf_table", _columnsPdfTable, _foreignKeysPdfTable, _indicesPdfTable);
        final TableInfo _existingPdfTable = TableInfo.read(db, "pdf_table");
        if (!_infoPdfTable.equals(_existingPdfTable)) {
          return new RoomOpenHelper.ValidationResult(false, "pdf_table(com.jalnevia.mindpower.core.database.entities.PdfEntity).\n"
                  + " Expected:\n" + _infoPdfTable + "\n"
                  + " Found:\n" + _existingPdfTable);
        }
        // Five NOT NULL columns, with key as TEXT here rather than INTEGER as in module_table.
        final HashMap<String, TableInfo.Column> _columnsReminderActivitiesTable = new HashMap<String, TableInfo.Column>(5);
        _columnsReminderActivitiesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderActivitiesTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderActivitiesTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderActivitiesTable.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderActivitiesTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminderActivitiesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminderActivitiesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminderActivitiesTable = new TableInfo("reminder_activities_table", _columnsReminderActivitiesTable, _foreignKeysReminderActivitiesTable, _indicesReminderActivitiesTable);
        final TableInfo _existingReminderActivitiesTable = TableInfo.read(db, "reminder_activities_table");
        if (!_infoReminderActivitiesTable.equals(_existingReminderActivitiesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "reminder_activities_table(com.jalnevia.mindpower.core.database.entities.ReminderActivityEntity).\n"
                  + " Expected:\n" + _infoReminderActivitiesTable + "\n"
                  + " Found:\n" + _existingReminderActivitiesTable);
        }
        // Five NOT NULL columns. day_of_week is expected as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRemindsTable = new HashMap<String, TableInfo.Column>(5);
        _columnsRemindsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindsTable.put("activity", new TableInfo.Column("activity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindsTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindsTable.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindsTable.put("day_of_week", new TableInfo.Column("day_of_week", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemindsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemindsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemindsTable = new TableInfo("reminds_table", _columnsRemindsTable, _foreignKeysRemindsTable, _indicesRemindsTable);
        final TableInfo _existingRemindsTable = TableInfo.read(db, "reminds_table");
        if (!_infoRemindsTable.equals(_existingRemindsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "reminds_table(com.jalnevia.mindpower.core.database.entities.ReminderEntity).\n"
                  + " Expected:\n" + _infoRemindsTable + "\n"
                  + " Found:\n" + _existingRemindsTable);
        }
        // Four NOT NULL columns, with module_item as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTermTable = new HashMap<String, TableInfo.Column>(4);
        _columnsTermTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermTable.put("term_name", new TableInfo.Column("term_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermTable.put("term_description", new TableInfo.Column("term_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermTable.put("module_item", new TableInfo.Column("module_item", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTermTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTermTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTermTable = new TableInfo("term_table", _columnsTermTable, _foreignKeysTermTable, _indicesTermTable);
        final TableInfo _existingTermTable = TableInfo.read(db, "term_table");
        if (!_infoTermTable.equals(_existingTermTable)) {
          return new RoomOpenHelper.ValidationResult(false, "term_table(com.jalnevia.mindpower.core.database.entities.TermEntity).\n"
                  + " Expected:\n" + _infoTermTable + "\n"
                  + " Found:\n" + _existingTermTable);
        }
        // Eleven columns. The four audio_audio_* copies, image_local_uri, video_url,
        // video_local_uri and key are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsThemeTable = new HashMap<String, TableInfo.Column>(11);
        _columnsThemeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeTable.put("image_preview_url", new TableInfo.Column("image_preview_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeTable.put("image_local_uri", new TableInfo.Column("image_local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeTable.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeTable.put("video_local_uri", new TableInfo.Column("video_local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeTable.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeTable.put("audio_audio_id", new TableInfo.Column("audio_audio_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeTable.put("audio_audio_name", new TableInfo.Column("audio_audio_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeTable.put("audio_audio_url", new TableInfo.Column("audio_audio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeTable.put("audio_audio_local_uri", new TableInfo.Column("audio_audio_local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeTable = new TableInfo("theme_table", _columnsThemeTable, _foreignKeysThemeTable, _indicesThemeTable);
        final TableInfo _existingThemeTable = TableInfo.read(db, "theme_table");
        if (!_infoThemeTable.equals(_existingThemeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "theme_table(com.jalnevia.mindpower.core.database.entities.ThemeEntity).\n"
                  + " Expected:\n" + _infoThemeTable + "\n"
                  + " Found:\n" + _existingThemeTable);
        }
        // The primary key position 1 is on audio_id, not id, matching PRIMARY KEY(`audio_id`).
        final HashMap<String, TableInfo.Column> _columnsThemeAudioTable = new HashMap<String, TableInfo.Column>(4);
        _columnsThemeAudioTable.put("audio_id", new TableInfo.Column("audio_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeAudioTable.put("audio_name", new TableInfo.Column("audio_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeAudioTable.put("audio_url", new TableInfo.Column("audio_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeAudioTable.put("audio_local_uri", new TableInfo.Column("audio_local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeAudioTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeAudioTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeAudioTable = new TableInfo("theme_audio_table", _columnsThemeAudioTable, _foreignKeysThemeAudioTable, _indicesThemeAudioTable);
        final TableInfo _existingThemeAudioTable = TableInfo.read(db, "theme_audio_table");
        if (!_infoThemeAudioTable.equals(_existingThemeAudioTable)) {
          return new RoomOpenHelper.ValidationResult(false, "theme_audio_table(com.jalnevia.mindpower.core.database.entities.ThemeAudioEntity).\n"
                  + " Expected:\n" + _infoThemeAudioTable + "\n"
                  + " Found:\n" + _existingThemeAudioTable);
        }
        // Four columns; only video_image_preview may be null.
        final HashMap<String, TableInfo.Column> _columnsTrailerTable = new HashMap<String, TableInfo.Column>(4);
        _columnsTrailerTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailerTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailerTable.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailerTable.put("video_image_preview", new TableInfo.Column("video_image_preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrailerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrailerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrailerTable = new TableInfo("trailer_table", _columnsTrailerTable, _foreignKeysTrailerTable, _indicesTrailerTable);
        final TableInfo _existingTrailerTable = TableInfo.read(db, "trailer_table");
        if (!_infoTrailerTable.equals(_existingTrailerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "trailer_table(com.jalnevia.mindpower.core.database.entities.TrailerEntity).\n"
                  + " Expected:\n" + _infoTrailerTable + "\n"
                  + " Found:\n" + _existingTrailerTable);
        }
        // Fourteen columns. id is the key, pk is a plain NOT NULL INTEGER, and the four
        // completed_* counters are nullable.
        final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(14);
        _columnsUserTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("pk", new TableInfo.Column("pk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("is_superuser", new TableInfo.Column("is_superuser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("is_vip", new TableInfo.Column("is_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("completed_time", new TableInfo.Column("completed_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("completed_meditations", new TableInfo.Column("completed_meditations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("completed_moods", new TableInfo.Column("completed_moods", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("completed_keys", new TableInfo.Column("completed_keys", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        final TableInfo _existingUserTable = TableInfo.read(db, "user_table");
        if (!_infoUserTable.equals(_existingUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "user_table(com.jalnevia.mindpower.core.database.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUserTable + "\n"
                  + " Found:\n" + _existingUserTable);
        }
        // videoId is expected as TEXT with key position 1. Column names are compared exactly, so
        // the camel case must match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVideoTable = new HashMap<String, TableInfo.Column>(3);
        _columnsVideoTable.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTable.put("playbackInfo", new TableInfo.Column("playbackInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTable.put("otp", new TableInfo.Column("otp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoTable = new TableInfo("video_table", _columnsVideoTable, _foreignKeysVideoTable, _indicesVideoTable);
        final TableInfo _existingVideoTable = TableInfo.read(db, "video_table");
        if (!_infoVideoTable.equals(_existingVideoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "video_table(com.jalnevia.mindpower.core.database.entities.VideoEntity).\n"
                  + " Expected:\n" + _infoVideoTable + "\n"
                  + " Found:\n" + _existingVideoTable);
        }
        // Seven columns. description and detail are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsWishesTable = new HashMap<String, TableInfo.Column>(7);
        _columnsWishesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishesTable.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishesTable.put("modified", new TableInfo.Column("modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishesTable.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishesTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishesTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishesTable.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWishesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWishesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWishesTable = new TableInfo("wishes_table", _columnsWishesTable, _foreignKeysWishesTable, _indicesWishesTable);
        final TableInfo _existingWishesTable = TableInfo.read(db, "wishes_table");
        if (!_infoWishesTable.equals(_existingWishesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "wishes_table(com.jalnevia.mindpower.core.database.entities.WishEntity).\n"
                  + " Expected:\n" + _infoWishesTable + "\n"
                  + " Found:\n" + _existingWishesTable);
        }
        // First link-table check. From here on, each block also expects two foreign keys and two
        // indexes.
        final HashMap<String, TableInfo.Column> _columnsArticleLevelTable = new HashMap<String, TableInfo.Column>(2);
        _columnsArticleLevelTable.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes level_id the second column of the composite key. Together with
        // article_id at position 1, this matches PRIMARY KEY(`article_id`, `level_id`) in that
        // order.
        _columnsArticleLevelTable.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity 2 for the two foreign keys added next. For link tables, TableInfo equality also
        // compares these sets, so a missing or changed foreign key fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleLevelTable = new HashSet<TableInfo.ForeignKey>(2);
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns. Here both actions are NO ACTION.
        _foreignKeysArticleLevelTable.add(new TableInfo.ForeignKey("article_table", "NO ACTION", "NO ACTION", Arrays.asList("article_id"), Arrays.asList("id")));
        _foreignKeysArticleLevelTable.add(new TableInfo.ForeignKey("level_table", "NO ACTION", "NO ACTION", Arrays.asList("level_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleLevelTable = new HashSet<TableInfo.Index>(2);
        // Arguments are index name, uniqueness, columns and sort orders. false matches the
        // non-unique CREATE INDEX statements, and ASC is the order SQLite reports for them.
        _indicesArticleLevelTable.add(new TableInfo.Index("index_article_level_table_article_id", false, Arrays.asList("article_id"), Arrays.asList("ASC")));
        _indicesArticleLevelTable.add(new TableInfo.Index("index_article_level_table_level_id", false, Arrays.asList("level_id"), Arrays.asList("ASC")));
        final TableInfo _infoArticleLevelTable = new TableInfo("article_level_table", _columnsArticleLevelTable, _foreignKeysArticleLevelTable, _indicesArticleLevelTable);
        final TableInfo _existingArticleLevelTable = TableInfo.read(db, "article_level_table");
        if (!_infoArticleLevelTable.equals(_existingArticleLevelTable)) {
          return new RoomOpenHelper.ValidationResult(false, "article_level_table(com.jalnevia.mindpower.core.database.entities.crossRef.ArticleLevelCrossRef).\n"
                  + " Expected:\n" + _infoArticleLevelTable + "\n"
                  + " Found:\n" + _existingArticleLevelTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBookLevelTable = new HashMap<String, TableInfo.Column>(2);
        _columnsBookLevelTable.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLevelTable.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookLevelTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysBookLevelTable.add(new TableInfo.ForeignKey("book_table", "NO ACTION", "NO ACTION", Arrays.asList("book_id"), Arrays.asList("id")));
        // CASCADE here is the delete action, matching ON DELETE CASCADE for level_id in the CREATE
        // statement. Swapping the delete and update arguments would make a correct database fail
        // validation.
        _foreignKeysBookLevelTable.add(new TableInfo.ForeignKey("level_table", "CASCADE", "NO ACTION", Arrays.asList("level_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBookLevelTable = new HashSet<TableInfo.Index>(2);
        _indicesBookLevelTable.add(new TableInfo.Index("index_book_level_table_book_id", false, Arrays.asList("book_id"), Arrays.asList("ASC")));
        _indicesBookLevelTable.add(new TableInfo.Index("index_book_level_table_level_id", false, Arrays.asList("level_id"), Arrays.asList("ASC")));
        final TableInfo _infoBookLevelTable = new TableInfo("book_level_table", _columnsBookLevelTable, _foreignKeysBookLevelTable, _indicesBookLevelTable);
        final TableInfo _existingBookLevelTable = TableInfo.read(db, "book_level_table");
        if (!_infoBookLevelTable.equals(_existingBookLevelTable)) {
          return new RoomOpenHelper.ValidationResult(false, "book_level_table(com.jalnevia.mindpower.core.database.entities.crossRef.BookLevelCrossRef).\n"
                  + " Expected:\n" + _infoBookLevelTable + "\n"
                  + " Found:\n" + _existingBookLevelTable);
        }
        // Both foreign keys are expected with NO ACTION, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCategoryArticleTable = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoryArticleTable.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryArticleTable.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryArticleTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCategoryArticleTable.add(new TableInfo.ForeignKey("category_table", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        _foreignKeysCategoryArticleTable.add(new TableInfo.ForeignKey("article_table", "NO ACTION", "NO ACTION", Arrays.asList("article_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCategoryArticleTable = new HashSet<TableInfo.Index>(2);
        _indicesCategoryArticleTable.add(new TableInfo.Index("index_category_article_table_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        _indicesCategoryArticleTable.add(new TableInfo.Index("index_category_article_table_article_id", false, Arrays.asList("article_id"), Arrays.asList("ASC")));
        final TableInfo _infoCategoryArticleTable = new TableInfo("category_article_table", _columnsCategoryArticleTable, _foreignKeysCategoryArticleTable, _indicesCategoryArticleTable);
        final TableInfo _existingCategoryArticleTable = TableInfo.read(db, "category_article_table");
        if (!_infoCategoryArticleTable.equals(_existingCategoryArticleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_article_table(com.jalnevia.mindpower.core.database.entities.crossRef.CategoryArticleCrossRef).\n"
                  + " Expected:\n" + _infoCategoryArticleTable + "\n"
                  + " Found:\n" + _existingCategoryArticleTable);
        }
        // The category side is expected with NO ACTION and the book side with a CASCADE delete.
        final HashMap<String, TableInfo.Column> _columnsCategoryBookTable = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoryBookTable.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryBookTable.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryBookTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCategoryBookTable.add(new TableInfo.ForeignKey("category_table", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        _foreignKeysCategoryBookTable.add(new TableInfo.ForeignKey("book_table", "CASCADE", "NO ACTION", Arrays.asList("book_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCategoryBookTable = new HashSet<TableInfo.Index>(2);
        _indicesCategoryBookTable.add(new TableInfo.Index("index_category_book_table_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        _indicesCategoryBookTable.add(new TableInfo.Index("index_category_book_table_book_id", false, Arrays.asList("book_id"), Arrays.asList("ASC")));
        final TableInfo _infoCategoryBookTable = new TableInfo("category_book_table", _columnsCategoryBookTable, _foreignKeysCategoryBookTable, _indicesCategoryBookTable);
        final TableInfo _existingCategoryBookTable = TableInfo.read(db, "category_book_table");
        if (!_infoCategoryBookTable.equals(_existingCategoryBookTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_book_table(com.jalnevia.mindpower.core.database.entities.crossRef.CategoryBookCrossRef).\n"
                  + " Expected:\n" + _infoCategoryBookTable + "\n"
                  + " Found:\n" + _existingCategoryBookTable);
        }
        // Same pattern as category_book_table, with meditation_table as the cascading parent.
        final HashMap<String, TableInfo.Column> _columnsCategoryMeditationTable = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoryMeditationTable.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryMeditationTable.put("meditation_id", new TableInfo.Column("meditation_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryMeditationTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCategoryMeditationTable.add(new TableInfo.ForeignKey("category_table", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        _foreignKeysCategoryMeditationTable.add(new TableInfo.ForeignKey("meditation_table", "CASCADE", "NO ACTION", Arrays.asList("meditation_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCategoryMeditationTable = new HashSet<TableInfo.Index>(2);
        _indicesCategoryMeditationTable.add(new TableInfo.Index("index_category_meditation_table_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        _indicesCategoryMeditationTable.add(new TableInfo.Index("index_category_meditation_table_meditation_id", false, Arrays.asList("meditation_id"), Arrays.asList("ASC")));
        final TableInfo _infoCategoryMeditationTable = new TableInfo("category_meditation_table", _columnsCategoryMeditationTable, _foreignKeysCategoryMeditationTable, _indicesCategoryMeditationTable);
        final TableInfo _existingCategoryMeditationTable = TableInfo.read(db, "category_meditation_table");
        if (!_infoCategoryMeditationTable.equals(_existingCategoryMeditationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_meditation_table(com.jalnevia.mindpower.core.database.entities.crossRef.CategoryMeditationCrossRef).\n"
                  + " Expected:\n" + _infoCategoryMeditationTable + "\n"
                  + " Found:\n" + _existingCategoryMeditationTable);
        }
        // Same pattern with mood_table as the cascading parent.
        final HashMap<String, TableInfo.Column> _columnsCategoryMoodTable = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoryMoodTable.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryMoodTable.put("mood_id", new TableInfo.Column("mood_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryMoodTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCategoryMoodTable.add(new TableInfo.ForeignKey("category_table", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        _foreignKeysCategoryMoodTable.add(new TableInfo.ForeignKey("mood_table", "CASCADE", "NO ACTION", Arrays.asList("mood_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCategoryMoodTable = new HashSet<TableInfo.Index>(2);
        _indicesCategoryMoodTable.add(new TableInfo.Index("index_category_mood_table_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        _indicesCategoryMoodTable.add(new TableInfo.Index("index_category_mood_table_mood_id", false, Arrays.asList("mood_id"), Arrays.asList("ASC")));
        final TableInfo _infoCategoryMoodTable = new TableInfo("category_mood_table", _columnsCategoryMoodTable, _foreignKeysCategoryMoodTable, _indicesCategoryMoodTable);
        final TableInfo _existingCategoryMoodTable = TableInfo.read(db, "category_mood_table");
        if (!_infoCategoryMoodTable.equals(_existingCategoryMoodTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_mood_table(com.jalnevia.mindpower.core.database.entities.crossRef.CategoryMoodCrossRef).\n"
                  + " Expected:\n" + _infoCategoryMoodTable + "\n"
                  + " Found:\n" + _existingCategoryMoodTable);
        }
        // Both foreign keys are expected to cascade on delete.
        final HashMap<String, TableInfo.Column> _columnsKeyLessonTable = new HashMap<String, TableInfo.Column>(2);
        _columnsKeyLessonTable.put("key_id", new TableInfo.Column("key_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyLessonTable.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyLessonTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysKeyLessonTable.add(new TableInfo.ForeignKey("key_table", "CASCADE", "NO ACTION", Arrays.asList("key_id"), Arrays.asList("id")));
        _foreignKeysKeyLessonTable.add(new TableInfo.ForeignKey("lesson_table", "CASCADE", "NO ACTION", Arrays.asList("lesson_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKeyLessonTable = new HashSet<TableInfo.Index>(2);
        _indicesKeyLessonTable.add(new TableInfo.Index("index_key_lesson_table_key_id", false, Arrays.asList("key_id"), Arrays.asList("ASC")));
        _indicesKeyLessonTable.add(new TableInfo.Index("index_key_lesson_table_lesson_id", false, Arrays.asList("lesson_id"), Arrays.asList("ASC")));
        final TableInfo _infoKeyLessonTable = new TableInfo("key_lesson_table", _columnsKeyLessonTable, _foreignKeysKeyLessonTable, _indicesKeyLessonTable);
        final TableInfo _existingKeyLessonTable = TableInfo.read(db, "key_lesson_table");
        if (!_infoKeyLessonTable.equals(_existingKeyLessonTable)) {
          return new RoomOpenHelper.ValidationResult(false, "key_lesson_table(com.jalnevia.mindpower.core.database.entities.crossRef.KeyLessonCrossRef).\n"
                  + " Expected:\n" + _infoKeyLessonTable + "\n"
                  + " Found:\n" + _existingKeyLessonTable);
        }
        // Both sides are expected to cascade; module_table is the second parent.
        final HashMap<String, TableInfo.Column> _columnsKeyModuleTable = new HashMap<String, TableInfo.Column>(2);
        _columnsKeyModuleTable.put("key_id", new TableInfo.Column("key_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyModuleTable.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyModuleTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysKeyModuleTable.add(new TableInfo.ForeignKey("key_table", "CASCADE", "NO ACTION", Arrays.asList("key_id"), Arrays.asList("id")));
        _foreignKeysKeyModuleTable.add(new TableInfo.ForeignKey("module_table", "CASCADE", "NO ACTION", Arrays.asList("module_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKeyModuleTable = new HashSet<TableInfo.Index>(2);
        _indicesKeyModuleTable.add(new TableInfo.Index("index_key_module_table_key_id", false, Arrays.asList("key_id"), Arrays.asList("ASC")));
        _indicesKeyModuleTable.add(new TableInfo.Index("index_key_module_table_module_id", false, Arrays.asList("module_id"), Arrays.asList("ASC")));
        final TableInfo _infoKeyModuleTable = new TableInfo("key_module_table", _columnsKeyModuleTable, _foreignKeysKeyModuleTable, _indicesKeyModuleTable);
        final TableInfo _existingKeyModuleTable = TableInfo.read(db, "key_module_table");
        if (!_infoKeyModuleTable.equals(_existingKeyModuleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "key_module_table(com.jalnevia.mindpower.core.database.entities.crossRef.KeyModuleCrossRef).\n"
                  + " Expected:\n" + _infoKeyModuleTable + "\n"
                  + " Found:\n" + _existingKeyModuleTable);
        }
        // Both sides are expected to cascade; level_table is the second parent.
        final HashMap<String, TableInfo.Column> _columnsKeyLevelTable = new HashMap<String, TableInfo.Column>(2);
        _columnsKeyLevelTable.put("key_id", new TableInfo.Column("key_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyLevelTable.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyLevelTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysKeyLevelTable.add(new TableInfo.ForeignKey("key_table", "CASCADE", "NO ACTION", Arrays.asList("key_id"), Arrays.asList("id")));
        _foreignKeysKeyLevelTable.add(new TableInfo.ForeignKey("level_table", "CASCADE", "NO ACTION", Arrays.asList("level_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKeyLevelTable = new HashSet<TableInfo.Index>(2);
        _indicesKeyLevelTable.add(new TableInfo.Index("index_key_level_table_key_id", false, Arrays.asList("key_id"), Arrays.asList("ASC")));
        _indicesKeyLevelTable.add(new TableInfo.Index("index_key_level_table_level_id", false, Arrays.asList("level_id"), Arrays.asList("ASC")));
        final TableInfo _infoKeyLevelTable = new TableInfo("key_level_table", _columnsKeyLevelTable, _foreignKeysKeyLevelTable, _indicesKeyLevelTable);
        final TableInfo _existingKeyLevelTable = TableInfo.read(db, "key_level_table");
        if (!_infoKeyLevelTable.equals(_existingKeyLevelTable)) {
          return new RoomOpenHelper.ValidationResult(false, "key_level_table(com.jalnevia.mindpower.core.database.entities.crossRef.KeyLevelCrossRef).\n"
                  + " Expected:\n" + _infoKeyLevelTable + "\n"
                  + " Found:\n" + _existingKeyLevelTable);
        }
        // The audio_id foreign key is expected to reference lesson_audio_table, so pointing it at
        // audio_table would fail here.
        final HashMap<String, TableInfo.Column> _columnsLessonWithAudioTable = new HashMap<String, TableInfo.Column>(2);
        _columnsLessonWithAudioTable.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonWithAudioTable.put("audio_id", new TableInfo.Column("audio_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonWithAudioTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysLessonWithAudioTable.add(new TableInfo.ForeignKey("lesson_table", "CASCADE", "NO ACTION", Arrays.asList("lesson_id"), Arrays.asList("id")));
        _foreignKeysLessonWithAudioTable.add(new TableInfo.ForeignKey("lesson_audio_table", "CASCADE", "NO ACTION", Arrays.asList("audio_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLessonWithAudioTable = new HashSet<TableInfo.Index>(2);
        _indicesLessonWithAudioTable.add(new TableInfo.Index("index_lesson_with_audio_table_lesson_id", false, Arrays.asList("lesson_id"), Arrays.asList("ASC")));
        _indicesLessonWithAudioTable.add(new TableInfo.Index("index_lesson_with_audio_table_audio_id", false, Arrays.asList("audio_id"), Arrays.asList("ASC")));
        final TableInfo _infoLessonWithAudioTable = new TableInfo("lesson_with_audio_table", _columnsLessonWithAudioTable, _foreignKeysLessonWithAudioTable, _indicesLessonWithAudioTable);
        final TableInfo _existingLessonWithAudioTable = TableInfo.read(db, "lesson_with_audio_table");
        if (!_infoLessonWithAudioTable.equals(_existingLessonWithAudioTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_with_audio_table(com.jalnevia.mindpower.core.database.entities.crossRef.LessonAudioCrossRef).\n"
                  + " Expected:\n" + _infoLessonWithAudioTable + "\n"
                  + " Found:\n" + _existingLessonWithAudioTable);
        }
        // resource_id is expected to reference pdf_table(id).
        final HashMap<String, TableInfo.Column> _columnsLessonWithResourceTable = new HashMap<String, TableInfo.Column>(2);
        _columnsLessonWithResourceTable.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonWithResourceTable.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonWithResourceTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysLessonWithResourceTable.add(new TableInfo.ForeignKey("lesson_table", "CASCADE", "NO ACTION", Arrays.asList("lesson_id"), Arrays.asList("id")));
        _foreignKeysLessonWithResourceTable.add(new TableInfo.ForeignKey("pdf_table", "CASCADE", "NO ACTION", Arrays.asList("resource_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLessonWithResourceTable = new HashSet<TableInfo.Index>(2);
        _indicesLessonWithResourceTable.add(new TableInfo.Index("index_lesson_with_resource_table_lesson_id", false, Arrays.asList("lesson_id"), Arrays.asList("ASC")));
        _indicesLessonWithResourceTable.add(new TableInfo.Index("index_lesson_with_resource_table_resource_id", false, Arrays.asList("resource_id"), Arrays.asList("ASC")));
        final TableInfo _infoLessonWithResourceTable = new TableInfo("lesson_with_resource_table", _columnsLessonWithResourceTable, _foreignKeysLessonWithResourceTable, _indicesLessonWithResourceTable);
        final TableInfo _existingLessonWithResourceTable = TableInfo.read(db, "lesson_with_resource_table");
        if (!_infoLessonWithResourceTable.equals(_existingLessonWithResourceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_with_resource_table(com.jalnevia.mindpower.core.database.entities.crossRef.LessonResourceCrossRef).\n"
                  + " Expected:\n" + _infoLessonWithResourceTable + "\n"
                  + " Found:\n" + _existingLessonWithResourceTable);
        }
        // Both sides are expected to cascade: lesson_table and term_table.
        final HashMap<String, TableInfo.Column> _columnsLessonTermTable = new HashMap<String, TableInfo.Column>(2);
        _columnsLessonTermTable.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTermTable.put("term_id", new TableInfo.Column("term_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonTermTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysLessonTermTable.add(new TableInfo.ForeignKey("lesson_table", "CASCADE", "NO ACTION", Arrays.asList("lesson_id"), Arrays.asList("id")));
        _foreignKeysLessonTermTable.add(new TableInfo.ForeignKey("term_table", "CASCADE", "NO ACTION", Arrays.asList("term_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLessonTermTable = new HashSet<TableInfo.Index>(2);
        _indicesLessonTermTable.add(new TableInfo.Index("index_lesson_term_table_lesson_id", false, Arrays.asList("lesson_id"), Arrays.asList("ASC")));
        _indicesLessonTermTable.add(new TableInfo.Index("index_lesson_term_table_term_id", false, Arrays.asList("term_id"), Arrays.asList("ASC")));
        final TableInfo _infoLessonTermTable = new TableInfo("lesson_term_table", _columnsLessonTermTable, _foreignKeysLessonTermTable, _indicesLessonTermTable);
        final TableInfo _existingLessonTermTable = TableInfo.read(db, "lesson_term_table");
        if (!_infoLessonTermTable.equals(_existingLessonTermTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_term_table(com.jalnevia.mindpower.core.database.entities.crossRef.LessonTermCrossRef).\n"
                  + " Expected:\n" + _infoLessonTermTable + "\n"
                  + " Found:\n" + _existingLessonTermTable);
        }
        // audio_id is expected to reference audio_table, unlike the lesson audio link.
        final HashMap<String, TableInfo.Column> _columnsMeditationAudioTable = new HashMap<String, TableInfo.Column>(2);
        _columnsMeditationAudioTable.put("meditation_id", new TableInfo.Column("meditation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationAudioTable.put("audio_id", new TableInfo.Column("audio_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeditationAudioTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMeditationAudioTable.add(new TableInfo.ForeignKey("meditation_table", "CASCADE", "NO ACTION", Arrays.asList("meditation_id"), Arrays.asList("id")));
        _foreignKeysMeditationAudioTable.add(new TableInfo.ForeignKey("audio_table", "CASCADE", "NO ACTION", Arrays.asList("audio_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMeditationAudioTable = new HashSet<TableInfo.Index>(2);
        _indicesMeditationAudioTable.add(new TableInfo.Index("index_meditation_audio_table_meditation_id", false, Arrays.asList("meditation_id"), Arrays.asList("ASC")));
        _indicesMeditationAudioTable.add(new TableInfo.Index("index_meditation_audio_table_audio_id", false, Arrays.asList("audio_id"), Arrays.asList("ASC")));
        final TableInfo _infoMeditationAudioTable = new TableInfo("meditation_audio_table", _columnsMeditationAudioTable, _foreignKeysMeditationAudioTable, _indicesMeditationAudioTable);
        final TableInfo _existingMeditationAudioTable = TableInfo.read(db, "meditation_audio_table");
        if (!_infoMeditationAudioTable.equals(_existingMeditationAudioTable)) {
          return new RoomOpenHelper.ValidationResult(false, "meditation_audio_table(com.jalnevia.mindpower.core.database.entities.crossRef.MeditationAudioCrossRef).\n"
                  + " Expected:\n" + _infoMeditationAudioTable + "\n"
                  + " Found:\n" + _existingMeditationAudioTable);
        }
        // Both sides are expected to cascade: meditation_table and kind_table.
        final HashMap<String, TableInfo.Column> _columnsMeditationKindTable = new HashMap<String, TableInfo.Column>(2);
        _columnsMeditationKindTable.put("meditation_id", new TableInfo.Column("meditation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationKindTable.put("kind_id", new TableInfo.Column("kind_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeditationKindTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMeditationKindTable.add(new TableInfo.ForeignKey("meditation_table", "CASCADE", "NO ACTION", Arrays.asList("meditation_id"), Arrays.asList("id")));
        _foreignKeysMeditationKindTable.add(new TableInfo.ForeignKey("kind_table", "CASCADE", "NO ACTION", Arrays.asList("kind_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMeditationKindTable = new HashSet<TableInfo.Index>(2);
        _indicesMeditationKindTable.add(new TableInfo.Index("index_meditation_kind_table_meditation_id", false, Arrays.asList("meditation_id"), Arrays.asList("ASC")));
        _indicesMeditationKindTable.add(new TableInfo.Index("index_meditation_kind_table_kind_id", false, Arrays.asList("kind_id"), Arrays.asList("ASC")));
        final TableInfo _infoMeditationKindTable = new TableInfo("meditation_kind_table", _columnsMeditationKindTable, _foreignKeysMeditationKindTable, _indicesMeditationKindTable);
        final TableInfo _existingMeditationKindTable = TableInfo.read(db, "meditation_kind_table");
        if (!_infoMeditationKindTable.equals(_existingMeditationKindTable)) {
          return new RoomOpenHelper.ValidationResult(false, "meditation_kind_table(com.jalnevia.mindpower.core.database.entities.crossRef.MeditationKindCrossRef).\n"
                  + " Expected:\n" + _infoMeditationKindTable + "\n"
                  + " Found:\n" + _existingMeditationKindTable);
        }
        // Both sides are expected to cascade: meditation_table and level_table.
        final HashMap<String, TableInfo.Column> _columnsMeditationLevelTable = new HashMap<String, TableInfo.Column>(2);
        _columnsMeditationLevelTable.put("meditation_id", new TableInfo.Column("meditation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationLevelTable.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeditationLevelTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMeditationLevelTable.add(new TableInfo.ForeignKey("meditation_table", "CASCADE", "NO ACTION", Arrays.asList("meditation_id"), Arrays.asList("id")));
        _foreignKeysMeditationLevelTable.add(new TableInfo.ForeignKey("level_table", "CASCADE", "NO ACTION", Arrays.asList("level_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMeditationLevelTable = new HashSet<TableInfo.Index>(2);
        _indicesMeditationLevelTable.add(new TableInfo.Index("index_meditation_level_table_meditation_id", false, Arrays.asList("meditation_id"), Arrays.asList("ASC")));
        _indicesMeditationLevelTable.add(new TableInfo.Index("index_meditation_level_table_level_id", false, Arrays.asList("level_id"), Arrays.asList("ASC")));
        final TableInfo _infoMeditationLevelTable = new TableInfo("meditation_level_table", _columnsMeditationLevelTable, _foreignKeysMeditationLevelTable, _indicesMeditationLevelTable);
        final TableInfo _existingMeditationLevelTable = TableInfo.read(db, "meditation_level_table");
        if (!_infoMeditationLevelTable.equals(_existingMeditationLevelTable)) {
          return new RoomOpenHelper.ValidationResult(false, "meditation_level_table(com.jalnevia.mindpower.core.database.entities.crossRef.MeditationLevelCrossRef).\n"
                  + " Expected:\n" + _infoMeditationLevelTable + "\n"
                  + " Found:\n" + _existingMeditationLevelTable);
        }
        // Both sides are expected to cascade: module_table and lesson_table.
        final HashMap<String, TableInfo.Column> _columnsModuleLessonTable = new HashMap<String, TableInfo.Column>(2);
        _columnsModuleLessonTable.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleLessonTable.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModuleLessonTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysModuleLessonTable.add(new TableInfo.ForeignKey("module_table", "CASCADE", "NO ACTION", Arrays.asList("module_id"), Arrays.asList("id")));
        _foreignKeysModuleLessonTable.add(new TableInfo.ForeignKey("lesson_table", "CASCADE", "NO ACTION", Arrays.asList("lesson_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesModuleLessonTable = new HashSet<TableInfo.Index>(2);
        _indicesModuleLessonTable.add(new TableInfo.Index("index_module_lesson_table_module_id", false, Arrays.asList("module_id"), Arrays.asList("ASC")));
        _indicesModuleLessonTable.add(new TableInfo.Index("index_module_lesson_table_lesson_id", false, Arrays.asList("lesson_id"), Arrays.asList("ASC")));
        final TableInfo _infoModuleLessonTable = new TableInfo("module_lesson_table", _columnsModuleLessonTable, _foreignKeysModuleLessonTable, _indicesModuleLessonTable);
        final TableInfo _existingModuleLessonTable = TableInfo.read(db, "module_lesson_table");
        if (!_infoModuleLessonTable.equals(_existingModuleLessonTable)) {
          return new RoomOpenHelper.ValidationResult(false, "module_lesson_table(com.jalnevia.mindpower.core.database.entities.crossRef.ModuleLessonCrossRef).\n"
                  + " Expected:\n" + _infoModuleLessonTable + "\n"
                  + " Found:\n" + _existingModuleLessonTable);
        }
        // Both sides are expected to cascade: mood_table and audio_table.
        final HashMap<String, TableInfo.Column> _columnsMoodAudioTable = new HashMap<String, TableInfo.Column>(2);
        _columnsMoodAudioTable.put("mood_id", new TableInfo.Column("mood_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodAudioTable.put("audio_id", new TableInfo.Column("audio_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodAudioTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMoodAudioTable.add(new TableInfo.ForeignKey("mood_table", "CASCADE", "NO ACTION", Arrays.asList("mood_id"), Arrays.asList("id")));
        _foreignKeysMoodAudioTable.add(new TableInfo.ForeignKey("audio_table", "CASCADE", "NO ACTION", Arrays.asList("audio_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMoodAudioTable = new HashSet<TableInfo.Index>(2);
        _indicesMoodAudioTable.add(new TableInfo.Index("index_mood_audio_table_mood_id", false, Arrays.asList("mood_id"), Arrays.asList("ASC")));
        _indicesMoodAudioTable.add(new TableInfo.Index("index_mood_audio_table_audio_id", false, Arrays.asList("audio_id"), Arrays.asList("ASC")));
        final TableInfo _infoMoodAudioTable = new TableInfo("mood_audio_table", _columnsMoodAudioTable, _foreignKeysMoodAudioTable, _indicesMoodAudioTable);
        final TableInfo _existingMoodAudioTable = TableInfo.read(db, "mood_audio_table");
        if (!_infoMoodAudioTable.equals(_existingMoodAudioTable)) {
          return new RoomOpenHelper.ValidationResult(false, "mood_audio_table(com.jalnevia.mindpower.core.database.entities.crossRef.MoodAudioCrossRef).\n"
                  + " Expected:\n" + _infoMoodAudioTable + "\n"
                  + " Found:\n" + _existingMoodAudioTable);
        }
        // Both sides are expected to cascade: mood_table and kind_table.
        final HashMap<String, TableInfo.Column> _columnsMoodKindTable = new HashMap<String, TableInfo.Column>(2);
        _columnsMoodKindTable.put("mood_id", new TableInfo.Column("mood_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodKindTable.put("kind_id", new TableInfo.Column("kind_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodKindTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMoodKindTable.add(new TableInfo.ForeignKey("mood_table", "CASCADE", "NO ACTION", Arrays.asList("mood_id"), Arrays.asList("id")));
        _foreignKeysMoodKindTable.add(new TableInfo.ForeignKey("kind_table", "CASCADE", "NO ACTION", Arrays.asList("kind_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMoodKindTable = new HashSet<TableInfo.Index>(2);
        _indicesMoodKindTable.add(new TableInfo.Index("index_mood_kind_table_mood_id", false, Arrays.asList("mood_id"), Arrays.asList("ASC")));
        _indicesMoodKindTable.add(new TableInfo.Index("index_mood_kind_table_kind_id", false, Arrays.asList("kind_id"), Arrays.asList("ASC")));
        final TableInfo _infoMoodKindTable = new TableInfo("mood_kind_table", _columnsMoodKindTable, _foreignKeysMoodKindTable, _indicesMoodKindTable);
        final TableInfo _existingMoodKindTable = TableInfo.read(db, "mood_kind_table");
        if (!_infoMoodKindTable.equals(_existingMoodKindTable)) {
          return new RoomOpenHelper.ValidationResult(false, "mood_kind_table(com.jalnevia.mindpower.core.database.entities.crossRef.MoodKindCrossRef).\n"
                  + " Expected:\n" + _infoMoodKindTable + "\n"
                  + " Found:\n" + _existingMoodKindTable);
        }
        // Both sides are expected to cascade: mood_table and level_table.
        final HashMap<String, TableInfo.Column> _columnsMoodLevelTable = new HashMap<String, TableInfo.Column>(2);
        _columnsMoodLevelTable.put("mood_id", new TableInfo.Column("mood_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLevelTable.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodLevelTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMoodLevelTable.add(new TableInfo.ForeignKey("mood_table", "CASCADE", "NO ACTION", Arrays.asList("mood_id"), Arrays.asList("id")));
        _foreignKeysMoodLevelTable.add(new TableInfo.ForeignKey("level_table", "CASCADE", "NO ACTION", Arrays.asList("level_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMoodLevelTable = new HashSet<TableInfo.Index>(2);
        _indicesMoodLevelTable.add(new TableInfo.Index("index_mood_level_table_mood_id", false, Arrays.asList("mood_id"), Arrays.asList("ASC")));
        _indicesMoodLevelTable.add(new TableInfo.Index("index_mood_level_table_level_id", false, Arrays.asList("level_id"), Arrays.asList("ASC")));
        final TableInfo _infoMoodLevelTable = new TableInfo("mood_level_table", _columnsMoodLevelTable, _foreignKeysMoodLevelTable, _indicesMoodLevelTable);
        final TableInfo _existingMoodLevelTable = TableInfo.read(db, "mood_level_table");
        if (!_infoMoodLevelTable.equals(_existingMoodLevelTable)) {
          return new RoomOpenHelper.ValidationResult(false, "mood_level_table(com.jalnevia.mindpower.core.database.entities.crossRef.MoodLevelCrossRef).\n"
                  + " Expected:\n" + _infoMoodLevelTable + "\n"
                  + " Found:\n" + _existingMoodLevelTable);
        }
        // Last check. The category side is expected with NO ACTION and the key side with a CASCADE
        // delete.
        final HashMap<String, TableInfo.Column> _columnsCategoryKeyTable = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoryKeyTable.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryKeyTable.put("key_id", new TableInfo.Column("key_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryKeyTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCategoryKeyTable.add(new TableInfo.ForeignKey("category_table", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        _foreignKeysCategoryKeyTable.add(new TableInfo.ForeignKey("key_table", "CASCADE", "NO ACTION", Arrays.asList("key_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCategoryKeyTable = new HashSet<TableInfo.Index>(2);
        _indicesCategoryKeyTable.add(new TableInfo.Index("index_category_key_table_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        _indicesCategoryKeyTable.add(new TableInfo.Index("index_category_key_table_key_id", false, Arrays.asList("key_id"), Arrays.asList("ASC")));
        final TableInfo _infoCategoryKeyTable = new TableInfo("category_key_table", _columnsCategoryKeyTable, _foreignKeysCategoryKeyTable, _indicesCategoryKeyTable);
        final TableInfo _existingCategoryKeyTable = TableInfo.read(db, "category_key_table");
        if (!_infoCategoryKeyTable.equals(_existingCategoryKeyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_key_table(com.jalnevia.mindpower.core.database.entities.crossRef.CategoryKeyCrossRef).\n"
                  + " Expected:\n" + _infoCategoryKeyTable + "\n"
                  + " Found:\n" + _existingCategoryKeyTable);
        }
        // Reached only when all 46 tables matched. The null message signals success, after which
        // Room can go on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "12aa1638297ef5dcd1b78975b9516089", "0c7a4f12ba1abda5b007ebac3985d42b");
    // Packs the builder's context and file name with the callback above. A null name in the
    // configuration is passed through unchanged to the factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration. Whatever helper it returns is handed back
    // to Room, which opens it lazily on first use.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that reports which tables changed after each write transaction.
  // Room-backed observable queries use it to know when to re-run.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text-search shadow tables and no database views are declared,
    // so only the plain table names below are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same 46 tables as createAllTables. A table created there but left out here would
    // never signal changes, so observers of queries on it would not refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "audio_table","article_table","bagua_wish_table","book_table","category_table","collage_of_wishes","image_file_table","key_table","key_details_table","kind_table","lesson_table","lesson_audio_table","level_table","meditation_table","module_table","mood_table","pdf_table","reminder_activities_table","reminds_table","term_table","theme_table","theme_audio_table","trailer_table","user_table","video_table","wishes_table","article_level_table","book_level_table","category_article_table","category_book_table","category_meditation_table","category_mood_table","key_lesson_table","key_module_table","key_level_table","lesson_with_audio_table","lesson_with_resource_table","lesson_term_table","meditation_audio_table","meditation_kind_table","meditation_level_table","module_lesson_table","mood_audio_table","mood_kind_table","mood_level_table","category_key_table");
  }

  // Deletes every row from all 46 tables while keeping the schema and the identity record in
  // room_master_table. It must not run on the main thread. The work is a single transaction, so a
  // failure part way through rolls back and keeps the existing data.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database here can trigger creation, migration and validation if the
    // file has not been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the database object rather than directly on _db, so
      // Room's own transaction handling, including the invalidation tracker, takes part.
      super.beginTransaction();
      // Postpones foreign key checks to commit. For example, article_table rows are deleted before
      // article_level_table rows, and with NO ACTION that delete would fail immediately while link
      // rows still exist. With the check deferred, the link rows are deleted later in the same
      // transaction and the commit finds no violations.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Tables are emptied in the order they were created. Cascading deletes also fire now, so
      // some link rows are already gone when their own DELETE runs; that later statement then
      // simply affects fewer rows.
      _db.execSQL("DELETE FROM `audio_table`");
      _db.execSQL("DELETE FROM `article_table`");
      _db.execSQL("DELETE FROM `bagua_wish_table`");
      _db.execSQL("DELETE FROM `book_table`");
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `collage_of_wishes`");
      _db.execSQL("DELETE FROM `image_file_table`");
      _db.execSQL("DELETE FROM `key_table`");
      _db.execSQL("DELETE FROM `key_details_table`");
      _db.execSQL("DELETE FROM `kind_table`");
      _db.execSQL("DELETE FROM `lesson_table`");
      _db.execSQL("DELETE FROM `lesson_audio_table`");
      _db.execSQL("DELETE FROM `level_table`");
      _db.execSQL("DELETE FROM `meditation_table`");
      _db.execSQL("DELETE FROM `module_table`");
      _db.execSQL("DELETE FROM `mood_table`");
      _db.execSQL("DELETE FROM `pdf_table`");
      _db.execSQL("DELETE FROM `reminder_activities_table`");
      _db.execSQL("DELETE FROM `reminds_table`");
      _db.execSQL("DELETE FROM `term_table`");
      _db.execSQL("DELETE FROM `theme_table`");
      _db.execSQL("DELETE FROM `theme_audio_table`");
      _db.execSQL("DELETE FROM `trailer_table`");
      _db.execSQL("DELETE FROM `user_table`");
      _db.execSQL("DELETE FROM `video_table`");
      _db.execSQL("DELETE FROM `wishes_table`");
      // The link tables come after their parents. Any rows that survived because of a NO ACTION
      // rule are removed here, before the deferred check at commit.
      _db.execSQL("DELETE FROM `article_level_table`");
      _db.execSQL("DELETE FROM `book_level_table`");
      _db.execSQL("DELETE FROM `category_article_table`");
      _db.execSQL("DELETE FROM `category_book_table`");
      _db.execSQL("DELETE FROM `category_meditation_table`");
      _db.execSQL("DELETE FROM `category_mood_table`");
      _db.execSQL("DELETE FROM `key_lesson_table`");
      _db.execSQL("DELETE FROM `key_module_table`");
      _db.execSQL("DELETE FROM `key_level_table`");
      _db.execSQL("DELETE FROM `lesson_with_audio_table`");
      _db.execSQL("DELETE FROM `lesson_with_resource_table`");
      _db.execSQL("DELETE FROM `lesson_term_table`");
      _db.execSQL("DELETE FROM `meditation_audio_table`");
      _db.execSQL("DELETE FROM `meditation_kind_table`");
      _db.execSQL("DELETE FROM `meditation_level_table`");
      _db.execSQL("DELETE FROM `module_lesson_table`");
      _db.execSQL("DELETE FROM `mood_audio_table`");
      _db.execSQL("DELETE FROM `mood_kind_table`");
      _db.execSQL("DELETE FROM `mood_level_table`");
      _db.execSQL("DELETE FROM `category_key_table`");
      // Marks the deletes for commit. If any statement above throws, this line is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. The finally block guarantees this runs even after an exception, so
      // the transaction is never left open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, the
      // database is still in one after endTransaction and the compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release space freed by the deletes, which can take a while on a
        // large database.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each access-object interface to the converter classes its implementation declares, so
  // Room can check at build time that converters supplied through the builder cover every access
  // object.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per access object, 24 in all, matching the 24 accessors below. An access object
    // left out of this map would not have its converter needs checked.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeDao.class, ThemeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeAudioDao.class, ThemeAudioDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AudioDao.class, AudioDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KeyDao.class, KeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KeyDetailsDao.class, KeyDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KindDao.class, KindDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LessonDao.class, LessonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LessonAudioDao.class, LessonAudioDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LevelDao.class, LevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeditationDao.class, MeditationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModuleDao.class, ModuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoodDao.class, MoodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PdfDao.class, PdfDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDao.class, ReminderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReminderActivityDao.class, ReminderActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrailerDao.class, TrailerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TermDao.class, TermDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WishDao.class, WishDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WishBoardDao.class, WishBoardDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the returned set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no version step is handled automatically. Upgrading from an older
  // version relies on migrations or the destructive fallback configured in the builder.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A zero-length array becomes an empty fixed-size list, and the specs map argument is ignored.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Returns the single UserDao for this database, creating it on first use. The unlocked read
  // avoids taking the lock once the object exists. The synchronized block with a second null check
  // ensures that two threads arriving together build only one instance. Every accessor below
  // repeats this pattern with its own field.
  @Override
  public UserDao userDao() {
    // Fast path: after the first successful call this returns without locking, relying on the
    // volatile field for visibility.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on the database object itself. The same monitor guards all 24 lazy fields, so
      // creating one access object briefly blocks creation of the others.
      synchronized(this) {
        // The second check catches the case where another thread created the object while this one
        // waited for the lock. Without it, two different instances could be handed out.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        // Returns inside the lock, so the caller always receives the instance stored in the field,
        // whether this thread or another one built it.
        return _userDao;
      }
    }
  }

  // Lazily creates the shared ThemeDao_Impl bound to this database, with the same double-checked
  // pattern as userDao.
  @Override
  public ThemeDao themeDao() {
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDao_Impl(this);
        }
        return _themeDao;
      }
    }
  }

  // Lazily creates the shared ThemeAudioDao_Impl; repeated calls return the same object.
  @Override
  public ThemeAudioDao themeAudioDao() {
    if (_themeAudioDao != null) {
      return _themeAudioDao;
    } else {
      synchronized(this) {
        if(_themeAudioDao == null) {
          _themeAudioDao = new ThemeAudioDao_Impl(this);
        }
        return _themeAudioDao;
      }
    }
  }

  // Lazily creates the shared AudioDao_Impl on first request, under the database-wide lock.
  @Override
  public AudioDao audioDao() {
    if (_audioDao != null) {
      return _audioDao;
    } else {
      synchronized(this) {
        if(_audioDao == null) {
          _audioDao = new AudioDao_Impl(this);
        }
        return _audioDao;
      }
    }
  }

  // Lazily creates the shared CategoryDao_Impl; callers on any thread get the same instance.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Lazily creates the shared ArticleDao_Impl bound to this database.
  @Override
  public ArticleDao articleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }

  // Lazily creates the shared BookDao_Impl; it is created only if some caller asks for it.
  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  // Lazily creates the shared KeyDao_Impl with the double-checked pattern.
  @Override
  public KeyDao keyDao() {
    if (_keyDao != null) {
      return _keyDao;
    } else {
      synchronized(this) {
        if(_keyDao == null) {
          _keyDao = new KeyDao_Impl(this);
        }
        return _keyDao;
      }
    }
  }

  // Lazily creates the shared KeyDetailsDao_Impl, separate from the KeyDao object even though
  // their tables share many columns.
  @Override
  public KeyDetailsDao keyDetailsDao() {
    if (_keyDetailsDao != null) {
      return _keyDetailsDao;
    } else {
      synchronized(this) {
        if(_keyDetailsDao == null) {
          _keyDetailsDao = new KeyDetailsDao_Impl(this);
        }
        return _keyDetailsDao;
      }
    }
  }

  // Lazily creates the shared KindDao_Impl bound to this database.
  @Override
  public KindDao kindDao() {
    if (_kindDao != null) {
      return _kindDao;
    } else {
      synchronized(this) {
        if(_kindDao == null) {
          _kindDao = new KindDao_Impl(this);
        }
        return _kindDao;
      }
    }
  }

  // Lazily creates the shared LessonDao_Impl on first request.
  @Override
  public LessonDao lessonDao() {
    if (_lessonDao != null) {
      return _lessonDao;
    } else {
      synchronized(this) {
        if(_lessonDao == null) {
          _lessonDao = new LessonDao_Impl(this);
        }
        return _lessonDao;
      }
    }
  }

  // Lazily creates the shared LessonAudioDao_Impl; repeated calls return the cached instance.
  @Override
  public LessonAudioDao lessonAudioDao() {
    if (_lessonAudioDao != null) {
      return _lessonAudioDao;
    } else {
      synchronized(this) {
        if(_lessonAudioDao == null) {
          _lessonAudioDao = new LessonAudioDao_Impl(this);
        }
        return _lessonAudioDao;
      }
    }
  }

  // Lazily creates the shared LevelDao_Impl under the database-wide lock.
  @Override
  public LevelDao levelDao() {
    if (_levelDao != null) {
      return _levelDao;
    } else {
      synchronized(this) {
        if(_levelDao == null) {
          _levelDao = new LevelDao_Impl(this);
        }
        return _levelDao;
      }
    }
  }

  // Lazily creates the shared MeditationDao_Impl bound to this database.
  @Override
  public MeditationDao meditationDao() {
    if (_meditationDao != null) {
      return _meditationDao;
    } else {
      synchronized(this) {
        if(_meditationDao == null) {
          _meditationDao = new MeditationDao_Impl(this);
        }
        return _meditationDao;
      }
    }
  }

  // Lazily creates the shared ModuleDao_Impl with the same two-step null check.
  @Override
  public ModuleDao moduleDao() {
    if (_moduleDao != null) {
      return _moduleDao;
    } else {
      synchronized(this) {
        if(_moduleDao == null) {
          _moduleDao = new ModuleDao_Impl(this);
        }
        return _moduleDao;
      }
    }
  }

  // Lazily creates the shared MoodDao_Impl on first request.
  @Override
  public MoodDao moodDao() {
    if (_moodDao != null) {
      return _moodDao;
    } else {
      synchronized(this) {
        if(_moodDao == null) {
          _moodDao = new MoodDao_Impl(this);
        }
        return _moodDao;
      }
    }
  }

  // Lazily creates the shared PdfDao_Impl; later calls skip the lock.
  @Override
  public PdfDao pdfDao() {
    if (_pdfDao != null) {
      return _pdfDao;
    } else {
      synchronized(this) {
        if(_pdfDao == null) {
          _pdfDao = new PdfDao_Impl(this);
        }
        return _pdfDao;
      }
    }
  }

  // Lazily creates the shared ReminderDao_Impl bound to this database.
  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  // Lazily creates the shared ReminderActivityDao_Impl under the database-wide lock.
  @Override
  public ReminderActivityDao reminderActivityDao() {
    if (_reminderActivityDao != null) {
      return _reminderActivityDao;
    } else {
      synchronized(this) {
        if(_reminderActivityDao == null) {
          _reminderActivityDao = new ReminderActivityDao_Impl(this);
        }
        return _reminderActivityDao;
      }
    }
  }

  // Lazily creates the shared TrailerDao_Impl on first request.
  @Override
  public TrailerDao trailerDao() {
    if (_trailerDao != null) {
      return _trailerDao;
    } else {
      synchronized(this) {
        if(_trailerDao == null) {
          _trailerDao = new TrailerDao_Impl(this);
        }
        return _trailerDao;
      }
    }
  }

  // Lazily creates the shared TermDao_Impl with the double-checked pattern.
  @Override
  public TermDao termDao() {
    if (_termDao != null) {
      return _termDao;
    } else {
      synchronized(this) {
        if(_termDao == null) {
          _termDao = new TermDao_Impl(this);
        }
        return _termDao;
      }
    }
  }

  // Lazily creates the shared VideoDao_Impl bound to this database.
  @Override
  public VideoDao videoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  // Lazily creates the shared WishDao_Impl; the same object is returned to every caller.
  @Override
  public WishDao wishDao() {
    if (_wishDao != null) {
      return _wishDao;
    } else {
      synchronized(this) {
        if(_wishDao == null) {
          _wishDao = new WishDao_Impl(this);
        }
        return _wishDao;
      }
    }
  }

  // Lazily creates the shared WishBoardDao_Impl, the last of the 24 lazy access objects.
  @Override
  public WishBoardDao wishBoardDao() {
    if (_wishBoardDao != null) {
      return _wishBoardDao;
    } else {
      synchronized(this) {
        if(_wishBoardDao == null) {
          _wishBoardDao = new WishBoardDao_Impl(this);
        }
        return _wishBoardDao;
      }
    }
  }
}
