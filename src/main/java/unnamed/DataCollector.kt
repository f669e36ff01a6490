/*
 * Reads owner.source.data according to caseId: 0 collects it through a CollectorStep seeded with
 * owner.latest, and any other value delegates to CoroutineRunner.first.
 */
package unnamed

class DataCollector(private val owner: DataHolder, private val caseId: Int) {

    suspend fun run(): Any? = when (caseId) {
        0 -> owner.source.data.collect(CollectorStep(owner.latest))
        else -> CoroutineRunner.first(owner.source.data)
    }
}
