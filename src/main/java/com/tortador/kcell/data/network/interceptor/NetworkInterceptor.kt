/*
 * Sends each request unchanged and turns failures into the app's exception types: a failed call
 * becomes a timeout or no-connection error, and a fixed set of HTTP statuses each gets its own
 * exception. Only the status code is read before returning or throwing.
 */
package com.tortador.kcell.data.network.interceptor

import com.tortador.kcell.domain.global.exeption.ConflictException
import com.tortador.kcell.domain.global.exeption.ForbiddenException
import com.tortador.kcell.domain.global.exeption.InternalErrorException
import com.tortador.kcell.domain.global.exeption.MethodNotAllowedException
import com.tortador.kcell.domain.global.exeption.NoInternetException
import com.tortador.kcell.domain.global.exeption.NotFoundException
import com.tortador.kcell.domain.global.exeption.TimeOutException
import com.tortador.kcell.domain.global.exeption.TooManyRequestsMinorException
import com.tortador.kcell.domain.global.exeption.UserUnauthorizedException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns transport failures and HTTP error codes into the app's exceptions; successful responses
 * pass through untouched, since their bodies carry ResponseResult names.
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            throw TimeOutException()
        } catch (e: IOException) {
            throw NoInternetException()
        }
        // Only the listed codes and 500 through 599 throw; any other code, such as 400 or 302,
        // reaches the else branch, which returns the response from intercept itself.
        val error = when (response.code()) {
            401 -> UserUnauthorizedException()
            403 -> ForbiddenException()
            404 -> NotFoundException()
            405 -> MethodNotAllowedException()
            409 -> ConflictException()
            429 -> TooManyRequestsMinorException()
            in 500..599 -> InternalErrorException()
            else -> return response
        }
        // The caller never receives this response, so its body is closed here before throwing,
        // which releases the connection.
        response.close()
        throw error
    }
}
