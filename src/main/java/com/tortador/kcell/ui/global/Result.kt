/*
 * Lists request outcomes: success, token refresh, blocked subscription, or a failure kind.
 */
package com.tortador.kcell.ui.global

enum class Result {
    SUCCESS,
    USER_UNAUTHORIZED_EXCEPTION,
    NO_INTERNET_EXCEPTION,
    TIMEOUT_EXCEPTION,
    UNKNOWN_EXCEPTION,
    ON_TOKEN_REFRESHED,
    SUBSCRIPTION_BLOCKED,
    FORBIDDEN_EXCEPTION
}
