/*
 * Moves one video track through decoding, optional frame dropping and re-encoding, making one
 * non-blocking pass per transcodeStep call. Each pass feeds at most one extractor sample to the
 * decoder, drains at most one decoded frame and passes it to the VideoTrackTransform, then drains
 * at most one encoded sample into the muxer. inputState, decoderOutputState and encoderOutputState
 * persist between calls, and a value of 4 in each marks that stage's end of stream. prepare must
 * run before the first step and release after the last; a step returns -3 once either codec is no
 * longer started.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.linkedin.android.litr.exception.TrackTranscoderException;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

public final class DecodingTrackTranscoder extends BaseTrackTranscoder {
   /**
    * Stage state: 2 means keep going, 3 means a decoded frame was not passed to the syncer, and 4
    * means end of stream.
    */
   public int decoderOutputState;
   public int encoderOutputState;
   /**
    * Optional; when it is null, every decoded frame at or after the trim start is passed on.
    */
   public FrameRateLimiter frameRateLimiter;
   public MediaFormat decoderFormat;
   /**
    * Input stage state: 5 makes the next step ask getNextState before feeding, and both 4 and 5
    * stop feeding.
    */
   public int inputState;
   public MediaFormat encoderFormat;
   /**
    * Receives each frame that is passed on, with its time measured from the trim start; it is
    * released in release.
    */
   public VideoTrackTransform syncer;

   public DecodingTrackTranscoder(int trackIndex, int targetTrackIndex, TrackBufferQueue decoderQueue, TrackBufferQueue encoderQueue, SourceTrackHolder source, TargetMuxerHolder target, TrackTransform trackTransform, MediaFormat targetFormat) {
      super(trackIndex, targetTrackIndex, decoderQueue, encoderQueue, source, target, trackTransform, targetFormat);
   }

   @Override
   public final int transcodeStep() throws TrackTranscoderException {
      VideoTrackTransform syncer = this.syncer;
      TrimSession trimSession = this.trimSession;
      // Start of the trim window; earlier decoded frames are dropped, and output timestamps are
      // shifted by this value.
      long startTimeUs = trimSession.startUs;
      TrackBufferQueue encoderQueue = this.encoderQueue;
      MediaCodec.BufferInfo encoderOutputBufferInfo = encoderQueue.bufferInfo;
      // Both codecs must still be started. The encoder's releasedOrRunning flag and the decoder's
      // runningOrReleased flag are the ones release clears after stopping them.
      if (encoderQueue.releasedOrRunning) {
         TrackBufferQueue decoderQueue = this.decoderQueue;
         MediaCodec.BufferInfo decoderOutputBufferInfo = decoderQueue.bufferInfo;
         if (decoderQueue.runningOrReleased) {
            int inputState = this.inputState;
            if (inputState == 5) {
               inputState = this.getNextState();
               this.inputState = inputState;
            }

            // A return of 2 means the step ran with nothing special to report; 1, 3 and 4 override
            // it below.
            int result = 2;
            if (inputState != 4 && inputState != 5) {
               MediaExtractor extractor = this.source.extractor;
               int sampleTrackIndex = extractor.getSampleTrackIndex();
               int newInputState;
               // Only samples of this track are fed, and a sample of another track is left unread.
               // A value of -1 means the extractor has no samples left, which readSampleData then
               // reports as a negative size, so the input ends below.
               if (sampleTrackIndex == this.trackIndex || sampleTrackIndex == -1) {
                  // A timeout of 0 makes the dequeue non-blocking; a negative index means no input
                  // buffer is free in this step.
                  int decoderInputBufferIndex = decoderQueue.codec.dequeueInputBuffer(0L);
                  if (decoderInputBufferIndex >= 0) {
                     CodecBuffer inputBuffer;
                     if (decoderInputBufferIndex >= 0) {
                        ByteBuffer buffer = decoderQueue.codec.getInputBuffer(decoderInputBufferIndex);
                        inputBuffer = new CodecBuffer(decoderInputBufferIndex, buffer, (MediaCodec.BufferInfo)null);
                     } else {
                        inputBuffer = null;
                     }

                     if (inputBuffer == null) {
                        throw new TrackTranscoderException(11, (Throwable)null, (String)null);
                     }

                     int decodeDataSize = extractor.readSampleData(inputBuffer.buffer, 0);
                     long sampleTimeUs = extractor.getSampleTime();
                     int sampleFlags = extractor.getSampleFlags();
                     // A negative read size or the end-of-stream flag (4) queues an empty
                     // end-of-stream buffer, so the decoder can flush its remaining frames.
                     if (decodeDataSize < 0 || (sampleFlags & 4) != 0) {
                        inputBuffer.info.set(0, 0, -1L, 4);
                        decoderQueue.queueInputBuffer(inputBuffer);
                        Log.d("", "EoS reached on the input stream");
                        newInputState = 4;
                     } else {
                        long endTimeUs = trimSession.endUs;
                        MediaCodec.BufferInfo bufferInfo = inputBuffer.info;
                        // Reaching the trim end also ends decoder input, but the next state comes
                        // from getNextState rather than being fixed at 4.
                        if (sampleTimeUs >= endTimeUs) {
                           bufferInfo.set(0, 0, -1L, 4);
                           decoderQueue.queueInputBuffer(inputBuffer);
                           newInputState = this.getNextState();
                           Log.d("", "Selection end reached on the input stream");
                        } else {
                           bufferInfo.set(0, decodeDataSize, sampleTimeUs, sampleFlags);
                           decoderQueue.queueInputBuffer(inputBuffer);
                           // The extractor advances only after a sample is queued, so a step that
                           // finds no free buffer retries the same sample.
                           extractor.advance();
                           newInputState = 2;
                        }
                     }
                  } else {
                     // -1 is MediaCodec.INFO_TRY_AGAIN_LATER; any other negative value is only
                     // logged.
                     if (decoderInputBufferIndex != -1) {
                        Log.e("", "Unhandled value " + decoderInputBufferIndex + " when decoding an input frame");
                     }

                     newInputState = 2;
                  }
               } else {
                  newInputState = 2;
               }

               this.inputState = newInputState;
            }

            if (this.decoderOutputState != 4) {
               // Non-blocking drain of one decoded frame into the decoder queue's shared
               // bufferInfo.
               int decoderOutputBufferIndex = decoderQueue.codec.dequeueOutputBuffer(decoderOutputBufferInfo, 0L);
               int newDecoderOutputState;
               if (decoderOutputBufferIndex >= 0) {
                  CodecBuffer outputBuffer;
                  if (decoderOutputBufferIndex >= 0) {
                     ByteBuffer buffer = decoderQueue.codec.getOutputBuffer(decoderOutputBufferIndex);
                     outputBuffer = new CodecBuffer(decoderOutputBufferIndex, buffer, decoderOutputBufferInfo);
                  } else {
                     outputBuffer = null;
                  }

                  if (outputBuffer == null) {
                     throw new TrackTranscoderException(11, (Throwable)null, (String)null);
                  }

                  MediaCodec.BufferInfo codecBufferInfo = outputBuffer.info;
                  if ((codecBufferInfo.flags & 4) != 0) {
                     Log.d("", "EoS on decoder output stream");
                     // The end-of-stream buffer holds no frame, so it is released without
                     // rendering. End of input is then signalled to the encoder, which takes its
                     // frames through an input surface.
                     decoderQueue.codec.releaseOutputBuffer(decoderOutputBufferIndex, false);
                     encoderQueue.codec.signalEndOfInputStream();
                     newDecoderOutputState = 4;
                  } else {
                     // Frames before the trim start are decoded but released without rendering, so
                     // the stream still advances to the start point.
                     boolean releaseToSurface = codecBufferInfo.presentationTimeUs >= startTimeUs;
                     // Rendering to the surface happens here whatever the limiter decides;
                     // sendFrame below only controls whether the syncer's renderFrame is called.
                     decoderQueue.codec.releaseOutputBuffer(decoderOutputBufferIndex, releaseToSurface);
                     // Frames are skipped while the accumulated time has not reached the output interval
                     FrameRateLimiter frameRateLimiter = this.frameRateLimiter;
                     boolean sendFrame;
                     if (frameRateLimiter != null) {
                        // Worked case with inputInterval 1 and outputInterval 2: the first frame
                        // is sent (accumulated 1), the second is skipped (2 is not above 2), and
                        // the third is sent, leaving 1, so every second frame goes out. The
                        // limiter advances for every decoded frame, including frames before the
                        // trim start.
                        double accumulated = frameRateLimiter.accumulated + frameRateLimiter.inputInterval;
                        frameRateLimiter.accumulated = accumulated;
                        if (frameRateLimiter.frameCount++ != 0) {
                           double outputInterval = frameRateLimiter.outputInterval;
                           if (!(accumulated > outputInterval)) {
                              sendFrame = false;
                           } else {
                              frameRateLimiter.accumulated = accumulated - outputInterval;
                              sendFrame = true;
                           }
                        } else {
                           sendFrame = true;
                        }
                     } else {
                        sendFrame = true;
                     }

                     // State 3 makes this step return 3, reporting a frame that was not passed on.
                     if (!releaseToSurface || !sendFrame) {
                        newDecoderOutputState = 3;
                     } else {
                        // Example: a presentationTimeUs of 3,500,000 with startTimeUs 1,000,000
                        // gives 2,500,000 µs, which is passed as 2,500,000,000 ns.
                        long frameUs = codecBufferInfo.presentationTimeUs - startTimeUs;
                        long frameNs = TimeUnit.MICROSECONDS.toNanos(frameUs);
                        syncer.renderFrame((String)null, frameNs);
                        newDecoderOutputState = 2;
                     }
                  }
               } else {
                  // -2 is INFO_OUTPUT_FORMAT_CHANGED and -1 is INFO_TRY_AGAIN_LATER; other
                  // negative values are logged and ignored.
                  if (decoderOutputBufferIndex != -2) {
                     if (decoderOutputBufferIndex != -1) {
                        Log.e("", "Unhandled value " + decoderOutputBufferIndex + " when receiving decoded input frame");
                     }
                  } else {
                     MediaFormat previousFormat = this.decoderFormat;
                     MediaFormat outputFormat = decoderQueue.codec.getOutputFormat();
                     // The stored decoder format is merged again into the encoder's output format
                     // before the muxer track is added.
                     BaseTrackTranscoder.mergeFormats(previousFormat, outputFormat);
                     this.decoderFormat = outputFormat;
                     syncer.getClass();
                     Log.d("", "Decoder output format changed: " + this.decoderFormat);
                  }

                  newDecoderOutputState = 2;
               }

               this.decoderOutputState = newDecoderOutputState;
            }

            int encoderOutputState = this.encoderOutputState;
            if (encoderOutputState != 4) {
               // Non-blocking drain of one encoded sample; this is the only stage that uses the
               // target muxer.
               int encoderOutputBufferIndex = encoderQueue.codec.dequeueOutputBuffer(encoderOutputBufferInfo, 0L);
               TargetMuxerHolder target = this.target;
               if (encoderOutputBufferIndex >= 0) {
                  CodecBuffer codecBuffer;
                  if (encoderOutputBufferIndex >= 0) {
                     ByteBuffer buffer = encoderQueue.codec.getOutputBuffer(encoderOutputBufferIndex);
                     codecBuffer = new CodecBuffer(encoderOutputBufferIndex, buffer, encoderOutputBufferInfo);
                  } else {
                     codecBuffer = null;
                  }

                  if (codecBuffer == null) {
                     throw new TrackTranscoderException(11, (Throwable)null, (String)null);
                  }

                  MediaCodec.BufferInfo bufferInfo = codecBuffer.info;
                  int flags = bufferInfo.flags;
                  // End of stream from the encoder finishes the track and sets progress to
                  // complete.
                  if ((flags & 4) != 0) {
                     Log.d("", "Encoder produced EoS, we are done");
                     this.progress = 1.0F;
                     encoderOutputState = 4;
                  } else {
                     // Empty buffers and codec configuration data (flag 2) are not written as
                     // samples.
                     if (bufferInfo.size > 0 && (flags & 2) == 0) {
                        target.writeSampleData(this.muxerTrackIndex, codecBuffer.buffer, bufferInfo);
                        long durationUs = this.durationUs;
                        if (durationUs > 0L) {
                           // Example: a presentationTimeUs of 5,000,000 over a durationUs of
                           // 10,000,000 gives progress 0.5. A duration of zero or less leaves
                           // progress unchanged.
                           this.progress = (float)bufferInfo.presentationTimeUs / durationUs;
                        }
                     }

                     encoderOutputState = 2;
                  }

                  // Every dequeued encoder buffer, end-of-stream buffers included, is returned to
                  // the codec after use.
                  encoderQueue.codec.releaseOutputBuffer(encoderOutputBufferIndex, false);
               } else if (encoderOutputBufferIndex != -2) {
                  if (encoderOutputBufferIndex != -1) {
                     Log.e("", "Unhandled value " + encoderOutputBufferIndex + " when receiving encoded output frame");
                  }

                  encoderOutputState = 2;
               } else {
                  // The muxer track is added only once, on the first format change, even if the
                  // encoder reports another format later.
                  MediaFormat targetFormat = encoderQueue.codec.getOutputFormat();
                  if (!this.formatAdded) {
                     BaseTrackTranscoder.mergeFormats(this.decoderFormat, targetFormat);
                     this.muxerFormat = targetFormat;
                     this.encoderFormat = targetFormat;
                     int muxerTrackIndex = this.muxerTrackIndex;
                     target.addTrack(targetFormat, muxerTrackIndex);
                     this.muxerTrackIndex = muxerTrackIndex;
                     this.formatAdded = true;
                     syncer.getClass();
                  }

                  Log.d("", "Encoder output format received " + targetFormat);
                  // State 1 makes this step return 1, reporting that the encoder output format has
                  // arrived.
                  encoderOutputState = 1;
               }

               this.encoderOutputState = encoderOutputState;
            }

            if (encoderOutputState == 1) {
               result = 1;
            }

            int currentInputState = this.inputState;
            // The step returns 4 only when input has ended (state 4 or 5) and both the decoder and
            // encoder outputs have ended. Otherwise a decoder state of 3 takes priority over the
            // default 2 or over 1.
            if (currentInputState != 4 && currentInputState != 5 || this.decoderOutputState != 4 || encoderOutputState != 4) {
               if (this.decoderOutputState == 3) {
                  return 3;
               }

               return result;
            }

            return 4;
         }
      }

      // -3 reports that a codec is no longer started, so no work was done.
      return -3;
   }

   @Override
   public final void prepare() throws TrackTranscoderException {
      // The track must be selected before any of its samples can be read; the encoder is then
      // started before the decoder.
      this.source.extractor.selectTrack(this.trackIndex);
      this.encoderQueue.start();
      this.decoderQueue.start();
   }

   @Override
   public final void release() {
      TrackBufferQueue encoderQueue;
      // Each codec is stopped only if it is still started and released only if it has not been
      // released, with each flag updated after its call. A second release call therefore skips the
      // codec calls, but syncer.release still runs every time. The encoder is stopped through
      // releasedOrRunning and released through runningOrReleased; the decoder uses the two flags
      // the other way round.
      if (this.encoderQueue.releasedOrRunning) {
         encoderQueue = this.encoderQueue;
         MediaCodec codec = encoderQueue.codec;
         codec.stop();
         this.encoderQueue.releasedOrRunning = false;
      }

      encoderQueue = this.encoderQueue;
      if (!encoderQueue.runningOrReleased) {
         encoderQueue = this.encoderQueue;
         MediaCodec codec = encoderQueue.codec;
         codec.release();
         this.encoderQueue.runningOrReleased = true;
      }

      TrackBufferQueue decoderQueue;
      if (this.decoderQueue.runningOrReleased) {
         decoderQueue = this.decoderQueue;
         MediaCodec codec = decoderQueue.codec;
         codec.stop();
         this.decoderQueue.runningOrReleased = false;
      }

      decoderQueue = this.decoderQueue;
      if (!decoderQueue.releasedOrRunning) {
         decoderQueue = this.decoderQueue;
         MediaCodec codec = decoderQueue.codec;
         codec.release();
         this.decoderQueue.releasedOrRunning = true;
      }

      VideoTrackTransform syncer = this.syncer;
      syncer.release();
   }
}
