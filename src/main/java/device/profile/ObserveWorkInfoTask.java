/*
 * Runnable that, when run, starts observing a LiveData of work info with a new WorkInfoObserver
 * built from the stored worker, tags, job id and request ids. LiveData.observe must be called on
 * the main thread, so whatever executes this must run it there.
 */
package device.profile;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class ObserveWorkInfoTask implements Runnable {
    public final BenchmarkWorker worker;
    public final LiveData workInfoLiveData;
    public final int workJobId;
    public final List workRequestIds;
    public final List workTags;

    public ObserveWorkInfoTask(BenchmarkWorker benchmarkWorker, LiveData liveData, List list, int i, List list2) {
        this.worker = benchmarkWorker;
        this.workInfoLiveData = liveData;
        this.workTags = list;
        this.workJobId = i;
        this.workRequestIds = list2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.workInfoLiveData.observe(androidx.lifecycle.v_2.y, new WorkInfoObserver(this.worker, this.workTags, this.workJobId, this.workRequestIds));
    }
}
