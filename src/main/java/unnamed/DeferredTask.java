/*
 * Runs one of four deferred jobs selected by MAX_AD_HEIGHT, with first, second and third holding
 * that job's arguments. Each branch casts them to the types it expects, so arguments of the wrong
 * type fail with ClassCastException inside call. Variant 0 submits a TaskRunnable to the holder's
 * executor and returns whatever submit returns. Variant 1 forwards a context, stream and string to
 * LottieCompositionFactory. Variant 2 reads from the work database. Any other value passes second
 * and third into first's nested field and returns null.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeferredTask implements Callable {
   public final Object first;
   public final Object second;
   public final Object third;
   public final int MAX_AD_HEIGHT;

   public DeferredTask(int variant, Object first, Object second, Object third) {
      this.MAX_AD_HEIGHT = variant;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object call() {
      switch(this.MAX_AD_HEIGHT) {
      case 0:
         ExecutorHolder holder = (ExecutorHolder)this.first;
         Callable callable = (Callable)this.second;
         FutureResult futureResult = (FutureResult)this.third;
         return holder.executor.submit(new TaskRunnable(callable, 26, futureResult));
      case 1:
         return LottieCompositionFactory.i((Context)this.first, (InputStream)this.second, (String)this.third);
      case 2:
         WorkerSource source = (WorkerSource)this.first;
         ArrayList list = (ArrayList)this.second;
         String id = (String)this.third;
         WorkDatabase database = source.workDatabase;
         WorkSpecDao workSpecDao = database.w();
         // The list passed as second is filled in place, so the caller sees these rows there after
         // call returns. The return value is only the lookup by spec id.
         list.addAll((List)DBUtil.performBlocking(workSpecDao.database, true, false, new RoomRawQuery(id, 21)));
         return database.v().findBySpecId(id);
      default:
         ads_mobile_sdk.oc3 sender = (ads_mobile_sdk.oc3)this.first;
         ads_mobile_sdk.rm2 key = (ads_mobile_sdk.rm2)this.second;
         byte[] data = (byte[])this.third;
         sender.a.a(key, null, data);
         return null;
      }
   }
}
