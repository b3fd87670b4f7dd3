/*
 * Stores a message's unrecognized protobuf fields as parallel arrays of encoded tags and values,
 * grows them on insert while mutable, and sizes, writes, compares and hashes them by the standard
 * protobuf wire types. Each tag packs field number and wire type as field << 3 | type, and the
 * wire type decides how the value is cast: Long for varint and fixed64, ByteString for
 * length-delimited, a nested UnknownFieldSet for groups, Integer for fixed32.
 */
package app.face.proto;

import com.google.android.gms.internal.mlkit_vision_face_bundled.zzou;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzov;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet
{
    /**
     * Shared immutable empty set with zero-length arrays; storeField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSet EMPTY;
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean isMutable;
    /**
     * -1 marks the size as not yet computed; getSerializedSize caches its result here.
     */
    public int memoizedSerializedSize;
    
    static {
        EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    }
    
    public UnknownFieldSet() {
        // Starts empty and mutable, with room for eight fields before the first growth.
        this(0, new int[8], new Object[8], true);
    }
    
    public UnknownFieldSet(final int count, final int[] tags, final Object[] values, final boolean isMutable) {
        this.memoizedSerializedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }
    
    public final int getSerializedSize() {
        final int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int i = 0;
        int size = 0;
        while (i < this.count) {
            final int tag = this.tags[i];
            // Example: tag 18 splits into field number 2 (18 >>> 3) and wire type 2 (18 & 7), a
            // length-delimited value.
            final int fieldNumber = tag >>> 3;
            final int wireType = tag & 0x7;
            field: {
                int valueSize;
                int tagSize;
                if (wireType != 0) {
                    if (wireType == 1) {
                        ((Long)this.values[i]).longValue();
                        // The wire-type bits sit below the field number, so fieldNumber << 3 has
                        // the same varint length as the full tag.
                        tagSize = CodedOutput.varintSize(fieldNumber << 3);
                        // Fixed64 values always take 8 bytes, whatever the number.
                        valueSize = 8;
                    }
                    else {
                        if (wireType == 2) {
                            final ByteString byteString = (ByteString)this.values[i];
                            final int bytesTagSize = CodedOutput.varintSize(fieldNumber << 3);
                            final int length = byteString.size();
                            // A length-delimited field costs tag, length varint and payload; for
                            // example, field 1 with 3 bytes takes 1 + 1 + 3 = 5 bytes.
                            size += CodedOutput.varintSize(length) + length + bytesTagSize;
                            break field;
                        }
                        if (wireType != 3) {
                            // Any wire type other than 0, 1, 2, 3 and 5 ends the computation with
                            // an IllegalStateException.
                            if (wireType != 5) {
                                final int ignored = zzov.q;
                                final zzou zzou = new zzou();
                                throw new IllegalStateException(zzou);
                            }
                            ((Integer)this.values[i]).intValue();
                            tagSize = CodedOutput.varintSize(fieldNumber << 3);
                            valueSize = 4;
                        }
                        else {
                            // A group is framed by a start tag and an end tag
                            final int groupTagSize = CodedOutput.tagSize(fieldNumber);
                            tagSize = groupTagSize + groupTagSize;
                            // The nested set's size is computed recursively and cached in that
                            // set.
                            valueSize = ((UnknownFieldSet)this.values[i]).getSerializedSize();
                        }
                    }
                }
                else {
                    final long longValue = (Long)this.values[i];
                    tagSize = CodedOutput.varintSize(fieldNumber << 3);
                    // Varint values are sized by magnitude through varint64Size, unlike the fixed
                    // 8- and 4-byte cases.
                    valueSize = CodedOutput.varint64Size(longValue);
                }
                size += tagSize + valueSize;
            }
            ++i;
        }
        // The sum is cached, so later calls return it without rescanning.
        return this.memoizedSerializedSize = size;
    }
    
    public final void storeField(final int tag, final Object value) {
        if (this.isMutable) {
            final int count = this.count;
            final int[] tags = this.tags;
            if (count == tags.length) {
                // Growth adds 8 slots while count is under 4 and half the count otherwise:
                // capacity 8 becomes 12, then 18, then 27.
                final int newLength = count + ((count < 4) ? 8 : (count >> 1));
                // Both arrays are resized together so tags[i] and values[i] stay paired.
                this.tags = Arrays.copyOf(tags, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }
            final int[] tags2 = this.tags;
            final int index = this.count;
            tags2[index] = tag;
            this.values[index] = value;
            // Fields are appended in arrival order, duplicates included, and writeTo emits them in
            // that order.
            this.count = index + 1;
            return;
        }
        throw new UnsupportedOperationException();
    }
    
    public final void writeTo(final CodedWriter codedWriter) throws IOException {
        if (this.count == 0) {
            return;
        }
        for (int i = 0; i < this.count; ++i) {
            final int tag = this.tags[i];
            final Object o = this.values[i];
            final int fieldNumber = tag >>> 3;
            final int wireType = tag & 0x7;
            if (wireType != 0) {
                if (wireType == 1) {
                    codedWriter.writeFixed64(fieldNumber, (Long)o);
                }
                else if (wireType != 2) {
                    if (wireType != 3) {
                        // As in sizing, an unrecognized wire type throws, here as a
                        // RuntimeException.
                        if (wireType != 5) {
                            final int ignored = zzov.q;
                            final zzou zzou = new zzou();
                            throw new RuntimeException(zzou);
                        }
                        codedWriter.writeFixed32(fieldNumber, (Integer)o);
                    }
                    else {
                        // The opening tag uses wire type 3 and the closing tag wire type 4, both
                        // with the same field number, and the nested set is written between them.
                        codedWriter.output.writeTag(fieldNumber, 3);
                        ((UnknownFieldSet)o).writeTo(codedWriter);
                        codedWriter.output.writeTag(fieldNumber, 4);
                    }
                }
                else {
                    codedWriter.writeBytes(fieldNumber, (ByteString)o);
                }
            }
            else {
                codedWriter.writeInt64(fieldNumber, (Long)o);
            }
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof UnknownFieldSet)) {
            return false;
        }
        final UnknownFieldSet unknownFieldSet = (UnknownFieldSet)o;
        final int count = this.count;
        // Only the first count entries are compared, so spare array capacity does not affect
        // equality; order matters, so the same fields stored in another order are unequal.
        if (count != unknownFieldSet.count) {
            return false;
        }
        final int[] tags = this.tags;
        final int[] tags2 = unknownFieldSet.tags;
        for (int j = 0; j < count; ++j) {
            if (tags[j] != tags2[j]) {
                return false;
            }
        }
        final Object[] values = this.values;
        final Object[] values2 = unknownFieldSet.values;
        for (int n = this.count, k = 0; k < n; ++k) {
            // Values are compared with their own equals, so ByteString and nested sets decide
            // equality themselves.
            if (!values[k].equals(values2[k])) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final int count = this.count;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i = 0; i < count; ++i) {
            tagsHash = tagsHash * 31 + this.tags[i];
        }
        // 527 is 17 * 31, so this is the usual 17/31 combination of count and tagsHash; an empty
        // set hashes to ((0 + 527) * 31 + 17) * 31 + 17 = 506991.
        final int prefix = ((count + 527) * 31 + tagsHash) * 31;
        for (int j = 0; j < this.count; ++j) {
            valuesHash = valuesHash * 31 + this.values[j].hashCode();
        }
        return prefix + valuesHash;
    }
    
    public static UnknownFieldSet newInstance() {
        // Same as the no-argument constructor: empty, mutable, capacity 8.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }
}
