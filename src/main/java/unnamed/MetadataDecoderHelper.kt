/*
 * Implements several unrelated interfaces on one class and keeps a set of shared instances in the
 * companion. The class chooses a metadata frame decoder from a sample MIME type. It also reports
 * which types are message classes and looks up their info, builds an executor-backed dispatcher
 * from a dependency container, and passes resources through unchanged. The companion also picks a
 * storage coordinator for a store, depending on whether a native library loads, and prepares the
 * parent directory of a file.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.fenlavex.player.cleanup.model.CleanupVideo
import java.io.File
import java.io.IOException
import java.nio.file.attribute.FileAttribute
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetadataDecoderHelper : MetadataDecoderSource, MessageInfoSource, DependencyFactory, ResourceTranscoding {
    /**
     * Emsg and DVB AIT share one decoder class and differ only by its constructor argument: 1 for
     * emsg and 0 for AIT.
     */
    fun createDecoder(format: MediaFormat2): MetadataFrameDecoder? {
        when (format.sampleMimeType) {
            "application/x-emsg" -> return AitOrEmsgDecoder(1)
            "application/id3" -> return Id3MetadataDecoder(null)
            "application/x-scte35" -> return Scte35MetadataDecoder()
            "application/x-icy" -> return IcyMetadataDecoder()
            "application/vnd.dvb.ait" -> return AitOrEmsgDecoder(0)
            else -> {
                // An unsupported type such as audio/mp4 is reported and then yields null, so
                // callers should check supportsFormat first.
                Errors.invalidArgument("Attempted to create decoder for unsupported MIME type: ${format.sampleMimeType}")
                return null
            }
        }
    }

    /**
     * Lists the same five MIME types that createDecoder handles. Both lists must change together,
     * or a type reported as supported would reach the null branch.
     */
    fun supportsFormat(format: MediaFormat2): Boolean =
        format.sampleMimeType == "application/id3"
            || format.sampleMimeType == "application/x-emsg"
            || format.sampleMimeType == "application/x-scte35"
            || format.sampleMimeType == "application/x-icy"
            || format.sampleMimeType == "application/vnd.dvb.ait"

    override fun isSupported(type: Class<*>): Boolean =
        ProtoLiteMessage::class.java.isAssignableFrom(type)

    override fun messageInfoFor(type: Class<*>): ProtoMessageInfo? {
        if (!ProtoLiteMessage::class.java.isAssignableFrom(type)) {
            Errors.invalidArgument("Unsupported message type: " + type.name)
            return null
        }
        try {
            // Gets the info from the class's default instance through dynamicMethod(3). Any
            // failure, including a failed cast, is reported with the type name.
            return ProtoLiteMessage.defaultInstanceOf(type.asSubclass(ProtoLiteMessage::class.java)).dynamicMethod(3) as ProtoMessageInfo
        } catch (e: Exception) {
            RuntimeErrors.fail("Unable to get message info for " + type.name, e)
            return null
        }
    }

    override fun create(container: DependencyContainer): Any {
        // The executor is looked up by executor type together with a qualifier. A plain
        // unqualified Executor binding would not match this key.
        val executor = container.get(QualifiedKey(ExecutorQualifier::class.java, Executor::class.java))
        return ExecutorDispatchers.from(executor as Executor)
    }

    /**
     * Identity transcode: the same handle is returned and options is ignored.
     */
    override fun transcode(resource: ResourceHandle, options: EncodeOptions): ResourceHandle = resource

    companion object {
        val first = MetadataDecoderHelper()
        val second = MetadataDecoderHelper()
        val third = MetadataDecoderHelper()
        val fourth = MetadataDecoderHelper()
        val fifth = MetadataDecoderHelper()
        val sixth = MetadataDecoderHelper()
        val seventh = VariantHelper(1)
        val eighth = VariantHelper(0)

        val ninth = MetadataDecoderHelper()
        val tenth = MetadataDecoderHelper()
        val eleventh = MetadataDecoderHelper()
        val twelfth = MetadataDecoderHelper()
        val thirteenth = MetadataDecoderHelper()
        val fourteenth = MetadataDecoderHelper()
        val fifteenth = MetadataDecoderHelper()
        val sixteenth = MetadataDecoderHelper()
        val seventeenth = MetadataDecoderHelper()
        val eighteenth = MetadataDecoderHelper()
        val nineteenth = MetadataDecoderHelper()
        val twentieth = MetadataDecoderHelper()
        val twentyFirst = MetadataDecoderHelper()
        val twentySecond = MetadataDecoderHelper()
        val twentyThird = MetadataDecoderHelper()
        val twentyFourth = MetadataDecoderHelper()
        val twentyFifth = MetadataDecoderHelper()
        val twentySixth = MetadataDecoderHelper()
        val twentySeventh = MetadataDecoderHelper()
        val twentyEighth = MetadataDecoderHelper()
        val twentyNinth = MetadataDecoderHelper()

        // Uses the shared-counter coordinator when its native library loads,
        // and the single-process coordinator otherwise.
        fun createSharedStore(
            body: RequestBody,
            holder: WorkHolder,
            scope: DataStoreScope,
            action: VoidAction
        ): StoreImpl {
            // One empty list serves as the initial items for the single InitTask in every branch.
            val emptyItems = EmptyItemList.INSTANCE
            try {
                // Both a missing library and a denied load lead to the same fallback. That
                // fallback builds an identical store with the single-process coordinator.
                System.loadLibrary("datastore_shared_counter")
            } catch (e: UnsatisfiedLinkError) {
                val storage = FileBackedStorage(body, CoordinatorProducers.singleProcess, action)
                val list = Lists.of(InitTask(emptyItems, null, 6))
                return StoreImpl(storage, list, holder, scope)
            } catch (e: SecurityException) {
                val storage = FileBackedStorage(body, CoordinatorProducers.singleProcess, action)
                val list = Lists.of(InitTask(emptyItems, null, 6))
                return StoreImpl(storage, list, holder, scope)
            }

            // Reached only after the library loaded, so the coordinator here is the scope-bound
            // ScopedProducer.
            return StoreImpl(
                FileBackedStorage(body, ScopedProducer(3, scope), action),
                Lists.of(InitTask(emptyItems, null, 6)),
                holder,
                scope,
            )
        }

        fun ensureParentDirectory(file: File) {
            // A file with no parent needs no preparation.
            val parentFile = file.parentFile ?: return
            // A non-directory is deleted only when it is named firebaseSessions. A conflicting
            // file with any other name stays, and directory creation below is attempted over it.
            if (parentFile.exists() && !parentFile.isDirectory && parentFile.name == "firebaseSessions") {
                if (!parentFile.delete()) {
                    FileErrors.fail(parentFile, "Failed to delete conflicting file: ")
                    return
                }
            }
            if (!parentFile.isDirectory) {
                // From API 26 on, the directories are created through the Path API, and any
                // exception is rethrown as an IOException that keeps the cause.
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        PathCompat.createDirectories(parentFile.toPath(), arrayOf<FileAttribute<*>>())
                    } catch (e: Exception) {
                        throw IOException("Failed to create directory: $parentFile", e)
                    }
                    return
                }
                // Re-checking isDirectory after mkdirs fails means a directory that already exists
                // at that path does not count as a failure.
                if (!parentFile.mkdirs() && !parentFile.isDirectory) {
                    FileErrors.fail(parentFile, "Failed to create directory: ")
                }
            }
        }
    }

}
