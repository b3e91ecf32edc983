/*
 * Subclassing TypeToken keeps HashMap<String, WatchRecord> visible to Gson despite type erasure.
 */
package com.norletor.newstudy.viewmodel

import com.google.gson.reflect.TypeToken
import com.norletor.newstudy.vo.WatchRecord

class RemoveTableType:TypeToken<HashMap<String, WatchRecord>>()
