/*
 * Room database for the `books` table with version 1, handed out as one shared instance through
 * `getDatabase`, which gives access to `BookDao`.
 */
package app.di_v.simple_epub_reader.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.di_v.simple_epub_reader.data.local.dao.BookDao
import app.di_v.simple_epub_reader.data.local.entities.BookEntity

@Database(
    entities = [BookEntity::class],
    version = 1
)
abstract class BookDatabase : RoomDatabase()  {

    abstract fun booksDao(): BookDao

    companion object {
        const val DATABASE_NAME: String = "simple_epub_database"

        @Volatile
        private var INSTANCE: BookDatabase? = null

        /**
         * A read of the volatile field outside the lock returns an instance that is already built
         * without locking; otherwise the database is built under the companion's lock.
         */
        fun getDatabase(context: Context): BookDatabase {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Using `applicationContext` keeps the database from holding on to a shorter-lived
                // context, such as an Activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    BookDatabase::class.java,
                    "books_database"
                ).build()
                INSTANCE = instance
                return instance
            }
        }
    }


}
