/*
 * Turns each now-playing metadata item from the media service into player UI state. The
 * NOTHING_PLAYING marker resets the state to its defaults. For any other item that has a media id,
 * the audio row is looked up by that id. The view model's mediaId and mediaType are taken from the
 * metadata's type extensions, and the type decides which repository supplies the favorite and
 * saved flags. favorite() and updateAudioStatus() later read these view-model fields, so until
 * this collector has run they are null.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import com.jalnevia.mindpower.core.media.NOTHING_PLAYING
import com.jalnevia.mindpower.core.media.core.extensions.MPMediaType
import com.jalnevia.mindpower.core.media.core.extensions.getMPMediaType
import com.jalnevia.mindpower.core.media.core.extensions.getMPMediaTypeId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class NowPlayingCollector(private val viewModel: PlayerViewModel): FlowCollector<MediaMetadataCompat> {

    override suspend fun emit(value: MediaMetadataCompat) {
        Log.d(PlayerViewModel.TAG, "now playing ${value.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)}")
        when {
            // The state is replaced rather than copied, so playback fields such as isPlay,
            // position, speed and pitch also go back to their defaults.
            value == NOTHING_PLAYING -> {
                viewModel._uiState.update {
                    PlayerUiState()
                }
            }
            // Metadata that has no media id and is not NOTHING_PLAYING matches no branch and
            // leaves the state untouched. The id string is parsed with toInt, so a non-numeric id
            // throws here.
            value.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null -> {
                val audio =
                    viewModel.audioRepository.getAudio(value.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)!!.toInt())
                // The audio id above and this type-specific id are kept apart: the audio row gives
                // the name, image and description, and the type id picks the meditation or mood
                // record.
                viewModel.mediaId = value.getMPMediaTypeId().toInt()
                viewModel.mediaType = value.getMPMediaType()
                when (viewModel.mediaType) {
                    MPMediaType.MEDITATION -> {
                        // first() takes a single snapshot of the meditation flow, so later changes
                        // to favorite or saved are not pushed from here. If mediaId is null, the
                        // elvis return leaves emit without an update.
                        val meditation =
                            viewModel.meditationRepository.getMeditationWithAudioStream(viewModel.mediaId ?: return).first()
                        viewModel._uiState.update {
                            it.copy(
                                image = audio.imageUrl,
                                name = audio.name ?: "",
                                description = audio.description ?: "",
                                favorite = meditation.favorite,
                                isLocalSaved = meditation.saved
                            )
                        }
                    }
                    MPMediaType.MOOD -> {
                        val mood = viewModel.moodRepository.getMood(viewModel.mediaId ?: return)
                        viewModel._uiState.update {
                            it.copy(
                                image = audio.imageUrl,
                                name = audio.name ?: "",
                                description = audio.description ?: "",
                                favorite = mood.favorite,
                                isLocalSaved = mood.saved
                            )
                        }
                    }
                    // Lessons are keyed by the audio id, not mediaId. Storing audioId here is what
                    // lets favorite() and updateAudioStatus() act on a lesson.
                    MPMediaType.LESSON -> {
                        val lessonAudio =
                            viewModel.audioRepository.getLessonAudioById(audio.id)
                        viewModel.audioId = audio.id
                        viewModel._uiState.update {
                            it.copy(
                                description = audio.description ?: "",
                                name = audio.name ?: "",
                                image = audio.imageUrl,
                                favorite = lessonAudio.favorite,
                                isLocalSaved = lessonAudio.saved
                            )
                        }
                    }
                    else -> {
                        // A null or unmatched type blanks the item fields and keeps playback
                        // fields such as isPlay and position.
                        viewModel._uiState.update {
                            it.copy(
                                description = "",
                                name = "",
                                image = null,
                                favorite = false,
                                isLocalSaved = false
                            )
                        }
                    }
                }
            }
        }

    }
}
