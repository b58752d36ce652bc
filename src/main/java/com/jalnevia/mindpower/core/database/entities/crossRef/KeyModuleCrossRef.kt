/*
 * Joins keys to modules many-to-many: each row of key_module_table links one key id to one module
 * id.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.KeyEntity
import com.jalnevia.mindpower.core.database.entities.ModuleEntity

/**
 * One key-to-module link; equality compares both ids together.
 */
@Entity(
    tableName = "key_module_table",
    primaryKeys = ["key_id", "module_id"],
    foreignKeys = [
        ForeignKey(entity = KeyEntity::class, parentColumns = ["id"], childColumns = ["key_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ModuleEntity::class, parentColumns = ["id"], childColumns = ["module_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("key_id"), Index("module_id")],
)
/**
 * The id pair is the primary key, so a pair is stored once; deleting either parent row cascades to
 * its links, and each id column is indexed.
 */
data class KeyModuleCrossRef(
    @ColumnInfo(name = "key_id") val keyId: Int,
    @ColumnInfo(name = "module_id") val moduleId: Int,
)
