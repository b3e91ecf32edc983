/*
 * Suspend preferences edit action that removes the string entry stored under the given key. Its
 * shape lets it be passed directly to a DataStore edit call.
 */
package com.norletor.newstudy.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class ApiRepositoryGetCityDataInlinedGetValidity2(private val key: String) :
    suspend (MutablePreferences) -> Unit {

    override suspend operator fun invoke(it: MutablePreferences) {
        it.remove(stringPreferencesKey(key))
    }
}
