/*
 * Writes JPEG data to an output stream in pieces limited by the inherited capacity, counting bytes
 * sent in position. writeChunk can prefix each piece with a six-byte header stamped with a 16-bit
 * sequence number and add a suffix, while writeLimited copies raw bytes; finishStream writes the
 * end marker and closes the stream, so it comes last.
 */
package image.jpeg;

import java.io.IOException;
import java.io.OutputStream;

import stream.BoundedChunkWriter;

public final class JpegChunkWriter extends BoundedChunkWriter {

   public OutputStream out;
   public byte[] chunkHeader;
   public int position;
   public int sequence;
   public int payloadSize;
   public byte[] suffix;


   @Override
   public final void flushBuffer(ChunkBuffer chunkBuffer) throws IOException {
      // position and payloadSize grow by the pending buffer's size, not by the output byte count
      // written below.
      this.position += chunkBuffer.pending.size();
      byte[] buffer = chunkBuffer.output.toByteArray();
      int count = chunkBuffer.output.size();
      this.out.write(buffer, 0, count);
      this.sequence = 0;
      this.payloadSize += chunkBuffer.pending.size();
   }

   @Override
   public final int writeLimited(byte[] bytes, int length, boolean last, boolean markerTouched, int chunkHeaderSize) throws IOException {
      if(!last) {
         // Clamps to the room left: with capacity 100, position 90 and length 25, only 10 bytes go
         // out and 10 is returned; when last is true nothing is written and length is returned
         // unchanged.
         int limited = this.capacity - this.position < length?this.capacity - this.position:length;
         if(limited > 0) {
            this.out.write(bytes, 0, limited);
         }

         this.position += limited;
         // With a header in this piece, payloadSize restarts at the bytes written minus the
         // header, for example 10 minus 6 gives 4.
         this.payloadSize = markerTouched?limited - chunkHeaderSize:this.payloadSize + limited;
         length = limited;
      }

      return length;
   }

   @Override
   public final int writeChunk(byte[] bytes, int length, boolean last, boolean touchMarkers, boolean writeSuffix) throws IOException {
      // 100 data bytes with header and suffix make 108, then trimmed to the room left.
      int totalLength = (touchMarkers?6:0) + length + (writeSuffix?2:0);
      if(!last) {
         totalLength = this.capacity - this.position < totalLength?this.capacity - this.position:totalLength;
         if(totalLength > 0) {
            int remaining = totalLength;
            if(touchMarkers) {
               // sequence number goes into bytes 4 and 5 of the chunk header
               this.chunkHeader[4] = (byte)(this.sequence >> 8);
               this.chunkHeader[5] = (byte)this.sequence;
               // With under 6 bytes of room only part of the header is written and no data
               // follows.
               this.out.write(this.chunkHeader, 0, remaining < 6?remaining:6);
               remaining -= remaining < 6?remaining:6;
               if(++this.sequence > 65535) {
                  this.sequence = 0;
               }
            }

            this.out.write(bytes, 0, remaining < length?remaining:length);
            remaining -= remaining < length?remaining:length;
            this.position += totalLength;
            if(writeSuffix) {
               this.out.write(this.suffix, 0, remaining);
            }

            this.payloadSize += totalLength;
         }
      }

      return totalLength;
   }

   public final void finishStream() throws IOException {
      // JPEG end-of-image marker 0xFFD9
      this.out.write(255);
      this.out.write(217);
      this.position += 2;
      this.out.close();
   }

   public final int getPositionClamped() {
      // For example, capacity 100 and position 103 return 100.
      return this.capacity - this.position < 0?this.capacity:this.position;
   }
}
