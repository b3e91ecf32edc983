package com.prirelin.common

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * A value kept with the moment it stops being valid (epoch milliseconds).
 */
data class FancyCache<T>(val t: T?, val validity: Long)

/**
 * The key's type follows the value's type: String, Int, Long, Boolean, Float or Double.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> keyOf(key: String, value: T): Preferences.Key<T> = when (value) {
    is String -> stringPreferencesKey(key)
    is Int -> intPreferencesKey(key)
    is Long -> longPreferencesKey(key)
    is Boolean -> booleanPreferencesKey(key)
    is Float -> floatPreferencesKey(key)
    is Double -> doublePreferencesKey(key)
    else -> throw IllegalArgumentException("unsupported type for key $key")
} as Preferences.Key<T>

/**
 * Reads key as the type of default, which is returned when nothing is stored.
 */
suspend operator fun <T> DataStore<Preferences>.get(key: String, default: T): T =
    data.first()[keyOf(key, default)] ?: default

suspend fun <T> DataStore<Preferences>.put(key: String, value: T) {
    edit { it[keyOf(key, value)] = value }
}

/**
 * Stores value as FancyCache JSON under a string key, valid for validityMillis from now.
 */
suspend fun <T> DataStore<Preferences>.put(key: String, value: T, validityMillis: Long) {
    put(key, Gson().toJson(FancyCache(value, System.currentTimeMillis() + validityMillis)))
}

/**
 * Blocks the calling thread; keep it off the main thread where possible.
 */
fun <T> DataStore<Preferences>.getSync(key: String, default: T): T = runBlocking { get(key, default) }

fun <T> DataStore<Preferences>.putSync(key: String, value: T) = runBlocking { put(key, value) }
