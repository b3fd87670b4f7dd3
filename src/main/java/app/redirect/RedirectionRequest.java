/*
 * Value object that pairs a workflow with a module and is compared and hashed by both fields.
 */
package app.redirect;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectionRequest {
    public final String workflow;
    /**
     * Not final, so changing it after the object is used as a map key or set element changes its
     * hash.
     */
    public String module;

    @Override // java.lang.Object
    public final String toString() {
        return "RedirectionRequest(workflow=" + this.workflow + ", module=" + this.module + ')';
    }

    public RedirectionRequest(String workflow, String module) {
        // Null arguments throw at construction.
        Intrinsics.checkNotNullParameter(workflow, "workflow");
        Intrinsics.checkNotNullParameter(module, "module");
        this.workflow = workflow;
        this.module = module;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedirectionRequest)) {
            return false;
        }
        RedirectionRequest redirectionRequest = (RedirectionRequest) obj;
        if (!Intrinsics.areEqual(this.workflow, redirectionRequest.workflow)) {
            return false;
        }
        return Intrinsics.areEqual(this.module, redirectionRequest.module);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is module.hashCode() plus 31 times workflow.hashCode(), so swapping the two
        // strings usually gives a different hash.
        return this.module.hashCode() + (this.workflow.hashCode() * 31);
    }
}
