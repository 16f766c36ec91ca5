/*
 * Callback through which the host activity handles a close request from a fragment.
 */
package com.ralnevio.facesdk.fragment;

public interface UiListener {
    void onCloseRequested();
}
