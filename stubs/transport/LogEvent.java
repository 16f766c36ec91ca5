// Stand-in for Google datatransport's Event (renamed): a payload, its priority and product data.
package transport;

public final class LogEvent {
    public final Object payload;
    public final EventPriority priority;
    public final Object productData;

    public LogEvent(Object payload, EventPriority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
