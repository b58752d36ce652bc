/*
 * Reads and writes lessons in a SQLite database through Room, along with the three link tables
 * that tie each lesson to audios, terms and PDF resources. Each write method runs its statement
 * inside an explicit transaction through CoroutinesRoom.execute and hands its result, Unit or a
 * row id, to the caller's Continuation, so Kotlin callers see these methods as suspend functions.
 * Reads turn lesson_table rows into LessonEntity objects column by column. getLesson does this
 * once, on the calling thread. getLessonStream returns a Flow that runs its query again whenever
 * any of seven tables changes, and attaches the linked audios, terms and PDFs, which it loads with
 * batched IN queries over the junction tables. All methods share one RoomDatabase and one
 * StringListConverter, which stores the practice goals list in a single text column.
 */
package com.jalnevia.mindpower.core.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnevia.mindpower.core.database.entities.LessonAudioEntity;
import com.jalnevia.mindpower.core.database.entities.LessonEntity;
import com.jalnevia.mindpower.core.database.entities.LessonWithAudiosAndTerms;
import com.jalnevia.mindpower.core.database.entities.PdfEntity;
import com.jalnevia.mindpower.core.database.entities.TermEntity;
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonAudioCrossRef;
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonResourceCrossRef;
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonTermCrossRef;
import com.jalnevia.mindpower.core.database.utils.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements each LessonDao operation directly against the RoomDatabase given to the constructor.
 * The insertion, upsertion and shared-statement objects are built once there and reused by every
 * later call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonDao_Impl implements LessonDao {
  // The single database that every adapter, shared statement and query in this class runs against.
  // The adapters' inserts and updates join whatever transaction the calling method has opened on
  // it.
  private final RoomDatabase __db;

  // Writes one lesson-to-audio link row per call. Because the query uses INSERT OR IGNORE, a pair
  // that would break a key or uniqueness constraint on the link table is skipped silently instead
  // of raising an error.
  private final EntityInsertionAdapter<LessonAudioCrossRef> __insertionAdapterOfLessonAudioCrossRef;

  // Writes one lesson-to-resource link row per call, with the same ignore-on-conflict behaviour as
  // the audio link adapter.
  private final EntityInsertionAdapter<LessonResourceCrossRef> __insertionAdapterOfLessonResourceCrossRef;

  // Writes one lesson-to-term link row per call, with the same ignore-on-conflict behaviour as the
  // audio link adapter.
  private final EntityInsertionAdapter<LessonTermCrossRef> __insertionAdapterOfLessonTermCrossRef;

  // One compiled UPDATE statement, reused across calls. Each use must acquire it, bind both
  // parameters, run it, and then release it so the next caller can bind it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePresentationLocalFile;

  // A reusable DELETE that takes no parameters. Every use is bracketed by acquire and release, as
  // with the update statement.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Pairs the plain INSERT adapter with the full-row UPDATE adapter built in the constructor. It
  // tries the insert first, and runs the update when the insert fails because a row with that key
  // already exists.
  private final EntityUpsertionAdapter<LessonEntity> __upsertionAdapterOfLessonEntity;

  // Turns the practice goals list into one string for bind position 27 when writing, and turns
  // that string back into a list when reading. This one instance serves both upsert halves and
  // both read methods.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Builds every adapter and shared statement exactly once. Each method below reuses these objects
  // rather than creating its own.
  public LessonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonAudioCrossRef = new EntityInsertionAdapter<LessonAudioCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The two placeholders are filled by bind below in column order: the lesson id goes in
        // position 1 and the audio id in position 2.
        return "INSERT OR IGNORE INTO `lesson_with_audio_table` (`lesson_id`,`audio_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LessonAudioCrossRef entity) {
        // Both ids are bound as longs, with no NULL branch, so a link row always stores two
        // numeric ids.
        statement.bindLong(1, entity.getLessonId());
        statement.bindLong(2, entity.getAudioId());
      }
    };
    this.__insertionAdapterOfLessonResourceCrossRef = new EntityInsertionAdapter<LessonResourceCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same shape as the audio link query, but the second column is resource_id in
        // lesson_with_resource_table.
        return "INSERT OR IGNORE INTO `lesson_with_resource_table` (`lesson_id`,`resource_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LessonResourceCrossRef entity) {
        // Lesson id in position 1 and resource id in position 2, matching the column list in the
        // query above.
        statement.bindLong(1, entity.getLessonId());
        statement.bindLong(2, entity.getResourceId());
      }
    };
    this.__insertionAdapterOfLessonTermCrossRef = new EntityInsertionAdapter<LessonTermCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same shape again, writing lesson_id and term_id into lesson_term_table.
        return "INSERT OR IGNORE INTO `lesson_term_table` (`lesson_id`,`term_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LessonTermCrossRef entity) {
        // Lesson id in position 1 and term id in position 2, matching the column list in the query
        // above.
        statement.bindLong(1, entity.getLessonId());
        statement.bindLong(2, entity.getTermId());
      }
    };
    this.__preparedStmtOfUpdatePresentationLocalFile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The file value fills the first placeholder and the lesson id fills the second. Only that
        // one column of the matching row changes, and an id with no matching row changes nothing.
        final String _query = "UPDATE lesson_table SET lesson_presentation_file = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in lesson_table is removed each time the
        // statement runs.
        final String _query = "DELETE FROM lesson_table";
        return _query;
      }
    };
    // The insert half of the upsert. Unlike the link adapters it uses a plain INSERT, so an
    // existing id raises a constraint error, and that error is what makes the upsertion adapter
    // switch to the update half.
    this.__upsertionAdapterOfLessonEntity = new EntityUpsertionAdapter<LessonEntity>(new EntityInsertionAdapter<LessonEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Names all 28 columns in the order the bind method below fills them. Adding or reordering
        // a column means changing this list, the placeholder count, and every position in both
        // bind methods together.
        return "INSERT INTO `lesson_table` (`id`,`image`,`lesson_preview_image`,`type`,`number`,`name`,`time`,`is_free`,`locked`,`description`,`lesson_video_id`,`lesson_presentation`,`lesson_presentation_file`,`lesson_presentation_description`,`lesson_presentation_author`,`lesson_title`,`lesson_description`,`lesson_description_below`,`module`,`resource_title`,`resource_description`,`practice_icon_type`,`practice_title`,`practice_goal_text_collapsed`,`practice_goal_text_expanded`,`practice_description`,`practice_goals`,`lesson_video_preview_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LessonEntity entity) {
        // Position 1 is the lesson id. Positions 2 to 28 follow the column list. Each nullable
        // string gets an explicit bindNull when it is null, because bindString does not accept a
        // null value.
        statement.bindLong(1, entity.getId());
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage());
        }
        if (entity.getLessonPreviewImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLessonPreviewImage());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        // number is bound as a long with no null check, so this column never receives NULL from
        // this adapter.
        statement.bindLong(5, entity.getNumber());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTime());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The read methods
        // treat any nonzero value as true.
        final int _tmp = entity.isFree() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getLocked() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDescription());
        }
        if (entity.getLessonVideoId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLessonVideoId());
        }
        if (entity.getLessonPresentation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLessonPresentation());
        }
        if (entity.getLessonPresentationFile() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLessonPresentationFile());
        }
        if (entity.getLessonPresentationDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLessonPresentationDescription());
        }
        if (entity.getLessonPresentationAuthor() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLessonPresentationAuthor());
        }
        if (entity.getLessonTitle() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLessonTitle());
        }
        if (entity.getLessonDescription() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getLessonDescription());
        }
        if (entity.getLessonDescriptionBelow() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getLessonDescriptionBelow());
        }
        // module is bound the same way as number: as a long with no NULL path.
        statement.bindLong(19, entity.getModule());
        if (entity.getResourceTitle() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getResourceTitle());
        }
        if (entity.getResourceDescription() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getResourceDescription());
        }
        if (entity.getPracticeIconType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPracticeIconType());
        }
        if (entity.getPracticeTitle() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPracticeTitle());
        }
        if (entity.getPracticeGoalTextCollapsed() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getPracticeGoalTextCollapsed());
        }
        if (entity.getPracticeGoalTextExpanded() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPracticeGoalTextExpanded());
        }
        if (entity.getPracticeDescription() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getPracticeDescription());
        }
        // The converter first turns the goals list into a single string. If it returns null,
        // column 27 gets NULL rather than text.
        final String _tmp_2 = __stringListConverter.fromStringList(entity.getPracticeGoals());
        if (_tmp_2 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_2);
        }
        // The last of the 28 positions. It has to stay aligned with the final column named in the
        // INSERT list.
        if (entity.getLessonVideoPreviewImage() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getLessonVideoPreviewImage());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<LessonEntity>(__db) {
      // The update half of the upsert, used only when the insert hits an existing id. Its bind
      // fills the same 28 positions as the insert, then binds the id once more for the WHERE
      // clause.
      @Override
      @NonNull
      protected String createQuery() {
        // Sets every column, including id itself, so the stored row is replaced entirely by the
        // entity's values. Columns the entity leaves null become NULL instead of keeping their old
        // values.
        return "UPDATE `lesson_table` SET `id` = ?,`image` = ?,`lesson_preview_image` = ?,`type` = ?,`number` = ?,`name` = ?,`time` = ?,`is_free` = ?,`locked` = ?,`description` = ?,`lesson_video_id` = ?,`lesson_presentation` = ?,`lesson_presentation_file` = ?,`lesson_presentation_description` = ?,`lesson_presentation_author` = ?,`lesson_title` = ?,`lesson_description` = ?,`lesson_description_below` = ?,`module` = ?,`resource_title` = ?,`resource_description` = ?,`practice_icon_type` = ?,`practice_title` = ?,`practice_goal_text_collapsed` = ?,`practice_goal_text_expanded` = ?,`practice_description` = ?,`practice_goals` = ?,`lesson_video_preview_image` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LessonEntity entity) {
        // Positions 1 to 28 mirror the insert bind exactly. The two bind methods must change
        // together, or an upsert would store different data depending on whether the row already
        // existed.
        statement.bindLong(1, entity.getId());
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage());
        }
        if (entity.getLessonPreviewImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLessonPreviewImage());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        statement.bindLong(5, entity.getNumber());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTime());
        }
        final int _tmp = entity.isFree() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getLocked() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDescription());
        }
        if (entity.getLessonVideoId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLessonVideoId());
        }
        if (entity.getLessonPresentation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLessonPresentation());
        }
        if (entity.getLessonPresentationFile() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLessonPresentationFile());
        }
        if (entity.getLessonPresentationDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLessonPresentationDescription());
        }
        if (entity.getLessonPresentationAuthor() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLessonPresentationAuthor());
        }
        if (entity.getLessonTitle() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLessonTitle());
        }
        if (entity.getLessonDescription() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getLessonDescription());
        }
        if (entity.getLessonDescriptionBelow() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getLessonDescriptionBelow());
        }
        statement.bindLong(19, entity.getModule());
        if (entity.getResourceTitle() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getResourceTitle());
        }
        if (entity.getResourceDescription() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getResourceDescription());
        }
        if (entity.getPracticeIconType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPracticeIconType());
        }
        if (entity.getPracticeTitle() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPracticeTitle());
        }
        if (entity.getPracticeGoalTextCollapsed() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getPracticeGoalTextCollapsed());
        }
        if (entity.getPracticeGoalTextExpanded() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPracticeGoalTextExpanded());
        }
        if (entity.getPracticeDescription() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getPracticeDescription());
        }
        // Same conversion as the insert half, so both paths store practice goals in the same form.
        final String _tmp_2 = __stringListConverter.fromStringList(entity.getPracticeGoals());
        if (_tmp_2 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_2);
        }
        if (entity.getLessonVideoPreviewImage() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getLessonVideoPreviewImage());
        }
        // Position 29 feeds WHERE `id` = ?. Since position 1 binds the same id, the row keeps its
        // key. For example, an entity with id 7 binds 7 at both positions and rewrites row 7 in
        // place.
        statement.bindLong(29, entity.getId());
      }
    });
  }

  // Seen from Kotlin this is a suspend call. The returned Object and the Continuation are how Java
  // expresses that, and Unit is delivered once the link row has been written.
  @Override
  public Object insertLessonAudioCrossRef(final LessonAudioCrossRef crossRef,
      final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom to run the callable on the database's transaction
    // executor. The callable also opens its own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The steps run in the order begin, insert, mark successful, end. If the insert throws,
        // the mark is skipped and endTransaction rolls back; the exception then reaches the caller
        // through the continuation.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLessonAudioCrossRef.insert(crossRef);
          // This line is reached only after the insert returns normally, so the transaction is
          // committed only in that case.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both the success path and the failure path, so a transaction opened above is
          // never left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertLessonResourceCrossRef(final LessonResourceCrossRef crossRef,
      final Continuation<? super Unit> $completion) {
    // Same transaction pattern as insertLessonAudioCrossRef, writing through the resource link
    // adapter instead.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLessonResourceCrossRef.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertLessonTermCrossRef(final LessonTermCrossRef crossRef,
      final Continuation<? super Unit> $completion) {
    // Same transaction pattern as insertLessonAudioCrossRef, writing through the term link adapter
    // instead.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLessonTermCrossRef.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets or clears the stored presentation file for one lesson. Passing a null file value writes
  // SQL NULL into lesson_presentation_file.
  @Override
  public Object updatePresentationLocalFile(final int id, final String uri,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquiring claims the shared statement for this call. The finally block below gives it
        // back even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePresentationLocalFile.acquire();
        int _argIndex = 1;
        // bindString does not accept null, so a null value is bound explicitly as NULL in the
        // first position.
        if (uri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uri);
        }
        _argIndex = 2;
        // The id goes in the second position, matching the WHERE id = ? placeholder in the
        // statement text.
        _stmt.bindLong(_argIndex, id);
        // The parameters are bound before the transaction opens. Only the execution inside the try
        // block is covered by the transaction.
        __db.beginTransaction();
        try {
          // The count of changed rows that this returns is not used. A call with an id that has no
          // row finishes normally and changes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction, so it goes back to the shared slot
          // only once the transaction is closed.
          __preparedStmtOfUpdatePresentationLocalFile.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties lesson_table inside one transaction. Any Flow from getLessonStream is watching
  // lesson_table, so it runs its query again and, with no rows left, emits null.
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The same acquire, execute and release pattern as the update method, except that this
        // statement has nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Hands the statement back after the transaction ends, whether the delete succeeded or
          // threw.
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the lesson as a new row, or overwrites the existing row with the same id. The Long from
  // the upsertion adapter is passed to the caller through the continuation.
  @Override
  public Object upsert(final LessonEntity lessonEntity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter tries the INSERT first and, on a uniqueness conflict, runs the UPDATE
          // defined in the constructor. Both run inside the transaction opened above, so a failure
          // in either one is rolled back.
          final Long _result = __upsertionAdapterOfLessonEntity.upsertAndReturnId(lessonEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A blocking read on the caller's thread. It returns only the lesson row for the given id, with
  // no audios, terms or resources attached, or null when no row matches.
  @Override
  public LessonEntity getLesson(final int id) {
    final String _sql = "SELECT * FROM lesson_table WHERE id = ?";
    // Takes a pooled query object sized for one argument. The finally block releases it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws if called from within a suspending Room transaction, because this read blocks the
    // thread instead of suspending.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on this thread. The cursor it returns has to be closed, which the
    // finally block below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's index is looked up by name once, before any row is read. A missing column
      // throws here, so renaming a table column without updating these names fails immediately
      // rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLessonPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_preview_image");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLessonVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_video_id");
      final int _cursorIndexOfLessonPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_presentation");
      final int _cursorIndexOfLessonPresentationFile = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_presentation_file");
      final int _cursorIndexOfLessonPresentationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_presentation_description");
      final int _cursorIndexOfLessonPresentationAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_presentation_author");
      final int _cursorIndexOfLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_title");
      final int _cursorIndexOfLessonDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_description");
      final int _cursorIndexOfLessonDescriptionBelow = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_description_below");
      final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
      final int _cursorIndexOfResourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_description");
      final int _cursorIndexOfPracticeIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_icon_type");
      final int _cursorIndexOfPracticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_title");
      final int _cursorIndexOfPracticeGoalTextCollapsed = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_goal_text_collapsed");
      final int _cursorIndexOfPracticeGoalTextExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_goal_text_expanded");
      final int _cursorIndexOfPracticeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_description");
      final int _cursorIndexOfPracticeGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_goals");
      final int _cursorIndexOfLessonVideoPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_video_preview_image");
      final LessonEntity _result;
      // Only the first row is mapped; any further rows are ignored. When the cursor has no rows,
      // the result is null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // id, number and module are read with getInt and no NULL check, matching the way the
        // upsert binds them as plain numbers.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImage;
        // Each text column is checked with isNull first, so a stored NULL becomes a Java null
        // instead of relying on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpLessonPreviewImage;
        if (_cursor.isNull(_cursorIndexOfLessonPreviewImage)) {
          _tmpLessonPreviewImage = null;
        } else {
          _tmpLessonPreviewImage = _cursor.getString(_cursorIndexOfLessonPreviewImage);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        // Any nonzero value reads as true. A stored 1 or 2 gives true; only 0 gives false.
        _tmpIsFree = _tmp != 0;
        final boolean _tmpLocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_1 != 0;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLessonVideoId;
        if (_cursor.isNull(_cursorIndexOfLessonVideoId)) {
          _tmpLessonVideoId = null;
        } else {
          _tmpLessonVideoId = _cursor.getString(_cursorIndexOfLessonVideoId);
        }
        final String _tmpLessonPresentation;
        if (_cursor.isNull(_cursorIndexOfLessonPresentation)) {
          _tmpLessonPresentation = null;
        } else {
          _tmpLessonPresentation = _cursor.getString(_cursorIndexOfLessonPresentation);
        }
        final String _tmpLessonPresentationFile;
        if (_cursor.isNull(_cursorIndexOfLessonPresentationFile)) {
          _tmpLessonPresentationFile = null;
        } else {
          _tmpLessonPresentationFile = _cursor.getString(_cursorIndexOfLessonPresentationFile);
        }
        final String _tmpLessonPresentationDescription;
        if (_cursor.isNull(_cursorIndexOfLessonPresentationDescription)) {
          _tmpLessonPresentationDescription = null;
        } else {
          _tmpLessonPresentationDescription = _cursor.getString(_cursorIndexOfLessonPresentationDescription);
        }
        final String _tmpLessonPresentationAuthor;
        if (_cursor.isNull(_cursorIndexOfLessonPresentationAuthor)) {
          _tmpLessonPresentationAuthor = null;
        } else {
          _tmpLessonPresentationAuthor = _cursor.getString(_cursorIndexOfLessonPresentationAuthor);
        }
        final String _tmpLessonTitle;
        if (_cursor.isNull(_cursorIndexOfLessonTitle)) {
          _tmpLessonTitle = null;
        } else {
          _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle);
        }
        final String _tmpLessonDescription;
        if (_cursor.isNull(_cursorIndexOfLessonDescription)) {
          _tmpLessonDescription = null;
        } else {
          _tmpLessonDescription = _cursor.getString(_cursorIndexOfLessonDescription);
        }
        final String _tmpLessonDescriptionBelow;
        if (_cursor.isNull(_cursorIndexOfLessonDescriptionBelow)) {
          _tmpLessonDescriptionBelow = null;
        } else {
          _tmpLessonDescriptionBelow = _cursor.getString(_cursorIndexOfLessonDescriptionBelow);
        }
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        final String _tmpResourceTitle;
        if (_cursor.isNull(_cursorIndexOfResourceTitle)) {
          _tmpResourceTitle = null;
        } else {
          _tmpResourceTitle = _cursor.getString(_cursorIndexOfResourceTitle);
        }
        final String _tmpResourceDescription;
        if (_cursor.isNull(_cursorIndexOfResourceDescription)) {
          _tmpResourceDescription = null;
        } else {
          _tmpResourceDescription = _cursor.getString(_cursorIndexOfResourceDescription);
        }
        final String _tmpPracticeIconType;
        if (_cursor.isNull(_cursorIndexOfPracticeIconType)) {
          _tmpPracticeIconType = null;
        } else {
          _tmpPracticeIconType = _cursor.getString(_cursorIndexOfPracticeIconType);
        }
        final String _tmpPracticeTitle;
        if (_cursor.isNull(_cursorIndexOfPracticeTitle)) {
          _tmpPracticeTitle = null;
        } else {
          _tmpPracticeTitle = _cursor.getString(_cursorIndexOfPracticeTitle);
        }
        final String _tmpPracticeGoalTextCollapsed;
        if (_cursor.isNull(_cursorIndexOfPracticeGoalTextCollapsed)) {
          _tmpPracticeGoalTextCollapsed = null;
        } else {
          _tmpPracticeGoalTextCollapsed = _cursor.getString(_cursorIndexOfPracticeGoalTextCollapsed);
        }
        final String _tmpPracticeGoalTextExpanded;
        if (_cursor.isNull(_cursorIndexOfPracticeGoalTextExpanded)) {
          _tmpPracticeGoalTextExpanded = null;
        } else {
          _tmpPracticeGoalTextExpanded = _cursor.getString(_cursorIndexOfPracticeGoalTextExpanded);
        }
        final String _tmpPracticeDescription;
        if (_cursor.isNull(_cursorIndexOfPracticeDescription)) {
          _tmpPracticeDescription = null;
        } else {
          _tmpPracticeDescription = _cursor.getString(_cursorIndexOfPracticeDescription);
        }
        final List<String> _tmpPracticeGoals;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPracticeGoals)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPracticeGoals);
        }
        // A NULL column is passed to the converter as null. Whatever the converter returns for
        // null becomes the entity's goals.
        _tmpPracticeGoals = __stringListConverter.toStringList(_tmp_2);
        final String _tmpLessonVideoPreviewImage;
        if (_cursor.isNull(_cursorIndexOfLessonVideoPreviewImage)) {
          _tmpLessonVideoPreviewImage = null;
        } else {
          _tmpLessonVideoPreviewImage = _cursor.getString(_cursorIndexOfLessonVideoPreviewImage);
        }
        // The arguments must follow LessonEntity's constructor order exactly. Most of them are
        // Strings, so swapping two of them would still compile but put data in the wrong fields.
        _result = new LessonEntity(_tmpId,_tmpImage,_tmpLessonPreviewImage,_tmpType,_tmpNumber,_tmpName,_tmpTime,_tmpIsFree,_tmpLocked,_tmpDescription,_tmpLessonVideoId,_tmpLessonPresentation,_tmpLessonPresentationFile,_tmpLessonPresentationDescription,_tmpLessonPresentationAuthor,_tmpLessonTitle,_tmpLessonDescription,_tmpLessonDescriptionBelow,_tmpModule,_tmpResourceTitle,_tmpResourceDescription,_tmpPracticeIconType,_tmpPracticeTitle,_tmpPracticeGoalTextCollapsed,_tmpPracticeGoalTextExpanded,_tmpPracticeDescription,_tmpPracticeGoals,_tmpLessonVideoPreviewImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query, both on success and when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that emits the lesson together with its audios, terms and PDF resources, or
  // null when no lesson has this id. It emits again after each change to any of the tables it
  // watches.
  @Override
  public Flow<LessonWithAudiosAndTerms> getLessonStream(final int id) {
    final String _sql = "SELECT * FROM lesson_table WHERE id = ?";
    // Acquired once per Flow and reused every time the callable runs again, which is why the
    // callable does not release it after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table list decides which writes trigger a new query: the lesson table, the three link
    // tables, and the three tables they point to. The false flag means the callable does not run
    // inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"lesson_with_audio_table",
        "lesson_audio_table", "lesson_term_table", "term_table", "lesson_with_resource_table",
        "pdf_table", "lesson_table"}, new Callable<LessonWithAudiosAndTerms>() {
      @Override
      @Nullable
      public LessonWithAudiosAndTerms call() throws Exception {
        // The cursor is opened fresh for each emission and closed in this call's finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLessonPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_preview_image");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLessonVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_video_id");
          final int _cursorIndexOfLessonPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_presentation");
          final int _cursorIndexOfLessonPresentationFile = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_presentation_file");
          final int _cursorIndexOfLessonPresentationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_presentation_description");
          final int _cursorIndexOfLessonPresentationAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_presentation_author");
          final int _cursorIndexOfLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_title");
          final int _cursorIndexOfLessonDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_description");
          final int _cursorIndexOfLessonDescriptionBelow = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_description_below");
          final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
          final int _cursorIndexOfResourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
          final int _cursorIndexOfResourceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_description");
          final int _cursorIndexOfPracticeIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_icon_type");
          final int _cursorIndexOfPracticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_title");
          final int _cursorIndexOfPracticeGoalTextCollapsed = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_goal_text_collapsed");
          final int _cursorIndexOfPracticeGoalTextExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_goal_text_expanded");
          final int _cursorIndexOfPracticeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_description");
          final int _cursorIndexOfPracticeGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_goals");
          final int _cursorIndexOfLessonVideoPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_video_preview_image");
          // One map per relation, each keyed by lesson id and holding the list that the matching
          // fetch helper will fill.
          final LongSparseArray<ArrayList<LessonAudioEntity>> _collectionAudios = new LongSparseArray<ArrayList<LessonAudioEntity>>();
          final LongSparseArray<ArrayList<TermEntity>> _collectionTerms = new LongSparseArray<ArrayList<TermEntity>>();
          final LongSparseArray<ArrayList<PdfEntity>> _collectionResources = new LongSparseArray<ArrayList<PdfEntity>>();
          // The first pass visits every row and registers an empty list for that row's id in all
          // three maps, so each lesson gets lists even when nothing is linked to it. A single row
          // with id 5 leaves key 5 mapped to an empty list in each map.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (_collectionAudios.get(_tmpKey) == null) {
              _collectionAudios.put(_tmpKey, new ArrayList<LessonAudioEntity>());
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            if (_collectionTerms.get(_tmpKey_1) == null) {
              _collectionTerms.put(_tmpKey_1, new ArrayList<TermEntity>());
            }
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            if (_collectionResources.get(_tmpKey_2) == null) {
              _collectionResources.put(_tmpKey_2, new ArrayList<PdfEntity>());
            }
          }
          // Moves the cursor back to before the first row so the same cursor can be read a second
          // time after the fetches.
          _cursor.moveToPosition(-1);
          // The fetches must run after the first pass, which gathers every id, and before the
          // second pass, which reads the filled lists. Each helper runs its own query against its
          // link table and target table.
          __fetchRelationshiplessonAudioTableAscomExampleAppLessonLessonAudioEntity(_collectionAudios);
          __fetchRelationshiptermTableAscomExampleAppLessonTermEntity(_collectionTerms);
          __fetchRelationshippdfTableAscomExampleAppLessonPdfEntity(_collectionResources);
          final LessonWithAudiosAndTerms _result;
          // The second pass maps only the first row, field by field, the same way getLesson does.
          if (_cursor.moveToFirst()) {
            final LessonEntity _tmpLesson;
            final int _tmpId;
            // The entity id is read with getInt here, while the map keys use getLong on the same
            // column. Both read the same stored integer, so the lookups below match.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpLessonPreviewImage;
            if (_cursor.isNull(_cursorIndexOfLessonPreviewImage)) {
              _tmpLessonPreviewImage = null;
            } else {
              _tmpLessonPreviewImage = _cursor.getString(_cursorIndexOfLessonPreviewImage);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final boolean _tmpIsFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp != 0;
            final boolean _tmpLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp_1 != 0;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpLessonVideoId;
            if (_cursor.isNull(_cursorIndexOfLessonVideoId)) {
              _tmpLessonVideoId = null;
            } else {
              _tmpLessonVideoId = _cursor.getString(_cursorIndexOfLessonVideoId);
            }
            final String _tmpLessonPresentation;
            if (_cursor.isNull(_cursorIndexOfLessonPresentation)) {
              _tmpLessonPresentation = null;
            } else {
              _tmpLessonPresentation = _cursor.getString(_cursorIndexOfLessonPresentation);
            }
            final String _tmpLessonPresentationFile;
            if (_cursor.isNull(_cursorIndexOfLessonPresentationFile)) {
              _tmpLessonPresentationFile = null;
            } else {
              _tmpLessonPresentationFile = _cursor.getString(_cursorIndexOfLessonPresentationFile);
            }
            final String _tmpLessonPresentationDescription;
            if (_cursor.isNull(_cursorIndexOfLessonPresentationDescription)) {
              _tmpLessonPresentationDescription = null;
            } else {
              _tmpLessonPresentationDescription = _cursor.getString(_cursorIndexOfLessonPresentationDescription);
            }
            final String _tmpLessonPresentationAuthor;
            if (_cursor.isNull(_cursorIndexOfLessonPresentationAuthor)) {
              _tmpLessonPresentationAuthor = null;
            } else {
              _tmpLessonPresentationAuthor = _cursor.getString(_cursorIndexOfLessonPresentationAuthor);
            }
            final String _tmpLessonTitle;
            if (_cursor.isNull(_cursorIndexOfLessonTitle)) {
              _tmpLessonTitle = null;
            } else {
              _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle);
            }
            final String _tmpLessonDescription;
            if (_cursor.isNull(_cursorIndexOfLessonDescription)) {
              _tmpLessonDescription = null;
            } else {
              _tmpLessonDescription = _cursor.getString(_cursorIndexOfLessonDescription);
            }
            final String _tmpLessonDescriptionBelow;
            if (_cursor.isNull(_cursorIndexOfLessonDescriptionBelow)) {
              _tmpLessonDescriptionBelow = null;
            } else {
              _tmpLessonDescriptionBelow = _cursor.getString(_cursorIndexOfLessonDescriptionBelow);
            }
            final int _tmpModule;
            _tmpModule = _cursor.getInt(_cursorIndexOfModule);
            final String _tmpResourceTitle;
            if (_cursor.isNull(_cursorIndexOfResourceTitle)) {
              _tmpResourceTitle = null;
            } else {
              _tmpResourceTitle = _cursor.getString(_cursorIndexOfResourceTitle);
            }
            final String _tmpResourceDescription;
            if (_cursor.isNull(_cursorIndexOfResourceDescription)) {
              _tmpResourceDescription = null;
            } else {
              _tmpResourceDescription = _cursor.getString(_cursorIndexOfResourceDescription);
            }
            final String _tmpPracticeIconType;
            if (_cursor.isNull(_cursorIndexOfPracticeIconType)) {
              _tmpPracticeIconType = null;
            } else {
              _tmpPracticeIconType = _cursor.getString(_cursorIndexOfPracticeIconType);
            }
            final String _tmpPracticeTitle;
            if (_cursor.isNull(_cursorIndexOfPracticeTitle)) {
              _tmpPracticeTitle = null;
            } else {
              _tmpPracticeTitle = _cursor.getString(_cursorIndexOfPracticeTitle);
            }
            final String _tmpPracticeGoalTextCollapsed;
            if (_cursor.isNull(_cursorIndexOfPracticeGoalTextCollapsed)) {
              _tmpPracticeGoalTextCollapsed = null;
            } else {
              _tmpPracticeGoalTextCollapsed = _cursor.getString(_cursorIndexOfPracticeGoalTextCollapsed);
            }
            final String _tmpPracticeGoalTextExpanded;
            if (_cursor.isNull(_cursorIndexOfPracticeGoalTextExpanded)) {
              _tmpPracticeGoalTextExpanded = null;
            } else {
              _tmpPracticeGoalTextExpanded = _cursor.getString(_cursorIndexOfPracticeGoalTextExpanded);
            }
            final String _tmpPracticeDescription;
            if (_cursor.isNull(_cursorIndexOfPracticeDescription)) {
              _tmpPracticeDescription = null;
            } else {
              _tmpPracticeDescription = _cursor.getString(_cursorIndexOfPracticeDescription);
            }
            final List<String> _tmpPracticeGoals;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPracticeGoals)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPracticeGoals);
            }
            // Same converter call as in getLesson, so both reads decode practice goals the same
            // way.
            _tmpPracticeGoals = __stringListConverter.toStringList(_tmp_2);
            final String _tmpLessonVideoPreviewImage;
            if (_cursor.isNull(_cursorIndexOfLessonVideoPreviewImage)) {
              _tmpLessonVideoPreviewImage = null;
            } else {
              _tmpLessonVideoPreviewImage = _cursor.getString(_cursorIndexOfLessonVideoPreviewImage);
            }
            _tmpLesson = new LessonEntity(_tmpId,_tmpImage,_tmpLessonPreviewImage,_tmpType,_tmpNumber,_tmpName,_tmpTime,_tmpIsFree,_tmpLocked,_tmpDescription,_tmpLessonVideoId,_tmpLessonPresentation,_tmpLessonPresentationFile,_tmpLessonPresentationDescription,_tmpLessonPresentationAuthor,_tmpLessonTitle,_tmpLessonDescription,_tmpLessonDescriptionBelow,_tmpModule,_tmpResourceTitle,_tmpResourceDescription,_tmpPracticeIconType,_tmpPracticeTitle,_tmpPracticeGoalTextCollapsed,_tmpPracticeGoalTextExpanded,_tmpPracticeDescription,_tmpPracticeGoals,_tmpLessonVideoPreviewImage);
            final ArrayList<LessonAudioEntity> _tmpLessonAudiosList;
            final long _tmpKey_3;
            // Reads the lesson id again to find the list that the audio fetch filled for this
            // lesson.
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<LessonAudioEntity> _tmpLessonAudiosCollection = _collectionAudios.get(_tmpKey_3);
            if (_tmpLessonAudiosCollection != null) {
              _tmpLessonAudiosList = _tmpLessonAudiosCollection;
            } else {
              _tmpLessonAudiosList = new ArrayList<LessonAudioEntity>();
            }
            final ArrayList<TermEntity> _tmpTermsList;
            final long _tmpKey_4;
            // Same lookup for the term list, using the same id column.
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<TermEntity> _tmpTermsCollection = _collectionTerms.get(_tmpKey_4);
            if (_tmpTermsCollection != null) {
              _tmpTermsList = _tmpTermsCollection;
            } else {
              _tmpTermsList = new ArrayList<TermEntity>();
            }
            final ArrayList<PdfEntity> _tmpResourcesList;
            final long _tmpKey_5;
            // Same lookup for the PDF resource list, using the same id column.
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<PdfEntity> _tmpResourcesCollection = _collectionResources.get(_tmpKey_5);
            if (_tmpResourcesCollection != null) {
              _tmpResourcesList = _tmpResourcesCollection;
            } else {
              _tmpResourcesList = new ArrayList<PdfEntity>();
            }
            // Combines the lesson with its three lists. These are the same list objects the fetch
            // helpers appended to, not copies.
            _result = new LessonWithAudiosAndTerms(_tmpLesson,_tmpLessonAudiosList,_tmpTermsList,_tmpResourcesList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object stays acquired so the next run of the
          // callable can use it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converters that have to be supplied from outside. The one converter this class uses
  // is created by its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the audios linked to its lesson id through
  // lesson_with_audio_table, running one IN query per batch of at most 999 ids. An empty map
  // returns at once without any query.
  private void __fetchRelationshiplessonAudioTableAscomExampleAppLessonLessonAudioEntity(
      @NonNull final LongSparseArray<ArrayList<LessonAudioEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // With more than 999 ids, the map is split into chunks of 999 and this method recurses on each
    // chunk. The chunks hold the caller's own lists, so filling a chunk fills the caller's map.
    // For example, 2500 ids run as 999, 999, then 502.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<LessonAudioEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<LessonAudioEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // valueAt passes along the caller's list object itself, which is what lets the recursive
        // call fill the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiplessonAudioTableAscomExampleAppLessonLessonAudioEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LessonAudioEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk. With exactly 1998 ids the counter is 0 at this point and
      // the call is skipped, because both full chunks were already sent inside the loop.
      if (_tmpIndex > 0) {
        __fetchRelationshiplessonAudioTableAscomExampleAppLessonLessonAudioEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the 15 audio columns first and the junction's lesson_id as the 16th. The fixed
    // indexes below depend on exactly this column order.
    _stringBuilder.append("SELECT `lesson_audio_table`.`id` AS `id`,`lesson_audio_table`.`display_name` AS `display_name`,`lesson_audio_table`.`title` AS `title`,`lesson_audio_table`.`file` AS `file`,`lesson_audio_table`.`image` AS `image`,`lesson_audio_table`.`duration` AS `duration`,`lesson_audio_table`.`has_background_music` AS `has_background_music`,`lesson_audio_table`.`favorite` AS `favorite`,`lesson_audio_table`.`is_saved` AS `is_saved`,`lesson_audio_table`.`local_file_name` AS `local_file_name`,`lesson_audio_table`.`lesson_id` AS `lesson_id`,`lesson_audio_table`.`key_name` AS `key_name`,`lesson_audio_table`.`lesson_locked` AS `lesson_locked`,`lesson_audio_table`.`payment_page` AS `payment_page`,`lesson_audio_table`.`key_id` AS `key_id`,_junction.`lesson_id` FROM `lesson_with_audio_table` AS _junction INNER JOIN `lesson_audio_table` ON (_junction.`audio_id` = `lesson_audio_table`.`id`) WHERE _junction.`lesson_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per id, separated by commas, so for 3 ids the query ends with IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the id count, which is at most 999 on this path because of the
    // split above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in the map's index order, which for LongSparseArray is ascending key order, to
    // positions 1 through the id count.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The query has no ORDER BY clause, so the order of audios within each list follows the order
    // in which SQLite returns the rows.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.`lesson_id`
      final int _itemKeyIndex = 15;
      // Every index is a fixed position taken from the SELECT list above, rather than a lookup by
      // column name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDisplayName = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfFile = 3;
      final int _cursorIndexOfImage = 4;
      final int _cursorIndexOfDuration = 5;
      final int _cursorIndexOfHasBackgroundMusic = 6;
      final int _cursorIndexOfFavorite = 7;
      final int _cursorIndexOfIsSaved = 8;
      final int _cursorIndexOfLocalFileName = 9;
      // This is the audio row's own lesson_id column. It is separate from the junction's lesson_id
      // at index 15, which is the one used to choose the list.
      final int _cursorIndexOfLessonId = 10;
      final int _cursorIndexOfKeyName = 11;
      final int _cursorIndexOfLessonLocked = 12;
      final int _cursorIndexOfPaymentPage = 13;
      final int _cursorIndexOfKeyId = 14;
      // Each result row is grouped by its junction lesson id and appended to that id's list. A row
      // whose id has no list in the map is skipped.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<LessonAudioEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LessonAudioEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpFile;
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
          }
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final long _tmpDuration;
          // duration is read as a long, while id is read as an int.
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final boolean _tmpHasBackgroundMusic;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHasBackgroundMusic);
          _tmpHasBackgroundMusic = _tmp != 0;
          final Boolean _tmpFavorite;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFavorite)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
          }
          // favorite keeps three states: NULL stays null, 0 becomes false, and any other value
          // becomes true.
          _tmpFavorite = _tmp_1 == null ? null : _tmp_1 != 0;
          final boolean _tmpIsSaved;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSaved);
          _tmpIsSaved = _tmp_2 != 0;
          final String _tmpLocalFileName;
          if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
          }
          // lesson_id and key_id become null when the column is NULL; otherwise they become an
          // Integer.
          final Integer _tmpLessonId;
          if (_cursor.isNull(_cursorIndexOfLessonId)) {
            _tmpLessonId = null;
          } else {
            _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
          }
          final String _tmpKeyName;
          if (_cursor.isNull(_cursorIndexOfKeyName)) {
            _tmpKeyName = null;
          } else {
            _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName);
          }
          final Boolean _tmpLessonLocked;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLessonLocked)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfLessonLocked);
          }
          // lesson_locked uses the same three-state mapping as favorite.
          _tmpLessonLocked = _tmp_3 == null ? null : _tmp_3 != 0;
          final String _tmpPaymentPage;
          if (_cursor.isNull(_cursorIndexOfPaymentPage)) {
            _tmpPaymentPage = null;
          } else {
            _tmpPaymentPage = _cursor.getString(_cursorIndexOfPaymentPage);
          }
          final Integer _tmpKeyId;
          if (_cursor.isNull(_cursorIndexOfKeyId)) {
            _tmpKeyId = null;
          } else {
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
          }
          // The arguments must follow LessonAudioEntity's constructor order. An audio linked to
          // two of the requested lessons produces two separate objects, one in each lesson's list.
          _item_1 = new LessonAudioEntity(_tmpId,_tmpDisplayName,_tmpTitle,_tmpFile,_tmpImage,_tmpDuration,_tmpHasBackgroundMusic,_tmpFavorite,_tmpIsSaved,_tmpLocalFileName,_tmpLessonId,_tmpKeyName,_tmpLessonLocked,_tmpPaymentPage,_tmpKeyId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Uses the same batching and list filling as the audio fetch, for terms linked through
  // lesson_term_table.
  private void __fetchRelationshiptermTableAscomExampleAppLessonTermEntity(
      @NonNull final LongSparseArray<ArrayList<TermEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits into chunks of 999 in the same way as the audio fetch, sharing the caller's list
    // objects with each chunk.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<TermEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<TermEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiptermTableAscomExampleAppLessonTermEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TermEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiptermTableAscomExampleAppLessonTermEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the four term columns followed by the junction's lesson_id, which is why the key
    // index below is 4.
    _stringBuilder.append("SELECT `term_table`.`id` AS `id`,`term_table`.`term_name` AS `term_name`,`term_table`.`term_description` AS `term_description`,`term_table`.`module_item` AS `module_item`,_junction.`lesson_id` FROM `lesson_term_table` AS _junction INNER JOIN `term_table` ON (_junction.`term_id` = `term_table`.`id`) WHERE _junction.`lesson_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the lesson ids in ascending key order to positions 1 through the id count.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.`lesson_id`
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTermName = 1;
      final int _cursorIndexOfTermDescription = 2;
      final int _cursorIndexOfModuleItem = 3;
      // Appends each term to the list for its junction lesson id, and skips rows whose id is not
      // in the map.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<TermEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TermEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTermName;
          if (_cursor.isNull(_cursorIndexOfTermName)) {
            _tmpTermName = null;
          } else {
            _tmpTermName = _cursor.getString(_cursorIndexOfTermName);
          }
          final String _tmpTermDescription;
          if (_cursor.isNull(_cursorIndexOfTermDescription)) {
            _tmpTermDescription = null;
          } else {
            _tmpTermDescription = _cursor.getString(_cursorIndexOfTermDescription);
          }
          final int _tmpModuleItem;
          // module_item is read as a plain int with no NULL check.
          _tmpModuleItem = _cursor.getInt(_cursorIndexOfModuleItem);
          // The arguments must follow TermEntity's constructor order: id, name, description,
          // module item.
          _item_1 = new TermEntity(_tmpId,_tmpTermName,_tmpTermDescription,_tmpModuleItem);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Uses the same batching and list filling as the audio fetch, for PDF resources linked through
  // lesson_with_resource_table by its resource_id column.
  private void __fetchRelationshippdfTableAscomExampleAppLessonPdfEntity(
      @NonNull final LongSparseArray<ArrayList<PdfEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits into chunks of 999 in the same way as the audio fetch, sharing the caller's list
    // objects with each chunk.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<PdfEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<PdfEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippdfTableAscomExampleAppLessonPdfEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PdfEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippdfTableAscomExampleAppLessonPdfEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the five PDF columns followed by the junction's lesson_id, which is why the key
    // index below is 5.
    _stringBuilder.append("SELECT `pdf_table`.`id` AS `id`,`pdf_table`.`presentation` AS `presentation`,`pdf_table`.`presentation_file` AS `presentation_file`,`pdf_table`.`description` AS `description`,`pdf_table`.`author` AS `author`,_junction.`lesson_id` FROM `lesson_with_resource_table` AS _junction INNER JOIN `pdf_table` ON (_junction.`resource_id` = `pdf_table`.`id`) WHERE _junction.`lesson_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the lesson ids in ascending key order to positions 1 through the id count.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.`lesson_id`
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPresentation = 1;
      final int _cursorIndexOfPresentationFile = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfAuthor = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Looks up the list for this row's junction lesson id. Rows whose id is not in the map add
        // nothing.
        final ArrayList<PdfEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PdfEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpPresentation;
          if (_cursor.isNull(_cursorIndexOfPresentation)) {
            _tmpPresentation = null;
          } else {
            _tmpPresentation = _cursor.getString(_cursorIndexOfPresentation);
          }
          final String _tmpPresentationFile;
          if (_cursor.isNull(_cursorIndexOfPresentationFile)) {
            _tmpPresentationFile = null;
          } else {
            _tmpPresentationFile = _cursor.getString(_cursorIndexOfPresentationFile);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpAuthor;
          if (_cursor.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
          }
          // The arguments must follow PdfEntity's constructor order. Every text field may be null,
          // because each one is checked with isNull above.
          _item_1 = new PdfEntity(_tmpId,_tmpPresentation,_tmpPresentationFile,_tmpDescription,_tmpAuthor);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor even if building an entity throws. The query object is not released
      // here.
      _cursor.close();
    }
  }
}
