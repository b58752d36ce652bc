/*
 * Loads a key with its linked levels and lessons through Room junction tables and maps the bundle
 * to a Key model. Both relations start from the embedded KeyEntity's id and match key_id in a
 * cross-reference table. Each then pulls the rows whose id equals that table's level_id or
 * lesson_id. The lessons relation names LessonEntity as its entity because each item is the wider
 * LessonWithAudiosAndTerms.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyLessonCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyLevelCrossRef
import com.jalnevia.mindpower.core.model.Key

/**
 * Room fills levels and lessons with the rows linked to key.id in key_level_table and
 * key_lesson_table. Either list is empty when
 * there are none.
 */
data class KeyWithLessonsAndLevel(
    @Embedded val key: KeyEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = KeyLevelCrossRef::class,
            parentColumn = "key_id",
            entityColumn = "level_id",
        ),
    )
    val levels: List<LevelEntity>,
    @Relation(
        entity = LessonEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = KeyLessonCrossRef::class,
            parentColumn = "key_id",
            entityColumn = "lesson_id",
        ),
    )
    val lessons: List<LessonWithAudiosAndTerms>
)

/**
 * firstOrNull takes only the first level in the list, and level is null when no level is linked;
 * lessons are not passed into Key here.
 */
fun KeyWithLessonsAndLevel.asExternalModel() = Key(
    id = key.id,
    purpose = key.purpose,
    keyName = key.keyName.checkForNewLines(),
    image = key.image,
    videoId = key.videoId,
    type = key.type,
    shortDescription = key.shortDescription,
    counter = key.counter,
    level = levels.firstOrNull()?.asExternalModel(),
    totalLessons = key.totalLessons
)
