/*
 * Callback for a tap or long press on the item at a given list position.
 */
package com.prisazo.kasturba.listener;

import android.view.View;

public interface ClickListener {

    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
