package com.prisazo.kasturba.listener;

/**
 * Held by the list adapters; none of them calls a member on it.
 */
public interface TotalListener {
}
