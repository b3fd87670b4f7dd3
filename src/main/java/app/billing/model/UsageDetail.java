package app.billing.model;

import java.util.ArrayList;

/**
 * Selectable usage entry; text fields default empty, list untyped.
 */
public final class UsageDetail {
    public boolean selected;
    public String name = "";
    public String location = "";
    public String note = "";
    public String details = "";
    public ArrayList items = new ArrayList<>();
}
