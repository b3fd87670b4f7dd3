package app.model2;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

/**
 * Encoder for LogEventK with a single field, tag 1, which is also the registered descriptor.
 */
public final class LogEventKEncoder implements Encoder {
    public static final LogEventKEncoder INSTANCE;

    static {
        ClickListener clickListener = ClickListener.DEFAULT;

        INSTANCE = new LogEventKEncoder();

        FieldAnnotation bettyAnnotation = new FieldAnnotation(1, clickListener);
        HashMap<Class<?>, Annotation> betty = new HashMap<>();
        GeneralUtils.registerEncoder(bettyAnnotation, betty, bettyAnnotation, betty);

    }

    @Override
    public void encode(Object toEncode, Object localCtx) throws IOException {
        // A wrong event or context type throws ClassCastException.
        LogEventK event = (LogEventK) toEncode;
        ObjectEncoderContext ctx = (ObjectEncoderContext) localCtx;
        throw null;
    }
}
