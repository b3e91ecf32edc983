package com.norletor.newstudy.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.norletor.newstudy.App
import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.net.OAuthInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    companion object {
        // DataStore allows one instance per file in a process, whatever the component.
        private val stores = HashMap<String, DataStore<Preferences>>()
    }

    /**
     * The base URL comes from the system property "api.base.url" (tests and the start command
     * point it at the stand-in server); without it the production host is used.
     */
    @Provides
    @Singleton
    fun provideApiService(app: App, oAuthInterceptor: OAuthInterceptor): ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("api.base.url", "https://api.study-portal.example/"))
        .client(OkHttpClient.Builder().addInterceptor(oAuthInterceptor).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideDataStore(app: App): DataStore<Preferences> = synchronized(stores) {
        val file = File(app.filesDir, "datastore/app.preferences_pb")
        stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
    }

    @Provides
    fun provideApp(@ApplicationContext context: Context): App = context as App

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()
}
