/*
 * Pairs a unit id and code, starting at -1 and empty.
 */
package app.usage2;

public final class ServiceType {
    public int unitId;
    public String unitCode;

    public ServiceType() {
        this.unitId = -1;
        this.unitCode = "";
    }
}
