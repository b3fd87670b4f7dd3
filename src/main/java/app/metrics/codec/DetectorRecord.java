/*
 * Immutable value of an error code, a cold-call flag and detector options, copied from a
 * DetectorRecordBuilder. equals and hashCode cover those three fields plus one constant null slot.
 */
package app.metrics.codec;

import java.util.Arrays;
import java.util.Objects;

public final class DetectorRecord {
    public final ErrorCodeValue errorCode;
    public final Boolean isColdCall;
    public final DetectorOptionsValue detectorOptions;

    @Override
    public final boolean equals(Object otherObj) {
        if (otherObj == this) {
            return true;
        }
        if (!(otherObj instanceof DetectorRecord)) {
            return false;
        }

        DetectorRecord other = (DetectorRecord) otherObj;
        // The slot between isColdCall and detectorOptions is always null.
        return Objects.equals(this.errorCode, other.errorCode) && Objects.equals(this.isColdCall, other.isColdCall) && Objects.equals(null, null) && Objects.equals(this.detectorOptions, other.detectorOptions);
    }

    @Override
    public final int hashCode() {
        // The null third element keeps hashCode in line with equals; with all three fields null
        // the result is 31^4 = 923521.
        return Arrays.hashCode(new Object[] { this.errorCode, this.isColdCall, null, this.detectorOptions });
    }

    /**
     * Each builder field is cast, so a value of the wrong type fails here with ClassCastException.
     */
    public DetectorRecord(DetectorRecordBuilder builder) {
        this.errorCode = (ErrorCodeValue) builder.errorCode;
        this.isColdCall = (Boolean) builder.isColdCall;
        this.detectorOptions = (DetectorOptionsValue) builder.detectorOptions;
    }
}
