// Stand-in for an obfuscated background task under firebase.messaging (FcmSyncTask) that the face
// SDK's frame recorder runs on its own thread: it stores one NV21 camera frame in its file, notes the
// time since the previous frame, queues the file for the video encoder and leaves the recorder's
// list of writer threads.
package com.google.firebase.messaging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import media.recorder.VideoRecorder;

public final class FcmSyncTask implements Runnable {
    public final VideoRecorder recorder;
    public final byte[] data;
    public final File file;
    public final long timeDelta;

    public FcmSyncTask(VideoRecorder recorder, byte[] data, File file, long timeDelta) {
        this.recorder = recorder;
        this.data = data;
        this.file = file;
        this.timeDelta = timeDelta;
    }

    @Override
    public void run() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            recorder.fileTimes.put(file.getPath(), timeDelta);
            recorder.readQueue.offer(file.getPath());
        } catch (IOException e) {
            android.util.Log.w("FaceSDK", "Frame not stored: " + file, e);
        } finally {
            recorder.listeners.remove(Thread.currentThread());
        }
    }
}
