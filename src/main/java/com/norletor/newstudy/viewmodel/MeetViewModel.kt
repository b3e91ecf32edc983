/*
 * Backs the meeting screens. It loads paged meeting lists into LiveData, serves one-shot loads as
 * liveData builders and holds the ticket list being matched to persons. It also tracks replay
 * watch time: startRecord runs an 8-second loop that saves a per-id running total and a pending
 * table in the DataStore. stopRecord cancels the loop and uploads each pending entry, removing
 * those the server accepts. Writes to the table go through tableLock, and setSpeed and setDuration
 * change values the loop reads on each tick.
 */
package com.norletor.newstudy.viewmodel

import android.view.Gravity
import android.widget.Toast
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norletor.newstudy.App
import com.norletor.newstudy.repository.ApiRepository
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.MeetDetail
import com.norletor.newstudy.vo.MeetPrepare
import com.norletor.newstudy.vo.MeetTicket
import com.norletor.newstudy.vo.OrderMeetParams
import com.norletor.newstudy.vo.OrderPreMeetInfo
import com.norletor.newstudy.vo.PurchasedMeet
import com.norletor.newstudy.vo.ServerPerson
import com.norletor.newstudy.vo.TabMeet
import com.norletor.newstudy.vo.TicketPerson
import com.norletor.newstudy.vo.WatchRecord
import com.prirelin.common.dip
import com.prirelin.common.get
import com.prirelin.common.put
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MeetViewModel @Inject constructor(
    private val apiRepo: ApiRepository,
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson,
    private val app: App
) : ViewModel() {
    val currentTab = MutableLiveData(0)

    val newMeetList = MutableLiveData<BasePage<TabMeet>>()
    val topicMeetList = MutableLiveData<BasePage<TabMeet>>()

    /**
     * Filled by prepareTicketCount and edited by position in addTicket, so positions refer to the
     * order of the last prepared list.
     */
    val ticketList = mutableListOf<MeetTicket>()

    fun getNewMeet(page: Int) {
        viewModelScope.launch {
            apiRepo.getMeetList(1, page)?.run {
                // Page 1 drops the current items so a refresh replaces the list; later pages
                // append. With 10 items shown, page 2 returning 10 posts 20. A null response posts
                // nothing.
                val existList: List<TabMeet> = if (page == 1) emptyList() else newMeetList.value?.data
                    ?: emptyList()
                newMeetList.postValue(BasePage(existList + data, hasMore))
            }
        }
    }

    fun getTopicMeet(page: Int) {
        viewModelScope.launch {
            apiRepo.getMeetList(0, page)?.run {
                // Same paging rule as getNewMeet, but for list type 0 and topicMeetList.
                val existList: List<TabMeet> = if (page == 1) emptyList() else topicMeetList.value?.data
                    ?: emptyList()
                topicMeetList.postValue(BasePage(existList + data, hasMore))
            }
        }
    }

    /**
     * Emits only a non-null result; on null the returned LiveData never gets a value.
     */
    fun getMeetDetail(id: Int) = liveData {
        apiRepo.getMeetDetail(id)?.run {
            emit(this)
        }
    }

    fun getMeetPrepare(id: Int) = liveData {
        apiRepo.getMeetPrepare(id)?.run {
            emit(this)
        }
    }

    fun getMeetOrderPreInfo(param: OrderMeetParams) = liveData {
        // Unlike the other loaders, this emits the result even when it is null.
        emit(apiRepo.getMeetOrderPreInfo(param))
    }

    fun getServerPerson() = liveData {
        apiRepo.getServerPerson()?.run { emit(this) }
    }

    fun prepareTicketCount(list: List<MeetTicket>) {
        // Clears and refills the same list object, so callers holding ticketList keep a valid
        // reference.
        ticketList.clear()
        ticketList.addAll(list)
    }

    fun addTicket(pos: Int, person: TicketPerson) {
        try {
            // A pos outside the prepared list throws here and is reported with a centred toast
            // instead of crashing.
            ticketList[pos].person = person
        } catch (e: Exception) {
            Toast.makeText(app, "数据出错，请重启应用", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, dip(app, 128))
                show()
            }
        }
    }

    fun getPurchasedMeet() = liveData {
        apiRepo.getPurchasedMeet()?.run { emit(this) }
    }

    /**
     * The callback runs only for a non-null result, inside viewModelScope.
     */
    fun getPurchasedMeet(key: String, result: (PurchasedMeet) -> Unit) {
        viewModelScope.launch {
            apiRepo.getPurchasedMeet(key)?.run { result(this) }
        }
    }

    fun toggleMeetStar(id: Int) = liveData {
        apiRepo.toggleMeetStar(id)?.run {
            emit(this)
        }
    }

    fun meetLiveRecord(id: Int) {
        viewModelScope.launch {
            apiRepo.meetLiveRecord(id)
        }
    }

    /**
     * A null answer counts as a failed upload, so the entry stays in the table for a later check.
     */
    private suspend fun meetReplayRecord(id: Int, time: Long, total: Long): Boolean =
        apiRepo.meetReplayRecord(id, time, total) ?: false

    private var recordJob: Job? = null
    private val tableLock = Mutex()
    /**
     * mDuration is the value saved with each tick, and mSpeed scales the seconds added per tick.
     */
    private var mDuration = 0L
    private var mSpeed = 1f

    /**
     * Resets only the inputs; a running recordJob keeps going.
     */
    fun resetRecord() {
        mDuration = 0L
        mSpeed = 1f
    }

    fun startRecord(id: Int) {
        recordJob?.cancel()
        // Cancelling first keeps one counting loop per ViewModel. The counter resumes from the
        // stored total for this id.
        recordJob = viewModelScope.launch {
            var watching = dataStore["meet_record_$id", 0L]
            // A TypeToken lets Gson rebuild the generic HashMap instead of a raw map.
            val type = object : TypeToken<HashMap<String, WatchRecord>>() {}.type
            Timber.d("视频会议埋点:开始记录")
            while (true) {
                // delay is where cancellation takes effect, so a cancelled loop stops before its
                // next tick.
                delay(8000)
                // every 8 seconds of real time counts as 8 seconds scaled by the playback speed
                watching += (mSpeed * 8).toInt()
                // Each tick saves the running total under its own key and in the pending table
                // under the same key, so later ticks overwrite the entry. The table is re-read
                // and written back on each tick. Speed 1.25 adds 10 per tick;
                // 1.1 adds 8 (8.8 truncated).
                watching.run {
                    Timber.d("视频会议埋点:KEY=meet_record_${id}记录时长=$this")
                    dataStore.put("meet_record_$id", this)
                    tableLock.withLock {
                        val map: HashMap<String, WatchRecord> =
                            gson.fromJson(dataStore["record_meet_table", "{}"], type)
                        map["meet_record_$id"] = WatchRecord(id, mDuration, this)
                        dataStore.put("record_meet_table", gson.toJson(map))
                    }
                }
                Timber.d("视频会议埋点:开始记录")
            }
        }
    }

    fun stopRecord() {
        // Ticks already saved stay in the table, so the check that follows can upload the latest
        // total.
        recordJob?.cancel()
        checkWatchRecord()
    }

    fun setSpeed(speedLevel: Float) {
        mSpeed = speedLevel
    }

    fun setDuration(duration: Long) {
        mDuration = duration
    }

    fun checkWatchRecord() {
        viewModelScope.launch {
            val type = object : TypeToken<HashMap<String, WatchRecord>>() {}.type
            val map: HashMap<String, WatchRecord> =
                gson.fromJson(dataStore["record_meet_table", "{}"], type)
            Timber.d("视频埋点 会议:待上传的记录$map")
            map.forEach {
                // Entries are uploaded one after another, because each call suspends until the
                // server answers.
                val result = meetReplayRecord(it.value.id, it.value.watching, it.value.total)
                if (result) {
                    // The warning shows below 60% of the total. With a total of 1000, 590 shows it
                    // and 600 does not.
                    if (it.value.watching < it.value.total * 0.6) {
                        Toast.makeText(app, "观看时长不足", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, dip(app, 128))
                            show()
                        }
                    }
                    // Only accepted entries are removed. Rejected ones stay in the table for the
                    // next call.
                    removeTable(it.key, it.value)
                }
            }
        }
    }

    @Synchronized
    private fun removeTable(k: String, v: WatchRecord) {
        // Runs in its own coroutine, so the caller continues while this waits for tableLock.
        viewModelScope.launch {
            val type = object : TypeToken<HashMap<String, WatchRecord>>() {}.type
            tableLock.withLock {
                val map: HashMap<String, WatchRecord> =
                    gson.fromJson(dataStore["record_meet_table", "{}"], type)
                // The two-argument remove drops the key only when its stored value equals v.
                map.remove(k, v)
                dataStore.put("record_meet_table", gson.toJson(map))
                Timber.d("视频会议埋点:上传完毕的记录$map")
            }
        }
    }
}
