/*
 * Image source kinds, each carrying a fixed integer code from 1 to 6.
 */
package com.ralnevio.facesdk.enums;

public enum ImageType {
    PRINTED(1),
    RFID(2),
    LIVE(3),
    DOCUMENT_WITH_LIVE(4),
    EXTERNAL(5),
    GHOST_PORTRAIT(6);

    public final int value;

    ImageType(int value) {
        this.value = value;
    }
}
