/*
 * Backs the home, course, master and follow screens with data fetched through ApiRepository, and
 * tracks video watch time for upload. One-shot data comes from liveData builders, which request
 * once when first observed and emit only non-null results. Paged lists are MutableLiveData: page 1
 * replaces the list and later pages extend it. Watch time flows from startRecord into DataStore,
 * as a per-course counter plus a JSON table of pending records. checkWatchRecord uploads each
 * table entry and drops it through removeTable, and the table is rewritten under one mutex shared
 * by the recording loop and removeTable.
 */
package com.norletor.newstudy.viewmodel

import android.view.Gravity
import android.widget.Toast

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norletor.newstudy.App
import com.norletor.newstudy.repository.ApiRepository
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.CourseCertification
import com.norletor.newstudy.vo.CourseDetail
import com.norletor.newstudy.vo.CourseFilter
import com.norletor.newstudy.vo.CourseMaster
import com.norletor.newstudy.vo.FilterSet
import com.norletor.newstudy.vo.FreeCourse
import com.norletor.newstudy.vo.GiftScoreInfo
import com.norletor.newstudy.vo.HomeManager
import com.norletor.newstudy.vo.LatestCourse
import com.norletor.newstudy.vo.LatestLearn
import com.norletor.newstudy.vo.PurchasedCourse
import com.norletor.newstudy.vo.RecordPoint
import com.norletor.newstudy.vo.TabCourse
import com.norletor.newstudy.vo.TabMeet
import com.norletor.newstudy.vo.WatchRecord
import com.prirelin.common.dip
import com.prirelin.common.get
import com.prirelin.common.getSync
import com.prirelin.common.put
import com.prirelin.net.Resource

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CourseViewModel @Inject constructor(
    internal val apiRepo: ApiRepository,
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson,
    private val app: App,
) : ViewModel() {

    /**
     * Passed to getAD by homeAD and courseAD respectively, so each screen asks for its own set of
     * ads.
     */
    private val home = 1
    private val course = 2

    /**
     * Receives a GiftScoreInfo from checkWatchRecord only when an upload reports gift == 1, so
     * observers are not notified on other uploads.
     */
    val globalPoint = MutableLiveData<GiftScoreInfo>()

    /**
     * A null result emits nothing, so observers never get a value rather than an empty one.
     */
    val homeAD = liveData { apiRepo.getAD(home)?.let { emit(it) } }

    val homeLatestCourse =
        liveData { apiRepo.latestCourse()?.let { emit(it) } }

    val homeHotCourse =
        liveData {
            apiRepo.getTabCourse(mapOf("type" to "1"))?.let { emit(it) }
        }

    val homeGuessLike =
        liveData {
            apiRepo.getTabCourse(mapOf("type" to "3"))?.let { emit(it) }
        }

    val homeManagerList =
        liveData { apiRepo.getHomeManager()?.let { emit(it) } }

    val homeLatestList = MutableLiveData<List<LatestLearn>>()

    fun homeLatest() {
        viewModelScope.launch {
            apiRepo.latestLearn()?.let {
                homeLatestList.postValue(it)
            }
        }
    }

    /**
     * Posts into the same LiveData the homeGuessLike builder created, so its existing observers
     * receive the refreshed page.
     */
    fun homeGuessLike() {
        viewModelScope.launch {
            apiRepo.getTabCourse(mapOf("type" to "3"))?.let {
                (homeGuessLike as MutableLiveData<BasePage<TabCourse>>).postValue(it)
            }
        }
    }

    /**
     * Re-requests the latest courses and posts them into the homeLatestCourse LiveData, reaching
     * observers already attached to it.
     */
    fun refreshHomeLatestCourse() {
        viewModelScope.launch {
            apiRepo.latestCourse()?.let {
                (homeLatestCourse as MutableLiveData<List<LatestCourse>>).postValue(it)
            }
        }
    }

    val homeFree =
        liveData { apiRepo.freeList(1)?.let { emit(it) } }

    val homeMaster =
        liveData { apiRepo.getMasterList(1)?.let { emit(it) } }

    val freeLabel =
        liveData { apiRepo.freeLabel()?.let { emit(it) } }

    val courseAD =
        liveData { apiRepo.getAD(course)?.let { emit(it) } }

    val searchHotKey =
        liveData { apiRepo.getSearchHot()?.let { emit(it) } }

    /**
     * Each call returns a new LiveData that starts its own request when observed, so repeated
     * searches do not share results.
     */
    fun search(key: String, type: Int) =
        liveData { apiRepo.searchKey(key, type)?.let { emit(it) } }

    val hotMoreCourse = MutableLiveData<BasePage<TabCourse>>()

    fun getHotMoreCourse(sort: Int, page: Int) {
        viewModelScope.launch {
            hotMoreCourse.apply {
                loadHotMoreCourse(sort, page)
            }
        }
    }

    val tabCourseData = MutableLiveData<BasePage<TabCourse>>()
    val roleCourseData = MutableLiveData<BasePage<TabCourse>>()

    /**
     * Updated on every call, including calls the throttle drops, so it always holds the most
     * recently requested filter.
     */
    var mFilterSet: FilterSet? = null
    /**
     * Shared by getTabCourse and getRoleCourse, so a tab request and a role request closer than
     * 200 ms also drop the second.
     */
    private var lastRequestTime = 0L
    fun getTabCourse(page: Int, filterSet: FilterSet) {
        mFilterSet = filterSet
        // Requests arriving within 200 ms of the previous one are dropped
        val currentTimeMillis = System.currentTimeMillis()
        val offsetTime = currentTimeMillis - lastRequestTime
        // The time is stored even when the request is dropped. With calls at 0, 150 and 300 ms,
        // only the first runs, because each later call is 150 ms after the one before it.
        lastRequestTime = currentTimeMillis
        if (offsetTime > 200L) {
            viewModelScope.launch {
                loadTabCourse(filterSet, page)
            }
        }
    }

    /**
     * Uses the same 200 ms throttle and timestamp as getTabCourse, then loads courses for the
     * given roleType.
     */
    fun getRoleCourse(page: Int, roleType: Int, filterSet: FilterSet) {
        mFilterSet = filterSet
        val currentTimeMillis = System.currentTimeMillis()
        val offsetTime = currentTimeMillis - lastRequestTime
        lastRequestTime = currentTimeMillis
        if (offsetTime > 200L) {
            viewModelScope.launch {
                loadRoleCourse(filterSet, roleType, page)
            }
        }
    }

    val courseFilter: LiveData<CourseFilter> =
        liveData { apiRepo.getCourseFilter()?.let { emit(it) } }

    val classifyId = MutableLiveData<Int>()
    val labelId = MutableLiveData<Int>()
    val sortId = MutableLiveData<Int>()

    /**
     * Rebuilt whenever any of the three ids changes, filling unset ids with 0, 0 and 1. For
     * example, setting only sortId to 3 yields FilterSet(0, 0, 3).
     */
    val courseFilterSet = MediatorLiveData<FilterSet>()

    init {
        courseFilterSet.addSource(classifyId) {
            courseFilterSet.postValue(
                FilterSet(
                    classifyId.value ?: 0,
                    labelId.value ?: 0,
                    sortId.value ?: 1
                )
            )
        }

        courseFilterSet.addSource(labelId) {
            courseFilterSet.postValue(
                FilterSet(
                    classifyId.value ?: 0,
                    labelId.value ?: 0,
                    sortId.value ?: 1
                )
            )
        }

        courseFilterSet.addSource(sortId) {
            courseFilterSet.postValue(
                FilterSet(
                    classifyId.value ?: 0,
                    labelId.value ?: 0,
                    sortId.value ?: 1
                )
            )
        }
    }

    val freeCourseData = MutableLiveData<BasePage<FreeCourse>>()

    fun getFreeCourse(page: Int, labelId: Int) {
        viewModelScope.launch {
            apiRepo.freeList(page, labelId)?.let {
                // Page 1 starts from an empty list; other pages append to the current value. For
                // example, page 1 with 10 items gives 10, and page 2 with 10 more gives 20, with
                // hasMore taken from the newest response.
                freeCourseData.postValue(BasePage((if (page == 1) listOf() else freeCourseData.value?.data
                    ?: listOf()) + it.data, it.hasMore))
            }
        }
    }

    fun getFreeRecommend(id: Int) = liveData {
        apiRepo.getFreeRecommend(id)?.let { emit(it) }
    }

    /**
     * The callback runs in viewModelScope only when the detail is non-null, so a failed request
     * invokes nothing.
     */
    fun getCourseDetail(id: Int, callback: (CourseDetail) -> Unit) {
        viewModelScope.launch {
            apiRepo.getCourseDetail(id)?.let { callback(it) }
        }
    }

    val certificationPic =
        MutableLiveData<Resource<CourseCertification>>()

    /**
     * Status 0 means the certificate is not ready. Any other status is shown as success at once,
     * and a null response is shown as empty.
     */
    fun getCertification(id: Int) {
        viewModelScope.launch {
            certificationPic.value = Resource.loading()
            val first = apiRepo.getCertification(id)
            if (first == null) {
                certificationPic.value = Resource.empty()
                return@launch
            } else if (first.status != 0) {
                certificationPic.value = Resource.success(first)
                return@launch
            }
            // The first of two retries, 3 s after the first request.
            delay(3000L)
            val second = apiRepo.getCertification(id)
            if (second == null) {
                certificationPic.value = Resource.empty()
                return@launch
            } else if (second.status != 0) {
                certificationPic.value = Resource.success(second)
                return@launch
            }

            // After two status-0 answers, the screen gets an error with a fixed message before the
            // final 30 s retry.
            certificationPic.value = Resource.error(Throwable("证书制作中，请关闭当前页面，稍后重试"))

            delay(30000L)
            // This third request is the last. If it returns status 0 again, the error value set
            // above stays.
            val result = apiRepo.getCertification(id)
            if (result == null) {
                certificationPic.value = Resource.empty()
                return@launch
            } else if (result.status != 0) {
                certificationPic.value = Resource.success(result)
                return@launch
            }

        }
    }

    fun toggleCourseStar(id: Int) = liveData {
        apiRepo.toggleCourseStar(id)?.let { emit(it) }
    }

    fun getCourseItems(id: Int) = liveData {
        apiRepo.getCourseItems(id)?.let { emit(it) }
    }

    fun getCourseMaster(id: Int) = liveData {
        apiRepo.getCourseMaster(id)?.let { emit(it) }
    }

    fun getCoursePackage(id: Int) = liveData {
        apiRepo.getCoursePackage(id)?.let { emit(it) }
    }

    val masterData = MutableLiveData<BasePage<CourseMaster>>()

    /**
     * Uses the same page-1-replaces, later-pages-append merge as getFreeCourse.
     */
    fun getMasterList(page: Int) {
        viewModelScope.launch {
            apiRepo.getMasterList(page)?.let {
                masterData.postValue(BasePage((if (page == 1) listOf() else masterData.value?.data
                    ?: listOf()) + it.data, it.hasMore))
            }
        }
    }

    fun getMasterDetails(id: Int) = liveData {
        apiRepo.getMasterDetails(id)?.let { emit(it) }
    }

    fun toggleMasterStar(id: Int) = liveData {
        apiRepo.toggleMasterStar(id)?.let { emit(it) }
    }

    val masterCourseList = MutableLiveData<BasePage<TabCourse>>()

    fun getMasterCourseList(id: Int, page: Int) {
        viewModelScope.launch {
            apiRepo.getMasterCourse(id, page)?.let {
                masterCourseList.postValue(BasePage((if (page == 1) listOf() else masterCourseList.value?.data
                    ?: listOf()) + it.data, it.hasMore))
            }
        }
    }

    val masterMeetList = MutableLiveData<BasePage<TabMeet>>()

    fun getMasterMeetList(id: Int, page: Int) {
        viewModelScope.launch {
            apiRepo.getMasterMeet(id, page)?.let {
                masterMeetList.postValue(BasePage((if (page == 1) listOf() else masterMeetList.value?.data
                    ?: listOf()) + it.data, it.hasMore))
            }

        }
    }

    fun getPurchasedCourse() = liveData {
        apiRepo.getPurchasedCourse()?.let { emit(it) }
    }

    /**
     * Overload that delivers the result filtered by key to a callback, and only when the result is
     * non-null.
     */
    fun getPurchasedCourse(key: String, result: (PurchasedCourse) -> Unit) {
        viewModelScope.launch {
            apiRepo.getPurchasedCourse(key)?.let(result)
        }
    }

    val courseFollowList = MutableLiveData<BasePage<TabCourse>>()

    fun courseFollowList(page: Int) {
        viewModelScope.launch {
            apiRepo.getCourseFollow(page)?.let {
                courseFollowList.postValue(BasePage((if (page == 1) listOf() else courseFollowList.value?.data
                    ?: listOf()) + it.data, it.hasMore))
            }
        }
    }

    val meetFollowList = MutableLiveData<BasePage<TabMeet>>()

    fun getMeetFollow(page: Int) {
        viewModelScope.launch {
            apiRepo.getMeetFollow(page)?.let {
                meetFollowList.postValue(BasePage((if (page == 1) listOf() else meetFollowList.value?.data
                    ?: listOf()) + it.data, it.hasMore))
            }
        }
    }

    val masterFollowList = MutableLiveData<BasePage<CourseMaster>>()

    fun getMasterFollow(page: Int) {
        viewModelScope.launch {
            apiRepo.getMasterFollow(page)?.let {
                masterFollowList.postValue(BasePage((if (page == 1) listOf() else masterFollowList.value?.data
                    ?: listOf()) + it.data, it.hasMore))
            }
        }
    }

    val managerList = MutableLiveData<BasePage<HomeManager>>()

    fun getManagerList(page: Int) {
        viewModelScope.launch {
            apiRepo.getManagerList(page)?.let {
                managerList.postValue(BasePage((if (page == 1) listOf() else managerList.value?.data
                    ?: listOf()) + it.data, it.hasMore))
            }
        }
    }

    /**
     * Fires the request and ignores its result.
     */
    fun courseLiveRecord(id: Int) {
        viewModelScope.launch {
            apiRepo.courseLiveRecord(id)
        }
    }

    /**
     * A null result from the repository becomes false.
     */
    private suspend fun courseReplayRecord(
        id: Int,
        time: Long,
        total: Long,
    ): Boolean = apiRepo.courseReplayRecord(id, time, total) ?: false

    private suspend fun courseReplayRecordNew(
        id: Int,
        time: Long,
        total: Long,
    ): RecordPoint? = apiRepo.courseReplayRecordNew(id, time, total)


    /**
     * mSpeed scales the time counted per tick. mDuration holds the length last given by
     * setDuration and is stored as the total in each pending record.
     */
    private var mSpeed = 1f
    private var mDuration = 0L

    /**
     * Resets only the in-memory speed and length. The per-course counter in DataStore keeps its
     * value.
     */
    fun resetRecord() {
        mDuration = 0L
        mSpeed = 1f
    }

    private var recordJob: Job? = null
    fun startRecord(id: Int) {
        // Cancels any running loop first, so only one course is recorded at a time.
        recordJob?.cancel()
        // Every 8 s adds the speed-scaled watch time and stores it with the pending upload table
        recordJob = viewModelScope.launch {
            // Resumes from the stored counter, so time accumulates across sessions for the same
            // course id.
            val value = dataStore.get("course_record_${id}", 0L)
            val type = object : TypeToken<HashMap<String, WatchRecord>>() {}.type

            var duration = value
            Timber.d("视频埋点:开始记录")
            while (true) {
                delay(8000L)
                // Each 8 s tick adds 8 times the speed, truncated. At speed 1.5 a tick adds 12,
                // and at speed 0.75 it adds 6.
                duration += (8 * mSpeed).toInt()
                Timber.d("视频埋点:KEY=course_record_${id}记录时长=$duration")
                dataStore.put("course_record_${id}", duration)

                // The entry is keyed like the per-course counter, so it is replaced, not
                // duplicated. The total length is whatever setDuration last gave, and stays 0
                // until it is called.
                // The table is read again on each tick, under the same lock as removeTable, so
                // entries removed in the meantime do not come back.
                removeTableMutex.withLock {
                    val json = dataStore.get("record_course_table", "{}")
                    val table = gson.fromJson<HashMap<String, WatchRecord>>(json, type)
                    table["course_record_${id}"] = WatchRecord(id, mDuration, duration)
                    dataStore.put("record_course_table", gson.toJson(table))
                }
                Timber.d("视频埋点:开始记录")
            }
        }
    }

    /**
     * Stops counting, then uploads whatever the table holds, including the entry written by the
     * last completed tick.
     */
    fun stopRecord() {
        recordJob?.cancel()
        checkWatchRecord()
    }

    fun setSpeed(speedLevel: Float) {
        mSpeed = speedLevel
    }

    fun setDuration(duration: Long) {
        mDuration = duration
    }


    /**
     * Uploads every pending entry in turn. Entries whose upload returns null stay in the table and
     * are sent again on the next call.
     */
    fun checkWatchRecord() {
        viewModelScope.launch {
            val type = object : TypeToken<HashMap<String, WatchRecord>>() {}.type
            val json = dataStore.get("record_course_table", "{}")
            val table = gson.fromJson<HashMap<String, WatchRecord>>(json, type)
            Timber.d("视频埋点 课程:待上传的记录$table")
            table.forEach { (k, v) ->
                val result = courseReplayRecordNew(v.id, v.watching, v.total)
                if (result != null) {
                    val giftScoreInfo = result.giftScoreInfo
                    if (giftScoreInfo != null && giftScoreInfo.gift == 1) {
                        globalPoint.postValue(giftScoreInfo)
                    }
                    // The toast appears only on a successful record below 60% of the total. For
                    // example, with a total of 100, watching 50 warns and watching 60 does not.
                    if (result.recordSuccess == 1 && v.watching < v.total * 0.6) {
                        Toast.makeText(app, "观看时长不足", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, dip(app, 128))
                            show()
                        }
                    }
                    // Runs in its own coroutine, so removal does not delay the next upload in this
                    // loop.
                    removeTable(k, v)
                }
            }
        }
    }

    /**
     * Serialises every read-modify-write of the pending table, between the recording loop and
     * removeTable, so neither overwrites the other's change.
     */
    private val removeTableMutex = Mutex()

    @Synchronized
    private fun removeTable(k: String, v: WatchRecord) {
        viewModelScope.launch {
            removeTableMutex.withLock {
            val type = object : TypeToken<HashMap<String, WatchRecord>>() {}.type
            val json = dataStore.get("record_course_table", "{}")
            val table = gson.fromJson<HashMap<String, WatchRecord>>(json, type)
            // Map.remove(key, value) removes the key only when the stored value equals v by
            // WatchRecord's equals. A record rewritten by a later tick with different values is
            // kept for the next upload.
            table.remove(k, v)
            dataStore.put("record_course_table", gson.toJson(table))
            Timber.d("视频埋点:上传完毕的记录$table")
            }
        }
    }

    /**
     * Stored under a key derived from flag, so each video keeps its own last position.
     */
    fun savePlayRecord(flag: String, current: Long) {
        viewModelScope.launch {
            dataStore.put("my_video_$flag", current)
        }
    }

    /**
     * Reads synchronously and returns 0 when no position has been saved for this flag.
     */
    fun queryPlayRecord(flag: String): Long {
        return dataStore.getSync("my_video_$flag", 0L)
    }

    fun getVideoQuestions(id: Int) = liveData {
        apiRepo.getVideoQuestions(id)?.let { emit(it) }
    }

    /**
     * Returns a new LiveData per submission, and it emits only when the repository returns a
     * non-null result.
     */
    fun commitVideoQuestion(id: String, ids: String) = liveData {
        apiRepo.commitVideoQuestion(id, ids)?.let { emit(it) }
    }
}
