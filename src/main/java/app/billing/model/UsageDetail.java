/*
 * Mutable usage entry with a selection flag, text fields starting empty and an untyped item list.
 * The details field has no setter and is set through the field. getItems returns the list itself,
 * so changes made through it affect this object.
 */
package app.billing.model;

import java.util.ArrayList;

public final class UsageDetail {
    public boolean selected;
    public String name = "";
    public String location = "";
    public String note = "";
    public String details = "";
    public String identifier = "";
    public ArrayList items = new ArrayList<>();

    public void setSelected(boolean selected) { this.selected = selected; }
    public void setName(String name) { this.name = name; }
    public void setLocation(String location) { this.location = location; }
    public void setNote(String note) { this.note = note; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public ArrayList getItems() { return items; }
}
