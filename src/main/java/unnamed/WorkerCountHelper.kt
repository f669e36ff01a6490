package unnamed

val TAG: String = LogTagFactory.prefixed("ConstraintTrkngWrkr")

/**
 * Waits for the first matching constraint update of the given work and returns its code.
 */
suspend fun countWork(workerSource: WorkerSource, workRequest: WorkDescription): Int {
    val updates = workerSource.track(workRequest)
    // Only the first matching update is needed, because firstEmission stops collecting after it.
    val observed = TransformedFlow(updates, WorkUpdateStep(workRequest, null, 1), 5)
    val filtered = FilteredFlow(0, observed)
    return (firstEmission(filtered) as ConstraintOutcome).code
}
