/*
 * Gson type token that captures FancyCache<String> for generic deserialization.
 */
package com.norletor.newstudy.repository

import com.google.gson.reflect.TypeToken
import com.prirelin.common.FancyCache

class ApiRepositoryGetCityDataInlinedGetValidity1 :
    TypeToken<FancyCache<String>>()
