package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.ListFragment;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlavex.player.vault.fastscroll.views.FastScroller;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

// Runs one of several deferred actions, selected by taskId, on the given target.
public final class TaskRunnable4 implements Runnable {
   public final int taskId;
   public final Object target;

   public TaskRunnable4(int i, Object obj) {
      this.taskId = i;
      this.target = obj;
   }

   /**
    * The target must be of the type its task id expects, or the cast throws ClassCastException.
    */
   @Override
   public final void run() {
      int id = this.taskId;
      long elapsed = 0;
      int direction = 1;
      int scrollY = 0;
      switch (id) {
         case 0:
            // library-internal, no public API (emoji2 (metadata cache cleaner)); the lines that cannot compile are kept as comments.
            /*
            EmojiMetadataRepo emojiMetadataRepo = (EmojiMetadataRepo) this.target;
            while (true) {
               try {
            */
                  // remove() blocks until the collector enqueues an entry, so this case never
                  // returns and must own its thread.
                  /*
                  CacheEntry cacheEntry = (CacheEntry) ((ReferenceQueue) emojiMetadataRepo.queue).remove();
                  emojiMetadataRepo.release(cacheEntry);
               } catch (InterruptedException e) {
                  Thread.currentThread().interrupt();
               }
            }
                  */
            return;
         case 1:
            // library-internal, no public API (androidx.core AutoScrollHelper); the lines that cannot compile are kept as comments.
            /*
            AutoScroller autoScroller = (AutoScroller) this.target;
            DragView dragView = autoScroller.dragView;
            ScrollState scrollState = autoScroller.scrollState;
            if (autoScroller.animating) {
               if (autoScroller.needsReset) {
                  autoScroller.needsReset = false;
                  long startTime = AnimationUtils.currentAnimationTimeMillis();
                  scrollState.startTime = startTime;
                  scrollState.stopTime = -1;
                  scrollState.deltaTime = startTime;
                  scrollState.stopValue = 0.5f;
               }
            */
               // stopTime is -1 until a stop is recorded; after that, scrolling continues through
               // rampDownDuration before the runnable stops.
               /*
               if (scrollState.stopTime > 0) {
                  if (AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + scrollState.rampDownDuration) {
                     autoScroller.animating = false;
                     return;
                  }
               }
               if (autoScroller.isActive()) {
                  if (autoScroller.needsCancel) {
                     autoScroller.needsCancel = false;
                     long uptimeMillis = SystemClock.uptimeMillis();
               */
                     // Action 3 is MotionEvent.ACTION_CANCEL, sent once so the drag view drops its
                     // own touch handling while auto-scroll takes over; the event is recycled
                     // right after dispatch.
                     /*
                     MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                     dragView.onTouchEvent(cancelEvent);
                     cancelEvent.recycle();
                  }
                     */
                  // deltaTime stays 0 until a reset stamps it with the start time, so a zero here
                  // means no start has happened and no delta can be measured.
                  /*
                  if (scrollState.deltaTime != 0) {
                     long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                     float value = scrollState.getValueAt(currentAnimationTimeMillis);
                     long sinceLastDelta = currentAnimationTimeMillis - scrollState.deltaTime;
                     scrollState.deltaTime = currentAnimationTimeMillis;
                  */
                     // The factor -4v²+4v is 0 at v=0 and v=1 and peaks at 1 when v=0.5, so speed
                     // follows the ramp value. Example: v=0.25 gives 0.75; over 16 ms at
                     // targetVelocity 0.5 that scrolls (int)(0.75*16*0.5) = 6 px.
                     /*
                     autoScroller.listView.scrollListBy((int) (((((-4.0f * value) * value) + (value * 4.0f)) * sinceLastDelta) * scrollState.targetVelocity));
                     */
                     // Reposts itself for the next frame; the loop ends only through the returns
                     // above, once the ramp-down time has passed or the scroller is no longer
                     // active.
                     /*
                     dragView.postOnAnimation(this);
                     return;
                  }
                  ErrorLogger.logError("Cannot compute scroll delta before calling start()");
                  return;
               }
               autoScroller.animating = false;
               return;
            }
            return;
                     */
            return;
         case 2:
            // library-internal, no public API (Material BottomSheetBehavior settle runnable); the lines that cannot compile are kept as comments.
            /*
            BottomSheetTask bottomSheetTask = (BottomSheetTask) this.target;
            */
            // Cleared first so another settle can be posted.
            /*
            bottomSheetTask.posted = false;
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetTask.behavior;
            j75 dragHelper = bottomSheetBehavior.Q;
            if (dragHelper == null || !dragHelper.f()) {
                if (bottomSheetBehavior.P == 2) {
                    bottomSheetBehavior.M(bottomSheetTask.targetState);
                    return;
                }
                return;
            }
            bottomSheetTask.settleTo(bottomSheetTask.targetState);
            return;
            */
            return;
         case 3:
            BrowserFragment browserFragment = (BrowserFragment) this.target;
            // Runs only in shorts mode with a WebView, an attached fragment and no offline
            // overlay.
            if (browserFragment.isShortsMode && browserFragment.webView != null && browserFragment.isAdded() && !browserFragment.isOfflineOverlayVisible()) {
                // The script unmutes videos, raising volume below 0.05 to 1, and returns
                // 'playing', 'loading' or 'idle' to the callback as a JSON string.
                browserFragment.webView.evaluateJavascript("(function(){try{if(window.__stShortsForceUnmute){window.__stShortsForceUnmute();}else{document.querySelectorAll('video').forEach(function(v){if(v.muted)v.muted=false;v.defaultMuted=false;if(v.volume<0.05)v.volume=1;});}}catch(e){}var vs=document.querySelectorAll('video');if(!vs.length)return 'loading';for(var i=0;i<vs.length;i++){var v=vs[i];if(v&&!v.paused&&!v.ended&&v.readyState>=2&&v.currentTime>0)return 'playing';}for(var j=0;j<vs.length;j++){var u=vs[j];if(u&&((!u.paused&&(u.readyState<3||u.seeking||u.networkState===2))||(u.currentTime===0&&u.readyState<3)))return 'loading';}return 'idle';})();", new ValueCallbackAdapter(4, this));
                return;
            }
            return;
         case 4:
            try {
               // ComponentActivity's back fallback calls the framework Activity.onBackPressed() (a super call; no public API from here):
               /*
               ((FinishableActivity) this.target).execPendingActions();
               */
               return;
            } catch (IllegalStateException e) {
               // Only these exact messages are swallowed; any other IllegalStateException is
               // rethrown. A change in the platform's wording would make it throw again.
               if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                  return;
               }
               throw e;
            } catch (NullPointerException e) {
               // Same exact-message rule: any other NullPointerException propagates.
               if (TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                  return;
               }
               throw e;
            }
         case 5:
            // library-internal, no public API (Firebase remote config fetch); the lines that cannot compile are kept as comments.
            /*
            PurchaseChecker purchaseChecker = (PurchaseChecker) this.target;
            boolean canFetch;
            synchronized (purchaseChecker) {
            */
               // The check and setting fetchRunning happen under one lock, so two concurrent runs
               // cannot both start a fetch. The inner synchronized is reentrant on the same
               // monitor.
               /*
               canFetch = purchaseChecker.canStartFetch();
               if (canFetch) {
                  synchronized (purchaseChecker) {
                     purchaseChecker.fetchRunning = true;
                  }
               }
            }
            if (canFetch) {
               CacheEntity backoff = purchaseChecker.backoffStore.getBackoff();
               */
               // While a backoff window is still open, the fetch is deferred rather than
               // attempted.
               /*
               if (new Date(System.currentTimeMillis()).before(backoff.endTime)) {
                  purchaseChecker.retryLater();
                  return;
               }
               PurchaseSource purchaseSource = (PurchaseSource) purchaseChecker.source;
               LoadTask idTask = purchaseSource.fetchId();
               LoadTask tokenTask = purchaseSource.fetchToken();
               */
               // The connection step runs only after both the id and token tasks complete.
               /*
               LoadTask gathered = DatabaseTransactions.gather(idTask, tokenTask);
               LoadTask connectionTask = gathered.continueWithTask(purchaseChecker.executor, new ContinuationFn(3, purchaseChecker, idTask, tokenTask));
               DatabaseTransactions.gather(connectionTask).addOnCompleteListener(purchaseChecker.executor, new TaskDispatcher(purchaseChecker, 7, connectionTask));
               return;
            }
            return;
               */
            return;
         case 6:
            // library-internal, no public API (DialogFragment dismiss runnable); the lines that cannot compile are kept as comments.
            /*
            DismissHolder dismissHolder = (DismissHolder) this.target;
            dismissHolder.onDismissListener.onDismiss(dismissHolder.dialog);
            return;
            */
            return;
         case 7:
            // library-internal, no public API (RecyclerView/Material posted flag); the lines that cannot compile are kept as comments.
            /*
            ReadyFlag readyFlag = (ReadyFlag) this.target;
            readyFlag.posted = false;
            return;
            */
            return;
         case 8:
            // library-internal, no public API (a drag view hover runnable); the lines that cannot compile are kept as comments.
            /*
            DragView hoverView = (DragView) this.target;
            */
            // The hover runnable is cleared before the drawable state is refreshed.
            /*
            hoverView.hoverRunnable = null;
            hoverView.drawableStateChanged();
            return;
            */
            return;
         case 9:
            // library-internal, no public API (a library refresh runnable); the lines that cannot compile are kept as comments.
            /*
            ((Refreshable) this.target).refresh();
            return;
            */
            return;
         case 10:
            FastScroller fastScroller = (FastScroller) this.target;
            if (!fastScroller.isDragging) {
               Animator animator = fastScroller.autoHideAnimator;
               if (animator != null) {
                  // Cancels a running hide so two animators do not drive offsetX at once.
                  animator.cancel();
               }
               // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; the scroller then hides toward
               // the left.
               if (fastScroller.recyclerView.getResources().getConfiguration().getLayoutDirection() == 1) {
                  direction = -1;
               }
               // Uses the wider of track and thumb so both leave the screen. Example: track 8,
               // thumb 12 gives 12, or -12 in RTL.
               int offset = Math.max(fastScroller.trackWidth, fastScroller.thumbWidth) * direction;
               // ObjectAnimator needs a setOffsetX(int) setter on the scroller.
               ObjectAnimator hideAnimator = ObjectAnimator.ofInt(fastScroller, "offsetX", offset);
               fastScroller.autoHideAnimator = hideAnimator;
               hideAnimator.setInterpolator(new FastOutLinearInInterpolator());
               fastScroller.autoHideAnimator.setDuration(200);
               fastScroller.autoHideAnimator.start();
               return;
            }
            return;
         case 11:
            // library-internal, no public API (RecyclerView FastScroller fade); the lines that cannot compile are kept as comments.
            /*
            FadeController fadeController = (FadeController) this.target;
            ValueAnimator fadeAnimator = fadeController.fadeAnimator;
            int state = fadeController.animationState;
            */
            // State 1 is cancelled and then faded out; state 2 fades out from where it is; any
            // other state is left alone.
            /*
            if (state != 1) {
               if (state != 2) {
                  return;
               }
            } else {
               fadeAnimator.cancel();
            }
            fadeController.animationState = 3;
            */
            // Starts from the current animated value so the fade-out does not jump. The animator
            // must hold float values.
            /*
            fadeAnimator.setFloatValues(((Float) fadeAnimator.getAnimatedValue()).floatValue(), 0.0f);
            fadeAnimator.setDuration(500);
            fadeAnimator.start();
            return;
            */
            return;
         case 12:
            // library-internal, no public API (a library fragment refresh); the lines that cannot compile are kept as comments.
            /*
            BaseFragment baseFragment = (BaseFragment) this.target;
            */
            // Refreshes only while a view is attached.
            /*
            if (baseFragment.attachedView != null) {
                baseFragment.refreshView();
                return;
            }
            return;
            */
            return;
         case 13:
            // library-internal, no public API (a library data source reload); the lines that cannot compile are kept as comments.
            /*
            ((DataSource) this.target).reload(true);
            return;
            */
            return;
         case 14:
            // library-internal, no public API (a library deferred update); the lines that cannot compile are kept as comments.
            /*
            DeferredUpdater deferredUpdater = (DeferredUpdater) this.target;
            */
            // Cleared before the update so the update can post again.
            /*
            deferredUpdater.updatePosted = false;
            deferredUpdater.update();
            return;
            */
            return;
         case 15:
            // library-internal, no public API (RecyclerView ItemTouchHelper edge scroll); the lines that cannot compile are kept as comments.
            // Auto-scrolls the list while the selected item is dragged past its edges.
            /*
            EdgeScroller edgeScroller = (EdgeScroller) this.target;
            if (edgeScroller.selected != null) {
               long now = System.currentTimeMillis();
               long scrollStartTime = edgeScroller.dragScrollStartTime;
            */
               // Long.MIN_VALUE marks that no edge scroll is in progress, so elapsed stays 0 and
               // the interpolation starts from the beginning.
               /*
               if (scrollStartTime != Long.MIN_VALUE) {
                   elapsed = now - scrollStartTime;
               }
               LayoutHelper layoutHelper = edgeScroller.recyclerView.getLayoutManager();
               Rect rect = edgeScroller.tmpRect;
               */
               // The rect is allocated once and reused on every frame.
               /*
               if (rect == null) {
                   rect = new Rect();
                   edgeScroller.tmpRect = rect;
               }
               View itemView = edgeScroller.selected.itemView;
               RecyclerView ownerView = layoutHelper.recyclerView;
               if (ownerView == null) {
                   rect.set(0, 0, 0, 0);
               } else {
                   rect.set(ownerView.S(itemView));
               }
               int scrollX;
               if (layoutHelper.canScrollHorizontally()) {
                   int left = (int) (edgeScroller.selectedStartX + edgeScroller.dx);
               */
                   // Distance from the dragged item's left edge to the padded left edge. Example:
                   // left -20, rect.left 0, paddingLeft 8 gives -28, a 28 px scroll left.
                   /*
                   scrollX = left - edgeScroller.tmpRect.left;
                   int paddingLeft = edgeScroller.recyclerView.getPaddingLeft();
                   scrollX -= paddingLeft;
                   float dragDx = edgeScroller.dx;
                   */
                   // A negative distance is kept only while dragging left; dragging right measures
                   // overflow past the right padded edge instead, and no drag direction means no
                   // scroll.
                   /*
                   if (!(dragDx < 0.0f && scrollX < 0)) {
                       if (!(dragDx > 0.0f)) {
                           scrollX = 0;
                       } else {
                   */
                           // Example: width 100, left 950, rect.right 0 against 1080 - 8 = 1072
                           // gives -22, clamped to 0 because the item still fits.
                           /*
                           scrollX = edgeScroller.selected.itemView.getWidth() + left + edgeScroller.tmpRect.right;
                           int width = edgeScroller.recyclerView.getWidth();
                           int paddingRight = width - edgeScroller.recyclerView.getPaddingRight();
                           scrollX -= paddingRight;
                           if (scrollX <= 0) {
                               scrollX = 0;
                           }
                       }
                   }
               } else {
                   scrollX = 0;
               }
               if (layoutHelper.canScrollVertically()) {
                   int top = (int) (edgeScroller.selectedStartY + edgeScroller.dy);
                   scrollY = top - edgeScroller.tmpRect.top;
                   int paddingTop = edgeScroller.recyclerView.getPaddingTop();
                   scrollY -= paddingTop;
                   float dragDy = edgeScroller.dy;
                   if (!(dragDy < 0.0f && scrollY < 0)) {
                       if (!(dragDy > 0.0f)) {
                           scrollY = 0;
                       } else {
                           scrollY = edgeScroller.selected.itemView.getHeight() + top + edgeScroller.tmpRect.bottom;
                           int height = edgeScroller.recyclerView.getHeight();
                           int paddingBottom = height - edgeScroller.recyclerView.getPaddingBottom();
                           scrollY -= paddingBottom;
                           if (scrollY <= 0) {
                               scrollY = 0;
                           }
                       }
                   }
               }
               if (scrollX != 0) {
                   RecyclerView horizontalTarget = edgeScroller.recyclerView;
                   int itemWidth = edgeScroller.selected.itemView.getWidth();
                   edgeScroller.recyclerView.getWidth();
                   scrollX = edgeScroller.callback.interpolateScroll(horizontalTarget, itemWidth, scrollX, elapsed);
               }
               if (scrollY != 0) {
                   RecyclerView verticalTarget = edgeScroller.recyclerView;
                   int itemHeight = edgeScroller.selected.itemView.getHeight();
                   edgeScroller.recyclerView.getHeight();
                   scrollY = edgeScroller.callback.interpolateScroll(verticalTarget, itemHeight, scrollY, elapsed);
               }
               if (scrollX == 0 && scrollY == 0) {
                           */
                   // Resetting the start time when nothing scrolls makes the next edge scroll ramp
                   // up from zero again.
                   /*
                   edgeScroller.dragScrollStartTime = Long.MIN_VALUE;
                   return;
               }
               if (edgeScroller.dragScrollStartTime == Long.MIN_VALUE) {
                   edgeScroller.dragScrollStartTime = now;
               }
               edgeScroller.recyclerView.scrollBy(scrollX, scrollY);
               ViewHolderBase selectedHolder = edgeScroller.selected;
               if (selectedHolder != null) {
                   */
                   // Scrolling moves items under the dragged view, so a swap may now be due.
                   /*
                   edgeScroller.moveIfNecessary(selectedHolder);
               }
                   */
               // Removes any pending copy before reposting, so only one scroll callback is queued
               // per frame.
               /*
               edgeScroller.recyclerView.removeCallbacks(edgeScroller.scrollRunnable);
               edgeScroller.recyclerView.postOnAnimation(this);
               return;
            }
            return;
               */
            return;
         case 16:
            // library-internal, no public API (Firebase realtime database connection); the lines that cannot compile are kept as comments.
            /*
            TrafficLogger trafficLogger = (TrafficLogger) this.target;
            */
            // The pending connection becomes active and the slot is cleared before the open is
            // dispatched.
            /*
            trafficLogger.activeConnection = trafficLogger.pendingConnection;
            trafficLogger.pendingConnection = null;
            OpenCallback openCallback = new OpenCallback(trafficLogger, 1);
            trafficLogger.dispatch(new UploadRequest(trafficLogger, openCallback, 2), "fireOpenConnection");
            return;
            */
            return;
         case 17:
            // library-internal, no public API (LiveData postValue runnable); the lines that cannot compile are kept as comments.
            /*
            Object pendingValue;
            MusicLiveData liveData = (MusicLiveData) this.target;
            synchronized (liveData.dataLock) {
            */
               // The pending value is swapped for NOT_SET under the lock, so a concurrent post
               // sees an empty slot and schedules a new dispatch; setValue runs outside the lock.
               /*
               pendingValue = liveData.pendingData;
               liveData.pendingData = MusicLiveData.NOT_SET;
            }
            ((MusicLiveData) this.target).setValue(pendingValue);
            return;
               */
            return;
         case 18:
            // library-internal, no public API (a library flusher); the lines that cannot compile are kept as comments.
            /*
            ((Flusher) this.target).flush();
            return;
            */
            return;
         case 19:
            // library-internal, no public API (Firebase realtime database PersistentConnection idle check); the lines that cannot compile are kept as comments.
            /*
            ConnectionManager connectionManager = (ConnectionManager) this.target;
            */
            // Cleared first because this run is the timer firing; a reschedule sets a new one.
            /*
            connectionManager.inactivityTimer = null;
            long idleCheckTime = System.currentTimeMillis();
            */
            // Interrupts only when idle and more than 60000 ms have passed since last activity.
            // Example: a check 59 s after the last activity reschedules instead.
            /*
            if (connectionManager.isIdle() && idleCheckTime > connectionManager.lastActivityTime + 60000L) {
               connectionManager.interrupt("connection_idle");
               return;
            } else {
               connectionManager.scheduleIdleCheck();
               return;
            }
            */
            return;
         case 20:
            ViewGroup listContainer = ((ListFragment) this.target).getListView();
            listContainer.focusableViewAvailable(listContainer);
            return;
         case 21:
            // library-internal, no public API (a library list refresh); the lines that cannot compile are kept as comments.
            /*
            ((ListRefresher) this.target).refresh();
            return;
            */
            return;
         case 22:
            // library-internal, no public API (Firebase realtime database repo setup); the lines that cannot compile are kept as comments.
            /*
            RepoHandle repoHandle = (RepoHandle) this.target;
            RepoSpec repoSpec = (RepoSpec) repoHandle.spec;
            RepoKey repoKey = new RepoKey(repoSpec.host, repoSpec.namespace, repoSpec.secure);
            BillingClientHolder billingClientHolder = (BillingClientHolder) repoHandle.clientHolder;
            BookmarkController controller = billingClientHolder.getController();
            ConfigHolder configHolder = (ConfigHolder) billingClientHolder.configHolder;
            AdLoadListener adLoadListener = (AdLoadListener) billingClientHolder.adLoadListener;
            DrawableCache drawableCache = (DrawableCache) billingClientHolder.drawableCache;
            */
            // Without a drawable cache the repo cannot be set up and only an error is logged.
            /*
            if (drawableCache != null) {
                Storage storage = (Storage) drawableCache.storage;
                TaskDispatcher adDispatcher = new TaskDispatcher(adLoadListener, 9, storage);
                KeyParamsProto keyParamsProto = (KeyParamsProto) billingClientHolder.keyParams;
                if (drawableCache != null) {
                    TaskDispatcher keyDispatcher = new TaskDispatcher(keyParamsProto, 9, storage);
                    if (drawableCache != null) {
                        String key = (String) billingClientHolder.sessionKey;
                        Settings settings = (Settings) billingClientHolder.settings;
                        settings.ensureReady();
                        String storePath = settings.store.path;
                        String absolutePath = ((Context) billingClientHolder.getController().context).getApplicationContext().getDir("sslcache", 0).getAbsolutePath();
                        FileHolder fileHolder = new FileHolder();
                        fileHolder.configHolder = configHolder;
                        fileHolder.dispatcher1 = adDispatcher;
                        fileHolder.dispatcher2 = keyDispatcher;
                        fileHolder.storage = storage;
                        fileHolder.key = key;
                        fileHolder.cacheDir = storePath;
                        fileHolder.absolutePath = absolutePath;
                        ConnectionManager connection = new ConnectionManager(fileHolder, repoKey, repoHandle);
                        ((Settings) controller.settings).addListener(new ConnectionListener(connection));
                        repoHandle.connection = connection;
                        AdLoadListener registeredListener = (AdLoadListener) billingClientHolder.adLoadListener;
                        Storage listenerStorage = (Storage) ((DrawableCache) billingClientHolder.drawableCache).storage;
                        IntHolder binder = new IntHolder(18);
                        ((Registry) registeredListener.registry).register(new Binding(listenerStorage, binder, 1));
                        KeyParamsProto registeredParams = (KeyParamsProto) billingClientHolder.keyParams;
                        Storage paramsStorage = (Storage) ((DrawableCache) billingClientHolder.drawableCache).storage;
                        AppContainer appContainer = new AppContainer(19);
                        ((Registry) registeredParams.registry).register(new Binding(paramsStorage, appContainer, 0));
                        ((ConnectionManager) repoHandle.connection).start();
                        IdFactory writeIdFactory = new IdFactory(1);
                        NodeSetting nodeSetting = new NodeSetting(1, false);
                        nodeSetting.type = DefaultNodeType.DEFAULT;
                        repoHandle.nodeSetting = nodeSetting;
                        repoHandle.intHolder = new IntHolder(23);
                        repoHandle.resultHolder = new ResultHolder(15, null, null, new SnapshotTree());
                        repoHandle.infoRepository = new Repository(billingClientHolder, new IdFactory(1), new TaggedDelegate(25, repoHandle));
                        repoHandle.writeRepository = new Repository(billingClientHolder, writeIdFactory, new DelegateHolder(repoHandle));
                        SessionNotifier sessionNotifier = (SessionNotifier) repoHandle.notifier;
                        List<WriteId> emptyList = Collections.emptyList();
                        HashMap values = ObjectUtils.collectValues((Source) repoHandle.source);
                        long lastWriteId = Long.MIN_VALUE;
                        for (WriteId writeId : emptyList) {
                            TrackOutput trackOutput = new TrackOutput(repoHandle, writeId, 6, false);
                            long currentId = writeId.id;
                            Path path = writeId.path;
            */
                            // Write ids must strictly increase; a duplicate or lower id fails the
                            // restore.
                            /*
                            if (lastWriteId < currentId) {
                                if (writeId.isOverwrite()) {
                                    if (sessionNotifier.isEnabled()) {
                                        sessionNotifier.log(null, StringUtils.concat("Restoring overwrite with id ", currentId));
                                    }
                                    ((ConnectionManager) repoHandle.connection).sendWrite("p", path.segments(), writeId.getOverwrite().getValue(true), null, trackOutput);
                                    Node resolved = ObjectUtils.resolveNode(writeId.getOverwrite(), new TrackOutput((Repository) repoHandle.writeRepository, 15, path), values);
                                    Repository repository = (Repository) repoHandle.writeRepository;
                                    repository.transactions.run(new WriteTask(repository, path, writeId.getOverwrite(), writeId.id, resolved, 0));
                                } else {
                                    if (sessionNotifier.isEnabled()) {
                                        sessionNotifier.log(null, StringUtils.concat("Restoring merge with id ", currentId));
                                    }
                                    ((ConnectionManager) repoHandle.connection).sendWrite("m", path.segments(), writeId.getMerge().toValueMap(), null, trackOutput);
                                    MergeNode resolvedMerge = ObjectUtils.resolveMerge(writeId.getMerge(), (Repository) repoHandle.writeRepository, path, values);
                                    Repository mergeRepository = (Repository) repoHandle.writeRepository;
                                    mergeRepository.transactions.run(new WriteTask(mergeRepository, path, writeId.getMerge(), writeId.id, resolvedMerge, 1));
                                }
                                lastWriteId = currentId;
                            } else {
                                StateChecks.fail("Write ids were not in order.");
                                return;
                            }
                        }
                        ChildKey childKey = Keys.AUTHENTICATED;
                        Boolean bool = Boolean.FALSE;
                            */
                        // Authentication and connection info both start as false.
                        /*
                        repoHandle.updateInfo(childKey, bool);
                        repoHandle.updateInfo(Keys.CONNECTED, bool);
                        return;
                    }
                    ErrorLogger.logError("Custom run loops are not supported!");
                } else {
                    ErrorLogger.logError("Custom run loops are not supported!");
                }
            } else {
                ErrorLogger.logError("Custom run loops are not supported!");
            }
            return;
                        */
            return;
         case 23:
            // library-internal, no public API (a library releasable task); the lines that cannot compile are kept as comments.
            /*
            ReleasableTask releasableTask = (ReleasableTask) this.target;
            releasableTask.owner.release(releasableTask);
            return;
            */
            return;
         case 24:
            // library-internal, no public API (StaggeredGridLayoutManager gap check); the lines that cannot compile are kept as comments.
            /*
            ((StaggeredGridLayoutManager) this.target).I0();
            return;
            */
            return;
         case 25:
            // library-internal, no public API (appcompat tooltip / bounds request); the lines that cannot compile are kept as comments.
            /*
            BoundsRequest boundsRequest = (BoundsRequest) this.target;
            View boundingParent = boundsRequest.boundingParent;
            TargetView targetView = boundsRequest.targetView;
            Rect targetBounds = targetView.targetBounds;
            Rect sourceBounds = boundsRequest.tapTarget.bounds;
            if (sourceBounds != null) {
                targetBounds.set(sourceBounds);
                int[] screenLocation = new int[2];
                targetView.getLocationOnScreen(screenLocation);
            */
                // Converts the target bounds from screen to view-local coordinates. Example:
                // bounds (100,300,148,348) with the view at screen (0,75) become
                // (100,225,148,273).
                /*
                targetView.targetBounds.offset(-screenLocation[0], -screenLocation[1]);
                if (boundingParent != null) {
                    WindowManager windowManager = (WindowManager) boundsRequest.context.getSystemService("window");
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    Rect visibleFrame = new Rect();
                    boundingParent.getWindowVisibleDisplayFrame(visibleFrame);
                    int[] windowLocation = new int[2];
                    boundingParent.getLocationInWindow(windowLocation);
                */
                    // The visible frame is replaced by the parent's own vertical extent in the
                    // window: its top plus its height.
                    /*
                    visibleFrame.top = windowLocation[1];
                    visibleFrame.bottom = boundingParent.getHeight() + visibleFrame.top;
                    if (boundsRequest.fitsSystemWindows) {
                    */
                        // With fitsSystemWindows the boundaries are clamped to 0 and the display
                        // height.
                        /*
                        targetView.topBoundary = Math.max(0, visibleFrame.top);
                        targetView.bottomBoundary = Math.min(visibleFrame.bottom, displayMetrics.heightPixels);
                    } else {
                        targetView.topBoundary = visibleFrame.top;
                        targetView.bottomBoundary = visibleFrame.bottom;
                    }
                }
                Drawable icon = targetView.tapTarget.icon;
                if (targetView.shouldTintTarget && icon != null) {
                    if (targetView.tintedTarget == null) {
                        */
                        // Bitmap.createBitmap throws if the icon reports no positive intrinsic
                        // width or height. The tinted copy is built once and kept until tinting is
                        // turned off.
                        /*
                        Bitmap tintedBitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        targetView.tintedTarget = tintedBitmap;
                        Canvas canvas = new Canvas(tintedBitmap);
                        icon.setColorFilter(new PorterDuffColorFilter(targetView.outerCirclePaint.getColor(), PorterDuff.Mode.SRC_ATOP));
                        icon.draw(canvas);
                        */
                        // The filter is removed after drawing, so the icon draws untinted wherever
                        // else it is used.
                        /*
                        icon.setColorFilter(null);
                    }
                } else {
                    targetView.tintedTarget = null;
                }
                targetView.requestFocus();
                targetView.textBounds = targetView.getTextBounds();
                int[] outerCenterPoint = targetView.getOuterCircleCenterPoint();
                targetView.outerCircleCenter = outerCenterPoint;
                int centerPointX = outerCenterPoint[0];
                int centerPointY = outerCenterPoint[1];
                Rect textBounds = targetView.textBounds;
                Rect targetRect = targetView.targetBounds;
                int centerX = targetRect.centerX();
                int centerY = targetRect.centerY();
                        */
                // The target area is a square around the target center with 10% margin. Example:
                // radius 44 gives (int)48.4 = 48.
                /*
                int expandedRadius = (int) (targetView.targetRadius * 1.1f);
                Rect targetArea = new Rect(centerX, centerY, centerX, centerY);
                targetArea.inset(-expandedRadius, -expandedRadius);
                */
                // The outer circle reaches the farther of the text bounds and the expanded target
                // area, plus textPadding.
                /*
                targetView.outerCircleRadius = Math.max(TargetView.maxDistanceToPoints(centerPointX, centerPointY, textBounds), TargetView.maxDistanceToPoints(centerPointX, centerPointY, targetArea)) + targetView.textPadding;
                */
                // The expand animation starts only on the first bounds pass; later requests just
                // recompute the geometry.
                /*
                if (!targetView.visible) {
                    targetView.dismissing = false;
                    targetView.expandAnimation.start();
                    targetView.visible = true;
                    return;
                }
                return;
            }
                */
            // Bounds must be set on the tap target before this runs.
            /*
            StateChecks.fail("Requesting bounds that are not set! Make sure your target is ready");
            return;
            */
            return;
         case 26:
            // library-internal, no public API (a library task worker loop); the lines that cannot compile are kept as comments.
            /*
            while (true) {
                TaskWorker taskWorker = (TaskWorker) this.target;
                NamedTask namedTask;
                synchronized (taskWorker) {
            */
                    // Only the poll is done under the worker's lock; runTask runs outside it so
                    // other threads can enqueue meanwhile. A null poll means the queue is drained
                    // and ends this run.
                    /*
                    namedTask = taskWorker.pollTask();
                }
                if (namedTask == null) {
                    return;
                }
                TaskInfo taskInfo = namedTask.info;
                TaskWorker runningWorker = (TaskWorker) this.target;
                boolean isLoggable = TaskWorker.logger.isLoggable(Level.FINE);
                    */
                // nanoTime is read only when FINE logging is on; -1 otherwise, and is never used
                // in that case.
                /*
                long nanoTime = isLoggable ? System.nanoTime() : -1;
                if (isLoggable) {
                    GeneralHelpers.log(namedTask, taskInfo, "starting");
                }
                try {
                    runningWorker.runTask(namedTask);
                } catch (Throwable th) {
                    try {
                        ((ThreadPoolExecutor) runningWorker.backend.executor).execute(this);
                        throw th;
                    } finally {
                        if (isLoggable) {
                            long failedAt = System.nanoTime();
                            GeneralHelpers.log(namedTask, taskInfo, ObjectUtils.prefixed(GeneralHelpers.formatDuration(failedAt - nanoTime), "failed a run in "));
                        }
                    }
                }
                if (isLoggable) {
                    long finishedAt = System.nanoTime();
                    GeneralHelpers.log(namedTask, taskInfo, ObjectUtils.prefixed(GeneralHelpers.formatDuration(finishedAt - nanoTime), "finished run in "));
                }
            }
                */
            return;
         case 27:
            // library-internal, no public API (TextInputLayout end icon); the lines that cannot compile are kept as comments.
            /*
            View endIconView = ((TextInputLayout) this.target).c.g;
            endIconView.performClick();
            */
            // Skips the state animation the programmatic click would otherwise show.
            /*
            endIconView.jumpDrawablesToCurrentState();
            */
            return;
         case 28:
            ((Toolbar) this.target).showOverflowMenu();
            return;
         default:
            // library-internal, no public API (appcompat ToolbarActionBar menu invalidator); the lines that cannot compile are kept as comments.
            // Any id not listed above, including negative ones, lands here, so the target must
            // then be a ToolbarHolder.
            /*
            ToolbarHolder toolbarHolder = (ToolbarHolder) this.target;
            Window.Callback windowCallback = toolbarHolder.windowCallback;
            Menu menu = toolbarHolder.getMenu();
            DispatchingMenu dispatchingMenu;
            if (menu instanceof DispatchingMenu) {
                dispatchingMenu = (DispatchingMenu) menu;
            } else {
                dispatchingMenu = null;
            }
            if (dispatchingMenu != null) {
            */
                // Change dispatch is paused while the menu is rebuilt, and resumed in finally even
                // if a callback throws.
                /*
                dispatchingMenu.pauseChangeDispatch();
            }
            try {
                menu.clear();
                */
                // Feature id 0 is Window.FEATURE_OPTIONS_PANEL. If either callback declines, the
                // menu is cleared again so no half-built menu is shown.
                /*
                if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
            } finally {
                if (dispatchingMenu != null) {
                    dispatchingMenu.resumeChangeDispatch();
                }
            }
            return;
                */
            return;
      }
   }
}
