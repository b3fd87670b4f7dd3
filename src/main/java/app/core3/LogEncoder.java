/*
 * Serialises a log payload built from a PipelineBuilder into bytes, as UTF-8 JSON text or as
 * protobuf bytes, depending on the mode passed to encodeToBytes. Each call rewrites the shared
 * config, which is held in a PaymentCellBinding, and installs fresh LogSettings on the sink. It
 * then wraps the sink in a LogPayload and hands it to the chosen encoder after
 * CurrencyFormatter.INSTANCE.i has configured that encoder's builder.
 */
package app.core3;

import app.barcode.detect.PaymentCellBinding;
import app.codec.PipelineBuilder;
import app.face.proto.ProtoBytesEncoder;
import app.metrics.codec.CurrencyFormatter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEncoder implements LogSerializer {
    public PaymentCellBinding config = new PaymentCellBinding();
    public final int flags;
    public final PipelineBuilder sink;

    public LogEncoder(PipelineBuilder pipelineBuilder, int i) {
        this.sink = pipelineBuilder;
        LogSetup.prepare();
        this.flags = i;
    }

    public static LogSerializer create(PipelineBuilder pipelineBuilder) {
        return new LogEncoder(pipelineBuilder, 0);
    }

    // Mode 0 writes JSON, any other mode writes protobuf bytes.
    @Override
    public final byte[] encodeToBytes(int i) {
        boolean z = false;
        // i ^ 1 equals 1 only when i is 0, so jsonFormat is true for mode 0 and false otherwise;
        // for mode 2, 2 ^ 1 is 3 and the flag stays false.
        if (1 == (i ^ 1)) {
            z = true;
        }
        this.config.jsonFormat = z;
        PaymentCellBinding paymentCellBinding = this.config;
        paymentCellBinding.optionFlag = Boolean.FALSE;
        // Settings are replaced on every call, so the last call's mode is what the sink holds
        // afterwards.
        this.sink.settings = new LogSettings(paymentCellBinding);
        try {
            LogSetup.prepare();
            if (i != 0) {
                PipelineBuilder pipelineBuilder = this.sink;
                LogPayload logPayload = new LogPayload(pipelineBuilder);
                PaperlessBillingFragment paperlessBillingFragment = new PaperlessBillingFragment();
                CurrencyFormatter.INSTANCE.i(paperlessBillingFragment);
                // The encoder maps are copied into new HashMaps before the ProtoBytesEncoder is
                // built, so later changes to the builder's maps do not reach it.
                return new ProtoBytesEncoder(new HashMap<>(paperlessBillingFragment.objectEncoders), new HashMap<>(paperlessBillingFragment.valueEncoders), paperlessBillingFragment.fallbackEncoder, 1).encode(logPayload);
            }
            PipelineBuilder pipelineBuilder2 = this.sink;
            LogPayload logPayload2 = new LogPayload(pipelineBuilder2);
            tc.e_2 jsonConfig = new tc.e_2();
            CurrencyFormatter.INSTANCE.i(jsonConfig);
            // The d flag is set after configuration and passed to the JSON context as its last
            // argument.
            jsonConfig.d = true;
            StringWriter stringWriter = new StringWriter();
            try {
                tc.f_2 jsonContext = new tc.f_2(stringWriter, jsonConfig.a, jsonConfig.b, jsonConfig.c, jsonConfig.d);
                jsonContext.g(logPayload2);
                jsonContext.i();
                jsonContext.b.flush();
            } catch (IOException unused) {
            }
            return stringWriter.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e2) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e2);
        }
    }
}
