/*
 * Defines an empty Throwable subclass holding no extra state or message.
 */
package com.tortador.kcell.domain.global.exeption

class TimeOutException: Throwable()
