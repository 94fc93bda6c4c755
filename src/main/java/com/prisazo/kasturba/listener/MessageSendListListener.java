package com.prisazo.kasturba.listener;

/**
 * Given to MessageCategoryListAdapter1; it calls no member on it.
 */
public interface MessageSendListListener {
}
