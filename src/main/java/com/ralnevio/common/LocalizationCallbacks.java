package com.ralnevio.common;

/**
 * Lets the host app replace the SDK's texts: a(entryName) gets the string resource's entry name and
 * answers the text to show, or null to keep the SDK's own.
 */
public interface LocalizationCallbacks {
    String a(String entryName);
}
