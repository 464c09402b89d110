/*
 * Defines an empty RuntimeException subclass, unlike its siblings that extend Throwable directly.
 */
package com.tortador.kcell.domain.global.exeption

class NoInternetException: RuntimeException()
