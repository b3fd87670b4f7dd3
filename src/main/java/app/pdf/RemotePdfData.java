/*
 * Immutable value that pairs a url string with a destination path string, with equality and
 * hashing based on both fields.
 */
package app.pdf;

import android.support.v4.media.SharedHelpers;

import app.core.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RemotePdfData {
    public final String url; 
    public final String destinationPath; 

    /**
     * Both values are required, and passing null for either one throws at construction.
     */
    public RemotePdfData(String url, String destinationPath) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(destinationPath, "destinationPath");
        this.url = url;
        this.destinationPath = destinationPath;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemotePdfData)) {
            return false;
        }
        RemotePdfData remotePdfData = (RemotePdfData) other;
        if (!Intrinsics.areEqual(this.url, remotePdfData.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.destinationPath, remotePdfData.destinationPath);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 times the url hash plus the path hash, which keeps it
        // consistent with equals, since equals compares the same two fields.
        return this.destinationPath.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Builds text of the form RemotePDFData(url=…, destinationPath=…), with an upper-case PDF
        // in the label and the closing parenthesis appended last.
        return GeneralUtils.appendChar(SharedHelpers.builderOf("RemotePDFData(url=").append(this.url).append(", destinationPath="), this.destinationPath, ')');
    }
}
