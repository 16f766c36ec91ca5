package app.network;

import handling.ErrorHandler;

/** The error hook the video upload request carries; it reads nothing here. */
public final class RequestOptions implements ErrorHandler {
}
