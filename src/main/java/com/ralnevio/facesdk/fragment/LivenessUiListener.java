/*
 * Empty sub-interface of UiListener that adds no methods of its own.
 */
package com.ralnevio.facesdk.fragment;

public interface LivenessUiListener extends UiListener {
}
