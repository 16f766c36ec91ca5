package app.emoji;

import app.capture.HttpResult;

/** Gives a recognizer's options. */
public interface OptionsSupplier {
    HttpResult get();
}
