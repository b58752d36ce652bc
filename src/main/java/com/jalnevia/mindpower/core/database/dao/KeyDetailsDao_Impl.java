/*
 * Stores and loads rows of key_details_table through Room, together with the key-to-lesson and
 * key-to-module link rows, and assembles one key with its modules (each with lessons) and its own
 * lessons (each with audios, terms and PDF resources). Writes are suspend calls through
 * CoroutinesRoom.execute, each inside its own database transaction, using statement adapters built
 * once in the constructor. Reads select the key row, then hand maps of parent ids to the private
 * __fetchRelationship helpers, which query a junction table joined to a child table in batches of
 * at most RoomDatabase.MAX_BIND_PARAMETER_CNT ids and append children into the lists those maps
 * already hold. Nested relations load depth first: a helper gathers the ids of its own rows, calls
 * the helper one level down, then builds its objects from the filled maps. The stream methods
 * return Flows that re-run their query whenever a table they list changes.
 */
package com.jalnevia.mindpower.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.jalnevia.mindpower.core.database.entities.KeyDetailsEntity;
import com.jalnevia.mindpower.core.database.entities.KeyWithModulesAndLessons;
import com.jalnevia.mindpower.core.database.entities.LessonAudioEntity;
import com.jalnevia.mindpower.core.database.entities.LessonEntity;
import com.jalnevia.mindpower.core.database.entities.LessonWithAudiosAndTerms;
import com.jalnevia.mindpower.core.database.entities.ModuleEntity;
import com.jalnevia.mindpower.core.database.entities.ModuleWithLessons;
import com.jalnevia.mindpower.core.database.entities.PdfEntity;
import com.jalnevia.mindpower.core.database.entities.TermEntity;
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyLessonCrossRef;
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyModuleCrossRef;
import com.jalnevia.mindpower.core.database.utils.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements KeyDetailsDao on one RoomDatabase. The adapters and the shared delete statement are
 * created once per instance in the constructor and reused by the write methods, while the read
 * methods acquire their own query objects for each call or each Flow. Relation loading never runs
 * one query per parent row; it gathers parent ids into IN lists instead.
 */
public final class KeyDetailsDao_Impl implements KeyDetailsDao {
  /**
   * Database that every statement, cursor query and transaction in this class goes through; it is
   * also handed to each adapter so that adapter compiles its SQL against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole KeyDetailsEntity with INSERT OR REPLACE; insertKey is its only user.
   */
  private final EntityInsertionAdapter<KeyDetailsEntity> __insertionAdapterOfKeyDetailsEntity;

  /**
   * Adds key-to-lesson link rows with INSERT OR IGNORE, so a pair that conflicts with a uniqueness
   * constraint on key_lesson_table is skipped instead of raising an error.
   */
  private final EntityInsertionAdapter<KeyLessonCrossRef> __insertionAdapterOfKeyLessonCrossRef;

  /**
   * Adds key-to-module link rows with the same OR IGNORE behaviour as the lesson links above.
   */
  private final EntityInsertionAdapter<KeyModuleCrossRef> __insertionAdapterOfKeyModuleCrossRef;

  /**
   * Deletes one key row matched by id alone; the other fields of the passed entity have no effect
   * on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<KeyDetailsEntity> __deletionAdapterOfKeyDetailsEntity;

  /**
   * Rewrites every column of the key row whose id equals the entity's id, aborting the statement
   * on a constraint conflict.
   */
  private final EntityDeletionOrUpdateAdapter<KeyDetailsEntity> __updateAdapterOfKeyDetailsEntity;

  /**
   * Reusable compiled DELETE by id for deleteKeyFromId. Each use must acquire it, bind, execute
   * and release it, and because one instance is shared across calls the release sits in a finally
   * block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteKeyFromId;

  /**
   * Insert-then-update pair used by upsert: a plain INSERT is tried first, and when it fails on a
   * uniqueness conflict the UPDATE half rewrites the existing row instead.
   */
  private final EntityUpsertionAdapter<KeyDetailsEntity> __upsertionAdapterOfKeyDetailsEntity;

