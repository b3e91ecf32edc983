/*
 * Turns a server reply into a Kotlin Result, reading the code from either "code" or "status".
 */
package com.norletor.newstudy.vo

import com.google.gson.annotations.SerializedName
import com.prirelin.net.ServerError

data class BaseResponse<T>(val data : T, val msg: String, @SerializedName(value = "code",alternate = ["status"]) val code : Int) {
    fun map() : Result<T > {
        // Only code 0 succeeds; any other code becomes a ServerError failure carrying msg.
        return if(code == 0) {
            Result.success(data)
        } else {
            Result.failure(ServerError(msg))
        }
    }
}
