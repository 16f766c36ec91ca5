// Stand-in for an obfuscated androidx kind-switch Runnable (androidx.activity.h_2) that the face
// SDK's camera and recorder post, and 2, a ToolbarActionBar's menu invalidator (rebuilds the options
// menu through the window callback: create then prepare panel 0, empty when either refuses); 26 tells the capture screen the camera session is up, 27 records
// the preview view and its size once laid out, 28 restarts autofocus, 29 finishes the video encode.
package androidx.activity;

import android.view.Menu;
import android.view.View;

import app.common.ToolbarActionBar;

import app.camera.Camera2Fragment;
import app.camera.CameraListener;
import app.camera.CameraStateCallback;

import media.recorder.VideoRecorder;

public class h_2 implements Runnable {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                ToolbarActionBar bar = (ToolbarActionBar) target;
                Menu menu = bar.getMenuInternal();
                menu.clear();
                if (!bar.windowCallback.onCreatePanelMenu(0, menu) || !bar.windowCallback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
                break;
            }
            case 26: {
                Camera2Fragment camera = ((CameraStateCallback) target).camera;
                CameraListener listener = camera.listener;
                if (listener != null) {
                    listener.onFlashToggled(true);
                }
                break;
            }
            case 27: {
                Camera2Fragment camera = (Camera2Fragment) target;
                View preview = camera.textureView;
                camera.previewView = preview;
                camera.previewViewWidth = preview.getWidth();
                camera.previewViewHeight = preview.getHeight();
                break;
            }
            case 28:
                ((Camera2Fragment) target).lockFocus();
                break;
            case 29:
                ((VideoRecorder) target).finishEncode();
                break;
            default:
                break;
        }
    }
}
