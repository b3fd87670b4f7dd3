/*
 * Acts as a ya.r_2 that builds a new Pipeline on each zza_3 call from seven stored providers. Five
 * providers are asked for their value right away and cast to the stage, filter, sink, extension
 * and reporter types. The first and second providers are instead passed through ya.q_2.a and
 * handed over as ya.o_2.
 */
package app.codec;

import extensions.Extension;
import pipeline.Filter2;
import pipeline.Pipeline;
import pipeline.Reporter;
import pipeline.Sink;
import pipeline.Stage;

public final class PipelineBuilder implements ya.r_2 {

    public Object stageProvider;

    public Object firstProvider;

    public Object filterProvider;

    public Object secondProvider;

    public Object sinkProvider;

    public Object extensionProvider;

    public Object reporterProvider;

    /**
     * Leaves every provider null, so all seven must be assigned before zza_3 is called; otherwise
     * the first provider call throws NullPointerException.
     */
    public PipelineBuilder() {
    }

    @Override
    public final Object zza_3() {
        Object stage = ((ya.r_2) this.stageProvider).zza_3();
        ya.o_2 first = ya.q_2.a((ya.r_2) this.firstProvider);
        Object filter = ((ya.r_2) this.filterProvider).zza_3();
        ya.o_2 second = ya.q_2.a((ya.r_2) this.secondProvider);
        Object sink = ((ya.r_2) this.sinkProvider).zza_3();
        Extension extension = (Extension) ((ya.r_2) this.extensionProvider).zza_3();
        Object reporter = ((ya.r_2) this.reporterProvider).zza_3();
        return new Pipeline((Stage) stage, first, (Filter2) filter, second, (Sink) sink, extension, (Reporter) reporter);
    }

    public PipelineBuilder(ya.r_2 stageProvider, ya.r_2 firstProvider, ya.r_2 filterProvider, ya.r_2 secondProvider, ya.r_2 sinkProvider, ya.r_2 extensionProvider, ya.r_2 reporterProvider) {
        this.stageProvider = stageProvider;
        this.firstProvider = firstProvider;
        this.filterProvider = filterProvider;
        this.secondProvider = secondProvider;
        this.sinkProvider = sinkProvider;
        this.extensionProvider = extensionProvider;
        this.reporterProvider = reporterProvider;
    }
}
