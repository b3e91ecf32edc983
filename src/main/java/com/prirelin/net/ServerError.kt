/*
 * A Throwable that carries only a message, usable as a Resource error.
 */
package com.prirelin.net

class ServerError(msg:String): Throwable(msg)
