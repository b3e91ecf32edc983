package com.norletor.newstudy.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norletor.newstudy.net.ApiService
import com.prirelin.common.FancyCache
import com.prirelin.common.get
import com.prirelin.common.put
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiRepository @Inject constructor(
    private val api:ApiService,
    private val dataStore: DataStore<Preferences>,
    private val gson:Gson
) {
    suspend fun getUserNotch() = req(runCatching {
        api.getUserNotch()
    })

    suspend fun annualPoint() = req(runCatching {
        api.annualPoint()
    })

    suspend fun getLevel() = req(runCatching {
        api.getLevel()
    })

    suspend fun getVideoQuestions(id:Int) = req(runCatching {
        api.getVideoQuestions(id)
    })

    suspend fun commitVideoQuestion(id:String,ids:String) = req(runCatching {
        api.commitVideoQuestion(id, ids)
    })

    suspend fun getContactInfo() = req(runCatching {
        api.getContactInfo()
    })

    suspend fun getCityData():String? {
        val key = "city"
        val oldResult = dataStore.get(key, "")
        try {
            val type = object  : TypeToken<FancyCache<String>>(){}.type
            val fancyCache = Gson().fromJson<FancyCache<String>>(oldResult,type)
            // Validity is an absolute epoch-millisecond deadline. A still-valid entry with a null
            // payload falls through to a reload without being removed.
            if (System.currentTimeMillis() <= fancyCache.validity) {
                fancyCache.t?.let { return it }
            }else{
                // Expired entries are dropped here, so a failed server load afterwards leaves no
                // stale city data stored.
                dataStore.edit { it.remove(stringPreferencesKey(key)) }
            }
        }catch (e: Exception){
            // missing or unreadable cache: load from the server instead
        }
        // A null from req returns null and writes nothing to the cache.
        val data = req(runCatching { api.getCityData() })?: return null

        val cities = mutableListOf<ProvinceEntity>()
        data.forEach {
            val cl = mutableListOf<CityEntity>()
            val city = ProvinceEntity().apply {
                name = it.name
                code = it.id.toString()
            }
            // A province with null children still gets an empty city list, never null.
            it.children?.forEach { child ->
                val ct = CityEntity().apply {
                    name = child.name
                    code = child.id.toString()
                }
                cl.add(ct)
            }
            city.cityList = cl
            cities.add(city)
        }
        val json = gson.toJson(cities)
        // cached for three days (in milliseconds)
        dataStore.put(key,json,259200000)
        return json
    }

}
