/*
 * Runs up to sixteen unrelated suspend bodies from one coroutine-lambda class: `case` picks the
 * body, the slots `first` to `fourth` hold its captured values, and `label` records where to
 * resume. Each constructor fills the slots in its own layout. `create` reads them back in the
 * layout its case expects and builds a fresh instance, `invoke` creates and starts that instance,
 * and `invokeSuspend` branches on `case` and then on `label`. Before each suspending call, a body
 * saves the locals it will need into the slots and sets `label`, so resuming with that call's
 * result enters the matching branch. The bodies cover WorkManager constraint and foreground work,
 * Room transactions and table invalidation, an HTTPS JSON fetch, ad SDK loading and listeners, and
 * setting up the video trimming screen.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import com.fenlavex.player.video_cutter.MovableRangeBoxView
import com.fenlavex.player.video_cutter.VideoTrimmerActivity
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.Serializable
import java.net.URLConnection
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.TimeoutCancellationException
import org.json.JSONObject

/**
 * Every body passes this message to Errors.illegalState when `label` holds a value that none of
 * its branches handles.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

// One suspend lambda class shared by several call sites; `case` selects the body.
class SuspendBlock private constructor(
	@JvmField val case: Int,
	completion: CoroutineContinuation?
) : CoroutineLambda(2, completion), TwoArgFunction {
	/**
	 * A fresh instance starts at 0. Each body raises it just before a suspending call, and the
	 * next invokeSuspend call uses it to pick the branch that consumes that call's result.
	 */
	@JvmField var label: Int = 0
	/**
	 * What `first` to `fourth` hold depends on `case` and on the constructor that built the
	 * instance. Several bodies overwrite them with saved locals before suspending and clear them
	 * afterwards, so the same slot can mean different things at different labels.
	 */
	@JvmField var first: Any? = null
	@JvmField var second: Any? = null
	@JvmField var third: Any? = null
	@JvmField var fourth: Any? = null

	/**
	 * Only case 8 uses this constructor. It fixes `case` to 8 and puts the listener, starter and
	 * names into `first` to `third`, the same slots that create and invokeSuspend read for case 8.
	 */
	constructor(
		completion: CoroutineContinuation?,
		listener: OnAdapterInitializationCompleteListener?,
		adapterStarter: ads_mobile_sdk.sb?,
		adapterNames: Set<*>?
	) : this(8, completion) {
		first = listener
		second = adapterStarter
		third = adapterNames
	}

	/**
	 * Cases 5 and the default use this constructor, and both read their single target only from
	 * `fourth`.
	 */
	constructor(target: Any?, completion: CoroutineContinuation?, case: Int) : this(case, completion) {
		fourth = target
	}

	/**
	 * Cases 7 and 9 use this constructor, and their bodies read the two values from `third` and
	 * `fourth`.
	 */
	constructor(arg1: Any?, arg2: Any?, completion: CoroutineContinuation?, case: Int) : this(case, completion) {
		third = arg1
		fourth = arg2
	}

	/**
	 * This leaves `first` empty so that create can put the `value` passed to it there. Cases 3, 4
	 * and 10 are built this way.
	 */
	constructor(arg1: Any?, arg2: Any?, arg3: Serializable?, completion: CoroutineContinuation?, case: Int) : this(case, completion) {
		second = arg1
		third = arg2
		fourth = arg3
	}

	/**
	 * Cases 0, 2, 6 and 12 keep their four values in argument order.
	 */
	constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, completion: CoroutineContinuation?, case: Int) : this(case, completion) {
		first = arg1
		second = arg2
		third = arg3
		fourth = arg4
	}

	/**
	 * The first two arguments go to `third` and `fourth` and the last two to `first` and `second`.
	 * The boolean only selects this overload. Create for cases 1 and 11 passes `third` and
	 * `fourth` first, so each slot keeps its value in the copy.
	 */
	constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, completion: CoroutineContinuation?, case: Int, swapped: Boolean) : this(case, completion) {
		third = arg1
		fourth = arg2
		first = arg3
		second = arg4
	}

	/**
	 * Cases 13 and 14 use this constructor. The listener name sits in `first` for the debug log,
	 * the listener in `second`, and the callback arguments in `third` and `fourth`.
	 */
	constructor(listenerName: String?, listener: Any?, completion: CoroutineContinuation?, arg1: Any?, arg2: Any?, case: Int) : this(case, completion) {
		first = listenerName
		second = listener
		third = arg1
		fourth = arg2
	}

	/**
	 * This is the body of case 7. It opens a trace span, copies the loader's fields and
	 * base-request settings into `loader.c.a`, then awaits wo2.a. The span is closed normally when
	 * that call finishes. If anything throws, failSpan maps the error and closes the span instead.
	 */
	private fun loadWithTrace(result: Any?): Any? {
		val unit = UnitValue.INSTANCE
		val suspended = SuspendMarker.COROUTINE_SUSPENDED
		val span: ads_mobile_sdk.th3
		when (label) {
			0 -> {
				ResultChecks.throwOnFailure(result)
				val loader = third as ads_mobile_sdk.wo2
				val tracer = loader.e
				val eventName = ads_mobile_sdk.wv0.CUI_NAME_ADREQUEST
				val params = ListUtils.listOf(loader.g.toString())
				val requestInfo = loader.c
				val requestContext = fourth as LoadRequestContext?
				val firstStep: Int
				// The way the span is opened depends on whether ji3.b().a is null. Either way the
				// resume branch is the same, so labels 1 and 2 differ only in which way was taken.
				if (ads_mobile_sdk.ji3.b().a == null) {
					span = ads_mobile_sdk.kz2.a(tracer, eventName, params, requestInfo)
					firstStep = 1
				} else {
					span = ads_mobile_sdk.ji3.a(eventName, EmptyMapHolder.INSTANCE, true)
					firstStep = 2
				}
				// Everything thrown here goes through failSpan, which never returns normally.
				// `outcome` is therefore only ever the call's own result.
				val outcome: Any? = try {
					val adRequest = loader.c.a
					adRequest.a = loader.f
					adRequest.c = loader.g
					val baseRequest = loader.h
					val adUnitId = if (baseRequest != null) baseRequest.adUnitId else null
					// A missing base request, or a null ad unit id or agent, becomes an empty
					// string. A missing base request also sets the skip flag to false.
					adRequest.b = adUnitId ?: ""
					val skipRequest = loader.h
					adRequest.f = if (skipRequest != null) skipRequest.skipUninitializedAdapters else false
					val agentRequest = loader.h
					val requestAgent = if (agentRequest != null) agentRequest.requestAgent else null
					adRequest.g = requestAgent ?: ""
					// The span is stored before `label` changes, so that a resumption, including
					// one that reports a failure, can find it and close it.
					first = span
					second = span
					label = firstStep
					ads_mobile_sdk.wo2.a(loader, requestContext, this)
				} catch (e: Throwable) {
					failSpan(span, span, e)
				}
				// If the call finished without suspending, execution falls through to close the
				// span with no cause.
				if (outcome === suspended) return suspended
			}
			// A resumed failure goes through failSpan as well, so the span is closed once, with
			// that exception as the cause.
			1, 2 -> {
				span = second as ads_mobile_sdk.th3
				val started = first as ads_mobile_sdk.th3
				try {
					ResultChecks.throwOnFailure(result)
				} catch (e: Throwable) {
					failSpan(started, span, e)
				}
			}
			else -> {
				Errors.illegalState(RESUME_BEFORE_INVOKE)
				return null
			}
		}
		// On success the span is closed with a null cause. Every failure path instead closes it
		// inside failSpan.
		Closeables.closeFinally(span, null)
		return unit
	}

	// Reports the failure on the span, maps it to the SDK's error types and closes the span.
	private fun failSpan(span: ads_mobile_sdk.th3, closeable: ads_mobile_sdk.th3, error: Throwable): Nothing {
		// `span.b` receives every error first. RethrownError passes through unchanged and is never
		// reported through `span.a`. Cancellations also skip `span.a`. The remaining errors are
		// then mapped to the SDK's exception types.
		try {
			span.b(error)
			if (error is RethrownError) {
				throw error
			}
			if (error !is TimeoutCancellationException && error !is CancellationException) {
				span.a(error)
			}
			// TimeoutCancellationException is a subclass of CancellationException, so this check
			// has to come first. Otherwise timeouts would be wrapped in du0 instead of lw0.
			if (error is TimeoutCancellationException) {
				throw ads_mobile_sdk.lw0(error)
			}
			if (error is CancellationException) {
				throw ads_mobile_sdk.du0(error)
			}
			if (error is ads_mobile_sdk.dv0) {
				throw error
			}
			throw ads_mobile_sdk.iu0(error)
		} catch (e: Throwable) {
			try {
				throw e
			} finally {
				Closeables.closeFinally(closeable, e)
			}
		}
	}

	/**
	 * This is the body of case 11. It builds an ad view from the ad JSON through `loader.c`,
	 * attaches it to the ad in `fourth` and, if an immersive-video flag matches, awaits wt1.a as a
	 * second step. For example, flags [{key:"x"}, {key:"afma_video_player_type", value:"3"}] skip
	 * index 0 and make the call at index 1. A value of "2" or "abc" ends the scan without the
	 * call.
	 */
	private fun applyImmersiveVideoFlags(result: Any?): Any? {
		val adJson = second as JsonObjectNode?
		val loader = first as ads_mobile_sdk.wt1
		var videoJson: JsonObjectNode? = null
		val suspended = SuspendMarker.COROUTINE_SUSPENDED
		var value = result
		when (label) {
			0 -> {
				ResultChecks.throwOnFailure(result)
				val factory = loader.c
				val config = third as ads_mobile_sdk.eg2?
				label = 1
				value = factory.a(adJson, config, this)
				if (value === suspended) return suspended
			}
			1 -> ResultChecks.throwOnFailure(result)
			2 -> {
				ResultChecks.throwOnFailure(result)
				return UnitValue.INSTANCE
			}
			else -> {
				Errors.illegalState(RESUME_BEFORE_INVOKE)
				return null
			}
		}
		// A null view from the factory skips all remaining work and the body returns Unit.
		val adView = value as ads_mobile_sdk.tx0?
		if (adView != null) {
			val ad = fourth as ads_mobile_sdk.it1
			ad.j = adView
			ad.k = adView
			ad.l = adView.d()
			ad.m = adView.d()
			val flags = loader.f
			// The "gads:immersive_video_ads:enabled" flag is read with true as its default, so the
			// scan runs unless the flag is turned off.
			if (flags.a("gads:immersive_video_ads:enabled", true, ads_mobile_sdk.ao.`a$15`) as Boolean) {
				if (adJson != null) {
					try {
						// A missing or unreadable "video" entry is swallowed and leaves
						// `videoJson` null, which skips the scan.
						videoJson = adJson.getObject("video")
					} catch (e: Exception) {
					}
				}
				if (videoJson != null) {
					val flagList = ads_mobile_sdk.rm.e(videoJson, "flags")
					if (flagList != null) {
						val size = flagList.items.size
						var i = 0
						while (i < size) {
							val flag = ads_mobile_sdk.rm.a(flagList, i)
							// Entries that are null or have another key are skipped. Only the
							// first entry with the player-type key decides the outcome, whatever
							// its value.
							if (flag == null || ads_mobile_sdk.rm.a(flag, "key", "") != "afma_video_player_type") {
								i++
								continue
							}
							try {
								if (ads_mobile_sdk.rm.a(flag, "value", "").toInt() != 3) {
									break
								}
							} catch (e: NumberFormatException) {
								break
							}
							// Label 2 is set before the call, so a later resumption goes straight
							// to the branch that returns Unit.
							label = 2
							if (ads_mobile_sdk.wt1.a(loader, ad, adView, this) === suspended) {
								return suspended
							}
							break
						}
					}
				}
			}
		}
		return UnitValue.INSTANCE
	}

	/**
	 * This is the body of case 12. It dispatches the event through AdEventDispatch and pauses the
	 * view in `fourth` only after dispatch has completed, whether dispatch finished at once or
	 * through a resumption at label 1.
	 */
	private fun dispatchAndPause(result: Any?): Any? {
		when (label) {
			0 -> {
				ResultChecks.throwOnFailure(result)
				val manager = first as ads_mobile_sdk.vm
				val event = second as ads_mobile_sdk.jy0?
				val handler = manager.f
				// The ad context is fetched before suspending. A resumption only needs the
				// dispatch result, not the context.
				val adContext = (third as AdContextProvider).get()
				label = 1
				val outcome = AdEventDispatch.dispatch(manager, event, handler, adContext, this)
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				if (outcome === suspended) return suspended
			}
			1 -> ResultChecks.throwOnFailure(result)
			else -> {
				Errors.illegalState(RESUME_BEFORE_INVOKE)
				return null
			}
		}
		(fourth as ads_mobile_sdk.tx0).onPause()
		return UnitValue.INSTANCE
	}

	/**
	 * This is the body of case 13. It logs the listener name from `first`, then awaits
	 * `onAppEvent` with the name and data from `third` and `fourth`. It returns Unit once the
	 * listener call completes.
	 */
	private fun notifyAppEvent(result: Any?): Any? {
		when (label) {
			0 -> {
				ResultChecks.throwOnFailure(result)
				SdkLog.debug("Invoking function [onAppEvent] on listener [", first as String?, "]", null)
				val listener = second as AppEventListenerAdapter
				val name = third as String?
				val data = fourth as String?
				label = 1
				val outcome: Any? = listener.onAppEvent(name, data, this)
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				if (outcome === suspended) return suspended
			}
			1 -> ResultChecks.throwOnFailure(result)
			else -> {
				Errors.illegalState(RESUME_BEFORE_INVOKE)
				return null
			}
		}
		return UnitValue.INSTANCE
	}

	/**
	 * This is the body of case 14. It follows the same pattern as notifyAppEvent but forwards the
	 * error and response info to `onAdFailedToLoad`.
	 */
	private fun notifyAdFailedToLoad(result: Any?): Any? {
		when (label) {
			0 -> {
				ResultChecks.throwOnFailure(result)
				SdkLog.debug("Invoking function [onAdFailedToLoad] on listener [", first as String?, "]", null)
				val callback = second as AdLoadCallbackAdapter
				val error = third as ads_mobile_sdk.pu0?
				val responseInfo = fourth as ResponseInfo?
				label = 1
				val outcome = callback.onAdFailedToLoad(error, responseInfo, this)
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				if (outcome === suspended) return suspended
			}
			1 -> ResultChecks.throwOnFailure(result)
			else -> {
				Errors.illegalState(RESUME_BEFORE_INVOKE)
				return null
			}
		}
		return UnitValue.INSTANCE
	}

	/**
	 * This undoes the increments made by case 4, under the same lock. A table whose count drops
	 * from 1 to 0 sets `needsSync`. For example, a count of 1 becomes 0 and sets the flag, while a
	 * count of 3 only becomes 2. A table id that appears twice is decremented twice.
	 */
	private fun releaseTables(tracker: InvalidationTrackerImpl, tableIds: IntArray) {
		val states = tracker.observedTableStates as ObservedTableCounts
		val lock = states.lock
		lock.lock()
		try {
			for (tableId in tableIds) {
				// The post-decrement compares the old count, so only the step from 1 to 0 matches.
				if (states.tableObserverCounts[tableId]-- == 1L) {
					states.needsSync = true
				}
			}
		} finally {
			lock.unlock()
		}
	}

	/**
	 * This builds a new instance, with `label` back at 0, carrying the same slot values. Cases 3,
	 * 4 and 10 also put `value`, the receiver handed to invoke, into `first`.
	 */
	override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
		when (case) {
			0 -> return SuspendBlock(first as ConstraintsTracker?, second as WorkSpecData?, third as AtomicInteger?, fourth as WorkFuture?, completion, 0)
			// The swapped overload receives `third` and `fourth` first, so the copy keeps the
			// original slot layout.
			1 -> return SuspendBlock(third as ConstraintTrackingWorker?, fourth as WorkerBase?, first as ConstraintsTracker?, second as WorkSpecData?, completion, 1, false)
			2 -> return SuspendBlock(first as UrlSource?, second as Map<*, *>?, third as LambdaBlock?, fourth as FailureCallback?, completion, 2)
			3 -> {
				val block = SuspendBlock(second as TransactionDatabase?, third as PendingContinuation?, fourth as LambdaBlock?, completion, 3)
				// Case 3 later reads this receiver as a Scope, case 4 as a Collector and case 10
				// as re1.
				block.first = value
				return block
			}
			4 -> {
				val block = SuspendBlock(second as InvalidationTrackerImpl?, third as IntArray?, fourth as Array<String>?, completion, 4)
				block.first = value
				return block
			}
			5 -> return SuspendBlock(fourth as VideoTrimmerActivity?, completion, 5)
			6 -> return SuspendBlock(first as WorkerBase?, second as WorkSpecData?, third as ForegroundUpdater?, fourth as Context?, completion, 6)
			7 -> return SuspendBlock(third as ads_mobile_sdk.wo2?, fourth as LoadRequestContext?, completion, 7)
			8 -> return SuspendBlock(completion, first as OnAdapterInitializationCompleteListener?, second as ads_mobile_sdk.sb?, third as Set<*>?)
			9 -> return SuspendBlock(third as ads_mobile_sdk.zj1?, fourth as ads_mobile_sdk.re1?, completion, 9)
			10 -> {
				val block = SuspendBlock(second as String?, third as String?, fourth as UUID?, completion, 10)
				block.first = value
				return block
			}
			11 -> {
				val loader = first as ads_mobile_sdk.wt1?
				val adJson = second as JsonObjectNode?
				return SuspendBlock(third as ads_mobile_sdk.eg2?, fourth as ads_mobile_sdk.it1?, loader, adJson, completion, 11, false)
			}
			12 -> return SuspendBlock(first as ads_mobile_sdk.vm?, second as ads_mobile_sdk.jy0?, third as AdContextProvider?, fourth as ads_mobile_sdk.tx0?, completion, 12)
			13 -> return SuspendBlock(first as String?, second, completion, third as String?, fourth as String?, 13)
			14 -> return SuspendBlock(first as String?, second, completion, third as ads_mobile_sdk.pu0?, fourth as ResponseInfo?, 14)
			else -> return SuspendBlock(fourth as ads_mobile_sdk.bs3?, completion, 15)
		}
	}

	/**
	 * Each call starts a fresh copy with Unit as the initial result. Cases 7 and 9 construct that
	 * copy directly, with the same constructor that create uses for them.
	 */
	override fun invoke(scope: Any?, completion: Any?): Any? {
		val unit = UnitValue.INSTANCE
		val continuation = completion as CoroutineContinuation?
		when (case) {
			// The case 4 body only ever suspends or throws, so its result is discarded and the
			// suspension marker is returned.
			4 -> {
				(create(scope, continuation) as SuspendBlock).invokeSuspend(unit)
				return SuspendMarker.COROUTINE_SUSPENDED
			}
			7 -> return SuspendBlock(third as ads_mobile_sdk.wo2?, fourth as LoadRequestContext?, continuation, 7).invokeSuspend(unit)
			9 -> return SuspendBlock(third as ads_mobile_sdk.zj1?, fourth as ads_mobile_sdk.re1?, continuation, 9).invokeSuspend(unit)
			0, 1, 2, 3, 5, 6, 8, 10, 11, 12, 13, 14 -> return (create(scope, continuation) as SuspendBlock).invokeSuspend(unit)
			else -> return SuspendBlock(fourth as ads_mobile_sdk.bs3?, continuation, 15).invokeSuspend(unit)
		}
	}

	/**
	 * This branches on `case` first. Each branch then checks `label`, and the bodies for cases 7
	 * and 11 to 14 live in the helper methods above.
	 */
	override fun invokeSuspend(result: Any?): Any? {
		when (case) {
			// Case 0 waits for a stop reason from the constraints tracker for the work spec. It
			// then stores the reason in the shared AtomicInteger and cancels the work future,
			// allowing interruption.
			0 -> {
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val stopReason: Any?
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						val tracker = first as ConstraintsTracker?
						val spec = second as WorkSpecData?
						label = 1
						// The awaited value is read as a Number, either directly here or, after
						// suspending, from `result` at label 1.
						stopReason = ConstraintTracking.awaitStopReason(tracker, spec, this)
						if (stopReason === suspended) return suspended
					}
					1 -> {
						ResultChecks.throwOnFailure(result)
						stopReason = result
					}
					else -> {
						Errors.illegalState(RESUME_BEFORE_INVOKE)
						return null
					}
				}
				(third as AtomicInteger).set((stopReason as Number).toInt())
				(fourth as WorkFuture).cancel(true)
				return UnitValue.INSTANCE
			}
			// Case 1 hands `worker.b` this instance as its continuation. Whatever that call
			// returns, or the value it resumes with, becomes this body's result unchanged.
			1 -> {
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						val worker = third as ConstraintTrackingWorker
						val delegate = fourth as WorkerBase
						val tracker = first as ConstraintsTracker
						val spec = second as WorkSpecData
						label = 1
						return worker.b(delegate, tracker, spec, this)
					}
					1 -> {
						ResultChecks.throwOnFailure(result)
						return result
					}
					else -> {
						Errors.illegalState(RESUME_BEFORE_INVOKE)
						return null
					}
				}
			}
			// Case 2 makes an HTTPS GET request. A 200 response body is parsed as a JSONObject and
			// passed to the success block in `third`. Any other status, or any Exception on the
			// way, becomes a message for the failure block in `fourth`.
			2 -> {
				val unit = UnitValue.INSTANCE
				val onFailure = fourth as FailureCallback
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				var error: Exception? = null
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						try {
							val connection: URLConnection = (first as UrlSource).url().openConnection()
							// A URL that does not open an HttpsURLConnection fails this cast. The
							// catch below then turns that failure into a failure message.
							val httpsConnection = connection as HttpsURLConnection
							httpsConnection.requestMethod = "GET"
							httpsConnection.setRequestProperty("Accept", "application/json")
							for ((key, value) in (second as Map<*, *>)) {
								httpsConnection.setRequestProperty(key as String?, value as String?)
							}
							val responseCode = httpsConnection.responseCode
							// Only 200 counts as success. For example, a 204 or 404 response goes
							// to the failure block with "Bad response code: 204" or "Bad response
							// code: 404".
							if (responseCode == 200) {
								val inputStream = httpsConnection.inputStream
								val reader = BufferedReader(InputStreamReader(inputStream))
								val builder = StringBuilder()
								while (true) {
									// readLine drops line breaks, so the body is parsed with its
									// lines joined end to end.
									val line = reader.readLine() ?: break
									builder.append(line)
								}
								reader.close()
								inputStream.close()
								val json = JSONObject(builder.toString())
								val onSuccess = third as LambdaBlock
								label = 1
								if (onSuccess.invoke(json, this) === suspended) {
									return suspended
								}
							} else {
								val message = "Bad response code: $responseCode"
								label = 2
								if (onFailure.invoke(message, this) === suspended) {
									return suspended
								}
							}
						} catch (e: Exception) {
							error = e
						}
					}
					// A failure delivered when either callback resumes is caught here as well and
					// sent to the failure block at label 3. This branch catches only Exception, so
					// other Throwables propagate.
					1, 2 -> {
						try {
							ResultChecks.throwOnFailure(result)
						} catch (e: Exception) {
							error = e
						}
					}
					3 -> ResultChecks.throwOnFailure(result)
					else -> {
						Errors.illegalState(RESUME_BEFORE_INVOKE)
						return null
					}
				}
				val failure = error
				if (failure != null) {
					// An exception without a message is reported by its toString instead.
					val message = failure.message ?: failure.toString()
					label = 3
					if (onFailure.invoke(message, this) === suspended) {
						return suspended
					}
				}
				return unit
			}
			// Case 3 takes the dispatcher from the receiver scope's context. It runs the block in
			// `fourth` under a context that combines that dispatcher, a TransactionElement and the
			// database's transaction thread local, then resumes the pending continuation with the
			// block's result.
			3 -> {
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val continuation: CoroutineContinuation
				val value: Any?
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						val dispatcher = (first as Scope).coroutineContext().get(Interceptor.KEY) as Dispatcher
						val database = second as TransactionDatabase
						val transactionContext = dispatcher.plus(TransactionElement(dispatcher))
						val threadLocal = database.transactionThreadLocal
						// The thread-local element is bound to the database's
						// transactionThreadLocal, and the whole combined context is passed to it.
						val context = transactionContext.plus(ThreadLocalElement(transactionContext, threadLocal))
						continuation = third as PendingContinuation
						val block = fourth as LambdaBlock
						// The receiver is no longer needed, so `first` is reused to keep the
						// continuation across the suspension.
						first = continuation
						label = 1
						value = CoroutineBuilders.withContext(context, block, this)
						if (value === suspended) return suspended
					}
					1 -> {
						continuation = first as CoroutineContinuation
						ResultChecks.throwOnFailure(result)
						value = result
					}
					else -> {
						Errors.illegalState(RESUME_BEFORE_INVOKE)
						return null
					}
				}
				// If the block throws, this line is never reached and the pending continuation is
				// not resumed here.
				continuation.resumeWith(value)
				return UnitValue.INSTANCE
			}
			// Case 4 registers interest in the given table ids, syncs triggers when needed, then
			// collects invalidated table ids without end. Whenever collection fails or is
			// cancelled, the registration is released through releaseTables.
			4 -> {
				val tableIds = third as IntArray
				val tracker = second as InvalidationTrackerImpl
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val collector: Collector
				var syncContext: Any? = null
				var syncTriggers = false
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						collector = first as Collector
						val states = tracker.observedTableStates as ObservedTableCounts
						val lock = states.lock
						lock.lock()
						val changed = try {
							var added = false
							for (tableId in tableIds) {
								// A count that rises from 0 to 1 marks a newly observed table. For
								// example, ids [5, 5] take table 5 from 0 to 1 and then to 2,
								// setting `needsSync` once.
								if (states.tableObserverCounts[tableId]++ == 0L) {
									states.needsSync = true
									added = true
								}
							}
							// A sync is needed if a table was added or if either sync flag is
							// already set. Otherwise the sync step is skipped and collection
							// starts at once.
							added || states.needsSync || states.forceNeedsSync
						} finally {
							lock.unlock()
						}
						if (changed) {
							first = collector
							label = 1
							// This obtains the database's coroutine context, possibly suspending
							// at label 1. The sync block then runs inside that context at label 2.
							syncContext = DatabaseContexts.getCoroutineContext(tracker.database as WorkDatabase_Impl, this)
							if (syncContext === suspended) return suspended
							syncTriggers = true
						}
					}
					1 -> {
						collector = first as Collector
						ResultChecks.throwOnFailure(result)
						syncContext = result
						syncTriggers = true
					}
					2 -> {
						collector = first as Collector
						ResultChecks.throwOnFailure(result)
					}
					3 -> {
						try {
							ResultChecks.throwOnFailure(result)
							// The collect call never finishes normally, so a normal resumption
							// here is an error. Either way, the catch releases the counts before
							// rethrowing.
							throw KotlinNothingValueException()
						} catch (e: Throwable) {
							releaseTables(tracker, tableIds)
							throw e
						}
					}
					else -> {
						Errors.illegalState(RESUME_BEFORE_INVOKE)
						return null
					}
				}
				if (syncTriggers) {
					val block = TrackerLambda(tracker, null, 10)
					first = collector
					label = 2
					if (CoroutineBuilders.withContext(syncContext as CoroutineCtx, block, this) === suspended) {
						return suspended
					}
				}
				try {
					val ref = ValueRef()
					val flow = tracker.invalidatedTableIds as TableIdFlow
					val tablesCollector = InvalidatedTablesCollector(ref, collector, fourth as Array<String>?, tableIds)
					// The collector now lives inside InvalidatedTablesCollector, so its slot is
					// cleared before the last suspension.
					first = null
					label = 3
					// the table-id stream never completes normally
					flow.collect(tablesCollector, this)
					return suspended
				} catch (e: Throwable) {
					releaseTables(tracker, tableIds)
					throw e
				}
			}
			// The trimmer's start is built from SuspendBlock.java, its case 30 (this case, mended).
			5 -> {
				// Case 5 runs the start-up of the trimming activity held in `fourth`. It resolves
				// the video path and its duration on IoScheduler, wires the controls, reads the
				// trim options, starts the player, loads thumbnails and places the range box.
				val unit = UnitValue.INSTANCE
				var activity = fourth as VideoTrimmerActivity
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val durationResult: Any?
				val videoUri: Uri?
				val target: VideoTrimmerActivity
				when (label) {
					0, 1 -> {
						val path: String?
						if (label == 0) {
							ResultChecks.throwOnFailure(result)
							// A missing or empty "trim_video_uri" extra shows a toast, finishes
							// the activity and ends the body.
							val uriString = activity.intent.getStringExtra("trim_video_uri")
							if (uriString == null || uriString.length == 0) {
								Toast.makeText(activity, "Invalid video file", Toast.LENGTH_SHORT).show()
								activity.finish()
								return unit
							}
							val uri = Uri.parse(uriString)
							// Only "content" URIs are resolved off the main thread, at label 1.
							// Any other scheme uses the URI's own path directly.
							if (uri.scheme != "content") {
								path = uri.path
							} else {
								label = 1
								val resolved = CoroutineBuilders.withContext(IoScheduler.INSTANCE, LambdaBlock(uri, activity, null, 10), this)
								if (resolved === suspended) return suspended
								path = resolved as String?
							}
						} else {
							ResultChecks.throwOnFailure(result)
							path = result as String?
						}
						// A path that is null or empty, whether it came from the resolver or from
						// the URI, also shows a toast and finishes the activity.
						if (path == null || path.length == 0) {
							Toast.makeText(activity, "Failed to get video path", Toast.LENGTH_SHORT).show()
							activity.finish()
							return unit
						}
						// The playback URI and the thumbnail source URI both point to the resolved
						// local file.
						videoUri = Uri.fromFile(File(path))
						activity.videoUri = videoUri
						activity.frameSourceUri = videoUri
						if (videoUri == null) {
							return unit
						}
						// The activity and URI are saved before the duration lookup suspends, and
						// label 2 restores them from these slots.
						first = activity
						second = videoUri
						third = activity
						label = 2
						durationResult = CoroutineBuilders.withContext(IoScheduler.INSTANCE, VideoDurationTask(activity, videoUri, null, 11), this)
						if (durationResult === suspended) return suspended
						target = activity
					}
					2 -> {
						activity = third as VideoTrimmerActivity
						videoUri = second as Uri?
						target = first as VideoTrimmerActivity
						ResultChecks.throwOnFailure(result)
						durationResult = result
					}
					else -> {
						Errors.illegalState(RESUME_BEFORE_INVOKE)
						return null
					}
				}
				// The duration returned by VideoDurationTask is stored on the activity. Every
				// fraction and thumbnail time below is derived from it.
				activity.videoDuration = (durationResult as Number).toLong()
				val playButton = target.playButton
				if (playButton != null) {
					playButton.setOnClickListener(TrimmerClickHandler(target, 3))
				}
				val playerView = target.playerView
				if (playerView != null) {
					val videoSurfaceView = playerView.videoSurfaceView
					if (videoSurfaceView != null) {
						videoSurfaceView.setOnClickListener(TrimmerClickHandler(target, 4))
					}
				}
				try {
					// On API 33 and later the options come from ParcelableExtras.getTrimOption.
					// Older releases read the "trim_video_option" extra directly.
					val options: TrimVideoOptions? = if (Build.VERSION.SDK_INT >= 33) {
						ParcelableExtras.getTrimOption(target.intent) as TrimVideoOptions?
					} else {
						target.intent.getParcelableExtra<Parcelable>("trim_video_option") as TrimVideoOptions?
					}
					if (options != null) {
						// For example, ordinal 2 gives mode 2, while ordinal 0 or any ordinal
						// above 3 gives mode 0.
						val mode = when (options.trimType.ordinal) {
							1 -> 1
							2 -> 2
							3 -> 3
							else -> 0
						}
						target.trimType = mode
						target.destination = options.destination
						target.hideSeekBar = options.hideSeekBar
						target.accurateCut = options.accurateCut
						val duration = options.minDuration
						target.minDuration = duration
						// A minimum of 0 is replaced by the full duration. For example, 0 with a
						// 90 duration becomes 90.
						target.minDuration = if (duration == 0L) target.videoDuration else duration
						// Only mode 3 sets a maximum, taken from `range[1]`. A missing range or a
						// 0 value falls back to the full duration.
						if (mode == 3) {
							val range = options.minToMaxRange
							if (range != null) {
								// the lower bound is read but not used
								range[0]
							}
							val end = if (range != null) range[1] else 0L
							target.maxDuration = end
							target.maxDuration = if (end == 0L) target.videoDuration else end
						}
					}
				} catch (e: IllegalArgumentException) {
					// Options that fail to parse are only logged, and the activity keeps its
					// current trim settings.
					e.printStackTrace()
				}
				try {
					val dataSourceFactory = ContextDataSourceFactory(target, 15)
					val extractors = DefaultExtractors()
					val extractorFactory = ProgressiveExtractorFactory(0, extractors)
					val drmLock = Any()
					val loadErrorPolicy = LoadErrorHandlingPolicy(17)
					val clipping = ClippingBuilder()
					val drm = DrmBuilder()
					val streamKeys = Collections.EMPTY_LIST
					val subtitles = ImmutableListImpl.EMPTY
					val live = LiveBuilder()
					val requestMetadata = RequestMeta.EMPTY
					Preconditions.checkState(drm.licenseUri as Uri? == null || drm.scheme as UUID? != null)
					val localConfig: LocalConfig? = if (videoUri != null) {
						LocalConfig(videoUri, null, if (drm.scheme as UUID? != null) DrmConfig(drm) else null, null, streamKeys, null,
							subtitles, -9223372036854775807L)
					} else {
						null
					}
					val mediaItem = MediaItemData("", ClippingProps(clipping), localConfig, LiveConfig(live), MediaMeta.EMPTY, requestMetadata)
					val drmConfig = mediaItem.localConfiguration.drmConfiguration
					val drmSessionManager: DrmSessionManagerBase = if (drmConfig == null) {
						DrmSessionManagerBase.DRM_UNSUPPORTED
					} else {
						synchronized(drmLock) {
							val manager = if (!drmConfig.equals(null)) DrmManagers.create(drmConfig) else null
							manager!!
						}
					}
					val mediaSource = ProgressiveSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576, true, null)
					val player = target.player
					if (player != null) {
						player.verifyApplicationThread()
						val sources = Collections.singletonList(mediaSource)
						player.verifyApplicationThread()
						// Passing the current size as the index appends the new source after any
						// existing ones.
						player.insertMediaSources(sources, player.mediaSources.size)
					}
					val preparedPlayer = target.player
					if (preparedPlayer != null) {
						preparedPlayer.prepare()
					}
					val playingPlayer = target.player
					if (playingPlayer != null) {
						playingPlayer.setPlayWhenReady(true)
					}
					val listenedPlayer = target.player
					if (listenedPlayer != null) {
						val listener = TrimmerPlayerListener(target)
						listenedPlayer.listeners.add(listener)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				try {
					// `frameIndex` counts from 1, so the first thumbnail is taken one interval in
					// rather than at time 0.
					var frameIndex = 1
					// Eight evenly spaced thumbnail times; the duration is in whole seconds. For example, a
					// 16 s video gives a 2 s step, frame 1 at 2 s, and so on.
					val interval = target.videoDuration / 8L
					val imageViews = target.imageViews
					if (imageViews == null) {
						KotlinChecks.throwUninitializedProperty("imageViews")
						throw NullPointerException()
					}
					for (view in imageViews) {
						val index = frameIndex.toLong()
						// The target frame time is in microseconds, so the time in seconds is
						// multiplied by 1000000.
						val frameOptions = GlideRequestOptions().set(VideoFrameOptions.TARGET_FRAME, interval * index * 1000000L) as GlideRequestOptions
						val request: GlideRequestBuilder = com.bumptech.glide.a.b(target).get(target).load(target.frameSourceUri).apply(frameOptions)
						val transition = TransitionOptionsImpl()
						transition.transitionFactory = CrossFadeFactory(0)
						request.transition(transition).into(view)
						// The index only advances while it is below the duration. Because
						// `interval` uses integer division, a duration of 5 gives an interval of
						// 0, and every thumbnail is taken at time 0.
						if (index < target.videoDuration) {
							frameIndex++
						}
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				val rangeView: View? = target.rangeBox
				if (rangeView != null) {
					rangeView.visibility = View.VISIBLE
				}
				val mode = target.trimType
				// Modes 2 and 3 start the box at `minDuration` as a fraction of the duration,
				// while other modes start it at 0. For example, a minimum of 10 in a 40 duration
				// gives 0.25, which on an 800 px box is a start of 200 px.
				val start = if (mode != 2 && mode != 3) 0.0f else target.minDuration.toFloat() / target.videoDuration
				val end: Float
				// Mode 3 ends the box at `maxDuration` as a fraction of the duration. Every other
				// mode divides the duration by itself, giving 1 for any non-zero duration.
				if (mode == 3) {
					end = target.maxDuration.toFloat() / target.videoDuration
				} else {
					val total = target.videoDuration.toFloat()
					end = total / total
				}
				val box: MovableRangeBoxView? = target.rangeBox
				if (box != null) {
					// Both edges are scaled by the box's current width in pixels.
					box.rangeStart = box.width * start
					box.rangeEnd = box.width * end
					box.invalidate()
				}
				val listenedBox: MovableRangeBoxView? = target.rangeBox
				if (listenedBox != null) {
					listenedBox.setRangeChangeListener(RangeChangeCallback(5, target))
				}
				return unit
			}
			// Case 6 awaits the worker's foreground info. It then submits a ForegroundUpdateTask
			// to the task executor's serial executor and returns the awaited result of that future
			// at label 2.
			6 -> {
				val workerClassName = (second as WorkSpecData).workerClassName
				val worker = first as WorkerBase
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val info: Any?
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						val foregroundInfoAsync = worker.foregroundInfoAsync
						label = 1
						// Label 1 receives the same value through `result` if this call suspends.
						info = WorkerFutures.await(foregroundInfoAsync, worker, this)
						if (info === suspended) return suspended
					}
					1 -> {
						ResultChecks.throwOnFailure(result)
						info = result
					}
					2 -> {
						ResultChecks.throwOnFailure(result)
						return result
					}
					else -> {
						Errors.illegalState(RESUME_BEFORE_INVOKE)
						return null
					}
				}
				val foregroundInfo = info as ForegroundInfoData?
				if (foregroundInfo == null) {
					// A null ForegroundInfo reports the worker class name through
					// Errors.illegalState instead of updating the notification.
					Errors.illegalState(Strings.concat("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo"))
					return null
				}
				val tag = ForegroundRunnableTags.TAG
				WorkLogger.get().debug(tag, "Updating notification for $workerClassName")
				val updater = third as ForegroundUpdater
				val context = fourth as Context?
				val id = worker.id
				val executor = updater.taskExecutor.serialExecutor as SerialExecutor
				val task = ForegroundUpdateTask(updater, id, foregroundInfo, context, 1)
				// The update runs as a TaggedFutureTask named "setForegroundAsync", and its future
				// is awaited through FutureSuspend.
				val future = AsyncUtils.toFuture(TaggedFutureTask(14, executor, "setForegroundAsync", task))
				label = 2
				return FutureSuspend.await(future, this)
			}
			7 -> return loadWithTrace(result)
			// Case 8 awaits the adapter start for the names in `third` and passes the resulting
			// InitializationStatus to the listener.
			8 -> {
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val listener: OnAdapterInitializationCompleteListener
				val status: Any?
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						listener = first as OnAdapterInitializationCompleteListener
						val adapterStarter = second as ads_mobile_sdk.sb
						val adapterNames = third as Set<*>
						// The listener is copied into `fourth`, and the label 1 branch reads it
						// back from there.
						fourth = listener
						label = 1
						status = ads_mobile_sdk.sb.a(adapterStarter, adapterNames, this)
						if (status === suspended) return suspended
					}
					1 -> {
						listener = fourth as OnAdapterInitializationCompleteListener
						ResultChecks.throwOnFailure(result)
						status = result
					}
					else -> {
						Errors.illegalState(RESUME_BEFORE_INVOKE)
						return null
					}
				}
				listener.onAdapterInitializationComplete(status as InitializationStatus)
				return UnitValue.INSTANCE
			}
			// Case 9 waits for the "gads:flag_update_delay_sec" flag, which defaults to 60
			// seconds. It then awaits `provider.B`, reads consent data through fz.d and finally
			// awaits zq0.a with the updater, the request from `fourth` and that data.
			9 -> {
				val controller = third as ads_mobile_sdk.zj1
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						val flags = controller.f.s
						val defaultDelay = DurationUnits.toDuration(60, TimeUnitKind.SECONDS)
						// The flag is read as a DurationValue, and its raw value is what gets
						// passed to AsyncUtils.delay.
						val delayValue = (flags.a("gads:flag_update_delay_sec", DurationValue(defaultDelay), ads_mobile_sdk.ao.`a$2`) as DurationValue).rawValue
						label = 1
						if (AsyncUtils.delay(delayValue, this) === suspended) {
							return suspended
						}
					}
					// These labels only check the result. The code below then uses `label` to
					// decide which step comes next.
					1, 2, 3 -> ResultChecks.throwOnFailure(result)
					4 -> {
						ResultChecks.throwOnFailure(result)
						return UnitValue.INSTANCE
					}
					else -> {
						Errors.illegalState(RESUME_BEFORE_INVOKE)
						return null
					}
				}
				val updater: ads_mobile_sdk.zq0
				val request: ads_mobile_sdk.re1
				val consentData: Any?
				if (label == 3) {
					request = second as ads_mobile_sdk.re1
					updater = first as ads_mobile_sdk.zq0
					consentData = result
				} else {
					// Label 1 has just finished the delay and must still await the provider's `B`.
					// Label 2 has already done so and goes straight to fetching the consent data.
					if (label == 1) {
						val provider = controller.p
						if (provider == null) {
							KotlinChecks.throwUninitializedProperty("consentStringsProvider")
							throw NullPointerException()
						}
						val ready = provider.B
						label = 2
						if (ready.await(this) === suspended) {
							return suspended
						}
					}
					updater = controller.i
					request = fourth as ads_mobile_sdk.re1
					val provider = controller.p
					if (provider == null) {
						KotlinChecks.throwUninitializedProperty("consentStringsProvider")
						throw NullPointerException()
					}
					// The updater and request are kept only across the fz.d suspension and are
					// cleared again before the final call.
					first = updater
					second = request
					label = 3
					consentData = ads_mobile_sdk.fz.d(provider, this)
					if (consentData === suspended) return suspended
				}
				first = null
				second = null
				label = 4
				if (ads_mobile_sdk.zq0.a(updater, request, consentData as JsonObjectNode?, this) === suspended) {
					return suspended
				}
				return UnitValue.INSTANCE
			}
			// Case 10 awaits re1.a on the receiver from `first`, with the name, value and UUID
			// from the other slots, and returns its result unchanged.
			10 -> {
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						val requester = first as ads_mobile_sdk.re1
						val name = second as String?
						val value = third as String?
						val id = fourth as UUID?
						label = 1
						return ads_mobile_sdk.re1.a(requester, name, value, id, this)
					}
					1 -> {
						ResultChecks.throwOnFailure(result)
						return result
					}
					else -> {
						Errors.illegalState(RESUME_BEFORE_INVOKE)
						return null
					}
				}
			}
			11 -> return applyImmersiveVideoFlags(result)
			12 -> return dispatchAndPause(result)
			13 -> return notifyAppEvent(result)
			14 -> return notifyAdFailedToLoad(result)
			else -> {
				// The default case holds the loader's mutex `n` while it runs jr3 for
				// "GMA_WEBVIEW_PROFILE" in the loader's context `d`. It unlocks on success and on
				// every failure that occurs after the lock is taken.
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val mutex: MutexLock
				// Label 2 resumes after the withContext call. A failure unlocks before rethrowing,
				// and success falls through to the unlock at the end.
				if (label == 2) {
					mutex = first as MutexLock
					try {
						ResultChecks.throwOnFailure(result)
					} catch (e: Throwable) {
						mutex.unlock(null)
						throw e
					}
				} else {
					val loader: ads_mobile_sdk.bs3
					val profileName: String
					when (label) {
						// The mutex, loader and profile name are saved first, because label 1
						// resumes after `lock` and has only these slots to read them from.
						0 -> {
							ResultChecks.throwOnFailure(result)
							loader = fourth as ads_mobile_sdk.bs3
							val lock = loader.n
							mutex = lock
							profileName = "GMA_WEBVIEW_PROFILE"
							first = mutex
							second = loader
							third = "GMA_WEBVIEW_PROFILE"
							label = 1
							if (lock.lock(this) === suspended) {
								return suspended
							}
						}
						1 -> {
							profileName = third as String
							loader = second as ads_mobile_sdk.bs3
							mutex = first as MutexLock
							ResultChecks.throwOnFailure(result)
						}
						else -> {
							Errors.illegalState(RESUME_BEFORE_INVOKE)
							return null
						}
					}
					// The loader and name are cleared and only the mutex is kept, since that is
					// all label 2 needs.
					val outcome: Any? = try {
						val context = loader.d
						val block = ads_mobile_sdk.jr3(loader, profileName, null, 1)
						first = mutex
						second = null
						third = null
						label = 2
						CoroutineBuilders.withContext(context, block, this)
					} catch (e: Throwable) {
						// A throw while starting the block releases the mutex here, so no failure
						// path leaves it locked.
						mutex.unlock(null)
						throw e
					}
					if (outcome === suspended) return suspended
				}
				// This unlock is reached after the block succeeds, whether it finished at once or
				// through the label 2 resumption.
				mutex.unlock(null)
				return UnitValue.INSTANCE
			}
		}
	}
}
