/*
 * Holds the in-memory token that OAuthInterceptor sends and clears.
 */
package com.norletor.newstudy.net

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OAuthManager @Inject constructor() {
    val accessToken: String get() = token
    var token: String = ""
}
