/*
 * Contract for a detector under benchmark, typed by its options, input and result. Setup for
 * correctness or latency runs, runDetector and closeDetector all return Tasks. Expected
 * input/result pairs, a correctness score and its threshold support scoring, and getWorkerClass
 * names a MiniBenchmarkWorker with the same type parameters.
 */
package device.profile;

import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.acceleration.internal.MiniBenchmarkWorker;

import java.util.List;

public interface MiniBenchmarkDetector<OptionsT extends MiniBenchmarkOptions<OptionsT>, InputT, ResultT> {
    Task<Void> closeDetector();

    float getCorrectnessScore(InputT input, ResultT result, ResultT otherResult);

    float getCorrectnessScoreThreshold();

    OptionsT getDefaultOptionsAsDecoder();

    List<Pair<InputT, ResultT>> getInputsWithExpectedResults(OptionsT options);

    Class<? extends MiniBenchmarkWorker<OptionsT, InputT, ResultT>> getWorkerClass();

    Task<Void> initDetectorForCorrectnessBenchmark(OptionsT options);

    Task<Void> initDetectorForLatencyBenchmark(OptionsT options);

    Task<ResultT> runDetector(InputT input);
}
