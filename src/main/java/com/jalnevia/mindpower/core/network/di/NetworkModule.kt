/*
 * Builds one shared HTTP stack for Hilt's singleton component: an OkHttpClient, a Retrofit bound
 * to the API base URL, and a Retrofit-made proxy for each service interface. The base URL comes
 * from a system property or a built-in default. Its provider is not scoped, so it is read again
 * wherever it is injected, and the same value feeds both Retrofit and the token authenticator. The
 * Google service gets its own Retrofit with its own base, but it shares the one client, so its
 * calls pass through the same interceptors and authenticator.
 */
package com.jalnevia.mindpower.core.network.di

import android.content.Context
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.LanguageInterceptor
import com.jalnevia.mindpower.core.network.NetworkConnectionInterceptor
import com.jalnevia.mindpower.core.network.TokenAuthenticator
import com.jalnevia.mindpower.core.network.TokenInterceptor
import com.jalnevia.mindpower.core.network.service.ApiRefreshToken
import com.jalnevia.mindpower.core.network.service.ArticleService
import com.jalnevia.mindpower.core.network.service.AudioService
import com.jalnevia.mindpower.core.network.service.AuthService
import com.jalnevia.mindpower.core.network.service.BillingService
import com.jalnevia.mindpower.core.network.service.BookService
import com.jalnevia.mindpower.core.network.service.CategoryService
import com.jalnevia.mindpower.core.network.service.FavoriteService
import com.jalnevia.mindpower.core.network.service.FileService
import com.jalnevia.mindpower.core.network.service.GoogleApiService
import com.jalnevia.mindpower.core.network.service.KeyService
import com.jalnevia.mindpower.core.network.service.KindService
import com.jalnevia.mindpower.core.network.service.LevelService
import com.jalnevia.mindpower.core.network.service.MeditationService
import com.jalnevia.mindpower.core.network.service.MetricsService
import com.jalnevia.mindpower.core.network.service.MoodService
import com.jalnevia.mindpower.core.network.service.NotificationsService
import com.jalnevia.mindpower.core.network.service.RemindersService
import com.jalnevia.mindpower.core.network.service.ThemeService
import com.jalnevia.mindpower.core.network.service.UserService
import com.jalnevia.mindpower.core.network.service.VideoService
import com.jalnevia.mindpower.core.network.service.WishBoardService
import com.jalnevia.mindpower.core.network.service.WishesService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/** System property naming the server's API base URL (one path segment, ending in "/"). */
const val API_URL_PROPERTY = "mindpower.api.url"

/** System property naming the base URL of Google's OAuth token endpoint. */
const val GOOGLE_URL_PROPERTY = "mindpower.google.url"

/** The stand-in server on this machine (stubs/server). */
private const val DEFAULT_API_URL = "http://127.0.0.1:8080/api/"

