/*
 * Stores and reads book records in an SQLite table named books through the Room library, turning
 * each row into a BookEntity and back. The constructor prepares three reusable write paths: a
 * parameterised delete, a progression-only update, and an upsert built from a full-row insert
 * paired with a full-row update. Each suspend method hands a Callable to CoroutinesRoom.execute
 * together with the caller's Continuation, and each write callable wraps its statement in a begin,
 * mark-successful, end transaction sequence. Reads either return one entity or feed a LiveData
 * that re-queries whenever the books table changes.
 */
package app.di_v.simple_epub_reader.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.di_v.simple_epub_reader.data.local.entities.BookEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every public method works on the one RoomDatabase passed to the constructor, and the statement
 * holders below are kept for reuse across calls.
 */
public final class BookDao_Impl implements BookDao {
    private final RoomDatabase db;
    /**
     * Callers acquire this statement, bind it, run it and release it, so the compiled delete can
     * serve the next call.
     */
    private final SharedSQLiteStatement deleteBookStatement;
    private final SharedSQLiteStatement saveProgressionStatement;
    /**
     * Wraps the insert and update adapters built in the constructor; an upsert first tries the
     * insert and, on a uniqueness conflict, runs the update for the same entity instead.
     */
    private final EntityUpsertionAdapter<BookEntity> upsertionAdapter;

    public BookDao_Impl(RoomDatabase db) {
        this.db = db;
        this.deleteBookStatement = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The single placeholder is filled by deleteBook with the book id; an id with no
                // matching row deletes nothing and raises no error.
                return "DELETE FROM books WHERE id = ?";
            }
        };
        this.saveProgressionStatement = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Placeholder 1 is the new progression text and placeholder 2 the book id,
                // matching the bind order in saveProgression.
                return "UPDATE books SET progression = ? WHERE id= ?";
            }
        };
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<BookEntity>(db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, BookEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
                if (entity.getCreation() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getCreation().longValue());
                }
                if (entity.getHref() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getHref());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getAuthor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAuthor());
                }
                if (entity.getIdentifier() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getIdentifier());
                }
                if (entity.getProgression() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getProgression());
                }
                if (entity.getType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getType());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Column order here must stay in step with bind indexes 1 to 8 above, so adding a
                // column means adding both a name here and a bind step there.
                return "INSERT INTO `books` (`id`,`CREATION_DATE`,`href`,`title`,`author`,`identifier`,`progression`,`type`) VALUES (?,?,?,?,?,?,?,?)";
            }
        }, new EntityDeletionOrUpdateAdapter<BookEntity>(db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, BookEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
                if (entity.getCreation() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getCreation().longValue());
                }
                if (entity.getHref() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getHref());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getAuthor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAuthor());
                }
                if (entity.getIdentifier() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getIdentifier());
                }
                if (entity.getProgression() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getProgression());
                }
                if (entity.getType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getType());
                }
                // With a null id this binds NULL to the WHERE comparison, and in SQL id = NULL is
                // never true, so such an update changes no row.
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getId().longValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Setting id to its own value keeps the key unchanged; for example an entity with
                // id 7 and title "B" becomes SET id = 7, title = 'B' and so on, WHERE id = 7.
                return "UPDATE `books` SET `id` = ?,`CREATION_DATE` = ?,`href` = ?,`title` = ?,`author` = ?,`identifier` = ?,`progression` = ?,`type` = ? WHERE `id` = ?";
            }
        });
    }

    @Override // app.di_v.simple_epub_reader.data.local.dao.BookDao
    public Object deleteBook(final long bookId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The acquired statement must go back through release, which the finally block
                // does even if the delete throws.
                SupportSQLiteStatement acquire = BookDao_Impl.this.deleteBookStatement.acquire();
                acquire.bindLong(1, bookId);
                BookDao_Impl.this.db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // Marking success before endTransaction is what commits the delete; if
                    // executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // back.
                    BookDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BookDao_Impl.this.db.endTransaction();
                    BookDao_Impl.this.deleteBookStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.di_v.simple_epub_reader.data.local.dao.BookDao
    public Object saveProgression(final String locator, final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = BookDao_Impl.this.saveProgressionStatement.acquire();
                String progression = locator;
                if (progression == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, progression);
                }
                acquire.bindLong(2, id);
                BookDao_Impl.this.db.beginTransaction();
                try {
                    // The affected-row count is discarded, so an id with no row completes normally
                    // without any change.
                    acquire.executeUpdateDelete();
                    BookDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BookDao_Impl.this.db.endTransaction();
                    BookDao_Impl.this.saveProgressionStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.di_v.simple_epub_reader.data.local.dao.BookDao
    public Object upsertBook(final BookEntity bookEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                BookDao_Impl.this.db.beginTransaction();
                try {
                    long upsertAndReturnId = BookDao_Impl.this.upsertionAdapter.upsertAndReturnId(bookEntity);
                    BookDao_Impl.this.db.setTransactionSuccessful();
                    // Long.valueOf boxes the primitive id because the Callable must hand back an
                    // object as the coroutine result.
                    return Long.valueOf(upsertAndReturnId);
                } finally {
                    BookDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.di_v.simple_epub_reader.data.local.dao.BookDao
    public Object get(final long id, Continuation<? super BookEntity> continuation) {
        // The query holder is acquired with one argument slot and released in the finally block
        // after this single read, so it must not be reused once call has returned.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE id = ?", 1);
        acquire.bindLong(1, id);
        // The signal is passed along so cancelling the calling coroutine can abort a query still
        // in progress.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, signal, new Callable<BookEntity>() {
            @Override // java.util.concurrent.Callable
            public BookEntity call() throws Exception {
                BookEntity bookEntity;
                Cursor query = DBUtil.query(BookDao_Impl.this.db, acquire, false, null);
                try {
                    // Looking columns up by name rather than position keeps the mapping correct
                    // for any column order in SELECT *; a column missing from the table makes this
                    // throw instead of reading the wrong data.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "CREATION_DATE");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "href");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "author");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "identifier");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "progression");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    // Only the first row is read; the lookup matches on id, and moveToFirst
                    // returning false means no book has that id.
                    if (query.moveToFirst()) {
                        bookEntity = new BookEntity(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                    } else {
                        bookEntity = null;
                    }
                    return bookEntity;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.di_v.simple_epub_reader.data.local.dao.BookDao
    public LiveData<List<BookEntity>> getAllBooks() {
        // Rows come newest first: creation values 300, 100 and 200 are returned as 300, 200, 100,
        // and rows with a NULL creation date come after all of them because SQLite orders NULL
        // lowest. SQLite names are case-insensitive, so creation_date matches the CREATION_DATE
        // column.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM books ORDER BY creation_date desc", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, new Callable<List<BookEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<BookEntity> call() throws Exception {
                Cursor query = DBUtil.query(BookDao_Impl.this.db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "CREATION_DATE");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "href");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "author");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "identifier");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "progression");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    // Pre-sizing from getCount avoids regrowth; an empty table yields an empty
                    // list, never null.
                    List<BookEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new BookEntity(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query holder stays alive because this
                    // callable runs again on every invalidation.
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                // The query holder is released only when the callable itself is finalized, since
                // the LiveData may need it for any number of later runs.
                acquire.release();
            }
        });
    }

    /**
     * The list is empty because every column is bound and read as a Long or a String, which need
     * no custom type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
