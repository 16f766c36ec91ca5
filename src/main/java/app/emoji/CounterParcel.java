package app.emoji;


/**
 * Data and packet counters with a duration.
 */
public final class CounterParcel {
    public final int receivedData;
    public final int transmittedData;
    public final int receivedPackets;
    public final int transmittedPackets;
    public final long duration;

    public CounterParcel(int receivedData, int transmittedData, int receivedPackets, int transmittedPackets, long duration) {
        this.receivedData = receivedData;
        this.transmittedData = transmittedData;
        this.receivedPackets = receivedPackets;
        this.transmittedPackets = transmittedPackets;
        this.duration = duration;
    }
}
