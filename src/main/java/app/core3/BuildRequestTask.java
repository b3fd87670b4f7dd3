/*
 * Builds a log configuration for one event and dispatches it. run() stores the session on the
 * callback's pipeline sink and reads the model identifier from that sink. It then fills a
 * PaymentCellBinding with the owner's app details, the device language tags, the tag and an
 * instance ID. The binding becomes the LogEncoder's config before the owner's dispatcher receives
 * the callback. Language tags are built once from the system locales and kept in a static field on
 * EventLogger that every task shares.
 */
package app.core3;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import app.barcode.detect.PaymentCellBinding;
import app.codec.PipelineBuilder;
import app.executor.LanguageTagUtil;
import app.locale.ConfigurationLocales;
import app.locale.LocaleListWrapper;
import common.TagPattern;

public final class BuildRequestTask implements Runnable {
    public final EventLogger owner;
    public final LogEventCallback callback;
    public final LabelerKey session;
    public final String tag;

    public BuildRequestTask(EventLogger owner, LogEventCallback callback, LabelerKey session, String tag) {
        this.owner = owner;
        this.callback = callback;
        this.session = session;
        this.tag = tag;
    }

    @Override
    public final void run() {
        EventLogger owner = this.owner;
        LogEventCallback callback = this.callback;
        LabelerKey session = this.session;
        String tag = this.tag;

        // Fails with NullPointerException before the sink is touched if no owner was given.
        Objects.requireNonNull(owner);
        // The callback must be a LogEncoder; any other type throws ClassCastException here.
        LogEncoder logEncoder = (LogEncoder) callback;
        PipelineBuilder pipelineBuilder = logEncoder.sink;
        pipelineBuilder.firstLookup = session;
        ModelDescriptor descriptor = (ModelDescriptor) pipelineBuilder.firstSource;
        // Stays "NA" when the sink has no descriptor or its identifier is null or empty.
        String string = "NA";
        if (descriptor != null) {
            String str = descriptor.identifier;
            int flags = StringUtil.flags;
            if (str != null && !str.isEmpty()) {
                String str2 = descriptor.identifier;
                Objects.requireNonNull(str2, "null reference");
                string = str2;
            }
        }
        PaymentCellBinding em = new PaymentCellBinding();
        em.appName = owner.appName;
        em.appVersion = owner.appVersion;
        OftenPaidClickListener languageTags;
        // The class lock means the first run fills the cache once; later runs on any thread reuse
        // the cached tags.
        synchronized (EventLogger.class) {
            languageTags = EventLogger.cachedLanguageTags;
            if (languageTags == null) {
                LocaleListWrapper locales = ConfigurationLocales.getLocales(Resources.getSystem().getConfiguration());
                Object[] tags = new Object[4];
                int count = 0;
                for (int index = 0; index < locales.size(); index++) {
                    Locale locale = locales.get(index);
                    TagPattern pattern = LanguageTagUtil.DEFAULT;
                    String languageTag = locale.toLanguageTag();
                    Objects.requireNonNull(languageTag);
                    int requiredSize = count + 1;
                    int length = tags.length;
                    // Capacity starts at four; a fifth locale gives requiredSize 5 > length 4, so
                    // the array is copied into a larger one.
                    if (length < requiredSize) {
                        tags = Arrays.copyOf(tags, ConnectorEntry.expandedCapacity(length, requiredSize));
                    }
                    tags[count] = languageTag;
                    count = requiredSize;
                }
                languageTags = OftenPaidClickListener.fromArray(tags, count);
                EventLogger.cachedLanguageTags = languageTags;
            }
        }
        em.languageTags = languageTags;
        em.enabled = Boolean.TRUE;
        em.modelIdentifier = string;
        em.tag = tag;
        // A present override wins over the stored instance ID.
        em.instanceId = owner.instanceIdOverride.isPresent() ? (String) owner.instanceIdOverride.get() : owner.instanceIdStore.getMlSdkInstanceId();
        // Masking with Integer.MAX_VALUE only clears the sign bit, so 10 stays 10.
        em.versionCode = Integer.valueOf(10).intValue() & Integer.MAX_VALUE;
        em.moduleVersion = owner.moduleVersion;
        logEncoder.config = em;
        owner.dispatcher.dispatch(callback);
    }
}
