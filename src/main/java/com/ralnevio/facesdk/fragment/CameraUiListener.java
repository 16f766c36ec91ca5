/*
 * Empty sub-interface of UiListener that declares no members of its own.
 */
package com.ralnevio.facesdk.fragment;

public interface CameraUiListener extends UiListener {

}
