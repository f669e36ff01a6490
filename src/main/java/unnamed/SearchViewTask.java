/*
 * Deferred action on a SearchView chosen by typeRun: 0 calls its t method, and any other value
 * takes its Q listener and, only if that is a ResettableQueryListener, calls handle(null).
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {

	public SearchViewTask(SearchView searchView, int typeRun) {
		this.typeRun = typeRun;
		this.searchView = searchView;
	}

	public final int typeRun;

	public final SearchView searchView;

	@Override
	public final void run() {
		switch (this.typeRun) {
			case 0: {
				this.searchView.t();

				break;
			}
			default: {
				final SearchView searchView = this.searchView;

				QueryListener searchAutoCompleteOnItemClickListener = searchView.Q;

				if (searchAutoCompleteOnItemClickListener instanceof ResettableQueryListener) {
					searchAutoCompleteOnItemClickListener.handle(null);
				}

				break;
			}
		}
	}
}