  /**
   * Turns the stored practice_goals text of lesson rows into a List<String> while the two
   * lesson-relation helpers build LessonEntity objects.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Builds every adapter up front. Each anonymous adapter supplies only its SQL text and a bind
   * method that maps entity getters to 1-based placeholders in the same order as the column list
   * in that SQL.
   */
  public KeyDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyDetailsEntity = new EntityInsertionAdapter<KeyDetailsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sixteen columns and sixteen placeholders; the bind method below must keep exactly this
        // order. With OR REPLACE a row whose id already exists is removed and the new one
        // inserted, so every column, counters included, takes the value carried by the passed
        // entity.
        return "INSERT OR REPLACE INTO `key_details_table` (`id`,`purpose`,`key_name`,`image`,`video_id`,`type`,`description`,`short_description`,`counter`,`passed`,`page_description`,`payment_page`,`feedback_description`,`feedback_counter`,`video_image_preview`,`total_lessons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KeyDetailsEntity entity) {
        // Placeholder indexes start at 1 and follow the column list: id is 1, purpose 2, and so on
        // up to total_lessons at 16. Moving a column in the SQL without moving its bind call here
        // would write values into the wrong columns without any error.
        statement.bindLong(1, entity.getId());
        // Each nullable String field takes this branch: a null getter value is written as SQL NULL
        // through bindNull, anything else through bindString.
        if (entity.getPurpose() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPurpose());
        }
        if (entity.getKeyName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKeyName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVideoId());
        }
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getShortDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getShortDescription());
        }
        // counter gets no null check and is bound straight with bindLong, as total_lessons is at
        // 16; the read methods rebuild both as int.
        statement.bindLong(9, entity.getCounter());
        if (entity.getPassed() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPassed());
        }
        // Property and column names differ here: getDescriptionPageUrl goes to page_description
        // and, next, getPaymentPageUrl goes to payment_page. The read methods map those same
        // columns back to these properties.
        if (entity.getDescriptionPageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescriptionPageUrl());
        }
        if (entity.getPaymentPageUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPaymentPageUrl());
        }
        if (entity.getFeedbackDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFeedbackDescription());
        }
        // feedback_counter is the one nullable numeric column of this entity: a null Integer
        // becomes SQL NULL, any other value is widened to long for bindLong, and the readers turn
        // NULL back into a null Integer.
        if (entity.getFeedbackCounter() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getFeedbackCounter());
        }
        if (entity.getVideoImagePreview() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getVideoImagePreview());
        }
        statement.bindLong(16, entity.getTotalLessons());
      }
    };
    // Link rows between keys and lessons; getKeyFromId and getKeyStream later read them through
    // key_lesson_table to find each key's own lessons.
    this.__insertionAdapterOfKeyLessonCrossRef = new EntityInsertionAdapter<KeyLessonCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes a conflicting insert do nothing, so calling insertKeyLessonCrossRef
        // twice with the same pair does not throw when the table's constraints forbid duplicates.
        return "INSERT OR IGNORE INTO `key_lesson_table` (`key_id`,`lesson_id`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KeyLessonCrossRef entity) {
        // keyId goes to placeholder 1 and lessonId to 2, matching the column order key_id,
        // lesson_id.
        statement.bindLong(1, entity.getKeyId());
        statement.bindLong(2, entity.getLessonId());
      }
    };
    // Link rows between keys and modules; the module helper joins key_module_table on key_id to
    // find which modules belong to each requested key.
    this.__insertionAdapterOfKeyModuleCrossRef = new EntityInsertionAdapter<KeyModuleCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `key_module_table` (`key_id`,`module_id`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KeyModuleCrossRef entity) {
        statement.bindLong(1, entity.getKeyId());
        statement.bindLong(2, entity.getModuleId());
      }
    };
    // The WHERE clause uses only the primary key, so handle() on an entity whose id has no row
    // deletes nothing and raises no error.
    this.__deletionAdapterOfKeyDetailsEntity = new EntityDeletionOrUpdateAdapter<KeyDetailsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `key_details_table` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KeyDetailsEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter for updateKey; it binds one more value than the insert adapter because the id
    // appears both in SET and in WHERE.
    this.__updateAdapterOfKeyDetailsEntity = new EntityDeletionOrUpdateAdapter<KeyDetailsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT stops this statement and raises an error on a constraint conflict; updateKey's
        // transaction then ends without being marked successful, so the change rolls back. An id
        // with no matching row updates nothing.
        return "UPDATE OR ABORT `key_details_table` SET `id` = ?,`purpose` = ?,`key_name` = ?,`image` = ?,`video_id` = ?,`type` = ?,`description` = ?,`short_description` = ?,`counter` = ?,`passed` = ?,`page_description` = ?,`payment_page` = ?,`feedback_description` = ?,`feedback_counter` = ?,`video_image_preview` = ?,`total_lessons` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KeyDetailsEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPurpose() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPurpose());
        }
        if (entity.getKeyName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKeyName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVideoId());
        }
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getShortDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getShortDescription());
        }
        statement.bindLong(9, entity.getCounter());
        if (entity.getPassed() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPassed());
        }
        if (entity.getDescriptionPageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescriptionPageUrl());
        }
        if (entity.getPaymentPageUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPaymentPageUrl());
        }
        if (entity.getFeedbackDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFeedbackDescription());
        }
        if (entity.getFeedbackCounter() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getFeedbackCounter());
        }
        if (entity.getVideoImagePreview() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getVideoImagePreview());
        }
        statement.bindLong(16, entity.getTotalLessons());
        // The 17th placeholder is the WHERE id, bound from the same getter as the first, so the
        // row keeps its id. Example: an entity with id 42 runs SET id = 42, ... WHERE id = 42.
        statement.bindLong(17, entity.getId());
      }
    };
    // Unlike the entity adapters, this statement takes its argument from the caller, so
    // deleteKeyFromId binds the id itself after acquiring it.
    this.__preparedStmtOfDeleteKeyFromId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM key_details_table WHERE id = ?";
        return _query;
      }
    };
    // EntityUpsertionAdapter is given two adapters, an INSERT with no conflict clause and an
    // UPDATE. It tries the insert and on a uniqueness conflict falls back to the update, so an
    // existing row is changed in place rather than deleted and re-inserted the way insertKey's OR
    // REPLACE does it.
    this.__upsertionAdapterOfKeyDetailsEntity = new EntityUpsertionAdapter<KeyDetailsEntity>(new EntityInsertionAdapter<KeyDetailsEntity>(__db) {
          @Override
          @NonNull
          public String createQuery() {
            // No OR clause: the conflict has to surface as an error for the upsertion adapter to
            // detect it and switch to the update half.
            return "INSERT INTO `key_details_table` (`id`,`purpose`,`key_name`,`image`,`video_id`,`type`,`description`,`short_description`,`counter`,`passed`,`page_description`,`payment_page`,`feedback_description`,`feedback_counter`,`video_image_preview`,`total_lessons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          }

          @Override
          public void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final KeyDetailsEntity entity) {
            // Binds column for column like the insertKey adapter; only the conflict clause of the
            // SQL differs.
            statement.bindLong(1, entity.getId());
            if (entity.getPurpose() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getPurpose());
            }
            if (entity.getKeyName() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getKeyName());
            }
            if (entity.getImage() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getImage());
            }
            if (entity.getVideoId() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getVideoId());
            }
            if (entity.getType() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getType());
            }
            if (entity.getDescription() == null) {
              statement.bindNull(7);
            } else {
              statement.bindString(7, entity.getDescription());
            }
            if (entity.getShortDescription() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, entity.getShortDescription());
            }
            statement.bindLong(9, entity.getCounter());
            if (entity.getPassed() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, entity.getPassed());
            }
            if (entity.getDescriptionPageUrl() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, entity.getDescriptionPageUrl());
            }
            if (entity.getPaymentPageUrl() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, entity.getPaymentPageUrl());
            }
            if (entity.getFeedbackDescription() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, entity.getFeedbackDescription());
            }
            if (entity.getFeedbackCounter() == null) {
              statement.bindNull(14);
            } else {
              statement.bindLong(14, entity.getFeedbackCounter());
            }
            if (entity.getVideoImagePreview() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, entity.getVideoImagePreview());
            }
            statement.bindLong(16, entity.getTotalLessons());
          }
        }, new EntityDeletionOrUpdateAdapter<KeyDetailsEntity>(__db) {
          // Update half of the upsert; its bind method must stay in step with the insert half so
          // both paths write identical values.
          @Override
          @NonNull
          public String createQuery() {
            // Same column list as the update adapter above but without OR ABORT; ABORT is SQLite's
            // default conflict handling, so both behave alike on a conflict.
            return "UPDATE `key_details_table` SET `id` = ?,`purpose` = ?,`key_name` = ?,`image` = ?,`video_id` = ?,`type` = ?,`description` = ?,`short_description` = ?,`counter` = ?,`passed` = ?,`page_description` = ?,`payment_page` = ?,`feedback_description` = ?,`feedback_counter` = ?,`video_image_preview` = ?,`total_lessons` = ? WHERE `id` = ?";
          }

          @Override
          public void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final KeyDetailsEntity entity) {
            statement.bindLong(1, entity.getId());
            if (entity.getPurpose() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getPurpose());
            }
            if (entity.getKeyName() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getKeyName());
            }
            if (entity.getImage() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getImage());
            }
            if (entity.getVideoId() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getVideoId());
            }
            if (entity.getType() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getType());
            }
            if (entity.getDescription() == null) {
              statement.bindNull(7);
            } else {
              statement.bindString(7, entity.getDescription());
            }
            if (entity.getShortDescription() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, entity.getShortDescription());
            }
            statement.bindLong(9, entity.getCounter());
            if (entity.getPassed() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, entity.getPassed());
            }
            if (entity.getDescriptionPageUrl() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, entity.getDescriptionPageUrl());
            }
            if (entity.getPaymentPageUrl() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, entity.getPaymentPageUrl());
            }
            if (entity.getFeedbackDescription() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, entity.getFeedbackDescription());
            }
            if (entity.getFeedbackCounter() == null) {
              statement.bindNull(14);
            } else {
              statement.bindLong(14, entity.getFeedbackCounter());
            }
            if (entity.getVideoImagePreview() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, entity.getVideoImagePreview());
            }
            statement.bindLong(16, entity.getTotalLessons());
            // WHERE id again takes the entity's own id, so the upsert can only update the row that
            // already has that id.
            statement.bindLong(17, entity.getId());
          }
        });
  }

  /**
   * Suspend insert of one key. From Java a Kotlin suspend function takes a Continuation and
   * returns Object, which is either the result (Unit here) or a suspension marker; a failing
   * insert reaches the caller as an exception.
   */
  @Override
  public Object insertKey(final KeyDetailsEntity key,
      final Continuation<? super Unit> $completion) {
    // The second argument true tells CoroutinesRoom this is a transactional write so it can run it
    // on Room's transaction executor; the Callable still opens and closes the transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful, end: if the insert throws, setTransactionSuccessful is skipped
        // and endTransaction in the finally rolls the insert back instead of committing it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfKeyDetailsEntity.insert(key);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend insert of a key-to-lesson link; because of OR IGNORE, a pair that conflicts with the
   * table's constraints is dropped rather than reported.
   */
  @Override
  public Object insertKeyLessonCrossRef(final KeyLessonCrossRef crossRef,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs as a one-statement transaction, as every write method here does; no row id is
          // returned to the caller.
          __insertionAdapterOfKeyLessonCrossRef.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend insert of a key-to-module link, with the same OR IGNORE behaviour as the lesson link
   * method above.
   */
  @Override
  public Object insertKeyModuleCrossRef(final KeyModuleCrossRef crossRef,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserted through the module link adapter; the module helper later finds the row by
          // key_id.
          __insertionAdapterOfKeyModuleCrossRef.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend delete of the key row with the entity's id. The count of deleted rows that handle
   * returns is discarded, so deleting a key that is not stored completes normally.
   */
  @Override
  public Object deleteKey(final KeyDetailsEntity key,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Only the id of key is bound, so a stale or partly filled entity still deletes the
          // right row.
          __deletionAdapterOfKeyDetailsEntity.handle(key);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend update of the row whose id matches the entity's; when no such row exists nothing is
   * inserted, which is what separates it from upsert.
   */
  @Override
  public Object updateKey(final KeyDetailsEntity key,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint conflict throws here, skipping setTransactionSuccessful so the finally
          // rolls the update back.
          __updateAdapterOfKeyDetailsEntity.handle(key);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes by id without needing an entity. It uses the shared statement, not the deletion
   * adapter, but removes the same row deleteKey would for an entity with that id.
   */
  @Override
  public Object deleteKeyFromId(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; it must be given back with release,
        // which the finally block does even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKeyFromId.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction begins; the statement only runs inside it, at
        // executeUpdateDelete.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The returned row count is not used, so an id with no row completes like any other.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in the same finally, after endTransaction, so the statement goes back whether
          // the delete succeeded or threw.
          __preparedStmtOfDeleteKeyFromId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Suspend insert-or-update of one key, returning the Long from upsertAndReturnId: the new row id
   * when the insert succeeds, or -1 when the row already existed and was updated instead.
   */
  @Override
  public Object upsert(final KeyDetailsEntity key, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert attempt and any fallback update both run inside this single transaction and
          // are committed together at setTransactionSuccessful.
          final long _result = __upsertionAdapterOfKeyDetailsEntity.upsertAndReturnId(key);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Loads one key with its modules (each with lessons) and its directly linked lessons (each with
   * audios, terms and PDFs), using one query per relation level and batch instead of one per row.
   * Example: key 7 linked to modules 3 and 5 and to lessons 10 and 11 runs the key query, modules
   * with (7), their lessons with (3, 5), key lessons with (7), then audios, terms and PDFs each
   * with (10, 11).
   */
  @Override
  public Object getKeyFromId(final int id,
      final Continuation<? super KeyWithModulesAndLessons> $completion) {
    final String _sql = "SELECT * FROM key_details_table WHERE `id` = ?";
    // RoomSQLiteQuery objects come from a shared pool; this one is released in the Callable's
    // finally after its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    final Callable<KeyWithModulesAndLessons> _callable = new Callable<KeyWithModulesAndLessons>() {
      @Override
      @Nullable
      public KeyWithModulesAndLessons call() throws Exception {
        // The third argument true lets DBUtil copy the result into memory when needed; this cursor
        // is walked twice, once to collect ids and once to build the result.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are looked up by name and throw when a name is missing, so the SELECT
          // * result must contain all sixteen of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
          final int _cursorIndexOfKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "key_name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
          final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
          final int _cursorIndexOfDescriptionPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "page_description");
          final int _cursorIndexOfPaymentPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_page");
          final int _cursorIndexOfFeedbackDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_description");
          final int _cursorIndexOfFeedbackCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_counter");
          final int _cursorIndexOfVideoImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "video_image_preview");
          final int _cursorIndexOfTotalLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_lessons");
          // Maps from key id to the list that will receive that key's modules, and separately its
          // lessons. Lists are created before the helpers run, so each returned key ends up with a
          // list, empty when it has no link rows, rather than a missing entry.
          final LongSparseArray<ArrayList<ModuleWithLessons>> _collectionKeyModules = new LongSparseArray<ArrayList<ModuleWithLessons>>();
          final LongSparseArray<ArrayList<LessonWithAudiosAndTerms>> _collectionKeyLessons = new LongSparseArray<ArrayList<LessonWithAudiosAndTerms>>();
          // First pass: registers every returned key id in both maps; an id seen again just reuses
          // the list already stored for it.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ModuleWithLessons> _tmpRelation = _collectionKeyModules.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ModuleWithLessons>();
              _collectionKeyModules.put(_tmpKey, _tmpRelation);
            }
            // The same id is read again for the second map; both maps share the same keys but hold
            // separate lists.
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LessonWithAudiosAndTerms> _tmpRelation_1 = _collectionKeyLessons.get(_tmpKey_1);
            if (_tmpRelation_1 == null) {
              _tmpRelation_1 = new ArrayList<LessonWithAudiosAndTerms>();
              _collectionKeyLessons.put(_tmpKey_1, _tmpRelation_1);
            }
          }
          // Rewinds to before the first row so the cursor can be read again once the helpers have
          // filled the lists.
          _cursor.moveToPosition(-1);
          // Fills each key's module list through key_module_table; that helper in turn loads each
          // module's lessons before building its ModuleWithLessons objects.
          __fetchRelationshipmoduleTableAscomJalneviaMindpowerCoreDatabaseEntitiesModuleWithLessons(_collectionKeyModules);
          // Fills each key's own lesson list through key_lesson_table, every lesson carrying its
          // audios, terms and PDF resources.
          __fetchRelationshiplessonTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonWithAudiosAndTerms(_collectionKeyLessons);
          final KeyWithModulesAndLessons _result;
          // Only the first row becomes the result; with no row for the id, moveToFirst is false
          // and the method yields null.
          if (_cursor.moveToFirst()) {
            final KeyDetailsEntity _tmpKey_2;
            final int _tmpId;
            // id is read as int for the entity but as long for map lookups; the two agree for any
            // id that fits in an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPurpose;
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null;
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
            }
            final String _tmpKeyName;
            if (_cursor.isNull(_cursorIndexOfKeyName)) {
              _tmpKeyName = null;
            } else {
              _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final int _tmpCounter;
            _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
            final String _tmpPassed;
            if (_cursor.isNull(_cursorIndexOfPassed)) {
              _tmpPassed = null;
            } else {
              _tmpPassed = _cursor.getString(_cursorIndexOfPassed);
            }
            final String _tmpDescriptionPageUrl;
            if (_cursor.isNull(_cursorIndexOfDescriptionPageUrl)) {
              _tmpDescriptionPageUrl = null;
            } else {
              _tmpDescriptionPageUrl = _cursor.getString(_cursorIndexOfDescriptionPageUrl);
            }
            final String _tmpPaymentPageUrl;
            if (_cursor.isNull(_cursorIndexOfPaymentPageUrl)) {
              _tmpPaymentPageUrl = null;
            } else {
              _tmpPaymentPageUrl = _cursor.getString(_cursorIndexOfPaymentPageUrl);
            }
            final String _tmpFeedbackDescription;
            if (_cursor.isNull(_cursorIndexOfFeedbackDescription)) {
              _tmpFeedbackDescription = null;
            } else {
              _tmpFeedbackDescription = _cursor.getString(_cursorIndexOfFeedbackDescription);
            }
            // NULL in feedback_counter is kept as a null Integer rather than read as a number;
            // counter and total_lessons are read directly with getInt.
            final Integer _tmpFeedbackCounter;
            if (_cursor.isNull(_cursorIndexOfFeedbackCounter)) {
              _tmpFeedbackCounter = null;
            } else {
              _tmpFeedbackCounter = _cursor.getInt(_cursorIndexOfFeedbackCounter);
            }
            final String _tmpVideoImagePreview;
            if (_cursor.isNull(_cursorIndexOfVideoImagePreview)) {
              _tmpVideoImagePreview = null;
            } else {
              _tmpVideoImagePreview = _cursor.getString(_cursorIndexOfVideoImagePreview);
            }
            final int _tmpTotalLessons;
            _tmpTotalLessons = _cursor.getInt(_cursorIndexOfTotalLessons);
            // Arguments are passed in the same order the adapters bind the columns, id first and
            // total_lessons last.
            _tmpKey_2 = new KeyDetailsEntity(_tmpId,_tmpPurpose,_tmpKeyName,_tmpImage,_tmpVideoId,_tmpType,_tmpDescription,_tmpShortDescription,_tmpCounter,_tmpPassed,_tmpDescriptionPageUrl,_tmpPaymentPageUrl,_tmpFeedbackDescription,_tmpFeedbackCounter,_tmpVideoImagePreview,_tmpTotalLessons);
            // Looks the lists up again by the row's id; the fallback to a new empty list only
            // matters when that id was not registered in the first pass.
            ArrayList<ModuleWithLessons> _tmpModulesCollection = _collectionKeyModules.get(_cursor.getLong(_cursorIndexOfId));
            if (_tmpModulesCollection == null) {
              _tmpModulesCollection = new ArrayList<ModuleWithLessons>();
            }
            ArrayList<LessonWithAudiosAndTerms> _tmpLessonsCollection = _collectionKeyLessons.get(_cursor.getLong(_cursorIndexOfId));
            if (_tmpLessonsCollection == null) {
              _tmpLessonsCollection = new ArrayList<LessonWithAudiosAndTerms>();
            }
            // The result holds the very lists the helpers appended to; they are not copied.
            _result = new KeyWithModulesAndLessons(_tmpKey_2,_tmpModulesCollection,_tmpLessonsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Both the cursor and the pooled statement are freed here, since this Callable runs only
          // once.
          _statement.release();
        }
      }
    };
    // false marks a plain read, not a transaction; the cancellation signal goes along so Room can
    // stop the work when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
  }

  /**
   * Same assembly as getKeyFromId, but as a Flow that emits a fresh result, or null, each time one
   * of the listed tables changes.
   */
  @Override
  public Flow<KeyWithModulesAndLessons> getKeyStream(final int id) {
    final String _sql = "SELECT * FROM key_details_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Every table read while assembling the result is listed, so a change to a link table or any
    // child table, not only key_details_table, brings a new emission. A table added to the
    // relation queries must be added here too, or its changes will not refresh the stream.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"module_lesson_table",
        "lesson_table",
        "key_module_table",
        "module_table",
        "lesson_with_audio_table",
        "lesson_audio_table",
        "lesson_term_table",
        "term_table",
        "lesson_with_resource_table",
        "pdf_table",
        "key_lesson_table",
        "key_details_table"}, new Callable<KeyWithModulesAndLessons>() {
      @Override
      @Nullable
      public KeyWithModulesAndLessons call() throws Exception {
        // The same statement object is reused for every re-run of the query, so it is not released
        // here when the cursor closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
          final int _cursorIndexOfKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "key_name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
          final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
          final int _cursorIndexOfDescriptionPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "page_description");
          final int _cursorIndexOfPaymentPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_page");
          final int _cursorIndexOfFeedbackDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_description");
          final int _cursorIndexOfFeedbackCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_counter");
          final int _cursorIndexOfVideoImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "video_image_preview");
          final int _cursorIndexOfTotalLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_lessons");
          final LongSparseArray<ArrayList<ModuleWithLessons>> _collectionKeyModules = new LongSparseArray<ArrayList<ModuleWithLessons>>();
          final LongSparseArray<ArrayList<LessonWithAudiosAndTerms>> _collectionKeyLessons = new LongSparseArray<ArrayList<LessonWithAudiosAndTerms>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ModuleWithLessons> _tmpRelation = _collectionKeyModules.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ModuleWithLessons>();
              _collectionKeyModules.put(_tmpKey, _tmpRelation);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LessonWithAudiosAndTerms> _tmpRelation_1 = _collectionKeyLessons.get(_tmpKey_1);
            if (_tmpRelation_1 == null) {
              _tmpRelation_1 = new ArrayList<LessonWithAudiosAndTerms>();
              _collectionKeyLessons.put(_tmpKey_1, _tmpRelation_1);
            }
          }
          // Rewinds for the second read, as in getKeyFromId.
          _cursor.moveToPosition(-1);
          __fetchRelationshipmoduleTableAscomJalneviaMindpowerCoreDatabaseEntitiesModuleWithLessons(_collectionKeyModules);
          __fetchRelationshiplessonTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonWithAudiosAndTerms(_collectionKeyLessons);
          final KeyWithModulesAndLessons _result;
          if (_cursor.moveToFirst()) {
            final KeyDetailsEntity _tmpKey_2;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPurpose;
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null;
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
            }
            final String _tmpKeyName;
            if (_cursor.isNull(_cursorIndexOfKeyName)) {
              _tmpKeyName = null;
            } else {
              _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final int _tmpCounter;
            _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
            final String _tmpPassed;
            if (_cursor.isNull(_cursorIndexOfPassed)) {
              _tmpPassed = null;
            } else {
              _tmpPassed = _cursor.getString(_cursorIndexOfPassed);
            }
            final String _tmpDescriptionPageUrl;
            if (_cursor.isNull(_cursorIndexOfDescriptionPageUrl)) {
              _tmpDescriptionPageUrl = null;
            } else {
              _tmpDescriptionPageUrl = _cursor.getString(_cursorIndexOfDescriptionPageUrl);
            }
            final String _tmpPaymentPageUrl;
            if (_cursor.isNull(_cursorIndexOfPaymentPageUrl)) {
              _tmpPaymentPageUrl = null;
            } else {
              _tmpPaymentPageUrl = _cursor.getString(_cursorIndexOfPaymentPageUrl);
            }
            final String _tmpFeedbackDescription;
            if (_cursor.isNull(_cursorIndexOfFeedbackDescription)) {
              _tmpFeedbackDescription = null;
            } else {
              _tmpFeedbackDescription = _cursor.getString(_cursorIndexOfFeedbackDescription);
            }
            final Integer _tmpFeedbackCounter;
            if (_cursor.isNull(_cursorIndexOfFeedbackCounter)) {
              _tmpFeedbackCounter = null;
            } else {
              _tmpFeedbackCounter = _cursor.getInt(_cursorIndexOfFeedbackCounter);
            }
            final String _tmpVideoImagePreview;
            if (_cursor.isNull(_cursorIndexOfVideoImagePreview)) {
              _tmpVideoImagePreview = null;
            } else {
              _tmpVideoImagePreview = _cursor.getString(_cursorIndexOfVideoImagePreview);
            }
            final int _tmpTotalLessons;
            _tmpTotalLessons = _cursor.getInt(_cursorIndexOfTotalLessons);
            _tmpKey_2 = new KeyDetailsEntity(_tmpId,_tmpPurpose,_tmpKeyName,_tmpImage,_tmpVideoId,_tmpType,_tmpDescription,_tmpShortDescription,_tmpCounter,_tmpPassed,_tmpDescriptionPageUrl,_tmpPaymentPageUrl,_tmpFeedbackDescription,_tmpFeedbackCounter,_tmpVideoImagePreview,_tmpTotalLessons);
            ArrayList<ModuleWithLessons> _tmpModulesCollection = _collectionKeyModules.get(_cursor.getLong(_cursorIndexOfId));
            if (_tmpModulesCollection == null) {
              _tmpModulesCollection = new ArrayList<ModuleWithLessons>();
            }
            ArrayList<LessonWithAudiosAndTerms> _tmpLessonsCollection = _collectionKeyLessons.get(_cursor.getLong(_cursorIndexOfId));
            if (_tmpLessonsCollection == null) {
              _tmpLessonsCollection = new ArrayList<LessonWithAudiosAndTerms>();
            }
            _result = new KeyWithModulesAndLessons(_tmpKey_2,_tmpModulesCollection,_tmpLessonsCollection);
          } else {
            // A missing id emits null rather than ending the stream; a later insert of that id
            // changes key_details_table and so emits the assembled key.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement lives as long as the Callable and goes back to the pool only when the
      // Callable is garbage-collected and finalize runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams every row of key_details_table as plain entities, without modules or lessons.
   */
  @Override
  public Flow<List<KeyDetailsEntity>> getSavedKeysStream() {
    final String _sql = "SELECT * FROM key_details_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only key_details_table is observed; changes to link or child tables do not re-emit, since
    // nothing from them is read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"key_details_table"}, new Callable<List<KeyDetailsEntity>>() {
      @Override
      @NonNull
      public List<KeyDetailsEntity> call() throws Exception {
        // false: this cursor is read once from start to end, so no copy is asked for.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
          final int _cursorIndexOfKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "key_name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
          final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
          final int _cursorIndexOfDescriptionPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "page_description");
          final int _cursorIndexOfPaymentPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_page");
          final int _cursorIndexOfFeedbackDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_description");
          final int _cursorIndexOfFeedbackCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_counter");
          final int _cursorIndexOfVideoImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "video_image_preview");
          final int _cursorIndexOfTotalLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "total_lessons");
          // Presized to the row count; an empty table gives an empty list, never null.
          final List<KeyDetailsEntity> _result = new ArrayList<KeyDetailsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final KeyDetailsEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPurpose;
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null;
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
            }
            final String _tmpKeyName;
            if (_cursor.isNull(_cursorIndexOfKeyName)) {
              _tmpKeyName = null;
            } else {
              _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final int _tmpCounter;
            _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
            final String _tmpPassed;
            if (_cursor.isNull(_cursorIndexOfPassed)) {
              _tmpPassed = null;
            } else {
              _tmpPassed = _cursor.getString(_cursorIndexOfPassed);
            }
            final String _tmpDescriptionPageUrl;
            if (_cursor.isNull(_cursorIndexOfDescriptionPageUrl)) {
              _tmpDescriptionPageUrl = null;
            } else {
              _tmpDescriptionPageUrl = _cursor.getString(_cursorIndexOfDescriptionPageUrl);
            }
            final String _tmpPaymentPageUrl;
            if (_cursor.isNull(_cursorIndexOfPaymentPageUrl)) {
              _tmpPaymentPageUrl = null;
            } else {
              _tmpPaymentPageUrl = _cursor.getString(_cursorIndexOfPaymentPageUrl);
            }
            final String _tmpFeedbackDescription;
            if (_cursor.isNull(_cursorIndexOfFeedbackDescription)) {
              _tmpFeedbackDescription = null;
            } else {
              _tmpFeedbackDescription = _cursor.getString(_cursorIndexOfFeedbackDescription);
            }
            final Integer _tmpFeedbackCounter;
            if (_cursor.isNull(_cursorIndexOfFeedbackCounter)) {
              _tmpFeedbackCounter = null;
            } else {
              _tmpFeedbackCounter = _cursor.getInt(_cursorIndexOfFeedbackCounter);
            }
            final String _tmpVideoImagePreview;
            if (_cursor.isNull(_cursorIndexOfVideoImagePreview)) {
              _tmpVideoImagePreview = null;
            } else {
              _tmpVideoImagePreview = _cursor.getString(_cursorIndexOfVideoImagePreview);
            }
            final int _tmpTotalLessons;
            _tmpTotalLessons = _cursor.getInt(_cursorIndexOfTotalLessons);
            // Rows keep the order SQLite returns them in; the query has no ORDER BY.
            _item = new KeyDetailsEntity(_tmpId,_tmpPurpose,_tmpKeyName,_tmpImage,_tmpVideoId,_tmpType,_tmpDescription,_tmpShortDescription,_tmpCounter,_tmpPassed,_tmpDescriptionPageUrl,_tmpPaymentPageUrl,_tmpFeedbackDescription,_tmpFeedbackCounter,_tmpVideoImagePreview,_tmpTotalLessons);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same lifetime rule as getKeyStream: the statement is released only when the Callable is
        // finalized.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: the only converter this class uses is the StringListConverter it
   * constructs in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Appends to each list in _map the lessons linked to the module whose id keys that list, reading
   * module_lesson_table joined to lesson_table. It only fills lists that already exist, so callers
   * must create one per module id first.
   */
  private void __fetchRelationshiplessonTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonEntity(
      @NonNull final LongSparseArray<ArrayList<LessonEntity>> _map) {
    // Nothing to look up; returning here also avoids building an IN list with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Split oversized key sets into chunks that fit the bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many ids for one statement: ids are copied into chunks of MAX_BIND_PARAMETER_CNT and
      // each chunk goes through this same method. With a limit of L, a map of 2L + 3 ids runs as
      // chunks of L, L and 3.
      LongSparseArray<ArrayList<LessonEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<LessonEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The chunk holds the very list objects of _map, so lessons appended through the chunk
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Each chunk is at most the limit, so the recursive call always takes the single-query
          // path below.
          __fetchRelationshiplessonTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonEntity(_tmpInnerMap);
          // A fresh chunk after each full one, since the previous chunk was already handed to the
          // recursive call.
          _tmpInnerMap = new LongSparseArray<ArrayList<LessonEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial chunk; when the size is an exact multiple of the limit, _tmpIndex
      // is 0 here and nothing extra runs.
      if (_tmpIndex > 0) {
        __fetchRelationshiplessonTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's module_id is selected last so each lesson row says which requested module it
    // was found for; a lesson linked to two requested modules comes back twice, once for each.
    _stringBuilder.append("SELECT `lesson_table`.`id` AS `id`,`lesson_table`.`image` AS `image`,`lesson_table`.`lesson_preview_image` AS `lesson_preview_image`,`lesson_table`.`type` AS `type`,`lesson_table`.`number` AS `number`,`lesson_table`.`name` AS `name`,`lesson_table`.`time` AS `time`,`lesson_table`.`is_free` AS `is_free`,`lesson_table`.`locked` AS `locked`,`lesson_table`.`description` AS `description`,`lesson_table`.`lesson_video_id` AS `lesson_video_id`,`lesson_table`.`lesson_presentation` AS `lesson_presentation`,`lesson_table`.`lesson_presentation_file` AS `lesson_presentation_file`,`lesson_table`.`lesson_presentation_description` AS `lesson_presentation_description`,`lesson_table`.`lesson_presentation_author` AS `lesson_presentation_author`,`lesson_table`.`lesson_title` AS `lesson_title`,`lesson_table`.`lesson_description` AS `lesson_description`,`lesson_table`.`lesson_description_below` AS `lesson_description_below`,`lesson_table`.`module` AS `module`,`lesson_table`.`resource_title` AS `resource_title`,`lesson_table`.`resource_description` AS `resource_description`,`lesson_table`.`practice_icon_type` AS `practice_icon_type`,`lesson_table`.`practice_title` AS `practice_title`,`lesson_table`.`practice_goal_text_collapsed` AS `practice_goal_text_collapsed`,`lesson_table`.`practice_goal_text_expanded` AS `practice_goal_text_expanded`,`lesson_table`.`practice_description` AS `practice_description`,`lesson_table`.`practice_goals` AS `practice_goals`,`lesson_table`.`lesson_video_preview_image` AS `lesson_video_preview_image`,_junction.`module_id` FROM `module_lesson_table` AS _junction INNER JOIN `lesson_table` ON (_junction.`lesson_id` = `lesson_table`.`id`) WHERE _junction.`module_id` IN (");
    final int _inputSize = _map.size();
    // One ? per id, so the statement has exactly _inputSize arguments, which the chunking above
    // keeps within the bind limit.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps keys sorted, so ids are bound in ascending order; the order does not
    // change which rows match.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // A single pass over the rows follows, so no copy is asked for.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.module_id;
      final int _itemKeyIndex = 28;
      // Positions follow the SELECT list: lesson columns are 0 to 27 in the order written and the
      // junction's module_id is 28. Changing the SELECT text means changing these numbers too,
      // since no column here is looked up by name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImage = 1;
      final int _cursorIndexOfLessonPreviewImage = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfNumber = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfIsFree = 7;
      final int _cursorIndexOfLocked = 8;
      final int _cursorIndexOfDescription = 9;
      final int _cursorIndexOfLessonVideoId = 10;
      final int _cursorIndexOfLessonPresentation = 11;
      final int _cursorIndexOfLessonPresentationFile = 12;
      final int _cursorIndexOfLessonPresentationDescription = 13;
      final int _cursorIndexOfLessonPresentationAuthor = 14;
      final int _cursorIndexOfLessonTitle = 15;
      final int _cursorIndexOfLessonDescription = 16;
      final int _cursorIndexOfLessonDescriptionBelow = 17;
      final int _cursorIndexOfModule = 18;
      final int _cursorIndexOfResourceTitle = 19;
      final int _cursorIndexOfResourceDescription = 20;
      final int _cursorIndexOfPracticeIconType = 21;
      final int _cursorIndexOfPracticeTitle = 22;
      final int _cursorIndexOfPracticeGoalTextCollapsed = 23;
      final int _cursorIndexOfPracticeGoalTextExpanded = 24;
      final int _cursorIndexOfPracticeDescription = 25;
      final int _cursorIndexOfPracticeGoals = 26;
      final int _cursorIndexOfLessonVideoPreviewImage = 27;
      while (_cursor.moveToNext()) {
        // The module id at position 28 picks the list to append to; a row whose id is not in this
        // map is skipped.
        final ArrayList<LessonEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final LessonEntity _item_1;
          final int _tmpId;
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
          // Boolean columns are stored as integers: any non-zero value reads as true and 0 as
          // false; is_free and locked have no NULL check.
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
          // module is read as a plain int, separate from the junction module_id that placed this
          // row.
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
          final String _tmpPracticeGoals;
          if (_cursor.isNull(_cursorIndexOfPracticeGoals)) {
            _tmpPracticeGoals = null;
          } else {
            _tmpPracticeGoals = _cursor.getString(_cursorIndexOfPracticeGoals);
          }
          // practice_goals is stored as one text value and turned into a List<String> by the
          // converter, which also receives the null case.
          final List<String> _tmpPracticeGoalsConverted = __stringListConverter.toStringList(_tmpPracticeGoals);
          final String _tmpLessonVideoPreviewImage;
          if (_cursor.isNull(_cursorIndexOfLessonVideoPreviewImage)) {
            _tmpLessonVideoPreviewImage = null;
          } else {
            _tmpLessonVideoPreviewImage = _cursor.getString(_cursorIndexOfLessonVideoPreviewImage);
          }
          _item_1 = new LessonEntity(_tmpId,_tmpImage,_tmpLessonPreviewImage,_tmpType,_tmpNumber,_tmpName,_tmpTime,_tmpIsFree,_tmpLocked,_tmpDescription,_tmpLessonVideoId,_tmpLessonPresentation,_tmpLessonPresentationFile,_tmpLessonPresentationDescription,_tmpLessonPresentationAuthor,_tmpLessonTitle,_tmpLessonDescription,_tmpLessonDescriptionBelow,_tmpModule,_tmpResourceTitle,_tmpResourceDescription,_tmpPracticeIconType,_tmpPracticeTitle,_tmpPracticeGoalTextCollapsed,_tmpPracticeGoalTextExpanded,_tmpPracticeDescription,_tmpPracticeGoalsConverted,_tmpLessonVideoPreviewImage);
          // Appended to the shared list, so the caller sees the lesson in its own map.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills, for each key id in _map, the list of that key's modules, each paired with its lessons.
   * It reads key_module_table joined to module_table, then calls the lesson helper for every
   * module found before building ModuleWithLessons, so lessons load for the whole batch in one go.
   */
  private void __fetchRelationshipmoduleTableAscomJalneviaMindpowerCoreDatabaseEntitiesModuleWithLessons(
      @NonNull final LongSparseArray<ArrayList<ModuleWithLessons>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split oversized key sets into chunks that fit the bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ModuleWithLessons>> _tmpInnerMap = new LongSparseArray<ArrayList<ModuleWithLessons>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmoduleTableAscomJalneviaMindpowerCoreDatabaseEntitiesModuleWithLessons(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ModuleWithLessons>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipmoduleTableAscomJalneviaMindpowerCoreDatabaseEntitiesModuleWithLessons(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's key_id is selected last, at position 7, after the seven module columns at 0
    // to 6.
    _stringBuilder.append("SELECT `module_table`.`id` AS `id`,`module_table`.`image` AS `image`,`module_table`.`number` AS `number`,`module_table`.`name` AS `name`,`module_table`.`short_description` AS `short_description`,`module_table`.`result` AS `result`,`module_table`.`key` AS `key`,_junction.`key_id` FROM `key_module_table` AS _junction INNER JOIN `module_table` ON (_junction.`module_id` = `module_table`.`id`) WHERE _junction.`key_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // true because this cursor is walked twice: once to collect module ids and once to build
    // results after lessons are loaded.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _junction.key_id;
      final int _itemKeyIndex = 7;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImage = 1;
      final int _cursorIndexOfNumber = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfShortDescription = 4;
      final int _cursorIndexOfResult = 5;
      final int _cursorIndexOfKey = 6;
      // Map from module id to its lesson list, filled by the lesson helper; it is keyed by the
      // module's own id, not by the key ids of _map.
      final LongSparseArray<ArrayList<LessonEntity>> _collectionLessons = new LongSparseArray<ArrayList<LessonEntity>>();
      // First pass: one lesson list per distinct module id. A module linked to two requested keys
      // appears on two rows but gets one list.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<LessonEntity> _tmpRelation = _collectionLessons.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<LessonEntity>();
          _collectionLessons.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds so the second pass reads the same rows after lessons are in place.
      _cursor.moveToPosition(-1);
      // Loads lessons for every module found in this batch in one call, or in chunks if there are
      // more than the bind limit.
      __fetchRelationshiplessonTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonEntity(_collectionLessons);
      while (_cursor.moveToNext()) {
        // Second pass: the key id at position 7 chooses which key's list receives this module.
        final ArrayList<ModuleWithLessons> _tmpRelation_1 = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation_1 != null) {
          final ModuleEntity _tmpModuleEntity;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final int _tmpNumber;
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpShortDescription;
          if (_cursor.isNull(_cursorIndexOfShortDescription)) {
            _tmpShortDescription = null;
          } else {
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
          }
          final String _tmpResult;
          if (_cursor.isNull(_cursorIndexOfResult)) {
            _tmpResult = null;
          } else {
            _tmpResult = _cursor.getString(_cursorIndexOfResult);
          }
          final int _tmpKey_1;
          // The module's own key column is read as a plain int into the entity, apart from the
          // junction key_id used for placement.
          _tmpKey_1 = _cursor.getInt(_cursorIndexOfKey);
          _tmpModuleEntity = new ModuleEntity(_tmpId,_tmpImage,_tmpNumber,_tmpName,_tmpShortDescription,_tmpResult,_tmpKey_1);
          // Column 0 is the module id, the value stored as the map key in the first pass. Example:
          // a row with module id 3 and key id 7 looks up lessons under 3 and adds the module to
          // the list stored under 7.
          ArrayList<LessonEntity> _tmpLessonsCollection = _collectionLessons.get(_cursor.getLong(0));
          if (_tmpLessonsCollection == null) {
            _tmpLessonsCollection = new ArrayList<LessonEntity>();
          }
          // A module linked to two requested keys is built once per row, so each key gets its own
          // ModuleWithLessons object, while both share the same lesson list.
          _tmpRelation_1.add(new ModuleWithLessons(_tmpModuleEntity,_tmpLessonsCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list in _map the audio rows linked to the lesson id that keys that list,
   * through lesson_with_audio_table joined to lesson_audio_table.
   */
  private void __fetchRelationshiplessonAudioTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonAudioEntity(
      @NonNull final LongSparseArray<ArrayList<LessonAudioEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split oversized key sets into chunks that fit the bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<LessonAudioEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<LessonAudioEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplessonAudioTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonAudioEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LessonAudioEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiplessonAudioTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonAudioEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected lesson_audio_table.lesson_id is the audio's own field; the junction's lesson_id
    // comes last, at position 15, and is the one used to place each row.
    _stringBuilder.append("SELECT `lesson_audio_table`.`id` AS `id`,`lesson_audio_table`.`display_name` AS `display_name`,`lesson_audio_table`.`title` AS `title`,`lesson_audio_table`.`file` AS `file`,`lesson_audio_table`.`image` AS `image`,`lesson_audio_table`.`duration` AS `duration`,`lesson_audio_table`.`has_background_music` AS `has_background_music`,`lesson_audio_table`.`favorite` AS `favorite`,`lesson_audio_table`.`is_saved` AS `is_saved`,`lesson_audio_table`.`local_file_name` AS `local_file_name`,`lesson_audio_table`.`lesson_id` AS `lesson_id`,`lesson_audio_table`.`key_name` AS `key_name`,`lesson_audio_table`.`lesson_locked` AS `lesson_locked`,`lesson_audio_table`.`payment_page` AS `payment_page`,`lesson_audio_table`.`key_id` AS `key_id`,_junction.`lesson_id` FROM `lesson_with_audio_table` AS _junction INNER JOIN `lesson_audio_table` ON (_junction.`audio_id` = `lesson_audio_table`.`id`) WHERE _junction.`lesson_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Single pass over the rows, so no copy is asked for.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.lesson_id;
      final int _itemKeyIndex = 15;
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
      final int _cursorIndexOfLessonId = 10;
      final int _cursorIndexOfKeyName = 11;
      final int _cursorIndexOfLessonLocked = 12;
      final int _cursorIndexOfPaymentPage = 13;
      final int _cursorIndexOfKeyId = 14;
      while (_cursor.moveToNext()) {
        // The junction lesson id at position 15 picks the list; rows for ids outside this map are
        // skipped.
        final ArrayList<LessonAudioEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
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
          // duration is read as a long, matching the entity's long field.
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final boolean _tmpHasBackgroundMusic;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHasBackgroundMusic);
          _tmpHasBackgroundMusic = _tmp != 0;
          // favorite, and later lesson_locked, are nullable booleans: NULL stays null, otherwise
          // non-zero is true. has_background_music and is_saved are plain booleans read without a
          // NULL check.
          final Boolean _tmpFavorite;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFavorite)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
          }
          if (_tmp_1 == null) {
            _tmpFavorite = null;
          } else {
            _tmpFavorite = _tmp_1 != 0;
          }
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
          // The audio row's lesson_id, and later key_id, are nullable integers: NULL becomes a
          // null Integer.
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
          if (_tmp_3 == null) {
            _tmpLessonLocked = null;
          } else {
            _tmpLessonLocked = _tmp_3 != 0;
          }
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
          // The audio is attached to the lesson named by the junction, whatever value the audio's
          // own lesson_id column holds.
          _item_1 = new LessonAudioEntity(_tmpId,_tmpDisplayName,_tmpTitle,_tmpFile,_tmpImage,_tmpDuration,_tmpHasBackgroundMusic,_tmpFavorite,_tmpIsSaved,_tmpLocalFileName,_tmpLessonId,_tmpKeyName,_tmpLessonLocked,_tmpPaymentPage,_tmpKeyId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list in _map the terms linked to that lesson id through lesson_term_table
   * joined to term_table, with the same chunking and list sharing as the other helpers.
   */
  private void __fetchRelationshiptermTableAscomJalneviaMindpowerCoreDatabaseEntitiesTermEntity(
      @NonNull final LongSparseArray<ArrayList<TermEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split oversized key sets into chunks that fit the bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<TermEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<TermEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptermTableAscomJalneviaMindpowerCoreDatabaseEntitiesTermEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TermEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiptermTableAscomJalneviaMindpowerCoreDatabaseEntitiesTermEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Four term columns at 0 to 3, junction lesson_id at 4. term_name is read into the name field
    // and term_description into the description field.
    _stringBuilder.append("SELECT `term_table`.`id` AS `id`,`term_table`.`term_name` AS `term_name`,`term_table`.`term_description` AS `term_description`,`term_table`.`module_item` AS `module_item`,_junction.`lesson_id` FROM `lesson_term_table` AS _junction INNER JOIN `term_table` ON (_junction.`term_id` = `term_table`.`id`) WHERE _junction.`lesson_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.lesson_id;
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfModuleItem = 3;
      while (_cursor.moveToNext()) {
        // The lesson id at position 4 picks the list; unknown ids are skipped.
        final ArrayList<TermEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final TermEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmpModuleItem;
          // module_item is read as an int without a NULL check.
          _tmpModuleItem = _cursor.getInt(_cursorIndexOfModuleItem);
          _item_1 = new TermEntity(_tmpId,_tmpName,_tmpDescription,_tmpModuleItem);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list in _map the PDF rows linked to that lesson id through
   * lesson_with_resource_table joined to pdf_table.
   */
  private void __fetchRelationshippdfTableAscomJalneviaMindpowerCoreDatabaseEntitiesPdfEntity(
      @NonNull final LongSparseArray<ArrayList<PdfEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split oversized key sets into chunks that fit the bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PdfEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<PdfEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippdfTableAscomJalneviaMindpowerCoreDatabaseEntitiesPdfEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PdfEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippdfTableAscomJalneviaMindpowerCoreDatabaseEntitiesPdfEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five pdf columns at 0 to 4 and the junction's lesson_id at 5; the junction's resource_id is
    // what joins to pdf_table.id.
    _stringBuilder.append("SELECT `pdf_table`.`id` AS `id`,`pdf_table`.`presentation` AS `presentation`,`pdf_table`.`presentation_file` AS `presentation_file`,`pdf_table`.`description` AS `description`,`pdf_table`.`author` AS `author`,_junction.`lesson_id` FROM `lesson_with_resource_table` AS _junction INNER JOIN `pdf_table` ON (_junction.`resource_id` = `pdf_table`.`id`) WHERE _junction.`lesson_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.lesson_id;
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPresentation = 1;
      final int _cursorIndexOfPresentationFile = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfAuthor = 4;
      while (_cursor.moveToNext()) {
        // The lesson id at position 5 picks the list; unknown ids are skipped.
        final ArrayList<PdfEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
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
          // All four text fields of PdfEntity may be null; only id is read as a plain int.
          _item_1 = new PdfEntity(_tmpId,_tmpPresentation,_tmpPresentationFile,_tmpDescription,_tmpAuthor);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills, for each key id in _map, the lessons linked through key_lesson_table, each with its
   * audios, terms and PDFs. It collects lesson ids, loads all three child sets for the batch, then
   * builds LessonWithAudiosAndTerms objects in a second pass, as the module helper does for
   * lessons.
   */
  private void __fetchRelationshiplessonTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonWithAudiosAndTerms(
      @NonNull final LongSparseArray<ArrayList<LessonWithAudiosAndTerms>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split oversized key sets into chunks that fit the bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<LessonWithAudiosAndTerms>> _tmpInnerMap = new LongSparseArray<ArrayList<LessonWithAudiosAndTerms>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplessonTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonWithAudiosAndTerms(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LessonWithAudiosAndTerms>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiplessonTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonWithAudiosAndTerms(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same 28 lesson columns as the module-lesson helper, but the junction is key_lesson_table and
    // its key_id at position 28 tells which key each lesson belongs to.
    _stringBuilder.append("SELECT `lesson_table`.`id` AS `id`,`lesson_table`.`image` AS `image`,`lesson_table`.`lesson_preview_image` AS `lesson_preview_image`,`lesson_table`.`type` AS `type`,`lesson_table`.`number` AS `number`,`lesson_table`.`name` AS `name`,`lesson_table`.`time` AS `time`,`lesson_table`.`is_free` AS `is_free`,`lesson_table`.`locked` AS `locked`,`lesson_table`.`description` AS `description`,`lesson_table`.`lesson_video_id` AS `lesson_video_id`,`lesson_table`.`lesson_presentation` AS `lesson_presentation`,`lesson_table`.`lesson_presentation_file` AS `lesson_presentation_file`,`lesson_table`.`lesson_presentation_description` AS `lesson_presentation_description`,`lesson_table`.`lesson_presentation_author` AS `lesson_presentation_author`,`lesson_table`.`lesson_title` AS `lesson_title`,`lesson_table`.`lesson_description` AS `lesson_description`,`lesson_table`.`lesson_description_below` AS `lesson_description_below`,`lesson_table`.`module` AS `module`,`lesson_table`.`resource_title` AS `resource_title`,`lesson_table`.`resource_description` AS `resource_description`,`lesson_table`.`practice_icon_type` AS `practice_icon_type`,`lesson_table`.`practice_title` AS `practice_title`,`lesson_table`.`practice_goal_text_collapsed` AS `practice_goal_text_collapsed`,`lesson_table`.`practice_goal_text_expanded` AS `practice_goal_text_expanded`,`lesson_table`.`practice_description` AS `practice_description`,`lesson_table`.`practice_goals` AS `practice_goals`,`lesson_table`.`lesson_video_preview_image` AS `lesson_video_preview_image`,_junction.`key_id` FROM `key_lesson_table` AS _junction INNER JOIN `lesson_table` ON (_junction.`lesson_id` = `lesson_table`.`id`) WHERE _junction.`key_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // true because this cursor is walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _junction.key_id;
      final int _itemKeyIndex = 28;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImage = 1;
      final int _cursorIndexOfLessonPreviewImage = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfNumber = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfIsFree = 7;
      final int _cursorIndexOfLocked = 8;
      final int _cursorIndexOfDescription = 9;
      final int _cursorIndexOfLessonVideoId = 10;
      final int _cursorIndexOfLessonPresentation = 11;
      final int _cursorIndexOfLessonPresentationFile = 12;
      final int _cursorIndexOfLessonPresentationDescription = 13;
      final int _cursorIndexOfLessonPresentationAuthor = 14;
      final int _cursorIndexOfLessonTitle = 15;
      final int _cursorIndexOfLessonDescription = 16;
      final int _cursorIndexOfLessonDescriptionBelow = 17;
      final int _cursorIndexOfModule = 18;
      final int _cursorIndexOfResourceTitle = 19;
      final int _cursorIndexOfResourceDescription = 20;
      final int _cursorIndexOfPracticeIconType = 21;
      final int _cursorIndexOfPracticeTitle = 22;
      final int _cursorIndexOfPracticeGoalTextCollapsed = 23;
      final int _cursorIndexOfPracticeGoalTextExpanded = 24;
      final int _cursorIndexOfPracticeDescription = 25;
      final int _cursorIndexOfPracticeGoals = 26;
      final int _cursorIndexOfLessonVideoPreviewImage = 27;
      // Three maps keyed by lesson id, one per child kind; each lesson gets an empty list in all
      // three before any child query runs.
      final LongSparseArray<ArrayList<LessonAudioEntity>> _collectionAudios = new LongSparseArray<ArrayList<LessonAudioEntity>>();
      final LongSparseArray<ArrayList<TermEntity>> _collectionTerms = new LongSparseArray<ArrayList<TermEntity>>();
      final LongSparseArray<ArrayList<PdfEntity>> _collectionPdfDocs = new LongSparseArray<ArrayList<PdfEntity>>();
      // First pass: registers each lesson id once per map; a lesson shared by two requested keys
      // still gets a single set of lists.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<LessonAudioEntity> _tmpRelation = _collectionAudios.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<LessonAudioEntity>();
          _collectionAudios.put(_tmpKey, _tmpRelation);
        }
        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<TermEntity> _tmpRelation_1 = _collectionTerms.get(_tmpKey_1);
        if (_tmpRelation_1 == null) {
          _tmpRelation_1 = new ArrayList<TermEntity>();
          _collectionTerms.put(_tmpKey_1, _tmpRelation_1);
        }
        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<PdfEntity> _tmpRelation_2 = _collectionPdfDocs.get(_tmpKey_2);
        if (_tmpRelation_2 == null) {
          _tmpRelation_2 = new ArrayList<PdfEntity>();
          _collectionPdfDocs.put(_tmpKey_2, _tmpRelation_2);
        }
      }
      // Rewinds so the second pass can read the same rows after the children are loaded.
      _cursor.moveToPosition(-1);
      // Three separate batched queries; each only appends to lists, so their order does not affect
      // the result.
      __fetchRelationshiplessonAudioTableAscomJalneviaMindpowerCoreDatabaseEntitiesLessonAudioEntity(_collectionAudios);
      __fetchRelationshiptermTableAscomJalneviaMindpowerCoreDatabaseEntitiesTermEntity(_collectionTerms);
      __fetchRelationshippdfTableAscomJalneviaMindpowerCoreDatabaseEntitiesPdfEntity(_collectionPdfDocs);
      while (_cursor.moveToNext()) {
        // The key id at position 28 chooses which key's list receives this lesson.
        final ArrayList<LessonWithAudiosAndTerms> _tmpRelation_3 = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation_3 != null) {
          final LessonWithAudiosAndTerms _item_4;
          final LessonEntity _tmpLessonEntity;
          final int _tmpId;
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
          final String _tmpPracticeGoals;
          if (_cursor.isNull(_cursorIndexOfPracticeGoals)) {
            _tmpPracticeGoals = null;
          } else {
            _tmpPracticeGoals = _cursor.getString(_cursorIndexOfPracticeGoals);
          }
          final List<String> _tmpPracticeGoalsConverted = __stringListConverter.toStringList(_tmpPracticeGoals);
          final String _tmpLessonVideoPreviewImage;
          if (_cursor.isNull(_cursorIndexOfLessonVideoPreviewImage)) {
            _tmpLessonVideoPreviewImage = null;
          } else {
            _tmpLessonVideoPreviewImage = _cursor.getString(_cursorIndexOfLessonVideoPreviewImage);
          }
          _tmpLessonEntity = new LessonEntity(_tmpId,_tmpImage,_tmpLessonPreviewImage,_tmpType,_tmpNumber,_tmpName,_tmpTime,_tmpIsFree,_tmpLocked,_tmpDescription,_tmpLessonVideoId,_tmpLessonPresentation,_tmpLessonPresentationFile,_tmpLessonPresentationDescription,_tmpLessonPresentationAuthor,_tmpLessonTitle,_tmpLessonDescription,_tmpLessonDescriptionBelow,_tmpModule,_tmpResourceTitle,_tmpResourceDescription,_tmpPracticeIconType,_tmpPracticeTitle,_tmpPracticeGoalTextCollapsed,_tmpPracticeGoalTextExpanded,_tmpPracticeDescription,_tmpPracticeGoalsConverted,_tmpLessonVideoPreviewImage);
          // All three lookups use the lesson id, so a lesson listed under two keys shares its
          // audio, term and PDF lists between both LessonWithAudiosAndTerms objects.
          ArrayList<LessonAudioEntity> _tmpAudiosCollection = _collectionAudios.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAudiosCollection == null) {
            _tmpAudiosCollection = new ArrayList<LessonAudioEntity>();
          }
          ArrayList<TermEntity> _tmpTermsCollection = _collectionTerms.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpTermsCollection == null) {
            _tmpTermsCollection = new ArrayList<TermEntity>();
          }
          ArrayList<PdfEntity> _tmpPdfDocsCollection = _collectionPdfDocs.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpPdfDocsCollection == null) {
            _tmpPdfDocsCollection = new ArrayList<PdfEntity>();
          }
          // The lesson entity and its three child lists are passed in that order.
          _item_4 = new LessonWithAudiosAndTerms(_tmpLessonEntity,_tmpAudiosCollection,_tmpTermsCollection,_tmpPdfDocsCollection);
          _tmpRelation_3.add(_item_4);
        }
      }
    } finally {
      // Closing in finally frees the cursor even when building a row throws.
      _cursor.close();
    }
  }
}
