package app.common;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The button state of an alert dialog's controller: each button view with the message its click
 * sends, and the handler and dialog token the dismiss request goes to (ClickDispatcher kind 0).
 */
public final class LocalizedStrings {
    public View positiveView;
    public Message positiveMessage;
    public View negativeView;
    public Message negativeMessage;
    public View neutralView;
    public Message neutralMessage;
    public Handler handler;
    public Object token;
}
