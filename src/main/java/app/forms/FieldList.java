/*
 * Holds an ordered, mutable list of FormField items that starts empty.
 */
package app.forms;

import java.util.ArrayList;

public final class FieldList {

    public ArrayList<FormField> items = new ArrayList();
}
