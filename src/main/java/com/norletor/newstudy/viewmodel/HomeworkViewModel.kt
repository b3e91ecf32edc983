/*
 * Loads a homework's detail, submits homework as multipart parts and keeps a flat, paged list of
 * comments that Compose can observe. The list mixes head-comment rows, expand rows for heads that
 * have replies, and sub-comment rows inserted at given positions. getHomeworkComment fills the
 * list page by page. getSubComment and replayParent insert rows into it at a position. Results
 * reach observers through LiveData postValue, and point rewards from replies or stars are posted
 * to workPoint only when gift is 1. Because hasMore starts false, a forced load must report more
 * pages before non-forced calls fetch anything.
 */
package com.norletor.newstudy.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norletor.newstudy.App
import com.norletor.newstudy.repository.ApiRepository
import com.norletor.newstudy.vo.AnnualPoint
import com.norletor.newstudy.vo.Expand
import com.norletor.newstudy.vo.HomeworkDetail
import com.norletor.newstudy.vo.ItemComment
import com.prirelin.net.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class HomeworkViewModel @Inject constructor(
    private val apiRepo: ApiRepository,
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson,
    private val app: App
) : ViewModel() {
    /**
     * Set from each comment page response, so non-forced paging stays off until a response reports
     * more pages.
     */
    private var hasMore = false
    /**
     * Set before a paging coroutine launches and reset when it completes, so calls made during a
     * fetch are skipped.
     */
    private var loadingMore = false
    val homeworkDetails = MutableLiveData<HomeworkDetail>()

    val workPoint = MutableLiveData<AnnualPoint>()

    /**
     * Moves to loading, then to success with the returned points, or to empty when the repository
     * returns null.
     */
    val commit = MutableLiveData<Resource<AnnualPoint>>()

    /**
     * Each head row is followed by an expand row when it has replies, and fetched sub-comments are
     * inserted above that expand row.
     */
    val itemList = mutableStateListOf<ItemComment>()

    /**
     * Posts only a non-null detail, so on a null result observers keep any earlier value.
     */
    fun getHomeworkDetail(id: Int) {
        viewModelScope.launch {
            apiRepo.getHomeworkDetail(id)?.let {
                homeworkDetails.postValue(it)
            }
        }
    }

    fun commitHomework(parts: List<MultipartBody.Part>) {
        viewModelScope.launch {
            commit.postValue(Resource.loading())
            apiRepo.commitHomework(parts)?.let {
                commit.postValue(Resource.success(it))
            } ?: commit.postValue(Resource.empty())
        }
    }

    @Synchronized
    fun getHomeworkComment(id: Int, forceFresh: Boolean = false) {
        // Next page number is derived from the number of head comments already loaded
        val page = itemList.count { it.headComment != null } / 10 + 1
        println("--->>>数据 请求开始 时间：${System.currentTimeMillis()}page=${page}")
        if (forceFresh) {
            viewModelScope.launch {
                apiRepo.getHomeworkComment(id, 1)?.let {
                    hasMore = it.hasMore
                    // Cleared when page 1 arrives, so a later forced reload replaces the rows of an
                    // earlier one instead of adding to them.
                    itemList.clear()
                    itemList.addAll(it.data.map { comment ->
                        val list = mutableListOf(ItemComment(headComment = comment))
                        // An expand row records the head id, its total reply count and zero
                        // loaded, so a head with 3 replies yields two rows.
                        if (comment.commentCount.toInt() > 0) {
                            list.add(
                                ItemComment(
                                    expandRecord = Expand(
                                        comment.id,
                                        comment.commentCount.toInt(),
                                        0
                                    )
                                )
                            )
                        }
                        list
                    }.flatten())
                }
            }
        } else if (hasMore && !loadingMore) {
            loadingMore = true
            viewModelScope.launch {
                // Uses the page captured above. With 20 head comments it asks for page 3.
                apiRepo.getHomeworkComment(id, page)?.let {
                    hasMore = it.hasMore
                    itemList.addAll(it.data.map { comment ->
                        val list = mutableListOf(ItemComment(headComment = comment))
                        if (comment.commentCount.toInt() > 0) {
                            list.add(
                                ItemComment(
                                    expandRecord = Expand(
                                        comment.id,
                                        comment.commentCount.toInt(),
                                        0
                                    )
                                )
                            )
                        }
                        list
                    }.flatten())
                }
            }.invokeOnCompletion { loadingMore = false }
        }

        println("--->>>数据 请求结束 时间：${System.currentTimeMillis()}")
    }

    fun getSubComment(position: Int, id: Int) {
        viewModelScope.launch {
            // Stops without a request when the row at position is not an expand row.
            val expand = (itemList[position].expandRecord) ?: return@launch
            // The child page is derived from the loaded count, so with 4 already loaded it
            // requests page 3.
            apiRepo.getChildComment(id, expand.mLoadedCount / 2 + 1)?.let {
                // This is the number of replies still missing before this page. With 5 in total
                // and 4 loaded it is 1, so a 2-item page inserts only its first item.
                val max = expand.totalCount - expand.mLoadedCount
                expand.mLoadedCount += it.data.size
                if (it.data.size > max) {
                    // Inserting at position puts the children above the expand row and pushes that
                    // row down.
                    itemList.addAll(position, it.data.subList(0, max).map { child ->
                        ItemComment(subComment = child)
                    })
                } else {
                    itemList.addAll(position, it.data.map { child ->
                        ItemComment(subComment = child)
                    })
                }
            }
        }
    }

    fun replayParent(position: Int, id: Int, type: Int, content: String) {
        viewModelScope.launch {
            apiRepo.replyComment(id, type, content)?.let {
                // The new reply goes directly below the row at position.
                itemList.add(position + 1, ItemComment(subComment = it.replyVo))
                val giftScoreVo = it.giftScoreVo
                // Points are posted only when a reward object is present and its gift flag is 1.
                if (giftScoreVo != null && giftScoreVo.gift == 1) {
                    workPoint.postValue(giftScoreVo)
                }
            }
        }
    }

    fun starComment(id: Int, starType: Int) {
        viewModelScope.launch {
            apiRepo.starComment(id, starType)?.let {
                // Same reward rule as for replies: only a gift value of 1 reaches workPoint.
                if (it.gift == 1) {
                    workPoint.postValue(it)
                }
            }
        }
    }

}
