// Stand-in for CameraX's image-to-JPEG step input (renamed): the packet and the JPEG quality.
package pipeline;

import packets.Packet;

public class PacketInput {
    public final Packet packet;
    public final int jpegQuality;

    public PacketInput(Packet packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
