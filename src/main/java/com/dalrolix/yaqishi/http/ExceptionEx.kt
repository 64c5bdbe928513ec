/*
 * Maps a Throwable to a Chinese message for the user, chosen by exception type, and exposes that
 * mapping to Java under two separately named functions.
 */
package com.dalrolix.yaqishi.http

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.TimeoutCancellationException

import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * 获取异常对应的提示信息
 */
val Throwable.errorMsg: String
    get() {
        // Branches are tested from top to bottom. A ParseException falls back to its errorCode
        // when message is null, and any other type falls back to toString().
        return when (this) {
            is UnknownHostException -> {
                // If the host does not resolve while a connection exists, the message reports the
                // network as unavailable; with no connection, the user is told to check their
                // settings.
                if (NetworkUtils.isConnected()) {
                    "网络连接不可用，请稍后重试！"
                } else {
                    "当前无网络，请检查你的网络设置"
                }
            }

            is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException -> "连接服务器超时,请稍后再试"
            is ConnectException -> "无法连接到服务器，请稍候重试！"
            is HttpStatusCodeException -> "Http状态码异常 ${this.message}"
            is JsonSyntaxException -> "数据解析失败,请检查数据是否正确"
            is ParseException -> this.message ?: this.errorCode
            else -> this.message ?: this.toString()
        }
    }

/**
 * Without the JvmName annotations, both functions would compile to the same JVM signature as the
 * property getter, getErrorMsg(Throwable), and clash with it.
 */
@JvmName("errorMsgOf")
fun Throwable.getErrorMsg() = errorMsg

@JvmName("errorMsgFor")
fun getErrorMsg(throwable: Throwable) = throwable.errorMsg
