/*
 * Declares an audio output contract: configuration and sizing calls, segment registration, queuing
 * and writing ByteBuffers, a readiness check, and reset and flush. The interface carries no
 * behavior, so each implementation defines the effects and the call order.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface AudioSink {

  void configure(int first, int second, int third, int fourth, int fifth);

  void setIndex(int index);

  void setCapacity(int capacity);

  void setMode(int mode);

  int getCapacity();

  Object getOutput();

  Object getState();

  Object getSnapshot();

  void registerSegment(int index, long start, long end);

  void setFlags(int first, int second);

  int computeSize(int first, int second, int third);

  void setLevel(int first, int second);

  void enqueue(ByteBuffer buffer, int value);

  void write(ByteBuffer buffer, int value);

  boolean isReady();

  int mapIndex(int first, int second);

  void reset();

  void flush();

}
