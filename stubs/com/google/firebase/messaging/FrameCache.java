// Stand-in for an obfuscated Firebase/Play services result holder (com.google.firebase.messaging.FrameCache)
// that the face SDK receives as the answer to a session start: the q_2 slots (session id, access token,
// ...) plus the error, if the start failed.
package com.google.firebase.messaging;

public class FrameCache extends q_2 {
    public Object error;
}
