package com.bravirex.android.common;

/**
 * Not init api
 */
class NotInitApiException extends Exception {
}
