/*
 * A process entry built with -1 and the label "Empty Process"; createStats ignores its arguments
 * and returns the shared SystemMonitor.EMPTY_STATS.
 */
package unnamed;

public final class EmptyProcess extends ProcessEntry {

	public EmptyProcess(SystemMonitor systemManager) {
		super(systemManager, -1, "Empty Process");
		this.systemManager = systemManager;
	}

	public final SystemMonitor systemManager;

	@Override
	public final ProcessStats createStats(long user, String userName, long system) {
		this.systemManager.getClass();
		return SystemMonitor.EMPTY_STATS;
	}
}
