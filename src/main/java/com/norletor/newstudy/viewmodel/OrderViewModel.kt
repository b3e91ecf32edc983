/*
 * Backs the order screens: paged order lists, order details, price previews with an optional
 * coupon, order creation, payment and receipt choices. Most one-shot requests return a fresh
 * liveData builder that runs when first observed and emits only a non-null repository result.
 * Lists and details are instead pushed into shared MutableLiveData fields from viewModelScope.
 * couponId and receiptInfo are state shared across screens. resetReceipt must run before
 * noReceipt, eReceipt or paperReceipt, because those do nothing while receiptInfo has no value.
 */
package com.norletor.newstudy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.gson.Gson
import com.norletor.newstudy.repository.ApiRepository
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.Coupon
import com.norletor.newstudy.vo.EReceipt
import com.norletor.newstudy.vo.ModifyPerson
import com.norletor.newstudy.vo.MyOrder
import com.norletor.newstudy.vo.OrderCommit
import com.norletor.newstudy.vo.OrderCourseDetails
import com.norletor.newstudy.vo.OrderMeetDetails
import com.norletor.newstudy.vo.OrderMeetParams
import com.norletor.newstudy.vo.OrderParams
import com.norletor.newstudy.vo.OrderPreInfo
import com.norletor.newstudy.vo.OrderResult
import com.norletor.newstudy.vo.PaperReceipt
import com.norletor.newstudy.vo.ReOpenReceipt
import com.norletor.newstudy.vo.ReceiptContent
import com.norletor.newstudy.vo.ReceiptViewItem
import com.norletor.newstudy.vo.WXPayEntity
import com.norletor.newstudy.vo.WebContent
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class OrderViewModel @Inject constructor(private val apiRepo: ApiRepository, private val gson: Gson) : ViewModel() {

    // 0 means no coupon selected
    var couponId: Int = 0
    /**
     * Fetched once per ViewModel when first observed; a null result emits nothing, so observers
     * keep no value.
     */
    val courseReceiptContent: LiveData<ReceiptContent?> =
        liveData {
            apiRepo.getReceiptContent("课程")?.let { emit(it) }
        }

    val meetReceiptContent: LiveData<ReceiptContent?> =
        liveData {
            apiRepo.getReceiptContent("会议")?.let { emit(it) }
        }
    /**
     * getMyOrder routes results by this value: 1 fills courseOrderList and 2 fills meetOrderList;
     * any other value fetches but updates neither.
     */
    var currentOrderType: Int = 1
    val courseOrderList = MutableLiveData<BasePage<MyOrder>>()
    val meetOrderList = MutableLiveData<BasePage<MyOrder>>()
    val courseOrderDetails = MutableLiveData<OrderCourseDetails>()
    val meetOrderDetails = MutableLiveData<OrderMeetDetails>()

    // "type": "0" none, "1" electronic, "2" paper
    var receiptInfo = MutableLiveData<HashMap<String, String>>()
    val ticketHint: LiveData<WebContent?> =
        liveData {
            apiRepo.getTicket()?.let { emit(it) }
        }

    fun getMyOrder(page: Int) {
        // Read before launching, so the response is filed under the type that was requested even
        // if currentOrderType changes while the call is in flight.
        val orderType = currentOrderType
        viewModelScope.launch {
            apiRepo.getMyOrder(page, orderType)?.let {
                if (orderType == 1) {
                    // Page 1 starts an empty list; later pages append to the current value. For
                    // example, 10 held items plus a page of 10 gives 20, with hasMore taken from
                    // the newest page.
                    val list = if (page == 1) {
                        mutableListOf<MyOrder>()
                    } else {
                        courseOrderList.value?.data ?: emptyList()
                    }
                    courseOrderList.postValue(BasePage(list + it.data, it.hasMore))
                }
                if (orderType == 2) {
                    val list = if (page == 1) {
                        mutableListOf<MyOrder>()
                    } else {
                        meetOrderList.value?.data ?: emptyList()
                    }
                    meetOrderList.postValue(BasePage(list + it.data, it.hasMore))
                }
            }
        }
    }

    fun getOrderPreInfo(id: Int): LiveData<OrderPreInfo?> {
        return liveData {
            // A couponId of 0 is sent as null, meaning no coupon; couponId is read when the
            // LiveData becomes active, not when this method is called.
            val coupon = if (couponId == 0) null else couponId
            // Unlike most builders here, this emits even a null result, so the observer also hears
            // about a failed lookup.
            emit(apiRepo.getOrderPreInfo(id, coupon))
        }
    }

    fun getOrderPreInfoByGift(id: Int, count: Int): LiveData<OrderPreInfo?> {
        return liveData {
            val coupon = if (couponId == 0) null else couponId
            // Same coupon rule as getOrderPreInfo, with count passed through to the repository.
            emit(apiRepo.getOrderPreInfo(id, coupon, count))
        }
    }

    fun createOrder(param: OrderParams): LiveData<OrderCommit?> {
        return liveData {
            apiRepo.createOrder(param)?.let { emit(it) }
        }
    }

    fun createMeetOrder(param: OrderMeetParams): LiveData<OrderCommit?> {
        return liveData {
            apiRepo.createMeetOrder(param)?.let { emit(it) }
        }
    }

    fun queryOrder(id: Int, type: Int): LiveData<OrderResult?> {
        return liveData {
            apiRepo.queryOrder(id, type)?.let { emit(it) }
        }
    }

    fun getCourseOrderDetails(id: Int) {
        viewModelScope.launch {
            // A null result posts nothing, so the field keeps the details of any earlier order.
            apiRepo.getCourseOrderDetails(id)?.let { courseOrderDetails.postValue(it) }
        }
    }

    fun getMeetOrderDetails(id: Int) {
        viewModelScope.launch {
            apiRepo.getMeetOrderDetails(id)?.let { meetOrderDetails.postValue(it) }
        }
    }

    fun aliPay(id: Int, orderType: String): LiveData<String?> {
        return liveData {
            apiRepo.aliPay(id, orderType)?.let { emit(it) }
        }
    }

    fun wxPay(id: Int, orderType: String): LiveData<WXPayEntity?> {
        return liveData {
            apiRepo.wxPay(id, orderType)?.let { emit(it) }
        }
    }

    fun sendMsg(price: Double, id: Int, type: Int): LiveData<Boolean?> {
        return liveData {
            apiRepo.sendMsg(price, id, type)?.let { emit(it) }
        }
    }

    fun resetReceipt() {
        // Also clears the coupon choice. A new map replaces the old one, so stale eData or
        // paperData entries are dropped.
        couponId = 0
        val map = HashMap<String, String>()
        map["type"] = "0"
        receiptInfo.postValue(map)
    }

    fun noReceipt() {
        receiptInfo.value?.let {
            // Only the type changes; any eData or paperData stays in the map.
            it["type"] = "0"
            receiptInfo.postValue(it)
        }
    }

    fun eReceipt(data: EReceipt, nav: NavController) {
        // Mutates the held map in place and reposts it. The data is stored as JSON under eData,
        // and the screen is popped only when a map exists.
        receiptInfo.value?.let {
            it["type"] = "1"
            it["eData"] = gson.toJson(data)
            receiptInfo.postValue(it)
            nav.popBackStack()
        }
    }

    fun paperReceipt(data: PaperReceipt, nav: NavController) {
        receiptInfo.value?.let {
            // Stored as JSON under paperData; an earlier eData entry is kept alongside it.
            it["type"] = "2"
            it["paperData"] = gson.toJson(data)
            receiptInfo.postValue(it)
            nav.popBackStack()
        }
    }

    /**
     * The coupon argument is passed to the repository as given; a null result emits nothing.
     */
    fun getUserCoupon(id: Int, type: Int, coupon: String): LiveData<List<Coupon>?> {
        return liveData {
            apiRepo.getOrderCoupon(id, type, coupon)?.let { emit(it) }
        }
    }

    fun reOpenReceipt(param: ReOpenReceipt): LiveData<Boolean?> {
        return liveData {
            apiRepo.reOpenReceipt(param)?.let { emit(it) }
        }
    }

    fun getReceiptDetails(id: Int): LiveData<ReceiptViewItem?> {
        return liveData {
            apiRepo.getReceiptDetails(id)?.let { emit(it) }
        }
    }

    fun modifyParticipant(param: ModifyPerson): LiveData<Boolean?> {
        return liveData {
            apiRepo.modifyParticipant(param)?.let { emit(it) }
        }
    }
}
