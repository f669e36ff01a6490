/*
 * A Runnable that does one of two jobs, chosen by which constructor built it and recorded in
 * MAX_AD_HEIGHT. The six fields are typed Object or Serializable so both jobs can share them. The
 * TaskOwner constructor (variant 0) forwards a load error to the owner's event listener. The other
 * constructor (variant 1) performs a blocking HTTP request on the calling thread. It ends either
 * with complete, given the status code and body, or with fail, given the error.
 */
package unnamed;

import android.util.Pair;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

public final class HttpRequestTask implements Runnable {
   public final Object target;
   public final Object argument;
   public final Object callback;
   public final Object extra;
   /**
    * Holds the POST body bytes in variant 1 and the IOException in variant 0.
    */
   public final Serializable payload;
   public final boolean flag;
   public final int MAX_AD_HEIGHT;

   public HttpRequestTask(ads_mobile_sdk.j11 request, String url, ResponseCallback callback, boolean post, String contentType, byte[] body) {
      this.MAX_AD_HEIGHT = 1;
      this.target = request;
      this.argument = url;
      this.callback = callback;
      this.flag = post;
      this.extra = contentType;
      this.payload = body;
   }

   public HttpRequestTask(TaskOwner owner, Pair pair, TaskCallback taskCallback, TaskResult result, IOException error, boolean canceled) {
      this.MAX_AD_HEIGHT = 0;
      this.target = owner;
      this.argument = pair;
      this.callback = taskCallback;
      this.extra = result;
      this.payload = error;
      this.flag = canceled;
   }

   @Override
   public final void run() {
      switch(this.MAX_AD_HEIGHT) {
      case 0:
         TaskOwner owner = (TaskOwner)this.target;
         Pair pair = (Pair)this.argument;
         TaskCallback taskCallback = (TaskCallback)this.callback;
         TaskResult result = (TaskResult)this.extra;
         IOException error = (IOException)this.payload;
         // pair.first must be an Integer and pair.second a PairValue, or the casts throw before
         // the listener is called.
         owner.source.eventListener.onLoadError((Integer)pair.first, (PairValue)pair.second, taskCallback, result, error, this.flag);
         break;
      default:
         ads_mobile_sdk.j11 request = (ads_mobile_sdk.j11)this.target;
         String url = (String)this.argument;
         ResponseCallback responseCallback = (ResponseCallback)this.callback;
         String contentType = (String)this.extra;
         byte[] body = (byte[])this.payload;
         long timeout = request.c;
         HttpURLConnection connection = null;

         try {
            connection = (HttpURLConnection)URI.create(url).toURL().openConnection();
            Objects.requireNonNull(connection);
            // When the callback has a future, this task is added to it as a listener and run on
            // the request's executor. Without a future, nothing is registered.
            DispatchTask disconnectTask = new DispatchTask(27, connection);
            ExecutorService executor = request.a;
            ExecutorCallback future = responseCallback.future;
            if (future != null) {
               future.addListener(disconnectTask, executor);
            }

            connection.setRequestProperty("User-Agent", request.b);
            // The same value, taken as milliseconds, limits both connecting and each read.
            int timeoutMillis = (int)timeout;
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            // Only when flag is true does the request become a POST with a body. Otherwise
            // HttpURLConnection keeps its default GET and sends no body.
            if (this.flag) {
               connection.setDoOutput(true);
               connection.setRequestMethod("POST");
               if (contentType != null) {
                  connection.setRequestProperty("Content-Type", contentType);
               }

               // body must be non-null. A null body makes write throw, which is caught below and
               // reported through fail.
               OutputStream stream = new BufferedOutputStream(connection.getOutputStream());

               // If write fails, the stream is still closed, and any close error is attached as
               // suppressed, so the first error reaches the outer handler.
               try {
                  stream.write(body);
               } catch (Throwable writeError) {
                  try {
                     stream.close();
                  } catch (Throwable closeError) {
                     writeError.addSuppressed(closeError);
                  }

                  throw writeError;
               }

               stream.close();
            }

            // Sending the request and reading the status happen here. Any exception, including
            // from complete below, is caught and passed to fail.
            int responseCode = connection.getResponseCode();
            byte[] responseBody = ads_mobile_sdk.j11.a(connection, responseCode);
            responseCallback.complete(new ads_mobile_sdk.i11(responseCode, responseBody));
         } catch (SocketTimeoutException e) {
            try {
               responseCallback.fail(new TimeoutException("Timeout: " + e.getMessage()));
            } finally {
               if (connection != null) {
                  connection.disconnect();
               }
            }

            // Returning here skips the final disconnect, which already ran in finally.
            return;
         } catch (Throwable e) {
            try {
               responseCallback.fail(e);
            } finally {
               if (connection != null) {
                  connection.disconnect();
               }
            }

            return;
         }

         // Reached only after complete has returned normally.
         connection.disconnect();
      }
   }
}
