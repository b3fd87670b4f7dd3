/*
 * Immutable value naming a pipeline by namespace, name, client library name and client library
 * version. equals accepts any PipelineId and compares all four strings through its getters.
 * hashCode combines the same four strings, so equal ids hash equal, and toString prints every
 * field.
 */
package device.profile;

import app.metrics.codec.UiHelpers;

public final class PipelineIdImpl extends PipelineId {
    public final String clientLibraryName;
    public final String clientLibraryVersion;
    public final String name;
    public final String namespace;

    /**
     * All four strings must be non-null, since toString, equals and hashCode call methods on each
     * one without checks.
     */
    public PipelineIdImpl(String namespace, String name, String clientLibraryName, String clientLibraryVersion) {
        this.namespace = namespace;
        this.name = name;
        this.clientLibraryName = clientLibraryName;
        this.clientLibraryVersion = clientLibraryVersion;
    }

    @Override // device.profile.PipelineId
    public final String getClientLibraryName() {
        return this.clientLibraryName;
    }

    @Override // device.profile.PipelineId
    public final String getClientLibraryVersion() {
        return this.clientLibraryVersion;
    }

    @Override // device.profile.PipelineId
    public final String getName() {
        return this.name;
    }

    @Override // device.profile.PipelineId
    public final String getNamespace() {
        return this.namespace;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.namespace;
        String str2 = this.name;
        String str3 = this.clientLibraryName;
        String str4 = this.clientLibraryVersion;
        // 72 is exactly the length of the fixed label text: 21 for "PipelineId{namespace=", 7 for
        // ", name=", 20 for ", clientLibraryName=", 23 for ", clientLibraryVersion=" and 1 for
        // "}". The buffer therefore fits the result without growing.
        StringBuilder sb = new StringBuilder(str.length() + 72 + str2.length() + str3.length() + str4.length());
        UiHelpers.appendAll(sb, "PipelineId{namespace=", str, ", name=", str2);
        UiHelpers.appendAll(sb, ", clientLibraryName=", str3, ", clientLibraryVersion=", str4);
        sb.append("}");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PipelineId) {
            PipelineId pipelineId = (PipelineId) obj;
            if (this.namespace.equals(pipelineId.getNamespace()) && this.name.equals(pipelineId.getName()) && this.clientLibraryName.equals(pipelineId.getClientLibraryName()) && this.clientLibraryVersion.equals(pipelineId.getClientLibraryVersion())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Seeded with the namespace hash XOR 1000003, then each further field is multiplied by
        // 1000003 and XORed in. Field order matters, so swapping two fields' values changes the
        // hash.
        return ((((((this.namespace.hashCode() ^ 1000003) * 1000003) ^ this.name.hashCode()) * 1000003) ^ this.clientLibraryName.hashCode()) * 1000003) ^ this.clientLibraryVersion.hashCode();
    }
}
