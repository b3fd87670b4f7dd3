/*
 * Copies type, count and info out of a Builder into final fields, casting each one to its declared
 * type.
 */
package app.collect;

import app.builder.Builder;

public final class ResultHolder {
    public final IdentityKey type;
    public final Integer count;
    public final ConfigInfo info;

    public ResultHolder(Builder builder) {
        this.type = (IdentityKey) builder.type;
        this.count = (Integer) builder.count;
        this.info = (ConfigInfo) builder.info;
    }
}
