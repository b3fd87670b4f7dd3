/*
 * Reacts to each work info update. A null update is logged and ignored; otherwise the tags and
 * state are logged. A FAILED state also hands a WorkRetryTask for the stored job id and work ids
 * to the worker's executor, while other states only produce the log line.
 */
package device.profile;

import androidx.lifecycle.Observer;

import java.util.List;

import runnables.WorkRetryTask;
import work.WorkInfo;

public final class WorkInfoObserver implements Observer {
    public final BenchmarkWorker worker;
    public final List tags;
    public final int jobId;
    public final List workIds;

    public WorkInfoObserver(BenchmarkWorker benchmarkWorker, List tags, int jobId, List workIds) {
        this.worker = benchmarkWorker;
        this.tags = tags;
        this.jobId = jobId;
        this.workIds = workIds;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BenchmarkWorker benchmarkWorker = this.worker;
        List list = this.tags;
        int i = this.jobId;
        List ids = this.workIds;
        WorkInfo workInfo = (WorkInfo) obj;
        if (workInfo == null) {
            BenchmarkWorker.log("workInfo is null");
            return;
        }
        String list2 = list.toString();
        String valueOf = String.valueOf(workInfo.state);
        // 15 covers the fixed text "workInfo for " (13 characters) and ": " (2), and is added to
        // the tag text and state lengths to presize the buffer.
        StringBuilder sb = new StringBuilder(android.support.v4.media.SharedHelpers.textLengthPlus(list2, 15, valueOf.length()));
        sb.append("workInfo for ");
        sb.append(list2);
        sb.append(": ");
        sb.append(valueOf);
        BenchmarkWorker.log(sb.toString());
        if (workInfo.state != WorkInfo.State.FAILED) {
            return;
        }
        // The retry is queued on the worker's executor instead of running on the thread that
        // delivered the update.
        benchmarkWorker.executor.execute(new WorkRetryTask(benchmarkWorker, i, ids, 2));
    }
}