/**
 * Dagger calls these methods on the single object instance. provideGoogleApiService calls
 * providesBaseAPIUrl directly rather than through injection. If that base does not end in api/,
 * the regex replace leaves it unchanged, so Google calls go to the API base itself.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The interceptors index the path segments after the base, so the base keeps exactly one
     * segment, e.g. http://127.0.0.1:8080/api/.
     */
    @Provides
    fun providesBaseAPIUrl(): String = System.getProperty(API_URL_PROPERTY) ?: DEFAULT_API_URL

    /**
     * Application interceptors run in the order they are added: the language one, the token one,
     * the connectivity check, then the logger. At BASIC level the logger records only request and
     * response lines, as the three earlier interceptors left them. OkHttp consults the
     * authenticator when a response comes back 401, and the authenticator is given the same base
     * URL that Retrofit uses.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        dataStoreManager: DataStoreManager,
        baseAPIUrl: String,
        @ApplicationContext context: Context,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(LanguageInterceptor())
        .addInterceptor(TokenInterceptor(dataStoreManager))
        .addInterceptor(NetworkConnectionInterceptor(context))
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        .authenticator(TokenAuthenticator(dataStoreManager, baseAPIUrl))
        .build()

    /**
     * The base URL must end in "/" or Retrofit's builder throws; the service interfaces' relative
     * paths resolve against it. Gson converts both request and response bodies.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, baseAPIUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseAPIUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Google's token endpoint; by default the stand-in server's /google/ next to the API base.
     */
    @Provides
    @Singleton
    fun provideGoogleApiService(okHttpClient: OkHttpClient): GoogleApiService = Retrofit.Builder()
        .baseUrl(System.getProperty(GOOGLE_URL_PROPERTY) ?: providesBaseAPIUrl().replace(Regex("api/$"), "google/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(GoogleApiService::class.java)

    @Provides
    @Singleton
    fun provideArticlesService(retrofit: Retrofit): ArticleService = retrofit.create(ArticleService::class.java)

    @Provides
    @Singleton
    fun provideAudiosService(retrofit: Retrofit): AudioService = retrofit.create(AudioService::class.java)

    /**
     * NetworkModule_ProvideAuthServiceFactory calls this through NetworkModule.INSTANCE and
     * rejects a null result.
     */
    @Provides
    @Singleton
    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    @Singleton
    fun provideBillingService(retrofit: Retrofit): BillingService = retrofit.create(BillingService::class.java)

    @Provides
    @Singleton
    fun provideBooksService(retrofit: Retrofit): BookService = retrofit.create(BookService::class.java)

    @Provides
    @Singleton
    fun provideCategoriesService(retrofit: Retrofit): CategoryService = retrofit.create(CategoryService::class.java)

    @Provides
    @Singleton
    fun provideFavoriteService(retrofit: Retrofit): FavoriteService = retrofit.create(FavoriteService::class.java)

    @Provides
    @Singleton
    fun provideFileService(retrofit: Retrofit): FileService = retrofit.create(FileService::class.java)

    @Provides
    @Singleton
    fun provideKeyService(retrofit: Retrofit): KeyService = retrofit.create(KeyService::class.java)

    @Provides
    @Singleton
    fun provideKindService(retrofit: Retrofit): KindService = retrofit.create(KindService::class.java)

    @Provides
    @Singleton
    fun provideLevelService(retrofit: Retrofit): LevelService = retrofit.create(LevelService::class.java)

    @Provides
    @Singleton
    fun provideMeditationService(retrofit: Retrofit): MeditationService = retrofit.create(MeditationService::class.java)

    @Provides
    @Singleton
    fun provideMetricsService(retrofit: Retrofit): MetricsService = retrofit.create(MetricsService::class.java)

    @Provides
    @Singleton
    fun provideMoodService(retrofit: Retrofit): MoodService = retrofit.create(MoodService::class.java)

    @Provides
    @Singleton
    fun provideNotificationsService(retrofit: Retrofit): NotificationsService =
        retrofit.create(NotificationsService::class.java)

    @Provides
    @Singleton
    fun provideRemindersService(retrofit: Retrofit): RemindersService = retrofit.create(RemindersService::class.java)

    @Provides
    @Singleton
    fun provideThemeService(retrofit: Retrofit): ThemeService = retrofit.create(ThemeService::class.java)

    /**
     * The refresh-token API is built from the same Retrofit, so its calls go through the same
     * client, interceptors and authenticator as every other service.
     */
    @Provides
    @Singleton
    fun provideTokenService(retrofit: Retrofit): ApiRefreshToken = retrofit.create(ApiRefreshToken::class.java)

    /**
     * NetworkModule_ProvideUserServiceFactory calls this through NetworkModule.INSTANCE and
     * rejects a null result.
     */
    @Provides
    @Singleton
    fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Provides
    @Singleton
    fun provideVideoService(retrofit: Retrofit): VideoService = retrofit.create(VideoService::class.java)

    @Provides
    @Singleton
    fun provideWishBoardService(retrofit: Retrofit): WishBoardService = retrofit.create(WishBoardService::class.java)

    @Provides
    @Singleton
    fun provideWishesService(retrofit: Retrofit): WishesService = retrofit.create(WishesService::class.java)
}
