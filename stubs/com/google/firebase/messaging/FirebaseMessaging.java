// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging). No messaging
// server is reached: enqueueTaskWithDelaySeconds(task, delay), which schedules a token sync, has
// nothing to sync and schedules nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    public static void enqueueTaskWithDelaySeconds(SyncTask syncTask, long delaySeconds) {
    }
}
