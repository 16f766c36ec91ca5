// Stand-in for Google datatransport's Transport (renamed): sends an event.
package transportimpl;

import transport.LogEvent;

public interface EventTransport {
    void send(LogEvent event);
}
