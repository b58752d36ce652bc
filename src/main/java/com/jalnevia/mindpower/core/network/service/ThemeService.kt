/*
 * Lists themes, fetches one theme by id, and reads or writes the user's chosen theme and music
 * level on the profile path.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.ThemesModel
import com.jalnevia.mindpower.core.network.model.UserThemeModel
import com.jalnevia.mindpower.core.network.response.ThemesResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ThemeService {

    @GET(FETCH_USER_THEMES)
    suspend fun fetchThemes(): Response<ThemesResponse>

    @GET(FETCH_THEME)
    suspend fun fetchTheme(
        @Path("id") id: Int,
    ): Response<ThemesModel>

    /**
     * The PATCH on the profile path sends only the theme and music_level fields.
     */
    @FormUrlEncoded
    @PATCH(SET_THEME_FOR_USER)
    suspend fun setThemeForUser(
        @Field("theme") themeId: Int,
        @Field("music_level") musicLevel: Float,
    ): Response<Unit>

    /**
     * Reads the same profile path that setThemeForUser writes, and parses the reply as
     * UserThemeModel.
     */
    @GET(SET_THEME_FOR_USER)
    suspend fun fetchThemeFromUserProfile(): Response<UserThemeModel>

    companion object {
        private const val FETCH_THEME = "v1/content/theme/{id}/"
        private const val FETCH_USER_THEMES = "v2/content/themes/"
        private const val SET_THEME_FOR_USER = "v1/profile/"
    }

}
